/*
 * Sends the entered mobile number, together with a hash of it, to the create-SSO endpoint and
 * turns the asynchronous result into View calls. attachView must run before callCreateSsoApi,
 * because both callbacks use the view. A successful answer passes the HTTP status message to
 * successfulResponse. An error status goes through error-body parsing, and a transport failure
 * shows the generic error. Each callback hides the loading view before reporting.
 */
package social.aan.app.au.activity.sso.getmobile;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.SSO;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.SsoResponse;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class GetMobilePresenter implements GetMobileContract.Presenter {

    private GetMobileContract.View view;
    /**
     * Holds the parsed error body of the latest failed response; it is set and read only inside
     * onResponse.
     */
    private MyError errorResponse;
    /**
     * The most recent request; each call to callCreateSsoApi replaces it.
     */
    private Call<SsoResponse> ssoResponseCall;

    /**
     * State handed out by getSaveState and replaced by onSaveState.
     */
    private SSO model;

    public GetMobilePresenter() {
        if (model == null) {
            model = new SSO();
        }
    }

    @Override
    public void start() {


    }

    @Override
    public SSO getSaveState() {
        return this.model;
    }

    @Override
    public void attachView(GetMobileContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SSO state) {
        model = state;
    }

    @Override
    public void callCreateSsoApi(ApplicationLoader mApplicationLoader, String mobile) {
        // Builds the API client without authentication. If it comes back null, no request is made
        // and no loading view appears.
        Apis mApis = ServiceGenerator.createServiceWithoutAuthentication(Apis.class,
                mApplicationLoader
        );
        // The server receives both the raw number and this hash of it from Utils.getHashValue.
        String hashSha1ToHex = Utils.getHashValue(mobile);


        if (mApis != null) {
            ssoResponseCall = mApis.createSSO(mobile,
                    hashSha1ToHex
            );
            // Loading is shown only once the call exists, so a null client never leaves a spinner
            // up.
            view.createFullLoading();
            ssoResponseCall.enqueue(new Callback<SsoResponse>() {
                @Override
                public void onResponse(Call<SsoResponse> call,
                                       Response<SsoResponse> response
                ) {
                    view.hideLoading();
                    // response.message() is the HTTP reason phrase, not the response body.
                    if (response.isSuccessful()) {
                        view.successfulResponse(response.message());
                    } else {
                        // For a non-2xx response, the error body is parsed as MyError and its meta
                        // message is shown. A read or parse failure shows the generic error.
                        JsonParser jsonParser = new JsonParser();
                        JsonElement jsonElement;
                        errorResponse = null;
                        try {
                            // string() reads the whole error body. A read failure lands in the
                            // IOException branch and malformed JSON in the JsonParseException
                            // branch, and both leave errorResponse null.
                            jsonElement = jsonParser.parse(
                                    response.errorBody().string());
                            Gson gson = new Gson();

                            errorResponse = gson.fromJson(jsonElement,
                                    MyError.class
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // errorResponse is reset before each parse, so no earlier value is reused.
                        if (errorResponse != null) {
                            view.showErrorStateSend(errorResponse.getMeta().getMessage());
                        } else {
                            view.showError();
                        }
                    }

                }

                @Override
                public void onFailure(Call<SsoResponse> call,
                                      Throwable t
                ) {
                    // Runs when no HTTP response arrived, so there is no server message and the
                    // generic error is shown.
                    view.hideLoading();

                    view.showError();
                }
            });
        }
    }


}
