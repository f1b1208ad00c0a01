/*
 * Wraps a timestamp in epoch milliseconds that can be built from a raw long, a Date or a Calendar,
 * and that passes through a Parcel as a single long. A null Date or Calendar, or a long of zero or
 * less, falls back to the current clock time.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds a point in time as milliseconds since the epoch.
 */
public class Datetime implements Parcelable {

    private long timeMillis;

    public Datetime() {
        this.timeMillis = now();
    }

    public Datetime(long timeMillis) {
        // Zero and negative values count as unset, so new Datetime(0) holds the current time
        // rather than the epoch.
        if ( timeMillis <= 0 ) {
            this.timeMillis = now();
        } else {
            this.timeMillis = timeMillis;
        }
    }

    public Datetime(Date date) {
        if ( date == null ) {
            this.timeMillis = now();
        } else {
            timeMillis = date.getTime();
        }
    }

    public Datetime(Calendar calendar) {
        if ( calendar == null ) {
            this.timeMillis = now();
        } else {
            timeMillis = calendar.getTimeInMillis();
        }
    }

    /**
     * Reads the one long that writeToParcel writes, so the two must stay in step.
     */
    protected Datetime(Parcel in) {
        timeMillis = in.readLong();
    }

    public static final Creator<Datetime> CREATOR = new DatetimeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }

    public long getTime() {
        return timeMillis;
    }

    public Date getDate() {
        return new Date(timeMillis);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

}
