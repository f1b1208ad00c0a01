/*
 * Connects SSOLoginActivity's seven view fields to their views by resource id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any given root view. Utils.findRequiredViewAsType looks up each id
 * and casts the view to the field's type, putting the field description into its error text.
 * unbind nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.sso.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SSOLoginActivity_ViewBinding implements Unbinder {
  private SSOLoginActivity target;

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target) {
    // The decor view is the root of the window, so it holds every view of the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.declareStateImageView = Utils.findRequiredViewAsType(source, R.id.ivDeclareState, "field 'declareStateImageView'", AppCompatImageView.class);
    target.universityValueTextView = Utils.findRequiredViewAsType(source, R.id.universityValueTextView, "field 'universityValueTextView'", AppCompatTextView.class);
    target.studentNumberValueTextView = Utils.findRequiredViewAsType(source, R.id.studentNumberValueTextView, "field 'studentNumberValueTextView'", AppCompatEditText.class);
    target.passwordValueEditView = Utils.findRequiredViewAsType(source, R.id.passwordValueEditView, "field 'passwordValueEditView'", AppCompatEditText.class);
    target.passwordTransformationImageView = Utils.findRequiredViewAsType(source, R.id.passwordTransformationImageView, "field 'passwordTransformationImageView'", AppCompatImageView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    SSOLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.declareStateImageView = null;
    target.universityValueTextView = null;
    target.studentNumberValueTextView = null;
    target.passwordValueEditView = null;
    target.passwordTransformationImageView = null;
    target.submitButton = null;
  }
}
