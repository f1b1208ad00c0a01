/*
 * Step navigation callback that receives the current fragment for next and previous moves.
 */
package social.aan.app.au.interfaces;

import android.support.v4.app.Fragment;

public interface PreNextInterface {
    public void onNextClicked(Fragment fragment);

    public void onPreviousClicked(Fragment fragment);
}
