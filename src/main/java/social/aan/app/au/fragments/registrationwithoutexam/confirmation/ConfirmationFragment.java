/*
 * Shows the applicant's collected registration data for a last review and then sends the
 * confirmation. onCreate reads the SignUpInformation from the arguments. onViewCreated builds a
 * ConfirmationPresenter, hands it the view and that data, starts it, labels every section and row,
 * and wires the two buttons. showData stores new data and runs fillForm, which writes each
 * FormValue into its matching row and puts the chosen fields in the list. The next button asks the
 * presenter to confirm, and replaceResultFragment then hands the data to the host activity and
 * advances the step. The host must implement SignupMainInterface; onAttach enforces this.
 */
package social.aan.app.au.fragments.registrationwithoutexam.confirmation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import social.aan.app.au.activity.registrationwithoutexam.RegistrationMainActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.Constants;
import social.aan.app.messenger.ApplicationLoader;

public class ConfirmationFragment extends BaseFragment implements ConfirmContract.View {


    /**
     * Each holder_* layout is one row or header from the layout. Its title and value text views
     * are reached through findTextLayoutTitle, findTextLayoutValue and
     * findHeaderLayoutWithTextTitle.
     */
    @BindView(R.id.holder_name)
    RelativeLayout holder_name;
    @BindView(R.id.holder_last_name)
    RelativeLayout holder_last_name;
    @BindView(R.id.holder_father_name)
    RelativeLayout holder_father_name;
    @BindView(R.id.holder_id_cart_num)
    RelativeLayout holder_id_cart_num;
    @BindView(R.id.holder_national_id)
    RelativeLayout holder_national_id;
    @BindView(R.id.holder_religion)
    RelativeLayout holder_religion;
    @BindView(R.id.holder_id_cart_series)
    RelativeLayout holder_id_cart_series;
    @BindView(R.id.holder_gender)
    RelativeLayout holder_gender;
    @BindView(R.id.holder_nationality)
    RelativeLayout holder_nationality;
    @BindView(R.id.holder_phone)
    RelativeLayout holder_phone;
    @BindView(R.id.holder_mobile)
    RelativeLayout holder_mobile;
    @BindView(R.id.holder_current_province)
    RelativeLayout holder_current_province;
    @BindView(R.id.holder_postal_code)
    RelativeLayout holder_postal_code;
    @BindView(R.id.holder_address)
    RelativeLayout holder_address;
    @BindView(R.id.holder_phone_prefix)
    RelativeLayout holder_phone_prefix;
    @BindView(R.id.holder_email)
    RelativeLayout holder_email;
    @BindView(R.id.holder_army_status)
    RelativeLayout holder_army_status;
    @BindView(R.id.holder_body_status)
    RelativeLayout holder_body_status;
    @BindView(R.id.holder_birthday)
    RelativeLayout holder_birthday;
    @BindView(R.id.holder_birth_province)
    RelativeLayout holder_birth_province;
    @BindView(R.id.holder_share_type)
    RelativeLayout holder_share_type;
    @BindView(R.id.holder_twelve_number)
    RelativeLayout holder_twelve_number;
    @BindView(R.id.holder_diploma_province)
    RelativeLayout holder_diploma_province;
    @BindView(R.id.holder_university_status)
    RelativeLayout holder_university_status;
    @BindView(R.id.holder_student_code)
    RelativeLayout holder_student_code;
    @BindView(R.id.holder_educational_state)
    RelativeLayout holder_educational_state;
    @BindView(R.id.holder_diploma_date)
    RelativeLayout holder_diploma_date;
    @BindView(R.id.holder_pre_university_average)
    RelativeLayout holder_pre_university_average;
    @BindView(R.id.holder_diploma_title)
    RelativeLayout holder_diploma_title;
    @BindView(R.id.holder_diploma_written_average)
    RelativeLayout holder_diploma_written_average;
    @BindView(R.id.holder_diploma_average)
    RelativeLayout holder_diploma_average;
    @BindView(R.id.holder_kardani_average)
    RelativeLayout holder_kardani_average;
    @BindView(R.id.holder_post_diploma_province)
    RelativeLayout holder_post_diploma_province;
    @BindView(R.id.holder_post_diploma_date)
    RelativeLayout holder_post_diploma_date;
    @BindView(R.id.holder_war_experience)
    RelativeLayout holder_war_experience;
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
    @BindView(R.id.holder_contact_title)
    RelativeLayout holder_contact_title;
    @BindView(R.id.holder_educational_title)
    RelativeLayout holder_educational_title;


