/*
 * Binds the five child views of a travelogue row to the holder's fields by id and clears them on
 * unbind. Every lookup is required, so inflating a layout that lacks tvTitle, views_text_view or
 * any other of these ids throws at holder creation, naming the missing field.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TravelogueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelogueAdapter.ViewHolder target;

  public TravelogueAdapter$ViewHolder_ViewBinding(TravelogueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", AppCompatTextView.class);
    target.viewsTextView = Utils.findRequiredViewAsType(source, R.id.views_text_view, "field 'viewsTextView'", AppCompatTextView.class);
    target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tvWriter, "field 'tvWriter'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind hits the
    // IllegalStateException rather than clearing the fields twice.
    TravelogueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.viewsTextView = null;
    target.tvWriter = null;
  }
}
