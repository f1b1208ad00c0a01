/*
 * Builds the home feed as a vertical list of up to eight sections, all read from one HomeItem, in
 * a fixed order: slider, categories, tours, events, places, middle slider, hotels and cities.
 * notifyDataChange must run once the data is in place. It gives each non-empty section a position,
 * skips empty ones, counts the items and refreshes the list. getItemViewType maps a position back
 * to its section, onCreateViewHolder builds that section's holder with its own nested adapter or
 * pager, and onBindViewHolder refreshes it. The slider holders write the shown page back into
 * HomeItem so a rebound pager returns to it.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.adapters.recyclerView.viewholder.CityViewHolder;
import social.aan.app.au.takhfifan.adapters.recyclerView.viewholder.TourViewHolder;
import social.aan.app.au.takhfifan.adapters.viewPager.SliderViewPagerAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.Event;
import social.aan.app.au.takhfifan.models.HomeItem;
import social.aan.app.au.takhfifan.models.Slider;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.IndicatorUtils;
import social.aan.app.au.takhfifan.views.custom.SquareLinearLayout;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager fm;
    /**
     * These are the type ids returned by getItemViewType. UNKNOWN covers positions that no section
     * claims, and onCreateViewHolder returns null for it.
     */
    private static final int ITEM_SLIDER = 0;
    private static final int ITEM_CATEGORY = 1;
    private static final int ITEM_TOUR = 2;
    private static final int ITEM_EVENT = 3;
    private static final int ITEM_PLACE = 4;
    private static final int ITEM_MIDDLE_SLIDER = 5;
    private static final int ITEM_HOTEL = 6;
    private static final int ITEM_CITY = 7;
    private static final int UNKNOWN = 10;
    /**
     * Shared with every holder: each holder reads its list from here when created, and the slider
     * holders store their selected page here.
     */
    private HomeItem homeItems;
    private Context context;
    private MainFragmentInteractionListener mListener;
    /**
     * Stays 0 until notifyDataChange runs calculateItemCount, so the list shows nothing before
     * then.
     */
    int itemCount;

    public FeedAdapter(FragmentManager fm,
                       HomeItem homeItems, Context context, MainFragmentInteractionListener mListener) {
        this.fm = fm;
        this.mListener = mListener;
        this.context = context;
        this.homeItems = homeItems;
    }

    /**
     * Each field holds a section's list index, or -1 when that section is empty, and only
     * calculateItemCount sets them. Before its first call they are all 0, but getItemCount is also
     * 0 then.
     */
    private int sliderPosition;
    private int categoryPosition;
    private int tourPosition;
    private int eventPosition;
    private int placePosition;
    private int middleSliderPosition;
    private int hotelPosition;
    private int cityPosition;

    @Override
    public int getItemViewType(int position) {

        // Sections are checked in order. calculateItemCount gives each non-empty section a
        // distinct index and each empty one -1, so at most one branch matches a real position.
        if (position == sliderPosition)
            return ITEM_SLIDER;
        else if (position == categoryPosition)
            return ITEM_CATEGORY;
        else if (position == tourPosition)
            return ITEM_TOUR;
        else if (position == eventPosition)
            return ITEM_EVENT;
        else if (position == placePosition)
            return ITEM_PLACE;
        else if (position == middleSliderPosition)
            return ITEM_MIDDLE_SLIDER;
        else if (position == hotelPosition)
            return ITEM_HOTEL;
        else if (position == cityPosition)
            return ITEM_CITY;
        else
            return UNKNOWN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Tours, places, hotels and cities share the home_adapter_list layout and differ only in
        // their holder class. Each holder takes its data from homeItems when it is created.
        if (itemType == ITEM_SLIDER)
            return new SliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_slider, viewGroup, false), homeItems.getSliders());
        else if (itemType == ITEM_CATEGORY)
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_categories, viewGroup, false));
        else if (itemType == ITEM_TOUR)
            return new TourViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_list, viewGroup, false), homeItems.getTours(), viewGroup.getContext(), mListener);
        else if (itemType == ITEM_EVENT)
            return new EventViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false), homeItems.getEvents());
        else if (itemType == ITEM_PLACE)
            return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_list, viewGroup, false));
        else if (itemType == ITEM_MIDDLE_SLIDER)
            return new MiddleSliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_middle_slider, viewGroup, false), homeItems.getMiddleSliders());
        else if (itemType == ITEM_HOTEL)
            return new HotelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_list, viewGroup, false));
        else if (itemType == ITEM_CITY)
            return new CityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adapter_list, viewGroup, false), viewGroup.getContext(), homeItems.getCities(), mListener);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast in each branch relies on onCreateViewHolder having built the matching holder
        // class for that type.
        if (getItemViewType(position) == ITEM_SLIDER) {

            SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
            sliderViewHolder.adapter.notifyDataSetChanged();
            sliderViewHolder.indicatorUtils.initIndicator();
            // -1 means no page has been stored yet. Otherwise the pager returns to the page that
            // onPageSelected last saved into homeItems.
            if (homeItems.getSelectedSlider() != -1) {
                sliderViewHolder.viewPager.setCurrentItem(homeItems.getSelectedSlider());
            } else {
                // With nothing stored, the pager is asked for page sliders.size(). onPageSelected
                // is then called by hand with the page the pager actually settled on, so the
                // title, description and stored index match it.
                sliderViewHolder.viewPager.setCurrentItem(sliderViewHolder.sliders.size());
                sliderViewHolder.onPageSelected(sliderViewHolder.viewPager.getCurrentItem());
            }
            // The indicator was just rebuilt by initIndicator, so the current page is marked again
            // on both paths.
            sliderViewHolder.indicatorUtils.selectIndicator
                    (sliderViewHolder.viewPager.getCurrentItem());
        } else if (getItemViewType(position) == ITEM_CATEGORY) {
            List<Category> categories = homeItems.getCategories();
            // All three indexes are read below, so with fewer than three categories the tiles keep
            // whatever text and icons they already showed.
            if (categories.size() < 3)
                return;
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            categoryViewHolder.tvTitle1.setText(categories.get(0).getTitle());
            categoryViewHolder.tvTitle2.setText(categories.get(1).getTitle());
            categoryViewHolder.tvTitle3.setText(categories.get(2).getTitle());

            categoryViewHolder.ivIcon1.setImageResource(DataUtils.getCategoryImageId(categories.get(0).getType()));
            categoryViewHolder.ivIcon2.setImageResource(DataUtils.getCategoryImageId(categories.get(1).getType()));
            categoryViewHolder.ivIcon3.setImageResource(DataUtils.getCategoryImageId(categories.get(2).getType()));

        } else if (getItemViewType(position) == ITEM_TOUR) {
            TourViewHolder tourViewHolder = (TourViewHolder) viewHolder;
            // The nested adapters already hold their lists, so binding only sets the section title
            // and tells them to redraw.
            tourViewHolder.tvItemTitle.setText(context.getResources().getString(R.string.Tours));
            tourViewHolder.adapter.notifyDataSetChanged();
        } else if (getItemViewType(position) == ITEM_EVENT) {
            EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
            eventViewHolder.tvItemTitle.setText(context.getString(R.string.events));
            eventViewHolder.adapter.notifyDataSetChanged();
        } else if (getItemViewType(position) == ITEM_PLACE) {
            PlaceViewHolder placeViewHolder = (PlaceViewHolder) viewHolder;
            placeViewHolder.tvItemTitle.setText(context.getResources().getString(R.string.places_title));
            placeViewHolder.adapter.notifyDataSetChanged();
        } else if (getItemViewType(position) == ITEM_MIDDLE_SLIDER) {

            MiddleSliderViewHolder middleSliderViewHolder = (MiddleSliderViewHolder) viewHolder;
            middleSliderViewHolder.adapter.notifyDataSetChanged();
            middleSliderViewHolder.indicatorUtils.initIndicator();
            // Uses the same restore-or-start logic as the top slider, but the index lives in
            // homeItems' separate middle-slider field.
            if (homeItems.getSelectedMidlleSlider() != -1) {
                middleSliderViewHolder.viewPager.setCurrentItem(homeItems.getSelectedMidlleSlider());
            } else {
                middleSliderViewHolder.viewPager.setCurrentItem(middleSliderViewHolder.sliders.size());
                middleSliderViewHolder.onPageSelected(middleSliderViewHolder.viewPager.getCurrentItem());
            }
            middleSliderViewHolder.indicatorUtils.selectIndicator
                    (middleSliderViewHolder.viewPager.getCurrentItem());

        } else if (getItemViewType(position) == ITEM_HOTEL) {
            HotelViewHolder hotelViewHolder = (HotelViewHolder) viewHolder;
            hotelViewHolder.tvItemTitle.setText(context.getResources().getString(R.string.hotels_title));
            hotelViewHolder.adapter.notifyDataSetChanged();
        } else if (getItemViewType(position) == ITEM_CITY) {
            CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;
            cityViewHolder.tvItemTitle.setText(context.getResources().getString(R.string.cities_title));
            cityViewHolder.adapter.notifyDataSetChanged();
        }
    }


    /**
     * Call this after homeItems' lists change. notifyDataSetChanged alone would keep the old
     * positions and count.
     */
    public void notifyDataChange() {
        calculateItemCount();
        notifyDataSetChanged();
    }

    /**
     * Starts with all eight sections at positions 0 to 7. For each empty list it sets that section
     * to -1 and moves each later section up by one. Example: with sliders and tours empty,
     * categories are at 0, events 1, places 2, middle slider 3, hotels 4 and cities 5, and the
     * count is 6.
     */
    private void calculateItemCount() {
        sliderPosition = 0;
        categoryPosition = 1;
        tourPosition = 2;
        eventPosition = 3;
        placePosition = 4;
        middleSliderPosition = 5;
        hotelPosition = 6;
        cityPosition = 7;
        int count = 7;

        // The slider check runs the other way from the rest: an empty slider list leaves count at
        // 7 and a non-empty one raises it to 8. Each later empty list then subtracts one, so count
        // ends equal to the number of non-empty sections.
        if (homeItems.getSliders().size() == 0) {
            sliderPosition = -1;
            categoryPosition--;
            tourPosition--;
            eventPosition--;
            placePosition--;
            middleSliderPosition--;
            hotelPosition--;
            cityPosition--;
        } else {
            count++;
        }

        if (homeItems.getCategories().size() == 0) {
            count--;
            categoryPosition = -1;
            tourPosition--;
            eventPosition--;
            placePosition--;
            middleSliderPosition--;
            hotelPosition--;
            cityPosition--;
        }

        if (homeItems.getTours().size() == 0) {
            count--;
            tourPosition = -1;
            eventPosition--;
            placePosition--;
            middleSliderPosition--;
            hotelPosition--;
            cityPosition--;
        }

        if (homeItems.getEvents().size() == 0) {
            count--;
            eventPosition = -1;
            placePosition--;
            middleSliderPosition--;
            hotelPosition--;
            cityPosition--;
        }

        if (homeItems.getPlaces().size() == 0) {
            count--;
            placePosition = -1;
            middleSliderPosition--;
            hotelPosition--;
            cityPosition--;

        }
        if (homeItems.getMiddleSliders().size() == 0) {
            count--;
            middleSliderPosition = -1;
            hotelPosition--;
            cityPosition--;
        }
        // Whether the hotel section appears depends on getHotelsFoods, the same list the hotel
        // holder's adapter shows.
        if (homeItems.getHotelsFoods().size() == 0) {
            count--;
            hotelPosition = -1;
            cityPosition--;

        }
        if (homeItems.getCities().size() == 0) {
            count--;
            cityPosition = -1;

        }

        itemCount = count;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Top carousel. A SliderViewPagerAdapter over the slider list supplies the pages, and the
     * holder listens to its own pager to keep the title, description, dot indicator and stored
     * index in step.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {

        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvDescription)
        AppCompatTextView tvDescription;
        @BindView(R.id.llIndicator)
        LinearLayoutCompat llIndicator;
        List<Slider> sliders;
        private IndicatorUtils indicatorUtils;
        private SliderViewPagerAdapter adapter;

        public SliderViewHolder(View itemView, List<Slider> sliders) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Built from the constructor argument before this.sliders is assigned; both refer to
            // the same list.
            indicatorUtils = new IndicatorUtils(llIndicator, sliders);


            this.sliders = sliders;
            adapter = new SliderViewPagerAdapter(sliders, null, mListener);
            viewPager.setAdapter(adapter);
            // Once registered, each page change runs onPageSelected below, which also stores the
            // index.
            viewPager.addOnPageChangeListener(this);
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // Storing the position in homeItems lets onBindViewHolder restore this page when the
            // holder is rebound or recreated.
            homeItems.setSelectedSlider(position);
            indicatorUtils.selectIndicator(position);
            tvTitle.setText(sliders.get(position).getTitle());
            tvDescription.setText(sliders.get(position).getDescription());

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Works like the top slider but shows only a title, and it stores its index through
     * setSelectedMidlleSlider.
     */
    class MiddleSliderViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {

        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.llIndicator)
        LinearLayoutCompat llIndicator;
        List<Slider> sliders;
        private IndicatorUtils indicatorUtils;
        private SliderViewPagerAdapter adapter;

        public MiddleSliderViewHolder(View itemView, List<Slider> sliders) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            indicatorUtils = new IndicatorUtils(llIndicator, sliders);

            this.sliders = sliders;
            adapter = new SliderViewPagerAdapter(sliders, null, mListener);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(this);


        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            homeItems.setSelectedMidlleSlider(position);
            indicatorUtils.selectIndicator(position);
            tvTitle.setText(sliders.get(position).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Shows the first three categories as tiles. The more button calls the listener directly, and
     * the binding class routes tile clicks to the methods below.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon1)
        AppCompatImageView ivIcon1;

        @BindView(R.id.ivIcon2)
        AppCompatImageView ivIcon2;

        @BindView(R.id.ivIcon3)
        AppCompatImageView ivIcon3;


        @BindView(R.id.tvTitle1)
        AppCompatTextView tvTitle1;

        @BindView(R.id.tvTitle2)
        AppCompatTextView tvTitle2;

        @BindView(R.id.tvTitle3)
        AppCompatTextView tvTitle3;

        @BindView(R.id.btMoreCategories)
        View btMoreCategories;

        @BindView(R.id.CategoryLayout1)
        SquareLinearLayout CategoryLayout1;

        @BindView(R.id.CategoryLayout2)
        SquareLinearLayout CategoryLayout2;

        @BindView(R.id.CategoryLayout3)
        SquareLinearLayout CategoryLayout3;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A null mListener makes the more button do nothing.
            btMoreCategories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onMoreCategoriesClicked();
                    }

                }
            });
        }


        /**
         * Reads the category from homeItems at click time, not the one that was bound. A tile
         * beyond the current list does nothing.
         */
        @OnClick(R.id.CategoryLayout1)
        public void onCategoryOneClicked() {
            mListener.onCategorySelected(homeItems.getCategories().get(0).getType(), homeItems.getCategories().get(0).getTitle());
        }

        @OnClick(R.id.CategoryLayout2)
        public void onCategoryTwoClicked() {
            if (homeItems.getCategories().size() < 2)
                return;
            mListener.onCategorySelected(homeItems.getCategories().get(1).getType(), homeItems.getCategories().get(1).getTitle());
        }

        @OnClick(R.id.CategoryLayout3)
        public void onCategoryThreeClicked() {
            if (homeItems.getCategories().size() < 3)
                return;
            mListener.onCategorySelected(homeItems.getCategories().get(2).getType(), homeItems.getCategories().get(2).getTitle());
        }


    }


    /**
     * Events section. The see-more label is hidden, and a horizontal, reversed list shows the
     * events through EventsAdapter.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;

        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        EventsAdapter adapter;

        public EventViewHolder(View itemView, List<Event> events) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSeeMore.setVisibility(View.GONE);
            // The third argument reverses the layout, so items are placed starting from the end
            // edge of the row.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            adapter = new EventsAdapter(events, mListener);
            recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Places section over homeItems.getPlaces(). The binding class routes taps on its see-more
     * container to onPlaceSeeMoreClick.
     */
    class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;

        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public PlacesAdapter adapter;

        @BindView(R.id.tvSeeMoreContainer)
        FrameLayout tvSeeMoreContainer;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            // setHasFixedSize tells the list that its own size does not change with adapter
            // content, so it can skip a relayout on data updates.
            recyclerView.setHasFixedSize(true);
            adapter = new PlacesAdapter(homeItems.getPlaces(), mListener);
            recyclerView.setAdapter(adapter);

        }

        @OnClick(R.id.tvSeeMoreContainer)
        public void onPlaceSeeMoreClick() {
            mListener.onPlaceSeeMoreClicked();
        }
    }

    class HotelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;

        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public HotelsFoodsAdapter adapter;

        @BindView(R.id.tvSeeMoreContainer)
        FrameLayout tvSeeMoreContainer;

        public HotelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setHasFixedSize(true);
            adapter = new HotelsFoodsAdapter(homeItems.getHotelsFoods(), mListener);
            recyclerView.setAdapter(adapter);
            tvSeeMoreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onFoodPlacesSeeMoreClicked();
                }
            });

        }

    }
}
