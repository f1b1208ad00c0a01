/*
 * Shows a list of parking reservations in a RecyclerView. setData passes in the list and refreshes
 * the rows. onBindViewHolder fills the university, parking name and converted date, formats the
 * car plate number into display text, and makes the QR icon open a parking QR dialog. Views reach
 * the ViewHolder through ButterKnife field bindings.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.dialog.ParkingQrCodeDialog;
import social.aan.app.au.tools.Utils;

public class CalendarDetailsParkingAdapter extends RecyclerView.Adapter<CalendarDetailsParkingAdapter.ViewHolder> {

    /**
     * This is null until setData is called, and getItemCount reports 0 while it is null.
     */
    private ArrayList<ParkingReservation> parkingReservationArrayList;
    private Context context;

    public CalendarDetailsParkingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CalendarDetailsParkingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_reservation_result, parent, false);
        return new CalendarDetailsParkingAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CalendarDetailsParkingAdapter.ViewHolder holder, int position) {
        final ParkingReservation parkingReservation = parkingReservationArrayList.get(position);

        // This is called on every bind, before any field of the reservation is read.
        parkingReservation.setUpHoureAndMin();
        holder.university_name.setText(parkingReservation.getParking().getUniversity().getName());
        holder.txt_parking_name.setText(parkingReservation.getParking().getName());
        holder.txt_parking_reservation_date.setText(Utils.convertDateToPersianDate(parkingReservation.getDate()));

        // When the plate or its number is null, the row shows the not_mentioned string instead of
        // a plate.
        if (parkingReservation.getPelak() != null && parkingReservation.getPelak().getNumber() != null) {
            // The number must split into at least four parts on '-'. Part 0 goes to iransCode,
            // part 1 to numberCode, part 2 to wordCode and part 3 to alphabetCode.
            String[] plaque = parkingReservation.getPelak().getNumber().split("-");
            String iransCode = plaque[0];
            String wordCode = plaque[2];
            String alphabetCode = plaque[3];
            String numberCode = plaque[1];
            String codeForShow = getCodeForShow(iransCode, numberCode, wordCode, alphabetCode);
            // The formatted plate text is shown in the view bound as txt_parking_duration.
            holder.txt_parking_duration.setText(codeForShow);
        } else
            holder.txt_parking_duration.setText(context.getResources().getString(R.string.not_mentioned));

        // Tapping the icon builds a ParkingQrCodeDialog for this row's reservation, with false as
        // the third argument.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ParkingQrCodeDialog(context, parkingReservation, false);
            }
        });

        // This view is hidden on every row.
        holder.txt_parkin_reservarion.setVisibility(View.GONE);
    }

    /**
     * Puts the parts in display order: the fixed prefix, then alphabetCode, " - ", wordCode,
     * numberCode and iransCode. For example, the number "11-222-B-33" gives the prefix followed by
     * "33 - B 222 11".
     */
    private String getCodeForShow(String iransCode, String numberCode, String wordCode, String alphabetCode) {
        return "ایران " + alphabetCode + " - " + wordCode + " " + numberCode + " " + iransCode;
    }

    @Override
    public int getItemCount() {
        return parkingReservationArrayList != null ? parkingReservationArrayList.size() : 0;
    }

    /**
     * Stores the caller's list reference and rebinds all visible rows.
     */
    public void setData(ArrayList<ParkingReservation> parkingReservationArrayList) {
        this.parkingReservationArrayList = parkingReservationArrayList;
        notifyDataSetChanged();
    }

    /**
     * Every field is filled by ButterKnife.bind in the constructor. Holders are only valid after
     * that call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_university_name) AppCompatTextView university_name;
        @BindView(R.id.txt_parking_name) AppCompatTextView txt_parking_name;
        @BindView(R.id.txt_parking_reservation_date) AppCompatTextView txt_parking_reservation_date;
        @BindView(R.id.txt_parking_duration) AppCompatTextView txt_parking_duration;
        @BindView(R.id.ivQrCode) AppCompatImageView ivQrCode;
        @BindView(R.id.txt_parkin_reservarion) AppCompatTextView txt_parkin_reservarion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
