// Stand-in for the unserved aliab Persian-Date-Picker-Dialog library: a Persian (Jalali) date,
// converted with the PersianDate stand-in's arithmetic.
package ir.hamsaa.persiandatepicker.util;

import java.util.Date;

import saman.zamani.persiandate.PersianDate;

/**
 * Starts at the current moment; setPersianDate moves it to another Persian day and keeps the
 * time of day.
 */
public class PersianCalendar {

    private final PersianDate date = new PersianDate();

    public void setPersianDate(int year, int month, int day) {
        date.setShYear(year);
        date.setShMonth(month);
        date.setShDay(day);
    }

    public int getPersianYear() {
        return date.getShYear();
    }

    /** 1 to 12. */
    public int getPersianMonth() {
        return date.getShMonth();
    }

    public int getPersianDay() {
        return date.getShDay();
    }

    public Date getTime() {
        return new Date(date.getTime());
    }
}
