/*
 * Runs a four-step registration flow: personal info, field choice, confirmation and overview. All
 * four pages share the SignUpInformation taken from the intent. The pages sit in a ViewPager with
 * swiping turned off and tabs linked to it, and they move through SignupMainInterface's next and
 * previous calls; the back button also steps back until the first page. Each page change redraws
 * all four tab headers. Public hooks let the pages ask the personal-info page to call its API and
 * push data into the overview page.
 */
package social.aan.app.au.activity.registrationwithexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.fragments.registrationwithexam.confirmationwithexam.ConfirmationWithExamFragment;
import social.aan.app.au.fragments.registrationwithexam.fieldplace.FieldFragment;
import social.aan.app.au.fragments.registrationwithexam.overview.OverviewFragment;
import social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam.PersonalInformationWithExamFragment;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.CustomViewPager;

public class RegistrationMainActivity extends AppCompatActivity implements SignupMainInterface {

    /**
     * getIntent writes KEY_IS_IRANIAN and KEY_SIGN_UP_INFO and onCreate reads them back; the
     * System travels under the literal key "system" instead.
     */
    public static final String KEY_FIELDS = "fileds",
            KEY_INFORMATION = "info",
            KEY_SIGN_UP_INFO = "sign_up",
            KEY_IS_IRANIAN = "is_irani";
    @BindView(R.id.vp)
    CustomViewPager viewPager;
    @BindView(R.id.tlTabs)
    TabLayout tabLayout;
    private RegistrationFragmentsPagerAdapter pagerAdapter;
    private social.aan.app.au.model.System system;
    private String mCode;
    /**
     * Header views inflated once in newTabLayout and reused by every setupTabIcons call.
     */
    private TextView tabOne, tabTwo, tabThree, tabFour;
    private OverviewFragment mOverviewFragment;
    private PersonalInformationWithExamFragment mPersonalInformationWithExamFragment;
    private social.aan.app.au.model.System mSystem;
    private boolean mIsIrani;
    private SignUpInformation mSignUpInformation;
    AppCompatTextView textView;
    ImageView imageView;

    AppCompatTextView secondTextView;

    View view;

    /**
     * Its keys must match the reads in onCreate, including the literal "system".
     */
    public static Intent getIntent(Context context, social.aan.app.au.model.System system, boolean isIrani, SignUpInformation signUpInformation) {
        Intent intent = new Intent(context, RegistrationMainActivity.class);
        intent.putExtra("system", system);
        intent.putExtra(RegistrationMainActivity.KEY_IS_IRANIAN, isIrani);
        intent.putExtra(RegistrationMainActivity.KEY_SIGN_UP_INFO, signUpInformation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_main);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mSystem = intent.getParcelableExtra("system");
        // A missing flag reads as false; a missing SignUpInformation comes back null and is still
        // passed to every page.
        mIsIrani = intent.getBooleanExtra(KEY_IS_IRANIAN, false);
        mSignUpInformation = intent.getParcelableExtra(KEY_SIGN_UP_INFO);

        pagerAdapter = new RegistrationFragmentsPagerAdapter(getSupportFragmentManager(), this);


        // References to the first and last pages are kept for callConfirmationFragmentAPI and
        // fillOverViewFragmentForm. The order of addFragment below sets page indexes 0 to 3, which
        // must match the tab titles in setupTabIcons.
        mPersonalInformationWithExamFragment = PersonalInformationWithExamFragment.newInstance(mSignUpInformation);
        mOverviewFragment = OverviewFragment.newInstance(mSystem, mSignUpInformation);

        pagerAdapter.addFragment(mPersonalInformationWithExamFragment);
        pagerAdapter.addFragment(FieldFragment.newInstance(mSignUpInformation));
        pagerAdapter.addFragment(ConfirmationWithExamFragment.newInstance(mSignUpInformation));
        pagerAdapter.addFragment(mOverviewFragment);

        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every other page alive, so no page is destroyed when
        // the user moves between steps.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page, four here. The custom headers are set afterwards,
        // because tabs created here have none.
        tabLayout.setupWithViewPager(viewPager);
        newTabLayout();

        disableTabLayoutClicked();

        setupTabIcons(0);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is passed straight to setupTabIcons; indexes above 3 are ignored.
                switch (position) {
                    case 0:
                        setupTabIcons(0);
                        break;
                    case 1:
                        setupTabIcons(1);
                        break;
                    case 2:
                        setupTabIcons(2);
                        break;
                    case 3:
                        setupTabIcons(3);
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
     * Returns the System from the intent, which may be null if the extra was absent.
     */
    public social.aan.app.au.model.System getSystem() {
        return mSystem;
    }

    /**
     * Each tab view's onTouch returns true and so consumes every touch, which means tapping a tab
     * cannot change the step.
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

        tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);

        tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
    }

    /**
     * Tab k (0 to 3) is dimmed to half alpha with its step icon while pos < k, fully opaque with
     * its step icon when pos == k, and shows the done icon when pos > k. In the pos > k case alpha
     * is not set, so the tab keeps its last value. For example, pos 2 gives tabs one and two the
     * done icon, tab three opaque with step 3 and tab four dimmed with step 4.
     */
    private void setupTabIcons(int pos) {

        tabOne.setText("ثبت‌نام");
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


        // Each call sets the same TextView again as the tab's custom view.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        tabTwo.setText("انتخاب رشته محل");
        if (pos < 1) {
            tabTwo.setAlpha(0.5f);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else {
            if (pos == 1) {
                tabTwo.setAlpha(1.0f);
                tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
            } else {
                tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
            }
        }


        tabLayout.getTabAt(1).setCustomView(tabTwo);


        tabThree.setText("تایید اطلاعات");
        if (pos < 2) {
            tabThree.setAlpha(0.5f);
            tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_3, 0);
        } else {
            if (pos == 2) {
                tabThree.setAlpha(1.0f);
                tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_3, 0);
            } else {
                tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
            }
        }


        tabLayout.getTabAt(2).setCustomView(tabThree);

        tabFour.setText("مشاهده اطلاعات");
        if (pos < 3) {
            tabFour.setAlpha(0.5f);
            tabFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_4, 0);
        } else {
            // At pos 3 only alpha changes; tab four keeps the step-4 icon set by earlier calls.
            if (pos == 3) {
                tabFour.setAlpha(1.0f);
            } else {
                tabFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_done, 0);
            }
        }

        tabLayout.getTabAt(3).setCustomView(tabFour);
    }

    /**
     * Forwards to the first page, the personal-info fragment, and calls its callAPI.
     */
    public void callConfirmationFragmentAPI() {
        mPersonalInformationWithExamFragment.callAPI();
    }

    /**
     * Hands the data to the overview page, which stays alive under the offscreen limit set in
     * onCreate.
     */
    public void fillOverViewFragmentForm(SignUpInformation signUpInformation) {
        mOverviewFragment.fillForm(signUpInformation);
    }

    /**
     * At page 0 the pager clamps -1 to 0, so nothing moves.
     */
    @Override
    public void onPreviousStepClicked() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onNextStepClicked() {
        // On the last page the pager clamps the index to 3, so nothing moves.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only from the first page; any later page steps back one page
        // instead.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        }
    }
}
