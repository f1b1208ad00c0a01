/*
 * Shows Place items, hotels or restaurants, as cards with an image, a Persian name, a category
 * icon, a location and a rating area that depends on the type. onBindViewHolder fills the common
 * fields first. For FOODS_TYPE it then shows the rating text with a food icon, and for HOTEL_TYPE
 * it picks a star drawable from the rating string. Because holders are reused, each branch sets
 * the visibility of all three rating views itself. The holder passes the tapped Place to the
 * MainFragmentInteractionListener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class HotelsFoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, and that list is then read
     * directly without being copied.
     */
    private List<Place> items= new ArrayList<>();
    MainFragmentInteractionListener mListener;

    public HotelsFoodsAdapter(List<Place> items, MainFragmentInteractionListener mListener) {
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        Place hotel = items.get(position);
        DataUtils.setImage(vHolder.ivImage,hotel.getImage());
        vHolder.tvTitle.setText(hotel.getNameFa());
        vHolder.ivIcon.setImageResource(DataUtils.getCategoryImageId(hotel.getType()));
        // Location reads as country, an Arabic comma, then city. getCountry and getCity must both
        // be non-null here.
        vHolder.tvLocation.setText(hotel.getCountry().getNameFa()+"، "+hotel.getCity().getNameFa());

        // A type other than FOODS_TYPE or HOTEL_TYPE touches no rating views, so they keep
        // whatever state the reused holder last had.
        if (hotel.getType() == CategoryTypeEnum.FOODS_TYPE){
            vHolder.starsIv.setVisibility(View.GONE);
            // The cast relies on every FOODS_TYPE place being a Foods instance.
            vHolder.tvRating.setText(((Foods)hotel).getRating());
            vHolder.foodIconIv.setVisibility(View.VISIBLE);
            vHolder.tvRatingContainer.setVisibility(View.VISIBLE);
        }else if (hotel.getType() == CategoryTypeEnum.HOTEL_TYPE) {
            // The cast relies on every HOTEL_TYPE place being a Hotel instance.
            Hotel categoryPlace = ((Hotel) hotel);
            vHolder.tvRatingContainer.setVisibility(View.GONE);
            vHolder.starsIv.setVisibility(View.VISIBLE);
            vHolder.foodIconIv.setVisibility(View.GONE);
            // Ratings are compared as strings, and the checks are separate ifs. For example, "3"
            // sets the three-star image, then fails the "5" test and reaches the else branch.
            // There parseInt gives 3, which is neither above 5 nor below 1, so the three stars
            // remain.
            if (categoryPlace.getRating().equals("1")) {
                setStarsImage(vHolder, R.drawable.item_1_star);
            }
            if (categoryPlace.getRating().equals("2")) {
                setStarsImage(vHolder, R.drawable.item_2_star);
            }
            if (categoryPlace.getRating().equals("3")) {
                setStarsImage(vHolder, R.drawable.item_3_star);
            }
            if (categoryPlace.getRating().equals("4")) {
                setStarsImage(vHolder, R.drawable.item_4_star);
            }
            if (categoryPlace.getRating().equals("5")) {
                setStarsImage(vHolder, R.drawable.item_5_star);
            } else {
                // Every rating except "5" is parsed here. "7" shows five stars, while "0" or "-2"
                // hides the stars. Text such as "4.5" or " 3" makes parseInt throw, and the catch
                // hides the stars as well.
                try {
                    if (Integer.parseInt(categoryPlace.getRating()) >5) {
                        setStarsImage(vHolder, R.drawable.item_5_star);
                    } else if (Integer.parseInt(categoryPlace.getRating()) <1) {
                        vHolder.starsIv.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    vHolder.starsIv.setVisibility(View.GONE);
                }
            }
        }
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
        RelativeLayout tvRatingContainer;
        @BindView(R.id.foodIconIv)
        AppCompatImageView foodIconIv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The listener is set once per holder, and the item is looked up at click time. A
            // recycled holder therefore reports the item it currently shows.
            mainCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops clicks on a holder no longer tied to an item, which would otherwise
                    // index the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onPlaceClicked(items.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Only swaps the drawable. The caller decides whether starsIv is visible.
     */
    private void setStarsImage(ViewHolder holder, int image) {
        holder.starsIv.setImageResource(image);
    }
}
