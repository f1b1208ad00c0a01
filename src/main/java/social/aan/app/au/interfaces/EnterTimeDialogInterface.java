/*
 * Callback that receives the hour and minute chosen by the user, packed into a Date.
 */
package social.aan.app.au.interfaces;

import java.util.Date;

public interface EnterTimeDialogInterface {
    void getHourAndMinuteAsDate(Date selectedItem);
}
