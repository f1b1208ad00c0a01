// Part of the stand-in backend (stubs/): what the app opens outside its APIs: the update APK
// download (an outside host in real life; here a small package for the latest version), the bank
// payment page (an outside service: a payment stays unpaid unless a test marks it paid), and the
// plain web pages that settings and web tiles link to.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SiteApi implements Routes.Area {

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("terms", "قوانین و مقررات");
        PAGES.put("privacy", "حریم خصوصی");
        PAGES.put("android-libraries", "کتابخانه\u200cهای استفاده\u200cشده (اندروید)");
        PAGES.put("ios-libraries", "کتابخانه\u200cهای استفاده\u200cشده (iOS)");
        PAGES.put("faq", "پرسش\u200cهای متداول");
        PAGES.put("guide", "راهنمای دانشگاه");
        PAGES.put("online-session", "جلسه آنلاین");
    }

    static String apkName(String version) {
        return "au-" + version + ".apk";
    }

    @Override
    public void register(Routes routes, final Store store) {
        routes.get(Routes.DOWNLOAD, "{file}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String version = store.latestVersion();
                if (!h.var("file").equals(apkName(version))) {
                    throw new Http.Fail(404, "فایل یافت نشد");
                }
                h.send(200, "application/vnd.android.package-archive", apk(version));
            }
        });

        routes.get(Routes.BANK, "pay/{id}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                Store.Payment payment = null;
                try {
                    payment = store.payment(Integer.parseInt(h.var("id")));
                } catch (NumberFormatException ignored) {
                    // not a payment id
                }
                if (payment == null) {
                    throw new Http.Fail(404, "تراکنش یافت نشد");
                }
                String back = payment.callbackUrl + (payment.callbackUrl.contains("?") ? "&" : "?")
                        + "payment_id=" + payment.id + "&status=" + (payment.isPaid() ? 1 : 0);
                html(h, "درگاه پرداخت آزمایشی", "<p>مبلغ: " + payment.amount + " ریال</p><p>"
                        + (payment.isPaid() ? "پرداخت انجام شد" : "پرداخت انجام نشد") + "</p><p><a href=\""
                        + escape(back) + "\">بازگشت به برنامه</a></p>");
            }
        });

        routes.get(Routes.WEB, "{page}", new Routes.Handler() {
            public void handle(Http h) throws IOException {
                String title = PAGES.get(h.var("page"));
                if (title == null) {
                    throw new Http.Fail(404, "صفحه یافت نشد");
                }
                String query = h.queryString();
                html(h, title, query == null || query.isEmpty() ? ""
                        : "<p>اطلاعات دریافت\u200cشده:</p><pre>" + escape(query) + "</pre>");
            }
        });
    }

    private static void html(Http h, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        h.send(200, "text/html; charset=utf-8", page.getBytes(Http.UTF8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small zip (an APK is one) naming the version it stands in for. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("stand-in.txt"));
        zip.write(("Stand-in update package, version " + version + "\n").getBytes(Http.UTF8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }
}
