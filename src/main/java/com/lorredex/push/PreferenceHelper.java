package com.lorredex.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.internal.storage.preferences.PrimaryNoBackupPreferences;

/**
 * The client's own settings (installation id, user, token, subscriptions, badge) live in a file
 * named after PrimaryNoBackupPreferences, which ChabokBackupAgent empties after a restore so a
 * restored device gets an installation of its own.
 */
final class PreferenceHelper {

    private PreferenceHelper() {
    }

    static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PrimaryNoBackupPreferences.class.getCanonicalName(), Context.MODE_PRIVATE);
    }
}
