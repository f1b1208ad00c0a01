package social.aan.app.au.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.meetap.dev.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;

import social.aan.app.au.activity.foodreservation.reserve.Day;
import social.aan.app.au.activity.foodreservation.reserve.Week;
import social.aan.app.au.activity.home.profile.setting.Role;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.ResultAnouncement;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Shared helpers: Gregorian and Shamsi (Persian) date conversion, form field checks, hashing,
 * image loading and small view utilities.
 * <p>
 * Dates from the server are Gregorian "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" in the device's time
 * zone; Shamsi dates are written "yyyy/MM/dd" with Latin digits, so callers can split them on "/".
 * <p>
 * Every field check marks its field: a gray border when the value passes, a red border and an
 * error message when it does not. checkAshar and checkSahih only set the error, because their
 * callers colour the holder around the two average fields.
 */
public class Utils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** The value hashed by getHashValue() for calls that have no value of their own. */
    private static final String HASH_APP_KEY = "social.aan.app.au";
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String PERSIAN_LETTERS = "^[\\u0600-\\u06FF\\u200C\\s]+$";
    private static final String CHOOSE_ONE = "لطفا یک گزینه را انتخاب کنید";

    /**
     * A Shamsi date as NewProfileFragment reads it: the day of the month and the month's length.
     */
    public static class ShamsiDate {
        private final int date;
        private final int monthLength;

        private ShamsiDate(int date, int monthLength) {
            this.date = date;
            this.monthLength = monthLength;
        }

        private ShamsiDate(PersianDate persianDate) {
            this(persianDate.getShDay(), persianDate.getMonthDays());
        }

        /** Day of the Shamsi month, 1 to 31; 0 when the date could not be read. */
        public int getDate() {
            return date;
        }

        public int getMonthLength() {
            return monthLength;
        }
    }

    // ---- dates

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" to Shamsi "yyyy/MM/dd"; null or unreadable gives "". */
    public static String convertDateToPersianDate(String gregorianDate) {
        PersianDate persianDate = toPersian(gregorianDate);
        return persianDate == null ? "" : shamsi(persianDate);
    }

    /** Same conversion as convertDateToPersianDate, so the results can be compared. */
    public static String conVertDateStrToShamsi(String gregorianDate) {
        return convertDateToPersianDate(gregorianDate);
    }

    /** Shamsi "y/m/d" (padded or not) to Gregorian "yyyy-MM-dd"; null when it can't be read. */
    public static String convertDateToGregorianDate(String persianDate) {
        if (persianDate == null) {
            return null;
        }
        String[] parts = persianDate.trim().split("/");
        try {
            PersianDate date = new PersianDate();
            date.setShYear(Integer.parseInt(parts[0].trim()));
            date.setShMonth(Integer.parseInt(parts[1].trim()));
            date.setShDay(Integer.parseInt(parts[2].trim()));
            return String.format(Locale.US, "%04d-%02d-%02d", date.getGrgYear(), date.getGrgMonth(),
                    date.getGrgDay());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Parses with the pattern (or just the date part); null when neither fits. */
    public static Date convertStringGregorianToDateGregorian(String date, String pattern) {
        return parse(date, pattern);
    }

    /** The Shamsi date of a Gregorian date-time string read with the pattern. */
    public static ShamsiDate convertMildaiStringDateTimeToShamsiDate(String date, String pattern) {
        Date parsed = parse(date, pattern);
        return parsed == null ? new ShamsiDate(0, 0) : new ShamsiDate(new PersianDate(parsed));
    }

    public static ShamsiDate miladiToShamsi(Date date) {
        return new ShamsiDate(new PersianDate(date));
    }

    /** Shamsi date of a date-time, with its "HH:mm" after it when withTime is true. */
    public static String getPersianDate(String dateTime, boolean withTime) {
        String date = convertDateToPersianDate(dateTime);
        if (withTime && dateTime != null && dateTime.trim().contains(" ")) {
            date = date + " " + time(dateTime);
        }
        return date;
    }

    /** "HH:mm - HH:mm" from a start and an end date-time; just the start when there is no end. */
    public static String classTime(String start, String end) {
        if (end == null || end.trim().isEmpty()) {
            return time(start);
        }
        return time(start) + " - " + time(end);
    }

    public static String getCurrentDateAsString(String pattern) {
        return getDateToString(new Date(), pattern);
    }

    public static String getDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Gregorian "yyyy-MM-dd" of an instant. */
    public static String getDatewithMilis(long millis) {
        return getDateToString(new Date(millis), DATE);
    }

    /** "yyyy-MM-dd HH:mm:ss" as a Calendar; an unreadable value gives now. */
    public static Calendar getDate(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(dateTime, DATE_TIME);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** Milliseconds from now until the "yyyy-MM-dd HH:mm:ss" end, never below 0. */
    public static long countDown(String endDate) {
        Date end = parse(endDate, DATE_TIME);
        return end == null ? 0 : Math.max(0, end.getTime() - System.currentTimeMillis());
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" moment was, e.g. "3 ساعت پیش". */
    public static String timePassed(String dateTime) {
        Date then = parse(dateTime, DATE_TIME);
        if (then == null) {
            return "";
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - then.getTime()) / 1000);
        if (seconds < 60) {
            return "لحظاتی پیش";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + " دقیقه پیش";
        } else if (seconds < 24 * 60 * 60) {
            return seconds / (60 * 60) + " ساعت پیش";
        } else if (seconds < 30L * 24 * 60 * 60) {
            return seconds / (24 * 60 * 60) + " روز پیش";
        } else if (seconds < 365L * 24 * 60 * 60) {
            return seconds / (30L * 24 * 60 * 60) + " ماه پیش";
        }
        return seconds / (365L * 24 * 60 * 60) + " سال پیش";
    }

    /** Shamsi month name, 1 Farvardin to 12 Esfand; "" outside that range. */
    public static String getMonthName(int month) {
        return month >= 1 && month <= 12 ? MONTH_NAMES[month - 1] : "";
    }

    /** "month year" of a Shamsi "yyyy/MM/dd", e.g. "اردیبهشت 1403". */
    public static String getMonthNameAndYear(String persianDate) {
        String[] parts = persianDate.split("/");
        try {
            return getMonthName(Integer.parseInt(parts[1])) + " " + Integer.parseInt(parts[0]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    public static String getDayOfWeekName(long millis) {
        return new PersianDate(millis).dayName();
    }

    public static String getCurrentWeekdayNameViaPersianCalendarLibrary() {
        return new PersianDate().dayName();
    }

    /**
     * The Shamsi dates of a week's Gregorian dates, one per day the week holds. Each day also
     * keeps its Gregorian date, which the meal lists are matched against.
     */
    public static ArrayList<String> getPersianDates(Week week, ArrayList<String> gregorianDates) {
        ArrayList<String> persianDates = new ArrayList<>();
        ArrayList<Day> days = week.getDays();
        for (int i = 0; i < gregorianDates.size() && (days == null || i < days.size()); i++) {
            if (days != null) {
                days.get(i).setGregorianFormattedDate(gregorianDates.get(i));
            }
            persianDates.add(convertDateToPersianDate(gregorianDates.get(i)));
        }
        return persianDates;
    }

    /**
     * "19 تا 23 مرداد", or "29 مرداد تا 2 شهریور" when the week spans two months. Days not set up
     * from a date (no month name) are left out.
     */
    public static String getWeekName(ArrayList<Day> days) {
        ArrayList<Day> dated = new ArrayList<>();
        for (Day day : days) {
            if (day.getMonthName() != null) {
                dated.add(day);
            }
        }
        if (dated.isEmpty()) {
            return "";
        }
        Day first = dated.get(0);
        Day last = dated.get(dated.size() - 1);
        if (first.getMonth() == last.getMonth()) {
            return first.getDayNo() + " تا " + last.getDayNo() + " " + last.getMonthName();
        }
        return first.getDayNo() + " " + first.getMonthName() + " تا " + last.getDayNo() + " "
                + last.getMonthName();
    }

    /** Splits an "H:m" time into its hour and minute. */
    public static String[] getSplitedHoureAndTime(String time) {
        return time == null ? new String[0] : time.split(":");
    }

    private static PersianDate toPersian(String gregorianDate) {
        Date date = parse(gregorianDate, DATE);
        if (date == null) {
            return null;
        }
        Calendar noon = Calendar.getInstance();
        noon.setTime(date);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        return new PersianDate(noon.getTimeInMillis());
    }

    private static String shamsi(PersianDate date) {
        return String.format(Locale.US, "%04d/%02d/%02d", date.getShYear(), date.getShMonth(), date.getShDay());
    }

    /** "HH:mm" of a "yyyy-MM-dd HH:mm:ss"; a value without a date part is returned as it is. */
    private static String time(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        String[] parts = dateTime.trim().split(" ");
        String time = parts[parts.length - 1];
        return parts.length > 1 && time.length() >= 5 ? time.substring(0, 5) : time;
    }

    /** Reads text with the pattern, else its date part as "yyyy-MM-dd"; null when neither fits. */
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(DATE, Locale.US).parse(text.trim());
            } catch (ParseException ignored) {
                return null;
            }
        }
    }

    // ---- roles, registration lists

    /** The role held under the identification number, or null. */
    public static Role getRole(ArrayList<Role> roles, String identificationNumber) {
        if (roles == null || identificationNumber == null) {
            return null;
        }
        for (Role role : roles) {
            if (identificationNumber.equals(role.getUserIdentificationNumber())) {
                return role;
            }
        }
        return null;
    }

    /** The id of the role held under the identification number, 0 when there is none. */
    public static int getRoleId(ArrayList<Role> roles, String identificationNumber) {
        Role role = getRole(roles, identificationNumber);
        return role == null ? 0 : role.getId();
    }

    /** Position of the field place with the same id, or -1. */
    public static int getIndexById(ArrayList<FieldPlace> fieldPlaces, FieldPlace fieldPlace) {
        for (int i = 0; i < fieldPlaces.size(); i++) {
            if (fieldPlaces.get(i).getId() == fieldPlace.getId()) {
                return i;
            }
        }
        return -1;
    }

    public static ArrayList<FieldPlace> getSelectedFieldPlaces(ArrayList<FieldPlace> fieldPlaces) {
        ArrayList<FieldPlace> selected = new ArrayList<>();
        for (FieldPlace fieldPlace : fieldPlaces) {
            if (fieldPlace.isSelected()) {
                selected.add(fieldPlace);
            }
        }
        return selected;
    }

    /** How many places already have a priority, i.e. are selected. */
    public static int getLimitedPriorityCount(ArrayList<FieldPlace> fieldPlaces) {
        return getSelectedFieldPlaces(fieldPlaces).size();
    }

    /** The price of the selected interviews not yet paid, in rials. */
    public static String prepareSum(ResultAnouncement resultAnouncement) {
        long sum = 0;
        for (Interview interview : resultAnouncement.getInterviews()) {
            if (interview.getIsSelected() == 1 && interview.getIsPayed() == 0) {
                sum += interview.getPrice();
            }
        }
        return CurrencyUtil.priceWithCurrency(sum, true);
    }

    /** The sum row shows only while some unpaid interview is selected. */
    public static void handleSummationRelativeVisblity(ResultAnouncement resultAnouncement, RelativeLayout summation) {
        boolean any = false;
        for (Interview interview : resultAnouncement.getInterviews()) {
            any |= interview.getIsSelected() == 1 && interview.getIsPayed() == 0;
        }
        summation.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    // ---- device, hashing

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** SHA-1 of the value's UTF-8 bytes, as lower-case hex. */
    public static String getHashValue(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(String.valueOf(value).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hash sent by calls that carry no value of their own. */
    public static String getHashValue() {
        return getHashValue(HASH_APP_KEY);
    }

    // ---- views

    /** Hides the soft keyboard of the activity behind the context, if it is one. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            hideKeyboard(context, focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Loads the url into the view, with drawables for no url, a failed load and while loading. */
    public static void setImage(ImageView imageView, String url, int emptyUriResId, int failResId, int loadingResId) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(emptyUriResId)
                .showImageOnFail(failResId)
                .showImageOnLoading(loadingResId)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        loader.displayImage(url, imageView, options);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setMarginTop(View view, int top) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = top;
            view.setLayoutParams(params);
        }
    }

    /** Offers the numbers this device has signed in with while a mobile number is typed. */
    public static void setUpMobileAutoCompleteTextAdapter(ApplicationLoader application, AUAutoCompleteTextView view) {
        ArrayList<String> numbers = new ArrayList<>();
        if (application.getMobile() != null) {
            numbers.add(application.getMobile());
        }
        if (application.getUniversityUser() != null && application.getUniversityUser().getPhoneNumber() != null
                && !numbers.contains(application.getUniversityUser().getPhoneNumber())) {
            numbers.add(application.getUniversityUser().getPhoneNumber());
        }
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_dropdown_item_1line, numbers));
    }

    // ---- field checks

    /**
     * A required text: empty gives emptyError; shorter than minLength, or not in Persian letters
     * when persianOnly, gives wrongError.
     */
    public static boolean check(EditText editText, String emptyError, String wrongError, int minLength, boolean persianOnly) {
        String text = text(editText);
        if (text.isEmpty()) {
            return mark(editText, false, emptyError);
        }
        return mark(editText, text.length() >= minLength && (!persianOnly || text.matches(PERSIAN_LETTERS)), wrongError);
    }

    /** Mobile number: 11 digits starting 09. */
    public static boolean checkMobile(AUAutoCompleteTextView editText) {
        return mark(editText, checkCellphone(text(editText)), "شماره موبایل باید ۱۱ رقم و با ۰۹ شروع شود");
    }

    public static boolean checkCellphone(String cellphone) {
        return cellphone != null && latinDigits(cellphone).matches("^09\\d{9}$");
    }

    /** Iranian national code: 10 digits whose last digit is the check digit of the first nine. */
    public static boolean checkNationalCode(EditText editText) {
        String code = text(editText);
        boolean valid = code.matches("^\\d{10}$") && !code.matches("^(\\d)\\1{9}$");
        if (valid) {
            int sum = 0;
            for (int i = 0; i < 9; i++) {
                sum += (code.charAt(i) - '0') * (10 - i);
            }
            int remainder = sum % 11;
            int check = code.charAt(9) - '0';
            valid = remainder < 2 ? check == remainder : check == 11 - remainder;
        }
        return mark(editText, valid, "کد ملی وارد شده معتبر نیست");
    }

    /** Foreign national code: 10 to 13 digits. */
    public static boolean checkForeignerCode(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{10,13}$"), "کد اتباع خارجی معتبر نیست");
    }

    /** Identity card (shenasname) number: 1 to 10 digits. */
    public static boolean checkCertificate(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{1,10}$"), "شماره شناسنامه معتبر نیست");
    }

    /** Identity card serial: 6 digits. */
    public static boolean checkShenasnameSerial(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{6}$"), "سریال شناسنامه باید ۶ رقم باشد");
    }

    /** Identity card series number: 1 or 2 digits. */
    public static boolean checkShenasnameSeriesNo(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{1,2}$"), "شماره سری شناسنامه معتبر نیست");
    }

    public static boolean checkShenasnameSeries(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkUserName(EditText editText) {
        return mark(editText, text(editText).length() >= 3, "نام کاربری باید حداقل ۳ حرف باشد");
    }

    public static boolean checkPassword(EditText editText) {
        return mark(editText, editText.getText().toString().length() >= 6, "رمز عبور باید حداقل ۶ حرف باشد");
    }

    public static boolean checkAccessCode(EditText editText) {
        return mark(editText, text(editText).length() == 7, "کد دسترسی باید ۷ حرف باشد");
    }

    public static boolean checkBirthday(EditText editText) {
        return checkShamsiDate(editText);
    }

    public static boolean checkDiplomaDate(EditText editText) {
        return checkShamsiDate(editText);
    }

    public static boolean checkPostDiplomaDate(EditText editText) {
        return checkShamsiDate(editText);
    }

    /** Landline number without the city code: 8 digits. */
    public static boolean checkTel(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{8}$"), "شماره تلفن ثابت باید ۸ رقم باشد");
    }

    /** City code: 0 and 2 or 3 more digits. */
    public static boolean checkPhonePrefix(EditText editText) {
        return mark(editText, text(editText).matches("^0\\d{2,3}$"), "پیش شماره معتبر نیست");
    }

    public static boolean checkMail(EditText editText) {
        return mark(editText, Patterns.EMAIL_ADDRESS.matcher(text(editText)).matches(), "پست الکترونیک معتبر نیست");
    }

    /** Postal code: 10 digits. */
    public static boolean checkPostalCode(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{10}$"), "کد پستی باید ۱۰ رقم باشد");
    }

    public static boolean checkAddress(EditText editText) {
        return mark(editText, !text(editText).isEmpty(), "آدرس را وارد کنید");
    }

    public static boolean checkStudentCode(EditText editText) {
        return mark(editText, text(editText).matches("^\\d+$"), "کد دانشجویی معتبر نیست");
    }

    /** Military service card code: 12 digits. */
    public static boolean checkMilitaryCode(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{12}$"), "کد ۱۲ رقمی نظام وظیفه معتبر نیست");
    }

    public static boolean checkGender(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkReligion(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkNationality(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkProvinceCurrent(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkBirthProvince(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkDiplomaProvince(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkPostDiplomaProvince(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkEducationStatus(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkDiplomaTitle(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkHigherEducationStatus(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkBodyStatuses(EditText editText) {
        return chosen(editText);
    }

    public static boolean checkShareType(EditText editText) {
        return chosen(editText);
    }

    /** Whole part of an average out of 20: 0 to 20. */
    public static boolean checkSahih(EditText integerPart) {
        String text = text(integerPart);
        boolean valid = text.matches("^\\d{1,2}$") && Integer.parseInt(text) <= 20;
        integerPart.setError(valid ? null : "معدل باید عددی از ۰ تا ۲۰ باشد");
        return valid;
    }

    /**
     * Decimal part of an average: empty (read as 00) or up to two digits, and only 0 when the
     * whole part is 20.
     */
    public static boolean checkAshar(EditText decimalPart, EditText integerPart) {
        String text = text(decimalPart);
        boolean valid = text.matches("^\\d{0,2}$")
                && (!text(integerPart).equals("20") || text.isEmpty() || Integer.parseInt(text) == 0);
        decimalPart.setError(valid ? null : "اعشار معدل معتبر نیست");
        return valid;
    }

    private static boolean checkShamsiDate(EditText editText) {
        return mark(editText, text(editText).matches("^\\d{4}/\\d{1,2}/\\d{1,2}$"), "تاریخ را انتخاب کنید");
    }

    /** A field filled from a list: anything chosen passes. */
    private static boolean chosen(EditText editText) {
        return mark(editText, !text(editText).isEmpty(), CHOOSE_ONE);
    }

    private static String text(EditText editText) {
        return latinDigits(editText.getText() == null ? "" : editText.getText().toString());
    }

    /** The trimmed text, with Persian and Arabic digits read as 0-9. */
    private static String latinDigits(String value) {
        String text = value.trim();
        StringBuilder latin = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            latin.append(Character.isDigit(c) ? Character.forDigit(Character.digit(c, 10), 10) : c);
        }
        return latin.toString();
    }

    private static boolean mark(EditText editText, boolean valid, String error) {
        editText.setBackgroundResource(valid ? R.drawable.background_curve_border_gray : R.drawable.background_curve_border_red);
        editText.setError(valid ? null : error);
        return valid;
    }
}
