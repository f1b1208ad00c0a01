/*
 * Lists tour cards, each showing the name, price, image, a duration worked out from the start and
 * end date strings, a date line built from the start date, and a badge shown only for last-second
 * offers. Date parsing and formatting go through DataUtils, which also uses the context taken from
 * the parent in onCreateViewHolder. A tap on a card passes that tour to mListener.onTourClicked if
 * a listener was given.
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

public class ToursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty ArrayList is replaced in the constructor, so the adapter reads and displays the
     * caller's list object.
     */
    private List<TourData> items = new ArrayList<>();
    private MainFragmentInteractionListener mListener;
    Context context;

    public ToursAdapter(List<TourData> items, MainFragmentInteractionListener mListener) {

        this.mListener = mListener;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for DataUtils.getDuration in onBindViewHolder, which has no parent of its own.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_tour, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        TourData data = items.get(position);
        itemHolder.tvTitle.setText(data.getName_fa());
        // Parsed once and reused for both the duration and the date line.
        Date srartDate = DataUtils.stringToDate(data.getStart_date());
        // The duration is derived from both parsed dates and formatted with the stored context.
        String duration = DataUtils.getDuration(srartDate, DataUtils.stringToDate(data.getEnd_date()), context);
        itemHolder.tvDuration.setText(duration);

            itemHolder.tvPrice.setText(data.getPrice());
        StringBuilder builder = new StringBuilder();
        // The line reads weekday, day of month and month name of the start date, joined by single
        // spaces.
        builder.append(DataUtils.getWeekDayStrFromDate(srartDate))
                .append(" ")
                .append(DataUtils.getDateFromeDate(srartDate))
                .append(" ")
                .append(DataUtils.getMonthStrFromDate(srartDate));

        itemHolder.tvTime.setText(builder);

        // parseBoolean is true only for "true" in any letter case; null or any other text hides
        // the badge.
        itemHolder.ivLastSec.setVisibility(Boolean.parseBoolean(data.getLast_second()) ? View.VISIBLE : View.GONE);
        // Reads the image from items again; it is the same entry held in data.
        DataUtils.setImage(itemHolder.ivImage,items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivLastSec)
        ImageView ivLastSec;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;
        @BindView(R.id.tvDuration)
        AppCompatTextView tvDuration;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder and looks up the item at click time, so it
            // follows rebinding and moves.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs when the row is being removed or the data changed before
                    // layout; returning here keeps items.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mListener != null) {
                        // The tour is taken from items at the current position, so the callback
                        // receives the entry displayed at that moment.
                        mListener.onTourClicked(items.get(getAdapterPosition()));
                    }
                }
            });

        }

    }

}
