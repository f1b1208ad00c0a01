package social.aan.app.au.takhfifan.utilities;

import java.util.Calendar;
import java.util.Date;

/**
 * One date of the Solar Hijri (Persian) calendar, converted from a Gregorian Date in the default
 * time zone: year, month 1 to 12, day of month, and the Persian month and weekday names.
 */
class SolarCalendar {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
     */
    private static final String[] WEEK_DAYS = {"یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه",
            "جمعه", "شنبه"};
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int year;
    private int month;
    private int date;
    public String strMonth;
    public String strWeekDay;

    SolarCalendar(Date gregorianDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(gregorianDate);
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);

        // Days counted from a fixed epoch, then split into 33-year cycles, 4-year groups and the
        // day of the Solar year.
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        if (days < 186) {
            month = (int) (1 + days / 31);
            date = (int) (1 + days % 31);
        } else {
            month = (int) (7 + (days - 186) / 30);
            date = (int) (1 + (days - 186) % 30);
        }
        strMonth = MONTHS[month - 1];
        strWeekDay = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    int getDate() {
        return date;
    }
}
