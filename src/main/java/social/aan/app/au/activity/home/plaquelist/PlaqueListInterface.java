/*
 * Callback the adapter calls with each bound reservation that has a plate number, together with a
 * view.
 */
package social.aan.app.au.activity.home.plaquelist;

import android.view.View;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;

public interface PlaqueListInterface {
    void plaqueresult(ParkingReservation parkingReservation, View view);
}
