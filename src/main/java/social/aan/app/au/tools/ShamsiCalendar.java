/*
 * Converts a java.util.Date, either the current moment or a given one, into day, month and year
 * numbers plus month and weekday name strings. The calendar it computes counts months 1 to 6 as 31
 * days and later months as 30. Each static method creates a fresh inner SolarCalendar, which does
 * the whole conversion in its constructor, and then formats one or more of its fields. Nothing is
 * cached, so every call reads the clock or the given Date anew.
 */
package social.aan.app.au.tools;

import java.util.Date;
import java.util.Locale;

public class ShamsiCalendar {


    /**
     * Joins the weekday name, the two-digit day, the month name and the year with spaces; a day of
     * 5 appears as "05".
     */
    public static String getCurrentShamsidate(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        // SolarCalendar is a non-static inner class and needs an outer instance to be built, which
        // is why each method creates a ShamsiCalendar first.
        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.format(now.strWeekDay) + " " + String.format(locale, "%02d", now.date) + " " + String.format(now.strMonth) + " " + String.valueOf(now.year);

        return shamsiDate;
    }

    /**
     * Returns only the current weekday name.
     */
    public static String getDayOfWeekString(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.format(now.strWeekDay);

        return shamsiDate;
    }

    /**
     * Current day of the month as unpadded digits, so 5 gives "5".
     */
    public static String getCurrentShamsiday(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.valueOf(now.date);

        return shamsiDate;
    }

    /**
     * Current month number as plain digits, with no padding.
     */
    public static String getCurrentShamsiMonth(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.valueOf(now.month);

        return shamsiDate;
    }

    /**
     * Current year number as digits.
     */
    public static String getCurrentShamsiYear(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.valueOf(now.year);

        return shamsiDate;
    }

    /**
     * Current month name string.
     */
    public static String getCurrentShamsiMonthString(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.valueOf(now.strMonth);

        return shamsiDate;
    }

    /**
     * Current weekday name, the same value getDayOfWeekString returns.
     */
    public static String getCurrentShamsiDayOfWeek(){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar();

        shamsiDate = String.valueOf(now.strWeekDay);

        return shamsiDate;
    }

    /**
     * Same spaced layout as getCurrentShamsidate, converted from the given Date instead of now.
     */
    public static String getSpecificShamsidateWithDayAndMonthString(Date gregorianDate){

        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.format(now.strWeekDay) + " " + String.format(locale, "%02d", now.date) + " " + String.format(now.strMonth) + " " + String.valueOf(now.year);

        return shamsiDate;
    }


    /**
     * Year, month and day joined by slashes with no padding, so month 7 and day 5 end in "/7/5".
     */
    public static String getSpecificShamsidateString(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.format(String.valueOf(now.year)) + "/" + String.format(String.valueOf(now.month)) + "/" + String.format(String.valueOf(now.date));

        return shamsiDate;
    }

    /**
     * Day of the month of the given Date, unpadded.
     */
    public static String getSpecificShamsiday(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.valueOf(now.date);

        return shamsiDate;
    }

    /**
     * Month number of the given Date.
     */
    public static String getSpecificShamsiMonth(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.valueOf(now.month);

        return shamsiDate;
    }

    /**
     * Year number of the given Date.
     */
    public static String getSpecificShamsiYear(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.valueOf(now.year);

        return shamsiDate;
    }

    /**
     * Month name of the given Date.
     */
    public static String getSpecificShamsiMonthString(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.valueOf(now.strMonth);

        return shamsiDate;
    }

    /**
     * Weekday name of the given Date.
     */
    public static String getSpecificDayOfWeekString(Date gregorianDate){
        String shamsiDate = "";

        Locale locale = new Locale("en_US");

        ShamsiCalendar shamsi = new ShamsiCalendar();

        SolarCalendar now = shamsi.new SolarCalendar(gregorianDate);

        shamsiDate = String.format(now.strWeekDay);

        return shamsiDate;
    }




    /**
     * Holds one converted date. Both constructors fill every field through calcSolarCalendar, and
     * the name strings stay "" if a number matches no switch case.
     */
    private class SolarCalendar {

        /**
         * Ends as the day of the month, but calcSolarCalendar first stores the Gregorian day of
         * the year here and reduces it step by step.
         */
        int date;

        int month;

        int year;

        public String strWeekDay = "";

        public String strMonth = "";

        /**
         * Converts the moment of construction.
         */
        public SolarCalendar() {

            Date gregorianDate = new Date();

            calcSolarCalendar(gregorianDate);

        }

        public SolarCalendar(Date gregorianDate) {

            calcSolarCalendar(gregorianDate);

        }

        /**
         * Reads the Date through its deprecated getters, which use the default time zone. It first
         * finds the day of the Gregorian year. Counts past the threshold fall in the new year;
         * others fall in months 10 to 12 of the previous year.
         */
        private void calcSolarCalendar(Date gregorianDate) {

            int gy = gregorianDate.getYear() + 1900; // current gregorian year

            int gm = gregorianDate.getMonth() + 1; // current gregorian month

            int gd = gregorianDate.getDate(); // current gregorian day

            int iw = gregorianDate.getDay(); // weekday What day:0 - 6;Sunday-Saturday

            // Days before each Gregorian month in a common year, so gm 3 indexes 59 and the day of
            // the year is 59 + gd. gdmLeep is the same table with February's extra day.
            int gdm[] = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };

