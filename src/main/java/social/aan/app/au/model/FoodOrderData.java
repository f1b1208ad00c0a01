/*
 * Wraps a single FoodOrder, which Gson fills from a JSON key named "order" because the field has
 * no annotation. It parcels the order as a nested Parcelable. writeParcelable records the class
 * name, and readParcelable uses it with FoodOrder's class loader to find FoodOrder.CREATOR.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodOrderData implements Parcelable {

    private FoodOrder order;

    public FoodOrderData(FoodOrder order) {
        this.order = order;
    }

    protected FoodOrderData(Parcel in) {
        // The class loader lets the Parcel resolve the recorded FoodOrder class. A null order
        // written by writeParcelable is read back as null.
        order = in.readParcelable(FoodOrder.class.getClassLoader());
    }

    public static final Creator<FoodOrderData> CREATOR = new Creator<FoodOrderData>() {
        @Override
        public FoodOrderData createFromParcel(Parcel in) {
            return new FoodOrderData(in);
        }

        @Override
        public FoodOrderData[] newArray(int size) {
            return new FoodOrderData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(order, i);
    }

    public FoodOrder getOrder() {
        return order;
    }

    public void setOrder(FoodOrder order) {
        this.order = order;
    }
}
