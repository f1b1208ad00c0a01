/*
 * Fills a SpecialContentAdapter holder's image, description and date fields from views inside one
 * inflated item, and nulls them on unbind.
 */
package social.aan.app.au.activity.news;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SpecialContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialContentAdapter.ViewHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor; each required lookup throws if
     * its id is missing under source or the view has another type.
     */
    public SpecialContentAdapter$ViewHolder_ViewBinding(SpecialContentAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.item_image_view = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'item_image_view'", AppCompatImageView.class);
        target.item_description_text_view = Utils.findRequiredViewAsType(source, R.id.item_description_text_view, "field 'item_description_text_view'", AppCompatTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SpecialContentAdapter.ViewHolder target = this.target;
        // The target is read and then dropped first, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_image_view = null;
        target.item_description_text_view = null;
        target.tv_date = null;
    }
}
