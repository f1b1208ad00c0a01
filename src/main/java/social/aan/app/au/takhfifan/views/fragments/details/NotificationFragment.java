/*
 * Shows a paged list of notifications fetched with Retrofit, appending each page to one list that
 * the adapter renders. The first request is for page 1 and is made only while the list is empty.
 * The adapter's load-more callback asks for the next page while currentPage is below lastPage, and
 * pull-to-refresh clears the list and starts again at page 1. Each response resets the page
 * counters from the server, and errors show a text the user can tap to retry. onAttach requires
 * the host to implement MainFragmentInteractionListener, and destroying the view cancels the last
 * call made.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.NotificationAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Notification;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.ProfileApi;
import social.aan.app.au.takhfifan.net.response.GetNotificationResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class NotificationFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    RecyclerView notificationRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_connection_text)
    TextView noConnectionText;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.relative_back)
    RelativeLayout relativeBackIcon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter was given this same list, so every change here must be followed by a notify
     * call.
     */
    private List<Notification> notificationList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private String nextUrl;
    /**
     * Server-reported paging: the number of the last page, and the page most recently requested or
     * received.
     */
    private int lastPage;
    private int currentPage;
    Call<GetNotificationResponse> notificationResponseCall;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);

        DataUtils.fixToolbarPadding(getContext(),toolbar);
        initList();
        setListener();
        setupSwipeContainer();
        // Only an empty list triggers the first request; refresh is disabled meanwhile, so a pull
        // cannot start a second request for page 1.
        if (notificationList.size() < 1) {
            progressBar.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setEnabled(false);
            getNotification(1, false);
        }

        return  view;
    }

    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        notificationRecyclerView.setLayoutManager(llm);
        notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        notificationAdapter = new NotificationAdapter(notificationList, activity, notificationRecyclerView,
                new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Example: with currentPage 2 and lastPage 5, scrolling to the end sets
                        // currentPage to 3 before the request is sent; at page 5 of 5 nothing
                        // happens.
                        if (currentPage < lastPage) {
                            notificationAdapter.startLoading();
                            mSwipeRefreshLayout.setEnabled(false);
                            getNotification(++currentPage, false);
                        }
                    }
                },onFragmentsInteractionListener);
        notificationRecyclerView.setAdapter(notificationAdapter);

    }

    /**
     * initialLoad picks the full-screen states: offline it shows the not-found page, online it
     * hides the list behind the progress bar. With false, being offline only stops the loading
     * indicators.
     */
    private void getNotification(int page, boolean initialLoad) {
        progressBar.setVisibility(View.GONE);

        // The connectivity check runs before any call is built, so no request is queued while
        // offline and notificationResponseCall keeps its previous value.
        if (!DataUtils.isOnline(this.getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (initialLoad) showNotFoundPage();
            else hideLoading();
            return;
        }

        if (initialLoad) showLoading();
        // The call is kept in a field so onDestroyView can cancel it; only the most recent call is
        // held.
        notificationResponseCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(ProfileApi.class).getNotificationList(page);

        notificationResponseCall.enqueue(new Callback<GetNotificationResponse>() {
            @Override
            public void onResponse(Call<GetNotificationResponse> call, Response<GetNotificationResponse> response) {

                // The response can arrive after the fragment is detached, when its views must not
                // be touched. A non-successful response is handled as an error.
                if (!isAdded())
                    return;
                if (response.isSuccessful()) {
                    onGetNotificationResponse(response);
                } else {
                    errorResponse();
                }
            }
            @Override
            public void onFailure(Call<GetNotificationResponse> call, Throwable t) {
                // A cancelled call is not treated as an error. When items are already loaded it
                // undoes the load-more increment, so currentPage 3 goes back to 2 and the next
                // scroll asks for page 3 again.
                if (call.isCanceled()) {
                    notificationAdapter.stopLoading();
                    if (!notificationList.isEmpty()) currentPage--;
                    hideLoading();
                    mSwipeRefreshLayout.setEnabled(true);
                    return;
                }
                errorResponse();
            }
        });
    }
    private void errorResponse() {

        // Clears every loading state and re-enables refresh, so the user can pull again or tap the
        // error text.
        notificationAdapter.stopLoading();
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        noConnectionText.setVisibility(View.VISIBLE);

        // Tapping the error text retries the failed page, or page 1 while nothing is loaded.
        noConnectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // currentPage is the page whose load failed here, since load-more increments it
               // before sending the request.
               getNotification(notificationList.isEmpty() ? 1 : currentPage, false);
                noConnectionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }
    private void onGetNotificationResponse(Response<GetNotificationResponse> response) {

        notificationAdapter.stopLoading();
        // Pages are appended, not replaced; refresh empties the list first, so page 1 is not added
        // twice.
        notificationList.addAll(response.body().getData().getNotificationList());
        // The server's page numbers overwrite the local count, which settles it after a load-more
        // increment.
        currentPage = response.body().getData().getCurrent_page();
        lastPage = response.body().getData().getLast_page();
        nextUrl = response.body().getData().getNextPageUrl();

        // The empty-state views show only when the list is still empty after this page, such as a
        // first page with no items.
        if (notificationList.size() < 1) {
            emptyIcon.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyIcon.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

        notificationAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }
    private void setListener() {

        relativeBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFragmentsInteractionListener.onToolbarBackPressed();
            }
        });

    }
    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void showNotFoundPage() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }
    /**
     * Set in onAttach, which runs before onCreateView; the adapter and the back button both use
     * it.
     */
    private MainFragmentInteractionListener onFragmentsInteractionListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof MainFragmentInteractionListener)
            onFragmentsInteractionListener = (MainFragmentInteractionListener) context;
        else throw new RuntimeException(context.toString() + " must implement OnFragmentsInteractionListener");
    }

    private void setupSwipeContainer() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the list and the adapter together, hides the error text, and
                // restarts from page 1.
                notificationList.clear();
                notificationAdapter.notifyDataSetChanged();
                nextUrl = null;
                noConnectionText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                getNotification(1, false);

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any in-flight request when the view goes. Retrofit then reports the
        // cancelled call through onFailure.
        if (notificationResponseCall != null)
            notificationResponseCall.cancel();
    }
}
