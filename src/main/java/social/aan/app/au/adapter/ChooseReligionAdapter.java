/*
 * Shows religion options as a single-choice radio list with a free-text field that appears for the
 * option titled with a fixed literal. Selection is held both in the FormValue flags and in
 * lastSelectedPosition. A click moves the flag, redraws every row and reports the choice through
 * OnReligionSelected. Text typed into the field is reported through onOtherFilled. Each bind sets
 * the checked-change listener before setChecked, so binding itself can show or hide the text
 * field.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public class ChooseReligionAdapter extends RecyclerView.Adapter<ChooseReligionAdapter.ViewHolder> {

    /**
     * A value of -1 means nothing is selected: no radio button is checked, and the click handler
     * skips clearing a previous item.
     */
    private int lastSelectedPosition = -1;
    private ArrayList<FormValue> religionList;
    private Context context;
    private OnReligionSelected mOnReligionSelected;
    private String other;
    private View view;


    public interface OnReligionSelected {
        void onReligionChecked(FormValue mFormValue);

        void onOtherFilled(EditText etOtherReligion);

    }

    public ChooseReligionAdapter(Context context, ArrayList<FormValue> religionList, OnReligionSelected mOnReligionSelected) {
        this.religionList = religionList;
        this.context = context;
        this.mOnReligionSelected = mOnReligionSelected;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_radio_btn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.bind(religionList.get(position));
        holder.tvReligionTitle.setText(religionList.get(position).getName());

        FormValue mFormValue = religionList.get(position);
        // Binding a selected item reports it to the listener again and makes it the checked row.
        // This callback can therefore fire each time such a row is rebound, not only on clicks.
        if (mFormValue.isSelected()) {
            mOnReligionSelected.onReligionChecked(mFormValue);
            lastSelectedPosition = position;
        }

        // The listener is replaced before setChecked below. The change that call triggers then
        // runs this bind's listener, not one left on the recycled holder by another row.
        holder.rbReligion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on any checked change, whether the button becomes checked or unchecked. For
                // the literal-titled row the text field is shown and focused; for every other row
                // it is hidden.
                if (holder.tvReligionTitle.getText().equals("سایر")) {
                    holder.etOtherReligion.setVisibility(View.VISIBLE);
                    holder.etOtherReligion.requestFocusFromTouch();
                    holder.etOtherReligion.setEnabled(true);
                    holder.etOtherReligion.setFocusable(true);
                } else {
                    holder.etOtherReligion.setVisibility(View.GONE);
                }
            }
        });
        // Only the row at lastSelectedPosition is checked and all others are unchecked, which also
        // keeps recycled rows correct.
        holder.rbReligion.setChecked(position == lastSelectedPosition);
        // Rows without the literal title hide the field here as well. setChecked calls the
        // listener only when the checked state actually changes, so the listener alone would not
        // cover every bind.
        if (!holder.tvReligionTitle.getText().equals("سایر")) {
            holder.etOtherReligion.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return religionList.size();
    }

    /**
     * Reads the field's current text, stores it in other and returns the same text.
     */
    public String getOtherText(EditText etOtherReligion) {
        other = etOtherReligion.getText().toString();
        return etOtherReligion.getText().toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FormValue religion;
        RelativeLayout rlReligion;
        TextView tvReligionTitle;
        RadioButton rbReligion;
        EditText etOtherReligion;

        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a holder that is no longer tied to an adapter position are ignored, for
                // example while its row is being removed.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // For example, with row 1 selected and row 3 tapped, row 1's flag is cleared and
                // row 3's is set. lastSelectedPosition becomes 3, and the range redraw leaves only
                // row 3 checked.
                if (lastSelectedPosition != -1) {
                    religionList.get(lastSelectedPosition).setSelected(false);
                }

                religionList.get(getAdapterPosition()).setSelected(true);
                lastSelectedPosition = getAdapterPosition();
                notifyItemRangeChanged(0, religionList.size());

                mOnReligionSelected.onReligionChecked(religion);
                // After a click, onOtherFilled is called with null in place of the text field.
                mOnReligionSelected.onOtherFilled(null);

            }
        };

        public ViewHolder(View itemView) {
            super(itemView);

            rlReligion = itemView.findViewById(R.id.holder_content);
            etOtherReligion = itemView.findViewById(R.id.etOtherReligion);

            // Every edit reports the EditText itself, so the listener can read the current text
            // from it.
            etOtherReligion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {


                    mOnReligionSelected.onOtherFilled(etOtherReligion);
                }
            });


            tvReligionTitle = itemView.findViewById(R.id.txt_title);
            rbReligion = itemView.findViewById(R.id.radio_btn);

            // The row and its radio button share one listener, so a tap on either selects the row.
            itemView.setOnClickListener(mOnClickListener);
            rbReligion.setOnClickListener(mOnClickListener);
        }

        /**
         * Only stores the item. The click handler uses getAdapterPosition to update the list and
         * passes this field to the callback.
         */
        public void bind(FormValue religion) {
            this.religion = religion;
        }
    }

}
