/*
 * ButterKnife view binding for AddPlaqueActivity: ButterKnife.bind(activity) finds this class by
 * its name, looks up each annotated view by id and assigns it to the activity's field, and unbind
 * clears them again. Each lookup throws if a view is missing or of another type, so the layout ids
 * and the fields must match.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AddPlaqueActivity_ViewBinding implements Unbinder {
    private AddPlaqueActivity target;

    public AddPlaqueActivity_ViewBinding(AddPlaqueActivity target) {
        // Uses the window's decor view as root, so views are only found after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public AddPlaqueActivity_ViewBinding(AddPlaqueActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.et_part1 = Utils.findRequiredViewAsType(source, R.id.et_part1, "field 'et_part1'", AppCompatEditText.class);
        target.spinnerTitlteValue = Utils.findRequiredViewAsType(source, R.id.spinnerTitlteValue, "field 'spinnerTitlteValue'", AppCompatTextView.class);
        target.et_part2 = Utils.findRequiredViewAsType(source, R.id.et_part2, "field 'et_part2'", AppCompatEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", AppCompatTextView.class);
        // ivBack is bound to the view with id btn_back, the id that onClick tests for.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        AddPlaqueActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_part1 = null;
        target.spinnerTitlteValue = null;
        target.et_part2 = null;
        target.etCode = null;
        target.tv_submit = null;
        target.ivBack = null;
    }
}
