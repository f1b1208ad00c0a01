// Part of the stand-in backend (stubs/): the takhfifan sub-app's (tourism guide) API under /api/
// (home feed, categories, places, cities, tours, events, news, travelogues, search with filters,
// nearby places, bookmarks and likes, general settings, profile, notifications, push tokens,
// sign-out) and its app catalogue under /public/api/apps, plus the pictures and ad pages its
// payloads link to. The signed-in user is amenin's (same userid/token/hash headers, same account);
// bookmarks, likes and profile are kept per user. JSON names are those takhfifan's classes read.
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import static standin.server.Http.map;

public final class TakhfifanApi implements Routes.Area {

    /** The salt the app appends before hashing (amenin's Tools.hashParams, used by takhfifan's ServiceGenerator). */
    private static final String SALT = "YOUR_HASH_SALT";
    private static final int PAGE_SIZE = 4;
    /** Bookmark and like targets. */
    private static final int PLACE = 1, CITY = 2;
    private static final String[] CATEGORY_TITLES = {"اقامتگاه", "رستوران", "طبیعت", "خدمات شهری", "مراکز خرید",
            "تاریخی", "مذهبی", "فرهنگی و هنری", "اداری", "درمانی", "حمل و نقل برون\u200cشهری",
            "حمل و نقل درون\u200cشهری", "تفریحی", "دیدنی\u200cها"};
    private static final String[] COUNTRIES = {"ایران", "ترکیه", "گرجستان"};

    static final class City {
        final int id, countryId;
        final String nameFa, nameEn, hex, description;
        final double latitude, longitude;

        City(int id, int countryId, String nameFa, String nameEn, double latitude, double longitude, String hex,
             String description) {
            this.id = id;
            this.countryId = countryId;
            this.nameFa = nameFa;
            this.nameEn = nameEn;
            this.latitude = latitude;
            this.longitude = longitude;
            this.hex = hex;
            this.description = description;
        }
    }

    static final class Place {
        final int id, type, cityId;
        final String nameFa, nameEn, shortDescription, description, address, phone;
        final double latitude, longitude;
        /** Hotels 1-5 stars, restaurants a score out of max_rating; null for other kinds. */
        String rating;
        /** Kinds 4, 11 and 12 are shown with their subcategory label. */
        String subcategory;
        List<String> foodTypes;

        Place(int id, int type, int cityId, String nameFa, String nameEn, String shortDescription, String description,
              String address, String phone, double latitude, double longitude) {
            this.id = id;
            this.type = type;
            this.cityId = cityId;
            this.nameFa = nameFa;
            this.nameEn = nameEn;
            this.shortDescription = shortDescription;
            this.description = description;
            this.address = address;
            this.phone = phone;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    static final class Tour {
        final int id, cityId;
        final String nameFa, secondTitle, startDate, endDate, agency, airline, description;
        final long price;
        final boolean lastSecond;
        /** The package hotels (place ids) and room prices: single, double, suite. */
        final int[] hotels;
        final long[] rooms;
        final String[] schedule;

        Tour(int id, int cityId, String nameFa, String secondTitle, long price, String startDate, String endDate,
             boolean lastSecond, String agency, String airline, String description, int[] hotels, long[] rooms,
             String... schedule) {
            this.id = id;
            this.cityId = cityId;
            this.nameFa = nameFa;
            this.secondTitle = secondTitle;
            this.price = price;
            this.startDate = startDate;
            this.endDate = endDate;
            this.lastSecond = lastSecond;
            this.agency = agency;
            this.airline = airline;
            this.description = description;
            this.hotels = hotels;
            this.rooms = rooms;
            this.schedule = schedule;
        }
    }

    /** An article: an event, a news item or a travelogue. */
    static final class Article {
        final int id;
        final String title, summary, writer, date, html;

        Article(int id, String title, String summary, String writer, String date, String html) {
            this.id = id;
            this.title = title;
            this.summary = summary;
            this.writer = writer;
            this.date = date;
            this.html = html;
        }
    }

    /** What the sub-app keeps for one (amenin) user beyond the account itself. */
    static final class Profile {
        String family, email, sex;
        byte[] image;
        boolean notifications = true;
        final Set<String> tokens = new HashSet<>();
        final Set<String> bookmarks = new HashSet<>();
        final Set<String> likes = new HashSet<>();
    }

    /** The area's state for one server. */
    static final class State {
        final Map<Integer, City> cities = new LinkedHashMap<>();
        final Map<Integer, Place> places = new LinkedHashMap<>();
        final Map<Integer, Tour> tours = new LinkedHashMap<>();
        final List<Article> events = new ArrayList<>();
        final List<Article> news = new ArrayList<>();
        final List<Article> travelogues = new ArrayList<>();
        final List<Article> notifications = new ArrayList<>();
        /** Editor lists (slider ref_id): id to kind ("place", "city", "tour") and item ids. */
        final Map<String, String> listKinds = new HashMap<>();
        final Map<String, int[]> listItems = new HashMap<>();
        /** Ads (slider type 3, ref_id): id to title, description and the page's text. */
        final Map<String, String[]> ads = new LinkedHashMap<>();
        final Map<Integer, Profile> profiles = new HashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** For tests: the push tokens that the (amenin) user with this id sent. */
    public static Set<String> pushTokens(Store store, int user) {
        synchronized (store) {
            synchronized (STATES) {
                Profile profile = STATES.get(store).profiles.get(user);
                return profile == null ? new HashSet<String>() : new HashSet<>(profile.tokens);
            }
        }
    }

    @Override
    public void register(Routes routes, final Store store) {
        final State st = new State();
        seed(st);
        synchronized (STATES) {
            STATES.put(store, st);
        }
        String t = Routes.TAKHFIFAN;

        routes.get(t, "settings/general", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("تنظیمات عمومی", general(h, store, st, user(h, store, "", false)));
            }
        });

        routes.get(t, "home", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Integer me = user(h, store, "", false);
                List<Object> categories = new ArrayList<>();
                for (int type = 1; type <= 14; type++) {
                    categories.add(category(type));
                }
                List<Object> tours = new ArrayList<>();
                for (Tour tour : st.tours.values()) {
                    tours.add(tourJson(h, st, tour));
                }
                List<Object> events = new ArrayList<>();
                for (Article e : st.events) {
                    events.add(eventJson(h, e));
                }
                List<Object> places = new ArrayList<>(), hotelFood = new ArrayList<>();
                for (Place p : st.places.values()) {
                    (p.type == 1 || p.type == 2 ? hotelFood : places).add(placeJson(h, st, p, me));
                }
                Map<String, Object> data = map("sliders", Arrays.asList(
                        slider(h, 2, 0, "1", "هتل اسپیناس پالاس", "اقامت در قلب تهران"),
                        slider(h, 1, 1, "1", "دیدنی\u200cهای ایران", "جاهایی که باید دید"),
                        slider(h, 3, 0, "1", st.ads.get("1")[0], st.ads.get("1")[1])),
                        "middle_sliders", Arrays.asList(
                                slider(h, 1, 3, "2", "تورهای پرطرفدار", "سفرهای این فصل"),
                                slider(h, 1, 1, "3", "اقامت و غذا", "بهترین\u200cها"),
                                slider(h, 1, 2, "4", "شهرهای ایران", "سه شهر دیدنی")),
                        "categories", categories, "tours", tours, "events", events, "places", places,
                        "hotel_food", hotelFood, "cities", cityList(h, st, st.cities.values(), me));
                h.ok("خانه", data);
            }
        });

