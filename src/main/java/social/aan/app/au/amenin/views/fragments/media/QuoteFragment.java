/*
 * Shows a paged list of items from MediaApis.getAhadis through a SpeechListAdapter and lets each
 * item's file be downloaded through the system DownloadManager. Paging, refresh and errors follow
 * getAhadisList, showResponse and showError, and stale replies are dropped by comparing the
 * request with call. Download state is kept in three places: each item's downloaded value, the
 * id-to-download-id map held by ApplicationLoader, and a Prefs long keyed by each item id. After
 * each page load, showResponse and checkIfDownloadsFinished bring these three into agreement. The
 * download-complete receiver, registered only between onResume and onPause, does the same after
 * each finished download.
 */
package social.aan.app.au.amenin.views.fragments.media;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
 * The adapter receives this fragment as its DownloadListener and calls downloadFile with a row
 * position.
 */
public class QuoteFragment extends BaseFragment implements SpeechListAdapter.DownloadListener {

    private List<ClipModel> items = new ArrayList<>();
    private SpeechListAdapter adapter;
    private int currentPage;
    private int lastPage;
    Call<ResponseBody> call;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_connection_text)
    AppCompatTextView noConnectionText;
    @BindView(R.id.progress_bar)
    ProgressBar loading;
    /**
     * Set in init; showResponse, download, the receiver and checkIfDownloadsFinished all read the
     * shared download map through it.
     */
    private ApplicationLoader applicationLoader;


    public static QuoteFragment newInstance() {
        return new QuoteFragment();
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
        // Casting the application context requires the app's Application class to be
        // ApplicationLoader; any other class makes this throw ClassCastException.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        if (items.size() < 1) {
            mSwipeRefreshLayout.setEnabled(false);
            getAhadisList(1,true);
        }
        initRV();
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        adapter = new SpeechListAdapter(getContext(), rv, items, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter is advanced here, before the request is made. showResponse then
                // overwrites it with the server's value, and showError steps it back.
                if (currentPage < lastPage) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.startLoading();
                    getAhadisList(++currentPage,false);
                }
            }
        },this);
        rv.setAdapter(adapter);
    }


    private void getAhadisList(int page,boolean showToolbarLoading) {
        if(showToolbarLoading) {
            loading.setVisibility(View.VISIBLE);
        }
        final Call<ResponseBody> request = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), MediaApis.class).getAhadis(page);
        call = request;
        call.enqueue(new RestResponseWithErrorHandling<ArticlesResponse, ExampleErrorResponse>(ArticlesResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ArticlesResponse response) {
                Log.e("nbnbnbn", "Ffff : " + response);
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
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        noConnectionText.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        // The decrement undoes the increment from onLoadMore. For example, if currentPage goes
        // from 2 to 3 and page 3 fails, it returns to 2. With no items, the failed request was
        // page 1 and there is nothing to undo.
        if (!items.isEmpty()) {
            currentPage--;
        }
        adapter.stopLoading();
        noConnectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is not cleared here. An empty list asks for page 1; otherwise the
                // counter is advanced again to the page that failed (2 becomes 3 again), and that
                // page is appended when it arrives.
                getAhadisList(items.isEmpty() ? 1 : ++currentPage, true);
                noConnectionText.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showResponse(ArticlesResponse response) {
        currentPage = response.getData().getCurrentPage();
        lastPage = response.getData().getLastPage();
        adapter.stopLoading();

        items.addAll(response.getData().getMediaList());
        // Maps an item id to its download id, stored as a string. It stays null until download
        // first creates it.
        HashMap<String,String> downloadList = applicationLoader.getDownloadList();

        if(downloadList != null){
            DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            if(query!=null) {
                // The five status flags are ORed together, so the query returns downloads in any
                // of these states.
                query.setFilterByStatus(DownloadManager.STATUS_FAILED|DownloadManager.STATUS_PAUSED|DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING|DownloadManager.STATUS_SUCCESSFUL);
            }else{
                return;
            }
            Cursor c = downloadManager.query(query);
            ArrayList<String> downloads = new ArrayList<>();
            // The first row is read after moveToFirst and each later row after moveToNext, so
            // every row's id is collected. The ids are stored as strings to match the map's
            // values.
            if(c.moveToFirst()){
                Log.e("Tag", "showResponse: true" );
                downloads.add(String.valueOf(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))));
            }
            while (c.moveToNext()){
                downloads.add(String.valueOf(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))));

            }
            c.close();
            ArrayList<String> downloadListKeys = new ArrayList<>(downloadList.keySet());
            ArrayList<String> downloadsToRemove = new ArrayList<>();
            // removing entries whose download the download manager no longer knows
            for(int i = 0 ; i < downloadListKeys.size() ; i++){
                // An entry counts as finished when its download id matches none of the manager's
                // rows. For example, with map {a→"12"}, rows 12 and 15 keep a, but a row of 15
                // alone removes it.
                boolean downloadCompleted = true;
                for(int j = 0 ; j < downloads.size() ; j++){
                    if(downloadList.get(downloadListKeys.get(i)).equals(downloads.get(j))){
                        downloadCompleted = false;
                    }
                }
                if(downloadCompleted){
                    downloadsToRemove.add(downloadListKeys.get(i));
                }
            }
            for (int i = 0 ; i < downloadsToRemove.size() ; i++){
                downloadList.remove(downloadsToRemove.get(i));
            }
            // setting downloading status to items
            ArrayList<String> downloadListIds = new ArrayList<>(downloadList.keySet());
            // Items whose id is still in the map get -1, the same value downloadFile sets when it
            // starts a download.
            for(int i = 0 ; i < downloadListIds.size() ; i++){
                for(int j = 0; j < items.size() ; j++){
                    if(downloadListIds.get(i).equals(items.get(j).getId())){
                        items.get(j).setDownloaded(-1);
                    }
                }
            }
        }
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // This runs after the -1 marks are set. It can turn a mark into 1 when the stored download
        // has completed and the file exists, and it clears any stale value to 0.
        checkIfDownloadsFinished();
        adapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
    }

    private void setupSwipeContainer() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                items.clear();
                adapter.notifyDataSetChanged();
                getAhadisList(1,false);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null)
            call.cancel();
    }


    @Override
    public void downloadFile(int position) {
        // The position indexes items, the same list the adapter shows.
        ClipModel pdf = items.get(position);
        // The item is marked before the download call so the row shows its new state at once.
        pdf.setDownloaded(-1);
        adapter.notifyDataSetChanged();
        download(pdf.getFile(),pdf.getId(), pdf.getTitle());

    }

    private void download(String fileUrl, String fileUuid, String title) {
        // && binds tighter than ||. A download starts when no file exists at the item's path, or
        // when the file exists but the id stored in Prefs (-1 if never stored) is not reported
        // complete.
        if (!Tools.fileExists(Tools.getPDFPath(getContext(), fileUuid))
                || !Tools.isDownloadComplete(getContext(), Prefs.getLong("PREF_DOWNLOAD_ID_" + fileUuid, -1))
                && Tools.fileExists(Tools.getPDFPath(getContext(), fileUuid))) {
            long downloadID = Tools.downloadPDF(getContext(), fileUrl, fileUuid, title);

            // mapping file uuid to its download id
            HashMap<String,String> downloadList = applicationLoader.getDownloadList();
            if(downloadList == null){
                downloadList = new HashMap<>();
            }
            downloadList.put(fileUuid, String.valueOf(downloadID));
            applicationLoader.setDownloadList(downloadList);
            // The Prefs entry outlives the map entry; checkIfDownloadsFinished reads it to decide
            // completion even after the map entry is removed.
            Prefs.putLong("PREF_DOWNLOAD_ID_" + fileUuid, downloadID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_DOWNLOAD_COMPLETE broadcasts are received only while the fragment is resumed.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getActivity().registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and only printed.
        try {
            getActivity().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            if(query!=null) {
                // Filters by the id carried in the broadcast, which is 0 when the extra is
                // missing.
                query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
                query.setFilterByStatus(DownloadManager.STATUS_FAILED|DownloadManager.STATUS_PAUSED|DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING|DownloadManager.STATUS_SUCCESSFUL);
            }else{
                return;
            }
            Cursor cursor = downloadManager.query(query);
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                // Only a successful download changes the map. Its matching item is set to 0 and
                // its entry removed, and checkIfDownloadsFinished then raises the item to 1 if the
                // file exists.
                if(status == DownloadManager.STATUS_SUCCESSFUL){
                    final HashMap<String, String> downloadList = applicationLoader.getDownloadList();
                    if (downloadList!=null){

                        ArrayList<String> keys = new ArrayList<>(downloadList.keySet());
                        for (int i = 0 ; i < keys.size() ; i++){
                            Log.e("Tag", "onReceive: "+ downloadList.get(keys.get(i)) +" "+downloadId);
                            // Map values are strings, so the broadcast's long id is compared in
                            // string form.
                            if(downloadList.get(keys.get(i)).equals(String.valueOf(downloadId))){
                                for (int j = 0 ; j < items.size() ; j++){
                                    if(keys.get(i).equals(items.get(j).getId())){
                                        items.get(j).setDownloaded(0);
                                    }
                                }
                                downloadList.remove(keys.get(i));
                            }
                        }
                        applicationLoader.setDownloadList(downloadList);
                    }
                }
            }
            cursor.close();
            // Runs for every broadcast, whatever the status, so each item's value is recomputed
            // and the rows are refreshed.
            checkIfDownloadsFinished();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * For each item, the value becomes 1 when the download id in Prefs is complete and the file
     * exists, and the item's map entry is dropped. Otherwise the value becomes 0, except that -1
     * is kept so downloads still in progress stay marked. The map, which may be null, is then
     * written back.
     */
    private void checkIfDownloadsFinished(){
        HashMap<String, String> downloadList = applicationLoader.getDownloadList();
        for (int i = 0 ; i < items.size() ; i++){
            if(Tools.isDownloadComplete(getContext(), Prefs.getLong("PREF_DOWNLOAD_ID_" + items.get(i).getId(), -1)) && Tools.fileExists(Tools.getPDFPath(getContext(),items.get(i).getId()))){
                items.get(i).setDownloaded(1);
                if(downloadList!=null && downloadList.containsKey(items.get(i).getId())){
                    downloadList.remove(items.get(i).getId());
                }
            }else if(items.get(i).getDownloaded() != -1){
                items.get(i).setDownloaded(0);
            }

        }
        applicationLoader.setDownloadList(downloadList);

    }
}
