/*
 * Lists the places of one category, fetched from the server page by page, with pull-to-refresh,
 * endless scrolling, a full-screen loader and a not-found view. The category comes from
 * newInstance or from the arguments, and getType maps it to the numeric id that getAllCategory
 * sends with the page number. Responses update the items list shared with PlaceAdapter and the
 * page counters. The flags isFirsTime and isRefreshing decide whether the list is replaced or
 * extended and which view is visible. onStop cancels the pending request, and onStart restarts the
 * first load if it was cancelled that way.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import social.aan.app.au.takhfifan.adapters.recyclerView.PlaceAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class CategoryDetailsFragment extends BaseFragment {

    /**
     * Stays true until the first successful response. While it is true, onViewCreated redoes the
     * list setup and onStart restarts a cancelled load.
     */
    private boolean isFirsTime = true;
    /**
     * Set when a swipe refresh starts. It makes the next successful response clear the list, and
     * it blocks load-more. It is reset in hideLoading or in onResponseFailure.
     */
    private boolean isRefreshing = false;
    private CategoryTypeEnum type;
    /**
     * The same list instance is given to the adapter, so responses change it in place and then
     * notify the adapter.
     */
    private List<Place> items;
    private String id, name;
    private PlaceAdapter adapter;
    /**
     * currentPage and lastPage are copied from the latest successful response; load-more stops
     * once they are equal.
     */
    private int currentPage;
    private int lastPage;
    /**
     * The most recent request, kept so that onStop can cancel it and onStart can check whether it
     * was cancelled.
     */
    private Call<GetPlacesResponse> categoriesResponseCall;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.header_title)
    TextView headerTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.relative_back)
    RelativeLayout relativeBack;

    /**
     * The view is inflated once per fragment instance and reused afterwards. When the view is
     * created again after a successful load, isFirsTime is false, so the loaded list is kept
     * instead of being reloaded.
     */
    View rootView;

    public static CategoryDetailsFragment newInstance(CategoryTypeEnum type, String name) {
        CategoryDetailsFragment fragment = new CategoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        fragment.name = name;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_category, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // This must run before getAllCategory, which parses the id that it sets.
        getType();
        if (isFirsTime) {
            headerTitle.setText(name);
            items = new ArrayList<>();
            initList();
            getAllCategory(true, 1);
            // The adapter is attached after the request is queued; the callback is delivered
            // later, so the adapter is in place before any items arrive.
            recyclerView.setAdapter(adapter);
        }
        setListeners();
    }

    private void setListeners() {
        relativeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onToolbarBackPressed();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                // A refresh always starts again from page 1 and skips the full-screen loader,
                // because the swipe spinner already shows progress.
                getAllCategory(false, 1);
            }
        });
    }

    private void getType() {
        // The switch needs a non-null type. Constants not listed here leave id unchanged. For
        // example, HEALTH_TYPE sets "10", which getAllCategory parses to 10.
        if (type == null && getArguments() != null)
            type = (CategoryTypeEnum) getArguments().getSerializable("type");
        switch (type) {
            case HOTEL_TYPE:
                id = "1";
                break;
            case FOODS_TYPE:
                id = "2";
                break;
            case NATURE_TYPE:
                id = "3";
                break;
            case CITY_SERVICES_TYPE:
                id = "4";
                break;
            case SHOPPING_CENTER_TYPE:
                id = "5";
                break;
            case HISTORICAL_TYPE:
                id = "6";
                break;
            case RELIGIOUS_TYPE:
                id = "7";
                break;
            case CULTURAL_ARTISTIC_TYPE:
                id = "8";
                break;
            case ADMINISTRATIVE_TYPE:
                id = "9";
                break;
            case HEALTH_TYPE:
                id = "10";
                break;
            case IN_TOWN_TRANSPORT_TYPE:
                id = "12";
                break;
            case INTERCITY_TRANSPORT_TYPE:
                id = "11";
                break;
            case ENTERTAINMENT_TYPE:
                id = "13";
                break;
            case VIEWS_TYPE:
                id = "14";
                break;
        }
    }

    /**
     * hasLoader is true only for a full first load; refresh and load-more pass false. When the
     * device is offline, a full load falls back to the not-found page and the other cases just
     * stop their spinners.
     */
    private void getAllCategory(boolean hasLoader, int page) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (hasLoader) {
                showNotFoundPage();
            } else {
                hideLoading();
            }
            return;
        }

        if (hasLoader) showLoading();

        // The request is for place id and page; for example, HEALTH_TYPE on page 2 asks for (10,
        // 2).
        categoriesResponseCall = ServiceGenerator.getInstance(activity, null).
                createServiceWithAccessToken(AllCategoriesApi.class).getPlaceDetails(Integer.parseInt(id), page);

        categoriesResponseCall.enqueue(new Callback<GetPlacesResponse>() {
            @Override
            public void onResponse(Call<GetPlacesResponse> call, Response<GetPlacesResponse> response) {
                // The callback may arrive after the fragment is detached, and its views must not
                // be touched then.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    onGetAllCategoriesResponse(response);
                } else {
                    onResponseFailure();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<GetPlacesResponse> call, Throwable t) {
                // A call cancelled in onStop ends here. A cancelled first load is restarted in onStart.
                if (!isAdded() || (call.isCanceled() && isFirsTime)) return;
                onResponseFailure();
            }
        });
    }

    /**
     * With nothing loaded the not-found page replaces the list. When items already exist they stay
     * on screen and only a toast reports the error.
     */
    private void onResponseFailure() {
        hideLoading();
        adapter.stopLoading();
        isRefreshing = false;
        if (items.size() == 0) {
            showNotFoundPage();
        } else {
            showToastMessage(getString(R.string.server_error_msg));
        }
    }

    private void onGetAllCategoriesResponse(Response<GetPlacesResponse> response) {
        // After the first success, onStart no longer reloads and a recreated view keeps its data.
        isFirsTime = false;
        adapter.stopLoading();
        notFoundView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // A refresh replaces the list while load-more appends to it. For example, a refresh that
        // returns 20 places leaves exactly those 20, and page 2 then adds its places after them.
        // The check has to come before hideLoading, which resets isRefreshing.
        if (isRefreshing) {
            items.clear();
        }
        // For example, currentPage 2 and lastPage 3 let the next scroll request page 3; after that
        // both are 3 and load-more stops.
        lastPage = response.body().getData().getLastPage();
        currentPage = response.body().getData().getCurrentPage();
        setRecyclerView(response);
        hideLoading();
    }

    private void setRecyclerView(Response<GetPlacesResponse> response) {
        items.addAll(response.body().getData().getPlaces());
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the RecyclerView and a load-more callback along with the shared
        // items list.
        adapter = new PlaceAdapter(getContext(), items, mListener, recyclerView, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skipped on the last page and during a refresh, so a page-1 refresh and a
                // next-page load never run at the same time.
                if (currentPage != lastPage && !isRefreshing) {
                    getAllCategory(false, (currentPage + 1));
                    adapter.startLoading();
                }
            }
        });
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        notFoundView.setVisibility(View.GONE);
    }

    /**
     * The swipe spinner is stopped only if a refresh was in progress; the full-screen bar is
     * always hidden.
     */
    private void hideLoading() {
        if (isRefreshing) {
            isRefreshing = false;
            swipeRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a first load that onStop cancelled is restarted; a cancelled refresh or page load
        // is not retried here.
        if (isFirsTime && categoriesResponseCall != null && categoriesResponseCall.isCanceled())
            getAllCategory(true, 1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending request. Its callback then goes to onFailure and returns early if
        // the fragment is no longer added or the first load was cancelled.
        if (categoriesResponseCall != null)
            categoriesResponseCall.cancel();
    }
}
