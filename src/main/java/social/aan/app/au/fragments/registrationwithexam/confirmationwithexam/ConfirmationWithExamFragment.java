/*
 * Shows a read-only summary of a registrant's personal data and chosen fields, so they can confirm
 * it before moving on. The SignUpInformation arrives in the arguments bundle, is handed to a
 * presenter in onViewCreated, and is drawn by fillForm when showData supplies it; the chosen
 * fields are listed through ConfirmationWithExamAdapter. Ticking the rules checkbox enables the
 * next-step control, whose click asks the presenter to confirm; replaceResultFragment then passes
 * the info to the host activity and advances the step. Navigation goes through a
 * SignupMainInterface host that is set in onAttach and cleared in onDetach.
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import social.aan.app.au.activity.registrationwithexam.RegistrationMainActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.Constants;
import social.aan.app.messenger.ApplicationLoader;

public class ConfirmationWithExamFragment extends BaseFragment implements ConfirmationWithExamContract.View
{
    /**
     * The "sign_up" key must match the one read in onCreate; because SignUpInformation is stored
     * as a Parcelable, it comes back with the arguments when the fragment is recreated.
     */
    public static ConfirmationWithExamFragment newInstance(SignUpInformation signUpInformation)
    {
        Bundle args = new Bundle();
        args.putParcelable("sign_up", signUpInformation);
        ConfirmationWithExamFragment fragment = new ConfirmationWithExamFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Host callback for step navigation; set in onAttach and null after onDetach, which
     * replaceResultFragment checks before using it.
     */
    private SignupMainInterface mSignUpMainInterface;
    /**
     * Current registration snapshot: first taken from the arguments, then replaced by showData or
     * replaceResultFragment.
     */
    private SignUpInformation mSignUpInformation;
    /**
     * Cast from the activity's application context in onViewCreated and passed into both presenter
     * API calls.
     */
    private ApplicationLoader applicationLoader;
    /**
     * A new presenter is created on every onViewCreated, so a recreated view never reuses the old
     * one.
     */
    private ConfirmationWithExamContract.Presenter presenter;

    /**
     * The holder_* layouts are row containers; their title and value text views are reached
     * through BaseFragment helpers, not bound directly.
     */
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
    @BindView(R.id.holder_name)
    RelativeLayout holder_name;
    @BindView(R.id.holder_last_name)
    RelativeLayout holder_last_name;
    @BindView(R.id.holder_father_name)
    RelativeLayout holder_father_name;
    @BindView(R.id.holder_birthday)
    RelativeLayout holder_birthday;
    @BindView(R.id.holder_id_cart_num)
    RelativeLayout holder_id_cart_num;
    @BindView(R.id.holder_national_id)
    RelativeLayout holder_national_id;
    @BindView(R.id.holder_religion)
    RelativeLayout holder_religion;
    @BindView(R.id.img_user)
    RoundedImageView mRoundedImageView;
    @BindView(R.id.holder_id_cart_series)
    RelativeLayout holder_id_cart_series;
    @BindView(R.id.holder_gender)
    RelativeLayout holder_gender;
    @BindView(R.id.holder_nationality)
    RelativeLayout holder_nationality;
    @BindView(R.id.holder_army_status)
    RelativeLayout holder_army_status;
    @BindView(R.id.holder_share_type)
    RelativeLayout holder_share_type;
    @BindView(R.id.holder_body_status)
    RelativeLayout holder_body_status;
    @BindView(R.id.holder_war_experience)
    RelativeLayout holder_war_experience;
    @BindView(R.id.holder_twelve_number)
    RelativeLayout holder_twelve_number;
    @BindView(R.id.checkbox_rules)
    AppCompatCheckBox checkbox_rules;
    @BindView(R.id.rv_list)
    RecyclerView mRVFields;

    @BindView(R.id.tv_period_value)
    TextView tvPeriodValue;
    @BindView(R.id.tv_learning_system_value)
    TextView tvLearningSystemValue;
    @BindView(R.id.tv_trial_collection_value)
    TextView tvTrialCollectionValue;


    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;
    @BindView(R.id.bNextStep)
    AppCompatTextView bNextStep;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Rebuilt on every fillForm call.
     */
    private ConfirmationWithExamAdapter mConfirmationWithExamAdapter;


    /**
     * Stores the returned info even when the fragment is detached, but only passes it on when both
     * the activity and the host callback exist. The host must be a RegistrationMainActivity or the
     * cast fails. The overview form is filled before onNextStepClicked, so the next step already
     * has its data.
     */
    @Override
    public void replaceResultFragment(SignUpInformation signUpInformation)
    {
        mSignUpInformation = signUpInformation;
        if (getActivity() == null || mSignUpMainInterface == null)
        {
            return;
        }
        ((RegistrationMainActivity) getActivity()).fillOverViewFragmentForm(mSignUpInformation);
        mSignUpMainInterface.onNextStepClicked();
    }

    @Override
    public void showInternetError()
    {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        // INVISIBLE keeps the bar's layout space, so the views around it do not shift when loading
        // ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Toast.makeText(getActivity(), getActivity().getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getActivity(), getActivity().getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showErrorWithText(String text)
    {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Drawing entry point: the held info is replaced before fillForm reads it.
     */
    @Override
    public void showData(SignUpInformation signUpInformation)
    {
        mSignUpInformation = signUpInformation;
        fillForm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built directly instead of through newInstance;
        // mSignUpInformation then stays null.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            mSignUpInformation = bundle.getParcelable("sign_up");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_confirmation_with_exam, container, false);
        // Binding has to happen here, before onViewCreated touches any @BindView field; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before the presenter is created, so any API call made through the presenter gets
        // a non-null application object.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        // Order matters: the view is attached and the info from the arguments is handed over
        // before start, so start runs with both in place.
        presenter = new ConfirmationWithExamPresenter();
        presenter.attachView(this);
        presenter.onSaveState(mSignUpInformation);
        presenter.start();

        // The section header uses a different helper from the rows below it.
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getActivity().getString(R.string.personal_data));
        // The shared header layout includes an action button that this screen hides.
        AppCompatTextView mBtnAction = view.findViewById(R.id.btn_action);
        mBtnAction.setVisibility(View.GONE);
        // Each row gets its label here; its value is filled later by fillForm.
        findTextLayoutTitle(holder_last_name)
                .setText(getActivity().getString(R.string.confirmation_lname_title));
        findTextLayoutTitle(holder_father_name)
                .setText(getActivity().getString(R.string.confirmation_fname_title));
        findTextLayoutTitle(holder_birthday)
                .setText(getActivity().getString(R.string.confirmation_birth_title));
        findTextLayoutTitle(holder_id_cart_num)
                .setText(getActivity().getString(R.string.confirmation_id_cart_title));
        findTextLayoutTitle(holder_national_id)
                .setText(getActivity().getString(R.string.confirmation_national_id_title));
        findTextLayoutTitle(holder_religion)
                .setText(getActivity().getString(R.string.confirmation_religion_title));
        findTextLayoutTitle(holder_id_cart_series)
                .setText(getActivity().getString(R.string.confirmation_cart_series_title));
        findTextLayoutTitle(holder_gender).setText(getActivity().getString(R.string.confirmation_sex_title));
        findTextLayoutTitle(holder_nationality)
                .setText(getActivity().getString(R.string.confirmation_nationality_title));
        findTextLayoutTitle(holder_army_status)
                .setText(getActivity().getString(R.string.confirmation_army_status_title));
        findTextLayoutTitle(holder_share_type)
                .setText(getActivity().getString(R.string.confirmation_share_type_title));
        findTextLayoutTitle(holder_twelve_number)
                .setText(getActivity().getString(R.string.confirmation_sign_up_code_title));
        findTextLayoutTitle(holder_body_status)
                .setText(getActivity().getString(R.string.confirmation_body_status_title));
        findTextLayoutTitle(holder_war_experience)
                .setText(getActivity().getString(R.string.confirmation_war_experience_title));

        // These three values are fixed literal text, not taken from the sign-up info.
        tvPeriodValue.setText("تست۱");
        tvLearningSystemValue.setText("تست۲");
        tvTrialCollectionValue.setText("تست۳");

        // Called once the views are bound; from here on only the checkbox listener changes whether
        // bNextStep is enabled.
        setListener();

        checkbox_rules.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.yekan_regular));


    }

    /**
     * Starts the review call; it must not run before onViewCreated, or presenter and
     * applicationLoader are still null.
     */
    public void callAPI()
    {
        presenter.callReviewAndGetInformationApi(applicationLoader);
    }

    /**
     * Needs bound views and a non-null mSignUpInformation. It sets up the field list, then walks
     * userDataArray and writes each element into the row that matches its element id.
     */
    public void fillForm()
    {
        AppCompatTextView txt_value_day;
        AppCompatTextView txt_value_sh;
        String value_day = "";
        String value_sh = "";

        ArrayList<FormValue> userDataArray = mSignUpInformation.getUserDataArray();

        // A new layout manager and adapter are made on each call, so calling fillForm again
        // rebuilds the list instead of appending to it.
        mRVFields.setLayoutManager(new LinearLayoutManager(getActivity()));
        mConfirmationWithExamAdapter = new ConfirmationWithExamAdapter(getActivity());
        mConfirmationWithExamAdapter.setData(mSignUpInformation.getFieldPlaces());
        mRVFields.setAdapter(mConfirmationWithExamAdapter);
        // With nested scrolling off, the list scrolls with the page around it rather than on its
        // own.
        mRVFields.setNestedScrollingEnabled(false);

        // These two rows are built from several elements, so their text is collected in value_sh
        // and value_day before it is written.
        txt_value_sh = findTextLayoutValue(holder_id_cart_series);
        txt_value_day = findTextLayoutValue(holder_war_experience);

        for (int i = 0; i < userDataArray.size(); i++)
        {
            FormValue formData = userDataArray.get(i);
            // Case labels must be compile-time constants from Constants; any element id that
            // matches no case is skipped.
            switch (userDataArray.get(i).getElementId())
            {
                case Constants.FIRST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_name), formData.getValue());
                    break;
                case Constants.LAST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_last_name), formData.getValue());
                    break;
                case Constants.FATHER_NAME_ID:
                    checkNull(findTextLayoutValue(holder_father_name), formData.getValue());
                    break;
                case Constants.GENDER_ID:
                    checkNull(findTextLayoutValue(holder_gender), formData.getValue());
                    break;
                case Constants.CERTIFICATE_NUMBER_ID:
                    checkNull(findTextLayoutValue(holder_id_cart_num), formData.getValue());
                    break;
                // Series parts are appended in array order. For letter A, number 12 and serial 345
                // arriving in that order, value_sh becomes " <series label> A/12 <serial label>
                // 345", with a leading space.
                case Constants.SERIES_LETTER_CERTIFICATE:
                    value_sh = value_sh + " سری " + formData.getValue();
                    break;
                case Constants.SERIES_NUMBER_CERTIFICATE:
                    value_sh = value_sh + "/" + formData.getValue();
                    break;
                case Constants.SERIAL_CERTIFICATE:
                    value_sh = value_sh + " سریال " + formData.getValue();
                    break;
                case Constants.NATIONAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_national_id), formData.getValue());
                    break;
                // The stored date is converted to Persian calendar text before it is shown.
                case Constants.BIRTH_DATE_ID:
                    checkNull(findTextLayoutValue(holder_birthday), Utils.convertDateToPersianDate(formData.getValue()));
                    break;
                // Both religion ids write to the same row, so whichever comes later in the array
                // wins.
                case Constants.RELIGION_ID:
                    checkNull(findTextLayoutValue(holder_religion), formData.getValue());
                    break;
                case Constants.RELIGION_TEXT_ID:
                    checkNull(findTextLayoutValue(holder_religion), formData.getValue());
                    break;
                case Constants.NATIONALITY_ID:
                    // Unlike the other rows, this value is set directly without going through
                    // checkNull.
                    findTextLayoutValue(holder_nationality).setText(formData.getValue());
                    break;
                case Constants.MILITARY_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_army_status), formData.getValue());
                    break;
                case Constants.PHYSICAL_CONDITION_ID:
                    checkNull(findTextLayoutValue(holder_body_status), formData.getValue());
                    break;
                case Constants.QUOTA_ID:
                    checkNull(findTextLayoutValue(holder_share_type), formData.getValue());
                    break;
                // For month 3 then day 10, value_day becomes "3 <month label> 10 <day label> ",
                // with a trailing space; if the elements come in the reverse order, the parts are
                // reversed.
                case Constants.DURATION_IN_WAR_MONTH_ID:
                    value_day = value_day + formData.getValue() + " ماه ";
                    break;
                case Constants.DURATION_IN_WAR_DAY_ID:
                    value_day = value_day + formData.getValue() + " روز ";
                    break;
                case Constants.MILITARY_TRACKING_CODE_ID:
                    checkNull(findTextLayoutValue(holder_twelve_number), formData.getValue());
                    break;
                case Constants.USER_IMAGE_ID:
                    // The image is loaded only when the value is non-null; the same gray drawable
                    // is passed for all three fallback slots.
                    if (formData.getValue() != null)
                    {
                        Utils.setImage(mRoundedImageView, formData.getValue(), R.drawable.background_curve_gray, R.drawable.background_curve_gray,
                                R.drawable.background_curve_gray);
                    }
                    break;
            }

            // Written after every element, so these rows show the parts gathered so far. If
            // userDataArray is empty, they are never written.
            checkNull(txt_value_sh, value_sh);
            checkNull(txt_value_day, value_day);
        }
    }

    /**
     * Keeps bNextStep usable only while the rules box is ticked, and swaps its background between
     * the blue and the disabled drawable to match.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (isChecked)
            {
                bNextStep.setEnabled(true);
                // setBackground exists only from API 16; older devices get the same drawable
                // through the deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    bNextStep.setBackground(ContextCompat.getDrawable(getActivity(),
                            R.drawable.background_blue_curve));
                }
                else
                {
                    bNextStep.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                            R.drawable.background_blue_curve));
                }
            }
            else
            {
                bNextStep.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    bNextStep.setBackground(ContextCompat.getDrawable(getActivity(),
                            R.drawable.disable_button_back));
                }
                else
                {
                    bNextStep.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                            R.drawable.disable_button_back));
                }
            }
        }
    };

    /**
     * Wires the checkbox, next and previous controls; it must run after binding, since it uses the
     * bound views.
     */
    private void setListener()
    {
        checkbox_rules.setOnCheckedChangeListener(mOnCheckedChangeListener);
        bNextStep.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap sends the confirm request again; the presenter reports back through the
                // contract's View methods.
                presenter.callConfirmInformationApi(applicationLoader);
            }
        });

        bPreviousStep.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Going back is left entirely to the host activity.
                mSignUpMainInterface.onPreviousStepClicked();
            }
        });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host activity must implement SignupMainInterface; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof SignupMainInterface)
        {
            mSignUpMainInterface = (SignupMainInterface) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
        }

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity;
        // replaceResultFragment's null check relies on this.
        mSignUpMainInterface = null;
    }
}
