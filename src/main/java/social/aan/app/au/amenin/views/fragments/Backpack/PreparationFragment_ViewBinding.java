/*
 * Connects PreparationFragment's list field to the RecyclerView with id rv in the given view and
 * clears that field again on unbind.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class PreparationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PreparationFragment target;

    public PreparationFragment_ViewBinding(PreparationFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or that view is not a RecyclerView, so the
        // fragment's layout must contain it.
        target.rvPreparationList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvPreparationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreparationFragment target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPreparationList = null;

        super.unbind();
    }
}
