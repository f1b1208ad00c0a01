/*
 * Shows the signed-in user's profile screen: the name, identification number, current role and
 * role badges, plus a month calendar grid marked with meal, parking, session and meeting events.
 * On each resume, getProfile fetches the profile, keeps the locally held type fields, stores the
 * result in ApplicationLoader and then calls getCalendarInfo. getCalendarInfo fetches the month
 * around pdate into calendarDetails, after which setData and setupCalender rebuild the header and
 * grid. pdate is shared state: setData creates it, the month arrows move it, and getCalendarInfo
 * and setupCalender read it, so setData must run before either. Choosing another role rewrites the
 * held user and restarts the app through LaunchActivity.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;

import social.aan.app.au.activity.attendance.professor.lists.ProfessorLessonListActivity;
import social.aan.app.au.activity.attendance.student.list.AttendanceStudentListActivity;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDay;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDetails;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDetailsActivity;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDetailsResponse;
import social.aan.app.au.activity.calendardetails.newcal.CalendarEvent;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.profile.setting.ProfileUploadImageResponse;
import social.aan.app.au.activity.home.profile.setting.Role;
import social.aan.app.au.activity.home.profile.setting.SettingActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.ErrorMessageEvent;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.CustomToolBar;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.LaunchActivity;

/**
 * Must be hosted by HomeActivity, because both view callbacks cast getActivity() to it to set the
 * toolbar title, and by a FragmentActivity with an R.id.root container for the parking and food
 * screens.
 */
public class NewProfileFragment extends BaseFragment {

    @BindView(R.id.cv_plan)
    CardView cv_plan;
    @BindView(R.id.cv_reserved_food)
    CardView cv_reserved_food;
    @BindView(R.id.cv_parking)
    CardView cv_parking;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;
    @BindView(R.id.txt_date)
    AppCompatTextView txtDate;
    @BindView(R.id.ivPreviousMonth)
    AppCompatImageView ivPreviousMonth;
    @BindView(R.id.ivNextMonth)
    AppCompatImageView ivNextMonth;
    @BindView(R.id.tvMonthTitle)
    AppCompatTextView tvMonthTitle;
    /**
     * Calendar cursor: setData creates it on first use, the month arrows change its month and
     * year, and a tapped day sets its day. getCalendarInfo and setupCalender both read whichever
     * month it points at.
     */
    private PersianDate pdate;

    /**
     * Both are recreated on every setData call, so setupCalender must run after setData has built
     * them.
     */
    CalenderAdapter calenderAdapter;
    ArrayList<CalendarDay> calendarDays;
    /**
     * Last calendar response; stays null until getCalendarInfo succeeds, and while null the grid
     * shows bare days and day taps open nothing.
     */
    private CalendarDetails calendarDetails;
    /**
     * Holds the parsed error body of the most recent failed request; a parse failure leaves the
     * previous value in place.
     */
    private MyError errorResponse;
    private String dayOfWeek;
    /**
     * Profile from the last successful getProfile; the pull-to-refresh listener sets it back to
     * null before fetching again.
     */
    private User user;
    /**
     * The application object, which holds the current university user and role that this screen
     * reads and replaces.
     */
    private ApplicationLoader mApplicationLoader;

