package social.aan.app.au.activity.home.profile.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import co.meetap.dev.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.contact.ContactWebViewActivity;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.profile.setting.changenumber.ProfileChangeNumberActivity;
import social.aan.app.au.activity.home.profile.setting.changenumber.ProfileOtpActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.fragments.profile.NewProfileFragment;
import social.aan.app.au.model.General;
import social.aan.app.ui.LaunchActivity;

/** Settings, opened from the profile page's settings icon: picture, another role, phone number, mail, terms, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        server();
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/api/v1.0/settings/general-light").build()).execute()) {
            app().setGeneralResponse(new Gson().fromJson(new Gson().fromJson(response.body().string(), JsonObject.class)
                    .get("data"), General.class));
        }
    }

    /** The settings screen as NewProfileFragment opens it (the profile page's settings icon). */
    private static SettingActivity openFromProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), app().getUniversityUser().getType()))
                .setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getViewAtPosition(2).performClick();
        waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewProfileFragment && fragment.getView() != null) {
                    return ((android.widget.TextView) fragment.getView().findViewById(R.id.tvName)).getText().length() > 0;
                }
            }
            return false;
        });
        waitUntil(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_left).performClick();
        return Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getIntent(app(), app().getUniversityUser().getRoles(), app().getUniversityUser().getType())).setup().get();
    }

    private static void row(SettingActivity settings, int position) {
        RecyclerView rows = settings.findViewById(R.id.rv_text_setting);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The device's gallery: one picture, whose file path it gives as the image's DATA column. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    @Test
    public void aPictureChosenAndCroppedIsUploadedAndBecomesTheProfilePicture() throws Exception {
        signInPhone("09127770041");
        signInRole("9512345", "student123", 1);
        SettingActivity settings = openFromProfile();
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(settings.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        Gallery.picture = photo;
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");

        settings.findViewById(R.id.ivProfilePic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_choose_gallery).performClick();
        ShadowActivity shadow = shadowOf(settings);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitUntil(() -> "بروزرسانی با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        String link = app().getUniversityUser().getImage().getOriginal();
        assertTrue(link, link.startsWith(server().baseUrl()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), response.body().bytes());
        }

        // a refusal shows the server's message
        server().store().failNext("profile/update-image", 500, "سرویس تصویر در دسترس نیست");
        settings.setPicture(Uri.fromFile(photo), Uri.fromFile(photo),
                android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
        waitUntil(() -> "سرویس تصویر در دسترس نیست".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anotherUniversityProfileIsAddedThroughTheSignIn() {
        signInPhone("09127770042");
        signInRole("9512345", "student123", 1);
        SettingActivity settings = open();
        settings.findViewById(R.id.rlAddNewProfile).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SSOLoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(SettingActivity.REQUEST_CODE_BACK_TO_SETTINGS, forResult.requestCode);

        SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class, forResult.intent).setup().get();
        login.findViewById(R.id.universityValueTextView).performClick();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        waitUntil(() -> units.getAdapter() != null && units.getAdapter().getItemCount() > 1);
        units.measure(0, 0);
        units.layout(0, 0, 1000, 2000);
        units.findViewHolderForAdapterPosition(1).itemView.performClick(); // unit 2
        ((EditText) login.findViewById(R.id.studentNumberValueTextView)).setText("3001");
        ((EditText) login.findViewById(R.id.passwordValueEditView)).setText("professor123");
        login.findViewById(R.id.submitButton).performClick();
        waitUntil(login::isFinishing);
        shadowOf(settings).receiveResult(forResult.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(3, app().getUniversityUser().getType());
        // the account now holds the student's role and the professor's two roles
        assertEquals(3, app().getUniversityUser().getRoles().size());
    }

    @Test
    public void aPhoneNumberChangeIsCheckedThenConfirmedWithTheSmsCode() {
        signInPhone("09127770043");
        signInRole("2001", "employee123", 1);
        SettingActivity settings = open();
        row(settings, 0);
        assertEquals(ProfileChangeNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShadowActivity.IntentForResult forResult = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SettingActivity.PROFILE_CHANGE_NUMBER_GET_OK_REQUEST_CODE, forResult.requestCode);
        ProfileChangeNumberActivity change = Robolectric.buildActivity(ProfileChangeNumberActivity.class, forResult.intent)
                .setup().get();
        EditText number = change.findViewById(R.id.etChangeNumberRequest);

        number.setText("0912");
        change.findViewById(R.id.tvChangeNumberRequestSubmit).performClick();
        assertEquals("فرمت شماره موبایل صحیح نمی\u200cباشد", ShadowToast.getTextOfLatestToast());
        number.setText(app().getUniversityUser().getPhoneNumber());
        change.findViewById(R.id.tvChangeNumberRequestSubmit).performClick();
        assertEquals("شماره تلفن وارد شده با شماره فعلی شما یکسان است", ShadowToast.getTextOfLatestToast());

        number.setText("09127770044");
        change.findViewById(R.id.tvChangeNumberRequestSubmit).performClick();
        Intent otpIntent = nextStarted();
        assertEquals(ProfileOtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertNotNull(server().store().lastSmsCode("09127770044"));
        assertEquals("09127770044", app().getUniversityUser().getPhoneNewNumber());

        ProfileOtpActivity otp = Robolectric.buildActivity(ProfileOtpActivity.class, otpIntent).setup().get();
        EditText code = otp.findViewById(R.id.etCode);
        code.setText("12");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        otp.findViewById(R.id.tvSubmit).performClick();
        assertNotNull(code.getError());
        shadowOf(Looper.getMainLooper()).idleFor(ProfileOtpActivity.TIMER_DURATION, TimeUnit.MILLISECONDS);
        assertEquals("ارسال مجدد", ((TextView) otp.findViewById(R.id.tvCounter)).getText().toString());
        code.setText(server().store().lastSmsCode("09127770044"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        otp.findViewById(R.id.tvSubmit).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.tvSubmit).performClick();
        assertTrue(otp.isFinishing());
        shadowOf(change).receiveResult(otpIntent, shadowOf(otp).getResultCode(), null);
        assertTrue(change.isFinishing());
    }

    @Test
    public void reportAProblemWritesToSupportAndAboutOpensTheTerms() throws Exception {
        signInPhone("09127770045");
        signInRole("2001", "employee123", 1);
        SettingActivity settings = open();
        row(settings, 1);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getData().toString());
        assertEquals("گزارش مشکل", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        row(settings, 2);
        Intent about = nextStarted();
        assertEquals(server().baseUrl() + "/web/terms", about.getStringExtra(ContactWebViewActivity.KEY_URL));
        ContactWebViewActivity page = Robolectric.buildActivity(ContactWebViewActivity.class, about).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("قوانین و مقررات"));
        }
    }

    @Test
    public void signingOutEndsTheSessionOnTheServerAndRestartsAtTheSignInStart() {
        signInPhone("09127770046");
        signInRole("2001", "employee123", 1);
        int userId = app().getOTPUserId();
        String token = app().getToken();
        SettingActivity settings = open();
        row(settings, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog).performClick();
        Intent start = nextStarted();
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(app().getToken());
        assertNull(app().getUniversityUser());
        assertNull(server().store().signedIn(String.valueOf(userId), token));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsSignedOutFromHome() {
        signInPhone("09127770047");
        signInRole("2001", "employee123", 1);
        app().setToken("expired");
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), 2)).setup();
        Intent start = nextStarted();
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());
        assertNull(app().getToken());
        assertNull(app().getUniversityUser());
    }
}
