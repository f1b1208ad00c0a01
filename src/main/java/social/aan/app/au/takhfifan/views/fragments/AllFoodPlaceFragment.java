/*
 * Shows one unpaged list of places from AllCategoriesApi.getAllPlacesFoods under the hotels title,
 * with pull to refresh. getAllPlaces is the only request path: the first load from onViewCreated,
 * a reload from the swipe listener with isRefreshing set, and a retry from onStart when onStop
 * cancelled a pending call. Responses append to the items list shown by HotelsFoodsAllAdapter,
 * clearing it first on refresh, while failures show the not-found page on a first load or a toast
 * on refresh. getPlacesResponseCall holds the pending request and is cleared when it completes, so
 * onStart can tell a cancelled call from a finished one.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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

import social.aan.app.au.takhfifan.adapters.recyclerView.HotelsFoodsAllAdapter;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.response.GetAllFoodPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class AllFoodPlaceFragment extends BaseFragment {


    HotelsFoodsAllAdapter adapter;
    /**
     * Created together with rootView and kept, so a reused view keeps its places.
     */
    List<Place> items;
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
     * Kept so onCreateView returns the same inflated layout when the view is recreated.
     */
    View rootView;
    /**
     * Set by a swipe and cleared only when a response succeeds; while set, loading keeps the list
     * visible with the swipe spinner instead of the progress bar.
     */
    private boolean isRefreshing = false;
    private Call<GetAllFoodPlacesResponse> getPlacesResponseCall;


    public static AllFoodPlaceFragment newInstance() {
        return new AllFoodPlaceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        headerTitle.setText(R.string.hotels_title);
        filterBtn.setVisibility(View.GONE);

        // Sets up the adapter and loads only for an empty list; a reused view keeps its adapter
        // and rows.
        if (items.size() < 1) {
            initRv();
            getAllPlaces();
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


            }
        });
    }

    private void initRv() {
        placeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        placeRv.setHasFixedSize(true);
        adapter = new HotelsFoodsAllAdapter(items, mListener);
        placeRv.setAdapter(adapter);
    }

    private void getAllPlaces() {
        // Offline on a first load shows the not-found page; during a refresh it only stops the
        // spinner.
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
        // Hides a not-found page left by an earlier failure before trying again.
        notFoundView.setVisibility(View.GONE);
        getPlacesResponseCall = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(AllCategoriesApi.class).getAllPlacesFoods();
        getPlacesResponseCall.enqueue(new Callback<GetAllFoodPlacesResponse>() {
            @Override
            public void onResponse(Call<GetAllFoodPlacesResponse> call, Response<GetAllFoodPlacesResponse> response) {
                // Clears the field only if it still holds this call, so a newer request started
                // meanwhile stays tracked for onStart.
                if (call == getPlacesResponseCall) getPlacesResponseCall = null;
                // Drops results once the fragment is detached, since the handlers touch views and
                // call getString.
                if (!isAdded()) return;

                if (response.isSuccessful() && response.body() != null) {
                    onGetAllPlacesResponse(response.body());
                } else {
                    onGetAllPlacesError();
                }
            }

            @Override
            public void onFailure(Call<GetAllFoodPlacesResponse> call, Throwable t) {
                // A cancelled call returns before the field is cleared, so onStart still finds it
                // and loads again.
                if (call.isCanceled()) return;
                if (call == getPlacesResponseCall) getPlacesResponseCall = null;
                if (!isAdded()) return;

                onGetAllPlacesError();
            }
        });
    }

    /**
     * A first load swaps the list for the progress bar; during a refresh the list stays visible
     * and the gesture's own spinner shows progress.
     */
    private void showLoading() {
        if (!isRefreshing) {
            progressBar.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Stops the swipe spinner in both cases.
     */
    private void hideLoading() {
        if (!isRefreshing) {
            progressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * isRefreshing is cleared before hideLoading, so hideLoading always takes its first-load
     * branch here, hiding the progress bar and showing the list.
     */
    private void onGetAllPlacesResponse(GetAllFoodPlacesResponse body) {
        if (isRefreshing) {
            items.clear();
            isRefreshing = false;
        }

        items.addAll(body.getPlaces());
        adapter.notifyDataSetChanged();
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A failed refresh keeps the old rows and shows a toast; a failed first load shows the
     * not-found page instead.
     */
    private void onGetAllPlacesError() {
        if (isRefreshing) {
            showToastMessage(getString(R.string.server_error_msg));
        } else {
            showNotFoundPage();
        }
        hideLoading();
    }

    private void setupSwipeContainer() {
        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;

                getAllPlaces();
            }
        });
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Finished calls clear the field, so a stored cancelled call means onStop cut off a load,
        // and it is started again.
        if (getPlacesResponseCall != null && getPlacesResponseCall.isCanceled()) {
            getAllPlaces();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending request is cancelled on stop. A cancelled Retrofit call reaches onFailure,
        // which ignores it, and onStart loads again.
        if (getPlacesResponseCall != null)
            getPlacesResponseCall.cancel();

        // Also stops any running refresh animation.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
