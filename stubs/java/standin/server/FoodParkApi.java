// Part of the stand-in backend (stubs/): food reservation (weekly menus of the restaurants, orders
// paid through the bank stand-in, reserved meals), parking reservation (the units' parkings, car
// plates, reservations with entry and exit), the operators' QR check and use of both under
// /api/v1.0/, and the QR game's API under /qrgame/ (home tile 18's url). Keeps its own state,
// seeded with restaurants, parkings, games and players that fit Store's people and units. JSON
// names are those the app's model classes read.
package standin.server;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Http.map;

public final class FoodParkApi implements Routes.Area {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- food state

    static final class Restaurant {
        final int id;
        final String name;
        final boolean lunchOnly;

        Restaurant(int id, String name, boolean lunchOnly) {
            this.id = id;
            this.name = name;
            this.lunchOnly = lunchOnly;
        }
    }

    static final class Food {
        final int id, meal;
        final String name;
        final LocalDate date;
        final long reservePrice, dayPrice;
        final Restaurant restaurant;

        Food(int id, String name, int meal, LocalDate date, long reservePrice, long dayPrice, Restaurant restaurant) {
            this.id = id;
            this.name = name;
            this.meal = meal;
            this.date = date;
            this.reservePrice = reservePrice;
            this.dayPrice = dayPrice;
            this.restaurant = restaurant;
        }
    }

    static final class Order {
        final int id, reserverId, reserverType;
        final Store.Account account;
        final Store.Role role;
        final List<Reserved> items = new ArrayList<>();
        final String createdAt = LocalDateTime.now().format(MOMENT);
        long total;
        boolean paid;

        Order(int id, Store.Account account, Store.Role role, int reserverId, int reserverType) {
            this.id = id;
            this.account = account;
            this.role = role;
            this.reserverId = reserverId;
            this.reserverType = reserverType;
        }
    }

    static final class Reserved {
        final int id;
        final Order order;
        final Food food;
        String qr;
        boolean used;

        Reserved(int id, Order order, Food food) {
            this.id = id;
            this.order = order;
            this.food = food;
        }
    }

    /** A bank payment opened for an order: transaction_id -> payment and order. */
    static final class Transaction {
        final Store.Payment payment;
        final Order order;

        Transaction(Store.Payment payment, Order order) {
            this.payment = payment;
            this.order = order;
        }
    }

    private static final String[][] MENU = {
            {"نان و پنیر و گردو", "املت", "عدسی", "نیمرو"},
            {"چلو کباب کوبیده", "زرشک پلو با مرغ", "قورمه سبزی", "قیمه", "ماهی و سبزی پلو"},
            {"عدس پلو", "کوکو سبزی", "ماکارونی", "کتلت"}};
    private static final long[] RESERVE_PRICE = {15000, 45000, 35000};
    private static final long[] DAY_PRICE = {30000, 90000, 70000};
    /** When each meal is served, for the reserved meal's date-time. */
    private static final String[] MEAL_TIME = {"07:00:00", "12:00:00", "19:00:00"};

    private final List<Restaurant> restaurants = new ArrayList<>();
    private final Map<LocalDate, List<Food>> menus = new LinkedHashMap<>();
    private final Map<Integer, Food> foods = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, Transaction> transactions = new LinkedHashMap<>();
    private int nextFoodId = 1, nextOrderId = 1, nextReservedId = 1, nextTransactionId = 7001;

    // ---- parking state

    static final class Parking {
        final int id, unitId, capacity;
        final String name;

        Parking(int id, String name, int unitId, int capacity) {
            this.id = id;
            this.name = name;
            this.unitId = unitId;
            this.capacity = capacity;
        }
    }

    static final class Plate {
        final int id, userId;
        final Store.Account account;
        final String number;

        Plate(int id, Store.Account account, int userId, String number) {
            this.id = id;
            this.account = account;
            this.userId = userId;
            this.number = number;
        }
    }

    static final int NOT_ENTERED = 0, IN_PARKING = 1, LEFT = 2;

    static final class Reservation {
        final int id, creatorId, hour, minute, durationId;
        /** The phone of the account that holds it (an account is made once per phone). */
        final String phone;
        final Parking parking;
        final LocalDate date;
        final Plate plate;
        final String qr;
        int state = NOT_ENTERED;

        Reservation(int id, String phone, int creatorId, Parking parking, LocalDate date, int hour,
                    int minute, int durationId, Plate plate, String qr) {
            this.id = id;
            this.phone = phone;
            this.creatorId = creatorId;
            this.parking = parking;
            this.date = date;
            this.hour = hour;
            this.minute = minute;
            this.durationId = durationId;
            this.plate = plate;
            this.qr = qr;
        }
    }

