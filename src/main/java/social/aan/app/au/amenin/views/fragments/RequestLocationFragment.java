/*
 * Lists the users returned by the location-request list call and lets each request be accepted or
 * rejected by its list position. onAttach takes the host as a MainInteractionListener.
 * onViewCreated sets up the header, creates contactsList and the adapter, then starts the list
 * request, whose reply fills the list. Accept and reject send the chosen user's id and, on
 * success, remove that user's row. Failures only hide the progress bar. Back is handled three
 * ways, through ivBack, backPress while the fragment is started, and onKeyDown, and each is
 * forwarded to the listener.
 */
package social.aan.app.au.amenin.views.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.adapter.RequestLocationContactAdapter;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.LocationApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ContactModel;
import social.aan.app.au.amenin.network.response.ExampleResponse;
import social.aan.app.au.amenin.network.response.RequestListResponse;
import social.aan.app.au.amenin.views.activities.MainActivity;

public class RequestLocationFragment extends BaseFragment implements MainActivity.BackButtonInterface {
    @BindView(R.id.rvRequest)
    RecyclerView rvRequest;
    @BindView(R.id.aptxt_title)
    AppCompatTextView aptxtTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv)
    AppCompatTextView tv;
    @BindView(R.id.empty_state_layout)
    RelativeLayout emptyStateLayout;
    /**
     * Assigned only in onAttach, so goBack, backPress and onKeyDown depend on the fragment having
     * been attached.
     */
    MainInteractionListener mainInteractionListener;
    /**
     * Recreated in init each time the view is built, filled by showResponse and shrunk by
     * successful accept or reject replies.
     */
    private List<User> contactsList;
    private RequestLocationContactAdapter requestLocationContactAdapter;
    /**
     * Holds only the most recently started request, since each of the three calls overwrites it.
     */
    private Call<ResponseBody> locationRequestCall;

    public static RequestLocationFragment newInstance() {
        return new RequestLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.request_location_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first, because the list and adapter have to exist before the list reply
        // reaches showResponse.
        init();
        loadData();
    }

    private void initRv() {
        rvRequest.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        requestLocationContactAdapter = new RequestLocationContactAdapter(this, contactsList);
        rvRequest.setAdapter(requestLocationContactAdapter);
    }

    private void init() {
        ButterKnife.bind(getActivity());
        ((MainActivity) getActivity()).setOnBackPressedListener(this);

        aptxtTitle.setText(getResources().getString(R.string.request_location));
        // Has to be assigned before initRv, which passes this list to the adapter's constructor.
        contactsList = new ArrayList<>();
        // Multiplies the spinner drawable by the brown_progressbar colour to tint it.
        pb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.brown_progressbar), PorterDuff.Mode.MULTIPLY);

        initRv();


    }

    private void loadData() {
        ListLocationRequest();
    }

    @OnClick(R.id.ivBack)
    public void goBack() {
        mainInteractionListener.onBackButtonClicked();
    }

    /**
     * position indexes contactsList when the call is made. On success, that same entry is
     * removed from wherever it now sits in the list.
     */
    public void RequestLocationAcceptance(int position) {
        // Throws IndexOutOfBoundsException if position is outside the list. The user is captured
        // here so the callback can find it again.
        final User user = contactsList.get(position);
        locationRequestCall = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), LocationApis.class).acceptLocationRequest(user.getId());
        locationRequestCall.enqueue(new RestResponseWithErrorHandling<ExampleResponse, ExampleErrorResponse>(ExampleResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ExampleResponse data) {
                if (!isAdded())
                    return;
                // For example, with list [A, B, C] and accept tapped on C (position 2), if a
                // reject of A succeeds first the list becomes [B, C]. indexOf then returns 1, and
                // row 1 is removed. A result of -1 means the user is no longer listed, so nothing
                // happens.
                int index = contactsList.indexOf(user);
                if (index >= 0)
                    showResponseAccept(index, data.getMessage());
            }

            @Override
            public void onFailure(ExampleErrorResponse errorModel) {
                if (!isAdded())
                    return;
                showError(errorModel.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                if (!isAdded())
                    return;
                showError(e.getMessage());
            }
        });
    }

    public void ListLocationRequest() {
        locationRequestCall = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), LocationApis.class).getListLocationRequest();
        locationRequestCall.enqueue(new RestResponseWithErrorHandling<RequestListResponse, ExampleErrorResponse>(RequestListResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(RequestListResponse data) {
                if (!isAdded())
                    return;
                // An empty array shows the empty-state layout. A null array would throw inside
                // showResponse.
                showResponse(data.getData());
            }

            @Override
            public void onFailure(ExampleErrorResponse errorModel) {
                if (!isAdded())
                    return;
                showError(errorModel.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                if (!isAdded())
                    return;
                showError(e.getMessage());
            }
        });
    }

    public void RequestLocationReject(int position) {
        final User user = contactsList.get(position);
        locationRequestCall = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), LocationApis.class).rejecttLocationRequest(user.getId());
        locationRequestCall.enqueue(new RestResponseWithErrorHandling<ExampleResponse, ExampleErrorResponse>(ExampleResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ExampleResponse data) {
                if (!isAdded())
                    return;
                int index = contactsList.indexOf(user);
                if (index >= 0)
                    showResponseReject(index, data.getMessage());
            }

            @Override
            public void onFailure(ExampleErrorResponse errorModel) {
                if (!isAdded())
                    return;
                showError(errorModel.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                if (!isAdded())
                    return;
                showError(e.getMessage());
            }
        });
    }

    private void showResponse(User[] responseBody) {
        // The empty state is decided from this reply alone, not from what the list already holds.
        if (responseBody.length == 0) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }

        // Appends rather than replaces. notifyDataSetChanged redraws every row because the whole
        // range may have changed.
        contactsList.addAll(Arrays.asList(responseBody));
        requestLocationContactAdapter.notifyDataSetChanged();
        pb.setVisibility(View.GONE);
    }

    private void showResponseReject(int position, String responseBody) {
        pb.setVisibility(View.GONE);
        // Removing and then notifying at the same index keeps the adapter's positions aligned with
        // the list. Callers pass the index freshly found by indexOf.
        contactsList.remove(position);
        requestLocationContactAdapter.notifyItemRemoved(position);
    }

    private void showResponseAccept(int position, String responseBody) {
        pb.setVisibility(View.GONE);
        contactsList.remove(position);
        requestLocationContactAdapter.notifyItemRemoved(position);
    }

    private void showError(String message) {
        // On any failure only the progress bar is hidden. The list is left as it was and the
        // message is not displayed.
        pb.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainInteractionListener. Otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof MainInteractionListener) {
            mainInteractionListener = (MainInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onMainFragmentInteractionListener");
        }
    }

    public void loadLink(ContactModel contact) {


    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // The back key is forwarded and reported as handled. Every other key returns false, so
            // it stays unhandled here.
            case KeyEvent.KEYCODE_BACK: {
                mainInteractionListener.onBackButtonClicked();
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters the back-press handler so a stopped fragment no longer receives back presses.
     * onStart registers it again when the fragment is next started.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).setOnBackPressedListener(null);
    }

    @Override
    public boolean backPress() {
        // Forwards every back press to the listener and always returns true.
        mainInteractionListener.onBackButtonClicked();
        return true;
    }
}
