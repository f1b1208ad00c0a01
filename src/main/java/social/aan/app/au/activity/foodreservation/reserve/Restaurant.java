package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A restaurant (self-service) that serves foods, read from a food's "restaurant" object.
 */
public class Restaurant implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public Restaurant(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Restaurant newInstance(Restaurant restaurant) {
        return new Restaurant(restaurant.id, restaurant.name);
    }

    protected Restaurant(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel in) {
            return new Restaurant(in);
        }

        @Override
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
