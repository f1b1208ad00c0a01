package social.aan.app.au.activity.parkingreservation;

import static org.junit.Assert.assertEquals;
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import co.meetap.dev.R;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.QRCode.QrCodeActivity;
import social.aan.app.au.activity.home.plaquelist.PlaqueListActivity;
import social.aan.app.au.activity.parkingreservation.addplaque.AddPlaqueActivity;
import social.aan.app.au.activity.parkingreservation.pelakManagement.PelakManagementActivity;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultActivity;
import social.aan.app.au.model.FormValue;
import standin.server.Store;

/** Parking from Home tile 2: reservations, their result and QR, plates, the profile's list, and the operators' tiles 10 and 11. */
@RunWith(RobolectricTestRunner.class)
public class ParkingReservationTest {

    @Before
    public void setUp() {
        server();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Taps the row of the latest dialog's list that shows this text. */
    private static void pick(String name) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first wheel in a view tree (the date picker's year). */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** Turns a wheel as a finger would, so that its listener hears of it. */
    private static void turn(NumberPicker wheel, int value) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, value),
                ClassParameter.from(boolean.class, true));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static JsonObject call(String path, FormBody form) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + "/api/v1.0/" + path)
                .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken());
        if (form != null) {
            request.post(form);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertTrue(path + ": " + json, response.isSuccessful());
            return json;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user's plate with this number, added on the server; its id. */
    private static int plate(String number) {
        return call("reserve-parking/car-number/add", new FormBody.Builder().add("number", number)
                .add("user_id", String.valueOf(app().getUniversityUser().getId())).build())
                .getAsJsonObject("data").getAsJsonObject("purge").get("id").getAsInt();
    }

    /** A reservation for today of the signed-in user's new plate, made on the server; its JSON. */
    private static JsonObject reservation(String number, int parkingId) {
        return call("reserve-parking/order/create", new FormBody.Builder().add("user_id", String.valueOf(app().getUniversityUser().getId()))
                .add("auth_type", "1").add("date", LocalDate.now().toString()).add("start_time", "8:0")
                .add("parking_id", String.valueOf(parkingId)).add("vehicle_number_id", String.valueOf(plate(number)))
                .add("duration", "3").build());
    }

    /** Opens the reservation form from Home tile 2 and picks the university and the parking. */
    private static ParkingReservationActivity openParkingOf(String university, String parking) {
        ParkingReservationActivity form = Robolectric.buildActivity(ParkingReservationActivity.class, tapTile(app().getUniversityUser().getType(), 2)).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(form, "universities") != null);
        form.findViewById(R.id.txt_university).performClick();
        pick(university);
        waitUntil(() -> ReflectionHelpers.getField(form, "parkings") != null);
        form.findViewById(R.id.txt_parking).performClick();
        pick(parking);
        waitUntil(() -> ReflectionHelpers.getField(form, "plaques") != null);
        return form;
    }

    private static void signInProfessor() {
        signInPhone("09191234567");
        signInRole("3001", "professor123", 2);
    }

    private static void signInStudent() {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
    }

    private static void signInEmployee() {
        signInPhone("09351234567");
        signInRole("2001", "employee123", 1);
    }

    @Test
    public void aParkingIsReservedStepByStepAndTheResultShowsItsQrCode() {
        signInProfessor();
        plate("22-ب-333-44");
        ParkingReservationActivity form = openParkingOf("واحد تهران شمال", "پارکینگ واحد تهران شمال");
        form.findViewById(R.id.txt_plaque).performClick();
        pick("ایران 44 - 333 ب 22");
        form.findViewById(R.id.txt_date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.txt_hour).performClick();
        turn(ShadowDialog.getLatestDialog().findViewById(R.id.number_picker_hour), 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_submit_button).performClick();
        form.findViewById(R.id.txt_duration).performClick();
        turn(ShadowDialog.getLatestDialog().findViewById(R.id.number_picker), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_submit_button).performClick();
        assertEquals("2 ساعت", text(form.getWindow().getDecorView(), R.id.txt_duration));
        form.findViewById(R.id.rlSubmit).performClick();

        Intent result = nextStarted();
        assertEquals(ParkingReservationResultActivity.class.getName(), result.getComponent().getClassName());
        ParkingReservationResultActivity shown = Robolectric.buildActivity(ParkingReservationResultActivity.class, result).setup().get();
        View screen = shown.getWindow().getDecorView();
        waitUntil(() -> !text(screen, R.id.txt_parking_name).isEmpty());
        assertEquals("واحد تهران شمال", text(screen, R.id.txt_university_name));
        assertEquals("ایران 44 - 333 ب 22", text(screen, R.id.txt_pelak));
        assertTrue(text(screen, R.id.txt_parking_duration), text(screen, R.id.txt_parking_duration).contains("10"));
        assertTrue(text(screen, R.id.txt_parking_duration), text(screen, R.id.txt_parking_duration).contains("2 ساعت"));
        shown.findViewById(R.id.img_qrCode).performClick();
        assertTrue(decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode)).startsWith("AU-P-"));
    }

    @Test
    public void anotherUniversityOffersOnlyItsOwnParkings() {
        signInStudent();
        ParkingReservationActivity form = openParkingOf("واحد تهران مرکزی", "پارکینگ ساختمان مرکزی");
        form.findViewById(R.id.txt_university).performClick();
        pick("واحد تهران شمال");
        waitUntil(() -> ((List<FormValue>) ReflectionHelpers.getField(form, "parkings")).stream()
                .anyMatch(p -> "پارکینگ واحد تهران شمال".equals(p.getName())));
        form.findViewById(R.id.txt_parking).performClick();
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Fills the plate fields of an add-plate screen, picking the letter in the letter dialog, and submits. */
    private static void submitPlate(Activity screen, String part1, String letter, String part2, String code) {
        ((EditText) screen.findViewById(R.id.et_part1)).setText(part1);
        screen.findViewById(R.id.spinnerTitlteValue).performClick();
        pick(letter);
        ((EditText) screen.findViewById(R.id.et_part2)).setText(part2);
        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void aPlateIsAddedFromThePlateDialogOnceAndItsCheckRefusesIncompleteOnes() {
        signInStudent();
        ParkingReservationActivity form = openParkingOf("واحد تهران مرکزی", "پارکینگ ساختمان مرکزی");
        for (int round = 0; round < 2; round++) {
            form.findViewById(R.id.txt_plaque).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSingle).performClick();
            Intent intent = nextStarted();
            assertEquals(AddPlaqueActivity.class.getName(), intent.getComponent().getClassName());
            AddPlaqueActivity add = Robolectric.buildActivity(AddPlaqueActivity.class, intent).setup().get();
            if (round == 0) {
                submitPlate(add, "12", "ب", "34", "67");
                assertEquals("تمامی موارد الزامی می‌باشند", ShadowToast.getTextOfLatestToast());
            }
            submitPlate(add, "12", "ب", "345", "67");
            waitUntil(add::isFinishing);
            if (round == 0) {
                assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
                shadowOf(form).receiveResult(intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
                assertEquals("ایران 67 - 345 ب 12", text(form.getWindow().getDecorView(), R.id.txt_plaque));
            } else {
                assertEquals("an added plate is refused the second time", Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
            }
        }
        assertTrue(call("reserve-parking/car-number/list", null).toString().contains("12-ب-345-67"));
    }

    @Test
    public void platesAreListedDeletedAndAddedInPlateManagement() {
        signInEmployee();
        plate("33-ج-444-55");
        plate("34-د-445-56");
        ParkingReservationActivity form = openParkingOf("واحد تهران مرکزی", "پارکینگ دانشکده فنی");
        form.findViewById(R.id.btn_left).performClick();
        Intent intent = nextStarted();
        assertEquals(PelakManagementActivity.class.getName(), intent.getComponent().getClassName());
        PelakManagementActivity plates = Robolectric.buildActivity(PelakManagementActivity.class, intent).setup().get();
        RecyclerView list = plates.findViewById(R.id.rv_pelak);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_bin).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String left = call("reserve-parking/car-number/list", null).toString();
        assertTrue(left, !left.contains("33-ج-444-55") && left.contains("34-د-445-56"));

        submitPlate(plates, "35", "ه", "446", "57");
        waitUntil(plates::isFinishing);
        shadowOf(form).receiveResult(intent, Activity.RESULT_OK, shadowOf(plates).getResultIntent());
        assertEquals("ایران 57 - 446 ه 35", text(form.getWindow().getDecorView(), R.id.txt_plaque));
    }

    @Test
    public void theProfileCardListsMyReservationsWithTheirQrCodes() {
        signInStudent();
        String code = reservation("13-س-346-68", 2).get("qr_code").getAsString();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), Store.STUDENT)).setup().get();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(2);
        waitUntil(() -> home.findViewById(R.id.cv_parking) != null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        home.findViewById(R.id.cv_parking).performClick();
        waitUntil(() -> home.findViewById(R.id.rl_parking) != null
                && ((RecyclerView) home.findViewById(R.id.rl_parking).getRootView().findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView groups = home.findViewById(R.id.rl_parking).getRootView().findViewById(R.id.recycler_view);
        layout(groups);
        assertEquals("رزروهای آینده", text(groups.findViewHolderForAdapterPosition(0).itemView, R.id.txt_info));
        RecyclerView past = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvItem);
        layout(past);
        assertEquals(1, past.getAdapter().getItemCount());
        assertEquals("پارکینگ ساختمان مرکزی", text(past.findViewHolderForAdapterPosition(0).itemView, R.id.txt_parking_name));
        RecyclerView upcoming = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvItem);
        layout(upcoming);
        View row = null;
        for (int i = 0; i < upcoming.getAdapter().getItemCount(); i++) {
            if (text(upcoming.findViewHolderForAdapterPosition(i).itemView, R.id.txt_parking_name).equals("پارکینگ دانشکده فنی")) {
                row = upcoming.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertEquals("واحد تهران مرکزی", text(row, R.id.txt_university_name));
        assertEquals("ایران 68 - 346 س 13", text(row, R.id.txt_parking_duration));
        row.findViewById(R.id.ivQrCode).performClick();
        assertEquals(code, decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode)));
    }

    @Test
    public void theOperatorLetsAReservedCarInAndOutOnce() {
        signInStudent();
        JsonObject reserved = reservation("14-ص-347-69", 1);
        signInEmployee();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, tapTile(Store.EMPLOYEE, 10)).setup().get();
        CodeScanner camera = ReflectionHelpers.getField(scanner, "mCodeScanner");
        String[][] steps = {{"bConfirm", "ورود خودرو ثبت شد"}, {"bExit", "خروج خودرو ثبت شد"}, {"bExit", "این خودرو در پارکینگ نیست"}};
        for (String[] step : steps) {
            Dialog before = ShadowDialog.getLatestDialog();
            scanner.findViewById(R.id.scanner_view).performClick();
            camera.decode(reserved.get("qr_code").getAsString());
            waitUntil(() -> ShadowDialog.getLatestDialog() != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("ایران 69 - 347 ص 14", text(dialog, R.id.txt_parking_duration));
            assertEquals(reserved.get("creator_id").getAsString(), text(dialog, R.id.txt_student_number));
            dialog.findViewById(step[0].equals("bConfirm") ? R.id.bConfirm : R.id.bExit).performClick();
            boolean refused = step == steps[2];
            waitUntil(() -> step[1].equals(refused ? ShadowToast.getTextOfLatestToast() : text(dialog, R.id.txt_confirm)));
        }
    }

    @Test
    public void tile11ListsTheCarsInTheParkingAndSearchesThemByPlate() {
        signInStudent();
        String code = reservation("16-ق-349-71", 1).get("qr_code").getAsString();
        signInEmployee();
        call("qr-code/utilize", new FormBody.Builder().add("qr_code", code).add("type", "1").build());
        PlaqueListActivity cars = Robolectric.buildActivity(PlaqueListActivity.class, tapTile(Store.EMPLOYEE, 11)).setup().get();
        RecyclerView list = cars.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) cars.findViewById(R.id.etSearch)).setText("349");
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("71", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_city_code));
        ((EditText) cars.findViewById(R.id.etSearch)).setText("999");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theFormRefusesPastDatesAndShowsTheServersRefusals() {
        signInProfessor();
        server().store().failNext("reserve-parking/universities-list", 500, "فهرست واحدها در دسترس نیست");
        Robolectric.buildActivity(ParkingReservationActivity.class, tapTile(Store.PROFESSOR, 2)).setup();
        waitUntil(() -> "فهرست واحدها در دسترس نیست".equals(ShadowToast.getTextOfLatestToast()));

        reservation("15-ط-348-70", 3);
        ParkingReservationActivity form = openParkingOf("واحد تهران شمال", "پارکینگ واحد تهران شمال");
        form.findViewById(R.id.txt_plaque).performClick();
        pick("ایران 70 - 348 ط 15");
        form.findViewById(R.id.txt_date).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = firstWheel(picker.getWindow().getDecorView());
        year.setValue(year.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("تاریخ انتخاب شده معتبر نیست", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.txt_date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.rlSubmit).performClick();
        waitUntil(() -> "این خودرو در این روز رزرو دارد".equals(ShadowToast.getTextOfLatestToast()));
    }
}
