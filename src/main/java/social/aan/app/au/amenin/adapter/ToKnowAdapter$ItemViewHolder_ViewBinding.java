/*
 * Attaches the single text view of a ToKnowAdapter row to its holder, and detaches it again on
 * unbind.
 */
package social.aan.app.au.amenin.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ToKnowAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ToKnowAdapter.ItemViewHolder target;

  public ToKnowAdapter$ItemViewHolder_ViewBinding(ToKnowAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtKnow = Utils.findRequiredViewAsType(source, R.id.txt_know, "field 'txtKnow'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ToKnowAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtKnow = null;
  }
}
