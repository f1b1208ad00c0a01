package social.aan.app.au.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.meetap.dev.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.sso.chooseloginrole.ChooseLoginRoleActivity;
import social.aan.app.au.activity.sso.getmobile.GetMobileActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.activity.sso.otp.OtpActivity;
import social.aan.app.ui.LaunchActivity;

/** Start-up and the sign-in route: splash, update check, phone, SMS code, university sign-in, role choice. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        server().store().setAppVersions("1.23", "1.0");
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    @Test
    public void splashSendsANewUserToThePhoneScreen() {
        open(SplashActivity.class, null);
        assertStarted(LaunchActivity.class);
        open(LaunchActivity.class, null);
        assertStarted(GetMobileActivity.class);
    }

    @Test
    public void splashOpensHomeForASignedInUserAndTheRoleChoiceForOneWithoutARole() {
        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
        open(SplashActivity.class, null);
        assertStarted(ChooseLoginRoleActivity.class);

        app().setCurrentRole(app().getUniversityUser().getRoles().get(0));
        open(SplashActivity.class, null);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("personType", -1));
    }

    @Test
    public void splashOffersARetryWhenTheServerFails() {
        server().store().failNext("settings/force-update", 500, "خطای سرور");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        View retry = splash.findViewById(R.id.retry_layout);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        assertStarted(LaunchActivity.class);
    }

    @Test
    public void minorUpdateCanBeClosedButAForcedOneKeepsTheUserOnSplash() {
        server().store().setAppVersions("1.30", "1.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cancel = dialog.findViewById(R.id.tvCancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertStarted(LaunchActivity.class);

        server().store().setAppVersions("1.30", "1.25");
        Robolectric.buildActivity(SplashActivity.class).create();
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).getVisibility());
        waitUntil(() -> true);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void anUpdateIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        server().store().setAppVersions("1.30", "1.0");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // a file of the same name in the shared downloads folder is not the one installed
        File shared = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "daan_new1.30.apk");
        shared.getParentFile().mkdirs();
        Files.write(shared.toPath(), new byte[]{1});
        Robolectric.buildActivity(SplashActivity.class).create();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();

        // the device's download manager: fetch the file into the requested place and report it done
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(manager).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        File apk = new File(request.getDestination().getPath());
        assertTrue(apk.getPath().startsWith(app().getExternalFilesDir(null).getPath()));
        apk.getParentFile().mkdirs();
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
            assertEquals(200, file.code());
            Files.write(apk.toPath(), file.body().bytes());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app().getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    @Test
    public void phoneNumberIsCheckedThenTheSmsCodeCanBeResentAndSignsTheUserIn() {
        GetMobileActivity phone = open(GetMobileActivity.class, null);
        EditText number = phone.findViewById(R.id.etCellphone);
        number.setText("0912");
        phone.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> true);
        assertNull(shadowOf(app()).getNextStartedActivity());

        number.setText("09351234567");
        phone.findViewById(R.id.tvSubmit).performClick();
        Intent otpIntent = nextStarted();
        assertEquals(OtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        String code = server().store().lastSmsCode("09351234567");
        assertNotNull(code);

        OtpActivity otp = open(OtpActivity.class, otpIntent);
        TextView resend = otp.findViewById(R.id.tvCounter);
        resend.performClick();
        assertFalse("ارسال مجدد".contentEquals(resend.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(121, TimeUnit.SECONDS);
        assertEquals("ارسال مجدد", resend.getText().toString());
        resend.performClick();
        TextView resendState = otp.findViewById(R.id.tvCounterDesc);
        waitUntil(() -> resendState.getText().toString().startsWith("لطفا تا دریافت"));
        EditText codeField = otp.findViewById(R.id.etCode);
        codeField.setText("123");
        otp.findViewById(R.id.tvSubmit).performClick();
        assertNotNull(codeField.getError());
        assertNull(app().getToken());

        codeField.setText(code.equals("0000") ? "1111" : "0000");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        otp.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(app().getToken());

        codeField.setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        otp.findViewById(R.id.tvSubmit).performClick();
        Intent login = nextStarted();
        assertEquals(SSOLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(app().getToken());
        assertTrue(app().getOTPUserId() > 0);
        assertEquals("09351234567", app().getMobile());
    }

    @Test
    public void universitySignInKeepsTheUserAndOpensHome() {
        signInPhone("09121234567");
        Intent intent = SSOLoginActivity.getIntent(app(), 0).putExtra("loginComeFromMode", true);
        SSOLoginActivity login = open(SSOLoginActivity.class, intent);
        TextView unit = login.findViewById(R.id.universityValueTextView);
        login.findViewById(R.id.submitButton).performClick();
        assertEquals("لطفا واحد آموزشی را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        unit.performClick();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        waitUntil(() -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        units.measure(0, 0);
        units.layout(0, 0, 1000, 2000);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(unit.getText().toString().isEmpty());

        ((EditText) login.findViewById(R.id.studentNumberValueTextView)).setText("9512345");
        ((EditText) login.findViewById(R.id.passwordValueEditView)).setText("wrong-password");
        login.findViewById(R.id.submitButton).performClick();
        waitUntil(() -> !"لطفا واحد آموزشی را انتخاب کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app().getUniversityUser());

        ((EditText) login.findViewById(R.id.passwordValueEditView)).setText("student123");
        login.findViewById(R.id.submitButton).performClick();
        assertStarted(HomeActivity.class);
        assertEquals("9512345", app().getUniversityUser().getIdentificationNumber());
        assertEquals(1, app().getUniversityUser().getType());
    }

    @Test
    public void aUserWithSeveralRolesChoosesOne() {
        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
        ChooseLoginRoleActivity choose = open(ChooseLoginRoleActivity.class, null);
        RecyclerView roles = choose.findViewById(R.id.rv_choose_role);
        assertEquals(app().getUniversityUser().getRoles().size(), roles.getAdapter().getItemCount());
        int type = app().getUniversityUser().getRoles().get(1).getUserIdentificationType();
        roles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent home = nextStarted();
        assertEquals(type, home.getIntExtra("personType", -1));
        assertEquals(type, app().getUniversityUser().getType());
        assertNotNull(app().getCurrentRole());
    }
}
