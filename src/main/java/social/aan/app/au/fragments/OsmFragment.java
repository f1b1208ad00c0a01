/*
 * Shows a fixed, non-interactive OpenStreetMap view centred on one hard-coded coordinate, with a
 * single pin drawn at the same spot. onViewCreated loads the osmdroid configuration, sets up the
 * map, asks for storage permission if it is missing, then centres and zooms the map and adds the
 * marker overlay. The two string arguments given to newInstance are stored in the arguments bundle
 * and read back in onCreate.
 */
package social.aan.app.au.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class OsmFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MapView map = null;
    private MyLocationNewOverlay mLocationOverlay;
    private CompassOverlay mCompassOverlay;
    private GestureDetector mGestureDetector;
    /**
     * Request code sent with each permission request so the result can be matched to it.
     */
    private final int REQUEST_PERMISSIONS_REQUEST_CODE = 1;
    private String mParam1;
    private String mParam2;

    public OsmFragment() {
    }

    /**
     * Arguments go into a Bundle rather than fields so they survive the system recreating the
     * fragment.
     */
    public static OsmFragment newInstance(String param1, String param2) {
        OsmFragment fragment = new OsmFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_osm, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState){
        super.onViewCreated(root,savedInstanceState);
        Context ctx = getActivity().getApplicationContext();
        // Loads the osmdroid configuration from the default shared preferences before the map view
        // is configured, so the map starts with those settings.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        //setting
        map = root.findViewById(R.id.map);
        // Tiles come from the Mapnik source. Zoom buttons, multi-touch, clicks and focus are all
        // turned off, so the user can't pan or zoom and the map acts as a static picture.
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(false);
        map.setEnabled(false);
        map.setClickable(false);
        map.setFocusable(false);
        // Only permissions not yet granted are requested; when storage access is already granted,
        // no request is made.
        requestPermissionsIfNecessary(new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });

        //setting the map center
        IMapController mapController = map.getController();
        // Sets zoom level 19.0 and centres on the same coordinate as the marker below, so the pin
        // appears in the middle of the view.
        mapController.setZoom(19.0);
        GeoPoint startPoint = new GeoPoint(35.761512, 51.424738);
        mapController.setCenter(startPoint);

        //setting the marker on the centre of the map
        ArrayList<OverlayItem> items = new ArrayList<>();
        // Title and snippet are empty, so the item carries only its position and the map_pin
        // drawable.
        OverlayItem item = new OverlayItem("", "", new GeoPoint(35.761512, 51.424738));
        Drawable marker =  ContextCompat.getDrawable(ctx,R.drawable.map_pin);
        item.setMarker(marker);
        items.add(item);
        // Both gesture callbacks return false, so taps and long presses on the marker are not
        // consumed and trigger no action.
        ItemizedOverlayWithFocus<OverlayItem> mOverlay = new ItemizedOverlayWithFocus<>(items,
                new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                    @Override
                    public boolean onItemSingleTapUp(int index, OverlayItem item) {
                        return false;
                    }
                    @Override
                    public boolean onItemLongPress(int index, OverlayItem item) {
                        return false;
                    }
                }, ctx);
        map.getOverlays().add(mOverlay);
    }

    private void requestPermissionsIfNecessary(String[] permissions) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                permissionsToRequest.add(permission);
            }
        }
        // Nothing is requested when the filtered list is empty, so no empty permission request is
        // issued.
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    permissionsToRequest.toArray(new String[0]),
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Collects every permission listed in the result, whatever its grant value. When that list is
     * non-empty, it issues a new request for all of them with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
             permissionsToRequest.add(permissions[i]);
        }
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    permissionsToRequest.toArray(new String[0]),
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }
}
