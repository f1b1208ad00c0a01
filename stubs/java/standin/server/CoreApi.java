// Part of the stand-in backend (stubs/): the main au API's start-up and sign-in endpoints under
// /api/v1.0/ (general settings, update check, SMS sign-in, university units, university sign-in,
// home tiles, the profile with its picture and month calendar, sign-out). JSON names are those the
// app's response and model classes read.
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import saman.zamani.persiandate.PersianDate;

import static standin.server.Http.map;

public final class CoreApi implements Routes.Area {

    static final int YOU_ARE_UPDATED = 1, MINOR_UPDATE = 2, FORCE_UPDATE = 3;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final int MAX_WRONG_TRIES = 5;

    @Override
    public void register(Routes routes, final Store store) {
        String au = Routes.AU;

        routes.get(au, "settings/general-light", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("تنظیمات عمومی", general(h.base()));
            }
        });

        routes.get(au, "settings/force-update/{type}/{version}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String type = h.var("type");
                if (!type.equals("1") && !type.equalsIgnoreCase("android")) {
                    throw new Http.Fail(404, "نسخه‌ای برای این سیستم عامل وجود ندارد");
                }
                String version = h.var("version");
                String latest = store.latestVersion();
                int status;
                String message;
                if (compareVersions(version, latest) >= 0) {
                    status = YOU_ARE_UPDATED;
                    message = "نسخه برنامه به\u200cروز است";
                } else if (compareVersions(version, store.minimumVersion()) >= 0) {
                    status = MINOR_UPDATE;
                    message = "نسخه " + latest + " منتشر شده است. برای استفاده از امکانات جدید برنامه را به\u200cروز کنید";
                } else {
                    status = FORCE_UPDATE;
                    message = "این نسخه دیگر پشتیبانی نمی\u200cشود. برای ادامه، برنامه را به\u200cروز کنید";
                }
                h.ok(message, map("status", status, "url", h.base() + Routes.DOWNLOAD + SiteApi.apkName(latest),
                        "message", message, "new_version", latest));
            }
        });

        routes.post(au, "sso/check-operator", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String phone = phone(h.required("phone"));
                Store.Sms last = store.sms(phone);
                boolean wait = last != null
                        && System.currentTimeMillis() - last.sentAt < store.smsResendSeconds() * 1000L
                        && System.currentTimeMillis() - last.sentAt < CODE_LIFETIME_MS;
                if (!wait) {
                    store.newSms(phone);
                }
                Map<String, Object> sso = map("operator", operator(phone), "exist", store.accountByPhone(phone) != null,
                        "wait", wait);
                Map<String, Object> body = map("meta", Http.meta(wait
                        ? "کد قبلی هنوز معتبر است؛ لطفا کمی بعد دوباره درخواست کنید"
                        : "کد تایید به شماره " + phone + " ارسال شد"), "sso", sso);
                h.json(200, body);
            }
        });

        routes.post(au, "sso/verify", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String phone = phone(h.required("phone"));
                String code = h.required("code");
                Store.Sms sent = store.sms(phone);
                if (sent == null || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) {
                    store.forgetSms(phone);
                    throw new Http.Fail(422, "کدی برای این شماره معتبر نیست؛ دوباره درخواست کنید");
                }
                if (!sent.code.equals(code)) {
                    if (++sent.wrongTries >= MAX_WRONG_TRIES) {
                        store.forgetSms(phone);
                        throw new Http.Fail(422, "تعداد تلاش\u200cهای نادرست زیاد است؛ کد جدید درخواست کنید");
                    }
                    throw new Http.Fail(422, "کد وارد شده صحیح نیست");
                }
                store.forgetSms(phone);
                Store.Account account = store.openAccount(phone);
                String token = store.issueToken(account);
                h.ok("ورود با موفقیت انجام شد", map("token", token, "user_id", account.id,
                        "user", map("id", account.id, "phone", account.phone,
                                "mobile_service_provider", operatorCode(account.phone))));
            }
        });

        routes.get(au, "settings/universities", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (Store.Unit unit : store.units()) {
                    if (unit.active) {
                        list.add(unitJson(unit));
                    }
                }
                h.ok("فهرست واحدهای دانشگاهی", list);
            }
        });

        routes.post(au, "auth/login-assign", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                String number = h.required("identification_number");
                String password = h.required("password");
                int unitId = h.requiredInt("university_id");
                Store.Unit unit = store.unit(unitId);
                if (unit == null || !unit.active) {
                    throw new Http.Fail(422, "واحد دانشگاهی انتخاب\u200cشده معتبر نیست");
                }
                Store.Role role = store.role(number, unitId);
                if (role == null || !role.password.equals(password)) {
                    throw new Http.Fail(422, "شماره شناسایی یا رمز عبور اشتباه است");
                }
                if (!account.persons.contains(role.person)) {
                    account.persons.add(role.person);
                }
                account.currentRole = role;
                h.ok("ورود با موفقیت انجام شد", userJson(store, account));
            }
        });

        routes.get(au, "settings/tiles", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                int type = h.optionalInt("type", Store.GUEST);
                if (type < Store.GUEST || type > Store.PROFESSOR) {
                    throw new Http.Fail(422, "نوع کاربر نامعتبر است");
                }
                List<Store.Tile> tiles = store.tiles(type);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < tiles.size(); i++) {
                    Store.Tile tile = tiles.get(i);
                    // two tiles a row; an odd last tile takes the whole row
                    int percent = i == tiles.size() - 1 && tiles.size() % 2 == 1 ? 100 : 50;
                    String url = tile.url != null && tile.url.startsWith("/") ? h.base() + tile.url : tile.url;
                    list.add(map("id", tile.id, "title", tile.title, "color", tile.color,
                            "image", map("original", ""), "percent", percent, "url", url, "is_new", tile.isNew));
                }
                h.ok("فهرست خدمات", list);
            }
        });

        // ---- the profile page: the user, their picture and names, and the month calendar

        final Map<Integer, Profile> profiles = new HashMap<>();

        routes.get(au, "user/profile", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                h.ok("پروفایل کاربر", withProfile(h, userJson(store, account), profiles));
            }
        });

        routes.post(au, "profile/update-image", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Map<String, Object> user = userJson(store, account);
                if (h.requiredInt("user_id") != (Integer) user.get("id")) {
                    throw new Http.Fail(403, "تصویر فقط برای کاربر همین نشست تغییر می\u200cکند");
                }
                Object type = user.get("type");
                if (h.requiredInt("auth_type") != (type == null ? Store.GUEST : (Integer) type)) {
                    throw new Http.Fail(422, "نوع کاربر با نقش فعلی یکسان نیست");
                }
                // the app names the part twice (name="file";name="image"); either name is read
                Http.Part picture = h.file("image") != null ? h.file("image") : h.file("file");
                if (picture == null || ImageIO.read(new ByteArrayInputStream(picture.bytes)) == null) {
                    throw new Http.Fail(422, "فایل ارسال\u200cشده تصویر نیست");
                }
                Profile profile = profiles.get(user.get("id"));
                if (profile == null) {
                    profile = new Profile();
                    profiles.put((Integer) user.get("id"), profile);
                }
                profile.picture = picture.bytes;
                profile.pictureType = picture.contentType.startsWith("image/") && !picture.contentType.contains("*")
                        ? picture.contentType : "image/png";
                profile.version++;
                String name = h.param("name"), lastName = h.param("last_name");
                if (name != null && !name.trim().isEmpty()) {
                    profile.name = name.trim();
                }
                if (lastName != null && !lastName.trim().isEmpty()) {
                    profile.lastName = lastName.trim();
                }
                h.ok("تصویر پروفایل ذخیره شد", withProfile(h, user, profiles));
            }
        });

        routes.get(au, "user/image/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Profile profile = null;
                try {
                    profile = profiles.get(Integer.parseInt(h.var("id")));
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
                if (profile == null || profile.picture == null) {
                    throw new Http.Fail(404, "تصویری یافت نشد");
                }
                h.send(200, profile.pictureType, profile.picture);
            }
        });

        routes.post(au, "calendar/user-info", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                int roleId = h.requiredInt("role_id");
                Store.Role role = null;
                for (Store.Person person : account.persons) {
                    for (Store.Role r : person.roles) {
                        role = r.id == roleId ? r : role;
                    }
                }
                if (role == null) {
                    throw new Http.Fail(422, "نقش کاربری معتبر نیست؛ ابتدا با حساب دانشگاهی وارد شوید");
                }
                if (h.requiredInt("auth_type") != role.type) {
                    throw new Http.Fail(422, "نوع کاربر با نقش انتخاب\u200cشده یکسان نیست");
                }
                LocalDate day;
                try {
                    day = LocalDate.parse(h.required("date"), DateTimeFormatter.BASIC_ISO_DATE);
                } catch (DateTimeParseException e) {
                    throw new Http.Fail(422, "تاریخ باید به شکل yyyyMMdd باشد");
                }
                // the Persian (solar) month that holds the day
                PersianDate persian = new PersianDate(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                LocalDate from = day.minusDays(persian.getShDay() - 1);
                LocalDate to = from.plusDays(persian.getMonthDays() - 1);
                h.ok("تقویم ماه", map("break_fast_time", "07:00-09:00", "launch_time", "12:00-14:00",
                        "dinner_time", "19:00-21:00", "meal_orders", FoodParkApi.mealsOf(store, role, from, to),
                        "reserved_parking", FoodParkApi.parkingsOf(store, account, from, to),
                        "user_sessions", AttendanceApi.eventsOf(store, role.person.id, from, to, false),
                        "user_meetings", AttendanceApi.eventsOf(store, role.person.id, from, to, true)));
            }
        });

        routes.post(au, "auth/logout", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                String userId = h.param("userid");
                if (userId != null && !userId.trim().equals(String.valueOf(account.id))) {
                    throw new Http.Fail(403, "خروج فقط برای کاربر همین نشست ممکن است");
                }
                account.tokens.remove(h.header("token"));
                h.ok("خروج با موفقیت انجام شد", null);
            }
        });
    }

    /** What a user changed on the profile page: the picture (with a version for fresh links) and names. */
    static final class Profile {
        byte[] picture;
        String pictureType, name, lastName;
        int version;
    }

    /** The user JSON with the names and the picture link the user has set on the profile page. */
    static Map<String, Object> withProfile(Http h, Map<String, Object> user, Map<Integer, Profile> profiles) {
        Profile profile = profiles.get(user.get("id"));
        if (profile != null) {
            if (profile.name != null) {
                user.put("name", profile.name);
            }
            if (profile.lastName != null) {
                user.put("last_name", profile.lastName);
            }
            String link = h.base() + Routes.AU + "user/image/" + user.get("id") + "?v=" + profile.version;
            user.put("image", map("original", link, "cover", link));
        }
        return user;
    }

    /** The app's User JSON for the account's current role, with every role of its people. */
    public static Map<String, Object> userJson(Store store, Store.Account account) {
        Store.Role role = account.currentRole;
        Map<String, Object> user = map("id", account.id, "phone", account.phone, "active", 1,
                "mobile_service_provider", operatorCode(account.phone));
        if (role != null) {
            user = map("id", role.person.id, "phone", account.phone, "active", 1,
                    "mobile_service_provider", operatorCode(account.phone),
                    "identification_number", role.identificationNumber, "identification_type", role.type,
                    "name", role.person.name, "last_name", role.person.lastName, "university_id", role.unitId,
                    "presence_type", role.type, "type", role.type);
        }
        List<Object> roles = new ArrayList<>();
        for (Store.Person person : account.persons) {
            for (Store.Role r : person.roles) {
                roles.add(roleJson(store, r));
            }
        }
        user.put("roles", roles);
        return user;
    }

    static Map<String, Object> roleJson(Store store, Store.Role role) {
        Store.Unit unit = store.unit(role.unitId);
        return map("id", role.id, "people_id", role.person.id,
                "user_identification_number", role.identificationNumber, "user_identification_type", role.type,
                "user_university_id", role.unitId, "college_id", role.collegeId, "department_id", role.departmentId,
                "university", map("id", unit.id, "university_branch", unit.name, "faculty_name", role.facultyName));
    }

    static Map<String, Object> unitJson(Store.Unit unit) {
        return map("id", unit.id, "code", unit.code, "name", unit.name, "slug", unit.slug, "city_id", unit.cityId,
                "central_organization_id", unit.centralOrganizationId, "province_id", unit.provinceId,
                "active", unit.active ? 1 : 0, "usable_space", unit.usableSpace);
    }

    static Map<String, Object> general(String base) {
        List<Object> forms = new ArrayList<>();
        forms.add(map("id", 1, "title", "ثبت\u200cنام بدون آزمون"));
        forms.add(map("id", 2, "title", "ثبت\u200cنام با آزمون"));
        List<Object> contacts = new ArrayList<>();
        contacts.add(map("title", "دفتر مرکزی", "description", "تهران، خیابان دانشگاه، ساختمان مرکزی",
                "link_text", "۰۲۱-۰۰۰۰۰۰۰۰", "link_url", "tel:02100000000"));
        contacts.add(map("title", "پشتیبانی", "description", "پاسخگویی در روزهای کاری",
                "link_text", "support@app.example", "link_url", "mailto:support@app.example"));
        contacts.add(map("title", "پرسش و پاسخ", "description", "پرسش خود را از کارشناسان بپرسید",
                "link_text", "سامانه پرسش و پاسخ", "link_url", base + Routes.WEB + "faq"));
        String web = base + Routes.WEB;
        return map("forms", forms, "contact_us", contacts, "terms_url", web + "terms", "privacy_url", web + "privacy",
                "android_libraries_url", web + "android-libraries", "ios_libraries_url", web + "ios-libraries",
                "support_mail", "support@app.example", "faq_url", web + "faq", "guide_url", web + "guide",
                "card_variable_text1", "کارت اعتباری ثبت\u200cنام برای یک بار ثبت\u200cنام معتبر است",
                "card_variable_text2", "پس از خرید، شماره سریال و رمز کارت را نگه دارید");
    }

    /** Compares dotted numeric versions ("1.23" < "1.24" < "2.0"); a malformed one answers 422. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i]) : 0;
                int q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) {
                    return p < q ? -1 : 1;
                }
            }
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "شماره نسخه نامعتبر است: " + a);
        }
        return 0;
    }

    private static String phone(String raw) {
        String phone = Store.normalizePhone(raw);
        if (phone == null) {
            throw new Http.Fail(422, "شماره موبایل معتبر نیست");
        }
        return phone;
    }

    /** The mobile operator by number prefix (the operators are outside services). */
    static String operator(String phone) {
        String p = phone.substring(0, 4);
        if (p.startsWith("092")) {
            return "rightel";
        }
        if (p.startsWith("093") || p.startsWith("090") || p.equals("0941")) {
            return "mtn";
        }
        return "mci";
    }

    static int operatorCode(String phone) {
        String op = operator(phone);
        return op.equals("mci") ? 1 : op.equals("mtn") ? 2 : 3;
    }
}
