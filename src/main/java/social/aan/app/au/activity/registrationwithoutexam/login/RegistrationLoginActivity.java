/*
 * Runs the login screen for registration without an exam: the user enters a user name, a password
 * and an identity code, and two radio buttons choose between the national and the foreign code.
 * onCreate binds the views, builds the presenter, which at once requests announcements, reads the
 * chosen system from the intent, and then wires the listeners. The submit click hands the typed
 * values to the presenter. The presenter answers through the View methods to show or hide loading,
 * report errors, fill the announcement text and open the registration main screen on success. The
 * radio handlers keep iranianNationality and mIsIranian in step, and the validators, the submit
 * call and the next screen all read them.
 */
package social.aan.app.au.activity.registrationwithoutexam.login;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.io.File;
import java.util.ArrayList;

import social.aan.app.au.activity.registrationwithoutexam.RegistrationMainActivity;
import social.aan.app.au.dialog.AnnouncementDialog;
import social.aan.app.au.interfaces.AnnouncementInterface;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.model.Announcement;
import social.aan.app.au.model.General;
import social.aan.app.au.net.response.SignUpInformationResponse;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Implements the View side of the login contract, so every presenter callback lands on one of the
 * overridden methods below.
 */
public class RegistrationLoginActivity extends AppCompatActivity implements RegistrationLoginContract.View {

