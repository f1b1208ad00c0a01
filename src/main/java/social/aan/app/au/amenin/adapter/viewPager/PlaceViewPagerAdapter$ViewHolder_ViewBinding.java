/*
 * Binds a map place card holder's three text views (title, category and distance) and a divider,
 * looking each up by id in the card layout, and nulls them on unbind. The divider is looked up
 * without a type because the holder keeps it as a plain View.
 */
package social.aan.app.au.amenin.adapter.viewPager;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaceViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaceViewPagerAdapter.ViewHolder target;

  public PlaceViewPagerAdapter$ViewHolder_ViewBinding(PlaceViewPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", AppCompatTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    PlaceViewPagerAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCategory = null;
    target.tvDistance = null;
    target.divider = null;
  }
}
