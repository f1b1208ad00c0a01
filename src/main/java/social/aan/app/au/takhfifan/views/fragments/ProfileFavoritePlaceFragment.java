/*
 * Shows the user's bookmarked places in a paged list with pull-to-refresh. onViewCreated starts
 * the first page load only once per fragment instance, and initRV hands the same placeList to
 * PlaceAdapter, whose load-more callback asks for the next page while pages remain. Every request
 * goes through getPlaceBookmark. Its async callback ends in onSuccessResponse, which appends the
 * page or replaces the list after a refresh, or in onErrorResponse. Small helpers switch the
 * progress bar, swipe layout, not-found view and empty-state view between the loading, content,
 * empty and error states.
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

import social.aan.app.au.takhfifan.adapters.recyclerView.PlaceAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.BookmarkApi;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class ProfileFavoritePlaceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int TYPE_PLACE=0;
    public static final int TYPE_CITY=1;
    /**
     * The same instance is passed to PlaceAdapter, so it is only cleared or appended to, never
     * reassigned. Null means no load has started, which lets a recreated view reuse data already
     * fetched.
     */
    private List<Place> placeList;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cached so that onCreateView inflates the layout only once for this fragment instance.
     */
    View rootView;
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


    private Call<GetPlacesResponse> getAllPlacesCall;
    /**
     * Set by onRefresh and read by the next successful response, which clears the list before
     * appending. The offline path and onErrorResponse reset it so a later load-more does not wipe
     * the list.
     */
    private boolean isRefreshing =false;

    /**
     * Taken from the last non-empty response and both 0 before that, so load-more does nothing
     * until a page with items arrives. For example, currentPage 2 and lastPage 3 lead to a request
     * for page 3, after which 3 < 3 fails and paging stops.
     */
    int lastPage;
    int currentPage;


    PlaceAdapter placeAdapter;
    private int type;


    /**
     * type is set directly on the field and is not stored in the arguments Bundle.
     */
    public static ProfileFavoritePlaceFragment newInstance(int type) {
        ProfileFavoritePlaceFragment fragment = new ProfileFavoritePlaceFragment();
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

        // Only the first view creation for this instance triggers a load. A recreated view rebinds
        // to the existing list without refetching.
        if(placeList==null)
        {
            placeList = new ArrayList<>();
            // firstTime=true selects the full-screen progress bar, and when offline it selects the
            // not-found page instead of a toast-only failure.
            getPlaceBookmark(true,1);
        }


        initRV();
        swipeLayout.setOnRefreshListener(this);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the swipe spinner so it is not left animating when the screen comes back.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request. onFailure checks isCanceled and returns, so a cancel leaves
        // the views untouched.
        if(getAllPlacesCall!=null)
            getAllPlacesCall.cancel();
    }

    @Override
    public void onRefresh() {
        // Flagged before the request so that its success replaces the list instead of appending
        // page 1 again.
        isRefreshing=true;
        getPlaceBookmark(false,1);

    }

    private void getPlaceBookmark(boolean firstTime, int page) {


        // When offline, a first load shows the not-found page. A refresh or load-more resets the
        // flag, hides the spinners and stops the adapter footer. placeAdapter exists on that path
        // because those calls only come after initRV.
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (firstTime)
                showNotFoundPage();
            else {
                isRefreshing=false;
                hideLoading();
                placeAdapter.stopLoading();
            }
            return;
        }

        if (firstTime)
            showLoading();


        // Only the latest call is kept, so onDestroy cancels the most recent request.
        getAllPlacesCall = ServiceGenerator.getInstance(activity, null)
                .createServiceWithAccessToken(BookmarkApi.class).getPlceBookmark(page);


        getAllPlacesCall.enqueue(new Callback<GetPlacesResponse>() {
            @Override
            public void onResponse(Call<GetPlacesResponse> call, Response<GetPlacesResponse> response) {


                // The response can arrive after the fragment is detached, when getString and the
                // bound views may no longer be usable.
                if (!isAdded())
                    return;



                // A 2xx response with a null body is handled like an error response.
                if (response.isSuccessful() && response.body() != null) {
                    onSuccessResponse(response.body().getData());

                } else {
                    onErrorResponse();

                }
            }

            @Override
            public void onFailure(Call<GetPlacesResponse> call, Throwable t) {

                if (!isAdded())
                    return;
                if(call.isCanceled())
                    return;

                onErrorResponse();
                t.printStackTrace();

            }
        });


    }


    private void initRV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));



        placeAdapter = new PlaceAdapter(getContext(), placeList, mListener,recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Guards against paging past the last page. startLoading shows the adapter footer,
                // and every response path calls stopLoading.
                if (currentPage<lastPage)
                {
                    placeAdapter.startLoading();
                    getPlaceBookmark(false, currentPage+1);
                }

            }
        });
        recyclerView.setAdapter(placeAdapter);
    }

    /**
     * Public so the host can jump the list back to the top.
     */
    public void scrollToPosition()
    {
        recyclerView.scrollToPosition(0);
    }


    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    private void showLoading() {
        // Hides the swipe layout completely. onSuccessResponse makes it visible again, but the
        // error paths do not.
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

    /**
     * Hides the not-found view so it and the empty state never show together. onErrorResponse
     * checks this visibility.
     */
    private void showEmptyStateLayout()
    {
        notFoundView.setVisibility(View.GONE);
        emptyStatePlaceContainer.setVisibility(View.VISIBLE);

    }

    private void hideEmptyStateLayout()
    {
        emptyStatePlaceContainer.setVisibility(View.GONE);
    }


    private void onSuccessResponse(GetPlacesResponse.Data data) {
        hideLoading();



        // On refresh the old items are dropped and the adapter is notified before the new page is
        // appended.
        if(isRefreshing)
        {
            placeList.clear();
            placeAdapter.notifyDataSetChanged();
            isRefreshing=false;
        }


        placeAdapter.stopLoading();
        swipeLayout.setVisibility(View.VISIBLE);

        // Only a non-empty page updates the page counters. An empty page shows the empty-state
        // layout and leaves currentPage and lastPage as they were.
        if( data.getPlaces().size()>0){ placeList.addAll(data.getPlaces());
            placeAdapter.notifyDataSetChanged();
            hideEmptyStateLayout();
            currentPage=data.getCurrentPage();
            lastPage=data.getLastPage();
        }
        else
        {
            showEmptyStateLayout();
        }




    }

    private void onErrorResponse() {
        isRefreshing=false;
        hideLoading();
        placeAdapter.stopLoading();
        // The not-found page replaces the screen only when nothing is shown, meaning the list is
        // empty and the empty state is hidden. Otherwise a toast keeps the existing content
        // visible.
        if (placeList.size() <= 0&&
                emptyStatePlaceContainer.getVisibility()!=View.VISIBLE)
            showNotFoundPage();


        else
            showToastMessage(getString(R.string.server_error_msg));
    }


}
