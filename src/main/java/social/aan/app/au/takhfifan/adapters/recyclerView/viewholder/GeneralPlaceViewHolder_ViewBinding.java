/*
 * Looks up the nine views of a GeneralPlaceViewHolder row by id and class, stores them in the
 * holder's fields, and clears them again on unbind. The holder reference is kept only between
 * construction and the single allowed unbind call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class GeneralPlaceViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the bindings as already
     * cleared.
     */
    private GeneralPlaceViewHolder target;

    public GeneralPlaceViewHolder_ViewBinding(GeneralPlaceViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class makes ButterKnife
        // throw, with the quoted field text naming the field, so the row layout must contain all
        // nine ids.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
        // The field name and the id differ here: tvName receives the view whose id is tvPhone, and
        // any error text uses the field name.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvName'", AppCompatTextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.containerRl = Utils.findRequiredViewAsType(source, R.id.containerRl, "field 'containerRl'", RelativeLayout.class);
        target.linearRateRestaurant = Utils.findRequiredViewAsType(source, R.id.linear_rate_restaurant, "field 'linearRateRestaurant'", LinearLayout.class);
        target.placeRateIcon = Utils.findRequiredViewAsType(source, R.id.place_rate, "field 'placeRateIcon'", ImageView.class);
        target.textRate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'textRate'", TextView.class);
        target.restaurantRateTotal = Utils.findRequiredViewAsType(source, R.id.restaurant_rate_total, "field 'restaurantRateTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        GeneralPlaceViewHolder target = this.target;
        // A second unbind reaches this with target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views once it is unbound.
        target.ivImage = null;
        target.tvDescription = null;
        target.tvName = null;
        target.ivIcon = null;
        target.containerRl = null;
        target.linearRateRestaurant = null;
        target.placeRateIcon = null;
        target.textRate = null;
        target.restaurantRateTotal = null;
    }
}
