/*
 * Shows a paged, pull-to-refresh list of travelogue posts loaded from TravelogueApi. The first
 * view creation loads page 1 behind a full-screen progress bar; a swipe reloads page 1 and sets
 * isRefreshing so the next success clears the list before appending; scrolling to the end asks for
 * currentPage + 1 while it is below lastPage. Every response goes through onSuccessResponse or
 * onErrorResponse, which choose between the list, the empty view and the not-found page. The root
 * view and postList outlive view recreation, so returning to the fragment shows the same posts
 * without another request.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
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

import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.TravelogueAdapter;
import social.aan.app.au.takhfifan.models.Post;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.TravelogueApi;
import social.aan.app.au.takhfifan.net.response.GetTravelogueResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class TravelogueFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int type;
    TravelogueAdapter travelogueAdapter;
    /**
     * The adapter receives this same list instance, so clear and addAll here change what it
     * displays before each notifyDataSetChanged.
     */
    private List<Post> postList;
    /**
     * Both page numbers come from the latest successful response and start at 0, so load-more
     * requests nothing before the first page arrives.
     */
    private int currentPage;
    private int lastPage;
    View rootView;
    /**
     * Set by onRefresh and consumed by the next successful response; the offline path and
     * onErrorResponse reset it so a later page load does not wipe the list.
     */
    private boolean isRefreshing=false;

    /**
     * Only the most recent request is kept, so onDestroy can cancel just that one.
     */
    private Call<GetTravelogueResponse> travelogueResponseCall;

    BroadcastReceiver broadcastReceiver;

    public static TravelogueFragment newInstance(){
        return new TravelogueFragment();
    }

    public TravelogueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view hierarchy is inflated once and returned again on later calls, keeping its state
        // when the fragment comes back.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_travelogue, container, false);
        }
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scrollToPosition();
            }
        };
        // A "refreshing-news" local broadcast scrolls the list back to the top. The receiver is
        // registered in onStart and unregistered in onStop.

        if (postList == null){
            // postList is null only on the first view creation; later creations keep the loaded
            // posts and skip this request.
            postList = new ArrayList<>();
            getTravelogue(1,true);
        }

        // A new adapter is built on each view creation, wrapping the existing postList.
        initRV();
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,new IntentFilter("refreshing-news"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        // Stops the swipe spinner so it is not still showing when the fragment starts again.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (travelogueResponseCall != null){
            // onFailure skips cancelled calls, so this cancel causes no UI updates.
            travelogueResponseCall.cancel();
        }

    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // show is false so the list stays visible under the swipe spinner instead of the
        // full-screen progress bar.
        getTravelogue(1,false);
    }

    private void getTravelogue(int page, boolean show) {
        // Offline: an initial load replaces everything with the not-found page, while a refresh or
        // page load only stops the spinners and keeps the list.
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            isRefreshing = false;

            if (show) {
                showNotFoundPage();

            } else {
                hideLoading();
            }
        } else {
            if (show) {
                showLoading();
            }

            // Assigning here replaces the stored reference; an earlier request still running is
            // not cancelled.
            travelogueResponseCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(TravelogueApi.class).getTravelogueList(page);
            travelogueResponseCall.enqueue(new Callback<GetTravelogueResponse>() {
                @Override
                public void onResponse(Call<GetTravelogueResponse> call, Response<GetTravelogueResponse> response) {
                    // A response arriving after the fragment is detached is dropped, since its
                    // handlers touch views and resources.
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        onSuccessResponse(response);

                    } else {
                        onErrorResponse();
                    }
                }

                @Override
                public void onFailure(Call<GetTravelogueResponse> call, Throwable t) {
                    if (isAdded() && !call.isCanceled()) {
                        onErrorResponse();
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    private void initRV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more callback given to the adapter, raised when the list nears its end.
        travelogueAdapter = new TravelogueAdapter(postList, mListener,getContext(), recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After page 2 of 5 loads, currentPage is 2 and lastPage is 5, so page 3 is
                // requested; at page 5 of 5 nothing is requested.
                if (currentPage < lastPage) {
                    // Clears the pull-to-refresh spinner so it does not also show while the next
                    // page loads.
                    swipeLayout.setRefreshing(false);
                    travelogueAdapter.startLoading();
                    getTravelogue(currentPage + 1,false);
                }
            }
        });
        recyclerView.setAdapter(travelogueAdapter);
    }

    public void scrollToPosition() {
        recyclerView.scrollToPosition(0);
    }


    private void showToastMessage(String message){
        mListener.showCustomToast(message);
    }

    /**
     * Full-screen loading hides both the list and the not-found view behind the progress bar.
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
        if (travelogueAdapter != null) {
            travelogueAdapter.stopLoading();
        }
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Only shows notFoundView; the list layout keeps whatever visibility it had.
     */
    private void showEmptyStateLayout(){
        notFoundView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyStateLayout(){
        notFoundView.setVisibility(View.GONE);
    }

    private void onSuccessResponse(Response<GetTravelogueResponse> response) {
        hideLoading();
        // Page numbers are taken from the server, so a refresh resets currentPage to 1.
        currentPage = response.body().getData().getCurrent_page();
        lastPage = response.body().getData().getLast_page();
        travelogueAdapter.stopLoading();
        // The old posts are removed only once the refreshed page has arrived, so they stay on
        // screen while page 1 reloads.
        if (isRefreshing){
            postList.clear();
            travelogueAdapter.notifyDataSetChanged();
            isRefreshing = false;
        }
        swipeLayout.setVisibility(View.VISIBLE);
        // An empty page shows the empty view without removing posts already in the list.
        if (response.body().getData().getTravelogueList().size() > 0) {
            postList.addAll(response.body().getData().getTravelogueList());
            travelogueAdapter.notifyDataSetChanged();
            hideEmptyStateLayout();
        } else {
            showEmptyStateLayout();
        }
    }

    private void onErrorResponse() {
        isRefreshing = false;
        hideLoading();
        // With posts already on screen a failure is only a toast; with none, the not-found page
        // replaces the list.
        if (postList.size() > 0) {
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
    }
}
