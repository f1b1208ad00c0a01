package social.aan.app.au.amenin.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.assertStarted;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.HomeFragment;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.FullscreenVideoActivity;
import social.aan.app.au.amenin.views.activities.MainActivity;
import social.aan.app.au.amenin.views.activities.MenuActivity;
import social.aan.app.au.amenin.views.activities.SpeechDetailsActivity;
import social.aan.app.au.amenin.views.activities.SplashActivity;
import social.aan.app.au.amenin.views.activities.TermsWebViewActivity;
import social.aan.app.au.amenin.views.activities.WalkThroughActivity;
import social.aan.app.au.amenin.views.activities.backpack.ToKnowActivity;
import social.aan.app.au.amenin.views.fragments.Backpack.CompassFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.PreparationFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.SettingFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.TimesFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.ToolsFragment;
import social.aan.app.au.amenin.views.fragments.emergency.EmergencyCallFragment;
import social.aan.app.au.amenin.views.fragments.media.ClipsFragment;
import social.aan.app.au.amenin.views.fragments.media.QuoteFragment;
import social.aan.app.au.amenin.views.fragments.media.SpeechFragment;
import social.aan.app.au.model.Tile;
import standin.server.Store;

/** Amenin's menu and its tabs: media, SOS numbers, the backpack and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AmeninTabsTest {

    @Before
    public void setUp() {
        server();
        try {
            java.lang.reflect.Field instance = ServiceGenerator.class.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            instance.set(null, null); // it keeps the first application; each Robolectric test has a new one
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Signs the phone in to amenin as its sign-in screens do (get-phone, then the SMS code) and keeps the user. */
    private static void signIn(String phone) {
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)));
        app().setCurrentUser(new Gson().fromJson(data.getAsJsonObject("data").get("user"), User.class));
        app().setOperatorMode("mci");
    }

    private static JsonObject post(String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    /** The menu's way into a tab: MainActivity with the tab's number. */
    private static MainActivity tab(int tabId) {
        return open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tabId", tabId));
    }

    /** The shown fragment of this type, looked up through the nested pagers, once its view is there. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The list once it holds at least count rows, laid out so its rows can be clicked. */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTileFiveOpensTheMenuOnceSignedInToAmeninAndTheMenuOpensEachTab() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        HomeActivity home = open(HomeActivity.class, HomeActivity.getIntent(app(), 1));
        RecyclerView tiles = rows(shown(home, HomeFragment.class).getView(), R.id.rv, 1);
        List<Store.Tile> list = server().store().tiles(Store.STUDENT);
        int five = 0;
        while (list.get(five).id != 5) {
            five++;
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        row(tiles, five).performClick();
        waitUntil(() -> true);
        assertNull(shadowOf(app()).getNextStartedActivity());

        signIn("09121234567");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        row(tiles, five).performClick();
        MenuActivity menu = open(MenuActivity.class, nextStarted());
        ViewGroup icons = menu.findViewById(R.id.activity_menu_icon_container);
        for (int i = 0; i < 4; i++) {
            icons.getChildAt(i).performClick();
            Intent tab = nextStarted();
            assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
            assertEquals(i, tab.getIntExtra("tabId", -1));
        }
        MainActivity sos = tab(2);
        assertEquals(2, ((ViewPager) sos.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void clipsArePagedAndPlayed() {
        signIn("09121234567");
        ClipsFragment clips = shown(tab(0), ClipsFragment.class);
        RecyclerView rv = rows(clips.getView(), R.id.rv, 5);
        waitUntil(() -> rv.getAdapter().getItemCount() == 6);

        row(rv, 0).performClick();
        Intent play = nextStarted();
        assertTrue(play.getStringExtra("url").endsWith("/api/v1.1/files/clip-1.wav"));
        FullscreenVideoActivity player = open(FullscreenVideoActivity.class, play);
        assertFalse(player.isFinishing());
        assertEquals(play.getStringExtra("url"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void aMediaListThatFailsOffersARetry() {
        signIn("09121234567");
        server().store().failNext("videos/list", 500, "خطای سرور");
        ClipsFragment clips = shown(tab(0), ClipsFragment.class);
        View retry = clips.getView().findViewById(R.id.no_connection_text);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        rows(clips.getView(), R.id.rv, 5);
    }

    @Test
    public void aClipsPageThatFailsIsRetriedWithoutRepeatingTheList() throws InterruptedException {
        signIn("09121234567");
        ClipsFragment clips;
        synchronized (server().store()) { // page 1 waits at the server until the list is on screen
            clips = shown(tab(0), ClipsFragment.class);
        }
        Thread.sleep(1000); // page 1 is served; its answer waits for the main looper, so page 2 is not asked for yet
        server().store().failNext("videos/list", 500, "خطای سرور");
        RecyclerView rv = rows(clips.getView(), R.id.rv, 5); // scrolled to the end: page 2 is asked for and fails
        View retry = clips.getView().findViewById(R.id.no_connection_text);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        waitUntil(() -> clips.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        rows(clips.getView(), R.id.rv, 5);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 6);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    public void hadithsOpenAsTextOrAreDownloadedAsPdf() throws Exception {
        signIn("09121234567");
        QuoteFragment quotes = shown(tab(0), QuoteFragment.class);
        RecyclerView rv = rows(quotes.getView(), R.id.rv, 5);
        row(rv, 1).performClick();
        Intent details = nextStarted();
        assertEquals(SpeechDetailsActivity.class.getName(), details.getComponent().getClassName());
        View page = open(SpeechDetailsActivity.class, details).getWindow().getDecorView();
        assertEquals("حدیث 2", text(page, R.id.toolbarTitleTv));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("متن حدیث شماره 2"));

        View download = row(rv, 0).findViewById(R.id.downloadIv);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        long id = Prefs.getLong("PREF_DOWNLOAD_ID_101", -1);
        DownloadManager manager = app().getSystemService(DownloadManager.class);
        // the device's download manager: fetch the file to where the app asked, then report it done
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        File pdf = new File(request.getDestination().getPath());
        pdf.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
            Files.write(pdf.toPath(), response.body().bytes());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        quotes.getActivity().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitUntil(() -> row(rv, 0).findViewById(R.id.downloadIv).getVisibility() == View.GONE);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "UTF-8").startsWith("%PDF"));

        row(rv, 0).performClick();
        Intent chooser = nextStarted();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void theSpeechListPlaysItsRecitations() {
        signIn("09121234567");
        MainActivity main = tab(0);
        ((ViewPager) shown(main, MediaFragment.class).getView().findViewById(R.id.vp)).setCurrentItem(2);
        RecyclerView rv = rows(shown(main, SpeechFragment.class).getView(), R.id.rv, 4);
        assertEquals("تلاوت سوره 1", text(row(rv, 0), R.id.tvTitle));
        row(rv, 0).performClick();
        Intent play = nextStarted();
        assertEquals(FullscreenVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith("/files/clip-201.wav"));
    }

    @Test
    public void emergencyNumbersOpenTheDialer() {
        signIn("09121234567");
        EmergencyCallFragment numbers = shown(tab(2), EmergencyCallFragment.class);
        RecyclerView iran = rows(numbers.getView(), R.id.recyclerView, 4);
        assertEquals("پلیس", text(row(iran, 0), R.id.phone_title));
        row(iran, 0).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
        assertEquals(3, rows(numbers.getView(), R.id.recyclerView1, 3).getAdapter().getItemCount());
    }

    @Test
    public void preparationTipsOpenTheirText() {
        signIn("09121234567");
        PreparationFragment tips = shown(tab(3), PreparationFragment.class);
        row(rows(tips.getView(), R.id.rv, 7), 1).performClick();
        Intent tip = nextStarted();
        View page = open(ToKnowActivity.class, tip).getWindow().getDecorView();
        assertEquals("توصیه‌های پزشکی", text(page, R.id.txt_title));
        assertEquals(app().getString(R.string.medical_advices_desc), text(page, R.id.txt_desc));
    }

    @Test
    public void thePackingChecklistKeepsWhatIsPacked() {
        signIn("09121234567");
        MainActivity main = tab(3);
        ((ViewPager) shown(main, BackpackFragment.class).getView().findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView rv = rows(shown(main, ToolsFragment.class).getView(), R.id.rvToolsList, 8);
        row(rv, 0).performClick();
        TextView title = row(rv, 0).findViewById(R.id.tvTitle);
        assertTrue((title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(Prefs.getOrderedStringSet("PREF_TOOL", null).contains("1"));

        row(rv, 0).performClick();
        assertFalse(Prefs.getOrderedStringSet("PREF_TOOL", null).contains("1"));
    }

    @Test
    public void prayerTimesFollowTheLastLocation() {
        signIn("09121234567");
        TimeZone deviceZone = TimeZone.getDefault();
        // Mashhad, half an hour off a whole hour and without daylight saving, and Sydney, with it from October to April;
        // as the map's last fix leaves them
        Object[][] places = {{"Asia/Tehran", 36.2970, 59.6062}, {"Australia/Sydney", -33.8688, 151.2093}};
        try {
            for (Object[] place : places) {
                TimeZone zone = TimeZone.getTimeZone((String) place[0]);
                TimeZone.setDefault(zone);
                CompassFragment.currentLatitude = (double) place[1];
                CompassFragment.currentLongitude = (double) place[2];
                MainActivity main = tab(3);
                ((ViewPager) shown(main, BackpackFragment.class).getView().findViewById(R.id.vp)).setCurrentItem(2);
                View times = shown(main, TimesFragment.class).getView();
                String dawn = text(times, R.id.tvAzSobh), noon = text(times, R.id.tvAzZohr), maghrib = text(times, R.id.tvMaghreb);
                assertTrue(dawn, dawn.matches("اذان صبح: \\d\\d:\\d\\d"));
                assertTrue(dawn.substring(dawn.length() - 5).compareTo(noon.substring(noon.length() - 5)) < 0);
                assertTrue(noon.substring(noon.length() - 5).compareTo(maghrib.substring(maghrib.length() - 5)) < 0);

                // the sun's noon there today: 12:00 + the zone's offset - longitude/15 - the equation of time (minutes)
                Calendar today = Calendar.getInstance(zone);
                double b = 2 * Math.PI * (today.get(Calendar.DAY_OF_YEAR) - 81) / 365;
                double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
                double solarNoon = 12 * 60 + zone.getOffset(today.getTimeInMillis()) / 60000.0 - (double) place[2] * 4 - equationOfTime;
                String[] shown = noon.substring(noon.length() - 5).split(":");
                assertEquals(place[0] + " " + noon, solarNoon - 32, Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]), 3);
            }
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void theCompassTurnsWithTheDeviceAndShowsTheQibla() {
        signIn("09121234567");
        SensorManager sensors = app().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        CompassFragment.currentLatitude = 32.6165;
        CompassFragment.currentLongitude = 44.0324;
        MainActivity main = tab(3);
        ((ViewPager) shown(main, BackpackFragment.class).getView().findViewById(R.id.vp)).setCurrentItem(3);
        View compass = shown(main, CompassFragment.class).getView();
        assertTrue(text(compass, R.id.tvQibla).contains("200"));

        // lying flat with its top to the east: magnetic north is on the device's left
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -30}).build());
        assertEquals(-90, compass.findViewById(R.id.ivCompass).getRotation(), 0.5);
        assertEquals(109.5, compass.findViewById(R.id.ivQibla).getRotation(), 0.5);
    }

    @Test
    public void settingsShowTheRulesAndSupportAndSignOut() {
        signIn("09121234567");
        open(SplashActivity.class, null);
        MenuActivity menu = open(MenuActivity.class, nextStarted());
        menu.findViewById(R.id.rlSetting).performClick();
        MainActivity main = open(MainActivity.class, nextStarted());
        SettingFragment settings = shown(main, SettingFragment.class);
        assertEquals(View.GONE, main.findViewById(R.id.bottomBar).getVisibility());

        settings.getView().findViewById(R.id.txt_rules).performClick();
        Intent rules = nextStarted();
        assertEquals(TermsWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(server().baseUrl() + "/web/terms", rules.getStringExtra("terms"));

        settings.getView().findViewById(R.id.txt_support).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.back_text_view).performClick();

        assertEquals("خروج", text(settings.getView(), R.id.txt_exit));
        settings.getView().findViewById(R.id.txt_exit).performClick();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit).performClick();
        assertStarted(WalkThroughActivity.class);
        assertNull(app().getCurrentUser());
    }
}
