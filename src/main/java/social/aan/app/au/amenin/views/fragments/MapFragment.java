/*
 * Shows a map of nearby places and friends' positions: it loads categories, then places near the
 * device location (or the center of a fixed fallback area), filters them by the checked
 * categories, and draws friend and place markers that stay in step with a view pager. Location
 * comes through a Google API client: once it connects, the map is attached and a single location
 * fix is requested, after a settings check that may ask the user to turn location on. Network
 * replies arrive asynchronously, and each callback checks isAdded before touching views. Shared
 * lists drive everything: the filter rebuilds places from allPlace, showMarker rebuilds markers
 * from friends and then places, and both pager page changes and marker taps select by that same
 * index.
 */
package social.aan.app.au.amenin.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.Constant;
import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.adapter.recyclerView.MapsCategoryAdapter;
import social.aan.app.au.amenin.adapter.viewPager.PlaceViewPagerAdapter;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.CategoriesApis;
import social.aan.app.au.amenin.network.apis.LocationApis;
import social.aan.app.au.amenin.network.apis.PlacesApis;
import social.aan.app.au.amenin.network.enums.CategoryIdEnum;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.CategoryModel;
import social.aan.app.au.amenin.network.response.CategoryResponse;
import social.aan.app.au.amenin.network.response.FriendResponse;
import social.aan.app.au.amenin.network.response.FriendsModel;
import social.aan.app.au.amenin.network.response.PlaceModel;
import social.aan.app.au.amenin.network.response.PlaceResponse;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.ContactPickerActivity;
import social.aan.app.au.amenin.views.activities.RegisterActivity;
import social.aan.app.au.amenin.views.custom.CustomViewPager;
import social.aan.app.au.amenin.views.fragments.Backpack.CompassFragment;
import social.aan.app.messenger.ApplicationLoader;

