/*
 * Signs a user in from a phone number typed on this screen. Tapping the button checks the number's
 * format, shows the loading state and sends the number with a hash of it to LoginAPI.getPhone. If
 * the reply carries an operator, the number goes on to VerifyAkoCode; if it has none, or the call
 * fails, a toast is shown and the form is unlocked again. A second path, checkUserStatus then
 * register, sends the number, a code and the device id to loginAfterCharkhune and opens
 * MenuActivity with the returned user. Every callback does nothing once the activity is destroyed.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.LoginAPI;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.LoginResponse;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.messenger.ApplicationLoader;

public class LoginActivity extends AppCompatActivity {

    private String TAG = "amenin";
     public static final String SKU = "BRAA9614";
    public static final String base64EncodedPublicKey ="YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Filled in by ButterKnife.bind in onCreate; it is only shown while a request is running.
     */
    @BindView(R.id.relative_share_loading_button)
    RelativeLayout relativeSendLoadingButton;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppCompatTextView error;
    private AppCompatTextView mainText;
    private AppCompatTextView button;
    private AppCompatTextView countDown;
    private AppCompatTextView changeNumber;
    private AppCompatEditText etMobile;
    private int RC_REQUEST;
    /**
     * This field has the same name as its type. In expressions the simple name means the field,
     * while the cast in onCreate still means the class.
     */
    private ApplicationLoader ApplicationLoader;
    private boolean charkhooneStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binder looks up relative_share_loading_button in
        // the inflated layout and throws if it is missing.
        ButterKnife.bind(this);
        // The cast needs the application class to be ApplicationLoader, or it throws
        // ClassCastException.
        ApplicationLoader = (ApplicationLoader) getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        findViews();
    }

    private void findViews() {
        error = findViewById(R.id.error);
        mainText = findViewById(R.id.help);
        button = findViewById(R.id.button);
        countDown = findViewById(R.id.countdown);
        changeNumber = findViewById(R.id.changeNumber);
        etMobile = findViewById(R.id.etMobile);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation() has already shown the error view when it returns false, so the
                // click just ends there.
                if (!validation())
                    return;

                callCheckOperator();
            }
        });
    }

    private void callCheckOperator() {
        // Input and button are locked before the call is queued, so a second tap cannot send
        // another request while this one is pending.
        startLoading();
        final RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse> callback = new RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse>(LoginResponse.class, ExampleErrorResponse.class) {

            @Override
            public void onResponseData(LoginResponse response) {
                // Replies come back asynchronously and may arrive after the screen is gone, so the
                // views and toasts are left alone then.
                if (isDestroyed())
                    return;
                stopLoadingButton();
                // A reply whose operator is null means the service is not available for this
                // number: a long toast is shown and the user stays here. Any other operator moves
                // on to verification with the number still in the field.
                if (response.getData().getOperator() == null) {
                    Toast.makeText(LoginActivity.this, "این سرویس فعلا برای اپراتور شما فعال نیست", Toast.LENGTH_LONG).show();
                } else goVerify(etMobile.getText().toString());
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (isDestroyed())
                    return;
                // Failure with a parsed error body: the user is asked to retry and the form is
                // unlocked.
                Toast.makeText(LoginActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed())
                    return;
                // Failure with no usable response, such as a network error, is handled the same
                // way as an error body.
                Toast.makeText(LoginActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }
        };


        String hashValue;
        // The hash is taken over the same field text that is sent as the phone parameter.
        hashValue = Tools.hashParams(etMobile.getText().toString());
        LoginAPI login = ServiceGenerator.createServiceBasicAuthentication(LoginAPI.class);
        login.getPhone(etMobile.getText().toString(), hashValue).enqueue(callback);
    }


    private void goVerify(String phone) {
        // The operator mode is stored before the next screen starts, so that screen already sees
        // it.
        ApplicationLoader.setOperatorMode("mci");
        Bundle bundle = new Bundle();
        bundle.putString("VersionName", "1.23");
        mFirebaseAnalytics.logEvent("mci_login", bundle);
        Intent intent = new Intent(this, VerifyAkoCode.class);
        Bundle extras = new Bundle();
        // VerifyAkoCode has to read the number under this same extra key.
        extras.putString("ARG_PHONE_NUMBER", phone);
        intent.putExtras(extras);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back on the verify screen does not
        // return here.
        finish();
    }


    private void startLoading() {
        button.setEnabled(false);
        etMobile.setEnabled(false);
        // The label is cleared so the loading layout is the only thing shown on the button.
        button.setText("");
        relativeSendLoadingButton.setVisibility(View.VISIBLE);
        relativeSendLoadingButton.setVisibility(View.VISIBLE);
    }

    private void stopLoadingButton() {
        button.setEnabled(true);
        etMobile.setEnabled(true);
        button.setText("ثبت\u200cنام");
        relativeSendLoadingButton.setVisibility(View.GONE);
        relativeSendLoadingButton.setVisibility(View.GONE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * Turns milliseconds into minutes and seconds written with Persian digits. The fraction of a
     * second is dropped. For example, 65000 ms gives sec 65, which the loop turns into min 1 and
     * sec 5. A single-digit second gets a Persian zero in front, giving "1:۰5", and the replace
     * chain maps every ASCII digit, so the result is "۱:۰۵". Minutes keep growing and never roll
     * over into hours.
     */
    private String convertToMinute(long time) {
        String second;
        int min = 0;
        int sec = (int) (time / (1000));
        while (sec >= 60) {
            sec -= 60;
            min++;
        }
        if (sec < 10)
            second = "۰" + String.valueOf(sec);
        else
            second = String.valueOf(sec);
        return (String.valueOf(min) + ":" + second).replaceAll("0", "۰").replaceAll("1", "۱").replaceAll("2", "۲").replaceAll("3", "۳").replaceAll("4", "۴").replaceAll("5", "۵").replaceAll("6", "۶").replaceAll("7", "۷").replaceAll("8", "۸").replaceAll("9", "۹");
    }

    private boolean validation() {
        // Accepts any text of at least 11 characters that starts with "09". Longer input and
        // non-digit characters after the prefix still pass; "09123" fails on length alone.
        if (etMobile.getText().toString().length() < 11 || !etMobile.getText().toString().startsWith("09")) {
            error.setVisibility(View.VISIBLE);
            return false;
        }
        // Hides an error left visible by an earlier failed attempt.
        error.setVisibility(View.GONE);
        return true;
    }


    /**
     * A null phone does nothing. Otherwise the device id comes from MenuActivity.getDeviceId and
     * the sign-in request is sent.
     */
    private void checkUserStatus(String phone, String charkhoonCode) {
        if (phone == null)
            return;
        String deviceId = MenuActivity.getDeviceId(this);
        // register takes the code first and the number second, the reverse of this method's
        // parameters.
        register(charkhoonCode, phone, deviceId);

    }


    private void register(String charkhoonCode, String number, String deviceId) {

        final RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse> sum = new RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse>(LoginResponse.class, ExampleErrorResponse.class) {

            @Override
            public void onResponseData(final LoginResponse response) {
                if (isDestroyed())
                    return;
                // This path stores a different operator mode than goVerify does.
                ApplicationLoader.setOperatorMode("mtn");
                stopLoadingButton();
                Bundle bundle = new Bundle();
                bundle.putString("VersionName", "1.23");
                mFirebaseAnalytics.logEvent("MTN_Login", bundle);
                // The user is stored before MenuActivity starts, so that screen can read it.
                ApplicationLoader.setCurrentUser(response.getData().getUser());
                Intent i = new Intent(LoginActivity.this, MenuActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (isDestroyed())
                    return;
                Toast.makeText(LoginActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed())
                    return;
                Toast.makeText(LoginActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }
        };


        String hashValue;
        hashValue = Tools.hashParams(number);
        LoginAPI login = ServiceGenerator.createServiceBasicAuthentication(LoginAPI.class);
        // The hash covers only the number, not the code or the device id.
        login.loginAfterCharkhune(number, charkhoonCode, deviceId, hashValue).enqueue(sum);


    }

}
