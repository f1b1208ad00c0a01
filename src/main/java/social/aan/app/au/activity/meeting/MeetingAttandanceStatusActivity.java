/*
 * Opens the meeting attendance-status layout. onCreate only sets the content view, and nothing in
 * this class fills the search field or the list.
 */
package social.aan.app.au.activity.meeting;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;

public class MeetingAttandanceStatusActivity extends BaseActivity {
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;
    @BindView(R.id.rc_st_list)
    RecyclerView rc_st_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_attandance_status);
    }
}
