/*
 * Screen where the user types a car plate in three text parts, picks its letter from a dialog, and
 * submits it. Submit checks the fields, joins them with dashes and passes them to
 * AddPlaquePresenter, whose reply arrives as plaqueAdded or plaqueNotAdded. Both callbacks set a
 * result under KEY_PLAQUE_ADDED and finish, so the caller should start this screen for a result.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog.LetterDialog;
import social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog.LetterDialogInterface;
import social.aan.app.au.model.Asset;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.Pelak;
import social.aan.app.messenger.ApplicationLoader;

public class AddPlaqueActivity extends BaseActivity implements View.OnClickListener,
        AddPlaqueContract.View {
    //region R.BIND
    @BindView(R.id.et_part1)
    AppCompatEditText et_part1;
    @BindView(R.id.et_part2)
    AppCompatEditText et_part2;
    @BindView(R.id.spinnerTitlteValue)
    AppCompatTextView spinnerTitlteValue;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.tv_submit)
    AppCompatTextView tv_submit;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView ivBack;

    //endregion
    private AddPlaquePresenter presenter;

    private ApplicationLoader mApplicationLoader;
    /**
     * Same id and name as the first entry of LetterDialog's list, so submitting without opening
     * the dialog uses that letter.
     */
    private Asset letter = new Asset("1", "الف");

    /**
     * Result extra key: it holds a FormValue with RESULT_OK and an empty String with
     * RESULT_CANCELED.
     */
    public static final String KEY_PLAQUE_ADDED = "plaque_added";

    //**************************************************
    public static Intent getIntent(Context context) {
        return new Intent(context, AddPlaqueActivity.class);
    }

    //**************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plaque);
        // Must follow setContentView, which inflates the bound views, and must precede findToolbar
        // and setListeners, which use them.
        ButterKnife.bind(this);
        makePresenter();
        findToolbar(toolbar).setText(getString(R.string.add_car_plaque));
        // Assumes the Application class is ApplicationLoader; the presenter uses it for the
        // authorised service and the user id.
        mApplicationLoader = ((ApplicationLoader) this.getApplicationContext());

        setListeners();
    }

    private void makePresenter() {
        presenter = new AddPlaquePresenter();
        presenter.attachView(this);
        presenter.start();
    }

    private void setListeners() {
        tv_submit.setOnClickListener(this);
        spinnerTitlteValue.setOnClickListener(this);
        findBack(toolbar).setOnClickListener(this);
    }

    @Override
    public void plaqueAdded(Pelak pelak) {
        // The id comes from the server's reply, while both plate strings are rebuilt from the
        // fields at this moment.
        FormValue formValue = new FormValue(pelak.getPurge().getId() , getCodeForShow() , getCodeForApi());
        Intent intent = new Intent();
        intent.putExtra(KEY_PLAQUE_ADDED, formValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void plaqueNotAdded() {
        Intent intent = new Intent();
        intent.putExtra(KEY_PLAQUE_ADDED, "");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * True only when part one has exactly 2 characters, part two 3, the code 2, and a letter is
     * set; "12", "345", "67" passes, "1", "345", "67" fails.
     */
    private boolean validation() {
        return
                !et_part1.getText().toString().equals("") &&
                et_part1 .getText() != null &&
               et_part1.getText().toString().length() == 2 &&
               !et_part2.getText().toString().equals("")&&
                et_part2 .getText() != null &&
               et_part2.getText().toString().length() == 3 &&
               !etCode.getText().toString().equals("")&&
                etCode .getText() != null &&
               etCode.getText().toString().length() == 2 &&
                letter != null;
    }

    //for showing number
    private String getCodeForShow() {
        // Code first, part one last: part one "12", part two "345" and code "67" give the fixed
        // prefix, "67 - 345", the letter name and "12", joined by spaces.
        return "ایران " + etCode.getText().toString() + " - " +et_part2.getText().toString() +" "+
               letter.name +" "+ et_part1.getText().toString();
    }

    //for sending to api
    private String getCodeForApi() {
        // Keeps the typed order: the same inputs give "12-", the letter name, then "-345-67".
        return et_part1.getText().toString() + "-" +
                letter.name + "-" +
                et_part2.getText().toString() + "-" +
                etCode.getText().toString();
    }

    //**************************************************
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (validation()) {
                    presenter.callAddCarNumberAPI(mApplicationLoader, getCodeForApi());
                } else {
                    Toast.makeText(this, "تمامی موارد الزامی می‌باشند", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.spinnerTitlteValue:
                showDialog();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    private void showDialog() {
        // The LetterDialog constructor shows the dialog itself, so no reference is kept; the
        // choice returns through letterDialogInterface.
        LetterDialog letterDialog = new LetterDialog(AddPlaqueActivity.this , letterDialogInterface);
    }

    /**
     * Receives the letter tapped in LetterDialog; it replaces the current letter and its name
     * appears in the picker view.
     */
    private LetterDialogInterface letterDialogInterface = new LetterDialogInterface() {
        @Override
        public void letterTapped(Asset asset) {
            Log.e("asset" , asset.name);
            spinnerTitlteValue.setText(asset.name);
            letter = asset;
        }
    };

    //**************************************************

    @Override
    public void showLoading() {

    }

    /**
     * The presenter calls these around the request, but they do nothing on this screen, so errors
     * show no message.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorWithText(String error) {

    }
}
