package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Binds HomeFragment's fields and its search click.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View searchBtnClickTarget;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.notFoundPage = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundPage'", ConstraintLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.relative_back = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.home_search_btn, "field 'searchBtn' and method 'onSearchClicked'");
        target.searchBtn = Utils.castView(view, R.id.home_search_btn, "field 'searchBtn'", FrameLayout.class);
        searchBtnClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.notFoundPage = null;
        target.mSwipeRefreshLayout = null;
        target.relative_back = null;
        target.toolbar = null;
        target.searchBtn = null;

        searchBtnClickTarget.setOnClickListener(null);
        searchBtnClickTarget = null;
    }
}
