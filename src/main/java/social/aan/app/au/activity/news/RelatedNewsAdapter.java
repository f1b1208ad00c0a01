/*
 * Shows news items as RecyclerView rows with image, description and date, and opens an item's link
 * in NewsWebViewActivity when its row container is tapped. The list comes from the constructor or
 * from setData, which swaps the reference and redraws all rows. The context passed in is the one
 * used to start the activity.
 */
package social.aan.app.au.activity.news;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.tools.Utils;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.ViewHolder> {

    private ArrayList<News> newsArrayList;
    Context context;

    public RelatedNewsAdapter(Context context, ArrayList<News> newsArrayList) {
        this.context = context;
        this.newsArrayList = newsArrayList;
    }

    public void setData(ArrayList<News> newsArrayList) {
        this.newsArrayList = newsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final News news = newsArrayList.get(position);

        holder.item_description_text_view.setText(news.getDescription());

        // A missing date is set to empty text because holders are recycled and would otherwise
        // keep the previous item's date.
        if (news.getDate() != null)
            holder.tv_date.setText(news.getDate());
        else
            holder.tv_date.setText("");

        // The same placeholder drawable goes into all three drawable arguments of Utils.setImage.
        Utils.setImage(holder.item_image_view, news.getImg(), R.drawable.placeholder, R.drawable.placeholder, R.drawable.placeholder);

        // The listener is replaced on every bind and captures this position's news, so a recycled
        // row opens the link of the item it now shows.
        holder.rl_nws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        @BindView(R.id.rl_nws)
        RelativeLayout rl_nws;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding assigns the fields by their @BindView ids in the inflated row; they are
            // package-private so that the binding class in this package can set them.
            ButterKnife.bind(this, itemView);
        }
    }
}
