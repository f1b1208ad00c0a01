/*
 * Feeds Place items to an endless RecyclerView and picks one of two row layouts per item.
 * getItemViewType maps city-service and transport categories to ITEM_SERVICE and every other
 * non-null place to ITEM_PLACE; mOnCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills general rows with a name, a description, an image and an icon, plus stars for hotels or a
 * numeric rating for food places. It fills service rows with a subcategory tag, and both row kinds
 * send clicks to onHotelDetailsClicked with the place and its type.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.adapters.recyclerView.viewholder.GeneralPlaceViewHolder;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.messenger.ApplicationLoader;

public class PlaceAdapter extends RecyclerViewEndlessAdapter {

    /**
     * These are the only two types mOnCreateViewHolder inflates.
     */
    private static final int ITEM_PLACE = 0;
    private static final int ITEM_SERVICE = 3;

    /**
     * This is the same list object passed to the base constructor, kept here typed as Place.
     */
    private List<Place> items;
    private Context context;

    private MainFragmentInteractionListener mListener;
    /**
     * hotel, foods and myApplication are overwritten on every bind and describe only the row bound
     * most recently.
     */
    private Hotel hotel;
    private Foods foods;
    private ApplicationLoader myApplication;

    public PlaceAdapter(Context context, List<Place> items, MainFragmentInteractionListener mListener, RecyclerView mRecyclerView, OnLoadMoreListener mOnLoadMoreListener) {
        super(items, context, mRecyclerView, mOnLoadMoreListener);
        this.context = context;
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final Place place = items.get(position);
        // The cast requires the app's Application class to be ApplicationLoader; it is used to
        // read the maximum rating.
        myApplication = (ApplicationLoader) context.getApplicationContext();
        switch (getItemViewType(position)) {
            case ITEM_PLACE:
                GeneralPlaceViewHolder viewHolder = (GeneralPlaceViewHolder) holder;

                // Both rating views are hidden first because holders are recycled, and a reused
                // row could otherwise keep another place's rating.
                viewHolder.linearRateRestaurant.setVisibility(View.GONE);
                viewHolder.placeRateIcon.setVisibility(View.GONE);
                viewHolder.tvName.setText(items.get(position).getNameFa());
                viewHolder.tvDescription.setText(items.get(position).getShortDescription());
                DataUtils.setImage(viewHolder.ivImage, items.get(position).getImage());
                viewHolder.ivIcon.setImageResource(DataUtils.getCategoryImageId(items.get(position).getType()));
                // The listener is replaced on every bind and captures this call's place and
                // position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onHotelDetailsClicked(place, items.get(position).getType());
                    }
                });

                if (items.get(position).getType() == CategoryTypeEnum.HOTEL_TYPE) {
                    // Every HOTEL_TYPE place must be a Hotel instance, or the cast throws.
                    hotel = (Hotel) place;
                    viewHolder.placeRateIcon.setVisibility(View.VISIBLE);
                    viewHolder.linearRateRestaurant.setVisibility(View.GONE);
                    // Exact strings "1" to "5" pick that many stars, and the else-if tail runs
                    // only when the rating is not "5". For example, "7" parses above 5 and shows
                    // five stars, while "0" or "n/a" gives 0 and hides the icon.
                    if (hotel.getRating().equals("1")) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_1_star);
                    } if (hotel.getRating().equals("2")) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_2_star);
                    } if (hotel.getRating().equals("3")) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_3_star);
                    } if (hotel.getRating().equals("4")) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_4_star);
                    } if (hotel.getRating().equals("5")) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_5_star);
                    } else if (parseRating(hotel.getRating()) > 5) {
                        viewHolder.placeRateIcon.setImageResource(R.drawable.item_5_star);
                    } else if (parseRating(hotel.getRating()) < 1) {
                        viewHolder.placeRateIcon.setVisibility(View.GONE);
                    }
                }

                if (items.get(position).getType() == CategoryTypeEnum.FOODS_TYPE) {
                    // Every FOODS_TYPE place must be a Foods instance.
                    foods = (Foods) place;
                    viewHolder.linearRateRestaurant.setVisibility(View.VISIBLE);
                    viewHolder.placeRateIcon.setVisibility(View.GONE);
                    viewHolder.textRate.setText(String.valueOf(foods.getRating()));
                    // The suffix is written only when general data has a maximum, so a maximum of
                    // 5 shows "/5".
                    if (myApplication.getGeneralData().getMaxRating() != null) {
                        viewHolder.restaurantRateTotal.setText("/" + myApplication.getGeneralData().getMaxRating());
                    }

                }

                break;

            case ITEM_SERVICE:
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;

                // getSubCategory() must be non-null for every service item.
                serviceViewHolder.tagTextView.setText(items.get(position).getSubCategory().getLabel());
                serviceViewHolder.titleTextView.setText(items.get(position).getNameFa());
                serviceViewHolder.subtitleTextView.setText(items.get(position).getShortDescription());
                DataUtils.setImage(serviceViewHolder.itemImageView, items.get(position).getImage());
                serviceViewHolder.itemIcon.setImageResource(DataUtils.getCategoryImageId(items.get(position).getType()));

                // A null label hides the tag, and a non-null label makes it visible again on a
                // holder that an earlier row had hidden.
                if (items.get(position).getSubCategory().getLabel() != null) {
                    serviceViewHolder.tagTextView.setVisibility(View.VISIBLE);
                    serviceViewHolder.tagTextView.setText(items.get(position).getSubCategory().getLabel());
                } else {
                    serviceViewHolder.tagTextView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {

        // Any other viewType, including 1, falls through to the null return below.
        switch (viewType) {
            case ITEM_PLACE:
                return new GeneralPlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_place_general, parent, false));
            case ITEM_SERVICE:
                return new ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_place_service, parent, false));

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null) {
            // For example, an IN_TOWN_TRANSPORT_TYPE place gets ITEM_SERVICE (3), while a
            // HOTEL_TYPE place gets ITEM_PLACE (0); a null entry gets 1.
            if (items.get(position).getType() == CategoryTypeEnum.CITY_SERVICES_TYPE ||
                    items.get(position).getType() == CategoryTypeEnum.IN_TOWN_TRANSPORT_TYPE ||
                    items.get(position).getType() == CategoryTypeEnum.INTERCITY_TRANSPORT_TYPE) {
                return ITEM_SERVICE;
            } else {
                return ITEM_PLACE;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The card click is set once per holder and finds its item from getAdapterPosition at tap
     * time.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_text_view)
        TextView tagTextView;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;
        @BindView(R.id.item_image_view)
        ImageView itemImageView;
        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.card_view)
        CardView cardView;

        ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are skipped while the position is NO_POSITION (-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onHotelDetailsClicked(items.get(getAdapterPosition()), items.get(getAdapterPosition()).getType());
                }
            });
        }
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, such as null, "" or "4.5", so the caller
     * treats those ratings as below 1.
     */
    private static int parseRating(String rating) {
        try {
            return Integer.parseInt(rating);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
