/*
 * Wires ToKnowActivity's three text fields and its back-button click to views in a layout, and
 * undoes that wiring on unbind.
 */
package social.aan.app.au.amenin.views.activities.backpack;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ToKnowActivity_ViewBinding implements Unbinder {
  private ToKnowActivity target;

  private View ivBack;

  public ToKnowActivity_ViewBinding(ToKnowActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ToKnowActivity_ViewBinding(final ToKnowActivity target, View source) {
    this.target = target;

    View view;
    target.aptxtTitle = Utils.findRequiredViewAsType(source, R.id.aptxt_title, "field 'aptxtTitle'", AppCompatTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", AppCompatTextView.class);
    // Each lookup throws if the id is missing or has the wrong type, and the quoted name is what
    // the error message reports.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
    ivBack = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    ToKnowActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aptxtTitle = null;
    target.txtTitle = null;
    target.txtDesc = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
