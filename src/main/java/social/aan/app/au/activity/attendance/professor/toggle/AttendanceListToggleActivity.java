/*
 * Shows a professor the attendance list for one session or meeting, and lets them search it,
 * change each person's presence and confirm the list. onCreate reads the users, the session and
 * the meeting flag from the launching intent, wires the list adapter and the search box, and then
 * asks AttendanceListPresenter for details, which arrive through the view callbacks. onShowData
 * replaces the users list that both search and the totals read, and onAttendanceSuccess updates
 * the user saved by the last row click before recounting. The intent must carry the session, since
 * every presenter call reads its id.
 */
package social.aan.app.au.activity.attendance.professor.toggle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.StudentAttendanceAdapter;
import social.aan.app.au.activity.attendance.student.history.AttendanceStudentsPresentsHistoryActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class AttendanceListToggleActivity extends BaseActivity implements View.OnClickListener, AttendanceListContract.View {

    /**
     * Full list that search filters and calcStatsTotal counts; it starts as the intent's list and
     * is replaced whenever onShowData runs.
     */
    private ArrayList<User> users;

    /**
     * getIntent and onCreate must use these same constants, or the extras written on one side are
     * not found on the other.
     */
    public static final String KEY_USERS = "whateverthefuckitis";
    public static final String KEY_SESSION = "session";
    public static final String KEY_MEETING = "meeting";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;
    @BindView(R.id.rc_st_list)
    RecyclerView rc_st_list;
    @BindView(R.id.txt_accept_list)
    AppCompatTextView txt_accept_list;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;

    private StudentAttendanceAdapter studentAttendanceAdapter;
    private AttendanceListPresenter presenter;
    private ApplicationLoader mApplicationLoader;
    private SessionEventData sessionEventData;

    /**
     * Set by the attendance click listener before the presenter call; each click overwrites it, so
     * onAttendanceSuccess always updates the most recently clicked user.
     */
    private User mUser;
    private StudentAttendanceAdapter.ViewHolder viewHolder;
    private int position;
    /**
     * Chooses between loading meeting details or professor details, and whether the bottom bar is
     * shown.
     */
    private boolean isMeetingMode = false;

    private StudentAttendanceAdapter.OnAttendanceClickListener mOnAttendanceClickListener = new StudentAttendanceAdapter.OnAttendanceClickListener() {

        @Override
        public void onClick(User user, StudentAttendanceAdapter.ViewHolder viewHolder, int position, int presentType) {
            mUser = user;
            AttendanceListToggleActivity.this.viewHolder = viewHolder;
            AttendanceListToggleActivity.this.position = position;

            presenter.callAPI(mApplicationLoader,
                    mApplicationLoader.getUniversityUser().getId() ,
                    mApplicationLoader.getUniversityUser().getType() ,
                    sessionEventData.getId() ,user.getId() , presentType);

        }

        @Override
        public void historyClicked(User user, int position) {
            // Opens the history screen in professor mode for this user and session, passing null
            // as the second argument.
            Intent attendanceStudentsPresentsHistoryIntent = AttendanceStudentsPresentsHistoryActivity.getIntent
                    (AttendanceListToggleActivity.this , null ,  sessionEventData , AttendanceStudentsPresentsHistoryActivity.MODE_PROFESSOR  , user);

            AttendanceListToggleActivity.this.startActivity(attendanceStudentsPresentsHistoryIntent);
        }
    };

    @BindView(R.id.tvPresentValue)
    AppCompatTextView tvPresentValue;
    @BindView(R.id.tvPeriodValue)
    AppCompatTextView tvPeriodValue;
    @BindView(R.id.tvAbsenceValue)
    AppCompatTextView tvAbsenceValue;
    @BindView(R.id.tvNotPresentValue)
    AppCompatTextView tvNotPresentValue;

    private int presentTotal = 0;
    private int absentTotal = 0;
    private int unknownTotal = 0;


    public static Intent getIntent(Context context, ArrayList<User> users, SessionEventData sessionEventData, boolean isMeeting){
        Intent intent = new Intent(context, AttendanceListToggleActivity.class);
        intent.putExtra(KEY_USERS,users);
        intent.putExtra(KEY_SESSION,sessionEventData);
        intent.putExtra(KEY_MEETING,isMeeting);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_list);
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader)getApplicationContext();
        setToolbar();
        setAdapter();
        txt_accept_list.setOnClickListener(this);

        // Extras are read after setAdapter; the search watcher checks users for null and does
        // nothing with it until this point.
        isMeetingMode = getIntent().getBooleanExtra(KEY_MEETING,false);

        users = getIntent().getParcelableArrayListExtra(KEY_USERS);
        sessionEventData = getIntent().getParcelableExtra(KEY_SESSION);

        presenter = new AttendanceListPresenter();
        presenter.attachView(this);
        presenter.start();

        // Meeting mode hides the bottom bar and loads meeting details; otherwise the bar is shown
        // and professor details are loaded, both for the same session id.
        if(isMeetingMode){
            rlBottom.setVisibility(View.GONE);
            presenter.getMeetingDetails(mApplicationLoader,
                    mApplicationLoader.getUniversityUser().getId() ,
                    mApplicationLoader.getUniversityUser().getType() ,
                    sessionEventData.getId());
        }else{
            rlBottom.setVisibility(View.VISIBLE);
            presenter.getProfessorDetails(mApplicationLoader,
                    mApplicationLoader.getUniversityUser().getId() ,
                    mApplicationLoader.getUniversityUser().getType() ,
                    sessionEventData.getId());
        }
    }

    /**
     * Puts a fixed title on the toolbar and makes its back view behave like the system back
     * button.
     */
    private void setToolbar() {
        findToolbar(toolbar).setText("وضعیت حضور و غیاب");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setAdapter() {
        rc_st_list.setLayoutManager(new LinearLayoutManager(this));
        studentAttendanceAdapter = new StudentAttendanceAdapter(this);
        studentAttendanceAdapter.setOnAtendanceClickListener(mOnAttendanceClickListener);
        rc_st_list.setAdapter(studentAttendanceAdapter);
        rc_st_list.setNestedScrollingEnabled(false);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_search.getText().toString().equals("")) {
                    mUsersResult = new ArrayList<>();
                    if(users != null)
                    mUsersResult.addAll(users);
                    studentAttendanceAdapter.setData(mUsersResult);
                } else {
                    searchStates(users);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    @Override
    public void onAttendanceSuccess(int presentType) {
        mUser.setPresenceType(presentType);
        Toast.makeText(this, "حضور و غیاب با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        studentAttendanceAdapter.notifyDataSetChanged();
        calcStatsTotal();
    }

    @Override
    public void onConfirmSuccess() {
        Toast.makeText(this, "اطلاعات با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorWithText(String text) {
        showDefaultError(text);
    }

    @Override
    public void onShowData(ArrayList<User> users) {
        // This replaces the list the search filters over, and the adapter receives a copy, so a
        // search never shrinks it.
        this.users = users;
        studentAttendanceAdapter.setData(new ArrayList<>(users));
        calcStatsTotal();
    }

    /**
     * Counts over users, not over the filtered adapter list, so the totals ignore the search box.
     * Example: types 1, 1, 2, 3, 0 give present 2, absent 1, unknown 1 and a period of 5, because
     * a type outside 1 to 3 counts only toward the size.
     */
    private void calcStatsTotal(){
        presentTotal = 0;
        absentTotal = 0;
        unknownTotal = 0;

        // presence types: 1 present, 2 absent, 3 unknown
        for(int i=0; i<users.size(); i++){
            switch (users.get(i).getPresenceType()){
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

        tvAbsenceValue.setText(""+absentTotal);
        tvNotPresentValue.setText(""+unknownTotal);
        tvPresentValue.setText(""+presentTotal);
        tvPeriodValue.setText(""+users.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_accept_list:
                presenter.confirmAPI(mApplicationLoader,
                        mApplicationLoader.getUniversityUser().getId() ,
                        mApplicationLoader.getUniversityUser().getType() ,
                        sessionEventData.getId());
                break;
        }
    }

    /**
     * Latest filtered or copied list handed to the adapter; it is rebuilt on every text change.
     */
    private ArrayList<User> mUsersResult;

    /**
     * A user matches when the name contains the query, ignoring case, or the identification number
     * written as a string contains it. Example: the query "12" matches the id 31245.
     */
    private void searchStates(ArrayList<? extends User> listOfAllUser) {
        mUsersResult = new ArrayList<>();
        if (listOfAllUser == null) return;

        for (int i = 0; i < listOfAllUser.size(); i++) {
            if (listOfAllUser.get(i).getName().toLowerCase().contains(et_search.getText().toString().toLowerCase())
                    || String.valueOf(listOfAllUser.get(i).getIdentificationNumber()).contains(et_search.getText().toString().toLowerCase())) {
                mUsersResult.add(listOfAllUser.get(i));
            }
        }
        studentAttendanceAdapter.setData(mUsersResult);
    }
}
