/*
 * Connects CalendarDetailsActivity's five view fields to views in its layout and releases them
 * later. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. unbind sets the same fields back to null and may run only once.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsActivity_ViewBinding implements Unbinder {
    private CalendarDetailsActivity target;

    public CalendarDetailsActivity_ViewBinding(CalendarDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CalendarDetailsActivity_ViewBinding(CalendarDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the
        // exception message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.rvFood = Utils.findRequiredViewAsType(source, R.id.rvFood, "field 'rvFood'", RecyclerView.class);
        target.rvParking = Utils.findRequiredViewAsType(source, R.id.rvParking, "field 'rvParking'", RecyclerView.class);
        target.rvEventPublic = Utils.findRequiredViewAsType(source, R.id.rvEventPublic, "field 'rvEventPublic'", RecyclerView.class);
        target.rvEventPrivate = Utils.findRequiredViewAsType(source, R.id.rvEventPrivate, "field 'rvEventPrivate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CalendarDetailsActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the released views.
        target.toolbar = null;
        target.rvFood = null;
        target.rvParking = null;
        target.rvEventPublic = null;
        target.rvEventPrivate = null;
    }
}
