/*
 * Shows the full details of one tour: it loads them from the server by id, then fills the header,
 * the feature cells, a pager of packages with a dash indicator, an image gallery, a list of
 * similar tours and a list of nearby places. The header image and the toolbar respond to the app
 * bar's scroll offset. Offset changes restyle the toolbar, zoom and pan the image through its
 * matrix, and raise the alpha of a gradient overlay as the bar collapses. The tour and nearPlaces
 * lists are created empty, handed to adapters in fillViews and filled only afterwards. The request
 * starts in onViewCreated, is cancelled in onStop and is reissued in onStart until the first
 * successful response.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.FacilityOptionsAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.TourImageGalleryAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.ToursAdapter;
import social.aan.app.au.takhfifan.adapters.viewPager.PackagesViewPagerAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.Media;
import social.aan.app.au.takhfifan.models.tour.Feature;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.takhfifan.models.tour.TourDetailsData;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.TourDetailsApi;
import social.aan.app.au.takhfifan.net.response.TourDetailsResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.custom.GuidelineView;
import social.aan.app.au.takhfifan.views.custom.WrapContentViewPager;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Implements ViewPager.OnPageChangeListener so that selecting a package page moves the highlighted
 * dash in the indicator.
 */
public class TourDetailsFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.share_image_icon)
    ImageView shareImageIcon;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.sub_title)
    AppCompatTextView subTitle;

    @BindView(R.id.duration)
    AppCompatTextView duration;

    @BindView(R.id.location_image)
    RoundedImageView locationImage;

    @BindView(R.id.guidelineView)
    GuidelineView guidelineView;

    @BindView(R.id.agency_contact_info)
    AppCompatTextView agencyContactInfo;

    @BindView(R.id.packages_view_pager)
    WrapContentViewPager packagesViewPager;

    @BindView(R.id.pre_loading_relative)
    RelativeLayout loadingView;

    @BindView(R.id.scroll_down_btn)
    ImageView scrollDownBtn;

    @BindView(R.id.agency_contact_numbers)
    AppCompatTextView agencyContactNumbers;

    @BindView(R.id.places_description)
    AppCompatTextView description;

    @BindView(R.id.agency_details)
    AppCompatTextView agencyDetail;

    @BindView(R.id.tour_title)
    AppCompatTextView tourTitle;

    @BindView(R.id.tour_length)
    AppCompatTextView tourLength;

    @BindView(R.id.tour_price)
    AppCompatTextView tourPrice;

    @BindView(R.id.packages_pager_indicator)
    LinearLayout packagesIndicator;

    @BindView(R.id.back_image_icon)
    ImageView backBtn;

    @BindView(R.id.detail_image)
    ImageView detailImage;

    @BindView(R.id.tour_date_literal)
    AppCompatTextView tourDateLiteral;

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.tour_toolbar_title)
    AppCompatTextView tour_toolbar_title;

    @BindView(R.id.info_layout)
    LinearLayout infoLayoutContainer;

    @BindView(R.id.options_recycler)
    RecyclerView optionsRecycler;

    @BindView(R.id.similar_tours_recycler)
    RecyclerView similarToursRecycler;

    @BindView(R.id.galleryTitleBar)
    LinearLayout galleryTitleBar;

    @BindView(R.id.gradient_image_view)
    View gradientView;

    @BindView(R.id.similar_tours_container)
    LinearLayout similarToursContainer;

    @BindView(R.id.options_container)
    LinearLayout optionsContainer;

    @BindView(R.id.image_gallery_recycler)
    RecyclerView imageGalleryRecycler;


    /**
     * The three app-bar states are kept in mCurrentState so that calculateImageZoom restyles the
     * toolbar only when the state changes, not on every offset callback.
     */
    private final int EXPANDED = 0, COLLAPSED = 1, IDLE = 2;
    private int mCurrentState;
    /**
     * Set directly by newInstance(TourData), then replaced by the details from the server response
     * before fillViews reads it.
     */
    private TourData tour;
    private String tourId;
    /**
     * The same list instance is given to FacilityOptionsAdapter in fillViews and filled
     * afterwards, so the adapter only needs notifyDataSetChanged.
     */
    private List<Category> nearPlaces;
    /**
     * Given to ToursAdapter and filled after it is built, in the same way as nearPlaces.
     */
    ArrayList<TourData> tours;
    private FacilityOptionsAdapter optionsAdapter;
    private ToursAdapter similarToursAdapter;
    private TourImageGalleryAdapter imageGalleryAdapter;
    private ImageView[] dashes;
    /**
     * Equals the number of packages; selectIndicator uses it to mirror a page position onto a dash
     * index.
     */
    private int dashesCount;
    private boolean isFirstTimeLoaded = true;
    /**
     * Guards the two steps that must touch the reused root view only once: growing the toolbar and
     * adding the offset listener.
     */
    private boolean isViewSetUp = false;
    private static final String ARG_TOUR_ID = "tour_id";
    /**
     * Stays false until the header image has finished loading; calculateImageZoom reads the
     * image's drawable only once this is true.
     */
    private boolean imageIsLoaded = false;
    View rootView;
    List<Media> mediaList;
    /**
     * Kept so that onStop can cancel the request and onStart can see whether it was cancelled.
     */
    Call<TourDetailsResponse> tourDetailsCall;
    /**
     * Six hex digits with no '#', taken from the tour or from a palette; while it is null, offset
     * changes do not redraw the gradient.
     */
    private String dominantColor;
    ApplicationLoader myApplication;

    /**
     * Stores the object itself and also puts its id in the arguments, so onViewCreated can still
     * recover an id when the fields are empty.
     */
    public static TourDetailsFragment newInstance(TourData data) {
        TourDetailsFragment fragment = new TourDetailsFragment();
        fragment.tour = data;
        Bundle args = new Bundle();
        args.putString(ARG_TOUR_ID, data.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the id; the details are fetched by this id in onViewCreated.
     */
    public static Fragment newInstance(String tourId) {
        TourDetailsFragment fragment = new TourDetailsFragment();
        fragment.tourId = tourId;
        Bundle args = new Bundle();
        args.putString(ARG_TOUR_ID, tourId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is created again the same
        // filled view is returned instead of a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_details_tour, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for shareBitmap, which reads the share URL from the application's general data.
        myApplication = (ApplicationLoader) activity.getApplicationContext();

        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // isFirstTimeLoaded becomes false only after a successful details response. Until then,
        // this setup runs again each time the view is created; the toolbar height and the offset
        // listener are applied to the reused view only once.
        if (isFirstTimeLoaded) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isViewSetUp) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                // Adds the status bar height to the toolbar's own height.
                layoutParams.height = layoutParams.height + DataUtils.getStatusBarHeight(getContext());
                toolbar.setLayoutParams(layoutParams);
            }
            // Starting as IDLE means the first offset callback at 0 still counts as a change and
            // applies the expanded styling.
            mCurrentState = IDLE;
            tours = new ArrayList<>();
            nearPlaces = new ArrayList<>();
            // Setting a click listener replaces the earlier one, so running this again does not
            // stack handlers.
            setListener();
            if (!isViewSetUp) {
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        calculateImageZoom(verticalOffset);
                    }
                });
            }
            isViewSetUp = true;
            // Each factory sets only one of the two fields; when neither is set, the id is read
            // back from the arguments.
            if (tourId == null && tour == null) {
                tourId = getArguments().getString(ARG_TOUR_ID);
            }
            // A known id is preferred; otherwise the id of the passed tour object is used.
            if (tourId != null) {
                getTourDetails(tourId);
            } else if (isFirstTimeLoaded) {
                getTourDetails(tour.getId());
            }
            // At this point both lists are still empty, so the similar-tours and nearby sections
            // stay hidden until a response fills them.
            setVisibilities();
        }
    }

    /**
     * Called only after a successful response has replaced tour; it builds the adapters over the
     * shared lists, which the caller fills afterwards.
     */
    private void fillViews() {
        tourTitle.setText(tour.getName_fa());
        subTitle.setText(tour.getSecond_title());
        duration.setText(tour.getDuration());
        tourPrice.setText(tour.getPrice());
        tourDateLiteral.setText(tour.getStart_time());
        // Both dates are parsed from the tour's strings, and DataUtils.conVertToShamsi turns them
        // into the single text shown as the tour length.
        String dateLength = DataUtils.conVertToShamsi(DataUtils.stringToDate(tour.getStart_date()),
                DataUtils.stringToDate(tour.getEnd_date()), getContext());
        tourLength.setText(dateLength);
        agencyDetail.setText(tour.getTravel_agency() + " . " + tour.getAirline());
        title.setText(tour.getSecond_title());
        description.setText(tour.getDescription());
        agencyContactInfo.setText(tour.getAddress());
        agencyContactNumbers.setText(tour.getPhone());
        DataUtils.setImage(locationImage, tour.getMap_image());

        initViewPager();
        setPictures();
        // One cell per feature; isLast hides the divider on the final cell only, so with 3
        // features only the first two show a divider.
        for (int i = 0; i < tour.getFeatures().length; i++) {
            boolean isLast = false;
            if (i == tour.getFeatures().length - 1) {
                isLast = true;
            }
            createAndAddInfoCell(tour.getFeatures()[i], isLast);
        }
        // Hides only the title bar when there is no media; the gallery recycler is still set up
        // with the empty list.
        if (tour.getMedia().size() == 0) {
            galleryTitleBar.setVisibility(View.GONE);
        }
        // The daily schedule array is copied into a list because guidelineView.setData takes a
        // list.
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(tour.getDaily_schedule()));
        guidelineView.setData(arrayList);
        // The third argument, true, reverses the layout, so the first item starts at the right
        // edge of the horizontal list.
        similarToursRecycler.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, true));
        similarToursAdapter = new ToursAdapter(tours, mListener);
        similarToursRecycler.setAdapter(similarToursAdapter);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, true));
        // The tour's latitude and longitude are passed along with the nearby places.
        optionsAdapter = new FacilityOptionsAdapter(nearPlaces,tour.getLatitude(),tour.getLongitude(),activity,
                mListener);
        optionsRecycler.setAdapter(optionsAdapter);
        //Image gallery
        imageGalleryRecycler.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, true));
        // The fragment itself is passed to the gallery adapter together with the tour's media.
        imageGalleryAdapter = new TourImageGalleryAdapter(activity, tour.getMedia(), this);
        imageGalleryRecycler.setAdapter(imageGalleryAdapter);
    }

    /**
     * Inflates the image item layout and finds its title view. On the first call it also builds
     * mediaList as a reversed copy of the tour's media; later calls reuse that list.
     */
    public void showFullScreenImage(int pos) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View imageLayout = inflater.inflate(R.layout.item_image_fragment, null);
        TextView titleView = imageLayout.findViewById(R.id.tvTitle);
        if (mediaList == null) {
            mediaList = new ArrayList<>(tour.getMedia());
            // reverse the media to show the last image at the beginning
            Collections.reverse(mediaList);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (tourDetailsCall != null) {
            tourDetailsCall.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstTimeLoaded && tourDetailsCall != null && tourDetailsCall.isCanceled()) {
            getTourDetails(tourId != null ? tourId : tour.getId());
        }
    }

    private void setListener() {

        // Renders the header image into a bitmap and passes it to shareBitmap, which saves it as
        // "myimage.png".
        shareImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenShot(imageView);
                shareBitmap(screenShot(imageView), "myimage");
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onToolbarBackPressed();
                }
            }
        });
        scrollDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false, true);
                }
            }
        });
        // Builds a geo URI with the tour name as its label. For example, lat 1.5, lng 2.5 and name
        // N give "geo:1.5,2.5?q=(N)@1.5,2.5", which is opened with ACTION_VIEW.
        locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = tour.getLatitude();
                String lng = tour.getLongitude();
                String uri =
                        "geo:" + lat + "," + lng + "?q=(" + tour.getName_fa() + ")@" + lat + "," + lng;
                Uri gmmIntentUri = Uri.parse(uri);
                MyLog.e("Gardeshgar", "String: " + uri);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        });

    }

    /**
     * Creates an ARGB_8888 bitmap at the view's current size and draws the view into it, so the
     * view must already be laid out with a non-zero size.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as fileName.png into the cache directory, replacing any earlier file of
     * that name. It shares the file through a FileProvider content URI with accompanying text. Any
     * exception is printed, and nothing is sent.
     */
    private void shareBitmap(Bitmap bitmap, String fileName) {
        try {
            File file = new File(getContext().getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // The quality value has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fOut.close();
            }
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // Lets the app that receives the share read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority passed here must match a FileProvider declared for the app, or
            // getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "co.meetap.dev", file));
            // The share text combines the tour name, the app name and the URL from the
            // application's general data.
            intent.putExtra(Intent.EXTRA_TEXT, "اطلاعات بالونی " + tour.getName_fa() + " را در اپلیکیشن " + getContext().getString(R.string.app_name)+ "ببینید: \n"+ myApplication.getGeneralData().getUrl());
            intent.setType("image/png");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * detailImage gets a plain load. The header imageView loads with a callback, because the zoom
     * and the gradient both depend on the loaded bitmap.
     */
    private void setPictures() {
        DataUtils.setImage(detailImage, tour.getImage());
        DataUtils.setImageWithCallback(imageView, tour.getImage(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // From here on, calculateImageZoom may read imageView's drawable and sizes.
                imageIsLoaded = true;

                dominantColor = tour.getDominantColor();
                if (dominantColor != null)
                {
                    // The '#' is stripped because makeLinearGradient prepends its own "#ff" or alpha
                    // prefix. For example, "#1A2B3C" becomes "1A2B3C", which is later parsed as
                    // "#ff1A2B3C".
                    dominantColor=dominantColor.replaceAll("#","");
                    makeLinearGradient(dominantColor);
                    MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is OK");
                } else
                {
                    calculateDominantColor();
                    MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is NULL");
                }
            }


            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * Shows all four views first, then hides each section whose list is empty. This lets the same
     * method both hide and reveal the sections before and after the data arrives.
     */
    private void setVisibilities() {
        similarToursContainer.setVisibility(View.VISIBLE);
        optionsContainer.setVisibility(View.VISIBLE);
        similarToursRecycler.setVisibility(View.VISIBLE);
        optionsRecycler.setVisibility(View.VISIBLE);
        if (tours.size()<1){
            similarToursContainer.setVisibility(View.GONE);
            similarToursRecycler.setVisibility(View.GONE);
        }
        if (nearPlaces.size()<1){
            optionsContainer.setVisibility(View.GONE);
            optionsRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Asks the pager to re-measure using the current item's index before the dash is moved.
        packagesViewPager.reMeasureCurrentPage(packagesViewPager.getCurrentItem());
        selectIndicator(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Inflates a cell using infoLayoutContainer only for its layout params, without attaching it.
     * It then adds the cell with margins of 12dp on both sides and 5dp below.
     */
    private void createAndAddInfoCell(Feature feature, boolean isLast) {
        View cellView = LayoutInflater.from(activity).inflate(
                R.layout.item_list_tour_detail, infoLayoutContainer, false);
        TextView subject = cellView.findViewById(R.id.detail_subject);
        ImageView icon = cellView.findViewById(R.id.detail_icon);
        View bottomDivider = cellView.findViewById(R.id.detail_divider);

        DataUtils.setImage(icon, feature.getImage());
        if (isLast) {
            bottomDivider.setVisibility(View.GONE);
        }
        // Only the label part is coloured. For label "A" and data "B", the text is "A: B" and the
        // span covers index 0 to 1, which is just "A".
        SpannableString ss1 = new SpannableString(feature.getLabel() + ": " + feature.getData());
        ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.detail_page_subject_text_color)), 0, (feature.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        subject.setText(ss1);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins((int) DataUtils.convertDpToPixel(12, activity), 0, (int) DataUtils.convertDpToPixel(12, activity), (int) DataUtils.convertDpToPixel(5, activity));
        cellView.setLayoutParams(params);
        infoLayoutContainer.addView(cellView);
    }

    /**
     * AppBarLayout offsets run from 0 (fully expanded) down to minus the total scroll range (fully
     * collapsed). For example, with a range of 400, an offset of -400 is COLLAPSED, -150 is IDLE
     * and 0 is EXPANDED.
     */
    private void calculateImageZoom(int verticalOffset) {

        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                toolbar.setBackgroundResource(R.drawable.background_toolbar_translucent);
                backBtn.setImageResource(R.drawable.ic_back_white);
                shareImageIcon.setImageResource(R.drawable.ic_share_white);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tour_toolbar_title.setVisibility(View.VISIBLE);
                // Guards against a null tour, because offset callbacks can arrive before any
                // details are loaded.
                tour_toolbar_title.setText(tour != null ? tour.getName_fa() : "");
                backBtn.setImageResource(R.drawable.ic_back_black);
                shareImageIcon.setImageResource(R.drawable.ic_share_black);

            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState != IDLE) {
                toolbar.setBackgroundResource(R.drawable.background_toolbar_translucent);
                tour_toolbar_title.setVisibility(View.GONE);
                backBtn.setImageResource(R.drawable.ic_back_white);
                shareImageIcon.setImageResource(R.drawable.ic_share_white);
            }
            mCurrentState = IDLE;
        }
        if (imageIsLoaded) {
            Matrix matrix = new Matrix(imageView.getImageMatrix());
            float scale, dx = 0, dy = 0;
            final int drawableWidth = imageView.getDrawable().getIntrinsicWidth();
            final int drawableHeight = imageView.getDrawable().getIntrinsicHeight();
            final int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            final int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams();
            float multiplier = lp.getParallaxMultiplier();
            // Compares aspect ratios by cross-multiplying. A drawable wider than the view is
            // scaled to the view's height, which shrinks as verticalOffset goes negative;
            // otherwise the image is fitted to the width and centred vertically.
            if (drawableWidth * height > width * drawableHeight) {
                // Example: a 2000x800 drawable in a 1080x600 view. At offset 0, scale is 600/800 =
                // 0.75 and dx is (1080-1500)*0.5 = -210. At offset -200, integer halving gives
                // -100, so scale is 500/800 = 0.625 and dx is -85.
                scale = (float) (height + (verticalOffset / 2)) / (float) drawableHeight;
                dx = (width - drawableWidth * scale) * 0.5f;
                // Shifts the image down by half the offset, reduced by the parallax multiplier; at
                // -100 with a multiplier of 0.5, dy is 50.
                dy = -(verticalOffset / 2) * (1 - multiplier);
            } else {
                scale = (float) width / (float) drawableWidth;
                dy = (height - drawableHeight * scale) * 0.5f;

            }

            // The matrix is applied only while the scaled image still covers the full width. In
            // the example above, offset -700 gives scale 250/800 = 0.3125, so the image is 625
            // wide, below 1080, and the last matrix is kept.
            if (width <= Math.round(drawableWidth * scale)) {
                matrix.setScale(scale, scale);
                matrix.postTranslate(Math.round(dx), Math.round(dy));
                imageView.setImageMatrix(matrix);

                // Integer math maps the offset to an alpha from 0 to 255: offset 0 gives 0, and an
                // offset equal to minus the height gives 255. With height 800 and offset -400,
                // 400*255/800 = 127, so the ratio is 128, formatted as "#80".
                double ratio = 255 - (appBarLayout.getHeight() + verticalOffset) * 255 / appBarLayout.getHeight();

                MyLog.e("Gardeshgar", "onOffsetChanged: ratio = " + ratio);
                if (dominantColor != null)
                    makeLinearGradient(dominantColor, String.format("#%02X", (int) ratio & 0xFFFFFF));
            }


        }
    }

    /**
     * Assumes the loaded drawable is a BitmapDrawable. Palette generation runs asynchronously, and
     * the result is used in onGenerated to set imageView's background and to draw the gradient.
     */
    private void calculateDominantColor() {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Palette.Builder builder = new Palette.Builder(bitmap);
        builder.generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {

                // The mask drops the alpha byte and %06X zero-pads, so 0xFF0000FF becomes
                // "0000FF". This keeps the six-digit form that makeLinearGradient expects.
                dominantColor = String.format("%06X", (0xFFFFFF & palette.getDominantSwatch().getRgb()));
                imageView.setBackgroundColor(palette.getDominantSwatch().getRgb());
                makeLinearGradient(String.format("%06X", (0xFFFFFF & palette.getDominantSwatch().getRgb())));
            }
        });
    }

    /**
     * Uses "#00" as the top alpha, so the gradient fades from opaque at the bottom to fully
     * transparent at the top.
     */
    private void makeLinearGradient(String strColor) {
        makeLinearGradient(strColor, "#00");
    }

    /**
     * strColor must be six hex digits with no '#', and alpha must be '#' plus two hex alpha digits, so
     * that "#80" + "1A2B3C" becomes "#801A2B3C". The gradient runs from the bottom of gradientView
     * (fully opaque) to its top (alpha).
     */
    private void makeLinearGradient(String strColor, String alpha) {
        ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
        int startColor = Color.parseColor("#ff" + strColor);
        int endColor = Color.parseColor(alpha + strColor);
        // The coordinates run from (0, height) to (0, 0), and the height is read when this is
        // called, so the gradient matches gradientView's size at that moment.
        LinearGradient linearGradient = new LinearGradient(0, gradientView.getHeight(), 0, 0, startColor,
                endColor, Shader.TileMode.CLAMP);
        Paint paint = mDrawable.getPaint();
        paint.setShader(linearGradient);

        gradientView.setBackground(mDrawable);
    }

    /**
     * Pages are built through the child fragment manager from the tour's packages. Swiping is
     * turned off when there is only one package.
     */
    private void initViewPager() {
        List packages = Arrays.asList(tour.getPackages());

        PackagesViewPagerAdapter packagesViewPagerAdapter = new PackagesViewPagerAdapter(getChildFragmentManager(), packages);
        packagesViewPager.setAdapter(packagesViewPagerAdapter);
        packagesViewPager.addOnPageChangeListener(this);
        packagesViewPager.setPagingEnabled(packages.size() > 1);
        initIndicator();
    }

    /**
     * Adds one dash per package with a 6dp left margin. Dashes are mirrored against pages, so page
     * 0, the pager's starting page, is the last dash, and that dash starts selected.
     */
    private void initIndicator() {
        dashesCount = tour.getPackages().length;
        dashes = new ImageView[dashesCount];
        for (int i = 0; i < dashesCount; i++) {
            dashes[i] = new ImageView(getContext());
            dashes[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_selected_item_dash));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    getContext().getResources().getDisplayMetrics()), 0, 0, 0);
            packagesIndicator.addView(dashes[i], params);
        }
        dashes[dashesCount - 1].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_item_dash));
    }

    /**
     * Clears every dash, then marks the mirrored one. With 3 packages, page 0 maps to dash 2 and
     * page 2 maps to dash 0.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < packagesIndicator.getChildCount(); i++) {
            dashes[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_selected_item_dash));
        }
        dashes[dashesCount - 1 - position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_item_dash));
    }

    /**
     * Shows the loading view and builds an access-token request for the given id through
     * ServiceGenerator. The call is stored in tourDetailsCall before it is enqueued.
     */
    private void getTourDetails(String slug) {
        loadingView.setVisibility(View.VISIBLE);
        tourDetailsCall = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(TourDetailsApi.class).getTourDetails(slug);
        tourDetailsCall.enqueue(new Callback<TourDetailsResponse>() {
            @Override
            public void onResponse(Call<TourDetailsResponse> call, Response<TourDetailsResponse> response) {
                // Once the fragment is no longer added, the response is dropped without touching
                // any views.
                if (!isAdded()) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // A response that is not successful only hides the loading view; isFirstTimeLoaded
                // stays true, so onViewCreated can fetch again.
                if (response.isSuccessful()) {
                    onSuccessResponseTourDetail(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<TourDetailsResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The order matters. The flag is cleared so onStart will not refetch, and tour is replaced
     * before fillViews reads it. fillViews creates the adapters before the lists are filled and
     * notified, and setVisibilities then reveals any section that is no longer empty.
     */
    private void onSuccessResponseTourDetail(TourDetailsData data) {
        isFirstTimeLoaded = false;
        tour = data.getDetails();
        fillViews();
        if (data.getNearbyPlaces().size() != 0) {
            nearPlaces.addAll(data.getNearbyPlaces());
            optionsAdapter.notifyDataSetChanged();
        }
        if (data.getRelated().size() != 0) {
            tours.addAll(data.getRelated());
            similarToursAdapter.notifyDataSetChanged();

        }
        setVisibilities();
    }

}
