/*
 * Looks up the close icon, description text, submit card and submit label of a QrGameMissionDialog
 * in the given view and stores each one in the dialog's field. Sets all four fields back to null
 * in unbind.
 */
package social.aan.app.au.activity.qrgame.dialogs;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameMissionDialog_ViewBinding implements Unbinder {
  private QrGameMissionDialog target;

  public QrGameMissionDialog_ViewBinding(QrGameMissionDialog target, View source) {
    this.target = target;

    // All four views are required. A missing id, or a view of another type, makes construction
    // fail with an error that names the quoted field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.cvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.cvQrGameSubmit, "field 'cvQrGameSubmit'", CardView.class);
    target.tvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.tvQrGameSubmit, "field 'tvQrGameSubmit'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    QrGameMissionDialog target = this.target;
    // Only one unbind is allowed: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvDescription = null;
    target.cvQrGameSubmit = null;
    target.tvQrGameSubmit = null;
  }
}
