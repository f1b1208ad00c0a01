// Stand-in for com.internal.storage.preferences (origin unknown): only this class's canonical name is
// used, as the name of a SharedPreferences file that ChabokBackupAgent empties after a restore.
package com.internal.storage.preferences;

public final class SecondaryNoBackupPreferences {

    private SecondaryNoBackupPreferences() {
    }
}
