/*
 * Shows a paged, pull-to-refresh list of places fetched over Retrofit, picking one of several
 * endpoints from the fields the newInstance factories set. onViewCreated starts the first load
 * only while items is still null. placeListRequest then sends a request whose callbacks feed
 * onGetPlacesResponse (paged, updates currentPage and lastPage), onGetPlacesListResponse (unpaged)
 * or onGetPlacesListFailure. The adapter's load-more hook and the swipe-refresh listener reuse
 * placeListRequest, and the shared isRefreshing flag tells the handlers to clear the list first.
 * Running calls are kept in fields so onStop can cancel them when the fragment is being removed.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.PlaceAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.FilterObject;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.request.NearbyPlacesApi;
import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.messenger.ApplicationLoader;

public class AllPlacesFragment extends BaseFragment {
    /**
     * These are compared against mode in placeListRequest. mode defaults to 0, which equals
     * MODE_SEARCH, so a factory that sets no mode gets search behaviour whenever country and
     * categoryId are both null.
     */
    public static int MODE_All = 1;
    public static int MODE_LIST = 2;
    public static final int MODE_NEARBY = 3;
    public static int MODE_SEARCH = 0;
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
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    /**
     * These are the page numbers from the last paged response, and load-more asks for currentPage
     * + 1 until they match. Unpaged responses leave them alone, so starting from 0 and 0, a list
     * or nearby load by itself never enables load-more.
     */
    private int currentPage;
    private int lastPage;
    /**
     * True while a pull-to-refresh is in flight. It blocks load-more, keeps showLoading from
     * hiding the list, and makes the next successful response replace items instead of appending
     * to them.
     */
    private boolean isRefreshing = false;
    private int mode;
    /**
     * Kept across view re-creation so onCreateView returns the same inflated tree and the list
     * need not be rebuilt.
     */
    View rootView;

    private String keyWord;
    private String search;
    /**
     * Null until the first onViewCreated, which uses that to load only once per fragment instance.
     * The adapter is given this same list, so changes here must be followed by a notify call.
     */
    List<Place> items;
    PlaceAdapter adapter;

    /**
     * Held so onStop can cancel requests that are still running. searchPlace and searchPlaces
     * share getSearchPlaceCall, so only the latest of those is kept.
     */
    private Call<GetPlacesListResponse> getPlacesListCall;
    private Call<GetPlacesResponse> getAllPlacesCall;
    private Call<GetPlacesResponse> getSearchPlaceCall;
    private Call<GetPlacesListResponse> getNearplacesCall;

    String country;
    /**
     * Single-element array built from country, sent to the filtered search together with
     * categoryId.
     */
    String[] countryIds;
    Integer[] categoryId;
    /**
     * Null until searhWithFilter stores one; it decides which listener method the filter button
     * calls.
     */
    FilterObject filterObject;
    CategoryTypeEnum type;
    String latitude, longitude;

    /**
     * keyWord is the text passed to the request. A non-null search also shows the filter button
     * and search icon and puts keyWord in the header.
     */
    public static AllPlacesFragment newInstance(int mode, String keyWord, String search) {
        AllPlacesFragment fragment = new AllPlacesFragment();
        fragment.mode = mode;
        fragment.keyWord = keyWord;
        fragment.search = search;
        return fragment;
    }

    public static AllPlacesFragment newInstance(int mode, String keyWord) {
        AllPlacesFragment fragment = new AllPlacesFragment();
        fragment.mode = mode;
        fragment.keyWord = keyWord;
        return fragment;
    }

    /**
     * A non-null country sends every load through searchPlaces, whatever the mode.
     */
    public static AllPlacesFragment newInstance(String country, String keyWord) {
        AllPlacesFragment fragment = new AllPlacesFragment();
        fragment.country = country;
        fragment.keyWord = keyWord;
        return fragment;
    }

    public static AllPlacesFragment newInstance(String country, String keyWord, Integer[] categoryId) {
        AllPlacesFragment fragment = new AllPlacesFragment();
        fragment.country = country;
        fragment.keyWord = keyWord;
        fragment.categoryId = categoryId;
        return fragment;
    }

    /**
     * Used for MODE_NEARBY. Latitude and longitude go to the nearby endpoint as strings, and type
     * is turned into its serialized code by getTypeNumber.
     */
    public static AllPlacesFragment newInstance(int mode, CategoryTypeEnum type, String latitude, String longitude) {
        AllPlacesFragment fragment = new AllPlacesFragment();
        fragment.mode = mode;
        fragment.type = type;
        fragment.latitude = latitude;
        fragment.longitude = longitude;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view lets onViewCreated run again on a view whose adapter and items
        // already exist.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_places, container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        headerTitle.setText(R.string.places_title);
        // countryIds is derived only here and in searhWithFilter.
        if (country != null) {
            countryIds = new String[1];
            countryIds[0] = country;
        }
        // search acts only as a flag here; the text shown and queried is keyWord.
        if (search != null) {
            filterBtn.setVisibility(View.VISIBLE);
            headerTitle.setText(keyWord);
            headerTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivSearch.setVisibility(View.VISIBLE);
        } else
            filterBtn.setVisibility(View.GONE);
        // On a re-created view items is already filled, so the list is kept and no new first-page
        // request is sent. Listeners are still reattached every time.
        if (items == null) {
            init();
            placeListRequest(true, 1);
        }
        setListener();
    }

    private void init() {
        items = new ArrayList<>();
        initRv();
    }

    private void initRv() {
        placeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        placeRv.setHasFixedSize(true);
        adapter = new PlaceAdapter(getContext(), items, mListener, placeRv, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is loaded only when the last paged response said more pages exist
                // and no refresh is running. The footer spinner starts only if a request was
                // actually sent, because placeListRequest returns false when offline.
                if (currentPage != lastPage && !isRefreshing) {
                    boolean isOnline = placeListRequest(false, currentPage + 1);
                    //start loading progress
                    if (isOnline)
                        adapter.startLoading();

                }
            }
        });
        placeRv.setAdapter(adapter);
    }

    private void setListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onToolbarBackPressed();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so the response handler clears the old list and
                // showLoading leaves the list visible. Page 1 is requested without the full-screen
                // loading.
                isRefreshing = true;
                placeListRequest(false, 1);
            }
        });
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap asks the host for a fresh filter. Once a filter has been applied,
                // the stored filterObject is passed back along with keyWord.
                if (filterObject == null)
                    mListener.onFilterPlaceClicked(keyWord);
                else
                    mListener.onFilterPlaceReClicked(keyWord, filterObject);
            }
        });
    }

    /**
     * Returns true only when a request is sent: one of the four mode requests or the filtered
     * search. Offline, or with any other mode value, it returns false. Offline, a first load shows
     * the not-found page and other loads just stop both spinners.
     */
    private boolean placeListRequest(boolean isShowLoading, int pageNumber) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (isShowLoading)
                showNotFoundPage();
            else {
                hideLoading();
                mSwipeRefreshLayout.setRefreshing(false);
                isRefreshing = false;
            }
            return false;
        }

        if (isShowLoading)
            showLoading();

        Callback<GetPlacesResponse> placeListCallback = new Callback<GetPlacesResponse>() {
            @Override
            public void onResponse(Call<GetPlacesResponse> call, Response<GetPlacesResponse> response) {
                // isRemoving stops late responses from touching the views of a fragment that is
                // being taken down.
                if (isRemoving())
                    return;

                if (response.isSuccessful() && response.body() != null)
                    onGetPlacesResponse(response.body().getData());
                else
                    onGetPlacesListFailure();
            }

            @Override
            public void onFailure(Call<GetPlacesResponse> call, Throwable t) {
                // Calls cancelled in onStop also arrive here and are ignored, so no failure page
                // or toast appears.
                if (isRemoving() || call.isCanceled())
                    return;
                onGetPlacesListFailure();
            }
        };
        Callback<GetPlacesListResponse> placeItemsCallback = new Callback<GetPlacesListResponse>() {
            @Override
            public void onResponse(Call<GetPlacesListResponse> call, Response<GetPlacesListResponse> response) {
                if (isRemoving())
                    return;

                if (response.isSuccessful() && response.body() != null)
                    onGetPlacesListResponse(response.body().getData());
                else
                    onGetPlacesListFailure();
            }

            @Override
            public void onFailure(Call<GetPlacesListResponse> call, Throwable t) {
                if (isRemoving() || call.isCanceled())
                    return;
                onGetPlacesListFailure();
            }
        };

        // Any country or category filter takes precedence over mode. For example,
        // newInstance(MODE_LIST, "x") followed by searhWithFilter with a country goes to
        // searchPlaces, not getPlacesList.
        if (categoryId == null && country == null) {
            if (mode == MODE_All) {
                getAllPlaces(pageNumber, placeListCallback);
                return true;
            } else if (mode == MODE_SEARCH) {
                searchPlace(keyWord, pageNumber, placeListCallback);
                return true;
            } else if (mode == MODE_LIST) {
                getPlacesList(keyWord, pageNumber, placeItemsCallback);
                return true;
            } else if (mode == MODE_NEARBY) {
                // The nearby request takes no page number, so every call, refresh included,
                // fetches the whole result. Its handler does not set the paging fields.
                headerTitle.setText(R.string.nearby_options);
                getNearbyPlaces(latitude, longitude, type);
                return true;

            }
        } else {
            searchPlaces(keyWord, categoryId, countryIds, pageNumber, placeListCallback);
            return true;
        }
        // Reached only when mode matches none of the four values.
        return false;
    }

    public String getTypeNumber(CategoryTypeEnum type) {
        try {
            Field field = type.getClass().getField(type.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return annotation == null ? null : annotation.value();
        } catch (NoSuchFieldException ignored) {
            return null;
        }
    }

    private void getNearbyPlaces(String latitude, String longitude, CategoryTypeEnum type) {
        // The radius limit comes from the application object's general data, so the context's
        // application must be an ApplicationLoader.
        int maxRadius = ((ApplicationLoader) getContext().getApplicationContext()).getGeneralData().getMaxNearbyRadius();
        getNearplacesCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(NearbyPlacesApi.class).getNearPlaces(latitude, longitude, maxRadius, getTypeNumber(type));
        getNearplacesCall.enqueue(new Callback<GetPlacesListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetPlacesListResponse> call, @NonNull Response<GetPlacesListResponse> response) {
                if (!isAdded())
                    return;

                if (response.isSuccessful())
                    onGetPlacesListResponse(response.body().getData());
                else
                    onGetPlacesListFailure();
            }

            @Override
            public void onFailure(@NonNull Call<GetPlacesListResponse> call, @NonNull Throwable t) {
                if (!isAdded() || call.isCanceled())
                    return;
                onGetPlacesListFailure();
            }
        });
    }

    private void getAllPlaces(int pageNumber, Callback<GetPlacesResponse> callback) {
        getAllPlacesCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getAllPlaces(pageNumber);
        getAllPlacesCall.enqueue(callback);
    }

    private void searchPlace(String search, int pageNumber, Callback<GetPlacesResponse> callback) {
        getSearchPlaceCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getSearchedPlaces(search, pageNumber);
        getSearchPlaceCall.enqueue(callback);
    }

    /**
     * Sends the keyword together with the category and country id arrays, any of which may be null
     * here, and stores the call in getSearchPlaceCall.
     */
    private void searchPlaces(String keyword, Integer[] categoryIds, String[] countryIds,
                              int pageNumber, Callback<GetPlacesResponse> callback) {
        getSearchPlaceCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getSearchedPlacess(keyword, categoryIds, countryIds, pageNumber);
        getSearchPlaceCall.enqueue(callback);
    }

    private void searchPlace(String search, String[] id, String[] categoryId, int pageNumber, Callback<GetPlacesResponse> callback) {
        getSearchPlaceCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getSearchedPlaces(search, pageNumber);
        getSearchPlaceCall.enqueue(callback);
    }

    private void getPlacesList(String search, int pageNumber, Callback<GetPlacesListResponse> callback) {
        getPlacesListCall = ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getPlacesList(search, pageNumber);
        getPlacesListCall.enqueue(callback);
    }

    /**
     * Appends one page. For example, with 10 items shown and a page 2 of 10 places, start is 10
     * and rows 10 to 19 are announced as inserted. After a refresh the list is cleared first, so
     * it takes the full-redraw branch.
     */
    private void onGetPlacesResponse(GetPlacesResponse.Data data) {
        // Ends the adapter's load-more state before items change.
        adapter.stopLoading();

        currentPage = data.getCurrentPage();
        lastPage = data.getLastPage();

        if (isRefreshing) {
            items.clear();
            isRefreshing = false;
        }
        if (items.size() == 0) {
            items.addAll(data.getPlaces());
            adapter.notifyDataSetChanged();
        } else {
            int start = items.size();
            items.addAll(data.getPlaces());
            adapter.notifyItemRangeInserted(start, data.getPlaces().size());
        }

        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * Appends the whole unpaged result and redraws everything; currentPage and lastPage are left
     * as they were.
     */
    private void onGetPlacesListResponse(List<Place> data) {
        if (isRefreshing) {
            items.clear();
            isRefreshing = false;
        }

        items.addAll(data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        hideLoading();
    }

    private void onGetPlacesListFailure() {
        hideLoading();
        adapter.stopLoading();
        isRefreshing = false;

        // With nothing loaded, the not-found page replaces the list. Otherwise the items already
        // loaded stay, and only a toast reports the error.
        if (items.size() == 0)
            showNotFoundPage();
        else
            showToastMessage(getString(R.string.server_error_msg));
    }

    private void showLoading() {
        // During pull-to-refresh the swipe spinner is already showing, so the full-screen bar is
        // not shown and the list is not hidden.
        if (!isRefreshing) {
            progressBar.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            notFoundView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private void showToastMessage(String toastMsg) {
        mListener.showCustomToast(toastMsg);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the fragment is leaving, so a plain stop lets them
        // complete. The swipe spinner is reset on every stop.
        if (isRemoving()) {
            if (getAllPlacesCall != null)
                getAllPlacesCall.cancel();
            if (getSearchPlaceCall != null)
                getSearchPlaceCall.cancel();
            if (getPlacesListCall != null)
                getPlacesListCall.cancel();
            if (getNearplacesCall != null)
                getNearplacesCall.cancel();
            if (isRefreshing)
                isRefreshing = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Replaces the filter and reloads from page 1. items must already exist, so the view must have
     * been created once. The cleared list is redrawn at once and filled when the response arrives.
     */
    public void searhWithFilter(String country, String keyword, Integer[] categoryIds, FilterObject filterObject) {
        this.country = country;
        // Derived again here so the request sees the new country; a null country sends no country
        // filter.
        this.countryIds = country == null ? null : new String[]{country};
        this.keyWord = keyword;
        this.categoryId = categoryIds;
        this.filterObject = filterObject;
        // The list is emptied before the request, so the response takes the full-redraw branch and
        // a failure shows the not-found page.
        items.clear();
        adapter.notifyDataSetChanged();
        placeListRequest(false, 1);
    }

}
