/*
 * Shows nationality options as a multi-select checkbox list backed by FormValue selected flags.
 * Binding copies each item's name and flag into its row and hides the divider on the row titled
 * with the otherCountries string. Tapping a row toggles its flag and its checkbox in place,
 * without a redraw. getData returns the same list so the caller can read the chosen items.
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

public class ChooseOtherNationalityAdapter extends RecyclerView.Adapter<ChooseOtherNationalityAdapter.ViewHolder> {

    private ArrayList<FormValue> nationalityLists;
    private Context context;
    private View view;

    public ChooseOtherNationalityAdapter(Context context, ArrayList<FormValue> data) {
        this.context = context;
        this.nationalityLists = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_other_nationalities, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvOtherNationalityTitle.setText(nationalityLists.get(position).getName());


        // The result depends only on this row's title, however many items there are: the divider
        // is hidden exactly when the title equals the otherCountries resource string and shown
        // otherwise.
        for (int i=0; i<nationalityLists.size(); i++) {
            if (holder.tvOtherNationalityTitle.getText().equals(context.getResources().getString(R.string.otherCountries))) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
        }
        // The checkbox is reset on every bind because a recycled holder keeps the checkbox state
        // of its previous row.
        if (nationalityLists.get(position).isSelected()) {
            holder.ckOtherNationality.setChecked(true);
        } else {
            holder.ckOtherNationality.setChecked(false);
        }

        // A new listener is set on each bind. It captures that bind's position and holder.
        holder.llOtherNationalities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The model flag and the checkbox are toggled together, so getData reflects the
                // tap without any notify call.
                if (nationalityLists.get(position).isSelected()) {
                    nationalityLists.get(position).setSelected(false);
                    holder.ckOtherNationality.setChecked(false);
                } else {
                    nationalityLists.get(position).setSelected(true);
                    holder.ckOtherNationality.setChecked(true);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return nationalityLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOtherNationalityTitle;
        CheckBox ckOtherNationality;
        LinearLayout llOtherNationalities;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);

            llOtherNationalities = itemView.findViewById(R.id.llOtherNationalities);
            tvOtherNationalityTitle = itemView.findViewById(R.id.tvOtherNationalityTitle);
            ckOtherNationality = itemView.findViewById(R.id.ckOtherNationality);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Returns the live list rather than a copy, so flags changed by taps are visible through it.
     */
    public ArrayList<FormValue> getData() {
        return nationalityLists;
    }

}
