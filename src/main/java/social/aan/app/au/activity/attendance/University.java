package social.aan.app.au.activity.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The branch and faculty a role or a lesson belongs to.
 */
public class University implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("university_branch")
    private String universityBranch;
    @SerializedName("faculty_name")
    private String facultyName;

    public University(University university) {
        this.id = university.id;
        this.universityBranch = university.universityBranch;
        this.facultyName = university.facultyName;
    }

    /**
     * A copy of the given university, or null for null.
     */
    public static University newInstance(University university) {
        return university == null ? null : new University(university);
    }

    protected University(Parcel in) {
        id = in.readInt();
        universityBranch = in.readString();
        facultyName = in.readString();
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(universityBranch);
        parcel.writeString(facultyName);
    }

    public String getUniversityBranch() {
        return universityBranch;
    }

    public String getFacultyName() {
        return facultyName;
    }
}
