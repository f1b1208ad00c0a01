// Stand-in for the unserved samanzamani PersianDate library: formats a PersianDate with a pattern.
package saman.zamani.persiandate;

import java.util.Locale;

/**
 * Pattern letters: l weekday name, j day, d two-digit day, F month name, n month, m two-digit
 * month, Y year, y two-digit year. Any other character is copied as it is.
 */
public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'l':
                    out.append(date.dayName());
                    break;
                case 'j':
                    out.append(date.getShDay());
                    break;
                case 'd':
                    out.append(String.format(Locale.US, "%02d", date.getShDay()));
                    break;
                case 'F':
                    out.append(date.monthName());
                    break;
                case 'n':
                    out.append(date.getShMonth());
                    break;
                case 'm':
                    out.append(String.format(Locale.US, "%02d", date.getShMonth()));
                    break;
                case 'Y':
                    out.append(date.getShYear());
                    break;
                case 'y':
                    out.append(String.format(Locale.US, "%02d", Math.floorMod(date.getShYear(), 100)));
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
