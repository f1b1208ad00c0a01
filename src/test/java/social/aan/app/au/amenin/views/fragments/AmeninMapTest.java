package social.aan.app.au.amenin.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import co.meetap.dev.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.services.SendLocationService;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.ContactPickerActivity;
import social.aan.app.au.amenin.views.activities.MainActivity;
import social.aan.app.au.amenin.views.activities.MenuActivity;
import social.aan.app.au.amenin.views.activities.SplashActivity;

/** Amenin's map tab: places by category, friends, sharing a location with contacts and answering requests. */
@RunWith(RobolectricTestRunner.class)
public class AmeninMapTest {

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
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS);
    }

    /** Signs the phone in to amenin as its sign-in screens do (get-phone, then the SMS code) and returns the user. */
    private static User signIn(String phone) {
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)), null);
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)), null);
        User user = new Gson().fromJson(data.getAsJsonObject("data").get("user"), User.class);
        app().setCurrentUser(user);
        app().setOperatorMode("mci");
        return user;
    }

    /** A request as amenin sends it, signed for the user when one is given (hash over id, token and ext). */
    private static JsonObject post(String path, FormBody.Builder form, User as) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build());
        if (as != null) {
            String ext = path.equals("locations/share") ? ((FormBody) form.build()).value(0) : "";
            request.header("userid", as.getId()).header("token", tokenOf(as))
                    .header("hash", Tools.hashParams(as.getId() + tokenOf(as) + ext));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tokenOf(User user) {
        return new Gson().toJsonTree(user).getAsJsonObject().get("token").getAsString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    /** The map tab as the menu opens it. */
    private static MapFragment mapTab() {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tabId", 1));
        Fragment[] map = new Fragment[1];
        waitUntil(() -> (map[0] = find(main.getSupportFragmentManager(), MapFragment.class)) != null);
        return (MapFragment) map[0];
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** Play services on the device: the client connects (the map comes up), then the first location fix. */
    private static GoogleMap connectAndLocate(MapFragment map, double latitude, double longitude) {
        map.onConnected(null);
        Fragment[] holder = new Fragment[1];
        waitUntil(() -> (holder[0] = map.getChildFragmentManager().findFragmentByTag("mapFragment")) != null);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) holder[0]).getMapAsync(m -> google[0] = m);
        waitUntil(() -> google[0] != null);
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        map.onLocationChanged(fix);
        return google[0];
    }

    private static String card(ViewPager pager, int position, int id) {
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        View shown = pager.getChildAt(0); // the page nearest the pager's scroll position
        for (int i = 1; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Math.abs(page.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) {
                shown = page;
            }
        }
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void placesAreListedAroundThePointAndFilteredByCategory() {
        signIn("09121234567");
        MapFragment map = mapTab();
        ViewPager cards = map.getView().findViewById(R.id.vpPlace);
        waitUntil(() -> cards.getAdapter().getCount() == 12);
        assertEquals("مسجد جمکران", card(cards, 0, R.id.tvTitle)); // nearest to the centre used before a fix
        assertEquals("مسجد", card(cards, 0, R.id.tvCategory));

        RecyclerView chips = rows(map.getView(), R.id.rvCategory, 9);
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, cards.getAdapter().getCount());
        chips.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(4, cards.getAdapter().getCount());
        assertEquals("موکب خادمان حسینی", card(cards, 3, R.id.tvTitle));
    }

    @Test
    public void aFailedLoadOffersARetry() {
        signIn("09121234567");
        server().store().failNext("categories", 500, "خطای سرور");
        MapFragment map = mapTab();
        View error = map.getView().findViewById(R.id.llError);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        error.performClick();
        ViewPager cards = map.getView().findViewById(R.id.vpPlace);
        waitUntil(() -> cards.getAdapter().getCount() == 12);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void friendsWhoAcceptedAreShownFirstOnTheMap() {
        signIn("09121234567"); // Ali: Maryam, in Najaf, accepted his request
        MapFragment map = mapTab();
        ViewPager cards = map.getView().findViewById(R.id.vpPlace);
        waitUntil(() -> cards.getAdapter().getCount() == 12);
        GoogleMap google = connectAndLocate(map, 32.6165, 44.0324);
        RecyclerView chips = rows(map.getView(), R.id.rvCategory, 10);
        assertEquals(app().getString(R.string.friends), ((TextView) chips.findViewHolderForAdapterPosition(9).itemView
                .findViewById(R.id.tvTitle)).getText().toString());
        waitUntil(() -> cards.getAdapter().getCount() == 13);
        assertEquals("مریم کریمی", card(cards, 0, R.id.tvTitle));
        assertTrue(card(cards, 0, R.id.tvDistance).endsWith(app().getString(R.string.km)));

        List<Marker> markers = google.getMarkers();
        assertEquals(13, markers.size());
        assertEquals(31.9957, markers.get(0).getPosition().latitude, 1e-6);
        google.clickMarker(markers.get(2));
        assertEquals(2, cards.getCurrentItem());
    }

    @Test
    public void contactsAreSyncedAndOfferedAShareOrAnInvite() {
        signIn("09191234567"); // Maryam: her contacts hold Reza (a user) and a friend not on amenin
        open(SplashActivity.class, null);
        open(MenuActivity.class, nextStarted());
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        MapFragment map = mapTab();
        map.getView().findViewById(R.id.searchThisArea).performClick();
        Intent picker = nextStarted();
        assertEquals(ContactPickerActivity.class.getName(), picker.getComponent().getClassName());

        ContactPickerActivity contacts = open(ContactPickerActivity.class, picker);
        waitUntil(() -> contacts.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        RecyclerView rv = rows(contacts.getWindow().getDecorView(), R.id.contactsRv, 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        View reza = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("رضا حسینی", ((TextView) reza.findViewById(R.id.contact_name)).getText().toString());
        assertEquals(View.VISIBLE, reza.findViewById(R.id.shareTv).getVisibility());
        reza.findViewById(R.id.shareTv).performClick();
        waitUntil(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 5000);
            return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sentTv).getVisibility() == View.VISIBLE;
        });
        // the next sync diffs against every number sent, Hassan's too
        assertTrue(app().getContacts().containsAll(Arrays.asList("09351234567", "09127770000")));

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.inviteTv).performClick();
        Intent sms = nextStarted();
        assertEquals("sms:", sms.getDataString());
        assertEquals("09127770000", sms.getStringExtra("address"));
        assertTrue(sms.getStringExtra("sms_body").endsWith(app().getGeneralData().getShare_url()));
    }

    @Test
    public void incomingRequestsAreAcceptedOrRejected() {
        User maryam = signIn("09191234567");
        User ali = signIn("09121234567"); // Reza has asked Ali; Maryam asks him now
        assertEquals(1, post("locations/share", new FormBody.Builder().add("contact_id", ali.getId()), maryam)
                .get("data").getAsInt());
        MapFragment map = mapTab();
        map.getView().findViewById(R.id.ivShareLocation).performClick();
        Fragment[] found = new Fragment[1];
        waitUntil(() -> (found[0] = find(map.getActivity().getSupportFragmentManager(), RequestLocationFragment.class)) != null);
        RequestLocationFragment requests = (RequestLocationFragment) found[0];
        RecyclerView rv = rows(requests.getView(), R.id.rvRequest, 2);
        assertEquals("رضا حسینی", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title))
                .getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_requested).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_cancel).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);

        JsonObject pending = get("locations", ali);
        assertEquals(0, pending.getAsJsonArray("data").size());
    }

    @Test
    public void theBackgroundServiceUploadsTheLocationFriendsSee() {
        signIn("09191234567"); // Maryam, whose location Ali sees
        MenuActivity menu = open(MenuActivity.class, null);
        menu.onRequestPermissionsResult(540, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(SendLocationService.class.getName(), start.getComponent().getClassName());
        SendLocationService service = Robolectric.buildService(SendLocationService.class, start).create().startCommand(0, 1).get();
        Location fix = new Location("fused");
        fix.setLatitude(32.1);
        fix.setLongitude(44.3);
        service.onLocationChanged(fix);

        User ali = signIn("09121234567");
        waitUntil(() -> get("locations/friends/32.6/44.0", ali).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("latitude").getAsString().equals("32.1"));
    }

    private static JsonObject get(String path, User as) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).header("userid", as.getId())
                .header("token", tokenOf(as)).header("hash", Tools.hashParams(as.getId() + tokenOf(as))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's address book: Reza (an amenin user, his number typed with spaces) and a friend not on amenin. */
    public static class DeviceContacts extends ContentProvider {
        private static final String[][] PEOPLE = {{"1", "رضا", "0935 123 4567"}, {"2", "حسن", "09127770000"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = phones ? new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER})
                    : new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] person : PEOPLE) {
                if (!phones) {
                    cursor.addRow(new Object[]{person[0], person[1], "1"});
                } else if (person[0].equals(args[0])) {
                    cursor.addRow(new Object[]{person[2]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
