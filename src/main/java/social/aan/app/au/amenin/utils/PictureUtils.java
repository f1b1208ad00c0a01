package social.aan.app.au.amenin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import co.meetap.dev.R;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Drives this sequence: permission, then camera or gallery, then a square crop, then a thumbnail,
 * then the listener. The host must forward both onRequestPermissionsResult and onActivityResult to
 * this same instance, because the listener, crop shape and photo path are kept in fields between
 * those steps.
 */
public class PictureUtils {

    public interface OnPictureReadyListener {
        void onPictureReady(Uri pictureUri, Uri thumbnailFile, Bitmap thumbnailBitmap);
    }

    /**
     * These codes must differ from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, because
     * onActivityResult tells the three results apart by code alone.
     */
    private final int TAKE_PICTURE_REQUEST = 214;
    private final int SELECT_PICTURE_REQUEST = 215;

    private static final String SDF_PICTURE_NAME = "yyyyMMdd_HHmmss";
    private static final int THUMBNAIL_SIZE = 400;

    private String picturePath;
    private CropImageView.CropShape cropShape;

    private OnPictureReadyListener onPictureReadyListener;

    public PictureUtils() {
    }

    /**
     * The listener and crop shape are stored before the permission check, so they are in place
     * when the flow resumes from onRequestPermission.
     */
    public void takePicture(AppCompatActivity activity, CropImageView.CropShape cropShape, OnPictureReadyListener onPictureReadyListener) {
        this.onPictureReadyListener = onPictureReadyListener;
        this.cropShape = cropShape;
        if (PermissionUtils.hasTakePicturePermission(activity))
            startTakePictureActivity(activity);
        else
            PermissionUtils.getTakePicturePermission(activity);
    }

    public void selectPicture(AppCompatActivity activity, CropImageView.CropShape cropShape, OnPictureReadyListener onPictureReadyListener) {
        this.onPictureReadyListener = onPictureReadyListener;
        this.cropShape = cropShape;
        if (PermissionUtils.hasSelectPicturePermission(activity))
            startSelectPictureActivity(activity);
        else
            PermissionUtils.getSelectPicturePermission(activity);
    }

    private void startTakePictureActivity(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing starts and the listener is never called.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile(activity, "");
                // The path is kept so onActivityResult can read the photo back. It lives only in
                // this instance.
                picturePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            // The authority must match the FileProvider declared in the manifest. getUriForFile
            // throws IllegalArgumentException if the file lies outside its configured paths.
            Uri photoURI = FileProvider.getUriForFile(activity,
                    "co.meetap.dev",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            List<ResolveInfo> resInfoList =
                    activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // Every app that can handle the capture intent is granted read and write access, so
            // whichever one the user picks can write to the content URI.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            activity.startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST);
        }
    }

    private void startSelectPictureActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                SELECT_PICTURE_REQUEST);
    }

    private static File createImageFile(Context context, String suffix) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat(SDF_PICTURE_NAME).format(new Date());
        // getExternalCacheDir can return null. createTempFile then falls back to the system
        // temporary directory.
        File storageDir = context.getExternalCacheDir();
        // The timestamp alone is 15 characters, so the prefix always meets createTempFile's
        // three-character minimum. Random digits are inserted between the prefix and ".jpg".
        File image = File.createTempFile(
                timeStamp + "_" + suffix,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private Uri getPictureFromCamera() {
        File imgFile = new File(picturePath);
        return Uri.fromFile(imgFile);
    }

    private Uri getPictureFromGallery(Context context, Intent data) {
        Uri uri = data.getData();
        // The picked image is resolved to a file path through the MediaStore DATA column. This
        // assumes the cursor has at least one row. loadInBackground runs synchronously on the
        // calling thread.
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String filePath;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        File imgFile = new File(filePath);
        return Uri.fromFile(imgFile);
    }

    private void cropImage(Activity activity, Uri inputUri) {
        // The 1:1 aspect ratio forces a square crop. Only the outline shape comes from the caller.
        CropImage.activity(inputUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(cropShape)
                .setAspectRatio(1, 1)
                .start(activity);
    }

    /**
     * Continues only if the permission is now held. A denial ends the flow silently.
     */
    public void onRequestPermission(Activity activity, int requestCode) {
        if (requestCode == PermissionUtils.REQUEST_PERMISSION_TAKE_PICTURE && PermissionUtils.hasTakePicturePermission(activity))
            startTakePictureActivity(activity);
        else if (requestCode == PermissionUtils.REQUEST_PERMISSION_SELECT_PICTURE && PermissionUtils.hasSelectPicturePermission(activity))
            startSelectPictureActivity(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the listener is not called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PICTURE_REQUEST) {
                Uri cameraPicture = getPictureFromCamera();
                cropImage(activity, cameraPicture);
            } else if (requestCode == SELECT_PICTURE_REQUEST) {
                Uri galleryPicture = getPictureFromGallery(activity, data);
                cropImage(activity, galleryPicture);
            } else if (CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                // createThumbnail reads the crop result through getPath(), so resultUri is treated
                // as a file path.
                Bitmap thumbnalBitmap = createThumbnail(resultUri);
                onPictureReadyListener.onPictureReady(resultUri,
                        createFileFromBitmap(activity, thumbnalBitmap),
                        thumbnalBitmap);
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 90. A null bitmap produces an empty file but still
     * returns its URI. The method returns null on IOException.
     */
    public static Uri createFileFromBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        try {
            File imageFile = createImageFile(context, "thumbnail");
            imageFile.createNewFile();

            FileOutputStream fo = new FileOutputStream(imageFile);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            return Uri.fromFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap createThumbnail(Uri inputUri) {

        File imgFile = new File(inputUri.getPath());

        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels. outWidth and
        // outHeight stay -1 when the file cannot be decoded.
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getPath(), boundsOptions);

        int origWidth = boundsOptions.outWidth;
        int origHeight = boundsOptions.outHeight;

        if (origWidth == -1 || origHeight == -1)
            return null;

        int biggerSide;
        if (origHeight > origWidth)
            biggerSide = origHeight;
        else
            biggerSide = origWidth;

        // This uses integer division, for example a longest side of 3000 gives 3000 / 400 = 7. The
        // decoder rounds the sample size down to a power of two, 4, giving 750 px. Images under
        // 400 px give 0, which the decoder treats as 1, so they load at full size.
        int scaleBy = biggerSide / THUMBNAIL_SIZE;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scaleBy;
        return BitmapFactory.decodeFile(imgFile.getPath(), options);
    }
}
