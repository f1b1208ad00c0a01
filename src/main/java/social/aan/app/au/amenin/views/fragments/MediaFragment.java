/*
 * Shows a titled pager of media pages with a tab strip. Each tab is drawn by a custom text view
 * whose font and colour switch between a bold, selected style and a regular, unselected style as
 * the selection changes. onViewCreated sets the title, builds the adapter, ties the tabs to the
 * pager and selects the first page. getData fetches articles through the access-token service and
 * passes the reply into the same adapter, but only while the fragment is still added. Both kinds
 * of failure become a long toast.
 */
package social.aan.app.au.amenin.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import co.meetap.dev.R;

import retrofit2.Call;

import social.aan.app.au.amenin.adapter.viewPager.MediaViewPagerAdapter;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.BasicApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ArticlesResponse;

public class MediaFragment extends BaseFragment {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tlTabs)
    TabLayout tlTabs;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    /**
     * Created in intVp and shared by the pager and updatePage, so updatePage depends on intVp
     * having run first.
     */
    private MediaViewPagerAdapter pagerAdapter;
    /**
     * Loaded once in initTabLayout and reused by the tab listener on every selection change.
     */
    private Typeface typefaceBold;
    private Typeface typefaceLight;

    public static Fragment newInstance() {
        return new MediaFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("محتواها");
        // intVp has to run before initTabLayout, because setupWithViewPager builds its tabs from
        // the pager's adapter. With no adapter set, no tabs would exist and the custom-view loop
        // would do nothing.
        intVp();
        initTabLayout();
        vp.setCurrentItem(0);
    }

    private void intVp() {
        pagerAdapter = new MediaViewPagerAdapter(getContext(), getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {
        typefaceBold = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_bold);
        typefaceLight = ResourcesCompat.getFont(getContext(), R.font.iran_yekan_mobile_regular);
        // Creates one tab per adapter page and keeps tab and page selection in step. The
        // custom-view loop below relies on these tabs already existing.
        tlTabs.setupWithViewPager(vp);
        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            // Inflated with a null parent, so the layout params of item_tab's root are not
            // applied. The cast requires that root to be an AppCompatTextView.
            AppCompatTextView customView = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
            // A Y rotation of 180 degrees mirrors each tab label horizontally.
            customView.setRotationY(180);
            tlTabs.getTabAt(i).setCustomView(customView);
        }
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because the loop above gave every tab an AppCompatTextView. A tab
                // added later without a custom view would yield null here.
                AppCompatTextView customView = (AppCompatTextView) tab.getCustomView();
                customView.setTypeface(typefaceBold);
                customView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_selected_text));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView customView = (AppCompatTextView) tab.getCustomView();
                customView.setTypeface(typefaceLight);
                customView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getData() {
        Call<okhttp3.ResponseBody> allArticles = ServiceGenerator.createServiceWithAccessToken(getContext().getApplicationContext(), BasicApis.class).getAllArticles();
        allArticles.enqueue(new RestResponseWithErrorHandling<ArticlesResponse, ExampleErrorResponse>(ArticlesResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ArticlesResponse data) {
                // A reply can arrive after the fragment is detached, when getContext would be
                // null. Such replies are dropped, and the same guard protects both failure paths.
                if (!isAdded())
                    return;
                updatePage(data);
            }

            @Override
            public void onFailure(ExampleErrorResponse errorModel) {
                if (!isAdded())
                    return;
                showError(errorModel.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                if (!isAdded())
                    return;
                // The throwable's message can be null, in which case the toast shows no text.
                showError(e.getMessage());
            }
        });
    }

    private void updatePage(ArticlesResponse data) {
        pagerAdapter.update(data);
    }

    private void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
