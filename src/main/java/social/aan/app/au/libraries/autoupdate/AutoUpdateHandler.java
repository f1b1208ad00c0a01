/*
 * Downloads an update APK through the system DownloadManager into the app's own external downloads
 * folder and then launches the package installer for it. checkAndDownload is the entry point: it
 * asks for storage permission if needed, installs at once when the versioned file is already
 * present, and otherwise queues a download. A broadcast receiver, registered at construction and
 * re-registered when a download starts, checks the status of the queued download when it
 * completes. The receiver is unregistered whenever the flow ends in install, failure, cancel or
 * denied permission. The Context must be an Activity, because the permission request casts it to
 * one.
 */
package social.aan.app.au.libraries.autoupdate;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

public class AutoUpdateHandler implements ActivityCompat.OnRequestPermissionsResultCallback {
    private Context context;
    private String url;
    private String fileName;
    private String newVersion;
    private File file;
    private AutoUpdateInterface autoUpdateInterface;

    private File downloadDirectory;
    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager for the queued request; completion broadcasts for any other
     * id are ignored.
     */
    private long refid;
    private Uri Download_Uri;
    private String mStringSubPath;
    /**
     * Keeps register and unregister calls paired, so releaseReceiver can be called more than once.
     */
    private boolean receiverRegistered;
    private static final String TAG = "AutoUpdateHandler";

    /**
     * Need the following for specifying necessities
     *
     * @param context
     * @param autoUpdateInterface
     */
    public AutoUpdateHandler(Context context, String url, String fileName, String newVersion
            , AutoUpdateInterface autoUpdateInterface) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.newVersion = newVersion;
        this.autoUpdateInterface = autoUpdateInterface;
        init();

    }

    /**
     * init api
     */
    private void init() {

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered here so that a completion broadcast is caught even if it arrives before
        // downloadApk would register the receiver.
        context.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
        Download_Uri = Uri.parse(url);
        // The app's own downloads folder, not the shared one, so a same-named file that another
        // app left in Downloads is not the one installed.
        downloadDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Versioned file name, for example fileName "app" and newVersion "12" give "app12.apk", so
        // each version's download lands at its own path.
        mStringSubPath = fileName + newVersion + ".apk";
        // The same path that setDestinationInExternalFilesDir writes to, so the exists check below
        // finds a previously downloaded file.
        file = new File(downloadDirectory + "/" + mStringSubPath);
    }

    public void checkAndDownload() {
        // With permission not yet granted this only asks for it and returns;
        // onRequestPermissionsResult continues the flow.
        if (isStoragePermissionGrantedAndAsk()) {
            if (!file.exists()) {
                downloadApk();
            } else {
                // An already-downloaded file for this version is installed without downloading
                // again.
                run();
                releaseReceiver();
            }
        }
    }

    private void releaseReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            // Called only while registered, because unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            context.unregisterReceiver(onComplete);
        }
    }

    /**
     * downloadApk api
     */
    private void downloadApk() {

        Log.d(TAG, "downloadApk: started");
        autoUpdateInterface.autoUpdateDownloading();
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allows both Wi-Fi and mobile data, including roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);

        request.setTitle("DAAN apk");
        request.setDescription("This is DAAN app");

        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, mStringSubPath);
        // Re-registers when an earlier flow released the receiver, so a repeated call still hears
        // about completion.
        if (!receiverRegistered) {
            context.registerReceiver(onComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
        refid = downloadManager.enqueue(request);
        Log.d(TAG, "out: " + refid);
        // An immediate check right after enqueueing usually sees a pending or running download;
        // the final result comes from the completion broadcast.
        checkStatus();

    }

    boolean shouldCheckStatus = true;

    /**
     * run api
     */
    private void run() {
        Log.e("Run", "run");
        autoUpdateInterface.autoUpdateInstalling();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.e("Run", "run21");
            // Below Android N a plain file Uri is passed to the installer.
            Uri uri = Uri.fromFile(file);
            Intent intentValue = new Intent(Intent.ACTION_VIEW, uri);
            intentValue.setDataAndType(uri, "application/vnd.android.package-archive");
            intentValue.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentValue.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentValue.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            context.startActivity(intentValue);
        } else {
            // From Android N on, the file is shared through a FileProvider whose authority is the
            // package name plus ".fileprovider"; that provider must be configured to cover the
            // app's external files folder.
            Uri fileUri = FileProvider
                    .getUriForFile(context
                            , context.getPackageName() + ".fileprovider"
                            , file);

            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE, fileUri);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            context.startActivity(intent);
        }
    }

    /**
     * checkStatus api
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(refid);
        Cursor c = downloadManager.query(query);
        // The cursor is closed in both branches before any callback runs.
        if (c != null && c.moveToNext()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            c.close();
            Log.d("status", "" + status);
            if (status == DownloadManager.STATUS_FAILED) {
                Log.d("Download apk", "STATUS_FAILED");
                autoUpdateInterface.autoUpdateDownloadingFailed();
                shouldCheckStatus = false;
                releaseReceiver();
            } else if (status == DownloadManager.STATUS_PENDING) {
                Log.d("Download apk", "STATUS_PENDING");

            } else if (status == DownloadManager.STATUS_PAUSED) {
                Log.d("Download apk", "STATUS_PAUSED");

            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Log.d("Download apk", "STATUS_SUCCESSFUL");
                // The installer is launched before the host is told the download succeeded.
                run();
                autoUpdateInterface.autoUpdateDownloadedSuccessful();
                shouldCheckStatus = false;
                releaseReceiver();
            } else if (status == DownloadManager.STATUS_RUNNING) {
                // Pending, paused and running statuses are only logged; a later completion
                // broadcast triggers another check.
                Log.d("Download apk", "STATUS_RUNNING");
            }
        } else {
            if (c != null) {
                c.close();
            }
            // A query that finds no row is reported as a cancel and ends the flow.
            autoUpdateInterface.autoUpdateDialogCancel();
            shouldCheckStatus = false;
            releaseReceiver();
        }
    }

    /**
     * onComplete api
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the broadcast carries no download id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (refid == id) {
                checkStatus();
            }
        }

    };

    /**
     * isStoragePermissionGrantedAndAsk api
     */
    private boolean isStoragePermissionGrantedAndAsk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M on, the permission is checked at runtime and requested when missing.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat
                        .requestPermissions(((Activity) context)
                                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * isStoragePermissionGranted api
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * onRequestPermissionsResult api
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result arrays are not read; the permission is checked again instead, and when
        // granted the whole download-or-install flow restarts.
        if (isStoragePermissionGranted()) {
            Log.e(TAG, "onRequestPermissionsResult: here");
            autoUpdateInterface.autoUpdateDownloading();
            checkAndDownload();
        } else {
            // A denied permission ends the flow as a cancel and releases the receiver.
            autoUpdateInterface.autoUpdateDialogCancel();
            releaseReceiver();
        }
    }
}