public class MapFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    /**
     * Lets startMap find and reuse the child map fragment after the view is recreated, instead of
     * adding a second one.
     */
    private final String MAP_FRAGMENT_TAG = "mapFragment";
    /**
     * Request code for the location settings dialog, matched again in onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.vpPlace)
    CustomViewPager vpPlace;
    @BindView(R.id.clState)
    View clState;
    @BindView(R.id.searchThisArea)
    View searchThisArea;
    @BindView(R.id.fabMyLocation)
    View fabMyLocation;
    @BindView(R.id.rlLoading)
    View rlLoading;
    @BindView(R.id.vHighLight)
    View vHighLight;
    @BindView(R.id.llError)
    View llError;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivShareLocation)
    View ivShareLocation;
    @BindView(R.id.tvShareLocation)
    View tvShareLocation;

    private MapsCategoryAdapter categoryAdapter;
    private PlaceViewPagerAdapter placeAdapter;
    /**
     * The filtered subset of allPlace that the pager and the place markers show; it is cleared and
     * refilled in place, never reassigned.
     */
    private List<PlaceModel> places;
    /**
     * Holds the full last nearby-places reply; filterPlace always rebuilds places from this list.
     */
    private List<PlaceModel> allPlace;
    private List<CategoryModel> categories;
    private List<FriendsModel> friends;
    private Call<ResponseBody> nearPlacesCall;
    private Call<ResponseBody> friendCall;
    private Call<ResponseBody> categoriesCall;
    /**
     * Category id to display name, filled in onCategoriesResponse and handed to the place adapter.
     */
    private HashMap<CategoryIdEnum, String> categoryName;
    private GoogleApiClient googleApiClient;
    private LatLng currentLocation;
    private LocationRequest locationRequest;
    boolean notFirst;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Index-aligned with the pager: friend markers first (when friends are shown), then one per
     * entry in places, in list order.
     */
    private List<Marker> markers;
    /**
     * Together with runnable, debounces showing tvShareLocation while the camera moves.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Index into markers of the highlighted marker, used to restore its normal icon on the next
     * selection.
     */
    private int selectedPlacePosition;
    private MainInteractionListener mainInteractionListener;

    private GoogleMap mapView;
    /**
     * Whether friends are currently shown; onPageSelected passes it to selectPosition, so it must
     * match how showMarker last laid out markers.
     */
    private boolean mSelectFriend = false;

    public static Fragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        tvTitle.setText("مکان‌های مذهبی");
        init();
    }

    /**
     * Lists are allocated and categories fetched only when no categories are held yet, so a
     * recreated view keeps its data and only rebuilds the adapters and location setup.
     */
    private void init() {
        if (categories == null || categories.size() == 0) {
            categories = new ArrayList<>();
            places = new ArrayList<>();
            allPlace = new ArrayList<>();
            friends = new ArrayList<>();
            markers = new ArrayList<>();
            categoryName = new HashMap<>();
            getAllCategory();
        }

        // The adapters are rebuilt on every view creation but over the same list objects, so the
        // lists must exist before these two calls.
        initRvCategory();
        initVpPlace();
        // Order matters: the client must exist before checkLocationSettings uses it, and
        // locationRequest must exist before buildLocationSettingsRequest reads it.
        startGoogleApi();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();

        ivShareLocation.setVisibility(View.VISIBLE);
        // The runnable only re-shows tvShareLocation; onCameraMove hides it and reposts this with
        // a delay.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                tvShareLocation.setVisibility(View.VISIBLE);
            }
        };

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects after onStop disconnected the client; on first start the client is already
        // connecting from init.
        googleApiClient.connect();
    }

    /**
     * Fetches the category list asynchronously; on success the chain continues to getPlaces, so
     * places are only requested once categories are known.
     */
    private void getAllCategory() {
        CategoriesApis categoriesApis = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(),
                CategoriesApis.class);
        categoriesCall = categoriesApis.listCategories();
        categoriesCall.enqueue(new RestResponseWithErrorHandling<CategoryResponse, ExampleErrorResponse>(
                CategoryResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(CategoryResponse response) {
                // The reply can arrive after the fragment is detached; returning early keeps it
                // from touching views that no longer exist.
                if (!isAdded())
                    return;
                onCategoriesResponse(response.getData());
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (!isAdded())
                    return;
                onCategoriesError();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded())
                    return;
                onCategoriesError();
            }
        });
    }

    /**
     * Appends the reply to categories and, for each one, records its name by id; a duplicate id
     * keeps the later name.
     */
    private void onCategoriesResponse(CategoryModel[] data) {
        categories.addAll(Arrays.asList(data));
        for (int i = 0; i < categories.size(); i++)
            categoryName.put(categories.get(i).getId(), categories.get(i).getName());
        categoryAdapter.notifyDataSetChanged();
        // Places are fetched only after categories so the place adapter can resolve category
        // names.
        getPlaces();
    }

    /**
     * Shows the error state with llError, whose click handler retries from getAllCategory while
     * categories is still empty.
     */
    private void onCategoriesError() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
    }

    private void initRvCategory() {
        categoryAdapter = new MapsCategoryAdapter(getContext(), categories, friends, this);
        // The reverse-layout flag is true, so the first category is laid out at the end where the
        // list starts.
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        rvCategory.setAdapter(categoryAdapter);
    }

    private void initVpPlace() {
        placeAdapter = new PlaceViewPagerAdapter(getContext(), places, categoryName, friends, mainListener);
        vpPlace.setAdapter(placeAdapter);
    }

    private void startGoogleApi() {
        // enableAutoManage ties the client to the host activity's lifecycle; onStop calls
        // stopAutoManage so the fragment can be detached without leaving that registration behind.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }

    /**
     * Runs each time the client connects, so both the map setup and the single-fix request are
     * repeated after every onStart.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!isAdded())
            return;
        startMap();
        startLocationUpdates();
    }

    private void startMap() {

        try {
            // Reuses a map fragment restored by the child manager, if any, under the same tag.
            FragmentManager fragmentManager = getChildFragmentManager();
            SupportMapFragment fragment = (SupportMapFragment) fragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG);

            if (fragment == null) {
                fragment = new SupportMapFragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.flMap, fragment, MAP_FRAGMENT_TAG);
                fragmentTransaction.commit();
                // Runs the add at once so the new map fragment is attached before getMapAsync is
                // called on it.
                fragmentManager.executePendingTransactions();
            }
            fragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the map, wires camera and marker listeners, and either waits for the location fix or,
     * with no fix yet, frames the fallback area.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        if (!isAdded())
            return;
        this.mapView = map;

        mapView.setOnCameraMoveListener(this);
        mapView.getUiSettings().setMapToolbarEnabled(false);
        mapView.setOnMarkerClickListener(this);
        // Top and bottom padding keep the map's own compass and logo clear of the overlaid views.
        mapView.setPadding(0, (int) getResources().getDimension(R.dimen.mapGoogleCompassMargin), 0,
                (int) getResources().getDimension(R.dimen.mapGoogleLogoMargin));
        enableMyLocation();
        if (currentLocation == null)
            goIran();
    }

    /**
     * Asks for location permission when it is missing; onRequestPermissionsResult calls this again
     * once it is granted.
     */
    private void enableMyLocation() {
        if (mapView == null) {
            return;
        }
        if (!PermissionUtils.hasLocationPermission(this)) {
            PermissionUtils.getLocationPermission(this);
        } else {
            mapView.setMyLocationEnabled(true);
            // The built-in button is hidden because fabMyLocation provides the same action through
            // goMyLocation.
            mapView.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    /**
     * setNumUpdates(1) makes each startLocationUpdates call deliver one fix and then stop by
     * itself.
     */
    protected void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setNumUpdates(1);
    }

    /**
     * Safe to call repeatedly: it returns without requesting when permission is missing (asking
     * for it) or when the client is not connected yet.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        if (!PermissionUtils.hasLocationPermission(this)) {
            PermissionUtils.getLocationPermission(this);
            return;
        }
        if (!googleApiClient.isConnected()) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * The reply arrives in onResult, which starts location updates on SUCCESS or opens the
     * resolution dialog.
     */
    protected void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }

    /**
     * Saves the fix, also into CompassFragment's static coordinates, refreshes the pager with the
     * new distance origin, and moves the camera only on the first automatic fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!isAdded())
            return;
        this.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        CompassFragment.currentLatitude = location.getLatitude();
        CompassFragment.currentLongitude = location.getLongitude();
        placeAdapter.setCurrentLocation(currentLocation);
        placeAdapter.notifyDataSetChanged();
        goMyLocation(false);
    }

    private void setListener() {
        fabMyLocation.setOnClickListener(this);
        searchThisArea.setOnClickListener(this);
        vpPlace.addOnPageChangeListener(this);
        llError.setOnClickListener(this);
    }

    /**
     * The searchThisArea view opens the contact picker when the current user has a non-empty name,
     * and the registration screen otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchThisArea:
                if (((ApplicationLoader) getContext().getApplicationContext()).getCurrentUser().getName() != null && !((ApplicationLoader) getContext().getApplicationContext()).getCurrentUser().getName()
                        .isEmpty()) {
                    Intent frinedIntent = new Intent(getContext(), ContactPickerActivity.class);
                    startActivity(frinedIntent);
                } else {
                    Intent intentVerify = new Intent(getContext(), RegisterActivity.class);
                    getContext().startActivity(intentVerify);
                }
                break;
            case R.id.fabMyLocation:
                // Rechecks settings so a disabled location can be resolved, then refreshes friends
                // and recenters, or frames the fallback area if no fix is held.
                checkLocationSettings();
                goMyLocation(true);
                break;
            case R.id.llError:
                // Retry: with no categories loaded the whole chain restarts; otherwise places and
                // friends are refetched.
                if (categories.size() == 0)
                    getAllCategory();
                else {
                    getPlaces();
                    updateFriendList(mSelectFriend, true);
                }
                break;
        }
    }

    /**
     * The location request delivers a single fix. The first automatic call (animateCamera false)
     * refreshes the friend list and moves the camera, and later automatic calls return at once. The
     * location button passes true, so it always refreshes and recenters.
     */
    private void goMyLocation(boolean animateCamera) {
        if (notFirst && !animateCamera)
            return;
        notFirst = true;

        updateFriendList(mSelectFriend, false);

        if (currentLocation == null) {
            goIran();
            return;
        }
        if (mapView == null) {
            startMap();
            return;
        }

        CameraUpdate myLocation = CameraUpdateFactory.newLatLngZoom(currentLocation, Constant.DEFAULT_MAP_ZOOM);
        mapView.animateCamera(myLocation);
    }

    /**
     * Fits the camera to a fixed lat/lng box (26,44 to 40,63) with zero padding; it does nothing
     * until the map is ready.
     */
    private void goIran() {
        if (mapView == null)
            return;
        LatLngBounds iran = new LatLngBounds(new LatLng(26, 44), new LatLng(40, 63));
        mapView.animateCamera(CameraUpdateFactory.newLatLngBounds(iran, 0));
    }

    /**
     * Collects the ids of checked categories and filters by them; with none checked and friends
     * off, friends are switched on so the screen is not left with friends hidden.
     */
    public void updateFilter(boolean selectFriend, boolean animateCamera) {
        mSelectFriend = selectFriend;

        List<CategoryIdEnum> cat = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++)
            if (categories.get(i).isChecked())
                cat.add(categories.get(i).getId());

        // Example: categories A checked and B unchecked gives cat = [A] and mSelectFriend keeps
        // the passed value; none checked with selectFriend false sets it to true.
        if (cat.size() == 0 && !selectFriend)
            mSelectFriend = true;

        filterPlace(cat, selectFriend, animateCamera);
    }

    /**
     * Rebuilds places from allPlace, resets the pager to page 0, shows the content state and
     * redraws markers.
     */
    private void filterPlace(List<CategoryIdEnum> categsIds, boolean selectFriend, boolean animateCamera) {
        places.clear();
        vpPlace.invalidate();
        // With no category checked and friends off, every place is shown along with friends; with
        // no category checked but friends on, places stays empty and only friends appear.
        if (categsIds.size() == 0 && !selectFriend) {
            places.addAll(allPlace);
            selectFriend = true;
        } else
            for (int i = 0; i < allPlace.size(); i++)
                if (isInSelectedCategories(allPlace.get(i), categsIds))
                    places.add(allPlace.get(i));

        placeAdapter.setSelectFriend(selectFriend);
        placeAdapter.notifyDataSetChanged();
        vpPlace.setCurrentItem(0, true);
        // Paging is turned off when exactly one place is shown.
        vpPlace.setPagingEnabled(places.size() == 1 ? false : true);

        vpPlace.setVisibility(View.VISIBLE);
        clState.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);

        showMarker(selectFriend, animateCamera);
    }

    /**
     * A place passes only if its category id is in the checked list; an empty list matches
     * nothing.
     */
    private boolean isInSelectedCategories(PlaceModel placeModel, List<CategoryIdEnum> categoryIds) {
        boolean isIn = false;

        if (categoryIds.contains(placeModel.getCategoryId()))
            isIn = true;

        return isIn;
    }

    /**
     * Uses the current fix as the query center, or the fallback box center when none is held:
     * (26,44)-(40,63) gives latitude 33, longitude 53.5.
     */
    private void updateFriendList(boolean selectFriend, boolean animateCamera) {
        LatLng center;
        if (currentLocation == null) {
            LatLngBounds iran = new LatLngBounds(new LatLng(26, 44), new LatLng(40, 63));
            center = iran.getCenter();
        } else
            center = new LatLng(currentLocation.latitude, currentLocation.longitude);

        getFriends(center, selectFriend, animateCamera);
    }

    /**
     * Fetches friends around center; the flags are carried through to onFriendResponse so the
     * marker redraw uses the caller's choice.
     */
    private void getFriends(LatLng center, boolean selectFriend, boolean animateCamera) {
        // A call already enqueued is cancelled so an older, slower reply cannot overwrite a newer
        // one.
        if (friendCall != null && friendCall.isExecuted())
            friendCall.cancel();

        LocationApis locationApis = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(),
                LocationApis.class);
        friendCall = locationApis.allFriends(center.latitude, center.longitude);
        friendCall.enqueue(new RestResponseWithErrorHandling<FriendResponse, ExampleErrorResponse>(
                FriendResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(FriendResponse response) {
                if (!isAdded())
                    return;
                onFriendResponse(response.getData(), selectFriend, animateCamera);
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (!isAdded())
                    return;
                onFriendError();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded())
                    return;
                onFriendError();
            }
        });
    }

    /**
     * Failures leave the current friends list and markers unchanged.
     */
    private void onFriendError() {
    }

    /**
     * Replaces friends in place, refreshes both adapters that read that list, jumps to page 0 and
     * redraws markers.
     */
    private void onFriendResponse(FriendsModel[] data, boolean selectFriend, boolean animateCamera) {
        friends.clear();
        vpPlace.invalidate();
        friends.addAll(Arrays.asList(data));
        categoryAdapter.notifyDataSetChanged();
        placeAdapter.notifyDataSetChanged();
        vpPlace.setCurrentItem(0, true);
        showMarker(selectFriend, animateCamera);
    }

    /**
     * Shows the loading state, then queries nearby places from the current fix or the fallback box
     * center.
     */
    private void getPlaces() {
        startLoading();

        LatLng center;
        if (currentLocation == null) {
            LatLngBounds iran = new LatLngBounds(new LatLng(26, 44), new LatLng(40, 63));
            center = iran.getCenter();
        } else
            center = new LatLng(currentLocation.latitude, currentLocation.longitude);

        // Cancels an enqueued earlier request so only the latest center's reply is applied.
        if (nearPlacesCall != null && nearPlacesCall.isExecuted())
            nearPlacesCall.cancel();

        PlacesApis placesApis = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(),
                PlacesApis.class);
        nearPlacesCall = placesApis.nearbyPlaces(center.latitude, center.longitude);
        nearPlacesCall.enqueue(new RestResponseWithErrorHandling<PlaceResponse, ExampleErrorResponse>(
                PlaceResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(PlaceResponse response) {
                if (!isAdded())
                    return;
                onPlacesResponse(response.getData());
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (!isAdded())
                    return;
                onPlacesError();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded())
                    return;
                onPlacesError();
            }
        });
    }

    /**
     * Hides the pager and shows the loading panel with its highlight animation; the reply handlers
     * switch the panels back.
     */
    private void startLoading() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);

        Animation loading = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        vHighLight.startAnimation(loading);
    }

    /**
     * Replaces allPlace and applies the filter with friends off and camera animation on.
     */
    private void onPlacesResponse(PlaceModel[] data) {
        allPlace.clear();
        allPlace.addAll(Arrays.asList(data));

        vpPlace.setVisibility(View.VISIBLE);
        clState.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);

        updateFilter(false, true);
    }

    /**
     * Clears every marker and rebuilds them: friends first if selectFriend, then one per entry in
     * places, so an index into markers matches the pager page; then selects index 0.
     */
    private void showMarker(boolean selectFriend, boolean animateCamera) {
        if (mapView == null)
            return;
        markers.clear();
        mapView.clear();
        if (selectFriend) {
            for (int i = 0; i < friends.size(); i++) {
                LatLng location = new LatLng(friends.get(i).getDoubleLatitude(), friends.get(i).getDoubleLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.item_pin_contact));
                markers.add(mapView.addMarker(markerOptions));
            }
        }
        for (int i = 0; i < places.size(); i++) {
            LatLng location = new LatLng(places.get(i).getDoubleLatitude(), places.get(i).getDoubleLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPin(places.get(i).getCategoryId())));
            markers.add(mapView.addMarker(markerOptions));
        }

        // After the rebuild, selectedPlacePosition still holds the earlier index, and
        // selectPosition uses it to reset that marker's icon before highlighting index 0.
        selectPosition(0, selectFriend, animateCamera);
    }

    /**
     * First restores the normal icon of the previously selected marker, then highlights the marker
     * at position and optionally moves the camera to it.
     */
    private void selectPosition(final int position, boolean selectFriend, boolean animateCamera) {
        // The bounds checks skip the restore when the old index no longer fits the rebuilt lists.
        if (selectedPlacePosition < markers.size()) {
            if (selectFriend && selectedPlacePosition < friends.size())
                markers.get(selectedPlacePosition).setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPin(CategoryIdEnum.FRIENDS)));
            else if (selectFriend) {
                if (selectedPlacePosition - friends.size() < places.size())
                    markers.get(selectedPlacePosition).setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPin(places.get(selectedPlacePosition - friends.size()).getCategoryId())));
            } else if (selectedPlacePosition < places.size())
                markers.get(selectedPlacePosition)
                        .setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPin(places.get(selectedPlacePosition).getCategoryId())));
        }

        // An out-of-range position returns without changing selectedPlacePosition.
        if (position >= markers.size())
            return;

        // With friends shown, indexes below friends.size() are friends and the rest are places
        // offset by that size. Example: 2 friends and 3 places give 5 markers; position 3 maps to
        // places[1].
        if (selectFriend && position < friends.size()) {
            if (animateCamera) {
                LatLng location = new LatLng(friends.get(position).getDoubleLatitude(), friends.get(position).getDoubleLongitude());
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(location, Constant.DEFAULT_MAP_ZOOM));
            }

            markers.get(position).setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPinSelected(CategoryIdEnum.FRIENDS)));
        } else if (selectFriend) {
            if (animateCamera) {
                LatLng location =
                        new LatLng(places.get(position - friends.size()).getDoubleLatitude(), places.get(position - friends.size()).getDoubleLongitude());
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(location, Constant.DEFAULT_MAP_ZOOM));
            }
            markers.get(position)
                    .setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPinSelected(places.get(position - friends.size()).getCategoryId())));
        } else {
            if (animateCamera) {
                LatLng location = new LatLng(places.get(position).getDoubleLatitude(), places.get(position).getDoubleLongitude());
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(location, Constant.DEFAULT_MAP_ZOOM));
            }

            markers.get(position).setIcon(BitmapDescriptorFactory.fromResource(Tools.getCategoryPinSelected(places.get(position).getCategoryId())));
        }
        // Recorded only after a successful highlight, for the next call's restore step.
        selectedPlacePosition = position;
    }

    private void onPlacesError() {
        vpPlace.setVisibility(View.GONE);
        clState.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Ignores the request code and the results array and rechecks permission directly, then turns
     * on the my-location layer and requests a fix.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        if (PermissionUtils.hasLocationPermission(this)) {
            enableMyLocation();
            startLocationUpdates();
        }
    }

    /**
     * onStart connects the client again.
     */
    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }

    /**
     * Pending requests are cancelled so their callbacks do not run without the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nearPlacesCall != null)
            nearPlacesCall.cancel();
        if (friendCall != null)
            friendCall.cancel();
        if (categoriesCall != null)
            categoriesCall.cancel();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the marker highlight and camera in step with the swiped page, using the same
     * friends-first layout as showMarker.
     */
    @Override
    public void onPageSelected(int position) {
        selectPosition(position, mSelectFriend, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivShareLocation.setVisibility(View.VISIBLE);

    }

    /**
     * Stops any pending fix request only while connected, since removing updates needs a connected
     * client.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * Each camera move hides tvShareLocation and restarts a 500 ms timer, so it reappears only 500
     * ms after the last move event.
     */
    @Override
    public void onCameraMove() {
        tvShareLocation.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
    }

    /**
     * Maps the tapped marker to its pager page; the page change then runs onPageSelected.
     * Returning true consumes the tap, so the map's default marker behavior does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        vpPlace.setCurrentItem(markers.indexOf(marker));
        return true;
    }

    /**
     * Settings are fine on SUCCESS, so a fix is requested; RESOLUTION_REQUIRED opens the system
     * dialog; other status codes are ignored.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                startLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * After the user accepts the settings dialog, location updates are requested again.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates();
            }
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    /**
     * Forwards the share-location tap to the host activity through the listener captured in
     * onAttach.
     */
    @OnClick(R.id.tvShareLocation)
    public void requestShareLocation() {
        mainInteractionListener.onRequestLocationButtonClicked();
    }

    /**
     * The host must implement MainInteractionListener; any other context fails fast here instead
     * of failing later on a null listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainInteractionListener)
            mainInteractionListener = (MainInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement onMainFragmentInteractionListener");
    }
}
