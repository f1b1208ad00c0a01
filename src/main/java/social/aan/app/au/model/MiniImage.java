/*
 * Pair of strings for an image, named original and cover. It is Parcelable. The copy constructor
 * and newInstance produce a separate object holding the same two strings, so later setter calls on
 * one do not change the other.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniImage implements Parcelable {

    private String original;
    private String cover;

    /**
     * Either argument may be null. Parcel writes and reads null strings unchanged.
     */
    public MiniImage(String original, String cover) {
        this.original = original;
        this.cover = cover;
    }

    /**
     * The source must not be null, or reading its fields throws a NullPointerException.
     */
    public MiniImage(MiniImage miniImage) {
        this.original = miniImage.original;
        this.cover = miniImage.cover;
    }

    /**
     * A static factory that delegates to the copy constructor.
     */
    public static MiniImage newInstance(MiniImage miniImage) {
        return new MiniImage(miniImage);
    }

    /**
     * Reads original before cover, the same order writeToParcel uses.
     */
    protected MiniImage(Parcel in) {
        original = in.readString();
        cover = in.readString();
    }

    public static final Creator<MiniImage> CREATOR = new Creator<MiniImage>() {
        @Override
        public MiniImage createFromParcel(Parcel in) {
            return new MiniImage(in);
        }

        @Override
        public MiniImage[] newArray(int size) {
            return new MiniImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(original);
        parcel.writeString(cover);
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
