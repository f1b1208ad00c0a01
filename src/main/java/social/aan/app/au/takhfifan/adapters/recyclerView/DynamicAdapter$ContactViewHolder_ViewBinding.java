/*
 * Fills the two text-view fields of a ContactViewHolder from its row by id, and on unbind nulls
 * them so the holder no longer points at the views.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.ContactViewHolder target;

  public DynamicAdapter$ContactViewHolder_ViewBinding(DynamicAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not an AppCompatTextView, throws IllegalStateException
    // naming the quoted field.
    target.contactTextView = Utils.findRequiredViewAsType(source, R.id.contact_text_view, "field 'contactTextView'", AppCompatTextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.ContactViewHolder target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTextView = null;
    target.contactTitle = null;
  }
}