    private static final String TAG = RegistrationLoginActivity.class.getSimpleName();

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.img_password_transformation)
    ImageView imgPassword;
    @BindView(R.id.etNationalCode)
    AppCompatEditText idCode;
    @BindView(R.id.tvNationalCodeTitle)
    AppCompatTextView tvNationalCode;
    @BindView(R.id.rbIranianNationals)
    RadioButton rbIranianNationals;
    @BindView(R.id.rbForeigners)
    RadioButton rbForeigners;
    @BindView(R.id.login_submit_button)
    Button submitButton;
    @BindView(R.id.bHelpBook)
    Button bHelpBook;
    @BindView(R.id.tvLoginMoreBtn)
    TextView moreButton;
    @BindView(R.id.tvloginDesc)
    TextView tvloginDesc;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    /**
     * downloadManager, refid, Download_Uri, intent, fileName and file are declared but not read or
     * written by any method of this class.
     */
    private DownloadManager downloadManager;
    private long refid;
    private Uri Download_Uri;
    /**
     * Both flags start true and are changed together by the radio handlers; iranianNationality is
     * sent to the login call, while mIsIranian picks the code length and checker and is passed on
     * to the next screen.
     */
    private boolean iranianNationality = true;
    private boolean mIsIranian;
    private Intent intent;
    private String deviceId,
            nationalCode,
            fileName;
    private File file;
    private Dialog loadingDialog;


    private RegistrationLoginContract.Presenter presenter;
    private social.aan.app.au.model.System system;
    private ApplicationLoader auApp;
    /**
     * Filled by setAnnouncementText and handed as the same list object to AnnouncementDialog, so
     * the dialog shows whatever has arrived by the time "more" is tapped, and nothing if the
     * request has not answered yet.
     */
    private ArrayList<Announcement> announcementList = new ArrayList<>();


    /**
     * Tracks whether the password is shown as plain text; it starts false to match the masked
     * field.
     */
    private boolean isShowPassword = false;
    public static final String KEY_SYSTEM = "system";
    /**
     * Set on each help-button click and passed again by onRequestPermissionsResult, so the
     * permission path reuses the callbacks from the most recent click.
     */
    private PdfHandlerInterface pdfHandlerInterface;


    /**
     * Builds the launch intent; the system is read back in onCreate with getParcelableExtra, so it
     * must travel as a Parcelable under KEY_SYSTEM.
     */
    public static Intent getIntent(Context context, social.aan.app.au.model.System system) {
        Intent intent = new Intent(context, RegistrationLoginActivity.class);
        intent.putExtra(KEY_SYSTEM, system);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in effect when the layout is
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The cast needs the application class to be ApplicationLoader; auApp must be set before
        // makePresenter, which passes it to the announcement request.
        auApp = (ApplicationLoader) getApplicationContext();

        mIsIranian = true;
        // The presenter must exist before init, because init calls presenter.start and the submit
        // listener uses it.
        makePresenter();
        // The system has to be read before init, which puts system.title into the heading.
        system = getIntent().getParcelableExtra(KEY_SYSTEM);
        init();
        loadDeviceId();
        validations();
        radioHandler();
        // Nationals are the default, so the code starts limited to 10 characters, as the national
        // radio handler does.
        setEditTextMaxLength(idCode, 10);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the announcement dialog with the shared list; its close callback only
                // logs.
                new AnnouncementDialog(RegistrationLoginActivity.this, announcementInterface, announcementList);
            }
        });
        // Replaces the password field's filters with a 25-character limit.
        setEditTextMaxLength(etPassword, 25);


    }


    private void loadDeviceId() {
        deviceId = Utils.getDeviceId(this);
    }

    private void init() {
        setListener();
        presenter.start();
        tv1.setText("ثبت\u200cنام و انتخاب رشته دوره " + system.title);
    }

    private void setListener() {
        imgPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain text and swaps the eye icon so that the icon
                // always matches the current state.
                if (isShowPassword) {
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                    imgPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_hide));
                    isShowPassword = false;
                } else {
                    // A null transformation method shows the password as typed.
                    etPassword.setTransformationMethod(null);
                    imgPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_show));
                    isShowPassword = true;
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The request is sent only when the system has at least one card; with an empty
                // card list the click does nothing.
                if (system.getCardsArrayList().size() > 0) {
                    // The typed code goes in as nationalCode, and the nationalCode field goes in
                    // the presenter's year slot.
                    presenter.callLoginApi(auApp,
                            system.id,
                            etUserName.getText().toString(),
                            etPassword.getText().toString(),
                            idCode.getText().toString(),
                            iranianNationality,
                            nationalCode,
                            deviceId
                    );
                }
            }
        });
        bHelpBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives PdfHandler a way to disable and re-enable the help button.
                pdfHandlerInterface = new PdfHandlerInterface() {
                    @Override
                    public void disableButton() {
                        bHelpBook.setEnabled(false);
                    }

                    @Override
                    public void enableButton() {
                        bHelpBook.setEnabled(true);
                    }
                };
                // The guide URL comes from the general response that setGeneral stores in the
                // application object.
                new PdfHandler(RegistrationLoginActivity.this, auApp.getGeneralResponse().getGuideUrl(), "registration-information", pdfHandlerInterface);
            }
        });
    }

    /**
     * Passed to AnnouncementDialog; closing the dialog only writes a log line.
     */
    AnnouncementInterface announcementInterface = new AnnouncementInterface() {
        @Override
        public void closeDialog() {
            Log.i(TAG, "closeDialog: ");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // open the guide once the requested permission has been granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked; when it is granted, the guide download is started
            // again with the stored callbacks.
            new PdfHandler(this, auApp.getGeneralResponse().getGuideUrl(), "registration-information", pdfHandlerInterface);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The view is attached before the announcement call, so the presenter has a view to report to
     * when the response arrives.
     */
    private void makePresenter() {
        presenter = new RegistrationLoginPresenter();
        presenter.attachView(this);
        presenter.callAnnouncementApi(auApp);
    }


    /**
     * Each click sets both buttons by hand, so exactly one stays checked. It clears the code,
     * because a code of the other kind may not fit, and it switches the length limit: 10 for
     * nationals, 13 for foreigners.
     */
    private void radioHandler() {
        rbIranianNationals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbIranianNationals.setChecked(true);
                rbForeigners.setChecked(false);
                iranianNationality = true;
                tvNationalCode.setText(getString(R.string.id_code));
                idCode.setText("");
                mIsIranian = true;
                // setFilters replaces the whole filter array, so only the new length limit
                // applies.
                idCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            }
        });
        rbForeigners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbIranianNationals.setChecked(false);
                rbForeigners.setChecked(true);
                iranianNationality = false;
                tvNationalCode.setText(getString(R.string.foreign_code));
                idCode.setText("");
                mIsIranian = false;
                idCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});

            }
        });
    }

    /**
     * Each field is checked when it loses focus. The text watchers turn the border back to gray
     * once the input reaches a threshold: more than 2 characters for the user name, at least 6 for
     * the password, and the full length for the code: 10 for nationals, 13 for foreigners.
     */
    private void validations() {
        // Checked when focus leaves the field: a valid name gets the gray border, an invalid one a
        // red border and an error message.
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (Utils.checkUserName(etUserName)) {
                        etUserName.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        etUserName.setBackgroundResource(R.drawable.background_curve_border_red);
                        etUserName.setError(getString(R.string.error_username));
                    }
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // Any feedback for the password comes from Utils.checkPassword; nothing here
                    // uses its result.
                    Utils.checkPassword(etPassword);
                }
            }
        });

        idCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // mIsIranian, set by the radio handlers, decides which code checker runs.
                    if (mIsIranian) {
                        Utils.checkNationalCode(idCode);
                    } else {
                        Utils.checkForeignerCode(idCode);
                    }
                }
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The border turns gray only after the name passes 2 characters; typing the third
                // character also sets the 25-character limit, which is set again on every later
                // change.
                if (etUserName.getText().toString().length() > 2) {
                    etUserName.setBackgroundResource(R.drawable.background_curve_border_gray);
                    setEditTextMaxLength(etUserName, 25);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At 6 or more characters the red border from a failed check goes back to gray; no
                // watcher here ever sets it red.
                if (etPassword.getText().toString().length() >= 6) {

                    etPassword.setBackgroundResource(R.drawable.background_curve_border_gray);
                    setEditTextMaxLength(etPassword, 25);

                }
            }
        });

        idCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Gray only at the exact full length: for a national, the 10th digit clears the
                // red border, while 9 digits leave it as it is; a foreigner needs 13.
                if (idCode.getText().toString().length() == (mIsIranian ? 10 : 13)) {
                    idCode.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }
        });
    }


    /**
     * Shows the server's message and closes the loading dialog opened by createFullLoading before
     * the login request.
     */
    @Override
    public void showErrorStateSend(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        loadingDialog.dismiss();
    }


    @Override
    public void showError() {
        Toast.makeText(this, R.string.error_happen, Toast.LENGTH_LONG).show();
        // The null check matters because showError can also come from a failed announcement
        // request, before any loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Disables the inputs and the submit button and clears its label while the loading layout is
     * shown.
     */
    @Override
    public void showLoading() {
        rlLoading.setEnabled(false);
        submitButton.setEnabled(false);
        etUserName.setEnabled(false);
        etPassword.setEnabled(false);
        idCode.setEnabled(false);
        submitButton.setText("");
        rlLoading.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoading and restores the submit label.
     */
    @Override
    public void hideLoading() {
        rlLoading.setEnabled(true);
        submitButton.setEnabled(true);
        etUserName.setEnabled(true);
        etPassword.setEnabled(true);
        idCode.setEnabled(true);
        submitButton.setText(getString(R.string.enter));
        rlLoading.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void goToSignup(SignUpInformationResponse signUpInformationResponse) {
        // The registration and card ids are kept in the application object, where later screens
        // can read them.
        auApp.setRegistrationId(signUpInformationResponse.getSignUpInformation().getId());
        auApp.setRegistrationCardId(signUpInformationResponse.getSignUpInformation().getCardId());

        // Closes the login loading dialog, then opens the main registration screen; finish takes
        // this screen off the back stack.
        loadingDialog.dismiss();
        startActivity(RegistrationMainActivity.getIntent(RegistrationLoginActivity.this, system, mIsIranian, signUpInformationResponse.getSignUpInformation()));
        finish();
    }

    @Override
    public void setAnnouncementText(ArrayList<Announcement> announcementArrayList) {
        // Shows at most the first two bodies, numbered; for example, three announcements a, b, c
        // give "1- a\n2- b", while all three are added to the list for the dialog. An empty list
        // changes nothing.
        if (announcementArrayList.size() > 0) {
            String text = "1- " + announcementArrayList.get(0).getBody();
            if (announcementArrayList.size() > 1) {
                text += "\n2- " + announcementArrayList.get(1).getBody();
            }
            tvloginDesc.setText(text);
            // addAll appends, so a second delivery adds to the earlier items.
            announcementList.addAll(announcementArrayList);
        }
    }

    @Override
    public void setGeneral(General generalResponse) {
        // Stores the general data, which the help button later reads for the guide URL, and closes
        // the loading dialog.
        auApp.setGeneralResponse(generalResponse);
        loadingDialog.dismiss();

    }

    @Override
    public void createFullLoading() {
        // Builds a dialog that has no title, has a transparent background and cannot be cancelled
        // by touch or back, so it stays until the code dismisses it.
        loadingDialog = new Dialog(RegistrationLoginActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void showInternetError() {
        // Only a short toast; it changes neither the loading state nor the dialog.
        Toast.makeText(RegistrationLoginActivity.this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();


    }


    /**
     * Replaces all of the field's filters with one length filter, so any earlier filter on that
     * field is removed.
     */
    public void setEditTextMaxLength(EditText et, int length) {

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        et.setFilters(FilterArray);
    }

}
