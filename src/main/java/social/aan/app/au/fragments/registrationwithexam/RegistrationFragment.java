/*
 * Runs a long sign-up form: it sets up each input inside a reusable title-and-value holder layout,
 * fills the pick lists from the form-detail data the presenter returns through formData, and
 * copies the entered values into a SignUpInformation model before passing them to the presenter's
 * update call. The presenter is created in onViewCreated and answers through the
 * RegistrationContract.View callbacks, which show or dismiss a blocking loading dialog and, after
 * a successful update, tell the host activity to move on. mIsIranian, read from the fragment
 * arguments, decides which identity fields are editable and which are grayed out. The personal,
 * contact and education sections collapse and expand by changing their layout height between zero
 * and a height measured once at start. mMode, the open flags and one shared ValueAnimator connect
 * the header click handler, the animator and open/close.
 */
package social.aan.app.au.fragments.registrationwithexam;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * Serves as the click listener for the fill-form button and the three section headers, and as the
 * view the presenter reports to; onAttach requires the host context to implement
 * SignupMainInterface.
 */
public class RegistrationFragment extends BaseFragment implements View.OnClickListener, RegistrationContract.View {

    /**
     * Next-step button; mOnCheckedChangeListener sets its enabled state and background from the
     * rules checkbox, and the click handler set in setListeners runs the full validation before
     * any update is sent.
     */
    @BindView(R.id.bNextStep)
    AppCompatTextView mButtonNext;
    @BindView(R.id.checkbox_rules)
    AppCompatCheckBox checkbox_rules;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Made visible in onViewCreated; clicking it runs fillForm, which writes sample values into
     * every field and the model.
     */
    @BindView(R.id.btn_fill_form)
    AppCompatTextView btn_fill_form;
    /**
     * Clickable section headers; onClick maps each one to animateItem for the matching body holder
     * below.
     */
    @BindView(R.id.holder_header_personal)
    RelativeLayout holder_header_personal;
    @BindView(R.id.holder_header_contact)
    RelativeLayout holder_header_contact;
    @BindView(R.id.holder_header_education)
    RelativeLayout holder_header_education;
    /**
     * Section bodies whose layout height open, close and the animator switch between mCloseHeight
     * and the natural height measured in onViewCreated.
     */
    @BindView(R.id.holder_personal)
    RelativeLayout holder_personal;
    @BindView(R.id.holder_contact)
    RelativeLayout holder_contact;
    @BindView(R.id.holder_education)
    RelativeLayout holder_education;


    /** First Layout Views **/
    @BindView(R.id.holder_edt_national_code)
    RelativeLayout holder_edt_national_code;
    private AppCompatEditText mEdtNationalCode;

    @BindView(R.id.holder_edt_foreigner_code)
    RelativeLayout holder_edt_foreigner_code;
    private AppCompatEditText mEdtForeignerCode;

    @BindView(R.id.holder_edt_diploma_date)
    RelativeLayout holder_edt_diploma_date;
    private AppCompatEditText mEdtDiplomaDate;

    @BindView(R.id.holder_edt_nationality)
    RelativeLayout holder_edt_nationality;
    private AppCompatEditText mEdtNationality;

    @BindView(R.id.holder_edt_name)
    RelativeLayout holder_edt_name;
    private AppCompatEditText mEdtName;

    @BindView(R.id.holder_edt_last_name)
    RelativeLayout holder_edt_last_name;
    private AppCompatEditText mEdtLastName;

    @BindView(R.id.holder_edt_father_name)
    RelativeLayout holder_edt_father_name;
    private AppCompatEditText mEdtFatherName;

    @BindView(R.id.holder_edt_birth_date)
    RelativeLayout holder_edt_birth_date;
    private AppCompatEditText mEdtBirth;

    @BindView(R.id.holder_edt_id_number)
    RelativeLayout holder_edt_id_number;
    private AppCompatEditText mEdtCertificateNumber;

    @BindView(R.id.holder_id_series_and_serial)
    RelativeLayout holder_id_series_and_serial;

    /**
     * The birth-certificate series and serial inputs are bound directly from the layout instead of
     * being looked up inside a generic holder; setDefaultView disables them for foreign
     * applicants.
     */
    @BindView(R.id.txt_series_and_serial_title)
    AppCompatTextView txt_series_and_serial_title;
    @BindView(R.id.edt_serial)
    AppCompatEditText mEdtSerial;
    @BindView(R.id.edt_id_series)
    AppCompatEditText mEdtSeriesLetter;
    @BindView(R.id.edt_id_series_no)
    AppCompatEditText mEdtSeriesNo;
    @BindView(R.id.txt_divider)
    AppCompatTextView txt_divider;
    @BindView(R.id.holder_content)
    LinearLayout holder_content;

    @BindView(R.id.holder_edt_sex)
    RelativeLayout holder_edt_sex;
    private AppCompatEditText mEdtSex;

    @BindView(R.id.holder_edt_religion)
    RelativeLayout holder_edt_religion;
    private AppCompatEditText mEdtReligion;

    @BindView(R.id.holder_edt_phone)
    RelativeLayout holder_edt_phone;
    private AppCompatEditText mEdtPhone;

    @BindView(R.id.holder_edt_phone_prefix)
    RelativeLayout holder_edt_phone_prefix;
    private AppCompatEditText mEdtPhonePrefix;

    @BindView(R.id.holder_edt_mobile)
    RelativeLayout holder_edt_mobile;
    /**
     * Autocomplete input for the mobile number; setDefaultView attaches an adapter through
     * Utils.setUpMobileAutoCompleteTextAdapter and limits it to 11 characters.
     */
    private AUAutoCompleteTextView mEdtMobile;

    @BindView(R.id.holder_edt_email)
    RelativeLayout holder_edt_email;
    private AppCompatEditText mEdtEmail;

    @BindView(R.id.holder_edt_postal_code)
    RelativeLayout holder_edt_postal_code;
    private AppCompatEditText mEdtPostalCode;

    @BindView(R.id.holder_edt_current_province)
    RelativeLayout holder_edt_current_province;
    private AppCompatEditText mEdtProvinceCurrent;

    @BindView(R.id.holder_edt_birth_province)
    RelativeLayout holder_edt_birth_province;
    private AppCompatEditText mEdtBirthProvince;

    @BindView(R.id.holder_edt_army_status)
    RelativeLayout holder_edt_army_status;
    private AppCompatEditText mEdtArmyStatus;

    @BindView(R.id.holder_edt_body_status)
    RelativeLayout holder_edt_body_status;
    private AppCompatEditText mEdtBodyStatus;

    @BindView(R.id.holder_edt_share_type)
    RelativeLayout holder_edt_share_type;
    private AppCompatEditText mEdtShareType;

    @BindView(R.id.holder_edt_war_experience)
    RelativeLayout holder_edt_war_experience;
    /**
     * Months and days of war experience sit in one two-part holder; the share callback clears and
     * disables both when the entry with id 14 is chosen.
     */
    private AppCompatEditText mEdtWarMonths;
    private AppCompatEditText mEdtWarDays;
    /**
     * Help icon next to the share field; setDefaultView makes it visible and setListeners makes a
     * tap construct an AcceptanceDialog.
     */
    private AppCompatImageView mImgShareHelp;
    private RelativeLayout mHolderMonthAndDay;

    @BindView(R.id.holder_edt_code_twelve)
    RelativeLayout holder_edt_code_twelve;
    private AppCompatEditText mEdtMilitaryTwelveDigitsCode;


    /** Second Layout Views **/
    @BindView(R.id.holder_edt_education_status)
    RelativeLayout holder_edt_education_status;
    private AppCompatEditText mEdtEducationStatus;

    @BindView(R.id.holder_edt_diploma_title)
    RelativeLayout holder_edt_diploma_title;
    private AppCompatEditText mEdtDiplomaTitle;

    @BindView(R.id.holder_edt_diploma_province)
    RelativeLayout holder_edt_diploma_province;
    private AppCompatEditText mEdtDiplomaProvince;

    @BindView(R.id.holder_edt_university_status)
    RelativeLayout holder_edt_university_status;
    private AppCompatEditText mEdtHigherEducationStatus;

    @BindView(R.id.holder_edt_student_code)
    RelativeLayout holder_edt_student_code;
    private AppCompatEditText mEdtStudentCode;

    @BindView(R.id.holder_edt_pre_uni_average)
    RelativeLayout holder_edt_pre_uni_average;
    /**
     * Each average is typed as an integer part and a decimal part in two fields. saveUser joins
     * them with a slash, and the focus validators in isValid recolor the shared holder
     * (mHolderPreUniAverage here) rather than either field.
     */
    private AppCompatEditText mEdtAveragePreUniInt;
    private AppCompatEditText mEdtAveragePreUniDec;
    private RelativeLayout mHolderPreUniAverage;

    @BindView(R.id.holder_edt_diploma_written_average)
    RelativeLayout holder_edt_diploma_written_average;
    private AppCompatEditText mEdtAverageDiplomaWrittenInt;
    private AppCompatEditText mEdtAverageDiplomaWrittenDec;
    private RelativeLayout mHolderDiplomaWrittenAverage;