            int gdmLeep[] = { 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335 };

            int ld;

            // Only divisibility by 4 picks the common-year or the leap-year table.
            if (gy % 4 != 0) {
                // day of the gregorian year
                this.date = gdm[gm - 1] + gd;

                // A day of the year of 80 leaves 1 after the subtraction, which gives month
                // (1/31)+1 = 1 and day 1.
                if (this.date > 79) {
                    this.date -= 79;
                    // 186 is six 31-day months. A count of 186 gives 186%31 == 0, so month 6 and
                    // day 31, while 187 becomes 1 past the split, so month 7 and day 1.
                    if (this.date <= 186) {
                        // A plain division would give day 0 for exact multiples of 31, so those
                        // are mapped to day 31 of the month before.
                        if (this.date % 31 != 0) {
                            this.month = (this.date / 31) + 1;
                            this.date = this.date % 31;
                        } else {
                            this.month = (this.date / 31);
                            this.date = 31;
                        }
                    } else {
                        // Past the split, months are 30 days from month 7 on. A leftover of 100
                        // gives 100%30 = 10, so month 3+7 = 10 and day 10; exactly 90 gives month
                        // 9 and day 30.
                        this.date -= 186;
                        if (this.date % 30 != 0) {
                            this.month = (this.date / 30) + 7;
                            this.date = this.date % 30;
                        } else {
                            this.month = (this.date / 30) + 6;
                            this.date = 30;
                        }
                    }
                    // Days past the threshold belong to year gy - 621; earlier days get gy - 622.
                    this.year = gy - 621;
                } else {
                    // Shifts the early days into months 10 to 12 of the previous year. A day of
                    // the year of 1 plus ld 10 gives 11, so month 10 and day 11; with ld 11 it
                    // gives day 12.
                    if (gy > 1996 && gy % 4 == 1) {
                        ld = 11;
                    } else {
                        ld = 10;
                    }
                    this.date += ld;
                    // As in the later months, an exact multiple of 30 becomes day 30 of the month
                    // before instead of day 0.
                    if (this.date % 30 != 0) {
                        this.month = ((this.date / 30) + 10);
                        this.date = this.date % 30;
                    } else {
                        this.month = ((this.date / 30) + 9);
                        this.date = 30;
                    }
                    this.year = gy - 622;
                }
            } else {
                // day of the gregorian leap year
                this.date = gdmLeep[gm - 1] + gd;

                // In leap years the threshold is 79 from 1996 on and 80 before. The arithmetic
                // after it repeats the common-year branch.
                if (gy >= 1996) {
                    ld = 79;
                } else {
                    ld = 80;
                }

                if (this.date > ld) {
                    this.date -= ld;
                    if (this.date <= 186) {
                        if (this.date % 31 != 0) {
                            this.month = (this.date / 31) + 1;
                            this.date = this.date % 31;
                        } else {
                            this.month = (this.date / 31);
                            this.date = 31;
                        }
                    } else {
                        this.date -= 186;
                        if (this.date % 30 != 0) {
                            this.month = (this.date / 30) + 7;
                            this.date = this.date % 30;
                        } else {
                            this.month = (this.date / 30) + 6;
                            this.date = 30;
                        }
                    }
                    this.year = gy - 621;
                } else {
                    // The leap-year early branch always adds 10, unlike the common-year choice
                    // between 10 and 11.
                    this.date += 10;
                    if (this.date % 30 != 0) {
                        this.month = ((this.date / 30) + 10);
                        this.date = this.date % 30;
                    } else {
                        this.month = ((this.date / 30) + 9);
                        this.date = 30;
                    }
                    this.year = gy - 622;
                }
            }

            // Month numbers 1 to 12 map to month name strings; any other value leaves strMonth as
            // "".
            switch (month) {
                case 1:
                    strMonth = "فروردین";
                    break;
                case 2:
                    strMonth = "اردیبهشت";
                    break;
                case 3:
                    strMonth = "خرداد";
                    break;
                case 4:
                    strMonth = "تیر";
                    break;
                case 5:
                    strMonth = "مرداد";
                    break;
                case 6:
                    strMonth = "شهریور";
                    break;
                case 7:
                    strMonth = "مهر";
                    break;
                case 8:
                    strMonth = "آبان";
                    break;
                case 9:
                    strMonth = "آذر";
                    break;
                case 10:
                    strMonth = "دی";
                    break;
                case 11:
                    strMonth = "بهمن";
                    break;
                case 12:
                    strMonth = "اسفند";
                    break;
            }

            // Date.getDay numbers the days from 0 for Sunday to 6 for Saturday, and each number
            // maps to one weekday name string.
            switch (iw) {
                case 0:
                    strWeekDay = "یکشنبه";
                    break;
                case 1:
                    strWeekDay = "دوشنبه";
                    break;
                case 2:
                    strWeekDay = "سه شنبه";
                    break;
                case 3:
                    strWeekDay = "چهارشنبه";
                    break;
                case 4:
                    strWeekDay = "پنج شنبه";
                    break;
                case 5:
                    strWeekDay = "جمعه";
                    break;
                case 6:
                    strWeekDay = "شنبه";
                    break;
            }

        }
    }
}
