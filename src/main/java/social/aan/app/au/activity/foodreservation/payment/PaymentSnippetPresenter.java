/*
 * Fetches a payment URL for a food order and reports the outcome to the attached view. attachView
 * must run before callPay, because callPay shows loading at once and both callbacks use the view.
 * A successful reply passes on the URL from its Payment data. An error reply is parsed into
 * MyError so its message can be shown, falling back to a plain error if parsing fails. The
 * FoodOrder save state is only stored and returned.
 */
package social.aan.app.au.activity.foodreservation.payment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.Payment;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.PaymentResponse;
import social.aan.app.messenger.ApplicationLoader;

public class PaymentSnippetPresenter implements PaymentSnippetContract.Presenter {

    private PaymentSnippetContract.View view;
    private FoodOrder model;

    private Payment mPayment;
    private MyError errorResponse;

    @Override
    public FoodOrder getSaveState() {
        return model;
    }

    @Override
    public void attachView(PaymentSnippetContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(FoodOrder model) {
        this.model = model;
    }

    @Override
    public void start() {

    }

    @Override
    public void callPay(ApplicationLoader applicationLoader, int id, User mUser) {
        // The request carries the order id together with the user's id and type, so mUser must be
        // non-null.
        Call<PaymentResponse> call = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .getFoodReservationPaymentURL(id, mUser.getId(), mUser.getType());
        view.showLoading();
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Loading is hidden in both callbacks, so every started request ends with
                // hideLoading.
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {

                    mPayment = response.body().getData();
                    view.onGetPaymentUrlSuccessResponse(mPayment.getUrl());

                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    // Reset first so that an error from an earlier request is never shown for this
                    // one.
                    errorResponse = null;
                    try {
                        mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // A body that parsed is shown with its meta message; unreadable error bodies
                    // fall back to showError.
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });


    }
}
