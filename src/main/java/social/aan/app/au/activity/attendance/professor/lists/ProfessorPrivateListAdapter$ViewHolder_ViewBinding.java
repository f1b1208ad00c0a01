/*
 * Connects a private session row's title, times, QR frame and icon, outer container and connector
 * line to holder fields, and clears them in unbind.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfessorPrivateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessorPrivateListAdapter.ViewHolder target;

  /**
   * Each view is looked up as required; a missing id or a wrong type throws with the field named.
   * rlHolder and rlQr must exist in the row layout because the adapter restyles them.
   */
  public ProfessorPrivateListAdapter$ViewHolder_ViewBinding(ProfessorPrivateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", AppCompatTextView.class);
    target.rlQr = Utils.findRequiredViewAsType(source, R.id.rlQr, "field 'rlQr'", RelativeLayout.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", AppCompatImageView.class);
    target.rlHolder = Utils.findRequiredViewAsType(source, R.id.rlHolder, "field 'rlHolder'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields, so a second unbind throws.
    ProfessorPrivateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTimes = null;
    target.rlQr = null;
    target.ivQr = null;
    target.rlHolder = null;
    target.vLine = null;
  }
}
