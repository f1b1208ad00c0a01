/*
 * Collects a sign-up form in three collapsible sections (personal, contact and education), checks
 * it and hands the result to a presenter for submission. The host activity must implement
 * SignupMainInterface. onCreate reads the nationality flag and the SignUpInformation from the
 * arguments, and onViewCreated wires the views, asks the presenter for the form option lists and
 * collapses every section except the personal one. Option lists arrive through formData and feed
 * the selection dialogs, whose callbacks write both the visible text and the shared
 * mSignUpInformation object. The next button runs the field checks in order, copies typed values
 * with saveUser and calls the presenter's update API; presenter callbacks then drive the progress
 * bar, the full-screen loading dialog and, on success, the host's next step.
 */
package social.aan.app.au.fragments.registrationwithoutexam;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.Locale;

import social.aan.app.au.dialog.AcceptanceDialog;
import social.aan.app.au.dialog.ChooseOtherNationalityDialog;
import social.aan.app.au.dialog.ChoosePhysicalStateDialog;
import social.aan.app.au.dialog.ChooseReligionDialog;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.dialog.SearchableItemsDialog;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.ChooseOtherNationalityInterface;
import social.aan.app.au.interfaces.ChoosePhysicalStateInterface;
import social.aan.app.au.interfaces.ChooseReligionInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.interfaces.SearchableItemsInterface;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FormDetail;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.General;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.AUAutoCompleteTextView;
import social.aan.app.au.tools.ShamsiCalendar;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Acts as the view side of RegistrationContract, so the presenter reports progress and results
 * through the overridden showLoading, hideLoading, formData, createFullLoading, showData and error
 * methods. The View.OnClickListener side handles the fill button and the three section headers in
 * onClick.
 */
public class RegistrationFragment extends BaseFragment implements View.OnClickListener, RegistrationContract.View {

    private AppCompatEditText mEdtName;
    private AppCompatEditText mEdtLastName;
    private AppCompatEditText mEdtNationalCode;
    private AppCompatEditText mEdtForeignerCode;
    private AppCompatEditText mEdtFatherName;
    private AppCompatEditText mEdtBirth;
    private AppCompatEditText mEdtSex;
    private AppCompatEditText mEdtReligion;
    private AppCompatEditText mEdtArmyStatus;
    private AppCompatEditText mEdtPhone;
    private AppCompatEditText mEdtPhonePrefix;
    private AUAutoCompleteTextView mEdtMobile;
    private AppCompatEditText mEdtEmail;
    private AppCompatEditText mEdtProvinceCurrent;
    private AppCompatEditText mEdtBirthProvince;
    private AppCompatEditText mEdtPostalCode;
    /**
     * ButterKnife cannot inject private fields, which is why every bound view in this class is
     * package-private while the looked-up fields are private.
     */
    @BindView(R.id.edt_address)
    AppCompatEditText mEdtAddress;
    private AppCompatEditText mEdtStudentCode;
    private AppCompatEditText mEdtNationality;
    private AppCompatEditText mEdtEducationStatus;
    private AppCompatEditText mEdtDiplomaTitle;
    private AppCompatEditText mEdtDiplomaProvince;
    private AppCompatEditText mEdtHigherEducationStatus;
    private AppCompatEditText mEdtDiplomaDate;
    private AppCompatEditText mEdtPostDiplomaDate;
    private AppCompatEditText mEdtPostDiplomaProvince;
    private AppCompatEditText mEdtMilitaryTwelveDigitsCode;
    private AppCompatEditText mEdtWarDays;
    private AppCompatEditText mEdtWarMonths;
    private AppCompatEditText mEdtBodyStatus;
    private AppCompatEditText mEdtShareType;
    @BindView(R.id.edt_serial)
    AppCompatEditText mEdtSerial;
    @BindView(R.id.edt_id_series)
    AppCompatEditText mEdtSeriesLetter;
    @BindView(R.id.edt_id_series_no)
    AppCompatEditText mEdtSeriesNo;
    private AppCompatEditText mEdtCertificateNumber;
    private AppCompatEditText mEdtAveragePreUniInt;
    private AppCompatEditText mEdtAveragePreUniDec;
    /**
     * Containers of the two-part average inputs. The focus listeners color the container border
     * rather than either half, so the integer and decimal halves share one error state on screen.
     */
    private RelativeLayout mHolderPreUniAverage;
    private AppCompatEditText mEdtAverageDiplomaWrittenInt;
    private AppCompatEditText mEdtAverageDiplomaWrittenDec;
    private RelativeLayout mHolderDiplomaWrittenAverage;
    private AppCompatEditText mEdtAverageDiplomaTotalInt;
    private AppCompatEditText mEdtAverageDiplomaTotalDec;
    private RelativeLayout mHolderDiplomaTotalAverage;
    private AppCompatEditText mEdtAveragePostDiplomaInt;
    private AppCompatEditText mEdtAveragePostDiplomaDec;
    private RelativeLayout mHolderPostDiplomaAverage;
    @BindView(R.id.bNextStep)
    AppCompatTextView mButtonNext;
    @BindView(R.id.btn_fill_form)
    AppCompatTextView btn_fill_form;

    @BindView(R.id.holder_contact)
    RelativeLayout holder_contact;
    @BindView(R.id.holder_edt_army_status)
    RelativeLayout holder_edt_army_status;
    @BindView(R.id.holder_edt_birth_date)
    RelativeLayout holder_edt_birth_date;
    @BindView(R.id.holder_edt_birth_province)
    RelativeLayout holder_edt_birth_province;
    @BindView(R.id.holder_edt_body_status)
    RelativeLayout holder_edt_body_status;
    @BindView(R.id.holder_edt_code_twelve)
    RelativeLayout holder_edt_code_twelve;
    @BindView(R.id.holder_edt_current_province)
    RelativeLayout holder_edt_current_province;
    @BindView(R.id.holder_edt_diploma_average)
    RelativeLayout holder_edt_diploma_average;
    @BindView(R.id.holder_edt_diploma_date)
    RelativeLayout holder_edt_diploma_date;
    @BindView(R.id.holder_edt_diploma_province)
    RelativeLayout holder_edt_diploma_province;
    @BindView(R.id.holder_edt_diploma_title)
    RelativeLayout holder_edt_diploma_title;
    @BindView(R.id.holder_edt_diploma_written_average)
    RelativeLayout holder_edt_diploma_written_average;
    @BindView(R.id.holder_edt_education_status)
    RelativeLayout holder_edt_education_status;
    @BindView(R.id.holder_edt_email)
    RelativeLayout holder_edt_email;
    @BindView(R.id.holder_edt_father_name)
    RelativeLayout holder_edt_father_name;
    @BindView(R.id.holder_edt_foreigner_code)
    RelativeLayout holder_edt_foreigner_code;
    @BindView(R.id.holder_edt_id_number)
    RelativeLayout holder_edt_id_number;
    @BindView(R.id.holder_edt_kardani_average)
    RelativeLayout holder_edt_kardani_average;
    @BindView(R.id.holder_edt_last_name)
    RelativeLayout holder_edt_last_name;
    @BindView(R.id.holder_edt_mobile)
    RelativeLayout holder_edt_mobile;
    @BindView(R.id.holder_edt_name)
    RelativeLayout holder_edt_name;
    @BindView(R.id.holder_edt_national_code)
    RelativeLayout holder_edt_national_code;
    @BindView(R.id.holder_edt_nationality)
    RelativeLayout holder_edt_nationality;
    @BindView(R.id.holder_edt_phone)
    RelativeLayout holder_edt_phone;
    @BindView(R.id.holder_edt_phone_prefix)
    RelativeLayout holder_edt_phone_prefix;
    @BindView(R.id.holder_edt_post_diploma_date)
    RelativeLayout holder_edt_post_diploma_date;
    @BindView(R.id.holder_edt_post_diploma_province)
    RelativeLayout holder_edt_post_diploma_province;
    @BindView(R.id.holder_edt_postal_code)
    RelativeLayout holder_edt_postal_code;
    @BindView(R.id.holder_edt_pre_uni_average)
    RelativeLayout holder_edt_pre_uni_average;
    @BindView(R.id.holder_edt_religion)
    RelativeLayout holder_edt_religion;
    @BindView(R.id.holder_edt_sex)
    RelativeLayout holder_edt_sex;
    @BindView(R.id.holder_edt_share_type)
    RelativeLayout holder_edt_share_type;
    @BindView(R.id.holder_edt_student_code)
    RelativeLayout holder_edt_student_code;
    @BindView(R.id.holder_edt_university_status)
    RelativeLayout holder_edt_university_status;
    @BindView(R.id.holder_edt_war_experience)
    RelativeLayout holder_edt_war_experience;
    @BindView(R.id.holder_education)
    RelativeLayout holder_education;
    @BindView(R.id.holder_header_contact)
    RelativeLayout holder_header_contact;
    @BindView(R.id.holder_header_education)
    RelativeLayout holder_header_education;
    @BindView(R.id.holder_header_personal)
    RelativeLayout holder_header_personal;
    @BindView(R.id.holder_id_series_and_serial)
    RelativeLayout holder_id_series_and_serial;
    @BindView(R.id.holder_personal)
    RelativeLayout holder_personal;

