/*
 * Dialog that shows the result of code entry and reports its confirm tap back to the opener.
 * Construction does all the work: it inflates the layout, binds tvSubmit, shows itself and
 * attaches the click listener, so callers only need the constructor. Tapping submit runs the
 * callback and then dismisses; touching outside cancels without running the callback.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.messenger.ApplicationLoader;

public class ProfileVerificationCodeResultDialog extends BaseDialog {

  private final ProfileVerificationCodeResultInterface profileVerificationCodeResultInterface;
  @BindView(R.id.tvSubmit)
  AppCompatTextView tvSubmit;
  private View parentView;
  private ApplicationLoader applicationLoader;
  private Context context;


  public ProfileVerificationCodeResultDialog(
      Context context, ProfileVerificationCodeResultInterface profileVerificationCodeResultInterface) {
    super(context);
    this.context = context;
    this.profileVerificationCodeResultInterface = profileVerificationCodeResultInterface;
    init();
  }

  private void init() {
    applicationLoader = (ApplicationLoader) context.getApplicationContext();
    showDialog();
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public void showDialog() {
    parentView = LayoutInflater.from(context).inflate(R.layout.dialog_profile_verification_code_result, null);
    setParentView(parentView);
    // Binding has to come before setListener, which uses tvSubmit.
    ButterKnife.bind(this, parentView);
    show();
    getDialog().setCanceledOnTouchOutside(true);
    setListener();
  }


  private void setListener() {
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback runs before dismiss; in ProfileOtpActivity it sets RESULT_OK and closes
        // that screen.
        profileVerificationCodeResultInterface.submitButtonClicked();
        dismiss();
      }
    });
  }
}
