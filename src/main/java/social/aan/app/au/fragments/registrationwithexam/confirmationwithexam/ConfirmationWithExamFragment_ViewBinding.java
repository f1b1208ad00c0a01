/*
 * Connects each @BindView field of ConfirmationWithExamFragment to its view in an inflated layout,
 * and later clears them. ButterKnife.bind in the fragment's onCreateView finds this class by its
 * name and runs the constructor, which fills every field by resource id; unbind sets the same
 * fields back to null. The target reference is the only state, and once it is null the bindings
 * count as cleared.
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

import android.support.v7.widget.AppCompatCheckBox;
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

public class ConfirmationWithExamFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled; it is set to null by unbind, which makes a second
     * unbind fail.
     */
    private ConfirmationWithExamFragment target;

    /**
     * source is the root of the inflated layout, and every lookup searches its view tree.
     */
    public ConfirmationWithExamFragment_ViewBinding(ConfirmationWithExamFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the expected class, and the quoted field text names the field in that error. A layout
        // change that drops or changes one of these views therefore fails here, at bind time,
        // rather than at first use.
        target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'tvPeriodValue'", TextView.class);
        target.tvLearningSystemValue = Utils.findRequiredViewAsType(source, R.id.tv_learning_system_value, "field 'tvLearningSystemValue'", TextView.class);
        target.tvTrialCollectionValue = Utils.findRequiredViewAsType(source, R.id.tv_trial_collection_value, "field 'tvTrialCollectionValue'", TextView.class);
        target.holder_personal_title =
                Utils.findRequiredViewAsType(source, R.id.holder_personal_title, "field 'holder_personal_title'", RelativeLayout.class);
        target.holder_name = Utils.findRequiredViewAsType(source, R.id.holder_name, "field 'holder_name'", RelativeLayout.class);
        target.holder_last_name = Utils.findRequiredViewAsType(source, R.id.holder_last_name, "field 'holder_last_name'", RelativeLayout.class);
        target.holder_father_name = Utils.findRequiredViewAsType(source, R.id.holder_father_name, "field 'holder_father_name'", RelativeLayout.class);
        target.holder_birthday = Utils.findRequiredViewAsType(source, R.id.holder_birthday, "field 'holder_birthday'", RelativeLayout.class);
        target.holder_id_cart_num = Utils.findRequiredViewAsType(source, R.id.holder_id_cart_num, "field 'holder_id_cart_num'", RelativeLayout.class);
        target.holder_national_id = Utils.findRequiredViewAsType(source, R.id.holder_national_id, "field 'holder_national_id'", RelativeLayout.class);
        target.holder_religion = Utils.findRequiredViewAsType(source, R.id.holder_religion, "field 'holder_religion'", RelativeLayout.class);
        // The same lookup pattern, but the image must be a RoundedImageView in the layout, or the
        // type check fails.
        target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mRoundedImageView'", RoundedImageView.class);
        target.holder_id_cart_series =
                Utils.findRequiredViewAsType(source, R.id.holder_id_cart_series, "field 'holder_id_cart_series'", RelativeLayout.class);
        target.holder_gender = Utils.findRequiredViewAsType(source, R.id.holder_gender, "field 'holder_gender'", RelativeLayout.class);
        target.holder_nationality = Utils.findRequiredViewAsType(source, R.id.holder_nationality, "field 'holder_nationality'", RelativeLayout.class);
        target.holder_army_status = Utils.findRequiredViewAsType(source, R.id.holder_army_status, "field 'holder_army_status'", RelativeLayout.class);
        target.holder_share_type = Utils.findRequiredViewAsType(source, R.id.holder_share_type, "field 'holder_share_type'", RelativeLayout.class);
        target.holder_body_status = Utils.findRequiredViewAsType(source, R.id.holder_body_status, "field 'holder_body_status'", RelativeLayout.class);
        target.holder_war_experience =
                Utils.findRequiredViewAsType(source, R.id.holder_war_experience, "field 'holder_war_experience'", RelativeLayout.class);
        target.holder_twelve_number = Utils.findRequiredViewAsType(source, R.id.holder_twelve_number, "field 'holder_twelve_number'", RelativeLayout.class);
        // The checkbox has to be an AppCompatCheckBox, and bNextStep is bound as an
        // AppCompatTextView even though the fragment uses it as a clickable control.
        target.checkbox_rules = Utils.findRequiredViewAsType(source, R.id.checkbox_rules, "field 'checkbox_rules'", AppCompatCheckBox.class);
        target.mRVFields = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVFields'", RecyclerView.class);
        target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", Button.class);
        target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Bind and unbind go in pairs: one unbind for each constructed binding.
     */
    @Override
    public void unbind()
    {
        ConfirmationWithExamFragment target = this.target;
        // Guards against a second unbind; because the target is cleared before the fields, a
        // repeated call always reaches this check.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting every field to null drops the fragment's references to the old view tree; after
        // this, any use of these fields in the fragment throws a NullPointerException until the
        // next bind.
        target.tvPeriodValue = null;
        target.tvLearningSystemValue = null;
        target.tvTrialCollectionValue = null;
        target.holder_personal_title = null;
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
        target.holder_army_status = null;
        target.holder_share_type = null;
        target.holder_body_status = null;
        target.holder_war_experience = null;
        target.holder_twelve_number = null;
        target.checkbox_rules = null;
        target.mRVFields = null;
        target.bPreviousStep = null;
        target.bNextStep = null;
        target.progressBar = null;
    }
}
