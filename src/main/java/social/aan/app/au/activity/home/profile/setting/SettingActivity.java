/*
 * Settings screen that shows the profile picture and lets the user replace it, lists setting rows
 * whose positions open number change, a support email, the terms page or a logout prompt, and can
 * start SSO login to add a profile. onCreate binds views, wires the adapter and listeners,
 * attaches a SettingPresenter and reads roles and user type from the intent. onResume redraws the
 * stored picture and the change-number banners. A new picture comes from PictureUtils, whose
 * activity and permission results this class forwards, and is uploaded by the presenter, which
 * answers through the SettingContract.View methods. Logout calls the API directly with Retrofit,
 * then restarts LaunchActivity in a cleared task.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.contact.ContactWebViewActivity;
import social.aan.app.au.activity.home.profile.setting.changenumber.ProfileChangeNumberActivity;
import social.aan.app.au.activity.home.profile.setting.changenumber.ProfileVerificationCodeResultDialog;
import social.aan.app.au.activity.home.profile.setting.changenumber.ProfileVerificationCodeResultInterface;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.dialog.SelectPhotoDialog;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.tools.CustomToolBar;
import social.aan.app.au.tools.PictureUtils;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.universaldialog.UniversalDialogInterface;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.messenger.UserConfig;
import social.aan.app.ui.LaunchActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingContract.View {
    /**
     * Extra keys shared by getIntent and onCreate; the roles list and the user type must be
     * written and read under the same key.
     */
    public static final String KEY_ROLES = "KEY_ROLES";
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Request codes let onActivityResult tell the change-number result from the SSO login result,
     * so the two values must stay distinct.
     */
    public static final int PROFILE_CHANGE_NUMBER_GET_OK_REQUEST_CODE = 928;
    public static final int REQUEST_CODE_BACK_TO_SETTINGS = 498;

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.btn_back)
    ImageView ivBack;

    @BindView(R.id.ivProfilePic)
    RoundedImageView profilePicture;
    @BindView(R.id.img_camera)
    AppCompatImageView mImgCamera;

    @BindView(R.id.rlAddNewProfile)
    RelativeLayout rlAddNewProfile;

    //change number
    @BindView(R.id.rlChangeNumber)
    RelativeLayout rlChangeNumber;
    @BindView(R.id.rlChangeNumberProcessing)
    RelativeLayout rlChangeNumberProcessing;
    @BindView(R.id.rlChangeNumberCanceled)
    RelativeLayout rlChangeNumberCanceled;
    @BindView(R.id.tvChangeNumberProcessingTitle)
    AppCompatTextView tvChangeNumberProcessingTitle;
    @BindView(R.id.tvChangeNumberProcessingSubmit)
    AppCompatTextView tvChangeNumberProcessingSubmit;
    @BindView(R.id.tvChangeNumberCanceledTitle)
    AppCompatTextView tvChangeNumberCanceledTitle;
    @BindView(R.id.tvChangeNumberCanceledSubmit)
    AppCompatTextView tvChangeNumberCanceledSubmit;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;


    /**
     * Built anew on each logout request and kept so successfulResponse can dismiss it after the
     * API returns.
     */
    private Dialog logoutDialog;
    private Uri thumbnailUri;
    private Uri pictureUri;
    private ApplicationLoader mAuApplication;
    private File file;
    /**
     * Drives checkAndHandleChangeNumber: request hides the whole change-number area, processing
     * and canceled each show one banner.
     */
    enum ChangeNumber {
        request,
        processing,
        canceled
    }
    private SettingPresenter presenter;
    /**
     * Starts in request, so the change-number area stays hidden until the flag changes.
     */
    private ChangeNumber changeNumberFlag = ChangeNumber.request;
    private PictureUtils pictureUtils = new PictureUtils();
    /**
     * Set when the photo dialog opens so onResume, which runs again after the camera or gallery
     * returns, does not overwrite the newly picked image with the stored one.
     */
    private boolean isSetImageProfileMode = false;
    private int mUserType=0;
    private ArrayList<Role> roles;
    private SettingAdapter settingAdapter;
    @BindView(R.id.rv_text_setting)
    RecyclerView rv_text_setting;
    /**
     * Read once when the activity object is created, so a later change to the selected account is
     * not seen here.
     */
    protected int currentAccount = UserConfig.selectedAccount;

    /**
     * Builds the launch intent; the roles list must be non-null because onCreate reads it back and
     * init iterates it.
     */
    public static Intent getIntent(Context context, ArrayList<Role> roles, int userType) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(KEY_ROLES, roles);
        intent.putExtra(KEY_TYPE, userType);
        return intent;
    }


    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before any step that touches a bound view,
        // so their order here matters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setUpRecyclerView();
        setListeners();
        makePresenter();
        mAuApplication = (ApplicationLoader) getApplicationContext();
        if (mAuApplication.getUniversityUser() != null) {
            mAuApplication.getUniversityUser().getName();
        }
        if ("https://staging.app.example/api/v1.0/".contains("dev")) {
            tvVersion.setText("Version: 1.23 live");
        } else {
            tvVersion.setText("Version: 1.23 Staging");

        }
        // If KEY_ROLES is missing, the extra reads back as null and init fails on it, so callers
        // should launch through getIntent.
        if(getIntent()!=null) {
            roles = getIntent().getParcelableArrayListExtra(KEY_ROLES);
             mUserType = getIntent().getIntExtra(KEY_TYPE, 0);
        }
        // The toolbar title is a fixed Persian string.
        findToolbar(toolbar).setText("تنظیمات");

        // Runs after roles and mUserType are filled in from the extras.
        init();

    }

    private void setUpRecyclerView() {
        // The adapter gets settingAdapterInterface, so row clicks come back as positions handled
        // at the end of this class.
        settingAdapter=new SettingAdapter(SettingActivity.this,settingAdapterInterface);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SettingActivity.this);
        rv_text_setting.setLayoutManager(layoutManager);
        rv_text_setting.setAdapter(settingAdapter);
        // Turns off nested scrolling so the list hands scroll gestures to its parent.
        rv_text_setting.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setColor(SettingActivity.this);

        // Loads the stored original image only when no picture pick is in progress and every link
        // from user to URL is non-null; the placeholder is used for loading, error and fallback
        // alike.
        if (!isSetImageProfileMode && mAuApplication.getUniversityUser() != null && mAuApplication.getUniversityUser().getImage()!= null && mAuApplication.getUniversityUser().getImage().getOriginal() != null)
            Utils.setImage(profilePicture, mAuApplication.getUniversityUser().getImage().getOriginal(),
                    R.drawable.item_change_avatar_place_holder,
                    R.drawable.item_change_avatar_place_holder,
                    R.drawable.item_change_avatar_place_holder);
        // Redraws the change-number banners on every resume, so returning from
        // ProfileChangeNumberActivity refreshes them.
        checkAndHandleChangeNumber();
    }

    private void makePresenter() {
        presenter = new SettingPresenter();
        // attachView runs before start so anything start reports already has a view to reach.
        presenter.attachView(this);
        presenter.start();

    }

    /**
     * Setting rows are not wired here; they report clicks through the adapter interface instead.
     */
    private void setListeners() {
        ivBack.setOnClickListener(this);
        profilePicture.setOnClickListener(this);
        tvChangeNumberProcessingSubmit.setOnClickListener(this);
        tvChangeNumberCanceledSubmit.setOnClickListener(this);
        rlAddNewProfile.setOnClickListener(this);
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////////////////  Log Out
    ///////////////////////////////////////////////////////////////////////////
    private void createLogoutDialog() {
        // Dialog with no title bar and a transparent window, so only the custom confirmation
        // layout is visible; tapping outside closes it.
        logoutDialog = new Dialog(this);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        logoutDialog.setCanceledOnTouchOutside(true);
        logoutDialog.setContentView(R.layout.dialog_logout_confirmation);
        Button bLogout = logoutDialog.findViewById(R.id.bConfirmEraseDialog);
        Button bCancel = logoutDialog.findViewById(R.id.bBackEraseDialog);
        ImageView ivClose = logoutDialog.findViewById(R.id.ivCloseEraseDialog);
        bLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open during the call and is closed in successfulResponse.
                callLogoutApi();
            }
        });

        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    private void callLogoutApi() {
        showDefaultLoading();
        // The request carries the access token and the OTP user id taken from the application
        // object.
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, mAuApplication);
        Call<ResponseBody> call = apis.logOut(mAuApplication.getOTPUserId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP status, so logout goes on whatever code
                // the server sends; only transport failures reach onFailure, which leaves the user
                // signed in and shows the default error.
                dismissDefaultLoading();
                successfulResponse();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissDefaultLoading();
                showDefaultError(null);
            }
        });

    }

    private void successfulResponse() {
        logoutDialog.dismiss();
        // Runs the application's post-logout hook before local session data is cleared in
        // goToSsoActivity.
        mAuApplication.chabokAfterLogout();
        goToSsoActivity();
    }

    private void goToSsoActivity() {
        // Clears the session first, then opens LaunchActivity; CLEAR_TASK with NEW_TASK drops the
        // whole back stack, so Back cannot return to this screen.
        mAuApplication.logOut();
        Intent signIntent = new Intent(this, LaunchActivity.class);
        signIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(signIntent);
        finish();

    }


    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////  Profile Picture
    ///////////////////////////////////////////////////////////////////////////

    public void showChangeImageDialog() {
        // Raised before the dialog opens and not reset here, so for the rest of this activity's
        // life onResume stops reloading the stored picture.
        isSetImageProfileMode = true;
        Log.e("showChangeImageDialog", "showChangeImageDialog");
        SelectPhotoDialog photo = new SelectPhotoDialog(this, new SelectPhotoDialog.PhotoDialogListener() {

            @Override
            public void takePhoto() {
                CropImageView.CropShape shape;
                // Crop shape is RECTANGLE on API 28 and above and OVAL below; takePhoto and
                // choosePhoto make the same choice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    shape = CropImageView.CropShape.RECTANGLE;
                } else
                    shape = CropImageView.CropShape.OVAL;
                pictureUtils.takePictureActivity(SettingActivity.this, shape, new PictureUtils.OnPictureReadyListener() {
                    @Override
                    public void onPictureReady(Uri picture, Uri thumbnail, Bitmap thumnailG) {

                        // isDestroyed needs API 17, so on older devices the picked picture is
                        // dropped; on newer ones it is applied only while the activity is still
                        // alive.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Log.e("takePhoto", "takePhoto");
                            if (!isDestroyed())
                                setPicture(picture, thumbnail, thumnailG);
                        }
                    }

                });
            }

            @Override
            public void choosePhoto() {
                CropImageView.CropShape shape;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    shape = CropImageView.CropShape.RECTANGLE;
                } else
                    shape = CropImageView.CropShape.OVAL;

                // Gallery flow; the result comes back through onActivityResult, which forwards it
                // to pictureUtils, which then calls this listener.
                pictureUtils.selectPictureActivity(SettingActivity.this, shape, new PictureUtils.OnPictureReadyListener() {
                    @Override
                    public void onPictureReady(Uri picture, Uri thumbnail, Bitmap thumnailG) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Log.e("choosePhoto", "choosePhoto");
                            if (!isDestroyed())
                                setPicture(picture, thumbnail, thumnailG);
                        }
                    }
                });
            }
        });
        photo.show();
    }

    /**
     * Holds the last non-null thumbnail so saveUserImage can show it again after the upload
     * succeeds.
     */
    private Bitmap thumbnailG = null;

    /**
     * Keeps both Uris, then either resets to the placeholder when no thumbnail bitmap came back,
     * or shows the bitmap and starts the upload; the upload runs only in the second case.
     */
    public void setPicture(Uri picture, Uri thumbnail, Bitmap thumnailG) {

        Log.e("pictureUri", picture.getPath());
        Log.e("thumbnailUri", thumbnail.getPath());
        Log.e("profilePicture", profilePicture.toString());
        pictureUri = picture;
        thumbnailUri = thumbnail;

        if (profilePicture != null) {
            if (thumnailG == null) {
                profilePicture.setImageResource(R.drawable.item_change_avatar_place_holder);
                mImgCamera.setVisibility(View.VISIBLE);
                Log.e("thumnailNull", profilePicture.toString());
            } else {
                // Assigns the parameter to the field of nearly the same name, which saveUserImage
                // reads later.
                thumbnailG = thumnailG;

                profilePicture.setImageBitmap(thumbnailG);
                mImgCamera.setVisibility(View.INVISIBLE);
                // The shown picture is uploaded; the presenter's last value goes out as last_name.
                presenter.callUploadProfileImageApi(mAuApplication, pictureUri, mAuApplication.getUniversityUser().getName(), mAuApplication.getUniversityUser().getLastName());
                Log.i("thumnailGNotNull", "setPicture: " + thumbnailG.toString());
                Log.e("thumnailNotNull", profilePicture.toString());
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to pictureUtils first, whatever the request code, so camera and
        // gallery results are handled before the switch below.
        pictureUtils.onActivityResultActivity(SettingActivity.this, requestCode, resultCode, intent);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PROFILE_CHANGE_NUMBER_GET_OK_REQUEST_CODE) {
                    // Built with the interface whose submit handler does nothing.
                    ProfileVerificationCodeResultDialog dialog = new ProfileVerificationCodeResultDialog(SettingActivity.this, profileVerificationCodeResultInterface);

                }
                // After SSOLoginActivity returns OK, roles and the type are read again from the
                // current user, and the intent extras are no longer used. This needs getUniversityUser()
                // to be non-null.
                if (requestCode==REQUEST_CODE_BACK_TO_SETTINGS){
                    mAuApplication = (ApplicationLoader) getApplicationContext();
                    roles =mAuApplication.getUniversityUser().getRoles();
                    mUserType=mAuApplication.getUniversityUser().getType();
                    Log.e("type res id is: ",""+mUserType);
                    init();
                }

                break;
            case RESULT_CANCELED:
                if (requestCode==REQUEST_CODE_BACK_TO_SETTINGS){
                    // On cancel the roles from the intent, or from an earlier OK result, are kept
                    // and init runs on them again.
                    init();
                }
                break;

        }
    }

    /**
     * Walks every role by index; roles must be non-null, or the size call throws.
     */
    private void init() {
        for (int i=0;i<roles.size();i++){
            switch (roles.get(i).getUserIdentificationType()){
                default: continue;

            }

        }
    }

    /**
     * Marks a role row as active: dark title style, blue-bordered background, enabled radio image;
     * radioType 1, 2 and 3 pick the student, employee and professor icons, and any other value
     * leaves the icon as it was.
     */
    private void enableRadioBtn(AppCompatImageView imgRadioBtn, AppCompatTextView tvTitle, AppCompatImageView ivActiveIconRollUser, RelativeLayout rlBackRollUser,int radioType) {
        tvTitle.setTextAppearance(this, R.style.MediumRegularNiceBlackText);
        // setBackground exists only from API 16, so older versions use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rlBackRollUser.setBackground(ContextCompat.getDrawable(this, R.drawable.background_curve_blue_border));
        } else {
            rlBackRollUser.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_curve_blue_border));
        }
        imgRadioBtn.setEnabled(true);
        switch (radioType){
            case 1:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_students_active);
                break;
            }
            case 2:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_employee_active);
                break;
            }
            case 3:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_professors_active);
                break;
            }
        }
    }

    /**
     * Mirror of enableRadioBtn: grey title, plain background, disabled radio image, and the
     * inactive icon for radioType 1 to 3.
     */
    private void disableRadioBtn(AppCompatImageView imgRadioBtn, AppCompatTextView tvTitle, AppCompatImageView ivActiveIconRollUser, RelativeLayout rlBackRollUser,int radioType) {
        tvTitle.setTextAppearance(this, R.style.MediumRegular999999Text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rlBackRollUser.setBackground(ContextCompat.getDrawable(this, R.drawable.setting_radio_btn_back));
        } else {
            rlBackRollUser.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.setting_radio_btn_back));
        }
        imgRadioBtn.setEnabled(false);
        switch (radioType){
            case 1:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_students_inactive);
                break;
            }
            case 2:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_employee_inactive);
                break;
            }
            case 3:{
                ivActiveIconRollUser.setImageResource(R.drawable.ic_roll_professors_inactive);
                break;
            }
        }
    }

    /**
     * In the request state the whole change-number area is hidden. In processing and canceled,
     * exactly one banner shows. Both of those states read getUniversityUser().getPhoneNewNumber(), so a
     * user must be loaded.
     */
    private void checkAndHandleChangeNumber() {
        switch (changeNumberFlag) {
            case request:
                rlChangeNumber.setVisibility(View.GONE);
                rlChangeNumberProcessing.setVisibility(View.GONE);
                rlChangeNumberCanceled.setVisibility(View.GONE);
                break;
            case processing:
                rlChangeNumber.setVisibility(View.VISIBLE);
                rlChangeNumberProcessing.setVisibility(View.VISIBLE);
                rlChangeNumberCanceled.setVisibility(View.GONE);
                tvChangeNumberProcessingTitle.setText("درخواست شما برای شماره جدید " + mAuApplication.getUniversityUser().getPhoneNewNumber() + " در حال بررسی است.");
                break;
            case canceled:
                rlChangeNumber.setVisibility(View.VISIBLE);
                rlChangeNumberProcessing.setVisibility(View.GONE);
                rlChangeNumberCanceled.setVisibility(View.VISIBLE);
                tvChangeNumberCanceledTitle.setText("درخواست شما برای شماره جدید " + mAuApplication.getUniversityUser().getPhoneNewNumber() + " لغو شد.");
                break;
        }
    }

    /**
     * Passed to the verification result dialog; its submit handler does nothing.
     */
    ProfileVerificationCodeResultInterface profileVerificationCodeResultInterface = new ProfileVerificationCodeResultInterface() {
        @Override
        public void submitButtonClicked() {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PictureUtils resume the camera or gallery flow once the permission answer arrives.
        pictureUtils.onRequestPermissionActivity(SettingActivity.this, requestCode);
    }

    public void composeEmail(String subject) {


        // getGeneralResponse() must be non-null here; only a null mail field inside it falls back
        // to the fixed support address.
        String supportMail = mAuApplication.getGeneralResponse().getSupportMail();
        Intent intent;
        if(supportMail != null){
          // ACTION_SENDTO with a mailto Uri limits the targets to mail apps, and the chooser lets
          // the user pick one.
          intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportMail));
        }else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(intent, getString(R.string.buy_card_choose)));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ivProfilePic:
                // Opens the picker only while the picture is visible, so a hidden view that still
                // gets a click does nothing.
                if (v.getVisibility() == View.VISIBLE)
                    showChangeImageDialog();
                break;
            case R.id.rlAddNewProfile:
                Log.e("TAG", "userrrrrrrrr: "+mAuApplication.getUniversityUser().getType());
                // Starts SSO login with the current user's type; its result comes back in
                // onActivityResult under REQUEST_CODE_BACK_TO_SETTINGS, where roles are reloaded.
                startActivityForResult(SSOLoginActivity.getIntent(SettingActivity.this,mAuApplication.getUniversityUser().getType()), REQUEST_CODE_BACK_TO_SETTINGS);

                break;
            // Both banner buttons dismiss the notice by returning the flag to request, which hides
            // the whole change-number area.
            case R.id.tvChangeNumberProcessingSubmit:
            case R.id.tvChangeNumberCanceledSubmit: {
                changeNumberFlag = ChangeNumber.request;
                checkAndHandleChangeNumber();
                break;
            }

        }
    }

    @Override
    public void createFullLoading() {

    }

    @Override
    public void showInternetError() {

    }

    /**
     * Presenter callbacks: this one shows the server message as a long toast.
     */
    @Override
    public void showErrorStateSend(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void showError() {

        // Fixed Persian error text for a failed image upload.
        Toast.makeText(this, "خطا در بارگذاری تصویر", Toast.LENGTH_LONG).show();
    }

    @Override
    public void saveUserImage(User user) {
        if (thumbnailG != null) {
            profilePicture.setImageBitmap(thumbnailG);
            mImgCamera.setVisibility(View.INVISIBLE);
        }

        Toast.makeText(this, "بروزرسانی با موفقیت انجام شد", Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();

    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("stoptest", "onStop: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("pauseTest", "onPause: ");

    }
    /**
     * Both button handlers are empty, and nothing in this class passes this object to a dialog.
     */
    UniversalDialogInterface universalDialogInterface = new UniversalDialogInterface() {
        @Override
        public void rightButtonClicked() {

        }

        @Override
        public void leftButtonClicked() {

        }
    };

    /**
     * Row positions are fixed here: 0 opens number change for a result, 1 mails support with a
     * Persian subject, 2 opens the terms URL in a web view, 3 asks to log out; other positions do
     * nothing, so this order must match the adapter's rows.
     */
    SettingAdapterInterface settingAdapterInterface=new SettingAdapterInterface(){
        @Override
        public void onItemClicked(int position) {
            if(position==0){
                Intent intent = ProfileChangeNumberActivity.getIntent(SettingActivity.this);
                startActivityForResult(intent,PROFILE_CHANGE_NUMBER_GET_OK_REQUEST_CODE);
            }else if (position == 1){
                composeEmail("گزارش مشکل");
            }else  if(position == 2){
                // getGeneralResponse() and its terms URL are used without a null check, so they
                // must be loaded before the row is tapped.
                Log.e("boutUsUrl",mAuApplication.getGeneralResponse().getTermsUrl());
                Intent intent=ContactWebViewActivity.getIntent(SettingActivity.this,mAuApplication.getGeneralResponse().getTermsUrl());
                startActivity(intent);
            }else if(position == 3 ){
               createLogoutDialog();
            }

        }


    };
}
