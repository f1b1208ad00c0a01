/*
 * Connects the eight bound fields of ResultsLoginActivity to views found by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must be set
 * before binding. Each lookup throws if its view is missing or of another type. unbind nulls every
 * field and the target, and a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.resultsannouncement.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ResultsLoginActivity_ViewBinding implements Unbinder {
  private ResultsLoginActivity target;

  public ResultsLoginActivity_ViewBinding(ResultsLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultsLoginActivity_ViewBinding(ResultsLoginActivity target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.idCode = Utils.findRequiredViewAsType(source, R.id.etNationalCode, "field 'idCode'", AppCompatEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTitle'", AppCompatTextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.login_submit_button, "field 'submitButton'", Button.class);
    target.tvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tvloginDesc, "field 'tvLoginDesc'", TextView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'textToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // back is bound here, but onCreate then replaces it with the view that findBack returns.
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ResultsLoginActivity target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.idCode = null;
    target.tvTitle = null;
    target.submitButton = null;
    target.tvLoginDesc = null;
    target.textToolbar = null;
    target.toolbar = null;
    target.back = null;
  }
}
