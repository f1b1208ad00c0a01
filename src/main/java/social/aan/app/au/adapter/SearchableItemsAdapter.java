/*
 * Shows FormValue names in a chooser dialog, one row per entry in the results list passed to the
 * constructor. Rows use the item_choose_province layout. Tapping a name reports that FormValue and
 * the tapped view to a SearchableItemsInterface, then dismisses the owning SearchableItemsDialog.
 * Both the row count and the labels come from that results list.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.dialog.SearchableItemsDialog;
import social.aan.app.au.interfaces.SearchableItemsInterface;
import social.aan.app.au.model.FormValue;

public class SearchableItemsAdapter extends RecyclerView.Adapter<SearchableItemsAdapter.ViewHolder> {

    private Context src;
    private List<FormValue> states;
    private ArrayList<? extends FormValue> provinceList;
    /**
     * Holds the most recently inflated row view, and each onCreateViewHolder call overwrites it.
     */
    private View view;
    private SearchableItemsDialog dialog;
    private SearchableItemsInterface addStateInterface;

    public SearchableItemsAdapter(Context src, List<FormValue> results, ArrayList<? extends FormValue> provinceList, SearchableItemsDialog dialog, SearchableItemsInterface addStateInterface) {
        states = results;
        this.src = src;
        this.dialog = dialog;
        this.provinceList = provinceList;
        this.addStateInterface = addStateInterface;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProvinceTitle;

        public ViewHolder(View v) {
            super(v);
            tvProvinceTitle = v.findViewById(R.id.tvProvinceTitle);
        }
    }

    @Override
    public SearchableItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_choose_province, parent, false);

        return new SearchableItemsAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SearchableItemsAdapter.ViewHolder holder, final int position) {

        holder.tvProvinceTitle.setText(states.get(position).getName());

        // The click reads states at the position captured when the row was bound. If the list
        // changes while the dialog is open, the adapter must be notified so the rows rebind.
        holder.tvProvinceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStateInterface.provinceAdded(states.get(position), v);

                // Dismissing after the callback lets the listener handle the chosen item before
                // the dialog closes, so one tap picks one item and ends the dialog.
                dialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return states.size();
    }
}
