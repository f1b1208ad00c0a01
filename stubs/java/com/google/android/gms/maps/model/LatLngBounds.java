// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// a rectangle of latitude and longitude.
package com.google.android.gms.maps.model;

/** When the southwest longitude is east of the northeast one, the bounds cross the 180th meridian. */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double east = northeast.longitude;
        if (east < southwest.longitude)
            east += 360;
        return new LatLng((southwest.latitude + northeast.latitude) / 2,
                (southwest.longitude + east) / 2);
    }
}