    /**
     * Application object, cast from the activity's application context; it supplies the general
     * response, the stored mobile number and the context passed to the presenter calls.
     */
    private ApplicationLoader mApplicationLoader;
    /**
     * General response from the application; saveUser reads its forms list to obtain the form id.
     */
    private General mGeneral;
    /**
     * Chooses between the two identity-field groups: national code, certificate, series and serial
     * when true, foreigner code and nationality when false. It also sets the keyboard Next order
     * and the submit branch.
     */
    private boolean mIsIranian;
    /**
     * Object filled by this form and sent by callUpdateApi. Selection callbacks write into it
     * immediately, while typed fields are copied only in saveUser.
     */
    private SignUpInformation mSignUpInformation;
    /**
     * Host callback set in onAttach and cleared in onDetach; showData calls it only when it is
     * non-null.
     */
    private SignupMainInterface mListener;
    /**
     * Id of the gender option treated as female. It is set to 23 in onViewCreated and replaced in
     * formData when a gender name matches one of the FEMALE_NAME constants. The gender callback
     * compares each choice against it to lock the military status field.
     */
    public int femaleId;
    /**
     * One animator shared by all three sections. mMode tells its update listener which section to
     * resize, so only one section animates at a time.
     */
    private ValueAnimator mValueAnimatorIn;
    /**
     * Natural heights measured once in onViewCreated before any section is collapsed. open() and
     * the expand animation restore sections to these values.
     */
    private int mLayoutPersonalOpenHeight;
    /**
     * Height of a collapsed section. It is the end value of the collapse animation and the start
     * value of the expand animation.
     */
    private int mCloseHeight = 0;
    /**
     * Current open state of each section. It is flipped by open and close and passed to
     * animateItem to pick the direction.
     */
    private boolean mIsLayoutPersonalOpen;
    private AppCompatImageView mImageActionPersonal;
    private int mLayoutContactOpenHeight;
    private boolean mIsLayoutContactOpen;
    private boolean mIsLayoutEducationOpen;
    private int mLayoutEducationOpenHeight;
    /**
     * Container of the war-experience day and month inputs.
     */
    private RelativeLayout mHolderMonthAndDay;
    /**
     * Option lists that formData fills and that are passed to the selection dialogs. They start
     * empty, so a dialog opened before the form details arrive has nothing to list. fillForm reads
     * fixed indexes from them, so it needs them filled first. The capacities given in
     * onViewCreated are only size hints.
     */
    private ArrayList<FormValue> seriesLettersList;
    private ArrayList<FormValue> genderList;
    private ArrayList<FormValue> religions;
    private ArrayList<FormValue> nationalitiesArrayList;
    private ArrayList<FormValue> physicalConditionsArrayList;
    private ArrayList<FormValue> militaryServices;
    private ArrayList<FormValue> shares;
    private ArrayList<FormValue> provinceArrayList;
    private ArrayList<FormValue> educationStatusArrayList;
    private ArrayList<FormValue> diplomaTitleArrayList;
    private ArrayList<FormValue> higherEducations;
    private AppCompatImageView mImageActionContact;
    private AppCompatImageView mImageActionEducation;

    /**
     * Presenter created and attached in onViewCreated; it issues the form-details and update
     * requests.
     */
    private RegistrationContract.Presenter presenter;
    /**
     * Full-screen loading dialog created by createFullLoading. The presenter callbacks dismiss it,
     * so it must exist before any of them runs.
     */
    private Dialog loadingDialog;
    /**
     * Help icon beside the share type field; tapping it opens an AcceptanceDialog.
     */
    private AppCompatImageView mImgShareHelp;

    /**
     * Raw form details from formData, forwarded unchanged to callUpdateApi. It stays null until
     * formData runs.
     */
    private ArrayList<FormDetail> formDetails;

