/*
 * Runs one form screen that creates a meeting or, when opened with a SessionEventData, edits or
 * deletes that meeting. Dialogs, the map screen and the invite screen fill a set of shared fields:
 * the Persian start and end days, the start and end times, the coordinates, and the invitee list
 * with its JSON array of phone numbers. onClick sets isStartDate or isStartHour before opening a
 * picker, and the shared picker callbacks read that flag to decide which field they write. On
 * submit, validation must pass before a Retrofit call runs. That call sends the days as Gregorian
 * strings from perToGre and the times in the "H:mm" form from timeToString. In edit mode, onResume
 * fills the form once from the lesson.
 */
package social.aan.app.au.activity.meeting.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.meeting.delete.EraseMeetingCallBack;
import social.aan.app.au.activity.meeting.delete.EraseMeetingDialog;
import social.aan.app.au.dialog.EnterTimeDialog;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.interfaces.EnterTimeDialogInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.ShamsiCalendar;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * onClick handles every row that setListeners registers, so a new clickable row needs both a
 * listener there and a case in the switch.
 */
public class CreateMeetingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Passing a SessionEventData under KEY_CREATE puts the screen into edit mode, because
     * isInEditMode only checks that this extra came back non-null. A null argument leaves
     * sessionEventData null in onCreate, which gives the create form.
     */
    public static Intent getIntent(Context ctx, SessionEventData sessionEventData) {
        Intent intent = new Intent(ctx, CreateMeetingActivity.class);
        intent.putExtra(KEY_CREATE, sessionEventData);
        return intent;
    }

    private static final String TAG = "CreateMeetingActivity";


    /**
     * KEY_CREATE is read from the launch intent. KEY_EDIT is written only into result intents:
     * true after a successful update and false after a delete.
     */
    public static final String KEY_CREATE = "key_create";
    public static final String KEY_EDIT = "key_edit";


    public static final int REQUEST_CODE_INVITE = 893;
    public static final int ZOOM = 17;
    public static final int REQUEST_CODE_MAP = 400;
    private ApplicationLoader applicationLoader;
    /**
     * Recurrence ids, compared with FormValue.getId() from the radio dialog. With TYPE_DAILY the
     * end date row is disabled, and the start day is sent as the end day.
     */
    public static final int TYPE_DAILY = 1;
    public static final int TYPE_WEEKLY = 2;
    public static final int TYPE_MONTHLY = 3;
    @BindView(R.id.txt_date)
    AppCompatTextView txt_date;
    @BindView(R.id.txt_hour)
    AppCompatTextView txt_hour;
    @BindView(R.id.txt_date_end)
    AppCompatTextView txt_date_end;
    @BindView(R.id.txt_hour_end)
    AppCompatTextView txt_hour_end;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rlStartDate)
    RelativeLayout rlStartDate;
    @BindView(R.id.rlEndDat)
    RelativeLayout rlEndDat;
    @BindView(R.id.rlStartHour)
    RelativeLayout rlStartHour;
    @BindView(R.id.rlEndHour)
    RelativeLayout rlEndHour;
    @BindView(R.id.txt_accept_meeting)
    AppCompatTextView txt_accept_meeting;
    @BindView(R.id.edt_time_type)
    AppCompatTextView edt_time_type;
    @BindView(R.id.rl_choose_loacation)
    RelativeLayout rl_choose_loacation;
    @BindView(R.id.rl_inviteToMeeting)
    RelativeLayout rl_inviteToMeeting;
    @BindView(R.id.ivMap)
    AppCompatImageView ivMap;
    @BindView(R.id.thePin)
    AppCompatImageView thePin;
    @BindView(R.id.tvDeleteMeeting)
    AppCompatTextView tvDeleteMeeting;

    @BindView(R.id.etMeetingTitle)
    AppCompatEditText etMeetingTitle;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    /**
     * Both stay 0 until a map result or the edit-mode load sets them; mapIsSet records that one of
     * those has happened.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Invitee phone numbers, rebuilt from userArrayList whenever it changes. The field stays null
     * until invitees return or the edit load runs, and validation rejects it while it is null or
     * empty. It is sent to the server as its toString.
     */
    private JSONArray jsonArray;

    /**
     * Built in setData and handed to the recurrence radio dialog; selectedRecurrence holds the
     * last chosen entry.
     */
    private ArrayList<FormValue> recurrenceOptions;
    private FormValue selectedRecurrence;
    private int meetingType = TYPE_DAILY;


    /**
     * The start time begins as the current moment, so the start-hour dialog has a value to show
     * and the end-hour check has a start to compare against. The end time stays null until it is
     * picked or set to a default one hour after the start.
     */
    private Date starTimeselectedDate = new Date();
    private Date endTimeselectedDate;
    /**
     * The Persian days picked for start and end; each stays null until setCustomDate accepts a
     * choice or the edit load parses one.
     */
    private PersianCalendar startSelectedDate;
    /**
     * Set in onClick just before a picker opens. The shared callbacks read these flags to decide
     * whether the start or the end field receives the value.
     */
    private boolean isStartHour = false;
    private boolean isStartDate = false;
    private PersianCalendar endSelectedDate;
    /**
     * Holds the error body of the most recent failed call; each of the three network methods reads
     * and writes it.
     */
    private MyError errorResponse;
    private ArrayList<User> userArrayList = new ArrayList<>();
    /**
     * Shared by both hour dialogs. It validates the picked time against the other field and the
     * current time, and on success writes the text and the Date for the side that isStartHour
     * names.
     */
    private EnterTimeDialogInterface enterTimeDialogInterface = new EnterTimeDialogInterface() {
        @Override
        public void getHourAndMinuteAsDate(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);

            // Unpadded and spaced on purpose to match dateToStringTime, so 9:05 shows as "9 : 5";
            // isValidTimeRange trims the spaces back off when it compares.
            String scheduledTime = String.valueOf(h) + " : " + String.valueOf(m);

            // When an end hour is already shown, the new start must come strictly earlier by
            // minutes of the day. For example, start 10:30 against end 10:15 compares 630 with
            // 615, so the start is rejected.
            if (isStartHour) {
                if (endTimeselectedDate != null) {

                    if (!txt_hour_end.getText().toString().equals("")) {
                        if (!isEndAfterStart(date, endTimeselectedDate)) {
                            Toast.makeText(CreateMeetingActivity.this, "\u0639\u062f\u0645 \u062a\u0637\u0627\u0628\u0642 \u062f\u0631 \u0632\u0645\u0627\u0646\u200c\u0647\u0627", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }


                }

                // If the start day is today, isValidTimeRange(now, picked) requires the picked
                // time to be strictly after the current minute. With now at 14:05, a pick of 14:05
                // fails and 14:06 passes.
                Calendar calendar1 = Calendar.getInstance();
                if (startSelectedDate != null && starTimeselectedDate != null) {
                    calendar1.setTime(startSelectedDate.getTime());

                    if (DateUtils.isToday(calendar1.getTimeInMillis())) {

                        if (!isValidTimeRange(dateToStringTime(new Date()), dateToStringTime(date))) {
                            Toast.makeText(CreateMeetingActivity.this, "\u0632\u0645\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
            } else {
                // Whatever the end date, a shown start hour must come before the end hour.
                if (!txt_hour.getText().toString().equals("") && !isEndAfterStart(starTimeselectedDate, date)) {
                    Toast.makeText(CreateMeetingActivity.this, "\u0639\u062f\u0645 \u062a\u0637\u0627\u0628\u0642 \u0632\u0645\u0627\u0646\u200c\u0647\u0627", Toast.LENGTH_LONG).show();
                    return;
                }
                // When the end day is today, isValidTimeRange(start, end) also requires the start
                // to be at or after the current minute. With start 09:00 and now 10:00, every end
                // hour is rejected.
                Calendar calendar1 = Calendar.getInstance();
                if (endSelectedDate != null) {

                    calendar1.setTime(endSelectedDate.getTime());
                    if (DateUtils.isToday(calendar1.getTimeInMillis())) {
                        if (!isValidTimeRange(dateToStringTime(starTimeselectedDate), dateToStringTime(date))) {
                            Toast.makeText(CreateMeetingActivity.this, "\u0639\u062f\u0645 \u062a\u0637\u0627\u0628\u0642 \u0632\u0645\u0627\u0646\u200c\u0647\u0627", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
            }

            // This point is reached only after the checks above have passed, so the text and the
            // stored Date change together.
            if (isStartHour) {
                setField(txt_hour, scheduledTime);
                starTimeselectedDate = date;

                // default end time is one hour after the start
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(starTimeselectedDate);
                // Calendar is lenient, so a start at 23:xx rolls over to 00:xx of the next day
                // instead of failing. The default is stored only while no end hour is shown, so
                // an end hour already picked is kept.
                endCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                if (endTimeselectedDate == null || txt_hour_end.getText().toString().equals("")) {
                    endTimeselectedDate = endCalendar.getTime();
                }

            } else {
                setField(txt_hour_end, scheduledTime);
                endTimeselectedDate = date;
            }
        }
    };
    /**
     * Called by EraseMeetingDialog; deleteEvent runs only when the user confirmed.
     */
    EraseMeetingCallBack eraseMeetingCallBack = new EraseMeetingCallBack() {
        @Override
        public void confirmationErase(boolean confirmed) {
            if (confirmed) deleteEvent();
        }
    };
    /**
     * Decides whether SelectLocationActivity opens at the fixed starting coordinates or at the
     * last chosen point.
     */
    private boolean mapIsSet = false;
    /**
     * The bitmap that the map screen returns, shown in ivMap by setMapSelected. It stays null in
     * edit mode until a new location is picked.
     */
    private Bitmap selectedScreenShot;
    private SessionEventData sessionEventData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before setToolbar and setListeners, because both touch bound
        // views. sessionEventData is read first so that setToolbar can choose the edit or create
        // title and show or hide the delete row.
        setContentView(R.layout.activity_create_meeting);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        ButterKnife.bind(this);

        sessionEventData = getIntent().getParcelableExtra(KEY_CREATE);


        setToolbar();
        setListeners();

    }

    /**
     * Relabels the submit button for edit mode. It is called from onResume, after the layout is
     * bound.
     */
    private void setEditModeTexts() {
        txt_accept_meeting.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062c\u0644\u0633\u0647");
    }

    private boolean isInEditMode() {
        return (sessionEventData!=null);
    }

    /**
     * Sets the title and the delete row visibility by mode, then calls setData. That makes
     * recurrenceOptions exist before any click can open the radio dialog.
     */
    private void setToolbar() {
        AppCompatTextView txtTitle = findToolbar(toolbar);
        if (isInEditMode()) {
            txtTitle.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062c\u0644\u0633\u0647");
            tvDeleteMeeting.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText("\u0627\u06cc\u062c\u0627\u062f \u062c\u0644\u0633\u0647");
            tvDeleteMeeting.setVisibility(View.GONE);
        }
        // The bound btn_back is replaced by the view that findBack returns from the toolbar, so
        // the close handler attaches to that view.
        btn_back = findBack(toolbar);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_close_white));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setData();
    }

    /**
     * Builds the three recurrence options with a double-brace anonymous ArrayList and selects
     * index 0, which is daily.
     */
    private void setData() {
        recurrenceOptions = new ArrayList<FormValue>() {
            {
                add(new FormValue(TYPE_DAILY, "\u0631\u0648\u0632\u0627\u0646\u0647"));
                add(new FormValue(TYPE_WEEKLY, "\u0647\u0641\u062a\u06af\u06cc"));
                add(new FormValue(TYPE_MONTHLY, "\u0645\u0627\u0647\u0627\u0646\u0647"));
            }
        };

        selectedRecurrence = recurrenceOptions.get(0);

        // meetingType starts as TYPE_DAILY, so on first load this disables and dims the end date
        // row. The same switch appears in the radio callback.
        switch (meetingType) {
            case TYPE_DAILY:
                edt_time_type.setText("\u0631\u0648\u0632\u0627\u0646\u0647");
                txt_date_end.setEnabled(false);
                rlEndDat.setEnabled(false);
                txt_date_end.setAlpha(0.5f);
                break;
            case TYPE_WEEKLY:

                edt_time_type.setText("\u0647\u0641\u062a\u06af\u06cc");
                txt_date_end.setEnabled(true);
                rlEndDat.setEnabled(true);
                txt_date_end.setAlpha(1f);
                break;
            case TYPE_MONTHLY:

                edt_time_type.setText("\u0645\u0627\u0647\u0627\u0646\u0647");
                txt_date_end.setEnabled(true);
                rlEndDat.setEnabled(true);
                txt_date_end.setAlpha(1f);
                break;
        }

    }

    /**
     * Every row, the submit text and the delete text route to this activity's onClick.
     */
    private void setListeners() {
        edt_time_type.setOnClickListener(this);
        rl_choose_loacation.setOnClickListener(this);
        rl_inviteToMeeting.setOnClickListener(this);
        rlStartDate.setOnClickListener(this);
        rlStartHour.setOnClickListener(this);
        rlEndDat.setOnClickListener(this);
        rlEndHour.setOnClickListener(this);
        txt_accept_meeting.setOnClickListener(this);
        tvDeleteMeeting.setOnClickListener(this);
    }


    /**
     * A null selection is ignored. Otherwise meetingType takes the option id, and the switch
     * overwrites the label from getName with fixed text and toggles the end date row. An id
     * outside the three types keeps the getName label and leaves the row as it was.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceMeetingType = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue value) {
            if (value != null) {
                selectedRecurrence = value;
                meetingType = value.getId();
                edt_time_type.setText(selectedRecurrence.getName());


                switch (meetingType) {
                    case TYPE_DAILY:

                        edt_time_type.setText("\u0631\u0648\u0632\u0627\u0646\u0647");
                        meetingType = TYPE_DAILY;
                        txt_date_end.setEnabled(false);
                        rlEndDat.setEnabled(false);
                        txt_date_end.setAlpha(0.5f);
                        break;
                    case TYPE_WEEKLY:

                        edt_time_type.setText("\u0647\u0641\u062a\u06af\u06cc");
                        meetingType = TYPE_WEEKLY;
                        txt_date_end.setEnabled(true);
                        rlEndDat.setEnabled(true);
                        txt_date_end.setAlpha(1f);
                        break;
                    case TYPE_MONTHLY:

                        edt_time_type.setText("\u0645\u0627\u0647\u0627\u0646\u0647");
                        meetingType = TYPE_MONTHLY;
                        txt_date_end.setEnabled(true);
                        rlEndDat.setEnabled(true);
                        txt_date_end.setAlpha(1f);
                        break;
                }
            }
        }
    };
    /**
     * Builds the "H : m" form that isValidTimeRange parses, with no zero padding, so 14:05 gives "14 :
     * 5". Only used for comparisons, never sent to the server.
     */
    private String dateToStringTime(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);

        return String.valueOf(h) + " : " + String.valueOf(m);
    }

    /**
     * Compares hour and minute only; true when end is strictly after start.
     */
    private boolean isEndAfterStart(Date start, Date end) {
        Calendar s = Calendar.getInstance();
        s.setTime(start);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        // Because only the hour and minute are compared, a range that crosses midnight fails. For
        // example, 23:30 to 00:30 compares 30 with 1410 and returns false.
        return e.get(Calendar.HOUR_OF_DAY) * 60 + e.get(Calendar.MINUTE)
                > s.get(Calendar.HOUR_OF_DAY) * 60 + s.get(Calendar.MINUTE);
    }

    /**
     * Opens the Persian date picker at the day already chosen for the side named by isStartDate,
     * or at today's Shamsi date. The txtDate argument is the field the listener writes.
     */
    private void showDatePicker(AppCompatTextView txtDate, AppCompatTextView txtHour) {
        // The current Shamsi parts come back as strings and are parsed with Integer.valueOf.
        int currentYear = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
        int currentMonth = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
        int currentDay = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());


        //Set the initial date to be displayed when the dialog is created
        final PersianCalendar initDate = new PersianCalendar();

        //Initializing the initial date from the previously selected date, or today
        if (startSelectedDate != null && isStartDate) {
            initDate.setPersianDate(startSelectedDate.getPersianYear(), startSelectedDate.getPersianMonth(), startSelectedDate.getPersianDay());
            Log.e("start ", "yes" + startSelectedDate.getPersianDay());
        } else if (endSelectedDate != null && !isStartDate) {
            initDate.setPersianDate(endSelectedDate.getPersianYear(), endSelectedDate.getPersianMonth(), endSelectedDate.getPersianDay());
            Log.e("end ", "yes" + endSelectedDate.getPersianDay());
        } else {
            initDate.setPersianDate(currentYear, currentMonth, currentDay);
            Log.e("default ", "yes");
        }

        Log.e("sam ", "day " + initDate.getPersianDay());
        Log.e("sam ", "month " + initDate.getPersianMonth());
        Log.e("sam ", "year " + initDate.getPersianYear());
        // The listener closes over txtDate, so the same picker code serves both the start and the
        // end row.
        new PersianDatePickerDialog(this)
                .setPositiveButtonString("\u062a\u0627\u06cc\u06cc\u062f")
                .setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641")
                .setTodayButtonVisible(false)
                .setMaxYear(0)
                .setMinYear(1300)
                .setInitDate(initDate, true)
                .setActionTextColor(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setPickerBackgroundColor(Color.WHITE)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // If the other side has no day yet, only the past-day check in
                        // setCustomDate applies. Otherwise both days are converted by perToGre
                        // into the same "yyyy-mm-dd" form and compared. For example, a start of
                        // "2023-08-01" against an end of "2023-07-30" fails, and nothing is
                        // stored.
                        String sDate = "";
                        String sDate1 = "";
                        if (isStartDate) {
                            sDate = perToGre(persianCalendar);
                            if (endSelectedDate == null) {
                                setCustomDate(txtDate, persianCalendar);
                                return;
                            } else {
                                sDate1 = perToGre(endSelectedDate);
                            }
                        } else {
                            if (startSelectedDate == null) {
                                setCustomDate(txtDate, persianCalendar);
                                return;
                            } else {
                                sDate = perToGre(startSelectedDate);
                            }
                            sDate1 = perToGre(persianCalendar);
                        }


                        // Equal start and end dates are allowed, since isEndOnOrAfterStart accepts the
                        // same day.
                        if (isEndOnOrAfterStart(sDate, sDate1)) {
                            setCustomDate(txtDate, persianCalendar);

                        } else {
                            Toast.makeText(CreateMeetingActivity.this, "\u0639\u062f\u0645 \u062a\u0637\u0627\u0628\u0642 \u062a\u0627\u0631\u06cc\u062e\u200c\u0647\u0627", Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onDismissed() {
                    }
                }).show();
    }

    /**
     * Rejects a day before today by comparing year, then month, then day. With today at 1402/5/10,
     * a pick of 1402/4/20 fails on the month. An accepted day is stored by isStartDate and shown
     * as zero-padded "%04d/%02d/%02d", so 1402/5/3 is shown as "1402/05/03".
     */
    private void setCustomDate(AppCompatTextView txtDate, PersianCalendar persianCalendar) {

        int syear = persianCalendar.getPersianYear();
        int smonth = persianCalendar.getPersianMonth();
        int sday = persianCalendar.getPersianDay();

        int currentYear = Integer.valueOf(ShamsiCalendar.getCurrentShamsiYear());
        int currentMonth = Integer.valueOf(ShamsiCalendar.getCurrentShamsiMonth());
        int currentDay = Integer.valueOf(ShamsiCalendar.getCurrentShamsiday());
        if (syear < currentYear ||
                (syear == currentYear && smonth < currentMonth) ||
                (syear == currentYear && smonth == currentMonth && sday < currentDay)) {

            Toast.makeText(CreateMeetingActivity.this, "\u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();

        } else {
            if (isStartDate) {
                startSelectedDate = persianCalendar;
                Log.e("startSelectedDate", "ok" + startSelectedDate.getPersianDay());
            } else {
                endSelectedDate = persianCalendar;
                Log.e("endSelectedDate", "ok" + endSelectedDate.getPersianDay());

            }
            setField(txtDate, String.format(Locale.getDefault(), "%04d/%02d/%02d", persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay()));
        }
    }


    /**
     * Sets the text and swaps in the blue-bordered background that marks a filled field.
     * setBackground needs API 16, so older devices use setBackgroundDrawable instead.
     */
    private void setField(AppCompatTextView tvField, String text) {
        tvField.setText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvField.setBackground(ContextCompat.getDrawable(CreateMeetingActivity.this, R.drawable.background_curve_blue_border));
        } else {
            tvField.setBackgroundDrawable(ContextCompat.getDrawable(CreateMeetingActivity.this, R.drawable.background_curve_blue_border));
        }
    }

    /**
     * Makes a field clickable and enabled, adds the clock icon and sets the gray-bordered
     * background.
     */
    private void enableField(AppCompatTextView tvField) {
        tvField.setClickable(true);
        tvField.setEnabled(true);
        tvField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_blue, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvField.setBackground(ContextCompat.getDrawable(CreateMeetingActivity.this, R.drawable.background_curve_border_gray));
        } else {
            tvField.setBackgroundDrawable(ContextCompat.getDrawable(CreateMeetingActivity.this, R.drawable.background_curve_border_gray));
        }
    }


    /**
     * Checks the invitees first and shows a toast if there are none. Next it needs a title, start
     * hour, start date, address and at least one user. Daily meetings need nothing more. Other
     * types also need the end date and end hour text; if those are missing it returns false
     * without a toast.
     */
    private boolean validation() {
        if (jsonArray != null && jsonArray.length() > 0) {
            if (etMeetingTitle.getText().length() > 0 &&
                    txt_hour.getText().length() > 0 &&
                    txt_date.getText().length() > 0 &&

                    etAddress.getText().length() > 0 &&
                    jsonArray != null && jsonArray.length() > 0 &&
                    userArrayList.size() > 0) {

                if (meetingType == TYPE_DAILY) {
                    enableSubmit(true);
                    return true;
                }
                if (txt_date_end.getText().length() > 0 &&
                        txt_hour_end.getText().length() > 0) {
                    enableSubmit(true);
                    return true;
                } else {
                    return false;
                }
            } else {
                Toast.makeText(CreateMeetingActivity.this, "\u0641\u06cc\u0644\u062f\u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                Log.i(TAG, "validation3: ");
                return false;
            }
        } else {
            Toast.makeText(CreateMeetingActivity.this, "\u0634\u0645\u0627\u0631\u0647\u200c\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            Log.i(TAG, "validation1: ");
            return false;
        }

    }

    /**
     * Toggles both enabled and clickable on the submit text together.
     */
    private void enableSubmit(boolean enable) {
        if (enable) {
            txt_accept_meeting.setEnabled(true);
            txt_accept_meeting.setClickable(true);
        } else {
            txt_accept_meeting.setEnabled(false);
            txt_accept_meeting.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows the recurrence options; the choice comes back through
            // mRadioButtonsDialogInterfaceMeetingType.
            case R.id.edt_time_type:

                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(this,
                        mRadioButtonsDialogInterfaceMeetingType,
                        recurrenceOptions,
                        "\u0631\u0648\u0632\u0627\u0646\u0647",
                        false);
                break;
            // isStartDate must be set before showDatePicker, because the picker's initial day and
            // its listener's target both depend on it.
            case R.id.rlStartDate:
                isStartDate = true;
                showDatePicker(txt_date, txt_hour);
                break;
            case R.id.rlEndDat:
                isStartDate = false;
                showDatePicker(txt_date_end, txt_hour_end);

                break;
            // The dialog is given the current start time as its starting value; isStartHour routes
            // its result to the start field.
            case R.id.rlStartHour:
                EnterTimeDialog enterTimeDialog = new EnterTimeDialog(this, starTimeselectedDate, enterTimeDialogInterface);
                enterTimeDialog.setTitle("\u0633\u0627\u0639\u062a \u0634\u0631\u0648\u0639");
                isStartHour = true;
                break;
            case R.id.rlEndHour:
                // endTimeselectedDate may still be null here if neither an end hour nor a default
                // has been set.
                EnterTimeDialog enterTimeDialog1 = new EnterTimeDialog(this, endTimeselectedDate, enterTimeDialogInterface);
                enterTimeDialog1.setTitle("\u0633\u0627\u0639\u062a \u067e\u0627\u06cc\u0627\u0646");

                isStartHour = false;
                break;
            // Opens the map at the fixed starting coordinates until a location has been chosen,
            // and at the chosen point after that.
            case R.id.rl_choose_loacation:
                if (!mapIsSet) {
                    startActivityForResult(SelectLocationActivity.getIntent(CreateMeetingActivity.this, 31.722327, 53.679199), REQUEST_CODE_MAP);
                } else {
                    startActivityForResult(SelectLocationActivity.getIntent(CreateMeetingActivity.this, mLatitude, mLongitude), REQUEST_CODE_MAP);
                }
                break;
            // Passes the current invitees so that the invite screen starts from them; the result
            // replaces the list in onActivityResult.
            case R.id.rl_inviteToMeeting:
                startActivityForResult(InviteToMeetingActivity.getIntent(this,userArrayList), REQUEST_CODE_INVITE);

                break;
            case R.id.tvDeleteMeeting:
                EraseMeetingDialog eraseMeetingDialog = new EraseMeetingDialog(this, eraseMeetingCallBack, "\u062d\u0630\u0641", "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u062c\u0644\u0633\u0647 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f", "\u062d\u0630\u0641", "\u0628\u0627\u0632\u06af\u0634\u062a");
                break;

            // validation gates the request. A non-null sessionEventData selects an update, and
            // otherwise a new meeting is created.
            case R.id.txt_accept_meeting:
                Log.i(TAG, "onClick: "+sessionEventData);
                if (validation()) {
                    if (sessionEventData!=null) {
                        editMeeting(applicationLoader);
                    } else {
                        createMeeting(applicationLoader);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode + " data: " + data);
        // Only RESULT_OK results are handled, so a cancelled map or invite screen leaves the
        // earlier values in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_MAP) {
                // The extras are read under the keys "lat" and "lang". Their defaults match the
                // starting coordinates used in onClick.
                mLatitude = data.getDoubleExtra("lat", 31.722327);
                mLongitude = data.getDoubleExtra("lang", 53.679199);
                selectedScreenShot = data.getBundleExtra("KEY_SELECT_LOCATION_BUNDLE").getParcelable("KEY_SCREEN_SHOT");
                Log.d(TAG, mLatitude + " " + mLongitude);
                mapIsSet = true;
                setMapSelected();
            }  else if (requestCode == REQUEST_CODE_INVITE) {
                Log.e("userArrayList", "before: " + userArrayList.size());
                // The returned list replaces the old one rather than adding to it. jsonArray is
                // then rebuilt from scratch so that it matches the list exactly.
                userArrayList= data.getParcelableArrayListExtra("key_user_phone");
                Log.e("userArrayList", "after: " + userArrayList.size());

                jsonArray = new JSONArray();
                Log.e("start", "for loop: ---------- ");
                for (int i = 0; i < userArrayList.size(); i++) {
                    jsonArray.put(userArrayList.get(i).getPhoneNumber());
                    Log.e("jsonArray", "number: " + userArrayList.get(i).getPhoneNumber());
                }
                Log.e("end", "for loop: ---------- ");


                Log.e("jsonArray", "after: " + jsonArray);

            }
        }
    }

    /**
     * Shows the map and the pin. The screenshot is applied only when one exists, which is not the
     * case after the edit-mode load.
     */
    private void setMapSelected() {
        ivMap.setVisibility(View.VISIBLE);
        thePin.setVisibility(View.VISIBLE);
        if (selectedScreenShot != null)
            ivMap.setImageBitmap(selectedScreenShot);
    }

    /**
     * Builds an unpadded Persian "y/m/d" string for Utils to convert. isEndOnOrAfterStart splits the
     * result on "-", so that is the format it expects back.
     */
    private String perToGre(PersianCalendar persianCalendar) {

        // The parts are joined without padding, so year 1402, month 5, day 3 gives "1402/5/3".
        String date = persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay();
        Log.e("pDate", date);
        String gDate = Utils.convertDateToGregorianDate(date);
        Log.e("gDate", gDate);
        return gDate;
    }

    /**
     * Builds the server's time format. Only the minute is padded, so 9:05 gives "9:05" and 14:30
     * gives "14:30". dateToStringTime, used for comparisons, gives "9 : 5" instead.
     */
    private String timeToString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        String hs = String.valueOf(h);
        String ms = String.valueOf(m);
        if (ms.length() == 1)
            ms = "0" + ms;
        return hs + ":" + ms;
    }

    public void createMeeting(ApplicationLoader applicationLoader) {

        // The loading indicator is hidden in both onResponse and onFailure, so every outcome
        // dismisses it.
        showLoading();

        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        Log.e(TAG, "createMeeting: " + jsonArray.toString());
        String endDate;
        // Daily meetings send the start day as the end day, because their end date row is
        // disabled.
        if (meetingType == TYPE_DAILY) {
            endDate = perToGre(startSelectedDate);
        } else {
            endDate = perToGre(endSelectedDate);
        }
        Call<ResponseBody> call = apis.createMeeting(etMeetingTitle.getText().toString(),
                perToGre(startSelectedDate),
                endDate,
                timeToString(starTimeselectedDate),
                timeToString(endTimeselectedDate),
                etAddress.getText().toString(),
                mLatitude,
                mLongitude,
                jsonArray.toString());


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Success needs both a 2xx status and a non-null body. The screen then shows a
                // toast and goes back.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CreateMeetingActivity.this, "\u062c\u0644\u0633\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u06cc\u062c\u0627\u062f \u0634\u062f", Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    // The error body is parsed into MyError, and its meta message is shown. Parse
                    // and IO errors are only printed, and the toast then depends on whether
                    // errorResponse holds a value.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement jsonElement = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonElement, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(CreateMeetingActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateMeetingActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the end date as createMeeting does. The lesson id from sessionEventData identifies the
     * meeting to update. On success it returns RESULT_OK with KEY_EDIT true, so the caller reloads.
     */
    public void editMeeting(ApplicationLoader applicationLoader) {

        showLoading();

        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // Same end-day rule as createMeeting: a daily meeting repeats its start day.
        String endDate = perToGre(meetingType == TYPE_DAILY ? startSelectedDate : endSelectedDate);
        Call<ResponseBody> call = apis.updateMeeting(etMeetingTitle.getText().toString(),
                perToGre(startSelectedDate),
                endDate,
                timeToString(starTimeselectedDate),
                timeToString(endTimeselectedDate),
                etAddress.getText().toString(),
                mLatitude,
                mLongitude,
                jsonArray.toString(),
                sessionEventData.getLesson().getId());


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Unlike createMeeting, success sets a result and finishes, so the caller sees
                // KEY_EDIT true.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CreateMeetingActivity.this, "\u062c\u0644\u0633\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f", Toast.LENGTH_LONG).show();
                    Intent data=new Intent();
                    data.putExtra(KEY_EDIT,true);
                    setResult(RESULT_OK,data);
                    finish();
                } else {
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement jsonElement = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonElement, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(CreateMeetingActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateMeetingActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    /**
     * A boxed flag; once it is true, setDataOnEditedMode returns at once on later resumes.
     */
    private Boolean isDataSet = false;
    private void setDataOnEditedMode() {
        // Once loaded, or with no lesson to load, later resumes skip the load so picked values
        // are kept.
        if (isDataSet || sessionEventData == null || sessionEventData.getLesson()==null) {

            isDataSet=true;
            return;
        }

        // Copies the lesson's students into userArrayList and builds jsonArray from their phone
        // numbers, the same way onActivityResult builds it.
        if (sessionEventData.getLesson().getStudents() != null && !isDataSet) {
            for (int i = 0; i < sessionEventData.getLesson().getStudents().size(); i++) {
                userArrayList.add(sessionEventData.getLesson().getStudents().get(i));
            }
            jsonArray= new JSONArray();
            for (int i = 0; i < userArrayList.size(); i++) {
                jsonArray.put(userArrayList.get(i).getPhoneNumber());
            }

        }

        // Edit mode starts with the lesson's coordinates and marks the map as set, so the location
        // screen opens there. No screenshot is available yet.
        if (sessionEventData != null && sessionEventData.getLesson() != null) {
            mLatitude = sessionEventData.getLesson().getLatitude();
            mLongitude = sessionEventData.getLesson().getLongitude();
            mapIsSet = true;
            setMapSelected();
        }

        etMeetingTitle.setText(sessionEventData.getLesson().getName());
        etAddress.setText(sessionEventData.getLesson().getAddress());

        // The time text is shown first, then split on ":" into hour and minute on today's date;
        // "09:30" gives 9 and 30. A parse failure is swallowed, and the start time then keeps its
        // earlier value.
        try {
            setField(txt_hour,sessionEventData.getLesson().getStartTime());
            Date tempDate=new Date();
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(tempDate);
            int sh=Integer.valueOf(sessionEventData.getLesson().getStartTime().split(":")[0]);
            int sm=Integer.valueOf(sessionEventData.getLesson().getStartTime().split(":")[1]);

            calendar.set(Calendar.HOUR_OF_DAY,sh );
            calendar.set(Calendar.MINUTE, sm);
            starTimeselectedDate=calendar.getTime();

        } catch (Exception e) {

        }

        // Same parsing for the end time. If it fails, endTimeselectedDate keeps its earlier value,
        // which may be null.
        try {
            setField(txt_hour_end,sessionEventData.getLesson().getEndTime());
            Date tempDate=new Date();
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(tempDate);
            int sh=Integer.valueOf(sessionEventData.getLesson().getEndTime().split(":")[0]);
            int sm=Integer.valueOf(sessionEventData.getLesson().getEndTime().split(":")[1]);

            calendar.set(Calendar.HOUR_OF_DAY,sh );
            calendar.set(Calendar.MINUTE, sm);
            endTimeselectedDate=calendar.getTime();

        } catch (Exception e) {

        }


        // The Persian date string is split on "/" and each part is parsed into a PersianCalendar;
        // "1402/05/03" gives 1402, 5 and 3. This block is outside any try, so its parse errors are
        // not caught.
        String startDate = Utils.convertDateToPersianDate(sessionEventData.getLesson().getStartDate());
        txt_date.setText(startDate);
        setField(txt_date,startDate);
        PersianCalendar tempP=new  PersianCalendar();
        String[] tempArrayPersian=startDate.split("/");
        tempP.setPersianDate(Integer.valueOf(tempArrayPersian[0]),Integer.valueOf(tempArrayPersian[1]),Integer.valueOf(tempArrayPersian[2]));
        startSelectedDate=tempP;

        // The end day comes from the lesson's exam date and is parsed the same way as the start.
        String endDate = Utils.convertDateToPersianDate(sessionEventData.getLesson().getExamDate());
        txt_date_end.setText(endDate);
        setField(txt_date_end,endDate);
        PersianCalendar tempEnd=new  PersianCalendar();
        String[] tempArrayPersianEnd=endDate.split("/");
        tempEnd.setPersianDate(Integer.valueOf(tempArrayPersianEnd[0]),Integer.valueOf(tempArrayPersianEnd[1]),Integer.valueOf(tempArrayPersianEnd[2]));
        endSelectedDate=tempEnd;
        isDataSet=true;



    }

    /**
     * Uses the lesson id from sessionEventData. The delete row is visible only in edit mode, where
     * that object exists.
     */
    public void deleteEvent() {
        showLoading();

        Apis mApis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        Call<ResponseBody> call = mApis.deleteMeeting(sessionEventData.getLesson().getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CreateMeetingActivity.this, "\u062c\u0644\u0633\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f", Toast.LENGTH_LONG).show();
                    Intent data=new Intent();
                    // KEY_EDIT false tells the caller to close. Here it is a result extra, not a
                    // launch extra.
                    data.putExtra(KEY_EDIT,false);
                    setResult(RESULT_OK,data);
                    finish();
                } else {
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement jsonElement = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonElement, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(CreateMeetingActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateMeetingActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Edit-mode data is loaded here rather than in onCreate, so the call runs on every resume.
     * isDataSet makes the load itself happen only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only edit mode does any work here; the create form keeps the values from onCreate.
        if (sessionEventData!=null) {
            setEditModeTexts();
            setDataOnEditedMode();

        }


    }

    /**
     * Takes two Gregorian "yyyy-mm-dd" strings and returns true when b is the same day as a or
     * later. A null or empty string also returns true.
     */
    private boolean isEndOnOrAfterStart(String a, String b) {

        Log.e("startDateStr", a);
        Log.e("endDateStr", b);
        if (a == null || a.equals("") || b == null || b.equals("")) {


            // start and end date must be filed first.
            // so if they are null, exit probably they are selecting dates from past.
            return true;
        }

        //string type is yyyy-mm-dd
        String startDateStr = a;
        // The split expects three numeric parts separated by "-"; a different format causes a
        // parse or index exception.
        String endDateStr = b;
        String[] startDateArr;
        String[] endDateArr;
        startDateArr = startDateStr.split("-");
        endDateArr = endDateStr.split("-");

        String startYearStr = startDateArr[0];
        String startMonthStr = startDateArr[1];
        String startDayStr = startDateArr[2];
        String endYearStr = endDateArr[0];
        String endMonthStr = endDateArr[1];
        String endDayStr = endDateArr[2];

        int startYearNum = Integer.valueOf(startYearStr);
        int startMonthNum = Integer.valueOf(startMonthStr);
        int startDayNum = Integer.valueOf(startDayStr);
        int endYearNum = Integer.valueOf(endYearStr);
        int endMonthNum = Integer.valueOf(endMonthStr);
        int endDayNum = Integer.valueOf(endDayStr);

        // the end date must not be before the start date
        if (endYearNum > startYearNum) {
            return true;
        } else if (endYearNum == startYearNum) {

            if (endMonthNum > startMonthNum) {
                return true;
            } else if (endMonthNum == startMonthNum) {

                if (endDayNum >= startDayNum) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {

            return false;
        }
    }

    /**
     * Takes two times in the "H : m" form and returns true only if b is strictly after a and a is
     * not before the current minute. Null or empty input returns true.
     */
    private boolean isValidTimeRange(String a, String b) {




        String startTimeStr = a;
        String endTimeStr = b;
        Log.e("startTimeStr", startTimeStr);
        Log.e("endTimeStr", endTimeStr);
        if (startTimeStr == null || startTimeStr.equals("") || endTimeStr == null || endTimeStr.equals("")) {


            // start and end date must be filed first.
            // so if they are null, exit probably they are selecting dates from past.
            return true;
        }
        String[] startTimeArr;
        String[] endTimeArr;
        // HH:mm gives the current time as a 24-hour hour and minute, which matches the HOUR_OF_DAY
        // values in the other strings.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Log.i(TAG, "isValidTimeRange: "+currentTime);

        startTimeArr = startTimeStr.split(":");
        endTimeArr = endTimeStr.split(":");
        String[] currentTimeArr = currentTime.split(":");
        // Each part is trimmed, because dateToStringTime puts spaces around ":".
        int startTimeH = Integer.valueOf(startTimeArr[0].trim());
        int startTimeM = Integer.valueOf(startTimeArr[1].trim());
        int endTimeH = Integer.valueOf(endTimeArr[0].trim());
        int endTimeM = Integer.valueOf(endTimeArr[1].trim());

        int currentTimeH = Integer.valueOf(currentTimeArr[0].trim());
        int currentTimeM = Integer.valueOf(currentTimeArr[1].trim());
        Log.i(TAG, "isValidTimeRange: "+currentTimeArr[0]);
        Log.i(TAG, "isValidTimeRange: "+currentTimeArr[1]);

        //the end must be after the start, and the start not before the current time
        boolean endAfterStart = false;
        // For example, a="10 : 0" and b="10 : 30" with now at 09:45 set both flags to true. With
        // now at 10:01, startNotPast stays false and the method returns false.
        boolean startNotPast = false;
        if (endTimeH > startTimeH) {
            endAfterStart = true;
        } else if (endTimeH == startTimeH) {
            if (endTimeM > startTimeM) {
                endAfterStart = true;
            }
        }

        if (startTimeH > currentTimeH) {
            startNotPast = true;
        } else if (startTimeH == currentTimeH) {
            if (startTimeM >= currentTimeM) {
                startNotPast = true;
            }
        }

        return endAfterStart && startNotPast;
    }
}
