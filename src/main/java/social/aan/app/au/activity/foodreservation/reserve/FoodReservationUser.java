/*
 * Holds one reservation order of a user from the data list of the user-reservations response,
 * mapped field by field from JSON keys by Gson. It is also Parcelable so Android components can
 * pass it along. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, so a field added to one must be added to the other at the same position. Prices and
 * creation time are kept as strings, as sent.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.FoodReserved;

public class FoodReservationUser implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("reserver_id")
    private int reserverId;
    @SerializedName("people_role_id")
    private int peopleRoleId;
    @SerializedName("reserver_type")
    private int reserverType;
    @SerializedName("payment_result")
    private String paymentResult;
    @SerializedName("status")
    private int status;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("total_price_formatted")
    private String totalPriceFormatted;
    /**
     * The reserved items; Parcel support for them depends on FoodReserved.CREATOR.
     */
    @SerializedName("reserved_food")
    private ArrayList<FoodReserved> reservedFood;

    public FoodReservationUser() {
    }

    /**
     * Field-by-field copy. The reservedFood list is shared with the source, so changes to its
     * entries show through both objects.
     */
    public FoodReservationUser(FoodReservationUser f) {
        this.id = f.id;
        this.reserverId = f.reserverId;
        this.peopleRoleId = f.peopleRoleId;
        this.reserverType = f.reserverType;
        this.paymentResult = f.paymentResult;
        this.status = f.status;
        this.totalPrice = f.totalPrice;
        this.createdAt = f.createdAt;
        this.totalPriceFormatted = f.totalPriceFormatted;
        this.reservedFood = f.reservedFood;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: four ints, the payment
     * result, status, three strings, then the typed list. Swapping two reads would quietly assign
     * values to the wrong fields.
     */
    protected FoodReservationUser(Parcel in) {
        this.id = in.readInt();
        this.reserverId = in.readInt();
        this.peopleRoleId = in.readInt();
        this.reserverType = in.readInt();
        this.paymentResult = in.readString();
        this.status = in.readInt();
        this.totalPrice = in.readString();
        this.createdAt = in.readString();
        this.totalPriceFormatted = in.readString();
        this.reservedFood = in.createTypedArrayList(FoodReserved.CREATOR);
    }

    /**
     * Used by Android to rebuild instances from a Parcel.
     */
    public static final Creator<FoodReservationUser> CREATOR = new Creator<FoodReservationUser>() {
        @Override
        public FoodReservationUser createFromParcel(Parcel in) {
            return new FoodReservationUser(in);
        }

        @Override
        public FoodReservationUser[] newArray(int size) {
            return new FoodReservationUser[size];
        }
    };

    /**
     * No special objects such as file descriptors are written, so no flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(reserverId);
        dest.writeInt(peopleRoleId);
        dest.writeInt(reserverType);
        dest.writeString(paymentResult);
        dest.writeInt(status);
        dest.writeString(totalPrice);
        dest.writeString(createdAt);
        dest.writeString(totalPriceFormatted);
        // Written last to match the constructor; a null list is written as a null marker and read
        // back as null.
        dest.writeTypedList(reservedFood);
    }

    /**
     * Works like the copy constructor, so the copy shares the source's reservedFood list.
     */
    public static FoodReservationUser newInstance(FoodReservationUser foodOrder) {
        return new FoodReservationUser(foodOrder);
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

    public int getPeopleRoleId() {
        return peopleRoleId;
    }

    public void setPeopleRoleId(int peopleRoleId) {
        this.peopleRoleId = peopleRoleId;
    }

    public int getReserverType() {
        return reserverType;
    }

    public void setReserverType(int reserverType) {
        this.reserverType = reserverType;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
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

    public ArrayList<FoodReserved> getReservedFood() {
        return reservedFood;
    }

    public void setReservedFood(ArrayList<FoodReserved> reservedFood) {
        this.reservedFood = reservedFood;
    }
}