    @BindView(R.id.checkbox_rules)
    AppCompatCheckBox checkbox_rules;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.holder_content)
    LinearLayout holder_content;
    @BindView(R.id.txt_series_and_serial_title)
    AppCompatTextView txt_series_and_serial_title;
    @BindView(R.id.txt_divider)
    AppCompatTextView txt_divider;

    /**
     * Section selectors read by open, close, animateItem and the animation update listener. Only
     * their distinct values matter to those switches.
     */
    private static final int MODE_PERSONAL = 0;
    private static final int MODE_CONTACT = 1;
    private static final int MODE_EDUCATION = 3;
    private static final String TAG = "RegistrationFragment";
    /**
     * Three spellings compared with gender option names in formData; a match sets femaleId.
     */
    public static final String FEMALE_NAME = "خانم";
    public static final String FEMALE_NAME_WOMAN = "زن";
    public static final String FEMALE_NAME_WOMAN_GENDER = "مؤنث";
    /**
     * Index into the general response's forms list whose id saveUser stores with setForid.
     */
    public final static int FORM_INDEX_SIGN_UP = 0;
    /**
     * Duration in milliseconds of each expand or collapse animation.
     */
    public static final int ANIMATION_DURATION = 400;
    public static final String RELIGION_OTHER = "سایر";
    /**
     * Earliest Persian-calendar year the date picker lets the user choose.
     */
    public static final int CALENDER_MIN_YEAR = 1300;
    /**
     * Placed between the names of several selected nationalities or physical states in their
     * read-only fields.
     */
    public static final String SEPARATOR = "، ";
    /**
     * Number of digits in each half of an average. Typing this many characters into a half moves
     * focus to the next input.
     */
    public static final int AVERAGE_LENGTH = 2;

    /**
     * Puts the nationality flag and the sign-up object into the arguments under the keys onCreate
     * reads back. The framework keeps arguments across fragment recreation, so the values survive
     * it.
     */
    public static RegistrationFragment newInstance(boolean isIranian, SignUpInformation signUpInformation) {
        Bundle args = new Bundle();
        args.putBoolean("is_irani", isIranian);
        args.putParcelable("sign_up", signUpInformation);

        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mIsIranian stays false and mSignUpInformation stays null.
        // setDefaultView and saveUser then dereference mSignUpInformation, so instances must be
        // built through newInstance.
        if (bundle != null) {
            mIsIranian = bundle.getBoolean("is_irani", false);
            mSignUpInformation = bundle.getParcelable("sign_up");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        // Injects the @BindView fields into this fragment. It must run before onViewCreated
        // touches any of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sample-data button is hidden here, so fillForm runs only if this visibility changes.
        btn_fill_form.setVisibility(View.GONE);

        // The cast requires the app's Application class to be ApplicationLoader.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        mGeneral = mApplicationLoader.getGeneralResponse();
        // Default female gender id, kept unless formData finds a gender name that matches a
        // FEMALE_NAME constant.
        femaleId = 23;

        // The lists are created before the presenter call below so that formData can append into
        // them whenever the response arrives.
        genderList = new ArrayList<>(2);
        nationalitiesArrayList = new ArrayList<>(5);
        physicalConditionsArrayList = new ArrayList<>(3);
        seriesLettersList = new ArrayList<>(8);
        religions = new ArrayList<>(3);
        militaryServices = new ArrayList<>(3);
        shares = new ArrayList<>(3);
        provinceArrayList = new ArrayList<>(10);
        educationStatusArrayList = new ArrayList<>(3);
        diplomaTitleArrayList = new ArrayList<>(3);
        higherEducations = new ArrayList<>(3);
        // The presenter is attached to this view before start and before the API call, so its
        // callbacks can reach this fragment.
        presenter = new RegistrationPresenter();
        presenter.attachView(this);
        presenter.start();

        presenter.callFormDetailsApi(mApplicationLoader);


        // Only the duration is set here. Start and end values are set on every call to
        // animateItem.
        mValueAnimatorIn = new ValueAnimator();
        mValueAnimatorIn.setDuration(ANIMATION_DURATION);

        // Heights must be measured while each section still has its laid-out size. The close calls
        // below set the height to mCloseHeight, and measuring afterwards would not give the
        // content height these values are meant to hold.
        mLayoutPersonalOpenHeight = measureHeight(holder_personal);
        mLayoutContactOpenHeight = measureHeight(holder_contact);
        mLayoutEducationOpenHeight = measureHeight(holder_education);

        // setDefaultView assigns the looked-up field references. setListeners and
        // checkFieldsValidation register on those fields, so they must come after it or they would
        // dereference null.
        setDefaultView();
        setListeners();
        checkFieldsValidation();

        // Starts with the personal section expanded and the other two collapsed. These calls set
        // heights directly, with no animation.
        open(MODE_PERSONAL);
        close(MODE_CONTACT);
        close(MODE_EDUCATION);
    }

    /**
     * Puts fixed sample text into the typed fields and stores matching option choices in
     * mSignUpInformation. It reads fixed list indexes: physicalConditionsArrayList needs at least
     * three entries and shares at least two, or get throws IndexOutOfBoundsException. The typed
     * values are copied into mSignUpInformation only later, by saveUser.
     */
    private void fillForm() {
        mEdtName.setText("تست");
        mEdtLastName.setText("تستی");
        mEdtFatherName.setText("پدر تست");
        mEdtBirth.setText("1365/02/24");
        // for Iranian
        mEdtSeriesLetter.setText(seriesLettersList.get(0).getName());
        mSignUpInformation.setSeriesLetter(seriesLettersList.get(0));

        mEdtSex.setText(genderList.get(0).getName());
        mSignUpInformation.setSex(genderList.get(0));

        mEdtReligion.setText(religions.get(0).getName());
        mSignUpInformation.setReligion(religions.get(0));

        mEdtArmyStatus.setText(militaryServices.get(0).getName());
        mSignUpInformation.setArmyState(militaryServices.get(0));

        mEdtBodyStatus.setText(physicalConditionsArrayList.get(0).getName());
        // Double-brace initialization: an anonymous ArrayList subclass whose instance initializer
        // adds the ids.
        mSignUpInformation.setBodyStatus(new ArrayList<Integer>() {{
            add(physicalConditionsArrayList.get(1).getId());
            add(physicalConditionsArrayList.get(2).getId());
        }});

        mEdtProvinceCurrent.setText(provinceArrayList.get(0).getName());
        mSignUpInformation.setCurrentProvince(provinceArrayList.get(0));

        mEdtBirthProvince.setText(provinceArrayList.get(0).getName());
        mSignUpInformation.setBirthProvince(provinceArrayList.get(0));

        mEdtEducationStatus.setText(educationStatusArrayList.get(0).getName());
        mSignUpInformation.setEducationStatus(educationStatusArrayList.get(0));

        mEdtDiplomaTitle.setText(diplomaTitleArrayList.get(0).getName());
        mSignUpInformation.setDiploma(diplomaTitleArrayList.get(0));

        mEdtDiplomaProvince.setText(provinceArrayList.get(0).getName());
        mSignUpInformation.setDiplomaProvince(provinceArrayList.get(0));

        mEdtHigherEducationStatus.setText(higherEducations.get(0).getName());
        mSignUpInformation.setHigherEducationStatus(higherEducations.get(0));

        mEdtDiplomaDate.setText("1383/06/04");

        mEdtShareType.setText(shares.get(1).getName());
        mSignUpInformation.setShare(shares.get(1));

        mEdtPostDiplomaProvince.setText(provinceArrayList.get(0).getName());
        mSignUpInformation.setPostDiplomaProvince(provinceArrayList.get(0));

        mEdtPostDiplomaDate.setText("1383/06/05");

        // Iranian users get identity-card numbers and others get a nationality, matching the
        // fields setDefaultView leaves enabled for each group.
        if (mIsIranian) {
            mEdtSeriesNo.setText("64");
            mEdtSerial.setText("123456");
            mEdtCertificateNumber.setText("8585");
        } else {
            // for Non Iranian
            mEdtNationality.setText(nationalitiesArrayList.get(0).getName());
            mSignUpInformation.setNationalityIds(new ArrayList<Integer>() {{
                add(nationalitiesArrayList.get(0).getId());
            }});
        }

        mEdtWarMonths.setText("36");
        mEdtWarDays.setText("29");
        mEdtMilitaryTwelveDigitsCode.setText("123456789012");

        mEdtPhone.setText("33336655");
        mEdtPhonePrefix.setText("0513");
        mEdtEmail.setText("test@example.com");
        mEdtPostalCode.setText("1234567890");
        mEdtAddress.setText("تهران - بلوار آفریقا - خیابان فلان - پلاک ۸ - واحد ۵ - زنگ ۵");
        mEdtStudentCode.setText("12345678");

        mEdtAverageDiplomaTotalInt.setText("18");
        mEdtAverageDiplomaTotalDec.setText("50");
        mEdtAverageDiplomaWrittenInt.setText("19");
        mEdtAverageDiplomaWrittenDec.setText("83");
        mEdtAveragePreUniInt.setText("14");
        mEdtAveragePreUniDec.setText("20");
        mEdtAveragePostDiplomaInt.setText("17");
        mEdtAveragePostDiplomaDec.setText("90");
    }

    /**
     * Looks up every unbound field inside its holder layout through the inherited helpers, then
     * sets its title, input type, length limit and hint. It ends by greying out the identity
     * fields that do not apply to the user's nationality. Dropdown-style fields are made
     * non-focusable with TYPE_NULL input, so a tap reaches the click listener set in setListeners
     * and opens a dialog instead of the keyboard.
     */
    private void setDefaultView() {
        /*national code*/
        findEditTextLayoutTitle(holder_edt_national_code).setText(R.string.sign_up_national_id_title);
        mEdtNationalCode = findEditTextLayoutValue(holder_edt_national_code);
        mEdtNationalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the national code at 10 digits. setEditTextMaxLength replaces the whole filter
        // array, so any earlier filter on this field is dropped.
        setEditTextMaxLength(mEdtNationalCode, 10);

        /*foreign code*/
        findEditTextLayoutTitle(holder_edt_foreigner_code).setText(R.string.sign_up_foreigner_code_title);
        mEdtForeignerCode = findEditTextLayoutValue(holder_edt_foreigner_code);
        mEdtForeignerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the foreigner code at 13 digits.
        setEditTextMaxLength(mEdtForeignerCode, 13);
        /*nationality*/
        findEditTextLayoutTitle(holder_edt_nationality).setText(R.string.sign_up_nationality_title);
        mEdtNationality = findEditTextLayoutValue(holder_edt_nationality);
        // The left compound drawable marks the field as a dropdown. The same pattern repeats for
        // every selection field below, with a calendar icon for the date fields.
        mEdtNationality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtNationality.setFocusable(false);
        mEdtNationality.setInputType(InputType.TYPE_NULL);
        mEdtNationality.setHint(getString(R.string.buy_card_choose));

        // Each section header gets its title and a white arrow icon. open and close later swap the
        // icon between the up and down versions.
        findHeaderLayoutWithImageTitle(holder_header_personal).setText(getString(R.string.sign_up_personal_header_text));
        mImageActionPersonal = findHeaderLayoutWithImageAction(holder_header_personal);
        mImageActionPersonal.setImageResource(R.drawable.ic_dropdown_white_line);

        findHeaderLayoutWithImageTitle(holder_header_contact).setText(getString(R.string.confirmation_contact_title));
        mImageActionContact = findHeaderLayoutWithImageAction(holder_header_contact);
        mImageActionContact.setImageResource(R.drawable.ic_dropdown_white_line);

        findHeaderLayoutWithImageTitle(holder_header_education).setText(getString(R.string.confirmation_educational_title));
        mImageActionEducation = findHeaderLayoutWithImageAction(holder_header_education);
        mImageActionEducation.setImageResource(R.drawable.ic_dropdown_white_line);

        // personal Info
        findEditTextLayoutTitle(holder_edt_name).setText(getString(R.string.sign_up_name_title));
        mEdtName = findEditTextLayoutValue(holder_edt_name);
        // Puts the cursor at the end of the current text, which is empty here, and gives the first
        // name field initial focus.
        mEdtName.setSelection(mEdtName.getText().length());
        setEditTextMaxLength(mEdtName, 25);
        mEdtName.requestFocus();

        findEditTextLayoutTitle(holder_edt_last_name).setText(getString(R.string.sign_up_lname_title));
        mEdtLastName = findEditTextLayoutValue(holder_edt_last_name);
        setEditTextMaxLength(mEdtLastName, 25);

        findEditTextLayoutTitle(holder_edt_father_name).setText(getString(R.string.sign_up_fname_title));
        mEdtFatherName = findEditTextLayoutValue(holder_edt_father_name);
        setEditTextMaxLength(mEdtFatherName, 25);

        findEditTextLayoutTitle(holder_edt_birth_date).setText(getString(R.string.sign_up_birth_title));
        mEdtBirth = findEditTextLayoutValue(holder_edt_birth_date);
        mEdtBirth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtBirth.setFocusable(false);
        mEdtBirth.setInputType(InputType.TYPE_NULL);
        mEdtBirth.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_id_number).setText(getString(R.string.sign_up_id_cart_title));
        mEdtCertificateNumber = findEditTextLayoutValue(holder_edt_id_number);
        mEdtCertificateNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtCertificateNumber, 10);
        // mEdtSerial is bound by ButterKnife rather than looked up, so only its six-character
        // limit is set here.
        setEditTextMaxLength(mEdtSerial, 6);

        findEditTextLayoutTitle(holder_edt_sex).setText(R.string.sign_up_sex_title);
        mEdtSex = findEditTextLayoutValue(holder_edt_sex);
        mEdtSex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtSex.setFocusable(false);
        mEdtSex.setInputType(InputType.TYPE_NULL);
        mEdtSex.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_religion).setText(R.string.sign_up_religion_title);
        mEdtReligion = findEditTextLayoutValue(holder_edt_religion);
        mEdtReligion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtReligion.setFocusable(false);
        mEdtReligion.setInputType(InputType.TYPE_NULL);
        mEdtReligion.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_phone).setText(getString(R.string.sign_up_phone_title));
        mEdtPhone = findEditTextLayoutValue(holder_edt_phone);
        mEdtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Landline number limited to 8 characters and prefix to 4. For example, the sample values
        // "33336655" and "0513" in fillForm fill them exactly.
        setEditTextMaxLength(mEdtPhone, 8);

        findEditTextLayoutTitle(holder_edt_phone_prefix).setText(getString(R.string.sign_up_phone_prefix_title));
        mEdtPhonePrefix = findEditTextLayoutValue(holder_edt_phone_prefix);
        mEdtPhonePrefix.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtPhonePrefix, 4);

        findAutoCompleteTextLayoutTitle(holder_edt_mobile).setText(getString(R.string.sign_up_mobile_title));
        mEdtMobile = findAutoCompleteTextLayoutValue(holder_edt_mobile);
        // Mobile number limited to 11 characters; Utils attaches the suggestion adapter to this
        // auto-complete field.
        setEditTextMaxLength(mEdtMobile, 11);
        Utils.setUpMobileAutoCompleteTextAdapter(mApplicationLoader, mEdtMobile);

        findEditTextLayoutTitle(holder_edt_email).setText(R.string.sign_up_email_title);
        mEdtEmail = findEditTextLayoutValue(holder_edt_email);

        findEditTextLayoutTitle(holder_edt_current_province).setText(getString(R.string.sign_up_current_province_title));
        mEdtProvinceCurrent = findEditTextLayoutValue(holder_edt_current_province);
        mEdtProvinceCurrent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtProvinceCurrent.setFocusable(false);
        mEdtProvinceCurrent.setInputType(InputType.TYPE_NULL);
        mEdtProvinceCurrent.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_birth_province).setText(getString(R.string.sign_up_birth_province_title));
        mEdtBirthProvince = findEditTextLayoutValue(holder_edt_birth_province);
        mEdtBirthProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtBirthProvince.setFocusable(false);
        mEdtBirthProvince.setInputType(InputType.TYPE_NULL);
        mEdtBirthProvince.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_postal_code).setText(getString(R.string.sign_up_postal_code_title));
        mEdtPostalCode = findEditTextLayoutValue(holder_edt_postal_code);
        mEdtPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtPostalCode, 10);

        findEditTextLayoutTitle(holder_edt_army_status).setText(getString(R.string.sign_up_army_status_title));
        mEdtArmyStatus = findEditTextLayoutValue(holder_edt_army_status);
        mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtArmyStatus.setFocusable(false);
        mEdtArmyStatus.setInputType(InputType.TYPE_NULL);
        mEdtArmyStatus.setHint(getString(R.string.buy_card_choose));

        // body status
        findEditTextLayoutTitle(holder_edt_body_status).setText(getString(R.string.sign_up_body_status_title));
        mEdtBodyStatus = findEditTextLayoutValue(holder_edt_body_status);
        mEdtBodyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtBodyStatus.setFocusable(false);
        mEdtBodyStatus.setInputType(InputType.TYPE_NULL);
        mEdtBodyStatus.setHint(getString(R.string.buy_card_choose));

        // share type
        findEditTextLayoutTitle(holder_edt_share_type).setText(getString(R.string.sign_up_share_type_title));
        mEdtShareType = findEditTextLayoutValue(holder_edt_share_type);
        mEdtShareType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtShareType.setFocusable(false);
        mEdtShareType.setInputType(InputType.TYPE_NULL);
        mEdtShareType.setHint(getString(R.string.buy_card_choose));
        // The help icon is made visible only for the share type field.
        mImgShareHelp = findEditTextLayoutHelp(holder_edt_share_type);
        mImgShareHelp.setVisibility(View.VISIBLE);

        // War experience
        findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience).setText(getString(R.string.sign_up_war_experience_title));
        mEdtWarDays = findEditTextWithTwoPartLayoutRightValue(holder_edt_war_experience);
        mEdtWarDays.setHint(getString(R.string.sign_up_war_experience_day));
        mEdtWarMonths = findEditTextWithTwoPartLayoutLeftValue(holder_edt_war_experience);
        mEdtWarMonths.setHint(getString(R.string.sign_up_war_experience_month));
        findEditTextWithTwoPartLayoutDivider(holder_edt_war_experience).setText(" - ");
        mHolderMonthAndDay = findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience);

        // 12 digit number
        findEditTextLayoutTitle(holder_edt_code_twelve).setText(R.string.sign_up_twelve_code_title);
        // Military code limited to 12 digits. saveUser treats it as optional and validates it only
        // when it is non-empty.
        mEdtMilitaryTwelveDigitsCode = findEditTextLayoutValue(holder_edt_code_twelve);
        mEdtMilitaryTwelveDigitsCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtMilitaryTwelveDigitsCode, 12);


        // configure academic state
        findEditTextLayoutTitle(holder_edt_education_status).setText(R.string.sign_up_education_status_title);
        mEdtEducationStatus = findEditTextLayoutValue(holder_edt_education_status);
        mEdtEducationStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtEducationStatus.setFocusable(false);
        mEdtEducationStatus.setInputType(InputType.TYPE_NULL);
        mEdtEducationStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_diploma_title).setText(getString(R.string.sign_up_diploma_subject_title));
        mEdtDiplomaTitle = findEditTextLayoutValue(holder_edt_diploma_title);
        // Input filters also run on setText, so a selected diploma title longer than 25 characters
        // is cut to 25 when the dialog callback writes it.
        setEditTextMaxLength(mEdtDiplomaTitle, 25);
        mEdtDiplomaTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtDiplomaTitle.setFocusable(false);
        mEdtDiplomaTitle.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaTitle.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_diploma_province).setText(getString(R.string.sign_up_diploma_province_title));
        mEdtDiplomaProvince = findEditTextLayoutValue(holder_edt_diploma_province);
        mEdtDiplomaProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtDiplomaProvince.setFocusable(false);
        mEdtDiplomaProvince.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaProvince.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_university_status).setText(getString(R.string.sign_up_uni_status_title));
        mEdtHigherEducationStatus = findEditTextLayoutValue(holder_edt_university_status);
        setEditTextMaxLength(mEdtHigherEducationStatus, 25);
        mEdtHigherEducationStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtHigherEducationStatus.setFocusable(false);
        mEdtHigherEducationStatus.setInputType(InputType.TYPE_NULL);
        mEdtHigherEducationStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_student_code).setText(R.string.sign_up_student_code_title);
        mEdtStudentCode = findEditTextLayoutValue(holder_edt_student_code);
        mEdtStudentCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtStudentCode, 12);
        // Any focus change on the student code, gained or lost, expands the education section so
        // the field is on screen.
        mEdtStudentCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                open(MODE_EDUCATION);
            }
        });

        findEditTextLayoutTitle(holder_edt_diploma_date).setText(R.string.sign_up_diploma_date_title);
        mEdtDiplomaDate = findEditTextLayoutValue(holder_edt_diploma_date);
        mEdtDiplomaDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtDiplomaDate.setFocusable(false);
        mEdtDiplomaDate.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaDate.setHint(getString(R.string.buy_card_choose));

        // For each average, the left part is the integer half and the right part the decimal half.
        // saveUser joins them as integer, slash, decimal.
        findEditTextWithTwoPartLayoutTitle(holder_edt_pre_uni_average).setText(R.string.sign_up_pre_uni_average_title);
        mEdtAveragePreUniInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_pre_uni_average);
        mEdtAveragePreUniDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_pre_uni_average);
        mHolderPreUniAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_pre_uni_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_diploma_written_average).setText(R.string.sign_up_diploma_written_average_title);
        mEdtAverageDiplomaWrittenInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_diploma_written_average);
        mEdtAverageDiplomaWrittenDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_diploma_written_average);
        mHolderDiplomaWrittenAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_diploma_written_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_diploma_average).setText(R.string.sign_up_diploma_average_title);
        mEdtAverageDiplomaTotalInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_diploma_average);
        mEdtAverageDiplomaTotalDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_diploma_average);
        mHolderDiplomaTotalAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_diploma_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_kardani_average).setText(R.string.sign_up_kardani_average_title);
        mEdtAveragePostDiplomaInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_kardani_average);
        mEdtAveragePostDiplomaDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_kardani_average);
        mHolderPostDiplomaAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_kardani_average);
        // Sets the keyboard action of the last average field to Done.
        mEdtAveragePostDiplomaDec.setImeOptions(EditorInfo.IME_ACTION_DONE);

        findEditTextLayoutTitle(holder_edt_post_diploma_date).setText(R.string.sign_up_post_diploma_date_title);
        mEdtPostDiplomaDate = findEditTextLayoutValue(holder_edt_post_diploma_date);
        mEdtPostDiplomaDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtPostDiplomaDate.setFocusable(false);
        mEdtPostDiplomaDate.setInputType(InputType.TYPE_NULL);
        mEdtPostDiplomaDate.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_post_diploma_province).setText(getString(R.string.sign_up_post_diploma_province_title));
        mEdtPostDiplomaProvince = findEditTextLayoutValue(holder_edt_post_diploma_province);
        mEdtPostDiplomaProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtPostDiplomaProvince.setFocusable(false);
        mEdtPostDiplomaProvince.setInputType(InputType.TYPE_NULL);
        mEdtPostDiplomaProvince.setHint(getString(R.string.buy_card_choose));


        // The rules checkbox uses the app's bundled font; ResourcesCompat loads it on older API
        // levels too.
        checkbox_rules.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.yekan_regular));


        // Non-Iranian users get the certificate, series, serial and national code fields disabled
        // and greyed. The national code is still filled from the sign-up data, so it is shown but
        // cannot be edited.
        if (!mIsIranian) {
            // disable certificate number
            findEditTextLayoutTitle(holder_edt_id_number).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtCertificateNumber.setEnabled(false);
            mEdtCertificateNumber.setClickable(false);
            mEdtCertificateNumber.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));

            // disable series and serial
            txt_series_and_serial_title.setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtSerial.setEnabled(false);
            mEdtSerial.setClickable(false);
            mEdtSerial.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            mEdtSeriesLetter.setEnabled(false);
            mEdtSeriesLetter.setClickable(false);
            mEdtSeriesLetter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);
            mEdtSeriesLetter.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            mEdtSeriesNo.setEnabled(false);
            mEdtSeriesNo.setClickable(false);
            mEdtSeriesNo.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            txt_divider.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            holder_content.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));

            // disable national code
            findEditTextLayoutTitle(holder_edt_national_code).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtNationalCode.setEnabled(false);
            mEdtNationalCode.setClickable(false);
            mEdtNationalCode.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            mEdtNationalCode.setText(mSignUpInformation.getNationalCode());
        } else {
            // disable foreigner code
            findEditTextLayoutTitle(holder_edt_foreigner_code).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtForeignerCode.setEnabled(false);
            mEdtForeignerCode.setClickable(false);
            mEdtForeignerCode.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            // disable nationality
            findEditTextLayoutTitle(holder_edt_nationality).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtNationality.setEnabled(false);
            mEdtNationality.setClickable(false);
            mEdtNationality.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
            mEdtNationality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);

            //fill Data
            mEdtForeignerCode.setText(mSignUpInformation.getForeignersCode());
        }

        // Prefills the mobile number stored in the application object.
        mEdtMobile.setText(mApplicationLoader.getMobile());
    }


    /**
     * On the IME Next action, focus moves to nextEdt inside a posted Runnable, so the change
     * happens after the current editor event finishes. On Done, the keyboard is hidden. Every
     * branch returns false, which leaves the default IME handling in place. The three overloads
     * differ only in the field types they accept, matching the AppCompatEditText and auto-complete
     * combinations used in setListeners.
     */
    private void focusOnNextAfterClick(final AppCompatEditText edt, final AppCompatEditText nextEdt) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    nextEdt.post(new Runnable() {
                        @Override
                        public void run() {
                            nextEdt.requestFocus();
                        }
                    });
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(getActivity(), edt);
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Same behaviour as the overload above, with an auto-complete target; it moves focus from the
     * phone prefix to the mobile field.
     */
    private void focusOnNextAfterClick(final AppCompatEditText edt, final AppCompatAutoCompleteTextView nextEdt) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    nextEdt.post(new Runnable() {
                        @Override
                        public void run() {
                            nextEdt.requestFocus();
                        }
                    });
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(getActivity(), edt);
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Same behaviour with the auto-complete field as the source; it moves focus from the mobile
     * field to email.
     */
    private void focusOnNextAfterClick(final AppCompatAutoCompleteTextView edt, final AppCompatEditText nextEdt) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    nextEdt.post(new Runnable() {
                        @Override
                        public void run() {
                            nextEdt.requestFocus();
                        }
                    });
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(getActivity(), edt);
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Replaces the view's input filters with a single LengthFilter, discarding any earlier filter,
     * including one from a layout max length. The filter also applies to programmatic setText, so
     * longer text is cut to the limit.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    /**
     * Wires the header toggles, the rules checkbox, the keyboard Next chain, the automatic advance
     * on averages, the selection dialogs and the submit handler. Every field it touches must
     * already be assigned by setDefaultView.
     */
    private void setListeners() {
        btn_fill_form.setOnClickListener(this);
        holder_header_personal.setOnClickListener(this);
        holder_header_contact.setOnClickListener(this);
        holder_header_education.setOnClickListener(this);

        checkbox_rules.setOnCheckedChangeListener(mOnCheckedChangeListener);
        focusOnNextAfterClick(mEdtName, mEdtLastName);
        focusOnNextAfterClick(mEdtLastName, mEdtFatherName);
        // The keyboard order depends on nationality. Non-Iranian users jump from father name to
        // foreigner code; Iranian users go through certificate number, series number, serial and
        // national code. Both then continue at war months.
        if (!mIsIranian) {
            focusOnNextAfterClick(mEdtFatherName, mEdtForeignerCode);
            focusOnNextAfterClick(mEdtForeignerCode, mEdtWarMonths);

        } else {
            focusOnNextAfterClick(mEdtFatherName, mEdtCertificateNumber);
            focusOnNextAfterClick(mEdtCertificateNumber, mEdtSeriesNo);
            focusOnNextAfterClick(mEdtSeriesNo, mEdtSerial);
            focusOnNextAfterClick(mEdtSerial, mEdtNationalCode);
            focusOnNextAfterClick(mEdtNationalCode, mEdtWarMonths);
        }

        focusOnNextAfterClick(mEdtWarMonths, mEdtWarDays);
        focusOnNextAfterClick(mEdtWarDays, mEdtMilitaryTwelveDigitsCode);
        focusOnNextAfterClick(mEdtMilitaryTwelveDigitsCode, mEdtPhone);
        focusOnNextAfterClick(mEdtPhone, mEdtPhonePrefix);
        focusOnNextAfterClick(mEdtPhonePrefix, mEdtMobile);
        focusOnNextAfterClick(mEdtMobile, mEdtEmail);
        focusOnNextAfterClick(mEdtEmail, mEdtPostalCode);
        focusOnNextAfterClick(mEdtPostalCode, mEdtAddress);
        focusOnNextAfterClick(mEdtAddress, mEdtStudentCode);
        focusOnNextAfterClick(mEdtStudentCode, mEdtAveragePreUniInt);
        focusOnNextAfterClick(mEdtAveragePreUniInt, mEdtAveragePreUniDec);
        focusOnNextAfterClick(mEdtAveragePreUniDec, mEdtAverageDiplomaWrittenInt);
        focusOnNextAfterClick(mEdtAverageDiplomaWrittenInt, mEdtAverageDiplomaWrittenDec);
        focusOnNextAfterClick(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaTotalInt);
        focusOnNextAfterClick(mEdtAverageDiplomaTotalInt, mEdtAverageDiplomaTotalDec);
        focusOnNextAfterClick(mEdtAverageDiplomaTotalDec, mEdtAveragePostDiplomaInt);
        focusOnNextAfterClick(mEdtAveragePostDiplomaInt, mEdtAveragePostDiplomaDec);

        // The average halves also advance as soon as two characters are typed. For example, typing
        // 1 then 8 in the pre-university integer half moves focus to its decimal half. The Next
        // key chain above covers the same pairs for users who press Next instead.
        focusOnNextInstantly(mEdtAveragePreUniInt, mEdtAveragePreUniDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAveragePreUniDec, mEdtAverageDiplomaWrittenInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaWrittenInt, mEdtAverageDiplomaWrittenDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaTotalInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaTotalInt, mEdtAverageDiplomaTotalDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaTotalDec, mEdtAveragePostDiplomaInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAveragePostDiplomaInt, mEdtAveragePostDiplomaDec, AVERAGE_LENGTH);

        mImgShareHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on each tap and no reference to it is kept.
                new AcceptanceDialog(getContext());
            }
        });

        //Setting this listeners to edt Click rather than onfocus
        mEdtBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(mEdtBirth);
            }
        });
        mEdtBirthProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All province fields open the same searchable list, each with its own callback.
                // That way the choice lands in the matching property of mSignUpInformation and the
                // matching field.
                new SearchableItemsDialog(getContext(), birthProvinceInterface, provinceArrayList, getString(R.string.sign_up_birth_province_title));
            }
        });

        mEdtSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), mRadioButtonsGenderDialogInterface, genderList, getString(R.string.buy_card_choose), false);
            }
        });
        mEdtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nationality dialog gets the whole list and reports back through
                // chooseOtherNationalityInterface, which reads each item's selected flag.
                new ChooseOtherNationalityDialog(getContext(), chooseOtherNationalityInterface, nationalitiesArrayList);
            }
        });

        mEdtBodyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The physical state dialog works like the nationality one:
                // choosePhysicalStateInterface collects every item flagged as selected.
                new ChoosePhysicalStateDialog(getContext(), choosePhysicalStateInterface, physicalConditionsArrayList);
            }
        });
        mEdtReligion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChooseReligionDialog(getContext(), chooseReligionInterface, religions);
            }
        });
        mEdtShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), mRadioButtonsShareDialogInterface, shares, getString(R.string.buy_card_choose), true);
            }
        });
        mEdtArmyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), mRadioButtonsMilitaryDialogInterface, militaryServices, getString(R.string.buy_card_choose), true);
            }
        });
        mEdtSeriesLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series letter is chosen from seriesLettersList. This listener is registered
                // for non-Iranian users too, but setDefaultView disables the field for them.
                new RadioButtonsDialog(getContext(), mRadioButtonsSeriesLetterDialogInterface, seriesLettersList, getString(R.string.sign_up_cart_series_letter_title), true);
            }
        });
        // current province
        mEdtProvinceCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchableItemsDialog(getContext(), currentProvinceInterface, provinceArrayList, getString(R.string.sign_up_current_province_title));
            }
        });
        mEdtPostDiplomaProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchableItemsDialog(getContext(), postDiplomaProvinceInterface, provinceArrayList, getString(R.string.sign_up_post_diploma_province_title));
            }
        });

        // Date fields open the Persian date picker; showDatePicker writes the chosen date back
        // into the field it is given.
        mEdtDiplomaDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(mEdtDiplomaDate);
            }
        });
        mEdtPostDiplomaDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(mEdtPostDiplomaDate);
            }
        });
        mEdtDiplomaProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchableItemsDialog(getContext(), diplomaProvinceInterface, provinceArrayList, getString(R.string.sign_up_diploma_province_title));
            }
        });

        mEdtEducationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), radioButtonsDialogInterfaceEducationStatus, educationStatusArrayList, getString(R.string.confirmation_education_status_title), false);
            }
        });
        mEdtDiplomaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), radioButtonsDialogInterfaceDiplomaTitle, diplomaTitleArrayList, getString(R.string.sign_up_diploma_subject_title), true);
            }
        });
        mEdtHigherEducationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RadioButtonsDialog(getContext(), radioButtonsDialogInterfaceUniversityStatus, higherEducations, getString(R.string.confirmation_phd_status_title), true);
            }
        });

        // Submission runs three stages in order: shared checks, nationality-specific checks, then
        // saveUser and the update call. The request is sent only when every stage passes.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks are joined with || on negated results, so evaluation stops at the
                // first failing check and later fields are not checked in that pass. Only fields
                // shared by both nationalities are checked here. The optional military code,
                // pre-university average, post-diploma average and post-diploma date are left to
                // saveUser.
                if (!Utils.check(mEdtName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true) ||
                        !Utils.check(mEdtLastName, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true) ||
                        !Utils.check(mEdtFatherName, getString(R.string.father_name_not_mentioned), getString(R.string.father_name_not_correct), 1, true) ||
                        !Utils.checkBirthday(mEdtBirth) ||
                        !Utils.checkGender(mEdtSex) ||
                        !Utils.checkReligion(mEdtReligion) ||
                        !Utils.checkTel(mEdtPhone) ||
                        !Utils.checkPhonePrefix(mEdtPhonePrefix) ||
                        !Utils.checkMobile(mEdtMobile) ||
                        !Utils.checkMail(mEdtEmail) ||
                        !Utils.checkProvinceCurrent(mEdtProvinceCurrent) ||
                        !Utils.checkBirthProvince(mEdtBirthProvince) ||
                        !Utils.checkPostalCode(mEdtPostalCode) ||
                        !Utils.checkAddress(mEdtAddress) ||
                        !Utils.checkEducationStatus(mEdtEducationStatus) ||
                        !Utils.checkDiplomaTitle(mEdtDiplomaTitle) ||
                        !Utils.checkDiplomaProvince(mEdtDiplomaProvince) ||
                        !Utils.checkHigherEducationStatus(mEdtHigherEducationStatus) ||
                        !Utils.checkStudentCode(mEdtStudentCode) ||
                        !Utils.checkDiplomaDate(mEdtDiplomaDate) ||
                        !Utils.checkAshar(mEdtAverageDiplomaWrittenDec,mEdtAverageDiplomaWrittenInt)||
                        !Utils.checkSahih(mEdtAverageDiplomaWrittenInt)||
                        !Utils.checkAshar(mEdtAverageDiplomaTotalDec,mEdtAverageDiplomaTotalInt)||
                        !Utils.checkSahih(mEdtAverageDiplomaTotalInt)||
                        !Utils.checkBodyStatuses(mEdtBodyStatus) ||
                        !Utils.checkShareType(mEdtShareType)) {
                    // One generic toast covers every failure above; any per-field feedback comes
                    // from the Utils check that failed.
                    Toast.makeText(getContext(), "اطلاعات وارد شده کامل نیست", Toast.LENGTH_LONG).show();
                } else {
                    // The non-Iranian branch runs the same checkNationality routine on both the
                    // nationality field and the foreigner code field before saving.
                    if (!mIsIranian) {
                        if (!Utils.checkNationality(mEdtNationality) ||
                                !Utils.checkNationality(mEdtForeignerCode)) {
                            Toast.makeText(getContext(), "اطلاعات وارد شده در بخش تابعیت یا کداتباع\u200cخارجی درست نیست", Toast.LENGTH_LONG).show();
                        } else {
                            saveUser();
                            // saveUser must run before callUpdateApi so the request carries the
                            // current field values. formDetails is forwarded as stored and is
                            // still null if formData never ran.
                            presenter.callUpdateApi(mApplicationLoader, mSignUpInformation, formDetails);
                        }
                    } else {
                        // The Iranian branch checks the national code, certificate, serial, series
                        // number and series letter. These must pass before saveUser parses the
                        // serial and series number as integers.
                        if (!Utils.checkNationalCode(mEdtNationalCode) ||
                                !Utils.checkCertificate(mEdtCertificateNumber) ||
                                !Utils.checkShenasnameSerial(mEdtSerial) ||
                                !Utils.checkShenasnameSeriesNo(mEdtSeriesNo) ||
                                !Utils.checkShenasnameSeries(mEdtSeriesLetter)) {
                            Toast.makeText(getContext(), "اطلاعات وارد شده در بخش کدملی یا شماره\u200cشناسنامه یا سری\u200cو\u200cسریال\u200cشناسنامه درست نیست", Toast.LENGTH_LONG).show();
                        } else {
                            // Iranian users get a nationality id list holding only 6, set before
                            // saveUser. This id is used as given, not looked up in
                            // nationalitiesArrayList.
                            ArrayList<Integer> list = new ArrayList<>(1);
                            list.add(6);
                            mSignUpInformation.setNationalityIds(list);
                            saveUser();
                            presenter.callUpdateApi(mApplicationLoader, mSignUpInformation, formDetails);

                        }
                    }

                }
            }
        });
    }

    /**
     * Throws a RuntimeException when the host context does not implement SignupMainInterface, so a
     * misconfigured host fails on attach rather than later in showData.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignupMainInterface) {
            mListener = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SignupMainInterface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that showData's null check skips navigation once the fragment is detached.
        mListener = null;
    }

    @Override
    public void showLoading() {
        // Shows only the inline progress bar; the full-screen dialog is built separately by
        // createFullLoading.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Dismisses loadingDialog, so createFullLoading must have run first or this throws
        // NullPointerException. The bar becomes INVISIBLE rather than GONE, so it keeps its layout
        // space.
        loadingDialog.dismiss();
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorStateSend(String msg) {
        // Shows the presenter's message and closes the loading dialog, but leaves the progress bar
        // as it is.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }


    @Override
    public void showError() {
        // Closes both loading indicators without a message; showInternetError covers the
        // connectivity case.
        loadingDialog.dismiss();
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the form details and sorts each one into its option list by id: 4 fills genderList,
     * 11 religions, 13 nationalitiesArrayList, 22 militaryServices, 23
     * physicalConditionsArrayList, 24 shares, 18 provinceArrayList, 6 seriesLettersList, 29
     * diplomaTitleArrayList, 31 higherEducations and 28 educationStatusArrayList. Other ids are
     * ignored. The lists are appended to, so a second call would add duplicate entries.
     */
    @Override
    public void formData(ArrayList<FormDetail> formDetails) {
        this.formDetails = formDetails;
        loadingDialog.dismiss();

        for (int i = 0; i < formDetails.size(); i++) {
            if (formDetails.get(i).getId() == 4) {
                genderList.addAll(formDetails.get(i).getValue());
                // Scans every gender option. If several names match, the last match sets femaleId;
                // with no match, femaleId keeps its previous value, 23 on the first load.
                for (int j = 0; j < genderList.size(); j++) {
                    FormValue formValue = genderList.get(j);
                    if (FEMALE_NAME.equals(formValue.getName()) || FEMALE_NAME_WOMAN.equals(formValue.getName()) || FEMALE_NAME_WOMAN_GENDER.equals(formValue.getName())) {
                        femaleId = formValue.getId();
                    }
                }
            } else if (formDetails.get(i).getId() == 11) {
                religions.addAll(formDetails.get(i).getValue());
            } else if (formDetails.get(i).getId() == 13) {
                nationalitiesArrayList.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 22) {
                militaryServices.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 23) {
                physicalConditionsArrayList.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 24) {
                shares.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 18) {
                provinceArrayList.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 6) {
                seriesLettersList.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 29) {
                diplomaTitleArrayList.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 31) {
                higherEducations.addAll(formDetails.get(i).getValue());

            } else if (formDetails.get(i).getId() == 28) {
                educationStatusArrayList.addAll(formDetails.get(i).getValue());

            }
        }

    }

    @Override
    public void createFullLoading() {
        // Builds a title-less dialog with a transparent window that cannot be canceled by Back or
        // an outside tap. Only the dismiss calls in the other view callbacks close it. Each call
        // creates a new dialog and overwrites the reference.
        loadingDialog = new Dialog(getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void showData() {
        // After a successful update, closes the loading dialog and asks the host to move to the
        // next step, unless the fragment has been detached.
        loadingDialog.dismiss();
        if (mListener != null) {
            mListener.onNextStepClicked();
        }

    }

    @Override
    public void showInternetError() {
        // Reports a connectivity failure only; neither loading indicator is changed here.
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Copies typed field text into mSignUpInformation just before submission. Dialog selections
     * are already stored by their callbacks, so only typed fields, dates and optional values are
     * read here. Date fields hold the picker's year/month/day text and are passed through
     * Utils.convertDateToGregorianDate.
     */
    private void saveUser() {
        mSignUpInformation.setName(mEdtName.getText().toString());
        mSignUpInformation.setLastName(mEdtLastName.getText().toString());
        // Integer.valueOf needs numeric serial and series number text; an empty or non-numeric
        // field throws NumberFormatException. The next-button handler runs the Iranian checks on
        // these fields before calling this method.
        if (mIsIranian) {
            mSignUpInformation.setNationalCode(mEdtNationalCode.getText().toString().trim());
            mSignUpInformation.setmCertificateNumber(mEdtCertificateNumber.getText().toString());
            mSignUpInformation.setSerialId(Integer.valueOf(mEdtSerial.getText().toString()));
            mSignUpInformation.setSeriesNo(Integer.valueOf(mEdtSeriesNo.getText().toString()));
        } else {
            mSignUpInformation.setForeignersCode(mEdtForeignerCode.getText().toString());
        }

        mSignUpInformation.setFatherName(mEdtFatherName.getText().toString());
        mSignUpInformation.setTelPhone(mEdtPhone.getText().toString());
        mSignUpInformation.setMobile(mEdtMobile.getText().toString());
        mSignUpInformation.setPhonePrefix(mEdtPhonePrefix.getText().toString());
        mSignUpInformation.setPostalCode(mEdtPostalCode.getText().toString());
        mSignUpInformation.setAddress(mEdtAddress.getText().toString());
        mSignUpInformation.setEmail(mEdtEmail.getText().toString());
        mSignUpInformation.setStudentCode(mEdtStudentCode.getText().toString());
        mSignUpInformation.setBirthDate(Utils.convertDateToGregorianDate(mEdtBirth.getText().toString()));
        // Averages are stored as integer half, slash, decimal half; for example, 19 and 83 give
        // "19/83". Both diploma averages are required and checked before saving, so there is no
        // empty handling here.
        mSignUpInformation.setDiplomaWrittenAverage(mEdtAverageDiplomaWrittenInt.getText().toString() + "/" + mEdtAverageDiplomaWrittenDec.getText().toString());
        mSignUpInformation.setDiplomaTotalAverage(mEdtAverageDiplomaTotalInt.getText().toString() + "/" + mEdtAverageDiplomaTotalDec.getText().toString());
        mSignUpInformation.setDiplomaDate(Utils.convertDateToGregorianDate(mEdtDiplomaDate.getText().toString()));

        // War days and months are stored even when empty, which is the state the share callback
        // leaves them in after clearing them.
        String warDay = mEdtWarDays.getText().toString();
        mSignUpInformation.setWarDay(warDay);

        String warMonth = mEdtWarMonths.getText().toString();
        mSignUpInformation.setWarMonth(warMonth);

        // The military code is optional. Empty text is stored as an empty string and valid text is
        // stored as typed. Invalid non-empty text leaves whatever value mSignUpInformation already
        // held.
        String twelveDigit = mEdtMilitaryTwelveDigitsCode.getText().toString();
        if (!twelveDigit.equals("")) {
            if (Utils.checkMilitaryCode(mEdtMilitaryTwelveDigitsCode)) {
                mSignUpInformation.setMilitaryTwelveDigitsCode(twelveDigit);
            }
        } else {
            mSignUpInformation.setMilitaryTwelveDigitsCode(twelveDigit);
        }

        // The pre-university average is optional. With no integer half it is stored as null; an
        // empty decimal half becomes "00", so 14 alone gives "14/00". The two checks read the
        // EditTexts themselves, not the substituted local string. A failing check leaves the
        // previously stored value.
        String preUniAverageInt = mEdtAveragePreUniInt.getText().toString().trim();
        String preUniAverageDec = mEdtAveragePreUniDec.getText().toString().trim();
        if (!preUniAverageInt.equals("")) {
            if (preUniAverageDec.equals("")) {
                preUniAverageDec = "00";
            }
            if (Utils.checkAshar(mEdtAveragePreUniDec,mEdtAveragePreUniInt) && Utils.checkSahih(mEdtAveragePreUniInt)){
                mSignUpInformation.setPreUniAverage(preUniAverageInt + "/" + preUniAverageDec);
            }
        } else {
            mSignUpInformation.setPreUniAverage(null);
        }

        // The post-diploma average follows the same rules as the pre-university one: null when the
        // integer half is empty, "00" for a missing decimal half, and the stored value is kept
        // when a check fails.
        String postDiplomaAverageInt = mEdtAveragePostDiplomaInt.getText().toString().trim();
        String postDiplomaAverageDec = mEdtAveragePostDiplomaDec.getText().toString().trim();
        if (!postDiplomaAverageInt.equals("")) {
            if (postDiplomaAverageDec.equals("")) {
                postDiplomaAverageDec = "00";
            }
            if (!postDiplomaAverageInt.equals("")) {
                if (Utils.checkAshar(mEdtAveragePostDiplomaDec,mEdtAveragePostDiplomaInt) && Utils.checkSahih(mEdtAveragePostDiplomaInt)) {
                    mSignUpInformation.setPostDiplomaTotalAverage(postDiplomaAverageInt + "/" + postDiplomaAverageDec);
                }
            }
        } else {
            mSignUpInformation.setPostDiplomaTotalAverage(null);
        }

        // The post-diploma date is optional. Empty text stores null, a date that passes the check
        // is converted and stored, and a failing date leaves the earlier value.
        String postDiplomaDate = mEdtPostDiplomaDate.getText().toString();
        if (!postDiplomaDate.equals("")) {
            if (Utils.checkPostDiplomaDate(mEdtPostDiplomaDate)) {
                mSignUpInformation.setPostDiplomaDate(Utils.convertDateToGregorianDate(postDiplomaDate));
            }
        } else {
            mSignUpInformation.setPostDiplomaDate(null);
        }


        // Takes the form id from the entry at FORM_INDEX_SIGN_UP in the general response's forms
        // list, so that list must contain at least one form.
        mSignUpInformation.setForid(mGeneral.getFormsArrayList().get(FORM_INDEX_SIGN_UP).getId());
    }

    /**
     * Opens a Persian date picker set to today, or to the date already in the field. The chosen
     * date is written back as zero-padded year/month/day only if it is not after today.
     */
    private void showDatePicker(final AppCompatEditText edt) {

        // Today's Persian date, used as the picker's initial date when the field is empty.
        int year = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
        int month = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
        int day = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());

        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setPersianDate(year, month, day);

        // Clears focus from the field before the picker opens.
        edt.clearFocus();

        // Hides the picker's today shortcut and sets CALENDER_MIN_YEAR as its earliest year. The
        // initial date given here is replaced below when the field already holds a date.
        PersianDatePickerDialog persianDatePickerDialog = new PersianDatePickerDialog(getContext())
                .setPositiveButtonString("تایید")
                .setNegativeButton("انصراف")
                .setTodayButtonVisible(false)
                .setMaxYear(0)
                .setMinYear(CALENDER_MIN_YEAR)
                .setInitDate(persianCalendar, true)
                .setActionTextColor(Color.BLACK)
                .setBackgroundColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setPickerBackgroundColor(Color.WHITE)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // Today is read again when a date is picked rather than reusing the values
                        // above, so the limit reflects the moment of selection.
                        int yearNow = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
                        int monthNow = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
                        int dayNow = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());


                        int yearBirth = persianCalendar.getPersianYear();
                        int monthBirth = persianCalendar.getPersianMonth();
                        int dayBirth = persianCalendar.getPersianDay();

                        // dates after today are rejected
                        if (yearBirth <= yearNow) {
                            // Compares year, then month, then day. An earlier year, or an earlier
                            // month in the current year, is accepted outright; in the current
                            // month only a day up to today passes. For example, with today at
                            // month 5 day 10, picking month 5 day 11 of this year shows the toast,
                            // while month 4 day 30 is written to the field.
                            if (yearBirth == yearNow) {
                                if (monthBirth <= monthNow) {
                                    if (monthBirth == monthNow) {
                                        if (dayBirth <= dayNow) {
                                            // Zero-padded with the default locale, so month 3 and
                                            // day 7 become 03 and 07. This is the slash-separated
                                            // shape the split below and saveUser's date conversion
                                            // read back.
                                            edt.setText(String.format(Locale.getDefault(),
                                                    "%04d/%02d/%02d", persianCalendar.getPersianYear(),
                                                    persianCalendar.getPersianMonth(),
                                                    persianCalendar.getPersianDay()));
                                        } else {
                                            Toast.makeText(getContext(), "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        edt.setText(String.format(Locale.getDefault(),
                                                "%04d/%02d/%02d", persianCalendar.getPersianYear(),
                                                persianCalendar.getPersianMonth(),
                                                persianCalendar.getPersianDay()));
                                    }
                                } else {
                                    Toast.makeText(getContext(), "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                edt.setText(String.format(Locale.getDefault(),
                                        "%04d/%02d/%02d", persianCalendar.getPersianYear(),
                                        persianCalendar.getPersianMonth(),
                                        persianCalendar.getPersianDay()));
                            }
                        } else {
                            Toast.makeText(getContext(), "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        String date = edt.getText().toString();

        // A non-empty field is split on "/" into year, month and day to preselect that date. The
        // field takes no typed input, so its text comes only from this picker or fillForm; text in
        // another shape would make parseInt or the array index throw.
        if (!edt.getText().toString().isEmpty()) {
            PersianCalendar defaultDate = new PersianCalendar();
            defaultDate.setPersianDate(Integer.parseInt(date.split("/")[0]), Integer.parseInt(date.split("/")[1]), Integer.parseInt(date.split("/")[2]));
            persianDatePickerDialog.setInitDate(defaultDate);
        }
        persianDatePickerDialog.show();
    }

    /**
     * The rules checkbox gates the next button: checking it enables the button with the blue
     * background, and unchecking disables it with the grey one. setBackground exists from API 16
     * (JELLY_BEAN); older devices use setBackgroundDrawable instead.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mButtonNext.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mButtonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
                } else {
                    mButtonNext.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
                }
            } else {
                mButtonNext.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mButtonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
                } else {
                    mButtonNext.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
                }
            }
        }
    };

    // Birth province interface
    SearchableItemsInterface birthProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue province, View view) {
            // Each province callback stores the chosen option, shows its name and re-runs the
            // matching check, so the field's error state updates right away.
            mSignUpInformation.setBirthProvince(province);
            mEdtBirthProvince.setText(province.getName());
            Utils.checkBirthProvince(mEdtBirthProvince);
        }
    };

    // post diploma province interface
    SearchableItemsInterface postDiplomaProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue province, View view) {
            mSignUpInformation.setPostDiplomaProvince(province);
            mEdtPostDiplomaProvince.setText(province.getName());
            Utils.checkPostDiplomaProvince(mEdtPostDiplomaProvince);
        }
    };

    // diploma province interface
    SearchableItemsInterface diplomaProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue province, View view) {
            mSignUpInformation.setDiplomaProvince(province);
            mEdtDiplomaProvince.setText(province.getName());
            Utils.checkDiplomaProvince(mEdtDiplomaProvince);
        }
    };

    // current province interface
    SearchableItemsInterface currentProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue province, View view) {
            mSignUpInformation.setCurrentProvince(province);
            mEdtProvinceCurrent.setText(province.getName());
            Utils.checkProvinceCurrent(mEdtProvinceCurrent);
        }
    };

    // NonIranian Other nationality interface
    ChooseOtherNationalityInterface chooseOtherNationalityInterface = new ChooseOtherNationalityInterface() {
        @Override
        public void OtherNationalitySelected(ArrayList<FormValue> arrayList) {

            // Collects the names and ids of every item the dialog flagged as selected, in list
            // order. With nothing selected, the field is emptied and an empty id list is stored.
            ArrayList<Integer> list = new ArrayList<>(3);
            ArrayList<String> arrayListNationality = new ArrayList<>();
            arrayListNationality.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).isSelected()) {
                    arrayListNationality.add(arrayList.get(i).getName());
                    list.add(arrayList.get(i).getId());
                }
            }
            StringBuilder txt = new StringBuilder();
            // SEPARATOR goes between names but not after the last one; for example, three
            // selections A, B and C give A, SEPARATOR, B, SEPARATOR, C.
            for (int i = 0; i < arrayListNationality.size(); i++) {
                txt.append(arrayListNationality.get(i));
                if (i != arrayListNationality.size() - 1) {
                    txt.append(SEPARATOR);
                }
            }
            mEdtNationality.setText(txt.toString());
            Utils.checkNationality(mEdtNationality);
            mEdtNationality.setSelected(true);
            // The id list replaces any earlier nationality ids in mSignUpInformation.
            mSignUpInformation.setNationalityIds(list);

        }
    };

    //     physical conditions interface
    ChoosePhysicalStateInterface choosePhysicalStateInterface = new ChoosePhysicalStateInterface() {
        @Override
        public void PhysicalStateSelected(ArrayList<FormValue> arrayList) {
            // Same collection and joining as the nationality callback: the names go to the field,
            // and the ids replace the stored physical states.
            ArrayList<Integer> list = new ArrayList<>(3);
            ArrayList<String> arrayListPhysicalState = new ArrayList<>(3);
            arrayListPhysicalState.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).isSelected()) {
                    arrayListPhysicalState.add(arrayList.get(i).getName());
                    list.add(arrayList.get(i).getId());
                }
            }
            StringBuilder txt = new StringBuilder();
            for (int i = 0; i < arrayListPhysicalState.size(); i++) {
                txt.append(arrayListPhysicalState.get(i));
                if (i != arrayListPhysicalState.size() - 1) {
                    txt.append(SEPARATOR);
                }
            }
            mEdtBodyStatus.setText(txt.toString());
            Utils.checkBodyStatuses(mEdtBodyStatus);
            mEdtBodyStatus.setSelected(true);
            mSignUpInformation.setBodyStatus(list);
        }
    };

    // religions interface
    ChooseReligionInterface chooseReligionInterface = new ChooseReligionInterface() {
        @Override
        public void religionSelected(FormValue religion, String customReligion) {
            // Non-empty custom text replaces the option name in the field. Both the custom text,
            // possibly null or empty, and the chosen option are stored, so the submission carries
            // both.
            if (customReligion == null || customReligion.equals("")) {
                mEdtReligion.setText(religion.getName());
            } else {
                mEdtReligion.setText(customReligion);
            }
            Utils.checkReligion(mEdtReligion);
            mSignUpInformation.setStringReligion(customReligion);
            mSignUpInformation.setReligion(religion);
        }
    };

    // army service interface
    private RadioButtonsDialogInterface mRadioButtonsMilitaryDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue selectedData) {
            // Unlike the other selection callbacks, no check is re-run after a military choice.
            mSignUpInformation.setArmyState(selectedData);
            mEdtArmyStatus.setText(selectedData.getName());
        }
    };

    // Series letter interface
    private RadioButtonsDialogInterface mRadioButtonsSeriesLetterDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue selectedData) {
            // Stores the series letter and re-checks the field so that its error state clears once
            // a letter is chosen.
            mSignUpInformation.setSeriesLetter(selectedData);
            mEdtSeriesLetter.setText(selectedData.getName());
            Utils.checkShenasnameSeries(mEdtSeriesLetter);
        }
    };

    // Diploma title interface
    RadioButtonsDialogInterface radioButtonsDialogInterfaceDiplomaTitle = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue educationTitle) {
            // The education status, diploma title and university status callbacks follow the same
            // store, show and re-check steps.
            mSignUpInformation.setDiploma(educationTitle);
            mEdtDiplomaTitle.setText(educationTitle.getName());
            Utils.checkDiplomaTitle(mEdtDiplomaTitle);
        }
    };

    // Education status interface
    RadioButtonsDialogInterface radioButtonsDialogInterfaceEducationStatus = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue educationState) {
            mSignUpInformation.setEducationStatus(educationState);
            mEdtEducationStatus.setText(educationState.getName());
            Utils.checkEducationStatus(mEdtEducationStatus);
        }
    };

    // University status interface
    RadioButtonsDialogInterface radioButtonsDialogInterfaceUniversityStatus = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue selectedData) {
            mSignUpInformation.setHigherEducationStatus(selectedData);
            mEdtHigherEducationStatus.setText(selectedData.getName());
            Utils.checkHigherEducationStatus(mEdtHigherEducationStatus);
        }
    };

    //gender interface
    private RadioButtonsDialogInterface mRadioButtonsGenderDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue gender) {
            // Choosing the female option clears and locks the military status field and drops its
            // stored value. Any other option re-enables the field but does not restore a choice
            // that was cleared earlier.
            mSignUpInformation.setSex(gender);
            mEdtSex.setText(gender.getName());
            Utils.checkGender(mEdtSex);
            // The comparison is by id against femaleId, so it depends on formData having found the
            // matching gender name.
            if (gender.getId() == femaleId) {
                findEditTextLayoutTitle(holder_edt_army_status).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
                mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);
                mEdtArmyStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
                mEdtArmyStatus.setText("");
                mSignUpInformation.setArmyState(null);
                mEdtArmyStatus.setEnabled(false);
                mEdtArmyStatus.setClickable(false);
            } else {
                findEditTextLayoutTitle(holder_edt_army_status).setTextColor(ContextCompat.getColor(getActivity(), R.color.titleColor));
                mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
                mEdtArmyStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_border_gray));
                mEdtArmyStatus.setEnabled(true);
                mEdtArmyStatus.setClickable(true);
            }
        }
    };

    private RadioButtonsDialogInterface mRadioButtonsShareDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {
            // Choosing the share option with id 14 clears and disables both war-experience halves.
            // Any other option re-enables them without restoring earlier text.
            mSignUpInformation.setShare(formValue);
            mEdtShareType.setText(formValue.getName());
            Utils.checkShareType(mEdtShareType);
            if (formValue.getId() == 14) {
                findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience).setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
                findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience).setBackgroundDrawable(
                        ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
                mEdtWarDays.setText("");
                mEdtWarDays.setEnabled(false);
                mEdtWarDays.setClickable(false);
                mEdtWarMonths.setText("");
                mEdtWarMonths.setEnabled(false);
                mEdtWarMonths.setClickable(false);
            } else {
                findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience).setTextColor(ContextCompat.getColor(getActivity(), R.color.titleColor));
                findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience).setBackgroundDrawable(
                        ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_border_gray));
                mEdtWarDays.setEnabled(true);
                mEdtWarDays.setClickable(true);
                mEdtWarMonths.setEnabled(true);
                mEdtWarMonths.setClickable(true);
            }
        }
    };


    //    region animation
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

        // Applies each animation frame's height to the section named by mMode. The cast to int
        // holds because animateItem always uses setIntValues.
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            switch (mMode) {

                case MODE_PERSONAL:
                    ViewGroup.LayoutParams params;
                    params = holder_personal.getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    holder_personal.setLayoutParams(params);
                    break;
                case MODE_CONTACT:
                    params = holder_contact.getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    holder_contact.setLayoutParams(params);
                    break;
                case MODE_EDUCATION:
                    params = holder_education.getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    holder_education.setLayoutParams(params);
                    break;
            }
        }
    };

    /**
     * isOpen is the section's current state: an open section animates from its measured height
     * down to mCloseHeight, and a closed one animates back up. open or close is called right after
     * start to flip the flag and arrow icon. The height it sets directly is replaced by the next
     * animation frame.
     */
    private void animateItem(boolean isOpen, int height, int mode) {
        // end() jumps a running animation to its end value and fires its last update while mMode
        // still names the old section. That section therefore reaches its final height before
        // mMode switches.
        if (mValueAnimatorIn.isRunning()) {
            mValueAnimatorIn.end();
        }
        mMode = mode;
        if (isOpen) {
            mValueAnimatorIn.setIntValues(height, mCloseHeight);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListener);
            mValueAnimatorIn.start();
            close(mode);
        } else {
            mValueAnimatorIn.setIntValues(mCloseHeight, height);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListener);
            mValueAnimatorIn.start();
            open(mode);
        }
    }

    /**
     * Section the shared animator is resizing; only animateItem writes it.
     */
    private int mMode;

    /**
     * Sets the section to its measured height at once, switches its arrow to the up icon and marks
     * it open. It is used for the initial layout, after starting an expand animation, and by the
     * student code and phone focus listeners.
     */
    public void open(int mode) {
        switch (mode) {
            case MODE_PERSONAL:
                changeLayoutHeight(holder_personal, mLayoutPersonalOpenHeight);
                mImageActionPersonal.setImageResource(R.drawable.ic_dropdown_up_white_line);
                mIsLayoutPersonalOpen = true;
                break;
            case MODE_CONTACT:
                changeLayoutHeight(holder_contact, mLayoutContactOpenHeight);
                mImageActionContact.setImageResource(R.drawable.ic_dropdown_up_white_line);
                mIsLayoutContactOpen = true;
                break;
            case MODE_EDUCATION:
                changeLayoutHeight(holder_education, mLayoutEducationOpenHeight);
                mImageActionEducation.setImageResource(R.drawable.ic_dropdown_up_white_line);
                mIsLayoutEducationOpen = true;
                break;
        }
    }

    /**
     * Mirror of open: sets the section to mCloseHeight, switches its arrow to the down icon and
     * marks it closed.
     */
    public void close(int mode) {
        switch (mode) {
            case MODE_PERSONAL:
                changeLayoutHeight(holder_personal, mCloseHeight);
                mImageActionPersonal.setImageResource(R.drawable.ic_dropdown_white_line);
                mIsLayoutPersonalOpen = false;
                break;
            case MODE_CONTACT:
                changeLayoutHeight(holder_contact, mCloseHeight);
                mImageActionContact.setImageResource(R.drawable.ic_dropdown_white_line);
                mIsLayoutContactOpen = false;
                break;
            case MODE_EDUCATION:
                changeLayoutHeight(holder_education, mCloseHeight);
                mImageActionEducation.setImageResource(R.drawable.ic_dropdown_white_line);
                mIsLayoutEducationOpen = false;
                break;
        }
    }

    /**
     * Writes the new height into the view's existing LayoutParams and sets them back, which makes
     * the view request a new layout.
     */
    private void changeLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Measures the view at exactly the screen width with no height limit. The result is the height
     * its content needs at full width, which becomes the section's open height.
     */
    private int measureHeight(View view) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        view.measure(getSpecifiedMeasureSpec(displayMetrics.widthPixels), getUnspecifiedMeasureSpec());
        return view.getMeasuredHeight();
    }

    private int getUnspecifiedMeasureSpec() {
        // The size argument is ignored for UNSPECIFIED, so passing 0 places no bound on the
        // height.
        return LinearLayout.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private int getSpecifiedMeasureSpec(int width) {
        return LinearLayout.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    }

    // endregion

    private void checkFieldsValidation() {

        // Re-checks fields when they lose focus so errors show before the next button is pressed.
        // The name fields rely on Utils.check for feedback. The phone, prefix, certificate, mobile
        // and email listeners also switch their own border between gray and red from the check
        // result.
        mEdtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    Utils.check(mEdtName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true);
                }
            }
        });

        mEdtLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(mEdtLastName, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true);
                }
            }
        });

        mEdtFatherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(mEdtFatherName, getString(R.string.father_name_not_mentioned), getString(R.string.father_name_not_correct), 1, true);
                }
            }
        });

        mEdtNationalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The national code is checked on blur for both nationalities, although for
                    // non-Iranian users the field is disabled.
                    Utils.checkNationalCode(mEdtNationalCode);
                }
            }
        });


        mEdtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.checkPostalCode(mEdtPostalCode);
                }
            }
        });

        mEdtPhonePrefix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkPhonePrefix(mEdtPhonePrefix)) {
                        mEdtPhonePrefix.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtPhonePrefix.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change on the phone field, gained or lost, expands the contact section
                // before the blur check runs.
                open(MODE_CONTACT);
                if (!hasFocus) {
                    if (Utils.checkTel(mEdtPhone)) {
                        mEdtPhone.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtPhone.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtCertificateNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkCertificate(mEdtCertificateNumber)) {
                        mEdtCertificateNumber.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtCertificateNumber.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkMobile(mEdtMobile)) {
                        mEdtMobile.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtMobile.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkMail(mEdtEmail)) {
                        mEdtEmail.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtEmail.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });

        // For averages the border belongs to the shared two-part container. The integer and
        // decimal listeners color the same holder, so the half that loses focus last decides its
        // color.
        mEdtAverageDiplomaWrittenInt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkSahih(mEdtAverageDiplomaWrittenInt)) {

                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAverageDiplomaWrittenDec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // checkAshar receives the integer half together with the decimal half, as in
                    // the submit checks.
                    if (Utils.checkAshar(mEdtAverageDiplomaWrittenDec,mEdtAverageDiplomaWrittenInt)) {

                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAverageDiplomaTotalInt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkSahih(mEdtAverageDiplomaTotalInt)) {

                        mHolderDiplomaTotalAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderDiplomaTotalAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAverageDiplomaTotalDec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkAshar(mEdtAverageDiplomaTotalDec,mEdtAverageDiplomaTotalInt)) {

                        mHolderDiplomaTotalAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderDiplomaTotalAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAveragePreUniInt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkSahih(mEdtAveragePreUniInt)) {

                        mHolderPreUniAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderPreUniAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAveragePreUniDec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkAshar(mEdtAveragePreUniDec,mEdtAveragePreUniInt)) {

                        mHolderPreUniAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderPreUniAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAveragePostDiplomaInt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkSahih(mEdtAveragePostDiplomaInt)) {

                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });
        mEdtAveragePostDiplomaDec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkAshar(mEdtAveragePostDiplomaDec,mEdtAveragePostDiplomaInt)) {

                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });

    }

    /**
     * Moves focus to edtNext as soon as the trimmed text length equals charNo. The test runs in
     * onTextChanged on every edit, so deleting back down to that length from longer text also
     * moves focus. With charNo 2, typing 1 then 9 moves focus right after the 9.
     */
    private void focusOnNextInstantly(final AppCompatEditText edt, final AppCompatEditText edtNext, final int charNo) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edt.getText().toString().trim().length() == charNo) {
                    edtNext.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Header taps toggle their section using its current open flag and measured height.
        // btn_fill_form is hidden in onViewCreated, so its case runs only when that button is
        // visible.
        switch (view.getId()) {
            case R.id.btn_fill_form:
                fillForm();
                break;
            case R.id.holder_header_personal:
                animateItem(mIsLayoutPersonalOpen, mLayoutPersonalOpenHeight, MODE_PERSONAL);
                break;
            case R.id.holder_header_contact:
                animateItem(mIsLayoutContactOpen, mLayoutContactOpenHeight, MODE_CONTACT);
                break;
            case R.id.holder_header_education:
                animateItem(mIsLayoutEducationOpen, mLayoutEducationOpenHeight, MODE_EDUCATION);
                break;
        }
    }
}
