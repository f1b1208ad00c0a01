/*
 * Binds the four text views of a contact row holder to the views with matching ids inside the
 * given row view, and clears them again on unbind. The constructor fills the holder's fields, and
 * unbind may run only once per binding.
 */
package social.aan.app.au.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ContactUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ContactUsAdapter.ViewHolder target;

  public ContactUsAdapter$ViewHolder_ViewBinding(ContactUsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted field name is
    // used to describe a failed lookup.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", AppCompatTextView.class);
    target.txtDec = Utils.findRequiredViewAsType(source, R.id.phone_dec, "field 'txtDec'", AppCompatTextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", AppCompatTextView.class);
    target.internetSite = Utils.findRequiredViewAsType(source, R.id.internet_site, "field 'internetSite'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ContactUsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTitle = null;
    target.txtDec = null;
    target.phoneNum = null;
    target.internetSite = null;
  }
}
