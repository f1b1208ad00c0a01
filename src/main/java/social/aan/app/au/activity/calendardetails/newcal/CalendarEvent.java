package social.aan.app.au.activity.calendardetails.newcal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mark on a calendar day: type 1 food, 2 parking, 3 session, 4 meeting.
 */
public class CalendarEvent implements Parcelable {

    private int type;

    public CalendarEvent(int type) {
        this.type = type;
    }

    protected CalendarEvent(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarEvent> CREATOR = new Creator<CalendarEvent>() {
        @Override
        public CalendarEvent createFromParcel(Parcel in) {
            return new CalendarEvent(in);
        }

        @Override
        public CalendarEvent[] newArray(int size) {
            return new CalendarEvent[size];
        }
    };

    public int getType() {
        return type;
    }
}
