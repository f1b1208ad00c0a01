/*
 * RecyclerView adapter for the systems grid. setData replaces the list and redraws it, and each
 * bind passes the System at that position to SystemMainViewHolder together with the listener given
 * at construction. Holders are built from the item_system layout with the adapter's context rather
 * than the parent's.
 */
package social.aan.app.au.activity.system;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.SystemListenerInterface;
import social.aan.app.au.model.System;
import social.aan.app.messenger.ApplicationLoader;

public class SystemsAdapter extends RecyclerView.Adapter<SystemMainViewHolder> {

    public static final String TAG = SystemsAdapter.class.getSimpleName();


    private Context mContext;
    private ArrayList<System> cards = null;
    private ApplicationLoader applicationLoader;
    private SystemListenerInterface systemListenerInterface;

    public SystemsAdapter(Context mContext, SystemListenerInterface systemListenerInterface) {
        this.mContext = mContext;
        this.systemListenerInterface = systemListenerInterface;
    }


    @Override
    public SystemMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system, parent, false);
        return new SystemMainViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(SystemMainViewHolder holder, int position) {
        holder.bind(cards.get(position), position, systemListenerInterface);
    }

    @Override
    public int getItemCount() {
        // Reports zero until setData supplies a list, so the grid can be attached before any data
        // arrives.
        return cards != null ? cards.size() : 0;
    }

    public void setData(ArrayList<System> cards) {
        this.cards = cards;
        // The list is kept by reference and must be non-null, because its size is logged.
        Log.d(TAG, "" + this.cards.size());
        notifyDataSetChanged();
    }
}
