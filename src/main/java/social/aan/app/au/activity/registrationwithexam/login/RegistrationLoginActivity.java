/*
 * Runs the login screen for exam-based registration: it reads a System from the launching intent,
 * makes a presenter that requests announcements, and collects username, password, nationality, a
 * national or foreign code and two drop-down choices. Focus and text listeners check the fields
 * and recolor their borders. The submit button passes the typed values and the device id to the
 * presenter's login call. The presenter answers through the View methods below, which show or
 * dismiss a full-screen loading dialog, show toasts, fill the announcement text or, on success,
 * store the registration ids and open the registration activity. In onCreate the presenter and
 * system must both be set before init, which starts the presenter and reads the system's title.
 */
package social.aan.app.au.activity.registrationwithexam.login;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.dialog.SearchableItemsDialog;
import social.aan.app.au.interfaces.AnnouncementInterface;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.interfaces.SearchableItemsInterface;
import social.aan.app.au.model.Announcement;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.General;
import social.aan.app.au.model.TeachingSystem;
import social.aan.app.au.model.TrialCollection;
import social.aan.app.au.net.response.SignUpInformationResponse;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.au.tools.TextLayout;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class RegistrationLoginActivity extends AppCompatActivity implements
        View.OnClickListener, RegistrationLoginContract.View {

    /**
     * Extra key under which getIntent stores the parcelable System and onCreate reads it back.
     */
    public final static String KEY_SYSTEM = "system";

    private final static String TAG = "RegistrationLoginActivity";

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
    @BindView(R.id.drop_down_teaching_systems)
    RelativeLayout drop_down_teaching_systems;
    @BindView(R.id.drop_down_trial_collections)
    RelativeLayout drop_down_trial_collections;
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
    @BindView(R.id.access_code)
    AppCompatEditText access_code;

    /**
     * Created only by createFullLoading; showErrorStateSend, goToSignup and setGeneral dismiss it,
     * so it must exist before they are called.
     */
    private Dialog loadingDialog;
    private social.aan.app.au.model.System system;
    /**
     * Nationality flag sent with the login request; the radio handlers always change it together
     * with mIsIranian.
     */
    private boolean iranianNationality = true;
    /**
     * deviceId is filled once by loadDeviceId and sent with every login request.
     */
    private String nationalCode, deviceId;
    private Intent intent;

    private RegistrationLoginContract.Presenter presenter;
    /**
     * Gathers every announcement passed to setAnnouncementText; the More button hands this whole
     * list to AnnouncementDialog, while the description shows only the first two.
     */
    private ArrayList<Announcement> announcementList = new ArrayList<>();

    private DownloadManager downloadManager;
    private Uri Download_Uri;
    private ApplicationLoader auApp;

    private String fileName;
    private File file;
    /**
     * Kept in a field so onRequestPermissionsResult can restart the guide download with the same
     * button callbacks the help button created.
     */
    private PdfHandlerInterface pdfHandlerInterface;

    /**
     * False while the password is masked; the eye icon flips it on each tap.
     */
    private boolean isShowPassword = false;
    /**
     * Last choices from the two drop-down dialogs; they stay null until the user picks an item.
     */
    private TeachingSystem mTeachingSystem;
    private TrialCollection mTrialCollection;
    private long refid;
    /**
     * Picks the id-code validator and the expected code length, and is handed to
     * RegistrationMainActivity.
     */
    private boolean mIsIranian;

    /**
     * Builds the launch intent with the System as a parcelable extra; init reads system.title, so
     * the screen needs this extra to start.
     */
    public static Intent getIntent(final Context context, final social.aan.app.au.model.System system) {
        Intent intent = new Intent(context, RegistrationLoginActivity.class);
        intent.putExtra(KEY_SYSTEM, system);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is already in force when the layout is
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fills every @BindView field; nothing below may touch a view before this call.
        ButterKnife.bind(this);

        auApp = (ApplicationLoader) getApplicationContext();
        mIsIranian = true;
        // makePresenter needs auApp, assigned just above, and must run before init, which calls
        // presenter.start.
        makePresenter();
        system = getIntent().getParcelableExtra(KEY_SYSTEM);
        init();
        loadDeviceId();
        validations();
        radioHandler();

        // Iranian is the default nationality, so the code starts with the same 10-character cap
        // the Iranian radio button sets.
        setEditTextMaxLength(idCode, 10);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AnnouncementDialog(RegistrationLoginActivity.this, announcementInterface, announcementList);

            }
        });

        setEditTextMaxLength(etPassword, 25);

        // Each drop-down container holds a TextLayout whose title view gets a fixed label here;
        // the chosen item later goes into its value view.
        findTextLayoutTitle(drop_down_teaching_systems).setText(getString(R.string.buy_card_system));
        findTextLayoutTitle(drop_down_trial_collections).setText(getString(R.string.buy_card_field));

        // Both containers route to this activity's onClick, which tells them apart by view id.
        drop_down_teaching_systems.setOnClickListener(this);
        drop_down_trial_collections.setOnClickListener(this);
    }

    private void loadDeviceId() {
        deviceId = Utils.getDeviceId(this);
    }

    /**
     * Wires the password, submit and help listeners, starts the presenter and sets the heading
     * text from a fixed prefix plus system.title.
     */
    private void init() {
        setListener();
        presenter.start();
        tv1.setText("ثبت‌نام و انتخاب رشته دوره " + system.title);
    }

    private void setListener() {
        imgPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null transformation method shows the plain text and a
                // PasswordTransformationMethod masks it again; icon and flag change together, so
                // the next tap reverses the state.
                if (isShowPassword) {
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                    imgPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_hide));
                    isShowPassword = false;
                } else {
                    etPassword.setTransformationMethod(null);
                    imgPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_show));
                    isShowPassword = true;

                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is sent only when the system has at least one card; with an empty card
                // list the tap does nothing.
                if (system.getCardsArrayList().size() > 0) {
                    presenter.callLoginApi(auApp, system.id, etUserName.getText().toString(),
                            etPassword.getText().toString(), idCode.getText().toString(),
                            iranianNationality, nationalCode, deviceId);
                }
            }
        });

        bHelpBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lets PdfHandler turn the help button off while it works and back on afterwards;
                // it is saved in the field for the permission retry.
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

                // The guide URL comes from the general data held by the application object, which
                // setGeneral stores there.
                new PdfHandler(RegistrationLoginActivity.this, auApp.getGeneralResponse().getGuideUrl(), "registration-information", pdfHandlerInterface);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not examined: any result whose first permission was granted restarts
        // the guide download with the callback the help button saved.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new PdfHandler(RegistrationLoginActivity.this, auApp.getGeneralResponse().getGuideUrl(), "registration-information", pdfHandlerInterface);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attaches this activity as the presenter's view and at once asks for announcements through
     * the application object.
     */
    private void makePresenter() {
        presenter = new RegistrationLoginPresenter();
        presenter.attachView(this);
        presenter.callAnnouncementApi(auApp);
    }

    @Override
    public void showErrorStateSend(String message) {
        // Shows the server's message and closes the loading dialog created by createFullLoading.
        Toast.makeText(RegistrationLoginActivity.this, message, Toast.LENGTH_LONG).show();
        loadingDialog.dismiss();
    }

    @Override
    public void showError() {
        // Generic error text; the dialog is dismissed only if createFullLoading has already made
        // one.
        Toast.makeText(this, R.string.error_happen, Toast.LENGTH_LONG).show();

        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Locks the inputs and submit button and blanks its label while the overlay shows;
        // hideLoading undoes each step and puts the enter label back.
        rlLoading.setEnabled(false);
        submitButton.setEnabled(false);
        etUserName.setEnabled(false);
        etPassword.setEnabled(false);
        idCode.setEnabled(false);
        submitButton.setText("");
        rlLoading.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
    }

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

    private void radioHandler() {
        // The two handlers check one button and uncheck the other, switch the code title, clear
        // the typed code and set the cap: 10 characters for Iranian, 13 for foreign, so a code
        // typed under one nationality never stays under the other.
        rbIranianNationals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // make change radio button style
                rbIranianNationals.setChecked(true);
                rbForeigners.setChecked(false);
                // set iranian nationality
                iranianNationality = true;
                tvNationalCode.setText(getString(R.string.id_code));
                idCode.setText("");
                mIsIranian = true;
                // setFilters replaces the whole filter array, so this cap supersedes the one set
                // in onCreate.
                idCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        });

        rbForeigners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // make change radio button style
                rbIranianNationals.setChecked(false);
                rbForeigners.setChecked(true);
                // set foreign nationality
                iranianNationality = false;
                tvNationalCode.setText(getString(R.string.foreign_code));
                idCode.setText("");
                mIsIranian = false;
                idCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            }
        });
    }

    @Override
    public void goToSignup(SignUpInformationResponse response) {
        // The registration id and card id go into the application object, where later screens can
        // read them.
        auApp.setRegistrationId(response.getSignUpInformation().getId());
        auApp.setRegistrationCardId(response.getSignUpInformation().getCardId());
        loadingDialog.dismiss();
        startActivity(RegistrationMainActivity.getIntent(this, system, mIsIranian, response.getSignUpInformation()));
        // finish removes the login screen, so Back from the registration screen does not come back
        // here.
        finish();
    }

    @Override
    public void setAnnouncementText(ArrayList<Announcement> announcement) {
        // An empty list leaves the text as it was. Only the first two bodies are shown, numbered:
        // bodies A, B and C give "1- A", a newline, then "2- B". Every item still goes into
        // announcementList for the More dialog.
        if (announcement.size() > 0) {
            String text = "1- " + announcement.get(0).getBody();
            if (announcement.size() > 1) {
                text += "\n" +
                        "2- " + announcement.get(1).getBody();
            }
            tvloginDesc.setText(text);
            announcementList.addAll(announcement);
        }
    }

    @Override
    public void setGeneral(General general) {
        // Stores the general data in the application object, where the help-book buttons read the
        // guide URL, then closes the loading dialog.
        auApp.setGeneralResponse(general);
        loadingDialog.dismiss();
    }

    @Override
    public void createFullLoading() {
        // A fresh untitled dialog with a transparent background; Back and outside touches cannot
        // cancel it, so it closes only when a callback dismisses it.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void showInternetError() {
        Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Focus-loss listeners check a field when the user leaves it and mark failures; the text
     * watchers only restore the gray border once a length is reached and never mark a field red.
     */
    private void validations() {
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // A passing username gets the gray border; a failing one gets the red border
                    // and an error message.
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
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.checkPassword(etPassword);
                }
            }
        });

        idCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The nationality flag chooses between the national-code and the foreign-code
                // check.
                if (!hasFocus)
                    if (mIsIranian)
                        Utils.checkNationalCode(idCode);
                    else {
                        Utils.checkForeignerCode(idCode);
                    }
            }
        });
        access_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkAccessCode(access_code)) {
                        access_code.setBackgroundResource(R.drawable.background_curve_border_gray);
                    } else {
                        access_code.setBackgroundResource(R.drawable.background_curve_border_red);
                        access_code.setError(getString(R.string.error_access_code));
                    }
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

                // Three or more characters, for example "abc", restore the gray border; the
                // 25-character cap is set again each time this holds.
                if (etUserName.getText().toString().length() > 2) {

                    etUserName.setBackgroundResource(R.drawable.background_curve_border_gray);

                    setEditTextMaxLength(etUserName, 25);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six or more characters count as enough to clear the red border; the cap stays at
                // 25, as set in onCreate.
                if (etPassword.getText().toString().length() >= 6) {

                    etPassword.setBackgroundResource(R.drawable.background_curve_border_gray);
                    setEditTextMaxLength(etPassword, 25);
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
                // The border resets only at the full length for the selected nationality: 10
                // characters for Iranian, 13 for foreigners.
                if (idCode.getText().toString().length() == (mIsIranian ? 10 : 13)) {

                    idCode.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }

        });
        access_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly seven characters reset the border; this field gets no length filter
                // here, so longer text keeps whatever border it had.
                if (access_code.getText().toString().length() == 7) {

                    access_code.setBackgroundResource(R.drawable.background_curve_border_gray);
                }
            }

        });
    }

    /**
     * Close callback for AnnouncementDialog; it only writes a log line.
     */
    AnnouncementInterface announcementInterface = new AnnouncementInterface() {
        @Override
        public void closeDialog() {
            Log.i(TAG, "closeDialog: ");
        }
    };


    /**
     * Replaces every existing filter on the field with a single length filter.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * A new TextLayout is created and bound on every call, so the view lookup is repeated each
     * time.
     */
    public AppCompatTextView findTextLayoutTitle(RelativeLayout relativeLayout) {
        // bind a text layout to the relative layout and return its title view
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, relativeLayout);
        return textLayout.title;
    }

    public AppCompatTextView findTextLayoutValue(RelativeLayout relativeLayout) {
        // bind a text layout to the relative layout and return its value view
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, relativeLayout);
        return textLayout.value;
    }

    @Override
    public void onClick(View view) {
        // handle view's click event
        switch (view.getId()) {
            case R.id.drop_down_teaching_systems:
                // Teaching systems open in a radio-button dialog and trial collections in a
                // searchable list; each answers through the matching listener field below.
                new RadioButtonsDialog(this, mRadioButtonsDialogInterfaceTeaching, system.getTeachingSystems(), getString(R.string.buy_card_system), false);
                break;
            case R.id.drop_down_trial_collections:
                new SearchableItemsDialog(this, mSearchableItemsInterfaceTrialCollection, system.getTrialCollections(), getString(R.string.buy_card_field));
                break;
        }
    }
    /**
     * Implementation of interfaces
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceTeaching = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {
            // Casting null is allowed, so a null choice stores null and leaves the shown value
            // unchanged.
            mTeachingSystem = (TeachingSystem) formValue;
            if (formValue != null) {
                findTextLayoutValue(drop_down_teaching_systems).setText(formValue.getName());
            }
        }
    };

    private SearchableItemsInterface mSearchableItemsInterfaceTrialCollection = new SearchableItemsInterface() {
        @Override
        public void provinceAdded(FormValue item, View view) {
            // Same pattern as the teaching listener: the choice is stored first, and the value
            // view changes only for a non-null item.
            mTrialCollection = (TrialCollection) item;
            if (item != null) {
                findTextLayoutValue(drop_down_trial_collections).setText(item.getName());
            }
        }
    };


}
