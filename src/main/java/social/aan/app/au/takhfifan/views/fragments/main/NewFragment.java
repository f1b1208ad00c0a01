/*
 * Shows a tabbed page. After the layout is inflated it pads the tab bar through DataUtils, builds
 * a NewsViewPagerAdapter over the child fragment manager, links the TabLayout to the ViewPager,
 * restyles the tab labels and then hides the pre-loading overlay. The font pass has to come after
 * setupWithViewPager, because only then do the tab views it walks exist.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.adapters.viewPager.NewsViewPagerAdapter;
import social.aan.app.au.takhfifan.models.User;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class NewFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pre_loading_relative)
    RelativeLayout preLoadingRelative;
    private User user;
    private ApplicationLoader myApplication;

    public NewFragment() {
        // Required empty public constructor
    }

    public static NewFragment newInstance() {
        return new NewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataUtils.fixToolbarPadding(getContext(), tabLayout);
        myApplication = (ApplicationLoader) activity.getApplicationContext();

        initVP();

        setListener();
    }

    private void initVP() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        NewsViewPagerAdapter vpAdapter = new NewsViewPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(viewPager);
        changeTabsFont();
        // On this path, this is the only place the overlay is hidden, and it runs once the adapter
        // and tabs are set up.
        preLoadingRelative.setVisibility(View.GONE);
    }
    private void changeTabsFont() {

        // Relies on TabLayout's first child being the strip that holds one ViewGroup per tab.
        // Every TextView directly inside a tab gets the bold asset font, and the casts fail if
        // that structure differs.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    // The typeface is loaded from assets again for each label found, so three tabs
                    // with one label each load it three times.
                    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "IRANYekanMobileBold(FaNum).ttf");
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    private void setListener() {
    }

}
