/*
 * Represents one food offer: meal, date, reserve and day prices both raw and formatted,
 * availability, restaurant and QR code text. Gson fills it from JSON, and it passes between
 * Android components as a Parcelable. The copy constructor and newInstance build a separate Food
 * from an existing one. writeToParcel and the Parcel constructor share one field order, in which
 * qr_code comes right after date rather than at the end.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.activity.foodreservation.reserve.Restaurant;

public class Food implements Parcelable {

    private int id;

    @SerializedName("food_name")
    private String name;

    private String meal;

    private String date;

    /**
     * Raw prices are held as long values, while their formatted strings live separately in
     * reservedPriceFormatted and dayPriceFormatted; setting one does not update the other.
     */
    @SerializedName("reserve_price")
    private long reservePrice;

    @SerializedName("day_price")
    private long dayPrice;

    @SerializedName("restaurant_id")
    private int restaurantId;

    private int available;

    /**
     * Has no annotation, so Gson expects the JSON key createdAt.
     */
    private String createdAt;

    @SerializedName("reserved_price_formatted")
    private String reservedPriceFormatted;

    @SerializedName("day_price_formatted")
    private String dayPriceFormatted;

    @SerializedName("restaurant")
    private Restaurant restaurant;

    /**
     * The field name matches the JSON key qr_code, so no annotation is needed.
     */
    private String qr_code;

    /**
     * Copies every field from food. The restaurant goes through Restaurant.newInstance only when
     * it is present, so a null restaurant stays null instead of being passed to that call.
     */
    public Food(Food food) {
        this.id = food.id;
        this.name = food.name;
        this.meal = food.meal;
        this.date = food.date;
        this.reservePrice = food.reservePrice;
        this.dayPrice = food.dayPrice;
        this.restaurantId = food.restaurantId;
        this.available = food.available;
        this.createdAt = food.createdAt;
        this.reservedPriceFormatted = food.reservedPriceFormatted;
        this.dayPriceFormatted = food.dayPriceFormatted;
        if (food.restaurant != null)
            this.restaurant = Restaurant.newInstance(food.restaurant);
        this.qr_code = food.qr_code;
    }

    /**
     * A static factory that calls the copy constructor; food must be non-null because its fields
     * are read directly.
     */
    public static Food newInstance(Food food) {
        return new Food(food);
    }


    /**
     * Leaves every field at its default, for Gson or for callers that fill the fields through
     * setters.
     */
    public Food() {

    }

    public Food(int id, String name, String meal, String date,
                long reservePrice, long dayPrice, int restaurantId,
                int available, String createdAt,
                String reservedPriceFormatted, String dayPriceFormatted
            , Restaurant restaurant, String qr_code
    ) {
        this.id = id;
        this.name = name;
        this.meal = meal;
        this.date = date;
        this.reservePrice = reservePrice;
        this.dayPrice = dayPrice;
        this.restaurantId = restaurantId;
        this.available = available;
        this.createdAt = createdAt;
        this.reservedPriceFormatted = reservedPriceFormatted;
        this.dayPriceFormatted = dayPriceFormatted;
        this.restaurant = restaurant;
        this.qr_code = qr_code;
    }

    /**
     * Works like the thirteen-argument constructor but leaves restaurant and qr_code null.
     */
    public Food(int id, String name, String meal, String date,
                long reservePrice, long dayPrice, int restaurantId,
                int available, String createdAt,
                String reservedPriceFormatted, String dayPriceFormatted

    ) {
        this.id = id;
        this.name = name;
        this.meal = meal;
        this.date = date;
        this.reservePrice = reservePrice;
        this.dayPrice = dayPrice;
        this.restaurantId = restaurantId;
        this.available = available;
        this.createdAt = createdAt;
        this.reservedPriceFormatted = reservedPriceFormatted;
        this.dayPriceFormatted = dayPriceFormatted;
    }

    /**
     * Reads in the order writeToParcel writes: qr_code comes fifth, right after date, and
     * restaurant comes last. Moving a line in one method without the other puts every later field
     * on the wrong data.
     */
    protected Food(Parcel in) {
        id = in.readInt();
        name = in.readString();
        meal = in.readString();
        date = in.readString();
        qr_code = in.readString();
        reservePrice = in.readLong();
        dayPrice = in.readLong();
        restaurantId = in.readInt();
        available = in.readInt();
        createdAt = in.readString();
        reservedPriceFormatted = in.readString();
        dayPriceFormatted = in.readString();
        // Returns null here when writeParcelable was given a null restaurant.
        restaurant = in.readParcelable(Restaurant.class.getClassLoader());
    }

    /**
     * Example: a Food with id 7 and a null restaurant writes 7, the four strings up to qr_code,
     * the two long prices, the two ints, three strings, and finally the null marker for
     * restaurant.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(meal);
        dest.writeString(date);
        dest.writeString(qr_code);
        dest.writeLong(reservePrice);
        dest.writeLong(dayPrice);
        dest.writeInt(restaurantId);
        dest.writeInt(available);
        dest.writeString(createdAt);
        dest.writeString(reservedPriceFormatted);
        dest.writeString(dayPriceFormatted);
        dest.writeParcelable(restaurant, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild a Food from a parcel and newArray for arrays of
     * them.
     */
    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets the field that getName returns and that Gson fills from the JSON key food_name.
     */
    public void setFoodName(String name) {
        this.name = name;
    }

    public String getMealType() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(long reservePrice) {
        this.reservePrice = reservePrice;
    }

    public long getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(long dayPrice) {
        this.dayPrice = dayPrice;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getReservedPriceFormatted() {
        return reservedPriceFormatted;
    }

    public void setReservedPriceFormatted(String reservedPriceFormatted) {
        this.reservedPriceFormatted = reservedPriceFormatted;
    }

    public String getDayPriceFormatted() {
        return dayPriceFormatted;
    }

    public void setDayPriceFormatted(String dayPriceFormatted) {
        this.dayPriceFormatted = dayPriceFormatted;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
