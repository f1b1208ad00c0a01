/*
 * Keeps the trip tool list in preferences as one JSON string under "tripTools", mirrored in a
 * static list. getTripTools loads that list, and the create and update methods change the
 * in-memory list and then write the whole list back.
 */
package social.aan.app.au.takhfifan.utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.models.TripTools;

public class ChecklistHelper {

    private static String TRIP_TOOL_FLAG = "tripTools";
    private static List<TripTools> tripTools;

    public static List<TripTools> getTripTools() {

        // With no stored string, fromJson returns null and the cache becomes a new empty list;
        // otherwise the stored JSON is parsed a second time for the assignment.
        if (getSavedTripTools() == null) {
            tripTools = new ArrayList<>();
        } else {
            tripTools = getSavedTripTools();
        }

        return tripTools;
    }

    private static List<TripTools> getSavedTripTools() {

        Gson gson = new Gson();
        String json = Prefs.getString(TRIP_TOOL_FLAG, null);
        Type type = new TypeToken<List<TripTools>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Appends to the cached list and stores the whole list. Call getTripTools first; otherwise a
     * list holding only tripTool is written over what is stored.
     */
    public static void createTripTools(TripTools tripTool) {

        if (tripTools == null) {
            tripTools = new ArrayList<>();
        }
        Gson gson = new Gson();
        tripTools.add(tripTool);
        String json = gson.toJson(tripTools, new TypeToken<List<TripTools>>() {
        }.getType());
        Prefs.putString(TRIP_TOOL_FLAG, json);

    }


    public static void updateToolTrip(TripTools tripTool) {

        // The entry is found by TripTools equality; if none matches, indexOf gives -1 and set
        // throws. The list must already be loaded, or it is null here.
        int index = tripTools.indexOf(tripTool);
        tripTools.set(index, tripTool);

        Gson gson = new Gson();
        String json = gson.toJson(tripTools, new TypeToken<List<TripTools>>() {
        }.getType());
        Prefs.putString(TRIP_TOOL_FLAG, json);

    }
}
