/*
 * Connects InviteToMeetingActivity's annotated view fields to views in its layout and releases
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * one assigns all nine fields by id, and each lookup checks the view type. unbind nulls the target
 * before the fields, so a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.meeting.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InviteToMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect a repeated call.
   */
  private InviteToMeetingActivity target;

  @UiThread
  public InviteToMeetingActivity_ViewBinding(InviteToMeetingActivity target) {
    // The decor view contains the whole content set by the activity, so every bound id is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteToMeetingActivity_ViewBinding(InviteToMeetingActivity target, View source) {
    this.target = target;

    // toolbar is looked up with id lToolbar and rvInvited with rv_invited, so the id constants
    // must match the layout, not the field names.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    // btn_back is bound here, but the activity's setToolbar later reassigns it from the toolbar's
    // own back view.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.rvInvited = Utils.findRequiredViewAsType(source, R.id.rv_invited, "field 'rvInvited'", RecyclerView.class);
    target.tvSelectFromContact = Utils.findRequiredViewAsType(source, R.id.tvSelectFromContact, "field 'tvSelectFromContact'", AppCompatTextView.class);
    target.rl_choose_from_contact = Utils.findRequiredViewAsType(source, R.id.rl_choose_from_contact, "field 'rl_choose_from_contact'", RelativeLayout.class);
    target.txt_accept_list = Utils.findRequiredViewAsType(source, R.id.txt_accept_list, "field 'txt_accept_list'", AppCompatTextView.class);
    // ivAddPhone is looked up as a plain ImageView to match its field type; the other image fields
    // use AppCompatImageView.
    target.ivAddPhone = Utils.findRequiredViewAsType(source, R.id.ivAddPhone, "field 'ivAddPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteToMeetingActivity target = this.target;
    // Guards against releasing twice, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after the target reference, so the activity no longer holds these
    // views once unbind returns.
    target.toolbar = null;
    target.btn_back = null;
    target.btn_left = null;
    target.etPhoneNumber = null;
    target.rvInvited = null;
    target.tvSelectFromContact = null;
    target.rl_choose_from_contact = null;
    target.txt_accept_list = null;
    target.ivAddPhone = null;
  }
}
