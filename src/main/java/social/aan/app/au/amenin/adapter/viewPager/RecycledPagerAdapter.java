/*
 * Gives PagerAdapter a RecyclerView-style holder pattern: each page is a holder object, and
 * subclasses only create and bind holders. Destroyed pages put their holders on a queue, and
 * instantiateItem takes from it before creating new ones, so a layout is inflated only when no
 * spare holder exists.
 */
package social.aan.app.au.amenin.adapter.viewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.Queue;

public abstract class RecycledPagerAdapter<VH extends RecycledPagerAdapter.ViewHolder> extends PagerAdapter {
	// Holders of destroyed pages, reused when new pages are instantiated
	Queue<VH> destroyedItems = new LinkedList<VH>();

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The queue is empty for the first pages or when every spare holder is in use; poll then
		// returns null and a new holder is created.
		VH holder = destroyedItems.poll();
		if (holder != null) {
			container.addView(holder.itemView);
			onBindViewHolder(holder, position);
		} else {
			holder = onCreateViewHolder(container);
			onBindViewHolder(holder, position);
			container.addView(holder.itemView);
		}
		return holder;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		@SuppressWarnings("unchecked")
		VH holder = (VH) object;
		container.removeView(holder.itemView);
		destroyedItems.add(holder);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		@SuppressWarnings("unchecked")
		VH holder = (VH) object;
		// A page is identified by its holder's root view, the same view instantiateItem added to
		// the container.
		return holder.itemView == view;
	}

	public abstract VH onCreateViewHolder(ViewGroup container);

	public abstract void onBindViewHolder(VH viewHolder, int position);

	public static abstract class ViewHolder {
		final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
