/*
 * Shows a read-only list of meeting participant comments handed over through an Intent. Callers
 * build the launching Intent with getIntent, which stores the list under a private key, and
 * onCreate reads it back under the same key. onCreate then binds the views and either shows the
 * empty-state layout or attaches a vertical adapter holding the list. The toolbar is set up last,
 * and its back button closes the screen.
 */
package social.aan.app.au.activity.meeting.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;

public class MeetingParticipantsCommentsActivity extends BaseActivity {

    /**
     * Extra key shared by getIntent and onCreate; both must use this same constant for the list to
     * round-trip.
     */
    private static final String KEY_PASS_COMMENTS = "KEY_PASS_COMMENTS";

    @BindView(R.id.toolbar)
    RelativeLayout holderToolbar;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.rlEmptyState)
    RelativeLayout rlEmptyState;

    private MeetingParticipantsCommentsAdapter mMeetingParticipantsCommentsAdapter;
    /**
     * Replaced in onCreate by the list read from the launching Intent, so this initial empty list
     * only lasts until then.
     */
    private ArrayList<Comment> comments = new ArrayList<>();


    /**
     * Builds the Intent that starts this screen, carrying the comments to display.
     */
    public static Intent getIntent(Context context, ArrayList<Comment> comments) {
        Intent intent = new Intent(context, MeetingParticipantsCommentsActivity.class);
        intent.putExtra(KEY_PASS_COMMENTS, comments);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_participants_comments);

        // Binding must come after setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        comments = getIntent().getParcelableArrayListExtra(KEY_PASS_COMMENTS);

        // An empty list shows only rlEmptyState; a non-empty one, e.g. three comments, hides it
        // and shows the RecyclerView with three rows.
        if(comments.size() == 0){
            rlEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }else {

            rlEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mMeetingParticipantsCommentsAdapter = new MeetingParticipantsCommentsAdapter();
            // Vertical and not reversed, so the first comment in the list appears at the top.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mMeetingParticipantsCommentsAdapter);
            // The adapter is new here, so setData simply keeps a reference to this list rather
            // than appending to one.
            mMeetingParticipantsCommentsAdapter.setData(comments);
        }

        setToolbar();

    }

    private void setToolbar() {
        findToolbar(holderToolbar).setText("\u0646\u0638\u0631\u0627\u062a \u0634\u0631\u06a9\u062a\u200c\u06a9\u0646\u0646\u062f\u0647\u200c\u0647\u0627");

        // The back button found inside holderToolbar replaces the view bound to btn_back, so later
        // code uses the toolbar's own button.
        btn_back = findBack(holderToolbar);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white_line));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through the normal back handling.
                onBackPressed();
            }
        });
    }
}
