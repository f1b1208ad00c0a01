/*
 * Tabbed pager screen with a fixed title. It attaches a pager adapter, links the tab strip to the
 * pager with one custom text view per tab, and opens on the third page. The tab listener swaps
 * only font and color, so text size stays whatever item_tab sets.
 */
package social.aan.app.au.amenin.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import social.aan.app.au.amenin.adapter.viewPager.UrgencyPagerAdapter;

public class EmergencyFragment extends BaseFragment {

    @BindView(R.id.tlTabs)
    TabLayout tlTabs;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    /**
     * Loaded on each view setup; unselected tabs use the regular weight here.
     */
    private Typeface typefaceBold, typefaceLight;

    private UrgencyPagerAdapter pagerAdapter;

    public static Fragment newInstance() {
        return new EmergencyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ergency, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("\u062a\u0645\u0627\u0633\u200c\u0647\u0627\u06cc \u0627\u0636\u0637\u0631\u0627\u0631\u06cc");

        // The adapter must exist before initTabLayout, because setupWithViewPager creates one tab
        // per adapter page.
        intVp();
        initTabLayout();
        // Index 2 is the third page. ViewPager clamps a larger index to the last page, so an
        // adapter with fewer pages opens on its last page.
        vp.setCurrentItem(2);
    }

    private void intVp() {
        pagerAdapter = new UrgencyPagerAdapter(getContext(), getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {

        typefaceBold = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_bold);
        typefaceLight = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_regular);
        tlTabs.setupWithViewPager(vp);

        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            // The cast requires item_tab's root to be an AppCompatTextView, and the listener
            // relies on the same cast.
            AppCompatTextView tab = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
            tlTabs.getTabAt(i).setCustomView(tab);
        }
        // Restyling happens only on selection changes, so a tab shows the item_tab style until it
        // is first selected or unselected.
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppCompatTextView tabView = (AppCompatTextView) tab.getCustomView();
                tabView.setTypeface(typefaceBold);
                tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_selected_text));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView tabView = (AppCompatTextView) tab.getCustomView();
                tabView.setTypeface(typefaceLight);
                tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
