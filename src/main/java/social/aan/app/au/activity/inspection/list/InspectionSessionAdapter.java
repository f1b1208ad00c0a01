/*
 * Fills a RecyclerView with one attendance row per user, showing a display name, identification
 * number, row number and a three-way present/absent/unknown switch. setData supplies the list and
 * triggers a full rebind, and onBindViewHolder picks the highlighted label from the user's
 * presence type through present, absent or unknown. Taps on a label are not applied here but
 * passed to the OnAttendanceStatusClickListener with a type code, so the listener has to update
 * the user and cause a rebind for the row to change.
 */
package social.aan.app.au.activity.inspection.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.User;
import social.aan.app.au.tools.OnSingleClickListener;

public class InspectionSessionAdapter extends RecyclerView.Adapter<InspectionSessionAdapter.ViewHolder> {

    private ArrayList<User> users;
    private Context context;
    private View view;
    private OnAttendanceStatusClickListener onAttendanceStatusClickListener;

    /**
     * The context is kept for colors and drawables; users stays null until setData is first
     * called.
     */
    public InspectionSessionAdapter(Context context, OnAttendanceStatusClickListener onAttendanceStatusClickListener) {
        this.context = context;
        this.onAttendanceStatusClickListener = onAttendanceStatusClickListener;
    }

    @Override
    public InspectionSessionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_student_attendance, parent, false);
        return new InspectionSessionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InspectionSessionAdapter.ViewHolder holder, final int position) {
        User student = users.get(position);

        // The display name falls back in order: first and last name, first name alone when the
        // last name is null, or the phone number when the first name is null, whatever the last
        // name.
        if (student.getName() != null)
            if (student.getLastName() != null)
                holder.txt_st_name.setText(student.getName() + " " + student.getLastName());
            else
                holder.txt_st_name.setText(student.getName());
        else
            holder.txt_st_name.setText(student.getPhoneNumber());

        holder.txt_student_no.setText(student.getIdentificationNumber());

        // Row numbers are 1-based: position 0 shows "1".
        holder.txt_row_no.setText(String.valueOf((position + 1)));

        // Type 1 highlights present, 2 absent, and any other value, including 3 and 0, unknown.
        if (student.getPresenceType() == 1)
            present(holder);
        else if (student.getPresenceType() == 2)
            absent(holder);
        else
            unknown(holder);

        // Each label reports the user, holder and bind-time position with code 1, 2 or 3; code 3
        // lands in the unknown branch above only because it is neither 1 nor 2.
        holder.txt_present.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAttendanceStatusClickListener.onClick(student, holder, position, 1);
            }
        });
        holder.txt_absent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAttendanceStatusClickListener.onClick(student, holder, position, 2);
            }
        });
        holder.txt_unknown.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAttendanceStatusClickListener.onClick(student, holder, position, 3);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData has been called, so the list shows empty until data arrives.
        return users != null ? users.size() : 0;
    }

    /**
     * The first call keeps the caller's list itself. Later calls with a different list clear that
     * same list and copy the new items into it, so the first list passed in changes too. A null
     * list is taken on the first call, but later calls need non-null data.
     */
    public void setData(ArrayList<User> data) {
        if (users == null) {
            users = data;
        } else if (users != data) {
            users.clear();
            users.addAll(data);
        }

        // Rebinds every row even when the same list is passed again, so changes made to the users
        // in place become visible.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_holder)
        LinearLayout rl_holder;
        @BindView(R.id.txt_st_name)
        AppCompatTextView txt_st_name;
        @BindView(R.id.txt_student_no)
        AppCompatTextView txt_student_no;
        @BindView(R.id.txt_row_no)
        AppCompatTextView txt_row_no;
        @BindView(R.id.txt_present)
        AppCompatTextView txt_present;
        @BindView(R.id.txt_absent)
        AppCompatTextView txt_absent;
        @BindView(R.id.txt_unknown)
        AppCompatTextView txt_unknown;
        @BindView(R.id.rlShowHistory)
        RelativeLayout rlShowHistory;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view by their ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each switch method sets all three labels, one white with its own thumb and two gray with the
     * off thumb; a recycled holder keeps the previous row's look, so setting only the chosen label
     * would leave two highlighted.
     */
    public void present(InspectionSessionAdapter.ViewHolder holder) {
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_present_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));

    }

    /**
     * Same pattern as present, with the absent label highlighted.
     */
    public void absent(InspectionSessionAdapter.ViewHolder holder) {
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_absent_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));
    }

    public void unknown(InspectionSessionAdapter.ViewHolder holder) {
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_off_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_unknown_thumb));

    }

}
