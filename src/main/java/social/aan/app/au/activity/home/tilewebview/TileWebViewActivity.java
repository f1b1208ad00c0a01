/*
 * Shows a Tile's web address in an embedded WebView under a titled toolbar, and connects the
 * page's media-permission requests and file-upload inputs to Android. The Tile arrives as a
 * parcelable extra packed by getIntent. onCreate binds the views, sets the toolbar, configures and
 * loads the WebView, then requests audio, camera and storage permissions. File uploads start in
 * the WebChromeClient's onShowFileChooser or in the openFileChooser overloads, which keep the
 * WebView's callback in a field and launch a chooser; onActivityResult later answers that callback
 * with the picked or captured URI and clears it. Back navigation walks the page history before
 * closing the screen.
 */
package social.aan.app.au.activity.home.tilewebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.model.Tile;

public class TileWebViewActivity extends BaseActivity {

    /**
     * Extra key shared by getIntent, which writes the Tile, and onCreate, which reads it back.
     */
    public static final String KEY_PASS_TILE_OBJ_WEB_VIEW = "KEY_PASS_TILE_OBJ_WEB_VIEW";
    private Tile tile;
    /**
     * "file:"-prefixed absolute path of the latest temp photo file; it is returned to the page
     * when the camera result comes back without an intent.
     */
    private String mCameraPhotoPath;
    /**
     * Single-URI upload callback set by openFileChooser and answered on the pre-Lollipop branch of
     * onActivityResult, then nulled.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-URI callback from onShowFileChooser, answered and nulled on the Lollipop-and-later
     * branch of onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Both request codes equal 1, so onActivityResult tells the two upload paths apart by API
     * level, not by code.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int FCR = 1;
    public static final int PERMISSIONS_REQUEST_CODE = 1199;
    /**
     * Runtime permissions asked for together in checkPermissions: microphone and camera for the
     * page's media use, and storage for the photo file written to the public Pictures directory.
     */
    private String[] appPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static Intent getIntent(Context context, Tile tile) {
        Intent intent = new Intent(context, TileWebViewActivity.class);
        intent.putExtra(KEY_PASS_TILE_OBJ_WEB_VIEW, tile);
        return intent;
    }

    @BindView(R.id.wvTile)
    WebView wvTile;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tile_web_view);
        ButterKnife.bind(this);
        // Views must be bound before this point because setToolbar and loadUrl use them; a missing
        // extra leaves tile null and setToolbar then throws a NullPointerException.
        tile = getIntent().getParcelableExtra(KEY_PASS_TILE_OBJ_WEB_VIEW);
        setToolbar();
        loadUrl();
        checkPermissions();
    }

    /**
     * Copies every entry of appPermissions into one request under PERMISSIONS_REQUEST_CODE; since
     * this runs on each onCreate, a recreated activity asks again for anything not yet granted.
     */
    private void checkPermissions() {
        List<String> permissions = new ArrayList<>();
        for (String permission : appPermissions) {
            permissions.add(permission);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSIONS_REQUEST_CODE);
        }
    }

    private void setToolbar() {
        findToolbar(toolbar).setText(tile.getTitle());
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow mirrors onBackPressed: it steps back through the WebView
                // history and closes the activity only when no earlier page remains.
                if (wvTile.canGoBack()) {
                    wvTile.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (wvTile.canGoBack()) {
            wvTile.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void loadUrl() {
        wvTile.getSettings().setJavaScriptEnabled(true);
        wvTile.getSettings().setGeolocationEnabled(true);
        wvTile.getSettings().setSupportZoom(false);
        wvTile.getSettings().setAllowFileAccess(true);
        wvTile.getSettings().setAllowFileAccess(true);
        wvTile.getSettings().setAllowContentAccess(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wvTile.setWebViewClient(new WebViewClient());
        if (!tile.getUrl().startsWith("http")) {
            tile.setUrl("http://" + tile.getUrl());
        }
        wvTile.loadUrl(tile.getUrl());
        Log.e("webview", "loadUrl: " + tile.getUrl());
        wvTile.setWebChromeClient(new WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Uri origin = request.getOrigin();
                String pageHost = Uri.parse(tile.getUrl()).getHost();
                if (origin != null && "https".equalsIgnoreCase(origin.getScheme())
                        && origin.getHost() != null && origin.getHost().equalsIgnoreCase(pageHost)) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null before it is replaced, so the
                // earlier upload request ends with no file instead of hanging.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When a camera app resolves, a temp image file is created and passed as
                // EXTRA_OUTPUT so the capture is written there; if creating the file throws, the
                // camera intent is dropped and only the content picker is offered.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        Log.e("Webview", "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }
                // The content picker accepts any MIME type; the camera intent, when kept, is added
                // as an extra initial choice in the same chooser.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");
                Intent intentArray[];
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, FCR);
                // Returning true tells the WebView that this client handles the chooser and will
                // answer filePathCallback.
                return true;
            }
        });

    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "*/*");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, acceptType, null);
    }

    /**
     * Both shorter overloads end here; the picker type is fixed to any MIME type, and the result
     * is routed by FILECHOOSER_RESULTCODE to mUploadMessage.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * The name prefix is "img_" plus a yyyyMMdd_HHmmss timestamp; createTempFile adds a unique
     * part before ".jpg". It throws IOException when the Pictures directory cannot be written, and
     * onShowFileChooser catches that.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On Lollipop and later, mFilePathCallback is answered for any request code: it gets null
        // on cancel or for another code, which the WebView takes as no file chosen, and it is
        // cleared afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (requestCode == FCR) {
                    if (mFilePathCallback == null) {
                        return;
                    }
                    // A camera given EXTRA_OUTPUT may return no intent, so mCameraPhotoPath is
                    // used; an intent whose data string is null leaves results null.
                    if (intent == null) {
                        //Capture Photo if no image available
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
            }
            mFilePathCallback = null;
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {

                if (null == mUploadMessage)
                    return;
                // On the older path, a cancelled pick or a missing intent sends null; otherwise
                // the picked content URI is sent.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }
}
