/*
 * Shows physical-condition options as a checkbox list. When the first item's name matches a fixed
 * literal, that item excludes all the others. Selecting it clears every other flag, and selecting
 * any other item clears the first item's flag. Each change ends in notifyDataSetChanged, so
 * rebinding redraws every checkbox from the FormValue flags. The adapter reuses the nationality
 * row layout, with the first row showing a separate top view instead of the regular divider.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public class ChoosePhysicalStateAdapter extends RecyclerView.Adapter<ChoosePhysicalStateAdapter.ViewHolder> {

    private ArrayList<FormValue> conditionLists;
    private Context context;
    private View view;

    public ChoosePhysicalStateAdapter(Context context, ArrayList<FormValue> data) {
        this.context = context;
        this.conditionLists = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_other_nationalities, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvPhysicalStateTitle.setText(conditionLists.get(position).getName());

        // Row 0 shows viewFirstItem and hides the divider, and every other row does the reverse.
        // Both are set each time because holders are recycled.
        if (position == 0) {
            holder.viewFirstItem.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
        } else {
            holder.viewFirstItem.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);
        }

        // Checkbox state comes only from the model flag, so after a notify every row matches the
        // list.
        if (conditionLists.get(position).isSelected()) {
            holder.ckPhysicalState.setChecked(true);
        } else {
            holder.ckPhysicalState.setChecked(false);
        }

        // Rows are only ever enabled in this adapter, never disabled. While item 0 is selected,
        // other rows keep whatever enabled state their holder already had.
        if (position == 0) {
            holder.llPhysicalState.setEnabled(true);
        } else {
            if (!conditionLists.get(0).isSelected()) {
                holder.llPhysicalState.setEnabled(true);
            }
        }

        holder.llPhysicalState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The exclusive behaviour applies only when row 0's name equals this literal.
                // Otherwise row 0 falls through to the else branch below and toggles like any
                // other row.
                if (position == 0 && conditionLists.get(position).getName().equals("سالم")) {
                    if (!conditionLists.get(position).isSelected()) {
                        conditionLists.get(position).setSelected(true);
                        // For example, with three items and only row 2 selected, tapping row 0
                        // sets the flags to true, false, false, and the full redraw unchecks row
                        // 2.
                        if (conditionLists.size() > 1) {
                            for (int i = 1; i < conditionLists.size(); i++) {
                                conditionLists.get(i).setSelected(false);
                                holder.ckPhysicalState.setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Tapping row 0 while it is selected only clears its flag. The loop
                        // re-enables this same holder's views, and the redraw then shows row 0
                        // unchecked.
                        if (conditionLists.get(position).isSelected()) {
                            conditionLists.get(position).setSelected(false);
                            if (conditionLists.size() > 1) {
                                for (int i = 1; i < conditionLists.size(); i++) {
                                    holder.llPhysicalState.setEnabled(true);
                                    holder.ckPhysicalState.setEnabled(true);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }


                } else {
                    // Any row other than an exclusive row 0 toggles here. A selected row is
                    // cleared. An unselected row is set and also clears row 0's flag. For example,
                    // with row 0 selected and row 1 tapped, the flags become false, true, and the
                    // redraw unchecks row 0.
                    if (conditionLists.get(position).isSelected()) {
                        conditionLists.get(position).setSelected(false);
                        holder.ckPhysicalState.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        if (!conditionLists.get(position).isSelected()) {
                            conditionLists.get(0).setSelected(false);
                            conditionLists.get(position).setSelected(true);
                            notifyDataSetChanged();
                        }
                    }
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return conditionLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhysicalStateTitle;
        CheckBox ckPhysicalState;
        LinearLayout llPhysicalState;
        /**
         * view is the regular divider and viewFirstItem is the first-row marker; both are looked
         * up in item_other_nationalities.
         */
        View view, viewFirstItem;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.view);
            viewFirstItem = itemView.findViewById(R.id.viewFirstItem);
            // These ids come from the nationality layout, which this adapter also inflates.
            llPhysicalState = itemView.findViewById(R.id.llOtherNationalities);
            tvPhysicalStateTitle = itemView.findViewById(R.id.tvOtherNationalityTitle);
            ckPhysicalState = itemView.findViewById(R.id.ckOtherNationality);
        }
    }

    /**
     * Returns the live list, so the caller sees the flags exactly as the click rules left them.
     */
    public ArrayList<FormValue> getData() {
        return conditionLists;
    }

}
