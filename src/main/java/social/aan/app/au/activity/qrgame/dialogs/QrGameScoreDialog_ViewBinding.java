/*
 * Connects the eight views of a QrGameScoreDialog to the dialog's fields from the given view: the
 * submit card and label, the score, title and description texts, the close and failure images, and
 * the score panel. Resets all eight fields to null in unbind.
 */
package social.aan.app.au.activity.qrgame.dialogs;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameScoreDialog_ViewBinding implements Unbinder {
  private QrGameScoreDialog target;

  public QrGameScoreDialog_ViewBinding(QrGameScoreDialog target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. If an id is missing or belongs to another view
    // class, construction stops with an error naming that field, and the fields after it stay
    // unset.
    target.cvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.cvQrGameSubmit, "field 'cvQrGameSubmit'", CardView.class);
    target.tvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.tvQrGameSubmit, "field 'tvQrGameSubmit'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", AppCompatTextView.class);
    target.tvMissiontitle = Utils.findRequiredViewAsType(source, R.id.tvMissiontitle, "field 'tvMissiontitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.ivFailed, "field 'ivFailed'", AppCompatImageView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore, "field 'rlScore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QrGameScoreDialog target = this.target;
    // Target is cleared before the fields, so a repeat call fails at once instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvQrGameSubmit = null;
    target.tvQrGameSubmit = null;
    target.tvScore = null;
    target.tvMissiontitle = null;
    target.tvDescription = null;
    target.ivClose = null;
    target.ivFailed = null;
    target.rlScore = null;
  }
}
