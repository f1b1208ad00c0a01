/*
 * Drives the SMS-code verification screen. onCreate reads the phone number from the launching
 * intent, binds the views and starts a two-minute countdown, after which the countdown label
 * becomes a resend control that calls callCheckOperator. Tapping the button puts the screen into a
 * loading state, validates the code and calls verifyCodeApi. Every network callback returns early
 * once the activity is destroyed; otherwise it calls stopLoadingButton to restore the controls. A
 * verification with status 0 or 1 stores the user on the ApplicationLoader and opens MenuActivity,
 * while changeNumber returns to LoginActivity with the same number.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class VerifyAkoCode extends AppCompatActivity {
    /**
     * Static, so the number read in onCreate is shared by every instance until it is overwritten;
     * both requests and the change-number intent read it.
     */
    private static String ARG_PHONE_NUMBER = "arg_phone";
    @BindView(R.id.etCode)
    AppCompatEditText etCode;

    @BindView(R.id.relative_share_loading_button)
    RelativeLayout relativeSendLoadingButton;


    private AppCompatTextView error;
    private AppCompatTextView mainText;
    private AppCompatTextView button;
    private AppCompatTextView countDown;
    private AppCompatTextView changeNumber;

    private ApplicationLoader applicationLoader;

    /**
     * Prefix placed before the remaining time on each countdown tick.
     */
    final String waiting = "تا ارسال پیامک فعالسازی صبر کنید. ";
    private FirebaseAnalytics mFirebaseAnalytics;
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies when the layout is inflated.
        this.setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Binding runs after setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ARG_PHONE_NUMBER = extras.getString("ARG_PHONE_NUMBER");
            //The key argument here must match that used in the other activity
            onSaveInstanceState(extras);
        }
        // findViews must run before startCountDown, since the timer callbacks write into
        // countDown, which findViews assigns.
        findViews();
        startCountDown();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks or onFinish from touching the views of a destroyed
        // activity; the null check covers a destroy before any timer exists.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }


    private void startCountDown() {
        // Counts down 120000 ms in 1000 ms steps, so the label runs from about 2:00 down to 0:00
        // before onFinish offers a resend.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countDown.setText(waiting + convertToMinute(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countDown.setText("ارسال مجدد");
                countDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is removed first so further taps during the new countdown
                        // cannot start another timer or another request.
                        countDown.setOnClickListener(null);
                        // This replaces countDownTimer with a fresh two-minute timer; the previous
                        // one has already finished.
                        startCountDown();
                        callCheckOperator();
                    }
                });
            }
        }.start();
    }


    private void callCheckOperator() {
        // The request is signed by hashing the phone number alone, unlike verifyCodeApi, which
        // hashes the code plus the number.
        String hash = Tools.hashParams(ARG_PHONE_NUMBER);
        LoginAPI Api = ServiceGenerator.createServiceBasicAuthentication(LoginAPI.class);
        retrofit2.Call<okhttp3.ResponseBody> call = Api.getPhone(ARG_PHONE_NUMBER, hash);
        call.enqueue(new RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse>(LoginResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(social.aan.app.au.amenin.network.response.LoginResponse objectResponse) {
                // Responses can arrive after the user has left; returning early keeps the
                // callbacks off destroyed views.
                if (isDestroyed())
                    return;
                // A successful resend only restores the controls; the response body is not read.
                stopLoadingButton();

            }

            @Override
            public void onFailure(ExampleErrorResponse errorResponse) {
                if (isDestroyed())
                    return;
                Toast.makeText(VerifyAkoCode.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed())
                    return;
                Toast.makeText(VerifyAkoCode.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }


        });
    }


    private void findViews() {
        error = findViewById(R.id.error);
        mainText = findViewById(R.id.help);
        button = findViewById(R.id.button);
        countDown = findViewById(R.id.countdown);
        changeNumber = findViewById(R.id.changeNumber);

        // startLoading runs before validation, so a failed validation has to undo it, which
        // validation does through stopLoadingButton.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startLoading();

                if (!validation())
                    return;


                verifyCodeApi();
            }
        });

        changeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to LoginActivity with the current number under the same key, and
                // finishes this screen so Back does not return here.
                Intent sendIntent = new Intent(VerifyAkoCode.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ARG_PHONE_NUMBER", ARG_PHONE_NUMBER);
                sendIntent.putExtras(bundle);
                startActivity(sendIntent);
                finish();
            }
        });

    }


    private void verifyCodeApi() {

        // The hash input is the typed code followed by the number, e.g. code "1234" gives
        // hashParams("1234" + number). etCode is disabled by startLoading, so the two reads of the
        // code see the same text.
        String hash = Tools.hashParams(etCode.getText().toString() + ARG_PHONE_NUMBER);
        LoginAPI Api = ServiceGenerator.createServiceBasicAuthentication(LoginAPI.class);
        retrofit2.Call<okhttp3.ResponseBody> call = Api.verifyCode(ARG_PHONE_NUMBER, etCode.getText().toString(), Tools.getDeviceId(this), hash);
        call.enqueue(new RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse>(LoginResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(social.aan.app.au.amenin.network.response.LoginResponse objectResponse) {
                if (isDestroyed())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("VersionName", "1.23");
                // A "send_phone" analytics event with a version name is logged on every successful
                // response, before the status is checked.
                mFirebaseAnalytics.logEvent("send_phone", bundle);


                // Controls are restored before the branching, so a status other than 0 or 1 leaves
                // the user on this screen with the button usable again.
                stopLoadingButton();

                // Status 0 and status 1 take the same path: the returned user becomes the current
                // user and MenuActivity replaces this screen.
                if (objectResponse.getData().getStatus() == 0) {
                    applicationLoader.setCurrentUser(objectResponse.getData().getUser());
                    startActivity(new Intent(VerifyAkoCode.this, MenuActivity.class));
                    finish();
                } else if (objectResponse.getData().getStatus() == 1){
                    applicationLoader.setCurrentUser(objectResponse.getData().getUser());
                    startActivity(new Intent(VerifyAkoCode.this, MenuActivity.class));
                    finish();
                }

            }

            @Override
            public void onFailure(ExampleErrorResponse errorResponse) {
                if (isDestroyed())
                    return;
                // Both kinds of failure, an error body and a thrown exception, show the same retry
                // toast and restore the controls.
                Toast.makeText(VerifyAkoCode.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                stopLoadingButton();
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed())
                    return;

                Toast.makeText(VerifyAkoCode.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();


                stopLoadingButton();

            }


        });
    }




    /**
     * Formats milliseconds as minutes:seconds in Persian digits. For example, 125000 gives s=125;
     * the loop takes off two 60s to reach m=2, s=5; padding gives "2:۰5", and the replacements
     * yield "۲:۰۵". Integer division drops the sub-second remainder.
     */
    private String convertToMinute(long millis) {
        int s = (int) (millis / 1000);
        int m = 0;
        while (s >= 60) {
            s = s - 60;
            m++;
        }

        String secondsStr = String.valueOf(s);
        if (s < 10)
            secondsStr = "۰" + String.valueOf(s);

        String finalResult = String.valueOf(m) + ":" + secondsStr;


        // Each ASCII digit is replaced in turn; the replacements insert only non-ASCII characters,
        // so the order of these ten calls does not matter.
        finalResult = finalResult.replaceAll("0", "۰");
        finalResult = finalResult.replaceAll("1", "۱");
        finalResult = finalResult.replaceAll("2", "۲");
        finalResult = finalResult.replaceAll("3", "۳");
        finalResult = finalResult.replaceAll("4", "۴");
        finalResult = finalResult.replaceAll("5", "۵");
        finalResult = finalResult.replaceAll("6", "۶");
        finalResult = finalResult.replaceAll("7", "۷");
        finalResult = finalResult.replaceAll("8", "۸");
        finalResult = finalResult.replaceAll("9", "۹");


        return finalResult;
    }

    private boolean validation() {
        // Only the length is checked: "12" fails, "123" passes, and the characters are not checked
        // to be digits.
        if (etCode.getText().toString().length() < 3) {
            etCode.setError("کد را صحیح وارد کنید");
            etCode.setFocusableInTouchMode(true);
            etCode.requestFocus();
            // stopLoadingButton hides error, so the error view is made visible only after that
            // call.
            stopLoadingButton();
            error.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }


    /**
     * Disables the input, button and loading container and blanks the button text while a request
     * is pending; stopLoadingButton undoes each of these steps.
     */
    private void startLoading() {
        relativeSendLoadingButton.setEnabled(false);
        button.setEnabled(false);
        etCode.setEnabled(false);

        button.setText("");
        relativeSendLoadingButton.setVisibility(View.VISIBLE);
        relativeSendLoadingButton.setVisibility(View.VISIBLE);
        error.setVisibility(View.INVISIBLE);
    }

    private void stopLoadingButton() {
        relativeSendLoadingButton.setEnabled(true);
        button.setEnabled(true);
        etCode.setEnabled(true);

        // Restores the button label that startLoading blanked.
        button.setText("فعالسازی");
        relativeSendLoadingButton.setVisibility(View.GONE);
        relativeSendLoadingButton.setVisibility(View.GONE);
        error.setVisibility(View.INVISIBLE);

    }
}
