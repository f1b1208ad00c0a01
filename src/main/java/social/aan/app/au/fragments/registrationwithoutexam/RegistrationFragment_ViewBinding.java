/*
 * Butter Knife binding for RegistrationFragment. The constructor looks up each view in the
 * inflated layout by resource id and stores it in the matching fragment field, and unbind clears
 * those same fields again. Bind only after the layout exists, and call unbind once, because a
 * second call throws. The views fall into section headers and bodies, personal, contact and
 * education input holders, the ID series inputs, and the loading and action controls.
 */
package social.aan.app.au.fragments.registrationwithoutexam;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only from construction until unbind, and unbind uses a null here to
     * detect a repeated call.
     */
    private RegistrationFragment target;

    /**
     * source is the root of the fragment's inflated layout. findRequiredViewAsType throws an
     * IllegalStateException naming the quoted field if an id is absent or its view is not of the
     * given class. A layout that drops or retypes any of these views therefore fails here, not
     * later where the field is used.
     */
    public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
        this.target = target;

        // Section header containers for personal, contact and education; their bodies are bound
        // further down as holder_personal, holder_contact and holder_education.
        target.holder_header_personal = Utils.findRequiredViewAsType(source, R.id.holder_header_personal, "field 'holder_header_personal'", RelativeLayout.class);
        target.holder_header_contact = Utils.findRequiredViewAsType(source, R.id.holder_header_contact, "field 'holder_header_contact'", RelativeLayout.class);
        target.holder_header_education = Utils.findRequiredViewAsType(source, R.id.holder_header_education, "field 'holder_header_education'", RelativeLayout.class);
        target.checkbox_rules = Utils.findRequiredViewAsType(source, R.id.checkbox_rules, "field 'checkbox_rules'", AppCompatCheckBox.class);
        // The field name and the layout id differ here (mButtonNext from bNextStep), so renaming
        // either side means updating this line by hand.
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'mButtonNext'", AppCompatTextView.class);
        // Each holder_edt_* view is bound as its RelativeLayout wrapper; the input inside it gets
        // no field of its own from this binding.
        target.holder_edt_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_name, "field 'holder_edt_name'", RelativeLayout.class);
        target.holder_edt_last_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_last_name, "field 'holder_edt_last_name'", RelativeLayout.class);
        target.holder_edt_father_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_father_name, "field 'holder_edt_father_name'", RelativeLayout.class);
        target.holder_edt_birth_date = Utils.findRequiredViewAsType(source, R.id.holder_edt_birth_date, "field 'holder_edt_birth_date'", RelativeLayout.class);
        target.holder_edt_id_number = Utils.findRequiredViewAsType(source, R.id.holder_edt_id_number, "field 'holder_edt_id_number'", RelativeLayout.class);
        // The ID series block is a holder, its title, three edit texts read from edt_serial,
        // edt_id_series and edt_id_series_no, and a divider text view. The edit-text field names
        // do not mirror their ids.
        target.holder_id_series_and_serial = Utils.findRequiredViewAsType(source, R.id.holder_id_series_and_serial, "field 'holder_id_series_and_serial'", RelativeLayout.class);
        target.txt_series_and_serial_title = Utils.findRequiredViewAsType(source, R.id.txt_series_and_serial_title, "field 'txt_series_and_serial_title'", AppCompatTextView.class);
        target.mEdtSerial = Utils.findRequiredViewAsType(source, R.id.edt_serial, "field 'mEdtSerial'", AppCompatEditText.class);
        target.mEdtSeriesLetter = Utils.findRequiredViewAsType(source, R.id.edt_id_series, "field 'mEdtSeriesLetter'", AppCompatEditText.class);
        target.mEdtSeriesNo = Utils.findRequiredViewAsType(source, R.id.edt_id_series_no, "field 'mEdtSeriesNo'", AppCompatEditText.class);
        target.txt_divider = Utils.findRequiredViewAsType(source, R.id.txt_divider, "field 'txt_divider'", AppCompatTextView.class);
        // holder_content is the only LinearLayout bound here, so declaring it as another ViewGroup
        // type in the layout would fail the type check.
        target.holder_content = Utils.findRequiredViewAsType(source, R.id.holder_content, "field 'holder_content'", LinearLayout.class);
        target.holder_edt_national_code = Utils.findRequiredViewAsType(source, R.id.holder_edt_national_code, "field 'holder_edt_national_code'", RelativeLayout.class);
        target.holder_edt_sex = Utils.findRequiredViewAsType(source, R.id.holder_edt_sex, "field 'holder_edt_sex'", RelativeLayout.class);
        target.holder_edt_religion = Utils.findRequiredViewAsType(source, R.id.holder_edt_religion, "field 'holder_edt_religion'", RelativeLayout.class);
        target.holder_edt_nationality = Utils.findRequiredViewAsType(source, R.id.holder_edt_nationality, "field 'holder_edt_nationality'", RelativeLayout.class);
        target.holder_edt_foreigner_code = Utils.findRequiredViewAsType(source, R.id.holder_edt_foreigner_code, "field 'holder_edt_foreigner_code'", RelativeLayout.class);
        target.holder_edt_phone = Utils.findRequiredViewAsType(source, R.id.holder_edt_phone, "field 'holder_edt_phone'", RelativeLayout.class);
        target.holder_edt_phone_prefix = Utils.findRequiredViewAsType(source, R.id.holder_edt_phone_prefix, "field 'holder_edt_phone_prefix'", RelativeLayout.class);
        target.holder_edt_mobile = Utils.findRequiredViewAsType(source, R.id.holder_edt_mobile, "field 'holder_edt_mobile'", RelativeLayout.class);
        target.holder_edt_email = Utils.findRequiredViewAsType(source, R.id.holder_edt_email, "field 'holder_edt_email'", RelativeLayout.class);
        target.holder_edt_current_province = Utils.findRequiredViewAsType(source, R.id.holder_edt_current_province, "field 'holder_edt_current_province'", RelativeLayout.class);
        target.holder_edt_birth_province = Utils.findRequiredViewAsType(source, R.id.holder_edt_birth_province, "field 'holder_edt_birth_province'", RelativeLayout.class);
        target.holder_edt_postal_code = Utils.findRequiredViewAsType(source, R.id.holder_edt_postal_code, "field 'holder_edt_postal_code'", RelativeLayout.class);
        // mEdtAddress is bound directly as an AppCompatEditText from edt_address, unlike the
        // neighbouring holder wrappers.
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", AppCompatEditText.class);
        // From here the holders cover the status and education fields, and each pairs an id with a
        // field of the same name.
        target.holder_edt_army_status = Utils.findRequiredViewAsType(source, R.id.holder_edt_army_status, "field 'holder_edt_army_status'", RelativeLayout.class);
        target.holder_edt_body_status = Utils.findRequiredViewAsType(source, R.id.holder_edt_body_status, "field 'holder_edt_body_status'", RelativeLayout.class);
        target.holder_edt_share_type = Utils.findRequiredViewAsType(source, R.id.holder_edt_share_type, "field 'holder_edt_share_type'", RelativeLayout.class);
        target.holder_edt_war_experience = Utils.findRequiredViewAsType(source, R.id.holder_edt_war_experience, "field 'holder_edt_war_experience'", RelativeLayout.class);
        target.holder_edt_code_twelve = Utils.findRequiredViewAsType(source, R.id.holder_edt_code_twelve, "field 'holder_edt_code_twelve'", RelativeLayout.class);
        target.holder_edt_education_status = Utils.findRequiredViewAsType(source, R.id.holder_edt_education_status, "field 'holder_edt_education_status'", RelativeLayout.class);
        target.holder_edt_diploma_title = Utils.findRequiredViewAsType(source, R.id.holder_edt_diploma_title, "field 'holder_edt_diploma_title'", RelativeLayout.class);
        target.holder_edt_diploma_province = Utils.findRequiredViewAsType(source, R.id.holder_edt_diploma_province, "field 'holder_edt_diploma_province'", RelativeLayout.class);
        target.holder_edt_university_status = Utils.findRequiredViewAsType(source, R.id.holder_edt_university_status, "field 'holder_edt_university_status'", RelativeLayout.class);
        target.holder_edt_student_code = Utils.findRequiredViewAsType(source, R.id.holder_edt_student_code, "field 'holder_edt_student_code'", RelativeLayout.class);
        target.holder_edt_diploma_date = Utils.findRequiredViewAsType(source, R.id.holder_edt_diploma_date, "field 'holder_edt_diploma_date'", RelativeLayout.class);
        target.holder_edt_pre_uni_average = Utils.findRequiredViewAsType(source, R.id.holder_edt_pre_uni_average, "field 'holder_edt_pre_uni_average'", RelativeLayout.class);
        target.holder_edt_diploma_written_average = Utils.findRequiredViewAsType(source, R.id.holder_edt_diploma_written_average, "field 'holder_edt_diploma_written_average'", RelativeLayout.class);
        target.holder_edt_diploma_average = Utils.findRequiredViewAsType(source, R.id.holder_edt_diploma_average, "field 'holder_edt_diploma_average'", RelativeLayout.class);
        target.holder_edt_kardani_average = Utils.findRequiredViewAsType(source, R.id.holder_edt_kardani_average, "field 'holder_edt_kardani_average'", RelativeLayout.class);
        target.holder_edt_post_diploma_province = Utils.findRequiredViewAsType(source, R.id.holder_edt_post_diploma_province, "field 'holder_edt_post_diploma_province'", RelativeLayout.class);
        target.holder_edt_post_diploma_date = Utils.findRequiredViewAsType(source, R.id.holder_edt_post_diploma_date, "field 'holder_edt_post_diploma_date'", RelativeLayout.class);
        // Section bodies that pair with the three headers bound at the top.
        target.holder_personal = Utils.findRequiredViewAsType(source, R.id.holder_personal, "field 'holder_personal'", RelativeLayout.class);
        target.holder_contact = Utils.findRequiredViewAsType(source, R.id.holder_contact, "field 'holder_contact'", RelativeLayout.class);
        target.holder_education = Utils.findRequiredViewAsType(source, R.id.holder_education, "field 'holder_education'", RelativeLayout.class);
        // The loading indicator is bound last with the form-fill button, and like every other view
        // here it must exist in the layout.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // btn_fill_form is typed AppCompatTextView, not a Button, so the layout must declare that
        // class or a subclass of it.
        target.btn_fill_form = Utils.findRequiredViewAsType(source, R.id.btn_fill_form, "field 'btn_fill_form'", AppCompatTextView.class);
    }

    /**
     * Releases the views so the fragment no longer references its layout. Each field bound in the
     * constructor is set back to null, in the same order.
     */
    @Override
    public void unbind() {
        // Kept in a local before the field is cleared, so the fragment's fields can still be
        // reached through it below.
        RegistrationFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this binding object no longer holds the fragment either.
        this.target = null;

        // Any field added to the constructor needs a matching null here, or the fragment keeps
        // that view after unbinding.
        target.holder_header_personal = null;
        target.holder_header_contact = null;
        target.holder_header_education = null;
        target.checkbox_rules = null;
        target.mButtonNext = null;
        target.holder_edt_name = null;
        target.holder_edt_last_name = null;
        target.holder_edt_father_name = null;
        target.holder_edt_birth_date = null;
        target.holder_edt_id_number = null;
        target.holder_id_series_and_serial = null;
        target.txt_series_and_serial_title = null;
        target.mEdtSerial = null;
        target.mEdtSeriesLetter = null;
        target.mEdtSeriesNo = null;
        target.txt_divider = null;
        target.holder_content = null;
        target.holder_edt_national_code = null;
        target.holder_edt_sex = null;
        target.holder_edt_religion = null;
        target.holder_edt_nationality = null;
        target.holder_edt_foreigner_code = null;
        target.holder_edt_phone = null;
        target.holder_edt_phone_prefix = null;
        target.holder_edt_mobile = null;
        target.holder_edt_email = null;
        target.holder_edt_current_province = null;
        target.holder_edt_birth_province = null;
        target.holder_edt_postal_code = null;
        target.mEdtAddress = null;
        target.holder_edt_army_status = null;
        target.holder_edt_body_status = null;
        target.holder_edt_share_type = null;
        target.holder_edt_war_experience = null;
        target.holder_edt_code_twelve = null;
        target.holder_edt_education_status = null;
        target.holder_edt_diploma_title = null;
        target.holder_edt_diploma_province = null;
        target.holder_edt_university_status = null;
        target.holder_edt_student_code = null;
        target.holder_edt_diploma_date = null;
        target.holder_edt_pre_uni_average = null;
        target.holder_edt_diploma_written_average = null;
        target.holder_edt_diploma_average = null;
        target.holder_edt_kardani_average = null;
        target.holder_edt_post_diploma_province = null;
        target.holder_edt_post_diploma_date = null;
        target.holder_personal = null;
        target.holder_contact = null;
        target.holder_education = null;
        target.progressBar = null;
        target.btn_fill_form = null;
    }
}
