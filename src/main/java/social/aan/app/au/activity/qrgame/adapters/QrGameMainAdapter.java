/*
 * Lists game tiles as title-only rows in a RecyclerView and forwards each tap, with the tile and
 * its position, to a QrGameMainInterface. The tile list arrives through setData, which replaces it
 * and redraws every row. Before setData is called, or when it is given null, the list shows
 * nothing.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.qrgame.interfaces.QrGameMainInterface;
import social.aan.app.au.activity.qrgame.models.QrGameTile;

public class QrGameMainAdapter extends RecyclerView.Adapter<QrGameMainAdapter.ViewHolder> {

    private ArrayList<QrGameTile> qrGameTiles;
    private QrGameMainInterface qrGameMainInterface;
    private View view;

    public QrGameMainAdapter(QrGameMainInterface qrGameMainInterface) {

        this.qrGameMainInterface = qrGameMainInterface;

    }

    @Override
    public QrGameMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_game_main_tile, parent, false);
        return new QrGameMainAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Positions map one to one onto the list, because getItemCount returns exactly the list
        // size.
        final QrGameTile qrGameTile = qrGameTiles.get(position);
        holder.tvTitle.setText(qrGameTile.getTitle());

        // The listener captures this bind's tile and position, so rebinding a recycled holder
        // replaces it with the new row's values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrGameMainInterface.tileClicked(qrGameTile, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return qrGameTiles != null ? qrGameTiles.size() : 0;
    }

    /**
     * The list is kept by reference. Later changes to it show only after another notify call.
     */
    public void setData(ArrayList<QrGameTile> qrGameTiles) {
        this.qrGameTiles = qrGameTiles;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
