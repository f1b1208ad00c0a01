/*
 * Lists the user's reserved parking places in one flat list. onViewCreated binds the views, sets a
 * vertical layout manager and asks a ParkingReservationResultPresenter for the reservations. The
 * answer arrives in onShowData, which wraps the list in a new ReserverdParkingAdapter. The loading
 * and error callbacks map onto BaseFragment's default loading and error helpers.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultContract;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResultPresenter;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class ReservedParkingFragment extends BaseFragment implements ParkingReservationResultContract.View{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ArrayList<ParkingReservation> parkingReservations=new ArrayList<>();

    private ReserverdParkingAdapter adapter;
    private ParkingReservationResultPresenter mParkingReservationResultPresenter;
    private ApplicationLoader mApplicationLoader;

    public ReservedParkingFragment() {
        // Required empty public constructor
    }

    public static ReservedParkingFragment newInstance() {
        ReservedParkingFragment fragment = new ReservedParkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserved_parking, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here rather than in onCreateView, so recyclerView is usable only from
        // this point on, which is still before the request is made.
        ButterKnife.bind(this,view);
        // The cast requires the application object to be an ApplicationLoader, which the presenter
        // uses for its API call.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);

        // The fragment is attached as the presenter's view before start() and the call, since
        // onShowData and the loading and error methods are where results come back.
        mParkingReservationResultPresenter = new ParkingReservationResultPresenter();
        mParkingReservationResultPresenter.attachView(this);
        mParkingReservationResultPresenter.start();
        mParkingReservationResultPresenter.callGetReservedParkingsAPI(mApplicationLoader);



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
    public void showLoading() {

        showDefaultLoading();

    }

    @Override
    public void hideLoading() {

        dismissDefaultLoading();
    }

    @Override
    public void showError() {

        // Both error callbacks pass null to showDefaultError; the text given to showErrorWithText
        // is not forwarded.
        showDefaultError(null);
    }

    @Override
    public void onShowData(ArrayList<ParkingReservation> parkingReservations) {

        // A null list keeps whatever adapter is already attached. Otherwise each result replaces
        // the adapter with a new one built over the given list.
        if (parkingReservations!=null) {
             adapter = new ReserverdParkingAdapter(getActivity(),parkingReservations);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showErrorWithText(String text) {

        showDefaultError(null);
    }
}
