// Part of the stand-in backend (stubs/): the au API's registration-card and registration endpoints
// under /api/v1.0/: the registration systems with their cards, buying a card (create, confirm
// through the bank stand-in, which leaves it unpaid unless a test marks the payment paid, inquiry),
// recovering bought cards, announcements, the registration login with a bought card, the form
// definition, the applicant's form values and photo, choosing majors, review and confirmation, and
// the question thread of each signed-in phone (seeded with an answered question). Also serves the
// files the app downloads from these screens (card, form and guide PDFs, the applicant's photo).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.server.Http.map;

public final class CardsRegistrationApi implements Routes.Area {

    static final int IRANIAN = 1, FOREIGNER = 2;
    static final int TEXT = 1, SELECT = 2, MULTI = 3, DATE = 4, IMAGE = 5;
    static final int IMAGE_ELEMENT = 40;

    static final class Sys {
        final int id, withExamination, editable;
        final long price;
        final String title, desc, cardTitle;
        final List<Object> educationSystems = new ArrayList<>(), institutions = new ArrayList<>();
        final Map<Integer, Major> majors = new LinkedHashMap<>();

        Sys(int id, String title, String desc, int withExamination, int editable, String cardTitle, long price) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.withExamination = withExamination;
            this.editable = editable;
            this.cardTitle = cardTitle;
            this.price = price;
        }
    }

    static final class Major {
        final int id;
        final String code, name, locationCode, locationName;

        Major(int id, String code, String name, String locationCode, String locationName) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.locationCode = locationCode;
            this.locationName = locationName;
        }
    }

    static final class Purchase {
        final int id, systemId, nationality;
        final String name, lastName, nationalCode, foreignersCode, certificate, phone, createdAt;
        String username, password, paidAt, fileKey;
        Integer paymentId;

        Purchase(int id, int systemId, int nationality, String name, String lastName, String nationalCode,
                 String foreignersCode, String certificate, String phone, String createdAt) {
            this.id = id;
            this.systemId = systemId;
            this.nationality = nationality;
            this.name = name;
            this.lastName = lastName;
            this.nationalCode = nationalCode;
            this.foreignersCode = foreignersCode;
            this.certificate = certificate;
            this.phone = phone;
            this.createdAt = createdAt;
        }
    }

    /** A registration file, made on the first login with a bought card. */
    static final class Applicant {
        final int id;
        final Purchase purchase;
        int accountId, confirm;
        final Map<Integer, JsonElement> values = new HashMap<>();
        final List<Integer> majors = new ArrayList<>();
        byte[] image;
        String imageType, imageKey, trackingCode, fileKey;

        Applicant(int id, Purchase purchase) {
            this.id = id;
            this.purchase = purchase;
        }
    }

    static final class Element {
        final int id, type, required;
        final String name, label;
        final List<Object> options = new ArrayList<>();

        Element(int id, String name, String label, int type, int required, Object... idsAndNames) {
            this.id = id;
            this.name = name;
            this.label = label;
            this.type = type;
            this.required = required;
            for (int i = 0; i + 1 < idsAndNames.length; i += 2) {
                options.add(map("id", idsAndNames[i], "name", idsAndNames[i + 1]));
            }
        }

        String optionName(int optionId) {
            for (Object o : options) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (((Integer) m.get("id")) == optionId) {
                    return (String) m.get("name");
                }
            }
            return null;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Sys> systems = new LinkedHashMap<>();
    private final Map<Integer, Purchase> purchases = new LinkedHashMap<>();
    private final Map<Integer, Applicant> applicants = new LinkedHashMap<>();
    private final Map<Integer, Element> elements = new LinkedHashMap<>();
    private final List<String> announcements = new ArrayList<>();
    /** Question threads by phone: each message is {type 1 user | 2 operator, content, created_at}. */
    private final Map<String, List<Object>> threads = new HashMap<>();
    private int nextPurchaseId = 1, nextApplicantId = 1;

    public CardsRegistrationApi() {
        Sys s = new Sys(1, "کاردانی به کارشناسی ناپیوسته", "بدون آزمون - نیمسال اول", 0, 1,
                "کارت ثبت\u200cنام کارشناسی ناپیوسته", 1500000);
        s.educationSystems.add(map("id", 1, "name", "روزانه"));
        s.educationSystems.add(map("id", 2, "name", "شبانه"));
        s.institutions.add(map("id", 1, "name", "فنی و مهندسی"));
        s.institutions.add(map("id", 2, "name", "علوم انسانی"));
        addMajor(s, new Major(101, "1101", "مهندسی کامپیوتر", "201", "تهران مرکزی"));
        addMajor(s, new Major(102, "1102", "مهندسی برق", "201", "تهران مرکزی"));
        addMajor(s, new Major(103, "1101", "مهندسی کامپیوتر", "205", "کرج"));
        addMajor(s, new Major(104, "2101", "حسابداری", "203", "علوم و تحقیقات"));
        Sys t = new Sys(2, "کارشناسی پیوسته", "بر اساس سوابق تحصیلی", 0, 0, "کارت ثبت\u200cنام کارشناسی پیوسته", 1200000);
        t.educationSystems.add(map("id", 1, "name", "روزانه"));
        t.institutions.add(map("id", 3, "name", "علوم پایه"));
        addMajor(t, new Major(201, "3101", "ریاضی کاربردی", "202", "تهران شمال"));
        addMajor(t, new Major(202, "3102", "فیزیک", "202", "تهران شمال"));
        systems.put(1, s);
        systems.put(2, t);

        Purchase p = new Purchase(nextPurchaseId++, 1, IRANIAN, "علی", "احمدی", "0012345679", null, "1234",
                "09121234567", "2019-07-01 10:00:00");
        p.username = "9810001";
        p.password = "482913";
        p.paidAt = p.createdAt;
        p.fileKey = randomHex(8);
        purchases.put(p.id, p);

        announcements.add("مهلت ثبت\u200cنام تا پایان تیر ماه است.");
        announcements.add("پیش از ثبت\u200cنام راهنمای سامانه را مطالعه کنید.");
        announcements.add("نتایج پس از بررسی مدارک اعلام می\u200cشود.");

        List<Object> thread = new ArrayList<>();
        thread.add(message(1, "مدارک ثبت\u200cنام را کجا تحویل دهم؟", "2019-07-02 09:30:00"));
        thread.add(message(2, "مدارک را به آموزش واحد انتخابی تحویل دهید.", "2019-07-02 11:00:00"));
        threads.put("09121234567", thread);

        String[] provinces = {"50", "تهران", "51", "البرز", "52", "اصفهان", "53", "فارس", "54", "خراسان رضوی"};
        el(1, "name", "نام", TEXT, 1);
        el(2, "last_name", "نام خانوادگی", TEXT, 1);
        el(3, "father_name", "نام پدر", TEXT, 1);
        el(4, "gender", "جنسیت", SELECT, 1, 22, "آقا", 23, "خانم");
        el(5, "certificate_number", "شماره شناسنامه", TEXT, 0);
        el(6, "id_series_letter", "حرف سری شناسنامه", SELECT, 0, 30, "الف", 31, "ب", 32, "ج", 33, "د");
        el(7, "id_series_number", "عدد سری شناسنامه", TEXT, 0);
        el(8, "id_serial", "سریال شناسنامه", TEXT, 0);
        el(9, "national_code", "کد ملی یا کد اتباع", TEXT, 1);
        el(10, "birth_date", "تاریخ تولد", DATE, 1);
        el(11, "religion", "دین", SELECT, 1, 40, "اسلام - شیعه", 41, "اسلام - سنی", 42, "مسیحی", 43, "زرتشتی",
                44, "کلیمی", 45, "سایر");
        el(12, "religion_other", "سایر ادیان", TEXT, 0);
        el(13, "nationality", "تابعیت", MULTI, 1, 6, "ایرانی", 7, "افغانستان", 8, "عراق", 9, "پاکستان");
        el(14, "phone", "تلفن ثابت", TEXT, 1);
        el(15, "phone_prefix", "پیش شماره", TEXT, 1);
        el(16, "mobile", "تلفن همراه", TEXT, 1);
        el(17, "email", "پست الکترونیک", TEXT, 0);
        el(18, "current_province", "استان محل سکونت", SELECT, 1, (Object[]) provinces);
        el(19, "birth_province", "استان محل تولد", SELECT, 1, (Object[]) provinces);
        el(20, "postal_code", "کد پستی", TEXT, 1);
        el(21, "address", "نشانی", TEXT, 1);
        el(22, "military_status", "وضعیت نظام وظیفه", SELECT, 0, 60, "پایان خدمت", 61, "معافیت دائم",
                62, "معافیت تحصیلی", 63, "در حال خدمت");
        el(23, "body_status", "وضعیت جسمانی", MULTI, 1, 70, "سالم", 71, "نابینا", 72, "ناشنوا", 73, "معلول جسمی حرکتی");
        el(24, "quota", "سهمیه", SELECT, 1, 14, "آزاد", 15, "رزمندگان", 16, "ایثارگران");
        el(25, "war_months", "ماه\u200cهای حضور در جبهه", TEXT, 0);
        el(26, "war_days", "روزهای حضور در جبهه", TEXT, 0);
        el(27, "military_code", "کد دوازده رقمی نظام وظیفه", TEXT, 0);
        el(28, "education_status", "وضعیت تحصیلی", SELECT, 1, 80, "دانش\u200cآموز", 81, "فارغ\u200cالتحصیل");
        el(29, "diploma_title", "عنوان دیپلم", SELECT, 1, 90, "ریاضی فیزیک", 91, "علوم تجربی", 92, "علوم انسانی",
                93, "فنی و حرفه\u200cای");
        el(30, "diploma_province", "استان محل اخذ دیپلم", SELECT, 1, (Object[]) provinces);
        el(31, "higher_education_status", "وضعیت تحصیلات عالی", SELECT, 1, 100, "کاردان", 101, "دانشجوی کاردانی",
                102, "فاقد مدرک");
        el(32, "student_code", "شماره دانشجویی", TEXT, 0);
        el(33, "diploma_date", "تاریخ اخذ دیپلم", DATE, 1);
        el(34, "pre_university_average", "معدل پیش\u200cدانشگاهی", TEXT, 0);
        el(35, "diploma_written_average", "معدل کتبی دیپلم", TEXT, 0);
        el(36, "diploma_average", "معدل کل دیپلم", TEXT, 0);
        el(37, "post_diploma_average", "معدل کاردانی", TEXT, 0);
        el(38, "post_diploma_province", "استان محل اخذ کاردانی", SELECT, 0, (Object[]) provinces);
        el(39, "post_diploma_date", "تاریخ اخذ کاردانی", DATE, 0);
        el(IMAGE_ELEMENT, "image", "عکس", IMAGE, 1);
    }

    private void el(int id, String name, String label, int type, int required, Object... options) {
        Object[] parsed = Arrays.copyOf(options, options.length, Object[].class);
        for (int i = 0; i < parsed.length; i += 2) {
            parsed[i] = parsed[i] instanceof String ? Integer.valueOf((String) parsed[i]) : parsed[i];
        }
        elements.put(id, new Element(id, name, label, type, required, parsed));
    }

    private static void addMajor(Sys s, Major m) {
        s.majors.put(m.id, m);
    }

    /** Each server start gets its own freshly seeded state (AREAS holds one shared instance). */
    @Override
    public void register(Routes routes, Store store) {
        new CardsRegistrationApi().routes(routes, store);
    }

    private void routes(Routes routes, final Store store) {
        final String au = Routes.AU;

        // ---- systems and cards

        routes.get(au, "card", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Object> list = new ArrayList<>();
                for (Sys s : systems.values()) {
                    list.add(systemJson(s));
                }
                h.ok("فهرست سامانه\u200cها", list);
            }
        });

        routes.post(au, "card/create", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                JsonObject body = jsonBody(h);
                Sys s = systems.get(intOf(body, "card_id"));
                if (s == null) {
                    throw new Http.Fail(422, "سامانه انتخاب\u200cشده وجود ندارد");
                }
                String name = text(body, "name"), lastName = text(body, "last_name");
                if (name == null || lastName == null) {
                    throw new Http.Fail(422, "نام و نام خانوادگی را وارد کنید");
                }
                String phone = Store.normalizePhone(text(body, "cell_phone"));
                if (phone == null) {
                    throw new Http.Fail(422, "شماره تلفن همراه معتبر نیست");
                }
                int nationality = intOf(body, "nationality_id");
                String nationalCode = null, foreignersCode = null, certificate = null;
                if (nationality == IRANIAN) {
                    nationalCode = text(body, "national_code");
                    certificate = text(body, "id_certificate");
                    if (!validNationalCode(nationalCode)) {
                        throw new Http.Fail(422, "کد ملی معتبر نیست");
                    }
                    if (certificate == null || !certificate.matches("\\d{1,10}")) {
                        throw new Http.Fail(422, "شماره شناسنامه معتبر نیست");
                    }
                } else if (nationality == FOREIGNER) {
                    foreignersCode = text(body, "foreigners_code");
                    if (foreignersCode == null || !foreignersCode.matches("\\d{13}")) {
                        throw new Http.Fail(422, "کد اتباع خارجی باید ۱۳ رقم باشد");
                    }
                } else {
                    throw new Http.Fail(422, "تابعیت معتبر نیست");
                }
                Purchase p = new Purchase(nextPurchaseId++, s.id, nationality, name, lastName, nationalCode,
                        foreignersCode, certificate, phone, now());
                purchases.put(p.id, p);
                Map<String, Object> data = purchaseJson(p, h.base());
                data.put("eduction_system", option(s.educationSystems, intOf(body, "education_system_id")));
                data.put("teaching_institution", option(s.institutions, intOf(body, "teaching_institution_id")));
                h.ok("اطلاعات خریدار ثبت شد", data);
            }
        });

        routes.post(au, "card/confirm", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                Purchase p = purchases.get(h.requiredInt("card_purchased_id"));
                if (p == null) {
                    throw new Http.Fail(404, "خرید یافت نشد");
                }
                if (p.paidAt != null) {
                    throw new Http.Fail(422, "هزینه این کارت پیش\u200cتر پرداخت شده است");
                }
                // the bank's return link carries the purchase as transaction_id, which the app's web view catches
                Store.Payment payment = store.openPayment(systems.get(p.systemId).price,
                        h.base() + Routes.AU + "card/payment-return?transaction_id=" + p.id);
                p.paymentId = payment.id;
                h.ok("به درگاه پرداخت منتقل می\u200cشوید", map("url", h.base() + Routes.BANK + "pay/" + payment.id));
            }
        });

        routes.get(au, "card/inquiry", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                Purchase p = purchases.get(h.requiredInt("transaction_id"));
                Store.Payment payment = p == null || p.paymentId == null ? null : store.payment(p.paymentId);
                if (payment == null) {
                    throw new Http.Fail(404, "تراکنش یافت نشد");
                }
                if (!payment.isPaid()) {
                    throw new Http.Fail(402, "پرداخت انجام نشده است");
                }
                if (p.paidAt == null) {
                    p.paidAt = now();
                    p.username = "98" + (10000 + p.id);
                    p.password = String.format(Locale.US, "%06d", random.nextInt(1000000));
                    p.fileKey = randomHex(8);
                }
                h.ok("پرداخت با موفقیت انجام شد", purchaseJson(p, h.base()));
            }
        });

        routes.get(au, "card/retrieve", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                int nationality = h.requiredInt("nationality_id");
                String code = h.required(nationality == IRANIAN ? "national_code" : "foreigners_code");
                String phone = Store.normalizePhone(h.required("cell_phone"));
                String name = h.required("name"), lastName = h.required("last_name");
                List<Object> list = new ArrayList<>();
                for (Purchase p : purchases.values()) {
                    boolean same = p.paidAt != null && p.nationality == nationality
                            && code.equals(nationality == IRANIAN ? p.nationalCode : p.foreignersCode)
                            && p.phone.equals(phone) && p.name.equals(name) && p.lastName.equals(lastName)
                            && (nationality != IRANIAN || p.certificate.equals(h.param("id_certificate")));
                    if (same) {
                        list.add(purchaseJson(p, h.base()));
                    }
                }
                h.ok(list.isEmpty() ? "کارتی یافت نشد" : "کارت\u200cهای خریداری\u200cشده", list);
            }
        });

        routes.get(au, "card/pdf/{key}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                for (Purchase p : purchases.values()) {
                    if (h.var("key").equals(p.fileKey)) {
                        h.send(200, "application/pdf", pdf("Registration card " + p.id + " - username: " + p.username
                                + " - password: " + p.password));
                        return;
                    }
                }
                throw new Http.Fail(404, "فایل یافت نشد");
            }
        });

        routes.get(au, "announcement", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Object> list = new ArrayList<>();
                for (String body : announcements) {
                    list.add(map("body", body));
                }
                // this answer's meta.message is an object (the app reads it so)
                h.json(200, map("meta", map("message", map()), "data", list));
            }
        });

        // ---- registration

        routes.post(au, "auth/login", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                int systemId = h.requiredInt("card_id");
                String username = h.required("username"), password = h.required("password");
                String nationalCode = h.param("national_code"), foreignersCode = h.param("foreigners_code");
                Purchase p = null;
                for (Purchase q : purchases.values()) {
                    if (q.paidAt != null && q.systemId == systemId && username.equals(q.username)
                            && password.equals(q.password)) {
                        p = q;
                    }
                }
                boolean codeMatches = p != null && (p.nationality == IRANIAN
                        ? nationalCode != null && nationalCode.trim().equals(p.nationalCode)
                        : foreignersCode != null && foreignersCode.trim().equals(p.foreignersCode));
                if (!codeMatches) {
                    throw new Http.Fail(422, "اطلاعات کارت یا کد ملی/اتباع صحیح نیست");
                }
                Applicant a = null;
                for (Applicant b : applicants.values()) {
                    if (b.purchase == p) {
                        a = b;
                    }
                }
                if (a == null) {
                    a = new Applicant(nextApplicantId++, p);
                    applicants.put(a.id, a);
                }
                a.accountId = account.id;
                h.ok("ورود با موفقیت انجام شد", map("university_user", applicantJson(a, h.base()),
                        "card_purchased", purchaseJson(p, h.base())));
            }
        });

        routes.get(au, "form/detail/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                checkForm(h.var("id"));
                List<Object> list = new ArrayList<>();
                for (Element e : elements.values()) {
                    list.add(map("id", e.id, "name", e.name, "label", e.label, "placeholder", e.label,
                            "element_type_id", e.type, "required", e.required, "validation_rule",
                            e.required == 1 ? "required" : "nullable", "value", e.options));
                }
                h.ok("فرم ثبت\u200cنام", list);
            }
        });

        routes.post(au, "user/create", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                JsonObject body = jsonBody(h);
                Applicant a = applicant(account, intOf(body, "university_user_id"));
                checkEditable(a);
                checkForm(String.valueOf(intOf(body, "form_id")));
                Map<Integer, JsonElement> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("id")) {
                        JsonObject field = entry.getValue().getAsJsonObject();
                        Element e = elements.get(field.get("id").getAsInt());
                        if (e != null && e.type != IMAGE && field.has("value") && !field.get("value").isJsonNull()) {
                            values.put(e.id, field.get("value"));
                        }
                    }
                }
                for (Element e : elements.values()) {
                    JsonElement v = values.get(e.id);
                    if (v == null && e.required == 1 && e.type != IMAGE) {
                        throw new Http.Fail(422, "«" + e.label + "» وارد نشده است");
                    }
                    if (v != null && e.type == SELECT && e.optionName(idOf(v, e)) == null
                            || v != null && e.type == MULTI && display(e, v) == null) {
                        throw new Http.Fail(422, "مقدار «" + e.label + "» معتبر نیست");
                    }
                }
                a.values.clear();
                a.values.putAll(values);
                List<Object> stored = new ArrayList<>();
                for (Map.Entry<Integer, JsonElement> v : values.entrySet()) {
                    stored.add(map("element_id", v.getKey(), "value", display(elements.get(v.getKey()), v.getValue())));
                }
                h.ok("اطلاعات ثبت شد", stored);
            }
        });

        routes.post(au, "user/upload-image", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Applicant a = applicant(account, h.requiredInt("university_user_id"));
                checkEditable(a);
                checkForm(h.required("form_id"));
                if (h.requiredInt("image_id") != IMAGE_ELEMENT) {
                    throw new Http.Fail(422, "شناسه عکس معتبر نیست");
                }
                Http.Part file = h.file("file") != null ? h.file("file") : h.file("image_value");
                if (file == null || file.bytes.length == 0) {
                    throw new Http.Fail(422, "عکسی ارسال نشده است");
                }
                if (file.bytes.length > 2 * 1024 * 1024) {
                    throw new Http.Fail(413, "حجم عکس بیش از ۲ مگابایت است");
                }
                a.image = file.bytes;
                a.imageType = file.contentType.startsWith("image/") && !file.contentType.contains("*")
                        ? file.contentType : "image/png";
                a.imageKey = randomHex(8);
                List<Object> data = new ArrayList<>();
                data.add(map("element_id", IMAGE_ELEMENT, "value", imageUrl(a, h.base())));
                h.ok("عکس بارگذاری شد", data);
            }
        });

        routes.get(au, "user/image/{key}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                for (Applicant a : applicants.values()) {
                    if (h.var("key").equals(a.imageKey)) {
                        h.send(200, a.imageType, a.image);
                        return;
                    }
                }
                throw new Http.Fail(404, "عکس یافت نشد");
            }
        });

        routes.post(au, "course/search", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                Sys s = systems.get(h.requiredInt("card_id"));
                if (s == null) {
                    throw new Http.Fail(422, "سامانه یافت نشد");
                }
                List<Object> list = new ArrayList<>();
                for (Major m : s.majors.values()) {
                    if (fits(m.code, h.param("major_code")) && fits(m.name, h.param("major_name"))
                            && fits(m.locationCode, h.param("location_code")) && fits(m.locationName, h.param("location_name"))) {
                        list.add(majorJson(m));
                    }
                }
                h.ok(list.isEmpty() ? "رشته\u200cای با این مشخصات یافت نشد" : "نتایج جستجو", list);
            }
        });

        routes.post(au, "course/add", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Applicant a = applicant(account, h.requiredInt("university_user_id"));
                checkEditable(a);
                List<Integer> ids = new ArrayList<>();
                for (String part : h.required("selected_fields").split(",")) {
                    int id;
                    try {
                        id = Integer.parseInt(part.trim());
                    } catch (NumberFormatException e) {
                        throw new Http.Fail(422, "شناسه رشته معتبر نیست: " + part);
                    }
                    if (!systems.get(a.purchase.systemId).majors.containsKey(id) || ids.contains(id)) {
                        throw new Http.Fail(422, "رشته " + id + " در این سامانه قابل انتخاب نیست یا تکراری است");
                    }
                    ids.add(id);
                }
                a.majors.clear();
                a.majors.addAll(ids);
                h.ok("رشته\u200cها ثبت شد", new ArrayList<Object>());
            }
        });

        routes.get(au, "course/review", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                h.ok("بازبینی اطلاعات", overview(applicant(account, h.requiredInt("university_user_id")), h.base()));
            }
        });

        routes.post(au, "course/review/confirm", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Applicant a = applicant(account, h.requiredInt("university_user_id"));
                if (!"true".equalsIgnoreCase(h.required("accept"))) {
                    throw new Http.Fail(422, "برای ثبت نهایی باید صحت اطلاعات را تایید کنید");
                }
                if (a.values.isEmpty() || a.image == null || a.majors.isEmpty()) {
                    throw new Http.Fail(422, "پیش از ثبت نهایی، اطلاعات فردی، عکس و رشته\u200cها را کامل کنید");
                }
                if (a.confirm == 0) {
                    a.confirm = 1;
                    a.trackingCode = String.format(Locale.US, "%d%02d%06d", 98, a.purchase.systemId, a.id);
                    a.fileKey = randomHex(8);
                }
                h.ok("ثبت\u200cنام شما با موفقیت نهایی شد", overview(a, h.base()));
            }
        });

        routes.get(au, "user/form-pdf/{key}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                for (Applicant a : applicants.values()) {
                    if (h.var("key").equals(a.fileKey)) {
                        h.send(200, "application/pdf", pdf("Registration form - tracking code: " + a.trackingCode
                                + " - majors: " + a.majors));
                        return;
                    }
                }
                throw new Http.Fail(404, "فایل یافت نشد");
            }
        });

        // ---- questions

        routes.get(au, "message/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("پیام\u200cها", thread(store.requireAccount(h).phone));
            }
        });

        routes.post(au, "message/add", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                String text = h.param("message");
                if (text == null || text.trim().isEmpty()) {
                    throw new Http.Fail(422, "متن پرسش را وارد کنید");
                }
                thread(account.phone).add(message(1, text.trim(), now()));
                h.ok("پرسش شما ثبت شد", null);
            }
        });

        // the systems guide the buy-card screen downloads (an outside file host in real life)
        routes.get("/uploads/", "scheme/{file}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                if (!h.var("file").endsWith(".pdf")) {
                    throw new Http.Fail(404, "فایل یافت نشد");
                }
                StringBuilder text = new StringBuilder("Registration systems guide:");
                for (Sys s : systems.values()) {
                    text.append(" [").append(s.id).append("] price ").append(s.price).append(" Rials");
                }
                h.send(200, "application/pdf", pdf(text.toString()));
            }
        });
    }

    // ---- JSON shapes the app reads

    private Map<String, Object> systemJson(Sys s) {
        List<Object> cards = new ArrayList<>();
        cards.add(cardJson(s));
        return map("id", String.valueOf(s.id), "title", s.title, "desc", s.desc, "description", s.desc,
                "begin_date", "2019-06-22 00:00:00", "expire_date", "2019-09-22 23:59:59",
                "with_examination", s.withExamination, "with_card", 1, "editable", s.editable,
                "education_system", s.educationSystems, "teaching_institution", s.institutions,
                "cards", cards, "files", new ArrayList<Object>());
    }

    private static Map<String, Object> cardJson(Sys s) {
        return map("title", s.cardTitle, "price", String.valueOf(s.price), "scheme", map("id", String.valueOf(s.id),
                "title", s.title, "description", s.desc, "begin_date", "2019-06-22 00:00:00",
                "expire_date", "2019-09-22 23:59:59", "with_examination", s.withExamination, "with_card", "1",
                "editable", String.valueOf(s.editable), "files", new ArrayList<Object>()));
    }

    private Map<String, Object> purchaseJson(Purchase p, String base) {
        Sys s = systems.get(p.systemId);
        return map("id", p.id, "card_id", p.systemId, "card_purchased_id", p.id, "scheme", s.title,
                "status", p.paidAt != null ? 1 : 0, "username", p.username, "password", p.password,
                "pdf", p.fileKey == null ? null : base + Routes.AU + "card/pdf/" + p.fileKey,
                "created_at", p.paidAt != null ? p.paidAt : p.createdAt, "card", cardJson(s),
                "buyer", map("name", p.name, "last_name", p.lastName, "national_code", p.nationalCode,
                        "foreigners_code", p.foreignersCode, "id_certificate", p.certificate, "cell_phone", p.phone));
    }

    private Map<String, Object> applicantJson(Applicant a, String base) {
        List<Object> user = new ArrayList<>();
        for (Element e : elements.values()) {
            JsonElement v = a.values.get(e.id);
            if (v != null) {
                user.add(map("element_id", e.id, "value", display(e, v)));
            }
        }
        if (a.image != null) {
            user.add(map("element_id", IMAGE_ELEMENT, "value", imageUrl(a, base)));
        }
        List<Object> majors = new ArrayList<>();
        for (int i = 0; i < a.majors.size(); i++) {
            Major m = systems.get(a.purchase.systemId).majors.get(a.majors.get(i));
            Map<String, Object> major = majorJson(m);
            major.put("id", String.valueOf(m.id));
            majors.add(map("id", m.id, "priority", i + 1, "major", major));
        }
        return map("id", a.id, "card_id", a.purchase.systemId, "national_code", a.purchase.nationalCode,
                "foreigners_code", a.purchase.foreignersCode, "user", user, "majors", majors,
                "tracking_code", a.trackingCode, "confirm", a.confirm,
                "pdf", a.fileKey == null ? null : base + Routes.AU + "user/form-pdf/" + a.fileKey);
    }

    private Map<String, Object> overview(Applicant a, String base) {
        List<String> headers = new ArrayList<>();
        headers.add("اطلاعات فردی");
        headers.add("رشته\u200cهای انتخابی");
        return map("headers", headers, "body", applicantJson(a, base));
    }

    private static Map<String, Object> majorJson(Major m) {
        return map("id", m.id, "major_code", m.code, "major_name", m.name, "location_code", m.locationCode,
                "location_name", m.locationName);
    }

    private static Map<String, Object> message(int type, String content, String createdAt) {
        return map("type", type, "content", content, "created_at", createdAt);
    }

    // ---- rules

    private Applicant applicant(Store.Account account, int id) {
        Applicant a = applicants.get(id);
        if (a == null) {
            throw new Http.Fail(404, "پرونده ثبت\u200cنام یافت نشد");
        }
        if (a.accountId != account.id) {
            throw new Http.Fail(403, "این پرونده ثبت\u200cنام متعلق به شما نیست");
        }
        return a;
    }

    private void checkEditable(Applicant a) {
        if (a.confirm == 1 && systems.get(a.purchase.systemId).editable == 0) {
            throw new Http.Fail(422, "ثبت\u200cنام نهایی شده و قابل ویرایش نیست");
        }
    }

    /** Forms 1 and 2 of the general settings share this element list. */
    private static void checkForm(String id) {
        if (!id.trim().equals("1") && !id.trim().equals("2")) {
            throw new Http.Fail(404, "فرم یافت نشد");
        }
    }

    /** The display text of a stored value: an option's name, names joined, or the text itself. */
    private static String display(Element e, JsonElement v) {
        if (e.type == MULTI) {
            if (!v.isJsonArray() || v.getAsJsonArray().size() == 0) {
                return null;
            }
            StringBuilder names = new StringBuilder();
            for (JsonElement item : v.getAsJsonArray()) {
                String name = e.optionName(idOf(item, e));
                if (name == null) {
                    return null;
                }
                names.append(names.length() == 0 ? "" : "، ").append(name);
            }
            return names.toString();
        }
        String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        return e.type == SELECT ? e.optionName(idOf(v, e)) : text;
    }

    private static int idOf(JsonElement v, Element e) {
        try {
            return Integer.parseInt(v.getAsString().trim());
        } catch (RuntimeException ex) {
            throw new Http.Fail(422, "مقدار «" + e.label + "» معتبر نیست");
        }
    }

    private static boolean fits(String value, String filter) {
        return filter == null || filter.trim().isEmpty() || value.contains(filter.trim());
    }

    private static Object option(List<Object> options, int id) {
        for (Object o : options) {
            if (((Integer) ((Map<?, ?>) o).get("id")) == id) {
                return o;
            }
        }
        return null;
    }

    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}") || code.matches("(\\d)\\1{9}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (code.charAt(i) - '0') * (10 - i);
        }
        int r = sum % 11;
        return code.charAt(9) - '0' == (r < 2 ? r : 11 - r);
    }

    private List<Object> thread(String phone) {
        List<Object> list = threads.get(phone);
        if (list == null) {
            list = new ArrayList<>();
            threads.put(phone, list);
        }
        return list;
    }

    private String imageUrl(Applicant a, String base) {
        return base + Routes.AU + "user/image/" + a.imageKey;
    }

    // ---- helpers

    private static String text(JsonObject body, String key) {
        JsonElement v = body.get(key);
        return v == null || v.isJsonNull() || v.getAsString().trim().isEmpty() ? null : v.getAsString().trim();
    }

    private static int intOf(JsonObject body, String key) {
        String v = text(body, key);
        try {
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "مقدار " + key + " باید عدد باشد");
        }
    }

    /** The request's JSON object body (Http reads only form bodies, so the exchange is read here). */
    private static JsonObject jsonBody(Http h) {
        try {
            JsonElement body = new JsonParser().parse(h.body());
            if (!body.isJsonObject()) {
                throw new Http.Fail(400, "بدنه درخواست باید یک شیء JSON باشد");
            }
            return body.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Http.Fail) {
                throw (Http.Fail) e;
            }
            throw new Http.Fail(400, "بدنه درخواست JSON معتبر نیست");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private String randomHex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            s.append(String.format("%02x", random.nextInt(256)));
        }
        return s.toString();
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    static byte[] pdf(String line) {
        String text = line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(Http.UTF8);
    }
}
