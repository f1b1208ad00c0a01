package social.aan.app.au.amenin.views.fragments.Backpack;

import java.util.Calendar;
import java.util.Date;

/**
 * The prayer times of one day at one place, worked out from the sun's declination and the
 * equation of time. get() returns fajr, sunrise, dhuhr, asr, maghrib (sunset) and isha as times
 * of that day in the device's time zone. Each time is worked out twice, the second time with the
 * sun's position at the first result.
 */
public class PrayerTimes {

    /** The school that fixes asr: the shadow length, in object lengths, added to the noon shadow. */
    public enum Mazhab {
        PTC_MAZHAB_SHAFEI(1);

        private final int shadowFactor;

        Mazhab(int shadowFactor) {
            this.shadowFactor = shadowFactor;
        }
    }

    /** The convention that fixes the sun's depression below the horizon at fajr and at isha. */
    public enum Way {
        /** Muslim World League. */
        PTC_WAY_MWL(18, 17);

        private final double fajrAngle;
        private final double ishaAngle;

        Way(double fajrAngle, double ishaAngle) {
            this.fajrAngle = fajrAngle;
            this.ishaAngle = ishaAngle;
        }
    }

    /** Depression of the sun's centre at sunrise and sunset (refraction plus the sun's radius). */
    private static final double HORIZON = 0.833;

    private final int day;
    private final int month;
    private final int year;
    private final double latitude;
    private final double longitude;
    private final double timeZone;
    private final boolean noDaylightSaving;
    private final Mazhab mazhab;
    private final Way way;
    private double julianDate;

    /**
     * month is 1 to 12; timeZone is the standard offset from GMT in hours, with its fraction (3.5 for 3h30); noDaylightSaving is true
     * for a zone without daylight saving. Otherwise one hour is added on the days the device's zone
     * keeps daylight saving.
     */
    public PrayerTimes(int day, int month, int year, double latitude, double longitude, double timeZone,
                       boolean noDaylightSaving, Mazhab mazhab, Way way) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        this.noDaylightSaving = noDaylightSaving;
        this.mazhab = mazhab;
        this.way = way;
    }

    public Date[] get() {
        // Julian date of the day's start, moved to local solar time.
        julianDate = 367 * year - Math.floor(7 * (year + Math.floor((month + 9) / 12.0)) / 4)
                + Math.floor(275 * month / 9.0) + day + 1721013.5 - longitude / (15 * 24);
        double[] times = {5, 6, 12, 13, 18, 18};
        times = compute(compute(times));

        Calendar noon = Calendar.getInstance();
        noon.clear();
        noon.set(year, month - 1, day, 12, 0);
        double zone = timeZone + (noDaylightSaving || !noon.getTimeZone().inDaylightTime(noon.getTime()) ? 0 : 1);
        Date[] dates = new Date[times.length];
        for (int i = 0; i < times.length; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            calendar.add(Calendar.MINUTE, (int) Math.round((times[i] + zone - longitude / 15) * 60));
            dates[i] = calendar.getTime();
        }
        return dates;
    }

    /** One pass over the six times, given in local solar hours. */
    private double[] compute(double[] times) {
        return new double[]{
                sunAngleTime(way.fajrAngle, times[0], true),
                sunAngleTime(HORIZON, times[1], true),
                midDay(times[2]),
                asrTime(times[3]),
                sunAngleTime(HORIZON, times[4], false),
                sunAngleTime(way.ishaAngle, times[5], false)};
    }

    /** Asr: the sun's altitude at which a shadow is its object's length times the factor plus the noon shadow. */
    private double asrTime(double time) {
        double noonAngle = Math.toRadians(Math.abs(latitude - declination(time)));
        double altitude = Math.toDegrees(Math.atan(1 / (mazhab.shadowFactor + Math.tan(noonAngle))));
        return sunAngleTime(-altitude, time, false);
    }

    /** The time the sun's centre is angle degrees below the horizon, before or after noon. */
    private double sunAngleTime(double angle, double time, boolean beforeNoon) {
        double declination = Math.toRadians(declination(time));
        double lat = Math.toRadians(latitude);
        double cos = (-Math.sin(Math.toRadians(angle)) - Math.sin(declination) * Math.sin(lat))
                / (Math.cos(declination) * Math.cos(lat));
        double hours = Math.toDegrees(Math.acos(cos)) / 15;
        return midDay(time) + (beforeNoon ? -hours : hours);
    }

    private double midDay(double time) {
        return 12 - equationOfTime(time);
    }

    private double declination(double time) {
        return sunPosition(julianDate + time / 24)[0];
    }

    private double equationOfTime(double time) {
        return sunPosition(julianDate + time / 24)[1];
    }

    /** The sun's declination (degrees) and the equation of time (hours) at a Julian date. */
    private static double[] sunPosition(double julianDate) {
        double d = julianDate - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double equation = q / 15 - rightAscension;
        equation -= 24 * Math.round(equation / 24);
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), equation};
    }
}
