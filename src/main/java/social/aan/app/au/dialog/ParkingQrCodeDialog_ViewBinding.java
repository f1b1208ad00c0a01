/*
 * A ButterKnife binder for ParkingQrCodeDialog. The constructor finds each view the dialog
 * declares with @BindView in the inflated layout and stores it in the dialog's package-private
 * fields. That includes the close icon, the buttons and all the text views. findRequiredViewAsType
 * throws if an id is missing or the view is not an AppCompatImageView or AppCompatTextView as
 * expected. unbind nulls the same fields, so any later access from the dialog would see null.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ParkingQrCodeDialog_ViewBinding implements Unbinder {
    private ParkingQrCodeDialog target;

    public ParkingQrCodeDialog_ViewBinding(ParkingQrCodeDialog target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        target.university_name = Utils.findRequiredViewAsType(source, R.id.txt_university_name, "field 'university_name'", AppCompatTextView.class);
        target.txt_parking_name = Utils.findRequiredViewAsType(source, R.id.txt_parking_name, "field 'txt_parking_name'", AppCompatTextView.class);
        target.txt_parking_duration = Utils.findRequiredViewAsType(source, R.id.txt_parking_duration, "field 'txt_parking_duration'", AppCompatTextView.class);
        target.txt_confirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txt_confirm'", AppCompatTextView.class);
        target.bConfirm = Utils.findRequiredViewAsType(source, R.id.bConfirm, "field 'bConfirm'", AppCompatTextView.class);
        target.bExit = Utils.findRequiredViewAsType(source, R.id.bExit, "field 'bExit'", AppCompatTextView.class);
        target.txt_student_number = Utils.findRequiredViewAsType(source, R.id.txt_student_number, "field 'txt_student_number'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ParkingQrCodeDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same ten fields assigned in the constructor are cleared, so the dialog no longer
        // holds references to the layout's views.
        target.tvDate = null;
        target.ivQrCode = null;
        target.ivClose = null;
        target.university_name = null;
        target.txt_parking_name = null;
        target.txt_parking_duration = null;
        target.txt_confirm = null;
        target.bConfirm = null;
        target.bExit = null;
        target.txt_student_number = null;
    }
}
