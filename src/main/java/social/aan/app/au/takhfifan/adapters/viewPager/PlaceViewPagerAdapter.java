/*
 * Pages through a list of places as cards, reusing card views through RecycledPagerAdapter. Each
 * card shows the place's image, getNameFa text and category, and, once a current location has been
 * given, the distance to it. The card's position is stored as a view tag so that clicks can find
 * their Place again. Tapping the route icon opens a map at the place, and tapping anywhere else on
 * the card passes the place to the listener.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class PlaceViewPagerAdapter extends RecycledPagerAdapter<PlaceViewPagerAdapter.ViewHolder> {
    private Context context;
    private List<Place> places;
    private LayoutInflater layoutInflater;
    protected MainFragmentInteractionListener mListener;
    /**
     * Null until setCurrentLocation is called, and while it is null the cards show an empty
     * distance.
     */
    private LatLng currentLocation;

    public PlaceViewPagerAdapter(Context context, List<Place> places, MainFragmentInteractionListener listener) {
        this.context = context;
        this.places = places;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        View view = layoutInflater.inflate(R.layout.item_map_place, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.show(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Because of POSITION_NONE, notifyDataSetChanged destroys and rebinds every page, so cards
        // on screen pick up a changed list or location.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each card takes 83% of the pager width, leaving the rest for the next card to show.
        return 0.83f;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void setCurrentLocation(LatLng currentLocation) {
        // Only stores the value; cards already shown display the new distance after they are bound
        // again.
        this.currentLocation = currentLocation;
    }

    public class ViewHolder extends RecycledPagerAdapter.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivRoute)
        AppCompatImageView ivRoute;
        @BindView(R.id.tvCategory)
        AppCompatTextView tvCategory;
        @BindView(R.id.tvDistance)
        AppCompatTextView tvDistance;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivRoute.setOnClickListener(this);
            itemView.setOnClickListener(this);
            view = itemView;

        }

        /**
         * Runs on every bind of a new or recycled card, so it must overwrite each field, including
         * clearing the distance; otherwise a reused card would keep the previous place's text.
         */
        public void show(int position) {
            Place place = places.get(position);
            DataUtils.setImage(ivImage, place.getImage());
            tvTitle.setText(place.getNameFa());
            // Both tags carry the position for onClick. They are rewritten on each bind because a
            // recycled card may now stand for another place.
            ivRoute.setTag(position);
            view.setTag(position);
            tvCategory.setText(DataUtils.getCategoryNameId(place.getType()));

            if (currentLocation != null) {
                String distance = DataUtils.getDistance(context,
                        new LatLng(place.getDoubleLatitude(), place.getDoubleLongitude()), currentLocation);
                tvDistance.setText(distance);
            } else {
                tvDistance.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // Reads back the position set by show. For example, a tap on the card bound at
            // position 3 looks up places.get(3), then opens the map if ivRoute was tapped, or
            // otherwise calls onPlaceClicked.
            int position = (int) v.getTag();
            Place place = places.get(position);
            switch (v.getId()) {
                case R.id.ivRoute:
                    DataUtils.openMapByLocation(context,
                            new LatLng(place.getDoubleLatitude(), place.getDoubleLongitude()), place.getNameFa());
                    break;
                default:
                    mListener.onPlaceClicked(place);
            }
        }
    }
}
