package social.aan.app.au.activity.system;

import static org.junit.Assert.assertEquals;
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

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.meetap.dev.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.registrationwithexam.login.RegistrationLoginActivity;
import social.aan.app.au.activity.registrationwithexam.searchresult.SearchResultActivity;
import social.aan.app.au.activity.registrationwithoutexam.RegistrationMainActivity;
import social.aan.app.au.fragments.registrationwithexam.fieldplace.FieldFragment;
import social.aan.app.au.fragments.registrationwithoutexam.RegistrationFragment;
import social.aan.app.au.fragments.registrationwithoutexam.confirmation.ConfirmationFragment;
import social.aan.app.au.fragments.registrationwithoutexam.overview.OverviewFragment;
import social.aan.app.au.fragments.registrationwithoutexam.uploadImage.UploadImageFragment;
import standin.server.Store;

/**
 * Home tile 4: the registration systems, the login with a bought card, and the wizard (personal information,
 * photo, fields and places, review and confirmation, overview with the tracking code).
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** Tile 4, the first system, then the login screen with the seeded card's username and national code typed. */
    private static RegistrationLoginActivity openLogin(String password) {
        tapHomeTile(4);
        SystemsActivity systems = Robolectric.buildActivity(SystemsActivity.class, nextStarted()).setup().get();
        RecyclerView grid = systems.findViewById(R.id.rv_systems);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llBuyCard).performClick();
        RegistrationLoginActivity login = Robolectric.buildActivity(RegistrationLoginActivity.class, nextStarted()).setup().get();
        ((TextView) login.findViewById(R.id.etUserName)).setText("9810001");
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        ((TextView) login.findViewById(R.id.etNationalCode)).setText("0012345679");
        return login;
    }

    private static RegistrationMainActivity logIn() {
        RegistrationLoginActivity login = openLogin("482913");
        login.findViewById(R.id.login_submit_button).performClick();
        return Robolectric.buildActivity(RegistrationMainActivity.class, nextStarted()).setup().get();
    }

    private static View page(RegistrationMainActivity wizard, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    private static TextView field(View page, int holder) {
        return page.findViewById(holder).findViewById(R.id.txt_value);
    }

    private static TextView part(View page, int holder, int side) {
        return page.findViewById(holder).findViewById(side);
    }

    private static List<View> all(View root, Class<?> type, String text) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    /** Taps a picker field, then the option in the list it opens (and the list's save button, if any). */
    private static void pick(TextView field, String option, int saveButton) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        for (View list : all(root, RecyclerView.class, null)) {
            layout(list);
        }
        View item = all(root, TextView.class, option).get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        if (saveButton != 0) {
            dialog.findViewById(saveButton).performClick();
        }
        assertEquals(option, field.getText().toString());
    }

    private static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<View> pickers = all(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        ((NumberPicker) pickers.get(0)).setValue(year);
        ((NumberPicker) pickers.get(1)).setValue(month);
        ((NumberPicker) pickers.get(2)).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(java.util.Locale.US, "%04d/%02d/%02d", year, month, day), field.getText().toString());
    }

    /** Fills every field the personal-information step checks, with an Iranian's national code. */
    private static void fillPersonalInformation(View info, String nationalCode) {
        field(info, R.id.holder_edt_name).setText("علی");
        field(info, R.id.holder_edt_last_name).setText("احمدی");
        field(info, R.id.holder_edt_father_name).setText("محمد");
        pickDate(field(info, R.id.holder_edt_birth_date), 1378, 5, 10);
        pick(field(info, R.id.holder_edt_sex), "آقا", 0);
        pick(field(info, R.id.holder_edt_religion), "اسلام - شیعه", R.id.btn_save);
        field(info, R.id.holder_edt_id_number).setText("1234");
        pick((TextView) info.findViewById(R.id.edt_id_series), "الف", 0);
        ((TextView) info.findViewById(R.id.edt_id_series_no)).setText("12");
        ((TextView) info.findViewById(R.id.edt_serial)).setText("123456");
        field(info, R.id.holder_edt_national_code).setText(nationalCode);
        field(info, R.id.holder_edt_phone).setText("88776655");
        field(info, R.id.holder_edt_phone_prefix).setText("021");
        field(info, R.id.holder_edt_email).setText("ali@example.com");
        pick(field(info, R.id.holder_edt_current_province), "تهران", 0);
        pick(field(info, R.id.holder_edt_birth_province), "البرز", 0);
        field(info, R.id.holder_edt_postal_code).setText("1234567890");
        ((TextView) info.findViewById(R.id.edt_address)).setText("تهران، خیابان آزادی");
        pick(field(info, R.id.holder_edt_body_status), "سالم", R.id.bSaveOtherNationalitiesDialog);
        pick(field(info, R.id.holder_edt_share_type), "آزاد", 0);
        pick(field(info, R.id.holder_edt_education_status), "فارغ\u200cالتحصیل", 0);
        pick(field(info, R.id.holder_edt_diploma_title), "ریاضی فیزیک", 0);
        pick(field(info, R.id.holder_edt_diploma_province), "تهران", 0);
        pick(field(info, R.id.holder_edt_university_status), "کاردان", 0);
        field(info, R.id.holder_edt_student_code).setText("12345678");
        pickDate(field(info, R.id.holder_edt_diploma_date), 1396, 3, 1);
        part(info, R.id.holder_edt_diploma_written_average, R.id.edt_left_value).setText("18");
        part(info, R.id.holder_edt_diploma_written_average, R.id.edt_right_value).setText("50");
        part(info, R.id.holder_edt_diploma_average, R.id.edt_left_value).setText("17");
        part(info, R.id.holder_edt_diploma_average, R.id.edt_right_value).setText("25");
        ((CompoundButton) info.findViewById(R.id.checkbox_rules)).setChecked(true);
    }

    /** The camera (a device) writes a picture where the app asked; the crop screen returns it. */
    private static void takePhoto(RegistrationMainActivity wizard, View upload) {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        upload.findViewById(R.id.bUpload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_take_photo).performClick();
        Intent capture = nextStarted();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(app().getExternalCacheDir(), output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(wizard).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(wizard).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Skips to the fields step (the steps before it are the first test's) and chooses Tehran and Karaj, priorities 1 and 2. */
    private static View chooseTwoPlaces(RegistrationMainActivity wizard) {
        page(wizard, RegistrationFragment.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ((ViewPager) wizard.findViewById(R.id.vp)).setCurrentItem(2);
        View fields = page(wizard, FieldFragment.class);
        ((TextView) fields.findViewById(R.id.etNameField)).setText("کامپیوتر");
        fields.findViewById(R.id.tvSubmitSearchField).performClick();
        Intent searchIntent = nextStarted();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, searchIntent).setup().get();
        RecyclerView found = results.findViewById(R.id.recSearchResult);
        for (int i = 0; i < 2; i++) {
            layout(found);
            found.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmitPriorityDialog).performClick();
        }
        results.findViewById(R.id.ivRightToolbarSimple).performClick();
        shadowOf(wizard).receiveResult(searchIntent, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        return fields;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tile4RegistersWithABoughtCardThroughEveryStepToTheTrackingCode() {
        tapHomeTile(4);
        SystemsActivity systems = Robolectric.buildActivity(SystemsActivity.class, nextStarted()).setup().get();
        RecyclerView grid = systems.findViewById(R.id.rv_systems);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(3, ((RecyclerView) systems.findViewById(R.id.rvList)).getAdapter().getItemCount());
        layout(grid);
        assertEquals("کاردانی به کارشناسی ناپیوسته",
                ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_sys_title)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llBuyCard).performClick();

        RegistrationLoginActivity login = Robolectric.buildActivity(RegistrationLoginActivity.class, nextStarted()).setup().get();
        TextView announcements = login.findViewById(R.id.tvloginDesc);
        waitUntil(() -> announcements.getText().toString().startsWith("1- مهلت ثبت\u200cنام"));
        ((TextView) login.findViewById(R.id.etUserName)).setText("9810001");
        ((TextView) login.findViewById(R.id.etPassword)).setText("482913");
        ((TextView) login.findViewById(R.id.etNationalCode)).setText("0012345679");
        login.findViewById(R.id.login_submit_button).performClick();
        RegistrationMainActivity wizard = Robolectric.buildActivity(RegistrationMainActivity.class, nextStarted()).setup().get();

        // personal information from the form definition
        View info = page(wizard, RegistrationFragment.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        fillPersonalInformation(info, "0012345679");
        info.findViewById(R.id.bNextStep).performClick();

        // the photo
        View upload = page(wizard, UploadImageFragment.class);
        waitUntil(() -> ((ViewPager) wizard.findViewById(R.id.vp)).getCurrentItem() == 1);
        takePhoto(wizard, upload);
        upload.findViewById(R.id.bNextStep).performClick();

        // fields and places: search by name, give two results priorities 1 and 2
        View fields = page(wizard, FieldFragment.class);
        waitUntil(() -> ((ViewPager) wizard.findViewById(R.id.vp)).getCurrentItem() == 2);
        ((TextView) fields.findViewById(R.id.etNameField)).setText("کامپیوتر");
        fields.findViewById(R.id.tvSubmitSearchField).performClick();
        Intent searchIntent = nextStarted();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, searchIntent).setup().get();
        RecyclerView found = results.findViewById(R.id.recSearchResult);
        assertEquals(2, found.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            layout(found);
            found.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmitPriorityDialog).performClick();
        }
        results.findViewById(R.id.ivRightToolbarSimple).performClick();
        shadowOf(wizard).receiveResult(searchIntent, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        RecyclerView chosen = fields.findViewById(R.id.recField);
        assertEquals(2, chosen.getAdapter().getItemCount());
        layout(chosen);
        assertEquals("تهران مرکزی", ((TextView) chosen.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvPlaceName)).getText().toString());
        fields.findViewById(R.id.bNextStep).performClick();

        // review what the server stored, then confirm
        View review = page(wizard, ConfirmationFragment.class);
        waitUntil(() -> "احمدی".equals(field(review, R.id.holder_last_name).getText().toString()));
        assertEquals("آقا", field(review, R.id.holder_gender).getText().toString());
        RecyclerView majors = review.findViewById(R.id.rv_list);
        assertEquals(2, majors.getAdapter().getItemCount());
        layout(majors);
        assertEquals("205 - کرج", ((TextView) majors.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_area_value)).getText().toString());
        review.findViewById(R.id.bNextStep).performClick();

        View overview = page(wizard, OverviewFragment.class);
        TextView tracking = overview.findViewById(R.id.txt_tracking_code);
        waitUntil(() -> tracking.getText().toString().matches("9801\\d{6}"));
        assertEquals(4, ((ViewPager) wizard.findViewById(R.id.vp)).getCurrentItem());
        overview.findViewById(R.id.bNextStep).performClick();
        assertEquals(SystemsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theLoginAndThePersonalInformationStepShowWhatIsWrong() {
        RegistrationLoginActivity login = openLogin("000000");
        login.findViewById(R.id.login_submit_button).performClick();
        waitUntil(() -> "اطلاعات کارت یا کد ملی/اتباع صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));
        // the card was bought by an Iranian: as a foreigner's code the same number is refused
        ShadowToast.reset();
        login.findViewById(R.id.rbForeigners).performClick();
        ((TextView) login.findViewById(R.id.etPassword)).setText("482913");
        ((TextView) login.findViewById(R.id.etNationalCode)).setText("0012345679");
        login.findViewById(R.id.login_submit_button).performClick();
        waitUntil(() -> "اطلاعات کارت یا کد ملی/اتباع صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));

        RegistrationMainActivity wizard = logIn();
        View info = page(wizard, RegistrationFragment.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ((CompoundButton) info.findViewById(R.id.checkbox_rules)).setChecked(true);
        info.findViewById(R.id.bNextStep).performClick();
        assertEquals("اطلاعات وارد شده کامل نیست", ShadowToast.getTextOfLatestToast());

        fillPersonalInformation(info, "0012345678");
        info.findViewById(R.id.bNextStep).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("اطلاعات وارد شده در بخش کدملی"));

        field(info, R.id.holder_edt_national_code).setText("0012345679");
        server().store().failNext("user/create", 422, "«نام پدر» وارد نشده است");
        info.findViewById(R.id.bNextStep).performClick();
        waitUntil(() -> "«نام پدر» وارد نشده است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewPager) wizard.findViewById(R.id.vp)).getCurrentItem());

        info.findViewById(R.id.bNextStep).performClick();
        View upload = page(wizard, UploadImageFragment.class);
        waitUntil(() -> ((ViewPager) wizard.findViewById(R.id.vp)).getCurrentItem() == 1);
        upload.findViewById(R.id.bNextStep).performClick();
        assertEquals("عکس خود را بارگذاری کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlaceGivenAnotherPriorityMovesTheOtherAlongAndIsReviewedInThatOrder() {
        RegistrationMainActivity wizard = logIn();
        View fields = chooseTwoPlaces(wizard);
        RecyclerView chosen = fields.findViewById(R.id.recField);
        layout(chosen);
        // Tehran takes the picker's first value, priority 2, so Karaj comes first
        chosen.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmitPriorityDialog).performClick();
        assertEquals("کرج", rowText(chosen, 0, R.id.tvPlaceName));
        assertEquals("1", rowText(chosen, 0, R.id.tvPriorityNumberFieldPlace));
        assertEquals("2", rowText(chosen, 1, R.id.tvPriorityNumberFieldPlace));

        fields.findViewById(R.id.bNextStep).performClick();
        RecyclerView majors = page(wizard, ConfirmationFragment.class).findViewById(R.id.rv_list);
        waitUntil(() -> majors.getAdapter() != null && majors.getAdapter().getItemCount() == 2);
        assertEquals("205 - کرج", rowText(majors, 0, R.id.txt_area_value));
    }

    @Test
    public void theChosenPlacesAreStillListedAfterTheWizardPausesOnTheReview() {
        openLogin("482913").findViewById(R.id.login_submit_button).performClick();
        ActivityController<RegistrationMainActivity> controller =
                Robolectric.buildActivity(RegistrationMainActivity.class, nextStarted()).setup();
        RegistrationMainActivity wizard = controller.get();
        View fields = chooseTwoPlaces(wizard);
        fields.findViewById(R.id.bNextStep).performClick();
        ViewPager pager = wizard.findViewById(R.id.vp);
        waitUntil(() -> pager.getCurrentItem() == 3);

        controller.pause().resume(); // e.g. the screen goes off and on
        page(wizard, ConfirmationFragment.class).findViewById(R.id.bPreviousStep).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((RecyclerView) fields.findViewById(R.id.recField)).getAdapter().getItemCount());
    }
}
