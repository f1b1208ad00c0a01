/*
 * Holds the username and password pair that Gson reads from JSON, and passes it between Android
 * components as a Parcelable. No setters exist and the only constructor reads from a Parcel, so
 * the values arrive through Gson or through unparceling.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardResult implements Parcelable {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    protected CardResult(Parcel in) {
        username = in.readString();
        password = in.readString();
    }

    public static final Creator<CardResult> CREATOR = new Creator<CardResult>() {
        @Override
        public CardResult createFromParcel(Parcel in) {
            return new CardResult(in);
        }

        @Override
        public CardResult[] newArray(int size) {
            return new CardResult[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }


    /**
     * Writes username and then password, the order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
