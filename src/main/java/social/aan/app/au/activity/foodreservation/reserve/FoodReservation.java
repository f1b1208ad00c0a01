/*
 * Holds a user's reservation data (weeks, user type, user id and a wallet) and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * weeks list and the two ints in one fixed order. The wallet is not written to the parcel.
 * getWeeks builds its own single-week list instead of returning the stored one.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.wallet.Wallet;

public class FoodReservation implements Parcelable {

    private Wallet wallet;

    public FoodReservation() {
    }

    /**
     * Android uses this creator to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<FoodReservation> CREATOR
            = new Parcelable.Creator<FoodReservation>() {

        @Override
        public FoodReservation createFromParcel(Parcel in) {
            return new FoodReservation(in);
        }

        @Override
        public FoodReservation[] newArray(int size) {
            return new FoodReservation[size];
        }
    };

    private ArrayList<Week> weeks;
    private int userType;
    private int userId;

    /**
     * Reads weeks, userType and userId in the same order writeToParcel writes them; changing only
     * one side would shift the fields.
     */
    protected FoodReservation(Parcel in) {
        weeks=in.createTypedArrayList(Week.CREATOR);
        userType=in.readInt();
        userId=in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(weeks);
        parcel.writeInt(userType);
        parcel.writeInt(userId);
    }


    public ArrayList<Week> getWeeks() {
        // Each call replaces the field with a new one-element list, so a later writeToParcel
        // writes this list.
        weeks = new ArrayList<Week>() {{
            add(new Week(1, "19 تا 23 مرداد", true));
        }};

        return weeks;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }
}
