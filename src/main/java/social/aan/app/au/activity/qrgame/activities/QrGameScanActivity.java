/*
 * Shows the player's QR code for one game tile, the game score, and a countdown to the game's end,
 * and launches the scanner screen whose result drives a score dialog. onCreate reads the tile from
 * the intent extra set by getIntent, binds views and fetches the game over Retrofit. A successful
 * response stores qrGame, derives millisUntilFinished from its end date, saves the end date's
 * first word on the application object, starts the timer and fills the views. The timer is
 * cancelled in onStop and rebuilt from the end date in onResume, while qrGame, millisUntilFinished
 * and timer are the state these steps share.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.WriterException;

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
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class QrGameScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult to
     * recognise the scanner's result.
     */
    public static int QR_GAME_SCANNER_REQUEST_CODE = 937;
    public static final String QR_GAME_TILE = "QR_GAME_TILE";

    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;
    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvScore)
    AppCompatTextView tvScore;
    @BindView(R.id.tvQrDescription)
    AppCompatTextView tvQrDescription;
    @BindView(R.id.tvQrGameSubmit)
    AppCompatTextView tvQrGameSubmit;
    @BindView(R.id.ivQr)
    AppCompatImageView ivQr;
    @BindView(R.id.cvQrGameSubmit)
    CardView cvQrGameSubmit;

    private QrGame qrGame;
    private QrGameTile qrGameTile;
    private ApplicationLoader applicationLoader;

    /**
     * The tile is put in the extra that onCreate reads back with getParcelableExtra, so starting
     * this activity another way leaves qrGameTile null and the fetch in getGameUserQr cannot build
     * its request.
     */
    public static Intent getIntent(Context context, QrGameTile qrGameTile) {
        Intent intent = new Intent(context, QrGameScanActivity.class);
        intent.putExtra(QR_GAME_TILE, qrGameTile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_game_scan);

        ButterKnife.bind(this);

        // Kept because it supplies both the authenticated service and the place where the game's
        // open date is saved.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        qrGameTile = getIntent().getParcelableExtra(QR_GAME_TILE);

        configuration();

        setListeners();

        getGameUserQr();
    }

    private void configuration() {
        tvQrGameSubmit.setText("اسکن بارکد");
    }

    private void setListeners() {
        ivQrGameToolbarLeft.setOnClickListener(this);
        ivQrGameToolbarRight.setOnClickListener(this);
        cvQrGameSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
            case R.id.ivQrGameToolbarRight:
                rightButtonClicked();
                break;
            case R.id.cvQrGameSubmit:
                submitButtonClicked();
                break;
        }
    }

    private void rightButtonClicked() {
        // The mission dialog needs the loaded game's message, so the button does nothing until the
        // fetch has succeeded.
        if (qrGame != null) {
            new QrGameMissionDialog(this, qrGame.getGameMessage(), qrGameMissionInterface);
        }
    }

    private void submitButtonClicked() {
        Log.e("submitButtonClicked", "sam");
        // The tile is forwarded so the scanner knows which game it scans for; its answer comes
        // back in onActivityResult under this request code.
        startActivityForResult(QrGameScannerActivity.getIntent(QrGameScanActivity.this, qrGameTile), QR_GAME_SCANNER_REQUEST_CODE);
    }

    private void setQrCode(String fullCode) {
        // An empty code skips encoding, so the image view keeps whatever it showed before.
        if (!fullCode.equals("")) {
            // The code is encoded as plain text into a 700 pixel square bitmap.
            QRGEncoder qrgEncoder = new QRGEncoder(fullCode, null, "TEXT_TYPE", 700);
            Bitmap bitmap = null;
            try {
                bitmap = qrgEncoder.encodeAsBitmap();
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // If encoding failed, bitmap is still null here and the image view is cleared.
            ivQr.setImageBitmap(bitmap);
        }
    }

    /**
     * Milliseconds left in the game; set from the end date before each timer start and updated on
     * every tick, so it always holds the last remaining time shown.
     */
    long millisUntilFinished;
    CountDownTimer timer;

    QrGameInterface qrGameScoreInterface = new QrGameInterface() {

        @Override
        public void onSubmitClicked() {

        }

        @Override
        public void onCloseClicked() {

        }
    };

    QrGameInterface qrGameMissionInterface = new QrGameInterface() {

        @Override
        public void onSubmitClicked() {

        }

        @Override
        public void onCloseClicked() {

        }
    };

    private void timer() {
        // cancel running timer
        if (timer != null) {
            timer.cancel();
        }

        // The timer counts down from the current millisUntilFinished with a 1 ms tick interval,
        // which is why that field must be set before calling timer().
        timer = new CountDownTimer(millisUntilFinished, 1) {

            public void onTick(long millis) {
                millisUntilFinished = millis;
                long hours = TimeUnit.MILLISECONDS.toHours(millis);
                // Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. For
                // example, 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3
                // seconds, shown as "01:02:03".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1);

                String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

                tvTime.setText(time);
            }

            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // cancel timer when activity stops
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes and cancelled scans are ignored.
        if (requestCode == QR_GAME_SCANNER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the scanner's result intent is expected to carry the scanned game
                // under this key.
                QrGame qrGame = data.getParcelableExtra(QrGameScannerActivity.QR_GAME_SCANNER_REQUEST_PASS_KEY);
                // A 201 code opens the score dialog with the success flag set to true and
                // refreshes the total score label. A 422 code opens it with the flag set to false
                // and leaves the score unchanged. Any other code shows nothing.
                if (qrGame.getResponseCode() == 201) {
                    QrGameScoreDialog qrGameScoreDialog = new QrGameScoreDialog(this, qrGameScoreInterface, qrGame.getScanScore(), qrGame.getMessage(), true);
                    Log.i("score", "onActivityResult: " + qrGame.getScanScore());
                    tvScore.setText(String.valueOf(qrGame.getGameScore()));
                } else if (qrGame.getResponseCode() == 422) {
                    QrGameScoreDialog qrGameScoreDialog = new QrGameScoreDialog(this, qrGameScoreInterface, qrGame.getScanScore(), qrGame.getMessage(), false);
                }
            }
        }
    }

    private void getGameUserQr() {
        showLoading();
        // The tile id selects which game's QR code and end date are fetched, and the loading
        // indicator stays up until one of the two callbacks hides it.
        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "").getGameUserQr(qrGameTile.getId())
                .enqueue(new Callback<QrGameResponse>() {
                    @Override
                    public void onResponse(Call<QrGameResponse> call, Response<QrGameResponse> response) {
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            qrGame = response.body().getData();
                            Log.i("sam", "onResponse: " + response.body().getData().getQr());
                            // The remaining time is computed once here and the timer is started
                            // from it a few lines below.
                            millisUntilFinished = Utils.countDown(qrGame.getEndDate());// count down

                            // Only the part before the first space of the end date is saved as the
                            // open day.
                            String[] date = qrGame.getEndDate().split(" ");
                            applicationLoader.setQrgameOpenToday(date[0]);// save game open date

                            timer();// count down

                            setData();
                        } else {
                            // The error body is parsed as JSON into MyError. If reading or parsing
                            // fails, error stays null and no message is shown.
                            Gson gson = new Gson();
                            MyError error = null;
                            JsonParser parser = new JsonParser();
                            try {
                                JsonElement mError = parser.parse(response.errorBody().string());
                                error = gson.fromJson(mError, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (error != null) {
                                Toast.makeText(QrGameScanActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrGameResponse> call, Throwable t) {
                        hideLoading();
                        // Reached on a transport failure with no HTTP response, so a generic
                        // server error string is shown instead of a message from the body.
                        Toast.makeText(QrGameScanActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    private void setData() {
        tvScore.setText(String.valueOf(qrGame.getGameScore()));
        // A null or empty code shows the description text in place of the QR image.
        if (qrGame.getQr() != null && !qrGame.getQr().equals("")) {
            tvQrDescription.setVisibility(View.GONE);
            setQrCode(qrGame.getQr());
        } else {
            tvQrDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the fetch has not returned yet, so qrGame is null and the timer is
        // started by onResponse instead. Later resumes recompute the remaining time from the end
        // date, so the time spent while stopped is counted.
        if (qrGame != null) {
            millisUntilFinished = Utils.countDown(qrGame.getEndDate());// count down
            timer();
        }
    }
}
