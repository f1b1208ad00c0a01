/*
 * Declares the view and presenter roles for the reserved-foods screen; the presenter's second type
 * argument, FoodReservation, is the state it keeps through getSaveState and onSaveState, and it
 * adds seprateByDate taking a list of FoodReserved.
 */
package social.aan.app.au.activity.foodreservation.results;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.FoodReservation;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public class ReservedFoodsContract {
    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter<View , FoodReservation> {

        void seprateByDate(ArrayList<FoodReserved> foodReservationResultFoods);
    }
}
