/*
 * Connects SpeechDetailsActivity's web view, back button and title fields to their views by id,
 * then clears them on unbind. Without an explicit source view, lookups run against the activity's
 * decor view. A view that is missing or of the wrong type produces an error naming the field. The
 * stored target records whether the bindings are still active.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SpeechDetailsActivity_ViewBinding implements Unbinder {
  private SpeechDetailsActivity target;

  @UiThread
  public SpeechDetailsActivity_ViewBinding(SpeechDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechDetailsActivity_ViewBinding(SpeechDetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTv, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.backBtn = null;
    target.tvTitle = null;
  }
}
