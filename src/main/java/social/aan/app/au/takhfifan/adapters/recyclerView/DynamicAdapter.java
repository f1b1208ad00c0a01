/*
 * Renders a list of DynamicType items as rows of different kinds. getItemViewType maps each item's
 * data type to one of sixteen int codes, onCreateViewHolder inflates the matching layout and
 * holder for a code, and onBindViewHolder fills a holder according to its runtime class. Many
 * holders wrap a nested RecyclerView: each creates its list and child adapter once in its
 * constructor, and each bind clears and refills that list and notifies the child adapter. Text
 * rows show the item label plus either a single data value or the data list joined with a
 * separator. The map image row opens a geo intent built from the name and coordinates given to the
 * constructor.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Bed;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.DynamicType;
import social.aan.app.au.takhfifan.models.Media;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.Review;
import social.aan.app.au.takhfifan.models.Sections;
import social.aan.app.au.takhfifan.models.Tags;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.tools.Utils;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these codes and onCreateViewHolder tests them, so they must stay
     * distinct. TYPE_MAIN is 0, the same value RecyclerView.Adapter's default getItemViewType
     * returns, so any data type the switch does not list also ends up as the empty MAIN row.
     */
    private final int TYPE_MAIN = 0;
    private final int TYPE_TAG = 1;
    private final int TYPE_TEXT = 2;
    private final int TYPE_GALLERY = 3;
    private final int TYPE_SECTION = 4;
    private final int TYPE_MAP_IMAGE = 5;
    private final int TYPE_VERTICAL_LIST_PLACE = 6;
    private final int TYPE_CAROUSEL_PLACE = 7;
    private final int TYPE_CAROUSEL_TOUR = 8;
    private final int TYPE_CAROUSEL_CITY = 9;
    private final int TYPE_NEARBY_CATEGORY = 10;
    private final int TYPE_BED = 11;
    private final int TYPE_CONTACT = 12;
    private final int TYPE_PHONE = 13;
    private final int TYPE_REVIEW = 14;
    private final int TYPE_TEXT_ARRAY = 15;
    /**
     * Used for inflation, for layout managers and for starting the map activity. The tag, gallery
     * and nearby-category holders cast it to AppCompatActivity, so it must be one whenever those
     * rows appear; otherwise creating those holders throws ClassCastException.
     */
    Context context;
    /**
     * Stored by reference, not copied. getItemCount and every bind read it directly, so after the
     * caller changes this list it must call a notify method before rows update.
     */
    List<DynamicType> items;
    /**
     * Passed on to the place, category, city, tour and must-visit child adapters.
     */
    MainFragmentInteractionListener mListener;
    /**
     * nameFa, latitude and longitude are read only by the map image click handler, where they
     * build the geo URI.
     */
    private String nameFa;
    private String latitude;
    private String longitude;


    /**
     * Stores every argument as given, with no checks; a null items list fails on the first
     * getItemCount.
     */
    public DynamicAdapter(Context context, List<DynamicType> items,
                          MainFragmentInteractionListener mListener,
                          String nameFa, String latitude, String longitude) {
        this.items = items;
        this.context = context;
        this.mListener = mListener;
        this.nameFa = nameFa;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    /**
     * Chooses the layout and holder for a code from getItemViewType. Five codes inflate the same
     * home_adapter_list layout (city, tour and place carousels, nearby category and review), and
     * contact and text-array share item_dynamic_contact, so holders on a shared layout bind the
     * same ids. A code that matches none of the tests, TYPE_MAIN included, falls through to the
     * empty holder at the end.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_TEXT)
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_text, parent, false));

        else if (viewType == TYPE_TAG)
            return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_tag_list, parent, false));

        else if (viewType == TYPE_GALLERY)
            return new GalleryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_gallery, parent, false));

        else if (viewType == TYPE_SECTION)
            return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_section, parent, false));

        else if (viewType == TYPE_MAP_IMAGE)
            return new MapImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamci_map_image, parent, false));

        else if (viewType == TYPE_CAROUSEL_CITY)
            return new NearbyCitiesViewHolder(LayoutInflater.from(context).inflate(R.layout.home_adapter_list, parent, false));

        else if (viewType == TYPE_CAROUSEL_TOUR)
            return new NearbyToursViewHolder(LayoutInflater.from(context).inflate(R.layout.home_adapter_list, parent, false));

        else if (viewType == TYPE_CAROUSEL_PLACE)
        return new PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.home_adapter_list, parent, false));

        else if (viewType == TYPE_NEARBY_CATEGORY)
            return new NearbyOptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.home_adapter_list, parent, false));

        else if (viewType == TYPE_VERTICAL_LIST_PLACE)
            return new MustVisitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_must_visit, parent, false));

        else if (viewType == TYPE_BED)
            return new BedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_bed, parent, false));

        else if (viewType == TYPE_CONTACT)
            return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_contact, parent, false));

        else if (viewType == TYPE_PHONE)
            return new PhoneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_phone, parent, false));

        else if (viewType == TYPE_REVIEW)
            return new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.home_adapter_list, parent, false));

        else if (viewType == TYPE_TEXT_ARRAY)
            return new TextArrayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_contact, parent, false));

        // MAIN has no row of its own; an empty one keeps the list from failing on it.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    /**
     * Dispatches on the holder's runtime class. Some tests are chained with else and some are
     * separate ifs, but no holder class here extends another, so at most one test passes for any
     * holder. The empty MAIN holder passes none and is left untouched. RecyclerView reuses a
     * holder for other positions of the same type, so each branch rewrites the views it uses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            TagViewHolder h = (TagViewHolder) holder;
            // The nested adapter was handed tagList itself, so filling this list and notifying
            // shows the tags. The list is cleared and refilled on every bind, so a recycled
            // holder shows the entries of its current row.
            h.tagList.clear();
            // Assumes the TAG item's data list holds Tags. The cast is unchecked, so an element of
            // the wrong type fails only later, when something reads it as a Tags.
            h.tagList.addAll((List<Tags>) items.get(position).getData().getDataList());
            h.tagsAdapter.notifyDataSetChanged();
        } else if (holder instanceof TextViewHolder) {

            TextViewHolder h = (TextViewHolder) holder;

            // A null label hides both the title and its divider; any non-null label, even an empty
            // one, shows them. Both branches set visibility so a reused holder does not keep the
            // previous row's state.
            if (items.get(position).getLabel() != null) {
                h.textTitleTv.setText(items.get(position).getLabel());
                h.divider.setVisibility(View.VISIBLE);
                h.textTitleTv.setVisibility(View.VISIBLE);
            } else {
                h.divider.setVisibility(View.GONE);
                h.textTitleTv.setVisibility(View.GONE);
            }

            // Shows the item's single data value through toString; a null value throws
            // NullPointerException here.
            h.descriptionTv.setText(items.get(position).getData().getDynamicData().toString());
        } else if (holder instanceof GalleryViewHolder) {

            GalleryViewHolder h = (GalleryViewHolder) holder;
            h.galleryTv.setText(items.get(position).getLabel());
            h.mediasList.clear();
            // Dropping the cached reversed copy makes showFullScreenImage rebuild it from this
            // row's media on its next call. Without this reset, a reused holder would keep the
            // previous row's media in mediaImages.
            h.mediaImages = null;
            // This unchecked cast assumes Media elements, in the same way the tag branch assumes
            // Tags.
            h.mediasList.addAll((List<Media>) items.get(position).getData().getDataList());
            h.imageGalleryAdapter.notifyDataSetChanged();
        } else if (holder instanceof SectionViewHolder) {

            SectionViewHolder h = (SectionViewHolder) holder;
            h.sectionsList.clear();
            h.sectionsList.addAll((List<Sections>) items.get(position).getData().getDataList());
            h.sectionAdapter.notifyDataSetChanged();

        } else if (holder instanceof MapImageViewHolder) {

            MapImageViewHolder h = (MapImageViewHolder) holder;
            // The item's data value, turned into a string, is the image source. The same
            // placeholder drawable goes into all three drawable arguments.
            Utils.setImage(h.locationIv,
                    items.get(position).getData().getDynamicData().toString(),
                    R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);

        } else if (holder instanceof MustVisitViewHolder) {

            MustVisitViewHolder h = (MustVisitViewHolder) holder;

            h.mustVisitList.clear();
            // Same clear, refill and notify steps as the tag row, with Place elements assumed.
            h.mustVisitList.addAll((List<Place>) items.get(position).getData().getDataList());
            h.placeAdapter.notifyDataSetChanged();

        } else if (holder instanceof PlaceViewHolder) {

            PlaceViewHolder h = (PlaceViewHolder) holder;
            h.placesList.clear();
            h.placesList.addAll((List<Place>) items.get(position).getData().getDataList());
            // The title comes from the item label; the see-more view is not touched here.
            h.tvItemTitle.setText(items.get(position).getLabel());
            h.placeAdapter.notifyDataSetChanged();

        } else if (holder instanceof NearbyOptionsViewHolder) {

            NearbyOptionsViewHolder h = (NearbyOptionsViewHolder) holder;
            h.categoriyList.clear();
            // Category elements are assumed, under the same unchecked cast.
            h.categoriyList.addAll((List<Category>) items.get(position).getData().getDataList());
            h.tvItemTitle.setText(items.get(position).getLabel());
            h.placeAdapter.notifyDataSetChanged();

        } else if (holder instanceof NearbyCitiesViewHolder) {

            NearbyCitiesViewHolder h = (NearbyCitiesViewHolder) holder;
            h.cityList.clear();
            // City elements are assumed; the title and list are both rewritten so a reused
            // carousel shows only this row.
            h.cityList.addAll((List<City>) items.get(position).getData().getDataList());
            h.tvItemTitle.setText(items.get(position).getLabel());
            h.citiesAdapter.notifyDataSetChanged();

        } if (holder instanceof NearbyToursViewHolder) {

            NearbyToursViewHolder h = (NearbyToursViewHolder) holder;
            h.tourList.clear();
            // TourData elements are assumed for a CAROUSEL_TOUR item.
            h.tourList.addAll((List<TourData>) items.get(position).getData().getDataList());
            h.tvItemTitle.setText(items.get(position).getLabel());
            h.toursAdapter.notifyDataSetChanged();

        }
        if (holder instanceof BedViewHolder) {

            BedViewHolder h = (BedViewHolder) holder;
            // Assumes the BED item's data value is a Bed. Another type throws ClassCastException,
            // and a null value throws NullPointerException at the first flag read below.
            Bed bed = (Bed) items.get(position).getData().getDynamicData();
            // Each flag chooses one of two drawables: true gives submit_orange_ic and false gives
            // ic_close_gray_tour. All four icons are set on every bind, so a reused holder carries
            // nothing over.
            h.icon1Bed.setImageResource(bed.isBeds1() ? R.drawable.submit_orange_ic : R.drawable.ic_close_gray_tour);
            h.icon2Bed.setImageResource(bed.isBeds2() ? R.drawable.submit_orange_ic : R.drawable.ic_close_gray_tour);
            h.icon3Bed.setImageResource(bed.isBeds3() ? R.drawable.submit_orange_ic : R.drawable.ic_close_gray_tour);
            h.iconSuite.setImageResource(bed.isSuite() ? R.drawable.submit_orange_ic : R.drawable.ic_close_gray_tour);

        } if (holder instanceof ContactViewHolder) {

            ContactViewHolder h = (ContactViewHolder) holder;
            h.contactTitle.setText(items.get(position).getLabel());
            // Same single-value text as the text row, so a null data value throws here too.
            h.contactTextView.setText(items.get(position).getData().getDynamicData().toString());

        }
        if (holder instanceof PhoneViewHolder) {

            PhoneViewHolder h = (PhoneViewHolder) holder;
            h.phoneTitle.setText(items.get(position).getLabel());
            // Joins the data list entries with " - " between them but not after the last one. For
            // entries 021 and 555 the loop appends 021, then " - " because 0 < 1, then 555, and
            // stops, giving "021 - 555". An empty list gives empty text, and a null list throws at
            // list.size().
            StringBuilder builder = new StringBuilder();
            List list = items.get(position).getData().getDataList();
            for (int i = 0; i < list.size(); i++) {
                // append(Object) goes through String.valueOf, so a null entry shows as the text
                // null.
                builder.append(items.get(position).getData().getDataList().get(i));
                if (i < list.size() - 1)
                    builder.append(" - ");
            }
            h.phoneTextView.setText(builder);

        }
        if (holder instanceof TextArrayViewHolder) {

            TextArrayViewHolder h = (TextArrayViewHolder) holder;
            h.contactTitle.setText(items.get(position).getLabel());
            // Same join as the phone row but with " ، " as the separator: entries A and B give "A
            // ، B", and a single entry gives just that entry.
            StringBuilder builder = new StringBuilder();
            List list = items.get(position).getData().getDataList();
            for (int i = 0; i < list.size(); i++) {
                builder.append(items.get(position).getData().getDataList().get(i));
                if (i < list.size() - 1)
                    builder.append(" ، ");
            }
            h.contactTextView.setText(builder);
        }if (holder instanceof ReviewViewHolder) {

            ReviewViewHolder h = (ReviewViewHolder) holder;
            h.tvItemTitle.setText(items.get(position).getLabel());
            h.reviews.clear();
            // Review elements are assumed. The list is refilled in place because CommentAdapter
            // was given this same object in the constructor.
            h.reviews.addAll((List<Review>) items.get(position).getData().getDataList());
            h.adapter.notifyDataSetChanged();

        }

    }

    /**
     * One row per item, MAIN items included; those render as empty views.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Switching on a null data type throws NullPointerException. Any enum constant not listed
        // here falls through to super.getItemViewType, which returns 0, the MAIN code.
        switch (items.get(position).getDataType()) {

            case MAIN:
                return TYPE_MAIN;
            case TAG:
                return TYPE_TAG;
            case TEXT:
                return TYPE_TEXT;
            case GALLERY:
                return TYPE_GALLERY;
            case SECTION:
                return TYPE_SECTION;
            case MAP_IMAGE:
                return TYPE_MAP_IMAGE;
            case CAROUSEL_CITY:
                return TYPE_CAROUSEL_CITY;
            case CAROUSEL_TOUR:
                return TYPE_CAROUSEL_TOUR;
            case CAROUSEL_PLACE:
                return TYPE_CAROUSEL_PLACE;
            case NEARBY_CATEGORY:
                return TYPE_NEARBY_CATEGORY;
            case VERTICAL_LIST_PLACE:
                return TYPE_VERTICAL_LIST_PLACE;
            case BED:
                return TYPE_BED;
            case CONTACT:
                return TYPE_CONTACT;
            case PHONE:
                return TYPE_PHONE;
            case REVIEW:
                return TYPE_REVIEW;
            case TEXT_ARRAY:
                return TYPE_TEXT_ARRAY;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds the title, description and divider of a text row. ButterKnife.bind fills the fields in
     * the constructor, and onBindViewHolder writes them on each bind.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTitleTv)
        AppCompatTextView textTitleTv;
        @BindView(R.id.descriptionTv)
        AppCompatTextView descriptionTv;
        @BindView(R.id.divider)
        View divider;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A shared-layout row showing reviews in a nested horizontal list. The see-more view is hidden
     * once here, and this adapter never shows it again.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView commentsRv;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;
        List<Review> reviews;
        CommentAdapter adapter;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSeeMore.setVisibility(View.GONE);
            // The field has no initializer, so this always creates the list. The list has to exist
            // before CommentAdapter receives it, because onBindViewHolder refills this same object
            // rather than replacing it.
            if (reviews == null)
                reviews = new ArrayList<>();
            adapter = new CommentAdapter(reviews, context);
            // Horizontal, with reverseLayout (the third argument) set to true, which reverses the
            // order in which items are laid out.
            commentsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            commentsRv.setAdapter(adapter);
        }
    }
    /**
     * Inflated from the contact layout. onBindViewHolder writes the label into contactTitle and
     * the joined data list into contactTextView.
     */
    public class TextArrayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_title)
        AppCompatTextView contactTitle;
        @BindView(R.id.contact_text_view)
        AppCompatTextView contactTextView;

        public TextArrayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindViewHolder puts the item label in phoneTitle and the " - "-joined data list in
     * phoneTextView.
     */
    public class PhoneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_phone_text_view)
        AppCompatTextView phoneTitle;
        @BindView(R.id.phone_text_view)
        AppCompatTextView phoneTextView;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows a label and a single data value, both rewritten on every bind.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_title)
        AppCompatTextView contactTitle;
        @BindView(R.id.contact_text_view)
        AppCompatTextView contactTextView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Four icons, each set from one flag of the item's Bed value.
     */
    public class BedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_1bed)
        ImageView icon1Bed;
        @BindView(R.id.icon_2bed)
        ImageView icon2Bed;
        @BindView(R.id.icon_3bed)
        ImageView icon3Bed;
        @BindView(R.id.icon_suite)
        ImageView iconSuite;

        public BedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A horizontal, reversed carousel of Place items shown through HotelsFoodsAdapter. Unlike the
     * other holders on the shared layout, it never changes tvSeeMore's visibility.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        List<Place> placesList;
        HotelsFoodsAdapter placeAdapter;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Creates the list before HotelsFoodsAdapter receives it; binding later refills this
            // object instead of replacing it.
            if (placesList == null)
                placesList = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            placeAdapter = new HotelsFoodsAdapter(placesList, mListener);
            recyclerView.setAdapter(placeAdapter);
        }

    }

    /**
     * A horizontal, reversed row of Category items on the shared list layout, with the see-more
     * view hidden.
     */
    public class NearbyOptionsViewHolder extends RecyclerView.ViewHolder {
        List<Category> categoriyList;
        FacilityOptionsAdapter placeAdapter;
        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;

        public NearbyOptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Created here so that the same object reaches FacilityOptionsAdapter and is later
            // refilled by onBindViewHolder.
            if (categoriyList == null)
                categoriyList = new ArrayList<>();
            tvSeeMore.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));

            // The cast needs context to be an AppCompatActivity; otherwise creating this holder
            // throws ClassCastException.
            placeAdapter = new FacilityOptionsAdapter(categoriyList, "", "", (AppCompatActivity) context, mListener);
            recyclerView.setAdapter(placeAdapter);
        }
    }

    /**
     * A horizontal, reversed carousel of City items on the shared list layout, with the see-more
     * view hidden.
     */
    public class NearbyCitiesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        List<City> cityList;
        CitiesAdapter citiesAdapter;

        public NearbyCitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The list object handed to CitiesAdapter is the one onBindViewHolder clears and
            // refills.
            if (cityList == null)
                cityList = new ArrayList<>();
            tvSeeMore.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            citiesAdapter = new CitiesAdapter(cityList, mListener);
            recyclerView.setAdapter(citiesAdapter);
        }

    }

    /**
     * A horizontal, reversed carousel of TourData items on the shared list layout, with the
     * see-more view hidden.
     */
    public class NearbyToursViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        AppCompatTextView tvItemTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tvSeeMore)
        AppCompatTextView tvSeeMore;
        List<TourData> tourList;
        ToursAdapter toursAdapter;

        public NearbyToursViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The list object handed to ToursAdapter is the one onBindViewHolder clears and
            // refills.
            if (tourList == null)
                tourList = new ArrayList<>();
            tvSeeMore.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            toursAdapter = new ToursAdapter(tourList, mListener);
            recyclerView.setAdapter(toursAdapter);
        }

    }

    /**
     * Lays its Place list out horizontally in reverse, and also passes the RecyclerView itself to
     * PlaceAdapter.
     */
    public class MustVisitViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mustVisitRv)
        RecyclerView mustVisitRv;
        List<Place> mustVisitList;
        PlaceAdapter placeAdapter;

        public MustVisitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created before PlaceAdapter receives it; binding refills this same object.
            if (mustVisitList == null)
                mustVisitList = new ArrayList<>();
            mustVisitRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            placeAdapter = new PlaceAdapter(context, mustVisitList, mListener, mustVisitRv, new RecyclerViewEndlessAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                }
            });
            mustVisitRv.setAdapter(placeAdapter);
        }
    }

    /**
     * Shows the map image and opens an external map app when it is tapped.
     */
    public class MapImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location_image)
        RoundedImageView locationIv;

        public MapImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener reads latitude, longitude and nameFa from the adapter at click time, so
            // every map row in this adapter opens the same place rather than one taken from its
            // own item.
            locationIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sLatitude = latitude;
                    String sLongitude = longitude;
                    // For latitude 35.7, longitude 51.4 and name X, this builds
                    // geo:35.7,51.4?q=(X)@35.7,51.4.
                    Uri gmmIntentUri = Uri.parse("geo:" + sLatitude + "," + sLongitude + "?q=(" + nameFa + ")@" + sLatitude + "," + sLongitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // geo URIs, and nothing here catches it.
                    context.startActivity(mapIntent);
                }
            });
        }
    }

    /**
     * A nested list of Sections, and the only holder in this adapter whose layout manager uses the
     * default vertical, non-reversed orientation.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sectionsRv)
        RecyclerView sectionsRv;
        List<Sections> sectionsList;
        SectionAdapter sectionAdapter;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The same object goes to SectionAdapter and is later cleared and refilled by
            // onBindViewHolder.
            if (sectionsList == null)
                sectionsList = new ArrayList<>();
            sectionsRv.setLayoutManager(new LinearLayoutManager(context));
            sectionAdapter = new SectionAdapter(context, sectionsList);
            sectionsRv.setAdapter(sectionAdapter);
        }
    }

    /**
     * A horizontal, reversed gallery of Media items. The holder passes itself to
     * CityImageGalleryAdapter as the third argument.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.galleryTv)
        AppCompatTextView galleryTv;
        @BindView(R.id.galleryRv)
        RecyclerView galleryRv;
        List<Media> mediasList;
        /**
         * null means the reversed copy has not been built yet; onBindViewHolder sets it back to
         * null on every bind.
         */
        List<Media> mediaImages;
        CityImageGalleryAdapter imageGalleryAdapter;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mediasList == null)
                mediasList = new ArrayList<>();
            galleryRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            // Casts context to AppCompatActivity, so creating a gallery holder throws
            // ClassCastException if context is not one.
            imageGalleryAdapter = new CityImageGalleryAdapter((AppCompatActivity) context, mediasList, this);
            galleryRv.setAdapter(imageGalleryAdapter);
        }

        /**
         * mediaImages is a copy of mediasList, so reversing it leaves the gallery adapter's data
         * in its order. The copy and reverse run only on the first call, since mediaImages is
         * non-null afterwards.
         */
        public void showFullScreenImage(int position) {
            if (mediaImages == null) {
                mediaImages = new ArrayList<>(mediasList);
                Collections.reverse(mediaImages);
            }
            View overlayView = LayoutInflater.from(context).inflate(R.layout.item_image_fragment, null);
            TextView tvTitle = overlayView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * A horizontal, reversed list of Tags.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.PlaceTagsRv)
        RecyclerView PlaceTagsRv;
        List<Tags> tagList;
        PlaceTagAdapter tagsAdapter;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (tagList == null)
                tagList = new ArrayList<>();
            PlaceTagsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            // Like the gallery holder, this needs context to be an AppCompatActivity or the cast
            // throws.
            tagsAdapter = new PlaceTagAdapter((AppCompatActivity) context, tagList);
            PlaceTagsRv.setAdapter(tagsAdapter);
        }
    }
}
