package social.aan.app.au.activity.qrgame.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One game of the main screen's grid. type 0 is a people game (show my QR, scan others), type 1 a
 * board game (scan board codes).
 */
public class QrGameTile implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private int type;

    protected QrGameTile(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
    }

    public static final Creator<QrGameTile> CREATOR = new Creator<QrGameTile>() {
        @Override
        public QrGameTile createFromParcel(Parcel in) {
            return new QrGameTile(in);
        }

        @Override
        public QrGameTile[] newArray(int size) {
            return new QrGameTile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
