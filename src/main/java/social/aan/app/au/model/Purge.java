package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored plate of a user's car: its id (the plate id the parking calls send), and the plate's
 * number and letter.
 */
public class Purge implements Parcelable {

    private int id;
    private String number;
    private String letter;

    public Purge(int id, String number, String letter) {
        this.id = id;
        this.number = number;
        this.letter = letter;
    }

    public Purge(Purge purge) {
        this.id = purge.id;
        this.number = purge.number;
        this.letter = purge.letter;
    }

    public static Purge newInstance(Purge purge) {
        return new Purge(purge);
    }

    protected Purge(Parcel in) {
        id = in.readInt();
        number = in.readString();
        letter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(letter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Purge> CREATOR = new Creator<Purge>() {
        @Override
        public Purge createFromParcel(Parcel in) {
            return new Purge(in);
        }

        @Override
        public Purge[] newArray(int size) {
            return new Purge[size];
        }
    };

    public int getId() {
        return id;
    }
}
