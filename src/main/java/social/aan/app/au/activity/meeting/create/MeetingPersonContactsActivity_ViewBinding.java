package social.aan.app.au.activity.meeting.create;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingPersonContactsActivity_ViewBinding implements Unbinder {
  private MeetingPersonContactsActivity target;

  public MeetingPersonContactsActivity_ViewBinding(MeetingPersonContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingPersonContactsActivity_ViewBinding(MeetingPersonContactsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MeetingPersonContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContacts = null;
    target.tvEmpty = null;
  }
}
