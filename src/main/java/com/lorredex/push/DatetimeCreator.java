package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of Datetime.
 */
final class DatetimeCreator implements Parcelable.Creator<Datetime> {

    @Override
    public Datetime createFromParcel(Parcel in) {
        return new Datetime(in);
    }

    @Override
    public Datetime[] newArray(int size) {
        return new Datetime[size];
    }
}
