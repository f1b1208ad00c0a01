/*
 * Loads the reservations that are in the parking now and reports the result to the attached view.
 * attachView must come before callGetReserveInParkingNowAPI, because the request and both
 * callbacks use the view field. Loading is hidden before any result or error is shown.
 */
package social.aan.app.au.activity.home.plaquelist;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class PlaqueListPresenter implements PlaqueListContract.Presenter {

  /**
   * Set only by attachView; it stays null until then.
   */
  private PlaqueListContract.View view;
  /**
   * Kept in memory only through onSaveState and returned by getSaveState.
   */
  private Pelak model;
  private MyError errorResponse;


  @Override
  public Pelak getSaveState() {
    return model;
  }

  @Override
  public void attachView(PlaqueListContract.View view) {
    this.view = view;
  }

  @Override
  public void onSaveState(Pelak model) {
    this.model = model;
  }


  @Override
  public void start() {

  }

  @Override
  public void callGetReserveInParkingNowAPI(ApplicationLoader mAuApplication) {
    // The loading indicator appears before the request is queued, and both callback paths hide it
    // before showing anything else.
    view.showLoading();
    Apis serviceGenerator = ServiceGenerator.createServiceWithAccessToken(Apis.class, mAuApplication);
    serviceGenerator.getReserveInParkingNow()
        .enqueue(new Callback<PlaqueListResponse>() {
          @Override
          public void onResponse(Call<PlaqueListResponse> call, Response<PlaqueListResponse> response) {
            view.hideLoading();
            // Success needs a 2xx status and a non-null body; the data list goes straight to the
            // view.
            if (response.isSuccessful() && response.body() != null) {
              view.showData(response.body().getData());
            } else {
              // Any exception while reading or parsing the error body is logged.
              JsonParser parser = new JsonParser();
              // Cleared before parsing so an error message from an earlier response is not reused.
              errorResponse = null;
              try {

                JsonElement mJson = parser.parse(response.errorBody().string());
                Gson gson = new Gson();
                errorResponse = gson.fromJson(mJson, MyError.class);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // If no error could be parsed, the view's default error is shown.
              if (errorResponse != null) {
                view.showErrorWithText(errorResponse.getMeta().getMessage());
              } else {
                view.showError();
              }

            }
          }

          @Override
          public void onFailure(Call<PlaqueListResponse> call, Throwable t) {
            view.hideLoading();
            view.showError();
          }
        });
  }

}
