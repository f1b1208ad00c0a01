/*
 * Lists TitleValue pairs, one row per pair, with the title and the value in two text views.
 * setData swaps in the whole list and refreshes. Rows are read only from that list, and each row
 * is inflated from one fixed layout whose views ViewHolder binds through ButterKnife.
 */
package social.aan.app.au.activity.attendance.student.result;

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

public class AttendanceResultAdapter extends RecyclerView.Adapter<AttendanceResultAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TitleValue> titleValues;

    public AttendanceResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AttendanceResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_result_title_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendanceResultAdapter.ViewHolder holder, final int position) {
        // The position is valid only while titleValues still matches the size getItemCount last
        // reported.
        final TitleValue titleValue = titleValues.get(position);

        holder.tvTitle.setText(titleValue.getTitle());
        holder.tvValue.setText(titleValue.getValue());
    }

    @Override
    public int getItemCount() {

        // Before setData the list is null, which is reported as zero rows rather than failing.
        return titleValues != null ? titleValues.size() : 0;
    }

    public void setData(ArrayList<TitleValue> titleValues) {
        this.titleValues = titleValues;
        // Refreshes every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvValue)
        AppCompatTextView tvValue;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
