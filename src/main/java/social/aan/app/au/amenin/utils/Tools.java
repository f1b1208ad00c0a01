/*
 * Static, stateless helpers used across the app. They cover dp and pixel conversions, screen and
 * device lookups, distance text with Persian digits, a salted MD5 hash, a contacts scan that
 * builds SyncedContact entries, and category-to-color and category-to-pin lookups. The PDF helpers
 * share one path rule: downloadPDF writes to the getPDFPath file for an id, its returned download
 * id goes to isDownloadComplete, and openPdf opens that same path. setDataOperationAsync loads a
 * raw JSON resource through readRawResource off the main thread, parses it with Gson, and hands
 * the result back on the main thread.
 */
package social.aan.app.au.amenin.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.widget.Toast;

import co.meetap.dev.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import social.aan.app.au.amenin.Constant;
import social.aan.app.au.amenin.entities.SyncedContact;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.enums.CategoryIdEnum;

public class Tools {
    /**
     * Scales by the horizontal physical dpi over the 160 dpi baseline and rounds, so 10 dp at xdpi
     * 320 gives 20 px. The result can differ from convertDpToPixel, which uses the bucketed
     * densityDpi instead.
     */
    public static int dpToPx(Context baseContext, int dp) {
        float xdpi = baseContext.getResources().getDisplayMetrics().xdpi;
        return Math.round(dp * (xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * getScreenWidth - get screen width in pixel
     *
     * @param activity AppCompatActivity
     * @return int
     */
    public static int getScreenWidth(AppCompatActivity activity) {
        // Display.getSize reports the app's usable area, which may leave out system decorations;
        // only the x value is returned.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return width;
    }

    private static String readStream(InputStream is) {
        // The \A delimiter matches only at the start of input, so the single next() token is the
        // whole stream; an empty stream has no token and yields "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        String result = s.hasNext() ? s.next() : "";
        // Closing the Scanner also closes the wrapped stream, so readRawResource's caller has
        // nothing left to close.
        s.close();
        return result;
    }

    public static String readRawResource(Context appContext, int resourceId) {
        return readStream(appContext.getResources().openRawResource(resourceId));
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi is the bucketed density, so at 480 dpi the factor is 3 and 10 dp becomes 30
        // px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at 480 dpi, 30 px divided by 3 gives 10 dp.
        return px / (metrics.densityDpi / 160f);
    }


    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String setFaNumber(int n) {
        try {
            Locale locFa = new Locale("fa");
            // Formatting %d under the "fa" locale localizes the digits, so 12 comes back in
            // Persian digits; if formatting throws, the plain ASCII form of n is returned.
            return String.format(locFa, "%d", n);
        } catch (Exception ex) {
            return String.valueOf(n);
        }
    }

    public static String getDistance(Context context, LatLng latlng1, LatLng latlng2) {
        //بر حسب متر
        float distance = getDistance(latlng1, latlng2);
        // The distance in meters is passed to convertMeter, which picks meters or kilometers and
        // appends the unit string.
        return convertMeter(context, distance);
    }

    public static float getDistance(LatLng latlng1, LatLng latlng2) {
        //بر حسب متر
        Location locationA = new Location("A");
        locationA.setLatitude(latlng1.latitude);
        locationA.setLongitude(latlng1.longitude);

        Location locationB = new Location("B");
        locationB.setLatitude(latlng2.latitude);
        locationB.setLongitude(latlng2.longitude);

        // Location.distanceTo gives meters along the WGS84 ellipsoid; the provider names "A" and
        // "B" play no part in the result.
        return locationA.distanceTo(locationB);
    }


    private static String convertMeter(Context context, float distance) {
        // Below one kilometer the meters are truncated to an int, so 999.9 prints as 999 plus the
        // meter string, formatted in the Constant.DEFAULT_LOCAL_LANG locale.
        if (distance < 1000) {
            return (String.format(new Locale(Constant.DEFAULT_LOCAL_LANG), "%d", (int) distance) + " " + context.getString(R.string.meter));
        } else {
            // From 1000 up, kilometers get one decimal place, then every ASCII digit in the whole
            // string, the km label included, is swapped for its Persian digit. For example, 1534 m
            // becomes 1.534, formats as 1.5, and then shows in Persian digits with the km label.
            return (new DecimalFormat("#.0").format(distance / 1000) + " " + context.getString(R.string.km)).replaceAll("0", "۰").replaceAll("1", "۱").replaceAll("2", "۲").replaceAll("3", "۳").replaceAll("4", "۴").replaceAll("5", "۵").replaceAll("6", "۶").replaceAll("7", "۷").replaceAll("8", "۸").replaceAll("9", "۹");
        }
    }

    public static String hashParams(String params) {
        // A fixed suffix is appended before hashing, so the digest differs from a plain MD5 of
        // params and is the same for equal inputs.
        params = params + "YOUR_HASH_SALT";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            digest.update(params.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so negative bytes do not
                // print as ffffffxx. A value below 16, such as 0x0A, gives "a" and gets a leading
                // 0, which keeps every byte at two characters and the digest at 32.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                if (h.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("salt", "Wrong hashing algorithm");
        }

        // Reached only when MD5 is unavailable, so callers get an empty string rather than an
        // exception.
        return "";
    }

    public static List<SyncedContact> getAllContacts(Context context) {
        List<SyncedContact> contacts = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // Queries every contact row, sorted by display name ascending; rows without a phone number
        // are skipped below, before any per-contact phone query.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // HAS_PHONE_NUMBER is read as a string and parsed, and contacts flagged 0 cost no
                // second query.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    String id = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME));

                    // A second query per contact selects its phone rows by CONTACT_ID, which is
                    // bound as a selection argument rather than concatenated into the query.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    // only the first phone number of each contact is used
                    if (pCur.moveToNext()) {
                        String phone = pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Only spaces are stripped before validation, so numbers with space
                        // grouping can still match; other separators stay in the string.
                        phone = phone.replace(" ", "");
                        // A contact whose first number fails the check is left out entirely, even
                        // if a later number would pass.
                        if (Tools.checkPhoneValidation(phone)) {
                            // Each accepted contact becomes a SyncedContact wrapping a new User
                            // that carries only phone and name.
                            SyncedContact contact = new SyncedContact();
                            User user = new User();
                            contact.setContact(user);
                            user.setPhone(phone);
                            user.setName(name);
                            contacts.add(contact);
                        }
                    }
                    // The phone cursor is closed for every contact, whether or not it had a row.
                    pCur.close();
                }
            }
        }
        cur.close();
        return contacts;
    }

