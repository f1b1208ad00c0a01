/*
 * Shows a mobile-number entry screen that checks the number locally and, on submit, passes it to a
 * presenter that requests a code from the server. onCreate binds the views, creates the presenter,
 * and then wires the submit click and the field's focus and text listeners. The presenter reports
 * back through the View methods: loading on or off, an error message, or success. Success opens
 * the OTP screen with the same number. The number is read from etCellphone at each use, so the OTP
 * screen gets whatever the field holds when the response arrives.
 */
package social.aan.app.au.activity.sso.getmobile;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.sso.otp.OtpActivity;
import social.aan.app.au.tools.AUAutoCompleteTextView;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class GetMobileActivity extends BaseActivity implements GetMobileContract.View {

    @BindView(R.id.etCellphone)
    AUAutoCompleteTextView etCellphone;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.txt_toolbar)
    TextView textToolbar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView back;
    /**
     * Created and attached in makePresenter; every click handler and View callback relies on it
     * being set first.
     */
    private GetMobileContract.Presenter presenter;

    private ApplicationLoader mApplicationLoader;

    public GetMobileActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the layout inflated next uses it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso);
        ButterKnife.bind(this);

        // The presenter must exist before init runs, because init calls presenter.start().
        makePresenter();
        init();
        validations();
        textToolbar.setText("دانشگاه آزاد اسلامی");
        // Replaces the bound back view with the one found inside the toolbar and hides it, so this
        // screen shows no back button.
        back = findBack(toolbar);
        back.setVisibility(View.GONE);
    }

    private void init() {

        setListener();
        presenter.start();
        // The cast requires the application object to be an ApplicationLoader; the suggestion
        // adapter for the field is built from it.
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        Utils.setUpMobileAutoCompleteTextAdapter(mApplicationLoader, etCellphone);


    }

    private void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless Utils.checkMobile accepts the field; the text is then
                // sent exactly as entered.
                if (Utils.checkMobile(etCellphone)) {
                    presenter.callCreateSsoApi((ApplicationLoader) getApplicationContext(),
                            etCellphone.getText().toString()
                    );
                }
            }
        });
    }

    private void validations() {
        etCellphone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when the field loses focus. A valid number gets the gray border; an
                // invalid one gets the red border and an error message.
                if (!b) {
                    if (Utils.checkMobile(etCellphone)) {
                        etCellphone.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        etCellphone.setBackgroundResource(R.drawable.background_curve_border_red);
                        etCellphone.setError(getString(R.string.error_username));
                    }
                }
            }
        });
        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reaching exactly 11 characters resets the border to gray without running
                // Utils.checkMobile; any other length leaves the border unchanged.
                if (etCellphone.getText().toString().length() == 11) {
                    etCellphone.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }
        });
    }

    private void makePresenter() {
        presenter = new GetMobilePresenter();
        presenter.attachView(this);
    }

    private void goToConfirmationOtp() {
        startActivity(OtpActivity.getIntent(this, etCellphone.getText().toString()));
    }

    @Override
    public void showErrorStateSend(String mess) {
        showDefaultError(mess);
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void createFullLoading() {
        showDefaultLoading();
    }

    @Override
    public void successfulResponse(String resp) {

        goToConfirmationOtp();
    }

}
