/*
 * Shows a reserved meal's details and its QR code, and can report the code to the server through
 * an authenticated readQrCode call. The constructor shows the dialog, which binds the views, fills
 * the texts and wires the close and confirm taps. It then draws the QR bitmap and sets the confirm
 * button's visibility from showConfirm. A successful call replaces the confirm button with the
 * server's message; errors show only as toasts and leave the button in place for another try.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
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

import social.aan.app.au.activity.foodreservation.reserve.Meal;
import social.aan.app.au.activity.parkingreservation.QrUtilizeResponse;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class FoodReservedQrCodeDialog extends BaseDialog {
    private Context context;
    private ApplicationLoader application;
    private FoodReserved foodReserved;
    private View parentView;
    private MyError errorResponse;
    /**
     * Replaced by a new call on each confirm tap.
     */
    private Call<QrUtilizeResponse> generalResponseCall;

    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.text_view_dinner_title)
    AppCompatTextView textViewDinnerTitle;
    @BindView(R.id.ivQrCode)
    AppCompatImageView ivQrCode;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.text_view_dinner_value)
    AppCompatTextView tvDinner;
    @BindView(R.id.text_view_dinner_self_value)
    AppCompatTextView tvDinnerSelf;
    @BindView(R.id.text_view_dinner_price)
    AppCompatTextView tvDinnerPrice;
    @BindView(R.id.bConfirm)
    AppCompatTextView bConfirm;
    @BindView(R.id.txt_confirm)
    AppCompatTextView txt_confirm;
    String meal;


    /**
     * showConfirm only toggles the confirm button; with false the button is INVISIBLE, so it still
     * takes its layout space but cannot be tapped.
     */
    public FoodReservedQrCodeDialog(Context context, FoodReserved foodReservedToBook, boolean showConfirm) {
        super(context);
        this.context = context;
        this.foodReserved = foodReservedToBook;
        application = (ApplicationLoader) context.getApplicationContext();
        init();
        // Runs after init because ivQrCode is bound only once showDialog has run; the same holds
        // for bConfirm below.
        setQr();

        if (showConfirm) {
            bConfirm.setVisibility(View.VISIBLE);
        } else {
            bConfirm.setVisibility(View.INVISIBLE);
        }

    }

    private void init() {
        showDialog();
    }

    public void setQr() {

        // The meal type arrives as a string, so a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int meal_id = Integer.valueOf(foodReserved.getFood().getMealType());
        if(meal_id == Meal.TYPE_BREAKFAST){
            meal = "صبحانه";
        }else if(meal_id == Meal.TYPE_LAUNCH){
            meal = "ناهار";
        }else{
            meal = "شام";
        }

        String qrdata = foodReserved.getQrCode();
        Log.e("qr food is", qrdata + "");

        // Encodes the reservation's QR text as plain text into a 900-pixel bitmap.
        QRGEncoder qrgEncoder = new QRGEncoder(qrdata, null, "TEXT_TYPE", 900);
        Bitmap qrArrivalBitmap = null;
        try {
            qrArrivalBitmap = qrgEncoder.encodeAsBitmap();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivQrCode.setImageBitmap(qrArrivalBitmap);
    }

    public void dismiss() {
        super.dismiss();

    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_reserved_food_qr, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);

        // show comes before setData and setListener, but all three run after binding, which they
        // depend on.
        show();
        setData();
        setListener();


    }

    private void setData() {
        int meal_id = Integer.valueOf(foodReserved.getFood().getMealType());
        // The breakfast and lunch constants pick their own labels; any other meal type, including
        // an unexpected one, falls to the last label.
        if(meal_id == Meal.TYPE_BREAKFAST){
            textViewDinnerTitle.setText("صبحانه");
        }else if(meal_id == Meal.TYPE_LAUNCH){
            textViewDinnerTitle.setText("ناهار");
        }else{
            textViewDinnerTitle.setText("شام");
        }
        tvDinner.setText(foodReserved.getFood().getName());
        // A null restaurant name shows the not_mentioned string instead of blank text; the
        // restaurant object itself must be non-null or this line throws.
        if(foodReserved.getFood().getRestaurant().getName() != null){
            tvDinnerSelf.setText(foodReserved.getFood().getRestaurant().getName());
        }else{
            tvDinnerSelf.setText(context.getResources().getString(R.string.not_mentioned));
        }
        Log.i("resNAmelunch2", "onBindViewHolder: "+foodReserved.getFood().getRestaurant().getName());
        // The reserve price is a string parsed with Long.valueOf, so a non-integer value throws
        // before CurrencyUtil formats it.
        tvDinnerPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReserved.getFood().getReservePrice()), true));
        tvDate.setText(Utils.convertDateToPersianDate(foodReserved.getFood().getDate()));

    }

    private void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the only utilize type this dialog sends.
                callUtilizeApi(1);
            }
        });
    }

    private void callUtilizeApi(final int utilizeType) {
        // Uses the service variant that attaches the stored access token, reached through the
        // application object.
        generalResponseCall = ServiceGenerator.createServiceWithAccessToken(Apis.class, application).readQrCode(foodReserved.getQrCode(), utilizeType);
        generalResponseCall.enqueue(new Callback<QrUtilizeResponse>() {
            @Override
            public void onResponse(Call<QrUtilizeResponse> call, Response<QrUtilizeResponse> response) {
                // A 2xx with a body hides the confirm button and shows the server's meta message
                // in its place. A 2xx with an empty body goes to the error branch, where it ends
                // in the generic toast.
                if (response.isSuccessful() && response.body() != null) {
                    bConfirm.setVisibility(View.INVISIBLE);
                    txt_confirm.setVisibility(View.VISIBLE);

                    String message = response.body().getMeta().getMessage();
                    txt_confirm.setText(message);
                } else {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement element = null;
                    try {
                        // If there is no error body or it does not parse to a MyError with meta,
                        // a general error toast appears instead.
                        if (response.errorBody() != null) {
                            element = jsonParser.parse(response.errorBody().string());
                        }
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                        Toast.makeText(context, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.error_happen, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QrUtilizeResponse> call, Throwable t) {
                // Network or conversion failures show the generic toast and leave the confirm
                // button visible.
                Toast.makeText(context, R.string.error_happen, Toast.LENGTH_LONG).show();
            }
        });
    }

}
