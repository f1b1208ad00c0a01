/*
 * Binds HomeFragment's text view and progress view on top of the base home-view binding and clears
 * both on unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    // The progress view is bound as a plain View, so any view type may carry the pb id.
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.pb = null;

    super.unbind();
  }
}
