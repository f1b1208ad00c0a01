/*
 * Wires the views of an inflated OverviewFragment layout into that fragment's fields, and later
 * clears them. The constructor looks up each view by resource id under the given root and assigns
 * it to the matching field of the target. unbind() nulls those same fields so the fragment stops
 * holding views. The only shared state is the target reference: it is set in the constructor and
 * cleared by the first unbind(), so each binding is used for one inflated view and unbound once.
 */
package social.aan.app.au.fragments.registrationwithexam.overview;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ButterKnife's Unbinder exposes unbind() as the single way to release every view
 * field set in the constructor.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private OverviewFragment target;

  /**
   * source must be the root of the already inflated layout, since every lookup below searches
   * under it. Each lookup is a required one, so a missing id or a view of another class stops
   * construction with an exception that names the field from the quoted description string.
   */
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    // Stored before any lookup so unbind() can later reach the same fragment; if a lookup throws,
    // the constructor never returns this half-filled binding.
    this.target = target;

    // The three value text views for period, learning system and trial collection are cast to
    // TextView, so the views with these ids must be TextView or a subclass.
    target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'tvPeriodValue'", TextView.class);
    target.tvLearningSystemValue = Utils.findRequiredViewAsType(source, R.id.tv_learning_system_value, "field 'tvLearningSystemValue'", TextView.class);
    target.tvTrialCollectionValue = Utils.findRequiredViewAsType(source, R.id.tv_trial_collection_value, "field 'tvTrialCollectionValue'", TextView.class);
    // The section header containers and the selected fields container are all bound as
    // RelativeLayout.
    target.holder_personal_title = Utils.findRequiredViewAsType(source, R.id.holder_personal_title, "field 'holder_personal_title'", RelativeLayout.class);
    target.holder_contact_title = Utils.findRequiredViewAsType(source, R.id.holder_contact_title, "field 'holder_contact_title'", RelativeLayout.class);
    target.holder_educational_title = Utils.findRequiredViewAsType(source, R.id.holder_educational_title, "field 'holder_educational_title'", RelativeLayout.class);
    target.holder_selected_fields = Utils.findRequiredViewAsType(source, R.id.holder_selected_fields, "field 'holder_selected_fields'", RelativeLayout.class);
    // From here the personal detail rows are bound one per field as whole RelativeLayout
    // containers, not as their inner text views.
    target.holder_name = Utils.findRequiredViewAsType(source, R.id.holder_name, "field 'holder_name'", RelativeLayout.class);
    target.holder_last_name = Utils.findRequiredViewAsType(source, R.id.holder_last_name, "field 'holder_last_name'", RelativeLayout.class);
    target.holder_father_name = Utils.findRequiredViewAsType(source, R.id.holder_father_name, "field 'holder_father_name'", RelativeLayout.class);
    target.holder_birthday = Utils.findRequiredViewAsType(source, R.id.holder_birthday, "field 'holder_birthday'", RelativeLayout.class);
    target.holder_id_cart_num = Utils.findRequiredViewAsType(source, R.id.holder_id_cart_num, "field 'holder_id_cart_num'", RelativeLayout.class);
    target.holder_national_id = Utils.findRequiredViewAsType(source, R.id.holder_national_id, "field 'holder_national_id'", RelativeLayout.class);
    target.holder_religion = Utils.findRequiredViewAsType(source, R.id.holder_religion, "field 'holder_religion'", RelativeLayout.class);
    // The user picture is the only RoundedImageView here, and it comes from the img_user id even
    // though the field has another name; renaming that id in the layout means editing this line.
    target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mRoundedImageView'", RoundedImageView.class);
    target.holder_id_cart_series = Utils.findRequiredViewAsType(source, R.id.holder_id_cart_series, "field 'holder_id_cart_series'", RelativeLayout.class);
    target.holder_gender = Utils.findRequiredViewAsType(source, R.id.holder_gender, "field 'holder_gender'", RelativeLayout.class);
    target.holder_nationality = Utils.findRequiredViewAsType(source, R.id.holder_nationality, "field 'holder_nationality'", RelativeLayout.class);
    // The contact rows follow; the order of these lookups has no effect, since each one is
    // independent of the others.
    target.holder_phone = Utils.findRequiredViewAsType(source, R.id.holder_phone, "field 'holder_phone'", RelativeLayout.class);
    target.holder_mobile = Utils.findRequiredViewAsType(source, R.id.holder_mobile, "field 'holder_mobile'", RelativeLayout.class);
    target.holder_current_province = Utils.findRequiredViewAsType(source, R.id.holder_current_province, "field 'holder_current_province'", RelativeLayout.class);
    target.holder_postal_code = Utils.findRequiredViewAsType(source, R.id.holder_postal_code, "field 'holder_postal_code'", RelativeLayout.class);
    target.holder_address = Utils.findRequiredViewAsType(source, R.id.holder_address, "field 'holder_address'", RelativeLayout.class);
    target.holder_phone_prefix = Utils.findRequiredViewAsType(source, R.id.holder_phone_prefix, "field 'holder_phone_prefix'", RelativeLayout.class);
    target.holder_email = Utils.findRequiredViewAsType(source, R.id.holder_email, "field 'holder_email'", RelativeLayout.class);
    target.holder_birth_province = Utils.findRequiredViewAsType(source, R.id.holder_birth_province, "field 'holder_birth_province'", RelativeLayout.class);
    target.holder_army_status = Utils.findRequiredViewAsType(source, R.id.holder_army_status, "field 'holder_army_status'", RelativeLayout.class);
    target.holder_share_type = Utils.findRequiredViewAsType(source, R.id.holder_share_type, "field 'holder_share_type'", RelativeLayout.class);
    target.holder_twelve_number = Utils.findRequiredViewAsType(source, R.id.holder_twelve_number, "field 'holder_twelve_number'", RelativeLayout.class);
    target.holder_body_status = Utils.findRequiredViewAsType(source, R.id.holder_body_status, "field 'holder_body_status'", RelativeLayout.class);
    target.holder_war_experience = Utils.findRequiredViewAsType(source, R.id.holder_war_experience, "field 'holder_war_experience'", RelativeLayout.class);
    // The educational rows start here and run to the post diploma date row.
    target.holder_educational_state = Utils.findRequiredViewAsType(source, R.id.holder_educational_state, "field 'holder_educational_state'", RelativeLayout.class);
    target.holder_diploma_province = Utils.findRequiredViewAsType(source, R.id.holder_diploma_province, "field 'holder_diploma_province'", RelativeLayout.class);
    target.holder_student_code = Utils.findRequiredViewAsType(source, R.id.holder_student_code, "field 'holder_student_code'", RelativeLayout.class);
    target.holder_pre_university_average = Utils.findRequiredViewAsType(source, R.id.holder_pre_university_average, "field 'holder_pre_university_average'", RelativeLayout.class);
    target.holder_diploma_average = Utils.findRequiredViewAsType(source, R.id.holder_diploma_average, "field 'holder_diploma_average'", RelativeLayout.class);
    target.holder_post_diploma_province = Utils.findRequiredViewAsType(source, R.id.holder_post_diploma_province, "field 'holder_post_diploma_province'", RelativeLayout.class);
    target.holder_diploma_title = Utils.findRequiredViewAsType(source, R.id.holder_diploma_title, "field 'holder_diploma_title'", RelativeLayout.class);
    target.holder_university_status = Utils.findRequiredViewAsType(source, R.id.holder_university_status, "field 'holder_university_status'", RelativeLayout.class);
    target.holder_diploma_date = Utils.findRequiredViewAsType(source, R.id.holder_diploma_date, "field 'holder_diploma_date'", RelativeLayout.class);
    target.holder_diploma_written_average = Utils.findRequiredViewAsType(source, R.id.holder_diploma_written_average, "field 'holder_diploma_written_average'", RelativeLayout.class);
    target.holder_kardani_average = Utils.findRequiredViewAsType(source, R.id.holder_kardani_average, "field 'holder_kardani_average'", RelativeLayout.class);
    target.holder_post_diploma_date = Utils.findRequiredViewAsType(source, R.id.holder_post_diploma_date, "field 'holder_post_diploma_date'", RelativeLayout.class);
    // Bottom area: the explanation and tracking code texts must be AppCompatTextView, btn_pdf must
    // be a Button, and rl_holder_bottom is a RelativeLayout.
    target.txt_explanation = Utils.findRequiredViewAsType(source, R.id.txt_explanation, "field 'txt_explanation'", AppCompatTextView.class);
    target.btn_pdf = Utils.findRequiredViewAsType(source, R.id.btn_pdf, "field 'btn_pdf'", Button.class);
    target.txt_tracking_code = Utils.findRequiredViewAsType(source, R.id.txt_tracking_code, "field 'txt_tracking_code'", AppCompatTextView.class);
    target.rl_holder_bottom = Utils.findRequiredViewAsType(source, R.id.rl_holder_bottom, "field 'rl_holder_bottom'", RelativeLayout.class);
    // findRequiredView returns a plain View with no cast, so any view class with this id satisfies
    // the divider binding.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    // The two step controls are checked against different types: bPreviousStep must be a Button,
    // while bNextStep is cast to AppCompatTextView.
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", Button.class);
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field list comes from the rv_list id and is cast to RecyclerView; as the last lookup, it
    // stays unset if any earlier lookup throws.
    target.mRVFields = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVFields'", RecyclerView.class);
  }

  /**
   * Releases every field set by the constructor; a second call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local first so that the field can be cleared before the fragment's fields are
    // nulled.
    OverviewFragment target = this.target;
    // A null target means unbind() already ran, so a repeated call fails with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added to one
    // list must also be added to the other, or that view stays referenced after unbind().
    target.tvPeriodValue = null;
    target.tvLearningSystemValue = null;
    target.tvTrialCollectionValue = null;
    target.holder_personal_title = null;
    target.holder_contact_title = null;
    target.holder_educational_title = null;
    target.holder_selected_fields = null;
    target.holder_name = null;
    target.holder_last_name = null;
    target.holder_father_name = null;
    target.holder_birthday = null;
    target.holder_id_cart_num = null;
    target.holder_national_id = null;
    target.holder_religion = null;
    target.mRoundedImageView = null;
    target.holder_id_cart_series = null;
    target.holder_gender = null;
    target.holder_nationality = null;
    target.holder_phone = null;
    target.holder_mobile = null;
    target.holder_current_province = null;
    target.holder_postal_code = null;
    target.holder_address = null;
    target.holder_phone_prefix = null;
    target.holder_email = null;
    target.holder_birth_province = null;
    target.holder_army_status = null;
    target.holder_share_type = null;
    target.holder_twelve_number = null;
    target.holder_body_status = null;
    target.holder_war_experience = null;
    target.holder_educational_state = null;
    target.holder_diploma_province = null;
    target.holder_student_code = null;
    target.holder_pre_university_average = null;
    target.holder_diploma_average = null;
    target.holder_post_diploma_province = null;
    target.holder_diploma_title = null;
    target.holder_university_status = null;
    target.holder_diploma_date = null;
    target.holder_diploma_written_average = null;
    target.holder_kardani_average = null;
    target.holder_post_diploma_date = null;
    target.txt_explanation = null;
    target.btn_pdf = null;
    target.txt_tracking_code = null;
    target.rl_holder_bottom = null;
    // v_divider is nulled like the typed fields, even though it was bound without a cast.
    target.v_divider = null;
    target.bPreviousStep = null;
    target.bNextStep = null;
    target.progressBar = null;
    target.mRVFields = null;
  }
}
