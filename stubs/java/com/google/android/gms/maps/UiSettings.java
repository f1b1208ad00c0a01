// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// the map's on-screen controls. Nothing is drawn here, so the settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
