/*
 * Binds the two status buttons and the toolbar of DeclareStateActivity by id from a root view and
 * sets them to null on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package social.aan.app.au.activity.declarestate;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DeclareStateActivity_ViewBinding implements Unbinder {
  private DeclareStateActivity target;

  public DeclareStateActivity_ViewBinding(DeclareStateActivity target) {
    // Uses the decor view of the activity's window as the root.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareStateActivity_ViewBinding(DeclareStateActivity target, View source) {
    this.target = target;

    target.bRegisterStatus = Utils.findRequiredViewAsType(source, R.id.bRegisterStatus, "field 'bRegisterStatus'", Button.class);
    target.bObserveStatus = Utils.findRequiredViewAsType(source, R.id.bObserveStatus, "field 'bObserveStatus'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeclareStateActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bRegisterStatus = null;
    target.bObserveStatus = null;
    target.toolbar = null;
  }
}
