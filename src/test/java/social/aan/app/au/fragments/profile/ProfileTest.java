package social.aan.app.au.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import saman.zamani.persiandate.PersianDate;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDay;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDetailsActivity;
import social.aan.app.au.activity.calendardetails.newcal.CalendarEvent;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.profile.setting.SettingActivity;
import social.aan.app.ui.LaunchActivity;

/**
 * The profile page (Home page 3): the user from user/profile and the month calendar from
 * calendar/user-info, marked with what the other areas store. The user is professor Maryam Karimi
 * signed in to her employee role (2002), whose lessons and meeting the attendance area seeds; the
 * test reserves her a lunch and a parking in the next Persian month, on a phone of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "09127770031";
    private static final int ROLE = 104, PERSON = 3;
    /** A Saturday, Monday or Wednesday (no lessons then) early in the next Persian month. */
    private static final LocalDate DAY = nextMonthDay();

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private NewProfileFragment profile;

    @Before
    public void setUp() {
        server();
        signInPhone(PHONE);
        signInRole("2002", "employee456", 3);
        reserveLunchAndParking();
    }

    private static LocalDate nextMonthDay() {
        PersianDate today = new PersianDate();
        // two days in, clear of the seeded meeting (today or tomorrow)
        LocalDate day = LocalDate.now().plusDays(today.getMonthDays() - today.getShDay() + 3);
        while (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.MONDAY
                && day.getDayOfWeek() != DayOfWeek.WEDNESDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    /** Once per server: a paid lunch and a two-hour parking from 08:00 on DAY, through the food and parking APIs. */
    private static void reserveLunchAndParking() {
        if (!marks(DAY).getOrDefault(shDay(DAY.toString() + " 12:00:00"), new TreeSet<>()).isEmpty()) {
            return;
        }
        String date = DAY.toString();
        int food = -1;
        for (JsonElement item : call("GET", "reserve-food/meal-list?date=" + date, null).getAsJsonArray("data")) {
            JsonObject f = item.getAsJsonObject();
            if (f.get("date").getAsString().equals(date) && f.get("meal").getAsString().equals("2")) {
                food = f.get("id").getAsInt();
            }
        }
        int order = call("POST", "reserve-food/order/create", new FormBody.Builder().add("role_id", "" + ROLE)
                .add("user_id", "" + PERSON).add("auth_type", "2").add("selected_foods", "" + food).build())
                .getAsJsonObject("data").getAsJsonObject("order").get("id").getAsInt();
        String bank = call("POST", "reserve-food/order/payment", new FormBody.Builder().add("order_id", "" + order).build())
                .getAsJsonObject("data").get("url").getAsString();
        int payment = Integer.parseInt(bank.substring(bank.lastIndexOf('/') + 1));
        server().store().setPaid(payment, true);
        String callback = server().store().payment(payment).callbackUrl;
        call("GET", "reserve-food/order/inquiry?" + callback.substring(callback.indexOf('?') + 1), null);

        int plate = call("POST", "reserve-parking/car-number/add", new FormBody.Builder().add("number", "31-ب-777-44")
                .add("user_id", "" + PERSON).build()).getAsJsonObject("data").getAsJsonObject("purge").get("id").getAsInt();
        call("POST", "reserve-parking/order/create", new FormBody.Builder().add("user_id", "" + PERSON).add("parking_id", "1")
                .add("date", date).add("start_time", "08:00").add("duration", "3").add("vehicle_number_id", "" + plate).build());
    }

    private static JsonObject call(String method, String path, RequestBody body) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.0/" + path).method(method, body)
                .header("userid", "" + app().getOTPUserId()).header("token", app().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertTrue(path + ": " + json, response.isSuccessful());
            return json;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int shDay(String dateTime) {
        try {
            return new PersianDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(dateTime)).getShDay();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's calendar for the month of the day: Persian day -> event types (1 meal .. 4 meeting). */
    private static Map<Integer, Set<Integer>> marks(LocalDate day) {
        JsonObject data = call("POST", "calendar/user-info", new FormBody.Builder().add("auth_type", "2")
                .add("role_id", "" + ROLE).add("date", day.format(DateTimeFormatter.BASIC_ISO_DATE)).build())
                .getAsJsonObject("data");
        String[][] lists = {{"meal_orders", "date"}, {"reserved_parking", "date"}, {"user_sessions", "datetime"},
                {"user_meetings", "datetime"}};
        Map<Integer, Set<Integer>> marks = new TreeMap<>();
        for (int type = 1; type <= 4; type++) {
            for (JsonElement item : data.getAsJsonArray(lists[type - 1][0])) {
                marks.computeIfAbsent(shDay(item.getAsJsonObject().get(lists[type - 1][1]).getAsString()),
                        k -> new TreeSet<>()).add(type);
            }
        }
        return marks;
    }

    /** The marks the profile's month grid shows. */
    private Map<Integer, Set<Integer>> shownMarks() {
        Map<Integer, Set<Integer>> marks = new TreeMap<>();
        for (CalendarDay day : profile.calendarDays) {
            if (day.getCalendarEvents() != null && !day.getCalendarEvents().isEmpty()) {
                Set<Integer> types = new TreeSet<>();
                for (CalendarEvent event : day.getCalendarEvents()) {
                    types.add(event.getType());
                }
                marks.put(Integer.valueOf(day.getTitle()), types);
            }
        }
        return marks;
    }

    private void openProfile() {
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), 2));
        home = controller.setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getViewAtPosition(2).performClick();
        waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewProfileFragment && fragment.getView() != null) {
                    profile = (NewProfileFragment) fragment;
                }
            }
            return profile != null && !shownMarks().isEmpty();
        });
    }

    private String text(int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        profile.getView().findViewById(id).performClick();
    }

    @Test
    public void theProfileShowsTheUserAndTheMonthsMealsParkingsSessionsAndMeetings() {
        openProfile();
        assertEquals("مریم کریمی", text(R.id.tvName));
        assertEquals("2002", text(R.id.tvIdentificationNumber));
        assertEquals("کارمند - واحد علوم و تحقیقات", text(R.id.tvCurrentRole));
        assertEquals(marks(LocalDate.now()), shownMarks());
        String thisMonth = text(R.id.tvMonthTitle);

        click(R.id.ivNextMonth);
        Map<Integer, Set<Integer>> next = marks(DAY);
        waitUntil(() -> shownMarks().equals(next));
        assertTrue(next.get(shDay(DAY + " 12:00")).containsAll(java.util.Arrays.asList(1, 2)));
        assertNotEquals(thisMonth, text(R.id.tvMonthTitle));
        assertEquals(new PersianDate(java.sql.Date.valueOf(DAY)).monthName(), text(R.id.tvMonthTitle).split(" ")[0]);

        click(R.id.ivPreviousMonth);
        waitUntil(() -> shownMarks().equals(marks(LocalDate.now())));
        assertEquals(thisMonth, text(R.id.tvMonthTitle));
    }

    @Test
    public void tappingADayOpensItsHoursWithTheLunchAndTheParking() {
        openProfile();
        click(R.id.ivNextMonth);
        int day = shDay(DAY + " 12:00");
        waitUntil(() -> shownMarks().containsKey(day));
        RecyclerView grid = profile.getView().findViewById(R.id.gridCalender);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            if (String.valueOf(day).equals(((TextView) cell.findViewById(R.id.tvDay)).getText().toString())) {
                assertEquals(marks(DAY).get(day).size(), ((RecyclerView) cell.findViewById(R.id.rvEvents)).getAdapter().getItemCount());
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                cell.performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(CalendarDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(day, intent.getIntExtra(CalendarDetailsActivity.KEY_PASS_DAY, 0));

        CalendarDetailsActivity details = Robolectric.buildActivity(CalendarDetailsActivity.class, intent).setup().get();
        RecyclerView hours = details.findViewById(R.id.rvCalendarDetails);
        hours.measure(0, 0);
        hours.layout(0, 0, 1080, 20000);
        Set<Integer> busy = new TreeSet<>();
        for (int row = 0; row < hours.getAdapter().getItemCount(); row++) {
            if (((RecyclerView) hours.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvCalDet))
                    .getAdapter().getItemCount() > 0) {
                busy.add(row - 1); // row hour + 1 holds that hour
            }
        }
        // parking 08:00-10:00, lunch in the 12:00-14:00 window
        assertTrue(busy.toString(), busy.containsAll(java.util.Arrays.asList(8, 9, 10, 12, 13, 14)));
    }

    @Test
    public void aMonthStartingOnSaturdayHasNoBlankWeekAfterItsSeventhIsTapped() {
        // the first month from now whose first day is a Saturday
        PersianDate month = new PersianDate();
        month.setShDay(1);
        int ahead = 0;
        while (month.dayOfWeek() != 0) {
            month.setShYear(month.getShMonth() == 12 ? month.getShYear() + 1 : month.getShYear());
            month.setShMonth(month.getShMonth() % 12 + 1);
            ahead++;
        }
        openProfile();
        for (int i = 0; i < ahead; i++) {
            String title = text(R.id.tvMonthTitle);
            click(R.id.ivNextMonth);
            waitUntil(() -> !title.equals(text(R.id.tvMonthTitle)));
        }
        waitUntil(() -> "1".equals(profile.calendarDays.get(0).getTitle()));
        RecyclerView grid = profile.getView().findViewById(R.id.gridCalender);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        grid.findViewHolderForAdapterPosition(6).itemView.performClick(); // the 7th, a Friday
        assertEquals(7, nextStarted().getIntExtra(CalendarDetailsActivity.KEY_PASS_DAY, 0));
        int cells = profile.calendarDays.size();
        controller.pause().resume(); // back from the day's screen, the page is drawn again around the 7th
        waitUntil(() -> true);
        assertEquals("1", profile.calendarDays.get(0).getTitle());
        assertEquals(cells, profile.calendarDays.size());
    }

    @Test
    public void switchingTheRoleRestartsTheAppThroughTheSignInStart() {
        openProfile();
        click(R.id.rlChangeRole);
        RecyclerView roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        roles.measure(0, 0);
        roles.layout(0, 0, 1000, 2000);
        int professor = -1;
        for (int i = 0; i < app().getUniversityUser().getRoles().size(); i++) {
            professor = app().getUniversityUser().getRoles().get(i).getId() == 103 ? i : professor;
        }
        roles.findViewHolderForAdapterPosition(professor).itemView.performClick();
        Intent restart = nextStarted();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(3, app().getUniversityUser().getType());
        assertEquals("3001", app().getUniversityUser().getIdentificationNumber());
        assertEquals(103, app().getCurrentRole().getId());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSettingsIconOpensTheSettingsWhenTheProfileCouldNotBeLoaded() {
        server().store().failNext("user/profile", 503, "سرویس موقتا در دسترس نیست");
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), 2)).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getViewAtPosition(2).performClick();
        // the profile's loading dialog closes on the refused answer
        waitUntil(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_left).performClick();
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(app().getUniversityUser().getRoles().size(),
                settings.getParcelableArrayListExtra(SettingActivity.KEY_ROLES).size());
    }
}
