package social.aan.app.au.activity.qrgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.decodeQr;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.IOException;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import co.meetap.dev.R;
import social.aan.app.au.activity.qrgame.activities.QrGameEditActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameMainActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameScanActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameScannerActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameScoreBoardActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameStartActivity;
import standin.server.Store;

/** The QR game from Home tile 18: start and main screens, the people and board games, the scoreboard and the profile. */
@RunWith(RobolectricTestRunner.class)
public class QrGameTest {

    @Before
    public void setUp() {
        server();
    }

    /** Opens Home for a guest, taps tile 18 and returns the intent of the screen it starts. */
    private static Intent tapGameTile() {
        return tapTile(Store.GUEST, 18);
    }

    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** A new player: a phone signed in for the first time, entering the game from tile 18 onto its main screen. */
    private static QrGameMainActivity mainScreenOfNewPlayer(String phone) {
        signInPhone(phone);
        app().setQrgameOpenToday("2000-01-01");
        QrGameMainActivity main = Robolectric.buildActivity(QrGameMainActivity.class, tapGameTile()).setup().get();
        RecyclerView games = main.findViewById(R.id.rvGames);
        waitUntil(() -> games.getAdapter().getItemCount() > 0);
        layout(games);
        return main;
    }

    /** Taps the game tile with this title and returns the intent of the screen it starts. */
    private static Intent openGame(QrGameMainActivity main, String title) {
        RecyclerView games = main.findViewById(R.id.rvGames);
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            View tile = games.findViewHolderForAdapterPosition(i).itemView;
            if (text(tile, R.id.tvTitle).equals(title)) {
                tile.performClick();
                return nextStarted();
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    /** Opens the scanner screen the intent starts, with the camera allowed; returns its camera. */
    private static CodeScanner camera(QrGameScannerActivity scanner) {
        waitUntil(() -> ReflectionHelpers.getField(scanner, "codeScanner") != null);
        return ReflectionHelpers.getField(scanner, "codeScanner");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tile18OpensTheStartScreenOnTheStoredDayOrWithoutOneElseTheMainScreen() {
        signInPhone("09120000011");
        Intent first = tapGameTile();
        assertEquals(QrGameStartActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(server().baseUrl() + "/qrgame/", app().getQrGameBaseUrl());
        QrGameStartActivity start = Robolectric.buildActivity(QrGameStartActivity.class, first).setup().get();
        start.findViewById(R.id.cvQrGameSubmit).performClick();
        assertEquals(QrGameMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        app().setQrgameOpenToday(LocalDate.now().toString());
        assertEquals(QrGameStartActivity.class.getName(), tapGameTile().getComponent().getClassName());
        app().setQrgameOpenToday(LocalDate.now().plusDays(3).toString());
        assertEquals(QrGameMainActivity.class.getName(), tapGameTile().getComponent().getClassName());
    }

    @Test
    public void theMainScreenShowsMyNameScoreAndTheGames() {
        QrGameMainActivity main = mainScreenOfNewPlayer("09120000012");
        assertEquals("بازیکن " + app().getOTPUserId(), text(main.getWindow().getDecorView(), R.id.tvNickName));
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.tvPoint));
        assertEquals(View.GONE, main.findViewById(R.id.ivUserRing).getVisibility());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvGames)).getAdapter().getItemCount());

        server().store().failNext("game/games-list", 503, "بازی در دسترس نیست");
        Robolectric.buildActivity(QrGameMainActivity.class).setup();
        waitUntil(() -> "بازی در دسترس نیست".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePeopleGameShowsMyCodeAndScoresOthersCodesOnlyOnce() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        QrGameMainActivity main = mainScreenOfNewPlayer("09120000013");
        QrGameScanActivity game = Robolectric.buildActivity(QrGameScanActivity.class, openGame(main, "بازی آشنایی")).setup().get();
        View screen = game.getWindow().getDecorView();
        waitUntil(() -> ((ImageView) game.findViewById(R.id.ivQr)).getDrawable() != null);
        String mine = decodeQr(game.findViewById(R.id.ivQr));
        assertTrue(mine, mine.startsWith("AUQ-P1-"));
        assertEquals("0", text(screen, R.id.tvScore));

        String[][] scans = {{"AUQ-P1-1001", "+10", "10 امتیاز گرفتید"}, {mine, null, "کد خودتان را نمی\u200cتوانید اسکن کنید"},
                {"AUQ-P1-1001", null, "این کد را قبلا اسکن کرده\u200cاید"}};
        for (String[] scan : scans) {
            game.findViewById(R.id.cvQrGameSubmit).performClick();
            Intent intent = nextStarted();
            QrGameScannerActivity scanner = Robolectric.buildActivity(QrGameScannerActivity.class, intent).setup().get();
            camera(scanner).decode(scan[0]);
            waitUntil(scanner::isFinishing);
            shadowOf(game).receiveResult(intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(scan[2], text(dialog, R.id.tvDescription));
            if (scan[1] != null) {
                assertEquals(scan[1], text(dialog, R.id.tvScore));
            }
        }
        assertEquals("10", text(screen, R.id.tvScore));
    }

    @Test
    public void theBoardGameScoresItsCodesAndShowsItsMission() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        QrGameMainActivity main = mainScreenOfNewPlayer("09120000014");
        QrGameScannerActivity scanner = Robolectric.buildActivity(QrGameScannerActivity.class, openGame(main, "گنج\u200cیابی پردیس")).setup().get();
        View screen = scanner.getWindow().getDecorView();
        waitUntil(() -> "0".equals(text(screen, R.id.tvScore)));
        scanner.findViewById(R.id.ivQrGameToolbarRight).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvDescription).startsWith("کدهای نصب"));

