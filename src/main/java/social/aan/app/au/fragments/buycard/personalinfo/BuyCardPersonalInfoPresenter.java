/*
 * Sends a card-creation request for the personal-info step and reports the outcome to an attached
 * view. The presenter holds a CardInformation model that the view can read and replace through
 * getSaveState and onSaveState, so the entered fields can outlive a recreated view. attachView
 * must be called before callCardCreateApi, because the request calls showLoading on the view at
 * once and the Retrofit callbacks report to the same view. A successful response with a body
 * passes its data to onCreateCardSuccess. Any other response is parsed as a MyError JSON body and
 * its meta message is shown, falling back to the generic error when parsing fails or yields
 * nothing.
 */
package social.aan.app.au.fragments.buycard.personalinfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.CreateCardResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardPersonalInfoPresenter  implements BuyCardPersonalInfoContract.Presenter {

    private BuyCardPersonalInfoContract.View view;
    private CardInformation model;
    private MyError errorResponse;

    /**
     * model is always null at this point, so every new presenter starts with an empty
     * CardInformation, and getSaveState returns it until onSaveState replaces it.
     */
    BuyCardPersonalInfoPresenter() {
        if(model == null) {
            model = new CardInformation();
        }
    }

    @Override
    public CardInformation getSaveState() {
        return model;
    }

    @Override
    public void onSaveState(CardInformation model) {
        this.model = model;
    }

    @Override
    public void attachView(BuyCardPersonalInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void callCardCreateApi(ApplicationLoader mApplicationLoader, HashMap<String,Object> map ) {
        view.showLoading();
        Call<CreateCardResponse> recoveryCardResponseCall = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader)
                .createCard(map);
        recoveryCardResponseCall.enqueue(new Callback<CreateCardResponse>() {
            @Override
            public void onResponse(Call<CreateCardResponse> call, Response<CreateCardResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    CardInformation card = response.body().getData();

                    view.onCreateCardSuccess(card);
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    try {

                        // With no error body, mJson stays null. Gson returns null for a null
                        // JsonElement, so errorResponse becomes null and the generic error is
                        // shown.
                        if (response.errorBody() != null) {
                            mJson = parser.parse(response.errorBody().string());
                        }
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        errorResponse = null;
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }

            }

            @Override
            public void onFailure(Call<CreateCardResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
