/*
 * Holds the professor-side attendance summary: three counts plus the per-session history list.
 * Gson fills it from the response JSON, where @SerializedName maps the not_present and
 * student_session keys, and it can also travel through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order, which is absent, present, notPresent and then the typed
 * list, or values land in the wrong fields.
 */
package social.aan.app.au.activity.attendance.student.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PresenceHistoryInfo implements Parcelable {

    private int absent;
    private int present;
    @SerializedName("not_present")
    private int notPresent;
    @SerializedName("student_session")
    private ArrayList<PresenceHistory> historyArrayList;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and rebuilds the list with
     * PresenceHistory.CREATOR.
     */
    protected PresenceHistoryInfo(Parcel in) {
        absent = in.readInt();
        present = in.readInt();
        notPresent = in.readInt();
        historyArrayList = in.createTypedArrayList(PresenceHistory.CREATOR);
    }

    /**
     * The Parcelable factory Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PresenceHistoryInfo> CREATOR = new Creator<PresenceHistoryInfo>() {
        @Override
        public PresenceHistoryInfo createFromParcel(Parcel in) {
            return new PresenceHistoryInfo(in);
        }

        @Override
        public PresenceHistoryInfo[] newArray(int size) {
            return new PresenceHistoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(absent);
        dest.writeInt(present);
        dest.writeInt(notPresent);
        // writeTypedList records a null list as absent, and createTypedArrayList then returns
        // null, so a missing history survives the round trip as null.
        dest.writeTypedList(historyArrayList);
    }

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

    public ArrayList<PresenceHistory> getHistoryArrayList() {
        return historyArrayList;
    }

    public void setHistoryArrayList(ArrayList<PresenceHistory> historyArrayList) {
        this.historyArrayList = historyArrayList;
    }
}
