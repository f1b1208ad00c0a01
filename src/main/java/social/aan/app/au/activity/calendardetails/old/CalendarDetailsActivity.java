/*
 * Shows the details of one calendar day. A caller builds the launch Intent with a year, month and
 * day, and onCreate binds the views, puts those values in the toolbar title, and gives each of
 * four sections (food, parking, public events, private events) its own vertical list and adapter.
 * It then passes every adapter a list from prepareData. The adapters are created in
 * setRecyclerView and are only used later by prepareData, so that order in onCreate must be kept.
 * The two event sections take lists of lists, and their adapters turn each inner list into one
 * row.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.Lesson;
import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.activity.foodreservation.reserve.Restaurant;
import social.aan.app.au.activity.parkingreservation.Duration;
import social.aan.app.au.activity.parkingreservation.Parking;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.parkingreservation.University;
import social.aan.app.au.model.Food;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.MiniImage;
import social.aan.app.au.model.Pelak;
import social.aan.app.au.model.Purge;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class CalendarDetailsActivity extends BaseActivity {

    /**
     * These extra keys are shared by the getIntent factory and setToolbar. Year and month are
     * stored as ints and day as a String, so each read must use the matching getter or it gets the
     * default.
     */
    public static final String KEY_PASS_YEAR = "keyPassYEAR";
    public static final String KEY_PASS_MONTH = "keyPassMONTH";
    public static final String KEY_PASS_DAY = "keyPassDayDAY";
    // views
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    /**
     * Like the toolbar above, these list fields are package-private because
     * CalendarDetailsActivity_ViewBinding writes them directly and sets them to null on unbind;
     * making them private would break that.
     */
    @BindView(R.id.rvFood)
    RecyclerView rvFood;
    @BindView(R.id.rvParking)
    RecyclerView rvParking;
    @BindView(R.id.rvEventPublic)
    RecyclerView rvEventPublic;
    @BindView(R.id.rvEventPrivate)
    RecyclerView rvEventPrivate;

    // objects
    private ApplicationLoader applicationLoader;
    /**
     * These are set from the launch extras in setToolbar. With no extras, year and month become 0
     * and day becomes null.
     */
    private int year, month;
    private String day;
    // Adapters
    private CalendarDetailsEventPublicAdapter calendarDetailsEventPublicAdapter;
    private CalendarDetailsEventPrivateAdapter calendarDetailsEventPrivateAdapter;
    private CalendarDetailsParkingAdapter calendarDetailsParkingAdapter;
    private CalendarDetailsFoodAdapter calendarDetailsFoodAdapter;
    // lists
    private ArrayList<FoodReserved> foodReservedArrayList;
    private ArrayList<ParkingReservation> parkingReservationArrayList;
    /**
     * Each inner list becomes one row in the event adapters, and that row takes its title from the
     * first entry of the inner list.
     */
    private ArrayList<ArrayList<SessionEventData>> publicEventsArrayList;
    private ArrayList<ArrayList<SessionEventData>> privateEventsArrayList;

    // Constructors
    public CalendarDetailsActivity() {
    }

    /**
     * This Intent carries no date extras, so the screen opened with it shows the title 0/0/null.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CalendarDetailsActivity.class);
    }

    /**
     * Puts the date into the extras that setToolbar reads back. For example, year 1, month 2 and
     * day "3" produce the title "1/2/3".
     */
    public static Intent getIntent(Context context, int year, int month, String day) {
        Intent intent = new Intent(context, CalendarDetailsActivity.class);
        intent.putExtra(KEY_PASS_YEAR, year);
        intent.putExtra(KEY_PASS_MONTH, month);
        intent.putExtra(KEY_PASS_DAY, day);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_details);
        // Binding must run after setContentView and before the helpers below, because each of them
        // touches the bound views.
        ButterKnife.bind(this);
        // objects
        applicationLoader = ((ApplicationLoader) getApplicationContext());
        // setRecyclerView must run before prepareData, which calls setData on the adapters that
        // setRecyclerView creates; in the other order those adapter fields would still be null.
        setToolbar();
        setListeners();
        setRecyclerView();
        prepareData();
    }

    private void setToolbar() {
        // getIntent() here is the Activity's own no-argument method, not the static factories
        // above. A missing int extra falls back to 0 and a missing day to null.
        year = getIntent().getIntExtra(KEY_PASS_YEAR, 0);
        month = getIntent().getIntExtra(KEY_PASS_MONTH, 0);
        day = getIntent().getStringExtra(KEY_PASS_DAY);
        // The parts are joined with slashes and no padding, so month 3 shows as 3, not 03.
        findToolbar(toolbar).setText(year + "/" + month + "/" + day);
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back view uses the same back handling the system button triggers.
                CalendarDetailsActivity.this.onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        // Food
        rvFood.setLayoutManager(new LinearLayoutManager(CalendarDetailsActivity.this));
        calendarDetailsFoodAdapter = new CalendarDetailsFoodAdapter(CalendarDetailsActivity.this);
        rvFood.setAdapter(calendarDetailsFoodAdapter);
        // Parking
        rvParking.setLayoutManager(new LinearLayoutManager(CalendarDetailsActivity.this));
        calendarDetailsParkingAdapter = new CalendarDetailsParkingAdapter(CalendarDetailsActivity.this);
        rvParking.setAdapter(calendarDetailsParkingAdapter);
        // Event Public
        rvEventPublic.setLayoutManager(new LinearLayoutManager(CalendarDetailsActivity.this));
        calendarDetailsEventPublicAdapter = new CalendarDetailsEventPublicAdapter(CalendarDetailsActivity.this);
        rvEventPublic.setAdapter(calendarDetailsEventPublicAdapter);
        // Event Private
        rvEventPrivate.setLayoutManager(new LinearLayoutManager(CalendarDetailsActivity.this));
        calendarDetailsEventPrivateAdapter = new CalendarDetailsEventPrivateAdapter(CalendarDetailsActivity.this);
        rvEventPrivate.setAdapter(calendarDetailsEventPrivateAdapter);
    }

    private void setListeners() {
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    // Fills the lists with sample data
    private void prepareData() {
        // The same restaurant object is passed to both Food constructors below.
        Restaurant restaurant = new Restaurant(1, "سلف شماره یک");
        Food food = new Food(1, "چلو کباب", "1", "2019-11-3 11:11:11", 50000L, 40000L, 1, 1,
                "2019-11-3 11:11:10", "", "", restaurant, "98dsidnij9dis0ijijdodissd0ji0d9");
        FoodReserved foodReserved1 = new FoodReserved(1, 1, 1, 1L, 1, food, "چلو کباب", "uuuxui873iiiowk");
        foodReservedArrayList = new ArrayList<>();
        foodReservedArrayList.add(foodReserved1);

        // Reassigning the local food variable leaves foodReserved1 with the first Food object,
        // while foodReserved2 receives the second.
        food = new Food(2, "جوجه کباب", "2", "2019-11-3 11:11:11", 60000L, 30000L, 1, 1,
                "2019-11-3 11:11:10", "", "", restaurant, "98dsidnij9dis0ijijdodissd0ji0d9");
        FoodReserved foodReserved2 = new FoodReserved(2, 1, 1, 1L, 2, food, "جوجه کباب", "uuuxui873iiiowk");
        foodReservedArrayList.add(foodReserved2);
        // The food adapter gets the list only after both reservations have been added to it.
        calendarDetailsFoodAdapter.setData(foodReservedArrayList);

        Duration duration = new Duration(1, "سه ساعت");
        // The parking objects nest: the university goes inside the parking, the purge inside the
        // pelak, and the parking, pelak and duration inside the reservation.
        University university = new University(1, "دانشگاه علوم و تحقیقات", 123, 1);
        Parking parking = new Parking(1, "پارکینگ شماره یک", 1, university);
        Purge purge = new Purge(1, "12", "ج");
        Pelak pelak = new Pelak(1, "12-ج-123-33", purge);
        ParkingReservation parkingReservation = new ParkingReservation(1, "دانشگاه علوم و تحقیقات",
                "پارکینگ شماره یک", "2019-11-3 11:11:11", 1, 1, "9 - 12",
                duration, "3", "1", "", 3, 0, 1, parking, "8asfna8989asd9ajhs",
                "89djfj989", 1, pelak, 1);
        parkingReservationArrayList = new ArrayList<>();
        parkingReservationArrayList.add(parkingReservation);
        calendarDetailsParkingAdapter.setData(parkingReservationArrayList);

        MiniImage image = new MiniImage("", "");
        User user = new User(1, "893839", 1, 1, "استاد نمونه", image);
        Lesson lesson = new Lesson(1, "ریاضی ۱", "81263862", 1, 1,
                "2019-10-05 09:00:00", "10:00",
                "12:00", "1550", 1, "2019-10-05 09:00:00",
                1, "", new ArrayList<User>(), user);
        SessionEventData sessionEventData = new SessionEventData(1, 1, 1, "2019-11-3 11:11:11",
                "89s89sdu9u", 1, lesson, "", "",
                "", new ArrayList<Survey>(), 1f, 1);
        // Wrapping the single session in an inner list and then an outer list gives the public
        // adapter exactly one row. That row's nested list holds one entry, and its header comes
        // from that entry's datetime.
        ArrayList<SessionEventData> sessionEventDataArrayList = new ArrayList<>();
        sessionEventDataArrayList.add(sessionEventData);
        publicEventsArrayList = new ArrayList<>();
        publicEventsArrayList.add(sessionEventDataArrayList);
        calendarDetailsEventPublicAdapter.setData(publicEventsArrayList);

        // Fresh objects are built for the private section instead of reusing the public ones, so
        // the two event adapters share no SessionEventData instance.
        image = new MiniImage("", "");
        user = new User(1, "893839", 1, 1, "استاد نمونه", image);
        lesson = new Lesson(1, "ریاضی ۲", "81263862", 1, 1,
                "2019-10-05 09:00:00", "10:00",
                "12:00", "1550", 1, "2019-10-05 09:00:00",
                1, "", new ArrayList<User>(), user);
        sessionEventData = new SessionEventData(1, 1, 1, "2019-11-3 11:11:11",
                "89s89sdu9u", 1, lesson, "", "",
                "", new ArrayList<Survey>(), 1f, 1);
        sessionEventDataArrayList = new ArrayList<>();
        sessionEventDataArrayList.add(sessionEventData);
        privateEventsArrayList = new ArrayList<>();
        privateEventsArrayList.add(sessionEventDataArrayList);
        calendarDetailsEventPrivateAdapter.setData(privateEventsArrayList);
    }
}
