/*
 * Assigns the priority, field name and field place text views of
 * ShowAnnouncementResultAdapter.ViewHolder by id, and clears them again on unbind.
 * ButterKnife.bind finds this class by the target's binary class name plus _ViewBinding, and for
 * the nested ViewHolder that is this class's name.
 */
package social.aan.app.au.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ShowAnnouncementResultAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ShowAnnouncementResultAdapter.ViewHolder target;

    public ShowAnnouncementResultAdapter$ViewHolder_ViewBinding(ShowAnnouncementResultAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the view is missing
        // or is not an AppCompatTextView.
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvPriority, "field 'tvPriority'",
                AppCompatTextView.class);
        target.tvFieldNameValue = Utils.findRequiredViewAsType(source, R.id.tvFieldNameValue, "field 'tvFieldNameValue'",
                AppCompatTextView.class);
        target.tvFieldPlaceValue = Utils.findRequiredViewAsType(source, R.id.tvFieldPlaceValue, "field 'tvFieldPlaceValue'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ShowAnnouncementResultAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPriority = null;
        target.tvFieldNameValue = null;
        target.tvFieldPlaceValue = null;
    }
}
