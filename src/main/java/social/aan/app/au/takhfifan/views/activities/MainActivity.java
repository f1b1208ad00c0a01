/*
 * Hosts the app's main screen, where a bottom bar with three items drives a FragNavController
 * whose root tabs are created in onCreate. Each fragment interaction callback pushes or pops
 * detail, list, filter or search fragments on the current tab's stack. Filter screens return their
 * results by popping themselves and calling a search method on the list fragment that is then on
 * top. Push-notification intents are read once per delivery in onResume and either open a detail
 * fragment or start a web view activity. A general-data request is fired at creation, and its
 * result is stored on the application object for other screens.
 */
package social.aan.app.au.takhfifan.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.firebase.FirebaseApp;
import com.ncapdevi.fragnav.FragNavController;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.TripToolsAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.ErrorMessageEvent;
import social.aan.app.au.takhfifan.models.Event;
import social.aan.app.au.takhfifan.models.FilterObject;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.TripTools;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.takhfifan.models.tour.ToursPrices;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.GeneralAPI;
import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.au.takhfifan.utilities.Constant;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.fragments.AllCitiesFragment;
import social.aan.app.au.takhfifan.views.fragments.AllFoodPlaceFragment;
import social.aan.app.au.takhfifan.views.fragments.AllPlacesFragment;
import social.aan.app.au.takhfifan.views.fragments.AllToursFragment;
import social.aan.app.au.takhfifan.views.fragments.ProfileSettingFragment;
import social.aan.app.au.takhfifan.views.fragments.details.AdsDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CategoryDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CityDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.CityFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.details.EditProfileFragment;
import social.aan.app.au.takhfifan.views.fragments.details.EventDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.HotelDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.NewsDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.NotificationFragment;
import social.aan.app.au.takhfifan.views.fragments.details.PlaceFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TourDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TourFilterFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TravelogueDetailsFragment;
import social.aan.app.au.takhfifan.views.fragments.main.CategoryFragment;
import social.aan.app.au.takhfifan.views.fragments.main.HomeFragment;
import social.aan.app.au.takhfifan.views.fragments.main.MapFragment;
import social.aan.app.au.takhfifan.views.fragments.main.NewFragment;
import social.aan.app.au.takhfifan.views.fragments.main.ProfileFragment;
import social.aan.app.au.takhfifan.views.fragments.main.SearchFragment;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Acts as the MainFragmentInteractionListener, where each callback below maps one user action to a
 * push, a pop or an external intent.
 */
public class MainActivity extends AppCompatActivity implements MainFragmentInteractionListener {


    /**
     * Length in milliseconds of the fade-in and fade-out animations that onCreate builds for the
     * custom toast.
     */
    private final int IN_OUT_DURATION = 600;
    public static final String SKU = "BRBG965";
    public static final String base64EncodedPublicKey = "YOUR_BILLING_PUBLIC_KEY";
    private ApplicationLoader myApplication;
    private FragNavController fragNavController;
    private AHBottomNavigation bottomBar;

    private int newsTab;
    private int homeTab;

    /**
     * Set by createFullLoadingDialog and null until then, so checkUserStatus must not run with a
     * non-null error before that call.
     */
    private Dialog loadingDialog;
    /**
     * One-shot flag read by has(): while true, the next has call returns true and clears it.
     */
    private boolean fromBackBtn = false;
    /**
     * Receives the stack index that was current each time the user moves to a different bottom
     * tab, and has() searches it.
     */
    private Stack<Integer> tabStack;
    Call<ResponseBody> logoutCall;
    /**
     * Container around the bottom bar, shown and hidden together with bottomBar.
     */
    View bottomBarView;

    /**
     * Created once in onCreate and reused by every showCustomToast call.
     */
    Animation inAnim;
    Animation outAnim;
    /**
     * True from a showCustomToast call until its scheduled hide runs, and while it is true later
     * calls do not schedule another hide.
     */
    private boolean isShowingToast = false;

