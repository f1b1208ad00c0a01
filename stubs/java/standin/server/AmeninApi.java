// Part of the stand-in backend (stubs/): the amenin sub-app's API under /api/v1.1/ (settings, phone
// sign-in with an SMS code, the mobile operator's sign-up, push tokens, paged media, map categories
// and places, contacts sync, location sharing between users, profile and sign-out) and the small
// files its media lists link to. JSON names are those amenin's response and model classes read.
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import static standin.server.Http.map;

public final class AmeninApi implements Routes.Area {

    /** The salt the app appends before hashing (its Tools.hashParams). */
    private static final String SALT = "YOUR_HASH_SALT";
    private static final int PAGE_SIZE = 5;
    private static final int PENDING = 1, REJECTED = 2, ACCEPTED = 3;
    private static final String[] CATEGORIES = {"حسینیه", "مسجد", "امامزاده", "رستوران", "تعمیرگاه",
            "موکب", "عمود", "هلال احمر", "مرکز درمانی"};
    private static final Map<Store, State> STATES = new WeakHashMap<>();

    static final class User {
        final int id;
        final String phone;
        String name, image, token, operator, regId, latitude, longitude;
        /** The contact phones the user synced, as the app sent them. */
        final Set<String> contacts = new LinkedHashSet<>();

        User(int id, String phone, String name) {
            this.id = id;
            this.phone = phone;
            this.name = name;
        }
    }

    static final class Place {
        final int id, category;
        final String name;
        final double latitude, longitude;

        Place(int id, String name, int category, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The area's state for one server. */
    static final class State {
        final Map<Integer, User> users = new LinkedHashMap<>();
        /** Share requests: "requester:target" to 1 pending, 2 rejected, 3 accepted. */
        final Map<String, Integer> shares = new HashMap<>();
        /** Phones whose operator subscription is active (set by tests only). */
        final Set<String> subscribed = new LinkedHashSet<>();
        final List<Place> places = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> media = new HashMap<>();
        final Map<String, byte[]> avatars = new HashMap<>();
        int nextUser = 701;
    }

    /** For tests: the operator (billing) subscription of this phone, which the stand-in never starts itself. */
    public static void setSubscribed(Store store, String phone, boolean subscribed) {
        State st = state(store);
        synchronized (store) {
            if (subscribed) {
                st.subscribed.add(Store.normalizePhone(phone));
            } else {
                st.subscribed.remove(Store.normalizePhone(phone));
            }
        }
    }

    /** For tests: the push token (reg_id) that the user with this phone sent last, or null. */
    public static String pushToken(Store store, String phone) {
        synchronized (store) {
            User user = byPhone(state(store), Store.normalizePhone(phone));
            return user == null ? null : user.regId;
        }
    }

    static State state(Store store) {
        synchronized (STATES) {
            return STATES.get(store);
        }
    }

    @Override
    public void register(Routes routes, final Store store) {
        final State st = new State();
        seed(st);
        synchronized (STATES) {
            STATES.put(store, st);
        }
        String a = Routes.AMENIN;

        routes.get(a, "settings/general-light", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("تنظیمات عمومی", general(h, st, null, store));
            }
        });

