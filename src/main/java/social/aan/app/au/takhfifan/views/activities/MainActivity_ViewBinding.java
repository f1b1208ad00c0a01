/*
 * Binds MainActivity's toastTv to the view with id toastTv, found either in the window's decor
 * view or in a given root, and clears that reference again on unbind.
 */
package social.aan.app.au.takhfifan.views.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toastTv, "field 'toastTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toastTv = null;
  }
}
