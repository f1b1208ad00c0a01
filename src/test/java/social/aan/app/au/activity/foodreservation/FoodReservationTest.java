package social.aan.app.au.activity.foodreservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.decodeQr;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import co.meetap.dev.R;
import social.aan.app.au.activity.foodreservation.payment.FoodReservationWebViewActivity;
import social.aan.app.au.activity.foodreservation.payment.PaymentSnippetFragment;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationActivity;
import social.aan.app.au.activity.foodreservation.results.ReservedFoodsActivity;
import social.aan.app.au.activity.foodreservation.wallet.WalletActivity;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.QRCode.QrCodeActivity;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.tools.CurrencyUtil;
import standin.server.Store;

/** Food reservation from Home tile 1: weeks of meals, an order, its payment, the reserved meals and their use. */
@RunWith(RobolectricTestRunner.class)
public class FoodReservationTest {

    @Before
    public void setUp() {
        server();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static FoodReservationActivity openFood() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        Intent intent = tapTile(Store.STUDENT, 1);
        FoodReservationActivity food = Robolectric.buildActivity(FoodReservationActivity.class, intent).setup().get();
        RecyclerView days = food.findViewById(R.id.rv_days);
        waitUntil(() -> days.getAdapter().getItemCount() > 0);
        layout(days);
        return food;
    }

