/*
 * Binds the title, description and divider views of a TextViewHolder by id and nulls all three on
 * unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.TextViewHolder target;

  public DynamicAdapter$TextViewHolder_ViewBinding(DynamicAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.textTitleTv = Utils.findRequiredViewAsType(source, R.id.textTitleTv, "field 'textTitleTv'", AppCompatTextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", AppCompatTextView.class);
    // The divider is looked up with findRequiredView as a plain View, so no type check applies.
    // Binding only ever sets its visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DynamicAdapter.TextViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitleTv = null;
    target.descriptionTv = null;
    target.divider = null;
  }
}
