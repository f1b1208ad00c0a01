/*
 * Scans QR codes with the camera and checks each accepted code against a server endpoint. A
 * decoded text containing "AU" is sent to the parking check or the food check, chosen by the
 * boolean extra that getIntent stores. On success the returned data is handed to a parking or food
 * QR dialog. On an HTTP error the server's error message is shown in a toast, and a network
 * failure shows a fixed toast. The camera preview starts in onResume and is released in onPause,
 * and a tap on the scanner view starts it again.
 */
package social.aan.app.au.activity.home.QRCode;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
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

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.foodreservation.FoodReservedResponse;
import social.aan.app.au.activity.parkingreservation.ParkingReservationSingleResponse;
import social.aan.app.au.dialog.FoodReservedQrCodeDialog;
import social.aan.app.au.dialog.ParkingQrCodeDialog;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class QrCodeActivity extends BaseActivity {

    /**
     * Created in onCreate, then used by onResume, onPause and the tap listener; the activity
     * lifecycle runs onCreate before the other two.
     */
    private CodeScanner mCodeScanner;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    private ApplicationLoader applicationLoader;
    /**
     * Selects the endpoint for every scan in this activity instance: true sends codes to the
     * parking check, false to the food check.
     */
    private boolean isParking;
    /**
     * Shared by both API callbacks; each error path sets it to null before parsing, so an error
     * left over from an earlier response is never shown again.
     */
    private MyError errorResponse;

    /**
     * The extra key "boolean" must match the key read in onCreate, or the activity falls back to
     * the food check.
     */
    public static Intent getIntent(Context context, boolean isParking) {
        Intent i = new Intent(context, QrCodeActivity.class);
        i.putExtra("boolean", isParking);
        return i;
    }

    /**
     * Puts the scanner title in the toolbar and makes its back control behave like the system back
     * button.
     */
    private void setToolbar() {
        findToolbar(toolbar).setText(getResources().getString(R.string.qr_code_scanner));
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the toolbar field stays null until binding fills it.
        setToolbar();

        int currentapiVersion = Build.VERSION.SDK_INT;
        // A missing intent or missing extra leaves isParking false, so the food check is used.
        if (getIntent() != null)
            isParking = getIntent().getBooleanExtra("boolean", false);

        // The application object is cast to ApplicationLoader because ServiceGenerator takes it
        // when it builds the access-token client.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The decode callback is not guaranteed to run on the main thread, so the toast
                // and the request setup are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("The qr string is", result.getText());
                        // The code is accepted when "AU" appears anywhere in its text,
                        // case-sensitively; for example "XAU12" is accepted and "au12" is not. An
                        // accepted text is sent unchanged as the uid.
                        if(result.getText().contains("AU")) {
                            String uid = result.getText();
                            if (isParking)
                                qrCheckParkingAPI(applicationLoader, uid);
                            else {
                                qrCheckFoodAPI(applicationLoader, uid);
                            }
                        }
                        else{
                            // Any other code only shows a fixed toast and sends no request.
                            Toast.makeText(QrCodeActivity.this, "برای این کیوآر کد محتوایی وجود ندارد", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Calling startPreview on tap lets the user resume scanning while the activity stays in
        // the foreground.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the preview each time the activity returns to the foreground, which pairs with
        // the release in onPause.
        mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Releases the camera before the superclass pause so the device is free while the activity
        // is hidden.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    /**
     * Builds an API client with the access token and queues the parking check asynchronously;
     * Retrofit on Android delivers the callbacks on the main thread, so they can show toasts and
     * dialogs directly.
     */
    private void qrCheckParkingAPI(ApplicationLoader applicationLoader, String str) {
        Apis serviceGenerator = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        serviceGenerator.qrCheckParking(str).enqueue(new Callback<ParkingReservationSingleResponse>() {
            @Override
            public void onResponse(Call<ParkingReservationSingleResponse> call, Response<ParkingReservationSingleResponse> response) {
                // Success needs both a 2xx status and a non-null body; anything else takes the
                // error path.
                if (response.isSuccessful() && response.body() != null) {
                    ParkingQrCodeDialog parkingQrCodeDialog = new ParkingQrCodeDialog(QrCodeActivity.this, response.body().getData(), true);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // The raw error body is read as text, parsed as JSON and mapped onto
                        // MyError; an IO or parse failure only logs the stack trace and leaves
                        // errorResponse null.
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // When no error could be parsed, nothing is shown to the user.
                    if (errorResponse != null) {
                        Toast.makeText(QrCodeActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ParkingReservationSingleResponse> call, Throwable t) {
                // Called for transport failures such as no connection, where no HTTP response
                // exists; a fixed toast is shown.
                Toast.makeText(QrCodeActivity.this, "خطای ارسال اطلاعات", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as qrCheckParkingAPI, but it calls the food endpoint and passes the returned data
     * to the food reservation dialog.
     */
    private void qrCheckFoodAPI(ApplicationLoader applicationLoader, String str) {
        Apis serviceGenerator = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        serviceGenerator.qrCheckFood(str).enqueue(new Callback<FoodReservedResponse>() {
            @Override
            public void onResponse(Call<FoodReservedResponse> call, Response<FoodReservedResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    FoodReservedQrCodeDialog foodReservedQrCodeDialog = new FoodReservedQrCodeDialog(QrCodeActivity.this, response.body().getData(), true);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(QrCodeActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodReservedResponse> call, Throwable t) {
                Toast.makeText(QrCodeActivity.this, "خطای ارسال اطلاعات", Toast.LENGTH_LONG).show();

            }
        });
    }
}
