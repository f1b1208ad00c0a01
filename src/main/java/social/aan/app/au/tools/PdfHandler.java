package social.aan.app.au.tools;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

import social.aan.app.au.interfaces.PdfHandlerInterface;

/**
 * Shows a PDF from a url: downloads it once into the public Downloads folder as fileName.pdf and
 * opens it in the device's PDF viewer; a file already downloaded is opened straight away. The
 * caller's button is disabled while the download runs.
 * <p>
 * Without storage permission it only asks for it, through the fragment when one is given, else
 * through the activity; the caller builds a new PdfHandler once the permission is granted.
 */
public class PdfHandler {

    public static final int REQUEST_STORAGE_PERMISSION = 1;

    private final Context context;
    private final String url;
    private final PdfHandlerInterface pdfHandlerInterface;
    private final Fragment fragment;
    private final String subPath;
    private long downloadId;

    public PdfHandler(Context context, String url, String fileName, PdfHandlerInterface pdfHandlerInterface) {
        this(context, url, fileName, pdfHandlerInterface, null);
    }

    public PdfHandler(Context context, String url, String fileName, PdfHandlerInterface pdfHandlerInterface,
                      Fragment fragment) {
        this.context = context;
        this.url = url;
        this.pdfHandlerInterface = pdfHandlerInterface;
        this.fragment = fragment;
        this.subPath = fileName + ".pdf";
        start();
    }

    private void start() {
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(context, "فایلی برای نمایش وجود ندارد", Toast.LENGTH_LONG).show();
            return;
        }
        if (!hasStoragePermission()) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (fragment != null) {
                fragment.requestPermissions(permissions, REQUEST_STORAGE_PERMISSION);
            } else if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_STORAGE_PERMISSION);
            }
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
        if (file.exists()) {
            open(file);
        } else {
            download(file);
        }
    }

    /** Storage permission is needed for the public Downloads folder only before Android 10. */
    private boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void download(final File file) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
        request.setTitle(file.getName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subPath);
        pdfHandlerInterface.disableButton();
        final Context appContext = context.getApplicationContext();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                appContext.unregisterReceiver(this);
                pdfHandlerInterface.enableButton();
                if (succeeded(downloadManager)) {
                    open(file);
                } else {
                    Toast.makeText(context, "دریافت فایل انجام نشد", Toast.LENGTH_LONG).show();
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadId = downloadManager.enqueue(request);
        Toast.makeText(context, "در حال دریافت فایل...", Toast.LENGTH_SHORT).show();
    }

    private boolean succeeded(DownloadManager downloadManager) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private void open(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "برنامه‌ای برای نمایش فایل PDF نصب نیست", Toast.LENGTH_LONG).show();
        }
    }
}
