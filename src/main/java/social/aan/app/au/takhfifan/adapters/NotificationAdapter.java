/*
 * Shows notifications in an endlessly loading list. The parent adapter supplies the items list,
 * the context and the paging, while this class builds and fills one row layout per notification.
 * Each row shows the message, the title and how long ago the notification was created. The row
 * background is tinted until the notification is marked viewed. Tapping a row whose type is
 * non-zero marks the notification viewed and passes it to messageViewedApi.
 */
package social.aan.app.au.takhfifan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.adapters.recyclerView.RecyclerViewEndlessAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Notification;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class NotificationAdapter extends RecyclerViewEndlessAdapter<Notification> {
    private static final int ALBUM_CATEGORY = 4;
    private static final int NEWS_CATEGORY = 3;
    private static final int STORY_CATEGORY = 1;
    private static final int EXTERNAL_TYPE = 7;

    private MainFragmentInteractionListener onFragmentsInteractionListener;

    /**
     * The list, context, recycler view and load-more callback go to the parent; only the fragment
     * listener is kept here.
     */
    public NotificationAdapter(List<Notification> items, Context context, RecyclerView recyclerView, OnLoadMoreListener endlessRecyclerViewListener, MainFragmentInteractionListener onFragmentsInteractionListener) {
        super(items, context, recyclerView, endlessRecyclerViewListener);
        this.onFragmentsInteractionListener = onFragmentsInteractionListener;
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        return new ListItemViewHolder(view);
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notificationTextView)
        TextView notificationTextView;

        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;

        @BindView(R.id.show_more_text_view)
        TextView showMoreTextView;

        @BindView(R.id.time_text_view)
        TextView timeTextView;

        @BindView(R.id.item_relative)
        RelativeLayout relativeLayout;

        private String url;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class, so the
            // field names and ids must stay in step with it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are filled; holders of any other class are skipped.
        if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            setItemData(viewHolder, items.get(position));
            setItemListeners(viewHolder, items.get(position));
        }
    }

    private void setItemData(ListItemViewHolder viewHolder, final Notification notification) {
        viewHolder.notificationTextView.setText(notification.getMessage());
        viewHolder.tvItemTitle.setText(notification.getTitle());
        // The age text comes from DataUtils.timePassed, using the creation time and the context.
        viewHolder.timeTextView.setText(DataUtils.timePassed(notification.getCreatedAt(), context));
        // Viewed rows are plain white. Unviewed rows get a faint tint, since in #AARRGGBB form the
        // leading 16 is the alpha byte.
        if (notification.isViewed())
            viewHolder.relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else
            viewHolder.relativeLayout.setBackgroundColor(Color.parseColor("#16FFC700"));
    }

    private void setItemListeners(ListItemViewHolder holder, final Notification notification) {
        // The notification is captured at each bind, so a recycled row acts on the item last bound
        // to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifications of type 0 ignore taps. Marking a notification viewed changes only
                // the model, and setItemData reads that flag the next time the row is bound.
                if (notification.getType() != 0) {
                    notification.getType();
                    notification.setViewed(true);
                    messageViewedApi(notification);
                }
            }
        });
    }

    private void messageViewedApi(final Notification notification) {
    }
}
