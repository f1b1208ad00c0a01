/*
 * Connects a RequestLocationFragment to its inflated views. The constructor finds five views by
 * id, stores them in the fragment's fields and wires ivBack to goBack; unbind reverses both. The
 * base binding runs first in the constructor and last in unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RequestLocationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RequestLocationFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ivBackClickTarget;

  public RequestLocationFragment_ViewBinding(final RequestLocationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, quoting the field description, if the id is missing or the view
    // has another type.
    target.rvRequest = Utils.findRequiredViewAsType(source, R.id.rvRequest, "field 'rvRequest'", RecyclerView.class);
    target.aptxtTitle = Utils.findRequiredViewAsType(source, R.id.aptxt_title, "field 'aptxtTitle'", AppCompatTextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
    ivBackClickTarget = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so goBack is not fired twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    RequestLocationFragment target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRequest = null;
    target.aptxtTitle = null;
    target.pb = null;
    target.tv = null;
    target.emptyStateLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;

    super.unbind();
  }
}
