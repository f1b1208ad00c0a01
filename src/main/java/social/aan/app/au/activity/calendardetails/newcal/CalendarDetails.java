/*
 * Holds a user's calendar details as Gson reads them from JSON: three meal time strings, plus
 * lists of meal orders, reserved parkings, sessions and meetings. The copy constructor builds new
 * lists whose elements come from each element type's newInstance, so adding or removing items on a
 * copy leaves the source lists untouched. The Parcel constructor and writeToParcel share one fixed
 * field order, so a field added to one needs the same position in the other. Getters and setters
 * hand the list objects over directly, without copying.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.SessionEventData;

public class CalendarDetails implements Parcelable {
    /**
     * Gson matches fields by these JSON keys, not by the Java names, so a field can be renamed
     * without breaking parsing. Changing a key string changes which JSON value fills the field.
     */
    @SerializedName("break_fast_time")
    private String breakFastTime;
    @SerializedName("launch_time")
    private String launchTime;
    @SerializedName("dinner_time")
    private String dinnerTime;
    @SerializedName("meal_orders")
    private ArrayList<FoodReserved> mealOrders;
    @SerializedName("reserved_parking")
    private ArrayList<ParkingReservation> reservedParkings;
    @SerializedName("user_sessions")
    private ArrayList<SessionEventData> userSessions;
    @SerializedName("user_meetings")
    private ArrayList<SessionEventData> userMeetings;

    /**
     * The strings are shared, which is fine because they are immutable. A null source list leaves
     * the matching field null, not empty, and an empty source list gives a new empty list.
     */
    public CalendarDetails(CalendarDetails details) {
        breakFastTime = details.breakFastTime;
        launchTime = details.launchTime;
        dinnerTime = details.dinnerTime;
        // For example, a source with three meal orders yields a new list holding the three results
        // of FoodReserved.newInstance, in the same order.
        if (details.mealOrders != null) {
            ArrayList<FoodReserved> tempFoodArray = new ArrayList<>();
            for (int i = 0; i < details.mealOrders.size(); i++) {
                tempFoodArray.add(FoodReserved.newInstance(details.mealOrders.get(i)));
            }
            mealOrders = tempFoodArray;
        }
        // Parkings, sessions and meetings follow the same rule, each through its own type's
        // newInstance.
        if (details.reservedParkings != null) {
            ArrayList<ParkingReservation> tempParkingArray = new ArrayList<>();
            for (int i = 0; i < details.reservedParkings.size(); i++) {
                tempParkingArray.add(ParkingReservation.newInstance(details.reservedParkings.get(i)));
            }
            reservedParkings = tempParkingArray;
        }
        if (details.userSessions != null) {
            ArrayList<SessionEventData> tempSessionArray = new ArrayList<>();
            for (int i = 0; i < details.userSessions.size(); i++) {
                tempSessionArray.add(SessionEventData.newInstance(details.userSessions.get(i)));
            }
            userSessions = tempSessionArray;
        }
        if (details.userMeetings != null) {
            ArrayList<SessionEventData> tempMeetingArray = new ArrayList<>();
            for (int i = 0; i < details.userMeetings.size(); i++) {
                tempMeetingArray.add(SessionEventData.newInstance(details.userMeetings.get(i)));
            }
            userMeetings = tempMeetingArray;
        }
    }

    /**
     * The reads must mirror writeToParcel exactly: three strings, then meal orders, parkings,
     * sessions and meetings.
     */
    protected CalendarDetails(Parcel in) {
        breakFastTime = in.readString();
        launchTime = in.readString();
        dinnerTime = in.readString();
        // A list that was null when written comes back as null, not as an empty list.
        mealOrders = in.createTypedArrayList(FoodReserved.CREATOR);
        reservedParkings = in.createTypedArrayList(ParkingReservation.CREATOR);
        userSessions = in.createTypedArrayList(SessionEventData.CREATOR);
        userMeetings = in.createTypedArrayList(SessionEventData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(breakFastTime);
        dest.writeString(launchTime);
        dest.writeString(dinnerTime);
        dest.writeTypedList(mealOrders);
        dest.writeTypedList(reservedParkings);
        dest.writeTypedList(userSessions);
        dest.writeTypedList(userMeetings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild details from a Parcel.
     */
    public static final Creator<CalendarDetails> CREATOR = new Creator<CalendarDetails>() {
        @Override
        public CalendarDetails createFromParcel(Parcel in) {
            return new CalendarDetails(in);
        }

        @Override
        public CalendarDetails[] newArray(int size) {
            return new CalendarDetails[size];
        }
    };

    public String getBreakFastTime() {
        return breakFastTime;
    }

    public void setBreakFastTime(String breakFastTime) {
        this.breakFastTime = breakFastTime;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getDinnerTime() {
        return dinnerTime;
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes these details.
     */
    public ArrayList<FoodReserved> getMealOrders() {
        return mealOrders;
    }

    public void setMealOrders(ArrayList<FoodReserved> mealOrders) {
        this.mealOrders = mealOrders;
    }

    public ArrayList<ParkingReservation> getReservedParkings() {
        return reservedParkings;
    }

    public void setReservedParkings(ArrayList<ParkingReservation> reservedParkings) {
        this.reservedParkings = reservedParkings;
    }

    public ArrayList<SessionEventData> getUserSessions() {
        return userSessions;
    }

    public void setUserSessions(ArrayList<SessionEventData> userSessions) {
        this.userSessions = userSessions;
    }

    public ArrayList<SessionEventData> getUserMeetings() {
        return userMeetings;
    }

    public void setUserMeetings(ArrayList<SessionEventData> userMeetings) {
        this.userMeetings = userMeetings;
    }
}