        routes.get(a, "settings/general", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("تنظیمات عمومی", general(h, st, caller(h, st, ""), store));
            }
        });

        routes.get(a, "settings/force-update/{device}/{version}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                if (!h.var("device").equals("1")) {
                    throw new Http.Fail(404, "نسخه‌ای برای این سیستم عامل وجود ندارد");
                }
                String latest = store.latestVersion();
                int status = CoreApi.compareVersions(h.var("version"), latest) >= 0 ? CoreApi.YOU_ARE_UPDATED
                        : CoreApi.compareVersions(h.var("version"), store.minimumVersion()) >= 0 ? CoreApi.MINOR_UPDATE
                        : CoreApi.FORCE_UPDATE;
                h.ok("وضعیت نسخه", map("status", status, "url", h.base() + Routes.DOWNLOAD + SiteApi.apkName(latest)));
            }
        });

        routes.post(a, "user/signup/get-phone", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String raw = h.required("phone");
                checkHash(h, raw);
                String phone = phone(raw);
                Store.Sms last = store.sms(phone);
                boolean wait = last != null && System.currentTimeMillis() - last.sentAt < store.smsResendSeconds() * 1000L;
                if (!wait) {
                    System.out.println("amenin: SMS code for " + phone + ": " + store.newSms(phone).code);
                }
                User user = byPhone(st, phone);
                String operator = CoreApi.operator(phone);
                h.ok(wait ? "کد قبلی هنوز معتبر است" : "کد تایید ارسال شد", map("status", user == null ? 1 : 0,
                        "user_id", user == null ? 0 : user.id, "exist", user != null, "failure_wait", wait,
                        "operator", operator.equals("rightel") ? null : operator));
            }
        });

        routes.post(a, "user/mci/verify-code", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String raw = h.required("phone");
                String code = h.required("code");
                h.required("device_id");
                checkHash(h, code + raw);
                String phone = phone(raw);
                Store.Sms sent = store.sms(phone);
                if (sent == null || !sent.code.equals(code)) {
                    throw new Http.Fail(422, "کد وارد شده صحیح نیست");
                }
                store.forgetSms(phone);
                signIn(h, st, phone, "mci", store);
            }
        });

        routes.post(a, "user/mtn/app/signup", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                // The two callers hash different fields (the token or the phone), so no hash is checked.
                h.required("mtn_token");
                h.required("device_id");
                String phone = phone(h.required("phone"));
                if (!st.subscribed.contains(phone)) {
                    throw new Http.Fail(403, "اشتراک فعالی برای این شماره یافت نشد");
                }
                signIn(h, st, phone, "mtn", store);
            }
        });

        routes.post(a, "notifications/send-token", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User user = caller(h, st, h.param("reg_id"));
                user.regId = h.required("reg_id");
                h.ok("توکن ثبت شد", null);
            }
        });

        for (final String list : new String[]{"videos/list", "articles/ahadis", "quran/list"}) {
            routes.get(a, list, new Routes.Handler() {
                public void handle(Http h) throws IOException {
                    caller(h, st, "");
                    List<Map<String, Object>> items = st.media.get(list);
                    int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                    int page = h.optionalInt("page", 1);
                    if (page < 1) {
                        throw new Http.Fail(422, "شماره صفحه معتبر نیست");
                    }
                    List<Object> data = new ArrayList<>();
                    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
                        Map<String, Object> item = new LinkedHashMap<>(items.get(i));
                        for (String key : new String[]{"file", "image"}) {
                            if (item.get(key) != null) {
                                item.put(key, h.base() + Routes.AMENIN + item.get(key));
                            }
                        }
                        data.add(item);
                    }
                    h.ok("فهرست", map("current_page", page, "last_page", last, "per_page", PAGE_SIZE,
                            "total", items.size(), "data", data));
                }
            });
        }

        routes.get(a, "categories", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                caller(h, st, "");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < CATEGORIES.length; i++) {
                    list.add(map("id", String.valueOf(i + 1), "name", CATEGORIES[i]));
                }
                h.ok("دسته‌ها", list);
            }
        });

        routes.get(a, "places/list/all/{latitude}/{longitude}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                caller(h, st, "");
                final double lat = coordinate(h.var("latitude")), lng = coordinate(h.var("longitude"));
                List<Place> places = new ArrayList<>(st.places);
                Collections.sort(places, new Comparator<Place>() {
                    public int compare(Place x, Place y) {
                        return Double.compare(distance(lat, lng, x.latitude, x.longitude), distance(lat, lng, y.latitude, y.longitude));
                    }
                });
                List<Object> list = new ArrayList<>();
                for (Place p : places) {
                    list.add(map("id", String.valueOf(p.id), "name", p.name, "category_id", String.valueOf(p.category),
                            "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude)));
                }
                h.ok("مکان‌ها به ترتیب فاصله", list);
            }
        });

        routes.get(a, "locations/friends/{latitude}/{longitude}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, "");
                final double lat = coordinate(h.var("latitude")), lng = coordinate(h.var("longitude"));
                List<User> friends = new ArrayList<>();
                for (User u : st.users.values()) {
                    Integer status = st.shares.get(me.id + ":" + u.id);
                    if (status != null && status == ACCEPTED && u.latitude != null) {
                        friends.add(u);
                    }
                }
                Collections.sort(friends, new Comparator<User>() {
                    public int compare(User x, User y) {
                        return Double.compare(distance(lat, lng, Double.parseDouble(x.latitude), Double.parseDouble(x.longitude)),
                                distance(lat, lng, Double.parseDouble(y.latitude), Double.parseDouble(y.longitude)));
                    }
                });
                List<Object> list = new ArrayList<>();
                for (User u : friends) {
                    list.add(map("id", String.valueOf(u.id), "name", u.name, "latitude", u.latitude, "longitude", u.longitude));
                }
                h.ok("دوستان", list);
            }
        });

        routes.add(a, "PUT", "user/self/locations/update", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, h.param("latitude"));
                String lat = h.required("latitude"), lng = h.required("longitude");
                coordinate(lat);
                coordinate(lng);
                me.latitude = lat;
                me.longitude = lng;
                message(h, "موقعیت ثبت شد");
            }
        });

        routes.post(a, "user/contacts/sync", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, "");
                me.contacts.addAll(phones(h.param("insert_phone")));
                me.contacts.removeAll(phones(h.param("delete_phone")));
                List<Object> list = new ArrayList<>();
                for (String sent : me.contacts) {
                    User u = byPhone(st, Store.normalizePhone(sent));
                    if (u == null || u == me) {
                        continue;
                    }
                    Map<String, Object> contact = map("id", String.valueOf(u.id), "name", u.name, "phone", sent,
                            "image", image(h, u));
                    Integer status = st.shares.get(me.id + ":" + u.id);
                    if (status != null) {
                        contact.put("shared", map("status", status));
                    }
                    list.add(map("contact_id", String.valueOf(u.id), "contact", contact));
                }
                h.ok("مخاطبان همگام شدند", list);
            }
        });

        routes.post(a, "locations/share", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, h.param("contact_id"));
                User target = user(st, h.required("contact_id"));
                if (target == me) {
                    throw new Http.Fail(422, "نمی‌توانید از خودتان درخواست کنید");
                }
                String key = me.id + ":" + target.id;
                Integer status = st.shares.get(key);
                if (status == null || status == REJECTED) {
                    status = PENDING;
                    st.shares.put(key, status);
                }
                h.ok(status == ACCEPTED ? "موقعیت این دوست را می‌بینید" : "درخواست ارسال شد", status);
            }
        });

        routes.get(a, "locations", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, "");
                List<Object> list = new ArrayList<>();
                for (User u : st.users.values()) {
                    Integer status = st.shares.get(u.id + ":" + me.id);
                    if (status != null && status == PENDING) {
                        list.add(map("id", String.valueOf(u.id), "name", u.name, "phone", u.phone, "image", image(h, u)));
                    }
                }
                h.ok("درخواست‌های موقعیت", list);
            }
        });

        routes.add(a, "PUT", "locations/accept", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                answer(h, st, ACCEPTED, "درخواست پذیرفته شد");
            }
        });

        routes.add(a, "DELETE", "locations/reject", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                answer(h, st, REJECTED, "درخواست رد شد");
            }
        });

        routes.get(a, "user/logout", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                caller(h, st, "").token = null;
                h.ok("خارج شدید", null);
            }
        });

        routes.post(a, "user/update-profile", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                User me = caller(h, st, "");
                me.name = h.required("name");
                Http.Part file = h.file("file") != null ? h.file("file") : h.file("image");
                if (file != null) {
                    st.avatars.put("avatar-" + me.id + ".png", file.bytes);
                    me.image = "files/avatar-" + me.id + ".png";
                }
                h.ok("نمایه به‌روز شد", userJson(h, me));
            }
        });

        routes.get(a, "files/{name}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String name = h.var("name");
                if (st.avatars.containsKey(name)) {
                    h.send(200, "image/png", st.avatars.get(name));
                } else if (name.matches("clip-\\d+\\.wav")) {
                    h.send(200, "audio/wav", tone());
                } else if (name.matches("cover-\\d+\\.png")) {
                    h.send(200, "image/png", png(Integer.parseInt(name.replaceAll("\\D", ""))));
                } else if (name.matches("hadith-\\d+\\.pdf")) {
                    h.send(200, "application/pdf", pdf("Hadith " + name.replaceAll("\\D", "")));
                } else {
                    throw new Http.Fail(404, "فایل یافت نشد");
                }
            }
        });
    }

    // ---- sign-in and the caller

    /** Finds or makes the user of this phone, gives it a new token and answers LoginResponse. */
    private static void signIn(Http h, State st, String phone, String operator, Store store) throws IOException {
        User user = byPhone(st, phone);
        boolean exists = user != null;
        if (!exists) {
            user = new User(st.nextUser++, phone, "");
            st.users.put(user.id, user);
        }
        user.operator = operator;
        user.token = store.randomHex(32);
        Map<String, Object> json = userJson(h, user);
        json.put("token", user.token);
        h.ok("ورود با موفقیت انجام شد", map("status", exists ? 0 : 1, "user_id", user.id, "token", user.token,
                "operator", operator, "exist", exists, "failure_wait", false, "user", json));
    }

    /** The user named by the userid + token headers whose hash header covers ext, else a 401 answer. */
    private static User caller(Http h, State st, String ext) {
        String userId = h.header("userid"), token = h.header("token");
        User user = null;
        try {
            user = userId == null ? null : st.users.get(Integer.parseInt(userId.trim()));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (user == null || user.token == null || !user.token.equals(token)
                || !md5(userId + token + (ext == null ? "" : ext) + SALT).equals(h.header("hash"))) {
            throw new Http.Fail(401, "نشست شما معتبر نیست؛ لطفا دوباره وارد شوید");
        }
        return user;
    }

    private static void checkHash(Http h, String input) {
        if (!md5(input + SALT).equals(h.param("hash"))) {
            throw new Http.Fail(422, "امضای درخواست معتبر نیست");
        }
    }

    /** Accept or reject the pending request friend_id sent to the caller. */
    private static void answer(Http h, State st, int status, String message) throws IOException {
        User me = caller(h, st, "");
        User friend = user(st, h.required("friend_id"));
        String key = friend.id + ":" + me.id;
        if (!Integer.valueOf(PENDING).equals(st.shares.get(key))) {
            throw new Http.Fail(404, "درخواستی از این کاربر وجود ندارد");
        }
        st.shares.put(key, status);
        message(h, message);
    }

    // ---- JSON

    private static Map<String, Object> general(Http h, State st, User user, Store store) {
        String base = h.base();
        boolean subscribed = user != null && st.subscribed.contains(user.phone);
        return map("terms_url", base + Routes.WEB + "terms", "support_phone", "02188888888",
                "logout", map("mtn", "لغو اشتراک", "mci", "خروج"), "is_subscribed", subscribed ? 1 : 0,
                "android_libraries_url", base + Routes.WEB + "android-libraries", "support_mail", "support@amenin.example",
                "privacy_url", base + Routes.WEB + "privacy",
                "share_url", base + Routes.DOWNLOAD + SiteApi.apkName(store.latestVersion()),
                "android_app_url", base + Routes.DOWNLOAD + SiteApi.apkName(store.latestVersion()),
                // an operator user whose subscription has ended is sent back to the walkthrough
                "status", user != null && "mtn".equals(user.operator) && !subscribed ? 2 : 1);
    }

    private static Map<String, Object> userJson(Http h, User u) {
        return map("id", u.id, "name", u.name, "phone", u.phone, "image", image(h, u));
    }

    private static String image(Http h, User u) {
        return h.base() + Routes.AMENIN + (u.image != null ? u.image : "files/cover-" + u.id + ".png");
    }

    /** Answers ExampleResponse: {"message":..,"meta":{"message":..}}. */
    private static void message(Http h, String message) throws IOException {
        h.json(200, map("message", message, "meta", Http.meta(message)));
    }

    // ---- lookups and values

    private static User byPhone(State st, String phone) {
        for (User u : st.users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static User user(State st, String id) {
        try {
            User user = st.users.get(Integer.parseInt(id.trim()));
            if (user != null) {
                return user;
            }
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        throw new Http.Fail(404, "کاربر یافت نشد");
    }

    private static String phone(String raw) {
        String phone = Store.normalizePhone(raw);
        if (phone == null) {
            throw new Http.Fail(422, "شماره موبایل معتبر نیست");
        }
        return phone;
    }

    /** A JSON array of phones as the body's field held it, or none. */
    private static List<String> phones(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        try {
            return Arrays.asList(Http.GSON.fromJson(json, String[].class));
        } catch (RuntimeException e) {
            throw new Http.Fail(422, "فهرست شماره‌ها معتبر نیست");
        }
    }

    private static double coordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "مختصات معتبر نیست: " + value);
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double s = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(s), Math.sqrt(1 - s));
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(Http.UTF8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- files the media lists link to

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] tone() {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + n, 4);
        for (char c : "WAVEfmt ".toCharArray()) {
            out.write(c);
        }
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    /** A 64x64 cover in a colour picked from the number. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed * 0.13f) % 1, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing the title. */
    private static byte[] pdf(String title) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(Http.UTF8);
    }

    // ---- sample data

    private static void seed(State st) {
        // the Store's people, signed up to amenin before (they sign in again with an SMS code)
        User ali = seedUser(st, "09121234567", "علی احمدی", "32.6165", "44.0324");
        User reza = seedUser(st, "09351234567", "رضا حسینی", null, null);
        User maryam = seedUser(st, "09191234567", "مریم کریمی", "31.9957", "44.3143");
        st.shares.put(ali.id + ":" + maryam.id, ACCEPTED);
        st.shares.put(reza.id + ":" + ali.id, PENDING);

        Object[][] places = {
                {"حسینیه اعظم کربلا", 1, 32.6150, 44.0290}, {"مسجد کوفه", 2, 32.0300, 44.4010},
                {"مسجد سهله", 2, 32.0450, 44.3650}, {"امامزاده عون", 3, 32.5490, 44.0560},
                {"رستوران الزهراء", 4, 32.6140, 44.0350}, {"تعمیرگاه جاده نجف", 5, 32.2000, 44.2500},
                {"موکب خادمان حسینی", 6, 32.3500, 44.1800}, {"عمود ۷۵۰", 7, 32.2900, 44.2100},
                {"ایستگاه هلال احمر ایران", 8, 32.4200, 44.1400}, {"درمانگاه مسیر پیاده‌روی", 9, 32.1500, 44.2800},
                {"مسجد جمکران", 2, 34.5836, 50.8500}, {"حسینیه ارشاد", 1, 35.7700, 51.4400}};
        for (int i = 0; i < places.length; i++) {
            Object[] p = places[i];
            st.places.add(new Place(i + 1, (String) p[0], (Integer) p[1], (Double) p[2], (Double) p[3]));
        }

        List<Map<String, Object>> videos = new ArrayList<>();
        for (int id = 1; id <= 6; id++) {
            videos.add(clip(id, id % 2 == 0 ? "5" : "3", (id % 2 == 0 ? "صوت" : "کلیپ") + " زیارت " + id));
        }
        st.media.put("videos/list", videos);
        List<Map<String, Object>> ahadis = new ArrayList<>();
        for (int id = 101; id <= 107; id++) {
            Map<String, Object> item = clip(id, null, "حدیث " + (id - 100));
            item.put("content_type", id % 2 == 1 ? 1 : 2);
            item.put("file", id % 2 == 1 ? "files/hadith-" + id + ".pdf" : null);
            item.put("html", id % 2 == 1 ? null : "<p>متن حدیث شماره " + (id - 100) + "</p>");
            ahadis.add(item);
        }
        st.media.put("articles/ahadis", ahadis);
        List<Map<String, Object>> quran = new ArrayList<>();
        for (int id = 201; id <= 204; id++) {
            quran.add(clip(id, "5", "تلاوت سوره " + (id - 200)));
        }
        st.media.put("quran/list", quran);
    }

    private static User seedUser(State st, String phone, String name, String latitude, String longitude) {
        User user = new User(st.nextUser++, phone, name);
        user.operator = "mci";
        user.latitude = latitude;
        user.longitude = longitude;
        st.users.put(user.id, user);
        return user;
    }

    /** A media item; file and image are paths under /api/v1.1/, made absolute when listed. */
    private static Map<String, Object> clip(int id, String type, String title) {
        return map("id", String.valueOf(id), "title", title, "type", type, "video", null, "content_type", 0,
                "body", null, "html", null, "file", "files/clip-" + id + ".wav", "image", "files/cover-" + id + ".png",
                "summary", "خلاصه " + title, "category", 1, "created_at", "2019-10-01 10:00:00",
                "updated_at", "2019-10-01 10:00:00");
    }
}
