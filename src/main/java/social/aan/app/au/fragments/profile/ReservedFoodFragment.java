/*
 * Lists the reserved foods cached in the application object and shows the title of the current
 * week fetched through a FoodReservationPresenter. onCreateView builds the list from the cached
 * result if there is one. onViewCreated then creates a presenter, attaches this fragment as its
 * view and requests the weeks for WEEK_CURRENT. The presenter answers through the contract
 * callbacks, and of those only showWeek changes the screen.
 */
package social.aan.app.au.fragments.profile;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.Day;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationContract;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationPresenter;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationUser;
import social.aan.app.au.activity.foodreservation.reserve.Week;
import social.aan.app.au.activity.foodreservation.results.ReservedFoodsAdapter;
import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

public class ReservedFoodFragment extends BaseFragment implements FoodReservationContract.View {

    @BindView(R.id.txt_weeks)
    AppCompatTextView txt_weeks;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The week value passed to callGetFoodReservationWeeks; nothing in this class changes it from
     * 0.
     */
    private int WEEK_CURRENT = 0;

    private ApplicationLoader mApplicationLoader;
    private FoodReservationPresenter foodReservationPresenter;
    private ReservedFoodsAdapter adapter;
    /**
     * Read from the application object once per view creation; nothing here reloads it afterwards.
     */
    private ArrayList<FoodReserved> foodReservationResult;
    public static final String FORMAT_DAY_TITLE = "%S %S %S";
    private int personType;

    public ReservedFoodFragment() {
    }

    public static ReservedFoodFragment newInstance() {
        return new ReservedFoodFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserved_foods, container, false);
        ButterKnife.bind(this, view);

        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        // If no result has been cached yet, the list is left without a layout manager or adapter
        // and stays empty.
        foodReservationResult = mApplicationLoader.getFoodReservationResult();
        if (foodReservationResult != null) {
            setAdapter();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is made every time the view is created. The call below uses
        // mApplicationLoader, which onCreateView has already set.
        foodReservationPresenter = new FoodReservationPresenter();
        foodReservationPresenter.attachView(this);
        foodReservationPresenter.start();
        foodReservationPresenter.callGetFoodReservationWeeks(mApplicationLoader, WEEK_CURRENT);

    }

    private void setAdapter() {
        // The list gets a WrapContentLinearLayoutManager instead of a plain LinearLayoutManager.
        rvList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new ReservedFoodsAdapter(getContext(), foodReservationResult);
        rvList.setAdapter(adapter);
    }

    /**
     * This callback and the other empty ones below drop those presenter events, so loading states
     * and errors show nothing on this screen.
     */
    @Override
    public void showWeekError() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void getWallet(Wallet wallet) {
    }

    @Override
    public void createFoodOrderDoneSuccessfully(FoodOrder foodOrder) {
    }

    @Override
    public void startFoodReservationLoginActivity() {
    }

    @Override
    public void getFoodReservationsDataForUser(ArrayList<FoodReservationUser> foodReservationCitys) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showWeek(Week newWeek) {
        // Passes the week's days to Utils.getWeekName and puts the result in txt_weeks, which must
        // still be bound when the presenter calls back.
        ArrayList<Day> days = newWeek.getDays();
        txt_weeks.setText(Utils.getWeekName(days));
    }

    @Override
    public void showErrorWithText(String message) {
    }

}
