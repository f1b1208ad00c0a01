/*
 * Shows courses grouped by day: each outer row is one inner list, drawn as a date header plus a
 * nested RecyclerView driven by ProfessorLessonListCoursesAdapter. setData swaps in the whole
 * grouped list and refreshes every row; until it is called the adapter reports zero rows. The
 * header date comes from the group's first course, converted by Utils and loaded into a
 * PersianDate to get day and month names.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.tools.Utils;

public class ProfessorLessonListAdapter extends RecyclerView.Adapter<ProfessorLessonListAdapter.ViewHolder> {
  private Context context;
  private ArrayList<ArrayList<Course>> coursesList;
  private PersianDate persianDate;

  public ProfessorLessonListAdapter(Context context) {
    this.context = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_course_day, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // A new layout manager and nested adapter are created on every bind, so a recycled row never
    // keeps an earlier group's courses.
    final ArrayList<Course> list = coursesList.get(position);
    holder.rvCourse.setLayoutManager(new LinearLayoutManager(context));
    ProfessorLessonListCoursesAdapter adapter = new ProfessorLessonListCoursesAdapter(context);
    adapter.setData(list);
    holder.rvCourse.setAdapter(adapter);

    holder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_down));

    persianDate = new PersianDate();
    // The converted string is split on slashes and read as year, month, day; the group must hold
    // at least one course, because only the first course's datetime is used.
    final String[] date = Utils.conVertDateStrToShamsi(list.get(0).getDatetime()).split("/");
    final String day = date[2];
    final String month = date[1];
    final String year = date[0];

    int day_int = Integer.valueOf(day);
    int month_int = Integer.valueOf(month);
    int year_int = Integer.valueOf(year);
    // Loading month, day and year into the PersianDate lets dayName and monthName describe that
    // day; the header reads weekday name, day number, month name.
    persianDate.setShMonth(month_int);
    persianDate.setShDay(day_int);
    persianDate.setShYear(year_int);
    final String date_view =
            persianDate.dayName() + " " + day_int +
                    " " + persianDate.monthName();
    holder.txt_info.setText(date_view);
  }

  @Override
  public int getItemCount() {
    // Null before setData, which gives an empty list.
    return coursesList != null ? coursesList.size() : 0;
  }

  public void setData(ArrayList<ArrayList<Course>> list) {
    this.coursesList = list;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_info)
    AppCompatTextView txt_info;
    @BindView(R.id.btn_action)
    AppCompatImageView btn_action;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
