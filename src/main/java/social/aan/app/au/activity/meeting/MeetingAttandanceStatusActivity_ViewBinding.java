/*
 * Links MeetingAttandanceStatusActivity's toolbar, search field and list fields to views found by
 * id, under either the window's decor view or a given root. unbind nulls them again.
 */
package social.aan.app.au.activity.meeting;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingAttandanceStatusActivity_ViewBinding implements Unbinder {
  private MeetingAttandanceStatusActivity target;

  public MeetingAttandanceStatusActivity_ViewBinding(MeetingAttandanceStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingAttandanceStatusActivity_ViewBinding(MeetingAttandanceStatusActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    target.rc_st_list = Utils.findRequiredViewAsType(source, R.id.rc_st_list, "field 'rc_st_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingAttandanceStatusActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_search = null;
    target.rc_st_list = null;
  }
}
