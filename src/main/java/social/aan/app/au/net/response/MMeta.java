/*
 * Holds the "message" string that Gson reads from a reply's "meta" object, and implements
 * Parcelable so Android can pack it into a Parcel and rebuild it elsewhere.
 */
package social.aan.app.au.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MMeta implements Parcelable {
    @SerializedName("message")
    private String message;

    /**
     * Rebuilds the message from a Parcel by reading the single string that writeToParcel writes;
     * the reads and writes must stay in the same order.
     */
    protected MMeta(Parcel in) {
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    /**
     ***********************************************
     ******************** Parcelable***********
     ***********************************************
     */

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    /**
     * Android calls this CREATOR to recreate single instances and arrays of MMeta when
     * unparceling.
     */
    public static final Parcelable.Creator<MMeta> CREATOR = new Parcelable.Creator<MMeta>() {
        @Override
        public MMeta createFromParcel(Parcel in) {
            return new MMeta(in);
        }

        @Override
        public MMeta[] newArray(int size) {
            return new MMeta[size];
        }
    };
}
