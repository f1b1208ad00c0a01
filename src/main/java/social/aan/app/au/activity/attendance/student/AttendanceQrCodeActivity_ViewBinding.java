/*
 * Connects the three annotated view fields of AttendanceQrCodeActivity to views in its layout, and
 * clears them again in unbind.
 */
package social.aan.app.au.activity.attendance.student;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.budiyev.android.codescanner.CodeScannerView;

public class AttendanceQrCodeActivity_ViewBinding implements Unbinder {
  private AttendanceQrCodeActivity target;

  public AttendanceQrCodeActivity_ViewBinding(AttendanceQrCodeActivity target) {
    // With no source view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceQrCodeActivity_ViewBinding(AttendanceQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so if an id is missing or its view has the wrong type, the binding
    // fails at once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.tvClassCode = Utils.findRequiredViewAsType(source, R.id.tvClassCode, "field 'tvClassCode'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceQrCodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scannerView = null;
    target.tvClassCode = null;
  }
}
