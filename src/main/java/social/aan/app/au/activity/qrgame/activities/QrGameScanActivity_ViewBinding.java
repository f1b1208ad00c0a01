/*
 * Binds eight view fields of the QR scan activity by resource id and nulls them again in unbind.
 * The one-argument constructor looks the views up in the activity's decor view, so the layout must
 * be set first. The scan activity calls ButterKnife.bind only after setContentView for this
 * reason.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameScanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private QrGameScanActivity target;

  public QrGameScanActivity_ViewBinding(QrGameScanActivity target) {
    // Searching the decor view finds these ids anywhere in the window once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has another type, naming the
   * quoted field in its message.
   */
  public QrGameScanActivity_ViewBinding(QrGameScanActivity target, View source) {
    this.target = target;

    target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
    target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", AppCompatTextView.class);
    target.tvQrDescription = Utils.findRequiredViewAsType(source, R.id.tvQrDescription, "field 'tvQrDescription'", AppCompatTextView.class);
    target.tvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.tvQrGameSubmit, "field 'tvQrGameSubmit'", AppCompatTextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", AppCompatImageView.class);
    target.cvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.cvQrGameSubmit, "field 'cvQrGameSubmit'", CardView.class);
  }

  @Override
  public void unbind() {
    QrGameScanActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrGameToolbarLeft = null;
    target.ivQrGameToolbarRight = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvQrDescription = null;
    target.tvQrGameSubmit = null;
    target.ivQr = null;
    target.cvQrGameSubmit = null;
  }
}