    /**
     * Filled in by MainActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toastTv)
    AppCompatTextView toastTv;

    /**
     * Plain explicit intent with no extras, so when the activity is started this way
     * notificationHandler leaves the screen unchanged.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so the following onResume reads the new notification extras
        // instead of those from the first launch.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main_takhfifan);
        // Binding must come after setContentView, because toastTv is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        myApplication = (ApplicationLoader) getApplication();
        // Starts the asynchronous general-data request before the UI is built, and the screen does
        // not wait for it.
        getData();
        // Root fragments are listed in tab order: index i becomes the root of tab i, and bar
        // positions 0 to 2 switch to tabs 0 to 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(CategoryFragment.newInstance());
        fragments.add(MapFragment.newInstance());
        fragments.add(NewFragment.newInstance());
        fragments.add(ProfileFragment.newInstance());


        tabStack = new Stack<>();

        // Fades alpha from 0 to 1 over IN_OUT_DURATION, and outAnim below is the reverse.
        inAnim = new AlphaAnimation(0.0f, 1.0f);
        inAnim.setDuration(IN_OUT_DURATION);

        outAnim = new AlphaAnimation(1.0f, 0.0f);
        outAnim.setDuration(IN_OUT_DURATION);


        // Receives savedInstanceState and starts on tab 0 with the list above as roots, showing
        // content inside content_container.
        fragNavController = FragNavController
                .newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.content_container)
                .rootFragments(fragments)
                .selectedTabIndex(0)
                .build();
        bottomBarView = findViewById(R.id.bottomBar_view);

        bottomBar = findViewById(R.id.bottomBar);

        // Three bar items are added in the same order as the first three root fragments.
        AHBottomNavigationItem item1 =
                new AHBottomNavigationItem("\u062e\u0627\u0646\u0647", R.drawable.tabbar__active_ic_home);
        AHBottomNavigationItem item2 =
                new AHBottomNavigationItem("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627", R.drawable.tabbar__active_ic_category);
        AHBottomNavigationItem item3 =
                new AHBottomNavigationItem("\u0646\u0642\u0634\u0647", R.drawable.tabbar__active_ic_map);

        bottomBar.addItem(item1);
        bottomBar.addItem(item2);
        bottomBar.addItem(item3);
        // The typeface is loaded from the app's assets, and createFromAsset throws if the file is
        // not there.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/iran_yekan_mobile_regular.ttf");
        bottomBar.setTitleTypeface(font);
        bottomBar.setTranslucentNavigationEnabled(false);
        bottomBar.setBehaviorTranslationEnabled(false);
        bottomBar.setAccentColor(getResources().getColor(R.color.colorAccent));
        bottomBar.setDefaultBackgroundColor(Color.WHITE);
        bottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The listener is attached only after this, so selecting item 0 here neither pushes onto
        // tabStack nor calls switchTab.
        bottomBar.setCurrentItem(0);

        bottomBar.setOnTabSelectedListener(mOnTabSelectedListener);


    }

    private void sendTokenToServer(String token) {
    }


    /**
     * Dismisses the loading dialog only when an error string is present; the message argument is
     * not read.
     */
    private void checkUserStatus(String error, String message) {
        if (error != null) {
            loadingDialog.dismiss();
        }
    }


    private void sendLogoutRequestt() {
    }


