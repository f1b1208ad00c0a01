/*
 * ButterKnife binding for InspectionAttendanceResultDialog: finds the avatar, two text views and
 * two buttons under the given source view, assigns them to the dialog's fields, and nulls them on
 * unbind. The dialog passes its inflated layout as the source, so every ID must exist there;
 * findRequiredViewAsType throws when a view is missing or of another type. unbind clears target
 * before the fields, so a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class InspectionAttendanceResultDialog_ViewBinding implements Unbinder {
  private InspectionAttendanceResultDialog target;

  public InspectionAttendanceResultDialog_ViewBinding(InspectionAttendanceResultDialog target,
      View source) {
    this.target = target;

    target.ivStudentProfile = Utils.findRequiredViewAsType(source, R.id.ivStudentProfile, "field 'ivStudentProfile'", RoundedImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", AppCompatTextView.class);
    target.tvStudentNumberValue = Utils.findRequiredViewAsType(source, R.id.tvStudentNumberValue, "field 'tvStudentNumberValue'", AppCompatTextView.class);
    target.btnConfirmAttendanceDialog = Utils.findRequiredViewAsType(source, R.id.btnConfirmAttendanceDialog, "field 'btnConfirmAttendanceDialog'", Button.class);
    target.btnBackDialog = Utils.findRequiredViewAsType(source, R.id.btnBackDialog, "field 'btnBackDialog'", Button.class);
  }

  @Override
  public void unbind() {
    InspectionAttendanceResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentProfile = null;
    target.tvStudentName = null;
    target.tvStudentNumberValue = null;
    target.btnConfirmAttendanceDialog = null;
    target.btnBackDialog = null;
  }
}
