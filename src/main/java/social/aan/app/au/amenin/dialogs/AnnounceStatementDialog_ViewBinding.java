/*
 * Connects AnnounceStatementDialog's annotated fields to views in an inflated layout and clears
 * them again. The constructor fills the fields, and unbind sets them back to null once.
 */
package social.aan.app.au.amenin.dialogs;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AnnounceStatementDialog_ViewBinding implements Unbinder {
  private AnnounceStatementDialog target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, so a
   * layout change surfaces here.
   */
  public AnnounceStatementDialog_ViewBinding(AnnounceStatementDialog target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.bSubmit = Utils.findRequiredViewAsType(source, R.id.bSubmit, "field 'bSubmit'", Button.class);
    target.bCancel = Utils.findRequiredViewAsType(source, R.id.bCancel, "field 'bCancel'", Button.class);
  }

  @Override
  public void unbind() {
    AnnounceStatementDialog target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is released even though the dialog object lives on.
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_description = null;
    target.et = null;
    target.bSubmit = null;
    target.bCancel = null;
  }
}