        CodeScanner camera = camera(scanner);
        String[][] scans = {{"AUQ-B2-LIBRARY", "20 امتیاز گرفتید"}, {"AUQ-B2-LIBRARY", "این کد را قبلا اسکن کرده\u200cاید"},
                {"AUQ-B2-NOWHERE", "این کد در این بازی نیست"}};
        for (String[] scan : scans) {
            Dialog before = ShadowDialog.getLatestDialog();
            scanner.findViewById(R.id.scanner_view).performClick();
            camera.decode(scan[0]);
            waitUntil(() -> ShadowDialog.getLatestDialog() != before);
            assertEquals(scan[1], text(ShadowDialog.getLatestDialog(), R.id.tvDescription));
        }
        assertEquals("20", text(screen, R.id.tvScore));
    }

    @Test
    public void theScoreboardShowsThePodiumTheRestAndMyPlace() {
        signInPhone("09120000015");
        Request scan = new Request.Builder().url(server().baseUrl() + "/qrgame/game/boardgame-qr")
                .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken())
                .post(new FormBody.Builder().add("qr", "AUQ-B2-GYM").add("game_id", "2").build()).build();
        JsonObject board;
        try (Response response = new OkHttpClient().newCall(scan).execute();
             Response ranks = new OkHttpClient().newCall(new Request.Builder().url(server().baseUrl() + "/qrgame/game/leaderboard")
                     .header("userid", String.valueOf(app().getOTPUserId())).header("token", app().getToken()).build()).execute()) {
            assertEquals(201, response.code());
            board = new Gson().fromJson(ranks.body().string(), JsonObject.class).getAsJsonObject("body");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        QrGameMainActivity main = mainScreenOfNewPlayer("09120000015");
        assertEquals("25", text(main.getWindow().getDecorView(), R.id.tvPoint));
        main.findViewById(R.id.rlScoreBoard).performClick();
        QrGameScoreBoardActivity scores = Robolectric.buildActivity(QrGameScoreBoardActivity.class, nextStarted()).setup().get();
        View screen = scores.getWindow().getDecorView();
        waitUntil(() -> !text(screen, R.id.tvFirstUserName).isEmpty());
        assertEquals("ستاره", text(screen, R.id.tvFirstUserName));
        assertEquals("100", text(screen, R.id.tvFirstUserScore));
        assertEquals("شاهین", text(screen, R.id.tvSecondUserName));
        RecyclerView rest = scores.findViewById(R.id.rvQrScoreBoard);
        layout(rest);
        assertEquals(7, rest.getAdapter().getItemCount());
        assertEquals("4", text(rest.findViewHolderForAdapterPosition(0).itemView, R.id.tvRowNumber));
        assertEquals(View.VISIBLE, scores.findViewById(R.id.rlMyScore).getVisibility());
        assertEquals(board.get("my_rank").getAsString(), text(screen, R.id.tvMyrowNumber));
        assertEquals("25", text(screen, R.id.tvMyScore));
    }

    @Test
    public void myNicknameAndAvatarAreEditedAndAnEmptyNameIsRefused() {
        QrGameMainActivity main = mainScreenOfNewPlayer("09120000016");
        main.findViewById(R.id.ivQrGameToolbarRight).performClick();
        Intent intent = nextStarted();
        QrGameEditActivity edit = Robolectric.buildActivity(QrGameEditActivity.class, intent).setup().get();
        RecyclerView avatars = edit.findViewById(R.id.rvAvatars);
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1080, 400);
        avatars.scrollBy(600, 0);
        ((EditText) edit.findViewById(R.id.etName)).setText("");
        edit.findViewById(R.id.cvQrGameSubmit).performClick();
        assertEquals("فیلد نام خالی است", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.etName)).setText("کاشف کدها");
        edit.findViewById(R.id.cvQrGameSubmit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("ویرایش با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil(() -> "کاشف کدها".equals(text(main.getWindow().getDecorView(), R.id.tvNickName)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivUserRing).getVisibility());
    }
}
