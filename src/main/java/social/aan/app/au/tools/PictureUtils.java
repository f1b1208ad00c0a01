/*
 * Runs a "take or pick a picture, then crop it" flow for a host that is either a support Fragment
 * or an AppCompatActivity. A public entry call stores the crop shape and listener, then either
 * launches the camera or gallery or asks PermissionUtils for permission. The host must forward its
 * permission result to onRequestPermission* and every activity result to onActivityResult*, on
 * this same instance, because state set at launch is read back there. A camera or gallery result
 * is sent to the crop library's screen with a square ratio. The crop result is turned into a
 * downsampled thumbnail bitmap, which is saved as a JPEG file and handed to the listener along
 * with the cropped image Uri.
 */
package social.aan.app.au.tools;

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
import android.support.v4.app.Fragment;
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

public class PictureUtils {

    /**
     * Shape passed to the cropper. Each public entry call sets it, and it is read when the crop
     * screen starts, so the crop uses the shape from the most recent call.
     */
    private CropImageView.CropShape cropShape;
    /**
     * Listener from the most recent entry call. It is invoked only after a crop result with
     * RESULT_OK.
     */
    private OnPictureReadyListener onPictureReadyListener;
    /**
     * Request codes that onActivityResult* compare against to tell a camera result from a gallery
     * result. They are tested before the crop library's request code.
     */
    private final int TAKE_PICTURE_REQUEST = 0xD6;
    private final int SELECT_PICTURE_REQUEST = 0xD7;
    /**
     * Absolute path of the file the camera writes into. It is set when the capture intent is
     * launched and read back on the camera result, so both steps must go through this instance.
     */
    private String picturePath;
    /**
     * SimpleDateFormat pattern for the time stamp that starts every generated file name.
     */
    private static final String SDF_PICTURE_NAME = "yyyyMMdd_HHmmss";
    /**
     * Divisor for the longer side of the cropped image when createThumbnail picks its decode
     * sample size.
     */
    private static final int THUMBNAIL_SIZE = 400;

    /**
     * Receives the cropped image Uri and the Uri of the saved thumbnail file, which is null if
     * writing it threw. It also receives the thumbnail bitmap, which is null if the cropped file's
     * bounds could not be decoded.
     */
    public interface OnPictureReadyListener{
        void onPictureReady(Uri pictureUri,Uri thumbnailUri,Bitmap thumbnail);
    }


    /**
     * Fragment entry for the camera path. The camera starts at once only if the permission is
     * already held; otherwise it is requested, and the fragment must pass the outcome to
     * onRequestPermission to go on.
     */
    public void takePicture(Fragment fragment, CropImageView.CropShape cropShape,OnPictureReadyListener onPictureReadyListener){
        this.onPictureReadyListener = onPictureReadyListener;

        this.cropShape = cropShape;

        if(PermissionUtils.hasTakePicturePermission(fragment)){

            startTakePictureActivity(fragment);

        }else {

            PermissionUtils.getTakePicturePermission(fragment);

        }

    }


    /**
     * Gallery counterpart of takePicture, with the same permission handshake and the same stored
     * shape and listener.
     */
    public void selectPicture(Fragment fragment, CropImageView.CropShape cropShape,OnPictureReadyListener onPictureReadyListener){

        this.onPictureReadyListener = onPictureReadyListener;

        this.cropShape = cropShape;

        if(PermissionUtils.hasSelectPicturePermission(fragment)){

            startSelectPictureActivity(fragment);

        }else {

            PermissionUtils.getSelectPicturePermission(fragment);

        }

    }


