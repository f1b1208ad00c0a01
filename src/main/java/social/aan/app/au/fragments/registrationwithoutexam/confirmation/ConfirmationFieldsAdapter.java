/*
 * RecyclerView adapter that lists the selected FieldPlace entries. Each row inflates
 * item_field_selected, and onBindViewHolder hands the entry and its position to
 * ConfirmationFieldViewHolder.bind, which turns the position into the shown priority. setData
 * swaps in a new list and redraws everything.
 */
package social.aan.app.au.fragments.registrationwithoutexam.confirmation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public class ConfirmationFieldsAdapter extends RecyclerView.Adapter<ConfirmationFieldViewHolder> {

    private ArrayList<FieldPlace> mFieldPlaces = null;
    private Context mContext;

    public ConfirmationFieldsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so changes made to it later show only after
     * another notify call.
     */
    public void setData(ArrayList<FieldPlace> data) {
        mFieldPlaces = data;
        notifyDataSetChanged();
    }

    @Override
    public ConfirmationFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_selected, parent, false);
        return new ConfirmationFieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfirmationFieldViewHolder holder, int position) {
        holder.bind(mFieldPlaces.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear before setData is called.
        return (mFieldPlaces != null) ? mFieldPlaces.size() : 0;
    }

}
