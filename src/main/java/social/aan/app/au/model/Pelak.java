/*
 * Holds a user id, a number string and a nested Purge. It is Parcelable and can be copied. The
 * copy constructor takes its Purge from Purge.newInstance instead of reusing the source's
 * reference. The Parcel constructor reads userId, number, then purge, the order writeToParcel
 * writes them.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pelak implements Parcelable {

    @SerializedName("user_id")
    private int userId;

    private String number;

    private Purge purge;

    public Pelak() {
    }

    /**
     * The source must not be null. userId and number are copied directly.
     */
    public Pelak(Pelak pelak) {
        this.userId = pelak.userId;
        this.number = pelak.number;
        // Calls Purge.newInstance only when the source has a Purge. Otherwise purge stays null.
        if (pelak.purge != null)
            this.purge = Purge.newInstance(pelak.purge);
    }

    public static Pelak newInstance(Pelak pelak) {
        return new Pelak(pelak);
    }

    /**
     * Stores the given Purge by reference, unlike the copy constructor.
     */
    public Pelak(int userId, String number, Purge purge) {
        this.userId = userId;
        this.number = number;
        this.purge = purge;
    }

    protected Pelak(Parcel in) {
        userId = in.readInt();
        number = in.readString();
        // A purge written as null by writeParcelable reads back as null, so a Pelak without a
        // Purge round-trips.
        purge = in.readParcelable(Purge.class.getClassLoader());
    }

    public static final Creator<Pelak> CREATOR = new Creator<Pelak>() {
        @Override
        public Pelak createFromParcel(Parcel in) {
            return new Pelak(in);
        }

        @Override
        public Pelak[] newArray(int size) {
            return new Pelak[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userId);
        parcel.writeString(number);
        parcel.writeParcelable(purge, i);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Purge getPurge() {
        return purge;
    }

    public void setPurge(Purge purge) {
        this.purge = purge;
    }
}
