// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// the part of the earth a map's camera shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    /** The top left corner of the view. */
    public final LatLng farLeft;
    /** The smallest bounds holding the whole view. */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.latLngBounds = latLngBounds;
    }
}
