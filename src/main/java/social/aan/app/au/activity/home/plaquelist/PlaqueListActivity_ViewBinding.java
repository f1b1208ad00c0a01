/*
 * Connects PlaqueListActivity's toolbar, search field and RecyclerView fields to their views by
 * id, and clears them on unbind. findRequiredViewAsType fails if a view is missing or has a
 * different type.
 */
package social.aan.app.au.activity.home.plaquelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaqueListActivity_ViewBinding implements Unbinder {
  private PlaqueListActivity target;

  @UiThread
  public PlaqueListActivity_ViewBinding(PlaqueListActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaqueListActivity_ViewBinding(PlaqueListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaqueListActivity target = this.target;
    // Unbind may be called only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.rv = null;
  }
}
