/*
 * Screen for entering the SMS code that confirms a new mobile number, which arrives as an intent
 * extra. A countdown of TIMER_DURATION runs while the screen is visible: it is created in onResume
 * and cancelled in onStop. When it ends, the counter turns into a tap target that starts it again.
 * Submitting a long enough code stops the countdown and opens ProfileVerificationCodeResultDialog,
 * whose submit callback sets RESULT_OK and closes this screen so the caller can close too. The
 * change-number link and the back button only close this screen.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.concurrent.TimeUnit;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ProfileOtpActivity extends BaseActivity {

  /**
   * Countdown length in milliseconds: 120000 ms is two minutes.
   */
  public static final int TIMER_DURATION = 120000;

  public static final String KEY_MOBILE_PROFILE = "KEY_MOBILE_PROFILE";
  /**
   * Format string with a single %s slot, filled with the new number in setphoneInTitle and in
   * setData.
   */
  public static final String TITLESMS = "پیامک حاوی کد ورود به %s ارسال شد. لطفا تا دریافت پیامک صبر کنید.";

  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.btn_back)
  AppCompatImageView btn_back;
  @BindView(R.id.etCode)
  AppCompatEditText etCode;
  @BindView(R.id.tvSubmit)
  AppCompatTextView tvSubmit;
  @BindView(R.id.rlLoading)
  RelativeLayout rlLoading;
  @BindView(R.id.tvChangeNumber)
  AppCompatTextView tvChangeNumber;
  @BindView(R.id.tvCounterDesc)
  AppCompatTextView tvCounterDesc;
  @BindView(R.id.tvCounter)
  AppCompatTextView tvCounter;
  @BindView(R.id.tvEnterCellphoneTitle)
  AppCompatTextView tvEnterCellphoneTitle;
  private ApplicationLoader applicationLoader;
  private String cellphone;
  private long mLastClickTime = 0;
  CountDownTimer timer;
  /**
   * Starting length for each new CountDownTimer. It is only ever set to TIMER_DURATION, so every
   * restart counts from the full two minutes.
   */
  long millisUntilFinished = TIMER_DURATION;


  /**
   * Called from the result dialog's submit view. setResult must run before onBackPressed so the
   * result is already set when the activity finishes.
   */
  private ProfileVerificationCodeResultInterface profileVerificationCodeResultInterface = new ProfileVerificationCodeResultInterface() {
    @Override
    public void submitButtonClicked() {
      setResult(RESULT_OK);
      onBackPressed();
    }
  };

  public static Intent getIntent(Context context, String cellphone) {
    Intent i = new Intent(context, ProfileOtpActivity.class);
    i.putExtra(KEY_MOBILE_PROFILE, cellphone);
    return i;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_otp);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    applicationLoader = (ApplicationLoader) getApplicationContext();
    setData();
    setListener();
  }

  private void setData() {
    TextView view = findToolbar(toolbar);
    view.setText("تایید شماره تلفن جدید");
    setphoneInTitle();
    // The String extra set by getIntent(context, cellphone): the number entered on the previous screen.
    cellphone = getIntent().getStringExtra(KEY_MOBILE_PROFILE);
    tvEnterCellphoneTitle.setText(
        String.format(TITLESMS, cellphone));
    // The back view is fetched again from the toolbar by findBack, replacing the bound one; init
    // runs setData before setListener, so the click listener goes on this view.
    btn_back = findBack(toolbar);
    findLeft(toolbar);
  }

  private void setListener() {
    btn_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Preventing multiple clicks, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
          return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        // Any entry of four or more characters stops the countdown and opens the result dialog.
        // Shorter entries only show an error on the field, and the countdown runs on.
        if (etCode.getText().toString().length() > 3) {
          if (timer != null) {
            timer.cancel();
          }
          // The dialog shows itself from its constructor, so no reference to it is kept.
          new ProfileVerificationCodeResultDialog(ProfileOtpActivity.this,
              profileVerificationCodeResultInterface);
        } else {
          etCode.setError("کد ارسالی شامل ۵ رقم است");
        }
      }
    });
    tvChangeNumber.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancelling before leaving stops the countdown callbacks from updating the counter views
        // of a closing screen.
        if (timer != null) {
          timer.cancel();
        }
        onBackPressed();
      }
    });
  }

  private void timer() {
    // Ticks every 10 ms, while the shown text changes only once per second.
    timer = new CountDownTimer(millisUntilFinished, 10) {

      @Override
      public void onTick(long millisUntilFinished) {
        // Shows minutes and the leftover seconds without zero padding: 65000 ms gives toMinutes 1
        // and 65 - 60 = 5 seconds, shown as (1:5).
        tvCounter.setText(
            "(" + String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    - TimeUnit.MINUTES
                    .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                + ")");
      }

      @Override
      public void onFinish() {
        // When time runs out, the counter becomes a red resend link with a prompt next to it.
        tvCounterDesc.setVisibility(View.VISIBLE);
        tvCounter.setVisibility(View.VISIBLE);
        tvCounter.setText("ارسال مجدد");
        tvCounterDesc.setText("پیامک را دریافت نکردید؟");
        tvCounter.setTextColor(getResources().getColor(R.color.redColor));
        tvCounter.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The listener removes itself before restarting, so repeated taps cannot start extra
            // countdowns while one is running.
            tvCounter.setTextColor(getResources().getColor(R.color.titleColor));
            tvCounterDesc.setText("لطفا تا دریافت پیامک کد فعال\u200cسازی صبر کنید");
            tvCounter.setOnClickListener(null);
            ProfileOtpActivity.this.millisUntilFinished = TIMER_DURATION;
            timer();
          }
        });
      }

    }.start();
  }

  private String getAndroidDeviceId() {
    return Utils.getDeviceId(this);
  }


  @Override
  public void onStop() {
    super.onStop();
    // Cancelling here pairs with the fresh timer() in onResume, so a screen that returns to the
    // foreground counts from the full duration again instead of resuming.
    if (timer != null) {
      timer.cancel();
    }

  }


  @Override
  public void onResume() {
    super.onResume();
    timer();
  }


  private void setphoneInTitle() {
    // getSerializableExtra returns the same String extra typed as Serializable, and String.format
    // prints it the same way; setData then sets this text again with the same value.
    tvEnterCellphoneTitle.setText(String.format(TITLESMS, getIntent().getSerializableExtra(KEY_MOBILE_PROFILE)));
  }
}
