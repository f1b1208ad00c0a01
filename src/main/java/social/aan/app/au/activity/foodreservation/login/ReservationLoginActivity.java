/*
 * Login form for the reservation features. The user enters an identification number and a password
 * and picks a person type; a successful login stores the user on the application and opens food or
 * parking reservation, depending on the type the screen was launched with. Two values are kept
 * apart: type, read from the launch intent, chooses the next screen, while mUserType, the id of
 * the chosen person type, is what goes to the server. The view methods map the presenter's
 * callbacks onto the base activity's default loading and error UI.
 */
package social.aan.app.au.activity.foodreservation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservationActivity;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class ReservationLoginActivity extends BaseActivity implements View.OnClickListener, FoodReservationLoginContract.View {
    /**
     * Intent extra holding which reservation flow to open after login; getIntent writes it and
     * onCreate reads it.
     */
    public static final String KEY_TYPE = "sdjfsfksdjnk";
    public static final int TYPE_FOOD = 1;
    public static final int TYPE_PARKING = 2;
    /**
     * Used when the extra is missing. With this value showData stores the user but opens no other
     * screen, because the switch there has no case for 0.
     */
    public static final int TYPE_LOGIN = 0;
    @BindView(R.id.edt_student_no)
    AppCompatEditText mEdtIdentificationNo;
    @BindView(R.id.txt_student_no)
    AppCompatTextView txtStudentTitle;
    @BindView(R.id.txt_user_type)
    AppCompatTextView txt_user_type;
    @BindView(R.id.edt_password)
    AppCompatEditText mEdtPassword;
    @BindView(R.id.edt_user_type)
    AppCompatTextView mTxtType;
    @BindView(R.id.login_submit_button)
    Button mBtnSubmit;
    @BindView(R.id.img_password_transformation)
    AppCompatImageView mImgPass;

    private ArrayList<FormValue> foodReservationUsers;
    private FormValue foodReservationUser;
    private ApplicationLoader mApplicationLoader;
    private FoodReservationLoginPresenter mFoodReservationLoginPresenter;
    private int type;
    private boolean isPassShowed = false;

    /**
     * Id of the selected person type, sent as the login type. onCreate sets it to 1 to match the
     * first list entry, the student type.
     */
    private int mUserType = 0;

    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, ReservationLoginActivity.class);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_reservation_login);
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        if (getIntent() != null) {
            type = getIntent().getIntExtra(KEY_TYPE, TYPE_LOGIN);
        }
        // Must run before the list is indexed just below, since it creates foodReservationUsers.
        getUsers();
        mEdtIdentificationNo.setEnabled(true);
        mEdtIdentificationNo.setClickable(true);
        mEdtPassword.setEnabled(true);
        mEdtPassword.setClickable(true);
        // Preselects the first entry, the student type with id 1, so a login can go ahead without
        // opening the type dialog.
        foodReservationUser = foodReservationUsers.get(0);
        mUserType = 1;
        mTxtType.setText(getString(R.string.profile_setting_students));
        mBtnSubmit.setOnClickListener(this);
        mTxtType.setOnClickListener(this);
        mImgPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between masked and plain password text; a null transformation shows the
                // characters, and the icon and flag change together so the next tap reverses it.
                if (isPassShowed) {
                    mEdtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    mImgPass.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_hide));
                    isPassShowed = false;
                } else {
                    mEdtPassword.setTransformationMethod(null);
                    mImgPass.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_show));
                    isPassShowed = true;
                }
            }
        });
        setPresenter();
    }


    private void setPresenter() {
        mFoodReservationLoginPresenter = new FoodReservationLoginPresenter();
        mFoodReservationLoginPresenter.attachView(this);
        mFoodReservationLoginPresenter.start();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    /**
     * Applies the choice from the person-type dialog: picking the teacher entry, for example, sets
     * mUserType to 3 and shows its name. A null selection keeps the current choice.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfacePersonType = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue person) {
            if (person != null) {
                foodReservationUser = person;
                mUserType = person.getId();
                mTxtType.setText(foodReservationUser.getName());
            }
        }
    };

    @Override
    public void showError() {
        showDefaultError(null);
    }

    @Override
    public void showData(User model) {
        mApplicationLoader.setUser(model);
        // Only the food and parking types navigate, and both call finish, which removes the login
        // form from the back stack.
        switch (type)
        {
            case TYPE_FOOD:
                startActivity(FoodReservationActivity.getIntent(this, model));
                finish();
                break;
            case TYPE_PARKING:
                startActivity(ParkingReservationActivity.getIntent(this));
                finish();
                break;
        }
    }


    @Override
    public void showErrorWithText(String error) {
        showDefaultError(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_user_type:
                RadioButtonsDialog dialog = new RadioButtonsDialog(this, mRadioButtonsDialogInterfacePersonType, foodReservationUsers, getString(R.string.person_type), false);
                //person type
                break;
            case R.id.login_submit_button:
                String studentNo = mEdtIdentificationNo.getText().toString();
                String pass = mEdtPassword.getText().toString();
                // Sends nothing unless all three are present: a non-empty number, a non-empty
                // password and a selected type. Otherwise a toast appears and each missing field
                // is marked.
                if (!studentNo.equals("") && !pass.equals("") && foodReservationUser!=null) {
                    // The password text fills the nationalCode parameter, and mUserType, not the
                    // launch type, is sent as the login type.
                    mFoodReservationLoginPresenter.callLogin((ApplicationLoader) getApplicationContext(), studentNo, pass,mUserType);
                } else {
                    Toast.makeText(this, "اطلاعات ورود به رزرو غذا کامل نیست", Toast.LENGTH_SHORT).show();
                    if(foodReservationUser==null){

                        mTxtType.setError( "نوع کاربر وارد نشده است");
                    }
                    if (studentNo.equals("")) {
                        mEdtIdentificationNo.setError("شماره‌ی شناسایی وارد نشده‌ است");
                    }
                    if (pass.equals("")) {
                        mEdtPassword.setError("گذرواژه وارد نشده‌ است");
                    }
                }
                break;

        }

    }

    /**
     * Person-type ids sent to the server. The list below puts teacher (3) before employee (2), so
     * list position and id differ.
     */
    private static final int TYPE_STUDENT = 1;
    private static final int TYPE_EMPLOYE = 2;
    private static final int TYPE_TEACHER = 3;

    /**
     * Builds a fresh list of the three person types, stores it in foodReservationUsers and also
     * returns it; the type dialog shows these entries and onCreate preselects index 0.
     */
    public ArrayList<FormValue> getUsers() {
        foodReservationUsers = new ArrayList<FormValue>() {
            {
                add(new FormValue(TYPE_STUDENT, getString(R.string.profile_setting_students)));
                add(new FormValue(TYPE_TEACHER, getString(R.string.profile_setting_teachers)));
                add(new FormValue(TYPE_EMPLOYE, getString(R.string.profile_setting_employees)));
            }


        };
        return foodReservationUsers;
    }
}
