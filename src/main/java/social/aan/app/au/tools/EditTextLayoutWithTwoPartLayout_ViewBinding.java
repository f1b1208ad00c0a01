/*
 * Binds the five fields of an EditTextLayoutWithTwoPartLayout. The constructor looks each view up
 * in source by id and expected type and fails if any is missing or of another type; unbind clears
 * the fields so the holder no longer references the views.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EditTextLayoutWithTwoPartLayout_ViewBinding implements Unbinder {
  private EditTextLayoutWithTwoPartLayout target;

  public EditTextLayoutWithTwoPartLayout_ViewBinding(EditTextLayoutWithTwoPartLayout target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", AppCompatTextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.txt_divider, "field 'divider'", AppCompatTextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.edt_left_value, "field 'left'", AppCompatEditText.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.edt_right_value, "field 'right'", AppCompatEditText.class);
    target.holder_content = Utils.findRequiredViewAsType(source, R.id.holder_content, "field 'holder_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditTextLayoutWithTwoPartLayout target = this.target;
    // target is copied and nulled before the fields are cleared, so a repeated unbind throws
    // IllegalStateException instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.divider = null;
    target.left = null;
    target.right = null;
    target.holder_content = null;
  }
}
