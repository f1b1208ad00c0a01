/*
 * Binds MapFragment's required views into its fields and routes ivShareLocation clicks to
 * requestShareLocation through a debouncing listener. unbind clears these fields and the listener
 * before handing over to the base class.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.custom.CustomViewPager;

public class MapFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MapFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after the target
   * fields are nulled.
   */
  private View shareLocationView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of another type, so the layout must
    // contain every one of these views.
    target.searchThisArea = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea'");
    target.fabMyLocation = Utils.findRequiredView(source, R.id.fabMyLocation, "field 'fabMyLocation'");
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.vpPlace = Utils.findRequiredViewAsType(source, R.id.vpPlace, "field 'vpPlace'", CustomViewPager.class);
    target.clState = Utils.findRequiredView(source, R.id.clState, "field 'clState'");
    target.rlLoading = Utils.findRequiredView(source, R.id.rlLoading, "field 'rlLoading'");
    target.llError = Utils.findRequiredView(source, R.id.llError, "field 'llError'");
    target.vHighLight = Utils.findRequiredView(source, R.id.vHighLight, "field 'vHighLight'");
    target.tvShareLocation = Utils.findRequiredView(source, R.id.tvShareLocation, "field 'tvShareLocation'");
    // One lookup fills both the field and the listener holder, and the error message names the
    // field and the method because both depend on this view.
    view = Utils.findRequiredView(source, R.id.ivShareLocation, "field 'ivShareLocation' and method 'requestShareLocation'");
    target.ivShareLocation = view;
    shareLocationView = view;
    // The debouncing listener forwards clicks to requestShareLocation on the bound fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestShareLocation();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisArea = null;
    target.fabMyLocation = null;
    target.rvCategory = null;
    target.vpPlace = null;
    target.clState = null;
    target.rlLoading = null;
    target.llError = null;
    target.vHighLight = null;
    target.tvShareLocation = null;
    target.ivShareLocation = null;
    target.tvTitle = null;

    // shareLocationView is always non-null here, because findRequiredView throws rather than
    // return null.
    shareLocationView.setOnClickListener(null);
    shareLocationView = null;

    // Runs last, so the base clears its own target and the home-view listener after this class's
    // fields.
    super.unbind();
  }
}
