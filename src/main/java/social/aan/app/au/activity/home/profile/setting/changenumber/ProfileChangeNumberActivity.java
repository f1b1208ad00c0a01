/*
 * Screen where the user asks to change their mobile number. A tap on the submit view checks the
 * typed number with Utils.checkCellphone, refuses one equal to the stored phone, and hands the
 * rest to a GetMobilePresenter, which answers through the GetMobileContract.View callbacks below.
 * On success the number is stored on the user as the new number and ProfileOtpActivity is opened
 * for a result. When that screen returns RESULT_OK this one closes as well, so both leave the
 * stack together.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.sso.getmobile.GetMobileContract;
import social.aan.app.au.activity.sso.getmobile.GetMobilePresenter;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ProfileChangeNumberActivity extends BaseActivity implements
    View.OnClickListener, GetMobileContract.View {

  /**
   * Request code that ties the startActivityForResult call in successfulResponse to the check in
   * onActivityResult.
   */
  public static final int PROFILE_CHANGE_NUMBER_REQUEST_CODE = 927;
  public static final String KEY_MOBILE_PROFILE = "KEY_MOBILE_PROFILE";
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.btn_back)
  ImageView ivBack;
  @BindView(R.id.etChangeNumberRequest)
  AppCompatEditText etChangeNumberRequest;
  @BindView(R.id.tvChangeNumberRequestSubmit)
  AppCompatTextView tvChangeNumberRequestSubmit;
  @BindView(R.id.rlChangeNumberRequest)
  RelativeLayout rlChangeNumberRequest;

  private GetMobilePresenter presenter;

  private String cellphone;
  private ApplicationLoader mAuApplication;

  /**
   * Plain intent with no extras, because the new number is typed on this screen itself.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, ProfileChangeNumberActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_change_number);
    // Binding must come before findToolbar and the listener setup, since both use the bound views.
    ButterKnife.bind(this);
    makePresenter();
    mAuApplication = (ApplicationLoader) getApplicationContext();
    TextView view = findToolbar(toolbar);
    view.setText("درخواست تغییر شماره تلفن همراه");
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    setListeners();
  }

  private void makePresenter() {
    presenter = new GetMobilePresenter();
    // attachView comes before start, so this activity is already the presenter's view when the
    // presenter starts.
    presenter.attachView(this);
    presenter.start();
  }

  private void setListeners() {
    tvChangeNumberRequestSubmit.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The current number is read again from the application's user on every click, so it reflects
    // any change made since the screen opened.
    cellphone = mAuApplication.getUniversityUser().getPhoneNumber();
    Log.e("TAG", "Tomaso: " + cellphone);
    Log.e("TAG", "Pellerin: " + etChangeNumberRequest.getText().toString());
    switch (v.getId()) {
      case R.id.tvChangeNumberRequestSubmit:
        if (Utils.checkCellphone(etChangeNumberRequest.getText() + "")) {
          // Exact string equality: only input that matches the stored number character for
          // character is refused here.
          if (cellphone.equals(etChangeNumberRequest.getText().toString())) {
            Toast.makeText(this, "شماره تلفن وارد شده با شماره فعلی شما یکسان است",
                Toast.LENGTH_LONG).show();
          } else {
            presenter.callCreateSsoApi(mAuApplication, etChangeNumberRequest.getText().toString());
          }
        } else {
          Toast.makeText(this, "فرمت شماره موبایل صحیح نمی\u200cباشد", Toast.LENGTH_LONG).show();
        }

        break;

    }
  }

  /**
   * These GetMobileContract.View callbacks route the presenter's states to BaseActivity's default
   * error and loading UI; showError passes null as the message.
   */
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
  public void successfulResponse(String message) {

    // The entered number is stored as the pending new number on the application's user and the
    // current phone number is left unchanged; the OTP screen receives the same text as its extra.
    User user = mAuApplication.getUniversityUser();
    user.setPhoneNewNumber(etChangeNumberRequest.getText().toString());
    mAuApplication.setUser(user);
    Intent i = ProfileOtpActivity.getIntent(this, etChangeNumberRequest.getText().toString());
    startActivityForResult(i, PROFILE_CHANGE_NUMBER_REQUEST_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK from the OTP screen closes this one; a plain back from there yields
    // RESULT_CANCELED, which returns the user here to edit the number.
    if (requestCode == PROFILE_CHANGE_NUMBER_REQUEST_CODE
        && resultCode == RESULT_OK) {
      onBackPressed();
    }
  }
}
