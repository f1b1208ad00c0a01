package social.aan.app.au.activity.attendance.professor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.toast;
import static social.aan.app.Backend.loaded;
import static social.aan.app.Backend.text;
import static social.aan.app.Backend.row;
import static social.aan.app.Backend.open;
import static social.aan.app.Backend.decodeQr;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.attendance.professor.details.ProfessorDetailsActivity;
import social.aan.app.au.activity.attendance.professor.lists.ProfessorLessonListActivity;
import social.aan.app.au.activity.attendance.professor.survey.AddSurveyActivity;
import social.aan.app.au.activity.attendance.professor.survey.SurveyAnswerActivity;
import social.aan.app.au.activity.attendance.professor.survey.SurveysActivity;
import social.aan.app.au.activity.attendance.professor.toggle.AttendanceListToggleActivity;
import social.aan.app.au.activity.attendance.student.history.AttendanceStudentsPresentsHistoryActivity;
import standin.server.AttendanceApi;
import standin.server.Store;

/** Professor attendance (tile 12 for a professor): weekly list, session code, roster, confirmation, history, surveys. */
@RunWith(RobolectricTestRunner.class)
public class ProfessorAttendanceTest {

    private static final String MATH = "ریاضی عمومی ۱";
    private static final String SEEDED_SURVEY = "نظر شما درباره\u200cی روش تدریس این درس چیست؟";

    @Before
    public void setUp() {
        server();
        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
    }

