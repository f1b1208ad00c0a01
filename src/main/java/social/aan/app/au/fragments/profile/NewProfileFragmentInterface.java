/*
 * Callback through which CalenderAdapter reports a tapped calendar day.
 */
package social.aan.app.au.fragments.profile;

import social.aan.app.au.activity.calendardetails.newcal.CalendarDay;

public interface NewProfileFragmentInterface {
    public void onCalendarDayClicked(CalendarDay calendarDay);
}
