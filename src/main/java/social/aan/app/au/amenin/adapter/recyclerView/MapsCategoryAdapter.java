/*
 * Shows the map filter categories as toggle rows in a list, plus one trailing friends row whenever
 * the friends list is non-empty. Category rows keep their checked state on their own model
 * objects, while the friends row keeps it in the adapter's selectFriend field. A tap flips the
 * matching state, redraws that row, and calls the map fragment's updateFilter with the current
 * friends flag. Each row's look comes from setItemChecked, which tints the selected background and
 * dot with the category's color.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.amenin.network.enums.CategoryIdEnum;
import social.aan.app.au.amenin.network.response.CategoryModel;
import social.aan.app.au.amenin.network.response.FriendsModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.fragments.MapFragment;

public class MapsCategoryAdapter extends RecyclerView.Adapter<MapsCategoryAdapter.ViewHolder> {


	private Context context;


	private List<CategoryModel> items;

	private List<FriendsModel> friends;

	private MapFragment mapFragment;

	/**
	 * Checked state of the trailing friends row; starts false and changes only when that row is
	 * tapped.
	 */
	private boolean selectFriend;

	public MapsCategoryAdapter(Context context, List<CategoryModel> items, List<FriendsModel> friends,
							   MapFragment mapFragment) {
		this.context = context;
		this.items = items;
		this.friends = friends;
		this.mapFragment = mapFragment;
	}

	@Override
	public MapsCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MapsCategoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_map_category,
				parent, false));
	}

	@Override
	public void onBindViewHolder(MapsCategoryAdapter.ViewHolder holder, int position) {
		String item;
		boolean isChecked;

		// The extra last row is the "friends" filter
		if (position == items.size()) {
			item = context.getString(R.string.friends);
			isChecked = selectFriend;
			holder.tvTitle.setText(item);
			setItemChecked(holder.tvTitle, isChecked, CategoryIdEnum.FRIENDS);
		} else {
			// Positions below items.size() map one-to-one onto category models.
			CategoryModel categoryItem = items.get(position);
			holder.tvTitle.setText(categoryItem.getName());
			setItemChecked(holder.tvTitle, categoryItem.isChecked(), categoryItem.getId());
		}


	}


	/**
	 * Picks the selected or unselected background, dot and text color. For selected rows the
	 * filter multiplies by black and adds the category color, so every pixel's RGB becomes the
	 * category color while its alpha stays, and each shape keeps its outline in that color.
	 */
	private void setItemChecked(AppCompatTextView textView, boolean isChecked, CategoryIdEnum categoryId) {
		Drawable background;
		Drawable dot;
		int textColor;

		if (isChecked) {
			background = ContextCompat.getDrawable(context, R.drawable.background_map_category_item_selected);
			dot = ContextCompat.getDrawable(context, R.drawable.shape_map_category_dot_selected);
			textColor = ContextCompat.getColor(context, R.color.map_category_item_text_selected);

			LightingColorFilter colorFilter =
					new LightingColorFilter(Color.BLACK, Tools.getCategoryColor(context, categoryId));
			background.setColorFilter(colorFilter);
			dot.setColorFilter(colorFilter);
		} else {
			background = ContextCompat.getDrawable(context, R.drawable.background_map_category_item_unselected);
			dot = ContextCompat.getDrawable(context, R.drawable.shape_map_category_dot_unselected);
			textColor = ContextCompat.getColor(context, R.color.map_category_item_text_unselected);
		}

		textView.setBackground(background);
		// The dot goes on the end (right) side of the text; the null arguments leave the other
		// sides empty.
		textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
		textView.setTextColor(textColor);
	}


	@Override
	public int getItemCount() {
		// The friends row is added only when at least one friend exists, so with an empty friends
		// list position items.size() is never bound or tapped.
		if (friends.size() > 0) {
			return items.size() + 1;
		}
		return items.size();
	}


	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.tvTitle)
		AppCompatTextView tvTitle;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// A holder being removed or not yet laid out has no position, and the tap is ignored
			// then.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			// Same test as onBindViewHolder: the index just past the categories is the friends
			// row.
			if (getAdapterPosition() == items.size()) {
				selectFriend = !selectFriend;
			} else {
				items.get(getAdapterPosition()).
						setChecked(!items.get(getAdapterPosition()).isChecked());
			}
			notifyItemChanged(getAdapterPosition());
			// The fragment is told after every tap, category or friends, always with the current
			// friends flag.
			mapFragment.updateFilter(selectFriend, true);
		}
	}
}
