/*
 * Copies eleven views of the inflated map layout into a MapFragment's fields, looked up by id, and
 * clears those same fields again on unbind. Each lookup is a required one, so a layout lacking any
 * of these ids stops binding with an exception instead of leaving a null field for the fragment to
 * hit later.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.views.custom.CustomViewPager;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * The ids are resolved under source, so it must be the inflated layout root. The four typed
   * lookups also check the view's class, casting to RecyclerView, CustomViewPager or Toolbar,
   * while the rest stay plain View.
   */
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.searchThisArea = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea'");
    target.fabMyLocation = Utils.findRequiredView(source, R.id.fabMyLocation, "field 'fabMyLocation'");
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.vpPlace = Utils.findRequiredViewAsType(source, R.id.vpPlace, "field 'vpPlace'", CustomViewPager.class);
    target.clState = Utils.findRequiredView(source, R.id.clState, "field 'clState'");
    target.llEmpty = Utils.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
    target.rlLoading = Utils.findRequiredView(source, R.id.rlLoading, "field 'rlLoading'");
    target.llError = Utils.findRequiredView(source, R.id.llError, "field 'llError'");
    target.vHighLight = Utils.findRequiredView(source, R.id.vHighLight, "field 'vHighLight'");
    target.tvSearchThisArea = Utils.findRequiredView(source, R.id.tvSearchThisArea, "field 'tvSearchThisArea'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // The target reference doubles as an unbound flag, so a second unbind finds it null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisArea = null;
    target.fabMyLocation = null;
    target.rvCategory = null;
    target.vpPlace = null;
    target.clState = null;
    target.llEmpty = null;
    target.rlLoading = null;
    target.llError = null;
    target.vHighLight = null;
    target.tvSearchThisArea = null;
    target.toolbar = null;
  }
}
