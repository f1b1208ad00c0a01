/*
 * Looks up the four views of ContactActivity by id from a root view, stores them in its fields,
 * and clears those fields on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package social.aan.app.au.activity.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the decor view of the activity's window as the root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.svContactUs = Utils.findRequiredViewAsType(source, R.id.svContactUs, "field 'svContactUs'", ScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.svContactUs = null;
    target.ivBack = null;
  }
}
