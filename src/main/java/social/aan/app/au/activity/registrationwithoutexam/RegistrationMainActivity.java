/*
 * Runs a five-step registration wizard inside a pager whose swiping is turned off, so steps change
 * only through onNextStepClicked, onPreviousStepClicked or the back key. onCreate reads the
 * system, the Iranian flag and the sign-up data from the launching intent and passes the same
 * SignUpInformation to every step fragment. On each page change setupTabIcons redraws the custom
 * tab views: earlier steps get a done icon, the current step is shown at full opacity and later
 * steps at half opacity. Steps reach the confirmation and overview pages through
 * callConfirmationFragmentAPI and fillOverViewFragmentForm.
 */
package social.aan.app.au.activity.registrationwithoutexam;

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

import social.aan.app.au.fragments.registrationwithexam.fieldplace.FieldFragment;
import social.aan.app.au.fragments.registrationwithoutexam.RegistrationFragment;
import social.aan.app.au.fragments.registrationwithoutexam.confirmation.ConfirmationFragment;
import social.aan.app.au.fragments.registrationwithoutexam.overview.OverviewFragment;
import social.aan.app.au.fragments.registrationwithoutexam.uploadImage.UploadImageFragment;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.CustomViewPager;

public class RegistrationMainActivity extends AppCompatActivity implements SignupMainInterface {

