/*
 * Fills the four view fields of one private-event row holder from that row's item view, and clears
 * them again on unbind. The holder's constructor passes the item view as the search root, so the
 * lookups see only the views inside that row.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsEventPrivateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CalendarDetailsEventPrivateAdapter.ViewHolder target;

    public CalendarDetailsEventPrivateAdapter$ViewHolder_ViewBinding(CalendarDetailsEventPrivateAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // All four ids must exist in the inflated row layout with these view types; otherwise the
        // lookup throws and the holder cannot be created.
        target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
        target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
        target.holder_header_day = Utils.findRequiredViewAsType(source, R.id.holder_header_day, "field 'holder_header_day'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CalendarDetailsEventPrivateAdapter.ViewHolder target = this.target;
        // Since target is cleared on the first unbind, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer keeps references to the row's views.
        target.txt_info = null;
        target.btn_action = null;
        target.rvItem = null;
        target.holder_header_day = null;
    }
}
