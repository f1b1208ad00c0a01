package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A downloadable file of a system (System "files"): its title and address.
 */
public class CardFiles implements Parcelable {

    private String name;
    private String url;

    public CardFiles() {
    }

    protected CardFiles(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<CardFiles> CREATOR = new Creator<CardFiles>() {
        @Override
        public CardFiles createFromParcel(Parcel in) {
            return new CardFiles(in);
        }

        @Override
        public CardFiles[] newArray(int size) {
            return new CardFiles[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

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
