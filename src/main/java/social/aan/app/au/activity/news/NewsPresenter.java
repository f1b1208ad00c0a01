/*
 * Fetches news over Retrofit and reports the outcome to an attached view. callNewsAPI shows
 * loading and enqueues the request; on a reply it hides loading and passes either the body or the
 * server's error message to the view, and a network failure ends in the generic showError. The
 * response held through onSaveState and getSaveState is separate state that callNewsAPI never
 * writes. attachView must run before callNewsAPI, because the call and its callbacks use the view
 * field.
 */
package social.aan.app.au.activity.news;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class NewsPresenter implements NewsContract.presenter {

    private NewsContract.View view;
    private NewsResponse newsResponse;
    private MyError errorResponse;

    public NewsPresenter() {
    }

    @Override
    public NewsResponse getSaveState() {
        return newsResponse;
    }

    @Override
    public void attachView(NewsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(NewsResponse response) {
        this.newsResponse = response;
    }

    @Override
    public void callNewsAPI(ApplicationLoader application) {
        // A new Apis service is built on every call from the application passed in.
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, application);
        Call<NewsResponse> call = apis.getNews();
        view.showLoading();
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                view.hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    view.onShowData(response.body());
                } else {
                    JsonParser parser = new JsonParser();
                    // Reset so that an error parsed on an earlier call is not shown for this one;
                    // if reading or parsing the error body throws, it stays null and no error text
                    // reaches the view, though loading is already hidden.
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void start() {
    }
}
