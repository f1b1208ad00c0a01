/*
 * Binds the event details fragment's views from an inflated layout and routes taps on the back and
 * share frames to its handlers, then undoes all of it in unbind. The constructor fills the
 * target's fields and keeps the two clicked views, so unbind can later remove their listeners;
 * unbind succeeds only once per binding.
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

public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  private View backBtnClickTarget;

  private View shareBtnClickTarget;

  /**
   * Every lookup is required, so a layout without one of these ids, or with the wrong widget class
   * there, makes construction throw instead of leaving a null field.
   */
  public EventDetailsFragment_ViewBinding(final EventDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.travelogueWebView = Utils.findRequiredViewAsType(source,
        R.id.travelogue_webview, "field 'travelogueWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_image_icon, "field 'BackBtn' and method 'onBackClicked'");
    target.BackBtn = Utils.castView(view, R.id.back_image_icon, "field 'BackBtn'", FrameLayout.class);
    // The raw view is kept in its own field because unbind nulls the target's field before it
    // removes this listener.
    backBtnClickTarget = view;
    // The debouncing listener drops taps that follow too closely on an earlier one, so a quick
    // double tap runs the handler once.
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
    target.notFoundView = Utils.findRequiredViewAsType(source,
        R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source,
        R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventDetailsFragment target = this.target;
    // A second unbind throws, since the first one has already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelogueWebView = null;
    target.BackBtn = null;
    target.shareBtn = null;
    target.notFoundView = null;
    target.progressBar = null;
    target.toolbar = null;

    backBtnClickTarget.setOnClickListener(null);
    backBtnClickTarget = null;
    shareBtnClickTarget.setOnClickListener(null);
    shareBtnClickTarget = null;
  }
}
