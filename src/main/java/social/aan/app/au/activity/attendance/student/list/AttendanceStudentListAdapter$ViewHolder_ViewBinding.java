/*
 * Connects a row holder's date text, toggle icon and nested list to views found by id in the row
 * view, and nulls them on unbind.
 */
package social.aan.app.au.activity.attendance.student.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttendanceStudentListAdapter.ViewHolder target;

    @UiThread
    public AttendanceStudentListAdapter$ViewHolder_ViewBinding(AttendanceStudentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type.
        target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
        target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendanceStudentListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_info = null;
        target.btn_action = null;
        target.rvItem = null;
    }
}
