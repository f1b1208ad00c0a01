package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Fills the title, description and check icon of a TextViewViewHolder. Each lookup throws if its
 * id is missing or the view has another type.
 */
public class FilterChecklistAdapter$TextViewViewHolder_ViewBinding implements Unbinder {
  private FilterChecklistAdapter.TextViewViewHolder target;

  public FilterChecklistAdapter$TextViewViewHolder_ViewBinding(
      FilterChecklistAdapter.TextViewViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivcheck = Utils.findRequiredViewAsType(source, R.id.ivcheck, "field 'ivcheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FilterChecklistAdapter.TextViewViewHolder target = this.target;
    // unbind may run once only; a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ivcheck = null;
  }
}
