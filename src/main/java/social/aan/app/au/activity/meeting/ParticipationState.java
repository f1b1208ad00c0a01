/*
 * Carries a single integer state inside a Parcel. The one constructor reads that int back,
 * matching the single writeInt in writeToParcel, so any new field must be written and read in the
 * same order in both places.
 */
package social.aan.app.au.activity.meeting;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipationState implements Parcelable {


    public static final Creator<ParticipationState> CREATOR = new Creator<ParticipationState>() {
        @Override
        public ParticipationState createFromParcel(Parcel in) {
            return new ParticipationState(in);
        }

        @Override
        public ParticipationState[] newArray(int size) {
            return new ParticipationState[size];
        }
    };
    private int state;

    protected ParticipationState(Parcel in) {
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so the contents flag is zero.
        return 0;
    }
}
