/*
 * Makes the OTP screen's network calls with Retrofit. Each request builds an unauthenticated Apis
 * service, hashes its input values, shows full loading, and enqueues the call. The callback then
 * hides loading and sends the result to success, to the server's error message parsed as MyError,
 * or to a generic error. attachView must come first, because every path calls the view. The OTP
 * model is only held for save and restore; the API calls never change it.
 */
package social.aan.app.au.activity.sso.otp;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.OTP;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.OtpResponse;
import social.aan.app.au.net.response.SsoResponse;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class OtpPresenter implements OtpContract.Presenter {
    private OtpContract.View view;

    private Call<OtpResponse> otpResponseCall;
    private Call<SsoResponse> ssoResponseCall;
    /**
     * Shared by both requests and overwritten by each error response.
     */
    private MyError errorResponse;

    private OTP model;

    /**
     * model is always null at this point, so each presenter starts with a new OTP.
     */
    OtpPresenter() {
        if (model == null)
            model = new OTP();
    }

    @Override
    public OTP getSaveState() {
        return model;
    }

    @Override
    public void attachView(OtpContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(OTP model) {
        this.model = model;
    }

    @Override
    public void start() {

    }

    @Override
    public void callCreateOtpApi(ApplicationLoader applicationLoader, String phoneNo, String code, String deviceId) {

        Apis service = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, applicationLoader);
        // The hash covers the code followed by the phone number. For example, code "1234" and
        // number "P" hash "1234P".
        String uniqueId = code + phoneNo;
        String hash = Utils.getHashValue(uniqueId);
        Log.e("cellphoneNumberString",phoneNo);
        // If no service is returned, nothing happens: no loading is shown and the view gets no
        // callback.
        if (service != null) {
            otpResponseCall = service.createOTP(code, phoneNo, deviceId,1,hash);
            view.createFullLoading();
            otpResponseCall.enqueue(new Callback<OtpResponse>() {
                @Override
                public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                    // Loading is hidden before branching, so every server response clears it.
                    view.hideLoading();
                    if (response.isSuccessful()) {
                        view.successfulResponse(response.body().getMeta().getMessage().toString(),response.body().getData());
                    } else {
                        JsonParser parser = new JsonParser();
                        JsonElement mJson =  null;
                        try {
                            // A failed body read or malformed JSON falls into the catch and shows
                            // the generic error instead of a server message.
                            mJson = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            errorResponse = null;
                            view.showError();
                        }
                        // The server's own message is shown only when the error body parsed.
                        if (errorResponse!=null){
                            view.showErrorStateSend(errorResponse.getMeta().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtpResponse> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                }
            });
        }

    }

    @Override
    public void callCreateSsoApi(ApplicationLoader applicationLoader, String phoneNo) {
        Apis service = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, applicationLoader);
        // Unlike the code check, this hash covers only the phone number.
        String hash =Utils.getHashValue(phoneNo);
        if (service != null) {
            ssoResponseCall = service.createSSO(phoneNo,hash);
            view.createFullLoading();
            ssoResponseCall.enqueue(new Callback<SsoResponse>() {
                @Override
                public void onResponse(Call<SsoResponse> call, Response<SsoResponse> response) {

                    view.hideLoading();
                    if (response.isSuccessful()) {

                        // Passes an empty message; the activity uses this call to reset and
                        // restart its countdown.
                        view.successfulResendCodeResponse("");
                    } else {
                        JsonParser parser = new JsonParser();
                        JsonElement mJson =  null;
                        try {
                            mJson = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            errorResponse = null;
                            view.showError();
                        }
                        if (errorResponse!=null){
                            view.showErrorStateSend(errorResponse.getMeta().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SsoResponse> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                }
            });
        }
    }
}
