package social.aan.app.au.activity.parkingreservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A parking reservation's length, e.g. "سه ساعت".
 */
public class Duration implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public Duration(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Duration newInstance(Duration duration) {
        return new Duration(duration.id, duration.name);
    }

    protected Duration(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override
        public Duration createFromParcel(Parcel in) {
            return new Duration(in);
        }

        @Override
        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }
}
