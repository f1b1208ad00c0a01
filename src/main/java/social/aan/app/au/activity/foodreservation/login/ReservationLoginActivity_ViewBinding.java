/*
 * Assigns the seven annotated view fields of ReservationLoginActivity from a root view by id, and
 * clears them on unbind. Without a root, the activity's window decor view is searched. A missing
 * id or a wrong view type makes findRequiredViewAsType throw, naming the field in the message.
 */
package social.aan.app.au.activity.foodreservation.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReservationLoginActivity_ViewBinding implements Unbinder {
    private ReservationLoginActivity target;

    public ReservationLoginActivity_ViewBinding(ReservationLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReservationLoginActivity_ViewBinding(ReservationLoginActivity target, View source) {
        this.target = target;

        target.txtStudentTitle = Utils.findRequiredViewAsType(source, R.id.txt_student_no, "field 'txtStudentTitle'", AppCompatTextView.class);
        target.txt_user_type = Utils.findRequiredViewAsType(source, R.id.txt_user_type, "field 'txt_user_type'", AppCompatTextView.class);
        target.mEdtIdentificationNo = Utils.findRequiredViewAsType(source, R.id.edt_student_no, "field 'mEdtIdentificationNo'", AppCompatEditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", AppCompatEditText.class);
        // The edt_user_type id is read as a text view rather than an edit text, matching the type
        // of the mTxtType field that opens the type dialog.
        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.edt_user_type, "field 'mTxtType'", AppCompatTextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.login_submit_button, "field 'mBtnSubmit'", Button.class);
        target.mImgPass = Utils.findRequiredViewAsType(source, R.id.img_password_transformation, "field 'mImgPass'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ReservationLoginActivity target = this.target;
        // Nulling target before the fields makes any later unbind call throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtStudentTitle = null;
        target.txt_user_type = null;
        target.mEdtIdentificationNo = null;
        target.mEdtPassword = null;
        target.mTxtType = null;
        target.mBtnSubmit = null;
        target.mImgPass = null;
    }
}
