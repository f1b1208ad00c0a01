/*
 * Lists time labels, one text row per Asset. setData replaces the list and redraws it. Each bound
 * row shows only that Asset's name, and a null list yields no rows.
 */
package social.aan.app.au.activity.calendardetails.newcal;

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

import social.aan.app.au.model.Asset;

public class CalendarDetailsTimesAdapter extends RecyclerView.Adapter<CalendarDetailsTimesAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the adapter shows nothing until setData supplies the times.
     */
    private ArrayList<Asset> times = new ArrayList<>();

    public CalendarDetailsTimesAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Asset> times) {
        this.times = times;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_details_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null Asset at this position would throw on the name access below, since entries are
        // not checked.
        Asset asset = times.get(position);

        holder.tvTime.setText(asset.name);
    }

    @Override
    public int getItemCount() {
        // setData may pass null, and the count then becomes zero.
        return times != null ? times.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
