// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private BitmapDescriptor icon;

    public Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
