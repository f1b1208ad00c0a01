/*
 * Shows news items as horizontal cards in a RecyclerView and opens an item's link in
 * NewsWebViewActivity when its image is tapped. It mirrors RelatedNewsAdapter but uses another
 * item layout and puts the click on the image rather than on a row container. setData replaces the
 * list reference and redraws every item.
 */
package social.aan.app.au.activity.news;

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

import java.util.ArrayList;

import social.aan.app.au.tools.Utils;

public class SpecialContentAdapter extends RecyclerView.Adapter<SpecialContentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<News> newsArrayList;

    public SpecialContentAdapter(Context context, ArrayList<News> newsArrayList) {
        this.context = context;
        this.newsArrayList = newsArrayList;
    }

    public void setData(ArrayList<News> newsArrayList) {
        this.newsArrayList = newsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions are bounded by getItemCount, which reports zero for a null list, so this get
        // is only reached once a list is set.
        final News news = newsArrayList.get(position);

        holder.item_description_text_view.setText(news.getDescription());

        // Empty text for a missing date clears whatever a recycled holder showed before.
        if (news.getDate() != null)
            holder.tv_date.setText(news.getDate());
        else
            holder.tv_date.setText("");

        Utils.setImage(holder.item_image_view, news.getImg(), R.drawable.placeholder, R.drawable.placeholder, R.drawable.placeholder);

        // Set again on each bind with the captured news, so a reused holder opens its current
        // item's link, started from the adapter's context.
        holder.item_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(NewsWebViewActivity.getIntent(context, news.getLink()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsArrayList != null ? newsArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_view)
        AppCompatImageView item_image_view;
        @BindView(R.id.item_description_text_view)
        AppCompatTextView item_description_text_view;
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
