package social.aan.app.au.takhfifan.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.SupportMapFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.takhfifan.adapters.recyclerView.DynamicAdapter;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.custom.WrapContentViewPager;
import social.aan.app.au.takhfifan.notification.TourismFirebaseMessagingService;
import social.aan.app.au.takhfifan.views.fragments.AllCitiesFragment;
import social.aan.app.au.takhfifan.views.fragments.AllFoodPlaceFragment;
import social.aan.app.au.takhfifan.views.fragments.AllPlacesFragment;
import social.aan.app.au.takhfifan.views.fragments.AllToursFragment;
import social.aan.app.au.takhfifan.views.fragments.details.AdsDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CategoryDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CityDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CityFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.details.EditProfileFragment;
import social.aan.app.au.takhfifan.views.fragments.details.EventDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.HotelDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.NotificationFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TourDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TourFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.details.PlaceFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.main.CategoryFragment;
import social.aan.app.au.takhfifan.views.fragments.main.HomeFragment;
import social.aan.app.au.takhfifan.views.fragments.main.MapFragment;
import social.aan.app.au.takhfifan.views.fragments.main.SearchFragment;
import standin.server.Store;

/** The takhfifan sub-app (tourism guide), opened from Home's tile 16, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TakhfifanTest {

    @Before
    public void setUp() {
        server();
    }

    /** Home as a guest, tap the takhfifan tile, open the screen it starts and wait for the home feed. */
    private static MainActivity open() {
        signInPhone("09121234567");
        Intent intent = tapTile(Store.GUEST, 16);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> top(main) instanceof HomeFragment && feed(main).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView feed(MainActivity main) {
        return top(main).getView().findViewById(R.id.recyclerView);
    }

    /** The fragment the current tab shows. */
    private static Fragment top(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isDetached() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The item at the position, after laying the list out; waits out the screens' double-click guards. */
    private static View item(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        int width = rv.getLayoutManager().canScrollHorizontally() ? 20000 : 1080;
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, width, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View view) {
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            s.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /** Waits until the current tab shows a screen of this kind and returns it. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity main, Class<T> screen) {
        waitUntil(() -> screen.isInstance(top(main)));
        return (T) top(main);
    }

    /** Waits until the list has at least n items and returns it. */
    private static RecyclerView list(Fragment screen, int id, int n) {
        RecyclerView rv = screen.getView().findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return rv;
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of a home slider row that shows the slider at this position. */
    private static View page(View row, int position) {
        return page((ViewPager) row.findViewById(R.id.viewPager), position);
    }

    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static void tab(MainActivity main, int position) {
        click(((AHBottomNavigation) main.findViewById(R.id.bottomBar)).getViewAtPosition(position));
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** Signs the phone in to amenin (whose account takhfifan uses) as its sign-in screens do. */
    private static void signInAmenin(String phone) {
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)));
        app().setCurrentUser(new Gson().fromJson(data.getAsJsonObject("data").get("user"), User.class));
    }

    private static JsonObject post(String path, FormBody.Builder form) {
        return call(new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build()));
    }

    /** A GET of takhfifan's API as the signed-in user, signed over hashExt as the app signs it. */
    private static JsonObject get(String path, String hashExt) {
        String id = String.valueOf(app().getCurrentUser().getId()), token = app().getAmeninToken();
        return call(new Request.Builder().url(server().baseUrl() + "/api/" + path).header("userid", id)
                .header("token", token).header("hash", Tools.hashParams(id + token + hashExt)));
    }

    private static int bookmarks(String kind) {
        return get("user/self/bookmarks/" + kind, "").getAsJsonObject("data").get("total").getAsInt();
    }

    private static boolean liked(String placeId) {
        return get("places/details/" + placeId, placeId).getAsJsonObject("data").get("is_liked").getAsBoolean();
    }

    private static JsonObject call(Request.Builder request) {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SearchFragment search(MainActivity main, String keyword) {
        click(top(main).getView().findViewById(R.id.home_search_btn));
        SearchFragment search = shown(main, SearchFragment.class);
        EditText input = search.getView().findViewById(R.id.search_input);
        input.setText(keyword);
        input.onEditorAction(3);
        return search;
    }

    /** Opens takhfifan under a controller, so the test can stop and start it, and waits for the feed. */
    private static ActivityController<MainActivity> openStoppable() {
        signInPhone("09121234567");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, tapTile(Store.GUEST, 16)).setup();
        waitUntil(() -> top(screen.get()) instanceof HomeFragment && feed(screen.get()).getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Lets replies still on their way reach the screen. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void save(EditProfileFragment edit, String family, String email) {
        ((EditText) edit.getView().findViewById(R.id.surname_edit_text)).setText(family);
        ((EditText) edit.getView().findViewById(R.id.email_edit_text)).setText(email);
        click(edit.getView().findViewById(R.id.relative_save_button));
    }

    /** Types into a country field and taps the one country the list then offers. */
    private static void pickCountry(Fragment filter, String typed) {
        AutoCompleteTextView field = filter.getView().findViewById(R.id.autocompleteEditTextView);
        field.setText(typed);
        waitUntil(() -> field.getAdapter().getCount() == 1);
        field.setText(((Country) field.getAdapter().getItem(0)).getNameFa(), false);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    // ---- the main flows, one test each

    @Test
    public void theHomeFeedShowsWhatTheServerKeeps() {
        RecyclerView rv = feed(open());
        assertEquals(8, rv.getAdapter().getItemCount());
        assertTrue(texts(item(rv, 1)).contains("اقامتگاه|رستوران|طبیعت"));
        RecyclerView tours = item(rv, 2).findViewById(R.id.recyclerView);
        assertEquals(3, tours.getAdapter().getItemCount());
        assertTrue(texts(item(tours, 0)).contains("تور اصفهان"));
        assertTrue(texts(item(rv, 3)).contains("جشنواره گل و گیاه"));
        assertTrue(texts(item(rv, 4)).contains("برج میلاد"));
        assertTrue(texts(item(rv, 6)).contains("هتل اسپیناس پالاس"));
        assertEquals(5, ((RecyclerView) item(rv, 7).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsToursAndCitiesAndKeepsTheKeyword() {
        SearchFragment search = search(open(), "اصفهان");
        EditText input = search.getView().findViewById(R.id.search_input);
        RecyclerView results = list(search, R.id.searchList, 2);
        assertTrue(texts(item(results, 0)).contains("تور اصفهان"));
        assertTrue(texts(item(results, 1)).contains("اصفهان"));
        assertTrue(app().getSharedPreferences("AmeninAppSharedPrefs", 0).getString(SearchFragment.RECENT_SEARCH_KEY, "")
                .contains("اصفهان"));

        click(search.getView().findViewById(R.id.closeIcon));
        RecyclerView recent = search.getView().findViewById(R.id.recentSearchList);
        assertEquals(View.VISIBLE, recent.getVisibility());
        click(item(recent, 0));
        waitUntil(() -> results.getVisibility() == View.VISIBLE);
        assertEquals("اصفهان", input.getText().toString());
    }

    @Test
    public void moreSearchResultsNarrowedByCategory() {
        MainActivity main = open();
        SearchFragment search = search(main, "Palace");
        click(item(list(search, R.id.searchList, 1), 0).findViewById(R.id.tvSeeMore));
        AllPlacesFragment places = shown(main, AllPlacesFragment.class);
        assertEquals(2, list(places, R.id.placeRv, 2).getAdapter().getItemCount());

        click(places.getView().findViewById(R.id.filterBtn));
        PlaceFilterFragment filter = shown(main, PlaceFilterFragment.class);
        RecyclerView categories = item(list(filter, R.id.lvExp, 4), 3).findViewById(R.id.lvExp);
        waitUntil(() -> categories.getAdapter().getItemCount() == 4);
        click(item(categories, 0));
        click(filter.getView().findViewById(R.id.addFilter));
        assertEquals(places, shown(main, AllPlacesFragment.class));
        RecyclerView rv = places.getView().findViewById(R.id.placeRv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(rv, 0)).contains("هتل اسپیناس پالاس"));
    }

    @Test
    public void categoriesListThePlacesOfEachKind() {
        MainActivity main = open();
        tab(main, 1);
        CategoryFragment categories = shown(main, CategoryFragment.class);
        RecyclerView rv = list(categories, R.id.recyclerView, 14);
        assertTrue(texts(item(rv, 5)).contains("تاریخی"));
        click(item(rv, 5));
        CategoryDetailsFragment places = shown(main, CategoryDetailsFragment.class);
        assertEquals("تاریخی", text(places, R.id.header_title));
        RecyclerView found = list(places, R.id.recyclerView, 2);
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(texts(item(found, 0)).contains("کاخ گلستان"));
        assertTrue(texts(item(found, 1)).contains("میدان نقش جهان"));
    }

    @Test
    public void allPlacesArePagedAndASliderOpensAnEditorsList() {
        MainActivity main = open();
        click(item(feed(main), 4).findViewById(R.id.tvSeeMoreContainer));
        AllPlacesFragment all = shown(main, AllPlacesFragment.class);
        RecyclerView rv = list(all, R.id.placeRv, 4);
        waitUntil(() -> {
            item(rv, 0);
            return rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(9) != null;
        });
        assertTrue(texts(item(rv, 9)).contains("بازار بزرگ استانبول"));

        main.onBackPressed();
        click(page(item(feed(main), 0), 1));
        AllPlacesFragment editors = shown(main, AllPlacesFragment.class);
        RecyclerView picked = list(editors, R.id.placeRv, 5);
        assertEquals(5, picked.getAdapter().getItemCount());
        assertTrue(texts(item(picked, 0)).contains("برج میلاد"));
    }

    @Test
    public void hotelsAndRestaurantsShowTheirRatings() {
        MainActivity main = open();
        click(item(feed(main), 6).findViewById(R.id.tvSeeMoreContainer));
        AllFoodPlaceFragment all = shown(main, AllFoodPlaceFragment.class);
        RecyclerView rv = list(all, R.id.placeRv, 3);
        assertEquals(View.VISIBLE, item(rv, 0).findViewById(R.id.starsIv).getVisibility());
        assertTrue(texts(item(rv, 1)).contains("رستوران شاندیز|4|"));
        click(item(rv, 1).findViewById(R.id.cv_container));
        HotelDetailsFragment details = shown(main, HotelDetailsFragment.class);
        assertEquals("رستوران شاندیز", text(details, R.id.place_title));
        assertEquals("4", text(details, R.id.text_rate));
        assertEquals("/5", text(details, R.id.restaurant_rate_total));
    }

    @Test
    public void aPlaceShowsItsDetailsFromACardOrASlider() {
        MainActivity main = open();
        click(item((RecyclerView) item(feed(main), 4).findViewById(R.id.recyclerView), 0));
        HotelDetailsFragment details = shown(main, HotelDetailsFragment.class);
        assertEquals("برج میلاد", text(details, R.id.place_title));
        assertEquals("بلندترین برج ایران", text(details, R.id.place_subtitle));
        RecyclerView rv = list(details, R.id.placeRv, 5);
        assertTrue(texts(item(rv, 0)).contains("برج مخابراتی با رستوران گردان و سکوی دیدبانی."));

        main.onBackPressed();
        click(page(item(feed(main), 0), 2));
        HotelDetailsFragment hotel = shown(main, HotelDetailsFragment.class);
        waitUntil(() -> text(hotel, R.id.place_title).equals("هتل اسپیناس پالاس"));
        assertEquals(View.VISIBLE, hotel.getView().findViewById(R.id.place_rate).getVisibility());
    }

    @Test
    public void aMainEntryInAPlacesDetailsIsLaidOutAsAnEmptyRow() {
        MainActivity main = open();
        // a place whose details begin with a MAIN entry, which has no row of its own
        JsonObject details = new Gson().fromJson("{\"dynamic_content\":[{\"type\":\"MAIN\"},"
                + "{\"type\":\"TEXT\",\"label\":\"درباره\",\"data\":\"متن\"}]}", JsonObject.class);
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));
        rv.setAdapter(new DynamicAdapter(main, DataUtils.deserializePlace(details, new Gson()), null, "", "0", "0"));
        assertTrue(texts(item(rv, 1)).contains("متن"));
    }

    @Test
    public void anAdSliderOpensItsPage() throws Exception {
        MainActivity main = open();
        click(page(item(feed(main), 0), 0));
        AdsDetailsFragment ad = shown(main, AdsDetailsFragment.class);
        WebView web = ad.getView().findViewById(R.id.ads_webview);
        assertEquals(server().baseUrl() + "/api/ads/1", shadowOf(web).getLastLoadedUrl());
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            assertTrue(page.body().string().contains("<h1>تخفیف ویژه سفر</h1>"));
        }
    }

    @Test
    public void theMapShowsThePlacesAroundTheUserByCategory() {
        MainActivity main = open();
        tab(main, 2);
        MapFragment map = shown(main, MapFragment.class);
        RecyclerView chips = list(map, R.id.rvCategory, 14);
        // Google Play services (the location client) are a device service: the test plays their part.
        map.onConnected(null);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> google[0] = m);
        Location eram = new Location("fused");
        eram.setLatitude(29.6364);
        eram.setLongitude(52.5256);
        waitUntil(() -> google[0] != null);
        map.onLocationChanged(eram);
        waitUntil(() -> google[0].getMarkers().size() == 1);
        assertEquals(29.6364, google[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        google[0].animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.62, 52.54), 12));
        click(map.getView().findViewById(R.id.searchThisArea));
        waitUntil(() -> google[0].getMarkers().size() == 2);
        click(item(chips, 6));
        waitUntil(() -> google[0].getMarkers().size() == 1);
        ViewPager cards = map.getView().findViewById(R.id.vpPlace);
        assertEquals(View.VISIBLE, cards.getVisibility());
        google[0].clickMarker(google[0].getMarkers().get(0));
        View card = page(cards, 0);
        assertTrue(texts(card).contains("مسجد نصیرالملک"));
        click(card);
        assertEquals("مسجد نصیرالملک", text(shown(main, HotelDetailsFragment.class), R.id.place_title));
    }

    @Test
    public void aSignedInUserBookmarksAndLikesPlacesAndCities() {
        signInAmenin("09191234567");
        MainActivity main = open();
        click(item((RecyclerView) item(feed(main), 6).findViewById(R.id.recyclerView), 0).findViewById(R.id.cv_container));
        HotelDetailsFragment hotel = shown(main, HotelDetailsFragment.class);
        click(hotel.getView().findViewById(R.id.bookmark_image_icon));
        waitUntil(() -> bookmarks("places") == 1);
        assertEquals("هتل اسپیناس پالاس", get("user/self/bookmarks/places", "").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("name_fa").getAsString());
        click(hotel.getView().findViewById(R.id.like_image_icon));
        waitUntil(() -> liked("1"));

        main.onBackPressed();
        click(item((RecyclerView) item(feed(main), 7).findViewById(R.id.recyclerView), 0));
        CityDetailsFragment city = shown(main, CityDetailsFragment.class);
        click(city.getView().findViewById(R.id.bookmark_image_icon));
        waitUntil(() -> bookmarks("cities") == 1);

        // and back: a second tap takes each mark away
        click(city.getView().findViewById(R.id.bookmark_image_icon));
        main.onBackPressed();
        click(item((RecyclerView) item(feed(main), 6).findViewById(R.id.recyclerView), 0).findViewById(R.id.cv_container));
        HotelDetailsFragment again = shown(main, HotelDetailsFragment.class);
        click(again.getView().findViewById(R.id.bookmark_image_icon));
        click(again.getView().findViewById(R.id.like_image_icon));
        waitUntil(() -> !liked("1") && bookmarks("places") == 0 && bookmarks("cities") == 0);
    }

    @Test
    public void aPlaceAndATourAreSharedWithTheirPicture() {
        MainActivity main = open();
        click(item((RecyclerView) item(feed(main), 4).findViewById(R.id.recyclerView), 0));
        HotelDetailsFragment place = shown(main, HotelDetailsFragment.class);
        click(place.getView().findViewById(R.id.share_image_icon));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        main.onBackPressed();
        click(item((RecyclerView) item(feed(main), 2).findViewById(R.id.recyclerView), 0));
        TourDetailsFragment tour = shown(main, TourDetailsFragment.class);
        waitUntil(() -> text(tour, R.id.tour_title).equals("تور اصفهان"));
        click(tour.getView().findViewById(R.id.share_image_icon));
        Intent tourShare = nextStarted();
        assertEquals("content", ((Uri) tourShare.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(tourShare.getStringExtra(Intent.EXTRA_TEXT).contains("تور اصفهان"));
    }

    @Test
    public void aCityShowsItsDetails() {
        MainActivity main = open();
        click(item((RecyclerView) item(feed(main), 7).findViewById(R.id.recyclerView), 1));
        CityDetailsFragment city = shown(main, CityDetailsFragment.class);
        assertTrue(text(city, R.id.place_title).contains("اصفهان"));
        assertEquals("ایران", text(city, R.id.place_subtitle));
        assertTrue(texts(item(list(city, R.id.rvMain, 5), 0)).contains("نصف جهان"));
    }

    @Test
    public void allCitiesArePagedAndASliderOpensACityList() {
        MainActivity main = open();
        click(item(feed(main), 7).findViewById(R.id.tvSeeMoreContainer));
        AllCitiesFragment all = shown(main, AllCitiesFragment.class);
        RecyclerView rv = list(all, R.id.placeRv, 4);
        waitUntil(() -> {
            item(rv, 0);
            // the fifth row is the loading row until the second page is in
            return rv.getAdapter().getItemCount() == 5 && rv.getAdapter().getItemViewType(4) == 0
                    && rv.findViewHolderForAdapterPosition(4) != null;
        });
        assertTrue(texts(item(rv, 4)).contains("تفلیس"));

        main.onBackPressed();
        click(page(item(feed(main), 5), 0));
        AllCitiesFragment picked = shown(main, AllCitiesFragment.class);
        RecyclerView cities = list(picked, R.id.placeRv, 3);
        assertTrue(texts(item(cities, 2)).contains("شیراز"));
        click(item(cities, 2));
        CityDetailsFragment city = shown(main, CityDetailsFragment.class);
        assertTrue(texts(item(list(city, R.id.rvMain, 5), 0)).contains("شعر"));
    }

    @Test
    public void aFailedNextPageOfCitiesKeepsTheCitiesShown() {
        MainActivity main = open();
        server().store().failNext("cities/list?page=2", 500, "سرور در دسترس نیست");
        click(item(feed(main), 7).findViewById(R.id.tvSeeMoreContainer));
        AllCitiesFragment all = shown(main, AllCitiesFragment.class);
        RecyclerView rv = list(all, R.id.placeRv, 4);
        TextView toast = main.findViewById(R.id.toastTv);
        waitUntil(() -> toast.getVisibility() == View.VISIBLE && toast.getText().toString().equals(main.getString(R.string.server_error_msg)));
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.mSwipeRefreshLayout).getVisibility());
        assertEquals(View.GONE, all.getView().findViewById(R.id.notFoundView).getVisibility());
    }

    @Test
    public void toursArePagedAndATourShowsItsPackages() {
        MainActivity main = open();
        click(item(feed(main), 2).findViewById(R.id.tvSeeMoreContainer));
        AllToursFragment all = shown(main, AllToursFragment.class);
        RecyclerView rv = list(all, R.id.placeRv, 3);
        assertTrue(texts(item(rv, 1)).contains("تور استانبول"));
        click(item(rv, 1));
        TourDetailsFragment tour = shown(main, TourDetailsFragment.class);
        waitUntil(() -> text(tour, R.id.tour_title).equals("تور استانبول"));
        assertEquals("18500000", text(tour, R.id.tour_price));
        waitUntil(() -> !tour.getChildFragmentManager().getFragments().isEmpty());
        Fragment packages = tour.getChildFragmentManager().getFragments().get(0);
        assertTrue(texts(item(list(packages, R.id.hotels_list, 1), 0)).contains("هتل اسپیناس پالاس"));
        assertTrue(texts(item(list(packages, R.id.rooms_list, 3), 2)).contains("41000000"));
    }

    /** The screen as the system makes it again after a rotation: a new instance from the saved arguments. */
    private static <T extends Fragment> T recreated(MainActivity main, T screen) {
        @SuppressWarnings("unchecked")
        T again = (T) Fragment.instantiate(main, screen.getClass().getName(), screen.getArguments());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_container, again).commitNow();
        return again;
    }

    @Test
    public void aRecreatedPlaceCityOrTourPackageShowsWhatItShowed() {
        MainActivity main = open();
        click(item((RecyclerView) item(feed(main), 4).findViewById(R.id.recyclerView), 0));
        HotelDetailsFragment place = recreated(main, shown(main, HotelDetailsFragment.class));
        waitUntil(() -> text(place, R.id.place_title).equals("برج میلاد"));

        main = open();
        click(item((RecyclerView) item(feed(main), 7).findViewById(R.id.recyclerView), 1));
        CityDetailsFragment city = recreated(main, shown(main, CityDetailsFragment.class));
        waitUntil(() -> text(city, R.id.place_title).contains("اصفهان"));

        main = open();
        click(item(feed(main), 2).findViewById(R.id.tvSeeMoreContainer));
        click(item(list(shown(main, AllToursFragment.class), R.id.placeRv, 3), 1));
        TourDetailsFragment tour = shown(main, TourDetailsFragment.class);
        waitUntil(() -> !tour.getChildFragmentManager().getFragments().isEmpty());
        Fragment packages = recreated(main, tour.getChildFragmentManager().getFragments().get(0));
        assertTrue(texts(item(list(packages, R.id.hotels_list, 1), 0)).contains("هتل اسپیناس پالاس"));
    }

    /** A page of the given height, as a tour's package page is as tall as its lists. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            View page = new View(getContext());
            page.setMinimumHeight(getArguments().getInt("height"));
            return page;
        }
    }

    @Test
    public void thePackagesPagerTakesTheHeightOfThePageShownAfterPagingBackAndForth() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WrapContentViewPager pager = new WrapContentViewPager(screen);
        pager.setId(R.id.packages_view_pager);
        screen.setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(screen.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Page page = new Page();
                Bundle args = new Bundle();
                args.putInt("height", 100 * (position + 1));
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
        for (int position : new int[]{1, 2, 3, 2, 0}) {
            pager.setCurrentItem(position, false);
            pager.reMeasureCurrentPage(position);
            shadowOf(Looper.getMainLooper()).idle();
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            pager.layout(0, 0, 1080, pager.getMeasuredHeight());
            assertEquals("page " + position, 100 * (position + 1), pager.getMeasuredHeight());
        }
    }

    @Test
    public void anEventShowsItsPageAndGoesToTheCalendar() {
        MainActivity main = open();
        RecyclerView events = item(feed(main), 3).findViewById(R.id.recyclerView);
        click(item(events, 0));
        EventDetailsFragment event = shown(main, EventDetailsFragment.class);
        WebView web = event.getView().findViewById(R.id.travelogue_webview);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("کارگاه باغبانی"));

        main.onBackPressed();
        click(item(events, 0).findViewById(R.id.rlAddToCalendar));
        Intent calendar = nextStarted();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("جشنواره گل و گیاه", calendar.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void filtersNarrowToursByPriceAndCountryAndCitiesByCountry() throws Exception {
        MainActivity main = open();
        SearchFragment search = search(main, "تور");
        click(item(list(search, R.id.searchList, 1), 0).findViewById(R.id.tvSeeMore));
        AllToursFragment tours = shown(main, AllToursFragment.class);
        assertEquals(3, list(tours, R.id.placeRv, 3).getAdapter().getItemCount());
        click(tours.getView().findViewById(R.id.filterBtn));
        TourFilterFragment tourFilter = shown(main, TourFilterFragment.class);
        RangeBar prices = tourFilter.getView().findViewById(R.id.tourRangebar);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        float x = prices.getWidth() * 0.93f;
        prices.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals("17800000", text(tourFilter, R.id.maxTourPrice));
        click(tourFilter.getView().findViewById(R.id.addFilter));
        RecyclerView cheaper = shown(main, AllToursFragment.class).getView().findViewById(R.id.placeRv);
        waitUntil(() -> cheaper.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(cheaper, 1)).contains("تور تفلیس"));

        click(tours.getView().findViewById(R.id.filterBtn));
        click(shown(main, TourFilterFragment.class).getView().findViewById(R.id.addFilter));
        waitUntil(() -> cheaper.getAdapter().getItemCount() == 3);

        main.onBackPressed();
        main.onBackPressed();
        SearchFragment cities = search(main, "an");
        click(item(list(cities, R.id.searchList, 2), 1).findViewById(R.id.tvSeeMore));
        AllCitiesFragment found = shown(main, AllCitiesFragment.class);
        RecyclerView rv = list(found, R.id.placeRv, 3);
        click(found.getView().findViewById(R.id.filterBtn));
        CityFilterFragment cityFilter = shown(main, CityFilterFragment.class);
        pickCountry(cityFilter, "تر");
        assertEquals("ترکیه", text(cityFilter, R.id.tvTitle));
        click(cityFilter.getView().findViewById(R.id.addFilter));
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(rv, 0)).contains("استانبول"));

        android.support.v4.widget.SwipeRefreshLayout swipe = found.getView().findViewById(R.id.mSwipeRefreshLayout);
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, rv.getAdapter().getItemCount()); // a refresh keeps the country filter
    }

    @Test
    public void offlineOrNothingFoundShowsTheEmptyPage() {
        ShadowConnectivityManager network = shadowOf(app().getSystemService(ConnectivityManager.class));
        NetworkInfo connected = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        signInPhone("09121234567");
        MainActivity offline = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup().get();
        assertEquals(View.VISIBLE, top(offline).getView().findViewById(R.id.notFoundView).getVisibility());
        assertEquals(app().getString(R.string.connection_error), ((TextView) offline.findViewById(R.id.toastTv)).getText().toString());

        network.setActiveNetworkInfo(connected);
        MainActivity main = open();
        SearchFragment search = search(main, "قطب جنوب");
        waitUntil(() -> search.getView().findViewById(R.id.notFoundRl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.getView().findViewById(R.id.searchList).getVisibility());
    }

    @Test
    public void aNotificationOpensThePlaceCityOrTourItNames() {
        TourismFirebaseMessagingService service = Robolectric.buildService(TourismFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "تور تازه")
                .addData("body", "سفر به استانبول").addData("target_id", "4").addData("notificable_id", "2")
                .addData("image", server().baseUrl() + "/api/images/tour-2.png").build());
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("تور تازه", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        signInPhone("09121234567");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, tap).setup();
        MainActivity main = screen.get();
        TourDetailsFragment tour = shown(main, TourDetailsFragment.class);
        waitUntil(() -> text(tour, R.id.tour_title).equals("تور استانبول"));

        // a second notification tapped while the screen is open: paused, handed the intent, resumed
        screen.pause().newIntent(new Intent(app(), MainActivity.class).putExtra("target_id", "3")
                .putExtra("notificable_id", "3")).resume();
        CityDetailsFragment city = shown(main, CityDetailsFragment.class);
        waitUntil(() -> text(city, R.id.place_subtitle).equals("ایران"));
        assertTrue(text(city, R.id.place_title).contains("شیراز"));

        screen.pause().newIntent(new Intent(app(), MainActivity.class).putExtra("target_id", "2")
                .putExtra("notificable_id", "99")).resume();
        HotelDetailsFragment missing = shown(main, HotelDetailsFragment.class);
        waitUntil(() -> missing.getView().findViewById(R.id.pre_loading_relative).getVisibility() == View.GONE);
        assertEquals("", text(missing, R.id.place_title));

        screen.pause().newIntent(new Intent(app(), MainActivity.class).putExtra("target_id", "5")
                .putExtra("url", server().baseUrl() + "/api/ads/1")).resume();
        Intent web = nextStarted();
        assertEquals(social.aan.app.au.activity.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server().baseUrl() + "/api/ads/1", web.getStringExtra("url"));
    }

    // ---- faults the screens had when left, reloaded or refreshed

    @Test
    public void aPauseDuringTheFirstLoadShowsTheFeedOnce() {
        signInPhone("09121234567");
        Intent intent = tapTile(Store.GUEST, 16);
        ActivityController<MainActivity> screen;
        synchronized (server().store()) { // the stand-in answers one request at a time: the feed stays on its way
            screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
            screen.pause().resume();
        }
        MainActivity main = screen.get();
        waitUntil(() -> top(main) instanceof HomeFragment && feed(main).getAdapter().getItemCount() > 0);
        settle();
        assertEquals(3, ((RecyclerView) item(feed(main), 2).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) item(feed(main), 7).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void screensLeftWhileTheyLoadLoadOnReturn() {
        ActivityController<MainActivity> screen = openStoppable();
        MainActivity main = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        synchronized (server().store()) {
            ((AHBottomNavigation) main.findViewById(R.id.bottomBar)).getViewAtPosition(1).performClick();
            screen.pause().stop();
        }
        settle();
        screen.restart().resume();
        CategoryFragment categories = shown(main, CategoryFragment.class);
        list(categories, R.id.recyclerView, 14);
        assertEquals(View.GONE, categories.getView().findViewById(R.id.notFoundView).getVisibility());

        ActivityController<MainActivity> second = openStoppable();
        View tourCard = item((RecyclerView) item(feed(second.get()), 2).findViewById(R.id.recyclerView), 0);
        synchronized (server().store()) {
            tourCard.performClick();
            second.pause().stop();
        }
        settle();
        second.restart().resume();
        TourDetailsFragment tour = shown(second.get(), TourDetailsFragment.class);
        waitUntil(() -> text(tour, R.id.tour_title).equals("تور اصفهان"));

        signInAmenin("09191234567");
        ActivityController<MainActivity> third = openStoppable();
        synchronized (server().store()) {
            third.get().onNotificationClicked();
            shadowOf(Looper.getMainLooper()).idle();
            third.pause().stop();
        }
        settle();
        third.restart().resume();
        list(shown(third.get(), NotificationFragment.class), R.id.recyclerView, 2);
    }

    @Test
    public void aLocationBeforeTheMapIsReadyCentresTheMapOnceItIsAndOneLeftRightAfterSearchesOnReturn() {
        MainActivity main = open();
        tab(main, 2);
        MapFragment map = shown(main, MapFragment.class);
        list(map, R.id.rvCategory, 14);
        Location eram = new Location("fused");
        eram.setLatitude(29.6364);
        eram.setLongitude(52.5256);
        map.onLocationChanged(eram);
        map.onConnected(null);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> google[0] = m);
        waitUntil(() -> google[0] != null && google[0].getMarkers().size() == 1);
        assertEquals(29.6364, google[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        MainActivity again = open();
        tab(again, 2);
        MapFragment left = shown(again, MapFragment.class);
        list(left, R.id.rvCategory, 14);
        left.onConnected(null);
        GoogleMap[] leftMap = new GoogleMap[1];
        ((SupportMapFragment) left.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> leftMap[0] = m);
        waitUntil(() -> leftMap[0] != null);
        left.onLocationChanged(eram);
        ((AHBottomNavigation) again.findViewById(R.id.bottomBar)).getViewAtPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        tab(again, 2);
        left.onConnected(null); // play services connect again on return
        waitUntil(() -> leftMap[0].getMarkers().size() == 1);
    }

    @Test
    public void ourAppsListsEachAppOnceAfterScrollingToTheEnd() {
        signInPhone("09121234567");
        OurAppsActivity apps = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        RecyclerView rv = apps.findViewById(R.id.rvApps);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 3);
        item(rv, 2);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void anEventSharedOfflineStartsNothing() {
        MainActivity main = open();
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(item((RecyclerView) item(feed(main), 3).findViewById(R.id.recyclerView), 0));
        EventDetailsFragment event = shown(main, EventDetailsFragment.class);
        waitUntil(() -> event.getView().findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
        click(event.getView().findViewById(R.id.share_image_icon));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedProfileSaveClosesItsSpinnerAndAnEmptyEmailKeepsTheStoredOne() {
        signInAmenin("09191234567");
        MainActivity main = open();
        main.onEditProfilePressed();
        EditProfileFragment edit = shown(main, EditProfileFragment.class);
        save(edit, "رضایی", "not-an-email");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(top(main) instanceof EditProfileFragment);
        save(edit, "رضایی", "sara@example.com");
        waitUntil(() -> !(top(main) instanceof EditProfileFragment));

        main.onEditProfilePressed();
        save(shown(main, EditProfileFragment.class), "احمدی", "");
        waitUntil(() -> !(top(main) instanceof EditProfileFragment));
        JsonObject profile = get("user/self/profile", "").getAsJsonObject("data");
        assertEquals("احمدی", profile.get("family").getAsString());
        assertEquals("sara@example.com", profile.get("email").getAsString());
    }

    @Test
    public void aNewsItemFiveMinutesOldSaysSoOnAZonedDevice() {
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tehran"));
            String fiveMinutesAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() - 5 * 60 * 1000 - 10 * 1000));
            assertEquals("5" + app().getString(R.string.minutes_ago), DataUtils.timePassed(fiveMinutesAgo, app()));
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }
}
