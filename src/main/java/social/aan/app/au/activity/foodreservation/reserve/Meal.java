/*
 * Describes one dish a restaurant offers for one meal of one day; the presenter builds one from
 * each food in the foods response and groups them under restaurant entries. It is Parcelable, so
 * writeToParcel and the Parcel constructor must move the fields in the same order. Its formatted
 * price is always recomputed from price when read.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.CurrencyUtil;

public class Meal extends FormValue implements Parcelable {

    /**
     * Meal type codes; the presenter matches each food's numeric meal type against them to choose
     * the breakfast, lunch or dinner lists.
     */
    public static final int TYPE_BREAKFAST = 1;

    public static final int TYPE_LAUNCH = 2;

    public static final int TYPE_DINNER = 3;

    private int id;

    private int foodId;

    private String name;

    private String formattedName;

    private long price;

    private int type;

    /**
     * Only the no-argument constructor creates this list, with initial capacity 2. With the other
     * constructors it stays null until setSelves, and addSelf needs it set.
     */
    private ArrayList<Self> selves;

    private String formattedPrice;

    private Self selectedSelf;

    private String gregorianFormattedDate;

    public Meal() {
        selves = new ArrayList<>(2);
    }

    public Meal(int id, String name, long price, int type, int foodId) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.type = type;
        this.foodId = foodId;
    }

    public Meal(int type) {
        this.type = type;
    }

    /**
     * Copies food id, name, price, formatted price and type only; id, date, restaurants and the
     * selected restaurant start unset.
     */
    public Meal(Meal meal) {
        this.foodId = meal.getFoodId();
        this.name = meal.getName();
        this.price = meal.getPrice();
        this.formattedPrice = meal.getFormattedPrice();
        this.type = meal.getType();
    }



    /**
     * Reads in the order writeToParcel wrote; a null selected restaurant comes back as null.
     */
    protected Meal(Parcel in) {
        id = in.readInt();
        foodId = in.readInt();
        name = in.readString();
        formattedName = in.readString();
        formattedPrice = in.readString();
        price = in.readLong();
        type = in.readInt();
        selves = in.createTypedArrayList(Self.CREATOR);
        selectedSelf = in.readParcelable(Self.class.getClassLoader());
        gregorianFormattedDate = in.readString();
    }

    public static final Creator<Meal> CREATOR = new Creator<Meal>() {
        @Override
        public Meal createFromParcel(Parcel in) {
            return new Meal(in);
        }

        @Override
        public Meal[] newArray(int size) {
            return new Meal[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Built on each call from the name and the freshly formatted price, joined by a space, hyphen
     * and space; the value passed to setFormattedName is not used here.
     */
    public String getFormattedName() {
        return name + " - " + getFormattedPrice();
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public ArrayList<Self> getSelves() {
        return selves;
    }

    public void setSelves(ArrayList<Self> selves) {
        this.selves = selves;
    }

    public void addSelf(Self s) {
        this.selves.add(s);
    }

    public Self getSelectedSelf() {
        return selectedSelf;
    }

    public void setSelectedSelf(Self selectedSelf) {
        this.selectedSelf = selectedSelf;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Recomputes the text from price through CurrencyUtil and stores it, replacing any value given
     * to setFormattedPrice or read from a Parcel.
     */
    public String getFormattedPrice() {
        formattedPrice = CurrencyUtil.priceWithCurrency(price, true);

        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public int getFoodId() {
        return foodId;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public String getGregorianFormattedDate() {
        return gregorianFormattedDate;
    }

    public void setGregorianFormattedDate(String gregorianFormattedDate) {
        this.gregorianFormattedDate = gregorianFormattedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(foodId);
        dest.writeString(name);
        dest.writeString(formattedName);
        dest.writeString(formattedPrice);
        dest.writeLong(price);
        dest.writeInt(type);
        dest.writeTypedList(selves);
        dest.writeParcelable(selectedSelf, flags);
        dest.writeString(gregorianFormattedDate);
    }
}