    /**
     * Check phone number validation
     *
     * @param data //some number
     * @return //true or false
     */
    private static boolean checkPhoneValidation(String data) {
        Pattern pattern = Patterns.PHONE;
        // matches() requires the whole string to fit Patterns.PHONE, not just a part of it.
        Matcher matcher = pattern.matcher(data);
        return matcher.matches();
    }

    public static int getCategoryColor(Context context, CategoryIdEnum categoryId) {
        // Any category not listed here, including null, falls through to the default category
        // color.
        if (categoryId == CategoryIdEnum.HEALTH_CENTER)
            return ContextCompat.getColor(context, R.color.category_health);
        else if (categoryId == CategoryIdEnum.HELAL_AHMAR)
            return ContextCompat.getColor(context, R.color.category_helal);
        else if (categoryId == CategoryIdEnum.AMOOD)
            return ContextCompat.getColor(context, R.color.category_amood);
        else if (categoryId == CategoryIdEnum.MOKEB)
            return ContextCompat.getColor(context, R.color.category_mokeb);
        else if (categoryId == CategoryIdEnum.GARAGE)
            return ContextCompat.getColor(context, R.color.category_garage);
        else if (categoryId == CategoryIdEnum.RESTAURANT)
            return ContextCompat.getColor(context, R.color.category_restaurant);
        else if (categoryId == CategoryIdEnum.FRIENDS)
            return ContextCompat.getColor(context, R.color.category_contact);
        else if (categoryId == CategoryIdEnum.MASJED)
            return ContextCompat.getColor(context, R.color.category_masjed);
        else if (categoryId == CategoryIdEnum.HOSEYNIE)
            return ContextCompat.getColor(context, R.color.category_hosseynie);
        else if (categoryId == CategoryIdEnum.EMAMZADE)
            return ContextCompat.getColor(context, R.color.category_emamzade);

        return ContextCompat.getColor(context, R.color.category_default);
    }

    public static int getCategoryPin(CategoryIdEnum categoryIdEnum) {
        if (categoryIdEnum == CategoryIdEnum.HEALTH_CENTER)
            return R.drawable.item_pin_health;
        else if (categoryIdEnum == CategoryIdEnum.HELAL_AHMAR)
            return R.drawable.item_pin_helaleahmar;
        else if (categoryIdEnum == CategoryIdEnum.AMOOD)
            return R.drawable.item_pin_amood;
        else if (categoryIdEnum == CategoryIdEnum.MOKEB)
            return R.drawable.item_pin_mokeb;
        else if (categoryIdEnum == CategoryIdEnum.GARAGE)
            return R.drawable.item_pin_garage;
        else if (categoryIdEnum == CategoryIdEnum.RESTAURANT)
            return R.drawable.item_pin_restaurant;
        else if (categoryIdEnum == CategoryIdEnum.FRIENDS)
            return R.drawable.item_pin_contact;
        else if (categoryIdEnum == CategoryIdEnum.MASJED)
            return R.drawable.item_pin_masjed;
        else if (categoryIdEnum == CategoryIdEnum.HOSEYNIE)
            return R.drawable.item_pin_hoseinieh;
        else if (categoryIdEnum == CategoryIdEnum.EMAMZADE)
            return R.drawable.item_pin_emamzadeh;

        // 0 is never a valid resource id, so callers must treat it as "no pin" for unlisted or
        // null categories.
        return 0;
    }

