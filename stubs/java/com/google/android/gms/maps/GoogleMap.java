// Stand-in for play-services-maps (the served 17+ is AndroidX, the app uses the support library):
// a map without tiles that keeps its camera and markers and works out what the camera shows.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera uses the Web Mercator projection with 256-pixel tiles: at zoom z the world is
 * 256 * 2^z pixels wide. The view is the map fragment's view (256 x 256 pixels before it has a
 * size). A camera move is carried out at once and reported to the camera move listener.
 */
public final class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed; otherwise the camera moves to the marker. */
        boolean onMarkerClick(Marker marker);
    }

    private static final double TILE_SIZE = 256;
    private static final float MAX_ZOOM = 21;

    private final SupportMapFragment fragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private OnCameraMoveListener onCameraMoveListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Nothing is drawn over the map here, so the padding changes nothing. */
    public void setPadding(int left, int top, int right, int bottom) {
    }

    /** There is no location layer to draw here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getIcon());
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * What a tap on the marker does: tells the listener and, unless it consumes the tap, centres
     * the marker.
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker))
            animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, clampZoom(update.zoom));
        } else {
            LatLngBounds bounds = update.bounds;
            double width = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
            if (width <= 0)
                width += 1;
            double height = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
            double zoom = Math.min(
                    log2((viewWidth() - 2.0 * update.padding) / (TILE_SIZE * width)),
                    log2((viewHeight() - 2.0 * update.padding) / (TILE_SIZE * Math.max(height, 1e-9))));
            camera = new CameraPosition(bounds.getCenter(), clampZoom(zoom));
        }
        if (onCameraMoveListener != null)
            onCameraMoveListener.onCameraMove();
    }

    public Projection getProjection() {
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        double centerX = x(camera.target.longitude);
        double centerY = y(camera.target.latitude);
        double halfWidth = Math.min(viewWidth() / 2 / scale, 0.4999999);
        double halfHeight = viewHeight() / 2 / scale;
        double west = longitude(centerX - halfWidth);
        double east = longitude(centerX + halfWidth);
        double north = latitude(Math.max(centerY - halfHeight, 0));
        double south = latitude(Math.min(centerY + halfHeight, 1));
        return new Projection(new VisibleRegion(new LatLng(north, west),
                new LatLngBounds(new LatLng(south, west), new LatLng(north, east))));
    }

    private double viewWidth() {
        View view = fragment.getView();
        return view == null || view.getWidth() == 0 ? TILE_SIZE : view.getWidth();
    }

    private double viewHeight() {
        View view = fragment.getView();
        return view == null || view.getHeight() == 0 ? TILE_SIZE : view.getHeight();
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.PI * (1 - 2 * y))) - Math.PI / 2);
    }

    /** 0 to 21; 0 also when the view has no room left inside the padding. */
    private static float clampZoom(double zoom) {
        return Double.isNaN(zoom) ? 0 : (float) Math.max(0, Math.min(zoom, MAX_ZOOM));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
