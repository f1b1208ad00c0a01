package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One reserved food of an order: the food, its meal (1 breakfast, 2 lunch, 3 dinner), its date
 * ("yyyy-MM-dd HH:mm:ss") and the QR code the restaurant operator scans.
 */
public class FoodReserved implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("status")
    private int status;

    @SerializedName("price")
    private long price;

    @SerializedName("meal")
    private int meal;

    @SerializedName("food")
    private Food food;

    @SerializedName("name")
    private String name;

    @SerializedName("qr_code")
    private String qrCode;

    @SerializedName("date")
    private String date;

    public FoodReserved(int id, int orderId, int status, long price, int meal, Food food, String name, String qrCode) {
        this.id = id;
        this.orderId = orderId;
        this.status = status;
        this.price = price;
        this.meal = meal;
        this.food = food;
        this.name = name;
        this.qrCode = qrCode;
    }

    /**
     * Copies every field; the food is copied too when it is non-null.
     */
    public static FoodReserved newInstance(FoodReserved foodReserved) {
        FoodReserved copy = new FoodReserved(foodReserved.id, foodReserved.orderId, foodReserved.status,
                foodReserved.price, foodReserved.meal,
                foodReserved.food == null ? null : Food.newInstance(foodReserved.food),
                foodReserved.name, foodReserved.qrCode);
        copy.date = foodReserved.date;
        return copy;
    }

    protected FoodReserved(Parcel in) {
        id = in.readInt();
        orderId = in.readInt();
        status = in.readInt();
        price = in.readLong();
        meal = in.readInt();
        food = in.readParcelable(Food.class.getClassLoader());
        name = in.readString();
        qrCode = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(orderId);
        dest.writeInt(status);
        dest.writeLong(price);
        dest.writeInt(meal);
        dest.writeParcelable(food, flags);
        dest.writeString(name);
        dest.writeString(qrCode);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FoodReserved> CREATOR = new Creator<FoodReserved>() {
        @Override
        public FoodReserved createFromParcel(Parcel in) {
            return new FoodReserved(in);
        }

        @Override
        public FoodReserved[] newArray(int size) {
            return new FoodReserved[size];
        }
    };

    public Food getFood() {
        return food;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDate() {
        return date;
    }

    public int getMeal() {
        return meal;
    }
}
