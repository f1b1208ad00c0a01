package social.aan.app.au.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.homeTiles;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.KarpinoWebViewActivity;
import social.aan.app.au.activity.attendance.professor.lists.ProfessorLessonListActivity;
import social.aan.app.au.activity.attendance.student.list.AttendanceStudentListActivity;
import social.aan.app.au.activity.buycard.BuyCardSystemsActivity;
import social.aan.app.au.activity.contact.ContactActivity;
import social.aan.app.au.activity.declarestate.DeclareStateActivity;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationActivity;
import social.aan.app.au.activity.home.QRCode.QrCodeActivity;
import social.aan.app.au.activity.home.plaquelist.PlaqueListActivity;
import social.aan.app.au.activity.home.tilewebview.TileWebViewActivity;
import social.aan.app.au.activity.loginmessage.LoginMessageActivity;
import social.aan.app.au.activity.meeting.MeetingActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservationActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameStartActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.activity.system.SystemsActivity;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.views.activities.MenuActivity;
import social.aan.app.au.model.Tile;
import social.aan.app.au.takhfifan.views.activities.MainActivity;
import social.aan.app.ui.LaunchActivity1;
import standin.server.Store;

/** Home tiles 1-19: each opens the screen HomeFragment names, with the sign-in rule of tiles 1, 2, 12, 15 and 19. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

    @Before
    public void setUp() {
        server();
    }

    private static void assertOpens(RecyclerView rv, int type, Map<Integer, Class<?>> screens) {
        for (Map.Entry<Integer, Class<?>> entry : screens.entrySet()) {
            tapTile(rv, type, entry.getKey());
            Intent started = nextStarted();
            if (started.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                // the camera tiles ask for the permission through Dexter's screen first
                Robolectric.buildActivity(DexterActivity.class, started).setup();
                started = nextStarted();
            }
            assertEquals("tile " + entry.getKey(), entry.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aStudentsTilesOpenTheirScreens() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        app().setCurrentUser(new Gson().fromJson("{\"token\":\"amenin-token\"}", User.class));
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(1, FoodReservationActivity.class);
        screens.put(2, ParkingReservationActivity.class);
        screens.put(3, BuyCardSystemsActivity.class);
        screens.put(4, SystemsActivity.class);
        screens.put(5, MenuActivity.class);
        screens.put(7, LaunchActivity1.class);
        screens.put(8, ContactActivity.class);
        screens.put(12, AttendanceStudentListActivity.class);
        screens.put(13, DeclareStateActivity.class);
        screens.put(14, LaunchActivity1.class); // as tile 7
        screens.put(15, MeetingActivity.class);
        screens.put(16, MainActivity.class);
        screens.put(17, TileWebViewActivity.class);
        screens.put(18, QrGameStartActivity.class);
        screens.put(19, TileWebViewActivity.class);
        assertOpens(homeTiles(Store.STUDENT), Store.STUDENT, screens);
    }

    @Test
    public void anEmployeesAndAProfessorsTilesOpenTheirScreens() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        signInPhone("09351234567");
        signInRole("2001", "employee123", 1);
        RecyclerView rv = homeTiles(Store.EMPLOYEE);
        tapTile(rv, Store.EMPLOYEE, 5); // without an amenin sign-in the tile does nothing
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app()).getNextStartedActivity());
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(6, KarpinoWebViewActivity.class);
        screens.put(9, QrCodeActivity.class);
        screens.put(10, QrCodeActivity.class);
        screens.put(11, PlaqueListActivity.class);
        assertOpens(rv, Store.EMPLOYEE, screens);

        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
        Map<Integer, Class<?>> professor = new LinkedHashMap<>();
        professor.put(12, ProfessorLessonListActivity.class);
        assertOpens(homeTiles(Store.PROFESSOR), Store.PROFESSOR, professor);
    }

    @Test
    public void aGuestIsAskedToSignInForTiles2_12_15And19ThenTile19OpensWithTheMobile() {
        signInPhone("09127770019");
        RecyclerView rv = homeTiles(Store.GUEST);
        Intent prompt = null;
        for (int id : new int[]{2, 12, 15, 19}) {
            tapTile(rv, Store.GUEST, id);
            prompt = nextStarted();
            assertEquals(LoginMessageActivity.class.getName(), prompt.getComponent().getClassName());
            assertEquals(String.valueOf(id), prompt.getStringExtra("KEY_SERVICE_ID"));
        }
        // tile 19's prompt leads to the university sign-in, which then opens the tile's page with the mobile
        LoginMessageActivity message = Robolectric.buildActivity(LoginMessageActivity.class, prompt).setup().get();
        message.findViewById(R.id.tvNext).performClick();
        SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class, nextStarted()).setup().get();
        login.findViewById(R.id.universityValueTextView).performClick();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        waitUntil(() -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        units.measure(0, 0);
        units.layout(0, 0, 1000, 2000);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) login.findViewById(R.id.studentNumberValueTextView)).setText("9512345");
        ((EditText) login.findViewById(R.id.passwordValueEditView)).setText("student123");
        login.findViewById(R.id.submitButton).performClick();
        Intent page = nextStarted();
        assertEquals(TileWebViewActivity.class.getName(), page.getComponent().getClassName());
        Tile tile = page.getParcelableExtra(TileWebViewActivity.KEY_PASS_TILE_OBJ_WEB_VIEW);
        assertEquals(server().baseUrl() + "/web/online-session?mobile=09127770019", tile.getUrl());
    }

    @Test
    public void webTilesOpenTheirPages() throws Exception {
        signInPhone("09351234567");
        signInRole("2001", "employee123", 1);
        RecyclerView rv = homeTiles(Store.EMPLOYEE);

        tapTile(rv, Store.EMPLOYEE, 6);
        KarpinoWebViewActivity karpino = Robolectric.buildActivity(KarpinoWebViewActivity.class, nextStarted()).setup().get();
        String karpinoUrl = shadowOf((WebView) karpino.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(page(karpinoUrl).contains("کارپینو"));

        tapTile(rv, Store.EMPLOYEE, 7);
        LaunchActivity1 chat = Robolectric.buildActivity(LaunchActivity1.class, nextStarted()).setup().get();
        assertEquals("Messenger", ((TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString());

        tapTile(rv, Store.EMPLOYEE, 17);
        Intent guide = nextStarted();
        TileWebViewActivity guidePage = Robolectric.buildActivity(TileWebViewActivity.class, guide).setup().get();
        String guideUrl = shadowOf((WebView) guidePage.findViewById(R.id.wvTile)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "/web/guide", guideUrl);
        assertTrue(page(guideUrl).contains("راهنمای دانشگاه"));

        for (int tapNo = 0; tapNo < 2; tapNo++) {
            tapTile(rv, Store.EMPLOYEE, 19);
            Tile tile = nextStarted().getParcelableExtra(TileWebViewActivity.KEY_PASS_TILE_OBJ_WEB_VIEW);
            String url = tile.getUrl();
            String prefix = server().baseUrl() + "/web/online-session?payloadObject=";
            assertTrue(url, url.startsWith(prefix));
            assertEquals("one payload after tap " + (tapNo + 1), 1, url.split("payloadObject=", -1).length - 1);
            // RSA with the tile's 1024-bit key: 128 bytes, whatever the payload
            assertEquals(128, Base64.decode(Uri.parse(url).getQueryParameter("payloadObject"), Base64.DEFAULT).length);
        }
    }

    private static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
