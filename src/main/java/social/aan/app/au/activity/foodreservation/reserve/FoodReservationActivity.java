/*
 * Screen for reserving food one week at a time. On creation it binds views, builds the days list,
 * creates a FoodReservationPresenter and asks it for the week at index weekNo; the presenter
 * answers through the FoodReservationContract.View callbacks such as showWeek, getWallet and
 * createFoodOrderDoneSuccessfully. Meals selected in the days list add food ids to a
 * comma-separated string, and submit sends that string with the user to the presenter; a
 * successful order fills a PaymentSnippetFragment shown as a dialog. The wallet balance comes from
 * the ApplicationLoader cache when present, else from the presenter, and is refreshed when the
 * wallet screen returns.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseAccordionActivity;
import social.aan.app.au.activity.foodreservation.OnMockShowResultsListener;
import social.aan.app.au.activity.foodreservation.login.ReservationLoginActivity;
import social.aan.app.au.activity.foodreservation.payment.PaymentSnippetFragment;
import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.activity.foodreservation.wallet.WalletActivity;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.AccordionAnimation;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class FoodReservationActivity extends BaseAccordionActivity implements View.OnClickListener, FoodReservationContract.View ,
        OnMealSelectionListener {

    public static final int MOCK_WEEK_SIZE = 3;
    public static final String KEY_USER = "user";
    public static final String KEY_PASS_WALLET = "keyPassWallet";
    public static final String FORMAT_DAY_TITLE = "%S %S %S";
    public static final String FORMAT_CURRENT_WEEK_TITLE = "هفته\u200cی جاری ( %S )";
    /**
     * Index of the week last shown. onClick copies weekNo into it before moving, so showWeekError
     * can return weekNo to it when a week fails to load.
     */
    public int WEEK_CURRENT = 0;
    private FoodReservationPresenter mFoodReservationPresenter;
    private ApplicationLoader mApplicationLoader;
    private DaysAdapter mDaysAdapter;
    private OnMockShowResultsListener mOnMockShowResultsListener;
    /**
     * Request code for the wallet screen; onActivityResult reads the new wallet only for this
     * code.
     */
    private static final int REQUEST_FOOD_RESERVATION = 120;


    @BindView(R.id.toolbar) RelativeLayout mToolbar;
    @BindView(R.id.btn_next_week) AppCompatImageView mImgBtnNext;
    @BindView(R.id.btn_previous_week) AppCompatImageView mImgBtnPre;
    @BindView(R.id.txt_weeks) AppCompatTextView mTxtWeeks;
    @BindView(R.id.txt_budget) AppCompatTextView mTxtBudget;


    @BindView(R.id.holder_wallet)
    RelativeLayout holder_wallet;

    @BindView(R.id.rv_days)
    RecyclerView rv_days;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private Animation mAnimationFragmentHide;
    private Animation mAnimationFragmentShow;
    private boolean mIsPaymentFragmentShowed = false;

    private User user;
    private long mTotalPrice = 0;
    /**
     * Selected food ids joined by commas. Empty means nothing is selected, and submit then shows a
     * toast instead of calling the presenter.
     */
    private String foodsSelectedIds = "";
    private PaymentSnippetFragment fragment;
    /**
     * Index of the week requested from the presenter; it starts at WEEK_CURRENT's initial value of
     * 0.
     */
    private int weekNo = WEEK_CURRENT;
    private int currentIndex ;
    private boolean isNextWeekClicked = false;
    private boolean isPreWeekClicked = false;

    private Wallet wallet;

    /**
     * Puts the user into the intent under KEY_USER; onCreate reads it back from there.
     */
    public static Intent getIntent(Context context, User user) {
        Intent intent = new Intent(context,
                FoodReservationActivity.class);
        intent.putExtra(KEY_USER, user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_reservation);
        ButterKnife.bind(this);

        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        mAnimationFragmentShow = AnimationUtils.loadAnimation(this,
                R.anim.animation_fragment_show);
        mAnimationFragmentHide = AnimationUtils.loadAnimation(this,
                R.anim.animation_fragment_hide);

        findToolbar(mToolbar).setText(getString(R.string.food_reservation));
        findBack(mToolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        holder_wallet.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // The adapter must exist before the presenter starts, because the presenter's week reply
        // is shown through mDaysAdapter.
        setAdapter();
        setPresenter();
        mImgBtnNext.setOnClickListener(this);
        mImgBtnPre.setOnClickListener(this);

        user = getIntent().getParcelableExtra(KEY_USER);
        // A wallet cached in the ApplicationLoader is shown at once; otherwise the presenter
        // fetches one, and getWallet caches it.
        if (mApplicationLoader.getWallet() == null) {
            mFoodReservationPresenter.getInitialWalletData();
        } else {
            wallet = mApplicationLoader.getWallet();
            setBalance(wallet);
        }

    }


    private void setAdapter() {
        mDaysAdapter = new DaysAdapter(this
                , new AccordionAnimation(this)
                , this);

        rv_days.setLayoutManager(new LinearLayoutManager(this));
        rv_days.setNestedScrollingEnabled(false);
        rv_days.setAdapter(mDaysAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setPresenter() {
        mFoodReservationPresenter = new FoodReservationPresenter();
        mFoodReservationPresenter.attachView(this);
        mFoodReservationPresenter.start();
        mFoodReservationPresenter.callGetFoodReservationWeeks(mApplicationLoader,weekNo);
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

    @Override
    public void showWeekError() {
        // Restores weekNo to the week shown before the failed previous or next click, so the next
        // click moves from the week still on screen.
        weekNo=WEEK_CURRENT;
    }

    @Override
    public void showDefaultError(String errorMsg) {
        if (errorMsg == null || errorMsg.equals("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public void showWeek(Week week) {

        ArrayList<Day> days=week.getDays();
        mTxtWeeks.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_blue,0,R.drawable.ic_arrow_right_gray,0);
        mTxtWeeks.setText(Utils.getWeekName(days));

        // After a successful load the requested week becomes the current one, and currentIndex
        // starts from it.
        WEEK_CURRENT=weekNo;
        currentIndex=WEEK_CURRENT;


        mDaysAdapter.setData(days);

        // On the first load both blocks run; after a click only the block for the other button
        // runs. Trace for weekNo 2 on the first load: the first block makes currentIndex 3, which
        // is not 1, so both arrows turn blue; the second block brings it back to 2, equal to
        // WEEK_CURRENT, so the previous arrow turns gray. After a next click only the second block
        // runs: currentIndex 1 differs from 2, so both arrows end blue.
        if (!isNextWeekClicked) {
            Log.e("isNextWeekClicked", "ok");
            currentIndex++;
            if (currentIndex == WEEK_CURRENT-1){

                mImgBtnNext.setImageResource(R.drawable.ic_arrow_left_gray);
                mImgBtnPre.setImageResource(R.drawable.ic_arrow_right_blue);
            }

            else {
                mImgBtnNext.setImageResource(R.drawable.ic_arrow_blue);
                mImgBtnPre.setImageResource(R.drawable.ic_arrow_right_blue);

            }
        }

        if(!isPreWeekClicked) {
            Log.e("isPreWeekClicked", "ok");
            currentIndex--;
            if (currentIndex == WEEK_CURRENT){

                mImgBtnNext.setImageResource(R.drawable.ic_arrow_blue);
                mImgBtnPre.setImageResource(R.drawable.ic_arrow_right_gray);
            }
            else {

                mImgBtnNext.setImageResource(R.drawable.ic_arrow_blue);
                mImgBtnPre.setImageResource(R.drawable.ic_arrow_right_blue);
            }
        }
    }


    @Override
    public void showErrorWithText(String msg) {
        showDefaultError(msg);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_previous_week:
                Log.e("btn_previous_week", "ok");
                // The flags tell showWeek which arrow was used. WEEK_CURRENT keeps the week on
                // screen so that a failed load can return to it.
                isPreWeekClicked = true;
                isNextWeekClicked = false;
                WEEK_CURRENT=weekNo;
                weekNo--;

                mFoodReservationPresenter.callGetFoodReservationWeeks(mApplicationLoader,weekNo);

                break;
            case R.id.btn_next_week:
                Log.e("btn_next_week", "ok");
                isNextWeekClicked = true;
                isPreWeekClicked = false;
                WEEK_CURRENT=weekNo;
                weekNo++;

                mFoodReservationPresenter.callGetFoodReservationWeeks(mApplicationLoader,weekNo);
                break;
            case R.id.holder_wallet:
                // The result comes back in onActivityResult with the same request code.
                startActivityForResult(WalletActivity.getIntent(this, wallet), REQUEST_FOOD_RESERVATION);
                break;
            case R.id.tv_submit:
                submitButtonClicked();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_FOOD_RESERVATION) {
            // With RESULT_OK the returned intent is expected to carry the updated wallet, which
            // replaces the balance on screen.
            wallet = data.getParcelableExtra("incrase_wallet_key");
            setBalance(wallet);
        }
    }

    @Override
    public void onMealSet(Meal meal) {

        // The ids are a comma-separated string, e.g. "" becomes "12" and then "12,34". An id
        // already in the list is not added again.
        if (!("," + foodsSelectedIds + ",").contains("," + meal.getFoodId() + ",")) {
            mTotalPrice += meal.getPrice();
            foodsSelectedIds += (foodsSelectedIds.equals("") ? "" : ",") + meal.getFoodId();
        }
        // A new payment fragment is made on every selection. Submit needs at least one selected
        // id, so the fragment exists by the time an order succeeds.
        fragment=PaymentSnippetFragment.newInstance();

    }

    @Override
    public void onMealRemove(String foodId) {
        // Removes the whole id with one separator, e.g. removing 2 from "12,2,34" gives "12,34".
        foodsSelectedIds = ("," + foodsSelectedIds + ",").replace("," + foodId + ",", ",").replaceAll("^,+|,+$", "");
    }

    private void submitButtonClicked() {

        if (!foodsSelectedIds.equals("")) {
            mFoodReservationPresenter.callApiToCreateFoodOrder(mApplicationLoader ,foodsSelectedIds , user );
        } else {
            Toast.makeText(this, "غذای جدیدی انتخاب نشده است", Toast.LENGTH_SHORT).show();

        }



    }  @Override
    public void createFoodOrderDoneSuccessfully(FoodOrder order) {
        // Passes the user and the created order into the fragment made in onMealSet, then shows it
        // as a dialog.
        Log.e("createFoodOrderDone", order.toString());

        fragment.setData(user , order);
        showDialog();

    }

    @Override
    public void startFoodReservationLoginActivity() {
        startActivity(ReservationLoginActivity.getIntent(this,ReservationLoginActivity.TYPE_FOOD));
    }

    @Override
    public void getFoodReservationsDataForUser(ArrayList<FoodReservationUser> foodReservationUserArrayList) {

    }

    @Override
    public void getWallet(Wallet mWallet) {
        // The fetched wallet is also cached in the ApplicationLoader, so later openings of this
        // screen skip the fetch.
        wallet = mWallet;
        setBalance(wallet);
        mApplicationLoader.setWallet(wallet);
    }

    void showDialog() {
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    private void setBalance(Wallet wallet) {
        // The balance is converted with Long.valueOf and formatted as a price with currency text.
        mTxtBudget.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(wallet.getBalance()), true));
    }


}
