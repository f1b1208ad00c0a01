/*
 * Shows Place items, hotels or restaurants, as cards in hotel_place_adapter_item. onBindViewHolder
 * first switches between the food-rating views (tvRatingFix, restaurantRateIcon and tvRating) and
 * the star image, then fills the image, name, category icon and location. FOODS_TYPE places show
 * their rating as text, and HOTEL_TYPE places get a star drawable chosen from the rating string.
 * parseRating turns unparsable ratings into 0 for the bound checks. A tap passes the Place at the
 * holder's current position to the MainFragmentInteractionListener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class HotelsFoodsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which is then read directly
     * without being copied.
     */
    private List<Place> items= new ArrayList<>();
    MainFragmentInteractionListener mListener;
    public HotelsFoodsAllAdapter(List<Place> items, MainFragmentInteractionListener mListener) {
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_place_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        Place hotel = items.get(position);
        // The two type checks are independent ifs. A place of any other type skips both and keeps
        // the rating visibility its reused holder last had.
        if (hotel.getType() == CategoryTypeEnum.FOODS_TYPE) {
            vHolder.starsIv.setVisibility(View.GONE);
            vHolder.tvRatingFix.setVisibility(View.VISIBLE);
            vHolder.restaurantRateIcon.setVisibility(View.VISIBLE);
            vHolder.tvRating.setVisibility(View.VISIBLE);
            // The cast assumes every FOODS_TYPE place is a Foods instance, and any other class
            // here throws ClassCastException.
            vHolder.tvRating.setText(((Foods) hotel).getRating());

        }

        if (hotel.getType() == CategoryTypeEnum.HOTEL_TYPE) {
            // The cast assumes every HOTEL_TYPE place is a Hotel instance.
            Hotel categoryPlace = ((Hotel) hotel);
            vHolder.tvRatingFix.setVisibility(View.GONE);
            vHolder.restaurantRateIcon.setVisibility(View.GONE);
            vHolder.tvRating.setVisibility(View.GONE);
            vHolder.starsIv.setVisibility(View.VISIBLE);

            // The strings "1" to "5" pick the matching star drawable. Anything other than "5" also
            // reaches parseRating, so values above 5 show five stars, and values below 1 and
            // non-numeric text hide the stars.
            if (categoryPlace.getRating().equals("1")) {
                setStarsImage(vHolder, R.drawable.item_1_star);
            }if (categoryPlace.getRating().equals("2")) {
                setStarsImage(vHolder, R.drawable.item_2_star);
            }if (categoryPlace.getRating().equals("3")) {
                setStarsImage(vHolder, R.drawable.item_3_star);
            }if (categoryPlace.getRating().equals("4")) {
                setStarsImage(vHolder, R.drawable.item_4_star);
            }if (categoryPlace.getRating().equals("5")) {
                setStarsImage(vHolder, R.drawable.item_5_star);
            } else if (parseRating(categoryPlace.getRating()) >5) {
                setStarsImage(vHolder, R.drawable.item_5_star);
            } else if (parseRating(categoryPlace.getRating()) <1) {
                vHolder.starsIv.setVisibility(View.GONE);
            }

        }

        // Common fields are set after the rating block.
        DataUtils.setImage(vHolder.ivImage,hotel.getImage());
        // These common fields run after the rating block and for every type.
        vHolder.tvTitle.setText(hotel.getNameFa());
        vHolder.ivIcon.setImageResource(DataUtils.getCategoryImageId(hotel.getType()));
        // Location reads as country, an Arabic comma, then city. getCountry and getCity must both
        // be non-null.
        vHolder.tvLocation.setText(hotel.getCountry().getNameFa()+"، "+hotel.getCity().getNameFa());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_container)
        CardView mainCv;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvLocation)
        AppCompatTextView tvLocation;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tvRating)
        AppCompatTextView tvRating;
        @BindView(R.id.starsIv)
        AppCompatImageView starsIv;
        @BindView(R.id.tvRatingContainer)
        FrameLayout tvRatingContainer;
        @BindView(R.id.restaurant_rate_icon)
        ImageView restaurantRateIcon;
        @BindView(R.id.tvRatingFix)
        AppCompatTextView tvRatingFix;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The item is looked up at click time by adapter position, so a recycled holder
            // reports the item it currently shows.
            mainCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops clicks on a holder that has no adapter position, avoiding an index of
                    // -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onPlaceClicked(items.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Only swaps the drawable. The caller sets starsIv's visibility.
     */
    private void setStarsImage(ViewHolder holder, int image) {
        holder.starsIv.setImageResource(image);
    }

    /**
     * Maps any text that parseInt rejects, such as "4.5" or null, to 0, which the caller treats as
     * below the one-star minimum and so hides the stars.
     */
    private static int parseRating(String rating) {
        try {
            return Integer.parseInt(rating);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
