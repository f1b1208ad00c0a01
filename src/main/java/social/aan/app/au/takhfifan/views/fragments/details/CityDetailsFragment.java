/*
 * Shows one city's details: a collapsing header with the city image, names and like, bookmark and
 * share buttons above a list of content sections. The city arrives either as an object through
 * newInstance(City) or as an id that onViewCreated fetches, and either way fillViews builds the
 * screen once; a non-null dynamicAdapter marks that it has run. The app bar's offset listener
 * drives calculateImageZoom, which restyles the toolbar among three states kept in mCurrentState
 * and, once imageIsLoaded is set, rescales the image and redraws the gradient from dominantColor.
 * Like and bookmark taps flip the city's flags and icons at once, then send the change to the
 * server.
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
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.DynamicType;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.BookmarkApi;
import social.aan.app.au.takhfifan.net.request.CitiesDetailsApi;
import social.aan.app.au.takhfifan.net.request.LikeApi;
import social.aan.app.au.takhfifan.net.response.BookmarkResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class CityDetailsFragment extends BaseFragment {

    @BindView(R.id.back_image_icon) ImageView backBtn;
    @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.pre_loading_relative) RelativeLayout preLoadingRelative;
    @BindView(R.id.scroll_down_btn) ImageView scrollDownBtn;
    @BindView(R.id.rvMain) RecyclerView rvMain;
    @BindView(R.id.place_subtitle) AppCompatTextView placeSubtitle;
    @BindView(R.id.place_title) AppCompatTextView placeTitle;
    @BindView(R.id.place_toolbar_title) TextView placeToolbarTitle;
    @BindView(R.id.bookmark_image_icon) ImageView bookmarkImageIcon;
    @BindView(R.id.like_image_icon) ImageView likeImageIcon;
    @BindView(R.id.share_image_icon) ImageView shareImageIcon;

    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.gradient_image_view) View gradientView;

    /**
     * Scroll states of the app bar. mCurrentState keeps the last one, so calculateImageZoom swaps
     * toolbar icons and background only when the state changes, not on every offset callback.
     */
    private final int EXPANDED = 0;
    private final int COLLAPSED = 1;
    private final int IDLE = 2;
    private int mCurrentState;

    private Call<GetCitiesResponse> cityDetailsCall;
    private City city;
    private static final String ARG_CITY_ID = "city_id";
    private String cityId;
    @SuppressWarnings("FieldCanBeLocal")
    ApplicationLoader myApplication;

    View rootView;
    DynamicAdapter dynamicAdapter;
    /**
     * Six hex digits without '#', taken from the city or computed by Palette. It stays null until
     * the image has loaded, and calculateImageZoom redraws the gradient only when it is non-null.
     */
    private String dominantColor;
    /**
     * Set once the header image has loaded. calculateImageZoom needs the drawable's intrinsic
     * size, so it skips the matrix and gradient work until then.
     */
    private boolean imageIsLoaded = false;
    /**
     * Kept as a field so that a repeated onViewCreated on the reused rootView removes the old
     * listener before adding a new one, instead of stacking them.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;


    /** The arguments keep the city's id, so a fragment the system recreates fetches it. */
    public static CityDetailsFragment newInstance(City city) {
        CityDetailsFragment fragment = new CityDetailsFragment();
        fragment.city = city;
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID, city.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is known here. city stays null until the network answer arrives, so
     * onViewCreated always fetches.
     */
    public static Fragment newInstance(String id) {
        CityDetailsFragment fragment = new CityDetailsFragment();
        fragment.cityId = id;
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only once and returns the same view afterwards, so a fragment brought back
        // keeps its views and adapter. fillViews then sees dynamicAdapter set and does not
        // rebuild.
        if (rootView == null)
            rootView = inflater.inflate( R.layout.fragment_details_city, container, false );
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(),toolbar);
        myApplication = (ApplicationLoader) activity.getApplicationContext();
        // Color.alpha(0) is 0, so the toolbar starts with a fully transparent background.
        toolbar.setBackgroundColor( Color.alpha(0));

        if (offsetChangedListener != null)
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offsets can arrive before the city is fetched. calculateImageZoom reads city
                // through setToolbarImages and getNameFa, so it waits until city exists.
                if (city != null) calculateImageZoom(offset);
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        // An id takes priority and loads the city from the network. Otherwise city must already be
        // set through newInstance(City), because fillViews reads it directly. A recreated
        // fragment has only the id its arguments kept.
        if (city == null && cityId == null) {
            cityId = getArguments().getString(ARG_CITY_ID);
        }
        if (cityId != null){
            getCityDetails(cityId);
        } else {
            fillViews();
        }
    }

    private void getCityDetails(String id) {
        // The loader covers the screen until one of the two callbacks hides it.
        preLoadingRelative.setVisibility(View.VISIBLE);
        cityDetailsCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(CitiesDetailsApi.class).getCitiesDetails(id);
        cityDetailsCall.enqueue(new Callback<GetCitiesResponse>() {
            @Override
            public void onResponse(Call<GetCitiesResponse> call, Response<GetCitiesResponse> response) {
                preLoadingRelative.setVisibility(View.GONE);
                // The answer can come after the fragment is detached, when its views and context
                // are no longer usable.
                if (!isAdded()) return;
                // A failed status or an empty body leaves the screen empty with the loader hidden;
                // nothing is retried.
                if (response.isSuccessful() && response.body() != null){
                    onSuccessResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetCitiesResponse> call, Throwable t) {
                if (!isAdded()) return;
                preLoadingRelative.setVisibility(View.GONE);
            }
        });
    }

    private void onSuccessResponse(City data) {
        // Replaces any city object passed earlier, so the screen shows the fetched data.
        city = data;
        fillViews();
    }

    private void fillViews() {
        // Guards the whole setup so that it runs once per instance. Without it the toolbar would
        // grow by the status bar height again on every call, and listeners and the adapter would
        // be rebuilt.
        if (dynamicAdapter == null){
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Makes room for the status bar. For example, a 168 px toolbar with a 72 px status bar
            // becomes 240 px.
            layoutParams.height = layoutParams.height + DataUtils.getStatusBarHeight(getContext());
            toolbar.setLayoutParams(layoutParams);
            // Starting as IDLE means the first offset callback at 0 differs from the stored state
            // and applies the expanded styling.
            mCurrentState = IDLE;
            setMainTexts();
            setMainImage();
            // White outline icons fit the translucent toolbar of the expanded header.
            setToolbarImages(R.drawable.ic_like_white, R.drawable.ic_want_white);
            setRecyclerView();
            setListener();
        }
    }

    private void setRecyclerView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        // Drop the types that have no data to show:
        for (int i = city.getDynamicTypes().size() - 1; i >= 0; i--){
            DynamicType dynamicType = city.getDynamicTypes().get(i);
            if (dynamicType.getData().getDataList() != null) {
                if ((dynamicType.getData().getDataList().size() == 0)){
                    city.getDynamicTypes().remove(dynamicType);
                }
            } else {
                // A type with no list is judged by the string form of its dynamic data, and it is
                // dropped when that string is empty.
                if (dynamicType.getData().getDynamicData().toString().isEmpty()) {
                    city.getDynamicTypes().remove(dynamicType);
                }
            }
        }

        // The city name and coordinates go to the adapter along with the surviving sections.
        dynamicAdapter = new DynamicAdapter(getContext(), city.getDynamicTypes(),
                mListener, city.getNameFa(),
                city.getLatitude(), city.getLongitude());
        rvMain.setAdapter(dynamicAdapter);
    }

    private void setMainTexts() {
        // The title puts both names into one formatted string resource; the subtitle comes from
        // the city's country.
        placeTitle.setText(getString(R.string.city_detail_title, city.getNameFa(), city.getNameEn()));
        placeSubtitle.setText(city.getCountry().getNameFa());
    }

    private void setMainImage() {
        // Without an image no listener is set, so imageIsLoaded stays false and the header never
        // zooms or gets a gradient.
        if (city.getImage() != null){
            DataUtils.setImageWithCallback(imageView, city.getImage(),new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    //nothing
                }
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    //nothing
                }
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageIsLoaded = true;
                    // A color sent with the city is preferred; Palette is run on the bitmap only
                    // when it is missing.
                    dominantColor = city.getDominantColor();
                    if (dominantColor != null){
                        // The '#' is stripped because makeLinearGradient prepends its own "#" plus alpha
                        // digits.
                        dominantColor = dominantColor.replaceAll("#", "");
                        makeLinearGradient(dominantColor);
                        MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is OK");
                    }else {
                        calculateDominantColor();
                        MyLog.e(HotelDetailsFragment.class.getSimpleName(), "Dominant Color is NULL");
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    //nothing
                }
            });
        }

    }

    private void setListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onToolbarBackPressed();
                }
            }
        });
        scrollDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the app bar with animation, which later reaches calculateImageZoom as
                // the full negative offset.
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false, true);
                }
            }
        });
        shareImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the header as it is drawn right now, zoom included. The file name is
                // fixed, so each share overwrites the same cached PNG.
                shareBitmap( screenShot(imageView),"myimage");
            }
        });
        bookmarkImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and icon change before the server answers; the request callbacks only
                // set the same value again on success.
                if (city.isBookmarks()) {
                    // The unbookmarked icon must match the toolbar: white on the translucent
                    // header, black on the white collapsed toolbar.
                    if (mCurrentState != COLLAPSED) bookmarkImageIcon.setImageResource(R.drawable.ic_want_white);
                    else bookmarkImageIcon.setImageResource(R.drawable.ic_want_black);
                    city.setBookmarks(false);
                    removeBookmark();
                }else {
                    // The bookmarked icon is orange in every state, the same as in
                    // setToolbarImages.
                    bookmarkImageIcon.setImageResource(R.drawable.ic_want_orange);
                    city.setBookmarks(true);
                    addBookmark();
                }
            }
        });
        likeImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (city.isLiked()) {
                    if (mCurrentState != COLLAPSED) likeImageIcon.setImageResource(R.drawable.ic_like_white);
                    else likeImageIcon.setImageResource(R.drawable.ic_like_black);
                    removeLike();
                    city.setLiked(false);
                }else {
                    // The liked icon is the same in every state, the same as in setToolbarImages.
                    likeImageIcon.setImageResource(R.drawable.ic_red_black);
                    city.setLiked(true);
                    addLike();
                }
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height, so the image
     * matrix in effect is captured as well.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void shareBitmap(Bitmap bitmap,String fileName){
        try {
            ApplicationLoader myApplication = (ApplicationLoader) getContext().getApplicationContext();
            // With no share url in the general data the message gets empty text in its place.
            String share_url = (myApplication.getGeneralData().getShare_url() != null) ?myApplication.getGeneralData().getShare_url() : "" ;
            File file = new File(getContext().getExternalCacheDir(), fileName + ".png");
            // The finally block closes the stream even if compressing fails. Any exception here
            // skips the share, and the outer catch only prints it.
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            file.setReadable(true, false);

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = "co.meetap.dev";
            // FileProvider turns the cache file into a content URI. The authority and the file's
            // folder must match a provider the app declares, or getUriForFile throws, which the
            // catch below swallows.
            Uri photoUri = FileProvider.getUriForFile(getContext(), authority, file);
            intent.putExtra(Intent.EXTRA_STREAM, photoUri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.see_tourism_info, city.getNameFa(),share_url));
            intent.setType("image/png");
            // If no app can take ACTION_SEND, startActivity throws and the catch below swallows
            // it.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeBookmark(){
        // The city id goes both to the service factory and to the request itself.
        ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(BookmarkApi.class,city.getId())
                .removeBookmark(city.getId(),2).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                // Success only confirms the flag the click already set; a failure is ignored.
                if (response.isSuccessful()){
                    city.setBookmarks(false);
                }
            }

            @Override
            public void onFailure(Call<BookmarkResponse> call, Throwable t) {

            }
        });
    }

    private void addBookmark(){
        ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(BookmarkApi.class,city.getId())
                .addBookmark(city.getId(),2).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                if (response.isSuccessful()){
                    city.setBookmarks(true);
                }
            }

            @Override
            public void onFailure(Call<BookmarkResponse> call, Throwable t) {

            }
        });
    }
    /**
     * The like calls reuse BookmarkResponse as their response type.
     */
    private void removeLike(){
        ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(LikeApi.class,city.getId())
                .removeLike(city.getId(),2).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                if (response.isSuccessful()){
                    city.setLiked(false);
                }
            }

            @Override
            public void onFailure(Call<BookmarkResponse> call, Throwable t) {

            }
        });
    }

    private void addLike(){
        ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(LikeApi.class,city.getId())
                .addLike(city.getId(),2).enqueue(new Callback<BookmarkResponse>() {
            @Override
            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                if (response.isSuccessful()){
                    city.setLiked(true);
                }
            }

            @Override
            public void onFailure(Call<BookmarkResponse> call, Throwable t) {

            }
        });
    }

    /**
     * offset is 0 when the header is fully expanded and goes down to minus getTotalScrollRange()
     * when it is fully collapsed.
     */
    private void calculateImageZoom(int offset) {
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        if (offset == 0) {
            if (mCurrentState != EXPANDED) {
                toolbar.setBackgroundResource(R.drawable.background_toolbar_translucent);
                placeToolbarTitle.setVisibility(View.GONE);
                backBtn.setImageResource(R.drawable.ic_back_white);
                setToolbarImages(R.drawable.ic_like_white, R.drawable.ic_want_white);
                shareImageIcon.setImageResource(R.drawable.ic_share_white);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                placeToolbarTitle.setVisibility(View.VISIBLE);
                placeToolbarTitle.setText(city.getNameFa());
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

        // Sets the white background on every collapsed callback, not only on the change into
        // COLLAPSED.
        if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            MyLog.e("scrollRange= ","Collapsed");
        }

        if (imageIsLoaded) {
            // imageIsLoaded is set in onLoadingComplete, so the drawable here is the loaded image.
            final int drawableWidth = imageView.getDrawable().getIntrinsicWidth();
            final int drawableHeight = imageView.getDrawable().getIntrinsicHeight();

            final int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            final int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();

            float dx = 0;
            float dy = 0;

            final float parallaxMultiplier = ((CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams()).getParallaxMultiplier();
            // Crop the picture at a resolution that fit the screen resolution

            /*
             * Verifica se a imagem(Bitmap) é mais larga que a view e se sim
             * aplica um scale para verticalmente e centraliza-la horizontalmente
             */
            float scale;
            // Cross-multiplying compares the aspect ratios without division. A 1000x500 drawable
            // in a 400x300 view gives 300000 > 200000, so it is the wider one.
            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                // The height shrinks with the offset; offset/2 is integer division. With
                // viewHeight 300 and offset -100, scale = 250/500 = 0.5, dx = (400 - 500) * 0.5 =
                // -50 to center horizontally, and dy = 50 * (1 - parallaxMultiplier).
                scale = (float) (viewHeight + offset / 2) / (float) drawableHeight;
                dx = (viewWidth - drawableWidth * scale) * 0.5f;

                dy = -offset /2 * (1 - parallaxMultiplier);
            /*
             * Senão verifica se a imagem(Bitmap) é mais estreita que a view e
             * se sim a aplica um scale para horizontalmente
             */
            } else {
                // A narrower image fits the width and is centered vertically; here the offset has
                // no effect.
                scale = (float) viewWidth / (float) drawableWidth;
                dy = (viewHeight - drawableHeight * scale) * 0.5f;
            }

            // The matrix and gradient are updated only when the scaled image is at least as wide
            // as the view. In the example, 1000 * 0.5 = 500 is at least 400, so they are applied.
            if (viewWidth <= Math.round(drawableWidth * scale)) {
                matrix.setScale(scale, scale);
                matrix.postTranslate(Math.round(dx), Math.round(dy));
                imageView.setImageMatrix(matrix);
                // Color code from black to transparent as we expand
                double ratio = 255 - (appBarLayout.getHeight() + offset) * 255 / appBarLayout.getHeight();
                MyLog.e("Gardeshgar", "onOffsetChanged: ratio = " + ratio);
                // now change the color appropriately to alpha tranparancy
                if (dominantColor != null) {
                    // "%02X" turns the alpha into two hex digits with a '#' in front (0 gives
                    // "#00", 255 gives "#FF"), and makeLinearGradient puts them ahead of the six-digit
                    // color.
                    makeLinearGradient(dominantColor, String.format("#%02X", ((int) ratio) & 0xFFFFFF));
                }
            }
        }
    }

    private void calculateDominantColor() {
        // Reads the bitmap the image loader just placed in imageView.
        BitmapDrawable drawable   = (BitmapDrawable) imageView.getDrawable();
        Bitmap bmp = drawable.getBitmap();
        MyLog.e("Gardeshgar", "calculateDominantColor: " + (bmp == null));

        // generate runs in the background, and its listener is called later. Until it runs,
        // dominantColor stays null and calculateImageZoom skips the gradient.
        Palette.from(bmp).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // Masking with 0xFFFFFF drops the alpha byte, and "%06X" pads to six digits,
                    // which is the format makeLinearGradient expects. For example, 0xFF336699 becomes
                    // "336699".
                    dominantColor = String.format("%06X", 0xFFFFFF & palette.getDominantColor(Color.GRAY));
                    // Gray is used when Palette finds no dominant color.
                    imageView.setBackgroundColor(palette.getDominantColor(Color.GRAY));
                    makeLinearGradient(String.format("%06X", 0xFFFFFF & palette.getDominantColor(Color.GRAY)));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void makeLinearGradient(String color) {
        // Starting alpha "#00" makes the far end of the gradient fully transparent.
        makeLinearGradient(color, "#00");
    }

    private void makeLinearGradient(String color, String startColorAlpha) {
        ShapeDrawable mDrawable = new ShapeDrawable( new RectShape());
        // The gradient runs from the bottom (y = height) to the top (y = 0): opaque color at the
        // bottom, startColorAlpha at the top. parseColor needs #AARRGGBB, so color must be exactly
        // six hex digits; "336699" with "#40" gives "#40336699".
        LinearGradient mLinearGradient = new LinearGradient(0, gradientView.getHeight(), 0,0, Color.parseColor("#ff" + color), Color.parseColor(startColorAlpha + color), Shader.TileMode.CLAMP);
        mDrawable.getPaint().setShader(mLinearGradient);
        // Each call builds a new drawable and replaces the previous background.
        gradientView.setBackground(mDrawable);

    }

    /**
     * The first argument is the like icon for an unliked city, the second the bookmark icon for an
     * unbookmarked one. A set flag always overrides them with the orange or red icon.
     */
    private void setToolbarImages(int fromImage, int toImage) {
        if (city.isBookmarks()) {
            bookmarkImageIcon.setImageResource(R.drawable.ic_want_orange);
        }else {
            bookmarkImageIcon.setImageResource(toImage);
        }
        if (city.isLiked()) {
            likeImageIcon.setImageResource(R.drawable.ic_red_black);
        }else {
            likeImageIcon.setImageResource(fromImage);
        }
    }

}
