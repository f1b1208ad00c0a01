/*
 * Drives a parking reservation form: the activity collects university, parking, car plate, date,
 * hour and duration, and forwards requests to a ParkingReservationPresenter whose callbacks fill
 * the choice lists. Fields unlock in a chain, with university leading to parking, parking to
 * plate, plate to date, date to hour and hour to duration, because each selection callback enables
 * the next field. Every selection is also written into one shared ParkingReservation object. On
 * submit that object is sent to the reserve API, and on success it is stored on the
 * ApplicationLoader and handed to the result screen.
 */
package social.aan.app.au.activity.parkingreservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.parkingreservation.addplaque.AddPlaqueActivity;
import social.aan.app.au.activity.parkingreservation.pelakManagement.PelakManagementActivity;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultActivity;
import social.aan.app.au.dialog.ChooseParkingDialog;
import social.aan.app.au.dialog.DurationTimeDialog;
import social.aan.app.au.dialog.EnterTimeDialog;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.dialog.RadioDialogWithButton;
import social.aan.app.au.interfaces.DurationTimeDialogInterface;
import social.aan.app.au.interfaces.EnterTimeDialogInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.interfaces.RadioDialogWithButtonInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.Pelak;
import social.aan.app.au.tools.ShamsiCalendar;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Acts as both the click handler for every form field and the presenter's view, so the presenter
 * reports list data, errors and the reservation outcome back through the contract methods below.
 */
public class ParkingReservationActivity extends BaseActivity implements View.OnClickListener, ParkingReservationContract.View {

