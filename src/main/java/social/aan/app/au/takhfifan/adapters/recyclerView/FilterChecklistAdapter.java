/*
 * Lists categories as tickable rows, followed by one toggle row that expands or collapses the
 * list. Collapsed, only the first three categories show; expanded, all of them show, and an empty
 * list yields just the toggle row. Each row's tick is read from the shared selected map, keyed by
 * category id. A click writes the flipped state into the map, reports it through AdapterCallback
 * and rebinds the row.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.HashMap;
import java.util.List;

import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.utilities.MyLog;

public class FilterChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_SEE_MORE = 2;
    private static final int ITEM_LIST = 3;
    private List<Category> categoryList;
    private FilterCategoryAdapter.AdapterCallback mAdapterCallback;
    private HashMap<String, Boolean> selected;
    /**
     * Read by both getItemCount and getItemViewType. The toggle row flips it and then sends a
     * matching insert or remove notification.
     */
    private boolean isExpanded = false;

    public FilterChecklistAdapter(List<Category> categoryList, HashMap<String, Boolean> selected, FilterCategoryAdapter.AdapterCallback mAdapterCallback) {
        this.categoryList = categoryList;
        this.selected = selected;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        if (type == ITEM_LIST) {
            return new TextViewViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool, viewGroup, false));
        } else if (type == ITEM_SEE_MORE) {
            return new SeeMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (getItemViewType(position) == ITEM_LIST) {
            TextViewViewHolder vh = (TextViewViewHolder) viewHolder;
            vh.tvTitle.setText(categoryList.get(position).getTitle());
            vh.tvDescription.setText(categoryList.get(position).getDescription());
            // A missing map entry means unticked. Any present entry, even false, marks the
            // Category checked, while the image follows the stored value.
            if (selected.get(categoryList.get(position).getId()) == null) {
                vh.ivcheck.setSelected(false);
                categoryList.get(position).setChecked(false);
            } else {
                vh.ivcheck.setSelected(selected.get(categoryList.get(position).getId()));
                categoryList.get(position).setChecked(true);
            }

        }
    }

    // Collapsed: three categories then the "see all" row; expanded: all categories then the toggle row.
    @Override
    public int getItemViewType(int position) {

        // With no categories, the single row is the toggle row.
        if (categoryList.isEmpty()) {
            return ITEM_SEE_MORE;
        } else {
            if (!isExpanded) {
                // With 10 categories, positions 0 to 2 are categories and position 3 is the
                // toggle. With 2 categories, position 2 is the toggle.
                return (position == Math.min(3, categoryList.size())) ? ITEM_SEE_MORE : ITEM_LIST;
            } else {
                // Expanded, the toggle row follows the last category: 10 categories put it at
                // position 10.
                return (position == categoryList.size()) ? ITEM_SEE_MORE : ITEM_LIST;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!categoryList.isEmpty()) {
            if (!isExpanded) {
                // One extra row for the toggle: 10 categories collapsed give 4 rows, and 2
                // categories give 3.
                return Math.min(3, categoryList.size()) + 1;
            } else {
                return 1 + categoryList.size();
            }

        }
        return 1;
    }

    public class TextViewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ivcheck)
        AppCompatImageView ivcheck;

        int i = 0;

        TextViewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click that arrives while the row has no adapter position, for example
                    // during removal, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // The map takes the flipped state, but the image still shows the old one until
                    // notifyItemChanged rebinds it. Both callback calls below therefore pass the
                    // state from before the click.
                    selected.put(categoryList.get(getAdapterPosition()).getId(), !ivcheck.isSelected());
                    if (!ivcheck.isSelected()) {
                        // Integer.parseInt throws NumberFormatException unless the category id is
                        // a decimal integer string.
                        mAdapterCallback.onMethodCallback(Integer.parseInt(categoryList.get(getAdapterPosition()).getId()), ivcheck.isSelected());
                        MyLog.e("Dddd", "mAdapterCallback" + ivcheck.isSelected());

                    } else {
                        mAdapterCallback.onMethodCallback(Integer.parseInt(categoryList.get(getAdapterPosition()).getId()), ivcheck.isSelected());
                        MyLog.e("jojojojo", "mAdapterCallback" + ivcheck.isSelected());

                    }

                    // The rebind reads the new value from selected and updates the image.
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Its label starts as see_all and switches to close_all while the list is expanded.
     */
    public class SeeMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblListItem)
        TextView textView;

        SeeMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            textView.setText(R.string.see_all);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag flips before the notify call, so the row count RecyclerView reads
                    // afterwards matches the insert or the removal.
                    isExpanded = !isExpanded;
                    if (isExpanded) {
                        // With 10 categories, expanding inserts 7 rows starting at position 3,
                        // which moves the row count from 4 to 11. Collapsing removes the same
                        // range.
                        notifyItemRangeInserted(3, categoryList.size() - 3);
                        textView.setText(R.string.close_all);
                    } else {
                        notifyItemRangeRemoved(3, categoryList.size() - 3);
                        textView.setText(R.string.see_all);
                    }
                }
            });
        }
    }
}
