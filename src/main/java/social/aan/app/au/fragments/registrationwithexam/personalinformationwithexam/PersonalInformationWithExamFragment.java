/*
 * Shows the personal-information review screen of the exam registration flow and lets the user
 * confirm it once the rules checkbox is ticked. The sign-up data enters through newInstance
 * arguments and reaches the presenter in onViewCreated. callAPI asks the presenter for fresh
 * review data, which comes back through showData and is drawn by fillForm. The next-step button
 * asks the presenter to confirm. On success the presenter calls replaceResultFragment, which hands
 * the data to the host activity and moves the flow forward. The host must implement
 * SignupMainInterface, and the presenter reports progress and errors back through the loading and
 * error methods.
 */
package social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PersonalInformationWithExamFragment extends BaseFragment implements PersonalInformationWithExamContract.View {
    /**
     * ButterKnife fills these fields in onCreateView. They stay null until then, so no method that
     * touches them may run before the view is created.
     */
    @BindView(R.id.tv_period_value)
    TextView tvPeriodValue;
    @BindView(R.id.tv_learning_system_value)
    TextView tvLearningSystemValue;
    @BindView(R.id.tv_trial_collection_value)
    TextView tvTrialCollectionValue;
    /**
     * Each holder is one row container. Its title and value text views are looked up inside it
     * with findTextLayoutTitle and findTextLayoutValue.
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
    @BindView(R.id.bNextStep)
    AppCompatTextView bNextStep;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * This is the application context cast in onViewCreated. The presenter uses it to build the
     * token-bearing API service and to read the sign-up id.
     */
    private ApplicationLoader applicationLoader;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private SignupMainInterface mSignUpMainInterface;
    private PersonalInformationWithExamContract.Presenter presenter;
    /**
     * Starts as the argument value. showData and replaceResultFragment replace it with whatever
     * the presenter received from the server.
     */
    private SignUpInformation mSignUpInformation;
    private PersonalInformationWithExamAdapter mPersonalInformationWithExamAdapter;
    /**
     * Keeps the next-step button in step with the rules checkbox. Checked enables it with the blue
     * background, and unchecked disables it with the disabled background. The state before the
     * first toggle comes from the layout.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new AppCompatCheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                bNextStep.setEnabled(true);
                // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back
                // to setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bNextStep.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
                } else {
                    bNextStep.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
                }
            } else {
                bNextStep.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bNextStep.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
                } else {
                    bNextStep.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
                }
            }
        }
    };

    /**
     * The presenter calls this after the confirm request succeeds. The data is stored before the
     * guard, so it is kept even when the fragment is detached and the flow does not advance. The
     * overview form is filled before onNextStepClicked so the next step already holds the data.
     * The cast means the host activity must be a RegistrationMainActivity, not just any
     * SignupMainInterface.
     */
    @Override
    public void replaceResultFragment(SignUpInformation signUpInformation) {
        mSignUpInformation = signUpInformation;
        if (getActivity() == null || mSignUpMainInterface == null) {
            return;
        }
        ((RegistrationMainActivity) getActivity()).fillOverViewFragmentForm(mSignUpInformation);
        mSignUpMainInterface.onNextStepClicked();

    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE hides the bar but keeps its layout space, so the rows do not shift when loading
     * ends.
     */
    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showErrorWithText(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * The presenter calls this after the review request succeeds. The new data replaces the old
     * and the whole form is drawn again.
     */
    @Override
    public void showData(SignUpInformation signUpInformation) {
        mSignUpInformation = signUpInformation;
        fillForm();
    }

    public PersonalInformationWithExamFragment() {
    }

    /**
     * The "sign_up" key must match the one read back in onCreate.
     */
    public static PersonalInformationWithExamFragment newInstance(SignUpInformation signUpInformation) {
        Bundle args = new Bundle();
        args.putParcelable("sign_up", signUpInformation);
        PersonalInformationWithExamFragment fragment = new PersonalInformationWithExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mSignUpInformation stays null until showData supplies it.
        if (bundle != null) {
            mSignUpInformation = bundle.getParcelable("sign_up");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast requires the app's Application class to be ApplicationLoader.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // A new presenter is made each time the view is created. onSaveState must come before
        // start so the presenter holds this fragment's data and not its own empty default.
        presenter = new PersonalInformationWithExamPresenter();
        presenter.attachView(this);
        presenter.onSaveState(mSignUpInformation);
        presenter.start();
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getActivity().getString(R.string.personal_data));
        // The section header's action button is hidden on this screen.
        AppCompatTextView mEditButton = view.findViewById(R.id.btn_action);
        mEditButton.setVisibility(View.GONE);
        // Texts
        findTextLayoutTitle(holder_last_name).setText(getActivity().getString(R.string.confirmation_lname_title));
        findTextLayoutTitle(holder_father_name).setText(getActivity().getString(R.string.confirmation_fname_title));
        findTextLayoutTitle(holder_birthday).setText(getActivity().getString(R.string.confirmation_birth_title));
        findTextLayoutTitle(holder_id_cart_num).setText(getActivity().getString(R.string.confirmation_id_cart_title));
        findTextLayoutTitle(holder_national_id).setText(getActivity().getString(R.string.confirmation_national_id_title));
        findTextLayoutTitle(holder_religion).setText(getActivity().getString(R.string.confirmation_religion_title));
        findTextLayoutTitle(holder_id_cart_series).setText(getActivity().getString(R.string.confirmation_cart_series_title));
        findTextLayoutTitle(holder_gender).setText(getActivity().getString(R.string.confirmation_sex_title));
        findTextLayoutTitle(holder_nationality).setText(getActivity().getString(R.string.confirmation_nationality_title));
        findTextLayoutTitle(holder_army_status).setText(getActivity().getString(R.string.confirmation_army_status_title));
        findTextLayoutTitle(holder_share_type).setText(getActivity().getString(R.string.confirmation_share_type_title));
        findTextLayoutTitle(holder_twelve_number).setText(getActivity().getString(R.string.confirmation_sign_up_code_title));
        findTextLayoutTitle(holder_body_status).setText(getActivity().getString(R.string.confirmation_body_status_title));
        findTextLayoutTitle(holder_war_experience).setText(getActivity().getString(R.string.confirmation_war_experience_title));
        tvPeriodValue.setText("تست۱");
        tvLearningSystemValue.setText("تست۲");
        tvTrialCollectionValue.setText("تست۳");
        // Listeners are attached only after the views are bound, because both targets are
        // ButterKnife fields.
        setListener();
        // The checkbox font is set in code, which needs a context and so runs here after
        // attachment.
        checkbox_rules.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.yekan_regular));
    }

    /**
     * Call Api to get ConfirmationWithExam Information
     **/
    public void callAPI() {
        presenter.callReviewAndGetInformationApi(applicationLoader);
    }

    /**
     * Walks the user data array and sends each FormValue to its row by element id. It needs
     * mSignUpInformation to be non-null and the views to be bound.
     */
    public void fillForm() {
        ArrayList<FormValue> formValue = mSignUpInformation.getUserDataArray();
        mPersonalInformationWithExamAdapter = new PersonalInformationWithExamAdapter(getActivity());
        mPersonalInformationWithExamAdapter.setData(mSignUpInformation.getFieldPlaces());

        // Two rows are built from several form values, so their text builds up across loop
        // iterations instead of being set inside one case.
        AppCompatTextView value_cart_sCartSeries = findTextLayoutValue(holder_id_cart_series);
        String sCartSeries = "";
        AppCompatTextView value_warExperience = findTextLayoutValue(holder_war_experience);
        String warExperience = "";
        for (int i = 0; i < formValue.size(); i++) {

            FormValue mFormValue = formValue.get(i);
            switch (formValue.get(i).getElementId()) {
                // The image is loaded only when the value is non-null. Otherwise the view keeps
                // whatever the layout gave it.
                case Constants.USER_IMAGE_ID:
                    String profileImage = mFormValue.getValue();
                    if (profileImage != null) {
                        Utils.setImage(mRoundedImageView, profileImage, R.drawable.background_curve_gray, R.drawable.background_curve_gray, R.drawable.background_curve_gray);
                    }
                    break;
                case Constants.FATHER_NAME_ID:
                    checkNull(findTextLayoutValue(holder_father_name), mFormValue.getValue());
                    break;
                case Constants.GENDER_ID:
                    checkNull(findTextLayoutValue(holder_gender), mFormValue.getValue());
                    break;
                case Constants.LAST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_last_name), mFormValue.getValue());
                    break;
                case Constants.FIRST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_name), mFormValue.getValue());

                    break;
                // The three series pieces are joined in the order they appear in the array. For
                // example, letter X, then number 12, then serial 345 gives the first fixed label
                // and X, then "/12", then the second fixed label and 345. A different order in the
                // array changes the text.
                case Constants.SERIES_LETTER_CERTIFICATE:
                    sCartSeries = sCartSeries + " سری " + mFormValue.getValue();
                    break;
                case Constants.SERIES_NUMBER_CERTIFICATE:
                    sCartSeries = sCartSeries + "/" + mFormValue.getValue();
                    break;
                case Constants.SERIAL_CERTIFICATE:
                    sCartSeries = sCartSeries + " سریال " + mFormValue.getValue();
                    break;
                case Constants.CERTIFICATE_NUMBER_ID:
                    checkNull(findTextLayoutValue(holder_id_cart_num), mFormValue.getValue());
                    break;
                case Constants.MILITARY_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_army_status), mFormValue.getValue());
                    break;
                case Constants.PHYSICAL_CONDITION_ID:
                    checkNull(findTextLayoutValue(holder_body_status), mFormValue.getValue());
                    break;
                case Constants.QUOTA_ID:
                    checkNull(findTextLayoutValue(holder_share_type), mFormValue.getValue());
                    break;
                // Month 3 followed by day 10 gives "3", the month label, "10", then the day label.
                // If only one of them is present, only that part appears.
                case Constants.DURATION_IN_WAR_MONTH_ID:
                    warExperience = warExperience + mFormValue.getValue() + " ماه ";
                    break;
                case Constants.DURATION_IN_WAR_DAY_ID:
                    warExperience = warExperience + mFormValue.getValue() + " روز ";
                    break;
                case Constants.MILITARY_TRACKING_CODE_ID:
                    checkNull(findTextLayoutValue(holder_twelve_number), mFormValue.getValue());
                    break;
                case Constants.NATIONAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_national_id), mFormValue.getValue());
                    break;
                case Constants.BIRTH_DATE_ID:
                    // The raw birth date is converted with Utils.convertDateToPersianDate before
                    // it is shown.
                    checkNull(findTextLayoutValue(holder_birthday), Utils.convertDateToPersianDate(mFormValue.getValue()));
                    break;
                // RELIGION_ID and RELIGION_TEXT_ID write to the same row, so whichever comes later
                // in the array is what shows.
                case Constants.RELIGION_ID:
                    checkNull(findTextLayoutValue(holder_religion), mFormValue.getValue());
                    break;
                case Constants.RELIGION_TEXT_ID:
                    checkNull(findTextLayoutValue(holder_religion), mFormValue.getValue());
                    break;

                // Nationality is set directly and does not go through checkNull like the other
                // rows.
                case Constants.NATIONALITY_ID:
                    findTextLayoutValue(holder_nationality).setText(mFormValue.getValue());
                    break;
                default:
                    break;
            }


            // These run on every iteration with the partial strings, so the text shown is the one
            // from the last iteration. When the array is empty the loop never runs and these two
            // rows are left unchanged.
            checkNull(value_cart_sCartSeries, sCartSeries);
            checkNull(value_warExperience, warExperience);

        }
    }

    /**
     * A click sends the confirm request. Whether the button can be clicked at all is controlled by
     * the checkbox listener.
     */
    private void setListener() {
        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callConfirmInformationApi(applicationLoader);
            }
        });
        checkbox_rules.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_with_exam, container, false);
        // Binding here, before onViewCreated, ensures every @BindView field is set by the time
        // onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement SignupMainInterface fails at once with a
        // RuntimeException, not later at navigation time.
        if (context instanceof SignupMainInterface) {
            mSignUpMainInterface = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host here makes replaceResultFragment skip navigation if a confirm response
        // arrives after detach.
        mSignUpMainInterface = null;
    }
}
