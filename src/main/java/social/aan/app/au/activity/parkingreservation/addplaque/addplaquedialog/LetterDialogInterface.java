/*
 * Callback through which LetterDialog reports the letter Asset the user tapped.
 */
package social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog;

import social.aan.app.au.model.Asset;

public interface LetterDialogInterface
{
    void letterTapped(Asset asset);
}
