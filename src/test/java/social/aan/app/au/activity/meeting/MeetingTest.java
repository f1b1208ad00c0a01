package social.aan.app.au.activity.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.toast;
import static social.aan.app.Backend.loaded;
import static social.aan.app.Backend.text;
import static social.aan.app.Backend.row;
import static social.aan.app.Backend.open;
import static social.aan.app.Backend.homeTiles;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.budiyev.android.codescanner.CodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import saman.zamani.persiandate.PersianDate;
import social.aan.app.au.activity.attendance.professor.toggle.AttendanceListToggleActivity;
import social.aan.app.au.activity.attendance.student.AttendanceQrCodeActivity;
import social.aan.app.au.activity.attendance.student.AttendanceWithTextCodeActivity;
import social.aan.app.au.activity.meeting.comments.AddMeetingCommentActivity;
import social.aan.app.au.activity.meeting.comments.MeetingParticipantsCommentsActivity;
import social.aan.app.au.activity.meeting.create.CreateMeetingActivity;
import social.aan.app.au.activity.meeting.create.InviteToMeetingActivity;
import social.aan.app.au.activity.meeting.create.MeetingPersonContactsActivity;
import social.aan.app.au.activity.meeting.create.SelectLocationActivity;
import social.aan.app.au.activity.meeting.details.MeetingDetailsActivity;
import social.aan.app.au.activity.meeting.details.MeetingParticipantsListActivity;
import standin.server.AttendanceApi;

