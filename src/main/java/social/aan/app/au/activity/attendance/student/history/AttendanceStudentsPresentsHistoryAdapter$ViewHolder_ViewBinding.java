/*
 * Assigns a row holder's four views from the row's root view and clears them on unbind. The first
 * unbind nulls the stored target, so calling unbind again throws IllegalStateException.
 */
package social.aan.app.au.activity.attendance.student.history;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceStudentsPresentsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttendanceStudentsPresentsHistoryAdapter.ViewHolder target;

    public AttendanceStudentsPresentsHistoryAdapter$ViewHolder_ViewBinding(AttendanceStudentsPresentsHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", AppCompatImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        // vLine is typed as a plain View, so the lookup checks that the view exists but does not
        // cast it to a subtype.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    @Override
    public void unbind() {
        AttendanceStudentsPresentsHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatus = null;
        target.tvIndex = null;
        target.tvDate = null;
        target.vLine = null;
    }
}
