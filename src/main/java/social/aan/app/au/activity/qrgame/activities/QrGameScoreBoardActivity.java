/*
 * Shows the QR game scoreboard. onCreate binds the views, reads the QrGameMain passed in the
 * launch intent, attaches an empty list adapter and hides the personal score row, then starts an
 * asynchronous Retrofit request. On success, the returned list and rank are stored in fields,
 * setData fills the three podium slots and the personal row, and the same list is handed to the
 * adapter. An HTTP error shows the message parsed from the error body with Gson, and a failed call
 * shows a generic server error string. The loading indicator is shown before the request and
 * dismissed first in both callbacks.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.qrgame.QrGameHandler;
import social.aan.app.au.activity.qrgame.adapters.QrGameScoreBoardAdapter;
import social.aan.app.au.activity.qrgame.models.QrGameAvatar;
import social.aan.app.au.activity.qrgame.models.QrGameMain;
import social.aan.app.au.activity.qrgame.models.QrGameScoreboard;
import social.aan.app.au.activity.qrgame.models.QrGameScoreboardAll;
import social.aan.app.au.activity.qrgame.responses.QrGameScoreboardResponse;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.Components.CircleImageView;

public class QrGameScoreBoardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key: getIntent stores the QrGameMain under it and getDataFromIntent reads it
     * back, so both must use this same key.
     */
    public static final String KEY_QR_MAIN = "KEY_QR_MAIN";

    /**
     * Podium views for ranks one to three: setData fills slot n from list index n-1 only when the
     * list has that many entries, otherwise the views keep their layout defaults.
     */
    @BindView(R.id.ivFirstUser)
    CircleImageView ivFirstUser;

    @BindView(R.id.ivSecondUser)
    CircleImageView ivSecondUser;

    @BindView(R.id.ivThirdUser)
    CircleImageView ivThirdUser;

    @BindView(R.id.tvFirstUserName)
    AppCompatTextView tvFirstUserName;

    @BindView(R.id.tvSecondUserName)
    AppCompatTextView tvSecondUserName;

    @BindView(R.id.tvThirdUserName)
    AppCompatTextView tvThirdUserName;

    @BindView(R.id.tvFirstUserScore)
    AppCompatTextView tvFirstUserScore;

    @BindView(R.id.tvSecondUserScore)
    AppCompatTextView tvSecondUserScore;

    @BindView(R.id.tvThirdUserScore)
    AppCompatTextView tvThirdUserScore;

    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;

    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;

    @BindView(R.id.tvQrGameToolbarTitle)
    AppCompatTextView tvQrGameToolbarTitle;

    @BindView(R.id.rvQrScoreBoard)
    RecyclerView rvQrScoreBoard;

    /**
     * Row for the current user's own rank: onCreate hides it before loading, and setData shows it
     * only when the returned list has at least 10 entries.
     */
    @BindView(R.id.rlMyScore)
    RelativeLayout rlMyScore;

    @BindView(R.id.tvMyrowNumber)
    AppCompatTextView tvMyrowNumber;

    @BindView(R.id.tvMyName)
    AppCompatTextView tvMyName;

    @BindView(R.id.tvMyScore)
    AppCompatTextView tvMyScore;

    @BindView(R.id.civMyAvatar)
    CircleImageView civMyAvatar;

    private ApplicationLoader applicationLoader;
    /**
     * Current user's game data from the intent; it supplies the name, total score and avatar for
     * the personal row, and if it is null that row's contents are left unset.
     */
    private QrGameMain qrGameMain;
    private QrGameScoreBoardAdapter qrGameScoreBoardAdapter;
    /**
     * Starts as an empty list so the field is non-null before the response arrives; a successful
     * response replaces it with the server's list.
     */
    private ArrayList<QrGameScoreboard> qrGameScoreboardArrayList = new ArrayList<>();
    private QrGameScoreboardAll qrGameScoreboardAll;
    /**
     * Rank reported by the server; the initial 0 makes setData skip filling the personal row.
     */
    private int myRank = 0;

    /**
     * Builds the launch intent with the QrGameMain as a Parcelable extra, which getDataFromIntent
     * later reads with getParcelableExtra.
     */
    public static Intent getIntent(Context context, QrGameMain qrGameMain) {
        Intent intent = new Intent(context, QrGameScoreBoardActivity.class);
        intent.putExtra(KEY_QR_MAIN,qrGameMain);
        return intent;
    }

    /**
     * Order matters: ButterKnife.bind must run before any view is touched, getDataFromIntent must
     * set qrGameMain before setData reads it, and setAdapter must create the adapter before the
     * response callback passes data to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_game_score_board);
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        configuration();
        getDataFromIntent();
        setListener();
        setAdapter();
        rlMyScore.setVisibility(View.GONE);
        getGameScoreboard();

    }

    private void setListener() {
        ivQrGameToolbarLeft.setOnClickListener(this);

    }

    private void configuration() {
        ivQrGameToolbarRight.setVisibility(View.GONE);
        tvQrGameToolbarTitle.setText("\u062c\u062f\u0648\u0644 \u0627\u0645\u062a\u06cc\u0627\u0632\u0627\u062a");
    }

    private void getDataFromIntent() {
        qrGameMain = getIntent().getParcelableExtra(KEY_QR_MAIN);
    }

    private void setAdapter() {
        qrGameScoreBoardAdapter = new QrGameScoreBoardAdapter(this);
        rvQrScoreBoard.setLayoutManager(new LinearLayoutManager(this));
        rvQrScoreBoard.setAdapter(qrGameScoreBoardAdapter);
        // With nested scrolling disabled, the RecyclerView passes scroll gestures to its parent
        // instead of scrolling on its own.
        rvQrScoreBoard.setNestedScrollingEnabled(false);
    }

    /**
     * Only the toolbar's left icon is registered with this listener, and it acts as a back press;
     * clicks from any other id fall through the switch unhandled.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
        }

    }

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers the callbacks
     * on the main thread, so they can update views directly.
     */
    private void getGameScoreboard() {
        showLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "");
        Call<QrGameScoreboardResponse> call = apis.getGameScoreboard();
        call.enqueue(new Callback<QrGameScoreboardResponse>() {
            @Override
            public void onResponse(Call<QrGameScoreboardResponse> call, Response<QrGameScoreboardResponse> response) {
                hideLoading();
                // Success needs both a 2xx status and a non-null body; the fields are assigned
                // before setData because setData reads them rather than taking parameters.
                if (response.isSuccessful() && response.body() != null) {
                    qrGameScoreboardAll  = response.body().getData();
                    qrGameScoreboardArrayList = qrGameScoreboardAll.getScoreboards();
                    myRank = qrGameScoreboardAll.getMyRank();
                    setData();
                    // The adapter receives the whole list, including the first three entries
                    // already shown in the podium views.
                    qrGameScoreBoardAdapter.setData(qrGameScoreboardArrayList);

                } else {
                    // The error body is read as a string and mapped to MyError; an IOException
                    // while reading or a JsonParseException on malformed JSON leaves error null,
                    // so no toast appears.
                    MyError error = null;
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        error = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (error != null) {
                        Toast.makeText(QrGameScoreBoardActivity.this, error.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QrGameScoreboardResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(QrGameScoreBoardActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showLoading(){
        showDefaultLoading();
    }

    private void hideLoading(){
        dismissDefaultLoading();
    }

    /**
     * Example: a 5-entry list keeps rlMyScore hidden and fills all three podium slots, while a
     * 12-entry list also shows the row. Each podium avatar is looked up by id through
     * QrGameHandler, and its name is passed to setImage.
     */
    private void setData(){

        if(qrGameScoreboardArrayList.size() < 10){
            rlMyScore.setVisibility(View.GONE);
        }else{
            rlMyScore.setVisibility(View.VISIBLE);
        }
        //first
        if(qrGameScoreboardArrayList.size() > 0 && null != qrGameScoreboardArrayList.get(0)){
            QrGameAvatar avatar = QrGameHandler.getAvatarById(qrGameScoreboardArrayList.get(0).getAvatar());
            QrGameHandler.setImage(this, ivFirstUser, avatar.getName());
            tvFirstUserName.setText(qrGameScoreboardArrayList.get(0).getNickname());
            tvFirstUserScore.setText(String.valueOf(qrGameScoreboardArrayList.get(0).getScore()));
        }

        //second
        if(qrGameScoreboardArrayList.size() > 1 && null != qrGameScoreboardArrayList.get(1)){
            QrGameAvatar avatar = QrGameHandler.getAvatarById(qrGameScoreboardArrayList.get(1).getAvatar());
            QrGameHandler.setImage(this, ivSecondUser, avatar.getName());
            tvSecondUserName.setText(qrGameScoreboardArrayList.get(1).getNickname());
            tvSecondUserScore.setText(String.valueOf(qrGameScoreboardArrayList.get(1).getScore()));
        }

        //third
        if(qrGameScoreboardArrayList.size() > 2 && null != qrGameScoreboardArrayList.get(2)){
            QrGameAvatar avatar = QrGameHandler.getAvatarById(qrGameScoreboardArrayList.get(2).getAvatar());
            QrGameHandler.setImage(this, ivThirdUser, avatar.getName());
            tvThirdUserName.setText(qrGameScoreboardArrayList.get(2).getNickname());
            tvThirdUserScore.setText(String.valueOf(qrGameScoreboardArrayList.get(2).getScore()));
        }

        //me
        if(myRank != 0){

            if(null != qrGameMain){
                tvMyrowNumber.setText(String.valueOf(myRank));
                tvMyScore.setText(String.valueOf(qrGameMain.getTotalScore()));
                tvMyName.setText(qrGameMain.getNickName());
                QrGameAvatar avatar = QrGameHandler.getAvatarById(qrGameMain.getAvatar());
                QrGameHandler.setImage(this, civMyAvatar, avatar.getName());
            }
        }

    }

}
