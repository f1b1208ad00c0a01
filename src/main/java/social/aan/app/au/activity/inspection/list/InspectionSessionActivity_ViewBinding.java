/*
 * Looks up the twelve views of the session detail screen, stores them in
 * InspectionSessionActivity's fields, and nulls them all on unbind. The one-argument constructor
 * searches under the activity window's decor view, and the other searches under a given root. Each
 * lookup is required, so a missing id or a view of another type makes the constructor throw; the
 * layout must therefore contain all twelve ids with the expected types.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InspectionSessionActivity_ViewBinding implements Unbinder {
    private InspectionSessionActivity target;

    public InspectionSessionActivity_ViewBinding(InspectionSessionActivity target) {
        // Uses the decor view, so the content view must be set before this runs; onCreate calls
        // setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionSessionActivity_ViewBinding(InspectionSessionActivity target, View source) {
        this.target = target;

        // toolbar and rlBottom are cast to RelativeLayout, so changing their type in the layout
        // makes these lookups throw.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", AppCompatTextView.class);
        target.tvAbsenceValue = Utils.findRequiredViewAsType(source, R.id.tvAbsenceValue, "field 'tvAbsenceValue'", AppCompatTextView.class);
        target.tvProfessorName = Utils.findRequiredViewAsType(source, R.id.tvProfessorName, "field 'tvProfessorName'", AppCompatTextView.class);
        target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
        target.tvNotPresentValue = Utils.findRequiredViewAsType(source, R.id.tvNotPresentValue, "field 'tvNotPresentValue'", AppCompatTextView.class);
        target.tvPresentValue = Utils.findRequiredViewAsType(source, R.id.tvPresentValue, "field 'tvPresentValue'", AppCompatTextView.class);
        target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tvPeriodValue, "field 'tvPeriodValue'", AppCompatTextView.class);
        // The student list is cast to RecyclerView, which setAdapter in the activity relies on.
        target.rc_st_list = Utils.findRequiredViewAsType(source, R.id.rc_st_list, "field 'rc_st_list'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InspectionSessionActivity target = this.target;
        // A second unbind throws; clearing the target on the first call marks the binding as
        // spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, every bound view field of the activity is null, and any later access to
        // them throws NullPointerException.
        target.toolbar = null;
        target.tvCourseName = null;
        target.tvAbsenceValue = null;
        target.tvProfessorName = null;
        target.tvLocationName = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvNotPresentValue = null;
        target.tvPresentValue = null;
        target.tvPeriodValue = null;
        target.rc_st_list = null;
        target.rlBottom = null;
    }
}
