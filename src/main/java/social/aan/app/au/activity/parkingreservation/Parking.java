package social.aan.app.au.activity.parkingreservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A parking of a university unit.
 */
public class Parking implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("university_id")
    private int universityId;

    @SerializedName("university")
    private University university;

    public Parking(int id, String name, int universityId, University university) {
        this.id = id;
        this.name = name;
        this.universityId = universityId;
        this.university = university;
    }

    /**
     * Copies every field. The university is shared, as it has no setters.
     */
    public Parking(Parking parking) {
        this(parking.id, parking.name, parking.universityId, parking.university);
    }

    protected Parking(Parcel in) {
        id = in.readInt();
        name = in.readString();
        universityId = in.readInt();
        university = in.readParcelable(University.class.getClassLoader());
    }

    public static final Creator<Parking> CREATOR = new Creator<Parking>() {
        @Override
        public Parking createFromParcel(Parcel in) {
            return new Parking(in);
        }

        @Override
        public Parking[] newArray(int size) {
            return new Parking[size];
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
        dest.writeInt(universityId);
        dest.writeParcelable(university, flags);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public University getUniversity() {
        return university;
    }
}
