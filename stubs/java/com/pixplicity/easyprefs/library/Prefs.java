// Stand-in for easyprefs (com.pixplicity.easyprefs): the served 1.7 lacks get/putOrderedStringSet.
// Static access to the application's default SharedPreferences.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Nothing in the app initialises Prefs, so the running application's context is found through
 * ActivityThread. An ordered set is kept as a JSON array string, in insertion order.
 */
public final class Prefs {

    private Prefs() {
    }

    private static SharedPreferences preferences() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return PreferenceManager.getDefaultSharedPreferences(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    /** The set in the order it was stored, or defValue if none is stored. */
    public static Set<String> getOrderedStringSet(String key, Set<String> defValue) {
        String json = preferences().getString(key, null);
        if (json == null)
            return defValue;
        Set<String> set = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++)
                set.add(array.getString(i));
        } catch (JSONException e) {
            return defValue;
        }
        return set;
    }

    /** Stores the set's elements in its iteration order. */
    public static void putOrderedStringSet(String key, Set<String> value) {
        JSONArray array = new JSONArray();
        for (String element : value)
            array.put(element);
        preferences().edit().putString(key, array.toString()).apply();
    }
}
