/*
 * Static helpers for an Android app: screen-unit conversion, image loading through Universal Image
 * Loader, relative-time and calendar text, mapping category enums to drawables, strings and model
 * classes, distance text, and Gson parsing of "dynamic_content" blocks. The two block parsers
 * follow the same pattern: read each entry's "type", switch on it, and fill a Dynamic holder
 * through either setDynamicData for one value or setDataList for a list, with
 * deserializeDynamicList handling the list cases. readStream and readRawResource feed the nested
 * AsyncTask, which parses a raw JSON resource off the UI thread and hands the result to a
 * callback. The class keeps no state; each call builds its own formatters and options.
 */
package social.aan.app.au.takhfifan.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import co.meetap.dev.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import social.aan.app.au.takhfifan.models.Administrative;
import social.aan.app.au.takhfifan.models.Bed;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.CityServices;
import social.aan.app.au.takhfifan.models.CulturalArtistic;
import social.aan.app.au.takhfifan.models.Dynamic;
import social.aan.app.au.takhfifan.models.DynamicType;
import social.aan.app.au.takhfifan.models.Entertainment;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Health;
import social.aan.app.au.takhfifan.models.Historical;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.InTownTransport;
import social.aan.app.au.takhfifan.models.IntercityTransport;
import social.aan.app.au.takhfifan.models.Media;
import social.aan.app.au.takhfifan.models.Nature;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.Religious;
import social.aan.app.au.takhfifan.models.Review;
import social.aan.app.au.takhfifan.models.Sections;
import social.aan.app.au.takhfifan.models.ShoppingCenter;
import social.aan.app.au.takhfifan.models.Tags;
import social.aan.app.au.takhfifan.models.Views;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.models.enums.DynamicTypeEnum;

/**
 * Only static members; no instance state is kept between calls, so every method can be called from
 * anywhere given the right Context or view.
 */
public class DataUtils {

    /**
     * Scales by the density bucket over the 160 dpi baseline. For example, 16 dp at densityDpi 480
     * gives 16 * 3 = 48 px. The result is not rounded.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Uses the measured horizontal xdpi rather than the densityDpi bucket, then rounds. On a
     * screen whose physical dpi differs from its bucket, this can return a different value than
     * convertDpToPixel for the same dp.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160f));
    }

    /**
     * Exact inverse of convertDpToPixel. For example, 48 px at densityDpi 480 gives 16 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * Builds fresh options on every call. Memory and disk caching let repeated URLs skip the
     * network. resetViewBeforeLoading clears a recycled ImageView so it does not briefly show a
     * previous image. RGB_565 uses two bytes per pixel and drops alpha. The ImageLoader singleton
     * must already be initialised with a configuration before displayImage is called.
     */
    public static void setImage(ImageView iv, String url) {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        MyLog.i("GAR", "imageUrl" + url);
        ImageLoader.getInstance().displayImage(url, iv, options);
    }

    /**
     * Same options as the plain overload, plus three drawable ids. Those drawables are shown for a
     * null or empty url, after a failed load, and while loading, in that order.
     */
    public static void setImage(ImageView iv, String url, int emptyUriResId, int failResId, int loadongResId) {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(emptyUriResId)
                .showImageOnFail(failResId)
                .showImageOnLoading(loadongResId)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        MyLog.i("GAR", "imageUrl" + url);
        ImageLoader.getInstance().displayImage(url, iv, options);
    }

    /**
     * Same options as the first overload; the listener gets the library's start, complete, fail
     * and cancel events for this load.
     */
    public static void setImageWithCallback(ImageView iv, String url, ImageLoadingListener callback) {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        MyLog.i("GAR", "imageUrl" + url);
        ImageLoader.getInstance().displayImage(url, iv, options, callback);
    }

