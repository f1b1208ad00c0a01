/*
 * Shows a home screen whose text entries open system sign-up, two results login flows and logout,
 * plus a contact list taken from the application's general response. onCreate inflates and binds
 * the views, builds the loading dialog, fills the list and makes this activity the click listener
 * for the four entries. Logout takes two steps: a confirmation dialog, then a server call. When
 * the server replies, login data is deleted and the task restarts at GetMobileActivity. Both
 * results entries open ResultsLoginActivity and differ only in the extras they pass.
 */
package social.aan.app.au.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.resultsannouncement.login.ResultsLoginActivity;
import social.aan.app.au.activity.sso.getmobile.GetMobileActivity;
import social.aan.app.au.activity.system.SystemsActivity;
import social.aan.app.au.adapter.ContactUsAdapter;
import social.aan.app.au.model.ContactUs;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.messenger.ApplicationLoader;

public class OldHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_results)
    AppCompatTextView txt_results;

    @BindView(R.id.txt_sign_up)
    AppCompatTextView txt_sign_up;

    @BindView(R.id.txt_phd_interview_sign_up)
    AppCompatTextView txt_phd_interview_sign_up;

    @BindView(R.id.img_logout)
    AppCompatTextView img_logout;

    @BindView(R.id.root)
    ScrollView root;

    @BindView(R.id.rvList)
    RecyclerView rvList;


    private ApplicationLoader applicationLoader;
    private Dialog loadingDialog;
    private Dialog logoutDialog;

    private ArrayList<ContactUs> contactUsArrayList = new ArrayList<>();
    private ContactUsAdapter contactUsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The theme is set before super.onCreate so it applies when the window and content view
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_old);
        ButterKnife.bind(this);


        // Built first because showLoading needs loadingDialog to exist.
        createLoadingDialog();

        root.smoothScrollTo(0, 0);

        // Assigned before setAdapter, which reads the general response from it.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        setAdapter();

        txt_sign_up.setOnClickListener(this);
        txt_results.setOnClickListener(this);
        txt_phd_interview_sign_up.setOnClickListener(this);
        img_logout.setOnClickListener(this);


    }

    public static Intent getIntent(Context context) {
        return new Intent(context, OldHomeActivity.class);
    }

    private void setAdapter() {

        // Copies the contact entries into this activity's own list, which the adapter then
        // displays.
        contactUsArrayList.addAll(applicationLoader.getGeneralResponse().getContactUsArrayList());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        contactUsAdapter = new ContactUsAdapter(this, contactUsArrayList);
        rvList.setAdapter(contactUsAdapter);

        // Posted so the scroll runs after layout, when the ScrollView knows how tall its content
        // is. Scrolling earlier could leave it away from the top.
        root.post(new Runnable() {
            @Override
            public void run() {
                root.fullScroll(View.FOCUS_UP);
            }
        });

//        Disable nested scrolling in the recycler view
        rvList.setNestedScrollingEnabled(false);


    }


    private void createLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither a touch outside nor the back key dismisses it, so only hideLoading closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
    }

    private void createLogoutDialogDialog() {
        // A new dialog is built and shown on every logout tap. The field points to the latest one,
        // which successfulResponse dismisses.
        logoutDialog = new Dialog(this);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the loading dialog, a tap outside closes this one.
        logoutDialog.setCanceledOnTouchOutside(true);
        logoutDialog.setContentView(R.layout.dialog_logout_confirmation);
        Button bConfirmLogoutDialog = logoutDialog.findViewById(R.id.bConfirmEraseDialog);
        Button bBackLogoutDialog = logoutDialog.findViewById(R.id.bBackEraseDialog);
        ImageView ivCloseLogoutDialog = logoutDialog.findViewById(R.id.ivCloseEraseDialog);

        bConfirmLogoutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callLogoutApi();
            }
        });

        bBackLogoutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });

        ivCloseLogoutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();

            }
        });

        logoutDialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_logout:
                createLogoutDialogDialog();
                break;
            case R.id.txt_sign_up:
                startActivity(SystemsActivity.getIntent(this));
                break;
            case R.id.txt_results:
                // Both results entries pass their visible text as the title and a page key that
                // differs between them.
                Intent intent = new Intent(this, ResultsLoginActivity.class);
                Bundle b = new Bundle();
                b.putString("mTxtTitle",txt_results.getText().toString());
                b.putString("page","result_announcement");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case R.id.txt_phd_interview_sign_up:
                intent = new Intent(this, ResultsLoginActivity.class);
                b = new Bundle();
                b.putString("mTxtTitle",txt_phd_interview_sign_up.getText().toString());
                b.putString("page","dr_announcement");
                intent.putExtras(b);
                startActivity(intent);
        }
    }


    private void callLogoutApi() {
        showLoading();
        // Sends the stored OTP user id to the logout endpoint through the access-token service.
        ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .logOut(applicationLoader.getOTPUserId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The status code is not checked, so any server reply, including an error code,
                // leads to the local logout below.
                hideLoading();
                successfulResponse();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                // Only transport failures reach here. The login data is kept and the confirmation
                // dialog stays open.
                showError();

            }
        });
    }

    private void successfulResponse() {
        logoutDialog.dismiss();
        goToSsoActivity();
    }

    private void goToSsoActivity() {
        // Login data is deleted before leaving so the next screen starts signed out.
        applicationLoader.deleteLoginData();
        Intent intent = new Intent(this, GetMobileActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
        // back key cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    public void showLoading() {
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showError() {
        Toast.makeText(this, getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
    }
}
