/*
 * Connects MeetingParticipantsCommentsActivity's annotated view fields to views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one takes any root view and fills all five fields, each found by id and checked
 * against the expected type. unbind then nulls the stored target and the fields, so a second
 * unbind call throws.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingParticipantsCommentsActivity_ViewBinding implements Unbinder {
  private MeetingParticipantsCommentsActivity target;

  @UiThread
  public MeetingParticipantsCommentsActivity_ViewBinding(MeetingParticipantsCommentsActivity target) {
    // The decor view is the window's root, so every view added by setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingParticipantsCommentsActivity_ViewBinding(MeetingParticipantsCommentsActivity target,
      View source) {
    this.target = target;

    // The quoted label names the field in the error raised when the id is missing or the view has
    // another type.
    target.holderToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'holderToolbar'", RelativeLayout.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyState = Utils.findRequiredViewAsType(source, R.id.rlEmptyState, "field 'rlEmptyState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingParticipantsCommentsActivity target = this.target;
    // Guards against unbinding twice; the first call nulls target, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderToolbar = null;
    target.btn_left = null;
    target.btn_back = null;
    target.recyclerView = null;
    target.rlEmptyState = null;
  }
}
