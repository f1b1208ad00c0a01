/*
 * Shows the user's reserved meals in two groups, upcoming and past. onViewCreated sets up the host
 * toolbar and starts a FoodReservationPresenter, whose request answers through this class's
 * FoodReservationContract.View methods; getFoodReservationsDataForUser is the callback that
 * updates the list. That callback flattens the weekly lists into foodReservationResultPure.
 * separateDates then sorts each entry against today with compareMyDates and hands both groups,
 * upcoming first, to a freshly built ProfileCollapsedAdapter in FOOD mode. rvList must already be
 * bound by onCreateView when a result arrives, because separateDates writes to it.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import social.aan.app.au.activity.foodreservation.reserve.FoodReservationContract;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationPresenter;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationUser;
import social.aan.app.au.activity.foodreservation.reserve.Week;
import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

public class ReservedFoodFragmentNew extends BaseFragment implements FoodReservationContract.View {

    /**
     * Three values separated by spaces; the %S conversion makes String.format upper-case each
     * argument.
     */
    public static final String FORMAT_DAY_TITLE = "%S %S %S";
    /**
     * onDetach clears it, and onButtonPressed calls it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private ApplicationLoader mApplicationLoader;

    private View view;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_food)
    RelativeLayout rl_food;

    /**
     * Both lists are rebuilt on every separateDates call, and entries dated today go in the future
     * list, not the past one.
     */
    private ArrayList<FoodReserved> futureFoodReservedArrayList;
    private ArrayList<FoodReserved> pastFoodReservedArrayList;
    /**
     * After separateDates, this holds exactly two groups: index 0 is upcoming and index 1 is past.
     * The same instance is cleared, refilled and then passed to the adapter.
     */
    private ArrayList<ArrayList<FoodReserved>> foodReservationArrayList = new ArrayList<>();
    private FoodReservationPresenter foodReservationPresenter;
    /**
     * Flat copy of every reserved meal from the latest response. It is created on the first result
     * and refilled in place after that.
     */
    private ArrayList<FoodReserved> foodReservationResultPure;
    private ProfileCollapsedAdapter adapter;
    private int personType;

    public static ReservedFoodFragmentNew newInstance(String param1, String param2) {
        ReservedFoodFragmentNew fragment = new ReservedFoodFragmentNew();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public ReservedFoodFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reserved_food_fragment_new, container, false);
        // Binds rvList and rl_food here, so they exist before onViewCreated starts the request
        // whose result reaches separateDates.
        ButterKnife.bind(this, view);
        // The cast requires the application object to be an ApplicationLoader, and the presenter
        // receives it for its request.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        return view;
    }

    // Splits the reserved food into upcoming (today included) and past entries
    private void separateDates() {

        futureFoodReservedArrayList = new ArrayList<>();
        pastFoodReservedArrayList = new ArrayList<>();

        for (int i = 0; i < foodReservationResultPure.size(); i++) {

            FoodReserved foodReservedIt = foodReservationResultPure.get(i);

            Log.e("devtag", "getFood " + foodReservedIt.getFood().getDate());

            // Today is formatted as yyyy-MM-dd in the device's default time zone, once per entry,
            // in the dash-separated shape that compareMyDates splits. The meal's date must use the
            // same year-month-day form.
            CompareDate itCompareDate = compareMyDates(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), foodReservedIt.getFood().getDate());

            // NOW is grouped with FUTURE, so a meal dated today shows as upcoming. Example: with
            // today at month 3, day 10, a meal in the same year and month on day 10 gives NOW and
            // lands in the future list, while day 9 gives PAST.
            switch (itCompareDate) {
                case FUTURE:
                    futureFoodReservedArrayList.add(foodReservedIt);
                    break;
                case PAST:
                    pastFoodReservedArrayList.add(foodReservedIt);
                    break;
                case NOW:
                    futureFoodReservedArrayList.add(foodReservedIt);
                    break;
            }

        }


        // Clearing first keeps exactly two groups when a later result arrives, instead of
        // appending a second pair.
        foodReservationArrayList.clear();
        foodReservationArrayList.add(futureFoodReservedArrayList);
        foodReservationArrayList.add(pastFoodReservedArrayList);

        // setAdapter replaces the adapter with a new one each time, so the data is set only after
        // it, on the adapter that is actually attached.
        setAdapter();

        adapter.setDataFood(foodReservationArrayList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) getActivity()).setToolbarText("سلف");
        ((HomeActivity) getActivity()).setRightAction(R.drawable.ic_back_white_line);
        rl_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The fragment is attached as the presenter's view before start() and the request, because
        // results come back through this class's View methods.
        foodReservationPresenter = new FoodReservationPresenter();
        foodReservationPresenter.attachView(this);
        foodReservationPresenter.start();

        foodReservationPresenter.callGetFoodReservationForUser(mApplicationLoader);
    }

    private void setAdapter() {
        // A fresh ProfileCollapsedAdapter in FOOD mode is installed with a wrap-content layout
        // manager on each separateDates call, replacing any earlier adapter.
        rvList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new ProfileCollapsedAdapter(getContext(), ProfileCollapsedAdapter.SelfOrParking.FOOD);
        rvList.setAdapter(adapter);
    }

    /**
     * Forwards the uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void startFoodReservationLoginActivity() {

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
    public void showErrorWithText(String text) {

    }

    @Override
    public void showWeek(Week week) {
        week.getDays();
    }

    @Override
    public void showWeekError() {

    }

    @Override
    public void getWallet(Wallet wallet) {

    }

    /**
     * Flattens every week's reserved food into one list, stores it in foodReservationResultPure
     * and regroups that list.
     */
    @Override
    public void getFoodReservationsDataForUser(ArrayList<FoodReservationUser> foodReservationResult) {

        // Collects the meals of every week in response order: week by week, then in each week's
        // own order.
        ArrayList<FoodReserved> foodReservedArrayListIt = new ArrayList<>();

        for (int i = 0; i < foodReservationResult.size(); i++) {

            FoodReservationUser weekIt = foodReservationResult.get(i);

            for (int j = 0; j < weekIt.getReservedFood().size(); j++) {

                foodReservedArrayListIt.add(weekIt.getReservedFood().get(j));

            }

        }

        // The list is created on the first result and reused later. Clearing it before addAll
        // stops an older response from leaving entries behind.
        if (foodReservationResultPure == null) {
            foodReservationResultPure = new ArrayList<>();
        }

        foodReservationResultPure.clear();
        foodReservationResultPure.addAll(foodReservedArrayListIt);

        separateDates();
    }

    @Override
    public void createFoodOrderDoneSuccessfully(FoodOrder foodOrder) {

    }

    /**
     * Result of compareMyDates, read as where the second date lies relative to the first.
     */
    public enum CompareDate {
        FUTURE, NOW, PAST
    }

    // Compares two "yyyy-MM-dd" dates; tells whether the second lies after, on or before the first
    private CompareDate compareMyDates(String dateStr1, String dateStr2) {

        Log.e("startDateStr", dateStr1);
        Log.e("endDateStr", dateStr2);

        // If either string is null or empty, this returns null and does no comparison.
        if ((dateStr1 != null && !dateStr1.equals("")) && (dateStr2 != null && !dateStr2.equals(""))) {

            // Each string must split into at least three dash-separated numeric parts, or the
            // index access or Integer.valueOf throws; any extra parts are ignored. Parts are
            // compared as numbers, so a month of 05 equals 5.
            String[] arrSplitStartDate = dateStr1.split("-");
            String[] arrSplitEndDate = dateStr2.split("-");

            String startDate_year = arrSplitStartDate[0];
            String startDate_month = arrSplitStartDate[1];
            String startDate_day = arrSplitStartDate[2];

            String endDate_year = arrSplitEndDate[0];
            String endDate_month = arrSplitEndDate[1];
            String endDate_day = arrSplitEndDate[2];

            int startDate_year_int = Integer.valueOf(startDate_year);
            int startDate_month_int = Integer.valueOf(startDate_month);
            int startDate_day_int = Integer.valueOf(startDate_day);

            int endDate_year_int = Integer.valueOf(endDate_year);
            int endDate_month_int = Integer.valueOf(endDate_month);
            int endDate_day_int = Integer.valueOf(endDate_day);

            // The year decides first, then the month, then the day. Example: first date at month
            // 4, day 1 and second at month 3, day 30 of the same year; the years tie and 3 < 4, so
            // the result is PAST despite the larger day.
            if (endDate_year_int > startDate_year_int) {

                return CompareDate.FUTURE;

            } else if (endDate_year_int == startDate_year_int) {

                if (endDate_month_int > startDate_month_int) {

                    return CompareDate.FUTURE;

                } else if (endDate_month_int == startDate_month_int) {

                    if (endDate_day_int > startDate_day_int) {

                        return CompareDate.FUTURE;

                    } else if (endDate_day_int == startDate_day_int) {

                        return CompareDate.NOW;

                    } else {

                        return CompareDate.PAST;

                    }

                } else {

                    return CompareDate.PAST;

                }


            } else {

                return CompareDate.PAST;

            }

        } else {

            return null;
        }

    }

}
