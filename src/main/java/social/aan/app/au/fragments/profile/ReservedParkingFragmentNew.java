/*
 * Shows the user's parking reservations split into two groups, upcoming and past, in a collapsible
 * list. onViewCreated binds the views, sets the host toolbar, installs a vertical layout manager
 * and starts a ParkingReservationResultPresenter request. The result arrives in onShowData, which
 * sorts each reservation against today's date with compareMyDates. It then passes both groups,
 * upcoming first, to a new ProfileCollapsedAdapter in PARKING mode. The loading and error
 * callbacks have empty bodies here.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultContract;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultPresenter;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class ReservedParkingFragmentNew extends BaseFragment implements ParkingReservationResultContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_parking)
    RelativeLayout rl_parking;

    private ProfileCollapsedAdapter adapter;
    private ParkingReservationResultPresenter mParkingReservationResultPresenter;
    private ApplicationLoader mApplicationLoader;
    private View view;
    /**
     * After onShowData it holds exactly two groups: index 0 is upcoming and index 1 is past. The
     * same instance is cleared and refilled on every non-null result.
     */
    private ArrayList<ArrayList<ParkingReservation>> parkingReservationArrayList = new ArrayList<>();


    /**
     * Both lists are rebuilt on every non-null result, and reservations dated today go in the
     * future list.
     */
    private ArrayList<ParkingReservation> futureParkingReservedArrayList;
    private ArrayList<ParkingReservation> pastParkingReservedArrayList;
    /**
     * onDetach clears it, and onButtonPressed calls it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;


    public static ReservedParkingFragmentNew newInstance(String param1, String param2) {
        ReservedParkingFragmentNew fragment = new ReservedParkingFragmentNew();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    public ReservedParkingFragmentNew() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reserved_parking_fragment_new, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, before recyclerView and rl_parking are touched below; onCreateView
        // only inflates.
        ButterKnife.bind(this, view);
        // The cast requires the application object to be an ApplicationLoader, which the presenter
        // receives for its API call.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        ((HomeActivity) getActivity()).setToolbarText("پارکینگ");
        ((HomeActivity) getActivity()).setRightAction(R.drawable.ic_back_white_line);
        rl_parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);

        // The fragment is attached as the presenter's view before start() and the call, since
        // results come back through onShowData and the other View methods.
        mParkingReservationResultPresenter = new ParkingReservationResultPresenter();
        mParkingReservationResultPresenter.attachView(this);
        mParkingReservationResultPresenter.start();
        mParkingReservationResultPresenter.callGetReservedParkingsAPI(mApplicationLoader);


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

    // Splits the reservations into upcoming (today included) and past entries
    @Override
    public void onShowData(ArrayList<ParkingReservation> parkingReservations) {

        // A null list leaves the screen and both groups as they were.
        if (parkingReservations != null) {

            futureParkingReservedArrayList = new ArrayList<>();
            pastParkingReservedArrayList = new ArrayList<>();

            for (int i = 0; i < parkingReservations.size(); i++) {

                ParkingReservation parkingReservationIt = parkingReservations.get(i);

                Log.e("devtag", "getPARK " + parkingReservationIt.getDate());

                // Today is formatted fresh for each reservation, in the default time zone and in
                // the yyyy-MM-dd shape that compareMyDates splits. The reservation's date must
                // follow the same form.
                ReservedFoodFragmentNew.CompareDate itCompareDate = compareMyDates(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), parkingReservationIt.getDate());

                // The case labels belong to ReservedFoodFragmentNew.CompareDate, the type
                // compareMyDates returns. NOW joins FUTURE: with today at day 10 of a month, a
                // reservation that month on day 10 is upcoming and one on day 9 is past.
                switch (itCompareDate) {
                    case FUTURE:
                        futureParkingReservedArrayList.add(parkingReservationIt);
                        break;
                    case PAST:
                        pastParkingReservedArrayList.add(parkingReservationIt);
                        break;
                    case NOW:
                        futureParkingReservedArrayList.add(parkingReservationIt);
                        break;
                }
            }

            // Clearing first keeps exactly two groups across repeated results.
            parkingReservationArrayList.clear();
            parkingReservationArrayList.add(futureParkingReservedArrayList);
            parkingReservationArrayList.add(pastParkingReservedArrayList);

            // A new adapter is created and attached on every result, and the data goes to it only
            // after it is installed on recyclerView.
            adapter = new ProfileCollapsedAdapter(getActivity(), ProfileCollapsedAdapter.SelfOrParking.PARKING);
            recyclerView.setAdapter(adapter);

            adapter.setDataParking(parkingReservationArrayList);


        }
    }

    /**
     * A separate type from ReservedFoodFragmentNew.CompareDate; compareMyDates and onShowData use
     * the latter.
     */
    public enum CompareDate {
        FUTURE, NOW, PAST
    }

    // Compares two "yyyy-MM-dd" dates; tells whether the second lies after, on or before the first
    private ReservedFoodFragmentNew.CompareDate compareMyDates(String dateStr1, String dateStr2) {

        Log.e("startDateStr", dateStr1);
        Log.e("endDateStr", dateStr2);

        // If either string is null or empty, this returns null and does no comparison.
        if ((dateStr1 != null && !dateStr1.equals("")) && (dateStr2 != null && !dateStr2.equals(""))) {

            // Each string needs at least three dash-separated numeric parts, or the index access
            // or Integer.valueOf throws. Parts compare as numbers, so a day of 07 equals 7.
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
            // the result is PAST.
            if (endDate_year_int > startDate_year_int) {

                return ReservedFoodFragmentNew.CompareDate.FUTURE;

            } else if (endDate_year_int == startDate_year_int) {

                if (endDate_month_int > startDate_month_int) {

                    return ReservedFoodFragmentNew.CompareDate.FUTURE;

                } else if (endDate_month_int == startDate_month_int) {

                    if (endDate_day_int > startDate_day_int) {

                        return ReservedFoodFragmentNew.CompareDate.FUTURE;

                    } else if (endDate_day_int == startDate_day_int) {

                        return ReservedFoodFragmentNew.CompareDate.NOW;

                    } else {

                        return ReservedFoodFragmentNew.CompareDate.PAST;

                    }

                } else {

                    return ReservedFoodFragmentNew.CompareDate.PAST;

                }


            } else {

                return ReservedFoodFragmentNew.CompareDate.PAST;

            }

        } else {

            return null;
        }

    }

}
