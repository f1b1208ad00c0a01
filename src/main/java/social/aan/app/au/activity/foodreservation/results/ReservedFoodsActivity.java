/*
 * Shows the outcome of a food order: onCreate binds views, creates the presenter, hides the
 * toolbar back button and sets the title. When the launch intent carries an order, onCreate also
 * stores its reserved foods on the application object, hands them to the presenter to group by
 * date, shows the total price and fills the list. Leaving by the back key or by the back-home text
 * opens the home screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package social.aan.app.au.activity.foodreservation.results;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.foodreservation.reserve.Week;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

/**
 * A {@code ReservedFoodsActivity} shows result of a food reservation for user
 */
public class ReservedFoodsActivity extends BaseActivity implements View.OnClickListener,
        ReservedFoodsContract.View {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_view_back_home)
    TextView tvBackHome;
    @BindView(R.id.text_view_balance_value)
    TextView tvBalanceValue;

    /**
     * Replaced in init by the weeks extra, which only getIntentMock supplies; for other intents it
     * becomes null.
     */
    private ArrayList<Week> weeks = new ArrayList<>();
    private FoodOrder foodReservationResult;
    private ReservedFoodsContract.Presenter presenter;
    private ReservedFoodsAdapter adapter;
    private long totalPrice;
    private ApplicationLoader mApplicationLoader;


    /**
     * onCreate reads the order back under this same key and shows it only when the extra holds
     * an order.
     */
    public static Intent getIntent(Context context, FoodOrder foodReservationResult) {
        Intent intent = new Intent(context, ReservedFoodsActivity.class);
        intent.putExtra("resultReservedFood", foodReservationResult);
        return intent;
    }

    /**
     * Puts the weeks under the key init reads; an intent built here carries no order, so onCreate
     * neither fills the list nor sets the balance.
     */
    public static Intent getIntentMock(Context context, ArrayList<Week> weeks, long totalPrice) {
        Intent intent = new Intent(context, ReservedFoodsActivity.class);
        intent.putExtra("weeks", weeks);
        intent.putExtra("price", totalPrice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserved_foods);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The presenter must exist before init, because init calls presenter.start.
        makePresenter();
        init();
        tvBackHome.setOnClickListener(this);
        // Without an order extra, only the title and the back-home click are set up, and the
        // adapter is never created.
        if (intent != null && intent.getParcelableExtra("resultReservedFood") != null) {
            foodReservationResult = intent.getParcelableExtra("resultReservedFood");
            // The cast succeeds only if the app's application class is ApplicationLoader;
            // otherwise it throws ClassCastException.
            mApplicationLoader= (ApplicationLoader) getApplicationContext();
            mApplicationLoader.setFoodReservationResult(foodReservationResult.getFoodReservedArrayList());
            presenter.seprateByDate(foodReservationResult.getFoodReservedArrayList());
            totalPrice = foodReservationResult.getTotalPrice();
            tvBalanceValue.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(totalPrice), true));
            setAdapter();
        }
    }

    private void makePresenter() {
        presenter = new ReservedFoodsPresenter();
        presenter.attachView(this);
    }

    private void init() {
        setListener();
        presenter.start();
        weeks = getIntent().getParcelableArrayListExtra("weeks");
        findBack(toolbar).setVisibility(View.GONE);
        findToolbar(toolbar).setText(getString(R.string.food_reserved));
    }

    private void setListener() {
    }

    /**
     * Reads foodReservationResult, so it must run only after the order was taken from the intent,
     * as onCreate does.
     */
    private void setAdapter() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new ReservedFoodsAdapter(this, foodReservationResult.getFoodReservedArrayList());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.text_view_back_home:
                backHomeButtonClicked();
                break;
        }
    }

    private void backHomeButtonClicked() {
        goHome();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and then goHome starts HomeActivity; with CLEAR_TOP,
        // if a home instance already exists in the task, the activities above it are cleared.
        super.onBackPressed();
        goHome();
    }

    private void goHome() {
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
