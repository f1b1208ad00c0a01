/*
 * Looks up the image, country and city views of a city row into the holder's fields, and clears
 * them again on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.ViewHolder target;

  public CitiesAdapter$ViewHolder_ViewBinding(CitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not of the given class.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CitiesAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released while the holder is still referenced.
    target.ivImage = null;
    target.tvCountry = null;
    target.tvCity = null;
  }
}
