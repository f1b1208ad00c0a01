package social.aan.app.au.activity.attendance.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.toast;
import static social.aan.app.Backend.loaded;
import static social.aan.app.Backend.text;
import static social.aan.app.Backend.row;
import static social.aan.app.Backend.open;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.Manifest;
import android.widget.EditText;
import android.widget.ImageView;

import com.budiyev.android.codescanner.CodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import co.meetap.dev.R;
import social.aan.app.au.activity.attendance.student.history.AttendanceStudentsPresentsHistoryActivity;
import social.aan.app.au.activity.attendance.student.list.AttendanceStudentListActivity;
import social.aan.app.au.activity.attendance.student.survey.SurveysActivity;
import standin.server.AttendanceApi;
import standin.server.Store;

/** Student attendance (tile 12 for a student): weekly list, presence by QR or code, summary, rating, history, surveys. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {

    @Before
    public void setUp() {
        server();
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void s1StudentBrowsesTheWeeklyClassList() {
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        RecyclerView days = loaded(list, R.id.rvPrivate);
        assertTrue(text(list, R.id.tvWeekTitle).contains("هفته جاری"));
        assertEquals(2, days.getAdapter().getItemCount());
        RecyclerView sessions = row(days, 0).findViewById(R.id.rvItem);
        View first = row(sessions, 0);
        assertEquals("ریاضی عمومی ۱", text(first, R.id.tvTitle));
        assertEquals("10:00 - 11:30", text(first, R.id.tvTime));
        assertEquals("مریم کریمی", text(first, R.id.tvProfessorNameValue));

        list.findViewById(R.id.ivNextWeek).performClick();
        waitUntil(() -> !text(list, R.id.tvWeekTitle).contains("هفته جاری"));
        assertEquals(2, days.getAdapter().getItemCount());
        list.findViewById(R.id.ivPreviousWeek).performClick();
        waitUntil(() -> text(list, R.id.tvWeekTitle).contains("هفته جاری"));
    }

    @Test
    public void aWeekArrowAfterAFailedFirstLoadShowsTheCurrentWeek() {
        Intent tile = tapTile(Store.STUDENT, 12);
        server().store().failNext("student/lessons", 500, "سرور در دسترس نیست");
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tile);
        waitUntil(() -> list.findViewById(R.id.ivNextWeek).isEnabled());
        list.findViewById(R.id.ivNextWeek).performClick();
        assertEquals(2, loaded(list, R.id.rvPrivate).getAdapter().getItemCount());
        assertTrue(text(list, R.id.tvWeekTitle).contains("هفته جاری"));
    }

    /** Opens the QR screen, taps the scanner view to start it, and hands it the text it sees. */
    private static void scan(Intent qrScreen, String text) throws Exception {
        AttendanceQrCodeActivity qr = open(AttendanceQrCodeActivity.class, qrScreen);
        Field field = AttendanceQrCodeActivity.class.getDeclaredField("codeScanner");
        field.setAccessible(true);
        waitUntil(() -> true);
        qr.findViewById(R.id.scanner_view).performClick();
        assertTrue(((CodeScanner) field.get(qr)).decode(text));
    }

    @Test
    public void s2StudentMarksPresenceByScanningTheClassQrCode() throws Exception {
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        list.findViewById(R.id.cvQr).performClick();
        scan(nextStarted(), AttendanceApi.barcodeThisWeek(server().store(), 1));
        Intent details = nextStarted();
        assertEquals("موفق", ShadowToast.getTextOfLatestToast());
        AttendanceStudentDetailsActivity summary = open(AttendanceStudentDetailsActivity.class, details);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.tvPopUp).getVisibility());
        assertEquals("ریاضی عمومی ۱", text(summary, R.id.tvCourse));
        waitUntil(() -> text(summary, R.id.tvPresentValue).equals("4"));
        assertEquals("0", text(summary, R.id.tvNotPresentValue));
        assertEquals("1", text(summary, R.id.tvAbsenceValue));
    }

    @Test
    public void s3StudentMarksPresenceByTypingTheClassCodeAndAWrongCodeIsRefused() {
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        list.findViewById(R.id.cvQr).performClick();
        AttendanceQrCodeActivity qr = open(AttendanceQrCodeActivity.class, nextStarted());
        qr.findViewById(R.id.tvClassCode).performClick();
        AttendanceWithTextCodeActivity code = open(AttendanceWithTextCodeActivity.class, nextStarted());
        EditText field = code.findViewById(R.id.etCode);
        View submit = code.findViewById(R.id.tvSubmit);
        assertFalse(submit.isEnabled());

        field.setText("0000");
        submit.performClick();
        toast("کد وارد شده معتبر نیست");

        field.setText(AttendanceApi.barcodeThisWeek(server().store(), 2).toLowerCase());
        submit.performClick();
        AttendanceStudentDetailsActivity summary = open(AttendanceStudentDetailsActivity.class, nextStarted());
        assertEquals("فیزیک پایه ۱", text(summary, R.id.tvCourse));
        waitUntil(() -> text(summary, R.id.tvNotPresentValue).equals("0"));
    }

    /** Opens the summary of this week's session of the list's day group (0: Sunday's math, 1: Tuesday's physics). */
    private static AttendanceStudentDetailsActivity summary(int day) {
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        RecyclerView days = loaded(list, R.id.rvPrivate);
        row(row(days, day).findViewById(R.id.rvItem), 0).performClick();
        AttendanceStudentDetailsActivity summary = open(AttendanceStudentDetailsActivity.class, nextStarted());
        waitUntil(() -> !text(summary, R.id.tvPeriodValue).isEmpty());
        return summary;
    }

    private static int drawn(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int drawn(Activity screen, int id) {
        return drawn(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void s4StudentSeesTheSessionSummary() {
        AttendanceStudentDetailsActivity summary = summary(0);
        assertEquals(View.GONE, summary.findViewById(R.id.tvPopUp).getVisibility());
        assertEquals("ریاضی عمومی ۱", text(summary, R.id.tvCourse));
        assertEquals("10:00 - 11:30", text(summary, R.id.tvTime));
        assertEquals("مریم کریمی", text(summary, R.id.tvProfessor));
        assertEquals("1", text(summary, R.id.tvAbsenceValue));
        int present = Integer.parseInt(text(summary, R.id.tvPresentValue));
        int unknown = Integer.parseInt(text(summary, R.id.tvNotPresentValue));
        assertEquals(String.valueOf(1 + present + unknown), text(summary, R.id.tvPeriodValue));
    }

    @Test
    public void s5StudentRatesTheSessionAndMustPickAStarFirst() {
        AttendanceStudentDetailsActivity summary = summary(1);
        summary.findViewById(R.id.tvRateRegisterPoint).performClick();
        toast("امتیاز باید از ۱ تا ۵ باشد؛ ابتدا امتیاز را انتخاب کنید");

        summary.findViewById(R.id.ivStar4).performClick();
        summary.findViewById(R.id.tvRateRegisterPoint).performClick();
        toast("امتیاز مورد\u200cنظر ثبت شد");

        AttendanceStudentDetailsActivity again = summary(1);
        waitUntil(() -> drawn(again, R.id.ivStar4) == R.drawable.ic_rate_fill);
        assertEquals(R.drawable.ic_rate_empty, drawn(again, R.id.ivStar5));
    }

    @Test
    public void s6StudentSeesTheAttendanceHistoryOfTheLesson() {
        AttendanceStudentDetailsActivity summary = summary(0);
        summary.findViewById(R.id.rlShowHistory).performClick();
        AttendanceStudentsPresentsHistoryActivity history = open(AttendanceStudentsPresentsHistoryActivity.class, nextStarted());
        assertEquals("ریاضی عمومی ۱", text(history, R.id.tvCourse));
        assertEquals("مریم کریمی", text(history, R.id.tvProfessor));
        assertEquals("1", text(history, R.id.tvAbsenceValue));
        RecyclerView rows = loaded(history, R.id.rvList);
        int[] seeded = {R.drawable.item_event_present_attendance, R.drawable.item_event_present_attendance,
                R.drawable.item_event_absence_attendance, R.drawable.item_event_present_attendance};
        for (int i = 0; i < seeded.length; i++) {
            assertEquals(String.valueOf(i + 1), text(row(rows, i), R.id.tvIndex));
            assertEquals(seeded[i], drawn(row(rows, i), R.id.ivStatus));
        }
    }

    @Test
    public void s7StudentAnswersTheSessionSurveyAndAnEmptyAnswerIsRefused() {
        AttendanceStudentDetailsActivity summary = summary(0);
        summary.findViewById(R.id.rl_survey).performClick();
        SurveysActivity surveys = open(SurveysActivity.class, nextStarted());
        View survey = row(loaded(surveys, R.id.rvSurveys), 0);
        assertEquals("نظر شما درباره\u200cی روش تدریس این درس چیست؟", text(survey, R.id.tvTitle));
        survey.findViewById(R.id.tvSubmit).performClick();
        toast("متن پاسخ را وارد کنید");

        ((EditText) survey.findViewById(R.id.etDesc)).setText("تدریس روشن و منظم است");
        survey.findViewById(R.id.tvSubmit).performClick();
        waitUntil(surveys::isFinishing);
        assertEquals("نظر شما با موفقیت ثبت گردید", ShadowToast.getTextOfLatestToast());

        summary(0).findViewById(R.id.rl_survey).performClick();
        View answered = row(loaded(open(SurveysActivity.class, nextStarted()), R.id.rvSurveys), 0);
        assertEquals("تدریس روشن و منظم است", text(answered, R.id.tvResponse));
        assertEquals(View.GONE, answered.findViewById(R.id.etDesc).getVisibility());
    }

    @Test
    public void studentScreensShowServerRefusals() throws Exception {
        AttendanceStudentListActivity list = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        list.findViewById(R.id.cvQr).performClick();
        scan(nextStarted(), "NOT-A-CLASS");
        toast("کد وارد شده معتبر نیست");

        server().store().failNext("student/lesson/presence-detail", 500, "سرور در دسترس نیست");
        summary(0).findViewById(R.id.rlShowHistory).performClick();
        open(AttendanceStudentsPresentsHistoryActivity.class, nextStarted());
        toast("سرور در دسترس نیست");

        // without the session's counts, history and surveys stay shut
        AttendanceStudentListActivity again = open(AttendanceStudentListActivity.class, tapTile(Store.STUDENT, 12));
        server().store().failNext("student/lesson/detail", 500, "سرور در دسترس نیست");
        row(row(loaded(again, R.id.rvPrivate), 0).findViewById(R.id.rvItem), 0).performClick();
        AttendanceStudentDetailsActivity unloaded = open(AttendanceStudentDetailsActivity.class, nextStarted());
        unloaded.findViewById(R.id.rl_survey).performClick();
        unloaded.findViewById(R.id.rlShowHistory).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