    public static int getCategoryPinSelected(CategoryIdEnum categoryIdEnum) {
        if (categoryIdEnum == CategoryIdEnum.HEALTH_CENTER)
            return R.drawable.item_pin_health_select;
        else if (categoryIdEnum == CategoryIdEnum.HELAL_AHMAR)
            return R.drawable.item_pin_helaleahmar_select;
        else if (categoryIdEnum == CategoryIdEnum.AMOOD)
            return R.drawable.item_pin_amood_select;
        else if (categoryIdEnum == CategoryIdEnum.MOKEB)
            return R.drawable.item_pin_mokeb_select;
        else if (categoryIdEnum == CategoryIdEnum.GARAGE)
            return R.drawable.item_pin_garage_select;
        else if (categoryIdEnum == CategoryIdEnum.RESTAURANT)
            return R.drawable.item_pin_restaurant_select;
        else if (categoryIdEnum == CategoryIdEnum.FRIENDS)
            return R.drawable.item_pin_contact_select;
        else if (categoryIdEnum == CategoryIdEnum.MASJED)
            return R.drawable.item_pin_masjed_selected;
        else if (categoryIdEnum == CategoryIdEnum.HOSEYNIE)
            return R.drawable.item_pin_hoseinieh_selected;
        else if (categoryIdEnum == CategoryIdEnum.EMAMZADE)
            return R.drawable.item_pin_emamzadeh_selected;


        // Same fallback as getCategoryPin: unlisted or null categories get 0.
        return 0;
    }

    public static String getSerializedName(Enum<?> e) {
        try {
            // Each enum constant is a public static field named by name(), so getField finds it
            // and its @SerializedName value can be read; a constant without the annotation yields
            // null.
            Field field = e.getClass().getField(e.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return annotation == null ? null : annotation.value();
        } catch (NoSuchFieldException nsfe) {
            // The checked exception maps to null, the same result as a missing annotation.
            return null;
        }
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static String getPDFPath(Context context, String id) {
        // Builds <external cache>/Documents/<app_name_en>_<id>.pdf, so id 42 maps to a file ending
        // in _42.pdf; downloadPDF writes here and openPdf or fileExists can use the same path.
        return context.getExternalCacheDir() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + context.getString(R.string.app_name_en) + "_" + id + ".pdf";
    }

    public static boolean isDownloadComplete(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        //set the query filter to our previously Enqueued download
        Cursor cursor = downloadManager.query(query.setFilterById(downloadId));
        boolean complete = false;
        //Query the download manager about downloads that have been requested.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // Only STATUS_SUCCESSFUL counts, so pending, running, paused and failed downloads all
            // report false, the same as a missing row.
            complete = cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL;
        }
        cursor.close();
        return complete;
    }

    /**
     * filename : لینک فایل
     */
    public static long downloadPDF(Context context, String filename, String id, String title) {
        // filename is the remote link, parsed as the source Uri, and the local target is the id's
        // getPDFPath file. The returned value is the DownloadManager id that isDownloadComplete
        // expects.
        return downloadFile(context, Uri.parse(filename), title,
                Uri.fromFile(new File(getPDFPath(context, id))));
    }

    private static long downloadFile(Context context, Uri source, String title, Uri destination) {
        DownloadManager.Request request = new DownloadManager.Request(source);
        //Setting title of request
        request.setTitle(title);
        // DownloadManager requires a file Uri as the destination, which is why the path is wrapped
        // with Uri.fromFile.
        request.setDestinationUri(destination);

        // enqueue only queues the request and returns its id at once; the file appears later.
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).
                enqueue(request);
    }

    public static boolean openPdf(Context context, String path) {
        File file = new File(path);
        // Returns false only when the file is missing. Once the file exists the method returns
        // true, even when no viewer is found and a toast is shown instead.
        if (!file.exists()) return false;

        Intent i = new Intent(Intent.ACTION_VIEW);
        // A content Uri from the FileProvider authority is used, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read it. setFlags replaces all
        // flags, so it must come before addFlags or the read grant would be lost.
        i.setDataAndType(FileProvider.getUriForFile(context, "co.meetap.dev", file), "application/pdf");
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wrapping in a chooser makes the user pick a viewer app each time.
        Intent intent = Intent.createChooser(i, context.getString(R.string.open_file));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.cant_open_file), Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Generic over the parsed result T. type must carry the full generic Type, such as one from a
     * Gson TypeToken, because T is erased at runtime.
     */
    public static class setDataOperationAsync<T> extends AsyncTask<Void, Void, T> {

        private Context context;
        private LoadDataCallBack<T> callBack;
        private int id;
        private Type type;

        public setDataOperationAsync(Context appContext, Type type,int id, LoadDataCallBack<T> setDataCallBack) {
            context = appContext;
            this.id = id;
            this.type=type;
            callBack = setDataCallBack;
        }

        /**
         * Starts the task with no params, since doInBackground ignores them.
         */
        public void execute() {
            super.execute();
        }

        @Override
        protected T doInBackground(Void... voids) {
            // Runs on a background thread: the raw resource with this id is read whole, then Gson
            // parses it into type.
            String json = Tools.readRawResource(context, id);
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(T result) {
            // AsyncTask calls this on the main thread, so the callback may update views directly.
            callBack.onResult(result);
        }

        public interface LoadDataCallBack<T> {
            void onResult(T result);
        }

    }
}
