/*
 * Holds the views of one place row (image, icon, description, name text and rating views) for an
 * adapter to fill. Its only work is binding those views when the holder is created.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;


public class GeneralPlaceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDescription)
    public AppCompatTextView tvDescription;
    @BindView(R.id.ivImage)
    public RoundedImageView ivImage;
    @BindView(R.id.tvPhone)
    public AppCompatTextView tvName;
    @BindView(R.id.ivIcon)
    public AppCompatImageView ivIcon;
    @BindView(R.id.containerRl)
    public RelativeLayout containerRl;
    @BindView(R.id.linear_rate_restaurant)
    public LinearLayout linearRateRestaurant;
    @BindView(R.id.place_rate)
    public ImageView placeRateIcon;
    @BindView(R.id.text_rate)
    public TextView textRate;
    @BindView(R.id.restaurant_rate_total)
    public TextView restaurantRateTotal;

    public GeneralPlaceViewHolder(View itemView) {
        super(itemView);
        // Binding happens in the constructor, so every public field is non-null as soon as the
        // holder exists and can be set directly by whatever fills the row.
        ButterKnife.bind(this, itemView);
    }
}
