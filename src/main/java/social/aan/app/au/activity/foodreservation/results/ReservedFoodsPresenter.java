/*
 * Presenter for the reserved-foods screen: it keeps a reference to its attached view and a
 * FoodReservation model that callers can read with getSaveState and replace with onSaveState.
 */
package social.aan.app.au.activity.foodreservation.results;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.FoodReservation;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.net.response.MyError;

public class ReservedFoodsPresenter implements ReservedFoodsContract.Presenter {
    private ReservedFoodsContract.View view;
    private MyError errorResponse;
    private FoodReservation model;

    /**
     * Starts with a fresh FoodReservation so getSaveState has a model to return before onSaveState
     * is ever called.
     */
    ReservedFoodsPresenter() {
        if (model == null)
            model = new FoodReservation();
    }

    @Override
    public void start() {

    }

    @Override
    public FoodReservation getSaveState() {
        return model;
    }

    @Override
    public void seprateByDate(ArrayList<FoodReserved> foodReservationResultFoods) {

    }

    @Override
    public void attachView(ReservedFoodsContract.View view) {
        // Only stores the view; attachView has to run before anything uses it.
        this.view = view;
    }

    @Override
    public void onSaveState(FoodReservation model) {
        this.model = model;
    }
}
