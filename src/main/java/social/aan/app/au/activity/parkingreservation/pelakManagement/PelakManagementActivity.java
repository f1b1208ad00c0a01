/*
 * Runs the screen where a user manages their car plates: it lists them, deletes one, and adds a
 * new one built from three text fields and a letter picked in a dialog. onCreate binds the views,
 * creates and attaches the presenter, wires the adapter and click listeners, and then asks the
 * presenter for the list. The presenter calls back into the View methods here. A removal filters
 * the local list, and a successful add returns a FormValue to the caller and closes the screen.
 */
package social.aan.app.au.activity.parkingreservation.pelakManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog.LetterDialog;
import social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog.LetterDialogInterface;
import social.aan.app.au.adapter.PlateAdapter;
import social.aan.app.au.model.Asset;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.model.Pelak;
import social.aan.app.messenger.ApplicationLoader;

public class PelakManagementActivity extends BaseActivity implements PelakManagementContract.View {

    /**
     * Extra key under which plaqueAdded puts the FormValue in the result Intent; callers read the
     * new plate back with this key.
     */
    public static final String KEY_PLAQUE_ADDED = "plaque_added";

    @BindView(R.id.rv_pelak)
    RecyclerView rv_pelak;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView ivBack;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.et_part2)
    AppCompatEditText et_part2;
    @BindView(R.id.et_part1)
    AppCompatEditText et_part1;
    @BindView(R.id.spinnerTitlteValue)
    AppCompatTextView spinnerTitlteValue;
    @BindView(R.id.tv_submit)
    AppCompatTextView tv_submit;
    private ApplicationLoader mApplicationLoader;
    private PelakManagementPresenter presenter;
    private PlateAdapter plateAdapter;
    private ArrayList<Pelak> pelakArrayList = new ArrayList<>();
    /**
     * Starts with a preset letter, so the form can be submitted without opening the letter dialog;
     * letterTapped replaces it.
     */
    private Asset letter = new Asset("1", "الف");

    /**
     * Handed to PlateAdapter so a row's trash tap reaches the presenter; the row leaves the list
     * only after the server confirms, via plaqueNumberRemoved.
     */
    private PelakManagementInterface pelakManagementInterface = new PelakManagementInterface() {
        @Override
        public void trashClicked(int id) {
            presenter.callRemoveCarNumberAPI(mApplicationLoader, id);
        }
    };

    /**
     * Receives the letter picked in LetterDialog, shows its name, and stores it for validation and
     * for building both plate strings.
     */
    private LetterDialogInterface letterDialogInterface = new LetterDialogInterface() {
        @Override
        public void letterTapped(Asset letter) {
            Log.e("asset", letter.name);
            spinnerTitlteValue.setText(letter.name);
            PelakManagementActivity.this.letter = letter;
        }
    };

    /**
     * Callers should use this factory to build the launch Intent; the result arrives under
     * KEY_PLAQUE_ADDED when a plate is added.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PelakManagementActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelak_management);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) this.getApplicationContext();
        makePresenter();
        findBack(toolbar);
        findToolbar(toolbar).setText("مدیریت خودروها");
        setAdapter();
        setListeners();
        // Requested last, because the response calls onCarNumberListReady, which needs
        // plateAdapter to exist already.
        presenter.callGetCarNumberListAPI(mApplicationLoader);
    }

    private void makePresenter() {
        presenter = new PelakManagementPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    private void setAdapter() {
        rv_pelak.setLayoutManager(new LinearLayoutManager(this));
        plateAdapter = new PlateAdapter(pelakManagementInterface);
        rv_pelak.setAdapter(plateAdapter);
        plateAdapter.setData(pelakArrayList);
    }

    private void setListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    presenter.callAddCarNumberAPI(mApplicationLoader, getCodeForApi());
                } else {
                    Toast.makeText(PelakManagementActivity.this, "تمامی موارد الزامی می‌باشند", Toast.LENGTH_LONG).show();
                }
            }
        });
        spinnerTitlteValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorWithText(String errorText) {

    }

    @Override
    public void onCarNumberListReady(ArrayList<Pelak> pelakArrayList) {
        // Replaces the list reference with the server's list, so later removals filter this new
        // list in place.
        this.pelakArrayList = pelakArrayList;
        plateAdapter.setData(this.pelakArrayList);
    }

    @Override
    public void plaqueNumberRemoved(int plaqueId) {
        // Keeps every plate whose purge id differs from the removed id, so duplicates of that id
        // all go. The same list object is then cleared and refilled, so the reference held here
        // does not change.
        ArrayList<Pelak> newDatas = new ArrayList<>();
        for (int i = 0; i < pelakArrayList.size(); i++) {
            if (pelakArrayList.get(i).getPurge().getId() != plaqueId) {
                newDatas.add(pelakArrayList.get(i));
            }
        }
        pelakArrayList.clear();
        pelakArrayList.addAll(newDatas);
        plateAdapter.setData(pelakArrayList);
    }

    @Override
    public void plaqueAdded(Pelak pelak) {
        // The display and API strings are read from the fields now, when the add succeeds, so
        // edits made while the request was pending are included.
        final FormValue formValue = new FormValue(pelak.getPurge().getId(), getCodeForShow(), getCodeForApi());
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY_PLAQUE_ADDED, formValue);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Builds the letter picker with letterDialogInterface, and the picked letter comes back
     * through letterTapped.
     */
    private void showDialog() {
        final LetterDialog dialog = new LetterDialog(this, letterDialogInterface);
    }

    /**
     * Needs exactly 2 characters in et_part1, 3 in et_part2 and 2 in etCode, plus a chosen letter.
     * For example, "12", "345" and "67" pass, but "1" in et_part1 fails and shows the toast.
     */
    private boolean validation() {
        return !et_part1.getText().toString().equals("") && et_part1.getText() != null && et_part1.getText().toString().length() == 2
                && !et_part2.getText().toString().equals("") && et_part2.getText() != null && et_part2.getText().toString().length() == 3
                && !etCode.getText().toString().equals("") && etCode.getText() != null && etCode.getText().toString().length() == 2
                && letter != null;
    }

    /**
     * Joins the fields as part1-letter-part2-code. For example, "12", letter L, "345" and "67"
     * give "12-L-345-67", which is sent to the add API.
     */
    private String getCodeForApi() {
        return et_part1.getText().toString() + "-"
                + letter.name
                + "-" + et_part2.getText().toString() + "-"
                + etCode.getText().toString();
    }

    /**
     * Orders the same fields for display after a fixed prefix: code, " - ", part2, letter, part1.
     * The example above gives prefix + " 67 - 345 L 12".
     */
    private String getCodeForShow() {
        return "ایران" + " "
                + etCode.getText().toString() + " - " + et_part2.getText().toString()
                + " " + letter.name + " "
                + et_part1.getText().toString();
    }
}
