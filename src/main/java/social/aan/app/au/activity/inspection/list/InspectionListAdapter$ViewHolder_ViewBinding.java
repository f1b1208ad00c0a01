/*
 * Attaches the three views of one outer inspection list row to its ViewHolder, searching below the
 * row's root view, and nulls them on unbind. The ViewHolder constructor triggers this through
 * ButterKnife.bind, so the lookups run once for each inflated row.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InspectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InspectionListAdapter.ViewHolder target;

    public InspectionListAdapter$ViewHolder_ViewBinding(InspectionListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the row layout lacks the id or holds a view of another
        // type.
        target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
        target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InspectionListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_info = null;
        target.btn_action = null;
        target.rvItem = null;
    }
}
