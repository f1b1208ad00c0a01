/*
 * Lists categories as icon-and-title rows and reports a tap to the fragment listener as the
 * category's type and title. The list passed in is used directly, so its size and order define the
 * rows. The click handler reads the same list by adapter position.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Category> categoryList;
    private MainFragmentInteractionListener mListener;

    public CategoryAdapter(Context context, List<Category> categoryList, MainFragmentInteractionListener mListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.mListener = mListener;
    }

    /**
     * Registers itself as the click listener for the whole row once, at creation, so recycled rows
     * keep working without new listeners on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION arises when the row is being removed or the list has pending changes;
            // indexing the list with it would throw.
            if (position == RecyclerView.NO_POSITION) return;
            // mListener is called without a null check, so the constructor must receive a non-null
            // listener.
            mListener.onCategorySelected(categoryList.get(position).getType(), categoryList.get(position).getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_category, parent, false));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder)
            setItemData(((ViewHolder) holder), categoryList.get(position));
    }

    private void setItemData(ViewHolder holder, Category category) {
        holder.tvTitle.setText(category.getTitle());
        // DataUtils.getCategoryImageId picks the icon resource from the category type.
        holder.ivIcon.setImageResource(DataUtils.getCategoryImageId(category.getType()));
    }
}
