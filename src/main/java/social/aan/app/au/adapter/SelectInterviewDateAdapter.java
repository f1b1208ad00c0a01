/*
 * Shows interview dates as a single-choice radio list, and stores the choice in each
 * InterviewDate's selected flag, which callers read back through getData. Clicking a row or its
 * radio button clears every flag and sets the clicked one. It also records that position in
 * lastSelectedPosition and redraws all rows. onBindViewHolder then checks only the row at that
 * position. Binding a date that is already flagged also updates lastSelectedPosition, which is how
 * a choice present in the initial data shows as checked.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.InterviewDateDialog;
import social.aan.app.au.model.InterviewDate;

public class SelectInterviewDateAdapter extends RecyclerView.Adapter<SelectInterviewDateAdapter.ViewHolder> {

    private Context context;
    private ArrayList<InterviewDate> arrayList;
    private View view;
    private InterviewDateDialog interviewDateDialog;

    private String other = "";
    /**
     * -1 is never a valid adapter position, so no radio is checked until a flagged row binds or a
     * click happens.
     */
    private Integer lastSelectedPosition = -1;

    public SelectInterviewDateAdapter(Context src, ArrayList<InterviewDate> results) {
        arrayList = results;
        context = src;
        this.view = view;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RadioButton rbSelect;

        public ViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            rbSelect = v.findViewById(R.id.rbSelect);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks on a row that currently has no adapter position, such as one
                    // being removed or laid out, where get would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Clearing every flag first keeps at most one InterviewDate marked selected in
                    // the list that getData returns.
                    for (int i = 0; i < arrayList.size(); i++) {
                        arrayList.get(i).setSelected(false);
                    }

                    arrayList.get(getAdapterPosition()).setSelected(true);
                    lastSelectedPosition = getAdapterPosition();

                    // Redraws every row, so whichever row was checked before is unchecked on
                    // rebind. For four dates, clicking the third sets lastSelectedPosition to 2,
                    // and after rebinding only that radio is checked.
                    notifyItemRangeChanged(0, arrayList.size());
                }
            };

            itemView.setOnClickListener(clickListener);
            rbSelect.setOnClickListener(clickListener);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_interview_date, parent, false);

        return new SelectInterviewDateAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(arrayList.get(position).getDate());

        if (arrayList.get(position).isSelected())
            lastSelectedPosition = position;

        // Installs a no-op listener before setChecked, replacing any listener left on this
        // recycled radio, so the programmatic check below runs no other callback code.
        holder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        holder.rbSelect.setChecked(position == lastSelectedPosition);


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns the adapter's own list, whose selected flags reflect the user's latest pick.
     */
    public ArrayList<InterviewDate> getData() {
        return arrayList;
    }


}
