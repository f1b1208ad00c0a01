/*
 * Connects a NewsWebViewActivity's toolbar, web view and back button fields to views in its
 * layout, and clears them on unbind.
 */
package social.aan.app.au.activity.news;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NewsWebViewActivity_ViewBinding implements Unbinder {
    private NewsWebViewActivity target;

    public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view, so the
        // layout must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NewsWebViewActivity target = this.target;
        // Unbinding twice throws; the target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
        target.back = null;
    }
}
