/*
 * Holds one student's attendance summary as parsed by Gson: counts of absent, present and
 * not-present, the session it belongs to, and the student's own rate. It is a Parcelable so it can
 * be passed between screens. The JSON keys not_present, session and my_rate map to differently
 * named fields, while absent and present use their field names.
 */
package social.aan.app.au.activity.attendance.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.SessionEventData;

public class StudentDetail implements Parcelable {

    private int absent;
    private int present;
    @SerializedName("not_present")
    private int notPresent;
    @SerializedName("session")
    private SessionEventData studentData;

    @SerializedName("my_rate")
    private int myRate;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field needs the same change in both places, or values land in the wrong fields.
     */
    protected StudentDetail(Parcel in) {
        absent = in.readInt();
        present = in.readInt();
        notPresent = in.readInt();
        // SessionEventData's class loader is passed so the nested Parcelable can be recreated.
        studentData = in.readParcelable(SessionEventData.class.getClassLoader());
        myRate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(absent);
        dest.writeInt(present);
        dest.writeInt(notPresent);
        dest.writeParcelable(studentData, flags);
        dest.writeInt(myRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android uses CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<StudentDetail> CREATOR = new Creator<StudentDetail>() {
        @Override
        public StudentDetail createFromParcel(Parcel in) {
            return new StudentDetail(in);
        }

        @Override
        public StudentDetail[] newArray(int size) {
            return new StudentDetail[size];
        }
    };

    public int getAbsent() {
        return absent;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getNotPresent() {
        return notPresent;
    }

    public void setNotPresent(int notPresent) {
        this.notPresent = notPresent;
    }

    public SessionEventData getStudentData() {
        return studentData;
    }

    public void setStudentData(SessionEventData studentData) {
        this.studentData = studentData;
    }

    public int getMyRate() {
        return myRate;
    }

    public void setMyRate(int myRate) {
        this.myRate = myRate;
    }
}
