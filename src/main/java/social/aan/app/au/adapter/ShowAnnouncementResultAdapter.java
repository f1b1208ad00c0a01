/*
 * Lists ResultAnnouncement entries, each row showing a priority, a field name and a field place.
 * onCreateViewHolder inflates item_result_announcement with the inflater built in the constructor.
 * Each ViewHolder gets its three text views through ButterKnife annotations. Binding only sets
 * text, and keeps no listeners or selection state.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.ResultAnnouncement;

public class ShowAnnouncementResultAdapter extends RecyclerView.Adapter<ShowAnnouncementResultAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<ResultAnnouncement> resultAnnouncementArrayList;
    private Context context;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_result_announcement, parent, false);
        return new ViewHolder(view);

    }


    /**
     * The list is stored as given, so the caller must notify the adapter after changing it.
     */
    public ShowAnnouncementResultAdapter(Context context, ArrayList<ResultAnnouncement> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.resultAnnouncementArrayList = list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ResultAnnouncement resultAnnouncement = resultAnnouncementArrayList.get(position);
        holder.tvPriority.setText(resultAnnouncement.getFieldPriority());
        holder.tvFieldNameValue.setText(resultAnnouncement.getFieldNameValue());
        holder.tvFieldPlaceValue.setText(resultAnnouncement.getFieldPlaceValue());

    }

    @Override
    public int getItemCount() {
        return resultAnnouncementArrayList.size();
    }

    /**
     * The annotated fields stay package-visible so the binding class in this package can assign
     * them. ButterKnife.bind in the constructor fills them once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPriority)
        AppCompatTextView tvPriority;

        @BindView(R.id.tvFieldNameValue)
        AppCompatTextView tvFieldNameValue;

        @BindView(R.id.tvFieldPlaceValue)
        AppCompatTextView tvFieldPlaceValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
