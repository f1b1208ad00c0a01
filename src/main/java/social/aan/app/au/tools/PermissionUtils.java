package social.aan.app.au.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Permission checks and requests for PictureUtils. Taking a picture needs the camera and storage
 * (the photo is written to a file first); picking one needs read access to storage. The results
 * come back under 540 (take) and 541 (select), the codes PictureUtils' onRequestPermission reads.
 */
public class PermissionUtils {

    static final int REQUEST_PERMISSION_TAKE_PICTURE = 540;
    static final int REQUEST_PERMISSION_SELECT_PICTURE = 541;

    private static final String[] TAKE_PICTURE = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] SELECT_PICTURE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    static boolean hasTakePicturePermission(Fragment fragment) {
        return granted(fragment.getContext(), TAKE_PICTURE);
    }

    static void getTakePicturePermission(Fragment fragment) {
        fragment.requestPermissions(TAKE_PICTURE, REQUEST_PERMISSION_TAKE_PICTURE);
    }

    static boolean hasSelectPicturePermission(Fragment fragment) {
        return granted(fragment.getContext(), SELECT_PICTURE);
    }

    static void getSelectPicturePermission(Fragment fragment) {
        fragment.requestPermissions(SELECT_PICTURE, REQUEST_PERMISSION_SELECT_PICTURE);
    }

    static boolean hasTakePicturePermissionActivity(AppCompatActivity activity) {
        return granted(activity, TAKE_PICTURE);
    }

    /** Same check as hasTakePicturePermissionActivity; PictureUtils calls it under both names. */
    static boolean hasTakePicturePermissionAcivity(AppCompatActivity activity) {
        return hasTakePicturePermissionActivity(activity);
    }

    static void getTakePicturePermissionActivity(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, TAKE_PICTURE, REQUEST_PERMISSION_TAKE_PICTURE);
    }

    static boolean hasSelectPicturePermissionAcivity(AppCompatActivity activity) {
        return granted(activity, SELECT_PICTURE);
    }

    static void getSelectPicturePermissionActivity(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, SELECT_PICTURE, REQUEST_PERMISSION_SELECT_PICTURE);
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
