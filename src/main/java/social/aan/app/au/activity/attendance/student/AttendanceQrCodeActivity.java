/*
 * Scans a QR code with the camera and posts its raw text to the attendance endpoint for the
 * signed-in university user, then opens the screen that matches the scan mode. The mode and a
 * meeting flag arrive as intent extras, and onCreate reads them before anything else runs. The
 * scanner is built only after the camera permission is granted, so the lifecycle methods and the
 * tap-to-preview listener all check or rely on that. Each decoded result moves onto the UI thread
 * before the network call, and the reply is routed by the stored mode.
 */
package social.aan.app.au.activity.attendance.student;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.result.QrCodeResultResponse;
import social.aan.app.au.activity.inspection.list.InspectionSessionActivity;
import social.aan.app.au.activity.meeting.details.MeetingDetailsActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class AttendanceQrCodeActivity extends BaseActivity {

    /**
     * Intent key that carries the scan mode; qrMode is read back from it in onCreate.
     */
    private static final String KEY_PASS_QR_IMAGE = "KEY_PASS_MEETING_QR_IMAGE";
    /**
     * The mode values 1, 2 and 3 select the toast-and-route branch after a successful scan and
     * whether the text-code link is shown.
     */
    public static final int QR_ATTENDANCE = 1;
    public static final int QR_INSPECTION = 3;
    public static final int QR_MEETING = 2;
    public static final String QR_MEETING_OR_ATTENDANCE = "QR_MEETING_OR_ATTENDANCE";
    /**
     * Stays null until camera permission is granted, which is why onResume and onPause check it.
     */
    private CodeScanner codeScanner;
    private ApplicationLoader applicationLoader;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.tvClassCode)
    AppCompatTextView tvClassCode;
    private int qrMode;
    private boolean isMeetingMode;

    /**
     * isMeetingMode is only passed on to the text-code screen.
     */
    public static Intent getIntent(Context context, int qrMode, boolean isMeetingMode) {
        // Missing extras are read back as mode 0 and flag false, and mode 0 matches no case in
        // either switch.
        Intent intent = new Intent(context, AttendanceQrCodeActivity.class);
        intent.putExtra(KEY_PASS_QR_IMAGE, qrMode);
        intent.putExtra(QR_MEETING_OR_ATTENDANCE, isMeetingMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_qr_code);
        // Binding must come before setToolbar and checkQrMode, since both use the bound views.
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        isMeetingMode = getIntent().getBooleanExtra(QR_MEETING_OR_ATTENDANCE, false);
        qrMode = getIntent().getIntExtra(KEY_PASS_QR_IMAGE, 0);
        setToolbar();
        checkQrMode();

        setListeners();

        // The permission check comes last, so the scanner is created only once the views and mode
        // are ready.
        checkPermission();

    }

    private void setListeners() {

        tvClassCode.setOnClickListener(view ->
                startActivity(AttendanceWithTextCodeActivity.getIntent(AttendanceQrCodeActivity.this,isMeetingMode)));

    }

    /**
     * Only inspection mode hides the text-code link. For mode 0 the link keeps whatever visibility
     * the layout gives it.
     */
    private void checkQrMode() {
        switch (qrMode) {

            case QR_ATTENDANCE:
                tvClassCode.setVisibility(View.VISIBLE);
                break;

            case QR_INSPECTION:
                tvClassCode.setVisibility(View.GONE);
                break;

            case QR_MEETING:
                tvClassCode.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void setToolbar() {

        // findToolbar and findBack come from BaseActivity and look inside the bound toolbar
        // layout.
        findToolbar(toolbar).setText(getResources().getString(R.string.barcode_reader));
        findBack(toolbar).setOnClickListener(view -> onBackPressed());

    }


    /**
     * Called only from the permission-granted callback. It links the scanner to the bound view and
     * sends every decoded text to the server.
     */
    private void scanning() {
        codeScanner = new CodeScanner(this, scannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {

            @Override
            public void onDecoded(final Result result) {

                // The decoded result moves onto the UI thread, so the request and its later toasts
                // and activity starts begin there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String qrCodeStrResponse = result.getText();

                        setPresentViaQRCodeAPI(qrCodeStrResponse);
                    }
                });

            }

        });
        // Tapping the scanner view restarts the camera preview.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeScanner.startPreview();
            }
        });
    }

    /**
     * Before permission is granted codeScanner is null and nothing starts. After that, every
     * resume restarts the preview that onPause released.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (codeScanner != null) {
            codeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        // Camera resources are released before super.onPause and reacquired in onResume.
        if (codeScanner != null) {
            codeScanner.releaseResources();
        }
        super.onPause();
    }


    private void checkPermission() {

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        onStateNotSaved();
                        scanning();
                    }

                    // On denial no scanner is built, so only the text-code link (when visible) is
                    // left.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request continues right away without first showing any rationale to
                        // the user.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    //   Set present Via QR Code
    private void setPresentViaQRCodeAPI(String qrCodeStrResponse) {
        // Sends the user's id and type along with the raw scanned text and runs the call
        // asynchronously.
        ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .setPresentQrStudent(applicationLoader.getUniversityUser().getId(),
                        applicationLoader.getUniversityUser().getType(), qrCodeStrResponse)
                .enqueue(new Callback<QrCodeResultResponse>() {
                    @Override
                    public void onResponse(Call<QrCodeResultResponse> call, Response<QrCodeResultResponse> response) {

                        // A 2xx reply with no body counts as a failure. Because errorBody is then
                        // empty, it usually shows no message.
                        if (response.isSuccessful() && response.body() != null) {

                            final SessionEventData sessionEventData = response.body().getData();

                            Toast.makeText(AttendanceQrCodeActivity.this, "موفق", Toast.LENGTH_LONG).show();

                            // After the fixed success toast, the mode picks the next screen.
                            // Attendance mode also passes true to the details screen, and mode 0
                            // opens nothing.
                            switch (qrMode) {

                                case QR_ATTENDANCE:
                                    startActivity(AttendanceStudentDetailsActivity.getIntent(AttendanceQrCodeActivity.this, sessionEventData,true));
                                    break;

                                case QR_MEETING:
                                    startActivity(MeetingDetailsActivity.getIntent(AttendanceQrCodeActivity.this,sessionEventData));
                                    break;

                                case QR_INSPECTION:
                                    startActivity(InspectionSessionActivity.getIntent(AttendanceQrCodeActivity.this,sessionEventData));
                                    break;

                            }

                        } else {
                            MyError error = null;
                            JsonElement jsonElement;
                            JsonParser parser = new JsonParser();

                            try {
                                // The error body is parsed as JSON into MyError. If reading or
                                // parsing fails, error stays null and no toast appears.
                                jsonElement = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                error = gson.fromJson(jsonElement, MyError.class);

                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }

                            if (error != null) {
                                Toast.makeText(AttendanceQrCodeActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrCodeResultResponse> call, Throwable t) {

                        // Only transport-level failures reach this method, and each one shows the
                        // same generic server-error message.
                        Toast.makeText(AttendanceQrCodeActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();

                    }
                });
    }
}
