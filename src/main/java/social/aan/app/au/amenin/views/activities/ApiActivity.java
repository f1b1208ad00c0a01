/*
 * Activity that, once its layout is inflated and its views are bound, starts one share-location
 * request and wires a button that opens the system share chooser. The request runs asynchronously
 * through Retrofit. Each of its callbacks returns early if the activity is already destroyed, so a
 * late reply never touches a torn-down screen. The button reads the share URL from the application
 * object, which onCreate casts and stores before any click can happen.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.LocationApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ShareLocationResponse;
import social.aan.app.messenger.ApplicationLoader;

public class ApiActivity extends AppCompatActivity {
    /**
     * Status codes carried in the data field of the share-location response; the switch in
     * callShareLocationApi matches on them.
     */
    public final static int PENDING = 1;
    public final static int REJECTED = 2;
    public final static int ACCEPTED = 3;
    ApplicationLoader applicationLoader;
    @BindView(R.id.button)
    Button button;
    private Call<ResponseBody> ShareLocationCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and layout are
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.api_activity);
        // Binding must follow setContentView because it looks the button up in the inflated
        // layout; button is null until this call.
        ButterKnife.bind(this);
        // The click handler reads general data through this field, so the cast has to happen
        // before setInviteButton runs.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        callShareLocationApi();
        setInviteButton();


    }

    private void setInviteButton() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard type lets any app that handles ACTION_SEND appear in the chooser.
                shareIntent.setType("*/*");
                // The text is a newline, two fixed promotional lines, and then the share URL taken
                // from the application's general data.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" +
                        "آمنین، همراه عاشقان ماه میهمانی خدا" + "\n" + "همین حالا نصب کنید" + applicationLoader.getGeneralData().getShare_url());
                startActivity(Intent.createChooser(shareIntent, "Share Post"));

            }
        });
    }

    private void callShareLocationApi() {
        // The same literal id is passed both to build the authenticated service and as the
        // shareLocation argument.
        ShareLocationCall = ServiceGenerator.createServiceWithAccessToken(getApplicationContext(), LocationApis.class, "7").shareLocation("7");
        ShareLocationCall.enqueue(new RestResponseWithErrorHandling<ShareLocationResponse, ExampleErrorResponse>(ShareLocationResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ShareLocationResponse response) {

                if (isDestroyed()) return;
                // Only PENDING logs anything; REJECTED and ACCEPTED match without action, and any
                // other value matches no case and is ignored.
                switch (response.getData()) {
                    case PENDING:
                        Log.e("Amenin", "Response Msg: " + response.getData());
                        break;
                    case REJECTED:
                        break;
                    case ACCEPTED:
                        break;
                }
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                // This overload receives the error body already parsed into ExampleErrorResponse;
                // the Throwable overload below receives the failure as a Throwable instead.
                if (isDestroyed()) return;
                showError();

            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed()) return;
                showError();
            }


        });
    }

    private void showError() {

    }

    private void showResponse() {


    }
}
