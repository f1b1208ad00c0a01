package social.aan.app.au.activity.calendardetails.newcal;

/**
 * An hour and a minute as the strings they were read from, e.g. "09" and "30".
 */
public class CustomTime {

    private String hour;
    private String minute;

    public CustomTime(String hour, String minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }
}
