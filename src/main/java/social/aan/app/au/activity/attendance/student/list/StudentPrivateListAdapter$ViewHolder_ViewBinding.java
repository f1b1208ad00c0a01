/*
 * Looks up the four views of a student session row by ID and stores them in the holder's fields.
 * On unbind it clears those fields, so the holder no longer references the row's views.
 */
package social.aan.app.au.activity.attendance.student.list;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class StudentPrivateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentPrivateListAdapter.ViewHolder target;

  public StudentPrivateListAdapter$ViewHolder_ViewBinding(StudentPrivateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that ID or the view has another type. The
    // quoted field name is used in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvProfessorNameValue = Utils.findRequiredViewAsType(source, R.id.tvProfessorNameValue, "field 'tvProfessorNameValue'", AppCompatTextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    StudentPrivateListAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvProfessorNameValue = null;
    target.vLine = null;
  }
}
