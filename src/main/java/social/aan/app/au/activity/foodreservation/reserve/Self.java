/*
 * Models one dining hall that offers meals, keeping its meals in three lists by time of day:
 * morning, noon and night. Meals are added with the add methods and read either whole with the
 * plain getters or filtered to one date by the date-taking getters. The date-taking getters all go
 * through one shared filter that matches each meal's Gregorian formatted date exactly. Instances
 * pass between Android components as a Parcelable, writing id, name and the three lists in a fixed
 * order that the Parcel constructor reads back in the same order.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

/**
 * A {@link Self} represent one Self that user can reserve food in
 */
public class Self extends FormValue implements Parcelable {

    private int id;
    private String name;
    private ArrayList<Meal> morningFoods;
    private ArrayList<Meal> noonFoods;
    private ArrayList<Meal> nightFoods;

    /**
     * Copies id and name but takes the three list references from the source as they are, so a
     * meal added to either object later appears in both.
     */
    public Self(Self self) {
        id = self.getId();
        name = self.getName();
        morningFoods = self.getMorningFoods();
        noonFoods = self.getNoonFoods();
        nightFoods = self.getNightFoods();
    }

    public Self(int id, String name) {
        this.id = id;
        this.name = name;
        // Each list starts empty; the capacity of 2 is only an initial size hint and does not
        // limit how many meals can be added.
        morningFoods = new ArrayList<>(2);
        noonFoods = new ArrayList<>(2);
        nightFoods = new ArrayList<>(2);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every field after the change.
     */
    protected Self(Parcel in) {
        id = in.readInt();
        name = in.readString();
        morningFoods = in.createTypedArrayList(Meal.CREATOR);
        noonFoods = in.createTypedArrayList(Meal.CREATOR);
        nightFoods = in.createTypedArrayList(Meal.CREATOR);
    }

    public static final Creator<Self> CREATOR = new Creator<Self>() {
        @Override
        public Self createFromParcel(Parcel in) {
            return new Self(in);
        }

        @Override
        public Self[] newArray(int size) {
            return new Self[size];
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

    public void addMorningFood(Meal food) {
        morningFoods.add(food);
    }

    public void addNoonFood(Meal food) {
        noonFoods.add(food);
    }

    public void addNightFood(Meal food) {
        nightFoods.add(food);
    }

    public ArrayList<Meal> getMorningFoods() {
        return morningFoods;
    }

    public ArrayList<Meal> getNoonFoods() {
        return noonFoods;
    }

    public ArrayList<Meal> getNightFoods() {
        return nightFoods;
    }

    public ArrayList<Meal> getMorningFoods(String date) {
        return queryMealsByDay(date, morningFoods);
    }

    public ArrayList<Meal> getNoonFoods(String date) {
        return queryMealsByDay(date, noonFoods);
    }

    public ArrayList<Meal> getNightFoods(String date) {
        return queryMealsByDay(date, nightFoods);
    }

    /**
     * Builds a new list, so callers can change the result without touching the stored meals. The
     * result is empty when no meal's date string equals date, and only equal strings match, so a
     * differently formatted date for the same day is not found.
     */
    private ArrayList<Meal> queryMealsByDay(String date, ArrayList<Meal> mealList) {
        ArrayList<Meal> queriedMealList = new ArrayList<>(2);
        for (int i = 0; i < mealList.size(); i++) {
            Meal m = mealList.get(i);
            String mealDate = m.getGregorianFormattedDate();
            if (mealDate.equals(date)) {
                queriedMealList.add(m);
            }
        }
        return queriedMealList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(morningFoods);
        dest.writeTypedList(noonFoods);
        dest.writeTypedList(nightFoods);
    }
}
