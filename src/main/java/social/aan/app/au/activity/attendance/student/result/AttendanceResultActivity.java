/*
 * Displays a student's attendance result for one Course passed in the launching intent. onCreate
 * reads the Course extra, binds the views, and wires the toolbar back arrow and the back-home
 * button. It then sets up the list and fills it with five title/value rows. Leaving the screen
 * through the button, the arrow or the back key starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package social.aan.app.au.activity.attendance.student.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.tools.Utils;

public class AttendanceResultActivity extends BaseActivity {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ivStatus)
    AppCompatImageView ivStatus;
    @BindView(R.id.tvStatus)
    AppCompatTextView tvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvBackHome)
    AppCompatTextView tvBackHome;
    private Course course;
    private AttendanceResultAdapter attendanceResultAdapter;
    private ArrayList<TitleValue> arrayList;
    public static final String COURSE_KEY = "courseKey";

    /**
     * Puts the Course in as a Parcelable extra under COURSE_KEY, the same key onCreate reads back.
     */
    public static Intent getIntent(Context context, Course course) {
        Intent intent = new Intent(context, AttendanceResultActivity.class);
        intent.putExtra(COURSE_KEY, course);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_result);

        course = getIntent().getParcelableExtra(COURSE_KEY);
        // Binding must follow setContentView so the bound IDs exist in the window's view tree.
        ButterKnife.bind(this);

        setToolbar();
        setListeners();
        // setRecylcerView must run before prepareData, because prepareData hands its rows to
        // attendanceResultAdapter, which is only created there.
        setRecylcerView();
        prepareData();
    }

    private void prepareData() {

        // Uses an anonymous subclass initializer. The order of the adds is the display order:
        // lesson name, professor name or an empty string, presence count, Persian date of the
        // course datetime, and lesson start and end times joined by " - ".
        arrayList = new ArrayList<TitleValue>() {
            {
                add(new TitleValue("نام واحد", course.getLesson().getName()));
                add(new TitleValue("استاد مربوطه", course.getLesson().getProfessor() != null ? course.getLesson().getProfessor().getName() : ""));
                // Appending an empty string turns the count into the text the row needs.
                add(new TitleValue("تعداد دفعات حضور در جلسه", course.getNumberOfPresence() +""));
                add(new TitleValue("تاریخ", Utils.getPersianDate(course.getDatetime(), false)));
                add(new TitleValue("ساعت", course.getLesson().getStartTime() + " - "  + course.getLesson().getEndTime() ));
            }
        };
        attendanceResultAdapter.setData(arrayList);
    }

    private void setToolbar() {

        AppCompatTextView tvTitle = findToolbar(toolbar);
        tvTitle.setText(getResources().getString(R.string.student_state_attendance));

        AppCompatImageView ivBack = findBack(toolbar);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setRecylcerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        attendanceResultAdapter = new AttendanceResultAdapter(this);
        rv.setAdapter(attendanceResultAdapter);

    }


    private void setListeners() {

        tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, HomeActivity is also started, so back always leads
        // home.
        super.onBackPressed();
        goHome();
    }

    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task instead of
        // stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
