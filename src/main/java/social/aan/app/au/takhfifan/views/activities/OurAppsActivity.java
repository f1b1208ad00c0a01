/*
 * Shows a paged list of app entries, fetched from a remote API, in a RecyclerView with
 * swipe-to-refresh and load-more paging. onCreate binds the views, builds the adapter over the
 * shared items list, then requests page 1. getApps enqueues a Retrofit call whose callback hands
 * off to onSuccessResponse or onResponseFailed. The items list, currentPage/lastPage and
 * isRefreshing are shared by the refresh, load-more and response paths. setupViews must run before
 * any getApps call, because getApps uses the adapter.
 */
package social.aan.app.au.takhfifan.views.activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.OurAppsAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.apps.Apps;
import social.aan.app.au.takhfifan.models.apps.AppsData;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.MotornationApi;
import social.aan.app.au.takhfifan.net.response.GetAppsResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class OurAppsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvApps)
    RecyclerView rvApps;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Holds only the latest request; each getApps call overwrites it, so onDestroy can cancel just
     * that one.
     */
    Call<GetAppsResponse> getAppsCall;
    OurAppsAdapter adapter;
    List<AppsData> items;
    /**
     * Paging state copied from the last successful reply. Both are 0 until the first reply, so a
     * load-more before then sees currentPage >= lastPage and stops.
     */
    int lastPage, currentPage;
    /**
     * Set by a swipe refresh so that the next successful reply replaces the list instead of
     * appending to it; cleared on success or failure.
     */
    private boolean isRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_our_apps);
        // Fills the @BindView fields; everything below relies on them being non-null.
        ButterKnife.bind(this);
        DataUtils.fixToolbarPadding(this, toolbar);
        tvTitle.setText(R.string.our_apps);
        // Order matters: getApps calls adapter.stopLoading, so the adapter must exist before the
        // first request.
        setupViews();
        setSwipeRefresh();
        getApps(true, 1);
    }

    @OnClick(R.id.backBtn)
    public void onBackClicked() {
        finish();
    }

    private void getApps(boolean showLoading, int page) {
        if (showLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both loading indicators are reset at request start. onLoadMore calls
        // adapter.startLoading only after this returns, so the load-more footer still shows.
        refreshLayout.setRefreshing(false);
        adapter.stopLoading();
        // The base URL comes from the backend.host system property, or its fallback, plus
        // /public/api; page picks the page of results.
        getAppsCall = ServiceGenerator.getInstance(this, System.getProperty("backend.host", "http://apps.example") + "/public/api")
                .createServiceBasicAuthentication(MotornationApi.class).getApps(page, "co.meetap.dev", null);
        getAppsCall.enqueue(new Callback<GetAppsResponse>() {
            @Override
            public void onResponse(Call<GetAppsResponse> call, Response<GetAppsResponse> response) {
                // The reply can arrive after the activity is torn down; returning early keeps it
                // from touching destroyed views.
                if (isDestroyed())
                    return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Only 2xx replies reach the list. Other replies reset the loading state.
                    onSuccessResponse(response.body().getData());
                } else {
                    onResponseFailed();
                }
            }

            @Override
            public void onFailure(Call<GetAppsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                onResponseFailed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has run, so only a request that was actually started is
        // cancelled.
        if(getAppsCall.isExecuted()) {
            getAppsCall.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so the reply clears the old rows; they stay visible until new
        // data arrives.
        isRefreshing = true;
        checkAndgetApps();
    }

    private void setupViews() {
        // Reuses an existing adapter and list if one is already present, so their rows are not
        // lost.
        if (adapter == null) {
            items = new ArrayList<>();
            adapter = new OurAppsAdapter(items, this, rvApps, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // For example, with currentPage 3 and lastPage 3 the footer is stopped; with
                    // currentPage 2 page 3 is fetched without the full-screen progress bar.
                    if (currentPage >= lastPage) {
                        adapter.stopLoading();
                        return;
                    }
                    getApps(false, currentPage + 1);
                    adapter.startLoading();
                }
            });

        }
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        rvApps.setHasFixedSize(true);
        rvApps.setAdapter(adapter);
    }

    private void setSwipeRefresh() {
        refreshLayout.setOnRefreshListener(this);
    }

    private void checkAndgetApps() {
        // The full progress bar appears only when nothing is listed, so existing rows are not
        // covered during a refresh.
        if (items.size() != 0) {
            getApps(false, 1);
        } else {
            getApps(true, 1);
        }
    }

    private void onSuccessResponse(Apps apps) {
        adapter.stopLoading();
        // Clearing here rather than in onRefresh means a failed refresh keeps the old list.
        if (isRefreshing) {
            items.clear();
            isRefreshing = false;
        }
        // An empty list gets a full redraw. Otherwise only the new range is announced: with 20
        // rows and a 10-item reply this calls notifyItemRangeInserted(20, 10).
        if (items.size() == 0) {
            items.addAll(apps.getData());
            adapter.notifyDataSetChanged();
        } else {
            int insertStart = items.size();
            items.addAll(apps.getData());
            adapter.notifyItemRangeInserted(insertStart, items.size() - insertStart);
        }
        // Page numbers come from the reply and drive the next onLoadMore decision.
        currentPage = apps.getCurrentPage();
        lastPage = apps.getLastPage();
    }

    /**
     * Leaves items and page numbers unchanged, so a later swipe or scroll can retry.
     */
    private void onResponseFailed() {
        adapter.stopLoading();
        refreshLayout.setRefreshing(false);
        isRefreshing = false;
    }

}
