/*
 * Fetches the list of systems from the server for the home screen and passes the outcome to an
 * attached view. attachView must be called before callGetSystems, because every callback path uses
 * the view field. The request runs asynchronously through Retrofit. The view's loading state is
 * shown before sending and hidden again in each callback. A successful body becomes the stored
 * systems list, while an error body is parsed as a MyError to get a message for the view.
 */
package social.aan.app.au.activity.home;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.SystemsResponse;
import social.aan.app.messenger.ApplicationLoader;

public class HomePresenter implements HomeContract.Presenter {

    public static final String TAG = HomePresenter.class.getSimpleName();
    private HomeContract.View view;
    /**
     * Replaced by the response list on each successful fetch rather than appended to.
     */
    private ArrayList<social.aan.app.au.model.System> systems = new ArrayList<>();

    private MyError errorResponse;


    @Override
    public void attachView(HomeContract.View view) {
        this.view = view;
    }

    @Override
    public social.aan.app.au.model.System getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(social.aan.app.au.model.System system) {

    }

    @Override
    public void start() {

    }


    @Override
    public void callGetSystems(ApplicationLoader AUApplication) {
        Log.d(TAG, "callGetSystems");
        view.showLoading();
        // enqueue returns at once and Retrofit runs the callback later, on the Android main thread
        // by default, so the view calls inside it happen on the UI thread.
        ServiceGenerator.createServiceWithAccessToken(Apis.class, AUApplication).getSystems().enqueue(new Callback<SystemsResponse>() {
            @Override
            public void onResponse(Call<SystemsResponse> call, Response<SystemsResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    systems = response.body().getData();
                    view.showData(systems);
                    Log.d(TAG, "callGetSystems onResponse showWeek");
                } else {
                    // Reset first so a MyError left over from an earlier failed call is never
                    // shown for this one.
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement element = parser.parse(response.errorBody() != null ? response.errorBody().string() : "");
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // If the error body could not be read or parsed, no message reaches the view
                    // on this path, only the log line below.
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    Log.d(TAG, "callGetSystems onResponse showErrorWithText");
                }
            }

            @Override
            public void onFailure(Call<SystemsResponse> call, Throwable t) {
                Log.e(TAG, "callGetSystems onFailure", t);
                // Network and conversion failures land here instead of onResponse, so loading has
                // to be hidden on this path as well.
                view.hideLoading();
                view.showError();
            }
        });
    }


}
