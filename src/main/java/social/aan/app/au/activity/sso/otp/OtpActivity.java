/*
 * Screen where the user types the 4-digit SMS code sent to the mobile number passed in the
 * starting intent. Submit sends the code, number and device id through the presenter. On success,
 * the token, user id and phone are stored on the application object, and the app returns to the
 * SSO login screen. While the screen is visible, a countdown runs from two minutes. When it ends,
 * the counter becomes a resend link, and a successful resend restarts the countdown at full
 * length. The remaining time is kept in millisUntilFinished, so stopping and resuming the screen
 * continues the count instead of restarting it.
 */
package social.aan.app.au.activity.sso.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.concurrent.TimeUnit;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.model.OTP;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class OtpActivity extends BaseActivity implements OtpContract.View {

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    /**
     * Extra key that getIntent writes the number under and that getCellphone and setphoneInTitle
     * read back.
     */
    public static final String KEY_MOBILE = "sso_what_ever_the_ffffuck_it_is";
    private ApplicationLoader mApplicationLoader;
    private String mMobileNo;
    private OtpContract.Presenter presenter;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.tvCounterDesc)
    TextView tvCounterDesc;
    @BindView(R.id.tvCounter)
    TextView tvCounter;
    @BindView(R.id.txt_toolbar)
    TextView textToolbar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView back;
    @BindView(R.id.tvEnterCellphoneTitle)
    AppCompatTextView tvEnterCellphoneTitle;
    /**
     * 120000 ms is 2 minutes. It is the starting value of the countdown and the value restored
     * after a resend.
     */
    public static final int TIMER_DURATION = 120000;
    /**
     * Elapsed-realtime stamp of the last accepted submit tap. Starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    /**
     * The %s is filled with the mobile number in setphoneInTitle.
     */
    public static final String TITLESMS = "پیامک حاوی کد ورود به %s ارسال شد. لطفا تا دریافت پیامک صبر کنید.";


    CountDownTimer timer;
    /**
     * Remaining countdown time, overwritten on every tick, so the next timer() call resumes from
     * here.
     */
    long millisUntilFinished =TIMER_DURATION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Must follow setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        // Replaces the bound back view with the one findBack returns for the toolbar. The listener
        // in setListener goes on this replacement.
        back = findBack(toolbar);
        // The presenter has to exist before init, which calls presenter.start and installs
        // listeners that use it.
        makePresenter();
        init();
        textToolbar.setText("دانشگاه آزاد اسلامی");
        setphoneInTitle();
    }

    private void init() {
        mMobileNo = getCellphone();
        setListener();
        presenter.start();
    }



    public static Intent getIntent(Context context, String mobileNo) {
        Intent intent = new Intent(context, OtpActivity.class);
        intent.putExtra(KEY_MOBILE, mobileNo);
        return intent;
    }

    private String getCellphone() {
        // The String was stored with putExtra, and it reads back through getSerializableExtra
        // because String is Serializable. It is null if the extra is absent.
        return (String) getIntent().getSerializableExtra(KEY_MOBILE);
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only a length check. For example, "123" or "12345" puts an error on the field,
                // while any 4 characters are sent.
                if (etCode.getText().toString().length() == 4) {
                    presenter.callCreateOtpApi(mApplicationLoader, mMobileNo, etCode.getText().toString(),
                            getAndroidDeviceId());
                } else
                    etCode.setError("کد ارسالی شامل ۴ رقم است");
            }
        });
        tvChangeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    /**
     * Cancels ticking while the screen is not visible. millisUntilFinished keeps the last ticked
     * value for onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also starts the first countdown, since onResume follows onCreate.
        timer();
    }

    private void timer() {
        // Cancels any running timer first so two timers never update the counter at once.
        if (timer!=null){
            timer.cancel();
        }

        timer = new CountDownTimer(millisUntilFinished,10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saves the remaining time so a restart after onStop continues from here.
                OtpActivity.this.millisUntilFinished = millisUntilFinished;
                // Minutes, then leftover seconds. For example, 75500 ms gives 1 minute, and 75 -
                // 60 = 15 seconds, shown as "(1:15)". %d does not pad, so 65000 ms shows as "1:5".
                String text = String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                tvCounter.setText("(" + text +")");
            }

            @Override
            public void onFinish() {
                tvCounterDesc.setVisibility(View.VISIBLE);
                tvCounter.setVisibility(View.VISIBLE);
                tvCounter.setText("ارسال مجدد");
                tvCounterDesc.setText("پیامک را دریافت نکردید؟");
                tvCounter.setTextColor(getResources().getColor(R.color.redColor));
                tvCounter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.callCreateSsoApi(mApplicationLoader, mMobileNo);
                    }
                });
            }
        }.start();
    }

    private void makePresenter() {
        presenter = new OtpPresenter();
        presenter.attachView(this);
    }


    private String getAndroidDeviceId() {
        return Utils.getDeviceId(this);
    }

    @Override
    public void showErrorStateSend(String message) {
        showDefaultError(message);
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }


    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void createFullLoading() {
        showDefaultLoading();
    }

    @Override
    public void successfulResponse(String message, OTP otp) {
        // Stores the session data before returning to the login screen with loginComeFromMode set
        // to true.
        mApplicationLoader.setToken(otp.getToken());
        mApplicationLoader.setOTPUserId(otp.getUserId());
        mApplicationLoader.setMobile(otp.getUser().getPhoneNumber());
        backToRoot(SSOLoginActivity.getIntent(this,0).putExtra("loginComeFromMode", true));
    }

    @Override
    public void successfulResendCodeResponse(String message) {
        // Undoes what onFinish did: restores the colour and removes the resend click so the
        // counter is plain text again. It then resets the remaining time to the full duration and
        // restarts the countdown.
        tvCounter.setTextColor(getResources().getColor(R.color.titleColor));
        tvCounterDesc.setText("لطفا تا دریافت پیامک کد فعال‌سازی صبر کنید");
        tvCounter.setOnClickListener(null);
        dismissDefaultLoading();
        millisUntilFinished =TIMER_DURATION;
        timer();
    }

    private void setphoneInTitle() {
        String title = String.format(TITLESMS, getIntent().getSerializableExtra(KEY_MOBILE));
        tvEnterCellphoneTitle.setText(title);
    }
}
