/*
 * Carries a login's cellphone, identification number, type code and password between components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the four fields in one fixed
 * order, and CREATOR relies on that order when rebuilding an instance. The getters and setters
 * give plain access to each field.
 */
package social.aan.app.au.activity.sso;

import android.os.Parcel;
import android.os.Parcelable;

public class TempData implements Parcelable {


    public static final Creator<TempData> CREATOR = new Creator<TempData>() {
        @Override
        public TempData createFromParcel(Parcel in) {
            return new TempData(in);
        }

        @Override
        public TempData[] newArray(int size) {
            return new TempData[size];
        }
    };
    private String cellphone;
    private String identification_number;
    private int type;
    private String password;


    public TempData() {
    }

    public TempData(String cellphone, String identification_number, int type, String password) {
        this.cellphone = cellphone;
        this.identification_number = identification_number;
        this.type = type;
        this.password = password;
    }

    /**
     * Leaves cellphone null; writeString and readString carry null through a parcel, so such an
     * instance round-trips with cellphone still null.
     */
    public TempData(String identification_number, int type, String password) {
        this.identification_number = identification_number;
        this.type = type;
        this.password = password;
    }

    /**
     * Reads must follow the exact order and types of writeToParcel (string, string, int, string).
     * Swapping any two would shift every later field.
     */
    protected TempData(Parcel in) {
        cellphone = in.readString();
        identification_number = in.readString();
        type = in.readInt();
        password = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cellphone);
        dest.writeString(identification_number);
        dest.writeInt(type);
        dest.writeString(password);
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getIdentification_number() {
        return identification_number;
    }

    public void setIdentification_number(String identification_number) {
        this.identification_number = identification_number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
