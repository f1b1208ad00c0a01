/*
 * Shows a list of tours in a RecyclerView, one row per TourData, and reports a tapped tour to the
 * fragment listener. Rows are inflated in mOnCreateViewHolder on top of the endless base adapter.
 * onBindViewHolder fills each row with title, duration, start day, price and image via DataUtils.
 * Each holder resolves its own click to the item at its current adapter position. The same list
 * object is handed to the base class and kept here, so both read the caller's list.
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
import java.util.Date;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class ToursAllListAdapter extends RecyclerViewEndlessAdapter {

    private List<TourData> items = new ArrayList<>();
    private MainFragmentInteractionListener mListener;


    public ToursAllListAdapter(List<TourData> items,  MainFragmentInteractionListener mListener, RecyclerView recyclerView, Context context , OnLoadMoreListener onLoadMoreListener ) {
        super(items, context, recyclerView, onLoadMoreListener);
        this.mListener=mListener;
        // Kept as the same reference given to super, so getItemCount and clicks see any items the
        // caller adds to that list.
        this.items = items;
    }


    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_all_tour, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Start and end dates arrive as strings; the start date is parsed once and reused for both
        // the duration and the day line below.
        TourData data = items.get(position);
        viewHolder.tvTitle.setText(data.getName_fa());
        Date startDate = DataUtils.stringToDate(data.getStart_date());
        String duration = DataUtils.getDuration(startDate, DataUtils.stringToDate(data.getEnd_date()), context);
        viewHolder.tvDuration.setText(duration);

        // Builds the time text as weekday, day of month and month name joined by single spaces,
        // all taken from the start date.
        StringBuilder date = new StringBuilder();
        date.append(DataUtils.getWeekDayStrFromDate(startDate)).append(" ").
                append(DataUtils.getDateFromeDate(startDate)).append(" ").
                append(DataUtils.getMonthStrFromDate(startDate));
        viewHolder.tvPrice.setText(data.getPrice());
        viewHolder.tvTime.setText(date);
        DataUtils.setImage(viewHolder.ivImage,items.get(position).getImage());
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
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;
        @BindView(R.id.tvDuration)
        AppCompatTextView tvDuration;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or an
                    // adapter update is pending, and items.get would then fail, so the click is
                    // dropped.
                    int position = getAdapterPosition();
                    if (mListener!=null && position != RecyclerView.NO_POSITION){
                        mListener.onTourClicked(items.get(position));
                    }
                }
            });
        }
    }
}
