/*
 * Holds one calendar day: an id, a title, a today flag, lists of food, parking, session, meeting
 * and calendar-event items, and three meal time strings. It is passed between Android components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so adding or reordering a field means changing both. A null list is written as a
 * null marker and read back as null, so a day built with either public constructor round-trips
 * with its lists still null.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.SessionEventData;

public class CalendarDay implements Parcelable {

    private int id;
    private String title;
    private boolean isToday;
    private ArrayList<FoodReserved> foods;
    private ArrayList<ParkingReservation> parkings;
    private ArrayList<SessionEventData> sessions;
    private ArrayList<SessionEventData> meetings;
    private ArrayList<CalendarEvent> calendarEvents;
    private String breakfastFoodTime;
    private String launchFoodTime;
    private String dinnerFoodTime;

    /**
     * All lists stay null here. Callers must check for null before iterating over a day that was
     * never filled.
     */
    public CalendarDay() {
    }

    public CalendarDay(String title) {
        this.title = title;
    }

    /**
     * Every read must match the write order in writeToParcel, including calendarEvents coming
     * last, after the meal times. One mismatch shifts every later field.
     */
    protected CalendarDay(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // isToday travels as a single byte, where any nonzero value means true.
        isToday = in.readByte() != 0;
        foods = in.createTypedArrayList(FoodReserved.CREATOR);
        parkings = in.createTypedArrayList(ParkingReservation.CREATOR);
        sessions = in.createTypedArrayList(SessionEventData.CREATOR);
        meetings = in.createTypedArrayList(SessionEventData.CREATOR);
        breakfastFoodTime = in.readString();
        launchFoodTime = in.readString();
        dinnerFoodTime = in.readString();
        // This is read last because writeToParcel writes it after the three meal time strings, not
        // next to the other lists.
        calendarEvents = in.createTypedArrayList(CalendarEvent.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeByte((byte) (isToday ? 1 : 0));
        dest.writeTypedList(foods);
        dest.writeTypedList(parkings);
        dest.writeTypedList(sessions);
        dest.writeTypedList(meetings);
        dest.writeString(breakfastFoodTime);
        dest.writeString(launchFoodTime);
        dest.writeString(dinnerFoodTime);
        dest.writeTypedList(calendarEvents);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild days from a Parcel, including inside typed lists of
     * CalendarDay.
     */
    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this day.
     */
    public ArrayList<FoodReserved> getFoods() {
        return foods;
    }

    public void setFoods(ArrayList<FoodReserved> foods) {
        this.foods = foods;
    }

    public ArrayList<ParkingReservation> getParkings() {
        return parkings;
    }

    public void setParkings(ArrayList<ParkingReservation> parkings) {
        this.parkings = parkings;
    }

    public ArrayList<SessionEventData> getSessions() {
        return sessions;
    }

    public void setSessions(ArrayList<SessionEventData> sessions) {
        this.sessions = sessions;
    }

    public ArrayList<SessionEventData> getMeetings() {
        return meetings;
    }

    public void setMeetings(ArrayList<SessionEventData> meetings) {
        this.meetings = meetings;
    }

    public String getBreakfastFoodTime() {
        return breakfastFoodTime;
    }

    public void setBreakfastFoodTime(String breakfastFoodTime) {
        this.breakfastFoodTime = breakfastFoodTime;
    }

    public String getLaunchFoodTime() {
        return launchFoodTime;
    }

    public void setLaunchFoodTime(String launchFoodTime) {
        this.launchFoodTime = launchFoodTime;
    }

    public String getDinnerFoodTime() {
        return dinnerFoodTime;
    }

    public void setDinnerFoodTime(String dinnerFoodTime) {
        this.dinnerFoodTime = dinnerFoodTime;
    }

    public ArrayList<CalendarEvent> getCalendarEvents() {
        return calendarEvents;
    }

    public void setCalendarEvents(ArrayList<CalendarEvent> calendarEvents) {
        this.calendarEvents = calendarEvents;
    }
}
