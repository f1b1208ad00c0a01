/*
 * Lets the user take or pick a photo during registration and passes it to a presenter for upload
 * before moving on. The sign-up data arrives through the fragment arguments and goes to a new
 * presenter in onViewCreated. setPicture keeps the cropped result from PictureUtils as a File. The
 * next button uploads that file only if one exists. The view methods the presenter calls then
 * dismiss the loading dialog and either show an error or advance through the host's
 * SignupMainInterface, which onAttach requires.
 */
package social.aan.app.au.fragments.registrationwithoutexam.uploadImage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import social.aan.app.au.dialog.SelectPhotoDialog;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.PictureUtils;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class UploadImageFragment extends BaseFragment implements UploadImageContract.View {

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @BindView(R.id.bPreviousStep)
    AppCompatButton bPreviousStep;

    @BindView(R.id.bNextStep)
    AppCompatButton bNextStep;
    @BindView(R.id.imageView)
    RoundedImageView imageView;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.bUpload)
    AppCompatButton bUpload;

    /**
     * Taken from the activity's application context in onViewCreated and passed to the presenter
     * with each upload.
     */
    private ApplicationLoader applicationLoader;
    private SignupMainInterface signupMainInterface;
    private SignUpInformation mSignUpInformation;

    /**
     * Created by createFullLoading and dismissed by the success, error and hideLoading callbacks,
     * which all rely on it already existing.
     */
    private Dialog loadingDialog;


    public Uri thumbnailUriNew = null;
    private UploadImageContract.Presenter presenter;
    private PictureUtils pictureUtils = new PictureUtils();
    public Uri pictureUri;
    public Uri thumbnailUri;

    /**
     * The image to send, built from the thumbnail URI of the last picked photo; it is null until a
     * photo has been chosen, which the next button checks.
     */
    private File file;

    /**
     * Stores the sign-up data under the key sign_up, the same key onCreate reads it back from, so
     * the two must stay in step.
     */
    public static UploadImageFragment newInstance(SignUpInformation signUpInformation) {

        Bundle args = new Bundle();
        args.putParcelable("sign_up",signUpInformation);
        UploadImageFragment fragment = new UploadImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, as when the fragment is made without newInstance, mSignUpInformation
        // stays null and the presenter receives null.
        Bundle args = getArguments();
        if (args != null)
            mSignUpInformation = args.getParcelable("sign_up");

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, since the header and listener steps below use the bound view
        // fields.
        ButterKnife.bind(this, view);

        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        findHeaderLayoutWithTextTitle(rlTitle).setText(getString(R.string.upload_user_image));
        findHeaderLayoutWithTextAction(rlTitle).setVisibility(View.INVISIBLE);

        makePresenter();

        setListener();

        Utils.hideKeyboard(getContext());
    }

    /**
     * Attaches the view before handing over the sign-up data and starting, so any presenter code
     * run by those calls can already reach this fragment.
     */
    private void makePresenter() {
        presenter = new UploadImagePresenter();
        presenter.attachView(this);
        presenter.onSaveState(mSignUpInformation);
        presenter.start();
    }

    private void setListener() {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeImageDialog();
            }
        });

        bUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeImageDialog();
            }
        });


        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uploads only after a photo has set file; otherwise a long toast is shown and
                // nothing is sent.
                if(file !=null)
                    presenter.callUploadImageApi(applicationLoader,file);
                else
                    Toast.makeText(getContext(),"عکس خود را بارگذاری کنید",Toast.LENGTH_LONG).show();

            }
        });

        bPreviousStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signupMainInterface.onPreviousStepClicked();
            }
        });

    }

    /**
     * Offers camera or gallery through SelectPhotoDialog; both paths crop to a rectangle through
     * pictureUtils and deliver the result to the same handling.
     */
    public void showChangeImageDialog() {

        SelectPhotoDialog photoDialog = new SelectPhotoDialog(
                getContext(),
                new SelectPhotoDialog.PhotoDialogListener() {
                    @Override
                    public void takePhoto() {
                        pictureUtils.takePicture(
                                UploadImageFragment.this,
                                CropImageView.CropShape.RECTANGLE,
                                new PictureUtils.OnPictureReadyListener() {

                                    @Override
                                    public void onPictureReady(Uri pictureUri,
                                                               Uri thumbnailUri,
                                                               Bitmap loadedBitmap) {
                                        // The picture may come back after the fragment has left
                                        // its activity, so the result is applied only while the
                                        // fragment is still added.
                                        if (isAdded()) {
                                            setPicture(pictureUri, thumbnailUri, loadedBitmap);
                                            thumbnailUriNew = thumbnailUri;
                                        }
                                    }
                                });
                    }

                    @Override
                    public void choosePhoto() {
                        pictureUtils.selectPicture(
                                UploadImageFragment.this,
                                CropImageView.CropShape.RECTANGLE,
                                new PictureUtils.OnPictureReadyListener() {

                                    @Override
                                    public void onPictureReady(Uri pictureUri,
                                                               Uri thumbnailUri,
                                                               Bitmap loadedBitmap) {
                                        if (isAdded()) {
                                            setPicture(pictureUri, thumbnailUri, loadedBitmap);
                                            thumbnailUriNew = thumbnailUri;
                                        }
                                    }
                                });
                    }
                });
        photoDialog.show();
    }

    /**
     * Records both URIs, builds the upload file from the thumbnail's path rather than the full
     * picture, and shows the bitmap while hiding ivPic.
     */
    public void setPicture(Uri pictureUri, Uri thumbnailUri, Bitmap loadedBitmap) {

        this.pictureUri = pictureUri;
        this.thumbnailUri = thumbnailUri;

        file = new File(thumbnailUri.getPath());

        // imageView is null when the views are not bound, so the UI update is skipped while the
        // file and URIs are still kept.
        if (imageView != null) {
            ivPic.setVisibility(View.GONE);

            if (loadedBitmap != null) {
                imageView.setImageBitmap(loadedBitmap);
            }
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Every activity result is passed on to pictureUtils with this fragment, so a picture
        // capture or selection started through it can finish here.
        pictureUtils.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded the same way, but only the request code is passed, not
        // the grant results.
        pictureUtils.onRequestPermission(this, requestCode);
    }

    @Override
    public void showErrorStateSend(String message) {
        Toast.makeText(getContext(), message,Toast.LENGTH_LONG). show();
        loadingDialog.dismiss();
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(),R.string.error_happen, Toast.LENGTH_LONG).show();
        loadingDialog.dismiss();
    }

    @Override
    public void saveUserImage() {

        // On success the dialog is closed before the host moves the flow to the next step.
        loadingDialog.dismiss();
        signupMainInterface.onNextStepClicked();

    }

    @Override
    public void createFullLoading() {

        // A new dialog is made on each call, with no title, a transparent background and no
        // closing by back or outside touches, so it stays until code dismisses it.
        loadingDialog = new Dialog(getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SignupMainInterface, since both step buttons call it;
        // any other host fails right away with a RuntimeException.
        if (context instanceof SignupMainInterface)
            signupMainInterface = (SignupMainInterface) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
    }
}
