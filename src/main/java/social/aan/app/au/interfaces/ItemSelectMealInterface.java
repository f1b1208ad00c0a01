/*
 * Callback that receives the meal the user picked for a reservation.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.activity.foodreservation.reserve.Meal;

public interface ItemSelectMealInterface {
    void mealSelected(Meal selectedMeal);

}
