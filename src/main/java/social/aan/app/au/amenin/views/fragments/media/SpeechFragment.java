/*
 * Shows a paged list of speech media items fetched from the server, and lets the user refresh,
 * page forward and retry after errors. onViewCreated runs init, which requests page 1 when the
 * list is empty and then attaches the adapter, and then installs the pull-to-refresh listener.
 * Every request goes through getSpeechList, whose callback passes data to showResponse or a
 * message to showError. Those two update the shared items list, the page counters and the
 * spinners. The items list belongs to the fragment, not the view, so it outlives a view rebuild,
 * and every change to it is followed by notifyDataSetChanged on the adapter.
 */
package social.aan.app.au.amenin.views.fragments.media;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.meetap.dev.R;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.adapter.RecyclerViewEndlessAdapter;
import social.aan.app.au.amenin.adapter.recyclerView.ClipListAdapter;
import social.aan.app.au.amenin.adapter.recyclerView.SpeechListAdapter;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.MediaApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ArticlesResponse;
import social.aan.app.au.amenin.network.response.ClipModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Implements the adapter's DownloadListener, so a row can report a download tap by its position
 * through downloadFile.
 */
public class SpeechFragment extends BaseFragment implements SpeechListAdapter.DownloadListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_connection_text)
    AppCompatTextView noConnectionText;
    @BindView(R.id.progress_bar)
    ProgressBar loading;
    private ApplicationLoader applicationLoader;

    Call<ResponseBody> call;
    /**
     * Holds the rows the list shows. It is kept across view rebuilds because the fragment instance
     * survives onDestroyView. A refresh or a retry clears it before asking for page 1 again.
     */
    private List<ClipModel> items = new ArrayList<>();
    private ClipListAdapter adapter;
    /**
     * Holds the page numbers from the last successful response. Both start at 0, so onLoadMore
     * sends nothing (0 < 0 is false) until a first page has arrived.
     */
    private int currentPage;
    private int lastPage;

    public static SpeechFragment newInstance() {
        return new SpeechFragment();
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
        // The cast requires the application object to be an ApplicationLoader; any other class
        // throws ClassCastException here.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // Only an empty list triggers a load. When the view is rebuilt while rows are still held,
        // no request is made and the new adapter shows the existing rows. Pull-to-refresh stays
        // disabled until the first answer, because showResponse and showError turn it back on.
        if (items.size() < 1) {
            mSwipeRefreshLayout.setEnabled(false);
            getSpeechList(1, true);
        }
        // The first request is sent before initRV creates the adapter. This works because enqueue
        // returns at once and its callback, which touches the adapter, runs later.
        initRV();


    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls this load-more listener when the list nears its end. It starts a
        // request only while pages remain.
        adapter = new ClipListAdapter(getContext(), rv, items, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 2 of 5 arrives, page 3 is requested. showResponse then
                // sets currentPage to the server's value.
                if (currentPage < lastPage) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Shows the adapter's footer spinner. showResponse and showError both stop it
                    // again.
                    adapter.startLoading();
                    getSpeechList(currentPage + 1, false);
                }

            }
        });


        rv.setAdapter(adapter);
    }

    /**
     * isFirst picks the centred progress bar. Pull-to-refresh and load-more pass false because
     * they show their own spinners.
     */
    private void getSpeechList(int page, boolean isFirst) {
        if (isFirst)
            loading.setVisibility(View.VISIBLE);
        // The call is kept so onDestroyView can cancel it. Each request replaces the field, so only the
        // latest one is cancelled.
        final Call<ResponseBody> request = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), MediaApis.class).getSpeech(page);
        call = request;
        // Results come back through one of three callbacks: parsed data, a parsed error body, or a
        // Throwable.
        call.enqueue(new RestResponseWithErrorHandling<ArticlesResponse, ExampleErrorResponse>(ArticlesResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ArticlesResponse response) {
                // Callbacks can arrive after the fragment is detached, when the bound views may be
                // gone. All three callbacks return early in that case, and also when a newer
                // request has replaced this one.
                if (!isAdded() || request != call) {
                    return;
                }

                showResponse(response);
            }

            @Override
            public void onFailure(ExampleErrorResponse errorResponse) {
                if (!isAdded() || request != call) {
                    return;
                }
                showError(errorResponse.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                if (!isAdded() || request != call) {
                    return;
                }
                showError(e.getMessage());
            }
        });


    }

    /**
     * Returns every indicator to idle, shows the no-connection text and turns it into a retry
     * button. The listener is set again on each error and replaces the previous one, so one tap
     * starts one reload. Pull-to-refresh is also re-enabled, which gives a second way to retry.
     */
    private void showError(String message) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        noConnectionText.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        adapter.stopLoading();
        noConnectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing before the request keeps page 1 from being appended after the stale
                // rows.
                items.clear();
                adapter.notifyDataSetChanged();
                getSpeechList(1, true);
                noConnectionText.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Example: page 1 of 3 with 10 rows leaves currentPage 1, lastPage 3 and 10 items, so the next
     * onLoadMore asks for page 2 and appends its rows. Rows are always appended, so callers that
     * want a fresh list clear items first. getData() must be non-null here, or this throws.
     */
    private void showResponse(ArticlesResponse response) {
        currentPage = response.getData().getCurrentPage();
        lastPage = response.getData().getLastPage();
        adapter.stopLoading();
        items.addAll(response.getData().getMediaList());
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
    }

    private void setupSwipeContainer() {
        //Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                noConnectionText.setVisibility(View.GONE);
                // Clearing first keeps the reloaded page 1 from being appended to the old rows. No
                // centred spinner is shown, since the swipe layout shows its own.
                items.clear();
                adapter.notifyDataSetChanged();
                getSpeechList(1, false);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A response still in flight when the view goes is dropped; the isAdded checks cover
        // any that still arrive.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void downloadFile(int position) {
        items.get(position).setDownloaded(-1);
        adapter.notifyDataSetChanged();

    }

    private void download(String url, String id, String name) {

        if (!Tools.fileExists(Tools.getPDFPath(getContext(), id)) || (!Tools.isDownloadComplete(getContext(), Prefs.getLong("PREF_DOWNLOAD_ID_" + id, -1)) && Tools.fileExists(Tools.getPDFPath(getContext(), id)))) {
            long downloadId = Tools.downloadPDF(getContext(), url, id, name);
            HashMap<String, String> downloadList = applicationLoader.getDownloadList();
            if (downloadList == null)
                downloadList = new HashMap<>();
            downloadList.put(id, String.valueOf(downloadId));
            applicationLoader.setDownloadList(downloadList);
            Prefs.putLong("PREF_DOWNLOAD_ID_" + id, downloadId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            if (query != null) {
                //filter for all possible download statuses, except for those that have
                //been removed (since "removed" really means "hidden by the downloads provider")
                query.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED |
                        DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING |
                        DownloadManager.STATUS_SUCCESSFUL);
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                query.setFilterById(id);
                Cursor c = downloadManager.query(query);

                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {

                        case DownloadManager.STATUS_SUCCESSFUL:
                            HashMap<String, String> downloadList = applicationLoader.getDownloadList();
                            if (downloadList != null) {
                                ArrayList<String> itemIds = new ArrayList<>(downloadList.keySet());
                                for (int i = 0; i < itemIds.size(); i++) {
                                    Log.e("Tag", "onReceive: " + downloadList.get(itemIds.get(i)) + " " + id);
                                    if (downloadList.get(itemIds.get(i)).equals(String.valueOf(id))) {
                                        for (int j = 0; j < items.size(); j++) {
                                            if (itemIds.get(i).equals(items.get(j).getId()))
                                                items.get(j).setDownloaded(0);
                                        }
                                        downloadList.remove(itemIds.get(i));
                                    }
                                }
                                applicationLoader.setDownloadList(downloadList);
                            }
                            break;
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                        case DownloadManager.STATUS_FAILED:
                            break;
                    }
                }
                c.close();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        }

    };

    private void checkIfDownloadsFinished() {
        HashMap<String, String> downloadList = applicationLoader.getDownloadList();
        for (int i = 0; i < items.size(); i++) {
            if (Tools.isDownloadComplete(getContext(), Prefs.getLong("PREF_DOWNLOAD_ID_" + items.get(i).getId(), -1)) && Tools.fileExists(Tools.getPDFPath(getContext(), items.get(i).getId()))) {
                items.get(i).setDownloaded(1);
                if (downloadList != null && downloadList.containsKey(items.get(i).getId())) {
                    downloadList.remove(items.get(i).getId());
                }
            } else {
                if (items.get(i).getDownloaded() != -1) {
                    items.get(i).setDownloaded(0);
                }
            }
        }
        applicationLoader.setDownloadList(downloadList);
    }

}
