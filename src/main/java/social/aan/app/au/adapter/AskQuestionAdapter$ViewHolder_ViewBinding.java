/*
 * Binds and clears the six message views of an AskQuestionAdapter.ViewHolder. The constructor
 * looks each view up by id in the row view and stores it on the holder, and unbind nulls those
 * same fields. The two must run in that order, and unbind may run only once per binding.
 */
package social.aan.app.au.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AskQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskQuestionAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, so a row layout that lacks one of these ids, or holds
   * a view of another type there, fails here rather than later when a row is bound.
   */
  public AskQuestionAdapter$ViewHolder_ViewBinding(AskQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", AppCompatTextView.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tvUserMessage, "field 'tvUserMessage'", AppCompatTextView.class);
    target.rlUserMessage = Utils.findRequiredViewAsType(source, R.id.rlUserMessage, "field 'rlUserMessage'", RelativeLayout.class);
    target.tvAdminTime = Utils.findRequiredViewAsType(source, R.id.tvAdminTime, "field 'tvAdminTime'", AppCompatTextView.class);
    target.tvAdminMessage = Utils.findRequiredViewAsType(source, R.id.tvAdminMessage, "field 'tvAdminMessage'", AppCompatTextView.class);
    target.rlAdminMessage = Utils.findRequiredViewAsType(source, R.id.rlAdminMessage, "field 'rlAdminMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskQuestionAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserTime = null;
    target.tvUserMessage = null;
    target.rlUserMessage = null;
    target.tvAdminTime = null;
    target.tvAdminMessage = null;
    target.rlAdminMessage = null;
  }
}
