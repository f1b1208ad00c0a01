// Part of the stand-in backend (stubs/): the in-memory state every area shares, seeded with sample
// data: university units, people with their university roles (student, employee, professor; one
// person holds two), the app accounts made by SMS sign-in with their tokens, the SMS codes "sent",
// home tiles 1-19, the app versions for the update check, and bank payments (always unpaid unless a
// test marks one paid). Requests run one at a time under this object's lock (see Routes).
package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final int GUEST = 0, STUDENT = 1, EMPLOYEE = 2, PROFESSOR = 3;

    public static final class Unit {
        public final int id, cityId, provinceId, centralOrganizationId;
        public final String code, name, slug, usableSpace;
        public final boolean active;

        Unit(int id, String code, String name, String slug, int cityId, int provinceId, boolean active, String usableSpace) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.slug = slug;
            this.cityId = cityId;
            this.provinceId = provinceId;
            this.centralOrganizationId = 1;
            this.active = active;
            this.usableSpace = usableSpace;
        }
    }

    /** A person's role at one unit: signs in with identification number + password there. */
    public static final class Role {
        public final int id, type, unitId, collegeId, departmentId;
        public final String identificationNumber, password, facultyName;
        public Person person;

        Role(int id, int type, String identificationNumber, String password, int unitId, int collegeId, int departmentId, String facultyName) {
            this.id = id;
            this.type = type;
            this.identificationNumber = identificationNumber;
            this.password = password;
            this.unitId = unitId;
            this.collegeId = collegeId;
            this.departmentId = departmentId;
            this.facultyName = facultyName;
        }
    }

    public static final class Person {
        public final int id;
        public final String name, lastName, phone;
        public final List<Role> roles;

        Person(int id, String name, String lastName, String phone, Role... roles) {
            this.id = id;
            this.name = name;
            this.lastName = lastName;
            this.phone = phone;
            this.roles = Arrays.asList(roles);
            for (Role role : roles) {
                role.person = this;
            }
        }
    }

    /** An app account, made on the first SMS sign-in of a phone (its id is the "OTP user id"). */
    public static final class Account {
        public final int id;
        public final String phone;
        public final Set<String> tokens = new HashSet<>();
        /** People whose roles this account has signed in to, in order. */
        public final List<Person> persons = new ArrayList<>();
        public Role currentRole;

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** The last SMS code sent to a phone. */
    public static final class Sms {
        public final String code;
        public final long sentAt;
        public int wrongTries;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static final class Tile {
        public final int id;
        public final String title, color, url;
        public final boolean isNew;
        /** The user types (0 guest .. 3 professor) that see this tile. */
        public final Set<Integer> types;

        Tile(int id, String title, String color, String url, boolean isNew, Integer... types) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.url = url;
            this.isNew = isNew;
            this.types = new HashSet<>(Arrays.asList(types));
        }
    }

    public static final class Payment {
        public final int id;
        public final long amount;
        public final String callbackUrl;
        boolean paid;

        Payment(int id, long amount, String callbackUrl) {
            this.id = id;
            this.amount = amount;
            this.callbackUrl = callbackUrl;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Unit> units = new LinkedHashMap<>();
    private final List<Person> people = new ArrayList<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final List<Tile> tiles = new ArrayList<>();
    private final Map<Integer, Payment> payments = new HashMap<>();
    private final Map<String, Http.Fail> injectedFailures = new HashMap<>();
    private int nextAccountId = 501;
    private int nextPaymentId = 1;
    private String latestVersion = "1.23";
    private String minimumVersion = "1.0";
    private int smsResendSeconds = 120;

    Store() {
        units.put(1, new Unit(1, "101", "واحد تهران مرکزی", "tehran-central", 1, 8, true, "12000"));
        units.put(2, new Unit(2, "102", "واحد تهران شمال", "tehran-north", 1, 8, true, "8000"));
        units.put(3, new Unit(3, "103", "واحد علوم و تحقیقات", "science-research", 1, 8, true, "30000"));
        units.put(4, new Unit(4, "201", "واحد کرج", "karaj", 2, 5, true, "9000"));
        units.put(5, new Unit(5, "301", "واحد اصفهان (غیرفعال)", "isfahan", 3, 4, false, "7000"));

        people.add(new Person(1, "علی", "احمدی", "09121234567",
                new Role(101, STUDENT, "9512345", "student123", 1, 11, 111, "دانشکده فنی و مهندسی")));
        people.add(new Person(2, "رضا", "حسینی", "09351234567",
                new Role(102, EMPLOYEE, "2001", "employee123", 1, 12, 121, "معاونت اداری و مالی")));
        people.add(new Person(3, "مریم", "کریمی", "09191234567",
                new Role(103, PROFESSOR, "3001", "professor123", 2, 21, 211, "دانشکده علوم پایه"),
                new Role(104, EMPLOYEE, "2002", "employee456", 3, 31, 311, "معاونت پژوهشی")));

        // Tile urls starting with "/" are on this server. Types: 0 guest, 1 student, 2 employee, 3 professor.
        tiles.add(new Tile(1, "رزرو غذا", "#F5B240", null, false, 0, 1, 2, 3));
        tiles.add(new Tile(2, "رزرو پارکینگ", "#F5B240", null, false, 0, 1, 2, 3));
        tiles.add(new Tile(3, "خرید کارت اعتباری ثبت\u200cنام", "#26BFB3", null, false, 0, 1));
        tiles.add(new Tile(4, "سامانه\u200cی ثبت\u200cنام و انتخاب رشته", "#26BFB3", null, false, 0, 1));
        tiles.add(new Tile(5, "اربعین", "#15B2D1", null, false, 1, 2, 3));
        tiles.add(new Tile(6, "کارپینو", "#15B2D1", null, false, 2, 3));
        tiles.add(new Tile(7, "گفتمان", "#15B2D1", null, false, 1, 2, 3));
        tiles.add(new Tile(8, "ارتباط با ما", "#E6674E", null, false, 0, 1, 2, 3));
        tiles.add(new Tile(9, "کیوآرکد رزرو غذا", "#F5B240", null, false, 2));
        tiles.add(new Tile(10, "کیوآرکد رزرو پارکینگ", "#F5B240", null, false, 2));
        tiles.add(new Tile(11, "خودرو\u200cهای موجود", "#E6674E", null, false, 2));
        tiles.add(new Tile(12, "حضور و غیاب", "#F5B240", null, false, 0, 1, 3));
        tiles.add(new Tile(13, "اعلام وضعیت", "#26BFB3", null, false, 0, 1, 2, 3));
        tiles.add(new Tile(14, "اعلام نتایج", "#26BFB3", null, false, 1));
        tiles.add(new Tile(15, "جلسات", "#E6674E", null, true, 0, 1, 2, 3));
        tiles.add(new Tile(16, "تخفیفان", "#15B2D1", null, false, 0, 1, 2, 3));
        tiles.add(new Tile(17, "راهنمای دانشگاه", "#26BFB3", "/web/guide", false, 0, 1, 2, 3));
        tiles.add(new Tile(18, "بازی کیوآر", "#F5B240", "/qrgame/", true, 0, 1, 2, 3));
        tiles.add(new Tile(19, "جلسه آنلاین", "#15B2D1", "/web/online-session", true, 0, 1, 2, 3));
    }

    // ---- units and people

    public synchronized List<Unit> units() {
        return new ArrayList<>(units.values());
    }

    public synchronized Unit unit(int id) {
        return units.get(id);
    }

    public synchronized List<Person> people() {
        return new ArrayList<>(people);
    }

    /** The role with this identification number at this unit, or null. */
    public synchronized Role role(String identificationNumber, int unitId) {
        for (Person person : people) {
            for (Role role : person.roles) {
                if (role.identificationNumber.equals(identificationNumber) && role.unitId == unitId) {
                    return role;
                }
            }
        }
        return null;
    }

    // ---- accounts and tokens

    public synchronized Account account(int id) {
        return accounts.get(id);
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    synchronized Account openAccount(String phone) {
        Account account = accountByPhone(phone);
        if (account == null) {
            account = new Account(nextAccountId++, phone);
            accounts.put(account.id, account);
        }
        return account;
    }

    synchronized String issueToken(Account account) {
        String token = randomHex(32);
        account.tokens.add(token);
        return token;
    }

    /** The account whose id is userId and that holds token, or null. */
    public synchronized Account signedIn(String userId, String token) {
        if (userId == null || token == null) {
            return null;
        }
        try {
            Account account = accounts.get(Integer.parseInt(userId.trim()));
            return account != null && account.tokens.contains(token) ? account : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The account signed in by the request's userid + token headers, else a 401 answer. */
    public synchronized Account requireAccount(Http http) {
        Account account = signedIn(http.header("userid"), http.header("token"));
        if (account == null) {
            throw new Http.Fail(401, "نشست شما معتبر نیست؛ لطفا دوباره وارد شوید");
        }
        return account;
    }

    // ---- SMS codes (the SMS gateway is an outside service: the code is kept, not sent)

    synchronized Sms sms(String phone) {
        return sms.get(phone);
    }

    synchronized Sms newSms(String phone) {
        Sms code = new Sms(String.format("%04d", random.nextInt(10000)), System.currentTimeMillis());
        sms.put(phone, code);
        return code;
    }

    synchronized void forgetSms(String phone) {
        sms.remove(phone);
    }

    /** The code last "sent" to this phone (any common form of the number), or null. For tests. */
    public synchronized String lastSmsCode(String phone) {
        Sms code = sms.get(normalizePhone(phone));
        return code == null ? null : code.code;
    }

    public synchronized int smsResendSeconds() {
        return smsResendSeconds;
    }

    /** How long a sent code must wait before a new one is sent (default 120 s, as the app counts). */
    public synchronized void setSmsResendSeconds(int seconds) {
        smsResendSeconds = seconds;
    }

    /** "09xxxxxxxxx" for an Iranian mobile number written as 09.., 9.., 989.., +989.. or 00989.., else null. */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.trim().replaceAll("[\\s-]", "");
        if (digits.matches("(\\+98|0098|98|0)?9\\d{9}")) {
            return "0" + digits.substring(digits.length() - 10);
        }
        return null;
    }

    // ---- app versions for the update check

    public synchronized String latestVersion() {
        return latestVersion;
    }

    public synchronized String minimumVersion() {
        return minimumVersion;
    }

    /** Versions below latest get a minor update, below minimum a forced one (defaults 1.23 / 1.0). */
    public synchronized void setAppVersions(String latest, String minimum) {
        latestVersion = latest;
        minimumVersion = minimum;
    }

    // ---- tiles

    public synchronized List<Tile> tiles(int userType) {
        List<Tile> list = new ArrayList<>();
        for (Tile tile : tiles) {
            if (tile.types.contains(userType)) {
                list.add(tile);
            }
        }
        return list;
    }

    // ---- bank payments (an outside service: unpaid unless a test says otherwise)

    public synchronized Payment openPayment(long amount, String callbackUrl) {
        Payment payment = new Payment(nextPaymentId++, amount, callbackUrl);
        payments.put(payment.id, payment);
        return payment;
    }

    public synchronized Payment payment(int id) {
        return payments.get(id);
    }

    /** For tests only: the bank stand-in never pays by itself. */
    public synchronized void setPaid(int paymentId, boolean paid) {
        payments.get(paymentId).paid = paid;
    }

    // ---- failures for tests of error paths

    /**
     * The next request whose path (after the area prefix) is this one or lies under it, e.g.
     * "settings/force-update", or whose path and query are this, e.g. "cities/list?page=2", answers
     * status with {"meta":{"message":message}}.
     */
    public synchronized void failNext(String path, int status, String message) {
        injectedFailures.put(path.replaceAll("^/+|/+$", ""), new Http.Fail(status, message));
    }

    synchronized void takeInjectedFailure(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        for (String key : injectedFailures.keySet()) {
            if (p.equals(key) || p.startsWith(key + "/") || p.startsWith(key + "?")) {
                throw injectedFailures.remove(key);
            }
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
