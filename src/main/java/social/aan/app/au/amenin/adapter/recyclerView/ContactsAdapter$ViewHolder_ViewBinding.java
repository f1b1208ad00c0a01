/*
 * Wires a contact row for ContactsAdapter.ViewHolder. It looks up seven views by id and attaches
 * debounced click listeners to the invite and share text views, which call the holder's
 * onInviteClicked and onShareClicked. The two clickable views are also kept in fields of this
 * binding, so unbind can remove their listeners after it has nulled the holder's fields. Each
 * lookup throws if an id is missing or the view found has the wrong type.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the invite listener. By that point the holder's inviteTv field has
   * already been nulled and can no longer be used for this.
   */
  private View inviteTvClickTarget;

  private View shareTvClickTarget;

  public ContactsAdapter$ViewHolder_ViewBinding(final ContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", RoundedImageView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", AppCompatTextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", AppCompatTextView.class);
    // findRequiredView and then castView are used because the raw view is needed twice: once for
    // the field and once for attaching the listener.
    view = Utils.findRequiredView(source, R.id.inviteTv, "field 'inviteTv' and method 'onInviteClicked'");
    target.inviteTv = Utils.castView(view, R.id.inviteTv, "field 'inviteTv'", AppCompatTextView.class);
    inviteTvClickTarget = view;
    // DebouncingOnClickListener ignores taps until a reset posted to the main thread has run, so a
    // quick double tap calls onInviteClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTv, "field 'shareTv' and method 'onShareClicked'");
    target.shareTv = Utils.castView(view, R.id.shareTv, "field 'shareTv'", AppCompatTextView.class);
    shareTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.sentTv = Utils.findRequiredViewAsType(source, R.id.sentTv, "field 'sentTv'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_verify, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.contactPhone = null;
    target.contactName = null;
    target.inviteTv = null;
    target.shareTv = null;
    target.sentTv = null;
    target.progressBar = null;

    // The listeners are removed so that these views stop calling into the holder once it is
    // unbound.
    inviteTvClickTarget.setOnClickListener(null);
    inviteTvClickTarget = null;
    shareTvClickTarget.setOnClickListener(null);
    shareTvClickTarget = null;
  }
}
