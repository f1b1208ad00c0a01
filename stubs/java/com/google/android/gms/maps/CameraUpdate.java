// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// a camera move, made by CameraUpdateFactory and carried out by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Either a target with a zoom, or bounds to fit in the view with a padding in pixels. */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
