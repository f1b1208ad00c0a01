// Part of the stand-in backend (stubs/): the au API's attendance, survey and meeting endpoints under
// /api/v1.0/ (student/*, professor/*, event/meeting/*). It keeps lessons with weekly sessions, their
// students, a code per session (the QR and typed code), presence per person and session, ratings,
// surveys with answers, and meetings (lessons of kind MEETING whose holder is the "professor") with
// their invitees by phone, answers and comments. Seeded relative to today: professor Maryam Karimi
// (person 3) teaches lessons 1 and 2 (one session a week each, past weeks held and confirmed) to
// student Ali Ahmadi (person 1) and two roster-only students, with a survey on this week's session
// of lesson 1 that one of them answered; she holds meeting 3 (soon), inviting persons 1 and 2 (who
// is going and left a comment) and one unknown phone, and held meeting 4 a week ago with person 1.
// The caller is the person of the account's current university role (headers userid + token);
// user_id, when sent, must be that person. JSON names are those of the
// app's SessionEventData, Lesson, User, Survey, SurveyAnswer, PresenceHistory, Comment, StudentDetail,
// PresenceHistoryInfo and MeetingDetail.
package standin.server;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import static standin.server.Http.map;

public final class AttendanceApi implements Routes.Area {

    static final int CLASS = 1, MEETING = 2;
    static final int PRESENT = 1, ABSENT = 2, UNKNOWN = 3;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** Someone who can sit in a lesson or be invited: a Store person, a roster-only student or an unknown phone. */
    static final class Member {
        final int id, type;
        final String name, lastName, phone, idNumber;

        Member(int id, String name, String lastName, String phone, String idNumber, int type) {
            this.id = id;
            this.name = name;
            this.lastName = lastName;
            this.phone = phone;
            this.idNumber = idNumber;
            this.type = type;
        }
    }

    static final class Lesson {
        int id, kind, holderId, unitId, practical, theoretical;
        String name, code, classNumber, faculty, branch, startDate, examDate, startTime, endTime, address;
        double latitude, longitude;
        final List<Integer> students = new ArrayList<>();
        final List<Invite> invites = new ArrayList<>();
    }

    /** A meeting invitation: the invited member and the answer (null none, 1 going, 2 maybe, 3 not going). */
    static final class Invite {
        final int memberId;
        final String phone;
        Integer state;

        Invite(int memberId, String phone) {
            this.memberId = memberId;
            this.phone = phone;
        }
    }

    static final class Session {
        int id, lessonId, number, state;
        LocalDateTime start, end;
        String barcode;
        final Map<Integer, Integer> presence = new LinkedHashMap<>();
        final Map<Integer, Integer> rates = new LinkedHashMap<>();
    }

    static final class Survey {
        int id, sessionId;
        String description;
        LocalDateTime createdAt;
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
    }

    static final class Answer {
        int id;
        String text;
        LocalDateTime createdAt;
    }

    static final class Comment {
        int id, sessionId, memberId;
        String text;
        LocalDateTime createdAt;
    }

    /** The area's state for one server. */
    static final class State {
        final Store store;
        final Map<Integer, Member> extraMembers = new LinkedHashMap<>();
        final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
        final Map<Integer, Session> sessions = new LinkedHashMap<>();
        final Map<Integer, Survey> surveys = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
        int nextLesson = 1, nextSession = 1, nextSurvey = 1, nextAnswer = 1, nextComment = 1, nextMember = 9001;

        State(Store store) {
            this.store = store;
        }
    }

    /** The caller: the account and the person of its current role. */
    static final class Caller {
        final Store.Account account;
        final Member member;

        Caller(Store.Account account, Member member) {
            this.account = account;
            this.member = member;
        }
    }

    /** For tests: the code of the lesson's (or meeting's) session in the current week, or null. */
    public static String barcodeThisWeek(Store store, int lessonId) {
        State st = state(store);
        synchronized (store) {
            LocalDate sat = weekStart(LocalDate.now());
            for (Session s : st.sessions.values()) {
                LocalDate d = s.start.toLocalDate();
                if (s.lessonId == lessonId && !d.isBefore(sat) && d.isBefore(sat.plusDays(7))) {
                    return s.barcode;
                }
            }
            return null;
        }
    }

    /** For tests: the code of the lesson's (or meeting's) first session that has not ended, or null. */
    public static String nextBarcode(Store store, int lessonId) {
        State st = state(store);
        synchronized (store) {
            for (Session s : sorted(st)) {
                if (s.lessonId == lessonId && s.end.isAfter(LocalDateTime.now())) {
                    return s.barcode;
                }
            }
            return null;
        }
    }

    /**
     * For the calendar: the sessions (meetings false) or meetings (true) of the person between the
     * dates (inclusive), as the app's SessionEventData JSON.
     */
    public static List<Object> eventsOf(Store store, int personId, LocalDate from, LocalDate to, boolean meetings) {
        State st = state(store);
        synchronized (store) {
            Member viewer = member(st, personId);
            List<Object> list = new ArrayList<>();
            for (Session s : sorted(st)) {
                Lesson l = st.lessons.get(s.lessonId);
                LocalDate d = s.start.toLocalDate();
                if ((l.kind == MEETING) == meetings && viewer != null && canSee(l, viewer, null)
                        && !d.isBefore(from) && !d.isAfter(to)) {
                    list.add(sessionJson(st, s, viewer, false));
                }
            }
            return list;
        }
    }

