/*
 * Wires the title, time, professor and location text views and the connector line of one inner
 * session row into its ViewHolder, and nulls them on unbind. The line is looked up as a plain
 * View, so any view type passes. The text fields must be AppCompatTextView, or the lookup throws.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InspectionListInsideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InspectionListInsideAdapter.ViewHolder target;

    public InspectionListInsideAdapter$ViewHolder_ViewBinding(InspectionListInsideAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", AppCompatTextView.class);
        target.tvProfessorNameValue = Utils.findRequiredViewAsType(source, R.id.tvProfessorNameValue, "field 'tvProfessorNameValue'", AppCompatTextView.class);
        target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", AppCompatTextView.class);
        // findRequiredView still throws when the id is missing, even though it does no type cast.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    @Override
    public void unbind() {
        InspectionListInsideAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDateTime = null;
        target.tvProfessorNameValue = null;
        target.tvLocationName = null;
        target.vLine = null;
    }
}
