/*
 * Looks up each view the activity binds by its id in a source view and stores it, cast to the
 * declared type, in the matching activity field. unbind clears those fields again and may be
 * called only once.
 */
package social.aan.app.au.activity.registrationwithoutexam.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RegistrationLoginActivity_ViewBinding implements Unbinder {
    private RegistrationLoginActivity target;

    @UiThread
    public RegistrationLoginActivity_ViewBinding(RegistrationLoginActivity target) {
        // With no source given, the window's decor view is searched, which covers the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationLoginActivity_ViewBinding(RegistrationLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field if the id is missing
        // or the view has another type, so layout and field types must agree.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.imgPassword = Utils.findRequiredViewAsType(source, R.id.img_password_transformation, "field 'imgPassword'", ImageView.class);
        target.idCode = Utils.findRequiredViewAsType(source, R.id.etNationalCode, "field 'idCode'", AppCompatEditText.class);
        target.tvNationalCode = Utils.findRequiredViewAsType(source, R.id.tvNationalCodeTitle, "field 'tvNationalCode'", AppCompatTextView.class);
        target.rbIranianNationals = Utils.findRequiredViewAsType(source, R.id.rbIranianNationals, "field 'rbIranianNationals'", RadioButton.class);
        target.rbForeigners = Utils.findRequiredViewAsType(source, R.id.rbForeigners, "field 'rbForeigners'", RadioButton.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.login_submit_button, "field 'submitButton'", Button.class);
        target.bHelpBook = Utils.findRequiredViewAsType(source, R.id.bHelpBook, "field 'bHelpBook'", Button.class);
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.tvLoginMoreBtn, "field 'moreButton'", TextView.class);
        target.tvloginDesc = Utils.findRequiredViewAsType(source, R.id.tvloginDesc, "field 'tvloginDesc'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationLoginActivity target = this.target;
        // A second unbind finds target null and throws, so bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the instance does not keep the activity after unbinding.
        this.target = null;

        // Each bound field is set to null, so the activity no longer references its views.
        target.etUserName = null;
        target.etPassword = null;
        target.imgPassword = null;
        target.idCode = null;
        target.tvNationalCode = null;
        target.rbIranianNationals = null;
        target.rbForeigners = null;
        target.submitButton = null;
        target.bHelpBook = null;
        target.moreButton = null;
        target.tvloginDesc = null;
        target.tv1 = null;
        target.rlLoading = null;
    }
}
