/*
 * Connects TravelogueDetailsFragment's annotated fields to views in its layout and sends taps on
 * the back and share icons to onBackClicked and onShareClicked. The constructor throws if any
 * required id is missing or has another view type. unbind can run only once and clears all six
 * fields and both click listeners.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TravelogueDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private TravelogueDetailsFragment target;

  /**
   * Held only so unbind can remove the back icon's listener; shareBtnClickTarget does the same for
   * the share icon.
   */
  private View backBtnClickTarget;

  private View shareBtnClickTarget;

  public TravelogueDetailsFragment_ViewBinding(final TravelogueDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.travelogueWebView = Utils.findRequiredViewAsType(source, R.id.travelogue_webview, "field 'travelogueWebView'", WebView.class);
    // The back and share views are fetched as plain views first, because each is both stored in a
    // field and given a debouncing click listener.
    view = Utils.findRequiredView(source, R.id.back_image_icon, "field 'BackBtn' and method 'onBackClicked'");
    target.BackBtn = Utils.castView(view, R.id.back_image_icon, "field 'BackBtn'", FrameLayout.class);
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
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TravelogueDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelogueWebView = null;
    target.BackBtn = null;
    target.shareBtn = null;
    target.notFoundView = null;
    target.progressBar = null;
    target.toolbar = null;

    // Listeners are detached before the references go, so the views stop pointing back at the
    // released fragment.
    backBtnClickTarget.setOnClickListener(null);
    backBtnClickTarget = null;
    shareBtnClickTarget.setOnClickListener(null);
    shareBtnClickTarget = null;
  }
}
