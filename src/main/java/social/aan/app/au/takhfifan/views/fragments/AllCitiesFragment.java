/*
 * Shows a paged, pull-to-refresh list of cities fetched from CitiesDetailsApi in four ways: all
 * cities, a keyword search, a keyword list in MODE_LIST, or a keyword search narrowed to one
 * country. onViewCreated picks the first request. The swipe listener repeats it with isRefreshing
 * set, and the adapter's load-more callback fetches nextUrl. Every request ends in
 * onGetAllCitiesResponse or onCitiesListResponse, which append to the items list shared with
 * CitiesBookmarkAdapter, or in an error handler. isRefreshing decides whether the list is cleared
 * first and whether the swipe spinner or the centre progress bar is used, and searchWithFilter
 * lets the host switch to a country filter later.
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

import social.aan.app.au.takhfifan.adapters.recyclerView.CitiesBookmarkAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.CitiesDetailsApi;
import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesListResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;

public class AllCitiesFragment extends BaseFragment {

    /**
     * Values for mode, set through the newInstance overloads; MODE_LIST loads through
     * getCitiesList and the other two through getAllCities.
     */
    public static final int MODE_SEARCH = 0;
    public static final int MODE_All = 1;
    public static final int MODE_LIST = 2;
    CitiesBookmarkAdapter adapter;
    /**
     * Backing list handed to the adapter; it is created once together with rootView and then kept,
     * so a returning view shows the cities already loaded.
     */
    List<City> items;
    @BindView(R.id.placeRv)
    RecyclerView placeRv;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.relative_back)
    RelativeLayout backBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.filterBtn)
    TextView filterBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept across view recreation so onCreateView hands back the same inflated layout and its
     * filled list.
     */
    View rootView;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    private int mode;
    /**
     * True from a swipe until hideLoading; it tells responses to clear items first and tells the
     * loading and error helpers to use the swipe spinner and toasts instead of the progress bar
     * and the not-found page.
     */
    private boolean isRefreshing = false;
    private String keyWord;
    private String search;
    /**
     * Next-page address from the last paged response; null or empty means no more pages, and the
     * load-more listener, onGetAllCitiesResponse and onGetAllCitiesError all test it.
     */
    private String nextUrl;
    /**
     * Latest all-cities or filter request, kept so a refresh and onStop can cancel it.
     */
    private Call<GetAllCitiesResponse> citiesResponseCall;
    private Call<GetCitiesListResponse> getCitiesListCall;
    /**
     * Country filter; when non-null, the first load and every refresh go through filterCities
     * instead of mode.
     */
    private String country;
    private List<Category> categories;
    CitiesDetailsApi api;
    List<String> selectedCountry=new ArrayList<>();
    /**
     * Handed back to the host when the filter button is pressed again after a country was chosen.
     */
    private Country countryTemp;

    /**
     * A non-null search makes onViewCreated show the filter button and search icon and use keyWord
     * as the title.
     */
    public static AllCitiesFragment newInstance(int mode, String keyWord, String search) {
        AllCitiesFragment fragment = new AllCitiesFragment();
        fragment.mode = mode;
        fragment.keyWord = keyWord;
        fragment.search = search;
        return fragment;
    }

    public static AllCitiesFragment newInstance(int mode, String keyWord) {
        AllCitiesFragment fragment = new AllCitiesFragment();
        fragment.mode = mode;
        fragment.keyWord = keyWord;
        return fragment;
    }

    /**
     * Leaves mode at its default 0, which is MODE_SEARCH; with country set, onViewCreated loads
     * through filterCities.
     */
    public static AllCitiesFragment newInstance(String country, String search, String keyWord) {
        AllCitiesFragment fragment = new AllCitiesFragment();
        fragment.country = country;
        fragment.search = search;
        fragment.keyWord = keyWord;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and creates items only the first time; later calls return the same view so the
        // bound list survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_places, container, false);
            items = new ArrayList<>();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        headerTitle.setText(R.string.cities_title);
        // Search results show the keyword as a right-aligned title with the filter button and
        // search icon; otherwise the filter button is hidden.
        if (search != null) {
            filterBtn.setVisibility(View.VISIBLE);
            headerTitle.setText(keyWord);
            headerTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivSearch.setVisibility(View.VISIBLE);
        } else {
            filterBtn.setVisibility(View.GONE);
        }
        // Built on every onViewCreated, before any request helper runs, since all of them call
        // api.
        api = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(CitiesDetailsApi.class);

        // initRv must run before loading so the adapter exists when a response arrives.
        initRv();
        // Loads only when items is empty, so a reused view keeps its list; a country filter takes
        // precedence over mode.
        if (country != null && items.size() < 1) {
            filterCities(new String[]{country}, true);

        }
        if (items.size() < 1&&country==null) {
            if (mode != MODE_LIST) {
                getAllCities(null, true);
            } else {
                getCitiesList();
            }
        }
        setListener();
        setupSwipeContainer();


    }

    /**
     * The adapter wraps items itself, so adding to items and calling notifyDataSetChanged is
     * enough to update the screen.
     */
    private void initRv() {
        placeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        placeRv.setHasFixedSize(true);
        adapter = new CitiesBookmarkAdapter(items, mListener, getContext(), placeRv, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages only while not refreshing and while the last response gave a next-page
                // address; a refresh resets nextUrl to null, so paging waits until the new first
                // page returns.
                if (!isRefreshing && nextUrl != null && !nextUrl.isEmpty())
                    getAllCities(null, false);
            }
        });
        placeRv.setAdapter(adapter);
    }

    /**
     * Keyword search narrowed to the given countries; refreshStatus true shows a loader and, when
     * offline outside a refresh, the not-found page. The response goes through the same handlers
     * as getAllCities, so a nextUrl from this result enables paging, and later pages are fetched
     * by getAllCities.
     */
    private void filterCities(String[] country, boolean refreshStatus) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (refreshStatus && !isRefreshing) {
                showNotFoundPage();
            } else {
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        if (refreshStatus) {
            showLoading();
        }

        // An empty array asks for the keyword search alone; the callers in this class always pass
        // exactly one country.
        if (country.length <= 0) {
            citiesResponseCall = api.getSearchedCities(keyWord);

        } else {
            citiesResponseCall = api.getSearchedCities(keyWord, country);
            MyLog.e("nbnbnb", " ddd" + country.length);

        }

        citiesResponseCall.enqueue(new Callback<GetAllCitiesResponse>() {
            @Override
            public void onResponse(Call<GetAllCitiesResponse> call, Response<GetAllCitiesResponse> response) {
                // Skips callbacks that arrive while the fragment is being removed.
                if (isRemoving()) return;

                if (response.isSuccessful() && response.body() != null) {
                    onGetAllCitiesResponse(response.body());
                } else {
                    onGetAllCitiesError();
                }
            }

            @Override
            public void onFailure(Call<GetAllCitiesResponse> call, Throwable t) {
                // A call cancelled by a refresh or by onStop is not treated as an error.
                if (isRemoving() || call.isCanceled()) return;

                MyLog.e("nbnbnb", " vvvvv " + t.getMessage());
                onGetAllCitiesError();
            }
        });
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
                // With no country chosen yet the host opens a first filter; otherwise it reopens
                // the filter with the earlier selection in countryTemp.
                if (country == null) {
                    mListener.onFilterCityClicked(keyWord);
                } else {
                    mListener.onFilterCityReClicked(keyWord, countryTemp);
                }
            }
        });
    }

    /**
     * showProgress true loads the first page for mode, either all cities or the keyword search,
     * behind a loader; false fetches nextUrl with the adapter's footer loader.
     */
    private void getAllCities(String[] filter, final boolean showProgress) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            // Offline on a first load shows the not-found page; during a refresh or a page load it
            // only stops the spinner and clears isRefreshing.
            if (showProgress && !isRefreshing) {
                showNotFoundPage();
            } else {
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (showProgress) {
            showLoading();
            if (mode == MODE_All) {
                citiesResponseCall = api.getAllCities();
            } else if (mode == MODE_SEARCH) {
                citiesResponseCall = api.getSearchedCities(keyWord);
            }else {
                return;
            }
        } else {
            // Page loads use the adapter's footer, and onGetAllCitiesResponse stops it because
            // nextUrl is still set when the page arrives.
            adapter.startLoading();
            citiesResponseCall = api.getAllCities(nextUrl);
        }

        citiesResponseCall.enqueue(new Callback<GetAllCitiesResponse>() {
            @Override
            public void onResponse(Call<GetAllCitiesResponse> call, Response<GetAllCitiesResponse> response) {
                if (isRemoving()) return;

                if (response.isSuccessful() && response.body() != null) {
                    onGetAllCitiesResponse(response.body());
                } else {
                    onGetAllCitiesError();
                }
            }

            @Override
            public void onFailure(Call<GetAllCitiesResponse> call, Throwable t) {
                if (isRemoving()) return;
                // A cancelled page load still has its footer showing, so it is stopped here; a
                // cancelled first load is followed by the refresh that cancelled it.
                if (call.isCanceled()) {
                    if (!showProgress) adapter.stopLoading();
                    return;
                }

                onGetAllCitiesError();
            }
        });

    }

    /**
     * Hides the whole swipe container, list included; no method of this class makes the container
     * visible again.
     */
    private void showNotFoundPage() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        notFoundView.setVisibility(View.VISIBLE);
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    /**
     * Same request and handling as getCitiesList: the keyword list arrives in one response, with
     * no paging.
     */
    private void getCitiesListFilter() {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (!isRefreshing) {
                showNotFoundPage();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        showLoading();
        getCitiesListCall = api.getCitiesList(keyWord);
        getCitiesListCall.enqueue(new Callback<GetCitiesListResponse>() {
            @Override
            public void onResponse(Call<GetCitiesListResponse> call, Response<GetCitiesListResponse> response) {
                if (isRemoving()) return;

                if (response.isSuccessful()) {
                    onCitiesListResponse(response.body());
                } else {
                    onGetCitiesListError();
                }
            }

            @Override
            public void onFailure(Call<GetCitiesListResponse> call, Throwable t) {
                onGetCitiesListError();
            }
        });
    }

    /**
     * MODE_LIST load: the whole keyword list arrives in one response, and nextUrl is not used.
     */
    private void getCitiesList() {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (!isRefreshing) {
                showNotFoundPage();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        showLoading();
        getCitiesListCall = api.getCitiesList(keyWord);
        getCitiesListCall.enqueue(new Callback<GetCitiesListResponse>() {
            @Override
            public void onResponse(Call<GetCitiesListResponse> call, Response<GetCitiesListResponse> response) {
                if (isRemoving()) return;

                if (response.isSuccessful()) {
                    onCitiesListResponse(response.body());
                } else {
                    onGetCitiesListError();
                }
            }

            @Override
            public void onFailure(Call<GetCitiesListResponse> call, Throwable t) {
                onGetCitiesListError();
            }
        });
    }

    /**
     * On refresh the old rows are dropped before adding; hideLoading also clears isRefreshing, so
     * it has to run after that test.
     */
    private void onCitiesListResponse(GetCitiesListResponse body) {
        if (isRefreshing) {
            items.clear();
        }
        hideLoading();
        items.addAll(body.getData());
        adapter.notifyDataSetChanged();
    }

    private void onGetCitiesListError() {
        if (!isRefreshing) {
            showNotFoundPage();
        } else {
            showToastMessage(getString(R.string.server_error_msg));
        }
        hideLoading();
    }

    /**
     * Order matters: isRefreshing is read before hideLoading clears it, and nextUrl is read before
     * it is overwritten. A non-empty old nextUrl means a page load, so only the footer stops;
     * otherwise this was a first load or a refresh (which nulls nextUrl), and hideLoading runs.
     * Example: page 1 arrives with nextUrl null, so hideLoading runs and nextUrl becomes the
     * page-2 address; page 2 then only stops the footer and appends.
     */
    private void onGetAllCitiesResponse(GetAllCitiesResponse body) {
        if (isRefreshing) {
            items.clear();
        }
        if (nextUrl != null && !nextUrl.isEmpty()) {
            adapter.stopLoading();
        } else {
            hideLoading();
        }
        nextUrl = body.getData().getNextPageUrl();
        items.addAll(body.getData().getCityList());
        adapter.notifyDataSetChanged();
    }

    /**
     * A refresh failure keeps the current list and shows a toast, and so does a failed next page,
     * which also stops the footer. A failed first page replaces the list with the not-found page.
     */
    private void onGetAllCitiesError() {
        // A page failure is told apart from a first load by a non-empty nextUrl, which a refresh
        // has already reset to null.
        if (!isRefreshing && nextUrl != null && !nextUrl.isEmpty()) {
            adapter.stopLoading();
            showToastMessage(getString(R.string.server_error_msg));
        } else if (!isRefreshing) {
            showNotFoundPage();
        } else {
            showToastMessage(getString(R.string.server_error_msg));
        }
        hideLoading();
    }

    /**
     * A refresh uses the swipe spinner; otherwise the centre progress bar shows and swiping is
     * disabled, so the refresh gesture can't start a second load meanwhile.
     */
    private void showLoading() {
        if (isRefreshing)
            mSwipeRefreshLayout.setRefreshing(true);
        else {
            mSwipeRefreshLayout.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ending a refresh clears isRefreshing, so later page loads and errors take the non-refresh
     * paths.
     */
    private void hideLoading() {
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setupSwipeContainer() {
        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels the pending paged or filter request and clears nextUrl, so the next
                // response counts as a first page and replaces the list; MODE_LIST is checked
                // first, then the country filter, then mode.
                isRefreshing = true;
                if (citiesResponseCall != null)
                    citiesResponseCall.cancel();
                nextUrl = null;

                if (mode == MODE_LIST) {
                    getCitiesList();
                } else if (country != null) {
                    filterCities(new String[]{country}, true);
                } else {
                    getAllCities(null, true);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the fragment is being removed; on a plain stop they
        // finish and update the kept views.
        if (isRemoving()) {
            if (citiesResponseCall != null)
                citiesResponseCall.cancel();

            if (getCitiesListCall != null)
                getCitiesListCall.cancel();

            if (isRefreshing) {
                isRefreshing = false;
            }
        }
        // Stops the swipe animation on every stop, whether or not the fragment is being removed.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Switches to a new country filter: it resets paging and empties the list before loading, so
     * the first filtered page replaces the old results. It uses the adapter and header views
     * directly, so it needs onViewCreated to have run, and it updates the header and filter button
     * the same way onViewCreated does.
     */
    public void searchWithFilter(String country, String search, Country countryTemp) {
        this.countryTemp = countryTemp;
        this.country = country;
        this.search = search;
        nextUrl = null;
        items.clear();
        adapter.notifyDataSetChanged();
        filterCities(new String[]{country}, true);

        if (search != null) {
            filterBtn.setVisibility(View.VISIBLE);
            headerTitle.setText(keyWord);
            headerTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivSearch.setVisibility(View.VISIBLE);
        } else {
            filterBtn.setVisibility(View.GONE);
        }

    }
}
