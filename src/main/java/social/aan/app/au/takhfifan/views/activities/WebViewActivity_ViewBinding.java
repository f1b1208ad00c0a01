/*
 * Binds a WebViewActivity's toolbar, web view and back button, and routes clicks on that button to
 * onBackClicked. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. unbind nulls the fields and removes the click listener; it may run once,
 * and a second call throws.
 */
package social.aan.app.au.takhfifan.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backBtnClickTarget;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    // A single lookup serves both the backBtn field and the click handler. It is then cast, so a
    // view that is not a RelativeLayout fails here.
    view = Utils.findRequiredView(source, R.id.relative_back, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = Utils.castView(view, R.id.relative_back, "field 'backBtn'", RelativeLayout.class);
    backBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.backBtn = null;

    backBtnClickTarget.setOnClickListener(null);
    backBtnClickTarget = null;
  }
}
