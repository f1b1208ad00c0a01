/*
 * Looks up each of SearchFragment's view fields by id in the inflated layout and routes clicks on
 * the close icon to onCloseIconClick; unbind undoes both. Every lookup is required, so a missing
 * view or a wrong type fails with an error that names the field. The clicked view is kept in its
 * own field so its listener can be removed on unbind.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    private View closeIconClickTarget;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", AppCompatEditText.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onCloseIconClick'");
        target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", FrameLayout.class);
        closeIconClickTarget = view;
        // Clicks that arrive in quick succession are debounced before they reach onCloseIconClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseIconClick();
            }
        });
        target.recentSearchList = Utils.findRequiredViewAsType(source, R.id.recentSearchList, "field 'recentSearchList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.notFoundRl = Utils.findRequiredViewAsType(source, R.id.notFoundRl, "field 'notFoundRl'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivCloseIcon = Utils.findRequiredViewAsType(source, R.id.icon_close_search, "field 'ivCloseIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchInput = null;
        target.searchList = null;
        target.closeIcon = null;
        target.recentSearchList = null;
        target.progressBar = null;
        target.notFoundRl = null;
        target.toolbar = null;
        target.ivCloseIcon = null;

        // Removing the listener drops its reference to the fragment, so the view no longer calls
        // into it.
        closeIconClickTarget.setOnClickListener(null);
        closeIconClickTarget = null;
    }
}
