/*
 * Shows the detail screen for one session. onCreate reads a SessionEventData and an optional user
 * list from the intent, then fills in the lesson name, professor, address, time and formatted
 * date. It also passes the users to an InspectionSessionAdapter list and counts them by presence
 * type for the summary fields. The calls in onCreate must keep their order: views are bound before
 * anything writes to them, and the intent extras are read before setData and setAdapter use them.
 * Because getIntent adds only the session, a screen opened that way has a null user list and
 * leaves the counters at their layout text.
 */
package social.aan.app.au.activity.inspection.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class InspectionSessionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the extra keys; getIntent below writes only KEY_SESSION_DATA.
     */
    public static final String KEY_USER_ARRAY_LIST = "KEY_USER_ARRAY_LIST";
    public static final String KEY_SESSION_DATA = "KEY_SESSION_DATA";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvCourseName)
    AppCompatTextView tvCourseName;
    @BindView(R.id.tvAbsenceValue)
    AppCompatTextView tvAbsenceValue;
    @BindView(R.id.tvProfessorName)
    AppCompatTextView tvProfessorName;
    @BindView(R.id.tvLocationName)
    AppCompatTextView tvLocationName;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvNotPresentValue)
    AppCompatTextView tvNotPresentValue;
    @BindView(R.id.tvPresentValue)
    AppCompatTextView tvPresentValue;
    @BindView(R.id.tvPeriodValue)
    AppCompatTextView tvPeriodValue;
    @BindView(R.id.rc_st_list)
    RecyclerView rc_st_list;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * The counters are filled by calcStatsTotal and reset at the start of each call, so repeated
     * runs do not add up.
     */
    private int presentTotal = 0;
    private int absentTotal = 0;
    private int unknownTotal = 0;
    private InspectionSessionAdapter inspectionSessionAdapter;
    private ArrayList<User> users;
    private ApplicationLoader mApplicationLoader;
    private SessionEventData sessionEventData;

    /**
     * Handed to InspectionSessionAdapter as its attendance status click callback.
     */
    OnAttendanceStatusClickListener onAttendanceStatusClickListener = new OnAttendanceStatusClickListener() {
        @Override
        public void onClick(User user, InspectionSessionAdapter.ViewHolder viewHolder, int adapterPosition, int type) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_session);
        // Binding must come after setContentView, or the required views are not found and
        // ButterKnife throws.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        users = getIntent().getParcelableArrayListExtra(KEY_USER_ARRAY_LIST);
        sessionEventData = getIntent().getParcelableExtra(KEY_SESSION_DATA);
        setToolbar();

        // setData reads sessionEventData unchecked, so the intent must carry KEY_SESSION_DATA.
        setData();
        setAdapter();
        // Counting needs the list, which is null when the screen is opened through getIntent.
        if (users != null) {
            calcStatsTotal();
        }
        setListener();

    }

    private void setToolbar() {
        // Sets a fixed title text on the toolbar's title view and makes its back control run the
        // normal back action; both views are found through BaseActivity's helpers.
        findToolbar(toolbar).setText("جلسه امتحان");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Counts each user once according to getPresenceType. Values other than 1, 2 or 3 count toward
     * no total, so the three totals can sum to less than the size shown in tvPeriodValue. For
     * example, types 1, 1, 2, 3 and 5 give present 2, absent 1, unknown 1 and period 5.
     */
    private void calcStatsTotal() {
        presentTotal = 0;
        absentTotal = 0;
        unknownTotal = 0;
        for (int i = 0; i < users.size(); i++) {
            // presence type: 1 = present, 2 = absent, 3 = unknown
            switch (users.get(i).getPresenceType()) {
                case 1:
                    presentTotal++;
                    break;
                case 2:
                    absentTotal++;
                    break;
                case 3:
                    unknownTotal++;
                    break;
            }
        }
        // Appending "" turns the int into text; passing a bare int to setText would be read as a
        // string resource id.
        tvAbsenceValue.setText(absentTotal + "");
        tvNotPresentValue.setText(unknownTotal + "");
        tvPresentValue.setText(presentTotal + "");
        tvPeriodValue.setText(users.size() + "");
    }

    private void setAdapter() {
        rc_st_list.setLayoutManager(new LinearLayoutManager(this));
        inspectionSessionAdapter = new InspectionSessionAdapter(this, onAttendanceStatusClickListener);
        rc_st_list.setAdapter(inspectionSessionAdapter);
        // With nested scrolling off, the list does not join nested scrolling with an enclosing
        // scrolling view.
        rc_st_list.setNestedScrollingEnabled(false);
        // The adapter receives the users exactly as read from the intent, which may be null.
        inspectionSessionAdapter.setData(users);
    }

    private void setData() {
        tvCourseName.setText(sessionEventData.getLesson().getName());
        tvProfessorName.setText(sessionEventData.getLesson().getProfessor().getName());
        tvLocationName.setText(sessionEventData.getLesson().getAddress());
        String timeStr = sessionEventData.getLesson().getStartTime() + " - " + sessionEventData.getLesson().getEndTime() ;
        tvTime.setText(timeStr);
        Date date = null;
        try {
            date = new Date();
            // startDate must match yyyy-MM-dd. The parsed Date's millisecond time builds a
            // PersianDate, which is formatted with the pattern "l j F y" for tvDate.
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            date = simpleDateFormat.parse(sessionEventData.getLesson().getStartDate());
            PersianDate pDate = new PersianDate(date.getTime());
            PersianDateFormat pdformater1 = new PersianDateFormat("l j F y");
            String dateStr = pdformater1.format(pDate);
            tvDate.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the intent that starts this screen for one session. The session travels as an extra
     * that onCreate reads back with getParcelableExtra.
     */
    public static Intent getIntent(Context context, SessionEventData sessionEventData) {
        Intent intent = new Intent(context, InspectionSessionActivity.class);
        intent.putExtra(KEY_SESSION_DATA, sessionEventData);
        return intent;
    }

    private void setListener() {
        // The bottom bar sends its clicks to onClick below, which dispatches on the view id.
        rlBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
