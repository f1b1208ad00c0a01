/*
 * Shows a list of apps, each row with a name, a description, an icon and an install label; tapping
 * the label opens that item's store link. mOnCreateViewHolder builds the rows, and
 * onBindViewHolder fills them from the items list inherited from the endless base adapter.
 * ButterKnife fills each ViewHolder's fields through its binding class.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.takhfifan.models.apps.AppsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class OurAppsAdapter extends RecyclerViewEndlessAdapter<AppsData> {

    public OurAppsAdapter(List<AppsData> items, Context context, RecyclerView mRecyclerView, OnLoadMoreListener mOnLoadMoreListener) {
        super(items, context, mRecyclerView, mOnLoadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_our_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(items.get(position).getName());
        viewHolder.tvDescription.setText(items.get(position).getDescription());

        DataUtils.setImage(viewHolder.ivAppIcon, items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        @BindView(R.id.tvDescription)
        AppCompatTextView tvDescription;

        @BindView(R.id.tvInstall)
        AppCompatTextView tvInstall;

        @BindView(R.id.ivAppIcon)
        RoundedImageView ivAppIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tvInstall)
        public void onPlayStoreClicked(){
            // The method returns early while the holder has no adapter position, for example
            // during removal, so items.get is never called with NO_POSITION (-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final String appPackageName = context.getPackageName();
            try {
                // Uri.parse wraps the item's Google Play string as given. If no activity can
                // handle that intent, the catch opens the web store page built from the running
                // app's own package name, not the item's.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(items.get(getAdapterPosition()).getGoogle_play())));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }
}
