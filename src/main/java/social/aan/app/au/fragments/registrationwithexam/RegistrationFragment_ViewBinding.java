/*
 * Connects a RegistrationFragment to the views of its inflated layout and later disconnects them.
 * The constructor looks up each view by resource id under the given root and stores it into the
 * matching fragment field. unbind reverses this by nulling the same fields. Construct once after
 * the layout exists, then unbind at most once, since a second unbind throws. The fragment fields
 * are assigned directly from this class, so they must stay non-private and in this package.
 */
package social.aan.app.au.fragments.registrationwithexam;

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

/**
 * Implements ButterKnife's Unbinder so the fragment can release every bound view through a single
 * unbind call.
 */
public class RegistrationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and cleared by unbind, after which a null
     * value marks the bindings as released.
     */
    private RegistrationFragment target;

    /**
     * source is the root view to search, and every lookup below runs against it, so each id must
     * exist inside that hierarchy and not merely among the app's resources.
     */
    public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the stated
        // class. If the id is missing or the view has another type, it fails with an exception
        // whose message quotes the field description, so one stale id stops the whole binding.
        target.holder_header_personal = Utils.findRequiredViewAsType(source, R.id.holder_header_personal, "field 'holder_header_personal'", RelativeLayout.class);
        target.holder_header_contact = Utils.findRequiredViewAsType(source, R.id.holder_header_contact, "field 'holder_header_contact'", RelativeLayout.class);
        target.holder_header_education = Utils.findRequiredViewAsType(source, R.id.holder_header_education, "field 'holder_header_education'", RelativeLayout.class);
        target.checkbox_rules = Utils.findRequiredViewAsType(source, R.id.checkbox_rules, "field 'checkbox_rules'", AppCompatCheckBox.class);
        // The field name and the id differ here: the layout id bNextStep fills mButtonNext, so
        // renaming either side means editing this line rather than relying on matching names.
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'mButtonNext'", AppCompatTextView.class);
        target.holder_edt_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_name, "field 'holder_edt_name'", RelativeLayout.class);
        target.holder_edt_last_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_last_name, "field 'holder_edt_last_name'", RelativeLayout.class);
        target.holder_edt_father_name = Utils.findRequiredViewAsType(source, R.id.holder_edt_father_name, "field 'holder_edt_father_name'", RelativeLayout.class);
        target.holder_edt_birth_date = Utils.findRequiredViewAsType(source, R.id.holder_edt_birth_date, "field 'holder_edt_birth_date'", RelativeLayout.class);
        target.holder_edt_id_number = Utils.findRequiredViewAsType(source, R.id.holder_edt_id_number, "field 'holder_edt_id_number'", RelativeLayout.class);
        target.holder_id_series_and_serial = Utils.findRequiredViewAsType(source, R.id.holder_id_series_and_serial, "field 'holder_id_series_and_serial'", RelativeLayout.class);
        target.txt_series_and_serial_title = Utils.findRequiredViewAsType(source, R.id.txt_series_and_serial_title, "field 'txt_series_and_serial_title'", AppCompatTextView.class);
        // These three edit texts use ids that differ from their field names: edt_serial goes to
        // mEdtSerial, edt_id_series to mEdtSeriesLetter and edt_id_series_no to mEdtSeriesNo.
        // Swapping two ids of the same type here would still bind without error but feed the wrong
        // box.
        target.mEdtSerial = Utils.findRequiredViewAsType(source, R.id.edt_serial, "field 'mEdtSerial'", AppCompatEditText.class);
        target.mEdtSeriesLetter = Utils.findRequiredViewAsType(source, R.id.edt_id_series, "field 'mEdtSeriesLetter'", AppCompatEditText.class);
        target.mEdtSeriesNo = Utils.findRequiredViewAsType(source, R.id.edt_id_series_no, "field 'mEdtSeriesNo'", AppCompatEditText.class);
        target.txt_divider = Utils.findRequiredViewAsType(source, R.id.txt_divider, "field 'txt_divider'", AppCompatTextView.class);
        // holder_content is the only LinearLayout binding, so changing that view's type in the
        // layout would make this cast fail at bind time.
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
        // The address is bound as the edit text itself, unlike its neighbours, which are
        // RelativeLayout holders.
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", AppCompatEditText.class);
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
        // The three section containers pair with the headers bound at the top. Both sets are
        // required, so a layout that drops a section must also drop its lines here and in unbind.
        target.holder_personal = Utils.findRequiredViewAsType(source, R.id.holder_personal, "field 'holder_personal'", RelativeLayout.class);
        target.holder_contact = Utils.findRequiredViewAsType(source, R.id.holder_contact, "field 'holder_contact'", RelativeLayout.class);
        target.holder_education = Utils.findRequiredViewAsType(source, R.id.holder_education, "field 'holder_education'", RelativeLayout.class);
        // A new field added to this list needs a matching null assignment in unbind to keep the
        // two lists in step.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.btn_fill_form = Utils.findRequiredViewAsType(source, R.id.btn_fill_form, "field 'btn_fill_form'", AppCompatTextView.class);
    }

    /**
     * Releases the views so the fragment stops referencing a view hierarchy that is being torn
     * down; call it only once per construction.
     */
    @Override
    public void unbind() {
        // Copying to a local first lets this.target be cleared before the fields are touched,
        // while the nulling below still reaches the fragment.
        RegistrationFragment target = this.target;
        // A second call throws instead of silently doing nothing, which makes a double unbind
        // visible at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled in the same order. After this the fragment
        // must not touch any of these fields until a new binding is made, or it gets a
        // NullPointerException.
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
