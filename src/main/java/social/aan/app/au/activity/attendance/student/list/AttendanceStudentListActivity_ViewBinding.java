/*
 * Connects the activity's annotated view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package social.aan.app.au.activity.attendance.student.list;

import android.support.annotation.UiThread;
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

public class AttendanceStudentListActivity_ViewBinding implements Unbinder {
    private AttendanceStudentListActivity target;

    @UiThread
    public AttendanceStudentListActivity_ViewBinding(AttendanceStudentListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, as onCreate
        // does by calling setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceStudentListActivity_ViewBinding(AttendanceStudentListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type, so layout and field types must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", AppCompatTextView.class);
        target.ivNextWeek = Utils.findRequiredViewAsType(source, R.id.ivNextWeek, "field 'ivNextWeek'", AppCompatImageView.class);
        target.ivPreviousWeek = Utils.findRequiredViewAsType(source, R.id.ivPreviousWeek, "field 'ivPreviousWeek'", AppCompatImageView.class);
        target.rvPrivate = Utils.findRequiredViewAsType(source, R.id.rvPrivate, "field 'rvPrivate'", RecyclerView.class);
        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rvPublic, "field 'rvPublic'", RecyclerView.class);
        target.cvQr = Utils.findRequiredViewAsType(source, R.id.cvQr, "field 'cvQr'", CardView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.llEvents = Utils.findRequiredViewAsType(source, R.id.llEvents, "field 'llEvents'", LinearLayout.class);
        target.tvPrivateTitle = Utils.findRequiredViewAsType(source, R.id.tvPrivateTitle, "field 'tvPrivateTitle'", AppCompatTextView.class);
        target.tvPublicTitle = Utils.findRequiredViewAsType(source, R.id.tvPublicTitle, "field 'tvPublicTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AttendanceStudentListActivity target = this.target;
        // Unbinding is allowed only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer holds the
        // activity or its views.
        this.target = null;

        target.toolbar = null;
        target.tvWeekTitle = null;
        target.ivNextWeek = null;
        target.ivPreviousWeek = null;
        target.rvPrivate = null;
        target.rvPublic = null;
        target.cvQr = null;
        target.swipeRefresh = null;
        target.llEvents = null;
        target.tvPrivateTitle = null;
        target.tvPublicTitle = null;
    }
}
