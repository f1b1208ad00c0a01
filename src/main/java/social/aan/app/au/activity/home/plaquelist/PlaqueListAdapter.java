/*
 * Shows reservations as rows with a city code and a plate number, both taken from the
 * reservation's plate. setData copies the incoming list into the adapter's own list and redraws
 * every row. onBindViewHolder splits the plate number into four parts and reports each bound
 * reservation to the listener.
 */
package social.aan.app.au.activity.home.plaquelist;

import android.content.Context;
import android.support.annotation.NonNull;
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
import social.aan.app.au.model.Pelak;

public class PlaqueListAdapter extends RecyclerView.Adapter<PlaqueListAdapter.ViewHolder> {
    /**
     * Holds the most recently inflated item view; onBindViewHolder passes it to the listener.
     */
    private View view;
    private ArrayList<ParkingReservation> parkingReservations;
    private PlaqueListInterface plaqueListInterface;

    public PlaqueListAdapter(PlaqueListInterface plaqueResultInterface) {
        this.plaqueListInterface = plaqueResultInterface;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with the parent's layout parameters but does not attach the view, because
        // RecyclerView attaches rows itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plaque_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The plate number is split on "-" into four parts; for example "11-222-33-44" shows city
        // code "44" and number "33 222 11".
        Pelak pelak = parkingReservations.get(i).getPelak();
        if (pelak != null && pelak.getNumber() != null) {
            String[] strings = pelak.getNumber().split("-");
            String p1 = strings[0];
            String p3 = strings[2];
            String code = strings[3];
            String p2 = strings[1];

            viewHolder.txt_ciy_code.setText(code);
            viewHolder.txt_pelak_no.setText(p3+" "+p2+" "+p1);
            plaqueListInterface.plaqueresult(parkingReservations.get(i), view);
        } else {
            viewHolder.txt_ciy_code.setText("");
            viewHolder.txt_pelak_no.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null and the adapter shows no rows.
        return this.parkingReservations != null ? this.parkingReservations.size() : 0;
    }

    public void setData(ArrayList<ParkingReservation> src) {
        // Copying first means that clearing the held list cannot empty src when the caller passes
        // that same list, and the adapter never shares the caller's list.
        ArrayList<ParkingReservation> array = new ArrayList<>(src);
        if (this.parkingReservations == null) {
            this.parkingReservations = array;
        } else {
            this.parkingReservations.clear();
            this.parkingReservations.addAll(array);
        }
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_city_code)
        AppCompatTextView txt_ciy_code;
        @BindView(R.id.txt_pelak_no)
        AppCompatTextView txt_pelak_no;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
