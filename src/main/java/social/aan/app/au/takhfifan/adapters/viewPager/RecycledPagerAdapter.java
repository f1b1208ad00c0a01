/*
 * Brings a RecyclerView-style holder pattern to ViewPager: pages removed in destroyItem are
 * queued, and instantiateItem rebinds a queued holder before it would create a new one. Subclasses
 * supply only onCreateViewHolder and onBindViewHolder. The holder itself is the page key, matched
 * to its view by identity.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.Queue;

public abstract class RecycledPagerAdapter<VH extends RecycledPagerAdapter.ViewHolder> extends PagerAdapter {
    /**
     * Holds detached holders awaiting reuse. Entries leave only through poll, so the queue grows
     * only when more pages are destroyed than are later reused.
     */
    Queue<VH> destroyedItems = new LinkedList<>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        VH viewHolder = destroyedItems.poll();
        if (viewHolder != null) {
            // A reused holder is attached first and then rebound, while a new one is bound before
            // it is attached. Either way, the returned holder is the object that destroyItem and
            // isViewFromObject later receive.
            container.addView(viewHolder.itemView);
            onBindViewHolder(viewHolder, position);
        } else {
            viewHolder = onCreateViewHolder(container);
            onBindViewHolder(viewHolder, position);
            container.addView(viewHolder.itemView);
        }
        return viewHolder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ViewHolder viewHolder = (RecycledPagerAdapter.ViewHolder) object;
        container.removeView(viewHolder.itemView);
        destroyedItems.add((VH) viewHolder);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    @SuppressWarnings("WeakerAccess")
    public abstract VH onCreateViewHolder(ViewGroup parent);

    @SuppressWarnings({"UnusedParameters", "WeakerAccess"})
    public abstract void onBindViewHolder(VH holder, int position);

    public static abstract class ViewHolder {
        final View itemView;

        public ViewHolder(final View itemView) {
            this.itemView = itemView;
        }
    }
}
