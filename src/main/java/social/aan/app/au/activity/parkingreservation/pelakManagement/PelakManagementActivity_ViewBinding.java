/*
 * Connects each annotated field of PelakManagementActivity to its view in the layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor finds
 * each required view by id and casts it, failing early with the field name if a view is missing or
 * has the wrong type. unbind nulls all eight fields so the activity no longer holds on to them,
 * and it can run only once per binding.
 */
package social.aan.app.au.activity.parkingreservation.pelakManagement;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PelakManagementActivity_ViewBinding implements Unbinder {
    private PelakManagementActivity target;

    public PelakManagementActivity_ViewBinding(PelakManagementActivity target) {
        // Uses the decor view as the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PelakManagementActivity_ViewBinding(PelakManagementActivity target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is missing or has another
        // type.
        target.rv_pelak = Utils.findRequiredViewAsType(source, R.id.rv_pelak, "field 'rv_pelak'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", AppCompatImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
        target.et_part2 = Utils.findRequiredViewAsType(source, R.id.et_part2, "field 'et_part2'", AppCompatEditText.class);
        target.et_part1 = Utils.findRequiredViewAsType(source, R.id.et_part1, "field 'et_part1'", AppCompatEditText.class);
        target.spinnerTitlteValue = Utils.findRequiredViewAsType(source, R.id.spinnerTitlteValue, "field 'spinnerTitlteValue'", AppCompatTextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PelakManagementActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_pelak = null;
        target.toolbar = null;
        target.ivBack = null;
        target.etCode = null;
        target.et_part2 = null;
        target.et_part1 = null;
        target.spinnerTitlteValue = null;
        target.tv_submit = null;
    }
}
