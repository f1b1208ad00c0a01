/*
 * Shows a paged, pull-to-refresh news feed. Page requests go out through a Retrofit NewsApi call,
 * and their results are appended to three lists shared with a NewsAdapter, whose load-more
 * callback fetches the next page. currentPage and lastPage from each reply decide whether more
 * pages remain, and isRefreshing makes a successful page 1 replace the lists instead of extending
 * them. A local broadcast named refreshing-news scrolls the feed to the top, but only between
 * onStart and onStop.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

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
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.NewsAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.news.Data;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.NewsApi;
import social.aan.app.au.takhfifan.net.response.GetNewsResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View rootView;
    /**
     * Set by a swipe refresh until its page-1 result or failure arrives. While set, it keeps the
     * full-screen loader hidden, blocks load-more, and makes the next success empty the lists
     * first.
     */
    private boolean isRefreshing = false;
    /**
     * Both start at 0, so before any reply currentPage equals lastPage and load-more does nothing.
     */
    private int currentPage, lastPage;
    /**
     * Holds the adapter's rows. After the first page it holds two null entries and then the news
     * items, so a 10-item first page gives size 12.
     */
    private List<NewsData> list;
    private Call<GetNewsResponse> newsCall;
    private List<NewsData> sliders;
    private List<NewsData> horizontalNewsList;
    private NewsAdapter newsAdapter;
    BroadcastReceiver broadcastReceiver;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so on a later call the bound views keep the
        // adapter they already had.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_news, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                newsScrollToPosition();
            }
        };

        // The receiver is registered in onStart and unregistered in onStop.

        if (recyclerView.getAdapter() == null) {
            // Runs only while no adapter is attached. A view reused from the cache still has its
            // adapter, so the already loaded items are kept.
            sliders = new ArrayList<>();
            horizontalNewsList = new ArrayList<>();
            list = new ArrayList<>();
            initList();
        }

        // Fetches page 1 while nothing is loaded, which also retries after a failed first load.
        if (list.size() < 1)
            getNews(true, 1);

        swipeLayout.setOnRefreshListener(this);
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more asks for currentPage + 1 only while pages remain and no refresh is pending.
        // The loading row is started only when getNews really sent a request.
        newsAdapter = new NewsAdapter(getFragmentManager(), sliders, horizontalNewsList, list, getContext(), recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if ((currentPage != lastPage) && !isRefreshing) {
                    if (getNews(false, currentPage + 1))
                        newsAdapter.startLoading();
                }
            }
        }, mListener);
        recyclerView.setAdapter(newsAdapter);
    }

    /**
     * When offline it sends nothing and returns false: a full-screen load turns into the not-found
     * page, and any other load just clears the loaders. Otherwise it stores and enqueues the call,
     * returning true before the reply arrives.
     */
    private boolean getNews(boolean showLoading, final int page) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (showLoading) showNotFoundPage();
            else hideLoading();
            return false;
        }

        if (showLoading) showLoading();
        newsCall = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(NewsApi.class).getNews(page);
        newsCall.enqueue(new Callback<GetNewsResponse>() {
            @Override
            public void onResponse(Call<GetNewsResponse> call, Response<GetNewsResponse> response) {
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    onGetNewsResponse(response.body().getData());
                } else {
                    onResponseFailure();
                }
            }

            @Override
            public void onFailure(Call<GetNewsResponse> call, Throwable t) {
                // A call cancelled by refresh or onDestroy also ends here, and it must not be
                // reported as a failure.
                if (!isAdded() || call.isCanceled()) return;
                onResponseFailure();
            }
        });

        return true;
    }

    /**
     * Resets every loader and the refresh flag so a later swipe or load-more can try again. An
     * empty feed gets the not-found page, while a feed that already has items keeps them and shows
     * a toast.
     */
    private void onResponseFailure() {
        hideLoading();
        newsAdapter.stopLoading();
        isRefreshing = false;
        if (list.size() == 0)
            showNotFoundPage();
        else showToastMessage(getString(R.string.server_error_msg));
    }

    private void showLoading() {
        // During a swipe refresh the swipe spinner is already showing, so the feed stays visible.
        if (!isRefreshing) {
            progressBar.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            notFoundView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private void onGetNewsResponse(Data data) {
        newsAdapter.stopLoading();
        currentPage = data.getNews().getCurrent_page();
        lastPage = data.getNews().getLast_page();

        // Emptying the lists here sends a refreshed page 1 down the size-0 branch, so it is
        // rebuilt with a full notifyDataSetChanged.
        if (isRefreshing) {
            clearNewsLists();
            isRefreshing = false;
        }

        if (list.size() == 0) {
            fillData(data);
            newsAdapter.notifyDataSetChanged();
        } else {
            newsAdapter.stopLoading();
            // With 12 rows and a 10-item page, positionStart is 12, and 10 rows are announced as
            // inserted at 12.
            int positionStart = list.size();
            fillData(data);
            newsAdapter.notifyItemRangeInserted(positionStart, list.size() - positionStart);
        }

        swipeLayout.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        hideLoading();
    }

    private void fillData(Data data) {
        // An empty list marks the first fill. Only then are the two leading null rows, the sliders
        // and the tops added; later pages add news items only.
        if (list.size() == 0) {
            list.add(null);
            list.add(null);
            Collections.addAll(list, data.getNews().getData());
            Collections.addAll(sliders, data.getSliders());
            Collections.addAll(horizontalNewsList, data.getTops());
        } else {
            Collections.addAll(list, data.getNews().getData());
        }
    }

    public void newsScrollToPosition() {
        recyclerView.scrollToPosition(0);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showToastMessage(String s) {
        mListener.showCustomToast(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("refreshing-news"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the swipe indicator when the fragment stops.
        swipeLayout.setRefreshing(false);

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (newsCall != null)
            newsCall.cancel();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // An in-flight request, such as a load-more, is cancelled and its loading row stopped, so
        // its page can't be appended after the refreshed page 1.
        if (newsCall != null && newsCall.isExecuted()) {
            newsCall.cancel();
            newsAdapter.stopLoading();
        }
        // When offline no request goes out, so the flag is dropped again to let load-more work.
        if (!getNews(false, 1)) isRefreshing = false;
    }

    private void clearNewsLists() {
        list.clear();
        sliders.clear();
        horizontalNewsList.clear();
    }
}
