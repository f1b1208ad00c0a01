/*
 * Holds one calendar day for the meal reservation screen: its labels (day name, month name and
 * number, day number), whether it can be booked and whether it is today, the Self options for each
 * of three meal slots, the Meal chosen for each slot, a date string and a list of courses.
 * Instances move between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A field added to one must therefore be added at the same position in the other.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.Course;

public class Day implements Parcelable {
  private String name;
  private String monthName;
  private int month;
  private int dayNo;
  private boolean isEnable;
  private boolean isToday;
  /**
   * Self options per slot. The getters hand out these live lists, so the addSelf methods and any
   * caller that edits a returned list change the same object. The full constructor and the setters
   * store whatever list they get, and a null list makes the matching addSelf method throw
   * NullPointerException.
   */
  private ArrayList<Self> morningSelves, afternoonSelves, nightSelves;
  /**
   * The Meal picked for each slot, or null while nothing has been picked; the reservation row
   * replaces these or edits them in place.
   */
  private Meal morningMeal, afternoonMeal, nightMeal;
  private Self mSelf;
  /**
   * Passed as the date argument when the reservation row asks a Self for its foods on this day.
   */
  private String gregorianFormattedDate;
  private ArrayList<Course> courses;

  public static final Creator<Day> CREATOR = new Creator<Day>() {
    @Override public Day createFromParcel(Parcel in) {
      return new Day(in);
    }

    @Override public Day[] newArray(int size) {
      return new Day[size];
    }
  };

  /**
   * Only the three Self lists are created, with an initial capacity of 2 that is not a limit.
   * Strings, meals and courses stay null and the numbers stay 0. isToday stays false, since no
   * setter exists for it.
   */
  public Day() {
    super();

    morningSelves = new ArrayList<>(2);
    afternoonSelves = new ArrayList<>(2);
    nightSelves = new ArrayList<>(2);
  }

  public Day(String name, String monthName, int month, int dayNo, boolean isEnable, boolean isToday, Self mSelf, ArrayList<Self> morningSelves, ArrayList<Self> afternoonSelves, ArrayList<Self> nightSelves, Meal morningMeal, Meal afternoonMeal, Meal nightMeal, String gregorianFormattedDate, ArrayList<Course> courses) {
    this.name = name;
    this.monthName = monthName;
    this.month = month;
    this.dayNo = dayNo;
    this.isEnable = isEnable;
    this.isToday = isToday;
    this.mSelf = mSelf;
    this.morningSelves = morningSelves;
    this.afternoonSelves = afternoonSelves;
    this.nightSelves = nightSelves;
    this.morningMeal = morningMeal;
    this.afternoonMeal = afternoonMeal;
    this.nightMeal = nightMeal;
    this.gregorianFormattedDate = gregorianFormattedDate;
    this.courses = courses;
  }

  protected Day(Parcel in) {
    name = in.readString();
    monthName = in.readString();
    month = in.readInt();
    dayNo = in.readInt();
    // Each boolean is read from one byte, where any nonzero value means true; this matches the 1
    // or 0 that writeToParcel writes.
    isEnable = in.readByte() != 0;
    isToday = in.readByte() != 0;
    mSelf = in.readParcelable(Self.class.getClassLoader());
    // createTypedArrayList returns null for a list that was written as null, so a Day parcelled
    // with null lists comes back with those lists null.
    morningSelves = in.createTypedArrayList(Self.CREATOR);
    afternoonSelves = in.createTypedArrayList(Self.CREATOR);
    nightSelves = in.createTypedArrayList(Self.CREATOR);
    morningMeal = in.readParcelable(Meal.class.getClassLoader());
    afternoonMeal = in.readParcelable(Meal.class.getClassLoader());
    nightMeal = in.readParcelable(Meal.class.getClassLoader());
    gregorianFormattedDate = in.readString();
    courses = in.createTypedArrayList(Course.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(monthName);
    dest.writeInt(month);
    dest.writeInt(dayNo);
    dest.writeByte((byte) (isEnable ? 1 : 0));
    dest.writeByte((byte) (isToday ? 1 : 0));
    dest.writeParcelable(mSelf, flags);
    dest.writeTypedList(morningSelves);
    dest.writeTypedList(afternoonSelves);
    dest.writeTypedList(nightSelves);
    dest.writeParcelable(morningMeal, flags);
    dest.writeParcelable(afternoonMeal, flags);
    dest.writeParcelable(nightMeal, flags);
    dest.writeString(gregorianFormattedDate);
    dest.writeTypedList(courses);
  }

  @Override
  public int describeContents() {
    // No field writes a file descriptor, so no content flags are reported.
    return 0;
  }

  public String getName() {
    return name;
  }

  public String getMonthName() {
    return monthName;
  }

  public int getMonth() {
    return month;
  }

  public int getDayNo() {
    return dayNo;
  }

  public boolean isEnable() {
    return isEnable;
  }

  public boolean isToday() {
    return isToday;
  }

  public ArrayList<Self> getMorningSelves() {
    return morningSelves;
  }

  public void setMorningSelves(ArrayList<Self> morningSelves) {
    this.morningSelves = morningSelves;
  }

  public Meal getMorningMeal() {
    return morningMeal;
  }

  public void setMorningMeal(Meal morningMeal) {
    this.morningMeal = morningMeal;
  }

  public Meal getAfternoonMeal() {
    return afternoonMeal;
  }

  public void setAfternoonMeal(Meal afternoonMeal) {
    this.afternoonMeal = afternoonMeal;
  }

  public Meal getNightMeal() {
    return nightMeal;
  }

  public void setNightMeal(Meal nightMeal) {
    this.nightMeal = nightMeal;
  }

  public ArrayList<Self> getAfternoonSelves() {
    return afternoonSelves;
  }

  public void setAfternoonSelves(ArrayList<Self> afternoonSelves) {
    this.afternoonSelves = afternoonSelves;
  }

  public ArrayList<Self> getNightSelves() {
    return nightSelves;
  }

  public void setNightSelves(ArrayList<Self> nightSelves) {
    this.nightSelves = nightSelves;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setMonthName(String monthName) {
    this.monthName = monthName;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setDayNo(int dayNo) {
    this.dayNo = dayNo;
  }

  public void setEnable(boolean enable) {
    isEnable = enable;
  }

  public void addSelfMorning(Self self) {
    morningSelves.add(self);
  }

  public void addSelfNoon(Self self) {
    afternoonSelves.add(self);
  }

  public void addSelfNight(Self self) {
    nightSelves.add(self);
  }

  public String getGregorianFormattedDate() {
    return gregorianFormattedDate;
  }

  public void setGregorianFormattedDate(String gregorianFormattedDate) {
    this.gregorianFormattedDate = gregorianFormattedDate;
  }

  public ArrayList<Course> getCourses() {
    return courses;
  }

  public void setCourses(ArrayList<Course> courses) {
    this.courses = courses;
  }
}
