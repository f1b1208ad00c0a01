/*
 * Shows the list of current parking reservations and filters it as the user types a plate number.
 * onCreate builds the presenter and the RecyclerView adapter, then asks the presenter to load
 * reservations. The presenter calls back through showData, showLoading, hideLoading and the error
 * methods. Every keystroke filters the full loaded list, not the previous result, and pushes the
 * matches to the adapter.
 */
package social.aan.app.au.activity.home.plaquelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

public class PlaqueListActivity extends BaseActivity implements PlaqueListContract.View {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;

    /**
     * The full list last delivered by the presenter; it stays null until the first successful
     * response arrives.
     */
    private ArrayList<ParkingReservation> parkingReservations;
    /**
     * The current filtered list, rebuilt as a new list on each text change.
     */
    private ArrayList<ParkingReservation> resultedParkingReservation;
    private ApplicationLoader mAuApplication;
    private PlaqueListPresenter presenter;
    private PlaqueListAdapter adapter;
    /**
     * Passed to the adapter, which calls it for every row that has a plate number; here it does
     * nothing.
     */
    private PlaqueListInterface plaqueListInterface = new PlaqueListInterface() {
        @Override
        public void plaqueresult(ParkingReservation parkingReservation, View view) {

        }
    };

    public static Intent getIntent(Context context) {
        return new Intent(context, PlaqueListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaque_list);
        ButterKnife.bind(this);

        findToolbar(toolbar).setText(getString(R.string.parking_reservation));
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mAuApplication = (ApplicationLoader) getApplicationContext();

        // The presenter must exist and have the view attached before the API call, and the adapter
        // must exist before showData can pass data to it.
        makePresenter();
        setUpRecyclerView();

        presenter.callGetReserveInParkingNowAPI(mAuApplication);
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
    public void showErrorWithText(String s) {
        showDefaultError(s);
    }

    @Override
    public void showData(ArrayList<ParkingReservation> data) {
        // The full list is kept here so that later searches can filter it.
        parkingReservations = data;
        adapter.setData(parkingReservations);
    }

    private void makePresenter() {
        presenter = new PlaqueListPresenter();
        presenter.attachView(this);
        presenter.start();

    }

    private void setUpRecyclerView() {
        rv.setLayoutManager(new WrapContentLinearLayoutManager(PlaqueListActivity.this));
        adapter = new PlaqueListAdapter(plaqueListInterface);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty query restores a copy of the full list, or an empty list if nothing has
                // loaded yet.
                if (etSearch.getText().toString().equals("")) {
                    resultedParkingReservation = new ArrayList<>();
                    if (parkingReservations != null)
                        resultedParkingReservation.addAll(parkingReservations);
                    adapter.setData(resultedParkingReservation);
                    Log.e("onTextChanged", etSearch.getText().toString());
                } else {
                    searchPlaques(parkingReservations);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Keeps the reservations whose plate number contains the query, ignoring case; for example the
     * query "22" keeps "11-222-33-44".
     */
    private void searchPlaques(ArrayList<? extends ParkingReservation> parkingReservations) {
        resultedParkingReservation = new ArrayList<>();
        // Before any data has loaded, the method returns without updating the adapter, so the list
        // stays as it is.
        if (parkingReservations == null)
            return;

        for (int i = 0; i < parkingReservations.size(); i++) {
            if (parkingReservations.get(i).getPelak().getNumber().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                resultedParkingReservation.add(parkingReservations.get(i));
            }
        }

        adapter.setData(resultedParkingReservation);
    }
}
