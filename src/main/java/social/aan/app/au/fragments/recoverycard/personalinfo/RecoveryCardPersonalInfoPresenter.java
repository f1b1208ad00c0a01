/*
 * Runs the card-recovery request for the view and turns each outcome into a view callback.
 * attachView must come before callRecoveryApi, which shows loading, builds an authenticated Apis
 * service, picks recoveryCardIrani or recoveryCardForeign by isIrani and enqueues the call
 * asynchronously. Every outcome hides the loading first. A successful body's data goes to
 * recoverySuccess; an error body parsed as MyError supplies its meta message, and any other
 * failure shows the generic error.
 */
package social.aan.app.au.fragments.recoverycard.personalinfo;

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

public class RecoveryCardPersonalInfoPresenter implements RecoveryCardPersonalInfoContract.Presenter {
    private RecoveryCardPersonalInfoContract.View view;
    /**
     * Saved state, returned by getSaveState and replaced by onSaveState. It starts as an empty
     * CardInformation created in the constructor.
     */
    private CardInformation model;
    /**
     * Holds the latest call, and a new callRecoveryApi overwrites it without cancelling the
     * earlier one.
     */
    private Call<RecoveryCardResponse> recoveryCardResponseCall;
    private MyError errorResponse;

    // Constructor
    RecoveryCardPersonalInfoPresenter() {
        if (model == null) {
            model = new CardInformation();
        }
    }

    @Override
    public CardInformation getSaveState() {
        return model;
    }

    @Override
    public void attachView(RecoveryCardPersonalInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void onSaveState(CardInformation model) {
        this.model = model;
    }

    @Override
    public void callRecoveryApi(ApplicationLoader application, String name, String family, String shenasname, String idCodeZoj, String mobile,boolean isIrani) {
        view.showLoading();
        Apis mApis = ServiceGenerator.createServiceWithAccessToken(Apis.class, application);
        if (isIrani) {
            // The fourth argument is the fixed string "1" here and "2" for the foreign request,
            // and idCodeZoj fills the same slot in both.
            recoveryCardResponseCall = mApis.recoveryCardIrani(name, family, shenasname,"1", idCodeZoj, mobile);
        } else {
            recoveryCardResponseCall = mApis.recoveryCardForeign(name, family, shenasname,"2", idCodeZoj, mobile);
        }
        recoveryCardResponseCall.enqueue(new Callback<RecoveryCardResponse>() {
            @Override
            public void onResponse(Call<RecoveryCardResponse> call, Response<RecoveryCardResponse> response) {
                view.hideLoading();
                // A 2xx response with a null body also falls to the else branch. There errorBody
                // is null, mJson stays null, Gson returns null, and showError runs.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<CardInformation> responseArrayList = response.body().getData();
                    view.recoverySuccess(responseArrayList);
                } else {
                    // On a non-2xx status, the message comes from the meta of the error body read
                    // as MyError. A failure while reading or parsing the body is logged and the
                    // generic error is shown.
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    // Reset on each response so a MyError left from an earlier call cannot be
                    // shown for this one.
                    errorResponse = null;
                    try {
                        if (response.errorBody() != null)
                            mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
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
            public void onFailure(Call<RecoveryCardResponse> call, Throwable t) {
                // Network failures and cancelled calls come here: loading is hidden and the
                // generic retry message is shown.
                view.hideLoading();
                view.showError();
            }
        });
    }
}
