/*
 * Shows a roster of users in a RecyclerView, one row per user, with name, identification number,
 * row number and a three-way presence switch. Rows are drawn from the list given to setData.
 * Presence type 1 highlights present, 2 highlights absent, and any other value highlights unknown.
 * Taps on the switch or the history area are not handled here but forwarded to the
 * OnAttendanceClickListener, so the listener must be set before any row is clicked. present,
 * absent and unknown are public and take a holder, so a listener can restyle the row it was given.
 */
package social.aan.app.au.activity.attendance.student;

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

public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.ViewHolder> {


    /**
     * Null until the first setData, and getItemCount reports 0 meanwhile; after that the adapter
     * keeps the same list object.
     */
    private ArrayList<User> users;
    /**
     * Used to resolve the colors and drawables in present, absent and unknown.
     */
    private Context context;
    private OnAttendanceClickListener mOnAttendanceClickListener;
    /**
     * Holds the most recently inflated row view and is overwritten on each onCreateViewHolder
     * call.
     */
    private View view;

    public StudentAttendanceAdapter(Context context) {
        this.context = context;
    }

    public void setOnAtendanceClickListener(OnAttendanceClickListener onAtendanceClickListener) {
        this.mOnAttendanceClickListener = onAtendanceClickListener;
    }

    @Override
    public StudentAttendanceAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        final LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot false because RecyclerView adds the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StudentAttendanceAdapter.ViewHolder holder, final int position) {

        final User mUser = users.get(position);

         // The name falls back in steps. Name "A" with last name "B" shows "A B", name "A" with a
         // null last name shows "A", and a null name shows the phone number.
         if (mUser.getName()!=null)
         {
             if (mUser.getLastName()!=null)
                 holder.txt_st_name.setText(mUser.getName()+" "+mUser.getLastName());
             else
                 holder.txt_st_name.setText(mUser.getName());
         }else
         {
             holder.txt_st_name.setText(mUser.getPhoneNumber());
         }

        holder.txt_student_no.setText(mUser.getIdentificationNumber());
        // Row numbers are 1-based, so position 0 shows "1".
        holder.txt_row_no.setText(String.valueOf(position+1));



        // 1 = present, 2 = absent, anything else = unknown
        if(mUser.getPresenceType() == 1){
            present(holder);
        }else if(mUser.getPresenceType() == 2){
            absent(holder);
        }else
            unknown(holder);

        // The three buttons send type codes 1 present, 2 absent and 3 unknown. Rendering treats
        // any value other than 1 or 2 as unknown. The adapter does not restyle the row on a tap;
        // the listener decides what happens.
        holder.txt_present.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mOnAttendanceClickListener.onClick(mUser, holder, position, 1);
            }
        });

        holder.txt_absent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mOnAttendanceClickListener.onClick(mUser, holder, position, 2);
            }
        });
        holder.txt_unknown.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mOnAttendanceClickListener.onClick(mUser, holder, position, 3);
            }
        });

        // Uses a plain OnClickListener, unlike the switch buttons, and forwards only the user and
        // position.
        holder.rlShowHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAttendanceClickListener.historyClicked(mUser,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * The first list passed in is kept by reference. Later calls with a different list clear that
     * same list and copy the new users into it.
     */
    public void setData(ArrayList<User> users) {
        if (this.users == null)
            this.users = users;
        else if (this.users != users) {
            this.users.clear();
            this.users.addAll(users);
        }

        // Every call, even one that passes the list already held, rebinds all rows.
        notifyDataSetChanged();
    }


    /**
     * Row holder; ButterKnife binds its annotated fields in the constructor, so they are usable as
     * soon as onCreateViewHolder returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.rl_holder)
        LinearLayout rl_holder;

        @BindView(R.id.rlShowHistory)
        RelativeLayout rlShowHistory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Gives the present button white text and the present thumb and grays the other two; absent
     * and unknown follow the same pattern for their own button. Each of the three sets the color
     * and background of all three buttons, which matters because recycled holders may still show
     * another row's state.
     */
    public void present(ViewHolder holder){
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_switch_present_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
    }

    public void absent(ViewHolder holder){
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_absent_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
    }

    public void unknown(ViewHolder holder){
        holder.txt_present.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_absent.setTextColor(context.getResources().getColor(R.color.lightGrayColor));
        holder.txt_unknown.setTextColor(context.getResources().getColor(R.color.text_white));
        holder.txt_present.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
        holder.txt_absent.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_off_thumb));
        holder.txt_unknown.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.attendance_switch_unknown_thumb));
    }

    /**
     * type is 1, 2 or 3 for the present, absent and unknown buttons; historyClicked fires from the
     * history area.
     */
    public interface OnAttendanceClickListener {
        void onClick(User user, ViewHolder holder, int position, int type);

        void historyClicked(User user,int position);

    }

}
