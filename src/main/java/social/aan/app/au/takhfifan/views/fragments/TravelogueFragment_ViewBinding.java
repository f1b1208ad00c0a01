/*
 * Connects TravelogueFragment's recyclerView, notFoundView, progressBar and swipeLayout fields to
 * their views in the inflated layout, and clears all four on unbind. findRequiredViewAsType throws
 * if any id is missing or the view has a different type, so the fragment's layout must contain all
 * four views.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TravelogueFragment_ViewBinding implements Unbinder {
  private TravelogueFragment target;

  /**
   * All four lookups run at bind time, so later code in the fragment can use these fields without
   * null checks until unbind.
   */
  public TravelogueFragment_ViewBinding(TravelogueFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Only one unbind is allowed: target is cleared before the fields, so a second call throws
   * instead of clearing a fragment again.
   */
  @Override
  public void unbind() {
    TravelogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.notFoundView = null;
    target.progressBar = null;
    target.swipeLayout = null;
  }
}
