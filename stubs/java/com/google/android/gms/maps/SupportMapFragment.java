// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// a support-library fragment holding a map. There are no map tiles here: the view stays blank and
// the GoogleMap it hands out keeps the camera and the markers.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Hands this fragment's map to the callback later, on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null)
            map = new GoogleMap(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
