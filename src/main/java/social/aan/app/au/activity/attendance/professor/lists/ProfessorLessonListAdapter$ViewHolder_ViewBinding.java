/*
 * Fills a day row's holder with its date label, action icon and nested course list, and clears
 * those fields again in unbind.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfessorLessonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessorLessonListAdapter.ViewHolder target;

  /**
   * Reached from ButterKnife.bind in the holder's constructor; every view is required, so a row
   * layout lacking one of these ids fails as soon as the holder is created.
   */
  public ProfessorLessonListAdapter$ViewHolder_ViewBinding(ProfessorLessonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfessorLessonListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.rvCourse = null;
  }
}