    /**
     * Returns the elapsed time as a number plus a localized unit suffix. A month is counted as 30
     * days and a year as 360 days. For example, 90061 seconds is not under 86400, but is under
     * 2592000, so it gives 90061 / 86400 = 1 with the day_ago suffix. A null input or a string
     * that does not match the pattern returns "".
     */
    public static String timePassed(String dateTimeString, Context context) {
        if (dateTimeString == null)
            return "";

        SimpleDateFormat simpleDateformat;
        // The pattern uses the default locale and time zone, so the stored timestamp must be in
        // the device's local time.
        simpleDateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date last = simpleDateformat.parse(dateTimeString);
            Calendar now = Calendar.getInstance();

            // The parsed time is already an instant in the default zone, so the difference with
            // "now" is taken directly. A future timestamp lands in the first branch and prints a
            // negative count.
            long seconds = (now.getTime().getTime() - last.getTime()) / 1000;
            if (seconds < 60) {
                return String.valueOf(seconds) + context.getString(R.string.seconds_age);
            } else if (seconds < 60 * 60) {
                return String.valueOf(seconds / 60) + context.getString(R.string.minutes_ago);
            } else if (seconds < 60 * 60 * 24) {
                return String.valueOf(seconds / 60 / 60) + context.getString(R.string.hours_ago);
            } else if (seconds < 60 * 60 * 24 * 30) {
                return String.valueOf(seconds / 60 / 60 / 24) + context.getString(R.string.day_ago);
            } else if (seconds < 60 * 60 * 24 * 30 * 12) {
                return String.valueOf(seconds / 60 / 60 / 24 / 30) + context.getString(R.string.month_ago);
            } else {
                return String.valueOf(seconds / 60 / 60 / 24 / 30 / 12) + context.getString(R.string.year_ago);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses == comparisons, so a null enum falls through to 0 instead of throwing. The 0 that any
     * unlisted value returns is not a valid resource id, so callers should check it before setting
     * an image.
     */
    public static int getCategoryImageId(CategoryTypeEnum categoryTypeEnum) {
        if (categoryTypeEnum == CategoryTypeEnum.HOTEL_TYPE)
            return R.drawable.ic_main_cat_hotel_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.FOODS_TYPE)
            return R.drawable.ic_main_cat_restaurant_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.NATURE_TYPE)
            return R.drawable.ic_main_cat_nature_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.CITY_SERVICES_TYPE)
            return R.drawable.ic_main_cat_city_services_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.INTERCITY_TRANSPORT_TYPE)
            return R.drawable.ic_main_cat_intercity_transportation_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.SHOPPING_CENTER_TYPE)
            return R.drawable.ic_main_cat_shop_center_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.HISTORICAL_TYPE)
            return R.drawable.ic_main_cat_historical_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.RELIGIOUS_TYPE)
            return R.drawable.ic_main_cat_religious_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.CULTURAL_ARTISTIC_TYPE)
            return R.drawable.ic_main_cat_art_culture_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.ADMINISTRATIVE_TYPE)
            return R.drawable.ic_main_cat_embassy_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.HEALTH_TYPE)
            return R.drawable.ic_main_cat_health_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.IN_TOWN_TRANSPORT_TYPE)
            return R.drawable.ic_main_cat_interurban_transportation_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.ENTERTAINMENT_TYPE)
            return R.drawable.ic_main_cat_recreation_gray_32;
        else if (categoryTypeEnum == CategoryTypeEnum.VIEWS_TYPE)
            return R.drawable.ic_main_cat_attractions_gray_32;
        else
            return 0;
    }

    /**
     * Same null-safe chain as getCategoryImageId, but it returns larger list-item artwork.
     * RELIGIOUS_TYPE and VIEWS_TYPE both map to the same attractions drawable.
     */
    public static int getPlacesImageId(CategoryTypeEnum categoryTypeEnum) {
        if (categoryTypeEnum == CategoryTypeEnum.HOTEL_TYPE)
            return R.drawable.item_hotel_90;
        else if (categoryTypeEnum == CategoryTypeEnum.FOODS_TYPE)
            return R.drawable.item_resturent_90;
        else if (categoryTypeEnum == CategoryTypeEnum.NATURE_TYPE)
            return R.drawable.item_nearby_place_nature_90;
        else if (categoryTypeEnum == CategoryTypeEnum.CITY_SERVICES_TYPE)
            return R.drawable.item_nearby_place_city_services_90;
        else if (categoryTypeEnum == CategoryTypeEnum.INTERCITY_TRANSPORT_TYPE)
            return R.drawable.item_airport_90;
        else if (categoryTypeEnum == CategoryTypeEnum.SHOPPING_CENTER_TYPE)
            return R.drawable.item_nearby_place_shop_center_90;
        else if (categoryTypeEnum == CategoryTypeEnum.HISTORICAL_TYPE)
            return R.drawable.item_nearby_place_historical_90;
        else if (categoryTypeEnum == CategoryTypeEnum.RELIGIOUS_TYPE)
            return R.drawable.item_nearby_place_attractions_90;
        else if (categoryTypeEnum == CategoryTypeEnum.CULTURAL_ARTISTIC_TYPE)
            return R.drawable.item_nearby_place_art_culture_90;
        else if (categoryTypeEnum == CategoryTypeEnum.ADMINISTRATIVE_TYPE)
            return R.drawable.item_nearby_place_embassy_90;
        else if (categoryTypeEnum == CategoryTypeEnum.HEALTH_TYPE)
            return R.drawable.item_nearby_place_health_90;
        else if (categoryTypeEnum == CategoryTypeEnum.IN_TOWN_TRANSPORT_TYPE)
            return R.drawable.item_nearby_place_interurban_transportation_90;
        else if (categoryTypeEnum == CategoryTypeEnum.ENTERTAINMENT_TYPE)
            return R.drawable.item_nearby_place_recreation_90;
        else if (categoryTypeEnum == CategoryTypeEnum.VIEWS_TYPE)
            return R.drawable.item_nearby_place_attractions_90;
        else
            return 0;
    }

    /**
     * Returns a string resource id whose name matches the enum constant. Null or unlisted values
     * give 0, which getString would reject.
     */
    public static int getCategoryNameId(CategoryTypeEnum categoryTypeEnum) {
        if (categoryTypeEnum == CategoryTypeEnum.HOTEL_TYPE)
            return R.string.HOTEL_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.FOODS_TYPE)
            return R.string.FOODS_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.NATURE_TYPE)
            return R.string.NATURE_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.CITY_SERVICES_TYPE)
            return R.string.CITY_SERVICES_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.INTERCITY_TRANSPORT_TYPE)
            return R.string.INTERCITY_TRANSPORT_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.SHOPPING_CENTER_TYPE)
            return R.string.SHOPPING_CENTER_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.HISTORICAL_TYPE)
            return R.string.HISTORICAL_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.RELIGIOUS_TYPE)
            return R.string.RELIGIOUS_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.CULTURAL_ARTISTIC_TYPE)
            return R.string.CULTURAL_ARTISTIC_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.ADMINISTRATIVE_TYPE)
            return R.string.ADMINISTRATIVE_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.HEALTH_TYPE)
            return R.string.HEALTH_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.IN_TOWN_TRANSPORT_TYPE)
            return R.string.IN_TOWN_TRANSPORT_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.ENTERTAINMENT_TYPE)
            return R.string.ENTERTAINMENT_TYPE;
        else if (categoryTypeEnum == CategoryTypeEnum.VIEWS_TYPE)
            return R.string.VIEWS_TYPE;
        else
            return 0;
    }

    /**
     * Combines the numeric getDistance with convertMeter, so the caller gets text such as "350" or
     * "1.5" followed by the localized unit.
     */
    public static String getDistance(Context context, LatLng start, LatLng end) {

        return convertMeter(context, getDistance(start, end));
    }

    /**
     * Location.distanceTo gives the distance in meters on the WGS84 ellipsoid. The provider names
     * "A" and "B" are only labels required by the constructor.
     */
    public static float getDistance(LatLng start, LatLng end) {
        Location locationA = new Location("A");

        locationA.setLatitude(start.latitude);
        locationA.setLongitude(start.longitude);

        Location locationB = new Location("B");

        locationB.setLatitude(end.latitude);
        locationB.setLongitude(end.longitude);

        return locationA.distanceTo(locationB);
    }

    /**
     * Below 1000 m the value is truncated, so 999.9 becomes "999". From 1000 m up it is shown in
     * km with one decimal, so 1534 gives "1.5" and 12345 gives "12.3". DecimalFormat uses the
     * default locale's digits and separator.
     */
    private static String convertMeter(Context context, float meter) {


        if (meter < 1000)
            return (int) meter + " " + context.getString(R.string.meter);
        else
            return new DecimalFormat("#.0").format(meter / 1000) + " " + context.getString(R.string.km);
    }

    /**
     * Builds a geo URI in which the 0,0 center is ignored in favour of the query. The query's
     * "(label)" suffix is the usual way to name the pin. If no installed app handles ACTION_VIEW
     * for geo URIs, startActivity throws ActivityNotFoundException.
     */
    public static void openMapByLocation(Context context, LatLng latLng, String label) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + latLng.latitude + "," + latLng.longitude + " (" + label + ")")));


    }

    /**
     * Picks the model subclass Gson should use when a place of a known category is parsed; any
     * other constant falls back to the base Place. Unlike the if chains above, a switch on a null
     * enum throws NullPointerException.
     */
    public static Class<? extends Place> getPlaceClassFromType(CategoryTypeEnum categoryTypeEnum) {
        switch (categoryTypeEnum) {
            case HOTEL_TYPE:
                return Hotel.class;
            case FOODS_TYPE:
                return Foods.class;
            case NATURE_TYPE:
                return Nature.class;
            case CITY_SERVICES_TYPE:
                return CityServices.class;
            case INTERCITY_TRANSPORT_TYPE:
                return IntercityTransport.class;
            case SHOPPING_CENTER_TYPE:
                return ShoppingCenter.class;
            case HISTORICAL_TYPE:
                return Historical.class;
            case RELIGIOUS_TYPE:
                return Religious.class;
            case CULTURAL_ARTISTIC_TYPE:
                return CulturalArtistic.class;
            case ADMINISTRATIVE_TYPE:
                return Administrative.class;
            case HEALTH_TYPE:
                return Health.class;
            case IN_TOWN_TRANSPORT_TYPE:
                return InTownTransport.class;
            case ENTERTAINMENT_TYPE:
                return Entertainment.class;
            case VIEWS_TYPE:
                return Views.class;
            default:
                return Place.class;
        }
    }

    /**
     * Display.getSize reports the app-usable area for the current rotation, so width and height
     * swap when the device rotates.
     */
    public static int getScreenWidth(AppCompatActivity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getScreenHeight(AppCompatActivity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Parses date-only strings such as "2020-01-31" as local midnight. It returns null when
     * parsing fails, so callers must handle null.
     */
    public static Date stringToDate(String string) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {

            return df.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats both dates as year/month/day from SolarCalendar's getters, joined by the localized
     * "till" string. The order of the two dates is kept as given; nothing checks that fromDate
     * comes first.
     */
    public static String conVertToShamsi(Date fromDate, Date toDate, Context context) {
        SolarCalendar s = new SolarCalendar(fromDate);
        String strFrom = s.getYear() + "/" + s.getMonth() + "/" + s.getDate();
        strFrom += " " + context.getString(R.string.till) + " ";

        s = new SolarCalendar(toDate);
        strFrom += s.getYear() + "/" + s.getMonth() + "/" + s.getDate();

        return strFrom;
    }

    /**
     * Returns only SolarCalendar's day value as text, without month or year.
     */
    public static String getDateFromeDate(Date date) {
        SolarCalendar s = new SolarCalendar(date);
        return s.getDate() + "";
    }

    /**
     * Returns the month name that SolarCalendar computes for the given date.
     */
    public static String getMonthStrFromDate(Date date) {
        SolarCalendar s = new SolarCalendar(date);
        return s.strMonth;
    }

    /**
     * Returns the weekday name that SolarCalendar computes for the given date.
     */
    public static String getWeekDayStrFromDate(Date date) {
        SolarCalendar s = new SolarCalendar(date);
        return s.strWeekDay;
    }

    /**
     * Expects jsonObject to hold a "data" array whose every element is an object. If the key is
     * missing, get returns null and the next call throws. An element that is not an object makes
     * getAsJsonObject throw. Element order is kept, and an empty array gives a Dynamic holding an
     * empty list.
     */
    public static <T> Dynamic<T> deserializeDynamicList(Class<T> cls, JsonObject jsonObject, Gson gson) {
        JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();

        Dynamic<T> dynamic = new Dynamic<>();
        List<T> objects = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject itemObject = jsonArray.get(i).getAsJsonObject();
            T t = gson.fromJson(itemObject, cls);
            objects.add(t);

        }
        dynamic.setDataList(objects);
        return dynamic;
    }

    /**
     * Whole days come from integer division, so partial days are dropped. For example, a 72-hour
     * stay gives days 3 and nights 2 for the formatted string, while 47 hours gives 1 day and
     * takes the else branch. A daylight-saving shift can turn a calendar day into 23 hours and
     * lower the count by one.
     */
    public static String getDuration(Date checkInDate, Date checkOutDat, Context context) {
        long diff = checkOutDat.getTime() - checkInDate.getTime();

        long days = diff / (24 * 60 * 60 * 1000);
        long nights = days - 1;

        if (days > 1) {
            return context.getString(R.string.duration_date_and_night, days, nights);
        } else {
            // Any span of one day or less, including zero or negative spans, returns this fixed
            // literal instead of a formatted count.
            return "\u06f1 \u0631\u0648\u0632\u0647";
        }
    }

    /**
     * The "\A" delimiter matches only the start of input, so a single next() returns the whole
     * stream. An empty stream has no token, so it returns "". Closing the Scanner also closes the
     * stream. Decoding uses the platform default charset.
     */
    private static String readStream(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        String result = s.hasNext() ? s.next() : "";
        s.close();
        return result;
    }

    /**
     * An unknown resource id makes openRawResource throw Resources.NotFoundException before any
     * reading starts.
     */
    public static String readRawResource(Context context, int resourceId) {
        Resources res = context.getResources();
        return readStream(res.openRawResource(resourceId));
    }

    /**
     * Each entry of "dynamic_content" is parsed twice: first as a whole DynamicType, then again
     * for its "type" field, which is set explicitly and decides how "data" is read. The output
     * list keeps the input order.
     */
    public static List<DynamicType> deserializePlace(JsonObject jsonObject, Gson gson) {
        JsonArray dynamicContentArray = jsonObject.get("dynamic_content").getAsJsonArray();
        List<DynamicType> dynamicTypesArray = new ArrayList<>();
        for (int i = 0; i < dynamicContentArray.size(); i++) {
            JsonObject js = dynamicContentArray.get(i).getAsJsonObject();
            DynamicType dynamicType = gson.fromJson(js, DynamicType.class);
            DynamicTypeEnum type = gson.fromJson(js.get("type"), DynamicTypeEnum.class);
            dynamicType.setDataType(type);

            switch (type) {
                // TEXT, CONTACT and MAP_IMAGE all expect "data" to be a single JSON primitive and
                // store it as one string.
                case TEXT: {
                    String data = gson.fromJson(js.get("data").getAsJsonPrimitive(), String.class);
                    Dynamic<String> dataList = new Dynamic<>();
                    dataList.setDynamicData(data);
                    dynamicType.setData(dataList);
                    break;
                }
                // TEXT_ARRAY and PHONE expect "data" to be an array of primitives. Each element
                // becomes one string in a list.
                case TEXT_ARRAY: {
                    JsonArray dataJsonArray = js.get("data").getAsJsonArray();
                    Dynamic<String> dynamicDataList = new Dynamic<>();
                    List<String> dataList = new ArrayList<>();
                    for (int j = 0; j < dataJsonArray.size(); j++) {
                        String dataStr = gson.fromJson(dataJsonArray.get(j).getAsJsonPrimitive(), String.class);
                        dataList.add(dataStr);
                    }
                    dynamicDataList.setDataList(dataList);
                    dynamicType.setData(dynamicDataList);
                    break;
                }
                case PHONE: {
                    JsonArray dataJsonArray = js.get("data").getAsJsonArray();
                    Dynamic<String> dynamicDataList = new Dynamic<>();
                    List<String> dataList = new ArrayList<>();
                    for (int j = 0; j < dataJsonArray.size(); j++) {
                        String dataStr = gson.fromJson(dataJsonArray.get(j).getAsJsonPrimitive(), String.class);
                        dataList.add(dataStr);
                    }
                    dynamicDataList.setDataList(dataList);
                    dynamicType.setData(dynamicDataList);
                    break;
                }
                case CONTACT: {
                    String data = gson.fromJson(js.get("data").getAsJsonPrimitive(), String.class);
                    Dynamic<String> dataList = new Dynamic<>();
                    dataList.setDynamicData(data);
                    dynamicType.setData(dataList);
                    break;
                }
                // These list types hand the whole entry to deserializeDynamicList, which reads its
                // "data" array of objects.
                case TAG: {
                    Dynamic<Tags> dataList = deserializeDynamicList(Tags.class, js, gson);
                    dynamicType.setData(dataList);
                    break;
                }
                case GALLERY: {
                    Dynamic<Media> dataList = deserializeDynamicList(Media.class, js, gson);
                    dynamicType.setData(dataList);
                    break;
                }
                case REVIEW: {
                    Dynamic<Review> dataList = deserializeDynamicList(Review.class, js, gson);
                    dynamicType.setData(dataList);
                    break;
                }
                case MAP_IMAGE: {
                    String data = gson.fromJson(js.get("data").getAsJsonPrimitive(), String.class);
                    Dynamic<String> dataMap = new Dynamic<>();
                    dataMap.setDynamicData(data);
                    dynamicType.setData(dataMap);
                    break;
                }
                case SECTION: {
                    Dynamic<Sections> dataList = deserializeDynamicList(Sections.class, js, gson);
                    dynamicType.setData(dataList);
                    break;
                }
                case NEARBY_CATEGORY: {
                    Dynamic<Category> dataList = deserializeDynamicList(Category.class, js, gson);
                    dynamicType.setData(dataList);
                    break;
                }
                // BED is the only case where "data" is a single object, parsed directly into a
                // Bed.
                case BED: {
                    Bed data = gson.fromJson(js.get("data").getAsJsonObject(), Bed.class);
                    Dynamic<Bed> dataList = new Dynamic<>();
                    dataList.setDynamicData(data);
                    dynamicType.setData(dataList);
                    break;
                }
                // Other types are still added to the result, but this method sets no data on them.
                default:
                    break;
            }

            dynamicTypesArray.add(dynamicType);
        }
        return dynamicTypesArray;
    }

    /**
     * For each city, Gson first builds the City from the whole element. The dynamic content list
     * is then rebuilt here and set with setDynamicTypes, replacing whatever the first pass
     * produced. Cities are returned in input order.
     */
    public static List<City> deseializeCity(JsonArray jsonArray, Gson gson) {

        List<City> cityList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            City city = gson.fromJson(jsonArray.get(i), City.class);
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            JsonArray dynamicContentArray = jsonObject.get("dynamic_content").getAsJsonArray();
            List<DynamicType> dynamicTypesArray = new ArrayList<>();
            for (int ii = 0; ii < dynamicContentArray.size(); ii++) {
                JsonObject js = dynamicContentArray.get(ii).getAsJsonObject();
                DynamicType dynamicType = gson.fromJson(js, DynamicType.class);
                DynamicTypeEnum type = gson.fromJson(js.get("type"), DynamicTypeEnum.class);
                dynamicType.setDataType(type);

                // This switch handles a different set than deserializePlace. TEXT_ARRAY, PHONE,
                // CONTACT, REVIEW and BED fall to default here, and the three place and city list
                // types are added.
                switch (type) {
                    case TEXT: {
                        String data = gson.fromJson(js.get("data").getAsJsonPrimitive(), String.class);
                        Dynamic<String> dataList = new Dynamic<>();
                        dataList.setDynamicData(data);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case TAG: {
                        Dynamic<Tags> dataList = deserializeDynamicList(Tags.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case GALLERY: {
                        Dynamic<Media> dataList = deserializeDynamicList(Media.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case SECTION: {
                        Dynamic<Sections> dataList = deserializeDynamicList(Sections.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case MAP_IMAGE: {
                        String data = gson.fromJson(js.get("data").getAsJsonPrimitive(), String.class);
                        Dynamic<String> dataList = new Dynamic<>();
                        dataList.setDynamicData(data);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case NEARBY_CATEGORY: {
                        Dynamic<Category> dataList = deserializeDynamicList(Category.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    // Places in these lists are parsed as the base Place class, not as the
                    // category subclasses from getPlaceClassFromType.
                    case CAROUSEL_PLACE: {
                        Dynamic<Place> dataList = deserializeDynamicList(Place.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    case VERTICAL_LIST_PLACE: {
                        Dynamic<Place> dataList = deserializeDynamicList(Place.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    // Nested cities are parsed by Gson alone, so their own "dynamic_content" does
                    // not go through this switch.
                    case CAROUSEL_CITY: {
                        Dynamic<City> dataList = deserializeDynamicList(City.class, js, gson);
                        dynamicType.setData(dataList);
                        break;
                    }
                    default:
                        break;
                }

                dynamicTypesArray.add(dynamicType);
            }
            city.setDynamicTypes(dynamicTypesArray);
            cityList.add(city);
        }

        return cityList;
    }

    /**
     * Looks up the framework's status_bar_height dimen by name. getIdentifier returns 0 when it is
     * absent, and the method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * On API 19 and above, all four padding values of the view are set to 0. Below that, the view
     * is left as it is.
     */
    public static void fixToolbarPadding(Context context, View toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which is treated as
     * offline. A network that exists but is not connected also gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID string from the system settings provider.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * Maps a star rating of 1 to 5 onto its drawable. Every other value, including 0 and values
     * above 5, returns 0.
     */
    public static int getRatePlacesImageId(int rate) {
        if (rate == 1)
            return R.drawable.item_1_star;
        else if (rate == 2)
            return R.drawable.item_2_star;
        else if (rate == 3)
            return R.drawable.item_3_star;
        else if (rate == 4)
            return R.drawable.item_4_star;
        else if (rate == 5)
            return R.drawable.item_5_star;
        return 0;
    }

    /**
     * AsyncTask that reads a raw JSON resource and parses it into type on a worker thread, then
     * passes the result to the callback on the main thread. Like any AsyncTask instance, it can
     * run only once; a second execute throws IllegalStateException.
     */
    public static class setDataOperationAsync<T> extends AsyncTask<Void, Void, T> {

        /**
         * Held until the task finishes; used only to open the raw resource.
         */
        private Context mContext;
        /**
         * Raw resource id of the JSON file to read.
         */
        private int id;
        private LoadDataCallBack<T> callBack;
        /**
         * Target type for Gson, which may be a parameterized type so that generic lists parse with
         * their element type.
         */
        private Type type;

        public setDataOperationAsync(Context context, Type type, int id, LoadDataCallBack<T> callBack) {
            mContext = context;
            this.id = id;
            this.type = type;
            this.callBack = callBack;
        }

        /**
         * Calls the varargs execute with no arguments, so doInBackground receives an empty params
         * array. Like any AsyncTask start, it must be called on the main thread.
         */
        public void execute() {
            super.execute();
        }

        public interface LoadDataCallBack<T> {
            void onResult(T list);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected T doInBackground(Void... params) {
            String placesJson = DataUtils.readRawResource(mContext, id);
            Gson gson = new Gson();
            return gson.fromJson(placesJson, type);

        }

        @Override
        protected void onPostExecute(T list) {
            callBack.onResult(list);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
