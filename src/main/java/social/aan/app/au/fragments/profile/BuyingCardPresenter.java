/*
 * Requests the card list for BuyingCardFragment and forwards the outcome to the attached view.
 * attachView must come before callAPI, which calls showLoading at once. A successful response with
 * a body delivers its data list to onShowData. An unsuccessful one is parsed from its JSON error
 * body into MyError and its meta message goes to showErrorWithText, while a network failure calls
 * showError. getSaveState and onSaveState keep no state here.
 */
package social.aan.app.au.fragments.profile;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.RecoveryCardResponse;
import social.aan.app.messenger.ApplicationLoader;

public class BuyingCardPresenter   implements BuyingCardsContract.Presenter{
    private BuyingCardsContract.View view;
    private MyError errorResponse;

    @Override
    public void attachView(BuyingCardsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public CardInformation getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(CardInformation model) {
    }

    @Override
    public void callAPI(ApplicationLoader mApplicationLoader) {
        Call<RecoveryCardResponse> recoveryCardResponseCall = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader)
                .recoveryCardIrani("Test", "Test", "001", "1", "0000000000", "09000000000");
        view.showLoading();
        recoveryCardResponseCall.enqueue(new Callback<RecoveryCardResponse>() {
            @Override
            public void onResponse(Call<RecoveryCardResponse> call, Response<RecoveryCardResponse> response) {
                // Loading is hidden before the result is inspected, so both branches leave the
                // indicator cleared.
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<CardInformation> cardInformationList = response.body().getData();

                    view.onShowData(cardInformationList);
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    try {
                        // A missing error body leaves mJson null, and Gson turns a null element
                        // into a null MyError.
                        mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // With errorResponse null this branch ends after hideLoading, with no error
                    // callback to the view.
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<RecoveryCardResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
