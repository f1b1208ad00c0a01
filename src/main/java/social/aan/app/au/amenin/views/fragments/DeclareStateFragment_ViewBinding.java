/*
 * Binds the two text views DeclareStateFragment needs, on top of the base home-view binding, and
 * clears both on unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DeclareStateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeclareStateFragment target;

  @UiThread
  public DeclareStateFragment_ViewBinding(DeclareStateFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing or mistyped view makes binding throw, so fragment_declare_state must contain both
    // ids.
    target.declareTextView = Utils.findRequiredViewAsType(source, R.id.tvDeclare, "field 'declareTextView'", AppCompatTextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeclareStateFragment target = this.target;
    // A second unbind throws here; otherwise the fields are cleared and the base releases the home
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.declareTextView = null;
    target.statusTextView = null;

    super.unbind();
  }
}
