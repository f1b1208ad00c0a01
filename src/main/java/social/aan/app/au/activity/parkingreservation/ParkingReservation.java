/*
 * Holds one parking reservation, which is filled by Gson from server JSON, by the UI through
 * setters, or by copying another reservation. Android can pass it between components as a
 * Parcelable. The start time exists in two forms: the startTime string and the hour and minute
 * ints. setUpHoureAndMin turns the string into the ints, while getObject turns the ints back into
 * startTime before building the request map. So hour and minute must be set, directly or through
 * setUpHoureAndMin, before getObject is called. getTimeAndDurationFormatted builds display text
 * from the same ints plus the duration.
 */
package social.aan.app.au.activity.parkingreservation;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.tools.Utils;

public class ParkingReservation implements Parcelable {


    @SerializedName("id")
    private int id;

    private String universityName;

    private String parkingName;

    @SerializedName("date")
    private String date;

    private int universityId;

    @SerializedName("parking_id")
    private int parkingId;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("duration")
    private Duration duration;

    /**
     * Duration text used for display only when the duration object is null.
     */
    private String mReserveDuration;
    private String mReserveDurationUnit;

    //View
    private String mTimeAndDurationFormatted;
    /**
     * The first %S receives the time text and the second the duration text; %S upper-cases both
     * arguments.
     */
    public static final String FORMAT_TIME = "از ساعت %S به مدت %S";
    /**
     * Together with minute, this is the source getObject uses to rebuild startTime; it is not kept
     * in sync when setStartTime is called.
     */
    private int hour;
    private int minute;
    /**
     * Sent as the "duration" request value by getObject; 0 when never set.
     */
    private int mDurationId;


    @SerializedName("parking")
    private Parking parking;

    private String qr_code;

    private String pelakNum;

    /**
     * Sent as "vehicle_number_id" by getObject; it is stored separately from the pelak object and
     * is not derived from it.
     */
    private int pelakId;

    @SerializedName("vehicle_number")
    private Pelak pelak;

    @SerializedName("creator_id")
    private int creatorId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added or moved on one
     * side only shifts every later read and corrupts the restored object.
     */
    protected ParkingReservation(Parcel in) {
        id = in.readInt();
        universityName = in.readString();
        parkingName = in.readString();
        date = in.readString();
        universityId = in.readInt();
        parkingId = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        // A null written by writeParcelable comes back as null here; the class loader lets the
        // nested Duration be recreated.
        duration = in.readParcelable(Duration.class.getClassLoader());
        mReserveDuration = in.readString();
        mReserveDurationUnit = in.readString();
        mTimeAndDurationFormatted = in.readString();
        hour = in.readInt();
        minute = in.readInt();
        mDurationId = in.readInt();
        parking = in.readParcelable(Parking.class.getClassLoader());
        qr_code = in.readString();
        pelakNum = in.readString();
        pelakId = in.readInt();
        pelak = in.readParcelable(Pelak.class.getClassLoader());
        creatorId = in.readInt();
    }

