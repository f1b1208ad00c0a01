/*
 * Names a FormValue subtype whose parcelling is wholly inherited, so System can read typed lists
 * of it with this CREATOR.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachingSystem extends FormValue {

    /**
     * Leaves field order entirely to FormValue.
     */
    protected TeachingSystem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TeachingSystem> CREATOR = new Parcelable.Creator<TeachingSystem>() {
        @Override
        public TeachingSystem createFromParcel(Parcel in) {
            return new TeachingSystem(in);
        }

        @Override
        public TeachingSystem[] newArray(int size) {
            return new TeachingSystem[size];
        }
    };
}
