/*
 * Shows one meeting. It starts from a SessionEventData in the launching intent, sets the toolbar
 * and the time-based locks from that copy at once, then loads the full detail from the server and
 * fills the rest of the screen only when the response arrives. getMeetingDetails is the one
 * loader: on success it stores meetingDetail, swaps meeting for the server copy and calls setData
 * and then addMap, and pull-to-refresh and an edit result both call it again. The meeting's holder
 * gets the QR code, the attendance and participant-comment cards, and share and edit buttons;
 * everyone else gets the do, maybe and not-do buttons and their own comments. Tapping an answer
 * posts it and repaints the three buttons only after the server accepts it, and results from the
 * comment and edit screens come back through onActivityResult.
 */
package social.aan.app.au.activity.meeting.details;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.professor.toggle.AttendanceListToggleActivity;
import social.aan.app.au.activity.meeting.MeetingParticipantsStatusResponse;
import social.aan.app.au.activity.meeting.comments.AddMeetingCommentActivity;
import social.aan.app.au.activity.meeting.comments.Comment;
import social.aan.app.au.activity.meeting.comments.MeetingCommentsAdapter;
import social.aan.app.au.activity.meeting.comments.MeetingParticipantsCommentsActivity;
import social.aan.app.au.activity.meeting.create.CreateMeetingActivity;
import social.aan.app.au.activity.meeting.delete.EraseMeetingCallBack;
import social.aan.app.au.fragments.OsmFragment;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.messenger.MessagesController;
import social.aan.app.messenger.UserConfig;
import social.aan.app.ui.Components.CircleImageView;

/**
 * Views are bound by ButterKnife in onCreate, so the fields below stay null until bind runs.
 * meetingDetail is null until the first detail response arrives and again while a pull-to-refresh
 * is running, so the click paths that read it check for null first.
 */
