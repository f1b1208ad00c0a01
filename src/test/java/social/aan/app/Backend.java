package social.aan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import co.meetap.dev.R;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.HomeFragment;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * The tests' link to the stand-in server: one server for the whole run, which every base URL points at, and
 * helpers to wait for the app's asynchronous calls.
 */
public final class Backend {

    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("backend.host", server.baseUrl());
        }
        return server;
    }

    public static ApplicationLoader app() {
        return (ApplicationLoader) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (at most 20 s of real time). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent nextStarted() {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens Home for the user's type and returns its tile grid once the server's tiles are in, laid out. */
    public static RecyclerView homeTiles(int type) {
        return homeTiles(HomeActivity.getIntent(app(), type));
    }

    /** Opens Home with the intent the program built (e.g. the splash screen's) and returns its tile grid. */
    public static RecyclerView homeTiles(Intent homeIntent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        RecyclerView[] rv = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && fragment.getView() != null) {
                    rv[0] = fragment.getView().findViewById(R.id.rv);
                }
            }
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 1080, 20000);
        return rv[0];
    }

    /** Taps the tile with this id on the grid (after its one-second click guard). */
    public static void tapTile(RecyclerView tiles, int type, int tileId) {
        List<Store.Tile> list = server().store().tiles(type);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == tileId) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + tileId + " for type " + type);
    }

    /** Opens Home for the user's type, taps the tile with this id and returns the intent of the screen it starts. */
    public static Intent tapTile(int type, int tileId) {
        tapTile(homeTiles(type), type, tileId);
        return nextStarted();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    public static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }


    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }


    public static RecyclerView loaded(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Waits for the toast, then forgets it so the next wait needs a new one. */

    public static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Reads the QR code an image view shows, as a phone camera would. */
    public static String decodeQr(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            throw new AssertionError("no QR code in the image", e);
        }
    }

    /** Signs the phone in with an SMS code, as the server's protocol asks, and keeps the session in the app. */
    public static void signInPhone(String phone) {
        server();
        post("sso/check-operator", new FormBody.Builder().add("phone", phone).add("hash", "x").build(), null);
        String code = server.store().lastSmsCode(phone);
        JsonObject data = post("sso/verify", new FormBody.Builder().add("code", code).add("phone", phone)
                .add("device_id", "test").add("type", "1").add("hash", "x").build(), null);
        app().setToken(data.get("token").getAsString());
        app().setOTPUserId(data.get("user_id").getAsInt());
        app().setMobile(phone);
    }

    /** Signs the session in to a university role and keeps the user in the app. */
    public static User signInRole(String identificationNumber, String password, int universityId) {
        JsonObject data = post("auth/login-assign", new FormBody.Builder().add("identification_number", identificationNumber)
                .add("password", password).add("university_id", String.valueOf(universityId)).build(), app());
        User user = new Gson().fromJson(data, User.class);
        app().setUser(user);
        return user;
    }

    private static JsonObject post(String path, FormBody body, ApplicationLoader session) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/api/v1.0/" + path).post(body);
        if (session != null) {
            request.header("userid", String.valueOf(session.getOTPUserId())).header("token", session.getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (!response.isSuccessful()) {
                fail(path + ": " + json);
            }
            return json.has("data") ? json.getAsJsonObject("data") : json;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
