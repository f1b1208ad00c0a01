/*
 * Shows ToolModel rows, each with a checkbox, title and description, and flips a row's done state
 * when the row is tapped. The models do not store whether a row is done. Binding reads that from
 * the shared set of checked ids, and clicks change the same set, so both always agree. A click
 * toggles the id, passes the model to ToolsFragment.saveData and then rebinds only that row, which
 * reapplies the tick, the colours and the strike-through.
 */
package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;
import java.util.Set;

import social.aan.app.au.amenin.network.response.ToolModel;
import social.aan.app.au.amenin.views.fragments.Backpack.ToolsFragment;

/**
 * List of tools, each with a checkbox. An item counts as done when its id is in the checked set, and
 * row clicks add or remove ids in that same set.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ItemViewHolder> {
    private Context context;
    private List<ToolModel> items;
    private Set<String> checkedToolIds;
    private ToolsFragment toolsFragment;

    /**
     * items and checkedToolIds are held by reference, so clicks change the caller's set. getContext() is
     * null until the fragment is attached, and context is used on every bind.
     */
    public ToolsAdapter(ToolsFragment toolsFragment, List<ToolModel> items, Set<String> checkedToolIds) {
        this.toolsFragment = toolsFragment;
        this.context = toolsFragment.getContext();
        this.items = items;
        this.checkedToolIds = checkedToolIds;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_amenin, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ToolModel model = items.get(position);
        setViewHolderData(holder, model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setViewHolderData(ItemViewHolder holder, ToolModel model) {
        holder.tvTitle.setText(model.getTitle());
        holder.tvDescription.setText(model.getDescription());

        // The tick is set on every bind from the set alone, so a reused holder never keeps the
        // previous row's checkbox state.
        holder.ivcheck.setChecked(checkedToolIds.contains(model.getId()));
        if (checkedToolIds.contains(model.getId())) {
            // A done row shows both texts in the done colour. The strike-through flag is ORed into
            // the title's existing paint flags, so the other flags stay as they are.
            holder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.tool_text_done_item));
            holder.tvDescription.setTextColor(context.getResources().getColor(R.color.tool_text_done_item));
            holder.tvTitle.setPaintFlags(holder.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // The colours must be reset here as well, because a reused holder may last have shown
            // a done row.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.tool_text));
            holder.tvDescription.setTextColor(context.getResources().getColor(R.color.tool_text));
            // This clears only the strike-through flag, which drops any
            // strike-through left by a done item.
            holder.tvTitle.setPaintFlags(holder.tvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivcheck)
        AppCompatCheckBox ivcheck;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvDescription)
        AppCompatTextView tvDescription;

        /**
         * The constructor is private, so holders are made only through onCreateViewHolder.
         * ButterKnife.bind fills the view fields before any bind call reads them.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row has no adapter position while a data change is waiting for layout. Using that
            // value of -1 as an index into items would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ToolModel model = items.get(getAdapterPosition());
            // Toggle example: if id "a" is in the set, a click removes it and the row rebinds as
            // not done, and the next click adds it back.
            if (checkedToolIds.contains(model.getId())) {
                checkedToolIds.remove(model.getId());
            } else {
                checkedToolIds.add(model.getId());
            }
            // The set already holds the new state when saveData is called with the model.
            toolsFragment.saveData(model);
            // Only this row is rebound, so its checkbox, colours and strike-through catch up with
            // the set without redrawing the rest of the list.
            notifyItemChanged(getAdapterPosition());
        }


    }
}
