/*
 * Loads every category from the server into a three-column grid and lets the user reload it by
 * pulling down. Two flags pick the indicator. isLoading marks a first load, shown with the
 * progress bar, and isRefreshing marks a pull-to-refresh, shown with the swipe spinner.
 * showLoading sets one of them and hideLoading clears it. onStop cancels the request, and onStart
 * starts it again if either flag is still set, because a cancelled call's onFailure returns early
 * and leaves the flags untouched.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.CategoryAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.response.GetCategoriesResponse;
import social.aan.app.au.takhfifan.utilities.CategoryItemDecoration;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created with the fragment and shared with the adapter, so it outlives the view;
     * onViewCreated fetches only while it is empty.
     */
    private List<Category> categoryList = new ArrayList<>();
    private CategoryAdapter adapter;
    private Call<GetCategoriesResponse> categoriesResponseCall;
    private boolean isLoading = false;
    private boolean isRefreshing = false;

    public static Fragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(),toolbar);
        initRv();
        setupSwipeContainer();
        if (categoryList.size() < 1)
            getAllCategory();
    }

    private void initRv() {
        // The span count of 3 matches the column count given to the item decoration below; change
        // both together.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CategoryAdapter(activity, categoryList, mListener);

        recyclerView.addItemDecoration(new CategoryItemDecoration(getContext(), (int) DataUtils.convertDpToPixel(1, getContext()), 3, R.drawable.horizontal_divider, R.drawable.vertical_divider));

        recyclerView.setAdapter(adapter);
    }

    private void getAllCategory() {
        // Runs before the online check so that isLoading or the spinner is already set for the
        // first-load versus refresh decisions below.
        showLoading();
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            // Offline on a first load leaves no grid to show, so the not-found page appears; on a
            // refresh the current categories stay.
            if (isLoading)
                showNotFoundPage();
            hideLoading();
        } else {
            hideNotFoundPage();
            categoriesResponseCall = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(AllCategoriesApi.class).getCategories();

            categoriesResponseCall.enqueue(new Callback<GetCategoriesResponse>() {
                @Override
                public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {
                    // The response may arrive after the fragment is detached, when its views are
                    // no longer usable.
                    if (!isAdded()) return;
                    hideLoading();
                    if (response.isSuccessful() && response.body() != null)
                        onGetAllCategoriesResponse(response.body());
                    else {
                        onGetAllCategoriesError();
                    }
                }

                @Override
                public void onFailure(Call<GetCategoriesResponse> call, Throwable t) {
                    // A load cancelled by onStop is started again in onStart.
                    if (call.isCanceled()) return;
                    // A failure skips hideLoading here, so on a first load isLoading is still true
                    // and the error handler shows the not-found page.
                    if (!isAdded()) return;
                    onGetAllCategoriesError();
                }
            });
        }
    }

    private void onGetAllCategoriesResponse(GetCategoriesResponse response) {
        // Clearing and refilling keeps the same list object the adapter was given, so
        // notifyDataSetChanged sees the new items.
        categoryList.clear();
        categoryList.addAll(response.getCategories());
        adapter.notifyDataSetChanged();
    }

    private void onGetAllCategoriesError() {
        if (isLoading) {
            showNotFoundPage();
            hideLoading();
        } else {
            hideLoading();
            showToastMessage(getString(R.string.server_error_msg));
        }
    }

    private void setupSwipeContainer() {
        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                getAllCategory();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts again a load that onStop dropped while it was still running.
        if (categoriesResponseCall != null && categoriesResponseCall.isCanceled() && (isLoading || isRefreshing))
            getAllCategory();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSwipeRefreshLayout.setRefreshing(false);
        // Cancelling makes onFailure see isCanceled and return early, which keeps isLoading or
        // isRefreshing set for onStart.
        if (categoriesResponseCall != null)
            categoriesResponseCall.cancel();
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    private void hideLoading() {
        // A refresh only stops the spinner; a first load hides the progress bar and re-enables the
        // swiping that showLoading turned off.
        if (isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            isLoading = false;
            progressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private void showLoading() {
        if (isRefreshing)
            mSwipeRefreshLayout.setRefreshing(true);
        else {
            isLoading = true;
            progressBar.setVisibility(View.VISIBLE);
            // Swiping is disabled during a first load so a pull cannot start a second request
            // alongside it.
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
    }

    private void hideNotFoundPage() {
        notFoundView.setVisibility(View.GONE);
    }
}