    /**
     * Order must match the Parcel constructor field for field, including nested parcelables and
     * ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(universityName);
        dest.writeString(parkingName);
        dest.writeString(date);
        dest.writeInt(universityId);
        dest.writeInt(parkingId);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeParcelable(duration, flags);
        dest.writeString(mReserveDuration);
        dest.writeString(mReserveDurationUnit);
        dest.writeString(mTimeAndDurationFormatted);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(mDurationId);
        dest.writeParcelable(parking, flags);
        dest.writeString(qr_code);
        dest.writeString(pelakNum);
        dest.writeInt(pelakId);
        dest.writeParcelable(pelak, flags);
        dest.writeInt(creatorId);
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this static field to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<ParkingReservation> CREATOR = new Creator<ParkingReservation>() {
        @Override
        public ParkingReservation createFromParcel(Parcel in) {
            return new ParkingReservation(in);
        }

        @Override
        public ParkingReservation[] newArray(int size) {
            return new ParkingReservation[size];
        }
    };

    /**
     * Builds the request map for creating a reservation; as a side effect it overwrites startTime
     * with the value rebuilt from hour and minute.
     */
    public HashMap<String, Object> getObject(int user_id, int auth_type) {

        Log.e("HASH MAP CALLED ", "yes");
        Log.e("HASH MAP CALLED ", "yes");
        // No zero padding: hour 9 and minute 5 produce "9:5", and hour 14 with minute 30 produces
        // "14:30".
        startTime = hour + ":" + minute;
        Log.e("HashMAPDate ", " " + Utils.convertDateToGregorianDate(date));

        HashMap<String, Object> object = new HashMap<>();
        object.put("user_id", user_id);
        object.put("auth_type", auth_type);
        // The stored date is converted by Utils.convertDateToGregorianDate before sending, so the
        // field keeps its original format.
        object.put("date", Utils.convertDateToGregorianDate(date));
        object.put("start_time", startTime);
        object.put("parking_id", parkingId);
        object.put("vehicle_number_id", pelakId);
        // The id of the chosen entry of the duration list (0 when none is chosen).
        object.put("duration", String.valueOf(mDurationId));

        return object;
    }

    /**
     * Splits startTime with Utils.getSplitedHoureAndTime and parses the first two parts; a split
     * such as {"08","30"} sets hour 8 and minute 30.
     */
    public void setUpHoureAndMin(){
        String[] hourAndMinute = Utils.getSplitedHoureAndTime(getStartTime());
        // With fewer than two parts, hour and minute keep their previous values; a non-numeric
        // part makes Integer.parseInt throw NumberFormatException.
        if (hourAndMinute.length >= 2) {
            hour = Integer.parseInt(hourAndMinute[0]);
            minute = Integer.parseInt(hourAndMinute[1]);
        }
    }

    /**
     * Recomputes the display text on every call and caches it in mTimeAndDurationFormatted. The
     * time text puts minute before hour, so hour 8 and minute 30 give "30 : 8". The Duration name
     * is preferred; otherwise mReserveDuration is used, and a null there is formatted as "NULL"
     * because of %S.
     */
    public String getTimeAndDurationFormatted() {
        if (duration != null)
            mTimeAndDurationFormatted = String.format(FORMAT_TIME, minute + " : " + hour, duration.getName());
        else
            mTimeAndDurationFormatted = String.format(FORMAT_TIME, minute + " : " + hour, mReserveDuration);
        return mTimeAndDurationFormatted;

    }

    public ParkingReservation() {
    }

    /**
     * Nested duration, parking and pelak objects are copied through their own copy factories, so
     * changing them on the copy leaves the source untouched; nulls stay null, and Strings are
     * shared because they are immutable.
     */
    public ParkingReservation(ParkingReservation parkingReservation) {
        this.id = parkingReservation.id;
        this.universityName = parkingReservation.universityName;
        this.parkingName = parkingReservation.parkingName;
        this.date = parkingReservation.date;
        this.universityId = parkingReservation.universityId;
        this.parkingId = parkingReservation.parkingId;
        this.startTime = parkingReservation.startTime;
        this.endTime = parkingReservation.endTime;
        if (parkingReservation.duration != null)
            this.duration = Duration.newInstance(parkingReservation.duration);
        this.mReserveDuration = parkingReservation.mReserveDuration;
        this.mReserveDurationUnit = parkingReservation.mReserveDurationUnit;
        this.mTimeAndDurationFormatted = parkingReservation.mTimeAndDurationFormatted;
        this.hour = parkingReservation.hour;
        this.minute = parkingReservation.minute;
        this.mDurationId = parkingReservation.mDurationId;
        if (parkingReservation.parking != null)
            this.parking = new Parking(parkingReservation.parking);
        this.qr_code = parkingReservation.qr_code;
        this.pelakNum = parkingReservation.pelakNum;
        this.pelakId = parkingReservation.pelakId;
        if (parkingReservation.pelak != null)
            this.pelak = Pelak.newInstance(parkingReservation.pelak);
        this.creatorId = parkingReservation.creatorId;
    }

