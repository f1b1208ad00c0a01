/*
 * Connects NewsFragment's annotated view fields to the views in its inflated layout and later
 * releases them. The constructor finds each id in the source view, checks the view's type and
 * assigns it to the matching field. A missing view or a wrong type throws, and the error names the
 * field. unbind clears the same fields so the fragment stops holding on to the view hierarchy.
 */
package social.aan.app.au.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.activity.news.EnhancedWrapContentViewPAger;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null afterwards marks the bindings as cleared.
     */
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Every binding here is required, so a layout without one of these ids fails during
        // construction, not at first use.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", EnhancedWrapContentViewPAger.class);
        target.rv_special_content = Utils.findRequiredViewAsType(source, R.id.rv_special_content, "field 'rv_special_content'", RecyclerView.class);
        target.rv_related_news = Utils.findRequiredViewAsType(source, R.id.rv_related_news, "field 'rv_related_news'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayoutCompat.class);
        target.pb_hotNews = Utils.findRequiredViewAsType(source, R.id.pb_hotNews, "field 'pb_hotNews'", ProgressBar.class);
        target.bp_relatedNews = Utils.findRequiredViewAsType(source, R.id.bp_relatedNews, "field 'bp_relatedNews'", ProgressBar.class);
        target.pb_specialContent = Utils.findRequiredViewAsType(source, R.id.pb_specialContent, "field 'pb_specialContent'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.viewPager = null;
        target.rv_special_content = null;
        target.rv_related_news = null;
        target.indicator = null;
        target.pb_hotNews = null;
        target.bp_relatedNews = null;
        target.pb_specialContent = null;
    }
}
