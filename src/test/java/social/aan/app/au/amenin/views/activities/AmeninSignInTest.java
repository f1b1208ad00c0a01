package social.aan.app.au.amenin.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.assertStarted;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.Backend;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.services.MyFirebaseMessagingService;
import social.aan.app.au.amenin.utils.Tools;
import standin.server.AmeninApi;
import standin.server.Store;

/** Amenin's start-up check, walkthrough, sign-in by phone and SMS code, and the operator's sign-up. */
@RunWith(RobolectricTestRunner.class)
public class AmeninSignInTest {

    @Before
    public void setUp() {
        server();
        app().deleteCurrentUser();
        forgetEarlierApplication();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** ServiceGenerator keeps the first application it is given; each Robolectric test has a new one. */
    private static void forgetEarlierApplication() {
        try {
            java.lang.reflect.Field instance = ServiceGenerator.class.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the phone in to amenin as its sign-in screens do (get-phone, then the SMS code) and keeps the user. */
    private static User signIn(String phone) {
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)));
        User user = new Gson().fromJson(data.getAsJsonObject("data").get("user"), User.class);
        app().setCurrentUser(user);
        app().setOperatorMode("mci");
        return user;
    }

    private static JsonObject post(String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            json.addProperty("code", response.code());
            return json;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
    }

    @Test
    public void startUpSendsANewUserToTheWalkthroughAndASignedInOneToTheMenu() {
        open(SplashActivity.class, null);
        assertStarted(WalkThroughActivity.class);
        assertNotNull(app().getGeneralData().getShare_url());

        signIn("09121234567");
        open(SplashActivity.class, null);
        assertStarted(MenuActivity.class);
    }

