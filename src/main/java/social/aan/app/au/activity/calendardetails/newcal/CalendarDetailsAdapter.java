/*
 * Shows a list of rows, each holding its own horizontal RecyclerView of CalendarDetailsEvent
 * blocks. setData swaps in a list of lists and redraws everything. Each bind gives the row's
 * nested RecyclerView a fresh reversed horizontal LinearLayoutManager and a new
 * CalendarDetailsEventAdapter. It then hands that adapter the row's inner list, so the nested
 * adapter sizes its blocks by that list's length.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

public class CalendarDetailsAdapter extends RecyclerView.Adapter<CalendarDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * Outer index is the row and inner index the column; starts empty so binding before setData
     * shows zero rows.
     */
    private ArrayList<ArrayList<CalendarDetailsEvent>> arrayLists = new ArrayList<>();
    private CalendarDetailsInterface calendarDetailsInterface;

    public CalendarDetailsAdapter(Context context, CalendarDetailsInterface calendarDetailsInterface) {
        this.context = context;
        this.calendarDetailsInterface = calendarDetailsInterface;
    }

    public void setData(ArrayList<ArrayList<CalendarDetailsEvent>> arrayLists) {
        this.arrayLists = arrayLists;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<CalendarDetailsEvent> calendarDetailsEvents = arrayLists.get(position);

        // With reverse layout, inner index 0 is placed at the end edge, which is the right side in
        // left-to-right locales, and later items fill toward the start.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setReverseLayout(true);
        holder.rvCalDet.setLayoutManager(linearLayoutManager);
        // A new inner adapter on every bind means a recycled row can never keep the previous row's
        // events.
        CalendarDetailsEventAdapter calendarDetailsEventAdapter = new CalendarDetailsEventAdapter(context);
        holder.rvCalDet.setAdapter(calendarDetailsEventAdapter);

        // A null inner list leaves the new adapter's empty default list, so that row draws no
        // blocks.
        if (calendarDetailsEvents != null)
            calendarDetailsEventAdapter.setData(calendarDetailsEvents);

    }

    @Override
    public int getItemCount() {
        // setData accepts null, and the row count is then zero instead of throwing.
        return arrayLists != null ? arrayLists.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvCalDet)
        RecyclerView rvCalDet;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
