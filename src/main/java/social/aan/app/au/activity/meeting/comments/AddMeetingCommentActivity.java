/*
 * Screen for posting a text comment on one meeting. The caller builds the Intent with
 * getIntent(context, meetingId). onCreate reads that id, binds views, sets up the toolbar and
 * shows the user's avatar. The submit button sends the comment through Retrofit with the user's
 * id, type and role. On success it returns the created Comment under MEETING_COMMENT with
 * RESULT_OK and finishes. Failures only show a toast and leave the screen open.
 */
package social.aan.app.au.activity.meeting.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.Components.CircleImageView;

public class AddMeetingCommentActivity extends BaseActivity {

    public static final String TAG = AddMeetingCommentActivity.class.getSimpleName();
    /**
     * Extra keys: MEETING_COMMENT holds the returned Comment in the result Intent, and MEETING_ID
     * holds the meeting id in the launching Intent.
     */
    public static final String MEETING_COMMENT = "meetcoooo";
    public static final String MEETING_ID = "metiuskddjs";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.iv_user_image)
    CircleImageView ivProfilePic;
    @BindView(R.id.et_comment)
    AppCompatEditText edtComment;

    private ApplicationLoader applicationLoader;
    /**
     * Stays 0 when the launching Intent has no MEETING_ID extra, and that 0 is then sent in the
     * request.
     */
    private int meetingId;
    /**
     * Time of the last accepted submit tap, taken from SystemClock.elapsedRealtime so wall-clock
     * changes do not affect the one-second gap; the starting 0 lets the first tap through.
     */
    private long mLastClickTime = 0;


    /**
     * The posted comment reaches the caller only if the activity is started for a result.
     */
    public static Intent getIntent(Context context, int meetingId) {
        Intent intent = new Intent(context, AddMeetingCommentActivity.class);
        intent.putExtra(MEETING_ID, meetingId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meeting_comment);

        // The application object is cast to ApplicationLoader, which supplies the current user and
        // the token-aware service used below.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        if (getIntent().hasExtra(MEETING_ID)) {
            meetingId = getIntent().getIntExtra(MEETING_ID, 0);
        }


        setToolbar();
        setData();
    }

    private void setToolbar() {

        findToolbar(toolbar).setText("عنوان جلسه");

        // The bound btn_left and btn_back fields are replaced by the views findLeft and findBack
        // return from the toolbar.
        btn_left = findLeft(toolbar);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_submit_white));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                // The time is recorded before the empty check, so even a tap with empty text
                // blocks further taps for the next second.
                mLastClickTime = SystemClock.elapsedRealtime();

                String comment = edtComment.getText().toString();
                // Only an exactly empty string is skipped; whitespace-only text is still sent.
                if (!comment.equals("")) {
                    callAPI(comment);
                }
            }
        });

        btn_back = findBack(toolbar);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void callAPI(String comment) {

        // Loading is shown before the request, and each callback hides it again.
        showLoading();
        Apis api = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);

        // Here getUniversityUser() must be non-null, since its fields are read with no check.
        int role = Utils.getRoleId(applicationLoader.getUniversityUser().getRoles(), applicationLoader.getUniversityUser().getIdentificationNumber());
        // The request carries user id, user type, meeting id, the comment text and the role
        // derived from the user's roles and identification number.
        Call<CommentResponse> call = api.postComment(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), meetingId, comment, role);

        // Retrofit runs the call in the background and delivers these callbacks on the main
        // thread, so the toasts and finish below can touch the UI directly.
        call.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                hideLoading();
                // A 2xx response with a body counts as success. A 2xx response with no body falls
                // to the error branch, where errorBody is null, so nothing is shown and the screen
                // stays.
                if (response.isSuccessful() && response.body() != null) {

                    Toast.makeText(AddMeetingCommentActivity.this, R.string.meeting_comment_added_successfully, Toast.LENGTH_LONG).show();

                    Comment comment = response.body().getData();
                    Intent intent = new Intent();
                    intent.putExtra(MEETING_COMMENT, comment);
                    // The result is set before finish so the caller receives RESULT_OK together
                    // with the new Comment.
                    setResult(RESULT_OK, intent);

                    finish();
                } else if (response.errorBody() != null) {
                    // The error body is parsed in the same shape as a success to read meta's
                    // message; if parsing yields null or no meta, no toast appears.
                    CommentResponse error = new Gson().fromJson(response.errorBody().charStream(), CommentResponse.class);
                    if (error != null && error.getMeta() != null)
                        Toast.makeText(AddMeetingCommentActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                hideLoading();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(AddMeetingCommentActivity.this, R.string.error_happen, Toast.LENGTH_LONG).show();

            }
        });

    }

    private void setData() {
        // Each link of the chain is checked, so a missing user, image or URL leaves the image view
        // untouched.
        if (applicationLoader.getUniversityUser() != null && applicationLoader.getUniversityUser().getImage() != null && applicationLoader.getUniversityUser().getImage().getOriginal() != null) {
            // The same avatar drawable is passed in all three fallback slots.
            Utils.setImage(ivProfilePic, applicationLoader.getUniversityUser().getImage().getOriginal(), R.drawable.item_user_avatar, R.drawable.item_user_avatar, R.drawable.item_user_avatar);
        }

    }

    /**
     * Both helpers delegate to the default loading shown and dismissed by BaseActivity.
     */
    private void showLoading() {
        showDefaultLoading();
    }


    private void hideLoading() {
        dismissDefaultLoading();
    }
}