/** Meetings (tile 15): weekly list, create with invitees, details, answers, comments, lists, attendance, code, share, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    private static final String SEEDED = "جلسه\u200cی گروه آموزشی";
    private static final String PAST = "جلسه\u200cی هماهنگی آغاز ترم";

    @Before
    public void setUp() {
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void asHolder() {
        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
    }

    private static void asInvitee() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
    }

    /** Opens Home for the user's type, taps the meetings tile and opens the screen it starts. */
    private static MeetingActivity meetings() {
        tapTile(homeTiles(app().getUniversityUser().getType()), app().getUniversityUser().getType(), 15);
        MeetingActivity list = open(MeetingActivity.class, nextStarted());
        waitUntil(() -> text(list, R.id.tvWeekTitle).contains("هفته جاری"));
        return list;
    }

    private static List<String> names(RecyclerView rv, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(row(rv, i), id));
        }
        return names;
    }

    /** The list's row of the meeting with this title, in this week or else the one the arrow leads to. */
    private static View meetingRow(MeetingActivity list, String title, int arrow) {
        for (int week = 0; week < 2; week++) {
            RecyclerView days = list.findViewById(R.id.rvPrivate);
            for (int d = 0; d < days.getAdapter().getItemCount(); d++) {
                RecyclerView meetings = row(days, d).findViewById(R.id.rvItem);
                for (int m = 0; m < meetings.getAdapter().getItemCount(); m++) {
                    if (text(row(meetings, m), R.id.meeting_title).equals(title)) {
                        return row(meetings, m);
                    }
                }
            }
            if (week == 0) {
                list.findViewById(arrow).performClick();
                waitUntil(() -> !text(list, R.id.tvWeekTitle).contains("هفته جاری"));
            }
        }
        return null;
    }

    private static View meetingRow(MeetingActivity list, String title) {
        return meetingRow(list, title, R.id.ivNextWeek);
    }

    private static MeetingDetailsActivity details(String title) {
        return details(meetingRow(meetings(), title));
    }

    private static MeetingDetailsActivity details(View meetingRow) {
        meetingRow.findViewById(R.id.rl_top).performClick();
        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, nextStarted());
        waitUntil(() -> !text(details, R.id.tvMeetingTitle).isEmpty());
        return details;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static <T extends Activity> T openForResult(Class<T> screen, Activity from) {
        return open(screen, shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    /** The user turns a number picker to a value. */
    private static void turn(NumberPicker picker, int value) throws Exception {
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        int old = picker.getValue();
        picker.setValue(value);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, value);
    }

    private static void collectPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Picks a day in the Persian date picker that the tap opened and confirms it. */
    private static void pickDate(LocalDate day) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        PersianDate persian = new PersianDate(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        turn(pickers.get(0), persian.getShYear());
        turn(pickers.get(1), persian.getShMonth());
        turn(pickers.get(2), persian.getShDay());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an hour in the time dialog that the tap opened and confirms it. */
    private static void pickTime(int hour, int minute) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        turn(dialog.findViewById(R.id.number_picker_hour), hour);
        turn(dialog.findViewById(R.id.number_picker_minute), minute);
        dialog.findViewById(R.id.text_view_submit_button).performClick();
    }

    /** The phone's address book, which the contact picker reads. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"رضا حسینی", "0935 123 4567"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Setup outside the screens: the signed-in holder posts a meeting for tomorrow straight to the server. */
    private static void addMeeting(String title) {
        String day = LocalDate.now().plusDays(1).toString();
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.0/event/meeting/add")
                .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken())
                .post(new FormBody.Builder().add("name", title).add("start_date", day).add("end_date", day)
                        .add("start_time", "9:00").add("end_time", "10:00").add("address", "سالن اجتماعات")
                        .add("latitude", "35.7").add("longitude", "51.4").add("people", "[\"09121234567\"]").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void m1InviteeBrowsesMeetingsWeekByWeek() {
        asInvitee();
        MeetingActivity list = meetings();
        View past = meetingRow(list, PAST, R.id.ivPreviousWeek);
        assertEquals("10:00 - 11:00", text(past, R.id.tv_time));
        assertEquals("1+", text(past, R.id.tv_participants_no));
        list.findViewById(R.id.ivNextWeek).performClick();
        waitUntil(() -> text(list, R.id.tvWeekTitle).contains("هفته جاری"));

        View seeded = meetingRow(list, SEEDED);
        assertEquals("مریم کریمی", text(seeded, R.id.tv_organizer_name));
        assertTrue(text(seeded, R.id.tv_participants_no).endsWith("+"));
        assertEquals(View.GONE, seeded.findViewById(R.id.ivOrganizer).getVisibility());
    }

    @Test
    public void anEndedMeetingTakesNoAnswerAndAfterAnHourNoComment() {
        asInvitee();
        MeetingDetailsActivity details = details(meetingRow(meetings(), PAST, R.id.ivPreviousWeek));
        assertEquals(R.drawable.meeting_background_green, background(details, R.id.tvDo));
        assertFalse(details.findViewById(R.id.rlNotDo).isEnabled());
        assertEquals(View.GONE, details.findViewById(R.id.rlAddComment).getVisibility());
    }

    @Test
    public void m2HolderCreatesAMeetingAndInvitesPeople() throws Exception {
        asHolder();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        meetings().findViewById(R.id.ivInviteMeeting).performClick();
        CreateMeetingActivity create = open(CreateMeetingActivity.class, nextStarted());
        ((EditText) create.findViewById(R.id.etMeetingTitle)).setText("جلسه\u200cی شورای صنفی");
        ((EditText) create.findViewById(R.id.etAddress)).setText("ساختمان دانشجویی، اتاق ۱۲");
        create.findViewById(R.id.rlStartDate).performClick();
        pickDate(LocalDate.now().plusDays(1));
        create.findViewById(R.id.rlStartHour).performClick();
        pickTime(11, 30);
        assertEquals("11 : 30", text(create, R.id.txt_hour));

        create.findViewById(R.id.rl_choose_loacation).performClick();
        SelectLocationActivity map = openForResult(SelectLocationActivity.class, create);
        map.findViewById(R.id.txt_accept_location).performClick();
        returnResult(map, create);
        assertEquals(View.VISIBLE, create.findViewById(R.id.ivMap).getVisibility());

        create.findViewById(R.id.rl_inviteToMeeting).performClick();
        InviteToMeetingActivity invite = openForResult(InviteToMeetingActivity.class, create);
        ((EditText) invite.findViewById(R.id.etPhoneNumber)).setText("09121234567");
        invite.findViewById(R.id.ivAddPhone).performClick();
        invite.findViewById(R.id.rl_choose_from_contact).performClick();
        MeetingPersonContactsActivity contacts = openForResult(MeetingPersonContactsActivity.class, invite);
        RecyclerView people = loaded(contacts, R.id.rv_contacts);
        assertEquals("09351234567", text(row(people, 0), R.id.txt_phone));
        row(people, 0).performClick();
        returnResult(contacts, invite);
        assertEquals(2, ((RecyclerView) invite.findViewById(R.id.rv_invited)).getAdapter().getItemCount());
        invite.findViewById(R.id.txt_accept_list).performClick();
        returnResult(invite, create);

        create.findViewById(R.id.txt_accept_meeting).performClick();
        toast("جلسه با موفقیت ایجاد شد");
        assertTrue(create.isFinishing());
        View made = meetingRow(meetings(), "جلسه\u200cی شورای صنفی");
        assertEquals("11:30 - 12:30", text(made, R.id.tv_time));
        assertEquals(View.VISIBLE, made.findViewById(R.id.ivOrganizer).getVisibility());
        assertEquals("0+", text(made, R.id.tv_participants_no));
    }

    @Test
    public void creatingAMeetingChecksItsFields() throws Exception {
        asHolder();
        meetings().findViewById(R.id.ivInviteMeeting).performClick();
        CreateMeetingActivity create = open(CreateMeetingActivity.class, nextStarted());
        create.findViewById(R.id.txt_accept_meeting).performClick();
        toast("شماره\u200cای انتخاب نشده است");

        create.findViewById(R.id.rlStartDate).performClick();
        pickDate(LocalDate.now().minusDays(1));
        toast("تاریخ انتخاب شده معتبر نیست");
        assertEquals("", text(create, R.id.txt_date));

        create.findViewById(R.id.rl_inviteToMeeting).performClick();
        InviteToMeetingActivity invite = openForResult(InviteToMeetingActivity.class, create);
        ((EditText) invite.findViewById(R.id.etPhoneNumber)).setText("0912");
        assertEquals(View.GONE, invite.findViewById(R.id.ivAddPhone).getVisibility());
        ((EditText) invite.findViewById(R.id.etPhoneNumber)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        toast("فرمت وارد شده صحیح نیست");
        ((EditText) invite.findViewById(R.id.etPhoneNumber)).setText("09121234567");
        invite.findViewById(R.id.ivAddPhone).performClick();
        invite.findViewById(R.id.txt_accept_list).performClick();
        returnResult(invite, create);
        create.findViewById(R.id.txt_accept_meeting).performClick();
        toast("فیلدهای خالی را پر کنید");

        ((EditText) create.findViewById(R.id.etMeetingTitle)).setText("جلسه\u200cی آزمایشی");
        ((EditText) create.findViewById(R.id.etAddress)).setText("کتابخانه");
        create.findViewById(R.id.rlStartDate).performClick();
        pickDate(LocalDate.now().plusDays(2));
        create.findViewById(R.id.rlStartHour).performClick();
        pickTime(9, 0);
        server().store().failNext("event/meeting/add", 422, "تاریخ شروع جلسه گذشته است");
        create.findViewById(R.id.txt_accept_meeting).performClick();
        toast("تاریخ شروع جلسه گذشته است");
        assertFalse(create.isFinishing());

        create.findViewById(R.id.edt_time_type).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick();
        assertEquals("هفتگی", text(create, R.id.edt_time_type));
        create.findViewById(R.id.rlEndDat).performClick();
        pickDate(LocalDate.now().plusDays(1));
        toast("عدم تطابق تاریخ\u200cها");
        assertEquals("", text(create, R.id.txt_date_end));
    }

    @Test
    public void aLaterStartHourKeepsThePickedEndHour() throws Exception {
        asHolder();
        meetings().findViewById(R.id.ivInviteMeeting).performClick();
        CreateMeetingActivity create = open(CreateMeetingActivity.class, nextStarted());
        ((EditText) create.findViewById(R.id.etMeetingTitle)).setText("جلسه\u200cی برنامه\u200cریزی");
        ((EditText) create.findViewById(R.id.etAddress)).setText("کتابخانه");
        create.findViewById(R.id.rlStartDate).performClick();
        pickDate(LocalDate.now().plusDays(1));
        create.findViewById(R.id.rlStartHour).performClick();
        pickTime(13, 0);
        create.findViewById(R.id.rlEndHour).performClick();
        pickTime(12, 0);
        toast("عدم تطابق زمان\u200cها");
        assertEquals("", text(create, R.id.txt_hour_end));
        create.findViewById(R.id.rlEndHour).performClick();
        pickTime(15, 0);
        create.findViewById(R.id.rlStartHour).performClick();
        pickTime(13, 30);
        assertEquals("13 : 30", text(create, R.id.txt_hour));
        create.findViewById(R.id.rl_inviteToMeeting).performClick();
        InviteToMeetingActivity invite = openForResult(InviteToMeetingActivity.class, create);
        ((EditText) invite.findViewById(R.id.etPhoneNumber)).setText("09121234567");
        invite.findViewById(R.id.ivAddPhone).performClick();
        invite.findViewById(R.id.txt_accept_list).performClick();
        returnResult(invite, create);
        create.findViewById(R.id.txt_accept_meeting).performClick();
        toast("جلسه با موفقیت ایجاد شد");
        assertEquals("13:30 - 15:00", text(meetingRow(meetings(), "جلسه\u200cی برنامه\u200cریزی"), R.id.tv_time));
    }

    @Test
    public void m3InviteeViewsAMeetingsDetails() {
        asInvitee();
        MeetingDetailsActivity details = details(SEEDED);
        assertEquals(SEEDED, text(details, R.id.tvMeetingTitle));
        assertEquals("مریم کریمی", text(details, R.id.tvOrganizerName));
        assertEquals("ساختمان مرکزی، طبقه\u200cی دوم، اتاق ۲۰۴", text(details, R.id.tvAddress));
        assertEquals("3", text(details, R.id.tvInvitedٰValue));
        assertFalse(text(details, R.id.tvDate).isEmpty());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llAction).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ivQrCode).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.cvParticipantComments).getVisibility());
    }

    @Test
    public void aFailedDetailsLoadIsToldAndAPullLoadsThemAgain() throws Exception {
        asInvitee();
        View row = meetingRow(meetings(), SEEDED);
        server().store().failNext("event/meeting/participant/detail", 500, "جزئیات جلسه در دسترس نیست");
        row.findViewById(R.id.rl_top).performClick();
        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, nextStarted());
        toast("جزئیات جلسه در دسترس نیست");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(details.findViewById(R.id.swipeRefresh))).onRefresh();
        waitUntil(() -> text(details, R.id.tvMeetingTitle).equals(SEEDED));
    }

    @Test
    public void m4InviteeAnswersTheInvitation() {
        asInvitee();
        MeetingDetailsActivity details = details(SEEDED);
        details.findViewById(R.id.rlMaybeDo).performClick();
        waitUntil(() -> background(details, R.id.tvMaybeDo) == R.drawable.meeting_background_blue);
        assertEquals(R.drawable.meeting_background_gray, background(details, R.id.tvDo));

        MeetingDetailsActivity again = details(SEEDED);
        assertEquals(R.drawable.meeting_background_blue, background(again, R.id.tvMaybeDo));
    }

    private static int background(Activity screen, int id) {
        android.graphics.drawable.Drawable drawn = screen.findViewById(id).getBackground();
        return drawn == null ? 0 : shadowOf(drawn).getCreatedFromResId();
    }

    @Test
    public void m5InviteeAddsACommentAndABlankOneIsRefused() {
        asInvitee();
        MeetingDetailsActivity details = details(SEEDED);
        details.findViewById(R.id.cvAddComment).performClick();
        AddMeetingCommentActivity add = openForResult(AddMeetingCommentActivity.class, details);
        ((EditText) add.findViewById(R.id.et_comment)).setText("  ");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        add.findViewById(R.id.btn_left).performClick();
        toast("متن نظر را وارد کنید");

        ((EditText) add.findViewById(R.id.et_comment)).setText("من حتما شرکت می\u200cکنم");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        add.findViewById(R.id.btn_left).performClick();
        toast(add.getString(R.string.meeting_comment_added_successfully));
        returnResult(add, details);
        assertEquals("من حتما شرکت می\u200cکنم", text(row(details.findViewById(R.id.rvCommnets), 0), R.id.tvComment));
    }

    @Test
    public void m6HolderReadsTheParticipantsComments() {
        asHolder();
        MeetingDetailsActivity details = details(SEEDED);
        assertEquals(View.VISIBLE, details.findViewById(R.id.cvParticipantComments).getVisibility());
        details.findViewById(R.id.cvParticipantComments).performClick();
        MeetingParticipantsCommentsActivity comments = open(MeetingParticipantsCommentsActivity.class, nextStarted());
        RecyclerView rows = comments.findViewById(R.id.rcv);
        assertTrue(names(rows, R.id.txt_comment).contains("گزارش ماه گذشته را همراه می\u200cآورم"));
        assertTrue(names(rows, R.id.txt_name).contains("رضا حسینی"));
    }

    @Test
    public void m7InviteeViewsTheInvitedAcceptedAndUndecidedLists() {
        asInvitee();
        MeetingDetailsActivity details = details(SEEDED);
        details.findViewById(R.id.rlInvited).performClick();
        RecyclerView invited = loaded(open(MeetingParticipantsListActivity.class, nextStarted()), R.id.rcv);
        assertEquals(3, invited.getAdapter().getItemCount());
        details.findViewById(R.id.rlParticipants).performClick();
        assertTrue(names(loaded(open(MeetingParticipantsListActivity.class, nextStarted()), R.id.rcv), R.id.txt_name).contains("رضا"));
        details.findViewById(R.id.rlUnknown).performClick();
        assertTrue(names(loaded(open(MeetingParticipantsListActivity.class, nextStarted()), R.id.rcv), R.id.txt_name).contains("09127654321"));
    }

    @Test
    public void holderRemovesAnInvitedPerson() {
        asHolder();
        addMeeting("جلسه\u200cی کمیته\u200cی انتشارات");
        details("جلسه\u200cی کمیته\u200cی انتشارات").findViewById(R.id.rlInvited).performClick();
        RecyclerView invited = loaded(open(MeetingParticipantsListActivity.class, nextStarted()), R.id.rcv);
        row(invited, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog).performClick();
        waitUntil(() -> invited.getAdapter().getItemCount() == 0);
    }

    @Test
    public void m8HolderTakesTheParticipantsAttendance() {
        asHolder();
        MeetingDetailsActivity details = details(SEEDED);
        details.findViewById(R.id.rlParticipantsPresentStatus).performClick();
        AttendanceListToggleActivity roster = open(AttendanceListToggleActivity.class, nextStarted());
        RecyclerView rows = loaded(roster, R.id.rc_st_list);
        assertEquals(View.GONE, roster.findViewById(R.id.rlBottom).getVisibility());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("رضا حسینی", text(row(rows, 1), R.id.txt_st_name));
        int present = Integer.parseInt(text(roster, R.id.tvPresentValue));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        row(rows, 1).findViewById(R.id.txt_present).performClick();
        toast("حضور و غیاب با موفقیت ثبت شد");
        assertEquals(String.valueOf(present + 1), text(roster, R.id.tvPresentValue));

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        row(rows, 1).findViewById(R.id.txt_unknown).performClick();
        waitUntil(() -> text(roster, R.id.tvPresentValue).equals(String.valueOf(present)));
    }

    @Test
    public void m9InviteeMarksPresenceByTheMeetingsQrCodeOrTypedCode() throws Exception {
        asInvitee();
        String code = AttendanceApi.nextBarcode(server().store(), 3);
        meetings().findViewById(R.id.cvQr).performClick();
        AttendanceQrCodeActivity qr = open(AttendanceQrCodeActivity.class, nextStarted());
        Field scanner = AttendanceQrCodeActivity.class.getDeclaredField("codeScanner");
        scanner.setAccessible(true);
        qr.findViewById(R.id.scanner_view).performClick();
        assertTrue(((CodeScanner) scanner.get(qr)).decode(code));
        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, nextStarted());
        assertEquals("موفق", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> text(details, R.id.tvMeetingTitle).equals(SEEDED));

        qr.findViewById(R.id.tvClassCode).performClick();
        AttendanceWithTextCodeActivity typed = open(AttendanceWithTextCodeActivity.class, nextStarted());
        assertEquals("کد جلسه", text(typed, R.id.tvCodeTitle));
        ((EditText) typed.findViewById(R.id.etCode)).setText(code);
        typed.findViewById(R.id.tvSubmit).performClick();
        MeetingDetailsActivity again = open(MeetingDetailsActivity.class, nextStarted());
        waitUntil(() -> text(again, R.id.tvMeetingTitle).equals(SEEDED));
    }

    @Test
    public void m10HolderSharesAMeeting() {
        asHolder();
        MeetingDetailsActivity details = details(SEEDED);
        details.findViewById(R.id.btn_second_left).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith("رویداد " + SEEDED + " در تاريخ "));
        assertTrue(message, message.contains(" ساعت " + text(details, R.id.tvTime).split(" - ")[0] + " "));
    }

    @Test
    public void m11HolderEditsAMeeting() {
        asHolder();
        addMeeting("جلسه\u200cی بازبینی برنامه");
        MeetingDetailsActivity details = details("جلسه\u200cی بازبینی برنامه");
        details.findViewById(R.id.btn_left).performClick();
        CreateMeetingActivity edit = openForResult(CreateMeetingActivity.class, details);
        assertEquals("جلسه\u200cی بازبینی برنامه", text(edit, R.id.etMeetingTitle));
        assertEquals("سالن اجتماعات", text(edit, R.id.etAddress));
        assertEquals("09:00", text(edit, R.id.txt_hour));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvDeleteMeeting).getVisibility());

        ((EditText) edit.findViewById(R.id.etMeetingTitle)).setText("جلسه\u200cی بازبینی برنامه\u200cی درسی");
        edit.findViewById(R.id.txt_accept_meeting).performClick();
        toast("جلسه با موفقیت ویرایش شد");
        returnResult(edit, details);
        assertFalse(details.isFinishing());
        waitUntil(() -> text(details, R.id.tvMeetingTitle).equals("جلسه\u200cی بازبینی برنامه\u200cی درسی"));
    }

    @Test
    public void m12HolderDeletesAMeetingAfterConfirming() {
        asHolder();
        addMeeting("جلسه\u200cی لغوشدنی");
        MeetingDetailsActivity details = details("جلسه\u200cی لغوشدنی");
        details.findViewById(R.id.btn_left).performClick();
        CreateMeetingActivity edit = openForResult(CreateMeetingActivity.class, details);
        edit.findViewById(R.id.tvDeleteMeeting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("آیا از حذف این جلسه مطمئن هستید؟", text(dialog.findViewById(android.R.id.content), R.id.tvDescriptionEraseDialog));
        dialog.findViewById(R.id.bBackEraseDialog).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(edit.isFinishing());
        assertNotNull(meetingRow(meetings(), "جلسه\u200cی لغوشدنی"));

        server().store().failNext("event/meeting/delete", 403, "فقط برگزارکننده\u200cی جلسه می\u200cتواند آن را تغییر دهد");
        edit.findViewById(R.id.tvDeleteMeeting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog).performClick();
        toast("فقط برگزارکننده\u200cی جلسه می\u200cتواند آن را تغییر دهد");
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.tvDeleteMeeting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog).performClick();
        toast("جلسه با موفقیت حذف شد");
        returnResult(edit, details);
        assertTrue(details.isFinishing());
        assertNull(meetingRow(meetings(), "جلسه\u200cی لغوشدنی"));
    }
}
