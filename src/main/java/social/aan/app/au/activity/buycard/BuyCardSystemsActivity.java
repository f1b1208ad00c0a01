/*
 * Lists purchasable systems in a two-column grid, loaded through BuyCardPresenter, with two
 * buttons that fetch an information PDF and one that opens RecoveryCardActivity. The activity is
 * the presenter's view and maps the loading, error and data callbacks onto BaseActivity helpers
 * and the adapter. Each PDF button records its choice in isKarshenasi, so a later permission grant
 * in onRequestPermissionsResult repeats the same fetch. Each PdfHandler gets a callback that
 * toggles only its own button.
 */
package social.aan.app.au.activity.buycard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.recoverycard.RecoveryCardActivity;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardSystemsActivity extends BaseActivity implements View.OnClickListener, BuyCardContract.View {

    /**
     * Built from the JVM property backend.host, with a fallback host. Here System is
     * java.lang.System, since showData names the model System in full. Both PDF buttons use this
     * same URL and differ only in the name passed.
     */
    public static final String FILE_URL = System.getProperty("backend.host", "http://files.example") + "//uploads//scheme//file5.pdf";
    @BindView(R.id.rv_systems)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btn_kardani)
    Button btnKardani;
    @BindView(R.id.btn_karshenasi)
    Button btnKarshenasi;
    @BindView(R.id.btn_current_card)
    Button btnCurrentCard;
    private BuyCardAdapter mBuyCardAdapter;
    private BuyCardPresenter mBuyCardPresenter;
    private ApplicationLoader auApp;
    /**
     * Records which PDF button was tapped last, and onRequestPermissionsResult reads it.
     */
    private boolean isKarshenasi = false;

    public static Intent getIntent(Context context) {
        return new Intent(context, BuyCardSystemsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_systems);
        ButterKnife.bind(this);
        // The presenter needs this application object to build its authenticated service.
        auApp = (ApplicationLoader) getApplicationContext();
        AppCompatImageView btn_back = findBack(toolbar);
        btnKarshenasi.setOnClickListener(this);
        btnKardani.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btnCurrentCard.setOnClickListener(this);
        AppCompatTextView textToolbar = findToolbar(toolbar);
        textToolbar.setText(getString(R.string.buy_card_title));

        mBuyCardAdapter = new BuyCardAdapter(this);
        // A vertical grid with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mBuyCardAdapter);
        // Nested scrolling is off because the grid sits inside ScrollView sv and scrolls with it.
        recyclerView.setNestedScrollingEnabled(false);
        // Posted so the scroll to the top runs after layout.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.animate();
                sv.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        mBuyCardPresenter = new BuyCardPresenter();
        // The view is attached before callGetSystems, which calls showLoading right away.
        mBuyCardPresenter.attachView(this);
        mBuyCardPresenter.start();

        mBuyCardPresenter.callGetSystems(auApp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. On a grant, the fetch for the last-tapped PDF
        // button runs again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isKarshenasi) new PdfHandler(this, FILE_URL, "karshenasi-information", pdfHandlerInterfaceKarshenasi);
            else
                new PdfHandler(this, FILE_URL, "kardani-information", pdfHandlerInterfaceKardani);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_karshenasi:
                isKarshenasi = true;
                // The handler is built only for its effect, and the instance is not kept.
                new PdfHandler(this, FILE_URL, "karshenasi-information", pdfHandlerInterfaceKarshenasi);
                break;
            case R.id.btn_kardani:
                isKarshenasi = false;
                new PdfHandler(this, FILE_URL, "kardani-information", pdfHandlerInterfaceKardani);
                break;
            case R.id.btn_current_card:
                startActivity(RecoveryCardActivity.getIntent(this));
                break;
        }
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
        // A null message falls back to the default error in BaseActivity.
        showDefaultError(null);
    }

    @Override
    public void showData(ArrayList<social.aan.app.au.model.System> systemArrayList) {
        mBuyCardAdapter.setData(systemArrayList);
    }

    @Override
    public void showErrorWithText(String text) {
        showDefaultError(text);
    }

    /**
     * Passed to PdfHandler for the kardani file. Its callbacks enable or disable only btnKardani.
     */
    private PdfHandlerInterface pdfHandlerInterfaceKardani = new PdfHandlerInterface() {
        @Override
        public void disableButton() {
            btnKardani.setEnabled(false);
        }

        @Override
        public void enableButton() {
            btnKardani.setEnabled(true);
        }
    };


    /**
     * Passed to PdfHandler for the karshenasi file. Its callbacks enable or disable only
     * btnKarshenasi.
     */
    private PdfHandlerInterface pdfHandlerInterfaceKarshenasi = new PdfHandlerInterface() {
        @Override
        public void disableButton() {
            btnKarshenasi.setEnabled(false);
        }

        @Override
        public void enableButton() {
            btnKarshenasi.setEnabled(true);
        }
    };


}
