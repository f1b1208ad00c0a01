/*
 * Shows a paged list of clips fetched from MediaApis.getVideos, adds pages as the user scrolls,
 * and rebuilds the list on swipe-to-refresh or on a tap of the no-connection text. onViewCreated
 * requests page 1 when items is empty, then builds the adapter, whose load-more callback asks for
 * the next page while currentPage is below lastPage. Every request goes through getMediaList,
 * which keeps the call in call. Successful replies go to showResponse and failures to showError,
 * but only while the fragment is added and the reply belongs to that latest call. onDestroyView
 * cancels the stored call.
 */
package social.aan.app.au.amenin.views.fragments.media;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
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

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.adapter.RecyclerViewEndlessAdapter;
import social.aan.app.au.amenin.adapter.recyclerView.ClipListAdapter;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.MediaApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ArticlesResponse;
import social.aan.app.au.amenin.network.response.ClipModel;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class ClipsFragment extends BaseFragment {

    /**
     * The adapter is given this same list, so every change made here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private List<ClipModel> items = new ArrayList<>();
    private ClipListAdapter adapter;
    private int currentPage;
    private int lastPage;
    /**
     * Compared by identity in every callback, so replies to older requests are ignored.
     */
    Call<ResponseBody> call;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_connection_text)
    AppCompatTextView noConnectionText;
    @BindView(R.id.progress_bar)
    ProgressBar loading;

    public static ClipsFragment newInstance() {
        return new ClipsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medias, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        setupSwipeContainer();
    }

    private void init() {
        // When the fragment keeps its items across a recreated view, no request is sent and the
        // existing items are shown again. Swipe is disabled during the first load so a refresh
        // gesture cannot start a second page-1 request alongside it.
        if (items.size() < 1) {
            mSwipeRefreshLayout.setEnabled(false);
            getMediaList(1,true);
        }
        // The adapter is created only after the request is enqueued; showResponse and showError
        // both use adapter, and Retrofit delivers their callbacks later.
        initRV();
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        adapter = new ClipListAdapter(getContext(), rv, items, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage and lastPage both start at 0, so no further page loads before the
                // first response arrives. currentPage + 1 requests the next page, and
                // showResponse sets currentPage to the server's value.
                if (currentPage < lastPage) {
                    // Swipe stays off until showResponse or showError turns it back on, so a
                    // refresh cannot clear items while a page is loading.
                    mSwipeRefreshLayout.setEnabled(false);
                    adapter.startLoading();
                    getMediaList(currentPage + 1,false);
                }
            }
        });
        rv.setAdapter(adapter);
    }


    /**
     * showToolbarLoading is true for the first load and for a retry; refresh and load-more pass
     * false because they show their own indicators.
     */
    private void getMediaList(int page,boolean showToolbarLoading) {
        if(showToolbarLoading) {
            loading.setVisibility(View.VISIBLE);
        }
        // Only the latest call is kept, so onDestroyView cancels only that one.
        final Call<ResponseBody> request = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), MediaApis.class).getVideos(page);
        call = request;
        call.enqueue(new RestResponseWithErrorHandling<ArticlesResponse, ExampleErrorResponse>(ArticlesResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ArticlesResponse response) {
                // Callbacks can arrive after the fragment is detached, or after a newer request
                // replaced this one. The views must not be touched then.
                if (!isAdded() || request != call) {
                    return;
                }
                showResponse(response);
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (!isAdded() || request != call) {
                    return;
                }
                showError(response.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isAdded() || request != call) {
                    return;
                }
                showError(throwable.getMessage());
            }
        });
    }

    private void showError(String message) {
        // Resets every indicator, so the list, the swipe spinner and the progress bar are all idle
        // while the retry text is showing.
        adapter.stopLoading();
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        noConnectionText.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        // A retry drops everything loaded so far and starts again from page 1; for example, if
        // page 4 fails after pages 1 to 3 loaded, a tap empties the list and requests page 1.
        noConnectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.clear();
                adapter.notifyDataSetChanged();
                getMediaList(1,true);
                noConnectionText.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showResponse(ArticlesResponse response) {
        // The paging state comes from the server; a reply with current page 2 and last page 5 lets
        // the next load-more request page 3.
        currentPage = response.getData().getCurrentPage();
        lastPage = response.getData().getLastPage();
        adapter.stopLoading();
        // Pages are appended in the order their replies arrive; refresh and retry clear the list
        // beforehand.
        items.addAll(response.getData().getMediaList());
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the most recent request is cancelled.
        if (call != null)
            call.cancel();
    }

    private void setupSwipeContainer() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request so that page 1 replaces the old content
                // rather than being appended to it; the swipe spinner stands in for the progress
                // bar, hence false.
                items.clear();
                adapter.notifyDataSetChanged();
                getMediaList(1,false);
            }
        });
    }

}