    /**
     * Same result as the copy constructor; a null argument throws NullPointerException when its
     * fields are read.
     */
    public static ParkingReservation newInstance(ParkingReservation parkingReservation) {
        return new ParkingReservation(parkingReservation);
    }

    /**
     * endTime is not a parameter, so it stays null here.
     */
    public ParkingReservation(int id, String universityName, String parkingName
            , String date, int universityId, int parkingId, String startTime
            , Duration duration, String mReserveDuration
            , String mReserveDurationUnit, String mTimeAndDurationFormatted
            , int hour, int minute, int mDurationId, Parking parking, String qr_code, String pelakNum
            , int pelakId, Pelak pelak, int creatorId) {
        this.id = id;
        this.universityName = universityName;
        this.parkingName = parkingName;
        this.date = date;
        this.universityId = universityId;
        this.parkingId = parkingId;
        this.startTime = startTime;
        this.duration = duration;
        this.mReserveDuration = mReserveDuration;
        this.mReserveDurationUnit = mReserveDurationUnit;
        this.mTimeAndDurationFormatted = mTimeAndDurationFormatted;
        this.hour = hour;
        this.minute = minute;
        this.mDurationId = mDurationId;
        this.parking = parking;
        this.qr_code = qr_code;
        this.pelakNum = pelakNum;
        this.pelakId = pelakId;
        this.pelak = pelak;
        this.creatorId = creatorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getUniversityId() {
        return universityId;
    }

    public void setUniversityId(int universityId) {
        this.universityId = universityId;
    }

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Does not update hour or minute; call setUpHoureAndMin afterwards if getObject or the
     * formatted text should reflect the new value.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public String getmReserveDuration() {
        return mReserveDuration;
    }

    public void setmReserveDuration(String mReserveDuration) {
        this.mReserveDuration = mReserveDuration;
    }

    public String getmReserveDurationUnit() {
        return mReserveDurationUnit;
    }

    public void setmReserveDurationUnit(String mReserveDurationUnit) {
        this.mReserveDurationUnit = mReserveDurationUnit;
    }

    /**
     * Returns the last cached text without recomputing, unlike getTimeAndDurationFormatted; it is
     * null until that method or the setter runs.
     */
    public String getmTimeAndDurationFormatted() {
        return mTimeAndDurationFormatted;
    }

    public void setmTimeAndDurationFormatted(String mTimeAndDurationFormatted) {
        this.mTimeAndDurationFormatted = mTimeAndDurationFormatted;
    }

    public int getHour() {
        return hour;
    }

    /**
     * getObject and getTimeAndDurationFormatted read this value directly.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getmDurationId() {
        return mDurationId;
    }

    public void setmDurationId(int mDurationId) {
        this.mDurationId = mDurationId;
    }

    public Parking getParking() {
        return parking;
    }

    public void setParking(Parking parking) {
        this.parking = parking;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getPelakNum() {
        return pelakNum;
    }

    public void setPelakNum(String pelakNum) {
        this.pelakNum = pelakNum;
    }

    public int getPelakId() {
        return pelakId;
    }

    /**
     * Only this id, not the pelak object, reaches the request map built by getObject.
     */
    public void setPelakId(int pelakId) {
        this.pelakId = pelakId;
    }

    public Pelak getPelak() {
        return pelak;
    }

    public void setPelak(Pelak pelak) {
        this.pelak = pelak;
    }

    public int getCreatorId() {
        return creatorId;
    }

    /**
     * Filled from the "creator_id" key when parsed by Gson; getObject does not send it.
     */
    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }
}
