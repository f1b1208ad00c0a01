/*
 * Shows a sign-in form where the user picks a university unit, enters an identification number and
 * a password, and submits them through SSOLoginPresenter. On creation the activity reads its
 * extras, attaches itself as the presenter's view and asks the presenter for the unit list, which
 * comes back through setUniversitiesUnit and feeds the selection dialog. Submitting validates the
 * three inputs and calls loginAssignNewRole. A successful response arrives in showData, which
 * stores the user and cached credentials on the ApplicationLoader and then opens a tile web page,
 * starts the home screen or returns RESULT_OK to the caller.
 */
package social.aan.app.au.activity.sso.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.declarestate.DeclareStateActivity;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.profile.setting.Role;
import social.aan.app.au.activity.home.tilewebview.TileWebViewActivity;
import social.aan.app.au.activity.sso.TempData;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.Tile;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class SSOLoginActivity extends BaseActivity implements View.OnClickListener, SSOLoginContract.View {

    /**
     * Extra keys shared by the getIntent factories and onCreate; the service id and tile keys stay
     * private, so outside callers set them through the five-argument factory.
     */
    private static final String KEY_SERVICE_ID = "KEY_SERVICE_ID";
    private static final String KEY_TILE = "KEY_TILE";
    public static final String KEY_TYPE_SSO_LOGIN = "KEY_TYPE_SSO_LOGIN";
    public static final String KEY_GUEST = "guest";
    public static final String KEY_SSO_ROLES = "KEY_SSO_ROLES";
    private ApplicationLoader mApplicationLoader;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ivDeclareState)
    AppCompatImageView declareStateImageView;
    @BindView(R.id.universityValueTextView)
    AppCompatTextView universityValueTextView;
    @BindView(R.id.studentNumberValueTextView)
    AppCompatEditText studentNumberValueTextView;
    @BindView(R.id.passwordValueEditView)
    AppCompatEditText passwordValueEditView;
    @BindView(R.id.passwordTransformationImageView)
    AppCompatImageView passwordTransformationImageView;
    @BindView(R.id.submitButton)
    Button submitButton;

    /**
     * Login type from the KEY_TYPE_SSO_LOGIN extra, 0 when absent; the person-type radio callback
     * can overwrite it, and it is passed to HomeActivity after a successful login.
     */
    private int mUserType;
    /**
     * Tracks whether the password is shown in clear text; the eye icon listener flips it together
     * with the transformation method and the icon.
     */
    private boolean isPassShowed = false;
    /**
     * Starts as "0", but onCreate overwrites it with the extra, which is null when the intent
     * lacks KEY_SERVICE_ID; showData treats null as the plain return path.
     */
    private String serviceId = "0";
    private Tile tile;
    private boolean isComeFromLoginActivity = false;
    /**
     * Stays -1 until a unit is picked in the dialog; validation checks the displayed unit name,
     * not this id.
     */
    private int selectedUniversityId = -1;
    private boolean showGuestOption;
    /**
     * setUniversitiesUnit fills this with one id/name FormValue per UniversityUnit so the radio
     * dialog can list the units.
     */
    private ArrayList<FormValue> universityUnitsAsFormValue = new ArrayList<>();
    private ArrayList<UniversityUnit> universityUnits = new ArrayList<UniversityUnit>();

    private ArrayList<Role> roles;
    private SSOLoginPresenter mSSOLoginPresenter;

    /**
     * Unit picker callback: shows the chosen name and remembers its id for the login request.
     */
    private RadioButtonsDialogInterface radioButtonsDialogInterface = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue item) {
            universityValueTextView.setText(item.getName());
            selectedUniversityId = item.getId();
        }
    };

    /**
     * Person-type callback; a null item is ignored, otherwise it replaces both foodReservationUser
     * and mUserType.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfacePersonType = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue item) {
            if (item != null) {
                foodReservationUser = item;
                mUserType = item.getId();
            }
        }
    };
    private FormValue foodReservationUser;
    private ArrayList<FormValue> foodReservationUsers;

    /**
     * Carries only the login type, so onCreate falls back to guest true and to a null service id
     * and tile.
     */
    public static Intent getIntent(Context context, int loginType) {
        Intent intent = new Intent(context, SSOLoginActivity.class);
        intent.putExtra(KEY_TYPE_SSO_LOGIN, loginType);
        return intent;
    }

    /**
     * Adds the role list as a parcelable array list, read back in onCreate under KEY_SSO_ROLES.
     */
    public static Intent getIntent(Context context, int loginType, ArrayList<Role> roles) {
        Intent intent = new Intent(context, SSOLoginActivity.class);
        intent.putExtra(KEY_TYPE_SSO_LOGIN, loginType);
        intent.putExtra(KEY_SSO_ROLES, roles);
        return intent;
    }

    /**
     * Full form for logins that lead on to a service tile; the service id decides in showData
     * where the user goes after success.
     */
    public static Intent getIntent(Context context, int type, boolean guest, String serviceId, Tile tile) {
        Intent intent = new Intent(context, SSOLoginActivity.class);
        intent.putExtra(KEY_TYPE_SSO_LOGIN, type);
        intent.putExtra(KEY_GUEST, guest);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        intent.putExtra(KEY_TILE, tile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in force when the base class and the
        // layout are inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_login);
        // Fills the @BindView fields; they are null until this runs, so every listener below must
        // be set after it.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();

        findToolbar(toolbar).setText("ورود");
        findBack(toolbar).setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Decides whether a successful login starts HomeActivity or just returns to the
            // caller.
            isComeFromLoginActivity = intent.getBooleanExtra("loginComeFromMode", false);
            mUserType = intent.getIntExtra(KEY_TYPE_SSO_LOGIN, 0);
            // Defaults to true when the caller did not send the guest flag.
            showGuestOption = intent.getBooleanExtra(KEY_GUEST, true);
            roles = getIntent().getParcelableArrayListExtra(KEY_SSO_ROLES);
            serviceId = intent.getStringExtra(KEY_SERVICE_ID);
            tile = intent.getParcelableExtra(KEY_TILE);
        }
        submitButton.setOnClickListener(this);
        universityValueTextView.setOnClickListener(this);
        // The password starts masked; the eye icon toggles between this and a null transformation,
        // which shows the raw characters.
        passwordValueEditView.setTransformationMethod(new PasswordTransformationMethod());
        passwordTransformationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPassShowed) {
                    passwordValueEditView.setTransformationMethod(new PasswordTransformationMethod());
                    passwordTransformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_hide));
                    isPassShowed = false;
                } else {
                    passwordValueEditView.setTransformationMethod(null);
                    passwordTransformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_show));
                    isPassShowed = true;
                }
            }
        });
        declareStateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DeclareStateActivity.getIntent(SSOLoginActivity.this));
            }
        });

        // The presenter must be attached before the unit request, because its callbacks call
        // straight back into this view.
        setPresenter();

        mSSOLoginPresenter.getSettingsUniversities(mApplicationLoader);
    }

    private void setPresenter() {
        mSSOLoginPresenter = new SSOLoginPresenter();
        mSSOLoginPresenter.attachView(this);
        mSSOLoginPresenter.start();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    @Override
    public void showData(User user, TempData tempData) {
        mApplicationLoader.setUser(user);
        mApplicationLoader.eraseFoodReservationResult();
        mApplicationLoader.eraseParkingReservation();
        tempData.setCellphone(mApplicationLoader.getMobile());
        if (mApplicationLoader.isExistTempData(mApplicationLoader.getMobile())) {
            mApplicationLoader.replaceATempData(tempData);
        } else {
            mApplicationLoader.addOneTempData(tempData);
        }
        if (serviceId != null) {
            // Service id "19" opens the tile URL with "?mobile=" and the stored mobile number
            // appended; this branch sets no result and leaves the activity open.
            switch (serviceId) {
                case "19":
                    if (tile.getUrl() == null) {
                        Toast.makeText(this, "محتوایی برای این صفحه وجود ندارد", Toast.LENGTH_LONG).show();
                    } else {
                        // The web page opens only when both a university user and a mobile number
                        // are stored; otherwise nothing visible happens.
                        if (mApplicationLoader.getUniversityUser() != null && mApplicationLoader.getMobile() != null) {
                            String url = tile.getUrl() + "?mobile=" + mApplicationLoader.getMobile();
                            tile.setUrl(url);
                            startActivity(TileWebViewActivity.getIntent(this, tile));
                        }
                    }
                    break;
                // Any other service id behaves like the null case below: RESULT_OK, then the home
                // screen or back to the caller.
                default:
                    setResult(Activity.RESULT_OK, new Intent());
                    if (isComeFromLoginActivity) {
                        startActivity(HomeActivity.getIntent(SSOLoginActivity.this, mUserType));
                    } else {
                        // Leaving here hands the RESULT_OK set just above back to the calling
                        // activity.
                        onBackPressed();
                    }
                    break;
            }
        } else {
            setResult(Activity.RESULT_OK, new Intent());
            if (isComeFromLoginActivity) {
                startActivity(HomeActivity.getIntent(SSOLoginActivity.this, mUserType));
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void showErrorWithText(String errorText) {
        showDefaultError(errorText);
    }

    @Override
    public void setUniversitiesUnit(ArrayList<UniversityUnit> universityUnits) {
        this.universityUnits = universityUnits;
        for (int i = 0; i < universityUnits.size(); i++) {
            FormValue formValue = new FormValue(universityUnits.get(i).getId(), universityUnits.get(i).getName());
            this.universityUnitsAsFormValue.add(formValue);
        }
    }

    @Override
    public void onClick(View v) {
        // The back case sets RESULT_CANCELED before leaving, so the caller can tell a cancel from
        // a completed login.
        switch (v.getId()) {
            case R.id.submitButton:
                callLoginRequestIfValid();
                break;
            case R.id.universityValueTextView:
                // The dialog lists universityUnitsAsFormValue, which stays empty until the unit
                // request has succeeded.
                new ChooseUniversityUnitDialog(this, radioButtonsDialogInterface, universityUnitsAsFormValue, getString(R.string.university_unit), false);
                break;
            case R.id.btn_back:
                setResult(Activity.RESULT_CANCELED, new Intent());
                onBackPressed();
                break;
        }
    }

    /**
     * Reads the inputs first, then sends the login only when validation passes; the unit id sent
     * is selectedUniversityId.
     */
    private void callLoginRequestIfValid() {
        int universityId = this.selectedUniversityId;
        String identificationNo = studentNumberValueTextView.getText().toString();
        String password = passwordValueEditView.getText().toString();
        if (validation()) {
            mSSOLoginPresenter.loginAssignNewRole(mApplicationLoader, identificationNo, password, universityId);
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: a unit name is shown, the
     * identification number is not empty, and the password has at least 6 characters, so a
     * 5-character password is rejected and a 6-character one passes.
     */
    private Boolean validation() {
        if (universityValueTextView.getText().length() == 0) {
            Toast.makeText(this, "لطفا واحد آموزشی را انتخاب کنید", Toast.LENGTH_LONG).show();
            return false;
        } else if (studentNumberValueTextView.getText().length() == 0) {
            Toast.makeText(this, "لطفا شماره شناسایی خود را بنویسید", Toast.LENGTH_LONG).show();
            return false;
        } else if (passwordValueEditView.getText().length() < 6) {
            Toast.makeText(this, "رمز عبور باید دارای حداقل ۶ کاراکتر باشد", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
