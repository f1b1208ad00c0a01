/*
 * Drives the food reservation screen: it sends Retrofit requests through an access-token service
 * and passes each result or error to the attached view. Loading a week takes two steps:
 * callGetFoodReservationWeeks fetches the week's dates and builds a Week from them and from the
 * reserved foods the application holds. It then calls callGetFoodReservationData, which sorts the
 * returned foods by day, meal type and restaurant into that same Week before showing it. The week,
 * its dates and the last parsed error are fields shared between these callbacks, so the foods step
 * depends on the dates step having set week first. attachView must be called before any request
 * method, because every callback reports to the view.
 */
package social.aan.app.au.activity.foodreservation.reserve;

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

import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.model.Food;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.FoodOrderResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class FoodReservationPresenter implements FoodReservationContract.Presenter {
    /**
     * Last successful dates response; its dates feed the Week built in
     * callGetFoodReservationWeeks.
     */
    private FoodReservationResponse foodReservationResponse;
    /**
     * Error body of the latest failed response, parsed into MyError. Each error branch resets it
     * to null before parsing, so a message from an earlier failure is never shown again.
     */
    private MyError errorResponse;
    /**
     * Dates of the current week as returned by the server; the first one keys the foods request.
     */
    private ArrayList<String> dates;
    /**
     * Order stored by the view through onSaveState and returned by getSaveState; the presenter
     * reads nothing from it.
     */
    private FoodOrder model;
    /**
     * Week under construction: the dates callback creates it and the foods callback fills it with
     * meals, so it is null until a dates request has succeeded.
     */
    private Week week;

    /**
     * Set by attachView; every request callback reports through it.
     */
    private FoodReservationContract.View view;

    /**
     * Returns whatever onSaveState last stored, or null if it was never called.
     */
    @Override
    public FoodOrder getSaveState() {
        return model;
    }

    @Override
    public void start() {
    }

    @Override
    public void attachView(FoodReservationContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(FoodOrder model) {
        this.model = model;
    }

    /**
     * Shows loading and asks for the dates of the given week for the logged-in university user's
     * id and type. On success the loading indicator stays up, because the chained foods request
     * hides it. On any failure the week error and a message are shown instead.
     */
    @Override
    public void callGetFoodReservationWeeks(final ApplicationLoader auApp, int weekNumber) {
        view.showLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, auApp);
        Call<FoodReservationResponse> call = apis.getFoodReservationWeeks(weekNumber, auApp.getUniversityUser().getId(), auApp.getUniversityUser().getType());
        call.enqueue(new Callback<FoodReservationResponse>() {
            @Override
            public void onResponse(Call<FoodReservationResponse> call, Response<FoodReservationResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    foodReservationResponse = response.body();
                    dates = foodReservationResponse.getFoodReservationDates().getGregorianFormattedDates();
                    // A new Week replaces any previous one; it is marked current and seeded with
                    // the dates and with the reservations the application already holds.
                    week = new Week();
                    week.setCurrent(true);
                    ArrayList<FoodReserved> foods = auApp.getFoodReservationResult();
                    week.setUpDays(dates, foods);

                    // Chains the foods request keyed by the first date of the week; that request
                    // fills this Week and ends the loading state.
                    callGetFoodReservationData(auApp, dates.get(0));
                } else {
                    // The week error is shown as well as the message from the error body, so both
                    // appear whichever message follows.
                    view.hideLoading();
                    view.showWeekError();
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    JsonElement elem;
                    try {
                        // The error body is parsed into MyError so the server's meta message can
                        // be shown. A read or parse failure is logged and the generic error shown.
                        elem = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodReservationResponse> call, Throwable t) {
                // A transport failure, with no response at all, shows both the week error and the
                // generic error.
                view.hideLoading();
                view.showWeekError();
                view.showError();
            }
        });
    }

    /**
     * Fetches the foods for the week keyed by one date and sorts them into the current week. It
     * does not show loading itself: when chained from the dates request the indicator is already
     * up, and each of its outcomes hides it. It reads the week field, so it may only run after a
     * successful dates response.
     */
    @Override
    public void callGetFoodReservationData(ApplicationLoader application, String date) {

        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, application);
        Call<FoodsListResponse> call = apis.getFoodReservationData(date, application.getUniversityUser().getId(), application.getUniversityUser().getType());
        call.enqueue(new Callback<FoodsListResponse>() {
            @Override
            public void onResponse(Call<FoodsListResponse> call, Response<FoodsListResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<Day> tempDays = week.getDays();
                    ArrayList<Food> foods = response.body().getFoods();
                    // Distinct restaurants among the foods, in the order they are first seen.
                    ArrayList<Self> selves = new ArrayList<>();


                    // First pass: collects one Self per restaurant id. Foods from restaurants 5, 7
                    // and 5 yield [5, 7]; foods with no restaurant are skipped.
                    for (int f = 0; f < foods.size(); f++) {

                        Food food = foods.get(f);

                        if (food.getRestaurant() != null) {

                            Self self = new Self(food.getRestaurant().getId(), food.getRestaurant().getName());

                            boolean isInList = false;

                            for (int s = 0; s < selves.size(); s++) {
                                if (food.getRestaurantId() == selves.get(s).getId()) {
                                    isInList = true;
                                    break;
                                }
                            }

                            if (!isInList)
                                selves.add(self);

                            Log.e("selves size", "" + selves.size());
                        }

                    }

                    // Second pass: for every day of the week, scans all foods and places those
                    // dated on that day, so the work grows as days × foods × restaurants.
                    for (int d = 0; d < tempDays.size(); d++) {

                        Day day = tempDays.get(d);

                        String date = tempDays.get(d).getGregorianFormattedDate();

                        for (int f = 0; f < foods.size(); f++) {

                            Food food = foods.get(f);

                            String foodDate = food.getDate();
                            // The meal type arrives as a numeric string. It selects breakfast,
                            // lunch or dinner below; any other number matches no case, so that
                            // meal is dropped.
                            int foodType = Integer.parseInt(food.getMealType());

                            // gregorian Date

                            String[] dateParts = foodDate.split(" ");

                            // Only the text before the first space of the food's date is compared,
                            // so a date followed by a time still matches the day's date string
                            // exactly.
                            if (dateParts[0].equals(date)) {

                                // Each matching food becomes a new Meal carrying the food id,
                                // name, reserve price and date.
                                Meal meal = new Meal();
                                meal.setFoodId(food.getId());
                                meal.setName(food.getName());
                                meal.setPrice(food.getReservePrice());
                                meal.setFormattedPrice(food.getDayPriceFormatted());
                                meal.setGregorianFormattedDate(dateParts[0]);

                                meal.setType(foodType);

                                // The meal goes under the restaurant whose id equals the food's
                                // restaurant id; a food whose restaurant id matches no collected
                                // restaurant is never placed.
                                for (int s = 0; s < selves.size(); s++) {

                                    Self self = selves.get(s);

                                    if (food.getRestaurantId() == self.getId()) {

                                        // we got our restaurant and our food
                                        // now we need to bind our food to restaurant

                                        switch (foodType) {

                                            // Each meal type has its own per-day list of
                                            // restaurants, and the day gets its own copy of the
                                            // shared Self, so meals of different days or types
                                            // never mix in one Self. For example, with two lunch
                                            // foods from restaurant 5 on one day, the first finds
                                            // no noon entry and adds a copy of restaurant 5
                                            // holding it; the second finds that copy and is
                                            // appended to it.
                                            case Meal.TYPE_BREAKFAST:

                                                // here we add this for our breakfast
                                                ArrayList<Self> morningSelves = day.getMorningSelves();
                                                // Stays null while the day has no breakfast entry
                                                // for this restaurant.
                                                Self morningSelf = null;

                                                for (int m = 0; m < morningSelves.size(); m++) {
                                                    if (morningSelves.get(m).getId() == self.getId()) {

                                                        // we got our self
                                                        // let's add food
                                                        morningSelf = morningSelves.get(m);
                                                        morningSelf.addMorningFood(meal);
                                                        break;
                                                    }
                                                }

                                                // First breakfast of this restaurant on this day: a
                                                // copy is created, given the meal and added to the
                                                // day.
                                                if (morningSelf == null) {
                                                    morningSelf = new Self(self);
                                                    morningSelf.addMorningFood(meal);
                                                    day.addSelfMorning(morningSelf);
                                                }

                                                break;

                                            // Same lookup-or-create steps as breakfast, against
                                            // the day's noon list.
                                            case Meal.TYPE_LAUNCH:

                                                // here we add this for our noon self
                                                ArrayList<Self> noonSelves = day.getAfternoonSelves();

                                                Self noonSelf = null;

                                                for (int m = 0; m < noonSelves.size(); m++) {
                                                    if (noonSelves.get(m).getId() == self.getId()) {

                                                        // we got our self
                                                        // let's add food
                                                        noonSelf = noonSelves.get(m);
                                                        noonSelf.addNoonFood(meal);

                                                        break;
                                                    }
                                                }

                                                if (noonSelf == null) {
                                                    noonSelf = new Self(self);
                                                    noonSelf.addNoonFood(meal);
                                                    day.addSelfNoon(noonSelf);
                                                }

                                                break;

                                            // Same steps, against the day's night list.
                                            case Meal.TYPE_DINNER:

                                                // here we add this for our night self
                                                ArrayList<Self> nightSelves = day.getNightSelves();

                                                Self nightSelf = null;

                                                for (int m = 0; m < nightSelves.size(); m++) {
                                                    if (nightSelves.get(m).getId() == self.getId()) {

                                                        // we got our self
                                                        // let's add food
                                                        nightSelf = nightSelves.get(m);
                                                        nightSelf.addNightFood(meal);

                                                        break;
                                                    }
                                                }

                                                if (nightSelf == null) {
                                                    nightSelf = new Self(self);
                                                    nightSelf.addNightFood(meal);
                                                    day.addSelfNight(nightSelf);
                                                }

                                                break;
                                        }

                                    }
                                }

                            }
                        }

                        // Writes the day back at its index; day is the object taken from the
                        // week's list at that same index.
                        week.setDay(d, day);
                    }

                    // Loading is hidden and the week shown only once, after every day has been
                    // filled.
                    view.hideLoading();

                    view.showWeek(week);

                } else {

                    // Unlike the dates request, no week error is shown here; only the parsed
                    // message or the generic error.
                    view.hideLoading();

                    // Reset so a message from an earlier failure cannot reach this one; a read or
                    // parse failure leaves it null and the generic error is shown.
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    JsonElement elem;
                    try {
                        elem = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodsListResponse> call, Throwable t) {

                // Transport failure: loading is hidden and the generic error is shown.
                view.hideLoading();

                view.showError();
            }
        });
    }

    /**
     * Sends an order of the given items for whoReserve, who may differ from the logged-in user,
     * while the role id still comes from the logged-in user's roles and identification number. The
     * items string is passed through unchanged.
     */
    @Override
    public void callApiToCreateFoodOrder(final ApplicationLoader auApp, String items, User whoReserve) {

        Apis Apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, auApp);

        int roleId = Utils.getRoleId(auApp.getUniversityUser().getRoles(), auApp.getUniversityUser().getIdentificationNumber());

        Call<FoodOrderResponse> call = Apis.createFoodOrder(whoReserve.getId(), whoReserve.getType(), items, roleId);

        // Loading is shown only after the call is built, and each callback hides it as its first
        // step.
        view.showLoading();
        call.enqueue(new Callback<FoodOrderResponse>() {
            @Override
            public void onResponse(Call<FoodOrderResponse> call, Response<FoodOrderResponse> response) {
                view.hideLoading();
                Log.i("CreateFoodOrder", "status code is: " + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    // The created order is read from the body's data and handed to the view.
                    FoodOrder order = response.body().getData().getOrder();

                    view.createFoodOrderDoneSuccessfully(order);

                } else {

                    // Same error-body handling as the other requests: the parsed meta message,
                    // otherwise the generic error.
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    JsonElement elem;
                    try {
                        elem = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }

                }
            }

            @Override
            public void onFailure(Call<FoodOrderResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });

    }

    /**
     * No request is made: a Wallet of fixed constant values is built locally and handed straight
     * to the view.
     */
    @Override
    public void getInitialWalletData() {
        Wallet wallet = new Wallet(1, 70 * 1000L, 100 * 1000L, 200 * 1000L, 300 * 1000L);

        view.getWallet(wallet);
    }

    /**
     * Loads the logged-in user's reservation orders, keyed only by the role id taken from their
     * roles and identification number, and hands the list to the view.
     */
    @Override
    public void callGetFoodReservationForUser(final ApplicationLoader auApp) {
        view.showLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, auApp);

        int roleId = Utils.getRoleId(auApp.getUniversityUser().getRoles(), auApp.getUniversityUser().getIdentificationNumber());

        Call<FoodReservationUserResponse> call = apis.getFoodReservationForUser(roleId);
        call.enqueue(new Callback<FoodReservationUserResponse>() {
            @Override
            public void onResponse(Call<FoodReservationUserResponse> call, Response<FoodReservationUserResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<FoodReservationUser> results = response.body().getData();

                    // The list is passed on as received, including an empty one.
                    view.hideLoading();
                    view.getFoodReservationsDataForUser(results);

                } else {
                    view.hideLoading();
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    JsonElement elem;
                    try {
                        elem = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            // Transport failure: loading is hidden and the generic error is shown.
            @Override
            public void onFailure(Call<FoodReservationUserResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

}
