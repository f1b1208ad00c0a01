/*
 * A ButterKnife binder for InterviewDateDialog. The constructor looks up each annotated view by id
 * in the inflated layout and writes it into the dialog's package-private fields. unbind clears
 * those fields again. findRequiredViewAsType throws when a view is missing or has the wrong type.
 * The close field is absent here because the dialog obtains it separately.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InterviewDateDialog_ViewBinding implements Unbinder {
    private InterviewDateDialog target;

    public InterviewDateDialog_ViewBinding(InterviewDateDialog target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvPriority, "field 'tvPriority'", TextView.class);
        target.tvFieldNameValue = Utils.findRequiredViewAsType(source, R.id.tvFieldNameValue, "field 'tvFieldNameValue'", TextView.class);
        target.tvFieldPlaceValue = Utils.findRequiredViewAsType(source, R.id.tvFieldPlaceValue, "field 'tvFieldPlaceValue'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectInterview, "field 'recyclerView'", RecyclerView.class);
        target.bSave = Utils.findRequiredViewAsType(source, R.id.bSave, "field 'bSave'", Button.class);
        target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
    }

    @Override
    public void unbind() {
        InterviewDateDialog target = this.target;
        // A second unbind call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tvPriority = null;
        target.tvFieldNameValue = null;
        target.tvFieldPlaceValue = null;
        target.recyclerView = null;
        target.bSave = null;
        target.txt_info = null;
    }
}