    /**
     * This section only gets a header title; its chosen fields are shown in mRVFields below it.
     */
    @BindView(R.id.holder_selected_fields)
    RelativeLayout holder_selected_fields;
    @BindView(R.id.img_user)
    RoundedImageView mRoundedImageView;
    @BindView(R.id.rv_list)
    RecyclerView mRVFields;

    @BindView(R.id.bNextStep)
    AppCompatTextView bNextStep;
    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private ConfirmContract.Presenter presenter;
    /**
     * Taken from the activity's application context in onViewCreated and passed to every presenter
     * API call.
     */
    private ApplicationLoader applicationLoader;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private SignupMainInterface mSignUpMainInterface;
    private ConfirmationFieldsAdapter mConfirmationFieldsAdapter;
    /**
     * Comes first from the arguments and is later replaced by showData and replaceResultFragment.
     */
    private SignUpInformation mSignUpInformation;


    /**
     * Casts the host to RegistrationMainActivity, so this throws ClassCastException under any
     * other host. The overview form is filled before onNextStepClicked, so it already holds the
     * data when the step advances. After onDetach nothing is done.
     */
    @Override
    public void replaceResultFragment(SignUpInformation mSignUpInformation) {
        // Stored before the attachment check, so the latest data is kept even when the step cannot
        // advance.
        this.mSignUpInformation = mSignUpInformation;
        if (getActivity() == null || mSignUpMainInterface == null) {
            return;
        }

        ((RegistrationMainActivity) getActivity()).fillOverViewFragmentForm(this.mSignUpInformation);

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

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the rows below do not
        // shift when loading toggles.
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
    public void showErrorWithText(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showData(SignUpInformation mSignUpInformation) {
        // Replaces the data read from the arguments; fillForm then redraws every row and the field
        // list from it.
        this.mSignUpInformation = mSignUpInformation;

        fillForm();
    }


    /**
     * The data travels as a Parcelable under "sign_up", the key onCreate reads back. Arguments are
     * kept by the framework when the fragment is recreated.
     */
    public static ConfirmationFragment newInstance(SignUpInformation mSignUpInformation) {
        Bundle args = new Bundle();
        args.putParcelable("sign_up", mSignUpInformation);

        ConfirmationFragment fragment = new ConfirmationFragment();
        fragment.setArguments(args);

        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments mSignUpInformation stays null, and onViewCreated passes that null to
        // the presenter.
        if (args != null)
            mSignUpInformation = args.getParcelable("sign_up");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the application class to be ApplicationLoader, otherwise the cast throws
        // ClassCastException.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // The view is attached and the state is saved before start(), so the presenter has both
        // when it starts.
        presenter = new ConfirmationPresenter();
        presenter.attachView(this);
        presenter.onSaveState(mSignUpInformation);
        presenter.start();

        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getActivity().getString(R.string.confirmation_personal_info));
        findHeaderLayoutWithTextTitle(holder_contact_title).setText(getActivity().getString(R.string.confirmation_contact_title));
        findHeaderLayoutWithTextTitle(holder_educational_title).setText(getActivity().getString(R.string.confirmation_educational_title));
        findHeaderLayoutWithTextTitle(holder_selected_fields).setText(getActivity().getString(R.string.confirmation_fields_title));

        findTextLayoutTitle(holder_name).setText(getActivity().getString(R.string.confirmation_name_title));
        findTextLayoutTitle(holder_last_name).setText(getActivity().getString(R.string.confirmation_lname_title));
        findTextLayoutTitle(holder_father_name).setText(getActivity().getString(R.string.confirmation_fname_title));
        findTextLayoutTitle(holder_birthday).setText(getActivity().getString(R.string.confirmation_birth_title));
        findTextLayoutTitle(holder_id_cart_num).setText(getActivity().getString(R.string.confirmation_id_cart_title));
        findTextLayoutTitle(holder_national_id).setText(getActivity().getString(R.string.confirmation_national_id_title));
        findTextLayoutTitle(holder_religion).setText(getActivity().getString(R.string.confirmation_religion_title));
        findTextLayoutTitle(holder_id_cart_series).setText(getActivity().getString(R.string.confirmation_cart_series_title));
        findTextLayoutTitle(holder_gender).setText(getActivity().getString(R.string.confirmation_sex_title));
        findTextLayoutTitle(holder_nationality).setText(getActivity().getString(R.string.confirmation_nationality_title));
        findTextLayoutTitle(holder_phone).setText(getActivity().getString(R.string.confirmation_phone_title));
        findTextLayoutTitle(holder_mobile).setText(getActivity().getString(R.string.confirmation_mobile_title));
        findTextLayoutTitle(holder_current_province).setText(getActivity().getString(R.string.confirmation_province_title));
        findTextLayoutTitle(holder_postal_code).setText(getActivity().getString(R.string.confirmation_postal_code_title));
        findTextLayoutTitle(holder_address).setText(getActivity().getString(R.string.confirmation_address_title));
        findTextLayoutTitle(holder_phone_prefix).setText(getActivity().getString(R.string.confirmation_phone_prefix_title));
        findTextLayoutTitle(holder_email).setText(getActivity().getString(R.string.confirmation_email_title));
        findTextLayoutTitle(holder_birth_province).setText(getActivity().getString(R.string.confirmation_birth_province_title));
        findTextLayoutTitle(holder_army_status).setText(getActivity().getString(R.string.confirmation_army_status_title));
        findTextLayoutTitle(holder_share_type).setText(getActivity().getString(R.string.confirmation_share_type_title));
        findTextLayoutTitle(holder_twelve_number).setText(getActivity().getString(R.string.confirmation_sign_up_code_title));
        findTextLayoutTitle(holder_body_status).setText(getActivity().getString(R.string.confirmation_body_status_title));
        findTextLayoutTitle(holder_war_experience).setText(getActivity().getString(R.string.confirmation_war_experience_title));
        findTextLayoutTitle(holder_educational_state).setText(getActivity().getString(R.string.confirmation_education_status_title));
        findTextLayoutTitle(holder_diploma_province).setText(getActivity().getString(R.string.confirmation_diploma_province_title));
        findTextLayoutTitle(holder_student_code).setText(getActivity().getString(R.string.confirmation_student_code_title));
        findTextLayoutTitle(holder_pre_university_average).setText(R.string.confirmation_pre_uni_average_title);
        findTextLayoutTitle(holder_diploma_average).setText(R.string.confirmation_diploma_average_title);
        findTextLayoutTitle(holder_post_diploma_province).setText(R.string.confirmation_post_diploma_province_title);
        findTextLayoutTitle(holder_diploma_title).setText(getActivity().getString(R.string.confirmation_diploma_subject_title));
        findTextLayoutTitle(holder_university_status).setText(getActivity().getString(R.string.confirmation_phd_status_title));
        findTextLayoutTitle(holder_diploma_date).setText(getActivity().getString(R.string.confirmation_diploma_date_title));
        findTextLayoutTitle(holder_diploma_date).setText(getActivity().getString(R.string.confirmation_diploma_date_title));
        findTextLayoutTitle(holder_diploma_written_average).setText(getActivity().getString(R.string.confirmation_diploma_written_average_title));
        findTextLayoutTitle(holder_kardani_average).setText(getActivity().getString(R.string.confirmation_kardani_average_title));
        findTextLayoutTitle(holder_post_diploma_date).setText(R.string.confirmation_post_diploma_date_title);

        // Listeners are set only after the presenter exists, so a click on the next button never
        // finds a null presenter.
        setListener();

    }

    /**
     * Only valid after onViewCreated; before that presenter and applicationLoader are null.
     */
    public void callAPI() {
        // Asks for review and fetch, while the next button asks for confirmation; both pass the
        // same application object.
        presenter.callReviewAndGetInformationApi(applicationLoader);
    }

    /**
     * Requires mSignUpInformation and its user data array to be non-null. A new layout manager and
     * adapter are built on every call, so repeated calls replace the list rather than adding to
     * it.
     */
    public void fillForm() {
        ArrayList<FormValue> formValues = mSignUpInformation.getUserDataArray();
        mRVFields.setLayoutManager(new LinearLayoutManager(getActivity()));
        mConfirmationFieldsAdapter = new ConfirmationFieldsAdapter(getActivity());
        mConfirmationFieldsAdapter.setData(mSignUpInformation.getFieldPlaces());
        mRVFields.setAdapter(mConfirmationFieldsAdapter);
        // Turning off nested scrolling lets the list scroll together with the enclosing page
        // instead of on its own.
        mRVFields.setNestedScrollingEnabled(false);


        AppCompatTextView tvCardSeries = findTextLayoutValue(holder_id_cart_series);
        AppCompatTextView tvWarExperience = findTextLayoutValue(holder_war_experience);

        // These two strings gather several FormValue entries into one row each, in array order.
        // For example, series letter A, number 12 and serial 345 arriving in that order give " سری
        // A/12 سریال 345". War months 2 followed by days 10 give "2 ماه 10 روز ".
        String cardSeries = "";
        String warExperience = "";

        for (int i = 0; i < formValues.size(); i++) {
            FormValue item = formValues.get(i);

            // Entries whose element id matches no case are ignored, so their data is never shown.
            switch (formValues.get(i).getElementId()) {
                case Constants.FIRST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_name), item.getValue());
                    break;
                case Constants.LAST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_last_name), item.getValue());
                    break;
                case Constants.FATHER_NAME_ID:
                    checkNull(findTextLayoutValue(holder_father_name), item.getValue());
                    break;
                case Constants.GENDER_ID:
                    checkNull(findTextLayoutValue(holder_gender), item.getValue());
                    break;
                case Constants.CERTIFICATE_NUMBER_ID:
                    checkNull(findTextLayoutValue(holder_id_cart_num), item.getValue());
                    break;
                case Constants.SERIES_LETTER_CERTIFICATE:  // id card series
                    cardSeries = cardSeries + " سری " + item.getValue();
                    break;
                case Constants.SERIES_NUMBER_CERTIFICATE:
                    cardSeries = cardSeries + "/" + item.getValue();
                    break;
                case Constants.SERIAL_CERTIFICATE: // id card serial
                    cardSeries = cardSeries + " سریال " + item.getValue();
                    break;
                case Constants.NATIONAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_national_id), item.getValue());
                    break;
                case Constants.BIRTH_DATE_ID:
                    // Birth, diploma and post-diploma dates pass through
                    // Utils.convertDateToPersianDate before display; the other values are shown as
                    // given.
                    checkNull(findTextLayoutValue(holder_birthday), Utils.convertDateToPersianDate(item.getValue()));
                    break;
                case Constants.RELIGION_ID:
                    // RELIGION_ID and RELIGION_TEXT_ID write the same row, so whichever appears
                    // later in the array is the one shown.
                    checkNull(findTextLayoutValue(holder_religion), item.getValue());
                    break;
                case Constants.RELIGION_TEXT_ID:
                    checkNull(findTextLayoutValue(holder_religion), item.getValue());
                    break;
                case Constants.NATIONALITY_ID:
                    // Unlike the rows around it, this value is set directly rather than through
                    // checkNull.
                    findTextLayoutValue(holder_nationality).setText(item.getValue());
                    break;
                case Constants.PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone), item.getValue());
                    break;
                case Constants.PREFIX_PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone_prefix), item.getValue());
                    break;
                case Constants.MOBILE_ID:
                    checkNull(findTextLayoutValue(holder_mobile), item.getValue());
                    break;
                case Constants.EMAIL_ID:
                    checkNull(findTextLayoutValue(holder_email), item.getValue());
                    break;
                case Constants.CURRENT_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_current_province), item.getValue());
                    break;
                case Constants.BIRTH_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_birth_province), item.getValue());
                    break;
                case Constants.POSTAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_postal_code), item.getValue());
                    break;
                case Constants.ADDRESS_ID:
                    checkNull(findTextLayoutValue(holder_address), item.getValue());
                    break;
                case Constants.MILITARY_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_army_status), item.getValue());
                    break;
                case Constants.PHYSICAL_CONDITION_ID:
                    checkNull(findTextLayoutValue(holder_body_status), item.getValue());
                    break;
                case Constants.QUOTA_ID:
                    checkNull(findTextLayoutValue(holder_share_type), item.getValue());
                    break;
                case Constants.DURATION_IN_WAR_MONTH_ID: // war experience months
                    warExperience = warExperience + item.getValue() + " ماه ";
                    break;
                case Constants.DURATION_IN_WAR_DAY_ID: // war experience days
                    warExperience = warExperience + item.getValue() + " روز ";
                    break;
                case Constants.MILITARY_TRACKING_CODE_ID:
                    checkNull(findTextLayoutValue(holder_twelve_number), item.getValue());
                    break;
                case Constants.EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_educational_state), item.getValue());
                    break;
                case Constants.DIPLOMA_TITLE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_title), item.getValue());
                    break;
                case Constants.DIPLOMA_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_province), item.getValue());
                    break;
                case Constants.HIRE_EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_university_status), item.getValue());
                    break;
                case Constants.STUDENT_CODE_ID:
                    checkNull(findTextLayoutValue(holder_student_code), item.getValue());
                    break;
                case Constants.DIPLOMA_DATE_CODE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_date), Utils.convertDateToPersianDate(item.getValue()));
                    break;
                case Constants.PRE_UNIVERSITY_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_pre_university_average), item.getValue());
                    break;
                case Constants.DIPLOMA_WRITTEN_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_written_average), item.getValue());
                    break;
                case Constants.DIPLOMA_TOTAL_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_average), item.getValue());
                    break;
                case Constants.ASSOCIATE_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_kardani_average), item.getValue());
                    break;

                case Constants.ASSOCIATE_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_post_diploma_province), item.getValue());
                    break;
                case Constants.POST_DIPLOMA_DATE:
                    checkNull(findTextLayoutValue(holder_post_diploma_date), Utils.convertDateToPersianDate(item.getValue()));
                    break;

                case Constants.USER_IMAGE_ID:
                    // When the value is null, no image load is started and the view keeps whatever
                    // it showed before.
                    if (item.getValue() != null)
                        Utils.setImage(mRoundedImageView, item.getValue(),
                                R.drawable.background_curve_gray, R.drawable.background_curve_gray, R.drawable.background_curve_gray);

                    break;

            }
            // Runs inside the loop, so both combined rows are rewritten after every item and end
            // up with the text gathered by the last one. With an empty array the loop never runs
            // and these rows are never written.
            checkNull(tvCardSeries, cardSeries);
            checkNull(tvWarExperience, warExperience);

        }
    }

    private void setListener() {
        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the confirmation; the result comes back through the View callbacks such as
                // replaceResultFragment or the error methods.
                presenter.callConfirmInformationApi(applicationLoader);

            }
        });

        bPreviousStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back does not involve the presenter; the host handles it through
                // SignupMainInterface.
                mSignUpMainInterface.onPreviousStepClicked();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_without_exam, container, false);
        // Fills every @BindView field from the inflated view. This must happen before
        // onViewCreated uses the holders and buttons.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SignupMainInterface; any other host makes onAttach
        // throw a RuntimeException.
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
        // Clearing the reference makes replaceResultFragment return early once the fragment is
        // detached.
        mSignUpMainInterface = null;
    }



}
