/*
 * Shows a read-only summary of a finished registration: the tracking code, the personal, contact,
 * military and diploma rows, the list of chosen fields, and the user photo. The fragment arguments
 * carry a System and a SignUpInformation. onViewCreated gives the sign-up data to an
 * OverviewPresenter, attaches this fragment as its view and starts it. fillForm writes each
 * FormValue into the row that matches its element id. Both step buttons call the presenter's
 * logOut, and goToFirst reopens SystemsActivity on a cleared stack. The PDF button exports the
 * sign-up's PDF through PdfHandler and retries after a permission grant.
 */
package social.aan.app.au.fragments.registrationwithoutexam.overview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import social.aan.app.au.activity.system.SystemsActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.fragments.registrationwithoutexam.confirmation.ConfirmationFieldsAdapter;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.Constants;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Registration without exam
 * OverviewFragment shows personal information, contact information, diploma
 * information as a summary that the student collects throughout the process.
 */
public class OverviewFragment extends BaseFragment implements View.OnClickListener, OverviewContract.View {
    private final static String TAG = OverviewFragment.class.getSimpleName();
    /**
     * Each holder is one summary row, bound by ButterKnife in onCreateView, so it is null until
     * the view exists; fillForm reaches a row's value text through findTextLayoutValue.
     */
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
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
    @BindView(R.id.holder_contact_title)
    RelativeLayout holder_contact_title;
    @BindView(R.id.holder_phone)
    RelativeLayout holder_phone;
    @BindView(R.id.holder_mobile)
    RelativeLayout holder_mobile;
    @BindView(R.id.holder_phone_prefix)
    RelativeLayout holder_phone_prefix;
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
    @BindView(R.id.holder_diploma_title)
    RelativeLayout holder_diploma_title;
    @BindView(R.id.holder_educational_title)
    RelativeLayout holder_educational_title;
    @BindView(R.id.holder_diploma_province)
    RelativeLayout holder_diploma_province;
    @BindView(R.id.holder_twelve_number)
    RelativeLayout holder_twelve_number;
    @BindView(R.id.holder_student_code)
    RelativeLayout holder_student_code;
    @BindView(R.id.holder_educational_state)
    RelativeLayout holder_educational_state;
    @BindView(R.id.holder_kardani_average)
    RelativeLayout holder_kardani_average;
    @BindView(R.id.holder_pre_university_average)
    RelativeLayout holder_pre_university_average;
    @BindView(R.id.holder_diploma_written_average)
    RelativeLayout holder_diploma_written_average;
    @BindView(R.id.holder_diploma_average)
    RelativeLayout holder_diploma_average;
    @BindView(R.id.holder_university_status)
    RelativeLayout holder_university_status;
    @BindView(R.id.holder_diploma_date)
    RelativeLayout holder_diploma_date;
    @BindView(R.id.holder_post_diploma_date)
    RelativeLayout holder_post_diploma_date;
    @BindView(R.id.holder_post_diploma_province)
    RelativeLayout holder_post_diploma_province;
    @BindView(R.id.holder_selected_fields)
    RelativeLayout holder_selected_fields;
    /**
     * Lists the chosen field places from the sign-up data; fillForm gives it a fresh adapter each
     * time it runs.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRVFields;
    /**
     * Relabelled in onViewCreated as the return-to-signup action; a click logs out rather than
     * moving forward.
     */
    @BindView(R.id.bNextStep)
    AppCompatTextView bNextStep;
    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;
    @BindView(R.id.txt_tracking_code)
    AppCompatTextView txt_tracking_code;
    @BindView(R.id.txt_explanation)
    AppCompatTextView txt_explanation;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img_user)
    RoundedImageView mRoundedImageView;
    /**
     * Starts the PDF export; the handler callbacks turn it off and back on while an export runs.
     */
    @BindView(R.id.btn_pdf)
    Button btn_pdf;
    @BindView(R.id.rl_holder_bottom)
    RelativeLayout rl_holder_bottom;

    private View mView;
    /**
     * Taken from the activity's application context in onViewCreated and passed to the presenter's
     * logOut on either step button.
     */
    private ApplicationLoader applicationLoader;
    private SignupMainInterface mSignUpMainInterface;
    /**
     * Built on each PDF click and kept so that a later permission grant can pass the same button
     * callbacks again.
     */
    private PdfHandlerInterface pdfHandlerInterface;
    private ConfirmationFieldsAdapter mConfirmationFieldsAdapter;

    private String dirpath;
    /**
     * Read from the arguments in onCreate, then replaced by whatever fillForm receives; the PDF
     * export reads its getPDF from here.
     */
    private SignUpInformation mSignUpInformation;
    private Bitmap bitmap;
    private OverviewContract.Presenter mPresenter;
    /**
     * May stay null if it was missing from the arguments, in which case the explanation text is
     * left as the layout sets it.
     */
    private social.aan.app.au.model.System system;
    /**
     * Set on each PDF click so that a retry after a permission grant builds the same file name.
     */
    private String currentDateTimeString;

    public OverviewFragment() {
    }

    /**
     * The keys "system" and "sign_up" must match the ones read back in onCreate, or the fragment
     * starts with null data.
     */
    public static OverviewFragment newInstance(social.aan.app.au.model.System system, SignUpInformation signUpInformation) {
        OverviewFragment overviewFragment = new OverviewFragment();
        Bundle b = new Bundle();
        b.putParcelable("system", system);
        b.putParcelable("sign_up", signUpInformation);
        overviewFragment.setArguments(b);

        return overviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both mSignUpInformation and system stay null, and the presenter is
        // then handed null state.
        if (getArguments() != null) {

            Bundle b = getArguments();
            mSignUpInformation = b.getParcelable("sign_up");
            system = b.getParcelable("system");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        // Binds every @BindView field to the inflated layout; the view fields can be used only
        // after this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;

        mPresenter = new OverviewPresenter();
        // The sign-up data is handed to the presenter before it attaches the view and starts, so
        // it is already in place when start runs.
        mPresenter.onSaveState(mSignUpInformation);
        mPresenter.attachView(this);
        mPresenter.start();

        // Assumes the application class is ApplicationLoader; any other application type makes
        // this cast throw ClassCastException.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        // Gives each of the four section headers its title and the shared action label.
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getActivity().getString(R.string.confirmation_personal_info));
        findHeaderLayoutWithTextAction(holder_personal_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_contact_title).setText(getActivity().getString(R.string.confirmation_contact_title));
        findHeaderLayoutWithTextAction(holder_contact_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_educational_title).setText(getActivity().getString(R.string.confirmation_educational_title));
        findHeaderLayoutWithTextAction(holder_educational_title).setText(getActivity().getString(R.string.overview_info_action));
        findHeaderLayoutWithTextTitle(holder_selected_fields).setText(getActivity().getString(R.string.confirmation_fields_title));
        findHeaderLayoutWithTextAction(holder_selected_fields).setText(getActivity().getString(R.string.overview_info_action));
        bNextStep.setText(getActivity().getString(R.string.return_to_signup));


        // Hides the divider and the previous-step button, so bNextStep is the only step button
        // left on screen.
        v_divider.setVisibility(View.GONE);
        bPreviousStep.setVisibility(View.GONE);
        if (system != null) {
            // The system's title and desc are wrapped in bold tags, which Html.fromHtml renders as
            // bold text in the explanation.
            String para = "داوطلب گرامی: " +
                    "شما در ثبت‌نام و انتخاب رشته‌ی دوره‌ی <b>" + system.title + "</b> " +
                    "(<b>" + system.desc + "</b>) " +
                    "نظام آموزشی " +
                    " مجموعه‌ی آزمایشی " +
                    " شرکت نموده‌اید.";

            txt_explanation.setText(Html.fromHtml(para));
        }
        setListener();
    }

    /**
     * Needs the bound views, so it only works after onCreateView. Each FormValue is routed by its
     * element id, and ids with no case are ignored. When two entries share an id, the later one
     * overwrites the row. The religion row is filled by both RELIGION_ID and RELIGION_TEXT_ID, so
     * whichever comes later in the list wins.
     */
    public void fillForm(SignUpInformation mSignUpInformation) {
        this.mSignUpInformation = mSignUpInformation;
        txt_tracking_code.setText(this.mSignUpInformation.getTrackingCode());

        ArrayList<FormValue> values = this.mSignUpInformation.getUserDataArray();

        // set recycler view
        mRVFields.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creates a new adapter on each call, so calling fillForm again replaces the list instead
        // of adding to it.
        mConfirmationFieldsAdapter = new ConfirmationFieldsAdapter(getActivity());
        mConfirmationFieldsAdapter.setData(this.mSignUpInformation.getFieldPlaces());
        mRVFields.setAdapter(mConfirmationFieldsAdapter);
        // Turns off the list's own nested scrolling so that it scrolls together with the
        // surrounding summary.
        mRVFields.setNestedScrollingEnabled(false);

        // The identity card series and the war duration are each built from several entries, so
        // they are gathered into strings first and written after every entry.
        AppCompatTextView txt_text_id_card_series = findTextLayoutValue(holder_id_cart_series);
        String id_card_series = "";

        AppCompatTextView txt_war_experience = findTextLayoutValue(holder_war_experience);
        String war_experience = "";

        for (int j = 0; j < values.size(); j++) {
            FormValue value = values.get(j);
            switch (values.get(j).getElementId()) {
                // personal info
                case Constants.FIRST_NAME_ID:
                    checkNull(
                            findTextLayoutValue(holder_name),
                            value.getValue());
                    break;
                case Constants.LAST_NAME_ID:
                    checkNull(
                            findTextLayoutValue(holder_last_name),
                            value.getValue());
                    break;
                case Constants.FATHER_NAME_ID:
                    checkNull(
                            findTextLayoutValue(holder_father_name),
                            value.getValue());
                    break;
                case Constants.GENDER_ID:
                    checkNull(
                            findTextLayoutValue(holder_gender),
                            value.getValue());
                    break;
                case Constants.CERTIFICATE_NUMBER_ID:
                    checkNull(
                            findTextLayoutValue(holder_id_cart_num),
                            value.getValue());
                    break;
                case Constants.SERIES_LETTER_CERTIFICATE:
                    // The three series parts are added in list order. For example, letter A,
                    // number 12 and serial 345 give " سری A/12 سریال 345".
                    id_card_series += " سری " + value.getValue();
                    break;
                case Constants.SERIES_NUMBER_CERTIFICATE:
                    id_card_series += "/" + value.getValue();
                    break;
                case Constants.SERIAL_CERTIFICATE:
                    id_card_series += " سریال " + value.getValue();
                    break;
                case Constants.NATIONAL_CODE_ID:
                    checkNull(
                            findTextLayoutValue(holder_national_id),
                            value.getValue());
                    break;
                // Dates are passed through Utils.convertDateToPersianDate before display; the same
                // applies to the diploma and post-diploma dates below.
                case Constants.BIRTH_DATE_ID:
                    checkNull(
                            findTextLayoutValue(holder_birthday),
                            Utils.convertDateToPersianDate(value.getValue()));

                    break;
                case Constants.RELIGION_ID:
                    checkNull(
                            findTextLayoutValue(holder_religion),
                            value.getValue());

                    break;
                case Constants.RELIGION_TEXT_ID:
                    checkNull(
                            findTextLayoutValue(holder_religion),
                            value.getValue());
                    break;
                case Constants.NATIONALITY_ID:
                    // Unlike the other rows, this one sets the text directly rather than through
                    // checkNull.
                    findTextLayoutValue(holder_nationality)
                            .setText(value.getValue());
                    break;

                // contact
                case Constants.PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone), value.getValue());
                    break;
                case Constants.PREFIX_PHONE_ID:
                    checkNull(findTextLayoutValue(holder_phone_prefix), value.getValue());
                    break;
                case Constants.MOBILE_ID:
                    checkNull(findTextLayoutValue(holder_mobile), value.getValue());
                    break;
                case Constants.EMAIL_ID:
                    checkNull(findTextLayoutValue(holder_email), value.getValue());
                    break;
                case Constants.CURRENT_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_current_province), value.getValue());
                    break;
                case Constants.BIRTH_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_birth_province), value.getValue());
                    break;
                case Constants.POSTAL_CODE_ID:
                    checkNull(findTextLayoutValue(holder_postal_code), value.getValue());
                    break;
                case Constants.ADDRESS_ID:
                    checkNull(findTextLayoutValue(holder_address), value.getValue());
                    break;

                case Constants.MILITARY_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_army_status), value.getValue());
                    break;
                case Constants.PHYSICAL_CONDITION_ID:
                    checkNull(findTextLayoutValue(holder_body_status), value.getValue());
                    break;
                case Constants.QUOTA_ID:
                    checkNull(findTextLayoutValue(holder_share_type), value.getValue());
                    break;
                case Constants.DURATION_IN_WAR_MONTH_ID:
                    // Months and days are appended in list order. For example, 3 months then 10
                    // days give "3 ماه 10 روز ".
                    war_experience += value.getValue() + " ماه ";
                    break;
                case Constants.DURATION_IN_WAR_DAY_ID:
                    war_experience += value.getValue() + " روز ";
                    break;
                case Constants.MILITARY_TRACKING_CODE_ID:
                    checkNull(findTextLayoutValue(holder_twelve_number), value.getValue());
                    break;
                case Constants.EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_educational_state), value.getValue());
                    break;
                case Constants.DIPLOMA_TITLE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_title), value.getValue());
                    break;

                case Constants.DIPLOMA_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_province), value.getValue());
                    break;
                case Constants.HIRE_EDUCATION_STATUS_ID:
                    checkNull(findTextLayoutValue(holder_university_status), value.getValue());
                    break;
                case Constants.STUDENT_CODE_ID:
                    checkNull(findTextLayoutValue(holder_student_code), value.getValue());
                    break;
                case Constants.DIPLOMA_DATE_CODE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_date),
                            Utils.convertDateToPersianDate(value.getValue()));
                    break;
                case Constants.PRE_UNIVERSITY_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_pre_university_average), value.getValue());
                    break;
                case Constants.DIPLOMA_WRITTEN_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_written_average), value.getValue());
                    break;
                case Constants.DIPLOMA_TOTAL_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_diploma_average), value.getValue());
                    break;
                case Constants.ASSOCIATE_GRADE_ID:
                    checkNull(findTextLayoutValue(holder_kardani_average), value.getValue());
                    break;
                case Constants.ASSOCIATE_PROVINCE_ID:
                    checkNull(findTextLayoutValue(holder_post_diploma_province), value.getValue());
                    break;
                case Constants.POST_DIPLOMA_DATE:
                    checkNull(findTextLayoutValue(holder_post_diploma_date), Utils.convertDateToPersianDate(value.getValue()));
                    break;
                case Constants.USER_IMAGE_ID:
                    // The photo is loaded only when the value is non-null; the same gray drawable
                    // serves for all three image placeholders.
                    if (value.getValue() != null) {
                        Utils.setImage(
                                mRoundedImageView,
                                value.getValue(),
                                R.drawable.background_curve_gray,
                                R.drawable.background_curve_gray,
                                R.drawable.background_curve_gray);
                    }
                    break;
            }

            // Runs inside the loop, so both rows are rewritten after every entry and end with the
            // full strings once the last entry is handled. With an empty list the loop body never
            // runs and these rows are not touched.
            checkNull(txt_text_id_card_series, id_card_series);
            checkNull(txt_war_experience, war_experience);
        }
    }

    private void setListener() {
        bPreviousStep.setOnClickListener(this);
        bNextStep.setOnClickListener(this);
        btn_pdf.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SignupMainInterface; any other host makes attachment
        // fail with a RuntimeException.
        if (context instanceof SignupMainInterface) {
            mSignUpMainInterface = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void goToFirst() {
        Intent intent = social.aan.app.au.activity.system.SystemsActivity.getIntent(getActivity());
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing SystemsActivity.
        // Finishing this activity makes sure the summary does not stay behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that the detached fragment does not hold on to the activity.
        mSignUpMainInterface = null;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE hides the spinner but keeps its space, so the layout does not shift when
        // loading ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        // java.util.Objects exists only from API 19 (KITKAT), so older devices take the branch
        // that calls getString directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Toast.makeText(
                    getActivity(),
                    Objects.requireNonNull(getActivity()).getString(R.string.operation_failed),
                    Toast.LENGTH_LONG
            ).show();
        } else {
            Toast.makeText(
                    getActivity(),
                    getActivity().getString(R.string.operation_failed),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both step buttons fall through to the same case; only bNextStep is visible, because
            // bPreviousStep is hidden in onViewCreated.
            case R.id.bPreviousStep:
            case R.id.bNextStep:
                mPresenter.logOut(applicationLoader);
                break;
            case R.id.btn_pdf:
                // The timestamp uses the default locale's date-time format and is stored so that
                // the permission retry reuses the same name.
                currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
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

                // The file name is "registered-form" followed by that timestamp. The button
                // callbacks let the handler turn btn_pdf off while it works and on again
                // afterwards.
                PdfHandler pdfHandler = new PdfHandler(
                        getContext(),
                        mSignUpInformation.getPDF(),
                        "registered-form" + currentDateTimeString,
                        pdfHandlerInterface);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the request code is not. A grant repeats the
        // export with the name and callbacks kept from the last PDF click, so it relies on that
        // click having happened.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PdfHandler pdfHandler = new PdfHandler(
                    getContext(),
                    mSignUpInformation.getPDF(),
                    "registered-form" + currentDateTimeString,
                    pdfHandlerInterface);
        }
    }

}
