/*
 * Holds one announcement result row of three strings, which Gson fills from JSON keys named like
 * the fields, and passes it between Android components as a Parcelable. The Parcel constructor
 * reads the strings in the order writeToParcel writes them: priority, then name value, then place
 * value.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultAnnouncement implements Parcelable {
    @SerializedName("fieldPriority")
    private String fieldPriority;
    @SerializedName("fieldNameValue")
    private String fieldNameValue;
    @SerializedName("fieldPlaceValue")
    private String fieldPlaceValue;

    /**
     * All three fields stay null until the setters run or Gson fills them.
     */
    public ResultAnnouncement() {
    }

    public void setFieldPriority(String fieldPriority) {
        this.fieldPriority = fieldPriority;
    }

    public void setFieldNameValue(String fieldNameValue) {
        this.fieldNameValue = fieldNameValue;
    }

    public void setFieldPlaceValue(String fieldPlaceValue) {
        this.fieldPlaceValue = fieldPlaceValue;
    }

    /**
     * Must read in exactly the order writeToParcel writes. All three fields are Strings, so a
     * swapped pair would not fail; it would silently put one value into the other field.
     */
    protected ResultAnnouncement(Parcel in) {
        fieldPriority = in.readString();
        fieldNameValue = in.readString();
        fieldPlaceValue = in.readString();
    }

    public static final Creator<ResultAnnouncement> CREATOR = new Creator<ResultAnnouncement>() {
        @Override
        public ResultAnnouncement createFromParcel(Parcel in) {
            return new ResultAnnouncement(in);
        }

        @Override
        public ResultAnnouncement[] newArray(int size) {
            return new ResultAnnouncement[size];
        }
    };

    public String getFieldPriority() {
        return fieldPriority;
    }

    public String getFieldNameValue() {
        return fieldNameValue;
    }

    public String getFieldPlaceValue() {
        return fieldPlaceValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldPriority);
        dest.writeString(fieldNameValue);
        dest.writeString(fieldPlaceValue);
    }
}
