/*
 * Lists saved plates by splitting each stored plate number on dashes and showing its parts in a
 * new order, with the last part as a city code. Data arrives through setData. Tapping a row's
 * trash icon passes that plate's purge id to the PelakManagementInterface given to the
 * constructor.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

import social.aan.app.au.activity.parkingreservation.pelakManagement.PelakManagementInterface;
import social.aan.app.au.model.Pelak;

public class PlateAdapter extends RecyclerView.Adapter<PlateAdapter.ViewHolder> {


    private View view;
    private PelakManagementInterface pelakManagementInterface;
    /**
     * Null until the first setData call; getItemCount reports 0 until then.
     */
    private ArrayList<Pelak> pelaks;

    public PlateAdapter(PelakManagementInterface pelakManagementInterface) {
        this.pelakManagementInterface = pelakManagementInterface;
    }

    @Override
    public PlateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pelak, parent, false);
        return new PlateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlateAdapter.ViewHolder holder, int position) {
        final Pelak pelak = pelaks.get(position);
        String pelakNo = pelak.getNumber();
        // Expects at least four dash-separated parts. Example: "a-b-c-d" shows "c b a" as the
        // number and "d" as the city code.
        String[] parts = pelakNo.split("-");
        holder.txt_pelak_no.setText(parts[2] + " " + parts[1] + " " + parts[0]);
        holder.txt_ciy_code.setText(parts[3]);

        holder.img_bin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id passed comes from the plate's purge object, not from the plate itself.
                pelakManagementInterface.trashClicked(pelak.getPurge().getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return pelaks != null ? pelaks.size() : 0;
    }

    public void setData(ArrayList<Pelak> pelaks) {
        // The first call keeps the given list itself; later calls clear that list and copy the new
        // items into it. Example: setData(A) then setData(B) leaves A holding B's items.
        if (this.pelaks == null) {
            this.pelaks = pelaks;
        } else {
            this.pelaks.clear();
            this.pelaks.addAll(pelaks);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_pelak_no)
        AppCompatTextView txt_pelak_no;

        @BindView(R.id.img_bin)
        AppCompatImageView img_bin;

        @BindView(R.id.txt_city_code)
        AppCompatTextView txt_ciy_code;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