        routes.get(t, "search/all/{keyword}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Integer me = user(h, store, "", false);
                String keyword = h.var("keyword");
                List<Object> places = new ArrayList<>(), cities = new ArrayList<>(), tours = new ArrayList<>();
                for (Place p : st.places.values()) {
                    if (matches(keyword, p.nameFa, p.nameEn)) {
                        places.add(placeJson(h, st, p, me));
                    }
                }
                for (City c : st.cities.values()) {
                    if (matches(keyword, c.nameFa, c.nameEn)) {
                        cities.add(cityJson(h, st, c, me));
                    }
                }
                for (Tour tour : st.tours.values()) {
                    if (matches(keyword, tour.nameFa, tour.secondTitle)) {
                        tours.add(tourJson(h, st, tour));
                    }
                }
                h.ok("نتایج جستجو", map("sliders", new ArrayList<>(), "middle_sliders", new ArrayList<>(),
                        "categories", new ArrayList<>(), "tours", tours, "events", new ArrayList<>(), "places", places,
                        "hotel_food", new ArrayList<>(), "cities", cities));
            }
        });

        routes.get(t, "categories/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Object> list = new ArrayList<>();
                for (int type = 1; type <= 14; type++) {
                    list.add(category(type));
                }
                h.ok("دسته\u200cبندی\u200cها", list);
            }
        });

        routes.get(t, "places/list/category", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("مکان\u200cها", page(h, placeList(h, st, new ArrayList<>(st.places.values()), user(h, store, "", false))));
            }
        });

        routes.get(t, "places/list/category/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int type = number(h.var("id"), "دسته\u200cبندی");
                if (type < 1 || type > 14) {
                    throw new Http.Fail(404, "دسته\u200cبندی یافت نشد");
                }
                List<Place> found = new ArrayList<>();
                for (Place p : st.places.values()) {
                    if (p.type == type) {
                        found.add(p);
                    }
                }
                h.ok("مکان\u200cهای دسته", page(h, placeList(h, st, found, user(h, store, "", false))));
            }
        });

        routes.get(t, "search/place/{keyword}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<String> categories = values(h, "categories[]"), countries = values(h, "countries[]");
                List<Place> found = new ArrayList<>();
                for (Place p : st.places.values()) {
                    if (matches(h.var("keyword"), p.nameFa, p.nameEn)
                            && (categories.isEmpty() || categories.contains(String.valueOf(p.type)))
                            && (countries.isEmpty() || countries.contains(String.valueOf(st.cities.get(p.cityId).countryId)))) {
                        found.add(p);
                    }
                }
                h.ok("نتایج جستجو", page(h, placeList(h, st, found, user(h, store, "", false))));
            }
        });

        routes.get(t, "places/list/nearby/{latitude}/{longitude}/{radius}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                double lat = decimal(h.var("latitude")), lng = decimal(h.var("longitude"));
                double radius = decimal(h.var("radius"));
                List<String> categories = values(h, "categories[]");
                List<Place> found = new ArrayList<>();
                for (Place p : st.places.values()) {
                    if (km(lat, lng, p.latitude, p.longitude) <= radius
                            && (categories.isEmpty() || categories.contains(String.valueOf(p.type)))) {
                        found.add(p);
                    }
                }
                h.ok("مکان\u200cهای نزدیک", placeList(h, st, found, user(h, store, "", false)));
            }
        });

        routes.get(t, "places/top/accommodation-food", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Place> found = new ArrayList<>();
                for (Place p : st.places.values()) {
                    if (p.type == 1 || p.type == 2) {
                        found.add(p);
                    }
                }
                h.ok("اقامتگاه\u200cها و رستوران\u200cها", placeList(h, st, found, user(h, store, "", false)));
            }
        });

        routes.get(t, "places/details/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Place p = st.places.get(number(h.var("id"), "مکان"));
                if (p == null) {
                    throw new Http.Fail(404, "مکان یافت نشد");
                }
                h.ok("جزئیات مکان", placeJson(h, st, p, user(h, store, h.var("id"), false)));
            }
        });

        routes.get(t, "cities/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("شهرها", page(h, cityList(h, st, st.cities.values(), user(h, store, "", false))));
            }
        });

        routes.get(t, "search/city/{keyword}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<String> countries = values(h, "countries[]");
                List<City> found = new ArrayList<>();
                for (City c : st.cities.values()) {
                    if (matches(h.var("keyword"), c.nameFa, c.nameEn)
                            && (countries.isEmpty() || countries.contains(String.valueOf(c.countryId)))) {
                        found.add(c);
                    }
                }
                h.ok("نتایج جستجو", page(h, cityList(h, st, found, user(h, store, "", false))));
            }
        });

        routes.get(t, "cities/details/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                City c = st.cities.get(number(h.var("id"), "شهر"));
                if (c == null) {
                    throw new Http.Fail(404, "شهر یافت نشد");
                }
                h.ok("جزئیات شهر", cityJson(h, st, c, user(h, store, "", false)));
            }
        });

        routes.get(t, "tours/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("تورها", page(h, tourList(h, st, st.tours.values())));
            }
        });

        routes.get(t, "search/tour/{keyword}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String min = h.query("min_price"), max = h.query("max_price");
                List<String> countries = values(h, "countries[]");
                List<Tour> found = new ArrayList<>();
                for (Tour tour : st.tours.values()) {
                    if (matches(h.var("keyword"), tour.nameFa, tour.secondTitle)
                            && (min == null || tour.price >= decimal(min)) && (max == null || tour.price <= decimal(max))
                            && (countries.isEmpty() || countries.contains(String.valueOf(st.cities.get(tour.cityId).countryId)))) {
                        found.add(tour);
                    }
                }
                h.ok("نتایج جستجو", page(h, tourList(h, st, found)));
            }
        });

        routes.get(t, "tours/details/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Tour tour = st.tours.get(number(h.var("id"), "تور"));
                if (tour == null) {
                    throw new Http.Fail(404, "تور یافت نشد");
                }
                List<Object> related = new ArrayList<>();
                for (Tour other : st.tours.values()) {
                    if (other != tour) {
                        related.add(tourJson(h, st, other));
                    }
                }
                h.ok("جزئیات تور", map("details", tourJson(h, st, tour), "related", related,
                        "nearby_places", nearbyCategories(st, st.cities.get(tour.cityId).latitude,
                                st.cities.get(tour.cityId).longitude)));
            }
        });

        routes.get(t, "lists/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String kind = st.listKinds.get(h.var("id"));
                if (kind == null) {
                    throw new Http.Fail(404, "فهرست یافت نشد");
                }
                Integer me = user(h, store, "", false);
                List<Object> list = new ArrayList<>();
                for (int id : st.listItems.get(h.var("id"))) {
                    list.add(kind.equals("place") ? placeJson(h, st, st.places.get(id), me)
                            : kind.equals("city") ? cityJson(h, st, st.cities.get(id), me)
                            : tourJson(h, st, st.tours.get(id)));
                }
                h.ok("فهرست", list);
            }
        });

        routes.get(t, "events/details/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Article e = article(st.events, h.var("id"), "رویداد");
                h.ok("رویداد", map("title", e.title, "writer", e.writer, "image", image(h, "event-" + e.id), "html", e.html));
            }
        });

        routes.get(t, "travelogues/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Object> list = new ArrayList<>();
                for (Article a : st.travelogues) {
                    list.add(map("id", String.valueOf(a.id), "title", a.title, "description", a.summary,
                            "image", image(h, "travelogue-" + a.id), "writer", a.writer, "views", 10 * a.id,
                            "created_at", a.date));
                }
                h.ok("سفرنامه\u200cها", page(h, list));
            }
        });

        routes.get(t, "travelogues/details/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Article a = article(st.travelogues, h.var("id"), "سفرنامه");
                h.ok("سفرنامه", map("title", a.title, "writer", a.writer, "image", image(h, "travelogue-" + a.id),
                        "html", a.html));
            }
        });

        routes.get(t, "news/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                List<Object> all = new ArrayList<>();
                for (Article a : st.news) {
                    all.add(map("id", String.valueOf(a.id), "title", a.title, "source", a.writer, "created_at", a.date,
                            "image", image(h, "news-" + a.id), "html", a.html,
                            "link", h.base() + Routes.WEB + "guide"));
                }
                h.ok("اخبار", map("news", page(h, all), "slider", all.subList(0, 2), "top", all.subList(2, 4)));
            }
        });

        routes.post(t, "bookmarks/add", mark(store, st, true, true));
        routes.post(t, "bookmarks/destroy", mark(store, st, true, false));
        routes.post(t, "likes/add", mark(store, st, false, true));
        routes.post(t, "likes/destroy", mark(store, st, false, false));

        routes.get(t, "user/self/bookmarks/places", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                h.ok("مکان\u200cهای نشان\u200cشده", page(h, placeList(h, st, bookmarkedPlaces(st, me), me)));
            }
        });

        routes.get(t, "user/self/bookmarks/cities", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                h.ok("شهرهای نشان\u200cشده", page(h, cityList(h, st, bookmarkedCities(st, me), me)));
            }
        });

        routes.get(t, "user/self/bookmarks", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                h.ok("نشان\u200cشده\u200cها", map("places", map("data", placeList(h, st, bookmarkedPlaces(st, me), me)),
                        "cities", map("data", cityList(h, st, bookmarkedCities(st, me), me))));
            }
        });

        routes.get(t, "user/self/profile", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("نمایه", userJson(h, store, st, user(h, store, "", true)));
            }
        });

        routes.post(t, "user/self/update", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                updateProfile(h, profile(st, me));
                h.ok("نمایه به\u200cروز شد", userJson(h, store, st, me));
            }
        });

        routes.post(t, "user/self/change-image", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                Http.Part image = h.file("image");
                if (image == null || image.bytes.length == 0) {
                    throw new Http.Fail(422, "فیلد image الزامی است");
                }
                Profile profile = profile(st, me);
                updateProfile(h, profile);
                profile.image = image.bytes;
                h.ok("تصویر نمایه به\u200cروز شد", userJson(h, store, st, me));
            }
        });

        routes.get(t, "avatars/{file}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Profile profile = st.profiles.get(number(h.var("file").replaceAll("\\D", ""), "تصویر"));
                if (profile == null || profile.image == null) {
                    throw new Http.Fail(404, "تصویر یافت نشد");
                }
                h.send(200, "image/jpeg", profile.image);
            }
        });

        routes.get(t, "notifications/list", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                user(h, store, "", true);
                List<Object> list = new ArrayList<>();
                for (Article n : st.notifications) {
                    list.add(map("id", String.valueOf(n.id), "title", n.title, "message", n.summary, "text", n.html,
                            "type", 0, "url", null, "is_viewed", false, "content_id", null,
                            "created_at", n.date, "updated_at", n.date));
                }
                h.ok("اعلان\u200cها", page(h, list));
            }
        });

        routes.post(t, "user/self/notifications/change-status", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String status = h.required("status");
                if (!status.equals("0") && !status.equals("1")) {
                    throw new Http.Fail(422, "وضعیت باید ۰ یا ۱ باشد");
                }
                int me = user(h, store, status, true);
                profile(st, me).notifications = status.equals("1");
                h.ok("وضعیت اعلان\u200cها ذخیره شد", userJson(h, store, st, me));
            }
        });

        routes.post(t, "user/self/notifications/send-token", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String token = h.required("token");
                int me = user(h, store, token, true);
                profile(st, me).tokens.add(token);
                h.ok("توکن ثبت شد", general(h, store, st, me));
            }
        });

        routes.post(t, "user/logout", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                int me = user(h, store, "", true);
                profile(st, me).tokens.clear();
                AmeninApi.state(store).users.get(me).token = null;
                h.ok("از حساب خارج شدید", null);
            }
        });

        routes.get(t, "images/{name}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.send(200, "image/png", png(h.var("name")));
            }
        });

        routes.get(t, "ads/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String[] ad = st.ads.get(h.var("id"));
                if (ad == null) {
                    throw new Http.Fail(404, "تبلیغ یافت نشد");
                }
                String page = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + ad[0] + "</title>"
                        + "</head><body><h1>" + ad[0] + "</h1><h2>" + ad[1] + "</h2><p>" + ad[2] + "</p></body></html>";
                h.send(200, "text/html; charset=utf-8", page.getBytes(Http.UTF8));
            }
        });

        routes.get(Routes.TAKHFIFAN_PUBLIC, "apps", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String exclude = h.query("exclude");
                List<Object> apps = new ArrayList<>();
                String[][] all = {{"co.meetap.dev", "دانشگاه من", "خدمات دانشگاه در یک برنامه"},
                        {"co.meetap.guide", "راهنمای سفر", "جاذبه\u200cها، اقامتگاه\u200cها و تورها"},
                        {"co.meetap.arbaeen", "امین", "همراه زائران اربعین"},
                        {"co.meetap.news", "خبرخوان", "تازه\u200cترین خبرها"}};
                for (String[] app : all) {
                    if (!app[0].equals(exclude)) {
                        apps.add(map("name", app[1], "description", app[2], "image", image(h, "app-" + app[0]),
                                "google_play", "https://play.google.com/store/apps/details?id=" + app[0]));
                    }
                }
                h.ok("برنامه\u200cها", page(h, apps));
            }
        });
    }

    // ---- the signed-in user

    /**
     * The amenin user named by the userid + token headers, with a hash header over ext. Without a
     * valid session public pages are served to a guest (null) and the user's own pages answer 401.
     */
    private static Integer user(Http h, Store store, String ext, boolean required) {
        String userId = h.header("userid"), token = h.header("token");
        AmeninApi.State amenin = AmeninApi.state(store);
        AmeninApi.User user = null;
        try {
            user = amenin == null || userId == null ? null : amenin.users.get(Integer.parseInt(userId.trim()));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (user == null || user.token == null || !user.token.equals(token)
                || !AmeninApi.md5(userId + token + ext + SALT).equals(h.header("hash"))) {
            if (!required) {
                return null;
            }
            throw new Http.Fail(401, "نشست شما معتبر نیست؛ لطفا دوباره وارد شوید");
        }
        return user.id;
    }

    private static Profile profile(State st, int user) {
        Profile profile = st.profiles.get(user);
        if (profile == null) {
            profile = new Profile();
            st.profiles.put(user, profile);
        }
        return profile;
    }

    private static void updateProfile(Http h, Profile profile) {
        String family = h.param("family"), email = h.param("email"), gender = h.param("gender");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Http.Fail(422, "نشانی ایمیل معتبر نیست");
        }
        if (gender != null && !gender.matches("[1-4]")) {
            throw new Http.Fail(422, "جنسیت باید یکی از ۱ تا ۴ باشد");
        }
        profile.family = family != null ? family : profile.family;
        profile.email = email != null ? email : profile.email;
        profile.sex = gender != null ? gender : profile.sex;
    }

    private static Map<String, Object> userJson(Http h, Store store, State st, int id) {
        AmeninApi.User user = AmeninApi.state(store).users.get(id);
        String name = user.name;
        Profile profile = profile(st, id);
        return map("id", String.valueOf(id), "phone", user.phone, "name", name, "family", profile.family,
                "email", profile.email, "sex", profile.sex,
                "image", profile.image == null ? null : h.base() + Routes.TAKHFIFAN + "avatars/avatar-" + id + ".jpg",
                "full_name", (name == null ? "" : name) + (profile.family == null ? "" : " " + profile.family),
                "notification_status", profile.notifications);
    }

    /**
     * Turns a bookmark or like of a place (type 1) or city (type 2) on or off for the user and
     * answers how many users now hold it.
     */
    private static Routes.Handler mark(final Store store, final State st, final boolean bookmark, final boolean on) {
        return new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String id = h.required("id");
                int type = h.requiredInt("type");
                int me = user(h, store, id, true);
                int itemId = number(id, "مورد");
                if (type == PLACE ? !st.places.containsKey(itemId) : type == CITY ? !st.cities.containsKey(itemId) : true) {
                    throw new Http.Fail(404, type == PLACE || type == CITY ? "مورد یافت نشد" : "نوع باید ۱ یا ۲ باشد");
                }
                Profile profile = profile(st, me);
                Set<String> set = bookmark ? profile.bookmarks : profile.likes;
                if (on) {
                    set.add(type + ":" + itemId);
                } else {
                    set.remove(type + ":" + itemId);
                }
                int count = 0;
                for (Profile p : st.profiles.values()) {
                    count += (bookmark ? p.bookmarks : p.likes).contains(type + ":" + itemId) ? 1 : 0;
                }
                h.ok(on ? "ذخیره شد" : "حذف شد", count);
            }
        };
    }

    private static boolean marked(State st, Integer user, boolean bookmark, int type, int id) {
        Profile profile = user == null ? null : st.profiles.get(user);
        return profile != null && (bookmark ? profile.bookmarks : profile.likes).contains(type + ":" + id);
    }

    private static List<Place> bookmarkedPlaces(State st, int user) {
        List<Place> list = new ArrayList<>();
        for (Place p : st.places.values()) {
            if (marked(st, user, true, PLACE, p.id)) {
                list.add(p);
            }
        }
        return list;
    }

    private static List<City> bookmarkedCities(State st, int user) {
        List<City> list = new ArrayList<>();
        for (City c : st.cities.values()) {
            if (marked(st, user, true, CITY, c.id)) {
                list.add(c);
            }
        }
        return list;
    }

    // ---- JSON shapes

    private static Map<String, Object> general(Http h, Store store, State st, Integer user) {
        long min = Long.MAX_VALUE, max = 0;
        for (Tour tour : st.tours.values()) {
            min = Math.min(min, tour.price);
            max = Math.max(max, tour.price);
        }
        List<Object> countries = new ArrayList<>();
        for (int i = 0; i < COUNTRIES.length; i++) {
            countries.add(country(i + 1));
        }
        return map("about", "راهنمای گردشگری: جاذبه\u200cها، اقامتگاه\u200cها، رستوران\u200cها و تورها",
                "terms", h.base() + Routes.WEB + "terms",
                "email", map("support", "support@example.com", "feedback", "feedback@example.com"),
                "data", user == null ? null : userJson(h, store, st, user), "status", user == null ? 0 : 1, "max_rating", "5",
                "share_url", h.base() + Routes.WEB + "guide", "android_app_url", h.base() + Routes.WEB + "guide",
                "max_nearby_radius", 50, "max_map_radius", 300, "countries", countries,
                "tours", map("min_price", String.valueOf(min), "max_price", String.valueOf(max)),
                "logout_text", map("mtn", "با خروج، نشان\u200cشده\u200cهای شما روی این دستگاه نمایش داده نمی\u200cشوند.",
                        "mci", "با خروج، نشان\u200cشده\u200cهای شما روی این دستگاه نمایش داده نمی\u200cشوند."));
    }

    private static Map<String, Object> category(int type) {
        return map("id", String.valueOf(type), "title", CATEGORY_TITLES[type - 1],
                "description", "همه\u200cی " + CATEGORY_TITLES[type - 1], "type", String.valueOf(type));
    }

    private static Map<String, Object> country(int id) {
        return map("id", String.valueOf(id), "name_fa", COUNTRIES[id - 1]);
    }

    private static Map<String, Object> slider(Http h, int type, int listType, String refId, String title, String text) {
        return map("type", type, "list_type", listType, "ref_id", refId,
                "url", type == 3 ? h.base() + Routes.TAKHFIFAN + "ads/" + refId : null,
                "image", image(h, "slider-" + type + "-" + refId), "title", title, "description", text);
    }

    private static Map<String, Object> placeJson(Http h, State st, Place p, Integer user) {
        City city = st.cities.get(p.cityId);
        String img = image(h, "place-" + p.id), mapImage = image(h, "map-place-" + p.id);
        List<Object> tags = Arrays.<Object>asList(map("id", "1", "text", CATEGORY_TITLES[p.type - 1], "count", 12),
                map("id", "2", "text", city.nameFa, "count", 30));
        List<Object> media = Arrays.<Object>asList(map("media", image(h, "place-" + p.id + "-1")),
                map("media", image(h, "place-" + p.id + "-2")));
        List<Object> sections = Collections.<Object>singletonList(map("title", "بهترین زمان بازدید",
                "text", "بهار و پاییز", "image", image(h, "section-" + p.id)));
        List<Object> dynamic = new ArrayList<>();
        dynamic.add(map("type", "TEXT", "label", "درباره", "data", p.description));
        dynamic.add(map("type", "TAG", "label", "برچسب\u200cها", "data", tags));
        dynamic.add(map("type", "GALLERY", "label", "تصاویر", "data", media));
        dynamic.add(map("type", "SECTION", "label", "نکته\u200cها", "data", sections));
        if (p.type == 1) {
            dynamic.add(map("type", "BED", "label", "اتاق\u200cها", "data",
                    map("beds_1", true, "beds_2", true, "beds_3", false, "suite", true)));
        }
        dynamic.add(map("type", "CONTACT", "label", "نشانی", "data", p.address));
        dynamic.add(map("type", "PHONE", "label", "تلفن", "data", Collections.singletonList(p.phone)));
        dynamic.add(map("type", "MAP_IMAGE", "label", "نقشه", "data", mapImage));
        dynamic.add(map("type", "NEARBY_CATEGORY", "label", "امکانات اطراف", "data",
                nearbyCategories(st, p.latitude, p.longitude)));
        dynamic.add(map("type", "REVIEW", "label", "نظرها", "data", Collections.singletonList(
                map("name", "سارا", "image", image(h, "reviewer-" + p.id), "text", "جای دیدنی و تمیزی بود."))));
        Map<String, Object> json = map("id", String.valueOf(p.id), "name_fa", p.nameFa, "name_en", p.nameEn,
                "short_description", p.shortDescription, "description", p.description, "address", p.address,
                "phone", Collections.singletonList(p.phone), "image", img, "hex", null,
                "country_id", String.valueOf(city.countryId), "city_id", String.valueOf(city.id),
                "country", country(city.countryId), "city", map("id", String.valueOf(city.id), "name_fa", city.nameFa,
                        "name_en", city.nameEn),
                "tags", tags, "media", media, "is_liked", marked(st, user, false, PLACE, p.id),
                "is_bookmarked", marked(st, user, true, PLACE, p.id), "latitude", String.valueOf(p.latitude),
                "longitude", String.valueOf(p.longitude), "map_image", mapImage, "sections", sections,
                "type", String.valueOf(p.type), "dynamic_content", dynamic);
        if (p.subcategory != null) {
            json.put("subcategory", map("id", p.type * 10, "label", p.subcategory));
        }
        if (p.rating != null) {
            json.put("rating", p.rating);
        }
        if (p.type == 1) {
            json.putAll(map("beds_1", true, "beds_2", true, "beds_3", false, "suite", true,
                    "facilities", "اینترنت، پارکینگ، رستوران", "website", "https://example.com"));
        }
        if (p.foodTypes != null) {
            json.put("food_types", p.foodTypes);
        }
        return json;
    }

    private static List<Object> placeList(Http h, State st, List<Place> places, Integer user) {
        List<Object> list = new ArrayList<>();
        for (Place p : places) {
            list.add(placeJson(h, st, p, user));
        }
        return list;
    }

    private static Map<String, Object> cityJson(Http h, State st, City c, Integer user) {
        List<Object> dynamic = new ArrayList<>();
        dynamic.add(map("type", "TEXT", "label", "درباره\u200cی " + c.nameFa, "data", c.description));
        dynamic.add(map("type", "TAG", "label", "برچسب\u200cها", "data", Collections.singletonList(
                map("id", "1", "text", COUNTRIES[c.countryId - 1], "count", 5))));
        dynamic.add(map("type", "GALLERY", "label", "تصاویر", "data", Arrays.asList(
                map("media", image(h, "city-" + c.id + "-1")), map("media", image(h, "city-" + c.id + "-2")))));
        dynamic.add(map("type", "SECTION", "label", "دانستنی\u200cها", "data", Collections.singletonList(
                map("title", "آب و هوا", "text", "معتدل در بهار", "image", image(h, "city-section-" + c.id)))));
        dynamic.add(map("type", "MAP_IMAGE", "label", "نقشه", "data", image(h, "map-city-" + c.id)));
        dynamic.add(map("type", "NEARBY_CATEGORY", "label", "در این شهر", "data",
                nearbyCategories(st, c.latitude, c.longitude)));
        return map("id", String.valueOf(c.id), "name_fa", c.nameFa, "name_en", c.nameEn, "image", image(h, "city-" + c.id),
                "hex", c.hex, "latitude", String.valueOf(c.latitude), "longitude", String.valueOf(c.longitude),
                "country", country(c.countryId), "is_liked", marked(st, user, false, CITY, c.id),
                "is_bookmarked", marked(st, user, true, CITY, c.id), "dynamic_content", dynamic);
    }

    private static List<Object> cityList(Http h, State st, Iterable<City> cities, Integer user) {
        List<Object> list = new ArrayList<>();
        for (City c : cities) {
            list.add(cityJson(h, st, c, user));
        }
        return list;
    }

    private static Map<String, Object> tourJson(Http h, State st, Tour tour) {
        City city = st.cities.get(tour.cityId);
        List<Object> hotels = new ArrayList<>();
        for (int id : tour.hotels) {
            hotels.add(placeJson(h, st, st.places.get(id), null));
        }
        List<Object> rooms = new ArrayList<>();
        for (int i = 0; i < tour.rooms.length; i++) {
            rooms.add(map("num", i + 1, "price", String.valueOf(tour.rooms[i])));
        }
        long days = (date(tour.endDate).getTime() - date(tour.startDate).getTime()) / (24L * 60 * 60 * 1000);
        return map("id", String.valueOf(tour.id), "name_fa", tour.nameFa, "second_title", tour.secondTitle,
                "duration", days + " شب", "price", String.valueOf(tour.price), "start_time", "ساعت ۸ صبح",
                "start_date", tour.startDate, "end_date", tour.endDate, "last_second", String.valueOf(tour.lastSecond),
                "travel_agency", tour.agency, "airline", tour.airline, "description", tour.description,
                "address", "تهران، خیابان ولیعصر، دفتر " + tour.agency, "phone", "021-8800" + tour.id,
                "map_image", image(h, "map-tour-" + tour.id), "image", image(h, "tour-" + tour.id), "hex", city.hex,
                "latitude", String.valueOf(city.latitude), "longitude", String.valueOf(city.longitude),
                "country_id", String.valueOf(city.countryId),
                "features", Arrays.asList(map("label", "مقصد", "data", city.nameFa, "image", image(h, "feature-city")),
                        map("label", "حمل و نقل", "data", tour.airline, "image", image(h, "feature-plane"))),
                "media", Arrays.asList(map("media", image(h, "tour-" + tour.id + "-1")),
                        map("media", image(h, "tour-" + tour.id + "-2"))),
                "daily_schedule", Arrays.asList(tour.schedule),
                "packages", Collections.singletonList(map("hotels", hotels, "room", rooms)));
    }

    private static List<Object> tourList(Http h, State st, Iterable<Tour> tours) {
        List<Object> list = new ArrayList<>();
        for (Tour tour : tours) {
            list.add(tourJson(h, st, tour));
        }
        return list;
    }

    private static Map<String, Object> eventJson(Http h, Article e) {
        return map("id", String.valueOf(e.id), "title", e.title, "image", image(h, "event-" + e.id), "html", e.html,
                "start_date", e.date, "short_description", e.summary, "views", 20 * e.id);
    }

    /** The categories that have a place within 50 km of the point. */
    private static List<Object> nearbyCategories(State st, double lat, double lng) {
        Set<Integer> types = new java.util.TreeSet<>();
        for (Place p : st.places.values()) {
            if (km(lat, lng, p.latitude, p.longitude) <= 50) {
                types.add(p.type);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int type : types) {
            list.add(category(type));
        }
        return list;
    }

    /**
     * A Laravel-style page of the list at ?page (default 1): current_page, last_page, per_page, total,
     * from, to, next/prev_page_url (absolute, keeping the other query parameters) and data.
     */
    private static Map<String, Object> page(Http h, List<Object> all) {
        int last = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = h.query("page") == null ? 1 : number(h.query("page"), "صفحه");
        if (current < 1) {
            throw new Http.Fail(422, "شماره صفحه معتبر نیست");
        }
        int from = (current - 1) * PAGE_SIZE;
        List<Object> data = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        return map("current_page", current, "last_page", last, "per_page", PAGE_SIZE, "total", all.size(),
                "from", data.isEmpty() ? null : from + 1, "to", data.isEmpty() ? null : from + data.size(),
                "next_page_url", current < last ? pageUrl(h, current + 1) : null,
                "prev_page_url", current > 1 ? pageUrl(h, current - 1) : null, "data", data);
    }

    private static String pageUrl(Http h, int page) {
        StringBuilder url = new StringBuilder(h.base() + Routes.TAKHFIFAN + h.path() + "?page=" + page);
        String query = h.queryString();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (!pair.isEmpty() && !pair.startsWith("page=")) {
                    int eq = pair.indexOf('=');
                    url.append('&').append(eq < 0 ? pair : pair.substring(0, eq) + "=" + encode(pair.substring(eq + 1)));
                }
            }
        }
        return url.toString();
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers

    /** Every value of a repeated query parameter (e.g. countries[]=1&countries[]=2). */
    private static List<String> values(Http h, String name) {
        List<String> list = new ArrayList<>();
        String query = h.queryString();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=") && pair.length() > name.length() + 1) {
                    list.add(pair.substring(name.length() + 1));
                }
            }
        }
        return list;
    }

    /** A case-insensitive substring of either name. */
    private static boolean matches(String keyword, String nameFa, String nameEn) {
        String k = keyword.trim().toLowerCase();
        return nameFa.toLowerCase().contains(k) || (nameEn != null && nameEn.toLowerCase().contains(k));
    }

    private static Article article(List<Article> list, String id, String what) {
        for (Article a : list) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        throw new Http.Fail(404, what + " یافت نشد");
    }

    private static int number(String value, String what) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Http.Fail(404, what + " یافت نشد");
        }
    }

    private static double decimal(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Http.Fail(422, "مقدار " + value + " باید عدد باشد");
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Date date(String yyyyMmDd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMmDd);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String image(Http h, String name) {
        return h.base() + Routes.TAKHFIFAN + "images/" + name + ".png";
    }

    /** A 96x64 picture in a colour picked from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- sample data

    private static void seed(State st) {
        st.ads.put("1", new String[]{"تخفیف ویژه سفر", "پیشنهاد این هفته", "تا پایان هفته، تورهای منتخب با تخفیف."});
        city(st, new City(1, 1, "تهران", "Tehran", 35.6892, 51.3890, "#3F7CAC", "پایتخت ایران با موزه\u200cها، کاخ\u200cها و کوه\u200cهای البرز."));
        city(st, new City(2, 1, "اصفهان", "Isfahan", 32.6546, 51.6680, "#D9A441", "نصف جهان: میدان نقش جهان، پل\u200cها و بازار."));
        city(st, new City(3, 1, "شیراز", "Shiraz", 29.5918, 52.5837, "#5B8C5A", "شهر باغ\u200cها، شعر و تخت جمشید."));
        city(st, new City(4, 2, "استانبول", "Istanbul", 41.0082, 28.9784, "#B5525C", "شهری بر دو قاره با بازارها و مسجدهای تاریخی."));
        city(st, new City(5, 3, "تفلیس", "Tbilisi", 41.7151, 44.8271, "#6C5B7B", "پایتخت گرجستان با حمام\u200cهای گوگردی و شهر قدیم."));

        Place p = place(st, new Place(1, 1, 1, "هتل اسپیناس پالاس", "Espinas Palace Hotel", "هتل پنج ستاره در سعادت\u200cآباد",
                "هتلی بزرگ با چشم\u200cانداز شهر و استخر سرپوشیده.", "تهران، سعادت\u200cآباد، بلوار ایران\u200cزمین", "021-22345678", 35.7786, 51.3638));
        p.rating = "5";
        p = place(st, new Place(2, 2, 1, "رستوران شاندیز", "Shandiz Restaurant", "کباب و غذای ایرانی",
                "رستورانی شناخته\u200cشده با کباب\u200cهای ایرانی.", "تهران، جردن", "021-22051234", 35.7690, 51.4182));
        p.rating = "4";
        p.foodTypes = Arrays.asList("ایرانی", "کباب");
        place(st, new Place(3, 14, 1, "برج میلاد", "Milad Tower", "بلندترین برج ایران",
                "برج مخابراتی با رستوران گردان و سکوی دیدبانی.", "تهران، بزرگراه همت", "021-84361000", 35.7448, 51.3753));
        place(st, new Place(4, 6, 1, "کاخ گلستان", "Golestan Palace", "کاخ تاریخی دوره قاجار",
                "مجموعه\u200cای از کاخ\u200cها و تالارها در ثبت جهانی یونسکو.", "تهران، میدان پانزده خرداد", "021-33113335", 35.6800, 51.4206));
        p = place(st, new Place(5, 11, 1, "فرودگاه امام خمینی", "IKA Airport", "فرودگاه بین\u200cالمللی",
                "فرودگاه اصلی پروازهای خارجی ایران.", "تهران، جاده قدیم قم", "021-51001", 35.4161, 51.1522));
        p.subcategory = "فرودگاه";
        place(st, new Place(6, 6, 2, "میدان نقش جهان", "Naqsh-e Jahan Square", "میدان تاریخی صفوی",
                "میدانی بزرگ با مسجد شیخ لطف\u200cالله و عالی\u200cقاپو.", "اصفهان، میدان امام", "031-32222222", 32.6575, 51.6776));
        p = place(st, new Place(7, 1, 2, "هتل عباسی", "Abbasi Hotel", "کاروانسرای تاریخی",
                "هتلی در کاروانسرای سیصدساله با حیاط و باغ.", "اصفهان، خیابان شهید مدرس", "031-32226010", 32.6497, 51.6700));
        p.rating = "5";
        place(st, new Place(8, 3, 3, "باغ ارم", "Eram Garden", "باغ ایرانی تاریخی",
                "باغی ثبت\u200cشده در یونسکو با سروهای بلند.", "شیراز، خیابان ارم", "071-32271033", 29.6364, 52.5256));
        place(st, new Place(9, 7, 3, "مسجد نصیرالملک", "Nasir ol Molk Mosque", "مسجد صورتی",
                "مسجدی قاجاری با شیشه\u200cهای رنگی.", "شیراز، خیابان لطفعلی\u200cخان زند", "071-32227874", 29.6083, 52.5489));
        place(st, new Place(10, 5, 4, "بازار بزرگ استانبول", "Grand Bazaar", "یکی از قدیمی\u200cترین بازارهای سرپوشیده",
                "بازاری با هزاران مغازه.", "استانبول، فاتح", "+90-212-5198141", 41.0106, 28.9681));

        tour(st, new Tour(1, 2, "تور اصفهان", "سه شب در نصف جهان", 4500000, "2030-04-02", "2030-04-05", false,
                "آژانس سفرهای نیک", "قطار رجا", "بازدید از میدان نقش جهان، چهلستون و پل خواجو.", new int[]{7},
                new long[]{4500000, 7800000, 11000000}, "حرکت از تهران", "میدان نقش جهان", "بازار و بازگشت"));
        tour(st, new Tour(2, 4, "تور استانبول", "چهار شب، هتل چهار ستاره", 18500000, "2030-05-10", "2030-05-14", true,
                "آژانس آسمان آبی", "ایران\u200cایر", "گشت شهری، بازار بزرگ و کشتی\u200cسواری در بسفر.", new int[]{1},
                new long[]{18500000, 29000000, 41000000}, "پرواز و استقرار", "گشت شهری", "بسفر", "روز آزاد"));
        tour(st, new Tour(3, 5, "تور تفلیس", "سه شب در گرجستان", 12000000, "2030-06-01", "2030-06-04", false,
                "آژانس کوهسار", "قشم\u200cایر", "شهر قدیم، حمام\u200cهای گوگردی و دژ نارین\u200cقلعه.", new int[]{1},
                new long[]{12000000, 19500000, 26000000}, "پرواز", "شهر قدیم", "نارین\u200cقلعه"));

        st.events.add(new Article(1, "جشنواره گل و گیاه", "نمایشگاه گل\u200cهای بهاری در بوستان گفتگو", "برگزارکننده: شهرداری",
                "2030-04-20", "<p>نمایش گل\u200cها و گیاهان زینتی، همراه با کارگاه باغبانی.</p>"));
        st.events.add(new Article(2, "شب شعر شیراز", "شعرخوانی در آرامگاه حافظ", "برگزارکننده: انجمن ادبی",
                "2030-05-01", "<p>شب شعر با حضور شاعران و اجرای موسیقی سنتی.</p>"));

        st.news.add(new Article(1, "بازگشایی کاخ گلستان پس از مرمت", "", "خبرگزاری سفر", "2030-03-01 10:00:00",
                "<p>تالارهای کاخ گلستان دوباره به روی گردشگران باز شد.</p>"));
        st.news.add(new Article(2, "پروازهای تازه به استانبول", "", "خبر هوایی", "2030-03-02 11:30:00",
                "<p>دو پرواز تازه در هفته به استانبول افزوده شد.</p>"));
        st.news.add(new Article(3, "فصل گل\u200cگشت در شیراز", "", "خبرگزاری سفر", "2030-03-03 09:15:00",
                "<p>باغ\u200cهای شیراز آماده\u200cی پذیرایی از مسافران نوروزی است.</p>"));
        st.news.add(new Article(4, "راهنمای سفر ارزان به گرجستان", "", "مجله گردش", "2030-03-04 18:45:00",
                "<p>چند پیشنهاد برای سفری کم\u200cهزینه به تفلیس.</p>"));
        st.news.add(new Article(5, "افزایش ظرفیت هتل\u200cهای اصفهان", "", "خبر اقامت", "2030-03-05 08:00:00",
                "<p>هتل\u200cهای اصفهان برای نوروز ظرفیت تازه\u200cای فراهم کردند.</p>"));
        st.news.add(new Article(6, "بلیت ارزان قطار مشهد", "", "خبر ریلی", "2030-03-06 12:00:00",
                "<p>فروش بلیت قطارهای نوروزی آغاز شد.</p>"));

        st.travelogues.add(new Article(1, "سه روز در اصفهان", "از میدان نقش جهان تا پل خواجو", "مریم",
                "2030-02-10 10:00:00", "<p>روز اول به میدان نقش جهان رفتیم...</p>"));
        st.travelogues.add(new Article(2, "سفر به تفلیس", "شهر قدیم و حمام\u200cهای گوگردی", "علی",
                "2030-02-20 10:00:00", "<p>تفلیس شهری آرام و دوست\u200cداشتنی است...</p>"));

        st.notifications.add(new Article(1, "تخفیف نوروزی", "تورهای نوروزی با تخفیف", null, "2030-03-01 10:00:00", "تا ۲۰ درصد تخفیف"));
        st.notifications.add(new Article(2, "رویداد تازه", "جشنواره گل و گیاه", null, "2030-03-05 10:00:00", "در بوستان گفتگو"));

        list(st, "1", "place", 3, 4, 6, 8, 9);
        list(st, "2", "tour", 1, 2, 3);
        list(st, "3", "place", 1, 2, 7);
        list(st, "4", "city", 1, 2, 3);
    }

    private static void city(State st, City c) {
        st.cities.put(c.id, c);
    }

    private static Place place(State st, Place p) {
        st.places.put(p.id, p);
        return p;
    }

    private static void tour(State st, Tour tour) {
        st.tours.put(tour.id, tour);
    }

    private static void list(State st, String id, String kind, int... items) {
        st.listKinds.put(id, kind);
        st.listItems.put(id, items);
    }
}
