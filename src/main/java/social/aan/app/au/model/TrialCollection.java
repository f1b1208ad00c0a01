/*
 * Names a FormValue subtype with inherited parcelling, giving System a CREATOR to read its trial
 * collection list.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrialCollection extends FormValue {

    /**
     * Reads whatever fields FormValue writes, in FormValue's order.
     */
    protected TrialCollection(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TrialCollection> CREATOR = new Parcelable.Creator<TrialCollection>() {
        @Override
        public TrialCollection createFromParcel(Parcel in) {
            return new TrialCollection(in);
        }

        @Override
        public TrialCollection[] newArray(int size) {
            return new TrialCollection[size];
        }
    };
}
