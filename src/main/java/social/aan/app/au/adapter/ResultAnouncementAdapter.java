/*
 * Shows a list of Interview records as cards and forwards taps on a card's button to a
 * ResultAnouncementInterface listener. Each card shows the priority, major name, location name and
 * a date line. onCreateViewHolder inflates item_interview with the inflater built once in the
 * constructor. onBindViewHolder fills the text, picks the date through setInterviewDate, attaches
 * the click listener and then styles the card through updateElements. The adapter keeps the
 * caller's list by reference, so the caller must notify it after changing that list.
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

import social.aan.app.au.interfaces.ResultAnouncementInterface;
import social.aan.app.au.model.Interview;

public class ResultAnouncementAdapter extends RecyclerView.Adapter<ResultAnouncementAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private LayoutInflater mInflater;
    private ResultAnouncementInterface mlistener;
    private ArrayList<Interview> arrayList;
    private Context context;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_interview, parent, false);
        return new ViewHolder(view);

    }


    /**
     * The list is stored as given, so later changes to it appear on the next getItemCount and bind
     * once the adapter is notified.
     */
    public ResultAnouncementAdapter(Context context, ArrayList<Interview> list, ResultAnouncementInterface resultAnnouncementRegisterFragment) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arrayList = list;
        this.mlistener = resultAnnouncementRegisterFragment;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Interview interview = arrayList.get(position);

        holder.tvPriority.setText(String.valueOf(interview.getPriority()));
        holder.tvFieldNameValue.setText(interview.getMajorName());
        holder.tvFieldPlaceValue.setText(interview.getLocationName());

        setInterviewDate(holder, interview);

        // A new listener replaces the one left from the item this holder showed before, so a tap
        // always reports the Interview bound here now.
        holder.ivInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.interviewButtonClicked(interview);
            }
        });

        updateElements(holder, interview);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Shows the first date whose selected flag is set, after a fixed label, and otherwise falls
     * back to the first date. For dates [A, B*, C] with B selected, B is shown. For [A, B, C] with
     * none selected, A is shown. When nothing is selected the date list needs at least one entry,
     * because get(0) throws on an empty list.
     */
    private void setInterviewDate(ViewHolder holder, Interview interview) {
        boolean selectedDateShown = false;
        for (int i = 0; i < interview.getDates().size(); i++) {
            if (interview.getDates().get(i).isSelected()) {
                selectedDateShown = true;
                holder.tvDateTime.setText(" تاریخ مصاحبه " + interview.getDates().get(i).getDate());
                // Stopping here means a later date that is also flagged is never shown.
                break;
            }
        }

        if (!selectedDateShown)
            holder.tvDateTime.setText("تاریخ مصاحبه " + interview.getDates().get(0).getDate());
    }

    /**
     * Picks one of three looks, and a paid flag of 1 wins over a selected flag, so an item with
     * both set gets the disabled look. Every branch sets the button image and both backgrounds, so
     * a recycled holder never keeps its previous item's look. The date row is hidden for every
     * item in this adapter.
     */
    private void updateElements(ViewHolder holder, Interview interview) {
        holder.rlDateTime.setVisibility(View.GONE);

        if (interview.getIsPayed() == 1) {
            //disable interview
            holder.ivInterview.setImageDrawable(context.getResources().getDrawable(R.drawable.button_submit_disable));
            holder.llInterview.setBackgroundResource(R.drawable.background_curve_border_gray);
            holder.rlDateTime.setBackgroundResource(R.drawable.background_payed_interview);
        } else {
            if (interview.getIsSelected() == 1) {
                //selected interview
                holder.ivInterview.setImageDrawable(context.getResources().getDrawable(R.drawable.button_submit_green));
                holder.llInterview.setBackgroundResource(R.drawable.background_green_curve_border);
                holder.rlDateTime.setBackgroundResource(R.drawable.background_selected_interview);
            } else {
                //default interview
                holder.ivInterview.setImageDrawable(context.getResources().getDrawable(R.drawable.button_choose_blue));
                holder.llInterview.setBackgroundResource(R.drawable.background_curve_border_gray);
                holder.rlDateTime.setBackgroundResource(R.drawable.background_gray_curve_three_side_border);
            }
        }

    }

    /**
     * Holds one row's views. The class has no annotated fields for ButterKnife.bind, so the
     * findViewById calls are what fill them, once per inflated row.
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
