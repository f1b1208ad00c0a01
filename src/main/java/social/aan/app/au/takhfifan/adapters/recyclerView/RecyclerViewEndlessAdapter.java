package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.List;

/**
 * A list that asks its OnLoadMoreListener for more items when it is scrolled to its last row.
 * While a page loads, a null entry at the end of items stands for the spinner row (view type 1);
 * startLoading adds it and stopLoading removes it. Subclasses create their own rows in
 * mOnCreateViewHolder and bind them in onBindViewHolder.
 */
public abstract class RecyclerViewEndlessAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int VIEW_TYPE_LOADING = 1;

    protected List<T> items;
    protected Context context;
    private boolean loading;

    public RecyclerViewEndlessAdapter(List<T> items, Context context, final RecyclerView recyclerView,
                                      final OnLoadMoreListener onLoadMoreListener) {
        this.items = items;
        this.context = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (loading || onLoadMoreListener == null || getItemCount() == 0
                        || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= getItemCount() - 1) {
                    // Posted, because the listener may change the list, which is not allowed
                    // during a scroll or layout pass.
                    loading = true;
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            onLoadMoreListener.onLoadMore();
                        }
                    });
                }
            }
        });
    }

    protected abstract RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return mOnCreateViewHolder(parent, viewType);
    }

    /**
     * The spinner row has nothing to bind; every other row goes to the subclass's onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) != VIEW_TYPE_LOADING) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? VIEW_TYPE_LOADING : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the spinner row at the end of the list until stopLoading.
     */
    public void startLoading() {
        loading = true;
        if (items.isEmpty() || items.get(items.size() - 1) != null) {
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Removes the spinner row, if there is one, and lets the next scroll to the end ask for more.
     */
    public void stopLoading() {
        loading = false;
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }
}