    /** The user pulls the list down. */
    private static void pull(Activity screen) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefresh))).onRefresh();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The session screen of a lesson's session: weeks ahead of this one, then day 0 (Sunday's math) or 1 (Tuesday's physics). */
    private static ProfessorDetailsActivity session(int weeksAhead, int day) {
        ProfessorDetailsActivity details = tapSession(weeksAhead, day);
        waitUntil(() -> !text(details, R.id.txt_unit_name).isEmpty());
        return details;
    }

    private static ProfessorDetailsActivity tapSession(int weeksAhead, int day) {
        ProfessorLessonListActivity list = open(ProfessorLessonListActivity.class, tapTile(Store.PROFESSOR, 12));
        RecyclerView days = loaded(list, R.id.rvPrivate);
        for (int i = 0; i < weeksAhead; i++) {
            String title = text(list, R.id.tvWeekTitle);
            list.findViewById(R.id.ivNextWeek).performClick();
            waitUntil(() -> !text(list, R.id.tvWeekTitle).equals(title));
        }
        row(row(days, day).findViewById(R.id.rvItem), 0).performClick();
        return open(ProfessorDetailsActivity.class, nextStarted());
    }

    private static AttendanceListToggleActivity roster(ProfessorDetailsActivity details) {
        details.findViewById(R.id.rl_student_list).performClick();
        AttendanceListToggleActivity roster = open(AttendanceListToggleActivity.class, nextStarted());
        loaded(roster, R.id.rc_st_list);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return roster;
    }

    private static SurveysActivity surveys(ProfessorDetailsActivity details) {
        details.findViewById(R.id.rl_survey).performClick();
        return open(SurveysActivity.class, shadowOf(details).peekNextStartedActivityForResult().intent);
    }

    private static int surveyRow(SurveysActivity surveys, String question) {
        RecyclerView rv = surveys.findViewById(R.id.rv_survey);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i), R.id.txt_question).equals(question)) {
                return i;
            }
        }
        return -1;
    }

    /** Setup outside the screens: the professor's session posts a survey question straight to the server. */
    private static void addSurvey(int sessionId, String question) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.0/professor/create-survey")
                .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken())
                .post(new FormBody.Builder().add("session_id", String.valueOf(sessionId)).add("description", question).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void p1ProfessorBrowsesTheWeeklyTeachingList() {
        ProfessorLessonListActivity list = open(ProfessorLessonListActivity.class, tapTile(Store.PROFESSOR, 12));
        RecyclerView days = loaded(list, R.id.rvPrivate);
        assertTrue(text(list, R.id.tvWeekTitle).contains("هفته جاری"));
        assertEquals(2, days.getAdapter().getItemCount());
        View first = row(row(days, 0).findViewById(R.id.rvItem), 0);
        assertEquals(MATH, text(first, R.id.tvTitle));
        assertEquals("10:00 - 11:30", text(first, R.id.tvTimes));

        list.findViewById(R.id.ivPreviousWeek).performClick();
        waitUntil(() -> !text(list, R.id.tvWeekTitle).contains("هفته جاری"));
        assertEquals("فیزیک پایه ۱", text(row(row(days, 1).findViewById(R.id.rvItem), 0), R.id.tvTitle));
    }

    @Test
    public void p2ProfessorShowsTheSessionQrCodeTextCodeAndFacts() throws Exception {
        ProfessorDetailsActivity details = session(0, 0);
        String code = AttendanceApi.barcodeThisWeek(server().store(), 1);
        assertEquals(code, text(details, R.id.qrString));
        assertEquals(code, decodeQr(details.findViewById(R.id.img_qrCode)));
        assertEquals(MATH, text(details, R.id.txt_unit_name));
        assertEquals("203", text(details, R.id.txt_section_no));
        assertEquals("10:00 - 11:30", text(details, R.id.txt_hour));
        assertEquals("دانشکده علوم پایه", text(details, R.id.tvFaculty));
        assertEquals("واحد تهران شمال", text(details, R.id.tvUniversityBranch));
        assertTrue(text(details, R.id.txt_votes).endsWith(" رای"));
    }

    @Test
    public void p3ProfessorTakesAttendanceAndFiltersTheRosterByName() {
        AttendanceListToggleActivity roster = roster(session(0, 0));
        RecyclerView rows = roster.findViewById(R.id.rc_st_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("3", text(roster, R.id.tvPeriodValue));
        View sara = row(rows, 1);
        assertEquals("سارا محمدی", text(sara, R.id.txt_st_name));
        assertEquals("9512346", text(sara, R.id.txt_student_no));
        int absent = Integer.parseInt(text(roster, R.id.tvAbsenceValue));

        sara.findViewById(R.id.txt_absent).performClick();
        toast("حضور و غیاب با موفقیت ثبت شد");
        assertEquals(String.valueOf(absent + 1), text(roster, R.id.tvAbsenceValue));

        ((EditText) roster.findViewById(R.id.et_search)).setText("سارا");
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EditText) roster.findViewById(R.id.et_search)).setText("");
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("3", text(roster, R.id.tvPeriodValue));

        AttendanceListToggleActivity again = roster(session(0, 0));
        assertEquals(String.valueOf(absent + 1), text(again, R.id.tvAbsenceValue));
        row(again.findViewById(R.id.rc_st_list), 1).findViewById(R.id.txt_unknown).performClick();
        toast("حضور و غیاب با موفقیت ثبت شد");
        assertEquals(String.valueOf(absent), text(again, R.id.tvAbsenceValue));
    }

    @Test
    public void p4ProfessorConfirmsTheAttendanceSheet() {
        AttendanceListToggleActivity roster = roster(session(1, 1));
        assertEquals("0", text(roster, R.id.tvAbsenceValue));
        roster.findViewById(R.id.txt_accept_list).performClick();
        toast("اطلاعات با موفقیت ارسال شد");

        AttendanceListToggleActivity confirmed = roster(session(1, 1));
        assertEquals("3", text(confirmed, R.id.tvAbsenceValue));
        assertEquals("0", text(confirmed, R.id.tvNotPresentValue));
    }

    @Test
    public void p5ProfessorSeesOneStudentsHistory() {
        AttendanceListToggleActivity roster = roster(session(0, 0));
        row(roster.findViewById(R.id.rc_st_list), 0).findViewById(R.id.rlShowHistory).performClick();
        AttendanceStudentsPresentsHistoryActivity history = open(AttendanceStudentsPresentsHistoryActivity.class, nextStarted());
        RecyclerView rows = loaded(history, R.id.rvList);
        assertEquals(MATH, text(history, R.id.tvCourse));
        assertEquals("1", text(history, R.id.tvAbsenceValue));
        assertEquals(String.valueOf(rows.getAdapter().getItemCount()), text(history, R.id.tvPeriodValue));
        assertEquals(R.drawable.item_event_absence_attendance,
                shadowOf(((ImageView) row(rows, 2).findViewById(R.id.ivStatus)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void p6ProfessorListsTheSessionsSurveys() throws Exception {
        SurveysActivity surveys = surveys(session(0, 0));
        int seeded = surveyRow(surveys, SEEDED_SURVEY);
        assertTrue(seeded >= 0);
        pull(surveys);
        waitUntil(() -> surveyRow(surveys, SEEDED_SURVEY) >= 0);
        View row = row(surveys.findViewById(R.id.rv_survey), surveyRow(surveys, SEEDED_SURVEY));
        assertTrue(text(row, R.id.txt_seeAll).startsWith("مشاهده\u200cی همه\u200cی "));
    }

    @Test
    public void p7ProfessorCreatesASurveyQuestionAndAnEmptyOneIsRefused() {
        ProfessorDetailsActivity details = session(0, 0);
        SurveysActivity surveys = surveys(details);
        surveys.findViewById(R.id.img_add_question).performClick();
        AddSurveyActivity add = open(AddSurveyActivity.class, shadowOf(surveys).peekNextStartedActivityForResult().intent);
        add.findViewById(R.id.btn_left).performClick();
        toast("متن پرسش را وارد کنید");

        ((EditText) add.findViewById(R.id.et_add_survey)).setText("کدام مبحث نیاز به تمرین بیشتر دارد؟");
        add.findViewById(R.id.btn_left).performClick();
        toast("نظرسنجی جدید اضافه شد");
        returnResult(add, surveys);
        int added = surveyRow(surveys, "کدام مبحث نیاز به تمرین بیشتر دارد؟");
        assertEquals("مشاهده\u200cی همه\u200cی 0 پاسخ", text(row(surveys.findViewById(R.id.rv_survey), added), R.id.txt_seeAll));

        surveys.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(surveys).getResultCode());
        assertTrue(surveyRow(surveys(session(0, 0)), "کدام مبحث نیاز به تمرین بیشتر دارد؟") >= 0);
    }

    @Test
    public void p8ProfessorReadsTheAnswersToASurvey() throws Exception {
        SurveysActivity surveys = surveys(session(0, 0));
        row(surveys.findViewById(R.id.rv_survey), surveyRow(surveys, SEEDED_SURVEY)).findViewById(R.id.rl_see_all).performClick();
        SurveyAnswerActivity answers = open(SurveyAnswerActivity.class, shadowOf(surveys).peekNextStartedActivityForResult().intent);
        assertEquals(SEEDED_SURVEY, text(answers, R.id.txt_question));
        RecyclerView rows = answers.findViewById(R.id.rv_answers);
        assertEquals(rows.getAdapter().getItemCount() + " پاسخ", text(answers, R.id.txt_seeAll));
        pull(answers);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        View sara = row(rows, 0);
        assertEquals("مثال\u200cها کمک زیادی می\u200cکنند", text(sara, R.id.txt_answer));
        assertEquals("سارا محمدی", text(sara, R.id.txt_user_name));
        assertFalse(text(sara, R.id.txt_time).isEmpty());
    }

    @Test
    public void p9ProfessorDeletesASurveyAfterConfirming() {
        String question = "این جلسه چقدر مفید بود؟";
        addSurvey(session(0, 0).getIntent().getIntExtra(ProfessorDetailsActivity.KEY_SESSION, 0), question);
        SurveysActivity surveys = surveys(session(0, 0));
        row(surveys.findViewById(R.id.rv_survey), surveyRow(surveys, question)).findViewById(R.id.rl_see_all).performClick();
        SurveyAnswerActivity answers = open(SurveyAnswerActivity.class, shadowOf(surveys).peekNextStartedActivityForResult().intent);

        answers.findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bBackEraseDialog).performClick();
        assertFalse(answers.isFinishing());
        answers.findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog).performClick();
        waitUntil(answers::isFinishing);
        returnResult(answers, surveys);
        assertEquals("نظرسنجی مورد\u200cنظر حذف گردید", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, surveyRow(surveys, question));
        assertEquals(-1, surveyRow(surveys(session(0, 0)), question));
    }

    @Test
    public void aFailedPullKeepsTheRosterOpen() throws Exception {
        ProfessorDetailsActivity details = session(0, 0);
        server().store().failNext("professor/lesson/detail", 500, "سرور در دسترس نیست");
        pull(details);
        toast("سرور در دسترس نیست");
        details.findViewById(R.id.rl_student_list).performClick();
        Intent roster = shadowOf(app()).getNextStartedActivity();
        assertTrue("the roster opens after a failed pull", roster != null);
        assertEquals(AttendanceListToggleActivity.class.getName(), roster.getComponent().getClassName());
    }

    @Test
    public void professorScreensShowServerRefusals() {
        server().store().failNext("professor/lesson/detail", 500, "سرور در دسترس نیست");
        ProfessorDetailsActivity details = tapSession(0, 0);
        toast("سرور در دسترس نیست");
        details.findViewById(R.id.rl_student_list).performClick();
        toast("محتوایی یافت نشد");
        details.findViewById(R.id.rl_survey).performClick();
        toast("محتوایی برای نظرسنجی یافت نشد");

        AttendanceListToggleActivity roster = roster(session(0, 0));
        String present = text(roster, R.id.tvPresentValue);
        server().store().failNext("professor/presence", 403, "این جلسه متعلق به شما نیست");
        row(roster.findViewById(R.id.rc_st_list), 2).findViewById(R.id.txt_present).performClick();
        toast("این جلسه متعلق به شما نیست");
        assertEquals(present, text(roster, R.id.tvPresentValue));
    }
}
