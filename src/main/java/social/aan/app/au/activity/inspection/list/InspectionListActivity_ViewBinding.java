/*
 * Looks up the seven views of the inspection list screen, stores them in InspectionListActivity's
 * fields, and nulls them again on unbind. The one-argument constructor searches under the activity
 * window's decor view, and the two-argument one searches under any given root. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws when the id is absent or the view has
 * a different type. unbind may run only once for each binding.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InspectionListActivity_ViewBinding implements Unbinder {
    private InspectionListActivity target;

    public InspectionListActivity_ViewBinding(InspectionListActivity target) {
        // Delegates with the decor view, so the activity must already have set its content view or
        // the lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionListActivity_ViewBinding(InspectionListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", AppCompatTextView.class);
        target.ivNextWeek = Utils.findRequiredViewAsType(source, R.id.ivNextWeek, "field 'ivNextWeek'", AppCompatImageView.class);
        target.ivPreviousWeek = Utils.findRequiredViewAsType(source, R.id.ivPreviousWeek, "field 'ivPreviousWeek'", AppCompatImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.cvQr = Utils.findRequiredViewAsType(source, R.id.cvQr, "field 'cvQr'", CardView.class);
    }

    @Override
    public void unbind() {
        InspectionListActivity target = this.target;
        // A second unbind call throws here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first is what makes the check above fire on any later call.
        this.target = null;

        // Nulling the fields drops the activity's hold on its views once unbinding is done.
        target.toolbar = null;
        target.tvWeekTitle = null;
        target.ivNextWeek = null;
        target.ivPreviousWeek = null;
        target.rv = null;
        target.swipeRefresh = null;
        target.cvQr = null;
    }
}
