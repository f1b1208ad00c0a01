/*
 * Fills the five view fields of PlaceViewPagerAdapter's inner ViewHolder from a map-place card and
 * nulls them on unbind. The binder keeps the holder until its first unbind; any later unbind
 * throws IllegalStateException.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaceViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlaceViewPagerAdapter.ViewHolder target;

    public PlaceViewPagerAdapter$ViewHolder_ViewBinding(PlaceViewPagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the card has no view with this id or the view is not an ImageView.
        // The four lookups that follow apply the same rule with their own classes.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivRoute = Utils.findRequiredViewAsType(source, R.id.ivRoute, "field 'ivRoute'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PlaceViewPagerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder drop its view references after unbind.
        target.ivImage = null;
        target.ivRoute = null;
        target.tvTitle = null;
        target.tvCategory = null;
        target.tvDistance = null;
    }
}