    /** The app's duration list (ids 1-14), with each one's length in minutes. */
    private static final String[] DURATION_NAMES = {"نیم ساعت", "1 ساعت", "2 ساعت", "3 ساعت", "4 ساعت", "5 ساعت",
            "6 ساعت", "7 ساعت", "8 ساعت", "9 ساعت", "10 ساعت", "11 ساعت", "12 ساعت", "یک روز"};
    private static final int[] DURATION_MINUTES = {30, 60, 120, 180, 240, 300, 360, 420, 480, 540, 600, 660, 720, 1440};
    /** A reservation without a chosen duration lasts a day. */
    private static final int WHOLE_DAY = 14;

    private final List<Parking> parkings = new ArrayList<>();
    private final List<Plate> plates = new ArrayList<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private int nextPlateId = 1, nextReservationId = 1;

    // ---- QR game state

    static final class Game {
        final int id, type;
        final String title, message;
        final LocalDateTime end;
        /** Board games: the codes placed on the board and what each is worth. */
        final Map<String, Integer> boardCodes = new LinkedHashMap<>();

        Game(int id, int type, String title, String message, LocalDateTime end) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.end = end;
        }
    }

    static final class Player {
        String nickname;
        int avatar;
        final Map<Integer, Integer> scores = new LinkedHashMap<>();
        /** The player's own code per people game. */
        final Map<Integer, String> codes = new LinkedHashMap<>();
        /** "game:code" of every code this player has scanned. */
        final Set<String> scanned = new HashSet<>();

        Player(String nickname, int avatar) {
            this.nickname = nickname;
            this.avatar = avatar;
        }

        int total() {
            int total = 0;
            for (int score : scores.values()) {
                total += score;
            }
            return total;
        }
    }

    static final int PEOPLE_SCAN_SCORE = 10, LEADERBOARD_SIZE = 10;

    private final Map<Integer, Game> games = new LinkedHashMap<>();
    /** Players in joining order: sample players first, then accounts ("account:<id>"). */
    private final Map<String, Player> players = new LinkedHashMap<>();

    private Store store;

    @Override
    public void register(Routes routes, final Store store) {
        this.store = store;
        synchronized (CALENDAR) {
            CALENDAR.put(store, this);
        }
        seed();
        registerFood(routes);
        registerParking(routes);
        registerQrCode(routes);
        registerGame(routes);
    }

    private void seed() {
        restaurants.add(new Restaurant(1, "سلف مرکزی", false));
        restaurants.add(new Restaurant(2, "سلف دانشکده فنی", true));

        parkings.add(new Parking(1, "پارکینگ ساختمان مرکزی", 1, 40));
        parkings.add(new Parking(2, "پارکینگ دانشکده فنی", 1, 15));
        parkings.add(new Parking(3, "پارکینگ واحد تهران شمال", 2, 10));
        parkings.add(new Parking(4, "پارکینگ اساتید", 3, 1));

        LocalDateTime weekEnd = LocalDate.now().plusDays(7).atTime(20, 0);
        games.put(1, new Game(1, 0, "بازی آشنایی", "کیوآر کد هم\u200cدانشگاهی\u200cهایتان را اسکن کنید؛ هر اسکن "
                + PEOPLE_SCAN_SCORE + " امتیاز دارد.", weekEnd));
        Game board = new Game(2, 1, "گنج\u200cیابی پردیس", "کدهای نصب\u200cشده در کتابخانه، سلف و سالن ورزش را پیدا و اسکن کنید.",
                weekEnd);
        board.boardCodes.put("AUQ-B2-LIBRARY", 20);
        board.boardCodes.put("AUQ-B2-CAFETERIA", 15);
        board.boardCodes.put("AUQ-B2-GYM", 25);
        games.put(2, board);
        games.put(3, new Game(3, 0, "مسابقه هفته گذشته", "این مسابقه به پایان رسیده است.",
                LocalDate.now().minusDays(1).atTime(20, 0)));

        String[] names = {"ستاره", "شاهین", "نسیم", "پژمان", "مهتاب", "کاوه", "آناهیتا", "بردیا", "ترانه", "سامان"};
        for (int i = 0; i < names.length; i++) {
            Player player = new Player(names[i], i % 8 + 1);
            player.scores.put(1, 100 - i * 10);
            player.codes.put(1, "AUQ-P1-" + (1001 + i));
            players.put("sample:" + (i + 1), player);
        }

        // The sample student's past: last week's lunch, paid, and a parking stay the day before it.
        Store.Person student = store.people().get(0);
        Store.Role role = student.roles.get(0);
        LocalDate lastWeek = LocalDate.now().minusDays(7);
        Order order = new Order(nextOrderId++, null, role, student.id, role.type);
        Reserved lunch = new Reserved(nextReservedId++, order, menu(lastWeek).get(2));
        lunch.qr = newQr("AU-F-");
        order.items.add(lunch);
        order.total = lunch.food.reservePrice;
        order.paid = true;
        orders.add(order);
        reservations.add(new Reservation(nextReservationId++, student.phone, student.id, parkings.get(0),
                lastWeek.minusDays(1), 8, 0, 3, new Plate(0, null, student.id, "12-ب-345-67"), newQr("AU-P-")));
    }

    // ================================================================ food

    private void registerFood(Routes routes) {
        String au = Routes.AU;

        routes.get(au, "reserve-food/date-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                h.requiredInt("user_id");
                LocalDate saturday = saturday(LocalDate.now()).plusWeeks(h.optionalInt("week_number", 0));
                List<String> dates = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    dates.add(saturday.plusDays(i).format(DAY));
                }
                h.ok("روزهای هفته", map("dates", dates, "send_date", dates.get(0)));
            }
        });

        routes.get(au, "reserve-food/meal-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                LocalDate saturday = saturday(day(h.required("date")));
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    for (Food food : menu(saturday.plusDays(i))) {
                        list.add(foodJson(food));
                    }
                }
                h.ok("غذاهای هفته", list);
            }
        });

        routes.post(au, "reserve-food/order/create", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Store.Role role = ownRole(account, h.requiredInt("role_id"));
                Order order = new Order(nextOrderId, account, role, h.requiredInt("user_id"), h.requiredInt("auth_type"));
                Set<String> slots = new HashSet<>();
                for (String raw : h.required("selected_foods").split(",")) {
                    if (raw.trim().isEmpty()) {
                        continue;
                    }
                    Food food = foods.get(toInt(raw.trim()));
                    if (food == null) {
                        throw new Http.Fail(422, "غذای انتخاب\u200cشده یافت نشد");
                    }
                    if (food.date.isBefore(LocalDate.now())) {
                        throw new Http.Fail(422, "مهلت رزرو غذای " + food.date.format(DAY) + " گذشته است");
                    }
                    if (!slots.add(food.date + "/" + food.meal)) {
                        throw new Http.Fail(422, "برای هر وعده فقط یک غذا می\u200cتوان رزرو کرد");
                    }
                    if (reservedSlot(role, food) != null) {
                        throw new Http.Fail(422, "وعده\u200cی " + food.date.format(DAY) + " قبلا رزرو شده است");
                    }
                    order.items.add(new Reserved(nextReservedId++, order, food));
                    order.total += food.reservePrice;
                }
                if (order.items.isEmpty()) {
                    throw new Http.Fail(422, "غذایی انتخاب نشده است");
                }
                nextOrderId++;
                orders.add(order);
                h.ok("سفارش ثبت شد", map("order", orderJson(order)));
            }
        });

        routes.post(au, "reserve-food/order/payment", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Order order = ownOrder(store.requireAccount(h), h.requiredInt("order_id"));
                if (order.paid) {
                    throw new Http.Fail(422, "این سفارش قبلا پرداخت شده است");
                }
                int transactionId = nextTransactionId++;
                Store.Payment payment = store.openPayment(order.total,
                        h.base() + Routes.AU + "reserve-food/callback-food?transaction_id=" + transactionId);
                transactions.put(transactionId, new Transaction(payment, order));
                h.ok("انتقال به درگاه پرداخت", map("url", h.base() + Routes.BANK + "pay/" + payment.id));
            }
        });

        routes.get(au, "reserve-food/order/inquiry", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                Transaction transaction = transactions.get(h.requiredInt("transaction_id"));
                if (transaction == null || transaction.order.account != account) {
                    throw new Http.Fail(404, "تراکنش یافت نشد");
                }
                if (!transaction.payment.isPaid()) {
                    throw new Http.Fail(422, "پرداخت انجام نشد");
                }
                Order order = transaction.order;
                if (!order.paid) {
                    order.paid = true;
                    for (Reserved item : order.items) {
                        item.qr = newQr("AU-F-");
                    }
                }
                h.ok("پرداخت با موفقیت انجام شد", orderJson(order));
            }
        });

        routes.get(au, "reserve-food/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Role role = ownRole(store.requireAccount(h), h.requiredInt("role_id"));
                List<Object> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).paid && orders.get(i).role == role) {
                        list.add(orderJson(orders.get(i)));
                    }
                }
                h.ok("غذاهای رزروشده", list);
            }
        });

        routes.post(au, "reserve-food/auth/login", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                String number = h.required("identification_number");
                int type = h.requiredInt("type");
                String password = h.required("password");
                for (Store.Person person : store.people()) {
                    for (Store.Role role : person.roles) {
                        if (role.identificationNumber.equals(number) && role.type == type && role.password.equals(password)) {
                            h.ok("ورود با موفقیت انجام شد", map("id", person.id, "identification_number", number,
                                    "identification_type", type, "type", type, "presence_type", type,
                                    "name", person.name, "last_name", person.lastName, "university_id", role.unitId));
                            return;
                        }
                    }
                }
                throw new Http.Fail(422, "شماره شناسایی یا رمز عبور اشتباه است");
            }
        });
    }

    /** The Saturday that starts the (Iranian) week of this day. */
    static LocalDate saturday(LocalDate day) {
        return day.minusDays((day.getDayOfWeek().getValue() - DayOfWeek.SATURDAY.getValue() + 7) % 7);
    }

    /** The day's foods, made once from the rotating menu: every restaurant, every meal, two choices. */
    private List<Food> menu(LocalDate date) {
        List<Food> list = menus.get(date);
        if (list == null) {
            list = new ArrayList<>();
            for (Restaurant restaurant : restaurants) {
                for (int meal = 1; meal <= 3; meal++) {
                    if (restaurant.lunchOnly && meal != 2) {
                        continue;
                    }
                    String[] choices = MENU[meal - 1];
                    for (int c = 0; c < 2; c++) {
                        String name = choices[(date.getDayOfYear() + restaurant.id + c) % choices.length];
                        Food food = new Food(nextFoodId++, name, meal, date, RESERVE_PRICE[meal - 1],
                                DAY_PRICE[meal - 1], restaurant);
                        foods.put(food.id, food);
                        list.add(food);
                    }
                }
            }
            menus.put(date, list);
        }
        return list;
    }

    /** The paid reservation this role already holds for the food's day and meal, or null. */
    private Reserved reservedSlot(Store.Role role, Food food) {
        for (Order order : orders) {
            if (order.paid && order.role == role) {
                for (Reserved item : order.items) {
                    if (item.food.date.equals(food.date) && item.food.meal == food.meal) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    private Store.Role ownRole(Store.Account account, int roleId) {
        for (Store.Person person : account.persons) {
            for (Store.Role role : person.roles) {
                if (role.id == roleId) {
                    return role;
                }
            }
        }
        throw new Http.Fail(422, "نقش کاربری معتبر نیست؛ ابتدا با حساب دانشگاهی وارد شوید");
    }

    private Order ownOrder(Store.Account account, int orderId) {
        for (Order order : orders) {
            if (order.id == orderId && order.account == account) {
                return order;
            }
        }
        throw new Http.Fail(404, "سفارش یافت نشد");
    }

    static String price(long amount) {
        return String.format("%,d ریال", amount);
    }

    static Map<String, Object> foodJson(Food food) {
        return map("id", food.id, "food_name", food.name, "meal", String.valueOf(food.meal), "date", food.date.format(DAY),
                "reserve_price", food.reservePrice, "day_price", food.dayPrice, "restaurant_id", food.restaurant.id,
                "available", 1, "reserved_price_formatted", price(food.reservePrice),
                "day_price_formatted", price(food.dayPrice),
                "restaurant", map("id", food.restaurant.id, "name", food.restaurant.name));
    }

    static Map<String, Object> reservedJson(Reserved item) {
        return map("id", item.id, "order_id", item.order.id, "status", item.used ? 1 : 0, "price", item.food.reservePrice,
                "meal", item.food.meal, "food", foodJson(item.food), "name", item.food.name, "qr_code", item.qr,
                "date", item.food.date.format(DAY) + " " + MEAL_TIME[item.food.meal - 1]);
    }

    static Map<String, Object> orderJson(Order order) {
        List<Object> items = new ArrayList<>();
        for (Reserved item : order.items) {
            items.add(reservedJson(item));
        }
        return map("id", order.id, "reserver_id", order.reserverId, "people_role_id", order.role.id,
                "reserver_type", order.reserverType, "payment_result", order.paid ? 1 : 0, "status", order.paid ? 1 : 0,
                "total_price", order.total, "created_at", order.createdAt, "total_price_formatted", price(order.total),
                "reserved_food", items);
    }

    // ================================================================ parking

    private void registerParking(Routes routes) {
        String au = Routes.AU;

        routes.get(au, "reserve-parking/universities-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (Store.Unit unit : store.units()) {
                    if (unit.active && !parkingsOf(unit.id).isEmpty()) {
                        list.add(universityJson(unit));
                    }
                }
                h.ok("واحدهای دارای پارکینگ", list);
            }
        });

        routes.get(au, "reserve-parking/parking-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                Store.Unit unit = store.unit(h.requiredInt("university_id"));
                if (unit == null || !unit.active) {
                    throw new Http.Fail(422, "واحد دانشگاهی معتبر نیست");
                }
                List<Object> list = new ArrayList<>();
                for (Parking parking : parkingsOf(unit.id)) {
                    list.add(parkingJson(parking));
                }
                h.ok("پارکینگ\u200cها", list);
            }
        });

        routes.get(au, "reserve-parking/duration-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (int id = 1; id <= DURATION_NAMES.length; id++) {
                    list.add(durationJson(id));
                }
                h.ok("مدت\u200cهای رزرو", list);
            }
        });

        routes.get(au, "reserve-parking/car-number/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (Plate plate : plates) {
                    if (plate.account == account) {
                        list.add(plateJson(plate));
                    }
                }
                h.ok("پلاک\u200cها", list);
            }
        });

        routes.post(au, "reserve-parking/car-number/add", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                String number = h.required("number");
                if (!number.matches("\\d{2}-\\p{IsArabic}+-\\d{3}-\\d{2}")) {
                    throw new Http.Fail(422, "شماره پلاک معتبر نیست");
                }
                for (Plate plate : plates) {
                    if (plate.account == account && plate.number.equals(number)) {
                        throw new Http.Fail(422, "این پلاک قبلا ثبت شده است");
                    }
                }
                Plate plate = new Plate(nextPlateId++, account, h.requiredInt("user_id"), number);
                plates.add(plate);
                h.ok("پلاک ثبت شد", plateJson(plate));
            }
        });

        routes.post(au, "reserve-parking/car-number/remove", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Plate plate = ownPlate(store.requireAccount(h), h.requiredInt("id"));
                plates.remove(plate);
                h.ok("پلاک حذف شد", null);
            }
        });

        routes.post(au, "reserve-parking/order/create", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                int creatorId = h.requiredInt("user_id");
                Parking parking = parking(h.requiredInt("parking_id"));
                LocalDate date = day(h.required("date").replace('/', '-'));
                if (date.isBefore(LocalDate.now())) {
                    throw new Http.Fail(422, "تاریخ انتخاب\u200cشده گذشته است");
                }
                String[] time = h.required("start_time").split(":");
                int hour = time.length == 2 ? toInt(time[0].trim()) : -1;
                int minute = time.length == 2 ? toInt(time[1].trim()) : -1;
                if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                    throw new Http.Fail(422, "ساعت شروع معتبر نیست");
                }
                int durationId = h.optionalInt("duration", 0);
                if (durationId == 0) {
                    durationId = WHOLE_DAY;
                } else if (durationId < 1 || durationId > DURATION_NAMES.length) {
                    throw new Http.Fail(422, "مدت رزرو معتبر نیست");
                }
                int plateId = h.optionalInt("vehicle_number_id", 0);
                if (plateId == 0) {
                    throw new Http.Fail(422, "پلاک خودرو را انتخاب کنید");
                }
                Plate plate = ownPlate(account, plateId);
                int taken = 0;
                for (Reservation r : reservations) {
                    if (r.parking == parking && r.date.equals(date) && r.state != LEFT) {
                        if (r.plate.id == plate.id) {
                            throw new Http.Fail(422, "این خودرو در این روز رزرو دارد");
                        }
                        taken++;
                    }
                }
                if (taken >= parking.capacity) {
                    throw new Http.Fail(422, "ظرفیت این پارکینگ در این روز تکمیل است");
                }
                Reservation reservation = new Reservation(nextReservationId++, account.phone, creatorId, parking, date, hour,
                        minute, durationId, plate, newQr("AU-P-"));
                reservations.add(reservation);
                Map<String, Object> body = reservationJson(reservation);
                body.put("meta", Http.meta("رزرو پارکینگ ثبت شد"));
                h.json(200, body);
            }
        });

        routes.get(au, "reserve-parking/order/inquiry", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Account account = store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (int i = reservations.size() - 1; i >= 0; i--) {
                    if (reservations.get(i).phone.equals(account.phone)) {
                        list.add(reservationJson(reservations.get(i)));
                    }
                }
                h.ok("رزروهای پارکینگ", list);
            }
        });

        routes.get(au, "reserve-parking/in-parking", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                List<Object> list = new ArrayList<>();
                for (Reservation reservation : reservations) {
                    if (reservation.state == IN_PARKING) {
                        list.add(reservationJson(reservation));
                    }
                }
                h.ok("خودروهای داخل پارکینگ", list);
            }
        });
    }

    private List<Parking> parkingsOf(int unitId) {
        List<Parking> list = new ArrayList<>();
        for (Parking parking : parkings) {
            if (parking.unitId == unitId) {
                list.add(parking);
            }
        }
        return list;
    }

    private Parking parking(int id) {
        for (Parking parking : parkings) {
            if (parking.id == id) {
                return parking;
            }
        }
        throw new Http.Fail(422, "پارکینگ یافت نشد");
    }

    private Plate ownPlate(Store.Account account, int id) {
        for (Plate plate : plates) {
            if (plate.id == id && plate.account == account) {
                return plate;
            }
        }
        throw new Http.Fail(422, "پلاک یافت نشد");
    }

    private Map<String, Object> universityJson(Store.Unit unit) {
        return map("id", unit.id, "name", unit.name, "code", toInt(unit.code), "active", 1);
    }

    private Map<String, Object> parkingJson(Parking parking) {
        return map("id", parking.id, "name", parking.name, "university_id", parking.unitId,
                "university", universityJson(store.unit(parking.unitId)));
    }

    static Map<String, Object> durationJson(int id) {
        return map("id", id, "name", DURATION_NAMES[id - 1]);
    }

    static Map<String, Object> plateJson(Plate plate) {
        String[] parts = plate.number.split("-");
        return map("user_id", plate.userId, "number", plate.number,
                "purge", map("id", plate.id, "number", parts[0], "letter", parts[1]));
    }

    private Map<String, Object> reservationJson(Reservation r) {
        int end = (r.hour * 60 + r.minute + DURATION_MINUTES[r.durationId - 1]) % (24 * 60);
        return map("id", r.id, "date", r.date.format(DAY), "parking_id", r.parking.id,
                "start_time", String.format("%02d:%02d", r.hour, r.minute),
                "end_time", String.format("%02d:%02d", end / 60, end % 60), "duration", durationJson(r.durationId),
                "parking", parkingJson(r.parking), "qr_code", r.qr, "vehicle_number", plateJson(r.plate),
                "creator_id", r.creatorId, "hour", r.hour, "minute", r.minute);
    }

    // ================================================================ the profile calendar

    /** Each server's food and parking state, for the calendar (CoreApi's calendar/user-info). */
    private static final Map<Store, FoodParkApi> CALENDAR = new java.util.WeakHashMap<>();

    private static FoodParkApi of(Store store) {
        synchronized (CALENDAR) {
            return CALENDAR.get(store);
        }
    }

    /** For the calendar: the role's paid meals between the dates (inclusive), as the app's FoodReserved JSON. */
    public static List<Object> mealsOf(Store store, Store.Role role, LocalDate from, LocalDate to) {
        List<Object> list = new ArrayList<>();
        for (Order order : of(store).orders) {
            for (Reserved item : order.items) {
                if (order.paid && order.role == role && !item.food.date.isBefore(from) && !item.food.date.isAfter(to)) {
                    list.add(reservedJson(item));
                }
            }
        }
        return list;
    }

    /**
     * For the calendar: the account's parking reservations between the dates (inclusive), as the
     * app's ParkingReservation JSON with the date as "yyyy-MM-dd HH:mm:ss" and the start and end as
     * "yyyy-MM-dd HH:mm" of that day (a stay past midnight ends at 23:59 there).
     */
    public static List<Object> parkingsOf(Store store, Store.Account account, LocalDate from, LocalDate to) {
        FoodParkApi api = of(store);
        List<Object> list = new ArrayList<>();
        for (Reservation r : api.reservations) {
            if (r.phone.equals(account.phone) && !r.date.isBefore(from) && !r.date.isAfter(to)) {
                LocalDateTime start = r.date.atTime(r.hour, r.minute);
                LocalDateTime end = start.plusMinutes(DURATION_MINUTES[r.durationId - 1]);
                if (!end.toLocalDate().equals(r.date)) {
                    end = r.date.atTime(23, 59);
                }
                DateTimeFormatter minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                Map<String, Object> json = api.reservationJson(r);
                json.put("date", start.format(MOMENT));
                json.put("start_time", start.format(minutes));
                json.put("end_time", end.format(minutes));
                list.add(json);
            }
        }
        return list;
    }

    // ================================================================ operators' QR check and use

    private void registerQrCode(Routes routes) {
        routes.post(Routes.AU, "qr-code/check", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                String code = h.required("qr_code");
                Reserved meal = reservedByQr(code);
                if (meal != null) {
                    h.ok("رزرو غذا", reservedJson(meal));
                    return;
                }
                h.ok("رزرو پارکینگ", reservationJson(reservationByQr(code)));
            }
        });

        routes.post(Routes.AU, "qr-code/utilize", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                store.requireAccount(h);
                String code = h.required("qr_code");
                int type = h.requiredInt("type");
                Reserved meal = reservedByQr(code);
                if (meal != null) {
                    if (meal.used) {
                        throw new Http.Fail(422, "این غذا قبلا تحویل داده شده است");
                    }
                    meal.used = true;
                    h.ok("غذا تحویل داده شد", null);
                    return;
                }
                Reservation reservation = reservationByQr(code);
                if (type == 1) {
                    if (reservation.state == IN_PARKING) {
                        throw new Http.Fail(422, "این خودرو هم\u200cاکنون در پارکینگ است");
                    }
                    if (reservation.state == LEFT) {
                        throw new Http.Fail(422, "این رزرو قبلا استفاده شده است");
                    }
                    if (!reservation.date.equals(LocalDate.now())) {
                        throw new Http.Fail(422, "این رزرو برای تاریخ " + reservation.date.format(DAY) + " است");
                    }
                    reservation.state = IN_PARKING;
                    h.ok("ورود خودرو ثبت شد", null);
                } else {
                    if (reservation.state != IN_PARKING) {
                        throw new Http.Fail(422, "این خودرو در پارکینگ نیست");
                    }
                    reservation.state = LEFT;
                    h.ok("خروج خودرو ثبت شد", null);
                }
            }
        });
    }

    private Reserved reservedByQr(String code) {
        for (Order order : orders) {
            for (Reserved item : order.items) {
                if (code.equals(item.qr)) {
                    return item;
                }
            }
        }
        return null;
    }

    private Reservation reservationByQr(String code) {
        for (Reservation reservation : reservations) {
            if (reservation.qr.equals(code)) {
                return reservation;
            }
        }
        throw new Http.Fail(404, "برای این کیوآر کد رزروی یافت نشد");
    }

    /** A code no meal or parking reservation has yet; the operators' scanner needs "AU" in it. */
    private String newQr(String prefix) {
        while (true) {
            String code = prefix + store.randomHex(6).toUpperCase();
            if (reservedByQr(code) == null && !parkingQrTaken(code)) {
                return code;
            }
        }
    }

    private boolean parkingQrTaken(String code) {
        for (Reservation reservation : reservations) {
            if (reservation.qr.equals(code)) {
                return true;
            }
        }
        return false;
    }

    // ================================================================ QR game

    private void registerGame(Routes routes) {
        String qr = Routes.QRGAME;

        routes.get(qr, "game/games-list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                List<Object> list = new ArrayList<>();
                for (Game game : games.values()) {
                    list.add(map("id", game.id, "title", game.title, "type", game.type));
                }
                body(h, 200, "بازی\u200cها", map("nickname", player.nickname, "totalscore", player.total(),
                        "avatar", player.avatar, "ls-games", list));
            }
        });

        routes.get(qr, "game/peoplegame-qr", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                Game game = game(h.requiredInt("game_id"), 0);
                String code = player.codes.get(game.id);
                if (code == null) {
                    code = "AUQ-P" + game.id + "-" + store.randomHex(4).toUpperCase();
                    player.codes.put(game.id, code);
                }
                body(h, 200, game.title, gameJson(game, player, code, PEOPLE_SCAN_SCORE));
            }
        });

        routes.post(qr, "game/peoplegame-qr", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                Game game = playable(game(h.requiredInt("game_id"), 0));
                String code = h.required("qr");
                if (code.equals(player.codes.get(game.id))) {
                    throw new Http.Fail(422, "کد خودتان را نمی\u200cتوانید اسکن کنید");
                }
                boolean known = false;
                for (Player other : players.values()) {
                    known |= code.equals(other.codes.get(game.id));
                }
                if (!known) {
                    throw new Http.Fail(422, "این کد متعلق به هیچ بازیکنی در این بازی نیست");
                }
                score(h, player, game, code, PEOPLE_SCAN_SCORE);
            }
        });

        routes.get(qr, "game/boardgame-qr", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                Game game = game(h.requiredInt("game_id"), 1);
                body(h, 200, game.title, gameJson(game, player, "", 0));
            }
        });

        routes.post(qr, "game/boardgame-qr", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                Game game = playable(game(h.requiredInt("game_id"), 1));
                String code = h.required("qr");
                Integer worth = game.boardCodes.get(code);
                if (worth == null) {
                    throw new Http.Fail(422, "این کد در این بازی نیست");
                }
                score(h, player, game, code, worth);
            }
        });

        routes.get(qr, "game/leaderboard", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player me = player(h);
                List<Player> ranked = new ArrayList<>(players.values());
                Collections.sort(ranked, new Comparator<Player>() {
                    public int compare(Player a, Player b) {
                        return b.total() - a.total(); // stable: equal scores keep joining order
                    }
                });
                List<Object> list = new ArrayList<>();
                for (Player player : ranked.subList(0, Math.min(LEADERBOARD_SIZE, ranked.size()))) {
                    list.add(map("nickname", player.nickname, "score", player.total(), "avatar", player.avatar));
                }
                body(h, 200, "جدول امتیازات", map("my_rank", ranked.indexOf(me) + 1, "people_rank", list));
            }
        });

        routes.add(qr, "PUT", "game/update-people", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Player player = player(h);
                String nickname = h.required("nickname");
                int avatar = h.requiredInt("avatar");
                if (nickname.length() > 30) {
                    throw new Http.Fail(422, "نام حداکثر ۳۰ حرف است");
                }
                if (avatar < 1 || avatar > 8) {
                    throw new Http.Fail(422, "تصویر انتخاب\u200cشده معتبر نیست");
                }
                player.nickname = nickname;
                player.avatar = avatar;
                body(h, 200, "ویرایش انجام شد", map("nickname", nickname, "avatar", avatar));
            }
        });
    }

    /** The signed-in account's player, joining the game on the first request. */
    private Player player(Http h) {
        Store.Account account = store.requireAccount(h);
        Player player = players.get("account:" + account.id);
        if (player == null) {
            Store.Role role = account.currentRole;
            player = new Player(role != null ? role.person.name + " " + role.person.lastName : "بازیکن " + account.id, 0);
            players.put("account:" + account.id, player);
        }
        return player;
    }

    private Game game(int id, int type) {
        Game game = games.get(id);
        if (game == null || game.type != type) {
            throw new Http.Fail(404, "بازی یافت نشد");
        }
        return game;
    }

    /** The game, while it is still running; after its end a scan is refused with 422. */
    private static Game playable(Game game) {
        if (LocalDateTime.now().isAfter(game.end)) {
            throw new Http.Fail(422, "این بازی به پایان رسیده است");
        }
        return game;
    }

    /** Counts one scan of code in game: 201 with the scan's and the game's score, else 422. */
    private void score(Http h, Player player, Game game, String code, int worth) throws IOException {
        if (!player.scanned.add(game.id + ":" + code)) {
            throw new Http.Fail(422, "این کد را قبلا اسکن کرده\u200cاید");
        }
        Integer before = player.scores.get(game.id);
        int gameScore = (before == null ? 0 : before) + worth;
        player.scores.put(game.id, gameScore);
        body(h, 201, worth + " امتیاز گرفتید", map("scanscore", worth, "gamescore", gameScore));
    }

    private static Map<String, Object> gameJson(Game game, Player player, String code, int scanScore) {
        Integer score = player.scores.get(game.id);
        return map("QR", code, "gamemessage", game.message, "gamescore", score == null ? 0 : score,
                "scanscore", scanScore, "end_date", game.end.format(MOMENT));
    }

    /** The game's envelope: {"meta":{"message":...},"body":...}. */
    private static void body(Http h, int status, String message, Object body) throws IOException {
        h.json(status, map("meta", Http.meta(message), "body", body));
    }

    // ================================================================ shared

    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            throw new Http.Fail(422, "تاریخ معتبر نیست: " + text);
        }
    }

    static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "مقدار عددی معتبر نیست: " + text);
        }
    }
}
