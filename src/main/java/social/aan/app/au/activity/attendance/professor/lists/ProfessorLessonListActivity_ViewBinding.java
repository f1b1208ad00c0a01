/*
 * Binds the lesson list screen's toolbar, week title, next and previous arrows, the two
 * RecyclerViews, the events container and the two section titles to fields on the activity. The
 * constructor looks the views up under a root view, so the layout must already be inflated. unbind
 * is the matching teardown and may run only once.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfessorLessonListActivity_ViewBinding implements Unbinder {
  private ProfessorLessonListActivity target;

  /**
   * Searches the activity's whole window from its decor view, so the views are found only after
   * the content layout has been set.
   */
  public ProfessorLessonListActivity_ViewBinding(ProfessorLessonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * has another type, so a layout change fails here instead of later.
   */
  public ProfessorLessonListActivity_ViewBinding(ProfessorLessonListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", AppCompatTextView.class);
    target.ivNextWeek = Utils.findRequiredViewAsType(source, R.id.ivNextWeek, "field 'ivNextWeek'", AppCompatImageView.class);
    target.ivPreviousWeek = Utils.findRequiredViewAsType(source, R.id.ivPreviousWeek, "field 'ivPreviousWeek'", AppCompatImageView.class);
    target.rvPrivate = Utils.findRequiredViewAsType(source, R.id.rvPrivate, "field 'rvPrivate'", RecyclerView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rvPublic, "field 'rvPublic'", RecyclerView.class);
    target.llEvents = Utils.findRequiredViewAsType(source, R.id.llEvents, "field 'llEvents'", LinearLayout.class);
    target.tvPrivateTitle = Utils.findRequiredViewAsType(source, R.id.tvPrivateTitle, "field 'tvPrivateTitle'", AppCompatTextView.class);
    target.tvPublicTitle = Utils.findRequiredViewAsType(source, R.id.tvPublicTitle, "field 'tvPublicTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first makes a second call hit the null check and throw; the
    // assignments below drop the activity's references to its views.
    ProfessorLessonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWeekTitle = null;
    target.ivNextWeek = null;
    target.ivPreviousWeek = null;
    target.rvPrivate = null;
    target.rvPublic = null;
    target.llEvents = null;
    target.tvPrivateTitle = null;
    target.tvPublicTitle = null;
  }
}
