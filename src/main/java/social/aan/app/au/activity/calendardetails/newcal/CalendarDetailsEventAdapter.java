/*
 * Lays out one row of calendar columns, where each list entry is a column and its position inside
 * the row comes from start and end points. A non-null entry goes through setUpExistData, which
 * calls setColor to choose a rounded or flat background, then setSize to set width, height and top
 * margin. A null entry goes through setUpNotExistData, which keeps only the column width and hides
 * the view, so it holds space. The label and icon appear only on entries flagged as a start,
 * chosen by getType and, for type 1, getMealType.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.tools.Utils;

public class CalendarDetailsEventAdapter extends RecyclerView.Adapter<CalendarDetailsEventAdapter.ViewHolder> {

    private Context context;
    /**
     * Every column width divides by this list's size, so the count of entries, including nulls,
     * sets how wide each block is.
     */
    private ArrayList<CalendarDetailsEvent> calendarDetailsEvents = new ArrayList<>();

    public CalendarDetailsEventAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<CalendarDetailsEvent> calendarDetailsEvents) {
        this.calendarDetailsEvents = calendarDetailsEvents;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_details_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarDetailsEvent calendarDetailsEvent = calendarDetailsEvents.get(position);

        // A null entry still takes a slot, so the remaining columns keep their horizontal places.
        if (calendarDetailsEvent != null) {
            setUpExistData(holder, calendarDetailsEvent);
        } else {
            setUpNotExistData(holder, calendarDetailsEvent);
        }

        // Only the first segment of an event shows its label and icon; middle and end segments,
        // and null gaps, hide both in the else branch.
        if (calendarDetailsEvent != null && calendarDetailsEvent.isStart()) {

            holder.ivType.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.VISIBLE);

            switch (calendarDetailsEvent.getType()) {
                case 1:
                    Log.e("alex meal", "onBindViewHolder: "+calendarDetailsEvent.getMealType() );
                    // A meal type other than 1, 2 or 3 changes neither text nor icon, yet both
                    // were just made visible.
                    if (calendarDetailsEvent.getMealType() == 1) {
                        holder.tvType.setText(context.getString(R.string.breakfast_calendar));
                        holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_food_calendar));
                    } else if (calendarDetailsEvent.getMealType() == 2) {
                        holder.tvType.setText(context.getString(R.string.lunch));
                        holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_food_calendar));
                    } else if (calendarDetailsEvent.getMealType() == 3) {
                        holder.tvType.setText(context.getString(R.string.dinner));
                        holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_food_calendar));
                    }
                    break;
                case 2:
                    //set parking
                    holder.tvType.setText(context.getString(R.string.parking_calendar));
                    holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_parking_calendar));
                    break;
                case 3:
                    //set session
                    holder.tvType.setText(context.getString(R.string.session_calendar));
                    holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_attendance_calendar));
                    break;
                case 4:
                    //set meeting
                    holder.tvType.setText(context.getString(R.string.meeting_calendar));
                    holder.ivType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_meeting_calendar));
                    break;
                // Types outside 1 to 4 hide the label and icon even on a start segment.
                default:
                    holder.ivType.setVisibility(View.GONE);
                    holder.tvType.setVisibility(View.GONE);
                    break;
            }

            Log.e("alex type", "" + calendarDetailsEvent.getType());
            Log.e("alex meal", "" + calendarDetailsEvent.getMealType());
            Log.e("alex isStart", "" + calendarDetailsEvent.isStart());

        } else {
            holder.ivType.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return calendarDetailsEvents != null ? calendarDetailsEvents.size() : 0;
    }

    private void setUpExistData(ViewHolder holder, CalendarDetailsEvent calendarDetailsEvent) {
        setColor(holder, calendarDetailsEvent);
        setSize(holder, calendarDetailsEvent);
        // Needed because a recycled view may still be INVISIBLE from an earlier null entry.
        holder.itemView.setVisibility(View.VISIBLE);
    }

    private void setUpNotExistData(ViewHolder holder, CalendarDetailsEvent calendarDetailsEvent) {
        // Same width formula as setSize: screen width in dp less 78 and 4, split evenly. For
        // example, a 360 dp screen with 3 entries gives (360-78-4)/3 = 92 dp. Height and top
        // margin are left as they were.
        int width = (Utils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels) - 78 - 4) / calendarDetailsEvents.size();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = Utils.dpToPx(width);
        holder.itemView.setLayoutParams(layoutParams);

        // INVISIBLE rather than GONE keeps the slot's width in the row.
        holder.itemView.setVisibility(View.INVISIBLE);
    }

    /**
     * Points map to dp at 48 per 100, with integer division. Example: screen 360 dp and 2 entries
     * gives totalWidth 282 and width (282-4)/2 = 139 dp. startPoint 100 gives top 48 dp. endPoint
     * 250 gives 120-48 = 72 dp height. Each end is truncated separately before subtracting.
     */
    private void setSize(ViewHolder holder, CalendarDetailsEvent calendarDetailsEvent) {
        int totalWidth = Utils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels) - 78;
        int top = (calendarDetailsEvent.getStartPoint() * 48) / 100;
        int width = (totalWidth - 4) / calendarDetailsEvents.size();
        int height = ((calendarDetailsEvent.getEndPoint() * 48) / 100) - ((calendarDetailsEvent.getStartPoint() * 48) / 100);

        height = Utils.dpToPx(height);
        width = Utils.dpToPx(width);
        top = Utils.dpToPx(top);

        // Top margin shifts the block down by its start point, and width and height are then
        // written back through setLayoutParams.
        Utils.setMarginTop(holder.itemView, top);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * isStart and isEnd choose the shape. Both true gives a fully rounded block, start only rounds
     * the top, and end only rounds the bottom. Neither gives a flat colour for a middle segment. A
     * type outside 1 to 4 leaves whatever background the view already had.
     */
    private void setColor(ViewHolder holder, CalendarDetailsEvent calendarDetailsEvent) {

        if ((calendarDetailsEvent.isStart() && calendarDetailsEvent.isEnd())) {

            switch (calendarDetailsEvent.getType()) {
                case 1:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.food_curve));
                    break;
                case 2:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.parking_curve));
                    break;
                case 3:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.session_curve));
                    break;
                case 4:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.meeting_curve));
                    break;
            }

        } else if (calendarDetailsEvent.isStart() && !calendarDetailsEvent.isEnd()) {

            switch (calendarDetailsEvent.getType()) {
                case 1:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.food_top_curve));
                    break;
                case 2:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.parking_top_curve));
                    break;
                case 3:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.session_top_curve));
                    break;
                case 4:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.meeting_top_curve));
                    break;
            }

        } else if (!calendarDetailsEvent.isStart() && calendarDetailsEvent.isEnd()) {

            switch (calendarDetailsEvent.getType()) {
                case 1:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.food_bottom_curve));
                    break;
                case 2:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.parking_bottom_curve));
                    break;
                case 3:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.session_bottom_curve));
                    break;
                case 4:
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.meeting_bottom_curve));
                    break;
            }

        } else {
            switch (calendarDetailsEvent.getType()) {
                case 1:
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.food_color));
                    break;
                case 2:
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.parking_color));
                    break;
                case 3:
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.session_color));
                    break;
                case 4:
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.meeting_color));
                    break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivType)
        AppCompatImageView ivType;

        @BindView(R.id.tvType)
        AppCompatTextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
