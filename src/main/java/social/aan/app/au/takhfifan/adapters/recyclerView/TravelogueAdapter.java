/*
 * Lists travelogue posts in a RecyclerView on top of the endless base adapter and forwards a
 * tapped post's id to the fragment listener. mOnCreateViewHolder inflates the item_travelogue row.
 * onBindViewHolder copies image, title, description, writer and view count from the Post at that
 * position. The holder's click handler looks the post up again by adapter position.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Post;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class TravelogueAdapter extends RecyclerViewEndlessAdapter {
    private List<Post> items = new ArrayList<>();
    private MainFragmentInteractionListener mListener;


    public TravelogueAdapter(List<Post> items, MainFragmentInteractionListener mListener
            , Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(items, context, recyclerView, onLoadMoreListener);
        // Same list reference as passed to super, so items appended by the caller show up in
        // getItemCount and in click lookups.
        this.items = items;
        this.mListener = mListener;

    }


    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travelogue, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only rows of this adapter's ViewHolder are filled; a holder of any other type reaching
        // this method is left unchanged.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            DataUtils.setImage(viewHolder.ivImage, items.get(position).getImage());
            viewHolder.tvTitle.setText(items.get(position).getTitle());
            viewHolder.tvSubtitle.setText(items.get(position).getDescription());
            viewHolder.tvWriter.setText(items.get(position).getWriter());
            // String.valueOf turns the view count into its decimal text before it is shown.
            viewHolder.viewsTextView.setText(String.valueOf(items.get(position).getViews()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvSubtitle)
        AppCompatTextView tvSubtitle;
        @BindView(R.id.views_text_view)
        AppCompatTextView viewsTextView;
        @BindView(R.id.tvWriter)
        AppCompatTextView tvWriter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row no longer maps to an item, so the click is
                    // ignored; otherwise only the post id, not the Post itself, goes to
                    // onTravelogueClicked.
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onTravelogueClicked(items.get(position).getId());
                    }
                }
            });
        }
    }
}
