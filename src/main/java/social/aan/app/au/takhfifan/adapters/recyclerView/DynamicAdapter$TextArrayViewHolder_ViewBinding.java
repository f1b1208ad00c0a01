/*
 * Binds the title and text views of a TextArrayViewHolder by id and clears them on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$TextArrayViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.TextArrayViewHolder target;

  public DynamicAdapter$TextArrayViewHolder_ViewBinding(DynamicAdapter.TextArrayViewHolder target, View source) {
    this.target = target;

    // This uses the same ids and field names as the contact holder's binding, because both holders
    // inflate item_dynamic_contact.
    target.contactTextView = Utils.findRequiredViewAsType(source, R.id.contact_text_view, "field 'contactTextView'", AppCompatTextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.TextArrayViewHolder target = this.target;
    // Only the first unbind clears the fields; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTextView = null;
    target.contactTitle = null;
  }
}
