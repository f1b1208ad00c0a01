/*
 * Shows a student's session events as a RecyclerView list. setData hands over the list and
 * triggers a refresh, and onCreateViewHolder inflates a row whose views ViewHolder binds through
 * ButterKnife. onBindViewHolder fills in the lesson name, the time range and the professor name,
 * sets a connector line's visibility, and makes a tap open the details screen for that event.
 * Until setData is called the list is null and the adapter reports zero rows.
 */
package social.aan.app.au.activity.attendance.student.list;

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

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.activity.attendance.student.AttendanceStudentDetailsActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;

public class StudentPrivateListAdapter extends RecyclerView.Adapter<StudentPrivateListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SessionEventData> studentDataArrayList;

    public StudentPrivateListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StudentPrivateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_student_private, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentPrivateListAdapter.ViewHolder holder, final int position) {
        final SessionEventData studentData = studentDataArrayList.get(position);

        holder.tvTitle.setText(studentData.getLesson().getName());
        // The time text is built from the event's start and end datetimes together.
        holder.tvTime.setText(Utils.classTime(studentData.getDatetime(),studentData.getDateTimeEnd()));

        // With no professor the not_mentioned string is shown. With a professor but a null last
        // name only the name shows; otherwise name and last name are joined by one space.
        if (studentData.getLesson().getProfessor()==null)
            holder.tvProfessorNameValue.setText(context.getResources().getString(R.string.not_mentioned));
        else {

            if (studentData.getLesson().getProfessor().getLastName() == null)
                holder.tvProfessorNameValue.setText(studentData.getLesson().getProfessor().getName());
            else {

                holder.tvProfessorNameValue.setText(studentData.getLesson().getProfessor().getName() + " " + studentData.getLesson().getProfessor().getLastName());
            }
        }

        // vLine is hidden on the last row and shown on every other row. Position 0 needs its own
        // check because in a one-item list it is also the last row. For example, size 1 gives GONE
        // at 0, while size 3 gives VISIBLE at 0 and 1 and GONE at 2.
        if (position == 0) {
            if (studentDataArrayList.size() > 1)
                holder.vLine.setVisibility(View.VISIBLE);
            else
                holder.vLine.setVisibility(View.GONE);
        } else if (position == studentDataArrayList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }


        // A new listener is set on each bind, replacing the one left from the row's previous item.
        // The final studentData is captured, so a tap opens the event bound here, passed with
        // false as the third argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(AttendanceStudentDetailsActivity.getIntent(context, studentData, false));
            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the adapter can be attached before setData.
        return studentDataArrayList != null ? studentDataArrayList.size() : 0;
    }

    public void setData(ArrayList<SessionEventData> studentDataArrayList) {
        this.studentDataArrayList = studentDataArrayList;
        // Signals a whole-list change with no per-item detail, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;
        @BindView(R.id.tvProfessorNameValue)
        AppCompatTextView tvProfessorNameValue;
        @BindView(R.id.vLine)
        View vLine;


        private Context context;
        private Course course;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();

        }
    }
}
