/*
 * Runs a two-step card recovery flow in a ViewPager with swiping turned off, paired with a two-tab
 * TabLayout whose headers show step progress. The card comes from the intent extra KEY_CARD, or is
 * a new empty CardInformation, and is handed to the personal-info page, the only page the adapter
 * holds at start. Later pages are appended one at a time through onNextClicked, and
 * onPreviousClicked steps back; the pages reach both through RecoveryCardPreNextInterface. Each
 * page change redraws both tab headers so the current and finished steps show the right icons.
 */
package social.aan.app.au.activity.recoverycard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.adapter.AUFragmentPagerAdapter;
import social.aan.app.au.fragments.buycard.confirmation.BuyCardConfirmationFragment;
import social.aan.app.au.fragments.recoverycard.personalinfo.RecoveryCardPersonalInfoFragment;
import social.aan.app.au.interfaces.RecoveryCardPreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.CustomViewPager;
import social.aan.app.messenger.ApplicationLoader;

public class RecoveryCardActivity extends BaseActivity implements RecoveryCardPreNextInterface {

    /**
     * Tab index of the second step; onPageSelected passes it to setupTabIcons when page 1 is
     * shown.
     */
    public static final int TAB_CARDS = 1;

    public static final String TITLE_TAB_CARDS = "لیست کارت‌های خریداری شده";

    /**
     * Key for the CardInformation, both as the intent extra read in onCreate and as the fragment
     * argument written by setArgument.
     */
    public static final String KEY_CARD = "card";

    private ApplicationLoader mApplicationLoader;

    private CardInformation mCardInformation;

    private BuyCardConfirmationFragment mBuyCardConfirmationFragment;

    @BindView(R.id.vp)
    CustomViewPager viewPager;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    private AUFragmentPagerAdapter pagerAdapter;
    /**
     * Tab header texts by tab index. onCreate and setupTabIcons read them by position, so the
     * order must match the tab order.
     */
    private ArrayList<String> mTitles = new ArrayList<String>() {{
        add("ثبت اطلاعات فردی");
        add(TITLE_TAB_CARDS);
    }};
    private RecoveryCardPersonalInfoFragment recoveryCardPersonalInfoFragment;

    /**
     * Header views inflated once in newTabLayout and reused by every setupTabIcons call.
     */
    private TextView tabOne, tabTwo;

    /**
     * Adds no KEY_CARD extra, so an activity started this way gets an empty CardInformation in
     * onCreate.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, RecoveryCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_card);
        ButterKnife.bind(this);


        // Without the extra, the first page still gets a non-null, empty model.
        if (getIntent() != null && getIntent().getParcelableExtra(KEY_CARD) != null) {
            mCardInformation = getIntent().getParcelableExtra(KEY_CARD);
        } else {
            mCardInformation = new CardInformation();
        }

        mApplicationLoader = ((ApplicationLoader) getApplicationContext());

        // The adapter starts with one page; onNextClicked appends the others.
        pagerAdapter = new AUFragmentPagerAdapter(getSupportFragmentManager(), this);

        recoveryCardPersonalInfoFragment = RecoveryCardPersonalInfoFragment.newInstance(mCardInformation);
        pagerAdapter.addFragment(recoveryCardPersonalInfoFragment);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are added by hand rather than from the adapter, so there are always two tabs even
        // though the adapter starts with one page.
        tabLayout.addTab(tabLayout.newTab().setText(mTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitles.get(1)));

        // Must run before setupTabIcons, which writes into tabOne and tabTwo.
        newTabLayout();

        disableTabLayoutClicked();

        setupTabIcons(0);
        // With paging off, pages change only through onNextClicked and onPreviousClicked.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to step 0 and page 1 to TAB_CARDS; any other index leaves the
                // headers as they are.
                switch (position) {
                    case 0:
                        setupTabIcons(0);
                        break;
                    case 1:
                        setupTabIcons(TAB_CARDS);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Treats the TabLayout's first child as the strip holding one view per tab. Each onTouch
     * returns true and so consumes every touch, which means tapping a tab cannot switch steps.
     */
    private void disableTabLayoutClicked() {

        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    private void newTabLayout() {
        tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);

        tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
    }

    /**
     * pos is the current step. Tab one shows the step-1 icon at pos 0 and the done icon after
     * that. Tab two at pos 0 is dimmed to half alpha with a gray line and the step-2 icon. At pos
     * 1 it is fully opaque with the step-2 icon and no line, and above 1 it shows the done icon.
     * For example, pos 1 gives tab one the done icon and tab two full opacity.
     */
    private void setupTabIcons(int pos) {

        tabOne.setText(mTitles.get(0));
        if (pos == 0) {
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        } else {
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        }
        if (pos == 0) {
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        } else {
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        }


        // The same TextView is set as the tab's custom view on every call, replacing the header.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        tabTwo.setText(mTitles.get(1));
        if (pos < 1) {
            tabTwo.setAlpha(0.5f);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else {
            if (pos == 1) {
                tabTwo.setAlpha(1.0f);
                tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_2, 0);
            } else {
                tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_done, 0);
            }
        }


        tabLayout.getTabAt(1).setCustomView(tabTwo);
    }


    /**
     * Selects the tab before moving the page so the header and the pager change together. The page
     * change then fires onPageSelected, which redraws the icons.
     */
    @Override
    public void onPreviousClicked() {

        tabLayout.getTabAt(viewPager.getCurrentItem() - 1).select();
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }


    /**
     * Appends the given fragment as the next page and keeps a reference to it when it is the
     * confirmation fragment. notifyDataSetChanged runs before setCurrentItem so the pager knows
     * the new page count; otherwise the move would be clamped to the last page it already knew.
     */
    @Override
    public void onNextClicked(Fragment fragment) {
        if (fragment instanceof BuyCardConfirmationFragment) {
            mBuyCardConfirmationFragment = (BuyCardConfirmationFragment) fragment;
        }
        pagerAdapter.addFragment(fragment);
        tabLayout.getTabAt(viewPager.getCurrentItem() + 1).select();
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }


    /**
     * Replaces the fragment's arguments with a new Bundle holding only the given card under
     * KEY_CARD. This uses the parameter, not the activity's field, and must be called before the
     * fragment is added.
     */
    public void setArgument(CardInformation mCardInformation, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RecoveryCardActivity.KEY_CARD, mCardInformation);
        fragment.setArguments(bundle);
    }
}
