/*
 * Feeds the systems grid. Each item inflates item_card and is filled by BuyCardMainViewHolder. The
 * whole list is replaced through setData, and the grid is then redrawn.
 */
package social.aan.app.au.activity.buycard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.System;

public class BuyCardAdapter extends RecyclerView.Adapter<BuyCardMainViewHolder> {
    public static final String TAG = "BuyCardAdapter";

    private Context mContext;
    /**
     * Null until setData runs. getItemCount then reports 0, so onBindViewHolder is never reached
     * with a null list.
     */
    private ArrayList<System> mSystems = null;

    public BuyCardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list reference and redraws every item. Passing null empties the grid.
     */
    public void setData(ArrayList<System> systems) {
        mSystems = systems;
        notifyDataSetChanged();
    }

    @Override
    public BuyCardMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new BuyCardMainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BuyCardMainViewHolder holder, int position) {
        // Hands the holder the system at this position, together with the position.
        holder.bind(mSystems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return (mSystems != null) ? mSystems.size() : 0;
    }
}
