/*
 * Connects each annotated view field of SelectedInterviewsActivity to the view with the matching
 * id under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's window decor view as the root. Each findRequiredViewAsType lookup throws, naming
 * the field, if the id is missing or the view has another type, so the layout must contain all ten
 * views.
 */
package social.aan.app.au.activity.examinterviewregistration.selectedinterviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SelectedInterviewsActivity_ViewBinding implements Unbinder {
    private SelectedInterviewsActivity target;

    public SelectedInterviewsActivity_ViewBinding(SelectedInterviewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectedInterviewsActivity_ViewBinding(SelectedInterviewsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.rvSelectedInterviews = Utils.findRequiredViewAsType(source, R.id.rvSelectedInterviews, "field 'rvSelectedInterviews'", RecyclerView.class);
        target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.bSubmit = Utils.findRequiredViewAsType(source, R.id.bSubmit, "field 'bSubmit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        // Field names and ids differ on these two lines: txt_info fills tvTopicTitle and
        // btn_action fills ivTopicClose.
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'tvTopicTitle'", TextView.class);
        target.ivTopicClose = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'ivTopicClose'", ImageView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SelectedInterviewsActivity target = this.target;
        // Clearing target first means that a second unbind call throws rather than nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDescription = null;
        target.rvSelectedInterviews = null;
        target.txt_toolbar = null;
        target.btn_back = null;
        target.bSubmit = null;
        target.toolbar = null;
        target.tvTopicTitle = null;
        target.ivTopicClose = null;
        target.sv = null;
    }
}
