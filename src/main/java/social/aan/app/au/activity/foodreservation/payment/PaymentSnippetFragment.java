/*
 * Presents a dialog for choosing how to pay for a food order and then starts the payment. The host
 * supplies the user and order with setData, and the weeks as arguments through setMockData.
 * onViewCreated wires a PaymentSnippetPresenter and preselects the right-hand option. Submit asks
 * the presenter for a payment URL, checking the wallet balance first when the right-hand option is
 * chosen, and that URL opens FoodReservationWebViewActivity for a result. On RESULT_OK the wallet
 * is debited for the right-hand option, ReservedFoodsActivity opens with the returned order, and
 * the host activity finishes.
 */
package social.aan.app.au.activity.foodreservation.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.Week;
import social.aan.app.au.activity.foodreservation.results.ReservedFoodsActivity;
import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.messenger.ApplicationLoader;

public class PaymentSnippetFragment extends DialogFragment implements View.OnClickListener, PaymentSnippetContract.View {
    private static final String TAG = "PaymentSnippetFragment";

    /**
     * Request code for the payment page; its result is handled in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_RESERVATION_RESULT = 200;

    public static final String KEY_PRICE = "price";
    /**
     * Argument keys written by setMockData; onViewCreated reads the weeks list.
     */
    public static final String KEY_WEEKS = "weeks";

    @BindView(R.id.rl_selector_left)
    RelativeLayout rlSelectorLeft;
    @BindView(R.id.iv_selector_left)
    ImageView ivSelectorLeft;
    @BindView(R.id.tv_selector_left)
    TextView tvSelectorLeft;
    @BindView(R.id.rl_selector_right)
    RelativeLayout rlSelectorRight;
    @BindView(R.id.iv_selector_right)
    ImageView ivSelectorRight;
    @BindView(R.id.tv_selector_right)
    TextView tvSelectorRight;
    @BindView(R.id.text_view_total_price_value)
    TextView mTxtPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.txt_info)
    AppCompatTextView txt_info;
    @BindView(R.id.btn_action)
    AppCompatImageView btn_action;

    private ArrayList<Week> weeks;
    /**
     * This is 0 until onViewCreated preselects the right option (1), and the left option sets it
     * to 2. Only 1 triggers the balance check and the local debit.
     */
    private int selector = 0;
    /**
     * Set by setData; submit dereferences it, so it must be non-null before submit is pressed, and
     * the price label stays unset while it is null.
     */
    private FoodOrder foodOrder;

    private ApplicationLoader applicationLoader;
    private Wallet wallet;
    private User user;
    private PaymentSnippetContract.Presenter presenter;


    public PaymentSnippetFragment() {
        // Required empty public constructor
    }


    public static PaymentSnippetFragment newInstance() {
        return new PaymentSnippetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wallet is fetched once here; the same object is later debited and stored back after
        // a successful payment.
        applicationLoader = (ApplicationLoader) getContext().getApplicationContext();
        wallet = applicationLoader.getWallet();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog width is the screen width less 100 px, so 1080 px gives 980 px; the height wraps
        // the content.
        getDialog().getWindow().setLayout(getWidth(getContext()) - 100, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_snippet_payment_type, container, false);
        // The @BindView fields stay null until this binding runs.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created and attached on each view creation, before any click can call
        // it.
        setPresenter();

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));


        Bundle arguments = getArguments();
        if (arguments != null) {
            // Weeks come only from arguments set by setMockData; without arguments the list stays
            // null.
            weeks = arguments.getParcelableArrayList(KEY_WEEKS);
        }

        // Preselects the right option, so selector is 1 unless the user taps left.
        selectorRightClicked();

        txt_info.setText(getString(R.string.payment));


        if (foodOrder != null) {
            mTxtPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodOrder.getTotalPrice()), true));
        }

        // Listeners are attached last, after the default selection and price are in place.
        setListeners();


    }

    /**
     * Must run before the fragment is shown, since onViewCreated reads the arguments stored here.
     */
    public void setMockData(long price, ArrayList<Week> weeks) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_PRICE, price);
        bundle.putParcelableArrayList(KEY_WEEKS, weeks);

        setArguments(bundle);
    }

    /**
     * Call this before showing the dialog, so the price label and submit have an order to use.
     */
    public void setData(User mUser, FoodOrder foodOrder) {
        this.user = mUser;
        this.foodOrder = foodOrder;
    }


    private void setListeners() {
        rlSelectorRight.setOnClickListener(this);
        rlSelectorLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        btn_action.setOnClickListener(this);


    }

    private void setPresenter() {
        presenter = new PaymentSnippetPresenter();
        presenter.attachView(this);
        presenter.start();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_action:
                closeButtonClicked();
                break;

            case R.id.rl_selector_left:
                selectorLeftClicked();
                break;

            case R.id.rl_selector_right:
                selectorRightClicked();
                break;

            case R.id.tv_submit:
                submitButtonClicked();
                break;
        }
    }

    private void closeButtonClicked() {
        getDialog().dismiss();
    }

    private void selectorRightClicked() {
        ivSelectorRight.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_select));
        ivSelectorLeft.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));

        selector = 1;
    }

    private void selectorLeftClicked() {
        ivSelectorRight.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_unselect));
        ivSelectorLeft.setImageDrawable(getResources().getDrawable(R.drawable.item_radiobutton_select));

        selector = 2;
    }

    private void submitButtonClicked() {
        if (selector == 1) {
            // An equal balance is enough: with balance 5000 and total 5000 the payment goes ahead,
            // while with 4999 only a toast shows.
            if (wallet.getBalance() >= foodOrder.getTotalPrice()) {
                presenter.callPay((ApplicationLoader) getActivity().getApplicationContext(), foodOrder.getId(), user);
            } else {
                Toast.makeText(getContext(), "موجودی حساب شما کافی نیست", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any selector other than 1 requests the payment URL without checking the wallet.
            presenter.callPay((ApplicationLoader) getActivity().getApplicationContext(), foodOrder.getId(), user);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetPaymentUrlSuccessResponse(String response) {
        // The URL from the presenter opens the payment page, and its result comes back to
        // onActivityResult.
        startActivityForResult(FoodReservationWebViewActivity.getIntent(getActivity(), response),
                REQUEST_CODE_OPEN_RESERVATION_RESULT);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorWithText(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The payment page was left without a result
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // The reserved order returned by the payment page is passed on to the results screen.
        FoodOrder result = data.getParcelableExtra(FoodReservationWebViewActivity.KEY_RESULT_RESERVED_FOOD);
        if (selector == 1) {
            // Debits only the local wallet copy: a balance of 8000 and a total of 3000 leave 5000,
            // which is saved back on the application object.
            long balance = wallet.getBalance() - foodOrder.getTotalPrice();
            wallet.setBalance(balance);
            applicationLoader.setWallet(wallet);
        }


        startActivity(ReservedFoodsActivity.getIntent(getActivity(), result));
        // Finishing the host activity leaves the results screen in its place.
        getActivity().finish();
    }

    /**
     * Returns the default display's width in pixels; onStart uses it for the dialog width.
     */
    public static int getWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

}
