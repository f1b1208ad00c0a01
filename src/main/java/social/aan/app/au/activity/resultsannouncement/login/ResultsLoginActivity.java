/*
 * Login screen for results. It takes a user name and national code, checks each field as it loses
 * focus, and on submit hands both values to ResultsLoginPresenter. The presenter drives the screen
 * through the View callbacks: createFullLoading shows a blocking dialog, and
 * goToResultAnnouncement dismisses it, builds a two-entry result list, opens ShowResultsActivity
 * or ExamInterviewsRegistrationActivity depending on the page extra, and finishes. The title and
 * page come from the extras that getIntent(Context) sets.
 */
package social.aan.app.au.activity.resultsannouncement.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.examinterviewregistration.ExamInterviewsRegistrationActivity;
import social.aan.app.au.activity.resultsannouncement.showresult.ShowResultsActivity;
import social.aan.app.au.model.ResultAnnouncement;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ResultsLoginActivity extends BaseActivity implements ResultsLoginContract.View {
    private static final String TAG = "ResultsLoginActivity";
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etNationalCode)
    AppCompatEditText idCode;
    @BindView(R.id.tv1)
    AppCompatTextView tvTitle;
    @BindView(R.id.login_submit_button)
    Button submitButton;
    @BindView(R.id.tvloginDesc)
    TextView tvLoginDesc;
    @BindView(R.id.txt_toolbar)
    TextView textToolbar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView back;

    private Dialog loadingDialog;
    /**
     * Both values come from the launching intent's extras; witchPageOpen picks the next screen in
     * goToResultAnnouncement.
     */
    private String title, witchPageOpen;
    private ApplicationLoader applicationLoader;

    private ResultsLoginContract.Presenter presenter;
    /**
     * Filled only in goToResultAnnouncement and passed on to the next screen.
     */
    private ArrayList<ResultAnnouncement> resultAnnouncementArrayList = new ArrayList<>();

    /**
     * Builds the launch intent with the results title and the page value result_announcement,
     * which leads to ShowResultsActivity.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ResultsLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mTxtTitle", context.getString(R.string.home_results_title));
        bundle.putString("page", "result_announcement");
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_result_announcement);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, title and witchPageOpen stay null.
        if (bundle != null) {
            title = bundle.getString("mTxtTitle");
            witchPageOpen = bundle.getString("page");
        }
        // Replaces the bound back view with the one findBack returns for the toolbar. This runs
        // before init so the click listener is set on that view.
        back = findBack(toolbar);
        applicationLoader = (ApplicationLoader) getApplicationContext();

        // The presenter must exist before init, which calls presenter.start.
        makePresenter();
        init();
        validations();
    }


    private void init() {
        setListener();
        presenter.start();
        textToolbar.setText(title);
        tvTitle.setText(title);
        tvLoginDesc.setText(R.string.sample_text2);
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current text of both fields without waiting for the focus checks.
                presenter.callResultAnnouncementLoginApi(etUserName.getText().toString(), idCode.getText().toString());
            }
        });

    }

    private void makePresenter() {
        presenter = new ResultsLoginPresenter();
        presenter.attachView(this);
    }

    private void validations() {
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // Checks run only when the field loses focus. A failing user name gets a red
                // border and an error message, and a passing one gets the gray border.
                if (!focused) {
                    if (!Utils.checkUserName(etUserName)) {
                        etUserName.setBackgroundResource(R.drawable.background_curve_border_red);
                        etUserName.setError(getString(R.string.error_field_code));
                    } else {
                        etUserName.setBackgroundResource(R.drawable.background_curve_border_gray);
                    }
                }
            }
        });

        idCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    Utils.checkNationalCode(idCode);
                }
            }
        });


        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing restores the gray border once the name is longer than two characters, for
                // example at three.
                if (etUserName.getText().toString().length() > 2) {
                    etUserName.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }
        });
        idCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 10 restores the gray border; at 9 or 11 characters the
                // border stays as it was.
                if (idCode.getText().toString().length() == 10) {
                    idCode.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }
        });
    }

    @Override
    public void showErrorStateSend(String message) {
        // loadingDialog is only created in createFullLoading, so that must have run before this.
        Toast.makeText(ResultsLoginActivity.this, message, Toast.LENGTH_LONG).show();
        loadingDialog.dismiss();
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.error_happen, Toast.LENGTH_LONG).show();
        // The dialog may not exist yet if this is called before createFullLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void goToResultAnnouncement() {
        // Dismisses the dialog that createFullLoading opened; the presenter calls that method
        // first.
        loadingDialog.dismiss();
        // Builds two ResultAnnouncement entries with fixed priority, field name and place values
        // and appends them to the list.
        ResultAnnouncement resultAnnouncement = new ResultAnnouncement();
        resultAnnouncement.setFieldPriority("5");
        resultAnnouncement.setFieldNameValue("کاردانی سم شناسی");
        resultAnnouncement.setFieldPlaceValue("بندرعباس");

        ResultAnnouncement resultAnnouncement2 = new ResultAnnouncement();
        resultAnnouncement2.setFieldPriority("54");
        resultAnnouncement2.setFieldNameValue("کارشناسی ناپیوسته گیاهان دارویی");
        resultAnnouncement2.setFieldPlaceValue("تهران");
        resultAnnouncementArrayList.add(resultAnnouncement);
        resultAnnouncementArrayList.add(resultAnnouncement2);
        // Page result_announcement opens ShowResultsActivity, and any other page opens
        // ExamInterviewsRegistrationActivity. Both get the list and the shown title.
        if (witchPageOpen.equals("result_announcement"))
            startActivity(ShowResultsActivity.getIntent(this, resultAnnouncementArrayList, tvTitle.getText().toString()));
        else
            startActivity(ExamInterviewsRegistrationActivity.getIntent(this, (resultAnnouncementArrayList), tvTitle.getText().toString()));
        // finish removes the login screen, so pressing back on the next screen does not return
        // here.
        finish();
    }

    @Override
    public void createFullLoading() {
        // Each call makes a new dialog. It cannot be cancelled by touching outside or pressing
        // back, so it stays open until code dismisses it.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

}
