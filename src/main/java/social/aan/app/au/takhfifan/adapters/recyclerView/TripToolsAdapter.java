/*
 * Shows trip checklists in a RecyclerView where position 0 is always a create-checklist row and
 * every other position is a checklist card bound to the item at the same index. Creating runs from
 * the add row's click to a CreateChecklistDialog that calls back onCreateClicked. That callback
 * stores the new TripTools through ChecklistHelper, refreshes the list and asks the fragment
 * listener to open it. Card clicks open the tapped checklist through the same listener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.TripTools;
import social.aan.app.au.takhfifan.utilities.ChecklistHelper;
import social.aan.app.au.takhfifan.views.dialog.CreateChecklistDialog;

public class TripToolsAdapter extends RecyclerViewEndlessAdapter<TripTools> {
    /**
     * View type for the create row at position 0, compared in mOnCreateViewHolder to pick its
     * layout.
     */
    private final int TYPE_ADD = 21;
    /**
     * Scratch counter rewritten on every bind by setItemData; it holds no per-row state between
     * binds.
     */
    int checkedCount = 0;
    private MainFragmentInteractionListener mListener;

    public TripToolsAdapter(List<TripTools> items, Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, MainFragmentInteractionListener mListener) {
        super(items, context, recyclerView, onLoadMoreListener);
        this.mListener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ADD, including those from the base getItemViewType, gets a
        // checklist card.
        if (viewType == TYPE_ADD) {
            return new CreateCheckListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_checklist, parent, false));
        } else {
            return new ListItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trip_tools, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The create row at position 0 needs no data, so items.get(0) is never bound and only card
        // holders are filled.
        if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            setItemData(listItemViewHolder, items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD;
        }
        return super.getItemViewType(position);
    }

    /**
     * Counts checked entries in the item's checklist and shows them over the total; for example 5
     * entries with 2 checked show 2/5, and an empty checklist shows 0/0.
     */
    private void setItemData(final ListItemViewHolder holder, final TripTools item, int position) {
        holder.title.setText(item.getTitle());
        // The reset is required because the field still holds the previous row's count.
        checkedCount = 0;
        for (int i = 0; i < items.get(position).getCheckListToolsList().size(); i++) {
            if (items.get(position).getCheckListToolsList().get(i).isChecked()) {
                checkedCount++;
            }
        }
        holder.countChecklist.setText(checkedCount + "/" + item.getCheckListToolsList().size());
    }


    public interface AddCheckListListener {
        void onCreateClicked(TripTools tripTools);

        void onCheckListAdded(TripTools tripTools);
    }

    private class CreateCheckListViewHolder extends RecyclerView.ViewHolder implements AddCheckListListener {

        public CreateCheckListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCreateListDialog();
                }
            });
        }

        private void openCreateListDialog() {
            CreateChecklistDialog dialog = new CreateChecklistDialog(context, this);
            dialog.show();
        }


        @Override
        public void onCreateClicked(TripTools tripTools) {
            // Saved through ChecklistHelper first, then notifyDataSetChanged rebinds every row
            // before the listener opens the new checklist; mListener is called without a null
            // check, so it must be set.
            ChecklistHelper.createTripTools(tripTools);
            notifyDataSetChanged();
            mListener.openToolsFragment(tripTools, this);
        }

        @Override
        public void onCheckListAdded(TripTools tripTools) {

        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder implements AddCheckListListener {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count_checklist)
        TextView countChecklist;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on a row that no longer has an adapter position are dropped, since
                    // items.get would otherwise receive NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.openToolsFragment(items.get(getAdapterPosition()), ListItemViewHolder.this);
                }
            });
        }

        @Override
        public void onCreateClicked(TripTools tripTools) {

        }

        @Override
        public void onCheckListAdded(TripTools tripTools) {

        }
    }
}