public class MeetingDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;

    @BindView(R.id.llStatistics)
    View llStatistics;

    @BindView(R.id.tvMeetingTitle)
    AppCompatTextView tvMeetingTitle;

    @BindView(R.id.tvDo)
    AppCompatTextView tvDo;

    @BindView(R.id.tvMaybeDo)
    AppCompatTextView tvMaybeDo;

    @BindView(R.id.tvNotDo)
    AppCompatTextView tvNotDo;

    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;

    @BindView(R.id.btn_edit)
    AppCompatImageView btn_edit;

    @BindView(R.id.rlDo)
    RelativeLayout rlDo;

    @BindView(R.id.rlMaybeDo)
    RelativeLayout rlMaybeDo;

    @BindView(R.id.rlNotDo)
    RelativeLayout rlNotDo;

    @BindView(R.id.cvAddComment)
    CardView cvAddComment;

    @BindView(R.id.cvParticipantsPresentStatus)
    CardView cvParticipantsPresentStatus;

    @BindView(R.id.cvParticipantComments)
    CardView cvParticipantComments;

    @BindView(R.id.rlInvited)
    RelativeLayout rlInvited;

    @BindView(R.id.rlUnknown)
    RelativeLayout rlUnknown;

    @BindView(R.id.rlParticipants)
    RelativeLayout rlParticipants;

    @BindView(R.id.rlParticipantsPresentStatus)
    RelativeLayout rlParticipantsPresentStatus;

    @BindView(R.id.tvInvitedٰValue)
    AppCompatTextView tvInvitedٰValue;

    @BindView(R.id.tvUnknownٰValue)
    AppCompatTextView tvUnknownٰValue;

    @BindView(R.id.tvParticipantsٰValue)
    AppCompatTextView tvParticipantsٰValue;

    @BindView(R.id.tvOrganizerName)
    AppCompatTextView tvOrganizerName;

    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;

    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;

    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;

    @BindView(R.id.tvCommnetsFullName)
    AppCompatTextView tvCommnetsFullName;

    @BindView(R.id.civComments)
    CircleImageView civComments;

    @BindView(R.id.rvCommnets)
    RecyclerView rvCommnets;

    @BindView(R.id.rlAddComment)
    RelativeLayout rlAddComment;

    @BindView(R.id.tvQrCode)
    AppCompatTextView tvQrCode;

    @BindView(R.id.vQrCodeLine)
    View vQrCodeLine;

    @BindView(R.id.llAction)
    LinearLayout llAction;

    @BindView(R.id.cvComments)
    CardView cvComments;
    @BindView(R.id.civAddComment)
    CircleImageView civAddComment;
    @BindView(R.id.ivQrCode)
    AppCompatImageView ivQrCode;

    /**
     * Intent extra key. getIntent stores the SessionEventData under it, and onCreate reads it back
     * as a Parcelable.
     */
    public final static String METTING_PASS_KEY = "mettingPassKey";

    /**
     * Server detail data, assigned in the getMeetingDetails success callback and cleared on
     * refresh. setData, setRecyclerView and checkMode dereference it without checks, so they may
     * only run after it is assigned.
     */
    private MeetingDetail meetingDetail;
    private ApplicationLoader applicationLoader;
    /**
     * Last error body parsed by any of the three network callbacks. Because they share it, it can
     * still hold an error from an earlier call.
     */
    private MyError errorResponse;
    final int sdk = Build.VERSION.SDK_INT;
    /**
     * Starts as the intent extra and is replaced by meetingDetail.getMeeting() after each
     * successful load, so later clicks, shares and deletes use the server copy.
     */
    private SessionEventData meeting;
    private MeetingCommentsAdapter meetingCommentsAdapter;
    /**
     * The request codes let onActivityResult tell a result from the comment screen apart from one
     * from the edit screen.
     */
    public static final int ADD_COMMENT_REQUEST_CODE = 937 ;
    public static final int REQUEST_KEY_EDIT = 988;
    /**
     * Zoom level placed into the static map URL that setData builds.
     */
    public static final int ZOOM = 19;
    Call<MeetingDetailResponse> call;
    private Bundle currentSavedInstanceState;
    /**
     * Builds the launch intent. The meeting travels as a Parcelable because onCreate reads it with
     * getParcelableExtra.
     */
    public static Intent getIntent(Context context, SessionEventData meeting) {
        Intent i = new Intent(context, MeetingDetailsActivity.class);
        i.putExtra(METTING_PASS_KEY, meeting);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_metting_details);
        // Binding must come before setToolbar, setListeners and the time checks, because they all
        // touch bound views.
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        // The intent copy gives the toolbar, the past-time locks and the first request what they
        // need before any server data exists.
        meeting = getIntent().getParcelableExtra(METTING_PASS_KEY);
        setToolbar();
        setListeners();
        setUpullToRefresh();
        // Both time checks read the intent copy's end time. They run once here and are not
        // repeated after a refresh.
        datePassed();
        datePlusPassed();


        // First load. setData and addMap run from its success callback, not from here.
        getMeetingDetails(applicationLoader, applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), meeting.getId());
    }

    /**
     * Fills every server-dependent view from meeting and meetingDetail. It is called only from the
     * detail success callback, after both are set. It builds a new adapter on each call, so a
     * refresh replaces the comment list instead of appending to it.
     */
    private void setData() {
        setRecyclerView();
        // checkMode reads the barcode from meetingDetail, which is why it runs here and not in
        // onCreate.
        checkMode();
        tvMeetingTitle.setText(meeting.getLesson().getName());

        try {
            Date date = new Date();
            // The lesson start date comes as yyyy-MM-dd. Its millisecond value feeds PersianDate,
            // which the formatter renders with the given pattern. If parsing fails, the exception
            // is printed and tvDate keeps its previous text.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(meeting.getLesson().getStartDate());
            PersianDate pDate = new PersianDate(date.getTime());
            PersianDateFormat pdformater1 = new PersianDateFormat("l j F y");
            tvDate.setText(pdformater1.format(pDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvOrganizerName.setText(meeting.getLesson().getProfessor().getName() + " " + meeting.getLesson().getProfessor().getLastName());
        // Utils.classTime builds the shown time range from the meeting's start and end date-times.
        String time = Utils.classTime(meeting.getDatetime(), meeting.getDateTimeEnd());
        tvTime.setText(time);
        tvAddress.setText(meeting.getLesson().getAddress());
        // The invited, unknown and accepted counters come from the detail response, not from the
        // meeting object.
        tvInvitedٰValue.setText(String.valueOf(meetingDetail.getTotal()));
        tvUnknownٰValue.setText(String.valueOf(meetingDetail.getNotDefined()));
        tvParticipantsٰValue.setText(String.valueOf(meetingDetail.getAccepted()));

        // Height is a dimension resource in pixels and width is the full screen width. On a
        // 1080-pixel-wide screen the size part of the URL reads 1080x followed by that height.
        int height = (int) getResources().getDimension(R.dimen.location_size);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int selectedAccount = UserConfig.selectedAccount;

        // The map key is read from the messenger controller of the selected account. The URL is
        // built only when both the controller and its key are present.
        if (MessagesController.getInstance(selectedAccount) != null && MessagesController.getInstance(selectedAccount).mapKey != null) {
            String key = MessagesController.getInstance(selectedAccount).mapKey;
            final String url = "https://maps.googleapis.com/maps/api/staticmap?zoom=" + ZOOM + "&size=" + width + "x" + height + "&markers=size:mid|color:red|" + meeting.getLesson().getLatitude() + "," + meeting.getLesson().getLongitude() + "&sensor=false&key=" + key;
        }

        // Participation state is optional in the response. When it is missing, the three answer
        // buttons keep whatever colours they already had.
        if (meetingDetail.getMeeting() != null && meetingDetail.getMeeting().getParticipationState() != null) {
            Log.e("getParticipationState", meetingDetail.getMeeting().getParticipationState() + "");
            setParticipationState(meetingDetail.getMeeting().getParticipationState().getState());
        }


        tvCommnetsFullName.setText(applicationLoader.getUniversityUser().getName() + " " + applicationLoader.getUniversityUser().getLastName());

        // Without a user image, both avatars keep what the layout gives them.
        if (applicationLoader.getUniversityUser().getImage() != null) {
            Utils.setImage(civAddComment, applicationLoader.getUniversityUser().getImage().getOriginal(), R.drawable.item_user_avatar, R.drawable.item_user_avatar, R.drawable.item_user_avatar);
            Utils.setImage(civComments, applicationLoader.getUniversityUser().getImage().getOriginal(), R.drawable.item_user_avatar, R.drawable.item_user_avatar, R.drawable.item_user_avatar);
        }
    }

    /**
     * Pull-to-refresh reloads the same meeting through getMeetingDetails, using the current user's
     * id and type.
     */
    private void setUpullToRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is disabled while the request is in flight, and both callbacks enable it
                // again. meetingDetail stays cleared until the response assigns it again.
                if (swipeRefresh.isEnabled()) {
                    swipeRefresh.setEnabled(false);
                    meetingDetail = null;
                    getMeetingDetails(applicationLoader, applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), meeting.getId());
                }

            }
        });
    }

    /**
     * Switches between two view groups on meeting.isHolder(). The holder sees the QR code,
     * attendance and participant comments; others see the answer buttons and their own comments.
     * Each branch sets all eight views, so a refresh that flips the flag leaves no view from the
     * other mode showing.
     */
    private void checkMode() {
        if (meeting.isHolder()) {
            ivQrCode.setVisibility(View.VISIBLE);
            tvQrCode.setVisibility(View.VISIBLE);
            vQrCodeLine.setVisibility(View.VISIBLE);
            cvParticipantsPresentStatus.setVisibility(View.VISIBLE);
            cvParticipantComments.setVisibility(View.VISIBLE);
            llAction.setVisibility(View.GONE);
            cvAddComment.setVisibility(View.GONE);
            cvComments.setVisibility(View.GONE);
            // Only the holder branch builds a QR bitmap. Non-holders never reach setQrCode.
            setQrCode(meetingDetail.getMeeting().getBarcode());
        } else {
            ivQrCode.setVisibility(View.GONE);
            tvQrCode.setVisibility(View.GONE);
            vQrCodeLine.setVisibility(View.GONE);
            cvParticipantsPresentStatus.setVisibility(View.GONE);
            cvParticipantComments.setVisibility(View.GONE);
            llAction.setVisibility(View.VISIBLE);
            cvAddComment.setVisibility(View.VISIBLE);
            cvComments.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shows the code text under the image and, for a non-empty text, encodes it as a 700 by 700
     * pixel QR bitmap. An empty text sets only the label and leaves the image as it was.
     */
    private void setQrCode(String text) {
        tvQrCode.setText(text);
        Bitmap bitmap = null;
        int dimension = 700;
        if (!text.equals("")) {
            QRGEncoder qrgEncoder = new QRGEncoder(
                    text,
                    null,
                    "TEXT_TYPE",
                    dimension
            );
            try {
                // If encoding throws, the exception is printed and bitmap stays null when it is
                // handed to the image view.
                bitmap = qrgEncoder.encodeAsBitmap();
            } catch (WriterException e) {
                e.printStackTrace();
            }
            ivQrCode.setImageBitmap(bitmap);
        }
    }

    /**
     * Highlights one of the three answer buttons, using the same codes that onClick sends. 1 turns
     * do green, 2 turns maybe blue and 3 turns not-do red, and the other two go gray each time.
     * Any other value, such as 0, grays all three.
     */
    private void setParticipationState(int state) {
        switch (state) {
            case 1:
                //do
                rlDoOn();
                rlMaybeDoOff();
                rlNotDoOff();
                break;
            case 2:
                rlDoOff();
                //maybe do
                rlMaybeDoOn();
                rlNotDoOff();
                break;
            case 3:
                //not do
                rlDoOff();
                rlMaybeDoOff();
                rlNotDoOn();
                break;
            default:
                rlDoOff();
                rlMaybeDoOff();
                rlNotDoOff();
                break;
        }
    }

    /**
     * Runs once in onCreate from the intent meeting, so the title and the holder-only buttons do
     * not change after a refresh.
     */
    private void setToolbar() {
        findToolbar(toolbar).setText(meeting.getLesson().getName());
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (meeting.isHolder()) {
            // The toolbar's own image views replace the bound fields here. The else branch hides
            // the bound views instead.
            btn_left = findSecondLeft(toolbar);
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setImageDrawable(getResources().getDrawable(R.drawable.share));
            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareMeetingLink();
                }
            });
            btn_edit = findLeft(toolbar);
            btn_edit.setVisibility(View.VISIBLE);
            btn_edit.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_white));
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing needs the server meeting, so a tap before the first load or during a
                    // refresh does nothing.
                    if (meetingDetail == null) return;
                    // The edit screen's result comes back under REQUEST_KEY_EDIT and is handled in
                    // onActivityResult.
                    startActivityForResult(CreateMeetingActivity.getIntent(MeetingDetailsActivity.this, meetingDetail.getMeeting()), REQUEST_KEY_EDIT);

                }
            });
        } else {
            btn_left.setVisibility(View.GONE);
            btn_edit.setVisibility(View.GONE);
        }

    }

    /**
     * All these views route to onClick below, which tells them apart by view id. Views that
     * checkMode hides keep their listeners but cannot be tapped while gone.
     */
    private void setListeners() {
        rlDo.setOnClickListener(this);
        rlMaybeDo.setOnClickListener(this);
        rlNotDo.setOnClickListener(this);
        cvAddComment.setOnClickListener(this);
        cvParticipantsPresentStatus.setOnClickListener(this);
        cvParticipantComments.setOnClickListener(this);
        tvQrCode.setOnClickListener(this);
        rlParticipants.setOnClickListener(this);
        rlUnknown.setOnClickListener(this);
        rlInvited.setOnClickListener(this);
        rlParticipantsPresentStatus.setOnClickListener(this);
    }


    /**
     * Nested scrolling is turned off so the list scrolls with its parent instead of on its own.
     * Only the current user's own comments are loaded here; if that list is absent, setData is not
     * called on the new adapter.
     */
    private void setRecyclerView() {
        rvCommnets.setLayoutManager(new LinearLayoutManager(this));
        meetingCommentsAdapter = new MeetingCommentsAdapter(this);
        rvCommnets.setNestedScrollingEnabled(false);
        rvCommnets.setAdapter(meetingCommentsAdapter);

        if (meetingDetail.getMeeting().getMyComments() != null)
            meetingCommentsAdapter.setData(meetingDetail.getMeeting().getMyComments());
    }


    /**
     * Each On/Off pair styles one answer label. On uses the answer's colour as the background with
     * white text; Off uses the shared gray background with light gray text.
     */
    private void rlDoOn() {
        tvDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_green));
        tvDo.setTextColor(getResources().getColor(R.color.white));
    }

    private void rlDoOff() {
        tvDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_gray));
        tvDo.setTextColor(getResources().getColor(R.color.lightGrayColor));

    }

    private void rlMaybeDoOn() {
        tvMaybeDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_blue));
        tvMaybeDo.setTextColor(getResources().getColor(R.color.white));

    }

    private void rlMaybeDoOff() {
        tvMaybeDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_gray));
        tvMaybeDo.setTextColor(getResources().getColor(R.color.lightGrayColor));

    }

    private void rlNotDoOn() {
        tvNotDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_red));
        tvNotDo.setTextColor(getResources().getColor(R.color.white));

    }

    private void rlNotDoOff() {
        tvNotDo.setBackground(getResources().getDrawable(R.drawable.meeting_background_gray));
        tvNotDo.setTextColor(getResources().getColor(R.color.lightGrayColor));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDo:
                // Codes 1, 2 and 3 match the cases in setParticipationState. The buttons are
                // repainted only after the server accepts the code.
                sendParticipationState(1);

                break;
            case R.id.rlMaybeDo:
                sendParticipationState(2);
                break;
            case R.id.rlNotDo:
                sendParticipationState(3);
                break;

            case R.id.cvAddComment:
                // The new comment returns under ADD_COMMENT_REQUEST_CODE and is put at the top of
                // the list in onActivityResult.
                startActivityForResult(AddMeetingCommentActivity.getIntent(this, meeting.getId()), ADD_COMMENT_REQUEST_CODE);
                break;
            case R.id.cvParticipantComments:
                // This needs the server meeting's list of all comments, so taps before it loads
                // are ignored.
                if (meetingDetail == null) break;
                startActivity(MeetingParticipantsCommentsActivity.getIntent(this, meetingDetail.getMeeting().getComments()));
                break;
            case R.id.rlInvited:
                // The three counters open the same list screen and differ only in the mode
                // constant. Each passes the meeting id, the lesson id and the holder flag.
                startActivity(MeetingParticipantsListActivity.getIntent(this, MeetingParticipantsListActivity.MODE_INVITED, meeting.getId(), meeting.getLessonId(), meeting.isHolder()));
                break;
            case R.id.rlParticipants:
                startActivity(MeetingParticipantsListActivity.getIntent(this, MeetingParticipantsListActivity.MODE_PARTICIPANTS, meeting.getId(), meeting.getLessonId(), meeting.isHolder()));
                break;
            case R.id.rlUnknown:
                startActivity(MeetingParticipantsListActivity.getIntent(this, MeetingParticipantsListActivity.MODE_UNKNOWN, meeting.getId(), meeting.getLessonId(), meeting.isHolder()));
                break;

            case R.id.tvQrCode:
                //copy text
                Log.i("tvQR", "onClick: ");
                // Copies the code text shown under the QR image to the clipboard and confirms with
                // a long toast.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("متن کپی شد", tvQrCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "کپی شد", Toast.LENGTH_LONG).show();
                break;
            case R.id.rlParticipantsPresentStatus:
                if (meetingDetail == null) break;
                // Attendance gets the student list of the server meeting's lesson, together with
                // the current meeting.
                startActivity(AttendanceListToggleActivity.getIntent(this, meetingDetail.getMeeting().getLesson().getStudents(), meeting, true));
                break;
            default:
                break;
        }
    }

    /**
     * Posts the chosen answer for the current user and meeting. It sends a role id that
     * Utils.getRoleId picks from the user's roles and identification number. The buttons change
     * only on a successful response with a body, and always to the state that was sent, not to one
     * read back from the server.
     */
    private void sendParticipationState(final int state) {
        showLoading();
        Apis apiInterface = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        int myUserRoleId = Utils.getRoleId(applicationLoader.getUniversityUser().getRoles(), applicationLoader.getUniversityUser().getIdentificationNumber());
        Call<MeetingParticipantsStatusResponse> call = apiInterface.sendParticipationState(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), meeting.getId(), state, myUserRoleId);
        call.enqueue(new Callback<MeetingParticipantsStatusResponse>() {
            @Override
            public void onResponse(Call<MeetingParticipantsStatusResponse> call, Response<MeetingParticipantsStatusResponse> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    setParticipationState(state);

                } else {
                    //error
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj = null;
                    try {
                        // A non-success body is parsed as MyError into the shared errorResponse
                        // field. A read or parse failure is printed, and the field then keeps
                        // whatever it held before.
                        errorObj = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // failed

                    MyError error = errorResponse;
                }
            }

            @Override
            public void onFailure(Call<MeetingParticipantsStatusResponse> call, Throwable t) {
                // A network failure only hides the loading view, so the buttons keep their
                // previous colours.
                hideLoading();


            }
        });
    }

    /**
     * Loads the full meeting for the given user id, user type and meeting id. Both callbacks hide
     * the loading view and re-enable pull-to-refresh, so a new refresh can start whatever the
     * outcome.
     */
    public void getMeetingDetails(final ApplicationLoader applicationLoader, int id, int type, int meetingId) {
        showLoading();
        // The swipe spinner is stopped right away because the default loading view takes over
        // while the request runs.
        swipeRefresh.setRefreshing(false);
        Apis apiInterface = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        apiInterface.getMeetingDetail(id, type, meetingId).enqueue(new Callback<MeetingDetailResponse>() {
            @Override
            public void onResponse(Call<MeetingDetailResponse> call, Response<MeetingDetailResponse> response) {
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    MeetingDetailResponse schedule = response.body();
                    meetingDetail = schedule.getData();

                    // The server meeting replaces the current copy before setData reads it, so the
                    // holder flag, lesson and barcode come from this response.
                    meeting = meetingDetail.getMeeting();
                    setData();
                    // The map fragment is put in after the views are filled, on every successful
                    // load.
                    addMap();

                } else {
                    //error
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj = null;
                    // Cleared first, so a parse failure here cannot show an error left over from
                    // an earlier call.
                    errorResponse = null;
                    try {
                        errorObj = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // failed

                    MyError error = errorResponse;
                    if (error != null) {
                        // The toast text comes from the meta part of the parsed error body.
                        Toast.makeText(MeetingDetailsActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MeetingDetailResponse> call, Throwable t) {
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Uses replace rather than add, so each successful load leaves one new OsmFragment in the
     * ivMap container instead of stacking them.
     */
    private void addMap() {

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        OsmFragment osmfragment = new OsmFragment();
        mFragmentTransaction.replace(R.id.ivMap, osmfragment);
        // Complete the changes added above
        mFragmentTransaction.commit();
    }

    /**
     * Thin wrappers over the base activity's default loading view, so every request here shows and
     * hides it the same way.
     */
    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
    /**
     * Sends a delete for the current meeting's lesson id. It is reached through
     * eraseMeetingCallBack once the user confirms.
     */
    public void deleteEvent() {
        showLoading();
        Apis apiInterface = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        Call<ResponseBody> call = apiInterface.deleteMeeting(meeting.getLesson().getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // A successful status counts as success. The screen then closes through onBackPressed.
                if (response.isSuccessful()) {
                    Toast.makeText(MeetingDetailsActivity.this, "جلسه با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    //error
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj = null;
                    try {
                        errorObj = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // failed

                    MyError error = errorResponse;
                    if (error != null) {
                        Toast.makeText(MeetingDetailsActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
            }
        });


    }

    /**
     * Confirmation hook. Only a true answer sends the delete request; false does nothing.
     */
    EraseMeetingCallBack eraseMeetingCallBack = new EraseMeetingCallBack() {
        @Override
        public void confirmationErase(boolean erase) {
            if (erase) deleteEvent();
        }
    };

    /**
     * Builds a plain-text message from the lesson name, its start date in the Persian calendar and
     * its start time, then lets the user pick a target app through a chooser. If the date cannot
     * be parsed, the date part is left empty and the message is still offered.
     */
    private void shareMeetingLink() {
        String LessonName = meeting.getLesson().getName();
        String startDateText = "";
        try {
            Date date = new Date();
            // Same yyyy-MM-dd to Persian calendar conversion as in setData, with the same pattern.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(meeting.getLesson().getStartDate());
            PersianDate pDate = new PersianDate(date.getTime());
            PersianDateFormat pdformater1 = new PersianDateFormat("l j F y");
            startDateText = pdformater1.format(pDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        String msg = "رویداد " + LessonName + " در تاريخ " + startDateText + " ساعت " + meeting.getLesson().getStartTime() + "  برگزار می‌شود." + "\n" + "اطلاعات بیشتر را در اپلیکیشن دان ببینید.\nhttp://bit.ly/2PmaATb";
        // ACTION_SEND with the text/plain type lets any app that accepts plain text receive the
        // message.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(shareIntent, "اشتراک‌گذاری در"));
    }

    /**
     * Handles two results. A new comment is inserted at index 0 so the newest shows first: with
     * three comments already listed, it becomes item 0 and the others move to 1 through 3. An OK
     * edit result reloads the meeting when the KEY_EDIT flag is true and otherwise closes this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_COMMENT_REQUEST_CODE) {
            // A comment is added only once the detail is loaded, because the list lives inside
            // meetingDetail.
            if (resultCode == RESULT_OK && meetingDetail != null) {
                Comment comment = data.getParcelableExtra(AddMeetingCommentActivity.MEETING_COMMENT);
                // A missing list is created so the insert at the top has a list to go into.
                if (meetingDetail.getMeeting().getMyComments() == null)
                    meetingDetail.getMeeting().setMyComments(new ArrayList<Comment>());

                meetingDetail.getMeeting().getMyComments().add(0, comment);
                meetingCommentsAdapter.setData(meetingDetail.getMeeting().getMyComments());
            }
        }
        Log.i("reqcode1", "onActivityResult: "+requestCode);
        // The edit flag travels in the result intent. Without data the edit branch is skipped,
        // even for REQUEST_KEY_EDIT.
        if (data != null) {
            boolean shouldRefresh = data.getBooleanExtra(CreateMeetingActivity.KEY_EDIT, false);
            if (requestCode == REQUEST_KEY_EDIT) {

                if (resultCode == RESULT_OK) {
                if (shouldRefresh) {
                    // A true flag reloads through the same loader as onCreate, using the current
                    // meeting's id.
                    getMeetingDetails(applicationLoader, applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), meeting.getId());

                } else {
                        Log.i("isFinish1", "onActivityResult: "+requestCode);
                    // An OK edit result without the refresh flag closes this screen instead of
                    // reloading.
                    finish();
                    Log.i("isFinish", "onActivityResult: "+requestCode);
                }
                }
                Log.i("reqcode2", "onActivityResult: "+requestCode);
            }
        }
    }

    /**
     * Locks the three answer buttons once the current time is past the meeting's end time. The
     * current time is formatted and parsed back with a seconds-only pattern, which drops
     * milliseconds. At 10:00:00.500, now becomes 10:00:00, which is not after an end of 10:00:00,
     * so the buttons stay active until 10:00:01.
     */
    @SuppressLint("SimpleDateFormat")
    private void datePassed() {

        String NewDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Date date = null;
        Date now = null;

        try {
            now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(NewDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(meeting.getDateTimeEnd());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both clickable and enabled are turned off. Nothing else on this screen turns them back
        // on.
        if (now.after(date)) {
            rlDo.setClickable(false);
            rlDo.setEnabled(false);
            rlNotDo.setClickable(false);
            rlNotDo.setEnabled(false);
            rlMaybeDo.setClickable(false);
            rlMaybeDo.setEnabled(false);
        }

    }

    @SuppressLint("SimpleDateFormat")
    private void datePlusPassed() {

        String NewDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Date now = null;
        Date date2 = null;

        try {
            now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(NewDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(meeting.getDateTimeEnd());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String endTimeStr = meeting.getDateTimeEnd();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date oneHourAfterEnd = null;
        try {
            oneHourAfterEnd = inputFormat.parse(endTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // one hour added to the meeting end time
        oneHourAfterEnd.setTime(oneHourAfterEnd.getTime() + 3600000);
        // With an end time of 10:00:00 the limit is 11:00:00, because 3600000 ms is 60 × 60 ×
        // 1000. Since after is strict, commenting is still offered at 11:00:00 and hidden from
        // 11:00:01.
        if (now.after(oneHourAfterEnd)) {
            Log.e("TAG", "Dev: " + oneHourAfterEnd);
            Log.e("TAG", "Dev: " + date2);

            cvAddComment.setVisibility(View.GONE);
            rlAddComment.setVisibility(View.GONE);
        }

    }

}
