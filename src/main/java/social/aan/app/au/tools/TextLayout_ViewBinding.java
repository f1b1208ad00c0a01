package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Fills each TextLayout field from source by id. findRequiredViewAsType fails if a view is missing
 * or has another type.
 */
public class TextLayout_ViewBinding implements Unbinder {
  private TextLayout target;

  public TextLayout_ViewBinding(TextLayout target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", AppCompatTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TextLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
