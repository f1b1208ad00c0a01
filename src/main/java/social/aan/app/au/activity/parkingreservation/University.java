package social.aan.app.au.activity.parkingreservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A university unit that has parkings, as listed by the universities reply and nested in a
 * parking.
 */
public class University implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private int code;

    @SerializedName("active")
    private int active;

    public University(int id, String name, int code, int active) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.active = active;
    }

    protected University(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readInt();
        active = in.readInt();
    }

    public static final Creator<University> CREATOR = new Creator<University>() {
        @Override
        public University createFromParcel(Parcel in) {
            return new University(in);
        }

        @Override
        public University[] newArray(int size) {
            return new University[size];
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
        dest.writeInt(code);
        dest.writeInt(active);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
