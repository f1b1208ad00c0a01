package social.aan.app.au.activity.meeting.create;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InviteToMeetingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteToMeetingAdapter.ViewHolder target;

  public InviteToMeetingAdapter$ViewHolder_ViewBinding(InviteToMeetingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InviteToMeetingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_phone = null;
    target.ivDelete = null;
  }
}
