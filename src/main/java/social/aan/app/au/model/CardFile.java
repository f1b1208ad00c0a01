package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A downloadable file of a scheme (Scheme "files"), parcelled with the scheme.
 */
public class CardFile implements Parcelable {

    private String name;
    private String url;

    protected CardFile(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<CardFile> CREATOR = new Creator<CardFile>() {
        @Override
        public CardFile createFromParcel(Parcel in) {
            return new CardFile(in);
        }

        @Override
        public CardFile[] newArray(int size) {
            return new CardFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
