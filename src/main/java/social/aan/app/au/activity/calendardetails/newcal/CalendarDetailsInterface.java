/*
 * Empty interface that CalendarDetailsAdapter receives and keeps in its constructor.
 */
package social.aan.app.au.activity.calendardetails.newcal;

public interface CalendarDetailsInterface {
}
