/*
 * Callback that receives a list of Day items to show as results.
 */
package social.aan.app.au.activity.foodreservation;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.Day;

public interface OnMockShowResultsListener {
    void onShowResults(ArrayList<Day> items);
}
