/*
 * Formats prices as US-style comma-grouped numbers, optionally followed by one of two fixed
 * currency suffixes, and rewrites the ASCII digits of an int as Persian digits.
 */
package social.aan.app.au.tools;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyUtil {
    public static final char PERSIAN_ZERO = '\u06F0';
    public static final char PERSIAN_NINE = '\u06F9';
    /**
     * Offset between ASCII and Persian digits: '0' (0x30) + 0x06C0 = 0x06F0, PERSIAN_ZERO, and '9'
     * (0x39) gives 0x06F9, PERSIAN_NINE.
     */
    public static final char DIGIT_DIFF = '\u06C0';


    public static String priceWithCurrency(int price, boolean hasRial) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        String formatted = decimalFormat.format(price);
        // For example, 1234567 becomes "1,234,567" followed by the suffix that hasRial selects;
        // both branches append a suffix.
        formatted = hasRial ? formatted + " \u0631\u06cc\u0627\u0644" : formatted + " \u062a\u0648\u0645\u0627\u0646";
        return formatted;
    }

    public static String priceWithCurrency(Long price, boolean hasRial) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        String formatted = decimalFormat.format(price);
        // Unlike the int overload, no suffix is added when hasRial is false.
        formatted = hasRial ? formatted + " \u0631\u06cc\u0627\u0644" : formatted;
        return formatted;
    }

    public static String price(int price) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        return decimalFormat.format(price);
    }

    public static String persianDigits(int digitNumbers) {
        String numbers = String.valueOf(digitNumbers);
        String result = "";
        for (int i = 0; i < numbers.length(); i++) {
            char latinNumber = numbers.charAt(i);
            // Non-digit characters are copied unchanged, such as the minus sign of a negative
            // number: -12 yields '-' followed by the Persian 1 and 2.
            if (latinNumber < '0' || latinNumber > '9') {
                result += latinNumber;
            } else {
                result += Character.toString((char) (latinNumber + DIGIT_DIFF));
            }
        }
        return result;
    }
}
