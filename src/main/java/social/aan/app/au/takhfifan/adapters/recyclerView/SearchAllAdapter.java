/*
 * Renders search results as up to three stacked sections, for tours, places and cities, each one a
 * row holding its own nested RecyclerView fed from the matching list in the HomeItem. getItemCount
 * counts the non-empty lists, and getItemViewType maps positions onto them in the fixed order
 * tours, places, cities, skipping empty ones. onCreateViewHolder builds the matching holder, which
 * creates its child adapter once from that list. The holders are inner classes, so their child
 * adapters receive the outer mListener and their see-more links call the outer searchContract.
 * onBindViewHolder only sets the section title and refreshes the child adapter.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.interfaces.SearchFragmentContract;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.HomeItem;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.tour.TourData;

public class SearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MainFragmentInteractionListener mListener;
    HomeItem homeItems;
    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for the section
     * titles; it is null until the first holder has been created.
     */
    Context context;
    SearchFragmentContract searchContract;

    public SearchAllAdapter(HomeItem homeItems, MainFragmentInteractionListener mListener
            , SearchFragmentContract searchContract) {
        this.homeItems = homeItems;
        this.mListener = mListener;
        this.searchContract = searchContract;
    }

    /**
     * View-type codes returned by getItemViewType; they double as the fixed display order of the
     * sections.
     */
    private static final int ITEM_TOUR = 0;
    private static final int ITEM_PLACE = 1;
    private static final int ITEM_CITY = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Cached for onBindViewHolder, which has no parent to ask; RecyclerView always creates a
        // holder before binding it.
        context = viewGroup.getContext();
        if (viewType == ITEM_TOUR) {
            // Tour and city rows share the home_adapter_list layout; only the holder type and the
            // list passed in differ.
            return new TourViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.home_adapter_list, viewGroup, false)
                    , viewGroup.getContext(), homeItems.getTours());
        } else if (viewType == ITEM_PLACE) {
            return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_search_place, viewGroup, false)
                    , viewGroup.getContext(), homeItems.getPlaces());
        } else if (viewType == ITEM_CITY) {
            return new CityViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.home_adapter_list, viewGroup, false)
                    , viewGroup.getContext(), homeItems.getCities());
        }
        // getItemViewType only returns the three codes above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the current lists, so it agrees with the holder's type
        // only while the lists keep the emptiness they had when the holder was created.
        if (getItemViewType(position) == ITEM_TOUR) {
            TourViewHolder viewHolder = (TourViewHolder) holder;
            viewHolder.tvItemTitle.setText(context.getString(R.string.Tours));
            // The child adapter still holds the same list object it got at creation, so this
            // redraws that list's current contents.
            viewHolder.adapter.notifyDataSetChanged();
        }
        if (getItemViewType(position) == ITEM_PLACE) {
            PlaceViewHolder viewHolder = (PlaceViewHolder) holder;
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.tvItemTitle.setText(context.getResources().getString(R.string.places));
        }
        if (getItemViewType(position) == ITEM_CITY) {
            CityViewHolder viewHolder = (CityViewHolder) holder;
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.tvItemTitle.setText(context.getResources().getString(R.string.cities));
        }
    }

    @Override
    public int getItemCount() {
        // With 4 places, 0 tours and 2 cities this returns 2; with all three lists empty it
        // returns 0 and no rows are shown.
        int itemCount = 0;
        if (homeItems.getPlaces().size() > 0) itemCount++;
        if (homeItems.getTours().size() > 0) itemCount++;
        if (homeItems.getCities().size() > 0) itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the first non-empty list in order. For example, with tours empty and
        // places and cities filled, it is the places row.
        if (position == 0) {
            if (homeItems.getTours().size() > 0) {
                return ITEM_TOUR;
            } else if (homeItems.getPlaces().size() > 0) {
                return ITEM_PLACE;
            } else {
                return ITEM_CITY;
            }
        } else if (position == 1) {
            // Position 1 is places only when both tours and places are present; otherwise the
            // second row is cities. For example, with tours and cities but no places, position 0
            // is tours and position 1 is cities.
            if (homeItems.getPlaces().size() > 0 && homeItems.getTours().size() > 0) {
                return ITEM_PLACE;
            } else {
                return ITEM_CITY;
            }
        } else {
            // Position 2 exists only when all three lists are non-empty, and cities is always
            // last.
            return ITEM_CITY;
        }
    }

    /**
     * Inner rather than static, so it can read mListener and searchContract from the adapter that
     * created it.
     */
    public class TourViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        public AppCompatTextView tvItemTitle;
        public ToursAdapter adapter;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public TourViewHolder(View itemView, Context context, List<TourData> items) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Horizontal with reverseLayout set to true, so the first tour is drawn at the end
            // edge and the list scrolls from there.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setHasFixedSize(true);
            // Built once per holder from homeItems.getTours(); a recycled holder keeps showing
            // this list, not a replacement list set on homeItems later.
            adapter = new ToursAdapter(items, mListener);
            recyclerView.setAdapter(adapter);
            tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "search" argument is passed unchanged to every see-more callback in this
                    // adapter.
                    searchContract.onSearchedToursSeeMore("search");
                }
            });

        }
    }

    public class CityViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        public AppCompatTextView tvItemTitle;
        public CitiesAdapter adapter;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public CityViewHolder(View itemView, Context context, List<City> items) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same reversed horizontal row as the tours section.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setHasFixedSize(true);
            adapter = new CitiesAdapter(items, mListener);
            recyclerView.setAdapter(adapter);
            tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchContract.onSearchedCitiesSeeMore("search");
                }
            });
        }
    }


    /**
     * Unlike the other two holders, its see-more click is wired through the binding class calling
     * onSeeMoreClicked, not through a listener set in the constructor.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        public AppCompatTextView tvItemTitle;
        @BindView(R.id.placeRv)
        RecyclerView placeRv;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        PlaceAdapter adapter;

        public PlaceViewHolder(View itemView, Context context, List<Place> items) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // placeRv is handed to PlaceAdapter together with the list and mListener.
            adapter = new PlaceAdapter(context, items, mListener, placeRv, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            });
            // Vertical default layout, so places stack in a column rather than a horizontal strip.
            placeRv.setLayoutManager(new LinearLayoutManager(context));
            placeRv.setAdapter(adapter);
        }

        @OnClick(R.id.tvSeeMore)
        public void onSeeMoreClicked() {
            searchContract.onSearchedPlacesSeeMore("search");
        }
    }

}
