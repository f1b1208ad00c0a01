/*
 * Shows places near an area of a map, with a horizontal strip of category filters and a swipeable
 * pager of place cards, each card paired with a map marker. On first view creation, init builds
 * the lists, adapters, location client and location-settings check. Once the client connects, the
 * embedded map is created, and the first location fix moves the camera. Two seconds later, the
 * visible region becomes the search center and radius; updateFilter adds the checked category ids,
 * and getPlaces fills the pager and markers. The places and markers lists are kept index-aligned,
 * so pager page i and marker i are the same place. onStop cancels requests in flight and
 * disconnects, and onStart reconnects and reruns any load that was cut off.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import co.meetap.dev.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.MapsCategoryAdapter;
import social.aan.app.au.takhfifan.adapters.viewPager.PlaceViewPagerAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.request.NearbyPlacesApi;
import social.aan.app.au.takhfifan.net.response.GetCategoriesResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.utilities.Constant;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.PermissionUtils;
import social.aan.app.au.takhfifan.views.custom.CustomViewPager;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class MapFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>,
        LocationListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Set after the camera has been moved to the user automatically; after that, goMyLocation
     * moves the camera only for a location-button press. The delayed search resets it to false if
     * the fragment has been removed by then.
     */
    boolean notFirst;

    @BindView(R.id.fabMyLocation)
    View fabMyLocation;
    @BindView(R.id.llEmpty)
    View llEmpty;
    @BindView(R.id.llError)
    View llError;
    @BindView(R.id.rlLoading)
    View rlLoading;
    @BindView(R.id.vHighLight)
    View vHighLight;
    @BindView(R.id.clState)
    View clState;
    @BindView(R.id.searchThisArea)
    View searchThisArea;
    @BindView(R.id.tvSearchThisArea)
    View tvSearchThisArea;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.vpPlace)
    CustomViewPager vpPlace;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Upper limit for the search radius, taken from general data when that value is nonzero, else
     * from Constant.DEFAULT_MAX_RADIUS.
     */
    private int maxRadius;

    /**
     * Shows the search-this-area hint 500 ms after the camera stops moving; each camera move
     * removes the pending run, so only the last one fires.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * The most zoomed-in level seen while the visible radius was still at least maxRadius;
     * setSelectedLocation zooms to it when the area is too wide. Starts at 0.
     */
    private float minZoom;
    private final String MAP_FRAGMENT_TAG = "mapFragment";
    private ServiceGenerator networkService;
    private Call<GetPlacesListResponse> nearPlacesCall;
    private Call<GetCategoriesResponse> categoriesCall;
    /**
     * Root view kept across onCreateView calls, so the map child fragment and the lists survive
     * when the fragment's view is recreated.
     */
    private View view;
    private GoogleMap mapView;
    private GoogleApiClient googleApiClient;
    /**
     * selectedLocation is the center of the last searched area; while it is null, updateFilter
     * searches the default region center instead.
     */
    private LatLng currentLocation, selectedLocation;
    private LocationRequest locationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    private List<Category> categories;
    private MapsCategoryAdapter categoryAdapter;
    private List<Place> places;
    private PlaceViewPagerAdapter placeAdapter;
    private boolean isFirstTime = true;
    private boolean isSelfLocationPressed = false;
    /**
     * Radius sent with the nearby-places request, set by setSelectedLocation or, with no selected
     * area, by updateFilter's default.
     */
    private int selectedRadius;
    /**
     * Index of the highlighted marker, so that selectPosition can restore its plain icon when
     * another is chosen.
     */
    private int selectedPlacePosition;
    /**
     * Same order as places, so a pager position indexes both lists.
     */
    private List<Marker> markers;
    private ApplicationLoader myApplication;

    public static Fragment newInstance() {
        return new MapFragment();
    }

    public MapFragment() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_map, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // Setup and the category load run only while no categories are held; a return with
        // categories loaded reuses the existing lists, adapters and client.
        if (categories == null || categories.size() == 0) {
            init();
            getAllCategory();
        }
    }

    /**
     * Order matters: the lists must exist before the adapters that wrap them, and locationRequest
     * before the settings request built from it, which in turn must exist before the settings
     * check.
     */
    private void init() {
        categories = new ArrayList<>();
        places = new ArrayList<>();
        markers = new ArrayList<>();
        networkService = ServiceGenerator.getInstance(getContext(), null);
        initRvCategory();
        initVpPlace();
        startGoogleApi();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The counter is raised in setSelectedLocation on each search while it is at most
                // 3, so the hint stops appearing after four searches.
                if (myApplication.getSearchHintCount() <= 3) {
                    tvSearchThisArea.setVisibility(View.VISIBLE);
                }
            }
        };
        myApplication = (ApplicationLoader) getContext().getApplicationContext();
        if (myApplication.getSearchHintCount() > 3)
            tvSearchThisArea.setVisibility(View.GONE);

        // A max radius of zero in the general data counts as unset.
        if (myApplication.getGeneralData() != null && myApplication.getGeneralData().getMaxMapRadius() != 0)
            maxRadius = myApplication.getGeneralData().getMaxMapRadius();
        else
            maxRadius = Constant.DEFAULT_MAX_RADIUS;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop disconnects the client, so each return to the started state connects it again.
        googleApiClient.connect();
        // A category load cancelled by onStop before it finished leaves the list empty, so it is
        // started again here.
        if (categoriesCall != null && categoriesCall.isCanceled() && categories.size() == 0)
            getAllCategory();
        // A search cancelled in onStop while still loading is run again.
        if (nearPlacesCall != null && nearPlacesCall.isCanceled() && rlLoading.getVisibility() == View.VISIBLE) {
            updateFilter();
        }
    }

    private void getAllCategory() {
        // A fresh service instance is fetched for each load, including retries from the error
        // view.
        networkService = ServiceGenerator.getInstance(getContext(), null);
        AllCategoriesApi service = networkService.createServiceWithAccessToken(AllCategoriesApi.class);
        categoriesCall = service.getCategories();
        categoriesCall.enqueue(new Callback<GetCategoriesResponse>() {
            @Override
            public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {
                // Responses that arrive after the fragment is detached are dropped so no view is
                // touched.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    onCategoriesResponse(response.body());
                } else {
                    onCategoriesError();
                }
            }

            @Override
            public void onFailure(Call<GetCategoriesResponse> call, Throwable t) {
                // A load cancelled by onStop is started again in onStart.
                if (!isAdded() || call.isCanceled()) return;
                onCategoriesError();
            }
        });
    }

    private void onCategoriesResponse(GetCategoriesResponse body) {
        categories.addAll(body.getCategories());
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The error, loading and empty views share the clState panel; tapping llError here retries the
     * category load, because the category list is still empty.
     */
    private void onCategoriesError() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    private void initRvCategory() {
        categoryAdapter = new MapsCategoryAdapter(getContext(), categories, this);
        // The last argument reverses the layout, so items start from the end side of the strip.
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        rvCategory.setAdapter(categoryAdapter);
    }

    private void initVpPlace() {
        placeAdapter = new PlaceViewPagerAdapter(getContext(), places, mListener);
        vpPlace.setAdapter(placeAdapter);
    }

    /**
     * enableAutoManage ties the client to the activity; onStop undoes that with stopAutoManage
     * before disconnecting.
     */
    private void startGoogleApi() {
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (!isAdded()) return;
        startMap();
        startLocationUpdates(false);
    }

    private void startMap() {
        // Looking the map fragment up by tag keeps a reconnect from adding a second map;
        // executePendingTransactions attaches a new map fragment before getMapAsync is called on
        // it.
        FragmentManager childFM = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) childFM.findFragmentByTag(MAP_FRAGMENT_TAG);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction ft = childFM.beginTransaction();
            ft.add(R.id.flMap, mapFragment, MAP_FRAGMENT_TAG);
            ft.commit();
            childFM.executePendingTransactions();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (!isAdded()) return;
        mapView = googleMap;
        mapView.setOnCameraMoveListener(this);
        mapView.getUiSettings().setMapToolbarEnabled(false);
        mapView.setOnMarkerClickListener(this);
        // Insets the map's own controls at the top and bottom by the compass and logo margin
        // dimensions.
        mapView.setPadding(0,
                (int) getResources().getDimension(R.dimen.mapGoogleCompassMargin),
                0,
                (int) getResources().getDimension(R.dimen.mapGoogleLogoMargin));
        enableMyLocation();
        // Without a location fix yet, the camera frames the default region bounds; otherwise it
        // goes to the user.
        if (currentLocation == null) {
            goIran();
        } else {
            goMyLocation(false);
        }
    }

    private void enableMyLocation() {
        if (mapView == null)
            return;
        // Permission is requested on the first call only; later calls just turn on the location
        // layer once permission exists. The built-in location button is hidden because
        // fabMyLocation does that job.
        if (isFirstTime && !PermissionUtils.hasLocationPermission(this)) {
            isFirstTime = false;
            PermissionUtils.getLocationPermission(this);
        } else {
            if (PermissionUtils.hasLocationPermission(this)) {
                mapView.setMyLocationEnabled(true);
                mapView.getUiSettings().setMyLocationButtonEnabled(false);
            }
        }
    }

    protected void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // One update per request: each requestLocationUpdates yields a single fix, and a new press
        // or settings result must ask again.
        locationRequest.setNumUpdates(1);
    }

    private void startLocationUpdates(boolean locationPressed) {
        // The permission prompt appears only on the first run, or when both the caller and onClick
        // flagged a button press; both flags are cleared before asking, so later calls do not
        // prompt again. Without permission, other calls just return.
        if ((locationPressed && isSelfLocationPressed) || isFirstTime) {
            if (!PermissionUtils.hasLocationPermission(this)) {
                isSelfLocationPressed = false;
                isFirstTime = false;
                PermissionUtils.getLocationPermission(this);
                return;
            }
        }
        if (!googleApiClient.isConnected()) {
            return;
        }
        if (PermissionUtils.hasLocationPermission(this)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked: any result that leaves permission granted turns on the
        // location layer and asks for a fix.
        if (PermissionUtils.hasLocationPermission(this)) {
            enableMyLocation();
            startLocationUpdates(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled call's onFailure returns early; onStart later reruns the load if its data is
        // still missing or loading is still showing.
        if (nearPlacesCall != null) nearPlacesCall.cancel();
        if (categoriesCall != null) categoriesCall.cancel();
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * The check runs asynchronously, and its result arrives in onResult.
     */
    protected void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        googleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!isAdded()) return;
        // The new position goes to the place adapter and the cards are redrawn; the camera follows
        // only on the first fix, because goMyLocation(false) returns once notFirst is set.
        currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        placeAdapter.setCurrentLocation(currentLocation);
        placeAdapter.notifyDataSetChanged();
        goMyLocation(false);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted marker in step with the visible card.
        selectPosition(position);
    }

    private void setListener() {
        fabMyLocation.setOnClickListener(this);
        searchThisArea.setOnClickListener(this);
        vpPlace.addOnPageChangeListener(this);
        llError.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flags a user press so that startLocationUpdates may prompt for permission, rechecks
            // the settings to get a fresh fix, and moves the camera right away to the last known
            // location or the default region.
            case R.id.fabMyLocation:
                isSelfLocationPressed = true;
                checkLocationSettings();
                goMyLocation(true);
                break;

            case R.id.llError:
                // The retry repeats whichever load failed: categories if none loaded, else the
                // place search.
                if (categories.size() == 0) {
                    getAllCategory();
                } else {
                    updateFilter();
                }
                break;

            case R.id.searchThisArea:
                setSelectedLocation();
                break;
        }
    }

    private void goMyLocation(boolean locationPressed) {
        // Example: the first fix after the map is ready finds notFirst false, sets it, schedules
        // the search and animates the camera; later automatic fixes return here, and only a button
        // press passes.
        if (notFirst && !locationPressed)
            return;
        if (mapView == null)
            return;
        notFirst = true;
        // The area search is scheduled 2 s later, so it reads the visible region after the camera
        // animation below.
        setSelectedLocationDelay();
        if (currentLocation == null) {
            goIran();
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLocation, Constant.DEFAULT_MAP_ZOOM);
            mapView.animateCamera(cameraUpdate);
        }
    }

    private void goIran() {
        LatLng northBound = new LatLng(Constant.DEFAULT_IRAN_LAT_START, Constant.DEFAULT_IRAN_LONG_START);
        LatLng southBound = new LatLng(Constant.DEFAULT_IRAN_LAT_END, Constant.DEFAULT_IRAN_LONG_END);
        LatLngBounds bounds = new LatLngBounds(northBound, southBound);
        // Zero padding fits the bounds to the map's edges.
        mapView.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }

    public void updateFilter() {
        // With no searched area yet, the search uses the center of the default bounds and the
        // default radius.
        LatLng location;
        if (selectedLocation == null) {
            LatLng northBound = new LatLng(Constant.DEFAULT_IRAN_LAT_START, Constant.DEFAULT_IRAN_LONG_START);
            LatLng southBound = new LatLng(Constant.DEFAULT_IRAN_LAT_END, Constant.DEFAULT_IRAN_LONG_END);
            LatLngBounds bounds = new LatLngBounds(northBound, southBound);
            location = bounds.getCenter();
            selectedRadius = Constant.DEFAULT_IRAN_RADIUS;
        } else {
            location = selectedLocation;
        }

        // Only checked categories are sent; for example, with A checked and B unchecked, the ids
        // are [A].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isChecked()) {
                list.add(categories.get(i).getId());
            }
        }
        // An empty id array selects the overload without category ids in getPlaces.
        getPlaces(list.toArray(new String[list.size()]), location, selectedRadius);
    }


    private void getPlaces(String[] ids, LatLng location, int radius) {
        startLoading();

        // Cancelling the previous call keeps an older response from overwriting a newer search;
        // its onFailure returns early because the call is cancelled.
        if (nearPlacesCall != null && nearPlacesCall.isExecuted()) {
            nearPlacesCall.cancel();
        }
        NearbyPlacesApi service = networkService.createServiceWithAccessToken(NearbyPlacesApi.class);

        if (ids.length > 0) {
            nearPlacesCall = service.getNearPlaces(String.valueOf(location.latitude), String.valueOf(location.longitude), radius, ids);
        } else {
            nearPlacesCall = service.getNearPlaces(String.valueOf(location.latitude), String.valueOf(location.longitude), radius);
        }
        nearPlacesCall.enqueue(new Callback<GetPlacesListResponse>() {
            @Override
            public void onResponse(Call<GetPlacesListResponse> call, Response<GetPlacesListResponse> response) {
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    onPlacesResponse(response.body());
                } else {
                    onPlacesError();
                }
            }

            @Override
            public void onFailure(Call<GetPlacesListResponse> call, Throwable t) {
                // Cancelled calls show no error; one cut off by onStop is rerun by onStart,
                // because the loading view is still visible.
                if (!isAdded() || call.isCanceled()) return;
                onPlacesError();
            }
        });
    }

    private void startLoading() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        vHighLight.startAnimation(animation);
    }

    private void onPlacesResponse(GetPlacesListResponse body) {
        // The list is replaced in place because the adapter holds this same list; the pager goes
        // back to the first card.
        places.clear();
        vpPlace.invalidate();
        places.addAll(body.getData());
        placeAdapter.notifyDataSetChanged();
        vpPlace.setCurrentItem(0, true);
        if (places.size() > 0) {
            vpPlace.setVisibility(View.VISIBLE);
            clState.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);

            // Swiping is turned off when there is only one card.
            if (places.size() == 1)
                vpPlace.setPagingEnabled(false);
            else
                vpPlace.setPagingEnabled(true);
        } else {
            vpPlace.setVisibility(View.GONE);
            clState.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
        }
        // Markers are rebuilt even when the result is empty, so markers from an old search are
        // cleared.
        showMarker();
    }

    private void showMarker() {
        if (mapView == null)
            return;
        // mapView.clear removes every marker, so the list is reset to match before new markers are
        // added in places order; selectPosition(0) then highlights the marker for card 0.
        markers.clear();
        mapView.clear();
        for (int i = 0; i < places.size(); i++) {
            LatLng latLng = new LatLng(places.get(i).getDoubleLatitude(), places.get(i).getDoubleLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.item_place_pin));

            markers.add(mapView.addMarker(markerOptions));
        }
        selectPosition(0);
    }

    private void onPlacesError() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    private void selectPosition(int position) {
        // The old index is checked against the current list's size, because the markers may have
        // been rebuilt since. Example: index 2 and position 5 with four markers: marker 2 gets the
        // plain icon, the method returns, nothing is highlighted and the index stays 2.
        if (selectedPlacePosition < markers.size())
            markers.get(selectedPlacePosition).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.item_place_pin));
        if (position >= markers.size())
            return;
        markers.get(position).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.item_place_pin_selected));
        selectedPlacePosition = position;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void setSelectedLocationDelay() {
        // If the fragment has been removed when the delay ends, notFirst is cleared so the next
        // map or location callback moves the camera and searches again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left before the search: on return, the map callback moves the camera and searches
                // again.
                if (!isAdded()) {
                    notFirst = false;
                    return;
                }
                setSelectedLocation();
            }
        }, 2000);
    }

    private void setSelectedLocation() {
        if (mapView == null)
            return;
        // The radius is the distance from the region's center to the left edge at the same
        // latitude, so half the visible width. Example: 12,345 gives 12 by integer division, plus
        // 1, which is 13.
        VisibleRegion visibleRegion = mapView.getProjection().getVisibleRegion();
        LatLng leftCenter = new LatLng(visibleRegion.latLngBounds.getCenter().latitude, visibleRegion.farLeft.longitude);
        selectedLocation = visibleRegion.latLngBounds.getCenter();
        selectedRadius = (int) DataUtils.getDistance(selectedLocation, leftCenter) / 1000 + 1;
        // An area at least as wide as maxRadius is clamped: the camera zooms in to minZoom and the
        // radius becomes maxRadius.
        if (selectedRadius >= maxRadius) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLocation, minZoom);
            mapView.animateCamera(cameraUpdate);
            selectedRadius = maxRadius;
        }

        // Counts searches until the counter passes 3; after that, the hint is hidden for good.
        if (myApplication.getSearchHintCount() > 3) {
            tvSearchThisArea.setVisibility(View.GONE);
        } else {
            myApplication.setSearchHintCount(myApplication.getSearchHintCount() + 1);
        }
        updateFilter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed only while connected, because the removal needs a connected client.
        if (googleApiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    public void onCameraMove() {
        // Uses the same radius formula as setSelectedLocation, but in a local variable, so the
        // field is not changed. While the view is at least maxRadius wide, minZoom rises to the
        // current zoom.
        VisibleRegion visibleRegion = mapView.getProjection().getVisibleRegion();
        LatLng leftCenter = new LatLng(visibleRegion.latLngBounds.getCenter().latitude, visibleRegion.farLeft.longitude);
        LatLng center = new LatLng(visibleRegion.latLngBounds.getCenter().latitude, visibleRegion.latLngBounds.getCenter().longitude);
        int selectedRadius = (int) DataUtils.getDistance(center, leftCenter) / 1000 + 1;
        if (selectedRadius >= maxRadius && minZoom < mapView.getCameraPosition().zoom) {
            minZoom = mapView.getCameraPosition().zoom;
        }
        // The hint is hidden while the camera moves, and the handler delay shows it again 500 ms
        // after the last move.
        tvSearchThisArea.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker's index in markers is the same as its pager page, and onPageSelected then
        // highlights it; returning true consumes the click, so the map's default marker handling
        // is skipped.
        vpPlace.setCurrentItem(markers.indexOf(marker));
        return true;
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // On SUCCESS, a fix is requested, with a permission prompt only after a button press.
        // RESOLUTION_REQUIRED opens the system dialog, whose answer arrives in onActivityResult.
        // Other status codes are ignored.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                startLocationUpdates(true);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user enabled location in the settings dialog, a fix is requested.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates(false);
            }
        }
    }

    protected void stopLocationUpdates() {
        // Stops the updates started by startLocationUpdates; the caller must check that the client
        // is connected first.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }
}
