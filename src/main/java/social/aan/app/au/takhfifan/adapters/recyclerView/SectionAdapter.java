/*
 * Shows a list of Sections as rows of title, text and image. Each row's fields are bound by
 * ButterKnife when the holder is created, and onBindViewHolder fills them from the entry at that
 * position, passing the image to DataUtils.setImage. The row count is simply the size of the list
 * given to the constructor.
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

import java.util.List;

import social.aan.app.au.takhfifan.models.Sections;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ViewHolder> {
    List<Sections> items;
    Context context;

    public SectionAdapter(Context context, List<Sections > items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's own;
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_hotel_details_summary, parent
                , false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // items.get(position) is read three times; positions stay within 0 to size-1 because
        // getItemCount reports the list size.
        holder.detailTitleTv.setText(items.get(position).getTitle());
        holder.detailSubjectTv.setText(items.get(position).getText());
        DataUtils.setImage(holder.detailIv,items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so entries added to the caller's list appear only after the caller
        // notifies the adapter.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_title)
        AppCompatTextView detailTitleTv;

        @BindView(R.id.detail_subject)
        AppCompatTextView detailSubjectTv;

        @BindView(R.id.detail_image)
        ImageView detailIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
