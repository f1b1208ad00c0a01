/*
 * Runs a three-step card purchase flow in a pager that cannot be swiped. The first page is a
 * personal-info fragment built from the CardInformation passed in the intent. Fragments move the
 * flow through the PreNextInterface callbacks. Those callbacks add or remove pages in the adapter,
 * shift the shared index, and select the matching tab. Every page change restyles the three custom
 * tab headers through setupTabIcons. The tabs only show progress, because their touches are
 * swallowed.
 */
package social.aan.app.au.activity.buycard;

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
import social.aan.app.au.fragments.buycard.personalinfo.BuyCardPersonalInfoFragment;
import social.aan.app.au.interfaces.PreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.CustomViewPager;

public class BuyCardActivity extends BaseActivity implements PreNextInterface {

    /**
     * Extra key under which getIntent stores the parcelable CardInformation and onCreate reads it
     * back.
     */
    public static final String KEY_CARD = "card";
    public static final String KEY_CARD_RESULT = "card_result";
    public static final int REQUEST_CODE_OPEN_RESULT_FRAGMENT = 100;

    /**
     * These titles fill mTitles in this order, so title index 0, 1 and 2 lines up with
     * TAB_PERSONAL, TAB_CONFIRM and TAB_RESULT.
     */
    public static final String TITLE_TAB_PERSONAL_INFO = "ثبت اطلاعات فردی";
    public static final String TITLE_TAB_CONFIRMATION_INFO = "تایید اطلاعات";
    public static final String TITLE_TAB_CARD_RESULT = "دریافت کارت اعتباری";
    /**
     * Step indices passed to setupTabIcons. They equal pager positions, which is how
     * onPageSelected maps a page to a step.
     */
    public static final int TAB_PERSONAL = 0;
    public static final int TAB_CONFIRM = 1;
    public static final int TAB_RESULT = 2;
    @BindView(R.id.vp)
    CustomViewPager viewPager;
    @BindView(R.id.tl)
    TabLayout tabLayout;

    /**
     * Current step, moved by onNextClicked and onPreviousClicked rather than read back from the
     * pager each time. It starts at 0 because only the first fragment is added.
     */
    private int index = 0;
    private AUFragmentPagerAdapter pagerAdapter;
    /**
     * Custom tab header views. They are created once in newTabLayout and restyled on each
     * setupTabIcons call, so they must exist before that method first runs.
     */
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;

    /**
     * Double-brace initializer: an anonymous ArrayList subclass that holds the titles in step
     * order.
     */
    private ArrayList<String> mTitles = new ArrayList<String>() {{
        add(TITLE_TAB_PERSONAL_INFO);
        add(TITLE_TAB_CONFIRMATION_INFO);
        add(TITLE_TAB_CARD_RESULT);
    }};
    private CardInformation mCardInformation;
    private BuyCardPersonalInfoFragment mBuyCardPersonalInfoFragment;

    /**
     * Builds the launching intent. The card travels as a parcelable extra, which is how onCreate
     * retrieves it.
     */
    public static Intent getIntent(Context context, CardInformation cardInformation) {
        Intent intent = new Intent(context, BuyCardActivity.class);
        intent.putExtra(KEY_CARD, cardInformation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme applies when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card);
        // Fills viewPager and tabLayout, so it must come before any use of them below.
        ButterKnife.bind(this);
        // With no extra, mCardInformation stays null, and that null is what the first fragment's
        // newInstance receives.
        if (getIntent() != null)
            if (getIntent().getParcelableExtra(KEY_CARD) != null)
                mCardInformation = (CardInformation) getIntent().getParcelableExtra(KEY_CARD);

        // Only the personal-info page is added here. Later steps are added by onNextClicked when a
        // fragment asks to move on.
        pagerAdapter = new AUFragmentPagerAdapter(getSupportFragmentManager(), this);
        mBuyCardPersonalInfoFragment = BuyCardPersonalInfoFragment.newInstance(mCardInformation);
        pagerAdapter.addFragment(mBuyCardPersonalInfoFragment);
        viewPager.setAdapter(pagerAdapter);

        // Three tabs are added even though the adapter starts with one page, so the header always
        // shows every step.
        tabLayout.addTab(tabLayout.newTab().setText(mTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitles.get(2)));

        // Order matters. newTabLayout must create the TextViews before setupTabIcons sets them as
        // custom views, and disableTabLayoutClicked reads tab strip children that exist only after
        // addTab.
        newTabLayout();
        disableTabLayoutClicked();
        setupTabIcons(TAB_PERSONAL);
        // With paging off, steps change only through setCurrentItem in the callbacks.
        viewPager.setPagingEnabled(false);


        // Keeps the tab indicator following the pager position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A position above 2 matches no case and leaves the headers as they were.
                switch (position) {
                    case 0:
                        setupTabIcons(TAB_PERSONAL);
                        break;
                    case 1:
                        setupTabIcons(TAB_CONFIRM);
                        break;
                    case 2:
                        setupTabIcons(TAB_RESULT);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reads the pager's current item, which is 0 on a fresh create.
        index = viewPager.getCurrentItem();
    }

    /**
     * The tab strip is TabLayout's first child. Each tab gets a touch listener that returns true,
     * so every touch is consumed and tapping never selects a tab.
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

    /**
     * Inflated with no parent, so each view gets its layout params when TabLayout takes it as a
     * custom view.
     */
    private void newTabLayout() {
        tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
    }

    /**
     * Restyles all three headers for the given step. Steps before it show ic_step_done, the
     * current one is fully opaque, and later ones sit at 0.5 alpha with their step-number icon on
     * the right. For example, position 1 gives tabOne the done icon, tabTwo alpha 1 with
     * ic_step_2, and tabThree alpha 0.5 with ic_step_3.
     */
    private void setupTabIcons(int position) {
        tabOne.setText(mTitles.get(0));
        if (position == 0)
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        else
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        if (position == 0)
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        else
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);

        // The same view is set as the custom view on every call, so only its text, alpha and
        // drawables change.
        tabLayout.getTabAt(0).setCustomView(tabOne);


        tabTwo.setText(mTitles.get(1));
        if (position < 1) {
            tabTwo.setAlpha(0.5f);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else if (position == 1) {
            tabTwo.setAlpha(1.0f);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else {
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        }

        tabLayout.getTabAt(1).setCustomView(tabTwo);


        tabThree.setText(mTitles.get(2));
        if (position < 2) {
            tabThree.setAlpha(0.5f);
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_3, 0);
        } else if (position == 2) {
            tabThree.setAlpha(1.0f);
        } else
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_done, 0);

        tabLayout.getTabAt(2).setCustomView(tabThree);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Steps back: lowers index and takes the given fragment out of the adapter, shrinking the page
     * count. It then selects the matching tab and animates the pager to it.
     */
    @Override
    public void onPreviousClicked(Fragment fragment) {
        index--;
        pagerAdapter.removeFragment(fragment);
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        // getTabAt returns null for an index outside the tabs, and then the select is skipped.
        if (tabAt != null)
            tabAt.select();
        viewPager.setCurrentItem(index, true);

    }

    /**
     * Steps forward: adds the given fragment as a new page before setCurrentItem, so the target
     * page exists. For example, from step 0 the index becomes 1 and the new fragment becomes page
     * 1.
     */
    @Override
    public void onNextClicked(Fragment fragment) {
        index++;
        pagerAdapter.addFragment(fragment);
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        if (tabAt != null)
            tabAt.select();
        viewPager.setCurrentItem(index, true);

    }
}
