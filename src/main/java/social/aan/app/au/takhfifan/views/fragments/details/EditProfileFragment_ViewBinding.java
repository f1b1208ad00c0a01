/*
 * Injects the nine views that EditProfileFragment declares with @BindView, looking each id up in
 * the inflated layout and casting the view to the field's type, and unbind clears them all again.
 * Utils.findRequiredViewAsType fails when an id is missing, naming the quoted field in its
 * message.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind can be detected.
   */
  private EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    target.relativeBackButton = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relativeBackButton'", RelativeLayout.class);
    target.relativeSaveButton = Utils.findRequiredViewAsType(source, R.id.relative_save_button, "field 'relativeSaveButton'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surname_edit_text, "field 'surnameEditText'", EditText.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneTextView'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.gender_text_view, "field 'genderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Works only once: a second call finds target null and throws IllegalStateException. Nulling the
   * view fields lets the fragment drop its views, which is why setPicture checks imageView for
   * null.
   */
  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBackButton = null;
    target.relativeSaveButton = null;
    target.imageView = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.phoneTextView = null;
    target.emailEditText = null;
    target.genderTextView = null;
    target.toolbar = null;
  }
}
