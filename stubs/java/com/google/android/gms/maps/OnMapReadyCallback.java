// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// told when a map is ready to use.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
