/*
 * Groups a week of session data from JSON: three SessionEventData lists, taken from the sessions,
 * private and public keys, plus strings for the current, previous and next week. It passes this
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * three lists first and then the three strings in one fixed order.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SessionEvent implements Parcelable {
    /**
     * The JSON key sessions maps to the field meetings.
     */
    @SerializedName("sessions")
    private ArrayList<SessionEventData> meetings;
    @SerializedName("private")
    private ArrayList<SessionEventData> privates;
    @SerializedName("public")
    private ArrayList<SessionEventData> publics;
    @SerializedName("current_week")
    private String currentWeek;
    @SerializedName("previous_week")
    private String previousWeek;
    @SerializedName("next_week")
    private String nextWeek;

    /**
     * Leaves meetings null. When parceled, writeTypedList records a null list and the Parcel
     * constructor gives back null, not an empty list.
     */
    public SessionEvent(ArrayList<SessionEventData> privates,
                        ArrayList<SessionEventData> publics,
                        String currentWeek, String previousWeek,
                        String nextWeek) {
        this.privates = privates;
        this.publics = publics;
        this.currentWeek = currentWeek;
        this.previousWeek = previousWeek;
        this.nextWeek = nextWeek;
    }

    public SessionEvent(ArrayList<SessionEventData> meetings,
                        ArrayList<SessionEventData> privates,
                        ArrayList<SessionEventData> publics,
                        String currentWeek, String previousWeek,
                        String nextWeek) {
        this.meetings = meetings;
        this.privates = privates;
        this.publics = publics;
        this.currentWeek = currentWeek;
        this.previousWeek = previousWeek;
        this.nextWeek = nextWeek;
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering only one side would, for example,
     * load the private entries into publics, with no error since all three lists have the same
     * type.
     */
    protected SessionEvent(Parcel in) {
        meetings = in.createTypedArrayList(SessionEventData.CREATOR);
        privates = in.createTypedArrayList(SessionEventData.CREATOR);
        publics = in.createTypedArrayList(SessionEventData.CREATOR);
        currentWeek = in.readString();
        previousWeek = in.readString();
        nextWeek = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(meetings);
        dest.writeTypedList(privates);
        dest.writeTypedList(publics);
        dest.writeString(currentWeek);
        dest.writeString(previousWeek);
        dest.writeString(nextWeek);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field to rebuild SessionEvent objects from a Parcel.
     */
    public static final Creator<SessionEvent> CREATOR = new Creator<SessionEvent>() {
        @Override
        public SessionEvent createFromParcel(Parcel in) {
            return new SessionEvent(in);
        }

        @Override
        public SessionEvent[] newArray(int size) {
            return new SessionEvent[size];
        }
    };

    /**
     * The getters return the stored lists, not copies.
     */
    public ArrayList<SessionEventData> getMeetings() {
        return meetings;
    }

    public void setMeetings(ArrayList<SessionEventData> meetings) {
        this.meetings = meetings;
    }

    public ArrayList<SessionEventData> getPrivates() {
        return privates;
    }

    public void setPrivates(ArrayList<SessionEventData> privates) {
        this.privates = privates;
    }

    public ArrayList<SessionEventData> getPublics() {
        return publics;
    }

    public void setPublics(ArrayList<SessionEventData> publics) {
        this.publics = publics;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getPreviousWeek() {
        return previousWeek;
    }

    public void setPreviousWeek(String previousWeek) {
        this.previousWeek = previousWeek;
    }

    public String getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(String nextWeek) {
        this.nextWeek = nextWeek;
    }
}
