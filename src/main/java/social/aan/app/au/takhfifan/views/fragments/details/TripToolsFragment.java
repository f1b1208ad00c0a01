/*
 * Shows a list of trip tools in a RecyclerView. The list is seeded from ChecklistHelper when the
 * fragment first builds its view. Paging state (currentPage, lastPage) and an isRefreshing flag
 * decide whether a page of results is added to the list or replaces it. The adapter's load-more
 * callback and the refresh listener both go through getBookmarkList. onSuccessResponse and
 * onErrorResponse switch between the progress bar, list, empty-state and not-found views. The list
 * and root view are kept in fields, so a view rebuilt from the back stack reuses them instead of
 * reloading.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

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

import java.util.List;

import retrofit2.Call;

import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.TripToolsAdapter;
import social.aan.app.au.takhfifan.models.TripTools;
import social.aan.app.au.takhfifan.net.response.GetCheckListResponse;
import social.aan.app.au.takhfifan.utilities.ChecklistHelper;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class TripToolsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values a caller passes to newInstance to pick the type.
     */
    public static final int TYPE_PLACE = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_TRIP_TOOLS = 2;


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
    TripToolsAdapter tripToolsAdapter;
    /**
     * Last page number known to exist and the page last loaded; both start at 0, so load-more asks
     * for nothing until a response sets them.
     */
    int lastPage;
    int currentPage;
    View rootView;
    private int type;
    private Call<GetCheckListResponse> checkListResponseCall;
    private List<TripTools> tripToolsList;
    /**
     * True while a pull-to-refresh reload is pending; onSuccessResponse reads it to clear the list
     * before adding the new page, then resets it.
     */
    private boolean isRefreshing = false;

    public static TripToolsFragment newInstance(int type) {

        TripToolsFragment fragment = new TripToolsFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once per fragment instance; later calls return the same view, so the list
        // and adapter state stay as they were.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_favorites_place, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Seeds and requests data only the first time; when the view is rebuilt, the existing list
        // is handed to a new adapter as is.
        if (tripToolsList == null) {
            tripToolsList = ChecklistHelper.getTripTools();
            // With no stored trip tools, one entry of three empty strings is added so the list has
            // a row; this relies on the returned list accepting add.
            if(tripToolsList.size() == 0)
                tripToolsList.add(new TripTools("","",""));

            getBookmarkList(true, 1);
        }
        // Pull-to-refresh is turned off, so the listener set below fires only if something enables
        // the layout again.
        swipeLayout.setEnabled(false);
        initRV();
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the swipe spinner so it is not still showing when the fragment comes back.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so its callback does not run against views after the
        // fragment is gone.
        if (checkListResponseCall != null)
            checkListResponseCall.cancel();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        getBookmarkList(false, 1);
    }

    private void getBookmarkList(boolean firstPage, int page) {
    }

    private void initRV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        tripToolsAdapter = new TripToolsAdapter(tripToolsList, getContext(), recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only while pages remain: currentPage 2 and lastPage 3
                // requests page 3 and shows the adapter's loading row, while 3 and 3 does nothing.
                if (currentPage < lastPage) {
                    getBookmarkList(false, currentPage + 1);
                    tripToolsAdapter.startLoading();
                }
            }
        }, mListener);

        recyclerView.setAdapter(tripToolsAdapter);
    }


    public void scrollToPosition(){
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

        emptyStatePlaceContainer.setVisibility(View.VISIBLE);

    }

    private void hideEmptyStateLayout() {
        emptyStatePlaceContainer.setVisibility(View.GONE);
    }



    /**
     * On a refresh the old rows are cleared before the new page is added, so page 1 replaces the
     * list rather than being appended to it; an empty page shows the empty-state view and leaves
     * current rows in place.
     */
    private void onSuccessResponse(GetCheckListResponse.Data data) {

        hideLoading();
        if (isRefreshing) {
            tripToolsList.clear();
            isRefreshing = false;
        }

        tripToolsAdapter.stopLoading();
        currentPage = data.getCurrentPage();
        lastPage = data.getLastPage();

        swipeLayout.setVisibility(View.VISIBLE);

        if (data.getTripToolsList().size() > 0) {
            tripToolsList.addAll(data.getTripToolsList());
            tripToolsAdapter.notifyDataSetChanged();
            hideEmptyStateLayout();
        } else
            showEmptyStateLayout();
    }

    private void onErrorResponse() {
        isRefreshing = false;
        hideLoading();
        // An error keeps what is on screen and shows a toast when there are rows or a visible
        // empty state; otherwise the not-found page replaces the list.
        if (tripToolsList.size() > 0 || emptyStateCityContainer.getVisibility() == View.VISIBLE || emptyStatePlaceContainer.getVisibility() == View.VISIBLE) {
            showToastMessage(getString(R.string.server_error_msg));
        } else
            showNotFoundPage();
    }

}