    public static final String TAG = "ParkingReservationActivity";
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.txt_university)
    AppCompatTextView mTxtUni;
    @BindView(R.id.txt_parking)
    AppCompatTextView mTxtParking;
    @BindView(R.id.txt_plaque)
    AppCompatTextView txt_plaque;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.txt_date)
    AppCompatTextView mTxtDate;
    @BindView(R.id.txt_hour)
    AppCompatTextView mTxtHour;
    @BindView(R.id.txt_duration)
    AppCompatTextView mTxtDuration;
    @BindView(R.id.btn_reserve)
    AppCompatTextView mBtnReserve;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.txt_parking_title)
    AppCompatTextView mTxtParkingTitle;
    @BindView(R.id.txt_date_title)
    AppCompatTextView mTxtDateTitle;
    @BindView(R.id.txt_hour_title)
    AppCompatTextView mTxtHourTitle;
    @BindView(R.id.txt_duration_title)
    AppCompatTextView mTxtDurationTitle;


    /**
     * Shared by the plate management launch and the add-plate launch, so onActivityResult treats
     * results from both screens the same way.
     */
    public static final int PLAQUE_ADDED_REQUEST_CODE = 7373;

    private ArrayList<FormValue> universities;
    private ArrayList<FormValue> parkings;
    private ArrayList<FormValue> plaques;
    private ArrayList<FormValue> durations;
    /**
     * Accumulates every choice the user makes and is the single source for the reserve request and
     * the result screen.
     */
    private ParkingReservation parkingReservation;
    /**
     * Holds the time of day last chosen in the hour dialog and is handed back to that dialog when
     * it is opened again.
     */
    private Date selectedDate;
    /**
     * Last chosen duration, handed back to the duration dialog on its next opening.
     */
    private FormValue selectedDuration;
    private ApplicationLoader mApplicationLoader;
    private ParkingReservationPresenter presenter;
    /**
     * These three ids mirror the latest selection or single-item auto-selection, and 0 means
     * nothing has been picked yet.
     */
    private int universityId;
    private int parkingId;
    private int plaqueId;


    /**
     * Gives callers one place to build the launch intent, with no extras attached.
     */
    public static Intent getIntent(Context context) {

        return new Intent(context, ParkingReservationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_reservation);
        // Binding must come before any use of the annotated views, since setListeners and the
        // toolbar setup read them.
        ButterKnife.bind(this);

        // The presenter has to be attached before the universities request at the end of onCreate,
        // because its responses arrive through this view.
        makePresenter();

        findToolbar(toolbar).setText(getString(R.string.parking_reservation));
        // Replaces the bound btn_left with the toolbar's own left button, which then gets the
        // plate management icon and its click listener.
        btn_left = findLeft(toolbar);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_car_plate_management));

        // The duration choices are built locally and never come from the server.
        durations = getDurations();
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        parkingReservation = new ParkingReservation();
        setListeners();

        // Starts the chain, and the parkings request follows only once a university is chosen.
        presenter.callGetUniversitiesAPI(mApplicationLoader);
    }

    private void makePresenter() {
        presenter = new ParkingReservationPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void showLoading() {
        super.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        super.dismissDefaultLoading();
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    /**
     * Turns each University into a FormValue of id and name. Unlike parkings and plates, the list
     * is created only once, so a later call appends to the entries already there instead of
     * replacing them.
     */
    @Override
    public void onUniversitiesReady(ArrayList<University> universities) {
        if (this.universities == null)
            this.universities = new ArrayList<>();

        for (int i = 0; i < universities.size(); i++) {
            University university = universities.get(i);
            FormValue formValue = new FormValue(university.getId(), university.getName());
            this.universities.add(formValue);
        }
        // With exactly one university it is marked selected and its id is stored, but the text
        // field stays empty and no parkings request is sent until the user picks it in the dialog.
        if (this.universities.size() == 1) {
            this.universities.get(0).setSelected(true);
            this.universityId = this.universities.get(0).getId();
        }
    }

    /**
     * Replaces the parking list on every call, so the list always matches the latest university
     * request.
     */
    @Override
    public void onParkingsReady(ArrayList<Parking> parkings) {
        this.parkings = new ArrayList<>();

        for (int i = 0; i < parkings.size(); i++) {
            Parking parking = parkings.get(i);
            FormValue formValue = new FormValue(parking.getId(), parking.getName());
            this.parkings.add(formValue);
        }
        // A lone parking is preselected in the list and its id is kept, but it is not written into
        // parkingReservation here.
        if (this.parkings.size() == 1) {
            this.parkings.get(0).setSelected(true);
            this.parkingId = this.parkings.get(0).getId();
        }
    }

    /**
     * Rebuilds the plate list from the server's plate numbers, keeping one string for display and
     * one for the API on each FormValue.
     */
    @Override
    public void onCarNumberListReady(ArrayList<Pelak> pelaks) {
        this.plaques = new ArrayList<>();

        for (int i = 0; i < pelaks.size(); i++) {

            Pelak pelak = pelaks.get(i);
            // Each number must split on "-" into at least four parts, because parts 0 to 3 are
            // read without a length check.
            String[] workedCode = pelak.getNumber().split("-");
            String codeToShow = getCodeForShow(workedCode[0], workedCode[1], workedCode[2], workedCode[3]);
            String codeToApi = getCodeForApi(workedCode[0], workedCode[1], workedCode[2], workedCode[3]);
            // The FormValue id comes from the plate's getPurge() object, not from the Pelak
            // itself.
            FormValue formValue = new FormValue(pelak.getPurge().getId(), codeToShow, codeToApi);
            this.plaques.add(formValue);
        }
        // A single plate is selected automatically and, unlike the university and parking cases,
        // also set as the reservation's plate id.
        if (this.plaques.size() == 1) {
            this.plaques.get(0).setSelected(true);
            this.plaqueId = this.plaques.get(0).getId();
            parkingReservation.setPelakId(this.plaques.get(0).getId());
        }
    }

    @Override
    public void showErrorWithText(String message) {
        showDefaultError(message);
    }

    /**
     * Reorders the four parts for display: for number "a-b-c-d" the result is the Iran prefix,
     * then "d - c b a".
     */
    private String getCodeForShow(String code12, String code11, String codeFa1, String code2) {
        return "ایران " + code2 + " - " + codeFa1 + " " + code11 + " " + code12;
    }

    /**
     * Reassembles the parts in their original order, so "a-b-c-d" comes back as "a-b-c-d".
     */
    private String getCodeForApi(String code12, String code11, String codeFa1, String code2) {
        return code12 + "-" + code11 + "-" + codeFa1 + "-" + code2;
    }

    /**
     * The duration list comes from getDurations, so nothing is taken from this callback.
     */
    @Override
    public void onDurationsReady(ArrayList<Duration> duration) {

    }

    /**
     * The reservation argument is not read, and showReservationResult works from the activity's
     * own parkingReservation.
     */
    @Override
    public void onReservationSuccess(ParkingReservation reservation) {
        showReservationResult();
    }

    @Override
    public void showProgressBarLoading() {

    }

    @Override
    public void hideProgressBarLoading() {

    }

    private void setListeners() {
        rlSubmit.setOnClickListener(this);
        mTxtUni.setOnClickListener(this);
        mTxtParking.setOnClickListener(this);
        txt_plaque.setOnClickListener(this);
        mTxtDate.setOnClickListener(this);
        mTxtHour.setOnClickListener(this);
        mTxtDuration.setOnClickListener(this);
        // Both toolbar buttons route through onClick, where they are matched by btn_back and
        // btn_left ids.
        findBack(toolbar).setOnClickListener(this);
        findLeft(toolbar).setOnClickListener(this);
    }

    /**
     * Only university, parking and date text are checked, so plate, hour and duration may still be
     * empty when submit turns on. The submit button state is updated each time as a side effect,
     * so each selection callback calls this to refresh it.
     */
    private boolean validation() {
        boolean isValid;
        if (mTxtUni.getText().length() > 0 && mTxtParking.getText().length() > 0 && mTxtDate.getText().length() > 0) {
            enableSubmit(true);
            isValid = true;
        } else {
            enableSubmit(false);
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onClick(View view) {
        // Every form field opens its own choice dialog, and the chosen value comes back through
        // one of the interface fields declared below.
        switch (view.getId()) {
            case R.id.txt_university:
                // Universities use ChooseParkingDialog while parkings use RadioButtonsDialog, each
                // with the same title string and a false flag.
                new ChooseParkingDialog(this, mRadioButtonsDialogInterfaceUniversities, universities, getString(R.string.buy_card_choose), false);
                break;
            case R.id.txt_parking:
                new RadioButtonsDialog(this, mRadioButtonsDialogInterfaceParkings, parkings, getString(R.string.buy_card_choose), false);
                break;
            case R.id.txt_plaque:
                new RadioDialogWithButton(this, radioDialogWithButtonInterface, plaques, getString(R.string.car_plaque));
                break;
            case R.id.btn_left:
                Log.e("btn_left", "clicked");

                // Plate management is opened with the same request code as adding a plate, so a
                // FormValue it returns is handled like a newly added plate.
                startActivityForResult(PelakManagementActivity.getIntent(this), PLAQUE_ADDED_REQUEST_CODE);
                break;
            case R.id.txt_date:
                showDatePicker(mTxtDate, mTxtHour);
                break;
            case R.id.txt_hour:
                // The previously chosen time is passed in so the hour dialog can start from it,
                // and it is null before the first choice.
                new EnterTimeDialog(this, selectedDate, enterTimeDialogInterface);
                break;
            case R.id.txt_duration:
                new DurationTimeDialog(this, durations, selectedDuration, durationTimeDialogInterface);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;

            // Submit runs validation again rather than trusting the button state, and the request
            // is sent only when the three required fields have text.
            case R.id.rlSubmit:
                Log.e("my data4 is ", "yes");
                if (validation()) {
                    Log.e("my data5 is ", "yes");

                    // The reservation request is sent; onReservationSuccess then stores the object
                    // on the application and opens the result screen with it.
                    presenter.callReserveAPI(mApplicationLoader, parkingReservation.
                            getObject(mApplicationLoader.getUniversityUser().getId(), mApplicationLoader.getUniversityUser().getType()));
                }
                break;

        }
    }

    /**
     * Publishes the reservation to the app-wide ApplicationLoader as a one-element list, leaves
     * this screen, and opens the result screen with the same object.
     */
    private void showReservationResult() {
        if (parkingReservation != null) {
            ArrayList<ParkingReservation> list = new ArrayList<>();
            list.add(parkingReservation);
            mApplicationLoader.setParkingReservation(list);
            // onBackPressed is called before startActivity, so the form closes and the result
            // screen is launched from the finishing activity.
            onBackPressed();
        }

        Log.e("my data3 is ", "" + parkingReservation.getDate());

        startActivity(ParkingReservationResultActivity.getIntent(this, parkingReservation));
    }

    /**
     * Choosing a university writes its name into the form and reservation, unlocks the parking
     * field, and loads that university's parkings.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceUniversities = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue value) {
            setField(mTxtUni, value.getName());
            enableField(mTxtParking);
            parkingReservation.setUniversityName(value.getName());
            validation();
            universityId = value.getId();
            // An id of 0 is treated as no university, so no parkings request is made for it.
            if (universityId != 0)
                presenter.callGetParkingsAPI(mApplicationLoader, universityId);
        }
    };
    /**
     * A chosen parking stores both its name and id on the reservation and unlocks the plate field.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceParkings = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue value) {
            setField(mTxtParking, value.getName());
            enableField(txt_plaque);
            parkingReservation.setParkingName(value.getName());
            parkingReservation.setParkingId(value.getId());
            validation();
            parkingId = value.getId();
            // Choosing a parking asks for the car number list again, and onCarNumberListReady
            // replaces the plaque list with it.
            presenter.callGetCarNumberListAPI(mApplicationLoader);
        }

    };
    /**
     * Keeps the whole FormValue so the duration dialog can reopen with the same item.
     */
    private DurationTimeDialogInterface durationTimeDialogInterface = new DurationTimeDialogInterface() {
        @Override
        public void selectedItem(FormValue value) {
            selectedDuration = value;
            setField(mTxtDuration, value.getName());
            // The duration label and its id are stored on the reservation.
            parkingReservation.setmReserveDuration(value.getName());
            parkingReservation.setmDurationId(value.getId());
            validation();
        }
    };
    /**
     * The dialog returns a Date, and only its hour and minute fields are read and stored on the
     * reservation, since the calendar day comes from the date picker.
     */
    private EnterTimeDialogInterface enterTimeDialogInterface = new EnterTimeDialogInterface() {
        @Override
        public void getHourAndMinuteAsDate(Date date) {
            // Stored before formatting so the next hour dialog opens on this time.
            selectedDate = date;
            Log.e("date1", selectedDate.toString());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Neither value is padded, so 14:05 is shown as "14 : 5".
            int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            parkingReservation.setHour(hourOfDay);
            parkingReservation.setMinute(minute);
            String time = String.valueOf(hourOfDay) + " : " + String.valueOf(minute);
            setField(mTxtHour, time);
            enableField(mTxtDuration);
        }
    };
    /**
     * Plate dialog callbacks cover both picking an existing plate and asking to add a new one.
     */
    private RadioDialogWithButtonInterface radioDialogWithButtonInterface = new RadioDialogWithButtonInterface() {
        @Override
        public void singleButtonClicked() {
            // Adding a plate goes through AddPlaqueActivity, and the new plate returns in
            // onActivityResult under the shared request code.
            startActivityForResult(AddPlaqueActivity.getIntent(ParkingReservationActivity.this), PLAQUE_ADDED_REQUEST_CODE);
        }

        @Override
        public void onRadioSelected(FormValue value) {
            setField(txt_plaque, value.getName());
            parkingReservation.setPelakId(value.getId());
            // The date field is unlocked with a calendar icon instead of the dropdown icon used by
            // the other fields.
            enableFieldDate(mTxtDate);
            validation();
            plaqueId = value.getId();
        }
    };

    /**
     * Builds fourteen fixed options with ids 1 to 14 in display order, and the chosen id is what
     * goes to the reservation as its duration id.
     */
    private ArrayList<FormValue> getDurations() {

        FormValue formValue1 = new FormValue(1, "نیم ساعت");
        FormValue formValue2 = new FormValue(2, "1 ساعت");
        FormValue formValue3 = new FormValue(3, "2 ساعت");
        FormValue formValue4 = new FormValue(4, "3 ساعت");
        FormValue formValue5 = new FormValue(5, "4 ساعت");
        FormValue formValue6 = new FormValue(6, "5 ساعت");
        FormValue formValue7 = new FormValue(7, "6 ساعت");
        FormValue formValue8 = new FormValue(8, "7 ساعت");
        FormValue formValue9 = new FormValue(9, "8 ساعت");
        FormValue formValue10 = new FormValue(10, "9 ساعت");
        FormValue formValue11 = new FormValue(11, "10 ساعت");
        FormValue formValue12 = new FormValue(12, "11 ساعت");
        FormValue formValue13 = new FormValue(13, "12 ساعت");
        FormValue formValue14 = new FormValue(14, "یک روز");

        // Assigns the field as well as returning the list, so onCreate's assignment stores the
        // same list again.
        durations = new ArrayList<>();
        durations.add(formValue1);
        durations.add(formValue2);
        durations.add(formValue3);
        durations.add(formValue4);
        durations.add(formValue5);
        durations.add(formValue6);
        durations.add(formValue7);
        durations.add(formValue8);
        durations.add(formValue9);
        durations.add(formValue10);
        durations.add(formValue11);
        durations.add(formValue12);
        durations.add(formValue13);
        durations.add(formValue14);
        return durations;
    }

    /**
     * Writes the chosen value and swaps in the blue-bordered background that marks a field as
     * filled.
     */
    private void setField(AppCompatTextView appCompatTextView, String value) {
        appCompatTextView.setText(value);
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
        // setBackgroundDrawable, and the same split recurs in the helpers below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            appCompatTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_curve_blue_border));
        } else {
            appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_curve_blue_border));
        }
    }

    /**
     * Unlocks a field for its next step by making it clickable, enabled and gray-bordered with a
     * dropdown icon.
     */
    private void enableField(AppCompatTextView appCompatTextView) {
        appCompatTextView.setClickable(true);
        appCompatTextView.setEnabled(true);
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            appCompatTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_curve_border_gray));
        } else {
            appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_curve_border_gray));
        }
    }

    /**
     * Same as enableField but with a calendar icon, and it is used only for the date field.
     */
    private void enableFieldDate(AppCompatTextView appCompatTextView) {
        appCompatTextView.setClickable(true);
        appCompatTextView.setEnabled(true);
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_blue, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            appCompatTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_curve_border_gray));
        } else {
            appCompatTextView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_curve_border_gray));
        }
    }

    /**
     * Toggles the clickable rlSubmit container while restyling the inner mBtnReserve text view, so
     * the two views must stay in sync.
     */
    private void enableSubmit(boolean enable) {
        if (enable) {
            rlSubmit.setEnabled(true);
            rlSubmit.setClickable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBtnReserve.setBackground(ContextCompat.getDrawable(this, R.drawable.background_blue_curve));
            } else {
                mBtnReserve.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_blue_curve));
            }

        } else {
            rlSubmit.setEnabled(false);
            rlSubmit.setClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBtnReserve.setBackground(ContextCompat.getDrawable(this, R.drawable.disable_button_back));

            } else {
                mBtnReserve.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.disable_button_back));
            }

        }
    }

    /**
     * Opens the Persian date picker on today's date, or on the date already in the field. A valid
     * pick is written to the field and reservation and unlocks enableView, which is the hour field
     * here.
     */
    private void showDatePicker(AppCompatTextView appCompatTextView, AppCompatTextView enableView) {
        // ShamsiCalendar returns the current date parts as strings, which are parsed to ints here
        // and again when a date is picked.
        int mYear = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
        int mMonth = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
        int mDay = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());

        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(mYear, mMonth, mDay);

        // The builder returns the picker so it can be reconfigured below before show().
        PersianDatePickerDialog picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("تایید")
                .setNegativeButton("انصراف")
                .setTodayButtonVisible(false)
                .setMaxYear(0)
                .setMinYear(1300)
                .setInitDate(initDate, true)
                .setActionTextColor(Color.BLACK)
                .setBackgroundColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setPickerBackgroundColor(Color.WHITE)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // Today is read again at pick time, not reused from the opening, so the
                        // comparison uses the date at the moment of selection.
                        int mYearCurrent = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
                        int mMonthCurrent = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
                        int mDayCurrent = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());
                        int mYearSelected = persianCalendar.getPersianYear();
                        int mMonthSelected = persianCalendar.getPersianMonth();
                        int mDaySelected = persianCalendar.getPersianDay();

                        // Only today or a later date is accepted
                        if (mYearSelected >= mYearCurrent
                                && (mYearSelected != mYearCurrent || mMonthSelected >= mMonthCurrent)
                                && (mYearSelected != mYearCurrent || mMonthSelected != mMonthCurrent || mDaySelected >= mDayCurrent)) {
                            Log.e("year ", "" + persianCalendar.getPersianYear());
                            Log.e("month ", "" + persianCalendar.getPersianMonth());
                            Log.e("day ", "" + persianCalendar.getPersianDay());
                            // Pads to a fixed width, so year 1, month 3 and day 7 become
                            // "0001/03/07". This slash-separated form is what the reopen path
                            // parses back.
                            String date = String.format(Locale.getDefault(), "%04d/%02d/%02d",
                                    persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
                            Log.e("my data1 is ", "" + date);
                            setField(appCompatTextView, date);
                            // Picking a date unlocks the hour field, and the hour dialog in turn
                            // unlocks duration.
                            enableField(enableView);
                            parkingReservation.setDate(date);
                            Log.e("my data2 is ", "" + parkingReservation.getDate());
                            validation();
                        } else {
                            Toast.makeText(ParkingReservationActivity.this, "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        // When the field already holds a picked date, the picker reopens on it instead of today.
        // The text must have three slash-separated integers, which the formatter above writes.
        if (!appCompatTextView.getText().toString().isEmpty()) {
            String serverDate = appCompatTextView.getText().toString();
            PersianCalendar initDateData = new PersianCalendar();
            initDateData.setPersianDate(Integer.parseInt(serverDate.split("/")[0]), Integer.parseInt(serverDate.split("/")[1]), Integer.parseInt(serverDate.split("/")[2]));
            picker.setInitDate(initDateData);

        }

        picker.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result with no data intent is ignored.
        if (requestCode == PLAQUE_ADDED_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            FormValue formValue = data.getParcelableExtra(AddPlaqueActivity.KEY_PLAQUE_ADDED);
            setField(txt_plaque, formValue.getName());
            enableFieldDate(mTxtDate);
            validation();
            if (plaques == null)
                plaques = new ArrayList<>();

            // The returned plate is appended even if an entry with the same id is already listed,
            // and in that case both copies end up selected by the loop.
            plaques.add(formValue);
            // Keeps exactly the returned id selected, so the plate dialog reopens with the new
            // plate checked and the reservation uses its id.
            for (int i = 0; i < plaques.size(); i++) {
                if (plaques.get(i).getId() == formValue.getId()) {
                    plaques.get(i).setSelected(true);
                    parkingReservation.setPelakId(formValue.getId());
                } else {
                    plaques.get(i).setSelected(false);
                }
            }
        }
    }

}