    /**
     * Intent extra keys. Only KEY_IS_IRANIAN and KEY_SIGN_UP_INFO are read in onCreate, and the
     * system extra uses the literal "system" on both sides, so any key change must be made in
     * getIntent and onCreate together.
     */
    public static final String KEY_IS_IRANIAN = "is_irani";
    public static final String KEY_INFORMATION = "info";
    public static final String KEY_FIELDS = "fileds";
    public static final String KEY_SIGN_UP_INFO = "sign_up";
    @BindView(R.id.vp)
    CustomViewPager viewPager;
    @BindView(R.id.tlTabs)
    TabLayout tabLayout;
    private social.aan.app.au.model.System mSystem;
    ImageView imageView;
    AppCompatTextView textView;
    AppCompatTextView textView1;
    View v;
    private boolean mIsIrani;
    private SignUpInformation mSignUpInformation;
    private RegistrationFragmentsPagerAdapter pagerAdapter;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView tabFour;
    private TextView tabFive;
    private OverviewFragment mOverviewFragment;
    /**
     * Builds the launch intent. onCreate reads these same three extras back, the system and
     * sign-up data through getParcelableExtra.
     */
    public static Intent getIntent(Context context, social.aan.app.au.model.System system, boolean isIrani, SignUpInformation signUpInformation) {
        Intent intent = new Intent(context, RegistrationMainActivity.class);
        intent.putExtra("system", system);
        intent.putExtra(KEY_IS_IRANIAN, isIrani);
        intent.putExtra(KEY_SIGN_UP_INFO, signUpInformation);
        return intent;
    }

    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_main);

        // Binding has to happen before viewPager or tabLayout is touched, because both fields stay
        // null until bind fills them.
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        mSystem = intent.getParcelableExtra("system");
        // If the flag is missing the activity treats the user as non-Iranian (false).
        mIsIrani = intent.getBooleanExtra(KEY_IS_IRANIAN, false);
        mSignUpInformation = intent.getParcelableExtra(KEY_SIGN_UP_INFO);

        pagerAdapter = new RegistrationFragmentsPagerAdapter(getSupportFragmentManager(), this);

        // The confirmation and overview fragments are kept in fields so that later calls can reach
        // them. The other steps are created inline and are not kept.
        mPersonalInformationWithExamFragment = ConfirmationFragment.newInstance(mSignUpInformation);

        mOverviewFragment = OverviewFragment.newInstance(mSystem, mSignUpInformation);
        // The order of the addFragment calls sets the page indices 0 to 4, which setupTabIcons and
        // onPageSelected rely on.
        pagerAdapter.addFragment(RegistrationFragment.newInstance(mIsIrani, mSignUpInformation));
        pagerAdapter.addFragment(UploadImageFragment.newInstance(mSignUpInformation));
        pagerAdapter.addFragment(FieldFragment.newInstance(mSignUpInformation));
        pagerAdapter.addFragment(mPersonalInformationWithExamFragment);
        pagerAdapter.addFragment(mOverviewFragment);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all five pages alive (the current page plus four others), so the kept
        // confirmation and overview fragments stay attached while the user moves between steps.
        viewPager.setOffscreenPageLimit(4);

        // This creates one tab per adapter page. Those five tabs must exist before setupTabIcons
        // calls getTabAt(0) to getTabAt(4).
        tabLayout.setupWithViewPager(viewPager);

        // The custom tab views must be inflated before the first setupTabIcons call, which uses
        // them.
        newTabLayout();
        disableTabLayoutClicked();
        setupTabIcons(0);
        // Swiping is disabled, so the pager moves only through setCurrentItem in the step and back
        // handlers.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 4 redraw the tabs with that position as the current step, and any
                // other position is ignored. For example, on page 2, tabs 0 and 1 show done, tab 2
                // is at full alpha, and tabs 3 and 4 are at half alpha.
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
                    case 4:
                        setupTabIcons(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ConfirmationFragment mPersonalInformationWithExamFragment;

    private social.aan.app.au.model.System system;

    public social.aan.app.au.model.System getSystem() {
        return mSystem;
    }

    // Consume touches on the tabs so steps can only be changed through the step buttons.
    private void disableTabLayoutClicked() {
        // Assumes the TabLayout's first child is the strip that holds one view per tab.
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so tapping a tab never selects it.
                    return true;
                }
            });
        }
    }

    private void newTabLayout() {
        // Each tab view is inflated without a parent; setCustomView in setupTabIcons attaches it
        // to its tab.
        tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
        tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text, null);
    }

    /**
     * state is the index of the current step. A tab before it shows the done icon, the tab equal
     * to it shows its step icon at alpha 1, and a tab after it shows its step icon at alpha 0.5.
     * At state 4 the fifth tab keeps whatever icon an earlier call gave it.
     */
    private void setupTabIcons(int state) {
        tabOne.setText("ثبت‌نام");
        if (state == 0)
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        else
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);

        if (state == 0)
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_1, 0);
        else
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        // Calling setCustomView again with the same view object on each page change updates the
        // tab in place.
        tabLayout.getTabAt(0).setCustomView(tabOne);


        tabTwo.setText("بارگذاری عکس");
        if (state < 1) {
            tabTwo.setAlpha(.5f);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else if (state == 1) {
            tabTwo.setAlpha(1);
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_2, 0);
        } else {
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        }
        tabLayout.getTabAt(1).setCustomView(tabTwo);


        tabThree.setText("انتخاب رشته محل");
        if (state < 2) {
            tabThree.setAlpha(.5f);
            tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_3, 0);
        } else if (state == 2) {
            tabThree.setAlpha(1);
            tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_3, 0);
        } else {
            tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);

        }
        tabLayout.getTabAt(2).setCustomView(tabThree);


        tabFour.setText("تایید اطلاعات");
        if (state < 3) {
            tabFour.setAlpha(.5f);
            tabFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_4, 0);
        } else if (state == 3) {
            tabFour.setAlpha(1);
            tabFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_4, 0);
        } else {
            tabFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_line, 0, R.drawable.ic_step_done, 0);
        }
        tabLayout.getTabAt(3).setCustomView(tabFour);


        tabFive.setText("مشاهده اطلاعات");
        if (state < 4) {
            tabFive.setAlpha(.5f);
            tabFive.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_5, 0);
        } else if (state == 4)
            tabFive.setAlpha(1);
        else
            tabFive.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_step_done, 0);
        tabLayout.getTabAt(4).setCustomView(tabFive);

    }


    /**
     * Lets a step ask the confirmation page to run its request, using the reference kept from
     * onCreate.
     */
    public void callConfirmationFragmentAPI() {
        mPersonalInformationWithExamFragment.callAPI();
    }

    /**
     * Pushes the current sign-up data into the overview page. That page is still alive because of
     * the offscreen page limit.
     */
    public void fillOverViewFragmentForm(SignUpInformation signUpInformation) {
        mOverviewFragment.fillForm(signUpInformation);
    }

    @Override
    public void onPreviousStepClicked() {
        // On page 0 this requests index -1, and ViewPager clamps it to 0, so nothing moves.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onNextStepClicked() {
        // On the last page this requests index 5, and ViewPager clamps it to 4.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onBackPressed() {
        // Back moves the wizard one step backward. Only on the first step does it fall through to
        // the default behaviour and close the activity.
        if (viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }
}
