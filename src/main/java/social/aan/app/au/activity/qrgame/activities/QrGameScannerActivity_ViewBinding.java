package social.aan.app.au.activity.qrgame.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.budiyev.android.codescanner.CodeScannerView;

/**
 * Binding helper that looks up each annotated view by id and assigns it into the activity's
 * package-visible fields; unbind clears them again.
 */
public class QrGameScannerActivity_ViewBinding implements Unbinder {
  private QrGameScannerActivity target;

  @UiThread
  public QrGameScannerActivity_ViewBinding(QrGameScannerActivity target) {
    // Without an explicit root, lookups are made in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrGameScannerActivity_ViewBinding(QrGameScannerActivity target, View source) {
    this.target = target;

    // Each lookup names the field it feeds, so a missing or wrongly typed view fails with a
    // message that points at that field.
    target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
    target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", AppCompatTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrGameScannerActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of quietly
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references after unbinding.
    target.ivQrGameToolbarLeft = null;
    target.ivQrGameToolbarRight = null;
    target.scannerView = null;
    target.tvTime = null;
    target.tvScore = null;
    target.llInfo = null;
  }
}
