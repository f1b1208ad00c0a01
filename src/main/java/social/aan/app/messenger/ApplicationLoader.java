package social.aan.app.messenger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.lorredex.push.AdpPushClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.activity.home.profile.setting.Role;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.sso.TempData;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.response.GeneralAPIResponse;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.model.General;
import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;

/**
 * The app's Application and its state: the session (token, OTP user id, mobile, user, current role) and what
 * screens hand on to each other. Every value is kept in SharedPreferences, so a restart finds it.
 */
public class ApplicationLoader extends Application {

    private static final String PREFS = "au_app";
    /** amenin keeps its signed-in user under this file and key (read back by MyFirebaseInstanceIDService). */
    private static final String AMENIN_PREFS = "AmeninAppSharedPrefs";
    private static final String AMENIN_USER = "CurrentUser";

    private final Gson gson = new Gson();
    private final HashMap<String, Object> cache = new HashMap<>();
    private SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        AdpPushClient.init(this, SplashActivity.class, getPackageName());
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, Type type) {
        if (!cache.containsKey(key)) {
            String json = prefs().getString(key, null);
            cache.put(key, json == null ? null : gson.fromJson(json, type));
        }
        return (T) cache.get(key);
    }

    private void write(String key, Object value) {
        cache.put(key, value);
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    /** Whether the device has a connected network. */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- session

    public String getToken() {
        return read("token", String.class);
    }

    public void setToken(String token) {
        write("token", token);
    }

    public int getOTPUserId() {
        Integer id = read("otp_user_id", Integer.class);
        return id == null ? 0 : id;
    }

    public void setOTPUserId(int userId) {
        write("otp_user_id", userId);
    }

    public String getMobile() {
        return read("mobile", String.class);
    }

    public void setMobile(String mobile) {
        write("mobile", mobile);
    }

    public social.aan.app.au.model.User getUniversityUser() {
        return read("user", social.aan.app.au.model.User.class);
    }

    public void setUser(social.aan.app.au.model.User user) {
        write("user", user);
    }

    public Role getCurrentRole() {
        return read("current_role", Role.class);
    }

    public void setCurrentRole(Role role) {
        write("current_role", role);
    }

    /** Ends the session: the next start goes through sign-in again. General settings stay. */
    public void logOut() {
        for (String key : new String[]{"token", "otp_user_id", "mobile", "user", "current_role", "wallet",
                "food_reservation_result", "parking_reservation"}) {
            write(key, null);
        }
    }

    public void deleteLoginData() {
        logOut();
    }

    /** Tells the push client that the user has gone. */
    public void chabokAfterLogout() {
        if (AdpPushClient.get() != null) {
            AdpPushClient.get().logout();
        }
    }

    public boolean isExistTempData(String cellphone) {
        for (TempData data : getTempData()) {
            if (cellphone != null && cellphone.equals(data.getCellphone())) {
                return true;
            }
        }
        return false;
    }

    public void addOneTempData(TempData tempData) {
        ArrayList<TempData> list = getTempData();
        list.add(tempData);
        write("temp_data", list);
    }

    public void replaceATempData(TempData tempData) {
        ArrayList<TempData> list = getTempData();
        for (int i = 0; i < list.size(); i++) {
            if (tempData.getCellphone() != null && tempData.getCellphone().equals(list.get(i).getCellphone())) {
                list.set(i, tempData);
            }
        }
        write("temp_data", list);
    }

    private ArrayList<TempData> getTempData() {
        ArrayList<TempData> list = read("temp_data", new TypeToken<ArrayList<TempData>>() {
        }.getType());
        return list == null ? new ArrayList<TempData>() : list;
    }

    // ---- settings and values screens hand on

    public General getGeneralResponse() {
        return read("general", General.class);
    }

    public void setGeneralResponse(General general) {
        write("general", general);
    }

    public int getSignUpId() {
        Integer id = read("registration_id", Integer.class);
        return id == null ? 0 : id;
    }

    public void setRegistrationId(int id) {
        write("registration_id", id);
    }

    public int getRegistrationCardId() {
        Integer id = read("registration_card_id", Integer.class);
        return id == null ? 0 : id;
    }

    public void setRegistrationCardId(int id) {
        write("registration_card_id", id);
    }

    public Wallet getWallet() {
        return read("wallet", Wallet.class);
    }

    public void setWallet(Wallet wallet) {
        write("wallet", wallet);
    }

    public ArrayList<FoodReserved> getFoodReservationResult() {
        return read("food_reservation_result", new TypeToken<ArrayList<FoodReserved>>() {
        }.getType());
    }

    public void setFoodReservationResult(ArrayList<FoodReserved> result) {
        write("food_reservation_result", result);
    }

    public void eraseFoodReservationResult() {
        write("food_reservation_result", null);
    }

    public void setParkingReservation(ArrayList<ParkingReservation> reservations) {
        write("parking_reservation", reservations);
    }

    public void eraseParkingReservation() {
        write("parking_reservation", null);
    }

    public String getQrGameBaseUrl() {
        return read("qr_game_base_url", String.class);
    }

    public void setQrGameBaseUrl(String url) {
        write("qr_game_base_url", url);
    }

    public String getQrgameOpenToday() {
        return read("qr_game_open_today", String.class);
    }

    public void setQrgameOpenToday(String date) {
        write("qr_game_open_today", date);
    }

    // ---- amenin and takhfifan

    public User getCurrentUser() {
        SharedPreferences p = getSharedPreferences(AMENIN_PREFS, Context.MODE_PRIVATE);
        String json = p.getString(AMENIN_USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void setCurrentUser(User user) {
        getSharedPreferences(AMENIN_PREFS, Context.MODE_PRIVATE).edit()
                .putString(AMENIN_USER, user == null ? null : gson.toJson(user)).apply();
    }

    public void deleteCurrentUser() {
        setCurrentUser(null);
    }

    public User getAmeninUser() {
        return getCurrentUser();
    }

    /** The token amenin's sign-in hands out with its user; null while nobody is signed in to amenin. */
    public String getAmeninToken() {
        String json = getSharedPreferences(AMENIN_PREFS, Context.MODE_PRIVATE).getString(AMENIN_USER, null);
        if (json == null) {
            return null;
        }
        JsonElement token = gson.fromJson(json, JsonObject.class).get("token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    public String getOperatorMode() {
        return read("operator_mode", String.class);
    }

    public void setOperatorMode(String mode) {
        write("operator_mode", mode);
    }

    /** The general settings, kept as their JSON; both sub-apps read them through takhfifan's type. */
    public GetGeneralResponse.Data getGeneralData() {
        String json = prefs().getString("general_data", null);
        return json == null ? null : gson.fromJson(json, GetGeneralResponse.Data.class);
    }

    public void setGeneralData(GeneralAPIResponse.Data data) {
        // amenin's terms_url is read back through takhfifan's type as "terms"
        JsonObject json = data == null ? null : gson.toJsonTree(data).getAsJsonObject();
        if (json != null) json.addProperty("terms", data.getTerms());
        prefs().edit().putString("general_data", json == null ? null : json.toString()).apply();
    }

    public void setGeneralData(GetGeneralResponse.Data data) {
        prefs().edit().putString("general_data", data == null ? null : gson.toJson(data)).apply();
    }

    public HashMap<String, String> getDownloadList() {
        return read("download_list", new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public void setDownloadList(HashMap<String, String> downloadList) {
        write("download_list", downloadList);
    }

    public List<String> getContacts() {
        return read("contacts", new TypeToken<List<String>>() {
        }.getType());
    }

    public void setContactsList(List<String> contacts) {
        write("contacts", contacts);
    }

    public int getSearchHintCount() {
        Integer count = read("search_hint_count", Integer.class);
        return count == null ? 0 : count;
    }

    public void setSearchHintCount(int count) {
        write("search_hint_count", count);
    }

    public String getRefreshToken() {
        return read("refresh_token", String.class);
    }

    public void saveRefreshToken(String token) {
        write("refresh_token", token);
    }
}
