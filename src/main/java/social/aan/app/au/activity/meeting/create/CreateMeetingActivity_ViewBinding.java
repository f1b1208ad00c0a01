/*
 * Connects CreateMeetingActivity's annotated view fields to views in its layout and releases them.
 * The one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor fills the nineteen fields by id, and each lookup checks the found
 * view's type. unbind nulls the stored target first and then every field, so calling it twice
 * throws an IllegalStateException.
 */
package social.aan.app.au.activity.meeting.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CreateMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as released.
   */
  private CreateMeetingActivity target;

  @UiThread
  public CreateMeetingActivity_ViewBinding(CreateMeetingActivity target) {
    // Delegates using the decor view, the root that contains everything the activity set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMeetingActivity_ViewBinding(CreateMeetingActivity target, View source) {
    this.target = target;

    // The field toolbar maps to id lToolbar, not to an id of the same name, so copy the exact id
    // constant when adding or changing a binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    // edt_time_type is looked up as AppCompatTextView despite its prefix; the class passed here
    // must match both the field's declared type and the view in the layout, or the lookup fails.
    target.edt_time_type = Utils.findRequiredViewAsType(source, R.id.edt_time_type, "field 'edt_time_type'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_hour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txt_hour'", AppCompatTextView.class);
    target.txt_date_end = Utils.findRequiredViewAsType(source, R.id.txt_date_end, "field 'txt_date_end'", AppCompatTextView.class);
    target.tvDeleteMeeting = Utils.findRequiredViewAsType(source, R.id.tvDeleteMeeting, "field 'tvDeleteMeeting'", AppCompatTextView.class);
    target.txt_hour_end = Utils.findRequiredViewAsType(source, R.id.txt_hour_end, "field 'txt_hour_end'", AppCompatTextView.class);
    // etAddress and etMeetingTitle are the only editable text fields bound here; the other text
    // fields are AppCompatTextView.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.txt_accept_meeting = Utils.findRequiredViewAsType(source, R.id.txt_accept_meeting, "field 'txt_accept_meeting'", AppCompatTextView.class);
    // Field names such as rl_choose_loacation and rlEndDat match their id constants letter for
    // letter, and renaming either side breaks the lookup.
    target.rl_choose_loacation = Utils.findRequiredViewAsType(source, R.id.rl_choose_loacation, "field 'rl_choose_loacation'", RelativeLayout.class);
    target.rl_inviteToMeeting = Utils.findRequiredViewAsType(source, R.id.rl_inviteToMeeting, "field 'rl_inviteToMeeting'", RelativeLayout.class);
    target.etMeetingTitle = Utils.findRequiredViewAsType(source, R.id.etMeetingTitle, "field 'etMeetingTitle'", AppCompatEditText.class);
    target.rlStartDate = Utils.findRequiredViewAsType(source, R.id.rlStartDate, "field 'rlStartDate'", RelativeLayout.class);
    target.rlStartHour = Utils.findRequiredViewAsType(source, R.id.rlStartHour, "field 'rlStartHour'", RelativeLayout.class);
    target.rlEndHour = Utils.findRequiredViewAsType(source, R.id.rlEndHour, "field 'rlEndHour'", RelativeLayout.class);
    target.rlEndDat = Utils.findRequiredViewAsType(source, R.id.rlEndDat, "field 'rlEndDat'", RelativeLayout.class);
    // Both image fields are AppCompatImageView, so the layout must use that class or a subclass of
    // it for these ids.
    target.thePin = Utils.findRequiredViewAsType(source, R.id.thePin, "field 'thePin'", AppCompatImageView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMeetingActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding references to views after release, so a
    // stale view can't be reached through these fields.
    target.toolbar = null;
    target.btn_back = null;
    target.edt_time_type = null;
    target.txt_date = null;
    target.txt_hour = null;
    target.txt_date_end = null;
    target.tvDeleteMeeting = null;
    target.txt_hour_end = null;
    target.etAddress = null;
    target.txt_accept_meeting = null;
    target.rl_choose_loacation = null;
    target.rl_inviteToMeeting = null;
    target.etMeetingTitle = null;
    target.rlStartDate = null;
    target.rlStartHour = null;
    target.rlEndHour = null;
    target.rlEndDat = null;
    target.thePin = null;
    target.ivMap = null;
  }
}
