/*
 * Finds the four row views of a QrGameScoreBoardAdapter.ViewHolder in the leaderboard row view:
 * the row number, name and score text views and the user image. Clears all four fields again in
 * unbind.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class QrGameScoreBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QrGameScoreBoardAdapter.ViewHolder target;

  public QrGameScoreBoardAdapter$ViewHolder_ViewBinding(QrGameScoreBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist. If one is missing, construction
    // fails with an error that names the quoted field.
    target.tvRowNumber = Utils.findRequiredViewAsType(source, R.id.tvRowNumber, "field 'tvRowNumber'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", AppCompatTextView.class);
    target.civUser = Utils.findRequiredViewAsType(source, R.id.civUser, "field 'civUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    QrGameScoreBoardAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRowNumber = null;
    target.tvName = null;
    target.tvScore = null;
    target.civUser = null;
  }
}
