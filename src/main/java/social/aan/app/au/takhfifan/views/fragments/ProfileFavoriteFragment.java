/*
 * Shows either bookmarked places or bookmarked cities, selected by the type given to newInstance,
 * with pull-to-refresh. A single bookmark request returns both sets, and onSuccessResponse copies
 * only the set that matches type into its list and adapter. The first onViewCreated starts the
 * load with the full-screen progress bar. onStop cancels any request in flight, and onStart
 * restarts a first load that this cancelled. Failures go to onErrorResponse, which shows a toast
 * or the not-found page depending on what is already on screen.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.CitiesBookmarkAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.PlaceAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.BookmarkApi;
import social.aan.app.au.takhfifan.net.response.GetBookmarkedPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class ProfileFavoriteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int TYPE_PLACE = 0;
    public static final int TYPE_CITY = 1;

    View rootView;

    /**
     * Both lists are created together, but only the one matching type is filled and given to an
     * adapter.
     */
    private List<City> cityList;
    private List<Place> placeList;
    PlaceAdapter placeAdapter;

    int currentPage;
    int lastPage;
    private Call<GetBookmarkedPlacesResponse> placesResponseCall;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_fav_city_container)
    ConstraintLayout emptyStateCityContainer;
    @BindView(R.id.empty_fav_place_container)
    ConstraintLayout emptyStatePlaceContainer;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private boolean isRefreshing = false;
    /**
     * Set in onStop and consumed in onStart.
     */
    private boolean reloadOnStart = false;
    private int type;
    CitiesBookmarkAdapter citiesAdapter;

    public static ProfileFavoriteFragment newInstance(int type) {
        ProfileFavoriteFragment fragment = new ProfileFavoriteFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_favorites_place, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both lists are null only before the first load, so this runs a single time per fragment
        // instance.
        if (cityList == null || placeList == null) {
            cityList = new ArrayList<>();
            placeList = new ArrayList<>();
            getBookmarkList(true, 1);
        }

        initRV();

        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A first load cancelled in onStop is started again here.
        if (reloadOnStart) {
            reloadOnStart = false;
            getBookmarkList(true, 1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress bar is visible only between showLoading and hideLoading or
        // showNotFoundPage, which means during a first load. A swipe refresh in flight therefore
        // does not set the flag; its call is still cancelled, and the spinner is stopped below.
        reloadOnStart = placesResponseCall != null && progressBar.getVisibility() == View.VISIBLE;
        if (placesResponseCall != null)
            placesResponseCall.cancel();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        getBookmarkList(false, 1);
    }

    /**
     * showLoader picks the full-screen progress bar (first load) over the swipe spinner. When
     * offline, the first load shows the not-found page, and a refresh only stops its spinner.
     */
    private void getBookmarkList(boolean showLoader, int page) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (showLoader)
                showNotFoundPage();
            else
                hideLoading();
            return;
        }

        if (showLoader) showLoading();

        placesResponseCall = ServiceGenerator.getInstance(activity, null)
                .createServiceWithAccessToken(BookmarkApi.class)
                .getAllBookmark();

        placesResponseCall.enqueue(new Callback<GetBookmarkedPlacesResponse>() {
            @Override
            public void onResponse(Call<GetBookmarkedPlacesResponse> call, Response<GetBookmarkedPlacesResponse> response) {
                // Guards against a reply arriving after the fragment has left its activity, when
                // getString and the views cannot be used.
                if (!isAdded())
                    return;

                if (response.isSuccessful() && response.body() != null)
                    onSuccessResponse(response.body().getData());
                else
                    onErrorResponse();
            }

            @Override
            public void onFailure(Call<GetBookmarkedPlacesResponse> call, Throwable t) {
                // Calls cancelled in onStop are ignored here, so stopping the fragment never shows
                // an error page.
                if (!isAdded() || call.isCanceled())
                    return;

                onErrorResponse();
                t.printStackTrace();
            }
        });
    }

    private void initRV() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the adapter for this type is created and the other stays null, so code that touches
        // an adapter must check type first, as onSuccessResponse does.
        if (type == TYPE_CITY) {
            citiesAdapter = new CitiesBookmarkAdapter(cityList, mListener, getContext(), recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (!(currentPage == lastPage)) {
                        getBookmarkList(false, currentPage + 1);
                        citiesAdapter.startLoading();
                    }
                }
            });

            recyclerView.setAdapter(citiesAdapter);
        } else {
            placeAdapter = new PlaceAdapter(getContext(), placeList, mListener, recyclerView,
                    new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            if (!(currentPage == lastPage)) {
                                getBookmarkList(false, currentPage + 1);
                                placeAdapter.startLoading();
                            }
                        }
                    });
            recyclerView.setAdapter(placeAdapter);
        }

    }

    public void scrollToPosition() {
        recyclerView.scrollToPosition(0);
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    private void showLoading() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        notFoundView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showEmptyStateLayout() {
        notFoundView.setVisibility(View.GONE);

        // A type other than the two constants shows neither empty layout.
        if (type == TYPE_CITY) {
            emptyStateCityContainer.setVisibility(View.VISIBLE);
        } else if (type == TYPE_PLACE) {
            emptyStatePlaceContainer.setVisibility(View.VISIBLE);
        }

    }

    private void hideEmptyStateLayout() {
        if (type == TYPE_CITY) {
            emptyStateCityContainer.setVisibility(View.GONE);
        } else if (type == TYPE_PLACE) {
            emptyStatePlaceContainer.setVisibility(View.GONE);
        }
    }

    private void onSuccessResponse(GetBookmarkedPlacesResponse.Data data) {
        hideLoading();

        // Both lists are cleared because the request returns both sets. The adapters are notified
        // only after new items are added.
        if (isRefreshing) {
            cityList.clear();
            placeList.clear();
            isRefreshing = false;
        }

        swipeLayout.setVisibility(View.VISIBLE);

        // A type whose list came back empty falls to the else branch and shows that type's
        // empty-state layout.
        if (type == TYPE_CITY && data.getBookmarkCity().getCityList().size() > 0) {
            cityList.addAll(data.getBookmarkCity().getCityList());
            citiesAdapter.notifyDataSetChanged();
            hideEmptyStateLayout();

        } else if (type == TYPE_PLACE && data.getBookmarkPlace().getPlaceList().size() > 0) {
            placeList.addAll(data.getBookmarkPlace().getPlaceList());

            placeAdapter.notifyDataSetChanged();
            hideEmptyStateLayout();
        } else {
            showEmptyStateLayout();
        }

    }

    private void onErrorResponse() {
        isRefreshing = false;
        hideLoading();

        // Anything already on screen, whether items in either list or a visible empty layout, is
        // kept, and a toast reports the failure. Otherwise the not-found page replaces the blank
        // screen.
        if (cityList.size() > 0 ||
                placeList.size() > 0 ||
                emptyStateCityContainer.getVisibility() == View.VISIBLE ||
                emptyStatePlaceContainer.getVisibility() == View.VISIBLE) {
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
    }

}
