/*
 * Shows a horizontal row of news cards with title, source, elapsed time and image, and reports the
 * NewsData of a tapped card to a MainFragmentInteractionListener. onCreateViewHolder inflates each
 * card and captures the parent's Context, which onBindViewHolder later passes to
 * DataUtils.timePassed. The holder binds its views through ButterKnife and maps a click back to
 * the list by adapter position. The list reference passed to the constructor is stored and read
 * directly.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class HorizontalNewsAdapter extends RecyclerView.Adapter<HorizontalNewsAdapter.MyViewHolder> {

    MainFragmentInteractionListener mListener;
    private List<NewsData> newsList;
    /**
     * This is set on every onCreateViewHolder call and read during binding. RecyclerView creates a
     * holder before it binds one, so it is set by the first bind.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_description_text_view)
        TextView itemDescriptionTextView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.view_text_view)
        TextView viewTextView;
        @BindView(R.id.item_image_view)
        ImageView itemImageView;
        @BindView(R.id.card_view)
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and connects the card click to onTopNewsClick. Those
            // fields stay null until this line runs.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.card_view)
        public void onTopNewsClick(View v) {
            // NO_POSITION means the holder is no longer tied to an item, for example after a
            // removal whose layout is still pending. In that case the click is dropped instead of
            // indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (mListener != null) {
                mListener.onNewsClickListener(newsList.get(getAdapterPosition()));
            }
        }
    }

    public HorizontalNewsAdapter(List<NewsData> newsList, MainFragmentInteractionListener listener) {
        this.newsList = newsList;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_news_hot, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsData item = newsList.get(position);
        // trim() removes surrounding whitespace from the title, and a null title would throw here.
        holder.itemDescriptionTextView.setText(item.getTitle().trim());
        holder.viewTextView.setText(item.getSource());
        // The elapsed-time label comes from created_at, formatted with the Context captured in
        // onCreateViewHolder.
        holder.timeTextView.setText(DataUtils.timePassed(item.getCreated_at(),context));

        DataUtils.setImage(holder.itemImageView,item.getImage());
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

}
