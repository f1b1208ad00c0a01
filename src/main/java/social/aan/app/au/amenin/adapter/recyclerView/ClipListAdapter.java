/*
 * Lists clips with a title and an image, built on RecyclerViewEndlessAdapter, which holds items
 * and the load-more listener. Row views are created through mOnCreateViewHolder, and
 * onBindViewHolder fills only holders of this class's own ViewHolder type. Tapping a row opens
 * FullscreenVideoActivity with the clip's file and image as extras, plus one more extra for
 * podcasts.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.amenin.adapter.RecyclerViewEndlessAdapter;
import social.aan.app.au.amenin.models.entities.MediaType;
import social.aan.app.au.amenin.network.response.ClipModel;
import social.aan.app.au.amenin.views.activities.FullscreenVideoActivity;
import social.aan.app.au.tools.Utils;

/**
 * Clip rows on the endless adapter. items live in the superclass.
 */
public class ClipListAdapter extends RecyclerViewEndlessAdapter {

    /**
     * Kept so row clicks can start the video activity. The same context is also passed to the
     * superclass.
     */
    private Context context;

    public ClipListAdapter(Context context, RecyclerView recyclerView, List<ClipModel> items, OnLoadMoreListener onLoadMoreListener) {
        super(items, context, recyclerView, onLoadMoreListener);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_clip, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are skipped, so only clip rows are filled from items.
        if (holder instanceof ViewHolder) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            ClipModel clipModel = items.get(position);
            myViewHolder.tvTitle.setText(clipModel.getTitle());
            Utils.setImage(myViewHolder.sdvImage, clipModel.getImage(), R.drawable.placeholder, R.drawable.placeholder, R.drawable.placeholder);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.sdvImage)
        RoundedImageView sdvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click that arrives while a change waits for layout has no position. Returning here
            // avoids indexing items with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(context, FullscreenVideoActivity.class);

            // The extras read items at the current adapter position at click time, not at bind
            // time, so they match what the row holds now.
            intent.putExtra("url", items.get(getAdapterPosition()).getFile());
            intent.putExtra("image", items.get(getAdapterPosition()).getImage());

            // Only clips whose type is MediaType.TYPE_PODCAST get the PODCAST_URL extra; every
            // other type sends just url and image.
            if (items.get(getAdapterPosition()).getType() == MediaType.TYPE_PODCAST) {
                intent.putExtra("PODCAST_URL", items.get(getAdapterPosition()).getImage());
            }

            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, which is not set here, so the context passed in is expected
            // to be an Activity.
            context.startActivity(intent);
        }
    }
}