    static State state(Store store) {
        synchronized (STATES) {
            return STATES.get(store);
        }
    }

    @Override
    public void register(Routes routes, final Store store) {
        final State st = new State(store);
        seed(st);
        synchronized (STATES) {
            STATES.put(store, st);
        }
        String au = Routes.AU;

        // ---- student

        routes.get(au, "student/lessons", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                LocalDate sat = weekOf(h);
                List<Object> list = new ArrayList<>();
                for (Session s : week(st, sat)) {
                    Lesson l = st.lessons.get(s.lessonId);
                    if (l.kind == CLASS && l.students.contains(c.member.id)) {
                        list.add(sessionJson(st, s, c.member, false));
                    }
                }
                h.ok("فهرست کلاس\u200cهای هفته", weekJson(sat, "private", list));
            }
        });

        routes.post(au, "student/presence", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                String code = h.required("barcode");
                Session s = null;
                for (Session x : st.sessions.values()) {
                    if (x.barcode.equalsIgnoreCase(code)) {
                        s = x;
                    }
                }
                if (s == null) {
                    throw new Http.Fail(404, "کد وارد شده معتبر نیست");
                }
                Lesson l = st.lessons.get(s.lessonId);
                int memberId;
                if (l.kind == MEETING) {
                    if (l.holderId == c.member.id) {
                        throw new Http.Fail(422, "شما برگزارکننده\u200cی این جلسه هستید");
                    }
                    Invite invite = invite(l, c);
                    if (invite == null) {
                        throw new Http.Fail(403, "شما به این جلسه دعوت نشده\u200cاید");
                    }
                    if (LocalDateTime.now().isAfter(s.end)) {
                        throw new Http.Fail(422, "زمان این جلسه به پایان رسیده است");
                    }
                    memberId = invite.memberId;
                } else {
                    if (!l.students.contains(c.member.id)) {
                        throw new Http.Fail(403, "شما در این درس ثبت\u200cنام نکرده\u200cاید");
                    }
                    if (s.state == 1) {
                        throw new Http.Fail(422, "حضور و غیاب این جلسه بسته شده است");
                    }
                    memberId = c.member.id;
                }
                s.presence.put(memberId, PRESENT);
                h.ok("حضور شما ثبت شد", sessionJson(st, s, c.member, false));
            }
        });

        routes.get(au, "student/lesson/detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = enrolledSession(st, h, c);
                Lesson l = st.lessons.get(s.lessonId);
                int[] counts = new int[4];
                for (Session x : held(st, l)) {
                    counts[presence(x, c.member.id)]++;
                }
                Integer rate = s.rates.get(c.member.id);
                h.ok("جزئیات جلسه", map("absent", counts[ABSENT], "present", counts[PRESENT],
                        "not_present", counts[UNKNOWN], "session", sessionJson(st, s, c.member, false),
                        "my_rate", rate == null ? 0 : rate));
            }
        });

        routes.post(au, "student/session/rate", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = enrolledSession(st, h, c);
                int rate = h.requiredInt("rate");
                if (rate < 1 || rate > 5) {
                    throw new Http.Fail(422, "امتیاز باید از ۱ تا ۵ باشد؛ ابتدا امتیاز را انتخاب کنید");
                }
                s.rates.put(c.member.id, rate);
                h.ok("امتیاز شما ثبت شد", map("rate", average(s), "rate_count", s.rates.size()));
            }
        });

        routes.get(au, "student/lesson/presence-detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = lesson(st, h.requiredInt("lesson_id"));
                if (!l.students.contains(c.member.id) && invite(l, c) == null) {
                    throw new Http.Fail(403, "شما در این درس ثبت\u200cنام نکرده\u200cاید");
                }
                int memberId = l.kind == MEETING ? invite(l, c).memberId : c.member.id;
                h.ok("سابقه\u200cی حضور", history(st, l, memberId, c.member));
            }
        });

        routes.post(au, "student/response-survey", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Survey sv = st.surveys.get(h.requiredInt("survey_id"));
                if (sv == null) {
                    throw new Http.Fail(404, "نظرسنجی یافت نشد");
                }
                if (!st.lessons.get(st.sessions.get(sv.sessionId).lessonId).students.contains(c.member.id)) {
                    throw new Http.Fail(403, "شما در این درس ثبت\u200cنام نکرده\u200cاید");
                }
                String text = h.param("response");
                if (text == null || text.trim().isEmpty()) {
                    throw new Http.Fail(422, "متن پاسخ را وارد کنید");
                }
                if (sv.answers.containsKey(c.member.id)) {
                    throw new Http.Fail(422, "شما قبلا به این نظرسنجی پاسخ داده\u200cاید");
                }
                Answer a = new Answer();
                a.id = st.nextAnswer++;
                a.text = text.trim();
                a.createdAt = LocalDateTime.now();
                sv.answers.put(c.member.id, a);
                h.ok("پاسخ شما ثبت شد", answerJson(st, c.member.id, a));
            }
        });

        // ---- professor (and the meeting holder, for presence)

        routes.get(au, "professor/lessons", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                LocalDate sat = weekOf(h);
                List<Object> list = new ArrayList<>();
                for (Session s : week(st, sat)) {
                    Lesson l = st.lessons.get(s.lessonId);
                    if (l.kind == CLASS && l.holderId == c.member.id) {
                        list.add(sessionJson(st, s, c.member, false));
                    }
                }
                h.ok("فهرست کلاس\u200cهای هفته", weekJson(sat, "private", list));
            }
        });

        routes.get(au, "professor/lesson/detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                h.ok("جزئیات جلسه", sessionJson(st, ownSession(st, h, c), c.member, true));
            }
        });

        routes.post(au, "professor/presence", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = ownSession(st, h, c);
                int studentId = h.requiredInt("student_id");
                int type = h.requiredInt("type");
                if (type < PRESENT || type > UNKNOWN) {
                    throw new Http.Fail(422, "وضعیت حضور نامعتبر است");
                }
                if (!attendees(st, st.lessons.get(s.lessonId)).contains(studentId)) {
                    throw new Http.Fail(404, "این فرد در فهرست این جلسه نیست");
                }
                s.presence.put(studentId, type);
                h.ok("حضور و غیاب ثبت شد", null);
            }
        });

        routes.post(au, "professor/confirm", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = ownSession(st, h, c);
                for (int id : attendees(st, st.lessons.get(s.lessonId))) {
                    if (presence(s, id) == UNKNOWN) {
                        s.presence.put(id, ABSENT);
                    }
                }
                s.state = 1;
                h.ok("فهرست حضور و غیاب ثبت نهایی شد", null);
            }
        });

        routes.get(au, "professor/lesson/presence-detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = lesson(st, h.requiredInt("lesson_id"));
                if (l.holderId != c.member.id) {
                    throw new Http.Fail(403, "این درس متعلق به شما نیست");
                }
                int studentId = h.requiredInt("student_id");
                if (!attendees(st, l).contains(studentId)) {
                    throw new Http.Fail(404, "این فرد در فهرست این درس نیست");
                }
                List<Object> list = history(st, l, studentId, c.member);
                int[] counts = new int[4];
                for (Session x : held(st, l)) {
                    counts[presence(x, studentId)]++;
                }
                h.ok("سابقه\u200cی حضور", map("absent", counts[ABSENT], "present", counts[PRESENT],
                        "not_present", counts[UNKNOWN], "student_session", list));
            }
        });

        routes.get(au, "professor/lesson/survey-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = ownSession(st, h, c);
                h.ok("فهرست نظرسنجی\u200cها", surveysJson(st, s, c.member, true));
            }
        });

        routes.post(au, "professor/create-survey", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = ownSession(st, h, c);
                String text = h.param("description");
                if (text == null || text.trim().isEmpty()) {
                    throw new Http.Fail(422, "متن پرسش را وارد کنید");
                }
                Survey sv = addSurvey(st, s, text.trim());
                h.ok("نظرسنجی ایجاد شد", surveyJson(st, sv, c.member, true));
            }
        });

        routes.get(au, "professor/lesson/survey-detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                h.ok("پاسخ\u200cهای نظرسنجی", surveyJson(st, ownSurvey(st, h, c), c.member, true));
            }
        });

        routes.post(au, "professor/delete-survey", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                st.surveys.remove(ownSurvey(st, h, c).id);
                h.ok("نظرسنجی حذف شد", null);
            }
        });

        // ---- meetings

        routes.get(au, "event/meeting/participant/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                LocalDate sat = weekOf(h);
                List<Object> list = new ArrayList<>();
                for (Session s : week(st, sat)) {
                    Lesson l = st.lessons.get(s.lessonId);
                    if (l.kind == MEETING && canSee(l, c.member, c.account)) {
                        list.add(sessionJson(st, s, c.member, false));
                    }
                }
                h.ok("فهرست جلسات هفته", weekJson(sat, "sessions", list));
            }
        });

        routes.get(au, "event/meeting/participant/detail", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = meetingSession(st, h, c);
                Lesson l = st.lessons.get(s.lessonId);
                int accepted = 0, undecided = 0;
                for (Invite i : l.invites) {
                    accepted += i.state != null && i.state == 1 ? 1 : 0;
                    undecided += i.state == null ? 1 : 0;
                }
                h.ok("جزئیات جلسه", map("total", l.invites.size(), "accepted", accepted,
                        "not_defined", undecided, "session", sessionJson(st, s, c.member, true)));
            }
        });

        routes.post(au, "event/meeting/response", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = meetingSession(st, h, c);
                Invite invite = invite(st.lessons.get(s.lessonId), c);
                if (invite == null) {
                    throw new Http.Fail(422, "برگزارکننده به دعوت خود پاسخ نمی\u200cدهد");
                }
                int state = h.requiredInt("state");
                if (state < 1 || state > 3) {
                    throw new Http.Fail(422, "پاسخ نامعتبر است");
                }
                if (LocalDateTime.now().isAfter(s.end)) {
                    throw new Http.Fail(422, "زمان این جلسه به پایان رسیده است");
                }
                invite.state = state;
                h.ok("پاسخ شما ثبت شد", map());
            }
        });

        routes.post(au, "event/meeting/comment", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Session s = meetingSession(st, h, c);
                String text = h.param("comment");
                if (text == null || text.trim().isEmpty()) {
                    throw new Http.Fail(422, "متن نظر را وارد کنید");
                }
                if (LocalDateTime.now().isAfter(s.end.plusHours(1))) {
                    throw new Http.Fail(422, "مهلت ثبت نظر برای این جلسه گذشته است");
                }
                Comment cm = new Comment();
                cm.id = st.nextComment++;
                cm.sessionId = s.id;
                Invite invite = invite(st.lessons.get(s.lessonId), c);
                cm.memberId = invite != null ? invite.memberId : c.member.id;
                cm.text = text.trim();
                cm.createdAt = LocalDateTime.now();
                st.comments.add(cm);
                h.ok("نظر شما ثبت شد", commentJson(st, cm));
            }
        });

        routes.get(au, "event/meeting/participant/invited-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = st.lessons.get(meetingSession(st, h, c).lessonId);
                int type = h.requiredInt("type");
                List<Object> list = new ArrayList<>();
                for (Invite i : l.invites) {
                    boolean fits = type == 5 || (type == 4 && i.state == null) || (i.state != null && i.state == type);
                    if (fits) {
                        list.add(memberJson(member(st, i.memberId), null));
                    }
                }
                h.ok("فهرست دعوت\u200cشدگان", list);
            }
        });

        routes.post(au, "event/meeting/add", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = new Lesson();
                l.kind = MEETING;
                l.holderId = c.member.id;
                fillMeeting(st, l, h, c);
                if (LocalDate.parse(l.startDate).isBefore(LocalDate.now())) {
                    throw new Http.Fail(422, "تاریخ شروع جلسه گذشته است");
                }
                l.id = st.nextLesson++;
                st.lessons.put(l.id, l);
                scheduleMeeting(st, l);
                h.ok("جلسه ایجاد شد", map("lesson_id", l.id));
            }
        });

        routes.post(au, "event/meeting/edit", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = ownMeeting(st, h, c);
                Lesson edited = new Lesson();
                fillMeeting(st, edited, h, c);
                l.name = edited.name;
                l.startDate = edited.startDate;
                l.examDate = edited.examDate;
                l.startTime = edited.startTime;
                l.endTime = edited.endTime;
                l.address = edited.address;
                l.latitude = edited.latitude;
                l.longitude = edited.longitude;
                List<Invite> invites = new ArrayList<>();
                for (Invite i : edited.invites) {
                    Invite old = inviteOf(l, i.phone);
                    invites.add(old != null ? old : i);
                }
                l.invites.clear();
                l.invites.addAll(invites);
                scheduleMeeting(st, l);
                h.ok("جلسه ویرایش شد", map("lesson_id", l.id));
            }
        });

        routes.post(au, "event/meeting/delete", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = ownMeeting(st, h, c);
                for (Session s : sessionsOf(st, l)) {
                    removeSession(st, s);
                }
                st.lessons.remove(l.id);
                h.ok("جلسه حذف شد", null);
            }
        });

        routes.post(au, "event/meeting/remove-participant", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Caller c = caller(h, st);
                Lesson l = ownMeeting(st, h, c);
                int peopleId = h.requiredInt("people_id");
                for (int i = 0; i < l.invites.size(); i++) {
                    if (l.invites.get(i).memberId == peopleId) {
                        l.invites.remove(i);
                        h.ok("شرکت\u200cکننده حذف شد", null);
                        return;
                    }
                }
                throw new Http.Fail(404, "این فرد به جلسه دعوت نشده است");
            }
        });
    }

    // ---- who is asking, and what they may reach

    static Caller caller(Http h, State st) {
        Store.Account account = st.store.requireAccount(h);
        if (account.currentRole == null) {
            throw new Http.Fail(403, "برای این بخش ابتدا با حساب دانشگاهی وارد شوید");
        }
        Member me = member(st, account.currentRole.person.id);
        String userId = h.param("user_id");
        if (userId != null && !userId.trim().equals(String.valueOf(me.id))) {
            throw new Http.Fail(403, "شناسه\u200cی کاربر با نشست همخوانی ندارد");
        }
        return new Caller(account, me);
    }

    /** The invitation of the caller (by person or by the account's phone), or null. */
    static Invite invite(Lesson l, Caller c) {
        for (Invite i : l.invites) {
            if (i.memberId == c.member.id || i.phone.equals(c.account.phone)) {
                return i;
            }
        }
        return null;
    }

    static Invite inviteOf(Lesson l, String phone) {
        for (Invite i : l.invites) {
            if (i.phone.equals(phone)) {
                return i;
            }
        }
        return null;
    }

    static boolean canSee(Lesson l, Member viewer, Store.Account account) {
        if (l.holderId == viewer.id || l.students.contains(viewer.id)) {
            return true;
        }
        for (Invite i : l.invites) {
            if (i.memberId == viewer.id || (account != null && i.phone.equals(account.phone))) {
                return true;
            }
        }
        return false;
    }

    /** The ids of who sits a lesson: its students, or a meeting's invitees. */
    static List<Integer> attendees(State st, Lesson l) {
        if (l.kind == CLASS) {
            return l.students;
        }
        List<Integer> ids = new ArrayList<>();
        for (Invite i : l.invites) {
            ids.add(i.memberId);
        }
        return ids;
    }

    static Lesson lesson(State st, int id) {
        Lesson l = st.lessons.get(id);
        if (l == null) {
            throw new Http.Fail(404, "درس یا جلسه یافت نشد");
        }
        return l;
    }

    static Session session(State st, Http h) {
        Session s = st.sessions.get(h.requiredInt("session_id"));
        if (s == null) {
            throw new Http.Fail(404, "جلسه یافت نشد");
        }
        return s;
    }

    static Session enrolledSession(State st, Http h, Caller c) {
        Session s = session(st, h);
        if (!st.lessons.get(s.lessonId).students.contains(c.member.id)) {
            throw new Http.Fail(403, "شما در این درس ثبت\u200cنام نکرده\u200cاید");
        }
        return s;
    }

    /** A session of a lesson the caller teaches or a meeting the caller holds. */
    static Session ownSession(State st, Http h, Caller c) {
        Session s = session(st, h);
        if (st.lessons.get(s.lessonId).holderId != c.member.id) {
            throw new Http.Fail(403, "این جلسه متعلق به شما نیست");
        }
        return s;
    }

    static Survey ownSurvey(State st, Http h, Caller c) {
        Session s = ownSession(st, h, c);
        Survey sv = st.surveys.get(h.requiredInt("survey_id"));
        if (sv == null || sv.sessionId != s.id) {
            throw new Http.Fail(404, "نظرسنجی در این جلسه یافت نشد");
        }
        return sv;
    }

    static Session meetingSession(State st, Http h, Caller c) {
        Session s = session(st, h);
        Lesson l = st.lessons.get(s.lessonId);
        if (l.kind != MEETING || !canSee(l, c.member, c.account)) {
            throw new Http.Fail(403, "شما به این جلسه دسترسی ندارید");
        }
        return s;
    }

    static Lesson ownMeeting(State st, Http h, Caller c) {
        Lesson l = lesson(st, h.requiredInt("lesson_id"));
        if (l.kind != MEETING || l.holderId != c.member.id) {
            throw new Http.Fail(403, "فقط برگزارکننده\u200cی جلسه می\u200cتواند آن را تغییر دهد");
        }
        return l;
    }

    // ---- meetings: form, invitees, sessions

    /** Reads and checks the create/edit form into l (name, dates, times, place, invitees). */
    static void fillMeeting(State st, Lesson l, Http h, Caller c) {
        l.name = h.required("name");
        l.address = h.required("address");
        LocalDate start = date(h.required("start_date"));
        LocalDate end = date(h.required("end_date"));
        LocalTime from = time(h.required("start_time"));
        LocalTime to = time(h.required("end_time"));
        if (end.isBefore(start)) {
            throw new Http.Fail(422, "تاریخ پایان پیش از تاریخ شروع است");
        }
        if (!to.isAfter(from)) {
            throw new Http.Fail(422, "ساعت پایان باید بعد از ساعت شروع باشد");
        }
        l.startDate = start.format(DATE);
        l.examDate = end.format(DATE);
        l.startTime = from.format(TIME);
        l.endTime = to.format(TIME);
        l.latitude = optionalDouble(h, "latitude");
        l.longitude = optionalDouble(h, "longitude");
        Store.Role role = c.account.currentRole;
        Store.Unit unit = st.store.unit(role.unitId);
        l.unitId = unit.id;
        l.branch = unit.name;
        l.faculty = role.facultyName;
        JsonArray people;
        try {
            JsonElement parsed = new JsonParser().parse(h.required("people"));
            people = parsed.getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Http.Fail(422, "فهرست دعوت\u200cشدگان نامعتبر است");
        }
        for (JsonElement e : people) {
            String phone = Store.normalizePhone(e.isJsonNull() ? null : e.getAsString());
            if (phone == null) {
                throw new Http.Fail(422, "شماره\u200cی " + e + " معتبر نیست");
            }
            if (!phone.equals(c.account.phone) && !phone.equals(c.member.phone) && inviteOf(l, phone) == null) {
                l.invites.add(new Invite(memberByPhone(st, phone).id, phone));
            }
        }
        if (l.invites.isEmpty()) {
            throw new Http.Fail(422, "دست\u200cکم یک نفر را به جلسه دعوت کنید");
        }
    }

    /** One session a week, from the start date through the end date, reusing the sessions it had. */
    static void scheduleMeeting(State st, Lesson l) {
        List<Session> old = sessionsOf(st, l);
        LocalDate end = LocalDate.parse(l.examDate);
        int n = 0;
        for (LocalDate d = LocalDate.parse(l.startDate); !d.isAfter(end); d = d.plusWeeks(1), n++) {
            Session s = n < old.size() ? old.get(n) : newSession(st, l);
            s.number = n + 1;
            s.start = d.atTime(LocalTime.parse(l.startTime));
            s.end = d.atTime(LocalTime.parse(l.endTime));
        }
        for (int i = n; i < old.size(); i++) {
            removeSession(st, old.get(i));
        }
    }

    static Session newSession(State st, Lesson l) {
        Session s = new Session();
        s.id = st.nextSession++;
        s.lessonId = l.id;
        s.barcode = newBarcode(st);
        st.sessions.put(s.id, s);
        return s;
    }

    static void removeSession(State st, Session s) {
        st.sessions.remove(s.id);
        List<Integer> gone = new ArrayList<>();
        for (Survey sv : st.surveys.values()) {
            if (sv.sessionId == s.id) {
                gone.add(sv.id);
            }
        }
        st.surveys.keySet().removeAll(gone);
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            if (st.comments.get(i).sessionId == s.id) {
                st.comments.remove(i);
            }
        }
    }

    static String newBarcode(State st) {
        while (true) {
            String code = st.store.randomHex(4).toUpperCase();
            boolean used = false;
            for (Session s : st.sessions.values()) {
                used |= s.barcode.equals(code);
            }
            if (!used) {
                return code;
            }
        }
    }

    static Survey addSurvey(State st, Session s, String text) {
        Survey sv = new Survey();
        sv.id = st.nextSurvey++;
        sv.sessionId = s.id;
        sv.description = text;
        sv.createdAt = LocalDateTime.now();
        st.surveys.put(sv.id, sv);
        return sv;
    }

    // ---- members

    static Member member(State st, int id) {
        Member m = st.extraMembers.get(id);
        if (m != null) {
            return m;
        }
        for (Store.Person p : st.store.people()) {
            if (p.id == id) {
                Store.Role r = p.roles.get(0);
                return new Member(p.id, p.name, p.lastName, p.phone, r.identificationNumber, r.type);
            }
        }
        return null;
    }

    /** The person signed in with this phone, else the person with it, else a new member known only by it. */
    static Member memberByPhone(State st, String phone) {
        Store.Account account = st.store.accountByPhone(phone);
        if (account != null && account.currentRole != null) {
            return member(st, account.currentRole.person.id);
        }
        for (Store.Person p : st.store.people()) {
            if (phone.equals(p.phone)) {
                return member(st, p.id);
            }
        }
        for (Member m : st.extraMembers.values()) {
            if (phone.equals(m.phone)) {
                return m;
            }
        }
        Member m = new Member(st.nextMember++, "", "", phone, "", Store.GUEST);
        st.extraMembers.put(m.id, m);
        return m;
    }

    // ---- sessions by time

    static LocalDate weekStart(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
    }

    static LocalDate weekOf(Http h) {
        String start = h.param("start");
        if (start == null || start.trim().isEmpty()) {
            return weekStart(LocalDate.now());
        }
        return weekStart(date(start.trim().split(" ")[0]));
    }

    static List<Session> sorted(State st) {
        List<Session> list = new ArrayList<>(st.sessions.values());
        Collections.sort(list, (a, b) -> a.start.compareTo(b.start));
        return list;
    }

    static List<Session> week(State st, LocalDate sat) {
        List<Session> list = new ArrayList<>();
        for (Session s : sorted(st)) {
            if (!s.start.toLocalDate().isBefore(sat) && s.start.toLocalDate().isBefore(sat.plusDays(7))) {
                list.add(s);
            }
        }
        return list;
    }

    static List<Session> sessionsOf(State st, Lesson l) {
        List<Session> list = new ArrayList<>();
        for (Session s : sorted(st)) {
            if (s.lessonId == l.id) {
                list.add(s);
            }
        }
        return list;
    }

    /** The sessions of a lesson that have begun or been confirmed: the ones presence counts over. */
    static List<Session> held(State st, Lesson l) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessionsOf(st, l)) {
            if (s.state == 1 || !s.start.isAfter(LocalDateTime.now()) || !s.presence.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    static int presence(Session s, int memberId) {
        Integer type = s.presence.get(memberId);
        return type == null ? UNKNOWN : type;
    }

    static float average(Session s) {
        float sum = 0;
        for (int r : s.rates.values()) {
            sum += r;
        }
        return s.rates.isEmpty() ? 0 : sum / s.rates.size();
    }

    static List<Object> history(State st, Lesson l, int memberId, Member viewer) {
        List<Object> list = new ArrayList<>();
        for (Session s : held(st, l)) {
            list.add(map("type", presence(s, memberId), "session", sessionJson(st, s, viewer, false)));
        }
        return list;
    }

    // ---- JSON in the app's names

    static Map<String, Object> weekJson(LocalDate sat, String key, List<Object> list) {
        Map<String, Object> m = map("current_week", sat.format(DATE), "previous_week", sat.minusWeeks(1).format(DATE),
                "next_week", sat.plusWeeks(1).format(DATE), "private", new ArrayList<>(), "public", new ArrayList<>(),
                "sessions", new ArrayList<>());
        m.put(key, list);
        return m;
    }

    static Map<String, Object> memberJson(Member m, Integer presence) {
        Map<String, Object> u = map("id", m.id, "name", m.name, "last_name", m.lastName, "phone", m.phone,
                "identification_number", m.idNumber, "type", m.type, "image", map("original", "", "cover", ""));
        if (presence != null) {
            u.put("presence_type", presence);
        }
        return u;
    }

    /** A lesson; students carry their presence in forSession when the viewer owns it. */
    static Map<String, Object> lessonJson(State st, Lesson l, Session forSession, boolean owner) {
        List<Object> students = new ArrayList<>();
        for (int id : attendees(st, l)) {
            students.add(memberJson(member(st, id), owner && forSession != null ? presence(forSession, id) : null));
        }
        return map("id", l.id, "name", l.name, "code", l.code, "practical_unit", l.practical,
                "theoritical_unit", l.theoretical, "start_date", l.startDate, "exam_date", l.examDate,
                "start_time", l.startTime, "end_time", l.endTime, "class_number", l.classNumber,
                "professor_id", l.holderId, "professor", memberJson(member(st, l.holderId), null),
                "students", students, "type", l.kind, "session_count", sessionsOf(st, l).size(),
                "address", l.address, "latitude", l.latitude, "longitude", l.longitude,
                "university", map("id", l.unitId, "university_branch", l.branch, "faculty_name", l.faculty));
    }

    /** A session as SessionEventData; the code, roster presence and all answers and comments only for its owner. */
    static Map<String, Object> sessionJson(State st, Session s, Member viewer, boolean full) {
        Lesson l = st.lessons.get(s.lessonId);
        boolean owner = l.holderId == viewer.id;
        Map<String, Object> m = map("id", s.id, "lesson_id", l.id, "state", s.state,
                "datetime", s.start.format(DATE_TIME), "datetime_end", s.end.format(DATE_TIME),
                "barcode", owner ? s.barcode : null, "session_number", s.number,
                "lesson", lessonJson(st, l, s, owner && full), "survey", surveysJson(st, s, viewer, owner),
                "rate", average(s), "rate_count", s.rates.size(), "is_holder", owner);
        if (l.kind == MEETING) {
            int accepted = 0;
            Integer myState = null;
            Integer myId = null;
            for (Invite i : l.invites) {
                accepted += i.state != null && i.state == 1 ? 1 : 0;
                if (i.memberId == viewer.id || i.phone.equals(viewer.phone)) {
                    myState = i.state;
                    myId = i.memberId;
                }
            }
            List<Object> mine = new ArrayList<>(), all = new ArrayList<>();
            for (Comment cm : st.comments) {
                if (cm.sessionId == s.id) {
                    all.add(commentJson(st, cm));
                    if (myId != null && cm.memberId == myId) {
                        mine.add(commentJson(st, cm));
                    }
                }
            }
            m.put("accepted_count", accepted);
            m.put("my_response", myState == null ? null : map("state", myState));
            m.put("my_comments", mine);
            m.put("comments", owner ? all : mine);
        } else {
            m.put("my_comments", new ArrayList<>());
            m.put("comments", new ArrayList<>());
        }
        return m;
    }

    static List<Object> surveysJson(State st, Session s, Member viewer, boolean owner) {
        List<Object> list = new ArrayList<>();
        for (Survey sv : st.surveys.values()) {
            if (sv.sessionId == s.id) {
                list.add(surveyJson(st, sv, viewer, owner));
            }
        }
        return list;
    }

    /** A survey: every answer for the owner, and the viewer's own answer as my_response. */
    static Map<String, Object> surveyJson(State st, Survey sv, Member viewer, boolean owner) {
        List<Object> answers = new ArrayList<>();
        if (owner) {
            for (Map.Entry<Integer, Answer> e : sv.answers.entrySet()) {
                answers.add(answerJson(st, e.getKey(), e.getValue()));
            }
        }
        Answer mine = sv.answers.get(viewer.id);
        return map("id", sv.id, "description", sv.description, "session_id", sv.sessionId,
                "created_at", sv.createdAt.format(DATE_TIME), "response", answers,
                "my_response", mine == null ? null : answerJson(st, viewer.id, mine));
    }

    static Map<String, Object> answerJson(State st, int memberId, Answer a) {
        return map("id", a.id, "answer", a.text, "created_at", a.createdAt.format(DATE_TIME),
                "student", memberJson(member(st, memberId), null));
    }

    static Map<String, Object> commentJson(State st, Comment cm) {
        return map("id", cm.id, "comment", cm.text, "created_at", cm.createdAt.format(DATE_TIME),
                "user", memberJson(member(st, cm.memberId), null));
    }

    // ---- parsing

    /** "yyyy-M-d", zero-padded or not. */
    static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Http.Fail(422, "تاریخ " + s + " نامعتبر است");
        }
    }

    /** "H:mm". */
    static LocalTime time(String s) {
        try {
            String[] p = s.trim().split(":");
            return LocalTime.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
        } catch (RuntimeException e) {
            throw new Http.Fail(422, "ساعت " + s + " نامعتبر است");
        }
    }

    static double optionalDouble(Http h, String name) {
        String v = h.param(name);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "مقدار " + name + " نامعتبر است");
        }
    }

    // ---- sample data

    static void seed(State st) {
        st.extraMembers.put(1001, new Member(1001, "سارا", "محمدی", "09120001001", "9512346", Store.STUDENT));
        st.extraMembers.put(1002, new Member(1002, "حسین", "رضایی", "09120001002", "9512347", Store.STUDENT));
        Lesson math = seedClass(st, "ریاضی عمومی ۱", "11101", "203", DayOfWeek.SUNDAY, "10:00", "11:30");
        seedClass(st, "فیزیک پایه ۱", "11205", "118", DayOfWeek.TUESDAY, "14:00", "15:30");
        for (Session s : sessionsOf(st, math)) {
            if (s.state == 0) {
                Answer a = new Answer();
                a.id = st.nextAnswer++;
                a.text = "مثال\u200cها کمک زیادی می\u200cکنند";
                a.createdAt = LocalDateTime.now().withNano(0);
                addSurvey(st, s, "نظر شما درباره\u200cی روش تدریس این درس چیست؟").answers.put(1001, a);
                break;
            }
        }

        LocalDateTime at = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0).plusHours(2);
        if (at.getHour() >= 22 || at.toLocalDate().isAfter(LocalDate.now())) {
            at = LocalDate.now().plusDays(1).atTime(10, 0);
        } else if (at.getHour() < 8) {
            at = LocalDate.now().atTime(10, 0);
        }
        Lesson meeting = seedMeeting(st, "جلسه\u200cی گروه آموزشی", "ساختمان مرکزی، طبقه\u200cی دوم، اتاق ۲۰۴", at,
                "09121234567", "09351234567", "09127654321");
        meeting.invites.get(1).state = 1;
        Comment cm = new Comment();
        cm.id = st.nextComment++;
        cm.sessionId = sessionsOf(st, meeting).get(0).id;
        cm.memberId = meeting.invites.get(1).memberId;
        cm.text = "گزارش ماه گذشته را همراه می\u200cآورم";
        cm.createdAt = LocalDateTime.now().withNano(0);
        st.comments.add(cm);
        seedMeeting(st, "جلسه\u200cی هماهنگی آغاز ترم", "ساختمان مرکزی، سالن شورا",
                LocalDate.now().minusWeeks(1).atTime(10, 0), "09121234567").invites.get(0).state = 1;
    }

    /** A one-hour meeting of professor 3 at her unit, inviting the phones. */
    static Lesson seedMeeting(State st, String name, String address, LocalDateTime at, String... phones) {
        Lesson meeting = new Lesson();
        meeting.id = st.nextLesson++;
        meeting.kind = MEETING;
        meeting.holderId = 3;
        meeting.name = name;
        meeting.address = address;
        meeting.latitude = 35.761512;
        meeting.longitude = 51.424738;
        Store.Unit unit = st.store.unit(2);
        meeting.unitId = unit.id;
        meeting.branch = unit.name;
        meeting.faculty = "دانشکده علوم پایه";
        meeting.startDate = at.toLocalDate().format(DATE);
        meeting.examDate = meeting.startDate;
        meeting.startTime = at.toLocalTime().format(TIME);
        meeting.endTime = at.toLocalTime().plusHours(1).format(TIME);
        for (String phone : phones) {
            meeting.invites.add(new Invite(memberByPhone(st, phone).id, phone));
        }
        st.lessons.put(meeting.id, meeting);
        scheduleMeeting(st, meeting);
        return meeting;
    }

    /** A lesson of professor 3 for student 1 and the two roster-only students, one session a week. */
    static Lesson seedClass(State st, String name, String code, String room, DayOfWeek day, String from, String to) {
        Lesson l = new Lesson();
        l.id = st.nextLesson++;
        l.kind = CLASS;
        l.holderId = 3;
        l.name = name;
        l.code = code;
        l.classNumber = room;
        l.practical = 0;
        l.theoretical = 3;
        l.unitId = 2;
        l.branch = st.store.unit(2).name;
        l.faculty = "دانشکده علوم پایه";
        l.startTime = from;
        l.endTime = to;
        l.address = l.branch + "، کلاس " + room;
        l.students.add(1);
        l.students.add(1001);
        l.students.add(1002);
        st.lessons.put(l.id, l);
        LocalDate thisWeek = weekStart(LocalDate.now());
        LocalDate first = thisWeek.minusWeeks(4).with(TemporalAdjusters.nextOrSame(day));
        l.startDate = first.format(DATE);
        l.examDate = first.plusWeeks(13).format(DATE);
        int[][] past = {{PRESENT, PRESENT, ABSENT}, {PRESENT, ABSENT, PRESENT}, {ABSENT, PRESENT, PRESENT}, {PRESENT, PRESENT, PRESENT}};
        for (int w = 0; w < 12; w++) {
            Session s = newSession(st, l);
            s.number = w + 1;
            LocalDate d = first.plusWeeks(w);
            s.start = d.atTime(LocalTime.parse(from));
            s.end = d.atTime(LocalTime.parse(to));
            if (d.isBefore(thisWeek)) {
                s.state = 1;
                for (int i = 0; i < 3; i++) {
                    s.presence.put(l.students.get(i), past[w % 4][i]);
                }
            }
        }
        return l;
    }
}
