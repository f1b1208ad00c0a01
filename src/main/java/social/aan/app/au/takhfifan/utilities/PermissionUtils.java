/*
 * Checks and requests runtime permissions for location, camera and storage through a support
 * Fragment. Each has method returns true only when every permission it lists is granted, and each
 * get method asks for the same set under its own request code, so the fragment's permission result
 * callback can tell the requests apart.
 */
package social.aan.app.au.takhfifan.utilities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * Every request uses a different code, and the result callback receives the code passed here.
     */
    static final int REQUEST_PERMISSION_LOCATION = 542;
    static final int REQUEST_PERMISSION_TAKE_PICTURE = 540;
    static final int REQUEST_PERMISSION_SELECT_PICTURE = 541;
    static final int REQUEST_PERMISSION_GALLERY = 545;

    /**
     * Coarse and fine location must both be granted; coarse alone gives false.
     */
    public static boolean hasLocationPermission(Fragment fragment) {
        // Use only while the fragment is attached, since getContext supplies the context for the
        // check.
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragment.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void getLocationPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
    }

    /**
     * Camera plus read and write storage are needed; one denied gives false.
     */
    static boolean hasTakePicturePermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragment.getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragment.getContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Performs the same check as hasGalleryPermission; the two differ only in the request code
     * used when asking.
     */
    static boolean hasSelectPicturePermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasGalleryPermission(Fragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    static void getTakePicturePermission(Fragment fragment) {
        // All three permissions are asked for in a single request.
        fragment.requestPermissions(new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_TAKE_PICTURE);
    }

    static void getSelectPicturePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SELECT_PICTURE);
    }

    public static void getGalleryPermission(Fragment fragment) {
        // Results for this request arrive with REQUEST_PERMISSION_GALLERY, apart from the
        // select-picture request for the same permission.
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_GALLERY);
    }

}
