/*
 * Main screen: four tabs shown in a ViewPager and a bottom bar that are kept in step in both
 * directions. The settings and request-location screens are added as fragments over the whole
 * content area and put on the back stack, so back or onBackButtonClicked removes them. Intent
 * extras choose the starting tab ("tabId") and can open settings at once ("setting"). A back press
 * is first offered to the one registered BackButtonInterface.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.ncapdevi.fragnav.FragNavController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.adapter.MainViewPagerAdapter;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.BasicApis;
import social.aan.app.au.amenin.network.response.SendTokenResponse;
import social.aan.app.au.amenin.views.fragments.Backpack.SettingFragment;
import social.aan.app.au.amenin.views.fragments.RequestLocationFragment;
import social.aan.app.messenger.ApplicationLoader;

public class MainActivity extends AppCompatActivity implements MainInteractionListener {
    /**
     * These indexes follow the order in which initBottomBar adds the four bar items.
     */
    public static final int FRAGMENT_MEDIA = 0;
    public static final int FRAGMENT_MAP = 1;
    public static final int FRAGMENT_EMERGENCY = 2;
    public static final int FRAGMENT_TOOLS = 3;
    @BindView(R.id.bottomBar)
    AHBottomNavigation mAHBottomNavigation;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    /**
     * Only one listener is held; each call to setOnBackPressedListener replaces the one before.
     */
    BackButtonInterface backListener;
    private FragNavController fragNavController;
    RequestLocationFragment requestLocationFragment;
    private String refreshedToken;
    private ApplicationLoader applicationLoader;
    SettingFragment settingFragment;
    String settingId;

    private AHBottomNavigation.OnTabSelectedListener mOnTabSelectedListener = new AHBottomNavigation.OnTabSelectedListener() {
        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {
            mViewPager.setVisibility(View.VISIBLE);
            // When the bar calls back for a tab that is already selected, such as after
            // onPageSelected sets it, the pager is left alone, which ends the round trip between
            // the two.
            if (!wasSelected) {
                mViewPager.setCurrentItem(position);
            }
            return true;
        }
    };
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the bar's highlighted tab in step with pages changed by swiping.
            mAHBottomNavigation.setCurrentItem(position);
            switch (position) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before applicationLoader is assigned; nothing reached from init may use that field.
        init(savedInstanceState);
        applicationLoader = (ApplicationLoader) getApplicationContext();
    }

    private void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // settingId is set only when the extra equals "setting" exactly; the get() check keeps
            // equals from being called on null.
            if (extras.get("setting") != null && extras.getString("setting").equals("setting")) {
                settingId = extras.getString("setting");

            }
        }

        initBottomBar(savedInstanceState);
        // When savedInstanceState is not null, the fragment manager brings the settings fragment
        // back from its saved back stack, so adding it again would stack a copy.
        if (settingId != null && savedInstanceState == null) onOnSettingButtonClicked();
    }

    private void initBottomBar(Bundle savedInstanceState)
    {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.tab_media), R.drawable.media_tabbar_active);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.tab_map), R.drawable.map_tabbar_active);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.tab_emergency), R.drawable.sos_tabbar_active);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.backpack_tab_preparation), R.drawable.backpack_tabbar_active);

        mAHBottomNavigation.addItem(item1);
        mAHBottomNavigation.addItem(item2);
        mAHBottomNavigation.addItem(item3);
        mAHBottomNavigation.addItem(item4);

        // createFromAsset throws a RuntimeException if this font file is not in the assets.
        Typeface mTypeface =Typeface.createFromAsset(getAssets(),"fonts/iran_yekan_mobile_regular.ttf");
        mAHBottomNavigation.setTitleTypeface(mTypeface);
        mAHBottomNavigation.setTranslucentNavigationEnabled(false);

        mAHBottomNavigation.setBehaviorTranslationEnabled(false);
        mAHBottomNavigation.setAccentColor(getResources().getColor(R.color.colorAccent));
        mAHBottomNavigation.setDefaultBackgroundColor(Color.WHITE);

        mAHBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // This runs before the listeners are attached, so only the bar changes here and the pager
        // is not told.
        mAHBottomNavigation.setCurrentItem(0);

        mViewPager = findViewById(R.id.vp);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(this, getSupportFragmentManager());

        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page within reach of the current one, so none
        // of the four fragments is ever destroyed while switching tabs.
        mViewPager.setOffscreenPageLimit(3);

        mAHBottomNavigation.setOnTabSelectedListener(mOnTabSelectedListener);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        Intent intent = getIntent();
        // The listeners are attached by now, so the tab chosen here also moves the pager. The
        // default tab 0 counts as already selected and leaves the pager on page 0.
        mAHBottomNavigation.setCurrentItem(intent.getIntExtra("tabId",0));


    }

    @Override
    public void onOnSettingButtonClicked() {
        settingFragment = SettingFragment.newInstance();
        // Added over the whole content area and put on the back stack, so a back press or
        // onBackButtonClicked removes it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, settingFragment).addToBackStack(null).commit();
    }

    @Override
    public void onRequestLocationButtonClicked() {
        requestLocationFragment = RequestLocationFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, requestLocationFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackButtonClicked() {

        // popBackStack runs asynchronously and removes only the most recently added overlay.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void goneBottomBar() {
        mAHBottomNavigation.setVisibility(View.GONE);
    }

    @Override
    public void visibleBottomBar() {
        mAHBottomNavigation.setVisibility(View.VISIBLE);
    }

    public interface BackButtonInterface {
        boolean backPress();
    }

    public void setOnBackPressedListener(BackButtonInterface backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onBackPressed() {
        // A listener that returns true takes the back press; otherwise the default runs, popping
        // the fragment back stack before the activity finishes.
        if (backListener != null && backListener.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }

    }


    private void sendTokenToServer() {
        // Reads applicationLoader, so this may only run after onCreate has assigned it.
        refreshedToken = applicationLoader.getRefreshToken();

        // The refresh token is used both to build the authorized service and as the value sent,
        // together with a fixed second argument. Each outcome is only logged.
        ServiceGenerator.getInstance(MainActivity.this, null).createServiceWithAccessToken(BasicApis.class, refreshedToken).sendFirebaseToken(refreshedToken, "1").enqueue(new Callback<SendTokenResponse>() {
            @Override
            public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {
                if (response.isSuccessful()) {
                    Log.e("Tag", "onResponse: token sent");

                } else {
                    Log.e("Tag", "onResponse: send token api error");

                }

            }

            @Override
            public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                Log.e("Tag", "onResponse: send token api failed " + t.getMessage());

            }
        });
    }


}
