/*
 * Holds counts of total, accepted and not-defined entries along with a SessionEventData, filled
 * from JSON by Gson under the not_defined and session keys. It is passed between Android
 * components as a Parcelable. The Parcel constructor reads in exactly the order writeToParcel
 * writes: three ints, then the nested parcelable.
 */
package social.aan.app.au.activity.meeting.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.SessionEventData;

public class MeetingDetail implements Parcelable {


    private int total;
    private int accepted;

    @SerializedName("not_defined")
    private int notDefined;
    @SerializedName("session")
    private SessionEventData meeting;

    public MeetingDetail(int total, int accepted, int notDefined, SessionEventData meeting) {
        this.total = total;
        this.accepted = accepted;
        this.notDefined = notDefined;
        this.meeting = meeting;
    }

    protected MeetingDetail(Parcel in) {
        total = in.readInt();
        accepted = in.readInt();
        notDefined = in.readInt();
        // Reading with SessionEventData's class loader lets the nested object be rebuilt. A null
        // written by writeParcelable reads back as null.
        meeting = in.readParcelable(SessionEventData.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances from a Parcel. newArray returns an array of
     * nulls for the caller to fill.
     */
    public static final Creator<MeetingDetail> CREATOR = new Creator<MeetingDetail>() {
        @Override
        public MeetingDetail createFromParcel(Parcel in) {
            return new MeetingDetail(in);
        }

        @Override
        public MeetingDetail[] newArray(int size) {
            return new MeetingDetail[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAccepted() {
        return accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public int getNotDefined() {
        return notDefined;
    }

    public void setNotDefined(int notDefined) {
        this.notDefined = notDefined;
    }

    public SessionEventData getMeeting() {
        return meeting;
    }

    public void setMeeting(SessionEventData meeting) {
        this.meeting = meeting;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(accepted);
        dest.writeInt(notDefined);
        // Any change to this order, or any added field, needs the same change in the Parcel
        // constructor, or every later read shifts.
        dest.writeParcelable(meeting, flags);
    }
}
