/*
 * Asks the server to confirm a card by id and passes the resulting payment URL to the attached
 * view. callConfirmAPI shows loading and enqueues an asynchronous Retrofit call on the
 * access-token service, and each callback hides loading before anything else. A successful
 * response with a body stores its Payment and forwards the URL to onPurchase. Any other response
 * is parsed from its JSON error body into MyError so the server's message can be shown. attachView
 * must run before callConfirmAPI, because both callbacks dereference the view field.
 */
package social.aan.app.au.fragments.buycard.confirmation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.Payment;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.PaymentResponse;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardConfirmationPresenter implements BuyCardConfirmationContract.Presenter {
    private BuyCardConfirmationContract.View view;
    /**
     * Reset to null before each parse, so a message from an earlier failed call is not shown for a
     * later one.
     */
    private MyError errorResponse;
    /**
     * Holds the payment from the last successful confirmation; in this class it is only written.
     */
    private Payment mPayment;

    @Override
    public void callConfirmAPI(final ApplicationLoader mApplicationLoader, int id) {
        view.showLoading();

        ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader).confirmCardAndGetPaymentURL(id).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                view.hideLoading();
                // A success status with a null body also falls to the else branch; Retrofit gives
                // a null errorBody for success codes, so that case ends in the generic error.
                if (response.isSuccessful() && response.body() != null) {
                    mPayment = response.body().getData();
                    view.onPurchase(mPayment.getUrl());
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj = null;
                    errorResponse = null;
                    try {
                        // string() reads the error body. A read failure or non-JSON text jumps to
                        // the catch and leaves errorResponse null. A null errorObj makes Gson's
                        // fromJson return null.
                        errorObj = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }

                    // A generic error is shown when the error body is missing or cannot be parsed. When it
                    // is parsed, getMeta() must be non-null.
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Reached on network failure or a conversion exception; there is no server
                // message, so only the generic error is shown.
                view.hideLoading();
                view.showError();
            }
        });
    }

    /**
     * Nothing is saved across recreation, so this always returns null.
     */
    @Override
    public CardInformation getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(CardInformation object) {

    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(BuyCardConfirmationContract.View view) {
        this.view = view;
    }
}
