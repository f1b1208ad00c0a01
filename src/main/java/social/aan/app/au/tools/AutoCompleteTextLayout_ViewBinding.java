/*
 * Binds and releases the views of an AutoCompleteTextLayout. The constructor finds each required
 * view in source by id and expected type and fails if one is absent, and unbind clears them.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AutoCompleteTextLayout_ViewBinding implements Unbinder {
  private AutoCompleteTextLayout target;

  public AutoCompleteTextLayout_ViewBinding(AutoCompleteTextLayout target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", AppCompatTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'value'", AUAutoCompleteTextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'help'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteTextLayout target = this.target;
    // The first unbind nulls target, so a second call throws. The fields are then cleared so the
    // holder keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.help = null;
  }
}
