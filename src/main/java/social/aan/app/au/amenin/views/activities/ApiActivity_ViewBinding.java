/*
 * Fills ApiActivity's button field from a view tree and clears it again on unbind. The
 * one-argument constructor uses the activity's decor view as that tree, and findRequiredViewAsType
 * fails if the id is missing or the view has the wrong type.
 */
package social.aan.app.au.amenin.views.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ApiActivity_ViewBinding implements Unbinder {
  private ApiActivity target;

  public ApiActivity_ViewBinding(ApiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApiActivity_ViewBinding(ApiActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ApiActivity target = this.target;
    // Unbinding twice throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
