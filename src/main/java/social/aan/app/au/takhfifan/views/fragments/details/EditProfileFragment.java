/*
 * Lets the user edit name, surname, email, gender and avatar, then sends the changes to the
 * profile service. onViewCreated wires the click listeners. The avatar path runs through
 * PictureUtils, which hands a cropped image back through setPicture and needs this fragment to
 * forward onActivityResult and onRequestPermissionsResult to it. The gender dialog writes a code
 * into the shared gender field, which the save path reads later. On save, updateProfile picks a
 * multipart upload when a thumbnail URI is set and a plain call otherwise; either one closes the
 * screen through mListener on success, and onStop cancels whichever is pending.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import co.meetap.dev.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.ProfileApi;
import social.aan.app.au.takhfifan.net.response.ModifyProfileResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.DialogBuilder;
import social.aan.app.au.takhfifan.utilities.PictureUtils;
import social.aan.app.au.takhfifan.views.dialog.SelectPhotoDialog;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class EditProfileFragment extends BaseFragment {
    private ApplicationLoader myApplication;
    /**
     * pictureUri and thumbnailUri hold the latest values passed to setPicture, and only
     * thumbnailUri decides whether a save uploads an image; the picker callbacks also copy the
     * thumbnail URI into thumbnailUriNew.
     */
    public Uri pictureUri, thumbnailUri, thumbnailUriNew = null;
    /**
     * Holds the save request in flight so onStop can cancel it; each save overwrites it.
     */
    Call<ModifyProfileResponse> modifyProfileResponseCall;
    /**
     * gender holds a code string from "1" to "4" set by the gender dialog, or null until the user
     * picks one; email is recomputed from the field on every save.
     */
    private String gender, email;
    /**
     * Keeps capture and crop state across the camera or gallery round trip, which is why the
     * lifecycle callbacks below forward to this same instance.
     */
    private PictureUtils pictureUtils = new PictureUtils();
    /**
     * The thumbnail file to upload; updateProfile sets it just before ApiWithImage builds the
     * multipart body from it.
     */
    private File file;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * These fields are filled by EditProfileFragment_ViewBinding from the layout inflated in
     * onCreateView and nulled again by its unbind.
     */
    @BindView(R.id.relative_back)
    RelativeLayout relativeBackButton;
    @BindView(R.id.relative_save_button)
    RelativeLayout relativeSaveButton;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.name_edit_text)
    EditText nameEditText;
    @BindView(R.id.surname_edit_text)
    EditText surnameEditText;
    @BindView(R.id.phone_text_view)
    TextView phoneTextView;
    @BindView(R.id.email_edit_text)
    EditText emailEditText;
    @BindView(R.id.gender_text_view)
    TextView genderTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        mListener.disappearBottomBar();
        myApplication = (ApplicationLoader) activity.getApplicationContext();
        // The watcher only resets the email field's background on each edit; it does not change
        // the saved value.
        emailEditText.addTextChangedListener(new MyTextWatcher(emailEditText));
        setListener();
    }

    private void setListener() {
        //back button
        relativeBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //profile image listener
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeImageDialog();
            }
        });
        // Builds an untitled, wrap-content gender dialog and shows it; dialogShow then fills it,
        // and its radio group listener updates gender and dismisses it.
        genderTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_gender);

                dialog.getWindow().getAttributes();

                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.show();
                dialogShow(dialog);
            }
        });
        //save button listener
        relativeSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateProfile();
            }
        });
    }

    /**
     * Applies the bundled font to the four options and pre-checks the one that matches the current
     * gender code, so reopening the dialog shows the earlier choice; with gender null, nothing is
     * checked. The pre-check runs before dialogListener attaches the change listener, so it
     * neither rewrites gender nor closes the dialog.
     */
    private void dialogShow(Dialog dialog) {
        //find the radio buttons in the dialog
        AppCompatRadioButton men = dialog.findViewById(R.id.men_radio_button);
        AppCompatRadioButton female = dialog.findViewById(R.id.female_radio_button);
        AppCompatRadioButton other = dialog.findViewById(R.id.other_radio_button);
        AppCompatRadioButton notTelling = dialog.findViewById(R.id.none_radio_button);
        //set the font on each radio button
        Typeface iranYekan = Typeface.createFromAsset(activity.getAssets(), "IRANYekanRegularMobile(FaNum).ttf");
        men.setTypeface(iranYekan);
        female.setTypeface(iranYekan);
        other.setTypeface(iranYekan);
        notTelling.setTypeface(iranYekan);
        //check the button of the current gender, if one is set
        if ("1".equals(gender)) {
            men.setChecked(true);
        }
        if ("2".equals(gender)) {
            female.setChecked(true);
        }
        if ("3".equals(gender)) {
            other.setChecked(true);
        }
        if ("4".equals(gender)) {
            notTelling.setChecked(true);
        }
        dialogListener(dialog);
    }

    /**
     * Maps the checked radio id to a code and a label: picking the female option, for example,
     * sets gender to "2" and shows R.string.woman. Any other id leaves both unchanged, and the
     * dialog is dismissed either way.
     */
    private void dialogListener(Dialog dialog) {
        //set radio group listener
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.men_radio_button:
                        gender = String.valueOf(1);
                        genderTextView.setText(R.string.man);
                        break;
                    case R.id.female_radio_button:
                        gender = String.valueOf(2);
                        genderTextView.setText(R.string.woman);
                        break;
                    case R.id.other_radio_button:
                        gender = String.valueOf(3);
                        genderTextView.setText(R.string.other);
                        break;
                    case R.id.none_radio_button:
                        gender = String.valueOf(4);
                        genderTextView.setText(R.string.i_dont_tell);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Show change image dialog.
     */
    public void showChangeImageDialog() {
        // Both picker paths crop to an oval and update the preview through setPicture once the
        // image is ready; the isAdded check drops results that arrive after the fragment has left
        // its activity.
        final SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(getContext(), new SelectPhotoDialog.PhotoDialogListener() {
            @Override
            public void takePhoto() {
                pictureUtils.takePicture(EditProfileFragment.this, CropImageView.CropShape.OVAL, new PictureUtils.OnPictureReadyListener() {
                    @Override
                    public void onPictureReady(Uri fullSizePictureUri, Uri thumbnailPictureUri, Bitmap bitmap) {
                        if (!isAdded())
                            return;
                        setPicture(fullSizePictureUri, thumbnailPictureUri, bitmap);
                        thumbnailUriNew = thumbnailPictureUri;
                    }
                });
            }

            @Override
            public void choosePhoto() {
                pictureUtils.selectPicture(EditProfileFragment.this, CropImageView.CropShape.OVAL, new PictureUtils.OnPictureReadyListener() {
                    @Override
                    public void onPictureReady(Uri fullSizePictureUri, Uri thumbnailPictureUri, Bitmap bitmap) {
                        if (!isAdded())
                            return;
                        setPicture(fullSizePictureUri, thumbnailPictureUri, bitmap);
                        thumbnailUriNew = thumbnailPictureUri;
                    }
                });
            }
        });
        selectPhotoDialog.show();
    }

    /**
     * Set picture.
     *
     * @param fullSizePictureUri the full size picture uri
     * @param thumbnailUri       the thumbnail uri
     * @param bitmap             the bitmap
     */
    public void setPicture(Uri fullSizePictureUri, Uri thumbnailUri, Bitmap bitmap) {
        this.pictureUri = fullSizePictureUri;
        this.thumbnailUri = thumbnailUri;
        if (imageView != null) {
            if (bitmap == null) {
                this.imageView.setImageResource(R.drawable.change_avatar_item);
            } else {
                this.imageView.setImageBitmap(bitmap);
            }
        }
    }
    /**
     * A non-null thumbnailUri means a picture was picked, so its path becomes the upload file;
     * otherwise only the text fields and gender are sent.
     */
    private void updateProfile() {
        if (thumbnailUri != null) {
            file = new File(thumbnailUri.getPath());
            modifyProfileWithImage();
        }else {
            modifyProfileWithoutImage();
        }
    }

    private void modifyProfileWithoutImage() {
        // An empty email field is passed on as null rather than as "".
        if (emailEditText.getText().toString().equals("")){
            email = null;
        }else {
            email = emailEditText.getText().toString();
        }
        ApiWithoutImage();
    }

    /**
     * Shows a loading dialog and enqueues the text-only request. Success dismisses the dialog and
     * leaves the screen through onToolbarBackPressed; an HTTP error or a network failure dismisses
     * it and shows an error toast.
     */
    private void ApiWithoutImage() {
        final Dialog dialog = new DialogBuilder(getActivity()).createLoadingDialog();
        dialog.show();
        // The call is kept in the field so onStop can cancel it.
        modifyProfileResponseCall = ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(ProfileApi.class)
                .modifyWithotImage(nameEditText.getText().toString(),surnameEditText.getText().toString(),email,gender);
        modifyProfileResponseCall.enqueue(new Callback<ModifyProfileResponse>() {
            @Override
            public void onResponse(Call<ModifyProfileResponse> call, Response<ModifyProfileResponse> response) {
                if (!isAdded())
                    return;
                if (response.isSuccessful()){
                    dialog.dismiss();
                    mListener.onToolbarBackPressed();
                }else {
                    dialog.dismiss();
                    Toast.makeText(activity,R.string.error,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ModifyProfileResponse> call, Throwable t) {
                if (!isAdded())
                    return;
                Toast.makeText(activity,getString(R.string.error),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies the same empty-email-to-null rule, then starts the multipart upload.
     */
    private void modifyProfileWithImage() {
        if (emailEditText.getText().toString().equals("")){
            email = null;
        }else {
            email = emailEditText.getText().toString();
        }
        ApiWithImage();
    }

    /**
     * Sends each field as its own form part next to the image part. The image is read from file,
     * so updateProfile must set it before this runs.
     */
    private void ApiWithImage() {
        final Dialog dialog = new DialogBuilder(getActivity()).createLoadingDialog();
        dialog.show();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        ProfileApi request = ServiceGenerator.getInstance(activity,null).createServiceWithAccessToken(ProfileApi.class);
        // A null email or gender becomes a null part rather than an empty one.
        RequestBody mail = email == null ? null : RequestBody.create(MultipartBody.FORM,email);
        modifyProfileResponseCall = request.uploadUserImg(requestFile,
                RequestBody.create(MultipartBody.FORM,nameEditText.getText().toString()),
                RequestBody.create(MultipartBody.FORM,surnameEditText.getText().toString()),
                mail, gender == null ? null : RequestBody.create(MultipartBody.FORM,gender));
        modifyProfileResponseCall.enqueue(new Callback<ModifyProfileResponse>() {
            @Override
            public void onResponse(Call<ModifyProfileResponse> call, Response<ModifyProfileResponse> response) {
                if (!isAdded())
                    return;
                // Dismissal comes before the success check here, so both outcomes close the
                // loading dialog.
                dialog.dismiss();
                if (response.isSuccessful()){
                    mListener.onToolbarBackPressed();
                }else {
                    Toast.makeText(activity,getString(R.string.error),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModifyProfileResponse> call, Throwable t) {
                if (!isAdded())
                    return;
                Toast.makeText(activity,getString(R.string.error),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Forwards camera, gallery and crop results to pictureUtils, which in turn calls the
     * OnPictureReadyListener given in showChangeImageDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pictureUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Lets pictureUtils carry on with a capture or selection that was waiting for a permission
     * answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pictureUtils.onRequestPermission(this, requestCode);
    }

    /**
     * Cancels any save still in flight and shows the bottom bar again; onStart hides it when the
     * fragment returns, matching the hide in onViewCreated.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (modifyProfileResponseCall != null) {
            modifyProfileResponseCall.cancel();
        }
        mListener.reppearBottomBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        mListener.disappearBottomBar();
    }

    private void setData() {
    }

    private void setGender() {
    }

    /**
     * Resets the email field's background to the normal edit-profile drawable on every text
     * change, so any other background set on that field is replaced as soon as the user types.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            emailEditText.setBackgroundResource(R.drawable.background_edit_profile);
        }

        public void afterTextChanged(Editable editable) {
        }
    }
}
