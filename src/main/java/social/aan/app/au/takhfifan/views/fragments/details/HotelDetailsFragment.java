/*
 * Shows one place's details screen: a header image inside a collapsing app bar, a title, icon and
 * rating chosen by category, like, bookmark and share buttons, and a RecyclerView of the place's
 * dynamic sections. The data comes either from a Place given to newInstance or from a details
 * request keyed by the place id, and both routes end in fillViews. fillViews fills the views once,
 * then sets the listeners. The app bar offset listener moves the toolbar between its expanded,
 * idle and collapsed looks, tracked in mCurrentState. Once the image has loaded, it also rescales
 * the image and redraws a gradient tinted with the dominant colour. A like or bookmark tap changes
 * the icon and the place flag at once, then sends a request.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.DynamicAdapter;
import social.aan.app.au.takhfifan.models.Administrative;
import social.aan.app.au.takhfifan.models.CityServices;
import social.aan.app.au.takhfifan.models.CulturalArtistic;
import social.aan.app.au.takhfifan.models.DynamicType;
import social.aan.app.au.takhfifan.models.Entertainment;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Health;
import social.aan.app.au.takhfifan.models.Historical;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.InTownTransport;
import social.aan.app.au.takhfifan.models.IntercityTransport;
import social.aan.app.au.takhfifan.models.Nature;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.Religious;
import social.aan.app.au.takhfifan.models.ShoppingCenter;
import social.aan.app.au.takhfifan.models.Views;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.request.BookmarkApi;
import social.aan.app.au.takhfifan.net.request.LikeApi;
import social.aan.app.au.takhfifan.net.response.BookmarkResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesDetailsResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class HotelDetailsFragment extends BaseFragment {

    public static final String MODE_NOTIFICATION = "from_notification";

    // constant for toolbar state
    private final int EXPANDED = 0;
    private final int COLLAPSED = 1;
    /**
     * IDLE is the state fillViews starts from, and also the state for any offset between fully
     * open and fully closed.
     */
    private final int IDLE = 2;

    /**
     * Argument key for the place id. Both factories and setRefId write it, and onViewCreated reads
     * it when neither place nor placeId is set.
     */
    private static final String ARG_PLACE_ID = "place_id";
    /**
     * When this is non-null at onViewCreated, details are fetched from the server rather than
     * filled from place.
     */
    private String placeId;

    //    data from api
    private Place place;
    /**
     * getType casts place into at most one of these fields, the one matching type, so each set
     * field is the same object as place.
     */
    private Hotel hotel;
    private Foods foods;
    private Nature nature;
    private CityServices cityServices;
    private ShoppingCenter shoppingCenter;
    private Historical historical;
    private Religious religious;
    private CulturalArtistic culturalArtistic;
    private Administrative administrative;
    private Health health;
    private Entertainment entertainment;
    private Views views;
    private InTownTransport inTownTransport;
    private IntercityTransport intercityTransport;

    /**
     * Also serves as fillViews' guard: once it is non-null, later calls to fillViews do nothing,
     * so the views are filled once per fragment instance.
     */
    private DynamicAdapter dynamicAdapter;

    /**
     * Picks the branch in getType. It is set by newInstance(Place, type) or taken from the fetched
     * place.
     */
    private CategoryTypeEnum type;

    /**
     * Holds EXPANDED, COLLAPSED or IDLE. The like and bookmark handlers read it to pick the white
     * or black icon when they clear a state.
     */
    private int mCurrentState;

    private boolean isLike, isBookmark;
    /**
     * Set in the image load callback. Until then calculateImageZoom skips the matrix and gradient
     * work, which needs the drawable's intrinsic size.
     */
    private boolean imageIsLoaded = false;
    private ApplicationLoader myApplication;
    /**
     * Six hex digits with no '#' and no alpha, taken from the place or computed by Palette. It
     * stays null until the image has loaded.
     */
    private String dominantColor;
    /**
     * Kept so the listener is added to the app bar only once, even when onViewCreated runs again
     * on the cached rootView.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Cached across onCreateView calls, so a returning fragment reuses the same filled hierarchy
     * instead of inflating a new one.
     */
    View rootView;
    @BindView(R.id.back_image_icon)
    ImageView backBtn;
    @BindView(R.id.gradient_image_view)
    View gradientView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.scroll_down_btn)
    ImageView scrollDownBtn;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.place_title)
    TextView placeTitle;
    @BindView(R.id.place_subtitle)
    TextView placeSubtitle;
    @BindView(R.id.place_rate)
    ImageView placeRateIcon;
    @BindView(R.id.item_icon)
    ImageView itemIcon;

    @BindView(R.id.share_image_icon)
    ImageView shareImageIcon;
    @BindView(R.id.like_image_icon)
    ImageView likeImageIcon;
    @BindView(R.id.bookmark_image_icon)
    ImageView bookmarkImageIcon;
    @BindView(R.id.restaurant_rate_icon)
    ImageView restaurantRateIcon;
    @BindView(R.id.text_rate)
    TextView textRate;
    @BindView(R.id.restaurant_rate_total)
    TextView restaurantRateTotal;
    @BindView(R.id.linear_rate_restaurant)
    LinearLayout restaurantRateContainer;


    @BindView(R.id.place_toolbar_title)
    TextView placeToolbarTitle;
    @BindView(R.id.placeRv)
    RecyclerView placeRv;
    @BindView(R.id.pre_loading_relative)
    RelativeLayout loadingView;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;


    public HotelDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The place and type are already known here, so onViewCreated fills the views without a
     * request. The arguments keep the place's id, so a fragment the system recreates fetches it.
     */
    public static HotelDetailsFragment newInstance(Place place, CategoryTypeEnum type) {
        HotelDetailsFragment fragment = new HotelDetailsFragment();
        fragment.place = place;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString(ARG_PLACE_ID, place != null ? place.getId() : null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is known here, so onViewCreated fetches the details. place and type stay null
     * until the response arrives.
     */
    public static Fragment newInstance(String refId) {
        HotelDetailsFragment fragment = new HotelDetailsFragment();
        fragment.placeId = refId;
        Bundle args = new Bundle();
        args.putString(ARG_PLACE_ID, refId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time. Later calls return the same root, which still holds the
        // filled views and the adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_details_hotel, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // initForFood reads general data through this field, so it must be set before fillViews
        // runs, as it is here.
        myApplication = (ApplicationLoader) activity.getApplicationContext();

        if (offsetListener == null) {
            offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Offset events can arrive before a fetched place exists. The null check skips
                    // them until then, because calculateImageZoom reads place.
                    if (place != null) calculateImageZoom(verticalOffset);

                }
            };
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }

        // A placeId means only the id is known, so details are fetched first. Otherwise place and
        // type must already be set through newInstance. A recreated fragment has only the id
        // its arguments kept.
        if (place == null && placeId == null) {
            placeId = getArguments().getString(ARG_PLACE_ID);
        }
        if (placeId != null) {
            getPlaceDetail(placeId);
        } else {
            fillViews();

        }

    }

    /**
     * The pending details request. It is kept so onStop can cancel it and onStart can tell that a
     * cancel happened.
     */
    Call<GetPlacesDetailsResponse> placeDetailsCall;

    @Override
    public void onStart() {
        super.onStart();
        // Refetches only when onStop cancelled the last request before any place arrived. A call
        // that completed, or failed on its own, is not retried here.
        if (placeDetailsCall != null && placeDetailsCall.isCanceled() && place == null) {
            getPlaceDetail(placeId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling makes Retrofit report the call through onFailure, which hides the loading
        // view.
        if (placeDetailsCall != null) {
            placeDetailsCall.cancel();
        }
    }

    private void getPlaceDetail(String refId) {
        // A null id is ignored, and the screen is left without data.
        if (refId == null) {
            return;
        }
        placeDetailsCall = ServiceGenerator.getInstance(
                getContext(), null).createServiceWithAccessToken(AllCategoriesApi.class, refId).getPlacesDetails(refId);
        // The loading view stays visible until one of the two callbacks runs.
        loadingView.setVisibility(View.VISIBLE);
        placeDetailsCall.enqueue(new Callback<GetPlacesDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetPlacesDetailsResponse> call, @NonNull Response<GetPlacesDetailsResponse> response) {
                // The fragment may have been detached while the request was in flight. The
                // response is then dropped, and views and context are not touched.
                if (!isAdded()) {
                    return;
                }

                loadingView.setVisibility(View.GONE);
                // A non-2xx reply only hides the loading view, and the screen stays empty.
                if (response.isSuccessful()) {
                    onGetPlaceDetailResponse(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPlacesDetailsResponse> call, @NonNull Throwable t) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * All four steps read place, so place must be set before this is called. The dynamicAdapter
     * check makes any repeat call a no-op.
     */
    private void fillViews() {
        if (dynamicAdapter == null) {

            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Adds the status bar height to the toolbar height so its content sits below the
            // status bar, e.g. 56 + 24 = 80. Because it is inside the guard, the height does not
            // keep growing.
            layoutParams.height = DataUtils.getStatusBarHeight(getContext()) + layoutParams.height;
            toolbar.setLayoutParams(layoutParams);

            // Starting in IDLE means the first offset event at 0 counts as a change to EXPANDED
            // and applies the expanded look.
            mCurrentState = IDLE;
            setMainData();
            getType();
            init();
            setListener();
        }
    }

    /**
     * On this route the type comes from the fetched place itself rather than from a factory
     * argument.
     */
    private void onGetPlaceDetailResponse(GetPlacesDetailsResponse response) {
        this.place = response.getData();
        this.type = response.getData().getType();
        fillViews();

    }

    /**
     * Sets the toolbar title, the category icon and any extra views for the type, and casts place
     * to the matching class. type must be non-null, because a switch on a null enum throws
     * NullPointerException. place's runtime class must match the case, or the cast throws
     * ClassCastException.
     */
    private void getType() {

        switch (type) {

            case HOTEL_TYPE:
                placeToolbarTitle.setText(R.string.residental);
                hotel = (Hotel) place;
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_hotel_white_32);
                getHotelStar();
                break;
            case FOODS_TYPE:
                placeToolbarTitle.setText(R.string.food_type);
                foods = (Foods) place;
                initForFood(foods);
                foods.getFoodTypesList();
                break;
            case NATURE_TYPE:
                placeToolbarTitle.setText(R.string.nature);
                nature = (Nature) place;
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_nature_white_32);
                break;
            case CITY_SERVICES_TYPE:
                placeToolbarTitle.setText(R.string.city_services);
                cityServices = (CityServices) place;
                initCityService();
                break;
            case SHOPPING_CENTER_TYPE:
                placeToolbarTitle.setText(R.string.shop_centers);
                shoppingCenter = (ShoppingCenter) place;
                initShoppingCenter();
                break;
            case HISTORICAL_TYPE:
                placeToolbarTitle.setText(R.string.historical);
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_historical_white_32);
                historical = (Historical) place;
                break;
            case RELIGIOUS_TYPE:
                placeToolbarTitle.setText(R.string.religous);
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_religious_white_32);
                break;
            case CULTURAL_ARTISTIC_TYPE:
                placeToolbarTitle.setText(R.string.artistic);
                culturalArtistic = (CulturalArtistic) place;
                initCulturalArtistic();
                break;

            case ADMINISTRATIVE_TYPE:
                placeToolbarTitle.setText(R.string.oficcial);
                administrative = (Administrative) place;
                initAdministrative();

                break;

            case HEALTH_TYPE:
                placeToolbarTitle.setText(R.string.health);
                health = (Health) place;
                initHealth(health);
                break;

            case IN_TOWN_TRANSPORT_TYPE:
                placeToolbarTitle.setText(R.string.in_town_transfer);
                inTownTransport = (InTownTransport) place;
                initInTownTransport(inTownTransport);
                break;

            case INTERCITY_TRANSPORT_TYPE:
                placeToolbarTitle.setText(R.string.out_of_town_transfer);
                intercityTransport = (IntercityTransport) place;
                initInterCityTransport(intercityTransport);
                break;

            case ENTERTAINMENT_TYPE:
                placeToolbarTitle.setText(R.string.entertainment);
                entertainment = (Entertainment) place;
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_recreation_white_32);
                break;

            case VIEWS_TYPE:
                placeToolbarTitle.setText(R.string.spectacular);
                views = (Views) place;
                itemIcon.setBackgroundResource(R.drawable.ic_main_cat_attractions_white_32);
                break;

        }

    }

    private void getHotelStar() {
        // Tests the type stored on the hotel object itself, so a place shown as HOTEL_TYPE whose
        // own type differs gets no stars.
        if (hotel.getType() == CategoryTypeEnum.HOTEL_TYPE) {
            placeRateIcon.setVisibility(View.VISIBLE);
            // "5" or anything above 5 shows five stars. Non-numeric text and values below 1
            // leave the icon's current image.
            if (hotel.getRating().equals("1")) {
                placeRateIcon.setImageResource(R.drawable.item_1_star);
            }
            if (hotel.getRating().equals("2")) {
                placeRateIcon.setImageResource(R.drawable.item_2_star);
            }
            if (hotel.getRating().equals("3")) {
                placeRateIcon.setImageResource(R.drawable.item_3_star);

            }
            if (hotel.getRating().equals("4")) {
                placeRateIcon.setImageResource(R.drawable.item_4_star);
            }
            // This else pairs only with the "5" test. A rating such as "7" reaches the numeric
            // branch, where matches("\\d+") keeps parseInt away from non-numeric text.
            if (hotel.getRating().equals("5")) {
                placeRateIcon.setImageResource(R.drawable.item_5_star);
            }
            else if (hotel.getRating().matches("\\d+") && Integer.parseInt(hotel.getRating())>5) {
                placeRateIcon.setImageResource(R.drawable.item_5_star);
            }
        }
    }

    private void initShoppingCenter() {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_shop_center_white_32);
    }

    private void initCityService() {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_city_services_white_32);
    }

    private void initCulturalArtistic() {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_artculture_white_32);
    }

    private void initAdministrative() {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_embassy_white_32);
    }

    private void initInterCityTransport(IntercityTransport intercityTransport) {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_intercity_transportation_white_32);
    }

    private void initHealth(Health health) {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_health_white_32);
    }

    private void initInTownTransport(InTownTransport inTownTransport) {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_interurban_transportation_white_32);
    }

    /**
     * Shows the restaurant rating as two parts, e.g. a rating of 4 with a maximum of 5 gives "4"
     * and "/5".
     */
    private void initForFood(Foods foods) {
        itemIcon.setBackgroundResource(R.drawable.ic_main_cat_restaurant_white_32);
        restaurantRateContainer.setVisibility(View.VISIBLE);
        textRate.setText(String.valueOf(foods.getRating()));
        restaurantRateTotal.setText("/" + myApplication.getGeneralData().getMaxRating());

    }

    private void setMainData() {
        // Color.alpha(0) returns 0, so the toolbar starts fully transparent over the header image.
        toolbar.setBackgroundColor(Color.alpha(0));
        placeTitle.setText(place.getNameFa());
        placeSubtitle.setText(place.getShortDescription());

        // Starts with the white icons of the expanded look. A liked or bookmarked place gets its
        // coloured icon instead.
        setToolbarImages(R.drawable.ic_like_white, R.drawable.ic_want_white);

        // With an empty image string nothing loads, so imageIsLoaded stays false and the header is
        // never zoomed or tinted.
        if (!place.getImage().equals("")) {
            DataUtils.setImageWithCallback(imageView, place.getImage(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The server's dominant colour is preferred. Palette computes one from the
                    // bitmap only when the place has none.
                    dominantColor = place.getDominantColor();
                    imageIsLoaded = true;
                    if (dominantColor != null) {
                        // Strips '#' so makeLinearGradient can prepend its own alpha prefix.
                        dominantColor = dominantColor.replaceAll("#", "");
                        makeLinearGradient(dominantColor);
                        MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is OK");
                    } else {
                        calculateDominantColor();
                        MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is NULL");
                    }

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    /**
     * The liked and bookmarked icons are the same in both toolbar looks. Only the off-state icons
     * come from the caller, white when expanded and black when collapsed.
     */
    private void setToolbarImages(int likeIc, int bookIc) {
        if (place.isBookmarks()) {
            bookmarkImageIcon.setImageResource(R.drawable.ic_want_orange);
            place.setBookmarks(true);
        } else {
            bookmarkImageIcon.setImageResource(bookIc);
            place.setBookmarks(false);
        }

        if (place.isLiked()) {
            likeImageIcon.setImageResource(R.drawable.ic_red_black);
            place.setLiked(true);
        } else {
            likeImageIcon.setImageResource(likeIc);
            place.setLiked(false);
        }
    }

    /**
     * Drops sections with nothing to show before building the adapter. A section with a data list
     * is removed when the list is empty, and one without a list is removed when its dynamic data
     * prints as empty text. The removal happens on place's own list, so the adapter and place
     * share the trimmed list.
     */
    private void init() {
        for (int i = 0; i < place.getDynamicTypes().size(); i++) {
            DynamicType dynamicType = place.getDynamicTypes().get(i);
            if (dynamicType.getData().getDataList() != null) {
                if (dynamicType.getData().getDataList().size() == 0) {
                    place.getDynamicTypes().remove(dynamicType);
                    // After removing index i, the next item shifts into i, so the counter steps
                    // back to visit it. With [A, empty B, C], B is removed at i=1, i drops to 0,
                    // then returns to 1, and C is checked.
                    i--;
                }

            } else if (dynamicType.getData().getDynamicData().toString().isEmpty()) {
                place.getDynamicTypes().remove(dynamicType);
                i--;

            }
        }
        // Passes the place name and coordinates along with the trimmed sections.
        dynamicAdapter = new DynamicAdapter(getContext(), this.place.getDynamicTypes(), mListener, place.getNameFa(), place.getLatitude(), place.getLongitude());
        placeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        placeRv.setAdapter(dynamicAdapter);
    }

    private void setListener() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onToolbarBackPressed();
                }
            }
        });

        scrollDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appBarLayout != null) {
                    // Collapses with animation. The resulting offset events switch the toolbar to
                    // its collapsed look.
                    appBarLayout.setExpanded(false, true);
                }
            }
        });

        // Optimistic toggle: the flag and icon change before the request is sent. If adding fails,
        // addBookmark reverts both. If removing fails, nothing is reverted.
        bookmarkImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (place.isBookmarks()) {
                    if (mCurrentState != COLLAPSED) {
                        bookmarkImageIcon.setImageResource(R.drawable.ic_want_white);
                    } else {
                        bookmarkImageIcon.setImageResource(R.drawable.ic_want_black);
                    }
                    place.setBookmarks(false);
                    removeBookmark();
                } else {
                    place.setBookmarks(true);
                    bookmarkImageIcon.setImageResource(R.drawable.ic_want_orange);
                    addBookmark();
                }
            }
        });

        // Same optimistic toggle as the bookmark. Neither like request changes the flag or icon
        // back on failure.
        likeImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (place.isLiked()) {
                    if (mCurrentState != COLLAPSED) {
                        likeImageIcon.setImageResource(R.drawable.ic_like_white);
                    } else {
                        likeImageIcon.setImageResource(R.drawable.ic_like_black);
                    }
                    removeLike();
                    place.setLiked(false);
                } else {
                    addLike();
                    likeImageIcon.setImageResource(R.drawable.ic_red_black);
                    place.setLiked(true);
                }
            }
        });

        shareImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the header image view as it is drawn now, including any zoom matrix
                // currently applied.
                View container = imageView;
                Bitmap bitmap = screenShot(container);
                shareBitmap(screenShot(container), "myimage");
            }
        });

    }

    /**
     * Draws the view into an ARGB_8888 bitmap at its current size. A view with zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG named fileName.png in the external cache, overwriting any earlier
     * file of that name. It then sends it through a FileProvider content URI with a read grant.
     * Any exception, including a failed write or no app to receive the intent, is printed and the
     * share does not happen.
     */
    private void shareBitmap(Bitmap bitmap, String fileName) {
        try {
            ApplicationLoader applicationLoader =
                    (ApplicationLoader) getContext().getApplicationContext();
            String url = applicationLoader.getGeneralData().getShare_url();
            if (url != null) {
                url = applicationLoader.getGeneralData().getShare_url();
            }

            File file = new File(getContext().getExternalCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                fOut.close();
            }
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for this authority. The catch below handles that.
            Uri bmpUri = FileProvider.getUriForFile(getContext(), "co.meetap.dev", file);
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            intent.setType("image/png");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful reply writes the flag. The click handler has already cleared it, so
     * success just confirms that value.
     */
    private void removeBookmark() {
        ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(BookmarkApi.class, place.getId()).removeBookmark(place.getId(), 1).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    place.setBookmarks(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
            }
        });

    }

    private void addBookmark() {
        ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(BookmarkApi.class, place.getId()).addBookmark(place.getId(), 1).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    place.setBookmarks(true);
                }
            }

            // Reverts the optimistic add. The icon is chosen by the toolbar look at the moment the
            // failure arrives, not at the moment of the click.
            @Override
            public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
                place.setBookmarks(false);
                bookmarkImageIcon.setImageResource(mCurrentState != COLLAPSED ? R.drawable.ic_want_white : R.drawable.ic_want_black);
            }
        });

    }

    /**
     * Neither callback touches the icon. A failure leaves the flag and icon as the click set them.
     */
    private void removeLike() {
        ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(LikeApi.class, place.getId()).removeLike(place.getId(), 1).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    place.setLiked(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
            }
        });

    }

    /**
     * Like removeLike, only success writes the flag, and a failure leaves the optimistic state in
     * place.
     */
    private void addLike() {
        ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(LikeApi.class, place.getId()).addLike(place.getId(), 1).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    place.setLiked(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
            }
        });

    }

    /**
     * Receives offsets from 0 when fully open down to minus the total scroll range when fully
     * closed, and maps them to three bands. The toolbar is restyled only when the band changes, so
     * repeated events do not reset the icons. Each band's look calls setToolbarImages, which keeps
     * liked and bookmarked icons coloured.
     */
    private void calculateImageZoom(int verticalOffset) {

        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                toolbar.setBackgroundResource(R.drawable.background_toolbar_translucent);
                placeToolbarTitle.setVisibility(View.GONE);
                backBtn.setImageResource(R.drawable.ic_back_white);
                setToolbarImages(R.drawable.ic_like_white, R.drawable.ic_want_white);
                shareImageIcon.setImageResource(R.drawable.ic_share_white);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                placeToolbarTitle.setVisibility(View.VISIBLE);
                placeToolbarTitle.setText(place.getNameFa());
                backBtn.setImageResource(R.drawable.ic_back_black);
                setToolbarImages(R.drawable.ic_like_black, R.drawable.ic_want_black);
                shareImageIcon.setImageResource(R.drawable.ic_share_black);
            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState != IDLE) {
                toolbar.setBackgroundResource(R.drawable.background_toolbar_translucent);
                placeToolbarTitle.setVisibility(View.GONE);
                backBtn.setImageResource(R.drawable.ic_back_white);
                setToolbarImages(R.drawable.ic_like_white, R.drawable.ic_want_white);
                shareImageIcon.setImageResource(R.drawable.ic_share_white);
            }
            mCurrentState = IDLE;
        }


        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            MyLog.e("scrollRange= ", "Collapsed");
        }
        if (imageIsLoaded) {
            // scale and shift the image so it keeps filling the collapsing header
            Matrix matrix = new Matrix(imageView.getImageMatrix());
            int imageWidth = imageView.getDrawable().getIntrinsicWidth();
            int imageHeight = imageView.getDrawable().getIntrinsicHeight();
            final float scale;
            float dx = 0f, dy = 0f;
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float m = ((CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams()).getParallaxMultiplier();
            // Cross-multiplying compares aspect ratios without division. For a 1600x900 image in a
            // 1080x720 view, 1600*720=1,152,000 exceeds 1080*900=972,000, so the image is wider
            // and is fitted by height.
            if (imageWidth * viewHeight > viewWidth * imageHeight) {
                // verticalOffset/2 is integer division, and a negative offset shrinks the height
                // term. With offset -200, scale = (720-100)/900 ≈ 0.689, and dx = (1080-1102)*0.5
                // ≈ -11 keeps the image centred horizontally.
                scale = (float) (viewHeight + (verticalOffset / 2)) / (float) imageHeight;
                dx = (viewWidth - imageWidth * scale) * 0.5f;
                // The unary minus applies first, so an offset of -200 gives 100 * (1 - m). With a
                // parallax multiplier m of 0.5, the image moves down by 50.
                dy = -verticalOffset / 2 * (1 - m);
            } else {
                // A narrower image is fitted to the width and centred vertically. The scroll
                // offset plays no part in this branch.
                scale = (float) viewWidth / (float) imageWidth;
                dy = (viewHeight - imageHeight * scale) * 0.5f;
            }

            // When the scaled image would not cover the width, the method returns early. The
            // matrix is left as it was and the gradient is not redrawn. At offset -400 in the
            // example, scale 520/900≈0.578 gives 924 < 1080, so it returns.
            if (viewWidth > Math.round(imageWidth * scale))
                return;

            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round(dx), Math.round(dy));
            imageView.setImageMatrix(matrix);

            int offset = verticalOffset + appBarLayout.getHeight();
            int max = appBarLayout.getHeight();
            // Integer arithmetic gives 0 when fully open, where offset equals the height. With
            // height 800 and offset -200, 600*255/800=191, so the ratio is 64, which formats as
            // "40". The tint becomes more opaque as the bar collapses.
            double ratio = (255 - (offset * 255) / max);
            MyLog.e("PlaceDetails", "onOffsetChanged: ratio = " + ratio);
            if (dominantColor != null) {
                // "%02X" turns the ratio into two hex digits. makeLinearGradient puts them in front of
                // the six-digit colour to form "#AARRGGBB".
                makeLinearGradient(dominantColor, String.format("#%02X", ((int) ratio & 0xffffff)));
            }

        }

    }

    private void calculateDominantColor() {
        // Assumes the loaded drawable is a BitmapDrawable. Palette then runs asynchronously and
        // calls back with the result.
        Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Palette.Builder pb = new Palette.Builder(bmp);
        pb.generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                // Masking with 0xffffff drops the alpha byte, so the string is six digits, as
                // makeLinearGradient expects. Color.GRAY is used when the palette finds no dominant
                // swatch.
                dominantColor = String.format("%06X", (0xffffff & palette.getDominantColor(Color.GRAY)));
                // Also fills the image view's background with the same colour, with Color.GRAY
                // when no dominant swatch is found.
                imageView.setBackgroundColor(((palette.getDominantColor(Color.GRAY))));
                makeLinearGradient(String.format("%06X", (0xffffff & palette.getDominantColor(Color.GRAY))));

            }
        });
    }

    /**
     * Used when the image first loads, before any scroll, so the top of the gradient starts fully
     * transparent.
     */
    private void makeLinearGradient(String dominantColor) {
        makeLinearGradient(dominantColor, "#00");
    }

    private void makeLinearGradient(String dominantColor, String alpha) {// #00 means Transparent complete Transparent, #ff means Opaque complete show
        // Draws a vertical gradient over gradientView's current height. It runs from the opaque
        // dominant colour at the bottom to the given alpha at the top. dominantColor must be six
        // hex digits and alpha must be "#" plus two, or Color.parseColor throws
        // IllegalArgumentException.
        ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
        Shader mShader = new LinearGradient(0, gradientView.getHeight(), 0, 0,
                new int[]{
                        Color.parseColor("#ff" + dominantColor),
                        Color.parseColor(alpha + dominantColor)
                },
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        mDrawable.getPaint().setShader(mShader);
        gradientView.setBackground(mDrawable);
    }


    /**
     * Updates both the field and the arguments, so a recreated fragment also uses the new id. It
     * does not fetch by itself: the id takes effect the next time onViewCreated runs. getArguments
     * is non-null only when a factory has set arguments.
     */
    public void setRefId(String refId) {
        this.placeId = refId;
        getArguments().putString(ARG_PLACE_ID, refId);
    }

    /**
     * Nothing beyond the default state is saved, so the id kept in the arguments is all that
     * survives recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
