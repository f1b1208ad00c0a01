/*
 * Connects the activity's three @BindView fields (toolbar holder, back button, RecyclerView) to
 * their views and later clears them. The one-argument constructor searches the activity window's
 * decor view. Each lookup goes through findRequiredViewAsType, which takes the id, a field
 * description for error messages and the expected class. unbind nulls the fields and drops the
 * target.
 */
package social.aan.app.au.activity.meeting.details;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingParticipantsListActivity_ViewBinding implements Unbinder {
  private MeetingParticipantsListActivity target;

  public MeetingParticipantsListActivity_ViewBinding(MeetingParticipantsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingParticipantsListActivity_ViewBinding(MeetingParticipantsListActivity target,
      View source) {
    this.target = target;

    target.holderToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'holderToolbar'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingParticipantsListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderToolbar = null;
    target.btn_back = null;
    target.recyclerView = null;
  }
}
