/*
 * Connects MeetingActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, while the other looks up each
 * id under the root it is given. unbind nulls every field once and refuses a second call.
 */
package social.aan.app.au.activity.meeting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  public MeetingActivity_ViewBinding(MeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingActivity_ViewBinding(MeetingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", AppCompatTextView.class);
    target.ivNextWeek = Utils.findRequiredViewAsType(source, R.id.ivNextWeek, "field 'ivNextWeek'", AppCompatImageView.class);
    target.ivPreviousWeek = Utils.findRequiredViewAsType(source, R.id.ivPreviousWeek, "field 'ivPreviousWeek'", AppCompatImageView.class);
    target.rvPrivate = Utils.findRequiredViewAsType(source, R.id.rvPrivate, "field 'rvPrivate'", RecyclerView.class);
    target.ivCreateMeeting = Utils.findRequiredViewAsType(source, R.id.ivInviteMeeting, "field 'ivCreateMeeting'", AppCompatImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.cvQr = Utils.findRequiredViewAsType(source, R.id.cvQr, "field 'cvQr'", CardView.class);
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWeekTitle = null;
    target.ivNextWeek = null;
    target.ivPreviousWeek = null;
    target.rvPrivate = null;
    target.ivCreateMeeting = null;
    target.swipeRefresh = null;
    target.cvQr = null;
  }
}
