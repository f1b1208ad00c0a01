/*
 * Shows Interview records read-only, in the same item_interview card used by the selectable
 * interview list. Each card shows the priority, major, location and interview date. Each bind
 * fills the text, picks the date through setInterviewDate, shows the date row, hides the action
 * button and applies one fixed gray look. No click listeners are attached, so the list is display
 * only.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.Interview;

public class SelectedInterviewAdapter extends RecyclerView.Adapter<SelectedInterviewAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater mInflater;
    private ArrayList<Interview> arrayList;
    private Context context;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_interview, parent, false);
        return new ViewHolder(view);

    }


    /**
     * The list is stored as given, so the caller must notify the adapter after changing it.
     */
    public SelectedInterviewAdapter(Context context, ArrayList<Interview> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arrayList = list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Interview interview = arrayList.get(position);

        holder.tvPriority.setText(String.valueOf(interview.getPriority()));
        holder.tvFieldNameValue.setText(interview.getMajorName());
        holder.tvFieldPlaceValue.setText(interview.getLocationName());

        setInterviewDate(holder, interview);

        // Visibility and backgrounds are set on every bind, so each row looks the same whatever it
        // showed before. INVISIBLE keeps the button's space, so the card's layout matches the
        // selectable version.
        holder.rlDateTime.setVisibility(View.VISIBLE);
        holder.ivInterview.setVisibility(View.INVISIBLE);
        holder.llInterview.setBackgroundResource(R.drawable.background_curve_border_gray);
        holder.rlDateTime.setBackgroundResource(R.drawable.background_gray_curve_three_side_border);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Shows the first date whose selected flag is set, after a fixed label, and otherwise falls
     * back to the first date. For [A, B*, C] it shows B, and for [A, B, C] it shows A. With no
     * date selected the list must not be empty, because get(0) throws on an empty list.
     */
    private void setInterviewDate(ViewHolder holder, Interview interview) {
        boolean selectedDateShown = false;
        for (int i = 0; i < interview.getDates().size(); i++) {
            if (interview.getDates().get(i).isSelected()) {
                selectedDateShown = true;
                holder.tvDateTime.setText(" تاریخ مصاحبه " + interview.getDates().get(i).getDate());
                break;
            }
        }

        if (!selectedDateShown)
            holder.tvDateTime.setText("تاریخ مصاحبه " + interview.getDates().get(0).getDate());
    }

    /**
     * Holds one row's views. The class has no annotated fields for ButterKnife.bind, so the
     * findViewById calls are what fill them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlDateTime;
        TextView tvPriority, tvFieldNameValue, tvFieldPlaceValue, tvDateTime;
        ImageView ivInterview;
        LinearLayout llInterview;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivInterview = itemView.findViewById(R.id.ivInterview);
            tvPriority = itemView.findViewById(R.id.tvPriority);
            tvFieldNameValue = itemView.findViewById(R.id.tvFieldNameValue);
            tvFieldPlaceValue = itemView.findViewById(R.id.tvFieldPlaceValue);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            rlDateTime = itemView.findViewById(R.id.rlDateTime);
            llInterview = itemView.findViewById(R.id.llInterview);
        }
    }

}
