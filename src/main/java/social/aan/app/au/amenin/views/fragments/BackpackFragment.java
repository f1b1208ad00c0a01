/*
 * Shows a tabbed pager screen. onViewCreated first lets the base class bind the tab strip, pager
 * and title. It then attaches a pager adapter, links the tab strip to the pager, gives each tab
 * its own text view and opens the first page. A tab listener restyles a tab's text when it is
 * selected or left, using two fonts loaded on each view setup. The host activity must implement
 * MainInteractionListener, or attaching throws.
 */
package social.aan.app.au.amenin.views.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.adapter.viewPager.BackpackViewPagerAdapter;

public class BackpackFragment extends BaseFragment {

    @BindView(R.id.tlTabs)
    TabLayout tlTabs;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    public static Fragment newInstance() {
        return new BackpackFragment();
    }

    /**
     * Supplies the pages and, through setupWithViewPager, the list of tabs. It is rebuilt on every
     * view creation with the child fragment manager, so its pages belong to this fragment.
     */
    private BackpackViewPagerAdapter backpackViewPagerAdapter;

    private Typeface typefaceBold, typefaceLight;

    MainInteractionListener mainInteractionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bakpack, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before initTabLayout, because setupWithViewPager builds one tab
        // per adapter page. With no adapter yet, the custom-view loop would see zero tabs.
        intVp();
        initTabLayout();
        // Opens on page 0; the title is set from a string resource and is not changed when the
        // page changes.
        vp.setCurrentItem(0);
        tvTitle.setText(getString(R.string.backpack_tab_preparation));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs after the same kind of check inside super.onAttach and keeps the host in this
        // class's own field.
        if (context instanceof MainInteractionListener) {
            mainInteractionListener = (MainInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onMainFragmentInteractionListener");
        }
    }

    private void intVp() {
        backpackViewPagerAdapter = new BackpackViewPagerAdapter(getContext(), getChildFragmentManager());
        vp.setAdapter(backpackViewPagerAdapter);
    }

    private void initTabLayout() {

        typefaceBold = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_bold);
        typefaceLight = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_light);
        tlTabs.setupWithViewPager(vp);

        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            // The view is inflated without a parent and then handed to the tab. The cast requires
            // item_tab's root to be an AppCompatTextView, and the listener below casts it again.
            AppCompatTextView tab = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
            tlTabs.getTabAt(i).setCustomView(tab);
        }
        // Styling changes only through this listener, so a tab keeps its item_tab look until it is
        // first selected or unselected. Example: swiping from page 0 to 1 makes tab 0 light, 12
        // and tab_text colored, and tab 1 bold, 14 and tab_selected_text colored.
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppCompatTextView tabView = (AppCompatTextView) tab.getCustomView();
                tabView.setTypeface(typefaceBold);
                tabView.setTextSize(14);
                tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_selected_text));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView tabView = (AppCompatTextView) tab.getCustomView();
                tabView.setTypeface(typefaceLight);
                tabView.setTextSize(12);
                tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
