/*
 * Holds one food order that Gson reads from JSON, where the @SerializedName keys map snake_case
 * names such as total_price and reserved_food. It is Parcelable, so it can travel between Android
 * components. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must always change together. The reserved-food list is written with
 * writeTypedList and rebuilt through FoodReserved.CREATOR. The getters and setters read and write
 * the fields directly, with no checks.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FoodOrder implements Parcelable {

    private int id;

    @SerializedName("reserver_id")
    private int reserverId;

    @SerializedName("reserver_type")
    private int reserverType;

    @SerializedName("payment_result")
    private int paymentResult;

    private int status;

    /**
     * Kept as a long. The text shown to users comes separately in totalPriceFormatted and is not
     * derived from this number.
     */
    @SerializedName("total_price")
    private long totalPrice;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("total_price_formatted")
    private String totalPriceFormatted;

    /**
     * Stays null when the JSON has no "reserved_food" key. Parcel writes a null list as a null
     * marker, and createTypedArrayList reads that back as null.
     */
    @SerializedName("reserved_food")
    private ArrayList<FoodReserved> foodReservedArrayList;

    /**
     * Leaves every field at its Java default (0, 0L or null) until Gson or the setters fill it.
     */
    public FoodOrder() {
    }

    public FoodOrder(int id, int reserverId, int reserverType, int paymentResult, int status, long totalPrice, String createdAt, String totalPriceFormatted, ArrayList<FoodReserved> foodReservedArrayList) {
        this.id = id;
        this.reserverId = reserverId;
        this.reserverType = reserverType;
        this.paymentResult = paymentResult;
        this.status = status;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
        this.totalPriceFormatted = totalPriceFormatted;
        this.foodReservedArrayList = foodReservedArrayList;
    }

    /**
     * Reads five ints, then a long, then two strings, then the typed list. Any change in this
     * order misaligns every value that follows.
     */
    protected FoodOrder(Parcel in) {
        id = in.readInt();
        reserverId = in.readInt();
        reserverType = in.readInt();
        paymentResult = in.readInt();
        status = in.readInt();
        totalPrice = in.readLong();
        createdAt = in.readString();
        totalPriceFormatted = in.readString();
        foodReservedArrayList = in.createTypedArrayList(FoodReserved.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a FoodOrder from a
     * Parcel, so the field must keep that name.
     */
    public static final Creator<FoodOrder> CREATOR = new Creator<FoodOrder>() {
        @Override
        public FoodOrder createFromParcel(Parcel in) {
            return new FoodOrder(in);
        }

        @Override
        public FoodOrder[] newArray(int size) {
            return new FoodOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(reserverId);
        parcel.writeInt(reserverType);
        parcel.writeInt(paymentResult);
        parcel.writeInt(status);
        parcel.writeLong(totalPrice);
        parcel.writeString(createdAt);
        parcel.writeString(totalPriceFormatted);
        // Each FoodReserved writes itself through its own writeToParcel, so that class's order
        // must match FoodReserved.CREATOR.
        parcel.writeTypedList(foodReservedArrayList);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReserverId() {
        return reserverId;
    }

    public void setReserverId(int reserverId) {
        this.reserverId = reserverId;
    }

    public int getReserverType() {
        return reserverType;
    }

    public void setReserverType(int reserverType) {
        this.reserverType = reserverType;
    }

    public int getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(int paymentResult) {
        this.paymentResult = paymentResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    /**
     * The int argument is widened to long and stored in the same field as the long overload below.
     */
    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTotalPriceFormatted() {
        return totalPriceFormatted;
    }

    public void setTotalPriceFormatted(String totalPriceFormatted) {
        this.totalPriceFormatted = totalPriceFormatted;
    }

    public ArrayList<FoodReserved> getFoodReservedArrayList() {
        return foodReservedArrayList;
    }

    public void setFoodReservedArrayList(ArrayList<FoodReserved> foodReservedArrayList) {
        this.foodReservedArrayList = foodReservedArrayList;
    }
}
