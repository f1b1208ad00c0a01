/*
 * Feeds a list of FieldPlace items to a RecyclerView, building each row from item_field_selected
 * and binding it through AcceptWithExamViewHolder.
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public class ConfirmationWithExamAdapter extends RecyclerView.Adapter<AcceptWithExamViewHolder>
{

    private Context mContext;
    /**
     * Null until setData is called; getItemCount then returns 0, so the list shows no rows instead
     * of failing.
     */
    private ArrayList<FieldPlace> mFieldPlaces = null;

    public ConfirmationWithExamAdapter(Context context)
    {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes to that list only
     * show after another notify.
     */
    public void setData(ArrayList<FieldPlace> fieldPlaces)
    {
        mFieldPlaces = fieldPlaces;
        notifyDataSetChanged();
    }

    @Override
    public AcceptWithExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_selected, parent, false);

        return new AcceptWithExamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AcceptWithExamViewHolder holder, int position)
    {
        // The position is passed along so the holder can show the row's rank.
        holder.bind(mFieldPlaces.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return mFieldPlaces != null ? mFieldPlaces.size() : 0;
    }

}