    @BindView(R.id.holder_edt_diploma_average)
    RelativeLayout holder_edt_diploma_average;
    private AppCompatEditText mEdtAverageDiplomaTotalInt;
    private AppCompatEditText mEdtAverageDiplomaTotalDec;
    private RelativeLayout mHolderDiplomaTotalAverage;

    @BindView(R.id.holder_edt_post_diploma_date)
    RelativeLayout holder_edt_post_diploma_date;
    private AppCompatEditText mEdtPostDiplomaDate;

    @BindView(R.id.holder_edt_post_diploma_province)
    RelativeLayout holder_edt_post_diploma_province;
    private AppCompatEditText mEdtPostDiplomaProvince;

    @BindView(R.id.holder_edt_kardani_average)
    RelativeLayout holder_edt_kardani_average;
    private AppCompatEditText mEdtAveragePostDiplomaInt;
    private AppCompatEditText mEdtAveragePostDiplomaDec;
    private RelativeLayout mHolderPostDiplomaAverage;

    /**
     * Bound directly from the layout; in the Next-key focus chain it comes after the postal code
     * and before the student code.
     */
    @BindView(R.id.edt_address)
    AppCompatEditText mEdtAddress;

    /**
     * Raw form-detail list from formData, kept so it can be sent back to callUpdateApi together
     * with the filled model.
     */
    private ArrayList<FormDetail> formDetails;
    /**
     * Pick lists start empty in onViewCreated and are filled by formData according to each
     * FormDetail id. The chooser dialogs receive them, so a dialog opened before formData runs has
     * nothing to show.
     */
    private ArrayList<FormValue> genderList;
    private ArrayList<FormValue> nationalitiesArrayList;
    private ArrayList<FormValue> physicalConditionsArrayList;
    private ArrayList<FormValue> provinceArrayList;
    private ArrayList<FormValue> seriesLettersList;
    private ArrayList<FormValue> diplomaTitleArrayList;
    private ArrayList<FormValue> educationStatusArrayList;
    private ArrayList<FormValue> higherEducations;
    private ArrayList<FormValue> religions;
    private ArrayList<FormValue> militaryServices;
    private ArrayList<FormValue> shares;

    /**
     * Created and attached in onViewCreated; its results come back through the
     * RegistrationContract.View methods of this class.
     */
    private RegistrationContract.Presenter presenter;
    /**
     * Read from the arguments in onCreate; false when the arguments are missing, which selects the
     * foreign-applicant layout and validation path.
     */
    private boolean mIsIranian;

    private ApplicationLoader mApplicationLoader;
    private SignupMainInterface mListener;
    /**
     * Model passed in through the arguments and filled in place by the choice callbacks and
     * saveUser. onViewCreated reads its national or foreigner code, so the arguments must include
     * it.
     */
    private SignUpInformation mSignUpInformation;
    /**
     * Created only in createFullLoading; hideLoading, showErrorStateSend, showError, formData and
     * showData all dismiss it, so each of them depends on createFullLoading having run first.
     */
    private Dialog loadingDialog;
    /**
     * Shared general response held by the application object; saveUser takes the form id from the
     * entry at FORM_INDEX_SIGN_UP in its forms list.
     */
    private General mGeneral;
    /**
     * Three gender labels that formData compares with the gender names it receives; the id of a
     * matching entry becomes femaleId.
     */
    public static final String FEMALE_NAME = "خانم";
    public static final String FEMALE_NAME_WOMAN = "زن";
    public static final String FEMALE_NAME_WOMAN_GENDER = "مؤنث";
    public static final String RELIGION_OTHER = "سایر";
    /**
     * Placed between the names of several selected nationalities or physical states when they are
     * joined for display.
     */
    public static final String SEPARATOR = "، ";
    private static final String TAG = RegistrationFragment.class.getSimpleName();
    /**
     * Earliest year the Persian date picker offers.
     */
    public static final int CALENDER_MIN_YEAR = 1300;
    /**
     * Gender id that disables the army status field when chosen; onViewCreated gives it a starting
     * value and formData replaces it when a gender name matches one of the female labels.
     */
    public int femaleId;
    /**
     * Index into mGeneral's forms list that saveUser uses to get the form id.
     */
    public static final int FORM_INDEX_SIGN_UP = 0;

    /**
     * Number of characters after which focusOnNextInstantly moves on from one average part; typing
     * the second digit of 18 into an integer part moves focus to its decimal part.
     */
    public static final int AVERAGE_LENGTH = 2;

    /**
     * Current state of each section; only open and close write these flags, and onClick reads them
     * to decide whether a header click collapses or expands.
     */
    private boolean mIsLayoutPersonalOpen;
    private boolean mIsLayoutContactOpen;
    private boolean mIsLayoutEducationOpen;

    /**
     * Natural heights measured once in onViewCreated; open restores these values and animateItem
     * animates to or from them.
     */
    private int mLayoutPersonalOpenHeight;
    private int mLayoutContactOpenHeight;
    private int mLayoutEducationOpenHeight;

    /**
     * One animator for all three sections; animateItem ends any running animation before reusing
     * it, and mMode tells the update listener which section to resize.
     */
    private ValueAnimator mValueAnimatorIn;
    private AppCompatImageView mImageActionPersonal;
    private AppCompatImageView mImageActionContact;
    private AppCompatImageView mImageActionEducation;

    /**
     * Collapsed height used for every section.
     */
    private int mCloseHeight = 0;

    /**
     * Section selectors shared by open, close, animateItem and the update listener; the code only
     * compares them for equality, so they only need to be distinct.
     */
    private static final int MODE_PERSONAL = 0;
    private static final int MODE_CONTACT = 1;
    private static final int MODE_EDUCATION = 3;
    /**
     * Section the current animation resizes; animateItem sets it before starting the animator.
     */
    private int mMode;

