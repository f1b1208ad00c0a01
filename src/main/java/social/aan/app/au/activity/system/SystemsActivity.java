/*
 * Screen that lists the systems in a two-column grid with a contact-us list below, plus buttons to
 * buy a card, recover a card or go back. onCreate binds the views, fills the contact list from the
 * application's general response and creates the SystemsAdapter. It then hands control to
 * SystemsPresenter, which loads the systems asynchronously and calls back into the View methods
 * here. The activity also implements SystemListenerInterface, so a file request can open a
 * PdfHandler and be retried with the same url, name and callback once storage permission is
 * granted.
 */
package social.aan.app.au.activity.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.buycard.BuyCardSystemsActivity;
import social.aan.app.au.activity.recoverycard.RecoveryCardActivity;
import social.aan.app.au.adapter.ContactUsAdapter;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.SystemListenerInterface;
import social.aan.app.au.model.ContactUs;
import social.aan.app.au.model.System;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.messenger.ApplicationLoader;

public class SystemsActivity extends BaseActivity implements View.OnClickListener, SystemsContract.View, SystemListenerInterface {

    public static final String TAG = "SystemsActivity";

    @BindView(R.id.btn_buy_card)
    Button btn_buy_card;
    @BindView(R.id.btn_find_card)
    Button btnFindCard;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_systems)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty_page)
    AppCompatTextView txt_empty_page;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private SystemsPresenter presenter;
    private ApplicationLoader auApp;
    private SystemsAdapter systemsAdapter;
    private ArrayList<System> cards;
    private PdfHandlerInterface pdfHandlerInterface;
    private String url;
    private String fileName;
    private ContactUsAdapter contactUsAdapter;
    private ArrayList<ContactUs> contactUsArrayList = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, SystemsActivity.class);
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

    /**
     * cards must be non-null. An empty list shows the empty-page text without touching the
     * adapter, so the grid keeps whatever it showed before.
     */
    @Override
    public void showData(ArrayList<System> cards) {
        if (cards.size() > 0) {
            txt_empty_page.setVisibility(View.INVISIBLE);
            fillForm(cards);
        } else {
            txt_empty_page.setVisibility(View.VISIBLE);
            txt_empty_page.setText(getString(R.string.empty_page));
        }
    }

    @Override
    public void showErrorWithText(String errMsg) {
        showDefaultError(errMsg);
    }

    @Override
    public void showInternetError() {
        // The empty-page text doubles as the connection error message, next to the base activity's
        // own network error display.
        txt_empty_page.setVisibility(View.VISIBLE);
        txt_empty_page.setText(getString(R.string.internet_connection_error));
        showNetConnectionError();
    }

    /**
     * Appends rather than replaces, so a second call would duplicate the contact entries. Nested
     * scrolling is off so the list scrolls with the enclosing layout.
     */
    private void setAdapter() {
        contactUsArrayList.addAll(auApp.getGeneralResponse().getContactUsArrayList());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        contactUsAdapter = new ContactUsAdapter(this, contactUsArrayList);
        rvList.setAdapter(contactUsAdapter);
        rvList.setNestedScrollingEnabled(false);
    }

    private void fillForm(ArrayList<System> cards) {
        this.cards = cards;
        systemsAdapter.setData(cards);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systems);
        auApp = (ApplicationLoader) getApplicationContext();
        // Views must be bound before setAdapter, which uses rvList.
        ButterKnife.bind(this);
        setAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Created before callGetSystems below, because the presenter's response reaches
        // systemsAdapter.setData through showData and fillForm. This activity is also passed in as
        // the SystemListenerInterface.
        systemsAdapter = new SystemsAdapter(this,this);
        recyclerView.setAdapter(systemsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        btn_buy_card.setOnClickListener(this);
        btnFindCard.setOnClickListener(this);
        findBack(toolbar).setOnClickListener(this);
        findToolbar(toolbar).setText(getString(R.string.home_sign_up_btn_text));

        presenter = new SystemsPresenter();
        // attachView must come before callGetSystems, which calls view.showLoading at once.
        presenter.attachView(this);
        presenter.start();
        presenter.callGetSystems(auApp);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_card:
                startActivity(BuyCardSystemsActivity.getIntent(SystemsActivity.this));
                break;
            case R.id.btn_find_card:
                startActivity(RecoveryCardActivity.getIntent(this));
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void storagePermissionGranted(String url, String fileName, PdfHandlerInterface pdfHandlerInterface) {
        // The arguments are stored so onRequestPermissionsResult can open the same file again once
        // permission is granted.
        new PdfHandler(this, url, fileName, pdfHandlerInterface);
        this.url = url;
        this.fileName = fileName;
        this.pdfHandlerInterface = pdfHandlerInterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted and only the first result is checked. url, fileName and the
        // callback are whatever storagePermissionGranted stored last.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new PdfHandler(this, url, fileName, pdfHandlerInterface);
        }
    }
}
