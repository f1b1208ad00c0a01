// Stand-in for the unserved aliab Persian-Date-Picker-Dialog library: what the dialog reports.
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {

    /** The positive button was pressed on this date. */
    void onDateSelected(PersianCalendar persianCalendar);

    /** The dialog was closed without choosing a date. */
    void onDismissed();
}