    @Test
    public void theLaunchersAmeninEntrySignsANewUserInAndThenHomeTile5OpensTheMenu() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ActivityInfo entry = null;
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(SplashActivity.class.getName())) {
                entry = info.activityInfo;
            }
        }
        assertEquals("اربعین", entry.loadLabel(app().getPackageManager()).toString());
        open(SplashActivity.class, launcher.setClassName(entry.packageName, entry.name));
        WalkThroughActivity walk = open(WalkThroughActivity.class, nextStarted());
        for (int page = 0; page < 3; page++) {
            click(walk, R.id.button_next);
        }
        click(walk, R.id.button_start);
        LoginActivity login = open(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.etMobile)).setText("09121234567");
        click(login, R.id.button);
        VerifyAkoCode verify = open(VerifyAkoCode.class, nextStarted());
        ((EditText) verify.findViewById(R.id.etCode)).setText(server().store().lastSmsCode("09121234567"));
        click(verify, R.id.button);
        assertStarted(MenuActivity.class);

        Backend.signInPhone("09121234567");
        Backend.signInRole("9512345", "student123", 1);
        assertEquals(MenuActivity.class.getName(), Backend.tapTile(Store.STUDENT, 5).getComponent().getClassName());
    }

    @Test
    public void startUpOffersARetryOnAServerErrorAndDropsARevokedSession() {
        server().store().failNext("settings/general-light", 500, "خطای سرور");
        SplashActivity splash = open(SplashActivity.class, null);
        View retry = splash.findViewById(R.id.retry_layout);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("مشکلی پیش آمده", ((TextView) splash.findViewById(R.id.retry_msg)).getText().toString());
        retry.performClick();
        assertStarted(WalkThroughActivity.class);

        app().setCurrentUser(new Gson().fromJson("{\"id\":\"701\",\"token\":\"revoked\"}", User.class));
        open(SplashActivity.class, null);
        assertStarted(WalkThroughActivity.class);
        assertNull(app().getCurrentUser());
    }

    @Test
    public void aNotificationsLinkIsKeptWhenTheStartUpIsLeftAndResumed() {
        signIn("09121234567");
        Intent opened = new Intent(app(), SplashActivity.class).putExtra("target_id", "5").putExtra("url", "example.org/arbaeen");
        synchronized (server().store()) { // the start-up check has not answered when the user leaves and comes back
            Robolectric.buildActivity(SplashActivity.class, opened).setup().pause().stop().restart().resume();
        }
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("example.org/arbaeen", menu.getStringExtra("url"));
    }

    @Test
    public void walkthroughPagesLeadToSignIn() {
        WalkThroughActivity walk = open(WalkThroughActivity.class, null);
        TextView caption = walk.findViewById(R.id.dec_text);
        click(walk, R.id.button_next);
        assertEquals("شماره‌های اضطراری مورد نیاز شما", caption.getText().toString());
        click(walk, R.id.button_next);
        click(walk, R.id.button_next);
        assertEquals(View.GONE, walk.findViewById(R.id.button_next).getVisibility());
        click(walk, R.id.button_start);
        assertStarted(LoginActivity.class);
    }

    @Test
    public void signInChecksTheNumberAndTheOperatorThenAsksForTheCode() {
        LoginActivity login = open(LoginActivity.class, null);
        EditText mobile = login.findViewById(R.id.etMobile);
        mobile.setText("0912123");
        click(login, R.id.button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.error).getVisibility());

        mobile.setText("09201234567");
        click(login, R.id.button);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("این سرویس فعلا برای اپراتور شما فعال نیست", ShadowToast.getTextOfLatestToast());

        mobile.setText("09191234567");
        click(login, R.id.button);
        Intent verify = nextStarted();
        assertEquals(VerifyAkoCode.class.getName(), verify.getComponent().getClassName());
        assertEquals("09191234567", verify.getStringExtra("ARG_PHONE_NUMBER"));
        assertNotNull(server().store().lastSmsCode("09191234567"));
        assertEquals("mci", app().getOperatorMode());
    }

    @Test
    public void theSmsCodeSignsTheUserInAndCanBeSentAgain() {
        String phone = "09191234567";
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        Intent intent = new Intent(app(), VerifyAkoCode.class).putExtra("ARG_PHONE_NUMBER", phone);
        VerifyAkoCode verify = open(VerifyAkoCode.class, intent);
        EditText code = verify.findViewById(R.id.etCode);
        code.setText("12");
        click(verify, R.id.button);
        assertNotNull(code.getError());

        String sent = server().store().lastSmsCode(phone);
        code.setText(sent.equals("0000") ? "1111" : "0000");
        click(verify, R.id.button);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
        assertNull(app().getCurrentUser());

        server().store().setSmsResendSeconds(0);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        TextView countdown = verify.findViewById(R.id.countdown);
        assertEquals("ارسال مجدد", countdown.getText().toString());
        countdown.performClick();
        waitUntil(() -> !sent.equals(server().store().lastSmsCode(phone)));
        server().store().setSmsResendSeconds(120);

        code.setText(server().store().lastSmsCode(phone));
        click(verify, R.id.button);
        assertStarted(MenuActivity.class);
        assertEquals(phone, app().getCurrentUser().getPhone());
        assertNotNull(app().getAmeninToken());
    }

    @Test
    public void anOperatorSubscriberKeepsTheSessionOnlyWhileSubscribed() {
        String phone = "09351234567";
        FormBody.Builder signUp = new FormBody.Builder().add("mtn_token", "order-1").add("phone", phone)
                .add("device_id", "test").add("hash", Tools.hashParams(phone));
        assertEquals(403, post("user/mtn/app/signup", signUp).get("code").getAsInt());

        AmeninApi.setSubscribed(server().store(), phone, true);
        JsonObject data = post("user/mtn/app/signup", signUp).getAsJsonObject("data");
        app().setCurrentUser(new Gson().fromJson(data.get("user"), User.class));
        app().setOperatorMode("mtn");
        open(SplashActivity.class, null);
        assertStarted(MenuActivity.class);

        AmeninApi.setSubscribed(server().store(), phone, false);
        open(SplashActivity.class, null);
        assertStarted(WalkThroughActivity.class);
        assertNull(app().getCurrentUser());
    }

    @Test
    public void aNotificationOpensTheAppAndThenItsLink() {
        signIn("09121234567");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "پیاده‌روی اربعین")
                .addData("body", "برنامه‌ی امروز").addData("target_id", "5").addData("url", "example.org/arbaeen").build());
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("پیاده‌روی اربعین", notification.extras.getString(Notification.EXTRA_TITLE));

        open(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        open(MenuActivity.class, menu);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.org/arbaeen", link.getDataString());
    }
}
