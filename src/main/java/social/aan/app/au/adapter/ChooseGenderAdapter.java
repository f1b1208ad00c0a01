/*
 * Shows gender options as a single-choice radio list. Each FormValue carries its own selected
 * flag, and the adapter also tracks lastSelectedPosition. Binding copies a selected flag into that
 * index. A click clears every flag, marks the tapped item, reports it through OnGenderSelected and
 * redraws all rows, so only one radio button stays checked.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public class ChooseGenderAdapter extends RecyclerView.Adapter<ChooseGenderAdapter.ViewHolder> {

    /**
     * A value of -1 means no row has been selected yet; while it holds, no radio button is
     * checked.
     */
    private int lastSelectedPosition = -1;
    private ArrayList<FormValue> genderList;
    private Context context;
    private OnGenderSelected mOnGenderSelected;
    private View view;


    public interface OnGenderSelected {
        void onGenderChecked(FormValue mFormValue);
    }

    public ChooseGenderAdapter(Context context, ArrayList<FormValue> genderList, OnGenderSelected mOnGenderSelected) {
        this.genderList = genderList;
        this.context = context;
        this.mOnGenderSelected = mOnGenderSelected;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_radio_btn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bind(genderList.get(position));
        holder.tvGenderTitle.setText(genderList.get(position).getName());

        // When a bound item's flag is set, lastSelectedPosition moves to this row, so an item that
        // starts out selected is checked the first time it scrolls into view.
        if (genderList.get(position).isSelected()) {
            lastSelectedPosition = holder.getAdapterPosition();
        }

        // This is set on every bind because a recycled holder keeps the checked state of its
        // previous row.
        holder.rbGender.setChecked(position == lastSelectedPosition);

    }


    @Override
    public int getItemCount() {
        return genderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FormValue gender;
        RelativeLayout rlGender;
        TextView tvGenderTitle;
        RadioButton rbGender;
        View view;

        /**
         * Each holder has one listener. It reads the holder's current gender field, which bind
         * replaces every time the holder is reused.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < genderList.size(); i++) {
                    genderList.get(i).setSelected(false);
                }
                gender.setSelected(true);
                mOnGenderSelected.onGenderChecked(gender);
                // For example, with three items and the second one tapped, the flags become false,
                // true, false. lastSelectedPosition becomes 1, and redrawing rows 0 to 2 leaves
                // only row 1 checked.
                lastSelectedPosition = getAdapterPosition();
                notifyItemRangeChanged(0, genderList.size());
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);

            rlGender = itemView.findViewById(R.id.holder_content);
            tvGenderTitle = itemView.findViewById(R.id.txt_title);
            rbGender = itemView.findViewById(R.id.radio_btn);
            view = itemView.findViewById(R.id.view);

        }

        public void bind(FormValue gender) {
            this.gender = gender;
            // Both the row and the radio button get the same listener, so a tap on either one
            // selects the item.
            itemView.setOnClickListener(onClickListener);
            rbGender.setOnClickListener(onClickListener);
        }
    }

}
