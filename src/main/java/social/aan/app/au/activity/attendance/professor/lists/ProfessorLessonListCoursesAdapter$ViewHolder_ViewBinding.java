/*
 * Attaches one course row's QR icon, title, time range, status title and value, and connector line
 * to its holder, and sets them back to null on unbind.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfessorLessonListCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessorLessonListCoursesAdapter.ViewHolder target;

  /**
   * Every lookup is required, including vLine, which is bound as a plain View with no type check;
   * a missing id throws with the field name in the message.
   */
  public ProfessorLessonListCoursesAdapter$ViewHolder_ViewBinding(
      ProfessorLessonListCoursesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", AppCompatTextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", AppCompatTextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    // Nulling target before the fields makes a repeated unbind throw instead of passing silently.
    ProfessorLessonListCoursesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvStatusTitle = null;
    target.tvStatusValue = null;
    target.vLine = null;
  }
}
