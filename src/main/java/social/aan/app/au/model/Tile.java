package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A home tile: which service it opens (id), how it looks and, for web tiles, its address.
 */
public class Tile implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("color")
    private String color;
    @SerializedName("icon")
    private String icon;
    @SerializedName("image")
    private MiniImage image;
    @SerializedName("percent")
    private int percent;
    @SerializedName("url")
    private String url;
    @SerializedName("is_new")
    private boolean isNew;
    private boolean isHalf;

    public Tile(int id, String title, String color, String icon, int percent, boolean isNew, boolean isHalf) {
        this.id = id;
        this.title = title;
        this.color = color;
        this.icon = icon;
        this.percent = percent;
        this.isNew = isNew;
        this.isHalf = isHalf;
    }

    protected Tile(Parcel in) {
        id = in.readInt();
        title = in.readString();
        color = in.readString();
        icon = in.readString();
        image = in.readParcelable(MiniImage.class.getClassLoader());
        percent = in.readInt();
        url = in.readString();
        isNew = in.readByte() != 0;
        isHalf = in.readByte() != 0;
    }

    public static final Creator<Tile> CREATOR = new Creator<Tile>() {
        @Override
        public Tile createFromParcel(Parcel in) {
            return new Tile(in);
        }

        @Override
        public Tile[] newArray(int size) {
            return new Tile[size];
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
        dest.writeString(color);
        dest.writeString(icon);
        dest.writeParcelable(image, flags);
        dest.writeInt(percent);
        dest.writeString(url);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isHalf ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public MiniImage getImage() {
        return image;
    }

    public int getPercent() {
        return percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNew() {
        return isNew;
    }
}
