/*
 * Looks up the checkbox and the two text views of a ToolsAdapter row by id and stores them in the
 * ItemViewHolder's fields, and unbind sets those fields back to null. Each lookup throws if its id
 * is missing from the row layout or the view found is of another type, so item_tool_amenin must
 * contain all three ids.
 */
package social.aan.app.au.amenin.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ToolsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ToolsAdapter.ItemViewHolder target;

  public ToolsAdapter$ItemViewHolder_ViewBinding(ToolsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivcheck = Utils.findRequiredViewAsType(source, R.id.ivcheck, "field 'ivcheck'", AppCompatCheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ToolsAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivcheck = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
