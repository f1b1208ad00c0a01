/*
 * Shows the user's bookmarked cities as a paged list with pull-to-refresh. The first onViewCreated
 * loads page 1 behind the full-screen progress bar. A swipe reloads page 1, and the adapter's
 * load-more callback asks for the next page while currentPage is below lastPage. Each Retrofit
 * reply goes either to onSuccessResponse, which appends cities to the shared cityList and records
 * the paging bounds, or to onErrorResponse, which chooses between a toast and the not-found page.
 * The isRefreshing flag carries a swipe's intent to the reply handler, so that page 1 replaces the
 * list instead of extending it.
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
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.BookmarkApi;
import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class ProfileFavoriteCitiesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int TYPE_PLACE = 0;
    public static final int TYPE_CITY = 1;

    /**
     * Kept across view re-creation, so that onCreateView hands back the same inflated tree and its
     * bound views instead of inflating a new layout.
     */
    View rootView;

    /**
     * Stays null until the first onViewCreated, which marks whether the first load has been
     * started. The adapter holds this same list object, so items added here appear after
     * notifyDataSetChanged.
     */
    private List<City> cityList;

    /**
     * Taken from the last non-empty successful page. Both start at 0, so load-more does nothing (0
     * < 0 is false) until a first page arrives.
     */
    int currentPage;
    int lastPage;
    /**
     * Holds only the most recent request, so onDestroy can cancel it.
     */
    private Call<GetAllCitiesResponse> citiesResponseCall;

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

    /**
     * Set by onRefresh and cleared by the offline path, by onErrorResponse, or once
     * onSuccessResponse has emptied the list.
     */
    private boolean isRefreshing = false;
    private int type;
    CitiesBookmarkAdapter citiesAdapter;

    public static ProfileFavoriteCitiesFragment newInstance(int type) {
        ProfileFavoriteCitiesFragment fragment = new ProfileFavoriteCitiesFragment();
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

        // Only the first view creation triggers a load. Later re-creations keep the items already
        // fetched.
        if (cityList == null) {
            cityList = new ArrayList<>();
            getBookmarkList(true, 1);
        }

        // Runs on every view creation and builds a new adapter over the same cityList. The first
        // getBookmarkList call above runs before this, while citiesAdapter is still null.
        initRV();

        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the swipe spinner, so it is not still spinning when the fragment becomes visible
        // again.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled call reaches onFailure with isCanceled() true, and that is filtered out
        // there, so cancelling shows no error.
        if (citiesResponseCall != null)
            citiesResponseCall.cancel();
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
     * With showLoader true (first load), progress shows full-screen. With false (swipe or
     * load-more), the swipe spinner or the adapter footer shows it. When offline, the first load
     * shows the not-found page, and the other cases just stop their spinner and footer.
     */
    private void getBookmarkList(boolean showLoader, int page) {
        if (!DataUtils.isOnline(getContext())) {
            isRefreshing = false;
            showToastMessage(getString(R.string.connection_error));
            if (showLoader)
                showNotFoundPage();
            else {
                hideLoading();
                // Only reached when showLoader is false, so it is never hit by the first call that
                // runs before initRV creates the adapter.
                citiesAdapter.stopLoading();
            }
            return;
        }

        if (showLoader) showLoading();

        citiesResponseCall = ServiceGenerator.getInstance(activity, null)
                .createServiceWithAccessToken(BookmarkApi.class)
                .getCityBookmark(page);

        citiesResponseCall.enqueue(new Callback<GetAllCitiesResponse>() {
            @Override
            public void onResponse(Call<GetAllCitiesResponse> call, Response<GetAllCitiesResponse> response) {
                // The reply can arrive after the fragment is detached, when getString and the
                // views are no longer usable.
                if (!isAdded())
                    return;

                if (response.isSuccessful() && response.body() != null)
                    onSuccessResponse(response.body().getData());
                else
                    onErrorResponse();
            }

            @Override
            public void onFailure(Call<GetAllCitiesResponse> call, Throwable t) {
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

        citiesAdapter = new CitiesBookmarkAdapter(cityList, mListener, getContext(),
                recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Example: with currentPage 1 and lastPage 3 this asks for page 2, then
                        // page 3. Once currentPage becomes 3 it stops.
                        if (currentPage < lastPage) {
                            citiesAdapter.startLoading();
                            getBookmarkList(false, currentPage + 1);
                        }
                    }
                });

        recyclerView.setAdapter(citiesAdapter);
    }

    public void scrollToPosition() {
        recyclerView.scrollToPosition(0);
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    /**
     * Hides the list and the not-found view so that only the progress bar is on screen during the
     * first load.
     */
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

    /**
     * Replaces both the list and the progress bar, leaving the not-found view alone on screen.
     */
    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showEmptyStateLayout() {
        notFoundView.setVisibility(View.GONE);

        emptyStateCityContainer.setVisibility(View.VISIBLE);
    }

    private void hideEmptyStateLayout() {
        emptyStateCityContainer.setVisibility(View.GONE);
    }

    private void onSuccessResponse(GetAllCitiesResponse.Data data) {
        hideLoading();

        // A refresh fetched page 1 again, so the old items are dropped before it is added;
        // otherwise every item would appear twice.
        if (isRefreshing) {
            cityList.clear();
            citiesAdapter.notifyDataSetChanged();
            isRefreshing = false;
        }

        citiesAdapter.stopLoading();
        swipeLayout.setVisibility(View.VISIBLE);

        // An empty page shows the empty-state layout and leaves currentPage and lastPage
        // unchanged.
        if (data.getCityList().size() > 0) {
            cityList.addAll(data.getCityList());
            citiesAdapter.notifyDataSetChanged();

            hideEmptyStateLayout();

            currentPage = data.getCurrentPage();
            lastPage = data.getLastPage();
        } else {
            showEmptyStateLayout();
        }

    }

    private void onErrorResponse() {
        isRefreshing = false;
        hideLoading();
        citiesAdapter.stopLoading();

        // If items or the empty-state layout are already showing, they stay, and only a toast
        // reports the failure. The not-found page is used only when the screen has nothing to show
        // yet.
        if (cityList.size() > 0 ||
                emptyStateCityContainer.getVisibility() == View.VISIBLE) {
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
    }
}
