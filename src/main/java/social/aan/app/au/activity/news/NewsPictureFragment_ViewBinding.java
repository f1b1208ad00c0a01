/*
 * Connects a NewsPictureFragment's image, title and date fields to views found under a given root,
 * and clears those fields again on unbind.
 */
package social.aan.app.au.activity.news;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NewsPictureFragment_ViewBinding implements Unbinder {
    private NewsPictureFragment target;

    public NewsPictureFragment_ViewBinding(NewsPictureFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is not of the
        // given type, and the quoted text names the field in that error message.
        target.item_image_view = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'item_image_view'", AppCompatImageView.class);
        target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", AppCompatTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NewsPictureFragment target = this.target;
        // A second unbind call is refused with an exception rather than silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_image_view = null;
        target.item_title = null;
        target.tv_date = null;
    }
}