    /**
     * Stores the applicant type and the sign-up model in the arguments under the keys that
     * onCreate reads back, so the system can rebuild the fragment with the same values.
     */
    public static RegistrationFragment newInstance(boolean mIsIranian,
                                                   SignUpInformation mSignUpInformation) {
        Bundle args = new Bundle();
        args.putBoolean("is_irani", mIsIranian);
        args.putParcelable("sign_up", mSignUpInformation);
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the two arguments; when there are none, mIsIranian stays false and
     * mSignUpInformation stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mIsIranian = args.getBoolean("is_irani", false);
            mSignUpInformation = args.getParcelable("sign_up");
        }
    }

    /**
     * Links the next button to the rules checkbox. Checking enables the button with the blue
     * curved background, and unchecking disables it with the disabled background. setBackground
     * exists only from Jelly Bean on, so older devices use setBackgroundDrawable.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mButtonNext.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    mButtonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
                else
                    mButtonNext.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_blue_curve));
            } else {
                mButtonNext.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    mButtonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
                else
                    mButtonNext.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.disable_button_back));
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the screen in a fixed order: first the empty pick lists and the presenter, then the
     * measured heights, then the field lookup, then the prefilled codes, the focus validators and
     * the starting section state.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btn_fill_form.setVisibility(View.VISIBLE);

        // The application object supplies the shared general response, the stored mobile number
        // and the context for the presenter calls.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        mGeneral = mApplicationLoader.getGeneralResponse();
        // Starting value that formData keeps unless one of the gender names matches a female
        // label.
        femaleId = 23;

        // Created empty here and appended to in formData; the numbers are only starting capacities
        // and do not limit the sizes.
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

        // The presenter gets this fragment as its view before the form-detail request starts, so
        // the answer can reach formData and the loading callbacks.
        presenter = new RegistrationPresenter();
        presenter.attachView(this);
        presenter.start();
        presenter.callFormDetailsApi(mApplicationLoader);

        // Each header click plays a 400 ms height animation with this animator.
        mValueAnimatorIn = new ValueAnimator();
        mValueAnimatorIn.setDuration(400);

        // The heights are measured here, before open and close below change any section height;
        // open later restores exactly these values.
        mLayoutPersonalOpenHeight = measureHeight(holder_personal);
        mLayoutContactOpenHeight = measureHeight(holder_contact);
        mLayoutEducationOpenHeight = measureHeight(holder_education);

        // Must come before everything below: it assigns the holder-embedded inputs and header
        // icons that the prefill, isValid and open/close use.
        setDefaultView();

        // Prefills only the identity code that applies to the applicant type; setDefaultView has
        // already disabled the other one.
        if (mIsIranian) {
            mEdtNationalCode.setText(mSignUpInformation.getNationalCode());
        } else {
            mEdtForeignerCode.setText(mSignUpInformation.getForeignersCode());
        }
        // The mobile number stored on the application object is shown as the starting value.
        mEdtMobile.setText(mApplicationLoader.getMobile());

        // Only attaches focus-loss validators; no field is checked at this point.
        isValid();

        // Opens the screen with the personal section expanded and the contact and education
        // sections collapsed to mCloseHeight, with matching flags and header icons.
        open(MODE_PERSONAL);
        close(MODE_CONTACT);
        close(MODE_EDUCATION);
    }

    /**
     * Writes sample values into the fields and, for choice fields, also stores the chosen
     * FormValue in the model, because saveUser reads only text fields. It indexes the pick lists
     * directly, so formData must have filled them: each list needs at least one entry, shares at
     * least two and physicalConditionsArrayList at least three, or get throws
     * IndexOutOfBoundsException.
     */
    private void fillForm() {
        mEdtName.setText("تست");
        mEdtLastName.setText("تستی");
        mEdtFatherName.setText("پدر تست");
        mEdtBirth.setText("1365/02/24");
        mEdtSeriesLetter.setText(seriesLettersList.get(0).getName());
        mSignUpInformation.setSeriesLetter(seriesLettersList.get(0));
        mEdtSex.setText(genderList.get(0).getName());
        mSignUpInformation.setSex(genderList.get(0));

        mEdtReligion.setText(religions.get(0).getName());
        mSignUpInformation.setReligion(religions.get(0));

        mEdtArmyStatus.setText(militaryServices.get(0).getName());
        mSignUpInformation.setArmyState(militaryServices.get(0));

        mEdtBodyStatus.setText(physicalConditionsArrayList.get(0).getName());
        // The body status ids go to the model as a list, built here with an anonymous ArrayList
        // subclass whose initializer adds the ids.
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

        // Dates go in as plain text in the year/month/day form the date picker writes; saveUser
        // converts them when the form is sent.
        mEdtDiplomaDate.setText("1383/06/04");

        mEdtShareType.setText(shares.get(1).getName());
        mSignUpInformation.setShare(shares.get(1));

        mEdtPostDiplomaProvince.setText(provinceArrayList.get(0).getName());
        mSignUpInformation.setPostDiplomaProvince(provinceArrayList.get(0));

        mEdtPostDiplomaDate.setText("1383/06/05");

        // Fills only the identity fields that are enabled for the applicant type; a foreign
        // applicant gets the first nationality both as text and as the only id in the model.
        if (mIsIranian) {
            mEdtSeriesNo.setText("64");
            mEdtSerial.setText("123456");
            mEdtCertificateNumber.setText("8585");
        } else {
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
        mEdtEmail.setText("test@gmail.com");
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
     * Looks up each holder-embedded input and sets its title, input type, length limit and hint,
     * then grays out the identity fields that do not apply to the applicant type and finally
     * attaches the listeners. Fields that open a dialog or date picker are made non-focusable with
     * TYPE_NULL input, so a tap opens the chooser rather than the keyboard.
     */
    private void setDefaultView() {
        findEditTextLayoutTitle(holder_edt_national_code)
                .setText(R.string.sign_up_national_id_title);
        mEdtNationalCode = findEditTextLayoutValue(holder_edt_national_code);
        mEdtNationalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the field to 10 characters; setEditTextMaxLength replaces all of the field's
        // filters with this one length filter.
        setEditTextMaxLength(mEdtNationalCode, 10);

        findEditTextLayoutTitle(holder_edt_foreigner_code)
                .setText(R.string.sign_up_foreigner_code_title);
        mEdtForeignerCode = findEditTextLayoutValue(holder_edt_foreigner_code);
        mEdtForeignerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The foreigner code allows up to 13 digits.
        setEditTextMaxLength(mEdtForeignerCode, 13);

        findEditTextLayoutTitle(holder_edt_nationality)
                .setText(R.string.sign_up_nationality_title);
        mEdtNationality = findEditTextLayoutValue(holder_edt_nationality);
        // The drop-down icon marks a field that is filled through a chooser rather than typed.
        mEdtNationality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtNationality.setFocusable(false);
        mEdtNationality.setInputType(InputType.TYPE_NULL);
        mEdtNationality.setHint(getString(R.string.buy_card_choose));

        findHeaderLayoutWithImageTitle(holder_header_personal)
                .setText(getString(R.string.sign_up_personal_header_text));
        // The header icons are kept in fields because open and close swap them between the down
        // and up arrows.
        mImageActionPersonal = findHeaderLayoutWithImageAction(holder_header_personal);
        mImageActionPersonal.setImageResource(R.drawable.ic_dropdown_white_line);

        findHeaderLayoutWithImageTitle(holder_header_contact)
                .setText(getString(R.string.confirmation_contact_title));
        mImageActionContact = findHeaderLayoutWithImageAction(holder_header_contact);
        mImageActionContact.setImageResource(R.drawable.ic_dropdown_white_line);

        findHeaderLayoutWithImageTitle(holder_header_education)
                .setText(getString(R.string.confirmation_educational_title));
        mImageActionEducation = findHeaderLayoutWithImageAction(holder_header_education);
        mImageActionEducation.setImageResource(R.drawable.ic_dropdown_white_line);

        findEditTextLayoutTitle(holder_edt_name)
                .setText(getString(R.string.sign_up_name_title));
        mEdtName = findEditTextLayoutValue(holder_edt_name);
        // Puts the cursor at the end of any existing text, and the request below gives the name
        // field focus first.
        mEdtName.setSelection(mEdtName.getText().length());
        setEditTextMaxLength(mEdtName, 25);
        mEdtName.requestFocus();

        findEditTextLayoutTitle(holder_edt_last_name)
                .setText(getString(R.string.sign_up_lname_title));
        mEdtLastName = findEditTextLayoutValue(holder_edt_last_name);
        setEditTextMaxLength(mEdtLastName, 25);

        findEditTextLayoutTitle(holder_edt_father_name)
                .setText(getString(R.string.sign_up_fname_title));
        mEdtFatherName = findEditTextLayoutValue(holder_edt_father_name);
        setEditTextMaxLength(mEdtFatherName, 25);

        findEditTextLayoutTitle(holder_edt_birth_date)
                .setText(getString(R.string.sign_up_birth_title));
        mEdtBirth = findEditTextLayoutValue(holder_edt_birth_date);
        mEdtBirth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtBirth.setFocusable(false);
        mEdtBirth.setInputType(InputType.TYPE_NULL);
        mEdtBirth.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_id_number)
                .setText(getString(R.string.sign_up_id_cart_title));
        mEdtCertificateNumber = findEditTextLayoutValue(holder_edt_id_number);
        mEdtCertificateNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The certificate number takes up to 10 digits and the serial up to 6.
        setEditTextMaxLength(mEdtCertificateNumber, 10);
        setEditTextMaxLength(mEdtSerial, 6);

        findEditTextLayoutTitle(holder_edt_sex)
                .setText(R.string.sign_up_sex_title);
        mEdtSex = findEditTextLayoutValue(holder_edt_sex);
        mEdtSex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtSex.setFocusable(false);
        mEdtSex.setInputType(InputType.TYPE_NULL);
        mEdtSex.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_religion)
                .setText(R.string.sign_up_religion_title);
        mEdtReligion = findEditTextLayoutValue(holder_edt_religion);
        mEdtReligion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtReligion.setFocusable(false);
        mEdtReligion.setInputType(InputType.TYPE_NULL);
        mEdtReligion.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_phone)
                .setText(getString(R.string.sign_up_phone_title));
        mEdtPhone = findEditTextLayoutValue(holder_edt_phone);
        mEdtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The landline number takes up to 8 characters and its prefix up to 4 digits.
        setEditTextMaxLength(mEdtPhone, 8);

        findEditTextLayoutTitle(holder_edt_phone_prefix)
                .setText(getString(R.string.sign_up_phone_prefix_title));
        mEdtPhonePrefix = findEditTextLayoutValue(holder_edt_phone_prefix);
        mEdtPhonePrefix.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtPhonePrefix, 4);

        findAutoCompleteTextLayoutTitle(holder_edt_mobile)
                .setText(getString(R.string.sign_up_mobile_title));
        mEdtMobile = findAutoCompleteTextLayoutValue(holder_edt_mobile);
        // Attaches the suggestion adapter before the length limit is set.
        Utils.setUpMobileAutoCompleteTextAdapter(mApplicationLoader, mEdtMobile);
        setEditTextMaxLength(mEdtMobile, 11);

        findEditTextLayoutTitle(holder_edt_email)
                .setText(R.string.sign_up_email_title);
        mEdtEmail = findEditTextLayoutValue(holder_edt_email);

        findEditTextLayoutTitle(holder_edt_current_province)
                .setText(getString(R.string.sign_up_current_province_title));
        mEdtProvinceCurrent = findEditTextLayoutValue(holder_edt_current_province);
        mEdtProvinceCurrent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtProvinceCurrent.setFocusable(false);
        mEdtProvinceCurrent.setInputType(InputType.TYPE_NULL);
        mEdtProvinceCurrent.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_birth_province)
                .setText(getString(R.string.sign_up_birth_province_title));
        mEdtBirthProvince = findEditTextLayoutValue(holder_edt_birth_province);
        mEdtBirthProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtBirthProvince.setFocusable(false);
        mEdtBirthProvince.setInputType(InputType.TYPE_NULL);
        mEdtBirthProvince.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_postal_code)
                .setText(getString(R.string.sign_up_postal_code_title));
        mEdtPostalCode = findEditTextLayoutValue(holder_edt_postal_code);
        mEdtPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtPostalCode, 10);

        findEditTextLayoutTitle(holder_edt_army_status)
                .setText(getString(R.string.sign_up_army_status_title));
        mEdtArmyStatus = findEditTextLayoutValue(holder_edt_army_status);
        mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtArmyStatus.setFocusable(false);
        mEdtArmyStatus.setInputType(InputType.TYPE_NULL);
        mEdtArmyStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_body_status)
                .setText(getString(R.string.sign_up_body_status_title));
        mEdtBodyStatus = findEditTextLayoutValue(holder_edt_body_status);
        mEdtBodyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtBodyStatus.setFocusable(false);
        mEdtBodyStatus.setInputType(InputType.TYPE_NULL);
        mEdtBodyStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_share_type)
                .setText(getString(R.string.sign_up_share_type_title));
        mEdtShareType = findEditTextLayoutValue(holder_edt_share_type);
        mEdtShareType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtShareType.setFocusable(false);
        mEdtShareType.setInputType(InputType.TYPE_NULL);
        mEdtShareType.setHint(getString(R.string.buy_card_choose));

        // The help icon is hidden by default in the holder layout and shown only for the share
        // field.
        mImgShareHelp = findEditTextLayoutHelp(holder_edt_share_type);
        mImgShareHelp.setVisibility(View.VISIBLE);

        // In the war-experience holder the days are the right part and the months the left part,
        // with " - " between them.
        findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience)
                .setText(getString(R.string.sign_up_war_experience_title));
        mEdtWarDays = findEditTextWithTwoPartLayoutRightValue(holder_edt_war_experience);
        mEdtWarDays.setHint(getString(R.string.sign_up_war_experience_day));
        mEdtWarMonths = findEditTextWithTwoPartLayoutLeftValue(holder_edt_war_experience);
        mEdtWarMonths.setHint(getString(R.string.sign_up_war_experience_month));
        findEditTextWithTwoPartLayoutDivider(holder_edt_war_experience).setText(" - ");
        mHolderMonthAndDay = findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience);

        findEditTextLayoutTitle(holder_edt_code_twelve)
                .setText(R.string.sign_up_twelve_code_title);
        mEdtMilitaryTwelveDigitsCode = findEditTextLayoutValue(holder_edt_code_twelve);
        mEdtMilitaryTwelveDigitsCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtMilitaryTwelveDigitsCode, 12);

        findEditTextLayoutTitle(holder_edt_education_status)
                .setText(R.string.sign_up_education_status_title);
        mEdtEducationStatus = findEditTextLayoutValue(holder_edt_education_status);
        mEdtEducationStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtEducationStatus.setFocusable(false);
        mEdtEducationStatus.setInputType(InputType.TYPE_NULL);
        mEdtEducationStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_diploma_title)
                .setText(getString(R.string.sign_up_diploma_subject_title));
        mEdtDiplomaTitle = findEditTextLayoutValue(holder_edt_diploma_title);
        setEditTextMaxLength(mEdtDiplomaTitle, 25);
        mEdtDiplomaTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtDiplomaTitle.setFocusable(false);
        mEdtDiplomaTitle.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaTitle.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_diploma_province)
                .setText(getString(R.string.sign_up_diploma_province_title));
        mEdtDiplomaProvince = findEditTextLayoutValue(holder_edt_diploma_province);
        mEdtDiplomaProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtDiplomaProvince.setFocusable(false);
        mEdtDiplomaProvince.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaProvince.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_university_status)
                .setText(getString(R.string.sign_up_uni_status_title));
        mEdtHigherEducationStatus = findEditTextLayoutValue(holder_edt_university_status);
        setEditTextMaxLength(mEdtHigherEducationStatus, 25);
        mEdtHigherEducationStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtHigherEducationStatus.setFocusable(false);
        mEdtHigherEducationStatus.setInputType(InputType.TYPE_NULL);
        mEdtHigherEducationStatus.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_student_code)
                .setText(R.string.sign_up_student_code_title);
        mEdtStudentCode = findEditTextLayoutValue(holder_edt_student_code);
        mEdtStudentCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextMaxLength(mEdtStudentCode, 12);

        // Any focus change on the student code, gained or lost, expands the education section, so
        // reaching it through the Next key also shows that section.
        mEdtStudentCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                open(MODE_EDUCATION);
            }
        });


        findEditTextLayoutTitle(holder_edt_diploma_date)
                .setText(R.string.sign_up_diploma_date_title);
        mEdtDiplomaDate = findEditTextLayoutValue(holder_edt_diploma_date);
        mEdtDiplomaDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtDiplomaDate.setFocusable(false);
        mEdtDiplomaDate.setInputType(InputType.TYPE_NULL);
        mEdtDiplomaDate.setHint(getString(R.string.buy_card_choose));

        // In every average holder the integer part is the left field and the decimal part the
        // right one.
        findEditTextWithTwoPartLayoutTitle(holder_edt_pre_uni_average)
                .setText(R.string.sign_up_pre_uni_average_title);
        mEdtAveragePreUniInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_pre_uni_average);
        mEdtAveragePreUniDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_pre_uni_average);
        mHolderPreUniAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_pre_uni_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_diploma_written_average)
                .setText(R.string.sign_up_diploma_written_average_title);
        mEdtAverageDiplomaWrittenInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_diploma_written_average);
        mEdtAverageDiplomaWrittenDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_diploma_written_average);
        mHolderDiplomaWrittenAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_diploma_written_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_diploma_average)
                .setText(R.string.sign_up_diploma_average_title);
        mEdtAverageDiplomaTotalInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_diploma_average);
        mEdtAverageDiplomaTotalDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_diploma_average);
        mHolderDiplomaTotalAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_diploma_average);

        findEditTextWithTwoPartLayoutTitle(holder_edt_kardani_average)
                .setText(R.string.sign_up_kardani_average_title);
        mEdtAveragePostDiplomaInt = findEditTextWithTwoPartLayoutLeftValue(holder_edt_kardani_average);
        mEdtAveragePostDiplomaDec = findEditTextWithTwoPartLayoutRightValue(holder_edt_kardani_average);
        mHolderPostDiplomaAverage = findEditTextWithTwoPartLayoutHolderContent(holder_edt_kardani_average);
        // The last average field gets a Done action on the keyboard, since no field comes after
        // it.
        mEdtAveragePostDiplomaDec.setImeOptions(EditorInfo.IME_ACTION_DONE);

        findEditTextLayoutTitle(holder_edt_post_diploma_date)
                .setText(R.string.sign_up_post_diploma_date_title);
        mEdtPostDiplomaDate = findEditTextLayoutValue(holder_edt_post_diploma_date);
        mEdtPostDiplomaDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        mEdtPostDiplomaDate.setFocusable(false);
        mEdtPostDiplomaDate.setInputType(InputType.TYPE_NULL);
        mEdtPostDiplomaDate.setHint(getString(R.string.buy_card_choose));

        findEditTextLayoutTitle(holder_edt_post_diploma_province)
                .setText(getString(R.string.sign_up_post_diploma_province_title));
        mEdtPostDiplomaProvince = findEditTextLayoutValue(holder_edt_post_diploma_province);
        mEdtPostDiplomaProvince.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        mEdtPostDiplomaProvince.setFocusable(false);
        mEdtPostDiplomaProvince.setInputType(InputType.TYPE_NULL);
        mEdtPostDiplomaProvince.setHint(getString(R.string.buy_card_choose));

        // The rules checkbox text is given the app's regular font.
        checkbox_rules.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.yekan_regular));

        // Foreign applicants cannot edit the Iranian identity inputs: certificate number, serial,
        // series letter, series number and national code are disabled and get the gray solid
        // background and disabled title color.
        if (!mIsIranian) {
            findEditTextLayoutTitle(holder_edt_id_number)
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtCertificateNumber.setEnabled(false);
            mEdtCertificateNumber.setClickable(false);
            mEdtCertificateNumber.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));

            txt_series_and_serial_title.setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.edt_disable_title_color));
            mEdtSerial.setEnabled(false);
            mEdtSerial.setClickable(false);
            mEdtSerial.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
            mEdtSeriesLetter.setEnabled(false);
            mEdtSeriesLetter.setClickable(false);
            mEdtSeriesLetter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);
            mEdtSeriesLetter.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
            mEdtSeriesNo.setEnabled(false);
            mEdtSeriesNo.setClickable(false);
            mEdtSeriesNo.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
            txt_divider.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
            holder_content.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));

            findEditTextLayoutTitle(holder_edt_national_code)
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtNationalCode.setEnabled(false);
            mEdtNationalCode.setClickable(false);
            mEdtNationalCode.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
        } else {
            findEditTextLayoutTitle(holder_edt_foreigner_code)
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtForeignerCode.setEnabled(false);
            mEdtForeignerCode.setClickable(false);
            mEdtForeignerCode.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));

            findEditTextLayoutTitle(holder_edt_nationality)
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
            mEdtNationality.setEnabled(false);
            mEdtNationality.setClickable(false);
            mEdtNationality.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.background_curve_solid_gray));
            mEdtNationality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);
        }

        // Called last, after every input above has been looked up, because the listeners refer to
        // those fields.
        setListeners();
    }

    /**
     * On the keyboard's Next action, moves focus to edtNext through post, so the request runs
     * after the current editor action has been handled; on Done it hides the keyboard. It returns
     * false in every case, so the event is not marked as consumed.
     */
    private void focusOnNextAfterClick(final AppCompatEditText edt, final AppCompatEditText edtNext) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    edtNext.post(new Runnable() {
                        public void run() {
                            edtNext.requestFocus();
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
     * Same handling with an autocomplete target; used where focus moves from the phone prefix to
     * the mobile field.
     */
    private void focusOnNextAfterClick(final AppCompatEditText edt, final AppCompatAutoCompleteTextView edtNext) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    edtNext.post(new Runnable() {
                        public void run() {
                            edtNext.requestFocus();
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
     * Same handling with an autocomplete source; used where focus moves from the mobile field to
     * the email field.
     */
    private void focusOnNextAfterClick(final AppCompatAutoCompleteTextView edt, final AppCompatEditText edtNext) {
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    edtNext.post(new Runnable() {
                        public void run() {
                            edtNext.requestFocus();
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
     * Replaces the field's whole filter array with a single LengthFilter, so filters set earlier
     * are dropped. Input past length characters is cut off; for example an 11th digit typed into
     * the 10-digit national code is rejected.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    /**
     * Registers the header and fill-form clicks, the rules checkbox, the Next-key focus chain, the
     * auto-advance watchers on the averages, the chooser dialogs and the final validation on the
     * next button.
     */
    private void setListeners() {
        btn_fill_form.setOnClickListener(this);
        holder_header_personal.setOnClickListener(this);
        holder_header_contact.setOnClickListener(this);
        holder_header_education.setOnClickListener(this);
        checkbox_rules.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Next-key chain through the name fields; each call puts an editor-action listener on the
        // first field that moves focus to the second.
        focusOnNextAfterClick(mEdtName, mEdtLastName);
        focusOnNextAfterClick(mEdtLastName, mEdtFatherName);
        // Foreign applicants skip the disabled Iranian identity inputs and go from father name to
        // foreigner code and then to war months. Iranian applicants go through certificate number,
        // series number, serial and national code instead.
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

        // The chain continues from the address into the education fields and through each
        // average's integer and decimal parts.
        focusOnNextAfterClick(mEdtAddress, mEdtStudentCode);
        focusOnNextAfterClick(mEdtStudentCode, mEdtAveragePreUniInt);

        focusOnNextAfterClick(mEdtAveragePreUniInt, mEdtAveragePreUniDec);
        focusOnNextAfterClick(mEdtAveragePreUniDec, mEdtAverageDiplomaWrittenInt);
        focusOnNextAfterClick(mEdtAverageDiplomaWrittenInt, mEdtAverageDiplomaWrittenDec);
        focusOnNextAfterClick(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaTotalInt);
        focusOnNextAfterClick(mEdtAverageDiplomaTotalInt, mEdtAverageDiplomaTotalDec);
        focusOnNextAfterClick(mEdtAverageDiplomaTotalDec, mEdtAveragePostDiplomaInt);
        focusOnNextAfterClick(mEdtAveragePostDiplomaInt, mEdtAveragePostDiplomaDec);

        // The average parts also move on without the Next key: each watcher moves focus forward as
        // soon as the trimmed text is exactly AVERAGE_LENGTH characters.
        focusOnNextInstantly(mEdtAveragePreUniInt, mEdtAveragePreUniDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAveragePreUniDec, mEdtAverageDiplomaWrittenInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaWrittenInt, mEdtAverageDiplomaWrittenDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaTotalInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaTotalInt, mEdtAverageDiplomaTotalDec, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAverageDiplomaTotalDec, mEdtAveragePostDiplomaInt, AVERAGE_LENGTH);
        focusOnNextInstantly(mEdtAveragePostDiplomaInt, mEdtAveragePostDiplomaDec, AVERAGE_LENGTH);

        // Tapping the share help icon constructs an AcceptanceDialog with this fragment's context.
        mImgShareHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcceptanceDialog acceptanceDialog = new AcceptanceDialog(getContext());
            }
        });

        // The date fields open the date picker, which writes the chosen date back into the tapped
        // field.
        mEdtBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(mEdtBirth);
            }
        });

        // All province fields open a searchable list over the same provinceArrayList; each passes
        // its own callback, so the choice goes to the right model field and input.
        mEdtBirthProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchableItemsDialog searchableItemsDialog = new SearchableItemsDialog(getContext(),
                        birthProvinceInterface,
                        provinceArrayList,
                        getString(R.string.sign_up_birth_province_title));
            }
        });

        // Gender uses a radio dialog over genderList; its callback also turns the army status
        // field on or off.
        mEdtSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        mRadioButtonsGenderDialogInterface,
                        genderList,
                        getString(R.string.buy_card_choose),
                        false);
            }
        });

        // Nationality is a multi-choice dialog; its callback joins the selected names and stores
        // their ids.
        mEdtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseOtherNationalityDialog chooseOtherNationalityInterfaceDialog = new ChooseOtherNationalityDialog(getContext(),
                        chooseOtherNationalityInterface,
                        nationalitiesArrayList);
            }
        });

        // Physical state is a multi-choice dialog; its callback stores the selected ids as the
        // body status list.
        mEdtBodyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePhysicalStateDialog choosePhysicalStateDialog = new ChoosePhysicalStateDialog(getContext(),
                        choosePhysicalStateInterface,
                        physicalConditionsArrayList);
            }
        });

        // Religion has its own dialog, which can return a typed-in religion next to the chosen
        // entry.
        mEdtReligion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseReligionDialog chooseReligionDialog = new ChooseReligionDialog(getContext(), chooseReligionInterface,
                        religions);
            }
        });

        // Share type uses a radio dialog; its callback turns the war-experience fields on or off.
        mEdtShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        mRadioButtonsShareDialogInterface,
                        shares,
                        getString(R.string.buy_card_choose),
                        true);
            }
        });

        // Army status uses a radio dialog over militaryServices; the gender callback disables this
        // field for femaleId.
        mEdtArmyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        mRadioButtonsMilitaryDialogInterface,
                        militaryServices,
                        getString(R.string.buy_card_choose),
                        true);
            }
        });

        // The series letter radio dialog uses the series-letter title; for foreign applicants this
        // field is disabled in setDefaultView.
        mEdtSeriesLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        mRadioButtonsSeriesLetterDialogInterface,
                        seriesLettersList,
                        getString(R.string.sign_up_cart_series_letter_title),
                        true);
            }
        });

        mEdtProvinceCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchableItemsDialog searchableItemsDialog = new SearchableItemsDialog(getContext(), currentProvinceInterface,
                        provinceArrayList,
                        getString(R.string.sign_up_current_province_title));
            }
        });

        mEdtPostDiplomaProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchableItemsDialog searchableItemsDialog = new SearchableItemsDialog(getContext(), postDiplomaProvinceInterface,
                        provinceArrayList,
                        getString(R.string.sign_up_post_diploma_province_title));
            }
        });

        // The diploma and post-diploma dates use the same picker as the birth date.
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

        // The diploma province uses the same shared province list with its own callback.
        mEdtDiplomaProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchableItemsDialog searchableItemsDialog = new SearchableItemsDialog(getContext(), diplomaProvinceInterface,
                        provinceArrayList,
                        getString(R.string.sign_up_diploma_province_title));
            }
        });

        // Education status, diploma title and higher-education status each use a radio dialog over
        // their own list and callback.
        mEdtEducationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        radioButtonsDialogInterfaceEducationStatus,
                        educationStatusArrayList,
                        getString(R.string.confirmation_education_status_title),
                        false);
            }
        });

        mEdtDiplomaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        radioButtonsDialogInterfaceDiplomaTitle,
                        diplomaTitleArrayList,
                        getString(R.string.sign_up_diploma_subject_title),
                        true);
            }
        });

        mEdtHigherEducationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(),
                        radioButtonsDialogInterfaceUniversityStatus,
                        higherEducations,
                        getString(R.string.confirmation_phd_status_title),
                        true);
            }
        });

        // Checks the fields in a fixed order and, because of the short-circuit &&, stops at the
        // first one that fails. The applicant-type checks run only when all common checks pass,
        // and only then does saveUser fill the model and the presenter receive it with
        // formDetails. The button is enabled only while the rules checkbox is ticked.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.check(mEdtName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true) &&
                        Utils.check(mEdtLastName, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true) &&
                        Utils.check(mEdtFatherName, getString(R.string.father_name_not_mentioned), getString(R.string.father_name_not_correct), 1, true) &&
                        Utils.checkBirthday(mEdtBirth) &&
                        Utils.checkGender(mEdtSex) &&
                        Utils.checkReligion(mEdtReligion) &&
                        Utils.checkTel(mEdtPhone) &&
                        Utils.checkPhonePrefix(mEdtPhonePrefix) &&
                        Utils.checkMobile(mEdtMobile) &&
                        Utils.checkMail(mEdtEmail) &&
                        Utils.checkProvinceCurrent(mEdtProvinceCurrent) &&
                        Utils.checkBirthProvince(mEdtBirthProvince) &&
                        Utils.checkPostalCode(mEdtPostalCode) &&
                        Utils.checkAddress(mEdtAddress) &&
                        Utils.checkEducationStatus(mEdtEducationStatus) &&
                        Utils.checkDiplomaTitle(mEdtDiplomaTitle) &&
                        Utils.checkDiplomaProvince(mEdtDiplomaProvince) &&
                        Utils.checkHigherEducationStatus(mEdtHigherEducationStatus) &&
                        Utils.checkStudentCode(mEdtStudentCode) &&
                        Utils.checkDiplomaDate(mEdtDiplomaDate) &&
                        Utils.checkAshar(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaWrittenInt) &&
                        Utils.checkSahih(mEdtAverageDiplomaWrittenInt) &&
                        Utils.checkAshar(mEdtAverageDiplomaTotalDec, mEdtAverageDiplomaTotalInt) &&
                        Utils.checkSahih(mEdtAverageDiplomaTotalInt) &&
                        Utils.checkBodyStatuses(mEdtBodyStatus) &&
                        Utils.checkShareType(mEdtShareType)) {
                    // Foreign applicants pass only if Utils.checkNationality accepts both the
                    // nationality text and the foreigner code.
                    if (!mIsIranian) {
                        if (Utils.checkNationality(mEdtNationality) &&
                                (Utils.checkNationality(mEdtForeignerCode))) {
                            saveUser();
                            presenter.callUpdateApi(mApplicationLoader, mSignUpInformation, formDetails);
                        } else {
                            // Shown when the foreign-applicant identity checks fail, after every
                            // common check has passed.
                            Toast.makeText(getContext(),
                                    "اطلاعات وارد شده در بخش تابعیت یا کداتباع\u200cخارجی درست نیست",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Iranian applicants must pass the national code, certificate number,
                        // serial, series number and series letter checks, in that order.
                        if (Utils.checkNationalCode(mEdtNationalCode) &&
                                Utils.checkCertificate(mEdtCertificateNumber) &&
                                Utils.checkShenasnameSerial(mEdtSerial) &&
                                Utils.checkShenasnameSeriesNo(mEdtSeriesNo) &&
                                Utils.checkShenasnameSeries(mEdtSeriesLetter)) {
                            // Iranian applicants get a single fixed nationality id, set before
                            // saveUser so that it goes out with the update.
                            ArrayList<Integer> nationalities = new ArrayList<>(1);
                            nationalities.add(6);
                            mSignUpInformation.setNationalityIds(nationalities);
                            saveUser();
                            presenter.callUpdateApi(mApplicationLoader, mSignUpInformation, formDetails);
                        } else {
                            // Shown when one of the Iranian identity checks fails, after every
                            // common check has passed.
                            Toast.makeText(getContext(),
                                    "اطلاعات وارد شده در بخش کدملی یا شماره\u200cشناسنامه یا سری\u200cو\u200cسریال\u200cشناسنامه درست نیست",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // General message when any of the common checks fails.
                    Toast.makeText(getContext(), "اطلاعات وارد شده کامل نیست",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The host context must implement SignupMainInterface; any other context makes attaching throw
     * a RuntimeException.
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

    /**
     * Cleared on detach, and showData checks it before calling the host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Shows only the inline progress bar; the full-screen dialog comes from createFullLoading.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the full-screen dialog and hides the progress bar, so createFullLoading must have
     * run before this is called.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the error text briefly and closes the loading dialog; the form stays as it is so the
     * user can try again.
     */
    @Override
    public void showErrorStateSend(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    /**
     * Closes the loading dialog without any message.
     */
    @Override
    public void showError() {
        loadingDialog.dismiss();
    }

    /**
     * Keeps the list for the later update call, closes the loading dialog and sends each
     * FormDetail to a pick list by its id: 4 gender, 11 religions, 13 nationalities, 22 military
     * services, 23 physical conditions, 24 shares, 18 provinces, 6 series letters, 29 diploma
     * titles, 31 higher education and 28 education status. Other ids are ignored. addAll appends,
     * so a second call would add every value again.
     */
    @Override
    public void formData(ArrayList<FormDetail> data) {
        formDetails = data;
        loadingDialog.dismiss();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == 4) {
                genderList.addAll(data.get(i).getValue());
                // femaleId becomes the id of the last gender whose name equals one of the three
                // female labels; if none match, it keeps its earlier value.
                for (int j = 0; j < genderList.size(); j++) {
                    FormValue gender = genderList.get(j);
                    if (FEMALE_NAME.equals(gender.getName()) || FEMALE_NAME_WOMAN.equals(gender.getName()) || FEMALE_NAME_WOMAN_GENDER.equals(gender.getName())) {
                        femaleId = gender.getId();
                    }
                }
            } else if (data.get(i).getId() == 11) {
                religions.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 13) {
                nationalitiesArrayList.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 22) {
                militaryServices.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 23) {
                physicalConditionsArrayList.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 24) {
                shares.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 18) {
                provinceArrayList.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 6) {
                seriesLettersList.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 29) {
                diplomaTitleArrayList.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 31) {
                higherEducations.addAll(data.get(i).getValue());
            } else if (data.get(i).getId() == 28) {
                educationStatusArrayList.addAll(data.get(i).getValue());
            }
        }

    }

    /**
     * Builds and shows a blocking dialog with no title and a transparent window background;
     * touching outside or pressing back cannot cancel it, so it stays until one of the view
     * callbacks dismisses it.
     */
    @Override
    public void createFullLoading() {
        loadingDialog = new Dialog(getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }


    /**
     * Runs after a successful update: closes the dialog and, if a host is still attached, asks it
     * to go to the next step.
     */
    @Override
    public void showData() {
        loadingDialog.dismiss();
        if (mListener != null) {
            mListener.onNextStepClicked();
        }
    }


    /**
     * Only shows a toast; the loading dialog is not dismissed here.
     */
    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the typed fields into mSignUpInformation; choice fields were already stored by their
     * dialog callbacks. Required values are copied as typed. The optional military code, the
     * pre-university and post-diploma averages and the post-diploma date are stored only when
     * empty (as empty text or null) or when they pass their check; otherwise the model keeps its
     * earlier value.
     */
    private void saveUser() {
        mSignUpInformation.setName(mEdtName.getText().toString());
        mSignUpInformation.setLastName(mEdtLastName.getText().toString());
        if (mIsIranian) {
            mSignUpInformation.setNationalCode(mEdtNationalCode.getText().toString().trim());
            mSignUpInformation.setmCertificateNumber(mEdtCertificateNumber.getText().toString());
            // Integer.valueOf throws NumberFormatException on empty or non-numeric text, so this
            // step depends on the serial and series-number checks in the click handler having
            // passed.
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
        // The field holds the year/month/day text written by the Persian date picker, and
        // Utils.convertDateToGregorianDate turns it into the model's date form.
        mSignUpInformation.setBirthDate(Utils.convertDateToGregorianDate(
                mEdtBirth.getText().toString()));
        // Averages are stored as the integer and decimal texts joined by a slash; for example 18
        // and 50 become 18/50.
        mSignUpInformation.setDiplomaWrittenAverage(
                mEdtAverageDiplomaWrittenInt.getText().toString() +
                        "/" +
                        mEdtAverageDiplomaWrittenDec.getText().toString());
        mSignUpInformation.setDiplomaTotalAverage(
                mEdtAverageDiplomaTotalInt.getText().toString() +
                        "/" +
                        mEdtAverageDiplomaTotalDec.getText().toString());
        mSignUpInformation.setDiplomaDate(Utils.convertDateToGregorianDate(
                mEdtDiplomaDate.getText().toString()));
        String warDays = mEdtWarDays.getText().toString();
        mSignUpInformation.setWarDay(warDays);
        String warMonths = mEdtWarMonths.getText().toString();
        mSignUpInformation.setWarMonth(warMonths);
        String militaryCode = mEdtMilitaryTwelveDigitsCode.getText().toString();
        // An empty military code is stored as empty text; a non-empty one is stored only if
        // Utils.checkMilitaryCode accepts it.
        if (!militaryCode.equals("")) {
            if (Utils.checkMilitaryCode(mEdtMilitaryTwelveDigitsCode)) {
                mSignUpInformation.setMilitaryTwelveDigitsCode(militaryCode);
            }
        } else {
            mSignUpInformation.setMilitaryTwelveDigitsCode(militaryCode);
        }

        // An empty integer part sets the average to null. With an integer part but no decimal
        // part, the stored decimal becomes 00, so 14 becomes 14/00; the checks still read the
        // empty decimal field itself, not this replacement.
        String preUniInt = mEdtAveragePreUniInt.getText().toString().trim();
        String preUniDec = mEdtAveragePreUniDec.getText().toString().trim();
        if (!preUniInt.equals("")) {
            if (preUniDec.equals("")) {
                preUniDec = "00";
            }
            if (Utils.checkAshar(mEdtAveragePreUniDec, mEdtAveragePreUniInt) &&
                    Utils.checkSahih(mEdtAveragePreUniInt)) {
                mSignUpInformation.setPreUniAverage(
                        preUniInt +
                                "/" +
                                preUniDec);
            }
        } else {
            mSignUpInformation.setPreUniAverage(null);
        }

        // Same rules as the pre-university average: empty integer part gives null, an empty
        // decimal part becomes 00, and a value that fails its check leaves the model unchanged.
        String postDiplomaInt = mEdtAveragePostDiplomaInt.getText().toString().trim();
        String postDiplomaDec = mEdtAveragePostDiplomaDec.getText().toString().trim();
        if (!postDiplomaInt.equals("")) {
            if (postDiplomaDec.equals("")) {
                postDiplomaDec = "00";
            }
            if (!postDiplomaInt.equals("")) {
                if (Utils.checkAshar(mEdtAveragePostDiplomaDec, mEdtAveragePostDiplomaInt) &&
                        Utils.checkSahih(mEdtAveragePostDiplomaInt)) {
                    mSignUpInformation.setPostDiplomaTotalAverage(
                            postDiplomaInt +
                                    "/" +
                                    postDiplomaDec);
                }
            }
        } else {
            mSignUpInformation.setPostDiplomaTotalAverage(null);
        }
        // An empty post-diploma date sets null; a filled one is converted and stored only if
        // Utils.checkPostDiplomaDate accepts it.
        String postDiplomaDate = mEdtPostDiplomaDate.getText().toString();
        if (!postDiplomaDate.equals("")) {
            if (Utils.checkPostDiplomaDate(mEdtPostDiplomaDate)) {
                mSignUpInformation.setPostDiplomaDate(Utils.convertDateToGregorianDate(
                        postDiplomaDate));
            }
        } else {
            mSignUpInformation.setPostDiplomaDate(null);
        }
        // The form id comes from the first form in the shared general response; an empty forms
        // list would make get throw IndexOutOfBoundsException.
        mSignUpInformation.setForid(mGeneral.getFormsArrayList().get(FORM_INDEX_SIGN_UP).getId());
    }

    /**
     * Opens a Persian date picker for edt. It starts at today's Shamsi date, or at the date
     * already in the field, writes the chosen date back as zero-padded year/month/day and rejects
     * any date after today.
     */
    private void showDatePicker(final AppCompatEditText edt) {
        // Today's Shamsi year, month and day come back from ShamsiCalendar as strings and are
        // parsed to build the starting date.
        int currentYear = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
        int currentMonth = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
        int currentDay = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());
        final PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(currentYear ,currentMonth ,currentDay);

        // Focus is cleared before the picker opens, so the field does not stay highlighted behind
        // the dialog.
        edt.clearFocus();

        // The today button is hidden, the earliest year is CALENDER_MIN_YEAR, and the colors are
        // set to black on white.
        PersianDatePickerDialog picker = new PersianDatePickerDialog(getContext())
                .setPositiveButtonString("تایید")
                .setNegativeButton("انصراف")
                .setTodayButtonVisible(false)
                .setMaxYear(0)
                .setMinYear(CALENDER_MIN_YEAR)
                .setInitDate(calendar, true)
                .setActionTextColor(Color.BLACK)
                .setBackgroundColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setPickerBackgroundColor(Color.WHITE)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Today's date is read again when a date is chosen and compared part by
                        // part: a later year, the same year with a later month, or the same year
                        // and month with a later day counts as future.
                        int currentYear = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
                        int currentMonth = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
                        int currentDay = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());
                        int year = persianCalendar.getPersianYear();
                        int month = persianCalendar.getPersianMonth();
                        int day = persianCalendar.getPersianDay();
                        // dates in the future are rejected
                        if (year > currentYear ||
                                (year == currentYear && month > currentMonth) ||
                                (year == currentYear && month == currentMonth && day > currentDay)) {
                            Toast.makeText(getContext(),
                                    "تاریخ انتخاب شده معتبر نیست",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The padded form is what the parser below and saveUser's conversion
                            // read back; for example month 2 and day 4 become 02 and 04 after a
                            // four-digit year.
                            edt.setText(String.format(Locale.getDefault(), "%04d/%02d/%02d",
                                    persianCalendar.getPersianYear(),
                                    persianCalendar.getPersianMonth(),
                                    persianCalendar.getPersianDay()));
                        }
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        // When the field already holds a date, its three slash-separated parts are parsed as year,
        // month and day and replace today as the starting date, so reopening the picker shows the
        // earlier choice.
        if (!edt.getText().toString().isEmpty()) {
            String date = edt.getText().toString();

            final PersianCalendar initDate = new PersianCalendar();
            initDate.setPersianDate(
                    Integer.parseInt(date.split("/")[0]),
                    Integer.parseInt(date.split("/")[1]),
                    Integer.parseInt(date.split("/")[2]));

            picker.setInitDate(initDate);
        }
        picker.show();
    }

    /**
     * Each province callback stores the chosen FormValue in its own model field, shows its name
     * and runs that field's check again, so the field's error state updates right away.
     */
    SearchableItemsInterface birthProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue provinceData, View view) {
            mSignUpInformation.setBirthProvince(provinceData);
            mEdtBirthProvince.setText(provinceData.getName());
            Utils.checkBirthProvince(mEdtBirthProvince);
        }
    };

    /**
     * Post-diploma province: stored and shown the same way, then checked with
     * Utils.checkPostDiplomaProvince.
     */
    SearchableItemsInterface postDiplomaProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue provinceData, View view) {
            mSignUpInformation.setPostDiplomaProvince(provinceData);
            mEdtPostDiplomaProvince.setText(provinceData.getName());
            Utils.checkPostDiplomaProvince(mEdtPostDiplomaProvince);
        }
    };

    /**
     * Diploma province: stored and shown the same way, then checked with
     * Utils.checkDiplomaProvince.
     */
    SearchableItemsInterface diplomaProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue provinceData, View view) {
            mSignUpInformation.setDiplomaProvince(provinceData);
            mEdtDiplomaProvince.setText(provinceData.getName());
            Utils.checkDiplomaProvince(mEdtDiplomaProvince);
        }
    };

    /**
     * Current province: stored and shown the same way, then checked with
     * Utils.checkProvinceCurrent.
     */
    SearchableItemsInterface currentProvinceInterface = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue provinceData, View view) {
            mSignUpInformation.setCurrentProvince(provinceData);
            mEdtProvinceCurrent.setText(provinceData.getName());
            Utils.checkProvinceCurrent(mEdtProvinceCurrent);
        }
    };

    /**
     * Collects the entries the dialog marked as selected, shows their names joined by SEPARATOR
     * with none after the last, so two names become first name, separator, second name, and stores
     * their ids in the model. With nothing selected, both the text and the id list end up empty.
     */
    ChooseOtherNationalityInterface chooseOtherNationalityInterface = new ChooseOtherNationalityInterface() {
        @Override
        public void OtherNationalitySelected(ArrayList<FormValue> nationalities) {
            String separator = SEPARATOR;
            ArrayList<Integer> nationalitieIds = new ArrayList<>(3);
            ArrayList<String> nationalityNames = new ArrayList<>();
            nationalityNames.clear();
            for (int i = 0; i < nationalities.size(); i++) {
                if (nationalities.get(i).isSelected()) {
                    nationalityNames.add(nationalities.get(i).getName());
                    nationalitieIds.add(nationalities.get(i).getId());
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < nationalityNames.size(); i++) {
                stringBuilder.append(nationalityNames.get(i));
                if (i != nationalityNames.size() - 1) {
                    stringBuilder.append(separator);
                }
            }
            mEdtNationality.setText(stringBuilder.toString());
            Utils.checkNationality(mEdtNationality);
            mEdtNationality.setSelected(true);
            mSignUpInformation.setNationalityIds(nationalitieIds);
        }
    };

    /**
     * Same collection and joining as the nationality callback; the selected ids replace the
     * model's body status list.
     */
    ChoosePhysicalStateInterface choosePhysicalStateInterface = new ChoosePhysicalStateInterface() {
        @Override
        public void PhysicalStateSelected(ArrayList<FormValue> physicalStates) {
            String separator = SEPARATOR;
            ArrayList<Integer> bodyStatuses = new ArrayList<>(3);
            ArrayList<String> physicalStateNames = new ArrayList<>(3);
            physicalStateNames.clear();
            for (int i = 0; i < physicalStates.size(); i++) {
                if (physicalStates.get(i).isSelected()) {
                    physicalStateNames.add(physicalStates.get(i).getName());
                    bodyStatuses.add(physicalStates.get(i).getId());
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < physicalStateNames.size(); i++) {
                stringBuilder.append(physicalStateNames.get(i));
                if (i != physicalStateNames.size() - 1) {
                    stringBuilder.append(separator);
                }
            }
            mEdtBodyStatus.setText(stringBuilder.toString());
            Utils.checkBodyStatuses(mEdtBodyStatus);
            mEdtBodyStatus.setSelected(true);
            mSignUpInformation.setBodyStatus(bodyStatuses);
        }
    };

    /**
     * A non-empty typed-in religion is shown instead of the chosen entry's name. Both the typed
     * text, which may be null or empty, and the chosen entry are stored in the model.
     */
    ChooseReligionInterface chooseReligionInterface = new ChooseReligionInterface() {
        @Override
        public void religionSelected(final FormValue religion, String otherReligion) {
            if (otherReligion != null && !otherReligion.equals("")) {
                mEdtReligion.setText(otherReligion);
            } else {
                mEdtReligion.setText(religion.getName());
            }
            Utils.checkReligion(mEdtReligion);
            mSignUpInformation.setStringReligion(otherReligion);
            mSignUpInformation.setReligion(religion);
        }
    };

    /**
     * Stores and shows the chosen army status; unlike most other callbacks it runs no check
     * afterwards.
     */
    private RadioButtonsDialogInterface mRadioButtonsMilitaryDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setArmyState(data);
            mEdtArmyStatus.setText(data.getName());
        }
    };

    /**
     * Stores the chosen series letter and checks the field again for its error state.
     */
    private RadioButtonsDialogInterface mRadioButtonsSeriesLetterDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setSeriesLetter(data);
            mEdtSeriesLetter.setText(data.getName());
            Utils.checkShenasnameSeries(mEdtSeriesLetter);
        }
    };

    /**
     * Diploma title, education status and higher-education status callbacks each store the choice,
     * show its name and check that field again.
     */
    RadioButtonsDialogInterface radioButtonsDialogInterfaceDiplomaTitle = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setDiploma(data);
            mEdtDiplomaTitle.setText(data.getName());
            Utils.checkDiplomaTitle(mEdtDiplomaTitle);
        }
    };

    RadioButtonsDialogInterface radioButtonsDialogInterfaceEducationStatus = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setEducationStatus(data);
            mEdtEducationStatus.setText(data.getName());
            Utils.checkEducationStatus(mEdtEducationStatus);
        }
    };

    RadioButtonsDialogInterface radioButtonsDialogInterfaceUniversityStatus = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setHigherEducationStatus(data);
            mEdtHigherEducationStatus.setText(data.getName());
            Utils.checkHigherEducationStatus(mEdtHigherEducationStatus);
        }
    };

    /**
     * When the chosen id equals femaleId, the army status field is cleared, disabled and grayed.
     * Any other gender enables it again with the normal title color and border, but a value
     * cleared earlier is not restored.
     */
    private RadioButtonsDialogInterface mRadioButtonsGenderDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setSex(data);
            mEdtSex.setText(data.getName());
            Utils.checkGender(mEdtSex);
            if (data.getId() == femaleId) {
                findEditTextLayoutTitle(holder_edt_army_status)
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
                mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);
                mEdtArmyStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.background_curve_solid_gray));
                mEdtArmyStatus.setText("");
                mEdtArmyStatus.setEnabled(false);
                mEdtArmyStatus.setClickable(false);
            } else {
                findEditTextLayoutTitle(holder_edt_army_status)
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.titleColor));
                mEdtArmyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
                mEdtArmyStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.background_curve_border_gray));
                mEdtArmyStatus.setEnabled(true);
                mEdtArmyStatus.setClickable(true);
            }
        }
    };

    /**
     * Choosing the share entry with id 14 clears and disables the war months and days; any other
     * entry enables them again without restoring earlier values.
     */
    private RadioButtonsDialogInterface mRadioButtonsShareDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue data) {
            mSignUpInformation.setShare(data);
            mEdtShareType.setText(data.getName());
            Utils.checkShareType(mEdtShareType);
            if (data.getId() == 14) {
                findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience)
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
                findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience).
                        setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.background_curve_solid_gray));
                mEdtWarDays.setText("");
                mEdtWarDays.setEnabled(false);
                mEdtWarDays.setClickable(false);
                mEdtWarMonths.setText("");
                mEdtWarMonths.setEnabled(false);
                mEdtWarMonths.setClickable(false);
            } else {
                findEditTextWithTwoPartLayoutTitle(holder_edt_war_experience)
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.titleColor));
                findEditTextWithTwoPartLayoutHolderContent(holder_edt_war_experience).
                        setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.background_curve_border_gray));
                mEdtWarDays.setEnabled(true);
                mEdtWarDays.setClickable(true);
                mEdtWarMonths.setEnabled(true);
                mEdtWarMonths.setClickable(true);
            }
        }
    };

    /**
     * Animate the items
     *
     * @param isOpen     is the item open?
     * @param animHeight item min or max height
     */
    private void animateItem(final boolean isOpen, final int animHeight, final int mode) {
        // A running animation is first ended, which jumps it to its final value, so a fast second
        // header click starts from a settled height.
        if (mValueAnimatorIn.isRunning()) {
            mValueAnimatorIn.end();
        }
        // mMode is set before start, because the update listener reads it on every frame to pick
        // the section.
        mMode = mode;
        // An open section animates from its measured height down to mCloseHeight, and a closed one
        // the other way. close or open, called right after start, update the flag and header arrow
        // at once, while the animator's frames set the height step by step.
        if (isOpen) {
            mValueAnimatorIn.setIntValues(animHeight, mCloseHeight);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListenerIn);
            mValueAnimatorIn.start();
            close(mode);
        } else {
            mValueAnimatorIn.setIntValues(mCloseHeight, animHeight);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListenerIn);
            mValueAnimatorIn.start();
            open(mode);
        }
    }

    /**
     * Sets the animated integer as the layout height of the section named by mMode; a mode that
     * matches no case changes nothing.
     */
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListenerIn = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
            final ViewGroup.LayoutParams lp;
            switch (mMode) {
                case MODE_PERSONAL:
                    lp = holder_personal.getLayoutParams();
                    lp.height = (Integer) valueAnimator.getAnimatedValue();
                    holder_personal.setLayoutParams(lp);
                    break;
                case MODE_CONTACT:
                    lp = holder_contact.getLayoutParams();
                    lp.height = (Integer) valueAnimator.getAnimatedValue();
                    holder_contact.setLayoutParams(lp);
                    break;
                case MODE_EDUCATION:
                    lp = holder_education.getLayoutParams();
                    lp.height = (Integer) valueAnimator.getAnimatedValue();
                    holder_education.setLayoutParams(lp);
                    break;
            }
        }
    };

    /**
     * Sets the section to its measured height immediately, shows the up arrow and marks it open.
     * animateItem calls it, and so do the focus listeners on the phone and student code fields.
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
     * Sets the section to mCloseHeight immediately, shows the down arrow and marks it closed.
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
     * Assigning the changed layout params back makes the view lay itself out again at the new
     * height.
     */
    private void changeLayoutHeight(View v, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /**
     * Measures the view at exactly the screen width with no height limit, which gives the height
     * needed to show all its children; onViewCreated keeps that value as the expanded height.
     */
    private int measureHeight(View view) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        view.measure(getSpecifiedMeasureSpec(deviceWidth),
                getUnspecifiedMeasureSpec());
        return view.getMeasuredHeight();
    }

    /**
     * An UNSPECIFIED spec lets the view choose any height; the size part is ignored.
     */
    private int getUnspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * An EXACTLY spec forces the given width, here the full screen width in pixels.
     */
    private int getSpecifiedMeasureSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /**
     * Attaches checks that run when a field loses focus, so errors show while the user moves
     * through the form and not only at the next button. Several swap the background between the
     * gray border for valid and the red border for invalid. For the two-part averages the holder
     * is recolored: the integer part is checked with checkSahih, and the decimal part with
     * checkAshar using both parts.
     */
    private void isValid() {
        mEdtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(mEdtName, getString(R.string.name_not_mentioned),
                            getString(R.string.name_not_correct), 1, true);
                }
            }
        });

        mEdtLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(mEdtLastName, getString(R.string.family_not_mentioned),
                            getString(R.string.family_not_correct), 1, true);
                }
            }
        });

        mEdtFatherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(mEdtFatherName, getString(R.string.father_name_not_mentioned),
                            getString(R.string.father_name_not_correct), 1, true);
                }
            }
        });

        mEdtNationalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.checkNationalCode(mEdtNationalCode);
                }
            }
        });

        mEdtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.checkPostalCode(mEdtPostalCode);
                }
            }
        });

        mEdtPhonePrefix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkPhonePrefix(mEdtPhonePrefix)) {
                        mEdtPhonePrefix.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mEdtPhonePrefix.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });

        // Any focus change on the phone field expands the contact section; losing focus also
        // checks it and recolors its border.
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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


        // The written diploma average's integer part recolors the shared average holder from its
        // own checkSahih result.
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


        // The decimal part is checked together with its integer part through checkAshar and
        // recolors the same holder, so whichever part lost focus last sets the color.
        mEdtAverageDiplomaWrittenDec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkAshar(mEdtAverageDiplomaWrittenDec, mEdtAverageDiplomaWrittenInt)) {
                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderDiplomaWrittenAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });


        mEdtAverageDiplomaTotalInt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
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
                    if (Utils.checkAshar(mEdtAverageDiplomaTotalDec, mEdtAverageDiplomaTotalInt)) {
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
                    if (Utils.checkAshar(mEdtAveragePreUniDec, mEdtAveragePreUniInt)) {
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
                    if (Utils.checkAshar(mEdtAveragePostDiplomaDec, mEdtAveragePostDiplomaInt)) {
                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        mHolderPostDiplomaAverage.setBackgroundResource(R.drawable.background_curve_border_red);
                    }
                }
            }
        });

    }

    /**
     * Moves focus to edtNext as soon as edt's trimmed text is exactly charNo characters. A longer
     * text does not trigger it, but deleting back down to charNo characters triggers it again.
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

    /**
     * Sends the fill-form button to fillForm and each section header to animateItem with that
     * section's current open flag and measured height, so each click toggles the section.
     */
    @Override
    public void onClick(View view) {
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
