// Part of the stand-in backend (stubs/): the main au API's start-up and sign-in endpoints under
// /api/v1.0/ (general settings, update check, SMS sign-in, university units, university sign-in,
// home tiles, sign-out). JSON names are those the app's response and model classes read.
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
