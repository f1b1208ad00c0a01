/*
 * Shows a user's parking reservation. onCreate binds the views, sets the toolbar title, hides the
 * back button, attaches a fresh presenter and asks it to load the current user's reserved
 * parkings. The presenter answers through showLoading and hideLoading, then either onShowData or
 * one of the error methods. onShowData takes the first reservation, fills university, parking
 * name, Persian-calendar date, duration and formatted plate, and keeps that reservation for the
 * QR-code dialog opened by tapping the image. The home link leaves through backToRoot with the
 * home intent for the user's type.
 */
package social.aan.app.au.activity.parkingreservation.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.dialog.ParkingQrCodeDialog;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ParkingReservationResultActivity extends BaseActivity implements View.OnClickListener, ParkingReservationResultContract.View {

    /**
     * Extra key under which getIntent stores the reservation; onCreate does not read it back.
     */
    public static final String KEY_PARKING = "parking";

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.txt_back_home)
    AppCompatTextView txt_back_home;
    @BindView(R.id.txt_university_name)
    AppCompatTextView txt_university_name;
    @BindView(R.id.txt_parking_name)
    AppCompatTextView txt_parking_name;
    @BindView(R.id.txt_pelak)
    AppCompatTextView txt_pelak;
    @BindView(R.id.txt_parking_reservation_date)
    AppCompatTextView txt_parking_reservation_date;
    @BindView(R.id.txt_parking_duration)
    AppCompatTextView txt_parking_duration;
    @BindView(R.id.img_qrCode)
    ImageView img_qrCode;


    private ApplicationLoader mApplicationLoader;
    private ParkingReservation parkingReservation;
    private ParkingReservationResultPresenter mParkingReservationResultPresenter;

    /**
     * Builds the launch intent with the reservation attached under KEY_PARKING, so
     * ParkingReservation must be storable as an intent extra.
     */
    public static Intent getIntent(Context context, ParkingReservation parkingReservation) {
        Intent intent = new Intent(context, ParkingReservationResultActivity.class);
        intent.putExtra(ParkingReservationResultActivity.KEY_PARKING, parkingReservation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_reservation_result);
        // ButterKnife fills the @BindView fields here, so no view field may be used before this
        // line.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();

        findToolbar(toolbar).setText("مشاهده");
        findBack(toolbar).setVisibility(View.GONE);

        getIntent();

        txt_back_home.setOnClickListener(this);
        img_qrCode.setOnClickListener(this);

        mParkingReservationResultPresenter = new ParkingReservationResultPresenter();
        mParkingReservationResultPresenter.attachView(this);
        mParkingReservationResultPresenter.start();

        // The presenter checks for a logged-in user itself; if there is none, nothing loads and
        // the fields stay empty.
        mParkingReservationResultPresenter.callGetReservedParkingsAPI(mApplicationLoader);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back_home:
                // Returns to the home screen for the current user's type, so getUniversityUser() must not
                // be null here.
                backToRoot(HomeActivity.getIntent(this, mApplicationLoader.getUniversityUser().getType()));
                break;
            case R.id.img_qrCode:
                // Passes the reservation that onShowData stored, so it is only filled once the
                // data has arrived.
                new ParkingQrCodeDialog(this, parkingReservation, false);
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
        showDefaultError(null);
    }


    @Override
    public void onShowData(ArrayList<ParkingReservation> data) {
        // Only the first reservation is shown; the list must hold at least one entry or get(0)
        // throws.
        parkingReservation = data.get(0);
        Log.e("DaTE is ", parkingReservation.getDate() + "");
        txt_university_name.setText(parkingReservation.getParking().getUniversity().getName());
        txt_parking_duration.setText(parkingReservation.getTimeAndDurationFormatted() + "");
        txt_parking_name.setText(parkingReservation.getParking().getName());
        txt_parking_reservation_date.setText(Utils.convertDateToPersianDate(parkingReservation.getDate()));
        // With no plate the plate text view keeps its layout default.
        if (parkingReservation.getPelak() != null) {
            // The plate number must split on "-" into at least four parts, or the indexing below
            // throws.
            String[] pelakArray = parkingReservation.getPelak().getNumber().split("-");
            String plaque_firstMember = pelakArray[0];
            String plaque_secondMember = pelakArray[1];
            String plaque_thirdMember = pelakArray[2];
            String plaque_fourthMember = pelakArray[3];

            String pelakTxt = getCodeForShow(plaque_firstMember, plaque_secondMember, plaque_thirdMember, plaque_fourthMember);
            txt_pelak.setText(pelakTxt);
        }

    }

    @Override
    public void showErrorWithText(String message) {
        showDefaultError(message);
    }


    /**
     * Reorders the four plate parts for display: parts "A", "B", "C", "D" give "ایران D - C B A".
     */
    private String getCodeForShow(String plaque_firstMember, String plaque_secondMember, String plaque_thirdMember, String plaque_fourthMember) {
        return "ایران " + plaque_fourthMember + " - " + plaque_thirdMember + " " + plaque_secondMember + " " + plaque_firstMember;
    }
}
