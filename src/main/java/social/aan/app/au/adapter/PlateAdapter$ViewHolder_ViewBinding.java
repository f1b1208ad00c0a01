/*
 * Binds a plate row holder's number text, city code text and trash icon to the views with matching
 * ids in the row view, and nulls them on unbind. unbind may run only once per binding.
 */
package social.aan.app.au.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlateAdapter.ViewHolder target;

  public PlateAdapter$ViewHolder_ViewBinding(PlateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the view is absent or has another type; this
    // field is found by R.id.txt_city_code.
    target.txt_ciy_code = Utils.findRequiredViewAsType(source, R.id.txt_city_code, "field 'txt_ciy_code'", AppCompatTextView.class);
    target.txt_pelak_no = Utils.findRequiredViewAsType(source, R.id.txt_pelak_no, "field 'txt_pelak_no'", AppCompatTextView.class);
    target.img_bin = Utils.findRequiredViewAsType(source, R.id.img_bin, "field 'img_bin'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PlateAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_ciy_code = null;
    target.txt_pelak_no = null;
    target.img_bin = null;
  }
}