    private static String title(RecyclerView days, int position) {
        return ((TextView) days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_info)).getText().toString();
    }

    /** Picks the day's first self and then the food at foodIndex for a meal; returns the food's name. */
    private static String choose(RecyclerView days, int day, int selfField, int foodField, int foodIndex) {
        View row = days.findViewHolderForAdapterPosition(day).itemView;
        row.findViewById(selfField).performClick();
        pick(0);
        row.findViewById(foodField).performClick();
        pick(foodIndex);
        return ((TextView) row.findViewById(foodField)).getText().toString();
    }

    private static void pick(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void nextWeek(FoodReservationActivity food) {
        TextView week = food.findViewById(R.id.txt_weeks);
        String shown = week.getText().toString();
        food.findViewById(R.id.btn_next_week).performClick();
        waitUntil(() -> !week.getText().toString().equals(shown));
        layout(food.findViewById(R.id.rv_days));
    }

    /** Submits the chosen meals and returns the payment dialog the order opens. */
    private static PaymentSnippetFragment submit(FoodReservationActivity food) {
        food.findViewById(R.id.tv_submit).performClick();
        PaymentSnippetFragment[] payment = new PaymentSnippetFragment[1];
        waitUntil(() -> (payment[0] = (PaymentSnippetFragment) food.getSupportFragmentManager().findFragmentByTag("dialog")) != null
                && payment[0].getView() != null);
        return payment[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static LocalDate nextSaturday() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)).plusWeeks(1);
    }

    /** The signed-in student's order of one meal (restaurant 1) next week, paid at the bank by the test; its JSON. */
    private static JsonObject paidMeal(int day, int meal) {
        String date = nextSaturday().plusDays(day).toString();
        JsonObject food = null;
        for (JsonElement f : call("reserve-food/meal-list?date=" + date, null).getAsJsonArray("data")) {
            JsonObject o = f.getAsJsonObject();
            if (food == null && o.get("date").getAsString().equals(date) && o.get("meal").getAsInt() == meal) {
                food = o;
            }
        }
        int order = call("reserve-food/order/create", new FormBody.Builder().add("user_id", "1").add("auth_type", "1")
                .add("selected_foods", food.get("id").getAsString()).add("role_id", "101").build())
                .getAsJsonObject("data").getAsJsonObject("order").get("id").getAsInt();
        String url = call("reserve-food/order/payment", new FormBody.Builder().add("order_id", String.valueOf(order))
                .add("user_id", "1").add("auth_type", "1").build()).getAsJsonObject("data").get("url").getAsString();
        Store.Payment payment = server().store().payment(Integer.parseInt(url.substring(url.lastIndexOf('/') + 1)));
        server().store().setPaid(payment.id, true);
        String transaction = Uri.parse(payment.callbackUrl).getQueryParameter("transaction_id");
        return call("reserve-food/order/inquiry?transaction_id=" + transaction, null).getAsJsonObject("data");
    }

    private static JsonObject call(String path, FormBody form) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + "/api/v1.0/" + path)
                .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken());
        if (form != null) {
            request.post(form);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(path, response.isSuccessful());
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bank page's way back to the app: the link its page shows. */
    private static String bankLink(String bankUrl) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(bankUrl).build()).execute()) {
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(response.body().string());
            assertTrue(link.find());
            return link.group(1).replace("&amp;", "&");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void weeksOfMealsAreBrowsedWithTheArrows() {
        FoodReservationActivity food = openFood();
        RecyclerView days = food.findViewById(R.id.rv_days);
        TextView week = food.findViewById(R.id.txt_weeks);
        assertEquals(5, days.getAdapter().getItemCount());
        String thisWeek = week.getText().toString();
        assertTrue(title(days, 0), title(days, 0).startsWith("شنبه"));

        nextWeek(food);
        assertEquals(5, days.getAdapter().getItemCount());
        assertTrue(title(days, 4), title(days, 4).startsWith("چهارشنبه"));
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_afternoon_self_value).performClick();
        RecyclerView selves = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        layout(selves);
        assertEquals(2, selves.getAdapter().getItemCount());

        food.findViewById(R.id.btn_previous_week).performClick();
        waitUntil(() -> week.getText().toString().equals(thisWeek));
    }

    @Test
    public void chosenMealsMakeAnOrderWhoseTotalIsShown() {
        FoodReservationActivity food = openFood();
        nextWeek(food);
        RecyclerView days = food.findViewById(R.id.rv_days);
        choose(days, 0, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 0);
        choose(days, 1, R.id.txt_morning_self_value, R.id.txt_edt_morning_value, 1);
        choose(days, 1, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 0);
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_edt_afternoon_value).performClick();

        PaymentSnippetFragment payment = submit(food);
        assertEquals(CurrencyUtil.priceWithCurrency(45000L + 15000L, true), text(payment.getView(), R.id.text_view_total_price_value));
    }

    @Test
    public void pickingAMealsSelfAgainDropsTheFoodChosenBefore() {
        FoodReservationActivity food = openFood();
        nextWeek(food);
        RecyclerView days = food.findViewById(R.id.rv_days);
        choose(days, 1, R.id.txt_morning_self_value, R.id.txt_edt_morning_value, 0);
        choose(days, 1, R.id.txt_morning_self_value, R.id.txt_edt_morning_value, 1);
        PaymentSnippetFragment payment = submit(food);
        assertEquals(CurrencyUtil.priceWithCurrency(15000L, true), text(payment.getView(), R.id.text_view_total_price_value));
    }

    @Test
    public void aWeekAfterOneWithAReservedMealLeavesItsMealsChoosable() {
        FoodReservationActivity food = openFood();
        JsonObject order = paidMeal(4, 1);
        String breakfast = order.getAsJsonArray("reserved_food").get(0).getAsJsonObject().getAsJsonObject("food").get("food_name").getAsString();
        Robolectric.buildActivity(ReservedFoodsActivity.class,
                ReservedFoodsActivity.getIntent(app(), new Gson().fromJson(order, FoodOrder.class))).setup();
        nextWeek(food);
        RecyclerView days = food.findViewById(R.id.rv_days);
        assertFalse(days.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txt_morning_self_value).isEnabled());
        nextWeek(food);
        for (int day = 0; day < 5; day++) {
            View row = days.findViewHolderForAdapterPosition(day).itemView;
            assertTrue(row.findViewById(R.id.txt_morning_self_value).isEnabled());
            assertFalse(breakfast.equals(String.valueOf(((TextView) row.findViewById(R.id.txt_edt_morning_value)).getHint())));
        }
    }

    @Test
    public void payingShowsTheReservedMealsOnlyOnceTheBankHasPaid() {
        FoodReservationActivity food = openFood();
        nextWeek(food);
        String lunch = choose(food.findViewById(R.id.rv_days), 2, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 0);
        PaymentSnippetFragment payment = submit(food);
        payment.getView().findViewById(R.id.rl_selector_left).performClick();
        payment.getView().findViewById(R.id.tv_submit).performClick();
        Intent bank = nextStarted();
        assertEquals(FoodReservationWebViewActivity.class.getName(), bank.getComponent().getClassName());

        FoodReservationWebViewActivity web = Robolectric.buildActivity(FoodReservationWebViewActivity.class, bank).setup().get();
        WebView webView = web.findViewById(R.id.webView1);
        String bankUrl = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, bankLink(bankUrl));
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertFalse("an unpaid order keeps the bank page open", web.isFinishing());

        server().store().setPaid(Integer.parseInt(bankUrl.substring(bankUrl.lastIndexOf('/') + 1)), true);
        client.shouldOverrideUrlLoading(webView, bankLink(bankUrl));
        waitUntil(web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(food).receiveResult(bank, Activity.RESULT_OK, shadowOf(web).getResultIntent());

        ReservedFoodsActivity reserved = Robolectric.buildActivity(ReservedFoodsActivity.class, nextStarted()).setup().get();
        RecyclerView list = reserved.findViewById(R.id.recycler_view);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(lunch, text(row, R.id.text_view_lunch_value));
        assertEquals("سلف مرکزی", text(row, R.id.text_view_lunch_self_value));
        row.findViewById(R.id.ivQrCodeLaunch).performClick();
        assertTrue(decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode)).startsWith("AU-F-"));
    }

    @Test
    public void theScreensRefuseEmptyOrdersShortWalletsAndWhatTheServerRefuses() {
        FoodReservationActivity food = openFood();
        server().store().failNext("reserve-food/date-list", 500, "منوی هفته در دسترس نیست");
        food.findViewById(R.id.btn_next_week).performClick();
        waitUntil(() -> "منوی هفته در دسترس نیست".equals(ShadowToast.getTextOfLatestToast()));

        nextWeek(food);
        food.findViewById(R.id.tv_submit).performClick();
        assertEquals("غذای جدیدی انتخاب نشده است", ShadowToast.getTextOfLatestToast());

        RecyclerView days = food.findViewById(R.id.rv_days);
        choose(days, 0, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 1);
        choose(days, 1, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 1);
        PaymentSnippetFragment payment = submit(food);
        payment.getView().findViewById(R.id.tv_submit).performClick();
        assertEquals("موجودی حساب شما کافی نیست", ShadowToast.getTextOfLatestToast());
        payment.getView().findViewById(R.id.btn_action).performClick();

        String tuesday = paidMeal(3, 2).getAsJsonArray("reserved_food").get(0).getAsJsonObject()
                .getAsJsonObject("food").get("date").getAsString();
        choose(days, 3, R.id.txt_afternoon_self_value, R.id.txt_edt_afternoon_value, 1);
        food.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> ("وعده\u200cی " + tuesday + " قبلا رزرو شده است").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theProfileCardListsUpcomingMealsWithTheirQrCodes() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        JsonObject meal = paidMeal(0, 3).getAsJsonArray("reserved_food").get(0).getAsJsonObject();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), Store.STUDENT)).setup().get();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(2);
        waitUntil(() -> home.findViewById(R.id.cv_reserved_food) != null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        home.findViewById(R.id.cv_reserved_food).performClick();
        waitUntil(() -> home.findViewById(R.id.rv_list) != null && ((RecyclerView) home.findViewById(R.id.rv_list)).getAdapter() != null);
        RecyclerView groups = home.findViewById(R.id.rv_list);
        layout(groups);
        assertEquals("رزروهای آینده", text(groups.findViewHolderForAdapterPosition(0).itemView, R.id.txt_info));
        assertEquals(1, ((RecyclerView) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvItem)).getAdapter().getItemCount()); // last week's lunch

        RecyclerView upcoming = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvItem);
        layout(upcoming);
        View row = null;
        for (int i = 0; i < upcoming.getAdapter().getItemCount(); i++) {
            View it = upcoming.findViewHolderForAdapterPosition(i).itemView;
            if (it.findViewById(R.id.relative_layout_dinner).getVisibility() == View.VISIBLE) {
                row = it;
            }
        }
        assertEquals(meal.getAsJsonObject("food").get("food_name").getAsString(), text(row, R.id.text_view_dinner_value));
        row.findViewById(R.id.ivQrCodeDinner).performClick();
        assertEquals(meal.get("qr_code").getAsString(), decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode)));
    }

    @Test
    public void theOperatorScansAMealsCodeAndMarksItUsedOnce() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        String code = paidMeal(4, 3).getAsJsonArray("reserved_food").get(0).getAsJsonObject().get("qr_code").getAsString();
        signInPhone("09351234567");
        signInRole("2001", "employee123", 1);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, tapTile(Store.EMPLOYEE, 9)).setup().get();
        CodeScanner camera = ReflectionHelpers.getField(scanner, "mCodeScanner");

        camera.decode("https://example.com/not-ours");
        assertEquals("برای این کیوآر کد محتوایی وجود ندارد", ShadowToast.getTextOfLatestToast());
        scanner.findViewById(R.id.scanner_view).performClick();
        camera.decode("AU-F-000000000000");
        waitUntil(() -> "برای این کیوآر کد رزروی یافت نشد".equals(ShadowToast.getTextOfLatestToast()));

        for (String answer : new String[] {"غذا تحویل داده شد", "این غذا قبلا تحویل داده شده است"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            scanner.findViewById(R.id.scanner_view).performClick();
            camera.decode(code);
            waitUntil(() -> ShadowDialog.getLatestDialog() != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.bConfirm).performClick();
            boolean used = answer.startsWith("غذا");
            waitUntil(() -> answer.equals(used ? text(dialog, R.id.txt_confirm) : ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theWalletIsToppedUpByAChosenAmount() {
        FoodReservationActivity food = openFood();
        assertEquals(CurrencyUtil.priceWithCurrency(70000L, true), text(food.getWindow().getDecorView(), R.id.txt_budget));
        food.findViewById(R.id.holder_wallet).performClick();
        Intent intent = nextStarted();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        wallet.findViewById(R.id.tv_submit).performClick();
        assertEquals("مبلغی جهت افزایش مشاهده نشد", ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.rl_selector_right).performClick();
        wallet.findViewById(R.id.tv_submit).performClick();
        assertTrue(wallet.isFinishing());
        shadowOf(food).receiveResult(intent, Activity.RESULT_OK, shadowOf(wallet).getResultIntent());
        assertEquals(CurrencyUtil.priceWithCurrency(170000L, true), text(food.getWindow().getDecorView(), R.id.txt_budget));
    }

    @Test
    public void aChosenAmountClearedBeforeSubmittingIsRefused() {
        openFood().findViewById(R.id.holder_wallet).performClick();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, nextStarted()).setup().get();
        wallet.findViewById(R.id.rl_selector_iddle).performClick();
        ((TextView) wallet.findViewById(R.id.et_price)).setText("");
        wallet.findViewById(R.id.tv_submit).performClick();
        assertEquals("مبلغی جهت افزایش مشاهده نشد", ShadowToast.getTextOfLatestToast());
        assertFalse(wallet.isFinishing());
    }
}
