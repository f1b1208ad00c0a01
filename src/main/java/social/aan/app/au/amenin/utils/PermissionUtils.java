package social.aan.app.au.amenin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Checks and requests runtime permissions. The request codes tell the result callback which
 * request it is answering.
 */
public class PermissionUtils {
    /**
     * Each request has its own code. A handler may also check which permission is now
     * granted, as PictureUtils.onRequestPermission does.
     */
    static final int REQUEST_PERMISSION_TAKE_PICTURE = 540;
    static final int REQUEST_PERMISSION_SELECT_PICTURE = 541;
    static final int REQUEST_PERMISSION_LOCATION = 542;
    static final int REQUEST_PERMISSION_PHONE = 550;
    static final int REQUEST_PERMISSION_CONTACT = 544;
    static final int REQUEST_PERMISSION_GALLERY = 545;

    /**
     * Camera, read storage and write storage must all be granted. If any one is missing, the
     * result is false.
     */
    static boolean hasTakePicturePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasSelectPicturePermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The fragment must be attached, because getContext() returns null otherwise.
     */
    static boolean hasTakePicturePermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Location counts as granted only when both coarse and fine permissions are held.
     */
    public static boolean hasLocationPermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasGalleryPermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fragment.requestPermissions delivers the result to the fragment's
     * onRequestPermissionsResult. The AppCompatActivity overloads deliver it to the activity.
     */
    public static void getLocationPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSION_LOCATION);
    }

    static void getTakePicturePermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_PERMISSION_TAKE_PICTURE);
    }

    static void getSelectPicturePermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_PERMISSION_SELECT_PICTURE);
    }

    public static void getLocationPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSION_LOCATION);
    }

    public static void getContactPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_CONTACTS},
                REQUEST_PERMISSION_CONTACT);
    }

    public static boolean hasContactPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void getPhonePermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_PERMISSION_PHONE);
    }

    public static void getGalleryPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_PERMISSION_GALLERY);
    }

    public static void getPhonePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_PERMISSION_PHONE);
    }
}
