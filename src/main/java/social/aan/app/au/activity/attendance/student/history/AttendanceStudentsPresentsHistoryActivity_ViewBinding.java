/*
 * Connects the activity's view fields to its layout. The constructor looks up each id in the given
 * root view, which is the window's decor view when none is passed, and assigns the activity's
 * package-visible fields. unbind sets those fields back to null. The target reference is cleared
 * on the first unbind, so a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.attendance.student.history;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceStudentsPresentsHistoryActivity_ViewBinding implements Unbinder {
    private AttendanceStudentsPresentsHistoryActivity target;

    public AttendanceStudentsPresentsHistoryActivity_ViewBinding(AttendanceStudentsPresentsHistoryActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceStudentsPresentsHistoryActivity_ViewBinding(AttendanceStudentsPresentsHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        target.tvProfessor = Utils.findRequiredViewAsType(source, R.id.tvProfessor, "field 'tvProfessor'", AppCompatTextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);

        target.tvAbsenceValue = Utils.findRequiredViewAsType(source, R.id.tvAbsenceValue, "field 'tvAbsenceValue'", AppCompatTextView.class);
        target.tvNotPresentValue = Utils.findRequiredViewAsType(source, R.id.tvNotPresentValue, "field 'tvNotPresentValue'", AppCompatTextView.class);
        target.tvPresentValue = Utils.findRequiredViewAsType(source, R.id.tvPresentValue, "field 'tvPresentValue'", AppCompatTextView.class);
        target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tvPeriodValue, "field 'tvPeriodValue'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AttendanceStudentsPresentsHistoryActivity target = this.target;
        // Guards against a double unbind: target is nulled right below, so a second call reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCourse = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvProfessor = null;
        target.rvList = null;

        target.tvAbsenceValue = null;
        target.tvNotPresentValue = null;
        target.tvPresentValue = null;
        target.tvPeriodValue = null;
    }
}
