// Part of the stand-in backend (stubs/): the au news page (GET news with its slider, special and
// other lists from a few seeded items, each item's picture and article page), the usage-event log
// the app reports to (POST login, Apis.sendEvent) and the Karpino partner page of the taxi tile
// (an outside site in real life; here a plain page).
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.server.Http.map;

public final class NewsApi implements Routes.Area {

    static final String SLIDER = "slider", SPECIAL = "special", OTHER = "other";

    /** One news item; kind says which list of the news page it belongs to. */
    static final class Item {
        final int id;
        final String kind, title, description, date;
        final Color color;

        Item(int id, String kind, String title, String description, String date, Color color) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.description = description;
            this.date = date;
            this.color = color;
        }
    }

    /** What the app reported through POST login: the posted fields, in order. */
    private final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** The usage events received since the server started, oldest first. */
    public List<Map<String, String>> events() {
        return events;
    }

    @Override
    public void register(Routes routes, Store store) {
        final List<Item> items = seed();
        events.clear();

        routes.get(Routes.AU, "news", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.ok("اخبار", map("slider_news", list(h, items, SLIDER), "special_news", list(h, items, SPECIAL),
                        "other_news", list(h, items, OTHER)));
            }
        });

        routes.get(Routes.AU, "news/{id}/image", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                h.send(200, "image/png", picture(find(items, h.var("id")).color));
            }
        });

        routes.get(Routes.WEB, "news/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Item item = find(items, h.var("id"));
                html(h, item.title, "<p>" + escape(item.date) + "</p><p>" + escape(item.description) + "</p>");
            }
        });

        routes.get(Routes.WEB, "partners/karpino", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                html(h, "کارپینو", "<p>درخواست خودرو: مبدا و مقصد را روی نقشه انتخاب کنید.</p>");
            }
        });

        routes.post(Routes.AU, "login", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("stage", h.required("stage"));
                for (String field : new String[]{"app", "ipaddress", "devicetype", "deviceid", "androidver", "uuid", "msisdn"}) {
                    event.put(field, h.param(field));
                }
                event.put("apiKey", h.header("apiKey"));
                events.add(event);
                h.ok("رویداد ثبت شد", null);
            }
        });
    }

    private static List<Item> seed() {
        List<Item> items = new ArrayList<>();
        items.add(new Item(1, SLIDER, "آغاز ثبت\u200cنام نیم\u200cسال دوم", "ثبت\u200cنام نیم\u200cسال دوم از شنبه آینده در سامانه آموزشی آغاز می\u200cشود.", "1403/10/20", new Color(0x1E88E5)));
        items.add(new Item(2, SLIDER, "افتتاح کتابخانه مرکزی جدید", "کتابخانه مرکزی با ظرفیت ۵۰۰ نفر در ساختمان شماره ۳ افتتاح شد.", "1403/10/18", new Color(0x43A047)));
        items.add(new Item(3, SPECIAL, "برنامه امتحانات پایان ترم", "برنامه امتحانات پایان ترم در پرتال دانشجویی منتشر شد.", "1403/10/15", new Color(0xFB8C00)));
        items.add(new Item(4, SPECIAL, "جشنواره فرهنگی دانشجویان", "مهلت ارسال آثار به جشنواره فرهنگی تا پایان دی ماه است.", "1403/10/12", new Color(0x8E24AA)));
        items.add(new Item(5, OTHER, "تغییر ساعت کار سلف", "سلف مرکزی از این هفته تا ساعت ۲۰ باز است.", "1403/10/10", new Color(0x00897B)));
        items.add(new Item(6, OTHER, "کارگاه آموزشی نگارش مقاله", "کارگاه نگارش مقاله علمی روز دوشنبه در سالن همایش برگزار می\u200cشود.", "1403/10/08", new Color(0x6D4C41)));
        return items;
    }

    private static List<Object> list(Http h, List<Item> items, String kind) {
        List<Object> list = new ArrayList<>();
        for (Item item : items) {
            if (item.kind.equals(kind)) {
                list.add(map("id", item.id, "title", item.title, "description", item.description, "date", item.date,
                        "img", h.base() + Routes.AU + "news/" + item.id + "/image",
                        "link", h.base() + Routes.WEB + "news/" + item.id));
            }
        }
        return list;
    }

    private static Item find(List<Item> items, String id) {
        for (Item item : items) {
            if (String.valueOf(item.id).equals(id)) {
                return item;
            }
        }
        throw new Http.Fail(404, "خبر یافت نشد");
    }

    /** A small picture in the item's colour. */
    private static byte[] picture(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static void html(Http h, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        h.send(200, "text/html; charset=utf-8", page.getBytes(Http.UTF8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
