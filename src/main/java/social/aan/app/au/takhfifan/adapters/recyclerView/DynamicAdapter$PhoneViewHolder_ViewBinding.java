/*
 * Binds the phone row's title and number text views into a PhoneViewHolder and nulls them on
 * unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$PhoneViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.PhoneViewHolder target;

  public DynamicAdapter$PhoneViewHolder_ViewBinding(DynamicAdapter.PhoneViewHolder target, View source) {
    this.target = target;

    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneTextView'", AppCompatTextView.class);
    // The field name differs from the id: phoneTitle is the view with id title_phone_text_view,
    // and onBindViewHolder writes the item label into it.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.title_phone_text_view, "field 'phoneTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.PhoneViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTextView = null;
    target.phoneTitle = null;
  }
}
