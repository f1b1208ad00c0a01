/*
 * Holds one reservable week: Gson fills the dates, send date and week size from JSON, and
 * setUpDays turns those Gregorian dates into the Day objects the screen shows. For each date,
 * setUpDays converts it to a Shamsi date string and names the weekday by position. It enables the
 * day only if its date is not before today, places any reserved food of that date into the
 * morning, afternoon or night slot, and records month and day numbers. The days list must already
 * hold a Day for each date, which the no-argument constructor provides for five days. Parcel read
 * and write orders mirror each other.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.Food;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.tools.Utils;

/**
 * A {@link Week} represent one week of a user which can reservation in it
 */
public class Week implements Parcelable {
    /**
     * Gson fills this field and the next two from the JSON keys named in the annotations.
     */
    @SerializedName("dates")
    private ArrayList<String> gregorianFormattedDates;
    @SerializedName("send_date")
    private String gregorianFormattedDateSend;
    @SerializedName("number_of_week")
    private int weekSize;
    private int id;
    private String name;
    private boolean isCurrent;
    /**
     * Defaults for the start day, offset and month label; no constructor changes them, so they
     * hold until a setter or a parcel replaces them.
     */
    private int fromDay = 29;
    private int offsetDay = 2;
    private String monthName = "مرداد و شهریور";
    private ArrayList<Month> months;

    private ArrayList<Day> days;

    /**
     * Pre-fills five empty Day objects, one per weekday slot that setUpDays names, since setUpDays
     * fetches days by index instead of adding them.
     */
    public Week() {
        days = new ArrayList<Day>() {{
            add(new Day());
            add(new Day());
            add(new Day());
            add(new Day());
            add(new Day());
        }};
    }

    /**
     * Sets only id, name and the current flag; days stays null here, so setDays must be called
     * before setUpDays or setDay.
     */
    public Week(int id, String name, boolean current) {
        this.id = id;
        this.name = name;
        isCurrent = current;
    }

    /**
     * Reads in the same order writeToParcel writes; the boolean comes back from a single byte, any
     * nonzero value meaning true.
     */
    protected Week(Parcel in) {
        gregorianFormattedDates = in.createStringArrayList();
        gregorianFormattedDateSend = in.readString();
        weekSize = in.readInt();
        id = in.readInt();
        name = in.readString();
        isCurrent = in.readByte() != 0;
        fromDay = in.readInt();
        offsetDay = in.readInt();
        monthName = in.readString();
        months = in.createTypedArrayList(Month.CREATOR);
        days = in.createTypedArrayList(Day.CREATOR);
    }

