/*
 * Hosts a three-page ViewPager tied to a bottom navigation bar and keeps the toolbar title and
 * right-hand image button in step with the visible page. Tapping a tab moves the pager, and the
 * pager's page-selected callback highlights the matching tab and resets the toolbar, so either
 * control can drive the other. Pages come from HomeViewPagerAdapter, built with a person type
 * taken from the launching intent or from the logged-in university user. While started, the
 * activity listens on the default EventBus: a "reload_toolbar" message recolours the toolbar, and
 * any other ErrorMessageEvent logs out and restarts at LaunchActivity.
 */
package social.aan.app.au.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.model.ErrorMessageEvent;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.tools.CustomToolBar;
import social.aan.app.au.tools.LogInfoRequest;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.messenger.UserConfig;
import social.aan.app.ui.LaunchActivity;

public class HomeActivity extends BaseActivity implements OnHomeFragmentsInteractionListener {

    ApplicationLoader application;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation mAHBottomNavigation;
    /**
     * Chosen once in onCreate and handed to the pager adapter, which uses it to build the pages.
     */
    private int personType;

    /**
     * The "personType" key must match the one onCreate reads back from the extras.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("personType", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Fills the @BindView fields through HomeActivity_ViewBinding, so it must come after
        // setContentView, once the views exist.
        ButterKnife.bind(this);

        application = (ApplicationLoader) getApplicationContext();
        new LogInfoRequest(HomeActivity.this, LogInfoRequest.LogInfoType.Activeuser);

        // If the intent carries any extras, the value comes from them, and Bundle.getInt gives 0
        // when "personType" is absent. Only an intent with no extras at all falls back to the
        // university user's type.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            personType = extras.getInt("personType");
        } else {
            personType = application.getUniversityUser().getType();
        }

        // The logo is hidden here, matching the page-0 state that onPageSelected sets later.
        AppCompatImageView back = findBack(toolbar);
        back.setImageResource(R.drawable.splash_daan_logos);
        back.setVisibility(View.INVISIBLE);
        // This local shadows the field of the same name, and the title is set on whatever view
        // findToolbar returns from the toolbar.
        TextView txt_toolbar = findToolbar(toolbar);
        txt_toolbar.setText(getString(R.string.home_menu_home));

        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.home_texter),
                R.drawable.ic_tabbar_amuzesh_deactive);
        // Items are added in order, so they become tabs 0, 1 and 2. These match the pager
        // positions and the switch cases in onPageSelected and onBackPressed.
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.home_menu_news),
                R.drawable.ic_tabbar_news_deactive);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(
                getString(R.string.home_menu_profile), R.drawable.ic_tabbar_profile_deactive
        );

        // Add items
        mAHBottomNavigation.addItem(item1);
        mAHBottomNavigation.addItem(item2);
        mAHBottomNavigation.addItem(item3);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/iran_yekan_mobile_regular.ttf");
        mAHBottomNavigation.setTitleTypeface(typeface);
        mAHBottomNavigation.setTranslucentNavigationEnabled(false);
        mAHBottomNavigation.setBehaviorTranslationEnabled(false);
        mAHBottomNavigation.setAccentColor(getResources().getColor(R.color.colorAccent));
        mAHBottomNavigation.setDefaultBackgroundColor(Color.WHITE);
        mAHBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Tab 0 is highlighted before the adapter is attached, matching the pager's starting page.
        mAHBottomNavigation.setCurrentItem(0);
        mViewPager = findViewById(R.id.vp);
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(this, getSupportFragmentManager(),
                personType);
        mViewPager.setAdapter(adapter);

        mAHBottomNavigation.setOnTabSelectedListener(mOnTabSelectedListener);

        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Keeps one page on each side of the current one alive. With three pages, moving from page
        // 0 to page 2 can drop page 0.
        mViewPager.setOffscreenPageLimit(1);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e("AAA", "onPageSelected: " + position);
            mAHBottomNavigation.setCurrentItem(position);
            switch (position) {
                case 0:
                    txt_toolbar.setText(getString(R.string.home_texter));
                    btn_back.setImageResource(R.drawable.splash_daan_logos);
                    btn_back.setVisibility(View.INVISIBLE);
                    btn_back.setOnClickListener(null);
                    break;
                case 1:
                    txt_toolbar.setText(getString(R.string.home_menu_news));
                    btn_back.setImageResource(R.drawable.item_au_logo);
                    btn_back.setVisibility(View.INVISIBLE);
                    btn_back.setOnClickListener(null);
                    break;
                case 2:
                    txt_toolbar.setText(getString(R.string.home_menu_profile));
                    btn_back.setImageResource(R.drawable.ic_settings_white);
                    btn_back.setVisibility(View.INVISIBLE);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Called from outside the activity, for example by page fragments, to replace the title shown
     * for the current page.
     */
    public void setToolbarText(String s) {
        txt_toolbar.setText(s);
    }

    /**
     * Shows the button with the given image, and a tap goes through this activity's onBackPressed.
     * Selecting a page or calling removeRightAction hides the button again.
     */
    public void setRightAction(int resId) {
        btn_back.setImageResource(resId);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.onBackPressed();
            }
        });
    }

    private void removeRightAction() {
        btn_back.setVisibility(View.INVISIBLE);
        btn_back.setOnClickListener(null);
    }

    /**
     * The tab-to-pager half of the sync. The pager moves only when a different tab was tapped, so
     * a repeat tap leaves the page as it is. Returning true lets the bar accept the selection.
     */
    private AHBottomNavigation.OnTabSelectedListener mOnTabSelectedListener = new AHBottomNavigation.OnTabSelectedListener() {
        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {
            Log.e("AAA", "onTabSelected: " + position);
            mViewPager.setVisibility(View.VISIBLE);
            if (!wasSelected) {
                mViewPager.setCurrentItem(position);
            }

            return true;
        }
    };

    /**
     * Read once, when the activity is constructed. Nothing shown here updates it later.
     */
    protected int currentAccount = UserConfig.selectedAccount;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("AAA", "onBackPressed: " + mViewPager.getCurrentItem());
        if (mViewPager.getCurrentItem() == 2) {
            txt_toolbar.setText(getString(R.string.home_menu_profile));
            removeRightAction();
            Log.e("prftitle","onBackPressed: ");
        } else if (mViewPager.getCurrentItem() == 1) {
            Log.e("checktitle1","onBackPressed: ");
            txt_toolbar.setText(getString(R.string.home_menu_news));
            Log.e("checktitle2","onBackPressed: ");
        }
    }


    /**
     * Delivered on the main thread, and only between onStart and onStop. event.message must be
     * non-null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorMessageEvent event) {
        if (event.message.equals("reload_toolbar")) {
            toolbar.setColor(this);
        } else {
            MyLog.e(HomeActivity.class.getSimpleName(), "onMessageEvent: Eventbus is Here");
            ((ApplicationLoader) getApplicationContext()).logOut();

            // NEW_TASK together with CLEAR_TASK empties the back stack, so after logout the user
            // cannot return to this screen, and finish ends this instance.
            Intent i = new Intent(this, LaunchActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }


    @Override
    public void onFragmentInteraction() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired, so the
        // activity is never registered twice and gets no events while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
