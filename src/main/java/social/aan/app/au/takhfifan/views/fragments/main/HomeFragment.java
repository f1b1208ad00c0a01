/*
 * Fetches the home feed from the server and shows its sliders, categories, tours, places, events,
 * hotels and foods, and cities through one FeedAdapter. A single HomeItem, created empty in init,
 * is shared with the adapter and filled in place. A successful response sets its data flag, which
 * stops onResume from fetching again. getHomeCall also marks a request in flight: it is set when a
 * request starts, cleared by that request's own callback or by onStop, and onResume fetches only
 * while it is null. isRefreshing chooses between the swipe spinner and the full-screen progress
 * bar, and decides whether an error shows a toast or the not-found page.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.FeedAdapter;
import social.aan.app.au.takhfifan.models.HomeItem;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.HomeApi;
import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class HomeFragment extends BaseFragment {

    /**
     * Kept across view recreation; onCreateView inflates once and returns the same view
     * afterwards.
     */
    private View rootView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundPage;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.relative_back)
    RelativeLayout relative_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.home_search_btn)
    FrameLayout searchBtn;


    private boolean isRefreshing = false;
    private Call<HomeResponse> getHomeCall;
    private FeedAdapter adapter;
    private HomeItem homeItems;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_takhfifan, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(),toolbar);

        // homeItems lives as long as the fragment, so the lists and adapter are built only the
        // first time; this runs before onResume, which reads homeItems.
        if (homeItems == null)
            init();

        setListener();
        setupSwipeContainer();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, unless one is already in flight, until a response
        // succeeds and sets the data flag. After that, only a pull-to-refresh reloads.
        if (!homeItems.isData() && getHomeCall == null) {
            Log.e("onResume getHomeItems","called");
            getHomeItems();
        }
    }

    private void init() {
        homeItems = new HomeItem();
        homeItems.setSliders(new ArrayList<>());
        homeItems.setCategories(new ArrayList<>());
        homeItems.setTours(new ArrayList<>());
        homeItems.setPlaces(new ArrayList<>());
        homeItems.setMiddleSliders(new ArrayList<>());
        homeItems.setHotelsFoods(new ArrayList<>());
        homeItems.setCities(new ArrayList<>());
        homeItems.setEvents(new ArrayList<>());
        initRV();
    }

    private void setListener() {
        relative_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back click does nothing while mListener is null.
                if (mListener != null)
                    mListener.onToolbarBackPressed();
            }
        });
    }


    @OnClick(R.id.home_search_btn)
    public void onSearchClicked() {
        mListener.onSearchClicked();
    }


    private void initRV() {

        adapter = new FeedAdapter(getFragmentManager(), homeItems, getContext(), mListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void getHomeItems() {

        if (!DataUtils.isOnline(getContext())) {
            Log.e("isOnline getHomeItems","called");
            showNotConnectedMessage();
            // Offline during a refresh only stops the spinner and keeps the current feed; offline
            // on a first load shows the not-found page, since there is nothing else to show.
            if (isRefreshing)
                mSwipeRefreshLayout.setRefreshing(false);
            else
                showNotFoundPage();

        } else {
            Log.e("req getHomeItems","called");
            showLoading();
            hideNotFoundPage();
            HomeApi homeApi = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(HomeApi.class);
            // Stored before enqueue so onResume sees a request in flight and does not start
            // another.
            getHomeCall = homeApi.getHome();

            getHomeCall.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    // Only the call currently stored is cleared, so a late callback from an older,
                    // cancelled call cannot wipe the reference to a newer one.
                    if (call == getHomeCall) getHomeCall = null;
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        onRequestResponse(response.body());
                    } else
                        onRequestError();
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    if (call == getHomeCall) getHomeCall = null;
                    if (!isAdded()) return;
                    t.printStackTrace();
                    onRequestError();
                }
            });
        }
    }

    private void showServerErrorMessage() {
        mListener.showCustomToast(getString(R.string.server_error_msg));
    }

    private void clearLists() {
        homeItems.getCities().clear();
        homeItems.getHotelsFoods().clear();
        homeItems.getPlaces().clear();
        homeItems.getMiddleSliders().clear();
        homeItems.getTours().clear();
        homeItems.getCategories().clear();
        homeItems.getSliders().clear();
        homeItems.getEvents().clear();
        // Resets the selected slider positions to -1 along with the lists, so reloaded sliders do
        // not keep an old selection.
        homeItems.setSelectedSlider(-1);
        homeItems.setSelectedMidlleSlider(-1);
    }

    private void showNotConnectedMessage() {
        mListener.showCustomToast(getString(R.string.connection_error));
    }


    private void onRequestResponse(HomeResponse response) {
        // On a refresh the lists are emptied first, so the response replaces the feed instead of
        // being appended to it; this must come before hideLoading, which clears isRefreshing.
        if (isRefreshing) {
            clearLists();
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
        hideLoading();
        HomeItem item = response.getData();

        // Both slider lists are reversed before being copied, so a server order of A, B, C is
        // shown as C, B, A.
        Collections.reverse(item.getSliders());
        homeItems.getSliders().addAll(item.getSliders());
        homeItems.getCategories().addAll(item.getCategories());
        homeItems.getTours().addAll(item.getTours());
        homeItems.getPlaces().addAll(item.getPlaces());
        homeItems.getEvents().addAll(item.getEvents());
        Collections.reverse(item.getMiddleSliders());
        homeItems.getMiddleSliders().addAll(item.getMiddleSliders());
        homeItems.getHotelsFoods().addAll(item.getHotelsFoods());
        homeItems.getCities().addAll(item.getCities());

        // Marks the feed as loaded, so onResume no longer fetches on its own.
        homeItems.setData(true);

        adapter.notifyDataChange();

    }

    private void onRequestError() {
        // isRefreshing is read before hideLoading resets it: a failed refresh keeps the old feed
        // and shows a toast, while a failed first load shows the not-found page.
        if (isRefreshing) {
            hideLoading();
            showServerErrorMessage();
        } else {
            hideLoading();
            showNotFoundPage();
        }
    }

    private void showLoading() {
        // A refresh already shows the swipe spinner, so only a first load hides the feed behind
        // the progress bar.
        if(!isRefreshing){
            progressBar.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if(isRefreshing){
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    public void scrollToPosition(){
        recyclerView.scrollToPosition(0);
    }

    private void setupSwipeContainer() {
        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                Log.e("setupSwipe getHomeItems","called");
                getHomeItems();
            }
        });
    }

    private void hideNotFoundPage() {
        notFoundPage.setVisibility(View.GONE);
    }

    private void showNotFoundPage() {
        notFoundPage.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels and forgets the request so the next onResume can start a new one if the feed has
        // not loaded yet.
        if (getHomeCall != null)
            getHomeCall.cancel();
        getHomeCall = null;
        mSwipeRefreshLayout.setRefreshing(false);

    }
}
