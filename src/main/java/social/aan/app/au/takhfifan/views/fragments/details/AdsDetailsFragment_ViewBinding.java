/*
 * Connects the fields of an AdsDetailsFragment to the views in its inflated layout by resource id,
 * and routes clicks on the back icon to onBackImageClicked. The constructor does all the lookups
 * at once, and unbind reverses them by clearing the fields and the click listener. A second unbind
 * is refused.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AdsDetailsFragment_ViewBinding implements Unbinder {
  private AdsDetailsFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View backImageIconView;

  public AdsDetailsFragment_ViewBinding(final AdsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.ads_toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    // A single lookup serves both the field and the click handler; the description string names
    // both in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_image_icon, "field 'backIv' and method 'onBackImageClicked'");
    target.backIv = Utils.castView(view, R.id.back_image_icon, "field 'backIv'", ImageView.class);
    backImageIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onBackImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.ads_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdsDetailsFragment target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.backIv = null;
    target.webView = null;
    target.progressBar = null;

    backImageIconView.setOnClickListener(null);
    backImageIconView = null;
  }
}
