/*
 * Shows a parking reservation in a dialog: a QR code built from the reservation's QR value, the
 * university, the parking name, a formatted plate, the creator id and an optional Persian date.
 * When isPermet is true, two buttons send readQrCode with read flag 1 or 0. On success the buttons
 * are replaced by the server's message; on failure a toast is shown. The constructor runs init
 * (inflate, bind, show, fill data, close listener), then setQr, then the button setup. Each of
 * these steps relies on the views bound in showDialog.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.WriterException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.parkingreservation.QrUtilizeResponse;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ParkingQrCodeDialog extends BaseDialog {

    private Context context;
    private View parentView;
    private ApplicationLoader applicationLoader;

    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.ivQrCode)
    AppCompatImageView ivQrCode;
    @BindView(R.id.txt_university_name)
    AppCompatTextView university_name;
    @BindView(R.id.txt_parking_name)
    AppCompatTextView txt_parking_name;
    @BindView(R.id.txt_parking_duration)
    AppCompatTextView txt_parking_duration;
    @BindView(R.id.txt_confirm)
    AppCompatTextView txt_confirm;
    @BindView(R.id.bConfirm)
    AppCompatTextView bConfirm;
    @BindView(R.id.bExit)
    AppCompatTextView bExit;
    @BindView(R.id.txt_student_number)
    AppCompatTextView txt_student_number;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;

    private ParkingReservation parkingReservation;

    /**
     * isPermet only toggles the confirm and exit buttons; the rest of the dialog is the same
     * either way.
     */
    public ParkingQrCodeDialog(Context context, ParkingReservation parkingReservation, boolean isPermet) {
        super(context);
        this.context = context;
        this.parkingReservation = parkingReservation;
        applicationLoader = (ApplicationLoader) context.getApplicationContext();

        init();
        setQr();

        if (isPermet) {
            bConfirm.setVisibility(View.VISIBLE);
            bExit.setVisibility(View.VISIBLE);
        } else {
            bConfirm.setVisibility(View.GONE);
            bExit.setVisibility(View.GONE);
        }

        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callApi(1);
            }
        });
        bExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callApi(0);
            }
        });
    }

    /**
     * Puts the four plate parts in reverse order after a fixed prefix word. For example, parts 11,
     * 22, 33, 44 give the prefix + " 44 - 33 22 11".
     */
    private String getCodeForShow(String data0, String data1, String data2, String data3) {
        return "ایران" + " " + data3 + " - " + data2 + " " + data1 + " " + data0;
    }

    /**
     * Hold the most recent request and the most recently parsed error body.
     */
    private Call<QrUtilizeResponse> generalResponseCall;
    private MyError errorResponse;

    /**
     * Builds a service with the access token from applicationLoader and sends the reservation's QR
     * code with read. The confirm button passes 1 and the exit button passes 0. Retrofit on
     * Android delivers enqueue callbacks on the main thread, which the view updates below rely on.
     */
    private void callApi(int read) {
        Apis authorizeInterface = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);


        generalResponseCall = authorizeInterface.readQrCode(parkingReservation.getQr_code(), read);
        generalResponseCall.enqueue(new Callback<QrUtilizeResponse>() {

            @Override
            public void onResponse(Call<QrUtilizeResponse> call, Response<QrUtilizeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {


                    // Hiding both buttons stops a second request from being sent. The server's
                    // meta message takes their place.
                    bConfirm.setVisibility(View.GONE);
                    bExit.setVisibility(View.GONE);
                    txt_confirm.setVisibility(View.VISIBLE);
                    txt_confirm.setText(response.body().getMeta().getMessage());

                } else {
                    // The error body is read as MyError. Without an error body, obj stays null and
                    // fromJson returns null. Reading the message then throws, the catch absorbs
                    // it, and a generic message is shown.
                    JsonParser parser = new JsonParser();
                    JsonElement obj = null;
                    try {
                        if (response.errorBody() != null) {
                            obj = parser.parse(response.errorBody().string());
                        }
                        Gson gson = new Gson();

                        errorResponse = gson.fromJson(obj, MyError.class);
                        Toast.makeText(context, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.error_happen, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<QrUtilizeResponse> call, Throwable t) {
                Toast.makeText(context, R.string.error_happen, Toast.LENGTH_LONG).show();
            }
        });

    }

    private void init() {

        showDialog();
    }

    public void setQr() {


        String inputValue = String.valueOf(parkingReservation.getQr_code());

        // Encodes the QR value as text at a dimension of 900.
        QRGEncoder qrgEncoder = new QRGEncoder(inputValue, null, "TEXT_TYPE", 900);
        Bitmap bitmap = null;
        try {
            // Getting QR-Code as Bitmap
            bitmap = qrgEncoder.encodeAsBitmap();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // If encoding threw, bitmap is still null here and the image view is given null.
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_parking_qr, null);
        setParentView(parentView);

        ButterKnife.bind(this, parentView);
        // The dialog is shown before setData. The views are filled immediately after.
        show();

        setData();

        setListener();



    }


    private void setData() {
        // The plate number must contain at least four hyphen-separated parts, or indexing items
        // throws. Any parts after the fourth are ignored.
        String[] items = parkingReservation.getPelak().getNumber().split("-");
        String data0 = items[0];
        String data1 = items[1];
        String data2 = items[2];
        String data3 = items[3];

        String number = getCodeForShow(data0, data1, data2, data3);
        university_name.setText(parkingReservation.getParking().getUniversity().getName());
        txt_parking_name.setText(parkingReservation.getParking().getName());
        txt_parking_duration.setText(number);

        txt_student_number.setText(String.valueOf(parkingReservation.getCreatorId()));

        // The date is shown only when present, padded with a space on each side.
        if (parkingReservation.getDate() != null)
            tvDate.setText(" " + Utils.convertDateToPersianDate(parkingReservation.getDate()) + " ");
    }


    private void setListener() {

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
