/*
 * Fills a SettingAdapter.ViewHolder's icon and label fields from one inflated row view and sets
 * them back to null on unbind; the holder's constructor starts this binding through ButterKnife.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolder target;

  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with these types, or binding throws while the holder
    // is being created.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", AppCompatImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tvIndex = null;
  }
}
