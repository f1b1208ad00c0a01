package social.aan.app.au.activity.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One held session of a lesson in the older lesson list: its id and code, when it is held, the
 * lesson, its state (0 still to hold) and how many times the student was present.
 */
public class Course implements Parcelable {

    private int id;
    private String barcode;
    private String datetime;
    private Lesson lesson;
    private int state;
    @SerializedName("number_of_presence")
    private int numberOfPresence;

    protected Course(Parcel in) {
        id = in.readInt();
        barcode = in.readString();
        datetime = in.readString();
        lesson = in.readParcelable(Lesson.class.getClassLoader());
        state = in.readInt();
        numberOfPresence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(barcode);
        dest.writeString(datetime);
        dest.writeParcelable(lesson, flags);
        dest.writeInt(state);
        dest.writeInt(numberOfPresence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDatetime() {
        return datetime;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public int getState() {
        return state;
    }

    public int getNumberOfPresence() {
        return numberOfPresence;
    }
}
