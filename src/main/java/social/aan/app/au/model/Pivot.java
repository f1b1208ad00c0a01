/*
 * Pairs a lesson id with a student id, as Gson reads them from "lesson_id" and "student_id". It is
 * Parcelable and has a copy constructor plus a newInstance factory. It has no no-arg constructor,
 * so instances come from a Parcel, from a copy, or from Gson. Gson can create objects without
 * calling any constructor. Both Parcel paths handle lessonId before studentId.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pivot implements Parcelable {

    @SerializedName("lesson_id")
    private int lessonId;

    @SerializedName("student_id")
    private int studentId;

    /**
     * Reads lessonId and then studentId, the same order writeToParcel uses.
     */
    protected Pivot(Parcel in) {
        lessonId = in.readInt();
        studentId = in.readInt();
    }

    /**
     * The source must not be null. Both ints are copied, so the copy is fully independent.
     */
    public Pivot(Pivot pivot) {
        this.lessonId = pivot.lessonId;
        this.studentId = pivot.studentId;
    }

    public static Pivot newInstance(Pivot pivot) {
        return new Pivot(pivot);
    }

    public static final Creator<Pivot> CREATOR = new Creator<Pivot>() {
        @Override
        public Pivot createFromParcel(Parcel in) {
            return new Pivot(in);
        }

        @Override
        public Pivot[] newArray(int size) {
            return new Pivot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes lessonId first. Swapping these two lines would swap the ids after a round trip.
        parcel.writeInt(lessonId);
        parcel.writeInt(studentId);
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
