/*
 * Holds app-wide constants: API paths relative to the server base URL, HTTP header and preference
 * key names, and path and query variable names. It also holds default map bounds and zoom. Paths
 * with braced segments need their placeholders filled by the matching PATH_ names before a request
 * is sent. Query names go on paged or category-filtered list requests. The latitude and longitude
 * range fixes a default map area.
 */
package social.aan.app.au.amenin;

public class Constant {
    public static final String SERVER_URL = "http://app-server.example/api/v1.1/";

    public static final String API_SIGNUP = "user/mtn/app/signup";
    public static final String API_UPDATE_NAME = "user/update-profile";
    public static final String API_UPDATE_PROFILE = "user/update-profile";
    public static final String API_SYNC_CONTACT = "contacts/sync";
    public static final String API_GET_PHONE = "user/signup/get-phone";

    public static final String API_LOG_IN_MTN = "user/mtn/app/signup";
    public static final String API_VERIFY_CODE = "user/mci/verify-code";

    public static final String API_ARTICLES = "lists/all";
    public static final String API_SETTING_GENERAL = "settings/general";
    public static final String API_GENERAL = "settings/general-light";
    public static final String API_VIDEOS = "videos/list";
    public static final String API_SPEECH = "quran/list";
    public static final String API_AHADIS = "articles/ahadis";
    public static final String API_DIET = "articles/diet";
    public static final String API_LOGOUT = "user/logout";
    /**
     * The braced segments are placeholders whose names match PATH_DEVICE and PATH_VERSION below,
     * so both must be supplied to build this path.
     */
    public static final String API_FORCE_UPDATE = "settings/force-update/{device}/{version}";
    public static final String API_LIST_CATEGOTIES = "categories";


    //******<<<<<MAP>>>>>>************************************ ***************************************
    public static final String API_EXAMPLE = "{user}/example.json";
    public static final String API_SEND_TOKEN = "notifications/send-token";
    public static final String API_USER = "user/";
    /**
     * Filling the placeholders with latitude 35.7 and longitude 51.4 gives
     * "locations/friends/35.7/51.4", which is then resolved against SERVER_URL.
     */
    public static final String API_ALL_FRIENDS = "locations/friends/{latitude}/{longitude}";
    public static final String API_UPDATE_SELF_LOCATION = "user/self/locations/update";
    /**
     * Uses the same latitude and longitude placeholders as the friends path, so the same PATH_
     * names fill both.
     */
    public static final String API_NEARBY_PLACES = "places/list/all/{latitude}/{longitude}";
    // <----Request Location------>
    public static final String API_SHARE_LOCATION = "locations/share";
    public static final String API_LIST_LOCATION_REQUEST = "locations";
    public static final String API_ACCEPT_LOCATION_REQUEST = "locations/accept";
    public static final String API_REJECT_LOCATION_REQUEST = "locations/reject";


    /****************************************************************************************************************************
     /************************************** FIXED VALUES : DO NOT CHANGE ********************************************************
     /***************************************************************************************************************************/

    public static final String KEY_TYPE_APP = "1";
    public static final String KEY_TYPE_WEB = "2";
    public static final String KEY_ANDROID = "Android";
    public static final String PREF_TOOL = "PREF_TOOL";
    public static final String PREF_DOWNLOAD_ID_ = "PREF_DOWNLOAD_ID_";
    /**
     * Header names for the hash, token and user id values that go with authenticated requests.
     */
    public static final String HEADER_HASH = "hash";
    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_USER_ID = "userid";
    public static final String PODCAST_IMAGE_URL = "PODCAST_URL";
    /**
     * Unlike the other values this is not final, so any code can change the default language at
     * runtime and later readers see the new value.
     */
    public static String DEFAULT_LOCAL_LANG = "fa";

    //***** Path Variables*****
    public static final String PATH_USER = "user";
    public static final String PATH_LATITUDE = "latitude";
    public static final String PATH_LONGITUDE = "longitude";
    public static final String PATH_DEVICE = "device";
    public static final String PATH_VERSION = "version";

    //****** Query Variables*******
    public static final String QUERY_CATEGORY = "category[]";
    public static final String QUERY_PAGE = "page";

    // Iran Map
    public static final double DEFAULT_IRAN_LAT_START = 26.0;
    public static final double DEFAULT_IRAN_LAT_END = 40.0;
    public static final double DEFAULT_IRAN_LONG_START = 44.0;
    public static final double DEFAULT_IRAN_LONG_END = 63.0;
    /**
     * Zoom level passed as a float, so 14.5 is kept between two whole zoom steps.
     */
    public static final float DEFAULT_MAP_ZOOM = 14.5F;


}
