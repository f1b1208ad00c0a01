/*
 * Shows a list of FieldPlace items in a RecyclerView, one item_field_selected row per item, with
 * each row filled by the view holder's bind.
 */
package social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public class PersonalInformationWithExamAdapter extends RecyclerView.Adapter<PersonalInformationWithExamViewHolder> {

    private Context mContext;
    /**
     * Null until setData runs; getItemCount then reports 0, so no row is bound against a null
     * list.
     */
    private ArrayList<FieldPlace> mFieldPlaces = null;

    public PersonalInformationWithExamAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear only after another
     * notify call.
     */
    public void setData(ArrayList<FieldPlace> mFieldPlaces) {
        this.mFieldPlaces = mFieldPlaces;
        notifyDataSetChanged();
    }

    @Override
    public PersonalInformationWithExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params, and attachToRoot is false because the RecyclerView
        // adds the row itself.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_selected, parent, false);
        return new PersonalInformationWithExamViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(PersonalInformationWithExamViewHolder holder, int position) {
        holder.bind(mFieldPlaces.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.mFieldPlaces != null ? this.mFieldPlaces.size() : 0;
    }
}
