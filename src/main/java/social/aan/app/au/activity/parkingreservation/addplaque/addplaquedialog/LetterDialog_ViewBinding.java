package social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Binds LetterDialog's rv from the inflated view and clears it on unbind.
 */
public class LetterDialog_ViewBinding implements Unbinder {
  private LetterDialog target;

  public LetterDialog_ViewBinding(LetterDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LetterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
