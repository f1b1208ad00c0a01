/*
 * Binds the news details fragment's web view, toolbar, and back and share frames from an inflated
 * layout, and wires taps on the two frames to onBackClicked and onShareClicked. The two clicked
 * views are kept in fields so unbind can remove their listeners after nulling the target's fields;
 * a second unbind throws.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  private View backBtnClickTarget;

  private View shareBtnClickTarget;

  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.newsWebView = Utils.findRequiredViewAsType(source,
        R.id.news_webview, "field 'newsWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_image_icon, "field 'BackBtn' and method 'onBackClicked'");
    target.BackBtn = Utils.castView(view, R.id.back_image_icon, "field 'BackBtn'", FrameLayout.class);
    // Kept separately because unbind clears the target's field before it removes this listener.
    backBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_icon, "field 'shareBtn' and method 'onShareClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_image_icon, "field 'shareBtn'", FrameLayout.class);
    shareBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // The target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsWebView = null;
    target.BackBtn = null;
    target.shareBtn = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through the final
    // target parameter.
    backBtnClickTarget.setOnClickListener(null);
    backBtnClickTarget = null;
    shareBtnClickTarget.setOnClickListener(null);
    shareBtnClickTarget = null;
  }
}
