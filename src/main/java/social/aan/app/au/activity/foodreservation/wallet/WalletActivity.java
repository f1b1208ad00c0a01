/*
 * Screen that lets the user add money to the wallet held by the application object. It shows the
 * current balance and three preset amounts; choosing a preset marks its radio image and copies the
 * amount into the price field. Submit parses that field, adds it to the balance, stores the wallet
 * back on the application, returns it as the RESULT_OK extra under INCREASE_WALLET_KEY and closes.
 * The presenter is created and attached but keeps no data the screen reads.
 */
package social.aan.app.au.activity.foodreservation.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.messenger.ApplicationLoader;

public class WalletActivity extends BaseActivity implements View.OnClickListener, WalletContract.View {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.rl_selector_left)
    RelativeLayout rlSelectorLeft;
    @BindView(R.id.iv_selector_left)
    ImageView ivSelectorLeft;
    @BindView(R.id.tv_selector_left)
    TextView tvSelectorLeft;
    @BindView(R.id.rl_selector_iddle)
    RelativeLayout rlSelectoriddle;
    @BindView(R.id.iv_selector_iddle)
    ImageView ivSelectoriddle;
    @BindView(R.id.tv_selector_iddle)
    TextView tvSelectoriddle;
    @BindView(R.id.rl_selector_right)
    RelativeLayout rlSelectorRight;
    @BindView(R.id.iv_selector_right)
    ImageView ivSelectorRight;
    @BindView(R.id.tv_selector_right)
    TextView tvSelectorRight;
    @BindView(R.id.et_price)
    TextView etPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private WalletPresenter presenter;
    private Wallet wallet;
    /**
     * Extra key used both by getIntent and by the result intent that submit returns.
     */
    public static final String INCREASE_WALLET_KEY = "incrase_wallet_key";
    private ApplicationLoader ApplicationLoader;
    /**
     * 0 means no preset chosen; 1, 2 and 3 mean right, middle and left, which hold favPrice1,
     * favPrice2 and favPrice3.
     */
    private int selector = 0;

    /**
     * Packs the wallet into the launch intent; init reads the wallet from the application object
     * instead.
     */
    public static Intent getIntent(Context context, Wallet wallet) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra(INCREASE_WALLET_KEY, wallet);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_wallet);
        // ButterKnife fills the @BindView fields from the content view, so it must run after
        // setContentView and before init touches them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        ApplicationLoader = (ApplicationLoader) getApplicationContext();
        // The wallet must be loaded before setData and the preset handlers, which all read it.
        wallet = ApplicationLoader.getWallet();
        setPresenter();
        presenter.start();
        setListeners();
        setData();

        // The toolbar's back view sends its clicks to onClick, where the btn_back case leaves the
        // screen.
        findBack(toolbar).setOnClickListener(this);
        findToolbar(toolbar).setText(getString(R.string.increase_wallet_money));
    }

    private void setPresenter() {
        presenter = new WalletPresenter();
        presenter.attachView(this);
    }

    private void setListeners() {
        rlSelectorRight.setOnClickListener(this);
        rlSelectoriddle.setOnClickListener(this);
        rlSelectorLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    private void setData() {
        tvBalanceValue.setText(CurrencyUtil.priceWithCurrency(wallet.getBalance(), true));
        tvSelectorRight.setText(CurrencyUtil.priceWithCurrency(wallet.getFavPrice1(), true));
        tvSelectoriddle.setText(CurrencyUtil.priceWithCurrency(wallet.getFavPrice2(), true));
        tvSelectorLeft.setText(CurrencyUtil.priceWithCurrency(wallet.getFavPrice3(), true));
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the clicked view's id; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_selector_right:
                selectorRightClicked();
                break;
            case R.id.rl_selector_iddle:
                selectoriddleClicked();
                break;
            case R.id.rl_selector_left:
                selectorLeftClicked();
                break;
            case R.id.tv_submit:
                submitButtonClicked();
                break;

        }
    }

    /**
     * Shows this preset as selected and the other two as unselected, then writes favPrice1 as
     * plain digits into the price field so submit can parse it.
     */
    private void selectorRightClicked() {
        ivSelectorRight.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_select));
        ivSelectoriddle.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        ivSelectorLeft.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        selector = 1;
        etPrice.setText(String.valueOf(wallet.getFavPrice1()));
    }

    private void selectoriddleClicked() {
        ivSelectorRight.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        ivSelectoriddle.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_select));
        ivSelectorLeft.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        selector = 2;
        etPrice.setText(String.valueOf(wallet.getFavPrice2()));
    }

    private void selectorLeftClicked() {
        ivSelectorRight.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        ivSelectoriddle.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        ivSelectorLeft.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_select));
        selector = 3;
        etPrice.setText(String.valueOf(wallet.getFavPrice3()));
    }

    private void submitButtonClicked() {
        // The early toast covers only an empty field with no preset chosen; every other unparsable
        // text, including a field emptied after choosing a preset, is caught by the try below and
        // shows the same fixed message.
        if (selector == 0 && etPrice.getText().toString().equals("")) {
            Toast.makeText(this,  "\u0645\u0628\u0644\u063a\u06cc \u062c\u0647\u062a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0634\u062f", Toast.LENGTH_LONG).show();
            return;
        }
        long amount;
        try {
            // A value typed by the user is used even when no preset was chosen, since only the
            // field text is parsed.
            amount = Long.parseLong(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this,  "\u0645\u0628\u0644\u063a\u06cc \u062c\u0647\u062a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0634\u062f", Toast.LENGTH_LONG).show();
            return;
        }
        // Example: balance 5000 with the middle preset at 2000 puts "2000" in the field, so the
        // new balance is 7000 and is shown right away.
        Long newBalance = wallet.getBalance() + amount;
        tvBalanceValue.setText(CurrencyUtil.priceWithCurrency(newBalance, true));
        wallet.setBalance(newBalance);
        // Writes the updated wallet to the application object so later reads of getWallet see the
        // new balance.
        ApplicationLoader.setWallet(wallet);

        Intent resultIntent = new Intent();
        resultIntent.putExtra(INCREASE_WALLET_KEY, wallet);
        // The result must be set before onBackPressed finishes the activity, or the caller would
        // not get the updated wallet.
        setResult(RESULT_OK, resultIntent);
        onBackPressed();
    }
}
