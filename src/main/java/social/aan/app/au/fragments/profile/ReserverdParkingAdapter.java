/*
 * Shows parking reservations in a RecyclerView, one row per ParkingReservation. onCreateViewHolder
 * inflates a row whose views the ViewHolder binds through ButterKnife. onBindViewHolder fills that
 * row from the reservation at its position and makes the QR icon open a ParkingQrCodeDialog. The
 * constructor's list is kept by reference, so getItemCount follows its current size.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.dialog.ParkingQrCodeDialog;
import social.aan.app.au.tools.Utils;

public class ReserverdParkingAdapter extends RecyclerView.Adapter<ReserverdParkingAdapter.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private ArrayList<ParkingReservation> parkingReservations;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_parking_name)
        AppCompatTextView txt_parking_name;
        @BindView(R.id.txt_parking_reservation_date)
        AppCompatTextView txt_parking_reservation_date;
        @BindView(R.id.txt_parking_duration)
        AppCompatTextView txt_parking_duration;
        @BindView(R.id.txt_university_name)
        AppCompatTextView university_name;
        @BindView(R.id.ivQrCode)
        AppCompatImageView ivQrCode;

        @BindView(R.id.rl_vahed_daneshgah)
        RelativeLayout rl_vahed_daneshgah;

        public ViewHolder(View itemView) {
            super(itemView);
            // After this call the annotated fields refer to this row's views, which
            // onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);
        }
    }


    public ReserverdParkingAdapter(Context context, ArrayList<ParkingReservation> parkingReservations) {
        this.context = context;
        this.parkingReservations = parkingReservations;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = mInflater.inflate(R.layout.item_parking_reservation_result, parent, false);
        return new ReserverdParkingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ParkingReservation parkingReservation = parkingReservations.get(position);
        parkingReservation.setUpHoureAndMin();
        // Name and university are set when a parking is attached and cleared otherwise. The
        // university row is shown or hidden on every bind so that a recycled holder does not keep
        // the previous row's state.
        if (parkingReservation.getParking() != null) {
            holder.txt_parking_name.setText(parkingReservation.getParking().getName());
            if (parkingReservation.getParking().getUniversity() != null) {
                holder.rl_vahed_daneshgah.setVisibility(View.VISIBLE);
                holder.university_name.setText(parkingReservation.getParking().getUniversity().getName());
            } else {
                holder.rl_vahed_daneshgah.setVisibility(View.GONE);
            }
        } else {
            holder.txt_parking_name.setText("");
            holder.rl_vahed_daneshgah.setVisibility(View.GONE);
        }
        holder.txt_parking_reservation_date.setText(Utils.convertDateToPersianDate(parkingReservation.getDate()));
        // The plate number goes into the duration field and must have at least four parts split by
        // "-", since splits[3] is read; parts after the fourth are ignored. For "a-b-c-d",
        // getCodeForShow gets a, b, c, d.
        if (parkingReservation.getPelak() != null && parkingReservation.getPelak().getNumber() != null) {
            String[] splits = parkingReservation.getPelak().getNumber().split("-");
            String code1 = splits[0];
            String code2 = splits[1];
            String code3 = splits[2];
            String code4 = splits[3];
            String codeForShow = getCodeForShow(code1, code2, code3, code4);
            holder.txt_parking_duration.setText(codeForShow);
        } else {
            holder.txt_parking_duration.setText(context.getResources().getString(R.string.not_mentioned));
        }
        // A new listener is set on every bind, replacing the one left by the row this holder
        // showed before; the final local ties it to this row's reservation.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created with false and is not kept by the adapter.
                new ParkingQrCodeDialog(context, parkingReservation, false);
            }
        });
    }

    /**
     * Joins the parts in reverse order after a fixed prefix: prefix, space, code4, " - ", code3,
     * space, code2, space, code1. For code1..code4 = a, b, c, d the result is the prefix followed
     * by " d - c b a".
     */
    private String getCodeForShow(String code1, String code2, String code3, String code4) {

        StringBuilder builder = new StringBuilder();
        builder.append("ایران");
        builder.append(" ");
        builder.append(code4);
        builder.append(" - ");
        builder.append(code3);
        builder.append(" ");
        builder.append(code2);
        builder.append(" ");
        builder.append(code1);
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        // The list is not checked for null, so the constructor must receive a non-null list.
        return parkingReservations.size();
    }
}