    public static final Creator<Week> CREATOR = new Creator<Week>() {
        @Override
        public Week createFromParcel(Parcel in) {
            return new Week(in);
        }

        @Override
        public Week[] newArray(int size) {
            return new Week[size];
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

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public int getFromDay() {
        return fromDay;
    }

    public void setFromDay(int fromDay) {
        this.fromDay = fromDay;
    }

    public int getOffsetDay() {
        return offsetDay;
    }

    public void setOffsetDay(int offsetDay) {
        this.offsetDay = offsetDay;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public ArrayList<Month> getMonths() {
        return months;
    }

    public void setMonths(ArrayList<Month> months) {
        this.months = months;
    }

    public ArrayList<String> getGregorianFormattedDates() {
        return gregorianFormattedDates;
    }

    public String getGregorianFormattedDateSend() {
        return gregorianFormattedDateSend;
    }

    /**
     * Returns the same list as getDays, not a copy.
     */
    public ArrayList<Day> getMockDays() {
        return days;
    }

    /**
     * Replaces the Day at pos, which must be below the current size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void setDay(int pos, Day d) {
        days.set(pos, d);
    }

    public ArrayList<Day> getDays() {
        return days;
    }

    public void setDays(ArrayList<Day> days) {
        this.days = days;
    }

    /**
     * The Gregorian list and the Shamsi list converted from it are indexed together, and days
     * needs at least as many entries as there are Shamsi dates. foodsReserved may be null, in
     * which case no meals are placed but names, enabling and month and day numbers are still set.
     */
    public void setUpDays(ArrayList<String> gregorianFormattedDates,
                          ArrayList<FoodReserved> foodsReserved) {
        ArrayList<String> shamsiDates = Utils.getPersianDates(this, gregorianFormattedDates);
        for (int i = 0; i < shamsiDates.size(); i++) {
            Day day = days.get(i);
            String currentDate = shamsiDates.get(i);
            // Shamsi dates are split on slashes into year, month and day parts; for example
            // 1397/05/29 gives month 5 and day 29, which are stored on the day at the end of the
            // loop.
            String[] currentDateParams = currentDate.split("/");
            String currentYearStr = currentDateParams[0];
            String currentMonthStr = currentDateParams[1];
            int currentMonth = Integer.valueOf(currentMonthStr);
            String currentDayStr = currentDateParams[2];
            int currentDay = Integer.valueOf(currentDayStr);
            // Names follow position in the list, with index 0 as the first day of the week; an
            // index past 4 keeps whatever name the Day already had.
            switch (i) {
                case 0:
                    day.setName("شنبه");
                    break;
                case 1:
                    day.setName("یکشنبه");
                    break;
                case 2:
                    day.setName("دوشنبه");
                    break;
                case 3:
                    day.setName("سه\u200cشنبه");
                    break;
                case 4:
                    day.setName("چهارشنبه");
                    break;
            }

            // Today is passed as the start and the day's Gregorian date as the end, so the day is
            // enabled when its date is today or later. For example, if today is day 20 and this
            // date is day 19 of the same month and year, the day is disabled.
            day.setEnable(isEndOnOrAfterStart(Utils.getCurrentDateAsString("yyyy-MM-dd"),gregorianFormattedDates.get(i)));
            Log.e("startdate", "setUpDays: " + gregorianFormattedDates.get(i) );
            Log.e("endtdate", "setUpDays: " + Utils.getCurrentDateAsString("yyyy-MM-dd"));
            Log.e("vidadaaaa", "setUpDays: "  + String.valueOf(isEndOnOrAfterStart(gregorianFormattedDates.get(i),Utils.getCurrentDateAsString("yyyy-MM-dd"))) );

            if (foodsReserved != null) {
                for (int j = 0; j < foodsReserved.size(); j++) {
                    Food food = foodsReserved.get(j).getFood();
                    // The meal type string is parsed as an int; 1, 2 and 3 select the morning,
                    // afternoon and night slots below, and any other value builds a meal but
                    // places it nowhere.
                    int mealType = Integer.valueOf(food.getMealType());
                    String foodDateShamsi = Utils.conVertDateStrToShamsi(food.getDate());
                    // Matching compares the food's date converted to Shamsi with this day's Shamsi
                    // string, so both conversions must yield the same format. Every food is
                    // checked against every day, and a second match for the same meal type calls
                    // the same setter again.
                    if (foodDateShamsi.equals(currentDate)) {
                        Meal meal = new Meal(mealType);
                        meal.setFoodId(food.getId());
                        meal.setName(food.getName());
                        meal.setPrice(food.getReservePrice());
                        meal.setFormattedPrice(food.getReservedPriceFormatted());
                        // A placeholder name is used when the food has no restaurant or the
                        // restaurant has no name; the id comes from the food either way.
                        Self self = new Self(food.getRestaurantId(), "ذکر نشده");
                        if (food.getRestaurant() != null && food.getRestaurant().getName() != null) {
                            self = new Self(food.getRestaurantId(), food.getRestaurant().getName());
                        }
                        meal.setSelectedSelf(self);
                        switch (mealType) {
                            case 1:
                                day.setMorningMeal(meal);
                                break;
                            case 2:
                                day.setAfternoonMeal(meal);
                                break;
                            case 3:
                                day.setNightMeal(meal);
                                break;
                        }
                    }
                }
            }
            // Month and day numbers come from the Shamsi date parsed above, and the month name is
            // looked up from that month number.
            day.setMonth(currentMonth);
            day.setMonthName(Utils.getMonthName(currentMonth));
            day.setDayNo(currentDay);
        }
    }

    public int getWeekSize() {
        return weekSize;
    }

    public void setWeekSize(int weekSize) {
        this.weekSize = weekSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(gregorianFormattedDates);
        dest.writeString(gregorianFormattedDateSend);
        dest.writeInt(weekSize);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeInt(fromDay);
        dest.writeInt(offsetDay);
        dest.writeString(monthName);
        dest.writeTypedList(months);
        dest.writeTypedList(days);
    }

    /**
     * Parses both dates as dash-separated year, month and day and compares them as numbers in that
     * order, so month 9 comes before month 10 without needing zero padding. A null or empty
     * argument counts as true. A string with fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    private boolean isEndOnOrAfterStart(String startDateStr, String endDateStr) {
        Log.e("startDateStr", startDateStr );
        Log.e("endDateStr", endDateStr );

        if (startDateStr == null || startDateStr.equals("") || endDateStr == null || endDateStr.equals("")) {
            return true;
        }

        String[] startDateParams = startDateStr.split("-");
        String[] endDateParams = endDateStr.split("-");

        String startYearStr = startDateParams[0];
        String startMonthStr = startDateParams[1];
        String startDayStr = startDateParams[2];
        String endYearStr = endDateParams[0];
        String endMonthStr = endDateParams[1];
        String endDayStr = endDateParams[2];

        int startYear = Integer.valueOf(startYearStr);
        int startMonth = Integer.valueOf(startMonthStr);
        int startDay = Integer.valueOf(startDayStr);
        int endYear = Integer.valueOf(endYearStr);
        int endMonth = Integer.valueOf(endMonthStr);
        int endDay = Integer.valueOf(endDayStr);
        // true when the end date is on or after the start date
        if (endYear > startYear) {
            return true;
        } else if (endYear == startYear) {
            if (endMonth > startMonth) {
                return true;
            } else if (endMonth == startMonth) {
                if (endDay >= startDay) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
