/*
 * Fills the image, description, date and clickable container fields of a RelatedNewsAdapter row
 * holder from views inside the row, and nulls them on unbind.
 */
package social.aan.app.au.activity.news;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RelatedNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RelatedNewsAdapter.ViewHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor, with the inflated row as
     * source.
     */
    public RelatedNewsAdapter$ViewHolder_ViewBinding(RelatedNewsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item_image_view = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'item_image_view'", AppCompatImageView.class);
        target.item_description_text_view = Utils.findRequiredViewAsType(source, R.id.item_description_text_view, "field 'item_description_text_view'", AppCompatTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        // rl_nws is the container the adapter puts its click listener on, so a row layout without
        // it fails here when the holder is created.
        target.rl_nws = Utils.findRequiredViewAsType(source, R.id.rl_nws, "field 'rl_nws'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RelatedNewsAdapter.ViewHolder target = this.target;
        // A binding that is already cleared throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_image_view = null;
        target.item_description_text_view = null;
        target.tv_date = null;
        target.rl_nws = null;
    }
}
