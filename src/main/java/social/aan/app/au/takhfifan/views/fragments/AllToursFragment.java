/*
 * Shows a list of tours in a RecyclerView, loaded from the tours API in one of four modes: all
 * tours, keyword search, filtered search, or a single unpaged list fetched by keyword. The first
 * page is requested from onViewCreated when the list is empty. Later pages follow the server's
 * next-page URL when the adapter asks for more, and a swipe refresh clears nextUrl and reloads
 * from the first page. The shared isRefreshing and nextUrl values decide how each response or
 * error is shown: replace, append, toast, or not-found view. onStop cancels pending calls, and
 * onStart restarts a first load that was cancelled before any item arrived.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.ToursAllListAdapter;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.TourDetailsApi;
import social.aan.app.au.takhfifan.net.response.GetAllToursResponse;
import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.au.takhfifan.net.response.GetToursListResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.messenger.ApplicationLoader;

public class AllToursFragment extends BaseFragment {

    public static int MODE_ALL= 1;
    /**
     * Left unassigned, so it holds 0. A mode of 0 selects the search request in getAllTours.
     */
    public static int MODE_SEARCH;
    public static int MODE_LIST= 2;
    public static int MODE_FILTER= 3;
    /**
     * Chooses which request getAllTours makes for a first page, while MODE_LIST sends every load
     * to getToursList instead. It is restored from the arguments in onCreate and set to
     * MODE_FILTER by searchWithFilter.
     */
    private int mode;

    TourDetailsApi api;

    /**
     * Next-page URL from the last paged response. It is null until a response sets it and after a
     * refresh or a new filter. The response and error handlers read a non-null value as "this was
     * a page load", and onLoadMore asks for nothing while it is null or empty.
     */
    private String nextUrl;
    /**
     * Held so that onStop can cancel the pending request and onStart can check whether it was
     * cancelled.
     */
    private Call<GetAllToursResponse> getAllToursCall;
    private Call<GetToursListResponse> getToursListCall;
    /**
     * Set by a swipe refresh and cleared by hideLoading or the offline branch. While it is set, a
     * response replaces the items instead of adding to them, and the full-screen progress bar
     * stays hidden.
     */
    private boolean isRefreshing;
    @BindView(R.id.placeRv)
    RecyclerView placeRv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.relative_back)
    RelativeLayout backBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    /**
     * Backing list shared with the adapter. It is created once together with rootView, so it
     * outlives a recreated view for as long as this fragment instance lives.
     */
    List<TourData> items;
    ToursAllListAdapter adapter;
    View rootView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.filterBtn)
    TextView filterBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    private String keyWord;
    private String search;

    /**
     * Last filter passed to searchWithFilter. Once it is set, the filter button reopens the filter
     * with these values instead of the server's tour prices.
     */
    Country countryTemp;
    int minPrice,maxPrice;
    String []country;

    public AllToursFragment() {

    }

    /**
     * Arguments are kept in fields and in a Bundle, from which onCreate restores them when the
     * system recreates the fragment. A non-null search turns on the filter button and the keyword
     * title in onViewCreated.
     */
    public static AllToursFragment newInstance(int mode, String keyword, String search) {
        AllToursFragment allToursFragment = new AllToursFragment();
        allToursFragment.mode = mode;
        allToursFragment.keyWord = keyword;
        allToursFragment.search = search;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("keyword", keyword);
        args.putString("search", search);
        allToursFragment.setArguments(args);

        return allToursFragment;
    }

    /**
     * Leaves search null, so the fragment shows the plain tours title and hides the filter button.
     */
    public static AllToursFragment newInstance(int mode, String keyword) {
        AllToursFragment allToursFragment = new AllToursFragment();
        allToursFragment.mode = mode;
        allToursFragment.keyWord = keyword;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("keyword", keyword);
        allToursFragment.setArguments(args);

        return allToursFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt("mode", mode);
            keyWord = args.getString("keyword", keyWord);
            search = args.getString("search", search);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused when the view is recreated, so items is created only once, and
        // onViewCreated skips the first load when items already holds data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_places, container, false);
            items = new ArrayList<>();

        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataUtils.fixToolbarPadding(getContext(), toolbar);
        headerTitle.setText(R.string.tours);

        if (search != null) {
            filterBtn.setVisibility(View.VISIBLE);
            headerTitle.setText(keyWord);
            headerTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivSearch.setVisibility(View.VISIBLE);
        }else {
            filterBtn.setVisibility(View.GONE);
        }
        api = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(TourDetailsApi.class);

        initRv();

        // Loading only when the list is empty keeps a returning view from fetching again.
        // MODE_LIST uses the unpaged endpoint and every other mode uses the paged one.
        if (items.size() < 1) {

            if (mode != MODE_LIST)
                getAllTours(true);
            else
                getToursList();
        }
        setListener();
        setupSwipeContainer();

    }

    private void setListener() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onToolbarBackPressed();
                }
            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application's general data supplies the tour prices handed to the listener
                // when no filter has been chosen yet.
                GetGeneralResponse.Data generalData = ((ApplicationLoader) getActivity().getApplicationContext()).getGeneralData();

                if (countryTemp != null){
                    mListener.onFilterTourReClicked(countryTemp,minPrice,maxPrice);
                }else {
                    mListener.onFilterTourClicked(generalData.getToursPrices());
                }
            }
        });
    }

    private void initRv() {
        placeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        placeRv.setHasFixedSize(true);
        adapter = new ToursAllListAdapter(items,mListener, placeRv, getContext(), new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page is requested only when the server gave a next URL and no refresh is
                // running, so a refresh can't add items to a list it is about to clear.
                if (nextUrl != null && !nextUrl.isEmpty() && !isRefreshing) {
                    getAllTours(false);
                }
            }
        });
        placeRv.setAdapter(adapter);
    }

    private void getAllTours(boolean firstPage) {

        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            // When offline, an initial load shows the not-found view. A refresh or page load only
            // stops the swipe spinner and ends the refresh.
            if (firstPage && !isRefreshing) {
                showNotFoundPage();
            } else {
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            return;
        }
        // Only a first page hides the list behind the progress bar. A page load shows the
        // adapter's loading row instead.
        if (firstPage) {
            showLoading();
        }
        hideNotFoundPage();

        if (!firstPage) {
            //page will added
            adapter.startLoading();
            // Later pages use the full next-page URL taken from the previous response.
            getAllToursCall = api.getAllTours(nextUrl);
        } else {
            // For example, mode 0 (MODE_SEARCH) sends keyWord to the search endpoint, and mode 3
            // sends keyWord, both prices as strings and the country array.
            if (mode == MODE_ALL)
                getAllToursCall = api.getAllTours();
            else if(mode == MODE_SEARCH){
                getAllToursCall = api.getAllSearchedTours(keyWord);
            }else if(mode == MODE_FILTER){
                getAllToursCall = api.getAllFilteredTours(keyWord,String.valueOf(minPrice),String.valueOf(maxPrice),country);
            }
        }

        getAllToursCall.enqueue(new Callback<GetAllToursResponse>() {
            @Override
            public void onResponse(Call<GetAllToursResponse> call, Response<GetAllToursResponse> response) {
                // The callback can arrive after the fragment has been removed, when its views and
                // context must not be touched.
                if (!isAdded()) {
                    return;
                }
                // A successful status with no body goes to the error path.
                if (response.isSuccessful() && response.body() != null) {
                    onGetAllToursResponse(response.body());

                } else {
                    onGetAllToursError();
                }
            }

            @Override
            public void onFailure(Call<GetAllToursResponse> call, Throwable t) {
                // A first load cancelled in onStop is started again in onStart.
                if (!isAdded() || (call.isCanceled() && items.isEmpty())) {
                    return;
                }
                onGetAllToursError();
            }
        });
    }

    /**
     * Loads the unpaged list for MODE_LIST, with offline handling like a first page of
     * getAllTours, so there is no nextUrl or page loading here.
     */
    private void getToursList(){
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (!isRefreshing) {
                showNotFoundPage();
            } else {
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            return;
        }
        showLoading();
        hideNotFoundPage();
        getToursListCall = api.getToursList(keyWord);
        getToursListCall.enqueue(new Callback<GetToursListResponse>() {
            @Override
            public void onResponse(Call<GetToursListResponse> call, Response<GetToursListResponse> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()){
                    onGetToursListResponse(response.body());
                } else onGetToursListError();
            }

            @Override
            public void onFailure(Call<GetToursListResponse> call, Throwable t) {
                if (!isAdded() || (call.isCanceled() && items.isEmpty())) {
                    return;
                }
                onGetToursListError();

            }
        });
    }


    private void onGetToursListError() {
        if (isRefreshing) {
            // error in refreshing the list
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
        hideLoading();
    }

    /**
     * The refresh check has to come before hideLoading, because hideLoading resets isRefreshing.
     * Without a refresh, the data is added to the current items.
     */
    private void onGetToursListResponse(GetToursListResponse response) {
        if (isRefreshing) {
            items.clear();
        }
        hideLoading();
        items.addAll(response.getData());
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onGetAllToursResponse(GetAllToursResponse response) {
        // A non-null nextUrl means this response answers a page load, so the adapter's loading row
        // is removed before the new items are added.
        if (nextUrl != null) {
            adapter.stopLoading();
        }
        // This must be checked before hideLoading, which resets isRefreshing.
        if (isRefreshing) {
            items.clear();
        }
        hideLoading();
        // The new URL replaces the old one. Once the server sends none, onLoadMore stops asking
        // for pages.
        nextUrl = response.getData().getNextPageUrl();
        items.addAll(response.getData().getTourDataList());
        adapter.notifyDataSetChanged();


    }

    /**
     * The branches read the state before hideLoading resets it. A failed refresh keeps the old
     * list and shows a toast, and a failed first load shows the not-found view.
     */
    private void onGetAllToursError() {
        if (isRefreshing) {
            // error in refreshing the list
            showToastMessage(getString(R.string.server_error_msg));

        } else if (nextUrl != null) {
            // a page load failed, so the loaded items stay shown
            adapter.stopLoading();
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
        hideLoading();
    }
    private void showToastMessage(String text) {
        mListener.showCustomToast(text);
    }

    /**
     * During a refresh the swipe spinner already shows progress, so the list stays visible.
     */
    private void showLoading() {
        if (!isRefreshing) {
            progressBar.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ends whichever indicator is showing. A refresh clears its flag and spinner; otherwise the
     * progress bar gives way to the list.
     */
    private void hideLoading() {
        if (isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides this view. The list becomes visible again through hideLoading.
     */
    private void hideNotFoundPage() {
        notFoundView.setVisibility(View.GONE);
    }

    /**
     * Hides the list container as well, so the list and the not-found view never show together.
     */
    private void showNotFoundPage() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        notFoundView.setVisibility(View.VISIBLE);
    }

    private void setupSwipeContainer() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing nextUrl makes the reload a first page, so its response is not taken for
                // a page load.
                isRefreshing = true;
                nextUrl = null;
                if (mode == MODE_LIST){
                    getToursList();
                }else {
                    getAllTours(true);
                }


            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A first load cancelled in onStop is started again on return.
        if (items == null || !items.isEmpty()) {
            return;
        }
        if (mode != MODE_LIST && getAllToursCall != null && getAllToursCall.isCanceled()) {
            getAllTours(true);
        } else if (mode == MODE_LIST && getToursListCall != null && getToursListCall.isCanceled()) {
            getToursList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled first load is started again in onStart. onViewCreated reloads only when the
        // list is empty.
        if (getAllToursCall != null) {
            getAllToursCall.cancel();
        }
        if (getToursListCall != null) {
            getToursListCall.cancel();
        }
        // The swipe spinner is stopped here directly, because the cancelled refresh may not reach
        // hideLoading.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Switches to MODE_FILTER and reloads the first page with the current keyword. A null
     * countryTemp filters by no country.
     */
    public void searchWithFilter(Country countryTemp, int minPrice, int maxPrice) {
        this.countryTemp = countryTemp;

        this.country = this.countryTemp == null ? null : new String[]{countryTemp.getId()};
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        mode = MODE_FILTER;
        nextUrl = null;
        // Must be called after onCreateView, which creates items and adapter. Old results are
        // cleared so the filtered first page fills an empty list.
        if (items.size()>0) {
            items.clear();
            adapter.notifyDataSetChanged();
        }

        getAllTours(true);
    }
}
