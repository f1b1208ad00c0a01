/*
 * Shows one day's schedule as 25 hourly rows, built from the food, parking, session and meeting
 * entries of the CalendarDay passed in the launching Intent. onCreate reads the extras, then
 * setToolbar, setUpTodayRelative and setRecyclerView run in that order. setRecyclerView calls
 * prepareData to fill the shared dataSource field before handing it to CalendarDetailsAdapter, and
 * fills a second list with hour labels from getTimes. prepareData splits each event across the
 * hours it covers, stores start and end offsets as percentages of the hour via getTimePercent,
 * then pads rows with nulls so multi-hour events line up between neighbouring rows.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.model.Asset;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class CalendarDetailsActivity extends BaseActivity {
    /**
     * Extra keys written by the static getIntent and read back in onCreate; both sides must use
     * the same constants.
     */
    public static final String KEY_PASS_YEAR = "keyPassYEAR";
    public static final String KEY_PASS_MONTH = "keyPassMONTH";
    public static final String KEY_PASS_DAY = "keyPassDayDAY";
    /**
     * The CalendarDay is passed as a Parcelable, since onCreate reads it with getParcelableExtra.
     */
    public static final String KEY_PASS_CAL_DAY = "KEY_PASS_CAL_DAY";


    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;

    @BindView(R.id.rvCalendarDetails)
    RecyclerView rvCalendarDetails;
    @BindView(R.id.rvCalendarDetailsTimes)
    RecyclerView rvCalendarDetailsTimes;

    @BindView(R.id.tvWeekDay)
    AppCompatTextView tvWeekDay;
    @BindView(R.id.tvDay)
    AppCompatTextView tvDay;

    @BindView(R.id.rlToday)
    RelativeLayout rlToday;

    /**
     * Receives dataSource once prepareData has finished, so its rows already carry the null
     * padding.
     */
    private CalendarDetailsAdapter calendarDetailsAdapter;
    /**
     * Row index is event hour + 1, so hour 0 lands in row 1 and hour 23 in row 24. Each row is
     * either null (nothing in that hour) or a list of events whose null entries are alignment
     * padding.
     */
    private ArrayList<ArrayList<CalendarDetailsEvent>> dataSource = new ArrayList<>();

    private CalendarDetailsTimesAdapter calendarDetailsTimesAdapter;
    private ApplicationLoader applicationLoader;
    /**
     * year, month and day are Shamsi calendar parts and fall back to 0 when the extra is missing.
     */
    private int month;
    private int year;
    private int day;
    private CalendarDay calendarDay;

    /**
     * This static overload takes a Context and differs in signature from Activity.getIntent(),
     * which onCreate calls with no arguments to read the same extras back.
     */
    public static Intent getIntent(Context context, int year, int month, int day, CalendarDay calendarDay) {
        Intent intent = new Intent(context, CalendarDetailsActivity.class);
        intent.putExtra(KEY_PASS_YEAR, year);
        intent.putExtra(KEY_PASS_MONTH, month);
        intent.putExtra(KEY_PASS_DAY, day);
        intent.putExtra(KEY_PASS_CAL_DAY, calendarDay);
        return intent;
    }

    /**
     * Passed to CalendarDetailsAdapter as its callback; this instance declares no overrides.
     */
    private CalendarDetailsInterface calendarDetailsInterface = new CalendarDetailsInterface() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_details2);
        // Binding must come before setToolbar and the other setup calls, because they touch the
        // @BindView fields.
        ButterKnife.bind(this);

        // Assumes the Application object is an ApplicationLoader; the cast throws
        // ClassCastException otherwise.
        applicationLoader = ((ApplicationLoader) getApplicationContext());

        year = getIntent().getIntExtra(KEY_PASS_YEAR, 0);
        month = getIntent().getIntExtra(KEY_PASS_MONTH, 0);
        day = getIntent().getIntExtra(KEY_PASS_DAY, 0);
        calendarDay = getIntent().getParcelableExtra(KEY_PASS_CAL_DAY);

        // The fields read above must be set before these calls, since both the header and
        // prepareData read year, month, day and calendarDay.
        setToolbar();
        setUpTodayRelative();
        setRecyclerView();
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("روزانه");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        rvCalendarDetails.setLayoutManager(new LinearLayoutManager(this));
        calendarDetailsAdapter = new CalendarDetailsAdapter(this, calendarDetailsInterface);
        rvCalendarDetails.setAdapter(calendarDetailsAdapter);
        // prepareData rebuilds dataSource, so it has to run before setData hands that list to the
        // adapter.
        prepareData();
        calendarDetailsAdapter.setData(dataSource);


        rvCalendarDetailsTimes.setLayoutManager(new LinearLayoutManager(this));
        calendarDetailsTimesAdapter = new CalendarDetailsTimesAdapter(this);
        rvCalendarDetailsTimes.setAdapter(calendarDetailsTimesAdapter);
        // Both RecyclerViews use vertical LinearLayoutManagers with 25 rows each, the events list
        // and the hour labels.
        calendarDetailsTimesAdapter.setData(getTimes());

    }


    private void setUpTodayRelative() {
        // Sets the Shamsi year, month and day from the extras so the formatter sees the chosen
        // date rather than today.
        PersianDate pdate = new PersianDate();
        pdate.setShYear(year);
        pdate.setShMonth(month);
        pdate.setShDay(day);

        PersianDateFormat pdformater1 = new PersianDateFormat("l");
        // The string formatted with pattern "l" is shown in tvWeekDay.
        String stringWeekdayName = pdformater1.format(pdate);

        tvWeekDay.setText(stringWeekdayName);
        // calendarDay must be non-null here because getTitle is called on it without a check,
        // unlike in prepareData.
        tvDay.setText(calendarDay.getTitle());

        // With no loader or no user, the rlToday background is left as the layout defines it.
        if (applicationLoader != null && applicationLoader.getUniversityUser() != null) {
            switch (applicationLoader.getUniversityUser().getType()) {
                case 1://"student"
                    rlToday.setBackground(ContextCompat.getDrawable(this, R.drawable.background_calendar_details_student));
                    break;
                case 2://"employee"
                    rlToday.setBackground(ContextCompat.getDrawable(this, R.drawable.background_calendar_details_employee));
                    break;
                case 3://"professor"
                    rlToday.setBackground(ContextCompat.getDrawable(this, R.drawable.background_calendar_details_professor));
                    break;
                // Type 4 and any value outside 1 to 3 share the guest background.
                case 4://"guest"
                default:
                    rlToday.setBackground(ContextCompat.getDrawable(this, R.drawable.background_calendar_details_guest));
                    break;
            }
        }
    }

    /**
     * Builds 25 hour labels, "00:00" through "24:00", with ids "1" to "25". That matches the 25
     * rows prepareData puts in dataSource.
     */
    private ArrayList<Asset> getTimes() {
        return new ArrayList<Asset>() {{
            add(new Asset("1", "00:00"));
            add(new Asset("2", "01:00"));
            add(new Asset("3", "02:00"));
            add(new Asset("4", "03:00"));
            add(new Asset("5", "04:00"));
            add(new Asset("6", "05:00"));
            add(new Asset("7", "06:00"));
            add(new Asset("8", "07:00"));
            add(new Asset("9", "08:00"));
            add(new Asset("10", "09:00"));
            add(new Asset("11", "10:00"));
            add(new Asset("12", "11:00"));
            add(new Asset("13", "12:00"));
            add(new Asset("14", "13:00"));
            add(new Asset("15", "14:00"));
            add(new Asset("16", "15:00"));
            add(new Asset("17", "16:00"));
            add(new Asset("18", "17:00"));
            add(new Asset("19", "18:00"));
            add(new Asset("20", "19:00"));
            add(new Asset("21", "20:00"));
            add(new Asset("22", "21:00"));
            add(new Asset("23", "22:00"));
            add(new Asset("24", "23:00"));
            add(new Asset("25", "24:00"));
        }};

    }

    /**
     * Builds the 25 rows in three passes: it places each event of the matching day into its hours,
     * deep-copies the rows into rawData, then pads rawData using row sizes from dataSource. Food
     * entries get type 1, parking 2, sessions 3 and meetings 4.
     */
    private void prepareData() {

        // Replaces any earlier contents with 25 empty (null) rows, one per index 0 to 24.
        dataSource = new ArrayList<>();
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);
        dataSource.add(null);

        Log.e("dataSource", "   aaaa ");

        // With no CalendarDay every row stays null, and the copy and padding passes keep them
        // null.
        if (calendarDay != null) {

            if (calendarDay.getFoods() != null) {
                for (int i = 0; i < calendarDay.getFoods().size(); i++) {
                    FoodReserved foodReserved = calendarDay.getFoods().get(i);
                    // A food date must parse with the full date-time pattern; only its Shamsi
                    // day-of-month is compared below.
                    Date date = Utils.convertStringGregorianToDateGregorian(foodReserved.getDate(), "yyyy-MM-dd HH:mm:ss");
                    PersianDate persianDate = new PersianDate(date);
                    int day = persianDate.getShDay();
                    Log.e("day is", day + "");

                    // Only the day-of-month is matched, not month or year. getTitle must hold a
                    // decimal number or Integer.valueOf throws NumberFormatException.
                    if (day == Integer.valueOf(calendarDay.getTitle())) {
                        Log.e("Food i", i + "   meal = " + foodReserved.getMeal());
                        ArrayList<CustomTime> customTimes;
                        // Meal 1 uses the breakfast window and 2 the launch window. Any other
                        // value, including 3, falls to the dinner window.
                        if (Integer.valueOf(foodReserved.getMeal()) == 1) {
                            Log.e("Food", "Breakfast");
                            customTimes = getFoodCustomTimes(calendarDay.getBreakfastFoodTime());
                        } else if (Integer.valueOf(foodReserved.getMeal()) == 2) {
                            Log.e("Food", "Launch");
                            customTimes = getFoodCustomTimes(calendarDay.getLaunchFoodTime());
                        } else {
                            Log.e("Food", "Dinner");
                            customTimes = getFoodCustomTimes(calendarDay.getDinnerFoodTime());
                        }

                        // getFoodCustomTimes always returns exactly two entries, start at index 0
                        // and end at index 1.
                        int startHour = Integer.valueOf(customTimes.get(0).getHour());
                        int startMin = Integer.valueOf(customTimes.get(0).getMinute());

                        int endHour = Integer.valueOf(customTimes.get(1).getHour());
                        int endMin = Integer.valueOf(customTimes.get(1).getMinute());

                        // Example for a window "12:30-14:15": limit is 2, so runningHour goes 12,
                        // 13, 14. Row 13 gets 50 to 100, row 14 gets 0 to 100, and row 15 gets 0
                        // to 25 with isEnd set.
                        int limit = endHour - startHour;
                        int runningHour = startHour;
                        // If the end hour is below the start hour the loop body never runs and the
                        // entry is dropped. An end hour of 24 or more would index row 25 and throw
                        // IndexOutOfBoundsException.
                        for (int j = 0; runningHour <= endHour; j++) {
                            int startPoint = 0;
                            boolean isStart = false;
                            // Only the first hour starts mid-hour; later hours begin at offset 0
                            // with isStart false.
                            if (j == 0) {
                                startPoint = getTimePercent(startMin);
                                isStart = true;
                            }

                            int endPoint = 100;
                            boolean isEnd = false;
                            // j equals limit exactly on the last hour. When start and end share an
                            // hour, limit is 0 and one row gets both flags.
                            if (j == (0 + limit)) {
                                endPoint = getTimePercent(endMin);
                                isEnd = true;
                            }
                            int finalStartPoint = startPoint;
                            int finalEndPoint = endPoint;
                            boolean finalIsStart = isStart;
                            boolean finalIsEnd = isEnd;
                            ArrayList<CalendarDetailsEvent> arrayList = new ArrayList<CalendarDetailsEvent>() {{
                                Log.e("cccc", "instance initializer: " + Integer.valueOf(foodReserved.getMeal()));
                                add(new CalendarDetailsEvent(1, finalStartPoint, finalEndPoint, finalIsStart, finalIsEnd, Integer.valueOf(foodReserved.getMeal())));
                            }};

                            // set replaces the whole row rather than appending, so a later food
                            // entry in the same hour replaces an earlier one. Foods are processed
                            // first, so no other type is there yet.
                            dataSource.set(runningHour + 1, arrayList);
                            dataSource.get(runningHour + 1).get(0).setMealType(Integer.valueOf(foodReserved.getMeal()));

                            runningHour++;
                        }

                    }
                }
            }

            if (calendarDay.getParkings() != null) {

                for (int p = 0; p < calendarDay.getParkings().size(); p++) {

                    ParkingReservation parkingReservation = calendarDay.getParkings().get(p);


                    // Parking dates carry no time part, so they are parsed with the date-only
                    // pattern.
                    Date date = Utils.convertStringGregorianToDateGregorian(parkingReservation.getDate(), "yyyy-MM-dd");
                    PersianDate persianDate = new PersianDate(date);
                    int day = persianDate.getShDay();

                    if (day == Integer.valueOf(calendarDay.getTitle())) {

                        // getCustomTime splits on a space and reads the second part, so the start
                        // and end strings need a date or other token before the "HH:MM" time.
                        CustomTime customTimeStart = getCustomTime(parkingReservation.getStartTime());
                        CustomTime customTimeEnd = getCustomTime(parkingReservation.getEndTime());

                        int startHour = Integer.valueOf(customTimeStart.getHour());
                        int startMin = Integer.valueOf(customTimeStart.getMinute());

                        int endHour = Integer.valueOf(customTimeEnd.getHour());
                        int endMin = Integer.valueOf(customTimeEnd.getMinute());

                        int limit = endHour - startHour;
                        int runningHour = startHour;

                        for (int j = 0; runningHour <= endHour; j++) {
                            int startPoint = 0;
                            boolean isStart = false;
                            if (j == 0) {
                                startPoint = getTimePercent(startMin);
                                isStart = true;
                            }

                            int endPoint = 100;
                            boolean isEnd = false;
                            if (j == limit) {
                                endPoint = getTimePercent(endMin);
                                isEnd = true;
                            }

                            // Unlike foods, parking, session and meeting entries append to an
                            // existing row, so several events can share one hour.
                            if (dataSource.get(runningHour + 1) == null) {
                                int finalStartPoint = startPoint;
                                int finalEndPoint = endPoint;
                                boolean finalIsStart = isStart;
                                boolean finalIsEnd = isEnd;
                                ArrayList<CalendarDetailsEvent> arrayList = new ArrayList<CalendarDetailsEvent>() {{
                                    add(new CalendarDetailsEvent(2, finalStartPoint, finalEndPoint, finalIsStart, finalIsEnd));
                                }};

                                dataSource.set(runningHour + 1, arrayList);
                            } else {
                                ArrayList<CalendarDetailsEvent> arrayList = dataSource.get(runningHour + 1);
                                arrayList.add(new CalendarDetailsEvent(2, startPoint, endPoint, isStart, isEnd));

                                dataSource.set(runningHour + 1, arrayList);
                            }
                            runningHour++;
                        }
                    }
                }
            }

            if (calendarDay.getSessions() != null) {
                for (int i = 0; i < calendarDay.getSessions().size(); i++) {
                    SessionEventData session = calendarDay.getSessions().get(i);
                    // Sessions carry full date-times: the start value supplies both the day to
                    // match and the start hour, and getDateTimeEnd supplies the end hour.
                    Date date = Utils.convertStringGregorianToDateGregorian(session.getDatetime(), "yyyy-MM-dd HH:mm:ss");
                    PersianDate persianDate = new PersianDate(date);
                    int day = persianDate.getShDay();

                    if (day == Integer.valueOf(calendarDay.getTitle())) {

                        CustomTime customTimeStart = getCustomTime(session.getDatetime());
                        CustomTime customTimeEnd = getCustomTime(session.getDateTimeEnd());

                        int startHour = Integer.valueOf(customTimeStart.getHour());
                        int startMin = Integer.valueOf(customTimeStart.getMinute());

                        int endHour = Integer.valueOf(customTimeEnd.getHour());
                        int endMin = Integer.valueOf(customTimeEnd.getMinute());

                        int limit = endHour - startHour;
                        int runningHour = startHour;

                        for (int j = 0; runningHour <= endHour; j++) {
                            int startPoint = 0;
                            boolean isStart = false;
                            if (j == 0) {
                                startPoint = getTimePercent(startMin);
                                isStart = true;
                            }

                            int endPoint = 100;
                            boolean isEnd = false;
                            if (j == limit) {
                                endPoint = getTimePercent(endMin);
                                isEnd = true;
                            }

                            if (dataSource.get(runningHour + 1) == null) {
                                int finalStartPoint = startPoint;
                                int finalEndPoint = endPoint;
                                boolean finalIsStart = isStart;
                                boolean finalIsEnd = isEnd;
                                ArrayList<CalendarDetailsEvent> arrayList = new ArrayList<CalendarDetailsEvent>() {{
                                    add(new CalendarDetailsEvent(3, finalStartPoint, finalEndPoint, finalIsStart, finalIsEnd));
                                }};
                                dataSource.set(runningHour + 1, arrayList);
                            } else {
                                ArrayList<CalendarDetailsEvent> arrayList = dataSource.get(runningHour + 1);
                                arrayList.add(new CalendarDetailsEvent(3, startPoint, endPoint, isStart, isEnd));

                                dataSource.set(runningHour + 1, arrayList);
                            }
                            runningHour++;
                        }
                    }
                }
            }

            // Meetings follow the same steps as sessions but are tagged with type 4.
            if (calendarDay.getMeetings() != null) {
                for (int i = 0; i < calendarDay.getMeetings().size(); i++) {
                    SessionEventData meeting = calendarDay.getMeetings().get(i);
                    Date date = Utils.convertStringGregorianToDateGregorian(meeting.getDatetime(), "yyyy-MM-dd HH:mm:ss");
                    PersianDate persianDate = new PersianDate(date);
                    int day = persianDate.getShDay();

                    if (day == Integer.valueOf(calendarDay.getTitle())) {

                        CustomTime customTimeStart = getCustomTime(meeting.getDatetime());
                        CustomTime customTimeEnd = getCustomTime(meeting.getDateTimeEnd());

                        int startHour = Integer.valueOf(customTimeStart.getHour());
                        int startMin = Integer.valueOf(customTimeStart.getMinute());

                        int endHour = Integer.valueOf(customTimeEnd.getHour());
                        int endMin = Integer.valueOf(customTimeEnd.getMinute());

                        int limit = endHour - startHour;
                        int runningHour = startHour;

                        for (int j = 0; runningHour <= endHour; j++) {
                            int startPoint = 0;
                            boolean isStart = false;
                            if (j == 0) {
                                startPoint = getTimePercent(startMin);
                                isStart = true;
                            }

                            int endPoint = 100;
                            boolean isEnd = false;
                            if (j == limit) {
                                endPoint = getTimePercent(endMin);
                                isEnd = true;
                            }

                            if (dataSource.get(runningHour + 1) == null) {
                                int finalStartPoint = startPoint;
                                int finalEndPoint = endPoint;
                                boolean finalIsStart = isStart;
                                boolean finalIsEnd = isEnd;
                                ArrayList<CalendarDetailsEvent> arrayList = new ArrayList<CalendarDetailsEvent>() {{
                                    add(new CalendarDetailsEvent(4, finalStartPoint, finalEndPoint, finalIsStart, finalIsEnd));
                                }};
                                dataSource.set(runningHour + 1, arrayList);
                            } else {
                                ArrayList<CalendarDetailsEvent> arrayList = dataSource.get(runningHour + 1);
                                arrayList.add(new CalendarDetailsEvent(4, startPoint, endPoint, isStart, isEnd));

                                dataSource.set(runningHour + 1, arrayList);
                            }
                            runningHour++;
                        }
                    }
                }
            }
        }


        // Copies every event into a new CalendarDetailsEvent, mealType included, so the padding
        // below can insert nulls into rawData without changing the rows it measures in dataSource.
        // Null rows stay null.
        ArrayList<ArrayList<CalendarDetailsEvent>> rawData = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            ArrayList<CalendarDetailsEvent> arrayList = dataSource.get(i);

            ArrayList<CalendarDetailsEvent> list = new ArrayList<>();
            if (arrayList != null) {
                for (int j = 0; j < arrayList.size(); j++) {
                    CalendarDetailsEvent calendarDetailsEvent = arrayList.get(j);
                    list.add(new CalendarDetailsEvent(calendarDetailsEvent.getType(), calendarDetailsEvent.getStartPoint(), calendarDetailsEvent.getEndPoint(), calendarDetailsEvent.isStart(), calendarDetailsEvent.isEnd(), calendarDetailsEvent.getMealType()));
                }
                rawData.add(list);

            } else {
                rawData.add(null);
            }
        }

        // Pads rows with null placeholders so an event that continues into a neighbouring hour
        // lines up with that hour's events. An event that does not end appends (next slot size -
        // this slot size) nulls, and one that did not start here prepends (previous slot size - this slot size). Example:
        // hour 13 holds one unfinished event and hour 14 holds three, so hour 13 gets two trailing
        // nulls. Each kind of padding is added once per slot, for the first event that qualifies.
        for (int i = 0; i < dataSource.size(); i++) {
            // Row sizes here come from dataSource, the unpadded originals, so nulls added to
            // rawData for one row do not change the comparisons for the next.
            ArrayList<CalendarDetailsEvent> arrayList = dataSource.get(i);
            if (arrayList != null) {
                boolean trailingPadded = false;
                boolean leadingPadded = false;
                for (int j = 0; j < arrayList.size(); j++) {

                    if (arrayList.get(j) != null) {

                        // Row 24 can only hold an unfinished event if an end hour of 24 or more
                        // had already failed above. So reading row i + 1 stays within the 25 rows.
                        if (!trailingPadded && !arrayList.get(j).isEnd() && dataSource.get(i + 1) != null) {

                            ArrayList<CalendarDetailsEvent> nextSlot = dataSource.get(i + 1);

                            if (nextSlot.size() > arrayList.size()) {
                                int limit = nextSlot.size() - arrayList.size();
                                for (int k = 0; k < limit; k++) {
                                    rawData.get(i).add(null);

                                }
                                trailingPadded = true;

                            }
                        }

                        // Row 0 is never filled for non-negative hours, so this check never
                        // reaches row i - 1 at index 0.
                        if (!leadingPadded && !arrayList.get(j).isStart() && dataSource.get(i - 1) != null) {

                            ArrayList<CalendarDetailsEvent> previousSlot = dataSource.get(i - 1);

                            if (previousSlot.size() > arrayList.size()) {
                                int limit = previousSlot.size() - arrayList.size();
                                for (int k = 0; k < limit; k++) {
                                    // Leading nulls go to the front of the row, shifting this
                                    // row's events to later positions so they line up under the
                                    // longer previous row.
                                    rawData.get(i).add(0, null);
                                }
                                leadingPadded = true;
                            }

                        }

                    }

                }
            }
        }


        // The same list object is refilled in place, so any holder of the dataSource reference
        // sees the padded copy.
        dataSource.clear();
        dataSource.addAll(rawData);

    }

    /**
     * Parses a value such as "2020-01-05 14:30:00" into hour "14" and minute "30". Seconds are
     * ignored, and a string without a space or colon throws ArrayIndexOutOfBoundsException.
     */
    private CustomTime getCustomTime(String dateTime) {
        Log.e("dateTime is", dateTime);

        String[] str = dateTime.split(" ");
        String date = str[0];

        String timeStr = str[1];
        String[] timeParts = timeStr.split(":");

        String hour = timeParts[0];
        String minute = timeParts[1];

        return new CustomTime(hour, minute);
    }

    /**
     * Parses an "HH:MM-HH:MM" window, e.g. "07:00-08:30" gives start 07:00 and end 08:30, and
     * returns the start then the end. Hour and minute stay strings until the caller converts them.
     */
    private ArrayList<CustomTime> getFoodCustomTimes(String foodTime) {
        String[] temp = foodTime.split("-");

        String startStr = temp[0];
        String endStr = temp[1];


        String[] startStrs = startStr.split(":");

        String startHour = startStrs[0];
        String startHMin = startStrs[1];

        String[] endStrs = endStr.split(":");

        String endHour = endStrs[0];
        String endHMin = endStrs[1];

        CustomTime customTimeStart = new CustomTime(startHour, startHMin);
        CustomTime customTimeEnd = new CustomTime(endHour, endHMin);


        return new ArrayList<CustomTime>() {{
            add(customTimeStart);
            add(customTimeEnd);
        }};
    }

    // Converts minutes into a percentage of an hour (60 min -> 100).
    private int getTimePercent(int min) {
        // Integer division truncates, so 30 gives 50, 15 gives 25 and 10 gives 16.
        return (min * 5) / 3;
    }


}