    /**
     * Shows a title-less dialog with a transparent background that neither the back key nor an
     * outside touch can close, so code must dismiss it, as checkUserStatus does on error.
     */
    public void createFullLoadingDialog() {
        loadingDialog = new Dialog(MainActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // After handling, setIntent(null) makes getIntent() return null on later resumes, so each
        // notification is acted on once, and onNewIntent supplies a fresh intent for the next one.
        if (getIntent() != null) {
            notificationHandler();
            setIntent(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // Opens the screen a push notification points to, based on its "target_id" extra.
    private void notificationHandler() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        MyLog.i("CL", "notificationHandler: start");
        // Extras must exist and be non-empty. Launches without extras, or without a "target_id", fall
        // through and change nothing.
        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            // The switch keys on target_id as a string, and unknown values reach default and do
            // nothing.
            String type = intent.getExtras().getString("target_id");
            if (type != null) {
                MyLog.i("CL", "notificationHandler: type = " + type);
                switch (type) {
                    // Cases 2, 3 and 4 push a hotel, city or tour detail fragment onto the current
                    // tab, built from the notificable_id extra read as a string.
                    case "2": {
                        String id = intent.getExtras().getString("notificable_id");
                        fragNavController.pushFragment(HotelDetailsFragment.newInstance(id));
                        break;
                    }
                    case "3": {
                        String id = intent.getExtras().getString("notificable_id");
                        fragNavController.pushFragment(CityDetailsFragment.newInstance(id));
                        break;
                    }
                    case "4": {
                        String id = intent.getExtras().getString("notificable_id");
                        fragNavController.pushFragment(TourDetailsFragment.newInstance(id));
                        break;
                    }
                    // Cases 5 to 7 share one branch that passes the url extra to WebViewActivity
                    // with hasToolbar true, leaving this activity underneath.
                    case "5":
                    case "6":
                    case "7": {
                        String url = intent.getExtras().getString("url");
                        Intent webIntent = new Intent(this, social.aan.app.au.activity.WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasToolbar", true);
                        bundle.putString("url", url);
                        webIntent.putExtras(bundle);
                        startActivity(webIntent);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Kept in a field and attached as the last step of onCreate.
     */
    private AHBottomNavigation.OnTabSelectedListener mOnTabSelectedListener = new AHBottomNavigation.OnTabSelectedListener() {
        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {

            // Each of the three positions records the stack index being left and then switches.
            // Reselecting the current item (wasSelected) changes nothing, and positions outside 0
            // to 2 are ignored.
            switch (position) {
                case 0:
                    if (!wasSelected) {
                        tabStack.push(fragNavController.getCurrentStackIndex());
                        fragNavController.switchTab(0);
                    }
                    break;
                case 1:
                    if (!wasSelected) {
                        tabStack.push(fragNavController.getCurrentStackIndex());
                        fragNavController.switchTab(1);
                    }
                    break;
                case 2:
                    if (!wasSelected) {
                        tabStack.push(fragNavController.getCurrentStackIndex());
                        fragNavController.switchTab(2);
                    }
                    break;
            }

            return true;
        }
    };

    /**
     * Reports whether a tab index appears in tabStack. For example, after moving from tab 0 to 1
     * and then to 2, tabStack holds 0 and 1, so has(1) is true and has(2) is false. If fromBackBtn
     * is set, the next call returns true regardless and clears the flag.
     */
    private boolean has(int tab) {

        if (fromBackBtn) {
            fromBackBtn = false;
            return true;
        }

        for (int i = 0; i < tabStack.size(); i++) {
            // The int is compared against each stored Integer after unboxing, so the comparison is
            // numeric and not by reference.
            MyLog.e("Gardeshgar", "has: " + (tab == tabStack.get(i)) + " " + tab);
            if (tab == tabStack.get(i)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onTourClicked(TourData tour) {
        // Detail fragments are pushed onto whichever tab is current, so back returns to the screen
        // that opened them.
        fragNavController.pushFragment(TourDetailsFragment.newInstance(tour));
    }

    @Override
    public void onOptionProfilePressed() {
        fragNavController.pushFragment(ProfileSettingFragment.newInstance());
    }

    @Override
    public void onEditProfilePressed() {
        fragNavController.pushFragment(EditProfileFragment.newInstance());
    }

    @Override
    public void onPlaceClicked(Place place) {

        // The place's own type selects the category the detail fragment is built for.
        fragNavController.pushFragment(HotelDetailsFragment.newInstance(place, place.getType()));

    }

    @Override
    public void disappearBottomBar() {
        // Both the bar and its container become GONE so they stop taking layout space, and
        // reppearBottomBar undoes exactly this.
        bottomBarView.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void reppearBottomBar() {
        bottomBarView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCityClicked(City city) {
        fragNavController.pushFragment(CityDetailsFragment.newInstance(city));

    }

    @Override
    public void onTravelogueClicked(String travelogueId) {
        fragNavController.pushFragment(TravelogueDetailsFragment.newInstance(travelogueId));
    }

    @Override
    public void onHotelDetailsClicked(Place place, CategoryTypeEnum type) {
        fragNavController.pushFragment(HotelDetailsFragment.newInstance(place, type));
    }

    @Override
    public void onSearchClicked() {
        fragNavController.pushFragment(SearchFragment.getNewInstance());
    }

    @Override
    public void onCloseSearchClicked() {
        // Pops the top fragment of the current tab, which is expected to be the search fragment
        // pushed by onSearchClicked.
        fragNavController.popFragment();
    }

    @Override
    public void onHotelItemClicked(Hotel hotel) {
        fragNavController.pushFragment(HotelDetailsFragment.newInstance(hotel, hotel.getType()));


    }

    @Override
    public void onRestaurantItemClicked(Foods foods) {
        fragNavController.pushFragment(HotelDetailsFragment.newInstance(foods, foods.getType()));


    }

    @Override
    public void onPlaceSeeMoreClicked() {
        // MODE_All with a null query lists all places, while the MODE_SEARCH and MODE_LIST
        // callbacks below pass search terms or a query instead.
        fragNavController.pushFragment(AllPlacesFragment.newInstance(AllPlacesFragment.MODE_All, null));
    }

    @Override
    public void onToursSeeMoreClicked() {
        fragNavController.pushFragment(AllToursFragment.newInstance(AllToursFragment.MODE_ALL, null));

    }

    @Override
    public void onCitiesSeeMoreClicked() {
        fragNavController.pushFragment(AllCitiesFragment.newInstance(AllCitiesFragment.MODE_All, null));

    }

    @Override
    public void onFoodPlacesSeeMoreClicked() {
        fragNavController.pushFragment(AllFoodPlaceFragment.newInstance());


    }

    @Override
    public void onSearchedToursSeeMore(String keyWord, String search) {
        // Search results use the three-argument factory with MODE_SEARCH, the keyword and the
        // search text.
        fragNavController.pushFragment(AllToursFragment.newInstance(AllToursFragment.MODE_SEARCH, keyWord, search));

    }

    @Override
    public void onSearchedPlacesSeeMore(String keyWord, String search) {

        fragNavController.pushFragment(AllPlacesFragment.newInstance(AllPlacesFragment.MODE_SEARCH, keyWord, search));

    }

    @Override
    public void onSearchedCitiesSeeMore(String keyWord, String search) {
        fragNavController.pushFragment(AllCitiesFragment.newInstance(AllCitiesFragment.MODE_SEARCH, keyWord, search));

    }

    @Override
    public void onPlaceListClicked(String query) {
        fragNavController.pushFragment(AllPlacesFragment.newInstance(AllPlacesFragment.MODE_LIST, query));


    }

    @Override
    public void onCityListClicked(String query) {
        fragNavController.pushFragment(AllCitiesFragment.newInstance(AllCitiesFragment.MODE_LIST, query));


    }

    @Override
    public void onTourListClicked(String query) {
        fragNavController.pushFragment(AllToursFragment.newInstance(AllToursFragment.MODE_LIST, query));


    }

    @Override
    public void onSliderPlaceClicked(String refId) {
        // Built with no place and no type, so setting the reference id afterwards gives the
        // fragment that id alone to work from.
        HotelDetailsFragment hotelDetailsFragment = HotelDetailsFragment.newInstance(null, null);
        hotelDetailsFragment.setRefId(refId);
        fragNavController.pushFragment(hotelDetailsFragment);


    }

    @Override
    public void onAdsClicked(String id) {
        fragNavController.pushFragment(AdsDetailsFragment.newInstance(id));

    }

    @Override
    public void showCustomToast(String message) {
        // Handler() binds to the calling thread's Looper, so the scheduled hide runs on the same
        // thread as this call.
        Handler handler = new Handler();

        toastTv.setText(message);
        toastTv.setVisibility(View.VISIBLE);
        toastTv.startAnimation(inAnim);

        // Only the first call of a burst schedules the hide. For example, calls at 0 ms and 2000
        // ms both fade text in, but the single hide runs at 3000 ms, one second after the second
        // message appeared.
        if (!isShowingToast) {
            handler.postDelayed(
                    new Runnable() {
                        public void run() {
                            // The fade-out starts and the view goes GONE in one step, and clearing
                            // the flag lets the next call schedule a new hide.
                            toastTv.startAnimation(outAnim);
                            toastTv.setVisibility(View.GONE);
                            isShowingToast = false;
                        }
                    },
                    3000
            );
        }
        isShowingToast = true;
    }

    @Override
    public void onNotificationClicked() {
        fragNavController.pushFragment(NotificationFragment.newInstance());
    }

    @Override
    public void onFilterTourClicked(ToursPrices toursPrices) {
        fragNavController.pushFragment(TourFilterFragment.newInstance(toursPrices));

    }

    @Override
    public void onFilterPlaceClicked(String title) {
        fragNavController.pushFragment(PlaceFilterFragment.newInstance(title));
    }

    @Override
    public void onFilterCityClicked(String title) {
        fragNavController.pushFragment(CityFilterFragment.newInstance(title));

    }

    @Override
    public void onEventClicked(String eventId) {
        fragNavController.pushFragment(EventDetailsFragment.newInstance(eventId));

    }

    @Override
    public void onBackCityFilter(String countryId, String search, String keyWord, Country country) {
        // The filter fragment is popped first so that the list below becomes current. That list
        // must be an AllCitiesFragment, or the cast throws ClassCastException, and keyWord is not
        // passed on.
        fragNavController.popFragment();
        AllCitiesFragment currentFragment = (AllCitiesFragment) fragNavController.getCurrentFrag();
        currentFragment.searchWithFilter(countryId, search, country);


    }

    @Override
    public void onFilterCityReClicked(String title, Country country) {

        // Reopening the filter passes the current country so the filter screen starts from that
        // country.
        fragNavController.pushFragment(CityFilterFragment.newInstance(title, country));

    }

    @Override
    public void onBackPlaceFilter(String countryId, String keyWord, Integer[] categoryIds, FilterObject filterObject) {
        // Uses the same pop-then-cast order as onBackCityFilter, here requiring an
        // AllPlacesFragment underneath.
        fragNavController.popFragment();
        AllPlacesFragment currentFragment = (AllPlacesFragment) fragNavController.getCurrentFrag();
        currentFragment.searhWithFilter(countryId, keyWord, categoryIds, filterObject);

    }

    @Override
    public void onFilterPlaceReClicked(String title, FilterObject filterObject) {

        // The existing FilterObject is handed back so the filter screen reopens with its previous
        // choices.
        fragNavController.pushFragment(PlaceFilterFragment.newInstance(title, filterObject));

    }

    @Override
    public void onTourFilterClicked(Country country, int min, int max) {
        // Returns from the tour filter by popping it, then applies the country and the min and max
        // values to the AllToursFragment that is now current; any other fragment type there makes
        // the cast throw.
        fragNavController.popFragment();
        AllToursFragment currentFragment = (AllToursFragment) fragNavController.getCurrentFrag();
        currentFragment.searchWithFilter(country, min, max);

    }

    @Override
    public void onFilterTourReClicked(Country country, int min, int max) {

        fragNavController.pushFragment(TourFilterFragment.newInstance(country, min, max));

    }

    @Override
    public void addToCalendar(Event event) {
        try {
            // ACTION_EDIT with the calendar MIME type from Constant, prefilled with the event's
            // title and short description, with no start or end time set.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType(Constant.INTENT_TYPE_CALENDAR);
            intent.putExtra(CalendarContract.Events.TITLE, event.getTitle());
            intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getShorDescription());
            startActivity(intent);

        } catch (Exception e) {
            // When no app handles the intent, startActivity throws ActivityNotFoundException,
            // which is caught here and becomes a long toast.
            Toast.makeText(this, getString(R.string.no_calendar), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onNearbyItemClicked(CategoryTypeEnum type, String lat, String lng) {
        // Nearby mode passes the category together with latitude and longitude as strings.
        fragNavController.pushFragment(AllPlacesFragment.newInstance(AllPlacesFragment.MODE_NEARBY, type, lat, lng));

    }

    @Override
    public void onCategorySelected(CategoryTypeEnum type, String id) {
        fragNavController.pushFragment(CategoryDetailsFragment.newInstance(type, id));
    }

    @Override
    public void onToolbarBackPressed() {
        // Sends the toolbar back button through the same tab-stack logic as the hardware back key.
        onBackPressed();
    }

    @Override
    public void onMoreCategoriesClicked() {
    }

    @Override
    public void onNewsClickListener(NewsData newsData) {
        fragNavController.pushFragment(NewsDetailsFragment.newInstance(newsData));

    }

    @Override
    public void openToolsFragment(TripTools tripTools, TripToolsAdapter.AddCheckListListener listener) {

    }


    @Override
    public void onBackPressed() {
        // At a tab's root, where the stack size is 1, the activity's default back handling runs,
        // while deeper in the stack only the top fragment is popped.
        if (fragNavController.getCurrentStack().size() == 1) {
            super.onBackPressed();
        } else {
            fragNavController.popFragment();
        }
    }


    /**
     * Loads the general settings (countries, tour prices, ratings, share links, ...) that the
     * screens read through ApplicationLoader.getGeneralData().
     */
    private void getData() {
        // The service is built with an access token, and the call is enqueued, so Retrofit
        // delivers the callbacks later on Android's main thread.
        ServiceGenerator.getInstance(this, null).createServiceWithAccessToken(GeneralAPI.class).getGeneral()
                .enqueue(new Callback<GetGeneralResponse>() {
                    @Override
                    public void onResponse(Call<GetGeneralResponse> call, Response<GetGeneralResponse> response) {
                        // Only a successful response with a body replaces the stored data. Error
                        // codes and onFailure keep whatever was stored before, possibly nothing.
                        if (response.isSuccessful() && response.body() != null)
                            myApplication.setGeneralData(response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<GetGeneralResponse> call, Throwable t) {
                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop lets onMessageEvent receive events
        // only while the activity is started. The pair must stay balanced, because EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorMessageEvent event) {

    }


}