    /**
     * Builds a capture intent that writes the full photo into a new cache file. If no camera app
     * resolves, or the file cannot be created, nothing is launched and no callback follows.
     */
    private void startTakePictureActivity(Fragment fragment){

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;


            try {
                photoFile = createImageFile(fragment.getContext(), "");

                picturePath = photoFile.getAbsolutePath();

            } catch (IOException ex) {

                ex.printStackTrace();

            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera receives a FileProvider content Uri for the file, not the raw path.
                // The authority string must match a provider declared for this app.
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),"co.meetap.dev",photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Every app that can handle the capture intent gets read and write grants on that
                // Uri, so whichever camera app runs can store the photo there.
                List<ResolveInfo> resInfoList = fragment.getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    fragment.getContext().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The result comes back to the fragment with TAKE_PICTURE_REQUEST, and
                // onActivityResult here routes it.
                fragment.startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST);
            }
        }

    }

    /**
     * Opens a chooser over apps that can pick an image from external media. The picked item's
     * content Uri comes back as the result intent's data.
     */
    private void startSelectPictureActivity(Fragment fragment){
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.select_picture)), SELECT_PICTURE_REQUEST);
        }


    /**
     * Creates an empty JPEG in the app's external cache directory, with a name built from the time
     * stamp, an underscore and the postfix. File.createTempFile inserts generated characters
     * before ".jpg", so two calls in the same second still get different files. If the cache
     * directory is null, createTempFile uses the system temp directory instead.
     */
    private static File createImageFile(Context context, String postfix) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat(SDF_PICTURE_NAME).format(new Date());
        // With an empty postfix the prefix ends in the underscore, following the pattern
        // yyyyMMdd_HHmmss_. The thumbnail path passes "thumbnail".
        String imageFileName = timeStamp + "_" + postfix;
        File storageDir = context.getExternalCacheDir();
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Rebuilds a file Uri from the path saved at launch, so it is meaningful only after a camera
     * launch on this instance.
     */
    private Uri getPictureFromCamera(){

        return Uri.fromFile(new File(picturePath));

    }

    /**
     * Resolves the picked content Uri to a filesystem path by querying its DATA column and reading
     * the first row. It then wraps that path in a file Uri for the cropper.
     */
    private Uri getPictureFromGallery(Context context, Intent data){

        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        CursorLoader cursorLoader = new CursorLoader(
                context,
                selectedImage, filePathColumn, null, null, null);
        // loadInBackground runs the query directly on the calling thread here; no LoaderManager is
        // involved.
        Cursor cursor = cursorLoader.loadInBackground();


        // Get the cursor
        String imgDecodableString;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imgDecodableString = cursor.getString(column_index);
        } finally {
            // Closing in finally releases the cursor even when the column lookup throws.
            cursor.close();
        }

        return Uri.fromFile(new File(imgDecodableString));

    }

    /**
     * Starts the crop screen with guidelines on, the stored shape and an equal 4:4 ratio, which
     * gives a square crop. Passing the fragment sends the crop result back to the fragment with
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropImage(Fragment fragment, Uri uri){
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(cropShape)
                .setAspectRatio(4,4)
                .start(fragment.getContext(),fragment);
    }




    /**
     * Resumes a flow that was paused for permission. The picker matching the forwarded request
     * code starts only if that permission is now held; a denial ends the flow with no callback.
     */
    public void onRequestPermission(Fragment fragment,int requestCode){

        if(requestCode == PermissionUtils.REQUEST_PERMISSION_TAKE_PICTURE&&PermissionUtils.hasTakePicturePermission(fragment)){

            startTakePictureActivity(fragment);

        }else if(requestCode == PermissionUtils.REQUEST_PERMISSION_SELECT_PICTURE&&PermissionUtils.hasSelectPicturePermission(fragment)){

            startSelectPictureActivity(fragment);

        }

    }

    /**
     * Routes the three result kinds for a fragment host. A camera or gallery result feeds the
     * cropper, and a crop result produces the thumbnail, saves it and calls the listener. Any
     * result code other than RESULT_OK, or an unknown request code, is ignored.
     */
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data){

        CropImage.ActivityResult result;

        if(resultCode == Activity.RESULT_OK){

            if(requestCode == TAKE_PICTURE_REQUEST){

                cropImage(fragment,getPictureFromCamera());

            }else if(requestCode == SELECT_PICTURE_REQUEST) {

                cropImage(fragment, getPictureFromGallery(fragment.getContext(), data));


            }else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){

                // The crop result carries the Uri of the cropped file. That Uri is both the
                // thumbnail source and the first listener argument.
                result = CropImage.getActivityResult(data);

                Bitmap thumbnail = createThumbnail(result.getUri());

                onPictureReadyListener.onPictureReady(result.getUri(),createFileFromBitmap(fragment.getContext(),thumbnail),thumbnail);

            }

        }

    }


    /**
     * Compresses the bitmap to JPEG at quality 90 in memory, writes the bytes to a new "thumbnail"
     * cache file and returns that file's Uri. A null bitmap still produces a file, with no bytes;
     * an IOException returns null.
     */
    public static Uri createFileFromBitmap(Context context, Bitmap bitmap){

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if(bitmap!=null)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        try {

            File photoFile = createImageFile(context, "thumbnail");

            photoFile.createNewFile();
            FileOutputStream fo = new FileOutputStream(photoFile);
            // The inner finally closes the stream even if the write fails, and the exception then
            // reaches the outer catch.
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            return Uri.fromFile(photoFile);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }
    /**
     * Decodes the file at the Uri's path in two passes: the first reads only the dimensions, the
     * second decodes a downsampled bitmap.
     */
    public static Bitmap createThumbnail(Uri uriToDecode){
        File file = new File(uriToDecode.getPath());

        BitmapFactory.Options optionsOriginal = new BitmapFactory.Options();

        // With inJustDecodeBounds the decoder allocates no pixels; it only fills outWidth and
        // outHeight.
        optionsOriginal.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(file.getPath(), optionsOriginal);

        // The decoder leaves -1 in these fields when the file cannot be decoded, so null is
        // returned instead of a bitmap.
        if (optionsOriginal.outWidth == -1 ||
                optionsOriginal.outHeight == -1)
            return null;

        // The longer side decides the sample size, so portrait and landscape images shrink alike.
        int originalSize = (optionsOriginal.outHeight > optionsOriginal.outWidth) ?
                optionsOriginal.outHeight : optionsOriginal.outWidth;

        BitmapFactory.Options optionsThumbnail = new BitmapFactory.Options();
        // Integer division: a 3000-pixel long side gives 7. Any long side under 800 gives 0 or 1,
        // which the decoder treats as full size.
        optionsThumbnail.inSampleSize = originalSize / THUMBNAIL_SIZE;

        return BitmapFactory.decodeFile(file.getPath(), optionsThumbnail);

    }

    /**
     * Activity-host counterpart of takePicture. The activity must forward its results to
     * onRequestPermissionActivity and onActivityResultActivity.
     */
    public void takePictureActivity(AppCompatActivity activity, CropImageView.CropShape cropShape,OnPictureReadyListener onPictureReadyListener){
        this.onPictureReadyListener = onPictureReadyListener;

        this.cropShape = cropShape;

        if(PermissionUtils.hasTakePicturePermissionActivity(activity)){

            startTakePictureActivityNew(activity);

        }else {

            PermissionUtils.getTakePicturePermissionActivity(activity);

        }
    }


    /**
     * Gallery counterpart for an activity host, with the same permission handshake.
     */
    public void selectPictureActivity(AppCompatActivity activity, CropImageView.CropShape cropShape,OnPictureReadyListener onPictureReadyListener){

        this.onPictureReadyListener = onPictureReadyListener;

        this.cropShape = cropShape;

        if(PermissionUtils.hasSelectPicturePermissionAcivity(activity)){

            startSelectPictureActivityNew(activity);

        }else {

            PermissionUtils.getSelectPicturePermissionActivity(activity);

        }

    }

    /**
     * Same crop setup as cropImage, but started from the activity, so the crop result returns to
     * the activity's onActivityResult.
     */
    private void cropImageActivity(Activity activity, Uri uri){
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(cropShape)
                .setAspectRatio(4,4)
                .start(activity);
    }


    /**
     * Activity-host version of onActivityResult with the same routing. The gallery lookup uses the
     * activity itself as its Context.
     */
    public void onActivityResultActivity(Activity activity,int requestCode, int resultCode, Intent data){
        CropImage.ActivityResult result;

        if(resultCode == Activity.RESULT_OK){

            if(requestCode == TAKE_PICTURE_REQUEST){

                cropImageActivity(activity,getPictureFromCamera());

            }else if(requestCode == SELECT_PICTURE_REQUEST) {

                cropImageActivity(activity, getPictureFromGallery(activity, data));


            }else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){

                result = CropImage.getActivityResult(data);

                Bitmap thumbnail = createThumbnail(result.getUri());

                onPictureReadyListener.onPictureReady(result.getUri(),createFileFromBitmap(activity,thumbnail),thumbnail);

            }

        }
    }

    /**
     * Activity-host counterpart of onRequestPermission; a denial likewise ends the flow with no
     * callback.
     */
    public void onRequestPermissionActivity(AppCompatActivity activity, int requestCode){

        if(requestCode == PermissionUtils.REQUEST_PERMISSION_TAKE_PICTURE&&PermissionUtils.hasTakePicturePermissionAcivity(activity)){

            startTakePictureActivityNew(activity);

        }else if(requestCode == PermissionUtils.REQUEST_PERMISSION_SELECT_PICTURE&&PermissionUtils.hasSelectPicturePermissionAcivity(activity)){

            startSelectPictureActivityNew(activity);

        }
    }



    /**
     * Same steps as startTakePictureActivity, with the activity supplying the Context, the grants
     * and the result target.
     */
    private void startTakePictureActivityNew(AppCompatActivity activity){

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;


            try {
                photoFile = createImageFile(activity, "");

                picturePath = photoFile.getAbsolutePath();

            } catch (IOException ex) {

                ex.printStackTrace();

            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(activity,"co.meetap.dev",photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST);
            }
        }

    }

    /**
     * Same chooser as startSelectPictureActivity, except that the title is a fixed string literal
     * rather than the select_picture resource.
     */
    private void startSelectPictureActivityNew(AppCompatActivity activity){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "انتخاب از گالری"), SELECT_PICTURE_REQUEST);
    }

}
