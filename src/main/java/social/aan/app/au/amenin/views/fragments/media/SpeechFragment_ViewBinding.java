/*
 * Connects SpeechFragment's four annotated view fields to the views of an inflated layout, and
 * clears them later. The constructor first lets the base binding handle the parent class's fields,
 * then looks up each view by id. Butter Knife's findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package social.aan.app.au.amenin.views.fragments.media;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class SpeechFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SpeechFragment target;

  public SpeechFragment_ViewBinding(SpeechFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noConnectionText = Utils.findRequiredViewAsType(source, R.id.no_connection_text, "field 'noConnectionText'", AppCompatTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpeechFragment target = this.target;
    // A second unbind throws instead of doing nothing. This class nulls its own fields before the
    // base class clears its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mSwipeRefreshLayout = null;
    target.noConnectionText = null;
    target.loading = null;

    super.unbind();
  }
}
