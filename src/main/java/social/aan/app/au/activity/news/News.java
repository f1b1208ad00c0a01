package social.aan.app.au.activity.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One news item as "GET news" sends it. date is shown as it comes (already a Shamsi date), img is
 * the picture's url and link the article page opened in NewsWebViewActivity.
 */
public class News implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private String date;
    @SerializedName("img")
    private String img;
    @SerializedName("link")
    private String link;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected News(Parcel in) {
        title = in.readString();
        description = in.readString();
        date = in.readString();
        img = in.readString();
        link = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(img);
        dest.writeString(link);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