    @BindView(R.id.gridCalender) RecyclerView calenderGridView;
    @BindView(R.id.txt_day) AppCompatTextView txtDay;
    @BindView(R.id.ivProfilePic) RoundedImageView ivProfilePic;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvUserTypeStudent)
    AppCompatTextView tvUserTypeStudent;
    @BindView(R.id.tvUserTypeProfessor)
    AppCompatTextView tvUserTypeProfessor;
    @BindView(R.id.tvUserTypeEmployee)
    AppCompatTextView tvUserTypeEmployee;
    @BindView(R.id.tvPersonNumber)
    AppCompatTextView tvPersonNumber;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.rlChangeRole)
    RelativeLayout rlChangeRole;
    @BindView(R.id.tvCurrentRole)
    AppCompatTextView tvCurrentRole;
    @BindView(R.id.tvIdentificationNumber)
    AppCompatTextView tvIdentificationNumber;
    /**
     * Shared by the settings button, the parking and food cards and the month arrows, so a tap on
     * any of them blocks taps on all of them for the next 1000 ms.
     */
    private long mLastClickTime = 0;

    private View view;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static NewProfileFragment newInstance(int index) {
        NewProfileFragment fragment = new NewProfileFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken from the application context, so ApplicationLoader must be the app's Application
        // class.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        view = inflater.inflate(R.layout.fragment_new_profile, container, false);
        // Binds the annotated views; it has to come before setListener and setUpullToRefresh,
        // which attach listeners to those views.
        ButterKnife.bind(this,view);
        ((HomeActivity) getActivity()).setToolbarText(getString(R.string.home_menu_profile));

        setListener();
        setUpullToRefresh();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) getActivity()).setToolbarText(getString(R.string.home_menu_profile));

        // First fill of the screen: through setData this creates pdate and today's date fields, so
        // it must come before any month arrow or calendar request.
        checkImage();
        setToolbar();


    }

    /**
     * Shows the toolbar's btn_left image as a settings button that opens SettingActivity.
     */
    private void setToolbar() {
        CustomToolBar toolbar = getActivity().findViewById(R.id.toolbar);
        AppCompatImageView ivRight;
        // The activity's toolbar is shared, so the button made visible here stays visible on the
        // toolbar.
        ivRight = toolbar.findViewById(R.id.btn_left);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_settings_white));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Stamped only after the check passes, so the window runs from the last accepted
                // tap, not from the last attempt.
                mLastClickTime = SystemClock.elapsedRealtime();

                mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
                // Until a profile response has set user, the roles of the held user are used.
                Intent intent = SettingActivity.getIntent(getContext(),(user != null ? user : mApplicationLoader.getUniversityUser()).getRoles(),mApplicationLoader.getUniversityUser().getType());
                // The settings screen gets the roles of whichever user was chosen above, but
                // always the held user's type.
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    /**
     * Fills the header (name, ID, role text, month title, weekday and Persian date), builds a new
     * empty grid and adapter, then calls setupCalender.
     */
    private void setData() {

        // pdate gives the shown time once it exists; before that the current time is used, so the
        // header shows today.
        long time;
        if(pdate!=null && pdate.getTime()!=null){
            time = pdate.getTime();
        }else{
            time = System.currentTimeMillis();
        }

        String datePersian = Utils.convertDateToPersianDate(Utils.getDatewithMilis(time));
        String monthNameAndYear = Utils.getMonthNameAndYear(datePersian);
        dayOfWeek = Utils.getDayOfWeekName(time);
        Log.e("dayOfWeek is",dayOfWeek);
        // The name and role lines are left untouched while no university user is held.
        if (mApplicationLoader.getUniversityUser() != null) {
            tvName.setText(mApplicationLoader.getUniversityUser().getName() + " " + mApplicationLoader.getUniversityUser().getLastName());
            if (mApplicationLoader.getUniversityUser().getIdentificationNumber() != null)
                tvIdentificationNumber.setText(String.valueOf(mApplicationLoader.getUniversityUser().getIdentificationNumber()));
            String userType = "";
            // Utils.getRole picks the role matching the held user's identification number; the
            // role line below needs both it and its university, and keeps its old text otherwise.
            Role role = Utils.getRole(mApplicationLoader.getUniversityUser().getRoles(),mApplicationLoader.getUniversityUser().getIdentificationNumber());
            // Presence types 1, 2 and 3 each have their own label, and any other value gets a
            // fourth label.
            switch (mApplicationLoader.getUniversityUser().getPresenceType()) {
                case 1:
                    userType = "دانشجو";
                    break;
                case 2:
                    userType = "کارمند";
                    break;
                case 3:
                    userType = "استاد";
                    break;
                default:
                    userType = "میهمان";
                    break;
            }
            if(role!=null && role.getUniversity()!=null)
                tvCurrentRole.setText(userType + " - " + role.getUniversity().getUniversityBranch());
        }
        tvMonthTitle.setText(monthNameAndYear);
        txtDay.setText(dayOfWeek);
        txtDate.setText(datePersian);
        // A fresh list and adapter each time, so the adapter never holds items from an earlier
        // fill.
        calendarDays = new ArrayList<>();
        calenderAdapter = new CalenderAdapter(getContext(),calendarDays,newProfileFragmentInterface);
        // Seven columns, one per weekday, laid out by RTLGridLayoutManager.
        RTLGridLayoutManager gridManager = new RTLGridLayoutManager(getActivity(), 7);
        calenderGridView.setLayoutManager(gridManager);
        calenderGridView.setNestedScrollingEnabled(true);
        calenderGridView.setAdapter(calenderAdapter);
        // Runs only once; later calls keep the month the user has moved to. The today fields
        // captured here let setupCalender flag today's cell in any month shown later.
        if(pdate == null){
            pdate = new PersianDate();
            todayDay = pdate.getShDay();
            todayMonth = pdate.getShMonth();
            todayYear = pdate.getShYear();
        }
        setupCalender();
        if (mApplicationLoader.getUniversityUser() != null) {
            checkUserType(mApplicationLoader.getUniversityUser().getType());
        }

    }

    /**
     * Picks the header background for user types 0 to 3; any other type leaves the current
     * background.
     */
    private void checkUserType(int type) {
        switch (type) {
            case 0:
                rlBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.background_curve_guest));
                break;
            case 1:
                rlBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.background_profile_curve_student));
                break;
            case 2:
                rlBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.background_profile_curve_employee));
                break;
            case 3:
                rlBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.background_profile_curve_proffessor));
                break;
        }

    }

    /**
     * Wires the cards, month arrows and role switcher; needs bound views, so it runs after
     * ButterKnife.bind.
     */
    private void setListener() {
        cv_parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Replaces the R.id.root container and adds the change to the back stack, so Back
                // returns to this profile.
                FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager()
                        .beginTransaction();
                Fragment fragment = new ReservedParkingFragmentNew();
                transaction.replace(R.id.root, fragment, "parking");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        cv_reserved_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager()
                        .beginTransaction();
                Fragment fragment = new ReservedFoodFragmentNew();
                transaction.replace(R.id.root, fragment, "food");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Not debounced. Only types 1 and 3 open an attendance list; every other type does
        // nothing.
        cv_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the held user without a null check, so a user must be held by the time of
                // the tap.
                switch (mApplicationLoader.getUniversityUser().getType()){
                    case 1:
                        startActivity(AttendanceStudentListActivity.getIntent(getContext()));
                        break;
                    case 3:
                        startActivity(ProfessorLessonListActivity.getIntent(getContext()));
                        break;
                }
            }
        });
        ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                goToNextMonth();
            }
        });
        ivPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                goToPreviousMonth();
            }
        });
        // Lists every role of the held user as a radio option labelled "type - branch"; the choice
        // is handled by radioButtonsDialogInterface.
        rlChangeRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<FormValue> types = new ArrayList<>();
                ArrayList<Role> roles = mApplicationLoader.getUniversityUser().getRoles();

                // Uses the same mapping of type code to label as setData, here keyed by the role's
                // identification type.
                for (int i = 0; i < roles.size(); i++) {
                    String userType = "";
                    switch (roles.get(i).getUserIdentificationType()) {
                        case 1:
                            userType = "دانشجو";
                            break;
                        case 2:
                            userType = "کارمند";
                            break;
                        case 3:
                            userType = "استاد";
                            break;
                        default:
                            userType = "میهمان";
                            break;
                    }
                    String role = "";
                    // A role without a university is labelled with its type alone.
                    if (roles.get(i).getUniversity() != null) {
                        role = userType + " - " + roles.get(i).getUniversity().getUniversityBranch();
                    } else {
                        role = userType;
                    }
                    // The option id is the role id, which onRadioSelected uses to find the role
                    // again.
                    types.add(new FormValue(roles.get(i).getId(),role));
                }
                // Passes the options, the select_role title and radioButtonsDialogInterface as the
                // callback.
                RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(getContext(), radioButtonsDialogInterface,types,getString(R.string.select_role),false);

            }
        });
    }


    /**
     * Builds the title from pdate's month name and Shamsi year.
     */
    private void updateCalenderTitle() {
        String monthAndYearTitle = pdate.monthName() + " " + pdate.getShYear();
        tvMonthTitle.setText(monthAndYearTitle);
    }

    /**
     * Moves pdate forward by one Shamsi month, wrapping the year: month 12 of year Y becomes month
     * 1 of Y+1. The grid is redrawn only when the calendar response arrives.
     */
    private void goToNextMonth() {
        int month = pdate.getShMonth();
        int year = pdate.getShYear();
        if (month == 12) {
            month = 1;
            year = year + 1;
        } else {
            month = month + 1;
        }
        pdate.setShMonth(month);
        pdate.setShYear(year);
        // Requests the new month; setupCalender runs from its response, so a failed request leaves
        // the old grid showing under the new month.
        getCalendarInfo(mApplicationLoader);
    }

    /**
     * Moves pdate back by one month: month 1 of year Y becomes month 12 of Y-1, and month 5
     * becomes month 4 of the same year.
     */
    public void goToPreviousMonth() {
        int month = pdate.getShMonth();
        int year = pdate.getShYear();
        if (month == 1) {
            month = 12;
            year = year - 1;
        } else {
            month = month - 1;
        }
        pdate.setShMonth(month);
        pdate.setShYear(year);
        getCalendarInfo(mApplicationLoader);
    }

    /**
     * Rebuilds calendarDays for pdate's month: leading blank cells, then one cell per day carrying
     * its event markers, then hands the list to the adapter.
     */
    private void setupCalender(){
        calendarDays.clear();
        int day_of_month = pdate.getShDay();
        // Offset used with pdate's weekday to align the 1st. For example, day 10 gives 10 % 7 - 1
        // = 2, and day 7 gives -1.
        int startDay = day_of_month %7 -1;
        // blank cells before the first day of the month
        int number_of_spaces_needed = (pdate.dayOfWeek() - startDay) % 7;
        // Java's % keeps the sign of the dividend, so a negative count is moved into 0..6. For
        // example, day 13 with weekday 1 gives startDay 5 and (1 - 5) % 7 = -4, which becomes 3
        // blanks.
        if (number_of_spaces_needed < 0){
            number_of_spaces_needed += 7;
        }

        // Blank cells use the no-argument CalendarDay, which carries no day number.
        for (int i = 0;i < number_of_spaces_needed;i++){
            CalendarDay blankDay = new CalendarDay();
            calendarDays.add(blankDay);
        }
        // pdate.getMonthDays() sets the count of numbered cells, one per day of the Shamsi month.
        for(int i = 1;i<=pdate.getMonthDays();i++){
            ArrayList<CalendarEvent> allEvents = new ArrayList<>();

            CalendarDay calendarDay = new CalendarDay(String.valueOf(i));
            // Events are attached only once a calendar response exists; before that every day gets
            // an empty event list.
            if(calendarDetails != null) {
                for (int k = 0; k < calendarDetails.getMealOrders().size(); k++) {
                    // Each meal order's "yyyy-MM-dd HH:mm:ss" Gregorian date is converted to
                    // Shamsi and its getDate() is compared with the cell's day number.
                    int day = Utils.convertMildaiStringDateTimeToShamsiDate(calendarDetails.getMealOrders().get(k).getDate(), "yyyy-MM-dd HH:mm:ss").getDate();
                    if (i == day) {
                        ArrayList<FoodReserved> foodReserveds = new ArrayList<>();
                        for (int s = 0; s < calendarDetails.getMealOrders().size(); s++){
                            foodReserveds.add(FoodReserved.newInstance(calendarDetails.getMealOrders().get(s)));
                        }
                        calendarDay.setFoods(foodReserveds);
                        // Event code 1 marks meals. The first match adds one marker and the loop
                        // stops, so one cell gets at most one marker per kind.
                        CalendarEvent event = new CalendarEvent(1);
                        allEvents.add(event);
                        break;
                    }
                }
                // Same match for parking reservations, which are marked with event code 2.
                for (int k = 0; k < calendarDetails.getReservedParkings().size(); k++) {
                    int day = Utils.convertMildaiStringDateTimeToShamsiDate(calendarDetails.getReservedParkings().get(k).getDate(), "yyyy-MM-dd HH:mm:ss").getDate();
                    if (i == day) {
                        ArrayList<ParkingReservation> parkingReservations = new ArrayList<>();
                        for (int s = 0; s < calendarDetails.getReservedParkings().size(); s++){
                            parkingReservations.add(ParkingReservation.newInstance(calendarDetails.getReservedParkings().get(s)));
                        }
                        calendarDay.setParkings(parkingReservations);
                        CalendarEvent event = new CalendarEvent(2);
                        allEvents.add(event);
                        break;
                    }
                }
                // User sessions match on getDatetime instead of getDate and are marked with event
                // code 3.
                for (int k = 0; k < calendarDetails.getUserSessions().size(); k++) {
                    int day = Utils.convertMildaiStringDateTimeToShamsiDate(calendarDetails.getUserSessions().get(k).getDatetime(), "yyyy-MM-dd HH:mm:ss").getDate();
                    if (i == day) {
                        ArrayList<SessionEventData> sessions = new ArrayList<>();
                        for (int s = 0; s < calendarDetails.getUserSessions().size(); s++){
                            sessions.add(SessionEventData.newInstance(calendarDetails.getUserSessions().get(s)));
                        }
                        calendarDay.setSessions(sessions);
                        CalendarEvent event = new CalendarEvent(3);
                        allEvents.add(event);
                        break;
                    }
                }
                // Meetings match the same way as sessions and are marked with event code 4.
                for (int k = 0; k < calendarDetails.getUserMeetings().size(); k++) {
                    int day = Utils.convertMildaiStringDateTimeToShamsiDate(calendarDetails.getUserMeetings().get(k).getDatetime(), "yyyy-MM-dd HH:mm:ss").getDate();
                    if (i == day) {
                        ArrayList<SessionEventData> meetings = new ArrayList<>();
                        for (int s = 0; s < calendarDetails.getUserMeetings().size(); s++){
                            meetings.add(SessionEventData.newInstance(calendarDetails.getUserMeetings().get(s)));
                        }
                        calendarDay.setMeetings(meetings);
                        CalendarEvent event = new CalendarEvent(4);
                        allEvents.add(event);
                        break;
                    }
                }
            }
            // Every numbered cell gets a list, which is empty when nothing matched.
            calendarDay.setCalendarEvents(allEvents);
            // Today is flagged only when the shown month and year are the ones captured when pdate
            // was created.
            if(i == todayDay && pdate.getShMonth() == todayMonth && pdate.getShYear()==todayYear){
                calendarDay.setToday(true);
            }
            calendarDays.add(calendarDay);
        }
        Log.e("cde is",""+calendarDays.get(0));
        // Swaps in the rebuilt list and redraws the whole grid.
        calenderAdapter.setData(calendarDays);
        calenderAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes from the server on every resume, so changes made in Settings or other screens show
     * up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("AAA","profile onResume: ");
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // Needs a held university user, which getProfile reads before its request.
        getProfile(mApplicationLoader);
        checkImage();
        // Asks EventBus subscribers to reload the toolbar; the message "reload_toolbar" travels
        // inside an ErrorMessageEvent.
        EventBus.getDefault().post(new ErrorMessageEvent("reload_toolbar"));

    }

    /**
     * A pull refetches only while a profile is loaded. Clearing user first means a second pull
     * made before the reply arrives just stops the spinner instead of sending another request.
     */
    private void setUpullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if(user!=null) {
                            user = null;
                            getProfile(mApplicationLoader);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }
        );
    }

    /**
     * Refreshes the header through setData, then loads the held user's original image into the
     * avatar with the placeholder drawable for its loading, error and empty states.
     */
    private void checkImage() {
        setData();
        // Any null link in user, image or original URL leaves the avatar as it is.
        if (mApplicationLoader.getUniversityUser() != null && mApplicationLoader.getUniversityUser().getImage() != null
                && mApplicationLoader.getUniversityUser().getImage().getOriginal() != null) {

            Utils.setImage(ivProfilePic, mApplicationLoader.getUniversityUser().getImage().getOriginal(),
                    R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);
        }
    }

    /**
     * Highlights the student, employee and professor badges for identification types 1, 2 and 3
     * when any role has that type, and gives the rest the plain border. The text stays white
     * either way, and other types are ignored.
     */
    private void handleRoles(ArrayList<Role> roles) {
        boolean isStudent = false, isEmployee = false, isProfessor = false;
        for (int i = 0; i < roles.size(); i++) {
            switch (roles.get(i).getUserIdentificationType()) {
                case 1:
                    isStudent = true;
                    break;
                case 2:
                    isEmployee = true;
                    break;
                case 3:
                    isProfessor = true;
                    break;
            }
        }
        if (isStudent) {
            tvUserTypeStudent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border_whit_gradiant));
            tvUserTypeStudent.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvUserTypeStudent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border));
            tvUserTypeStudent.setTextColor(getResources().getColor(R.color.white));
        }
        if (isEmployee) {
            tvUserTypeEmployee.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border_whit_gradiant));
            tvUserTypeEmployee.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvUserTypeEmployee.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border));
            tvUserTypeEmployee.setTextColor(getResources().getColor(R.color.white));
        }
        if (isProfessor) {
            tvUserTypeProfessor.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border_whit_gradiant));
            tvUserTypeProfessor.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvUserTypeProfessor.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.universal_curve_6_no_solid_border));
            tvUserTypeProfessor.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Shamsi day, month and year of the date pdate was created on, set once in setData.
     */
    int todayDay;
    int todayMonth;
    int todayYear;

    /**
     * Fetches the profile, merges in the locally held type fields, saves it and then requests the
     * calendar, so the calendar always uses the merged user.
     */
    public void getProfile(final ApplicationLoader loader) {
        // showLoading also stops the swipe spinner, so only the default loading indicator is shown
        // during the request.
        showLoading();
        Apis apiService = ServiceGenerator.createServiceWithAccessToken(Apis.class,loader);
        // Dereferences the held user, so getProfile needs one to be set before it is called.
        Log.e("type user is" , "" + loader.getUniversityUser().getType());
        Call<ProfileUploadImageResponse> call = apiService.getProfile();
        call.enqueue(new Callback<ProfileUploadImageResponse>() {
            @Override
            public void onResponse(@NonNull final Call<ProfileUploadImageResponse> call, @NonNull Response<ProfileUploadImageResponse> response) {

                hideLoading();
                // Both outcomes re-enable and stop the swipe refresh, so a pull never leaves the
                // spinner stuck.
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                // A null body is handled like an HTTP error.
                if (response.isSuccessful() && response.body() != null) {
                    user = response.body().getData();
                    Log.e("type u user is" , "" + user.getType());
                    // The server copy gets the held type, presence type, identification type and
                    // number, so a role picked through the role dialog survives this refresh.
                    if (mApplicationLoader.getUniversityUser() != null){
                        user.setType(mApplicationLoader.getUniversityUser().getType());
                        user.setPresenceType(mApplicationLoader.getUniversityUser().getPresenceType());
                        user.setIdentificationType(mApplicationLoader.getUniversityUser().getIdentificationType());
                        user.setIdentificationNumber(mApplicationLoader.getUniversityUser().getIdentificationNumber());
                    }

                    // Replaces the held user before getCalendarInfo, which reads its roles, type
                    // and identification number.
                    mApplicationLoader.setUser(user);
                    Log.e("type loade2 user is" , "" + mApplicationLoader.getUniversityUser().getType());
                    getCalendarInfo(mApplicationLoader);
                    // getContext() is null once the fragment is detached; badges are only styled
                    // while attached and when there is at least one role.
                    if(getContext() != null && user.getRoles() != null && user.getRoles().size() != 0) {
                        handleRoles(user.getRoles());
                    }
                } else {
                    // Parses the error body as JSON into MyError; a missing body yields a null
                    // element.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    MyError error = errorResponse;
                }

            }

            @Override
            public void onFailure(@NonNull Call<ProfileUploadImageResponse> call, @NonNull Throwable t) {

                hideLoading();
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Turns off the swipe spinner so only the base loading indicator shows.
     */
    private void showLoading() {
        showDefaultLoading();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    // get calendar info

    public void getCalendarInfo(final ApplicationLoader applicationLoader) {
        // Requests calendar details for the held user's type, role id and pdate's day; the
        // response fills calendarDetails and redraws the grid.
        Apis apiService = ServiceGenerator.createServiceWithAccessToken(Apis.class,applicationLoader);

        // Utils.getRoleId picks the id from the held user's roles using their identification
        // number.
        int userId = Utils.getRoleId(applicationLoader.getUniversityUser().getRoles(),applicationLoader.getUniversityUser().getIdentificationNumber());

        // GregorianCalendar months start at 0, so pdate's 1-based Gregorian month is reduced by
        // one. For example, Gregorian month 3 becomes 2.
        Date date = new GregorianCalendar(pdate.getGrgYear(),pdate.getGrgMonth()-1,pdate.getGrgDay()).getTime();
        String timeStamp = Utils.getDateToString(date,"yyyyMMdd");

        // The date is sent as "yyyyMMdd", built from pdate's Gregorian date.
        Call<CalendarDetailsResponse> call = apiService.calendarInfo(applicationLoader.getUniversityUser().getType(),userId,timeStamp);
        call.enqueue(new Callback<CalendarDetailsResponse>() {
            @Override
            public void onResponse(@NonNull final Call<CalendarDetailsResponse> call, @NonNull Response<CalendarDetailsResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    // Stored before the context check, so a response that arrives after detach
                    // still leaves the data in place.
                    calendarDetails = response.body().getData();
                    // Returns without touching views when the fragment is no longer attached.
                    if (getContext() == null) {
                        return;
                    }
                    // checkImage refreshes the header and avatar through setData, which rebuilds
                    // the adapter and calls setupCalender; the explicit call after it rebuilds the
                    // grid again from calendarDetails.
                    checkImage();
                    setupCalender();
                } else {
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    MyError error = errorResponse;
                }

            }

            @Override
            public void onFailure(@NonNull Call<CalendarDetailsResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Returns the length of the Shamsi month containing date and logs it.
     */
    private int getMonthCount(Date date) {
        int days = Utils.miladiToShamsi(date).getMonthLength();
        Log.e("getCalendarInfo", "month lenght: " + days);
        return days;
    }

    /**
     * Day-tap callback handed to CalenderAdapter in setData.
     */
    private final NewProfileFragmentInterface newProfileFragmentInterface = new NewProfileFragmentInterface() {

        @Override
        public void onCalendarDayClicked(CalendarDay calendarDay) {
            // Moves pdate to the tapped day, so later requests use that day of the same month.
            pdate.setShDay(Integer.valueOf(calendarDay.getTitle()));
            // Opens details only once a calendar response exists, after copying that response's
            // breakfast, lunch and dinner times into the tapped day.
            if (calendarDetails != null) {
                calendarDay.setBreakfastFoodTime(calendarDetails.getBreakFastTime());
                calendarDay.setLaunchFoodTime(calendarDetails.getLaunchTime());
                calendarDay.setDinnerFoodTime(calendarDetails.getDinnerTime());
                startActivity(CalendarDetailsActivity.getIntent(getContext(),pdate.getShYear(),pdate.getShMonth(),Integer.valueOf(calendarDay.getTitle()),calendarDay));
            }
        }
    };

    /**
     * Applies the role picked in the role dialog.
     */
    private RadioButtonsDialogInterface radioButtonsDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue value) {
            // A null choice changes nothing.
            if (value != null) {
                Log.e("formValue",value.getName());
                tvCurrentRole.setText(value.getName());
                ArrayList<Role> roles = mApplicationLoader.getUniversityUser().getRoles();
                // Stays an empty Role when no role id matches the picked option.
                Role selectedRole = new Role();
                for (int i = 0; i < roles.size(); i++) {
                    // Ids are compared with ==, which is a value comparison only for primitive
                    // types.
                    if (roles.get(i).getId() == value.getId()) {
                        selectedRole = roles.get(i);
                        break;
                    }
                }
                Log.e("role is",""+(selectedRole));
                // The held user object is changed in place: type, presence type and identification
                // type all take the role's identification type, and the identification number
                // comes from the role.
                User user = mApplicationLoader.getUniversityUser();
                user.setType(selectedRole.getUserIdentificationType());
                user.setPresenceType(selectedRole.getUserIdentificationType());
                user.setIdentificationType(selectedRole.getUserIdentificationType());
                user.setIdentificationNumber(selectedRole.getUserIdentificationNumber());

                // Saves the changed user and the chosen role, which getProfile's merge preserves
                // on the next refresh.
                mApplicationLoader.setUser(user);
                mApplicationLoader.setCurrentRole(selectedRole);
                Intent intent = new Intent(getContext(), LaunchActivity.class);
                // NEW_TASK with CLEAR_TASK removes the current task, so the app restarts from
                // LaunchActivity under the new role, and the host activity is finished as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        }
    };
}
