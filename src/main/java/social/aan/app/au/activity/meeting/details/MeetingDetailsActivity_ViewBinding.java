/*
 * Attaches MeetingDetailsActivity's annotated view fields to views in its layout and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. The two-argument form takes any root view. Every lookup is
 * required: a missing id or a view of another class throws, naming the field. unbind nulls the
 * fields and the target, so it may run only once.
 */
package social.aan.app.au.activity.meeting.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  private MeetingDetailsActivity target;

  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
    // The decor view is the window's root, so every view set through setContentView lies under it.
    // Calling this before setContentView makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target, View source) {
    this.target = target;

    // The field is named toolbar but is bound to the lToolbar id, so a rename of either the field
    // or the id needs a matching change here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", AppCompatImageView.class);
    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tvMeetingTitle, "field 'tvMeetingTitle'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tvOrganizerName, "field 'tvOrganizerName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    // The quoted field names only label the error message; the lookup itself uses the id and
    // class.
    target.tvInvitedٰValue = Utils.findRequiredViewAsType(source, R.id.tvInvitedٰValue, "field 'tvInvited\u0670Value'", AppCompatTextView.class);
    target.tvUnknownٰValue = Utils.findRequiredViewAsType(source, R.id.tvUnknownٰValue, "field 'tvUnknown\u0670Value'", AppCompatTextView.class);
    target.tvParticipantsٰValue = Utils.findRequiredViewAsType(source, R.id.tvParticipantsٰValue, "field 'tvParticipants\u0670Value'", AppCompatTextView.class);
    // tvCommnetsFullName and rvCommnets keep the same spelling in the field and the id, and each
    // must match the layout id exactly.
    target.tvCommnetsFullName = Utils.findRequiredViewAsType(source, R.id.tvCommnetsFullName, "field 'tvCommnetsFullName'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlParticipants = Utils.findRequiredViewAsType(source, R.id.rlParticipants, "field 'rlParticipants'", RelativeLayout.class);
    target.rlParticipantsPresentStatus = Utils.findRequiredViewAsType(source, R.id.rlParticipantsPresentStatus, "field 'rlParticipantsPresentStatus'", RelativeLayout.class);
    target.rlUnknown = Utils.findRequiredViewAsType(source, R.id.rlUnknown, "field 'rlUnknown'", RelativeLayout.class);
    target.rlInvited = Utils.findRequiredViewAsType(source, R.id.rlInvited, "field 'rlInvited'", RelativeLayout.class);
    // Each rl container is bound next to its tv label, rlDo with tvDo, rlMaybeDo with tvMaybeDo
    // and rlNotDo with tvNotDo, as separate fields. The activity can therefore change a row and
    // its text on their own.
    target.rlDo = Utils.findRequiredViewAsType(source, R.id.rlDo, "field 'rlDo'", RelativeLayout.class);
    target.tvDo = Utils.findRequiredViewAsType(source, R.id.tvDo, "field 'tvDo'", AppCompatTextView.class);
    target.rlMaybeDo = Utils.findRequiredViewAsType(source, R.id.rlMaybeDo, "field 'rlMaybeDo'", RelativeLayout.class);
    target.tvMaybeDo = Utils.findRequiredViewAsType(source, R.id.tvMaybeDo, "field 'tvMaybeDo'", AppCompatTextView.class);
    target.rlNotDo = Utils.findRequiredViewAsType(source, R.id.rlNotDo, "field 'rlNotDo'", RelativeLayout.class);
    target.tvNotDo = Utils.findRequiredViewAsType(source, R.id.tvNotDo, "field 'tvNotDo'", AppCompatTextView.class);
    target.cvAddComment = Utils.findRequiredViewAsType(source, R.id.cvAddComment, "field 'cvAddComment'", CardView.class);
    target.rlAddComment = Utils.findRequiredViewAsType(source, R.id.rlAddComment, "field 'rlAddComment'", RelativeLayout.class);
    target.rvCommnets = Utils.findRequiredViewAsType(source, R.id.rvCommnets, "field 'rvCommnets'", RecyclerView.class);
    target.cvParticipantsPresentStatus = Utils.findRequiredViewAsType(source, R.id.cvParticipantsPresentStatus, "field 'cvParticipantsPresentStatus'", CardView.class);
    target.cvParticipantComments = Utils.findRequiredViewAsType(source, R.id.cvParticipantComments, "field 'cvParticipantComments'", CardView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", AppCompatTextView.class);
    // vQrCodeLine and llStatistics use findRequiredView with no cast, so their fields are typed as
    // plain View and any view class at those ids is accepted.
    target.vQrCodeLine = Utils.findRequiredView(source, R.id.vQrCodeLine, "field 'vQrCodeLine'");
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    target.llStatistics = Utils.findRequiredView(source, R.id.llStatistics, "field 'llStatistics'");
    target.cvComments = Utils.findRequiredViewAsType(source, R.id.cvComments, "field 'cvComments'", CardView.class);
    // CircleImageView is the app's own component, so the layout must put that class, or a
    // subclass, at these ids or the cast throws.
    target.civAddComment = Utils.findRequiredViewAsType(source, R.id.civAddComment, "field 'civAddComment'", CircleImageView.class);
    target.civComments = Utils.findRequiredViewAsType(source, R.id.civComments, "field 'civComments'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here. A new binding must be added to both
    // places to keep the two lists paired.
    target.toolbar = null;
    target.btn_left = null;
    target.btn_edit = null;
    target.tvMeetingTitle = null;
    target.tvDate = null;
    target.tvOrganizerName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvInvitedٰValue = null;
    target.tvUnknownٰValue = null;
    target.tvParticipantsٰValue = null;
    target.tvCommnetsFullName = null;
    target.swipeRefresh = null;
    target.rlParticipants = null;
    target.rlParticipantsPresentStatus = null;
    target.rlUnknown = null;
    target.rlInvited = null;
    target.rlDo = null;
    target.tvDo = null;
    target.rlMaybeDo = null;
    target.tvMaybeDo = null;
    target.rlNotDo = null;
    target.tvNotDo = null;
    target.cvAddComment = null;
    target.rlAddComment = null;
    target.rvCommnets = null;
    target.cvParticipantsPresentStatus = null;
    target.cvParticipantComments = null;
    target.ivQrCode = null;
    target.tvQrCode = null;
    target.vQrCodeLine = null;
    target.llAction = null;
    target.llStatistics = null;
    target.cvComments = null;
    target.civAddComment = null;
    // After unbind these fields are null, so activity code that touches a view afterwards throws
    // NullPointerException.
    target.civComments = null;
  }
}
