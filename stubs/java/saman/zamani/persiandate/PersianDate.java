// Stand-in for the unserved samanzamani PersianDate library: a date held as Persian (Jalali) year,
// month and day plus a time of day, converted to and from the Gregorian calendar arithmetically.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Persian years follow the 33-year arithmetic cycle (years whose remainder by 33 is 1, 5, 9, 13,
 * 17, 22, 26 or 30 are leap), anchored at 1 Farvardin 1403 = 20 March 2024. Months 1-6 have 31
 * days, 7-11 have 30, and Esfand has 29, or 30 in a leap year.
 * <p>
 * The setters store the value as given; the Gregorian date, the weekday and getTime() follow
 * from the stored fields, so a day past the end of its month rolls into the next month there.
 */
public class PersianDate {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Weekday names starting from Saturday, the first day of the Persian week. */
    private static final String[] DAY_NAMES = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه",
            "پنج شنبه", "جمعه"};
    /** Day number (days since 1970-01-01) of 1 Farvardin of year 1. */
    private static final long YEAR_ONE_START =
            epochDay(2024, 3, 20) - 365L * 1402 - leapYearsBefore(1403);

    private int shYear;
    private int shMonth;
    private int shDay;
    /** Milliseconds since local midnight, kept from the instant the date was made from. */
    private int timeOfDay;

    /** Now, in the device's time zone. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    public PersianDate(long millis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        timeOfDay = ((local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE)) * 60
                + local.get(Calendar.SECOND)) * 1000 + local.get(Calendar.MILLISECOND);
        long day = epochDay(local.get(Calendar.YEAR), local.get(Calendar.MONTH) + 1,
                local.get(Calendar.DAY_OF_MONTH));
        int year = (int) Math.floor((day - YEAR_ONE_START) / 365.2422) + 1;
        while (yearStart(year) > day)
            year--;
        while (yearStart(year + 1) <= day)
            year++;
        int dayOfYear = (int) (day - yearStart(year));
        if (dayOfYear < 186) {
            shMonth = dayOfYear / 31 + 1;
            shDay = dayOfYear % 31 + 1;
        } else {
            shMonth = (dayOfYear - 186) / 30 + 7;
            shDay = (dayOfYear - 186) % 30 + 1;
        }
        shYear = year;
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public void setShYear(int shYear) {
        this.shYear = shYear;
    }

    public void setShMonth(int shMonth) {
        this.shMonth = shMonth;
    }

    public void setShDay(int shDay) {
        this.shDay = shDay;
    }

    public int getGrgYear() {
        return gregorian().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getGrgMonth() {
        return gregorian().get(Calendar.MONTH) + 1;
    }

    public int getGrgDay() {
        return gregorian().get(Calendar.DAY_OF_MONTH);
    }

    /** The instant of the held date at the held time of day, in the device's time zone. */
    public Long getTime() {
        Calendar utc = gregorian();
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        // Set as a field, so a day that starts at a clock change still gets its wall-clock time.
        local.set(Calendar.MILLISECOND, timeOfDay);
        return local.getTimeInMillis();
    }

    /** 0 for Saturday up to 6 for Friday. */
    public int dayOfWeek() {
        // 1 January 1970 (day 0) was a Thursday, index 5.
        return (int) Math.floorMod(dayNumber() + 5, 7L);
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek()];
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    /** Number of days in the held Persian month. */
    public int getMonthDays() {
        if (shMonth <= 6)
            return 31;
        if (shMonth <= 11)
            return 30;
        return isLeap(shYear) ? 30 : 29;
    }

    static boolean isLeap(int year) {
        int remainder = Math.floorMod(year, 33);
        for (int leap : LEAP_REMAINDERS) {
            if (leap == remainder)
                return true;
        }
        return false;
    }

    /** Leap years among the years 1 to year - 1. */
    private static long leapYearsBefore(int year) {
        long count = Math.floorDiv(year - 1, 33) * 8L;
        int rest = Math.floorMod(year - 1, 33);
        for (int leap : LEAP_REMAINDERS) {
            if (leap <= rest)
                count++;
        }
        return count;
    }

    private static long yearStart(int year) {
        return YEAR_ONE_START + 365L * (year - 1) + leapYearsBefore(year);
    }

    /** Days since 1970-01-01 of a Gregorian date. */
    private static long epochDay(int year, int month, int day) {
        Calendar utc = new GregorianCalendar(UTC);
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS);
    }

    private long dayNumber() {
        int monthOffset = shMonth <= 7 ? (shMonth - 1) * 31 : 186 + (shMonth - 7) * 30;
        return yearStart(shYear) + monthOffset + shDay - 1;
    }

    private Calendar gregorian() {
        Calendar utc = new GregorianCalendar(UTC);
        utc.setTimeInMillis(dayNumber() * DAY_MILLIS);
        return utc;
    }
}
