package social.aan.app.au.activity.attendance.student.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.SessionEventData;

/**
 * One session of a lesson and the student's presence in it: type 1 present, 2 absent, 3 unknown.
 */
public class PresenceHistory implements Parcelable {

    private int type;
    @SerializedName("session")
    private SessionEventData sessionEventData;

    protected PresenceHistory(Parcel in) {
        type = in.readInt();
        sessionEventData = in.readParcelable(SessionEventData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(sessionEventData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PresenceHistory> CREATOR = new Creator<PresenceHistory>() {
        @Override
        public PresenceHistory createFromParcel(Parcel in) {
            return new PresenceHistory(in);
        }

        @Override
        public PresenceHistory[] newArray(int size) {
            return new PresenceHistory[size];
        }
    };

    public int getType() {
        return type;
    }

    public SessionEventData getSessionEventData() {
        return sessionEventData;
    }
}
