/*
 * Shows a read-only summary of a finished exam registration and lets the user leave the sign-up
 * flow or save the registered form as a PDF. In onCreate the fragment reads a System and a
 * SignUpInformation from its arguments. In onViewCreated it creates an OverviewPresenter, gives it
 * the sign-up data, attaches itself as the view and starts it. fillForm, showLoading, hideLoading,
 * showError and goToFirst are the OverviewContract.View entry points, and nothing in this fragment
 * calls them itself. fillForm routes each form value by element id into its row holder and gives
 * the selected field places to a RecyclerView adapter. Both navigation buttons log out through the
 * presenter, and the PDF button and the permission callback both build a PdfHandler from the same
 * saved name and callback fields.
 */
package social.aan.app.au.fragments.registrationwithexam.overview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import social.aan.app.au.activity.system.SystemsActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam.PersonalInformationWithExamAdapter;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.model.System;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.Constants;
import social.aan.app.messenger.ApplicationLoader;

public class OverviewFragment extends BaseFragment implements View.OnClickListener, OverviewContract.View {
    private static final String TAG = OverviewFragment.class.getSimpleName();
    @BindView(R.id.tv_period_value)
    TextView tvPeriodValue;
    @BindView(R.id.tv_learning_system_value)
    TextView tvLearningSystemValue;
    @BindView(R.id.tv_trial_collection_value)
    TextView tvTrialCollectionValue;
    @BindView(R.id.img_user)
    RoundedImageView mRoundedImageView;
    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;
    @BindView(R.id.bNextStep)
    AppCompatTextView bNextStep;
    @BindView(R.id.rl_holder_bottom)
    RelativeLayout rl_holder_bottom;
    @BindView(R.id.txt_explanation)
    AppCompatTextView txt_explanation;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.txt_tracking_code)
    AppCompatTextView txt_tracking_code;
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
    @BindView(R.id.holder_contact_title)
    RelativeLayout holder_contact_title;
    @BindView(R.id.holder_educational_title)
    RelativeLayout holder_educational_title;
    @BindView(R.id.holder_selected_fields)
    RelativeLayout holder_selected_fields;
    @BindView(R.id.holder_name)
    RelativeLayout holder_name;
    @BindView(R.id.holder_last_name)
    RelativeLayout holder_last_name;
    @BindView(R.id.holder_father_name)
    RelativeLayout holder_father_name;
    @BindView(R.id.holder_gender)
    RelativeLayout holder_gender;
    @BindView(R.id.holder_id_cart_num)
    RelativeLayout holder_id_cart_num;
    @BindView(R.id.holder_id_cart_series)
    RelativeLayout holder_id_cart_series;
    @BindView(R.id.holder_national_id)
    RelativeLayout holder_national_id;
    @BindView(R.id.holder_birthday)
    RelativeLayout holder_birthday;
    @BindView(R.id.holder_religion)
    RelativeLayout holder_religion;
    @BindView(R.id.holder_nationality)
    RelativeLayout holder_nationality;
    @BindView(R.id.holder_phone)
    RelativeLayout holder_phone;
    @BindView(R.id.holder_phone_prefix)
    RelativeLayout holder_phone_prefix;
    @BindView(R.id.holder_mobile)
    RelativeLayout holder_mobile;
    @BindView(R.id.holder_email)
    RelativeLayout holder_email;
    @BindView(R.id.holder_current_province)
    RelativeLayout holder_current_province;
    @BindView(R.id.holder_birth_province)
    RelativeLayout holder_birth_province;
    @BindView(R.id.holder_postal_code)
    RelativeLayout holder_postal_code;
    @BindView(R.id.holder_address)
    RelativeLayout holder_address;
    @BindView(R.id.holder_army_status)
    RelativeLayout holder_army_status;
    @BindView(R.id.holder_body_status)
    RelativeLayout holder_body_status;
    @BindView(R.id.holder_share_type)
    RelativeLayout holder_share_type;
    @BindView(R.id.holder_war_experience)
    RelativeLayout holder_war_experience;
    @BindView(R.id.holder_twelve_number)
    RelativeLayout holder_twelve_number;
    @BindView(R.id.holder_educational_state)
    RelativeLayout holder_educational_state;
    @BindView(R.id.holder_diploma_title)
    RelativeLayout holder_diploma_title;
    @BindView(R.id.holder_diploma_province)
    RelativeLayout holder_diploma_province;
    @BindView(R.id.holder_university_status)
    RelativeLayout holder_university_status;
    @BindView(R.id.holder_student_code)
    RelativeLayout holder_student_code;
    @BindView(R.id.holder_diploma_date)
    RelativeLayout holder_diploma_date;
    @BindView(R.id.holder_pre_university_average)
    RelativeLayout holder_pre_university_average;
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
    @BindView(R.id.btn_pdf)
    Button btn_pdf;
    @BindView(R.id.rv_list)
    RecyclerView mRVFields;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read from the arguments in onCreate and replaced by whatever fillForm receives; the PDF
     * actions read getPDF from the current value.
     */
    private SignUpInformation mSignUpInformation;
    /**
     * Stays null when no arguments were set, and onViewCreated then leaves the explanation text
     * untouched.
     */
    private System system;
    /**
     * Assigned in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to a host that passed the type check.
     */
    private SignupMainInterface mSignUpMainInterface;
    /**
     * Created anew in every onViewCreated, so it does not exist until the view has been built;
     * clicks can only reach it after that point.
     */
    private OverviewContract.Presenter mPresenter;
    /**
     * Replaced on each PDF click and kept so that onRequestPermissionsResult can pass the same
     * button callback again.
     */
    private PdfHandlerInterface pdfHandlerInterface;
    /**
     * Captured at the moment of the PDF click and reused by the permission callback, so both
     * attempts use the same file name.
     */
    private String currentDateTimeString;
    private View mView;
    private PersonalInformationWithExamAdapter mPersonalInformationWithExamAdapter;
    private Bitmap bitmap;
    private String dirpath;
    private ApplicationLoader applicationLoader;

    public OverviewFragment() {
    }

    /**
     * Both parcelables go into the Bundle under "system" and "sign_up", and onCreate reads them
     * back with these exact keys; renaming one side alone leaves the field null.
     */
    public static OverviewFragment newInstance(System system, SignUpInformation signUpInformation) {
        Bundle args = new Bundle();
        args.putParcelable("system", system);
        args.putParcelable("sign_up", signUpInformation);

        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created through the empty constructor rather
        // than newInstance, and then both fields stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSignUpInformation = arguments.getParcelable("sign_up");
            system = arguments.getParcelable("system");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        // Every @BindView field stays null until this bind runs, so no view code may come before
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
        // The sign-up data is handed over before attachView and start, so it is already stored in
        // the presenter when start runs.
        mPresenter = new OverviewPresenter();
        mPresenter.onSaveState(mSignUpInformation);
        mPresenter.attachView(this);
        mPresenter.start();
        // The cast requires the application class to be ApplicationLoader; any other class fails
        // here with ClassCastException. The field is later passed to logOut.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // Each of the four section headers gets its own title string and the same
        // overview_info_action label.
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getActivity().getString(R.string.confirmation_personal_info));
        findHeaderLayoutWithTextAction(holder_personal_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_contact_title).setText(getActivity().getString(R.string.confirmation_contact_title));
        findHeaderLayoutWithTextAction(holder_contact_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_educational_title).setText(getActivity().getString(R.string.confirmation_educational_title));
        findHeaderLayoutWithTextAction(holder_educational_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_selected_fields).setText(getActivity().getString(R.string.confirmation_fields_title));
        findHeaderLayoutWithTextAction(holder_selected_fields).setText(getActivity().getString(R.string.overview_info_action));
        // Only one navigation button stays in use, relabelled as a return to sign-up; the divider
        // and the previous button are hidden, and both buttons lead to the same logout in onClick.
        bNextStep.setText(getActivity().getString(R.string.return_to_signup));
        v_divider.setVisibility(View.GONE);
        bPreviousStep.setVisibility(View.GONE);
        // Without a System in the arguments the explanation text keeps its layout default.
        if (system != null) {
            // Html.fromHtml is needed so the <b> tags around the system title and description
            // render as bold text instead of literal tags.
            txt_explanation.setText(Html.fromHtml(
                    "داوطلب گرامی: شما در ثبت‌نام و انتخاب رشته‌ی دوره‌ی <b>" + system.title + "</b> (<b>" + system.desc + "</b>) "
                            + "نظام آموزشی  مجموعه‌ی آزمایشی  شرکت نموده‌اید."));
        }

        // These three value fields get fixed literal text, not values taken from system or from
        // the sign-up data.
        tvPeriodValue.setText("تست۱");
        tvLearningSystemValue.setText("تست۲");
        tvTrialCollectionValue.setText("تست۳");
        // Listeners are attached last, after ButterKnife has bound the buttons.
        setListener();
    }

    /**
     * Builds a fresh layout manager and adapter on each call, so a repeated call replaces the
     * field list instead of adding to it. The tracking code is shown first, then every user data
     * value is mapped to its row. A null user data list throws NullPointerException at the size
     * call in the loop.
     */
    public void fillForm(SignUpInformation mSignUpInformation) {
        this.mSignUpInformation = mSignUpInformation;
        txt_tracking_code.setText(mSignUpInformation.getTrackingCode());
        ArrayList<FormValue> mFormValueArray = this.mSignUpInformation.getUserDataArray();
        mRVFields.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPersonalInformationWithExamAdapter = new PersonalInformationWithExamAdapter(getActivity());
        mPersonalInformationWithExamAdapter.setData(this.mSignUpInformation.getFieldPlaces());
        mRVFields.setAdapter(mPersonalInformationWithExamAdapter);
        // Nested scrolling is switched off for the field list.
        mRVFields.setNestedScrollingEnabled(false);
        // Accumulators for rows built from several element ids; their parts are joined in the
        // order the values appear in the array.
        String cartSeries = "";
        String warExperience = "";
        AppCompatTextView mSeries = findTextLayoutValue(holder_id_cart_series);
        AppCompatTextView mWarExperience = findTextLayoutValue(holder_war_experience);
        for (int i = 0; i < mFormValueArray.size(); i++) {
            FormValue mLocalFormValue = mFormValueArray.get(i);
            // Element ids with no matching case reach the empty default and are ignored, so
            // unknown fields leave no trace in the summary.
            switch (mFormValueArray.get(i).getElementId()) {
                case Constants.FIRST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_name), mLocalFormValue.getValue());
                    break;
                case Constants.LAST_NAME_ID:
                    checkNull(findTextLayoutValue(holder_last_name), mLocalFormValue.getValue());
                    break;
                case Constants.FATHER_NAME_ID:
                    checkNull(findTextLayoutValue(holder_father_name), mLocalFormValue.getValue());
                    break;
                case Constants.GENDER_ID:
                    checkNull(findTextLayoutValue(holder_gender), mLocalFormValue.getValue());
                    break;
                case Constants.CERTIFICATE_NUMBER_ID:
                    checkNull(findTextLayoutValue(holder_id_cart_num), mLocalFormValue.getValue());
                    break;
                case Constants.SERIES_LETTER_CERTIFICATE:
                    // With series letter A, series number 12 and serial 345 arriving in that
                    // order, cartSeries becomes " سری A/12 سریال 345"; in another order the parts
                    // join in that other order.
                    cartSeries = cartSeries + " سری " + mLocalFormValue.getValue();
                    break;
                case Constants.SERIES_NUMBER_CERTIFICATE:
                    cartSeries = cartSeries + "/" + mLocalFormValue.getValue();
                    break;
                case Constants.SERIAL_CERTIFICATE:
                    cartSeries = cartSeries + " سریال " + mLocalFormValue.getValue();
                    break;
                case Constants.NATIONAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_national_id), mLocalFormValue.getValue());
                    break;
                case Constants.BIRTH_DATE_ID:
                    // Birth dates go through Utils.convertDateToPersianDate before display, the
                    // same as the diploma and post-diploma dates below.
                    checkNull(findTextLayoutValue(holder_birthday), Utils.convertDateToPersianDate(mLocalFormValue.getValue()));
                    break;
                case Constants.RELIGION_ID:
                    checkNull(findTextLayoutValue(holder_religion), mLocalFormValue.getValue());
                    break;
                // Both religion ids write to the same religion row, so the later of the two in the
                // array is the last value that row receives.
                case Constants.RELIGION_TEXT_ID:
                    checkNull(findTextLayoutValue(holder_religion), mLocalFormValue.getValue());
                    break;
                case Constants.NATIONALITY_ID:
                    // Unlike the other rows, nationality is set directly without going through
                    // checkNull.
                    findTextLayoutValue(holder_nationality).setText(mLocalFormValue.getValue());
                    break;
                case Constants.PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone), mLocalFormValue.getValue());
                    break;
                case Constants.PREFIX_PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone_prefix), mLocalFormValue.getValue());
                    break;
                case Constants.MOBILE_ID:
                    checkNull(findTextLayoutValue(holder_mobile), mLocalFormValue.getValue());
                    break;
                case Constants.EMAIL_ID:
                    checkNull(findTextLayoutValue(holder_email), mLocalFormValue.getValue());
                    break;
                case Constants.CURRENT_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_current_province), mLocalFormValue.getValue());
                    break;
                case Constants.BIRTH_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_birth_province), mLocalFormValue.getValue());
                    break;
                case Constants.POSTAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_postal_code), mLocalFormValue.getValue());
                    break;
                case Constants.ADDRESS_ID:
                    checkNull(findTextLayoutValue(holder_address), mLocalFormValue.getValue());
                    break;
                case Constants.MILITARY_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_army_status), mLocalFormValue.getValue());
                    break;
                case Constants.PHYSICAL_CONDITION_ID:
                    checkNull(findTextLayoutValue(holder_body_status), mLocalFormValue.getValue());
                    break;
                case Constants.QUOTA_ID:
                    checkNull(findTextLayoutValue(holder_share_type), mLocalFormValue.getValue());
                    break;
                case Constants.DURATION_IN_WAR_MONTH_ID:
                    // Months and days are appended in array order; months 3 followed by days 10
                    // yield "3 ماه 10 روز ".
                    warExperience = warExperience + mLocalFormValue.getValue() + " ماه ";
                    break;
                case Constants.DURATION_IN_WAR_DAY_ID:
                    warExperience = warExperience + mLocalFormValue.getValue() + " روز ";
                    break;
                case Constants.MILITARY_TRACKING_CODE_ID:
                    checkNull(findTextLayoutValue(holder_twelve_number), mLocalFormValue.getValue());
                    break;
                case Constants.EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_educational_state), mLocalFormValue.getValue());
                    break;
                case Constants.DIPLOMA_TITLE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_title), mLocalFormValue.getValue());
                    break;
                case Constants.DIPLOMA_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_province), mLocalFormValue.getValue());
                    break;
                case Constants.HIRE_EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_university_status), mLocalFormValue.getValue());
                    break;
                case Constants.STUDENT_CODE_ID:
                    checkNull(findTextLayoutValue(holder_student_code), mLocalFormValue.getValue());
                    break;
                case Constants.DIPLOMA_DATE_CODE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_date), Utils.convertDateToPersianDate(mLocalFormValue.getValue()));
                    break;
                case Constants.PRE_UNIVERSITY_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_pre_university_average), mLocalFormValue.getValue());
                    break;
                case Constants.DIPLOMA_WRITTEN_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_written_average), mLocalFormValue.getValue());
                    break;
                case Constants.DIPLOMA_TOTAL_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_average), mLocalFormValue.getValue());
                    break;
                case Constants.ASSOCIATE_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_kardani_average), mLocalFormValue.getValue());
                    break;
                case Constants.ASSOCIATE_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_post_diploma_province), mLocalFormValue.getValue());
                    break;
                case Constants.POST_DIPLOMA_DATE:
                    checkNull(findTextLayoutValue(holder_post_diploma_date), Utils.convertDateToPersianDate(mLocalFormValue.getValue()));
                    break;
                case Constants.USER_IMAGE_ID:
                    // The image loader is called only for a non-null value, with the same gray
                    // drawable passed in all three drawable slots.
                    if (mLocalFormValue.getValue() != null) {
                        Utils.setImage(mRoundedImageView, mLocalFormValue.getValue(), R.drawable.background_curve_gray,
                                R.drawable.background_curve_gray, R.drawable.background_curve_gray);
                    }
                    break;
                default:
            }

            // These calls sit inside the loop, so the composite rows receive the partial strings
            // after every element and end with the full strings after the last one; with an empty
            // array they are never called.
            checkNull(mSeries, cartSeries);
            checkNull(mWarExperience, warExperience);
        }
    }

    private void setListener() {
        // One listener serves all three buttons, and onClick tells them apart by view id.
        btn_pdf.setOnClickListener(this);
        bPreviousStep.setOnClickListener(this);
        bNextStep.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SignupMainInterface; any other host fails at attach
        // time with a RuntimeException.
        if (context instanceof SignupMainInterface) {
            mSignUpMainInterface = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the activity after
        // detaching.
        mSignUpMainInterface = null;
    }

    @Override
    public void goToFirst() {
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing SystemsActivity in the
        // task, and finishing this activity also removes the sign-up screen itself.
        Intent mIntent = SystemsActivity.getIntent(getActivity());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // The progress bar is shown while the presenter works and hidden again by hideLoading.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so the content
        // does not shift when loading ends.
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
    public void onClick(View v) {
        // Next and previous share one case through fall-through, and both log out through the
        // presenter with the stored ApplicationLoader.
        switch (v.getId()) {
            case R.id.bNextStep:
            case R.id.bPreviousStep:
                mPresenter.logOut(applicationLoader);
                break;
            case R.id.btn_pdf:
                // The file name is "registered-form" followed by the click time in the device
                // locale's default date-time format, so its exact text changes with the locale.
                currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
                // This callback lets the PDF handler disable the PDF button while it runs and
                // enable it again afterwards.
                pdfHandlerInterface = new PdfHandlerInterface() {
                    @Override
                    public void disableButton() {
                        btn_pdf.setEnabled(false);
                    }

                    @Override
                    public void enableButton() {
                        btn_pdf.setEnabled(true);
                    }
                };
                // The handler is created and not kept, so nothing in this fragment can cancel or
                // query it later.
                new PdfHandler(getContext(), mSignUpInformation.getPDF(), "registered-form" + currentDateTimeString, pdfHandlerInterface);
                break;
            default:
                break;
        }
    }

    /**
     * requestCode is not checked, so a granted result for any permission request repeats the PDF
     * step with the saved name and callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled permission request delivers empty result arrays
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new PdfHandler(getContext(), mSignUpInformation.getPDF(), "registered-form" + currentDateTimeString, pdfHandlerInterface);
    }
}
