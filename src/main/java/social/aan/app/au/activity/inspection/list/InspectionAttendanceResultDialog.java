/*
 * Shows a student's name, identification number and avatar in a dialog and reports the user's
 * choice to an InspectionAttendanceResultInterface. The constructor stores the context, listener
 * and user, then hides the keyboard and immediately inflates and shows the dialog, so creating an
 * instance displays it. The confirm button calls confirmationAttendance and the back button calls
 * dissmiss on the listener, each before closing the dialog.
 */
package social.aan.app.au.activity.inspection.list;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class InspectionAttendanceResultDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.ivStudentProfile)
    RoundedImageView ivStudentProfile;
    @BindView(R.id.tvStudentName)
    AppCompatTextView tvStudentName;
    @BindView(R.id.tvStudentNumberValue)
    AppCompatTextView tvStudentNumberValue;
    @BindView(R.id.btnConfirmAttendanceDialog)
    Button btnConfirmAttendanceDialog;
    @BindView(R.id.btnBackDialog)
    Button btnBackDialog;
    InspectionAttendanceResultInterface inspectionAttendanceResultInterface;
    private ApplicationLoader applicationLoader;
    private User user;

    /**
     * The listener must not be null, since both button handlers call it without a check; user may
     * be null.
     */
    public InspectionAttendanceResultDialog(Context context, InspectionAttendanceResultInterface inspectionAttendanceResultInterface, User user) {
        super(context);
        this.context = context;
        this.inspectionAttendanceResultInterface = inspectionAttendanceResultInterface;
        this.user = user;
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Views must be bound from the inflated layout before setData and setListener run, because
     * both use the bound fields; the layout is inflated with no parent and handed to BaseDialog
     * through setParentView.
     */
    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_inspection_attendance_result, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        show();
        setData();
        setListener();
    }

    private void setListener() {
        btnConfirmAttendanceDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inspectionAttendanceResultInterface.confirmationAttendance();
                InspectionAttendanceResultDialog.this.dismiss();
            }
        });
        btnBackDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inspectionAttendanceResultInterface.dissmiss();
                InspectionAttendanceResultDialog.this.dismiss();
            }
        });
    }

    /**
     * A null user leaves the layout's default texts and image. A missing identification number or
     * image URL leaves only that view untouched, and Utils.setImage receives the same avatar
     * placeholder drawable for each of its three drawable arguments.
     */
    private void setData() {
        if (user != null) {
            tvStudentName.setText(user.getName() + " " + user.getLastName());
            if (user.getIdentificationNumber() != null)
                tvStudentNumberValue.setText(String.valueOf(user.getIdentificationNumber()));
            if (user.getImage() != null && user.getImage().getOriginal() != null)
                Utils.setImage(ivStudentProfile, user.getImage().getOriginal(), R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);
        }
    }

}
