/*
 * Shows a four-page introduction in a ViewPager whose fragments are built in initializeViewPager.
 * Each page selection rewrites the caption, switches between the Next and Start buttons, and
 * points Next at the following page. Start on the last page opens LoginActivity and finishes this
 * activity. Back steps to the previous page and finishes the activity only from the first page.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.adapter.SamplePagerAdapter;
import social.aan.app.au.amenin.views.fragments.WalkThroughFour;
import social.aan.app.au.amenin.views.fragments.WalkThroughOne;
import social.aan.app.au.amenin.views.fragments.WalkThroughThree;
import social.aan.app.au.amenin.views.fragments.WalkThroughTwo;

public class WalkThroughActivity extends AppCompatActivity implements MainInteractionListener {
    /**
     * Holds the four page fragments in display order; the pager adapter receives this list.
     */
    List<Fragment> fragmentList;

    @Override
    public void onBackButtonClicked() {

    }

    @Override
    public void onOnSettingButtonClicked() {

    }

    @Override
    public void onRequestLocationButtonClicked() {

    }

    @Override
    public void visibleBottomBar() {

    }

    @Override
    public void goneBottomBar() {

    }

    @BindView(R.id.view_pager)
    ViewPager viewPagerScrollable;

    @BindView(R.id.button_next)
    AppCompatTextView nextButton;


    @BindView(R.id.button_start)
    AppCompatTextView buttonStart;


    @BindView(R.id.dec_text)
    AppCompatTextView decText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the theme applies to the inflated layout.
        this.setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);

        // Binding must follow setContentView so the annotated views exist; initializeViewPager
        // then uses them.
        ButterKnife.bind(this);
        initializeViewPager();

    }

    private void initializeViewPager() {
        fragmentList = new ArrayList<Fragment>(4);

        viewPagerScrollable.setEnabled(true);
        viewPagerScrollable.setClickable(true);
        // Keeps up to two pages on each side of the current one alive, so they are not recreated
        // while swiping.
        viewPagerScrollable.setOffscreenPageLimit(2);

        fragmentList.add(WalkThroughOne.newInstance());
        fragmentList.add(WalkThroughTwo.newInstance());
        fragmentList.add(WalkThroughThree.newInstance());
        fragmentList.add(WalkThroughFour.newInstance());

        // The count of 4 passed here matches the four fragments added above.
        SamplePagerAdapter pagerAdapter = new SamplePagerAdapter(getSupportFragmentManager(), 4, this, fragmentList);
        viewPagerScrollable.setAdapter(pagerAdapter);

        viewPagerScrollable.setCurrentItem(0);

        // This first listener only advances from page 0; each onPageSelected branch later replaces
        // it with one for the selected page.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPagerScrollable.getCurrentItem() == 0) {
                    viewPagerScrollable.setCurrentItem(1);
                }
            }
        });

        viewPagerScrollable.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // On the last page Next is hidden and Start is shown. Start gets its listener only
                // here, so it has none until page 3 has been selected.
                if (position == 3) {
                    nextButton.setVisibility(View.GONE);
                    buttonStart.setVisibility(View.VISIBLE);
                    decText.setText("برگزیده\u200cای از ادعیه، زیارات و محتوای رمضان");

                    buttonStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WalkThroughActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }

                // Pages 0 to 2 follow one pattern: hide Start, show Next with its label, set the
                // caption, and make Next go to the page after this one. For example, selecting
                // page 1 makes Next move to page 2.
                if (position == 2) {
                    buttonStart.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setText("بعدی");
                    decText.setText("مساجد و مکان‌های مذهبی اطراف شما");
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPagerScrollable.setCurrentItem(3);
                        }
                    });
                }

                if (position == 1) {
                    buttonStart.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setText("بعدی");
                    decText.setText("شماره‌های اضطراری مورد نیاز شما");
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPagerScrollable.setCurrentItem(2);
                        }
                    });
                }

                if (position == 0) {
                    buttonStart.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setText("بعدی");
                    decText.setText("اپلیکیشن آمنین، حال و هوای ماه رمضان");
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPagerScrollable.setCurrentItem(1);
                        }
                    });
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each back press moves one page left; only page 0 finishes the activity, and
        // super.onBackPressed is never called.
        if (viewPagerScrollable.getCurrentItem() == 3 )
        viewPagerScrollable.setCurrentItem(2);
        else if (viewPagerScrollable.getCurrentItem() == 2 )
            viewPagerScrollable.setCurrentItem(1);
        else if (viewPagerScrollable.getCurrentItem() == 1 )
            viewPagerScrollable.setCurrentItem(0);
        else if (viewPagerScrollable.getCurrentItem() == 0 )
            finish();

    }
}
