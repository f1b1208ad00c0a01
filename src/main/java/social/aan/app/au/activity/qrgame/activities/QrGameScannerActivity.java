/*
 * Runs a camera QR scanner for one game tile and reports each decoded text to the server, handling
 * the reply by the tile's type (0 or 1). The tile arrives as a Parcelable intent extra, and
 * onCreate reads it before anything else, because every later branch switches on its type. The
 * camera scanner is built only after Dexter grants the CAMERA permission, so the codeScanner field
 * stays null until then. For type 1, the tile's game state is fetched first; it sets the score and
 * end date and drives a countdown timer. That timer shares millisUntilFinished with onResume,
 * which restarts it.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.qrgame.dialogs.QrGameMissionDialog;
import social.aan.app.au.activity.qrgame.dialogs.QrGameScoreDialog;
import social.aan.app.au.activity.qrgame.interfaces.QrGameInterface;
import social.aan.app.au.activity.qrgame.models.QrGame;
import social.aan.app.au.activity.qrgame.models.QrGameTile;
import social.aan.app.au.activity.qrgame.responses.QrGameResponse;
import social.aan.app.au.activity.qrgame.responses.QrGameScoreResponse;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Click handler for both toolbar icons, matched by view id in onClick.
 */
public class QrGameScannerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Matched against qrGameTile.getType(): a scan result is sent back to the caller as an
     * activity result, and the info row and right icon stay hidden.
     */
    public static final int QR_GAME_SCANNER_PEOPLE_TYPE = 0;

    /**
     * Matched against qrGameTile.getType(): the game state is loaded on start, and each scan shows
     * a score dialog in place.
     */
    public static final int QR_GAME_SCANNER_BOARD_TYPE = 1;

    public static final String QR_GAME_TILE = "QR_GAME_TILE";

    public static final String QR_GAME_SCORE_KEY = "QR_GAME_MESSEGE_KEY";

    public static final String QR_GAME_SCANNER_REQUEST_PASS_KEY = "QR_GAME_SCANNER_REQUEST_PASS_KEY";

    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;
    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvScore)
    AppCompatTextView tvScore;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    private ApplicationLoader applicationLoader;
    private CodeScanner codeScanner;
    private QrGameTile qrGameTile;
    private QrGame qrGame;
    /**
     * Remaining time in ms, set from the game end date and overwritten on every timer tick, so a
     * new timer() starts from the latest value.
     */
    long millisUntilFinished;
    CountDownTimer timer;


    /**
     * Builds the launch intent; the tile is stored with putExtra and read back in initialize with
     * getParcelableExtra under the same key.
     */
    public static Intent getIntent(Context context, QrGameTile qrGameTile) {
        Intent intent = new Intent(context, QrGameScannerActivity.class);
        intent.putExtra(QR_GAME_TILE, qrGameTile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialize and checkQrGameId touch them, and the tile must be
        // read before checkQrGameId switches on its type.
        setContentView(R.layout.activity_qr_game_scanner);
        ButterKnife.bind(this);
        initialize();
        checkQrGameId();
        setListeners();
        checkPermission();
    }

    private void initialize() {
        // Cast without a check; the application object must be an ApplicationLoader, which the
        // network calls use to build authenticated services.
        applicationLoader = (ApplicationLoader) getApplicationContext();
        ivQrGameToolbarRight.setVisibility(View.VISIBLE);
        qrGameTile = getIntent().getParcelableExtra(QR_GAME_TILE);
        // Whatever happened before, the right icon ends hidden here; only the type 1 branch of
        // checkQrGameId shows it again.
        ivQrGameToolbarRight.setVisibility(View.GONE);

    }

    private void checkQrGameId() {
        // A type other than 0 or 1 matches no case, so views keep their layout defaults and no
        // score is loaded.
        switch (qrGameTile.getType()) {
            case QR_GAME_SCANNER_PEOPLE_TYPE:
                llInfo.setVisibility(View.GONE);
                ivQrGameToolbarRight.setVisibility(View.GONE);
                break;
            case QR_GAME_SCANNER_BOARD_TYPE:
                llInfo.setVisibility(View.VISIBLE);
                ivQrGameToolbarRight.setVisibility(View.VISIBLE);
                // Starts the asynchronous load that fills qrGame; until it answers, the mission
                // icon click does nothing, because qrGame is null.
                getBoardGameScoreApi();
                break;
        }
    }

    private void setListeners() {
        ivQrGameToolbarLeft.setOnClickListener(this);
        ivQrGameToolbarRight.setOnClickListener(this);
    }

    /**
     * Called only from the permission-granted callback, so the scanner exists only when camera
     * access was given.
     */
    private void scanning() {
        codeScanner = new CodeScanner(this, scannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The decode callback is handed to the UI thread, so the API calls and the later
                // check(), which shows dialogs, updates views and finishes the activity, all start
                // from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String qrText = result.getText();
                        switch (qrGameTile.getType()) {
                            case QR_GAME_SCANNER_PEOPLE_TYPE:
                                sendPeopleGameQrApi(qrText);
                                break;
                            case QR_GAME_SCANNER_BOARD_TYPE:
                                sendBoardGameQrApi(qrText);
                                break;
                        }
                    }
                });
            }

        });
        // Tapping the preview area calls startPreview again, letting the user restart scanning by
        // hand.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeScanner.startPreview();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
            case R.id.ivQrGameToolbarRight:
                // The mission text comes from the loaded game state, so the dialog is skipped
                // while that load is pending or has failed.
                if (qrGame != null) {
                    new QrGameMissionDialog(this, qrGame.getGameMessage(), qrGameMissionInterface);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until permission is granted; on later resumes this restarts the camera released in
        // onPause.
        if (codeScanner != null)
            codeScanner.startPreview();
        // onStop cancels the timer, so on return the remaining time is worked out again from the
        // end date, not from the last tick, and the countdown catches up with real time.
        if (qrGame != null) {
            millisUntilFinished = Utils.countDown(qrGame.getEndDate());
            timer();
        }
    }

    @Override
    public void onPause() {
        // Frees the camera while the activity is not in the foreground; onResume starts the
        // preview again.
        if (codeScanner != null)
            codeScanner.releaseResources();
        super.onPause();
    }

    private void checkPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // Called before scanning(), which sets up the scanner from inside the permission
                // callback.
                onStateNotSaved();
                scanning();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    QrGameInterface qrGameMissionInterface = new QrGameInterface() {
        @Override
        public void onCloseClicked() {

        }

        @Override
        public void onSubmitClicked() {

        }
    };

    QrGameInterface qrGameScoreInterface = new QrGameInterface() {
        @Override
        public void onCloseClicked() {

        }

        @Override
        public void onSubmitClicked() {

        }
    };


    /**
     * Takes the HTTP status, the returned game data (null when the body was an error) and the
     * server message. Type 0 always closes the screen with RESULT_OK, even when the code is an
     * error. The caller gets the code and message in a QrGame, which is created empty if none was
     * returned. Type 1 stays open: 201 shows a success dialog with the scan's score and updates
     * the total, 422 shows a failure dialog with score 0, and any other code is only logged.
     */
    private void check(int code, QrGame qr, String mes) {
        switch (qrGameTile.getType()) {
            case QR_GAME_SCANNER_PEOPLE_TYPE:
                Log.e("zzzzzzzzzzzzz", "asd");
                if (qr == null) {
                    qr = new QrGame();
                }
                qr.setResponseCode(code);
                qr.setMessage(mes);
                Intent intent = new Intent();
                intent.putExtra(QR_GAME_SCANNER_REQUEST_PASS_KEY, qr);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case QR_GAME_SCANNER_BOARD_TYPE:
                if (code == 201) {
                    Log.e("aaaaaaaa", "asd");
                    // This branch reads qr, which is filled only when the response had a body; the
                    // error path passes null.
                    new QrGameScoreDialog(this, qrGameScoreInterface, qr.getScanScore(), mes, true);
                    tvScore.setText(String.valueOf(qr.getGameScore()));
                } else if (code == 422) {
                    Log.e("bbbbbbbb", "asd");

                    new QrGameScoreDialog(this, qrGameScoreInterface, 0, mes, false);
                } else {
                    Log.e("cccccccc", "asd");
                }
                break;
        }
    }


    /**
     * Type 0 scan: posts the text with the tile id. A 2xx body goes straight to check(). Otherwise
     * Retrofit leaves body() null, so the error body is parsed with Gson into MyError and only its
     * message is forwarded. If that parse fails, nothing further happens.
     */
    private void sendPeopleGameQrApi(String qrText) {
        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "")
                .sendPeopleGameQr(qrText, qrGameTile.getId())
                .enqueue(new Callback<QrGameScoreResponse>() {
                    @Override
                    public void onResponse(Call<QrGameScoreResponse> call, Response<QrGameScoreResponse> response) {
                        if (response.body() != null) {
                            QrGame qrGame = response.body().getData();
                            String mes = response.body().getMeta().getMessage();
                            check(response.code(), qrGame, mes);
                        } else {
                            JsonParser parser = new JsonParser();
                            MyError error = null;
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                error = gson.fromJson(mJson, MyError.class);

                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (error != null) {
                                String mes = error.getMeta().getMessage();
                                check(response.code(), null, mes);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrGameScoreResponse> call, Throwable t) {
                        // A transport failure only shows a toast; check() is not called, so for
                        // type 0 the screen stays open and another scan can be tried.
                        Toast.makeText(QrGameScannerActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Type 1 scan: same body and error handling as the type 0 call, but against the board
     * endpoint, so check() takes the dialog branch.
     */
    private void sendBoardGameQrApi(String qrText) {
        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "")
                .sendBoardGameQr(qrText, qrGameTile.getId())
                .enqueue(new Callback<QrGameScoreResponse>() {
                    @Override
                    public void onResponse(Call<QrGameScoreResponse> call, Response<QrGameScoreResponse> response) {
                        if (response.body() != null) {
                            QrGame qrGame = response.body().getData();
                            String mes = response.body().getMeta().getMessage();
                            check(response.code(), qrGame, mes);
                        } else {
                            JsonParser parser = new JsonParser();
                            MyError error = null;
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                error = gson.fromJson(mJson, MyError.class);

                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (error != null) {
                                String mes = error.getMeta().getMessage();
                                check(response.code(), null, mes);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrGameScoreResponse> call, Throwable t) {
                        Toast.makeText(QrGameScannerActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Any running timer is cancelled first, so onResume and the score load never leave two timers
     * writing tvTime.
     */
    private void timer() {
        if (timer != null)
            timer.cancel();
        // A 1 ms interval asks for ticks as fast as CountDownTimer delivers them; the display only
        // changes once per second anyway.
        timer = new CountDownTimer(millisUntilFinished, 1) {

            public void onTick(long millisUntilFinished) {
                // The tick parameter hides the field, so the outer instance is named to keep the
                // field current for the next restart.
                QrGameScannerActivity.this.millisUntilFinished = millisUntilFinished;
                // Used for formatting digit to be in 2 digits only
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                // Minutes and seconds are taken modulo 60, while hours are not wrapped. For
                // example, 3,723,000 ms gives 1 h, 62 % 60 = 2 min and 3723 % 60 = 3 s, shown as
                // "01:02:03". Past 99 hours, the hours field grows beyond two digits.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1);
                String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                tvTime.setText(time);
            }

            public void onFinish() {
            }
        };
        timer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Called only after qrGame has been set by a successful load.
     */
    private void setData() {
        tvScore.setText(qrGame.getGameScore() + "");
    }

    /**
     * Loads the type 1 game state for this tile. On success it stores qrGame, derives the
     * remaining time from its end date, and starts the timer and score display. Failures only show
     * a toast, so qrGame stays null and no timer runs.
     */
    private void getBoardGameScoreApi() {
        showLoading();
        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "")
                .getBoardGameScore(qrGameTile.getId())
                .enqueue(new Callback<QrGameResponse>() {
                    @Override
                    public void onResponse(Call<QrGameResponse> call, Response<QrGameResponse> response) {
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            qrGame = response.body().getData();
                            Log.i("QrGameScanner", "onResponse: " + response.body().getData().getQr());
                            millisUntilFinished = Utils.countDown(qrGame.getEndDate());
                            // Keeps the text before the first space of the end date and stores it
                            // on the application object.
                            String endDate = qrGame.getEndDate().split(" ")[0];
                            applicationLoader.setQrgameOpenToday(endDate);
                            timer();
                            setData();
                        } else {
                            MyError error = null;
                            JsonParser parser = new JsonParser();
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                error = gson.fromJson(mJson, MyError.class);

                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (error != null) {
                                Toast.makeText(QrGameScannerActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrGameResponse> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(QrGameScannerActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG)
                                .show();

                    }
                });
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
}
