/*
 * Lists one day's courses as rows showing lesson name, start and end time, and held or not-held
 * status, with a vertical line linking each row to the next. Tapping a row opens
 * ProfessorDetailsActivity for that course's id and barcode. The day adapter creates one instance
 * per day row and fills it through setData.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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
import social.aan.app.au.activity.attendance.professor.details.ProfessorDetailsActivity;

public class ProfessorLessonListCoursesAdapter extends RecyclerView.Adapter<ProfessorLessonListCoursesAdapter.ViewHolder> {
  private Context context;
  private ArrayList<Course> courses;

  public ProfessorLessonListCoursesAdapter(Context context) {
    this.context = context;
  }

  @Override public ProfessorLessonListCoursesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Course course = courses.get(position);
    holder.tvTitle.setText(course.getLesson().getName());
    holder.tvDateTime.setText(course.getLesson().getStartTime() + " - " + course.getLesson().getEndTime());

    holder.tvStatusTitle.setText(context.getString(R.string.status));
    // State 0 shows the hold text; any other value, including negatives, shows held.
    if (course.getState() == 0) {
      holder.tvStatusValue.setText(context.getString(R.string.hold));
    } else {
      holder.tvStatusValue.setText(context.getString(R.string.held));
    }

    // The line runs down to the next row, so it shows on every row but the last. With three
    // courses, rows 0 and 1 show it and row 2 hides it. A single course is both first and last, so
    // position 0 checks the size and hides it.
    if (position == 0) {
      if (courses.size() > 1) {
        holder.vLine.setVisibility(View.VISIBLE);
      } else {
        holder.vLine.setVisibility(View.GONE);
      }
    } else if (position == (courses.size() - 1)) {
      holder.vLine.setVisibility(View.GONE);
    } else {
      holder.vLine.setVisibility(View.VISIBLE);
    }

    // The listener captures the course from this bind, so a recycled row opens the course it
    // currently shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        context.startActivity(ProfessorDetailsActivity.getIntent(context, course.getId(), course.getBarcode()));
      }
    });
  }

  @Override
  public int getItemCount() {
    // Zero until setData supplies a list.
    return courses != null ? courses.size() : 0;
  }

  public void setData(ArrayList<Course> list) {
    this.courses = list;
    notifyDataSetChanged();
  }

  /**
   * ButterKnife.bind fills the annotated views from the item layout; the holder's context is taken
   * from the inflated row.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private Course course;
    @BindView(R.id.ivQr)
    AppCompatImageView ivQr;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvDateTime)
    AppCompatTextView tvDateTime;
    @BindView(R.id.tvStatusTitle)
    AppCompatTextView tvStatusTitle;
    @BindView(R.id.tvStatusValue)
    AppCompatTextView tvStatusValue;
    @BindView(R.id.vLine)
    View vLine;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      context = itemView.getContext();
    }
  }
}
