/*
 * Shows a progress view, then sends one request and writes its message or error into a text view.
 * The pending call is kept in exampleRequestCall. onStop cancels it, and onStart sends a new
 * request if the kept call was cancelled.
 */
package social.aan.app.au.amenin.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.BasicApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ExampleResponse;

public class HomeFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.tv)
    AppCompatTextView tv;

    @BindView(R.id.pb)
    View pb;

    /**
     * Non-null only while a request is in flight or was cancelled before completing; each callback
     * clears it once it is handled.
     */
    private Call<ResponseBody> exampleRequestCall;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    private void init() {
        pb.setVisibility(View.VISIBLE);
        // Called from onViewCreated, and again from onStart after a cancel, so each call shows the
        // progress view before the new request.
        testRequest();
    }


    private void testRequest() {

        BasicApis service = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), BasicApis.class);
        final Call<ResponseBody> call = service.exampleRequest("~exampleuser");
        exampleRequestCall = call;
        call.enqueue(new RestResponseWithErrorHandling<ExampleResponse, ExampleErrorResponse>(ExampleResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ExampleResponse response) {
                // A cancelled call's callbacks are ignored, so a stopped fragment never touches
                // its views from them.
                if (call.isCanceled()) return;
                // The field is cleared only if it still points to this call, so a newer request
                // started by onStart is not forgotten.
                if (exampleRequestCall == call) exampleRequestCall = null;
                // Skips view updates once the fragment is detached, when bound views may be gone.
                if (!isAdded()) return;
                showResponse(response.getMessage());
            }

            @Override
            public void onFailure(ExampleErrorResponse errorResponse) {
                if (call.isCanceled()) return;
                if (exampleRequestCall == call) exampleRequestCall = null;
                if (!isAdded()) return;
                showError(errorResponse.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                if (call.isCanceled()) return;
                if (exampleRequestCall == call) exampleRequestCall = null;
                if (!isAdded()) return;
                showError(t.getMessage());
            }
        });
    }

    private void showResponse(String string) {
        pb.setVisibility(View.GONE);
        tv.setText(string + " response");
    }

    private void showError(String string) {
        pb.setVisibility(View.GONE);
        tv.setText(string + " error");
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start the call is still running and not cancelled, so nothing happens.
        // After a stop cancelled it, init re-sends the request.
        if (exampleRequestCall != null && exampleRequestCall.isCanceled()) init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null before any view was created and once the request has completed.
        if (exampleRequestCall != null) exampleRequestCall.cancel();
    }


}
