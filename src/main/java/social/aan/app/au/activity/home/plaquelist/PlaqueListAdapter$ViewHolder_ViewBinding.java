/*
 * Fills the row holder's two text view fields from the item view and clears them on unbind. The
 * field named txt_ciy_code is bound to the view with the id txt_city_code.
 */
package social.aan.app.au.activity.home.plaquelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaqueListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaqueListAdapter.ViewHolder target;

  /**
   * The item view passed in is the one the holder wraps, so each holder looks up only its own
   * row's views.
   */
  @UiThread
  public PlaqueListAdapter$ViewHolder_ViewBinding(PlaqueListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_ciy_code = Utils.findRequiredViewAsType(source, R.id.txt_city_code, "field 'txt_ciy_code'", AppCompatTextView.class);
    target.txt_pelak_no = Utils.findRequiredViewAsType(source, R.id.txt_pelak_no, "field 'txt_pelak_no'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaqueListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_ciy_code = null;
    target.txt_pelak_no = null;
  }
}
