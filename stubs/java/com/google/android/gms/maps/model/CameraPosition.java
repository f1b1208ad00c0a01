// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// where a map's camera points and how near it is.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
