/*
 * Android backup agent that passes each backup and restore callback on to BackupAgentHelper,
 * logging each call. Exceptions thrown by the superclass are caught and logged rather than
 * rethrown. When a restore finishes, doRestore empties two SharedPreferences files named after the
 * canonical names of PrimaryNoBackupPreferences and SecondaryNoBackupPreferences. Those two stores
 * therefore start empty after a restore, whatever the restored data held.
 */
package com.lorredex.push.service;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.internal.storage.preferences.PrimaryNoBackupPreferences;
import com.internal.storage.preferences.SecondaryNoBackupPreferences;

import java.io.File;
import java.io.IOException;

public class ChabokBackupAgent extends BackupAgentHelper {

    private static final String TAG = "ChabokBackupAgent";
    // Preference files are named after these classes' canonical names
    private static final String primaryPrefsName = PrimaryNoBackupPreferences.class.getCanonicalName();
    private static final String secondaryPrefsName = SecondaryNoBackupPreferences.class.getCanonicalName();

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate() invoked.");
        super.onCreate();
    }

    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        Log.d(TAG, "onFullBackup() invoked.");
        // Exceptions from the framework's full backup are only printed and logged, so a failure
        // there does not leave this callback; the same pattern wraps each super call below.
        try {
            super.onFullBackup(data);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onFullBackup() failed.");
        }

    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {
        Log.d(TAG, "onBackup() invoked.");
        try {
            super.onBackup(oldState, data, newState);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onBackup() failed.");
        }

    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        Log.d(TAG, "onRestore() invoked.");
        Log.d(TAG, "version ~> " + appVersionCode);
        try {
            // Restore data goes to the helper unchanged whatever appVersionCode is; the version is
            // only logged.
            super.onRestore(data, appVersionCode, newState);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onRestore() failed.");
        }

    }

    @Override
    public void onRestoreFile(ParcelFileDescriptor data, long size,
                                 File destination,
                                 int type,
                                 long mode,
                                 long mtime)
            throws IOException {
        Log.d(TAG, "onRestoreFile() invoked.");
        Log.d(TAG, "destination ~> " + destination.getAbsolutePath());
        try {
            super.onRestoreFile(data, size, destination, type, mode, mtime);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onRestoreFile() failed.");
        }

    }

    @Override
    public void onRestoreFinished() {
        Log.d(TAG, "onRestoreFinished() invoked.");
        try {
            super.onRestoreFinished();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onRestoreFinished() failed.");
        }
        // Runs after the superclass call even when that call threw, so the two preference files
        // are cleared each time a restore completes.
        doRestore(getApplicationContext());
    }

    @Override
    public void onQuotaExceeded(long backupDataBytes, long quotaBytes) {
        Log.d(TAG, "onQuotaExceeded() invoked.");
        Log.d(TAG, "(" + quotaBytes + ") Bytes out of (" + backupDataBytes + ") Bytes");
        try {
            super.onQuotaExceeded(backupDataBytes, quotaBytes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "super.onQuotaExceeded() failed.");
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() invoked.");
        super.onDestroy();
    }


    /**
     * Public and static, so it can be called with any Context and not only from the agent. Each
     * file is emptied through an editor committed with apply(), which writes asynchronously, so
     * the removal may not be on disk when this returns.
     */
    public static void doRestore(Context context) {
        Log.d(TAG, "doRestore() invoked.");
        Log.d(TAG, "removeChabokNoBackupPreferences() invoked.");

        try {
            SharedPreferences.Editor primaryPrefsEditor
                    = context.getSharedPreferences(primaryPrefsName, Context.MODE_PRIVATE).edit();
            if (primaryPrefsEditor != null) {
                primaryPrefsEditor.clear().apply();
            }
            SharedPreferences.Editor secondaryPrefsEditor
                    = context.getSharedPreferences(secondaryPrefsName, Context.MODE_PRIVATE).edit();
            if (secondaryPrefsEditor != null) {
                secondaryPrefsEditor.clear().apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "removeChabokNoBackupPreferences failed!");
        }

    }

}
