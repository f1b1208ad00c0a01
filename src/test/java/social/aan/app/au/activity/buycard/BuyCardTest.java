package social.aan.app.au.activity.buycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.homeTiles;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.meetap.dev.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.fragments.buycard.BuyCardResultFragment;
import social.aan.app.au.fragments.buycard.confirmation.BuyCardConfirmationFragment;
import social.aan.app.au.fragments.buycard.personalinfo.BuyCardPersonalInfoFragment;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.CurrencyUtil;
import standin.server.Store;

/** Home tile 3: the card systems with their prices and guide, and buying a card through the bank stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyCardTest {

    @Before
    public void setUp() {
        server();
    }

    /** Starts the program as the seeded student and taps the home tile with this id. */
    private static void tapHomeTile(int id) {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        app().setCurrentRole(app().getUniversityUser().getRoles().get(0));
        Robolectric.buildActivity(SplashActivity.class).setup();
        tapTile(homeTiles(nextStarted()), Store.STUDENT, id);
    }

    private static BuyCardSystemsActivity openSystems() {
        tapHomeTile(3);
        BuyCardSystemsActivity systems = Robolectric.buildActivity(BuyCardSystemsActivity.class, nextStarted()).setup().get();
        RecyclerView rv = systems.findViewById(R.id.rv_systems);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return systems;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the wizard's page of this type, once the pager shows it. */
    private static View page(BuyCardActivity buy, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : buy.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    private static BuyCardActivity startBuying(String name, String family, String code, String idCard) {
        BuyCardSystemsActivity systems = openSystems();
        RecyclerView rv = systems.findViewById(R.id.rv_systems);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy).performClick();
        BuyCardActivity buy = Robolectric.buildActivity(BuyCardActivity.class, nextStarted()).setup().get();
        View info = page(buy, BuyCardPersonalInfoFragment.class);
        ((TextView) info.findViewById(R.id.etName)).setText(name);
        ((TextView) info.findViewById(R.id.etFamily)).setText(family);
        ((TextView) info.findViewById(R.id.etShenasname)).setText(idCard);
        ((TextView) info.findViewById(R.id.etIdCode)).setText(code);
        ((TextView) info.findViewById(R.id.etMobile)).setText("09351112233");
        return buy;
    }

    /** The bank page's "back to the app" link, fetched as the payment web view would. */
    private static String bankReturnLink(String pageUrl, String expectedState) throws Exception {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(pageUrl).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains(expectedState));
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
            assertTrue(link.find());
            return link.group(1).replace("&amp;", "&");
        }
    }

    @Test
    public void tile3ListsTheSystemsWithTheirPricesAndTheGuideDownloads() throws Exception {
        BuyCardSystemsActivity systems = openSystems();
        RecyclerView rv = systems.findViewById(R.id.rv_systems);
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("کاردانی به کارشناسی ناپیوسته", text(first, R.id.txt_sys_title));
        assertEquals(CurrencyUtil.priceWithCurrency(1500000L, true), text(first, R.id.txt_card_price));

        // as on a device, the public Downloads folder lies in the external storage the file provider shares
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        systems.findViewById(R.id.btn_kardani).performClick();
        assertFalse(systems.findViewById(R.id.btn_kardani).isEnabled());
        // the device's download manager: fetch the file into the requested place and report it done
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        Cursor queued = ((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        DownloadManager.Request request = downloads.getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        assertEquals(BuyCardSystemsActivity.FILE_URL, shadowRequest.getUri().toString());
        File file = new File(shadowRequest.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (Response pdf = new OkHttpClient().newCall(new Request.Builder().url(shadowRequest.getUri().toString()).build()).execute()) {
            assertEquals(200, pdf.code());
            Files.write(file.toPath(), pdf.body().bytes());
        }
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowRequest.getId()));
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF"));
        assertTrue(systems.findViewById(R.id.btn_kardani).isEnabled());
    }

    @Test
    public void aCardIsBoughtInThreeStepsAndOnlyAPaidBankPaymentGivesItsCredentials() throws Exception {
        BuyCardActivity buy = startBuying("سارا", "محمدی", "0084575948", "5566");
        page(buy, BuyCardPersonalInfoFragment.class).findViewById(R.id.bNextStep).performClick();

        View confirm = page(buy, BuyCardConfirmationFragment.class);
        waitUntil(() -> "سارا".equals(text(confirm.findViewById(R.id.holder_name), R.id.txt_value)));
        assertEquals("0084575948", text(confirm.findViewById(R.id.holder_national_code), R.id.txt_value));
        assertEquals("09351112233", text(confirm.findViewById(R.id.holder_mobile), R.id.txt_value));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        confirm.findViewById(R.id.bNextStep).performClick();

        Intent payIntent = nextStarted();
        BuyCardWebViewActivity bank = Robolectric.buildActivity(BuyCardWebViewActivity.class, payIntent).setup().get();
        WebView web = bank.findViewById(R.id.webView1);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("/bank/pay/"));

        // the bank stand-in leaves the payment unpaid: the inquiry is refused and the page stays
        String back = bankReturnLink(pageUrl, "پرداخت انجام نشد");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> true);
        assertFalse(bank.isFinishing());

        // only a test may mark the payment paid
        server().store().setPaid(Integer.parseInt(pageUrl.substring(pageUrl.lastIndexOf('/') + 1)), true);
        back = bankReturnLink(pageUrl, "پرداخت انجام شد");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        waitUntil(bank::isFinishing);
        Intent result = shadowOf(bank).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        CardInformation card = result.getParcelableExtra("card_result");
        assertTrue(card.username, card.username.matches("98\\d+"));

        shadowOf(buy).receiveResult(payIntent, Activity.RESULT_OK, result);
        View done = page(buy, BuyCardResultFragment.class);
        assertEquals(card.username, text(done, R.id.txt_username_value));
        assertEquals(card.password, text(done, R.id.txt_password_value));
    }

    @Test
    public void personalInformationIsCheckedOnTheScreenThenByTheServer() {
        BuyCardActivity buy = startBuying("رضا", "کریمی", "1234567890", "7788");
        View info = page(buy, BuyCardPersonalInfoFragment.class);
        info.findViewById(R.id.bNextStep).performClick();
        assertEquals("اطلاعات وارد شده درست نیست", ShadowToast.getTextOfLatestToast());
        assertEquals("کد ملی وارد شده معتبر نیست", ((TextView) info.findViewById(R.id.etIdCode)).getError().toString());

        // a foreigner's code of 10 digits passes the screen, but the server wants 13
        info.findViewById(R.id.rb_not_iranian).performClick();
        assertFalse(info.findViewById(R.id.etShenasname).isEnabled());
        ((TextView) info.findViewById(R.id.etIdCode)).setText("1234567890");
        info.findViewById(R.id.bNextStep).performClick();
        waitUntil(() -> "کد اتباع خارجی باید ۱۳ رقم باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewPager) buy.findViewById(R.id.vp)).getCurrentItem());
    }
}
