package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import social.aan.app.au.amenin.network.response.ClipModel;

/**
 * Paged list of clips. When the list is scrolled to its last row the listener is asked for the
 * next page; between startLoading and stopLoading a progress row follows the items. Subclasses
 * create and bind the item rows; the progress row is made here.
 */
public abstract class RecyclerViewEndlessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    protected List<ClipModel> items;
    protected Context context;
    private boolean loading;

    public RecyclerViewEndlessAdapter(List<ClipModel> items, Context context, RecyclerView recyclerView,
                                      final OnLoadMoreListener onLoadMoreListener) {
        this.items = items;
        this.context = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                if (loading || items.isEmpty() || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
                    return;
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= items.size() - 1) {
                    // Posted, because the adapter may not be changed inside a scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!loading)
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
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progressBar) {
            };
        }
        return mOnCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }

    /** Shows the progress row below the items until stopLoading. */
    public void startLoading() {
        loading = true;
        notifyDataSetChanged();
    }

    public void stopLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
