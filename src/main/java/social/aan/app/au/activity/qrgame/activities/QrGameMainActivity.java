/*
 * Shows the player's game home: nickname, total score, avatar and a two-column grid of game tiles
 * loaded from the server. onCreate binds the views, sets up the grid and click handlers, hides the
 * game list label and avatar ring, and then calls callApiGetGameTiles. A successful response
 * stores qrGameMain, which setAvatarImage, setData, addDots and the toolbar handler then read. The
 * settings icon opens QrGameEditActivity for a result, and an OK result reloads the tiles. Tapping
 * a tile opens a scanner screen chosen by the tile's type.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.qrgame.QrGameHandler;
import social.aan.app.au.activity.qrgame.adapters.QrGameMainAdapter;
import social.aan.app.au.activity.qrgame.interfaces.QrGameMainInterface;
import social.aan.app.au.activity.qrgame.models.QrGameAvatar;
import social.aan.app.au.activity.qrgame.models.QrGameMain;
import social.aan.app.au.activity.qrgame.models.QrGameTile;
import social.aan.app.au.activity.qrgame.responses.QrGameLsGamesResponse;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.Components.CircleImageView;

public class QrGameMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.ivUserRing)
    AppCompatImageView ivUserRing;
    @BindView(R.id.tvNickName)
    AppCompatTextView tvNickName;
    @BindView(R.id.tvPoint)
    AppCompatTextView tvPoint;
    @BindView(R.id.tvGameList)
    AppCompatTextView tvGameList;
    @BindView(R.id.rvGames)
    RecyclerView rvGames;
    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;
    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;
    @BindView(R.id.rlScoreBoard)
    RelativeLayout rlScoreBoard;
    @BindView(R.id.indicator)
    LinearLayoutCompat indicator;

    private QrGameMainAdapter qrGameMainAdapter;
    /**
     * Null until the first successful tile request. onClick checks it before opening the editor.
     */
    private QrGameMain qrGameMain;
    private ApplicationLoader applicationLoader;
    private ArrayList<QrGameAvatar> qrGameAvatars;
    /**
     * Kept across reloads; setAvatarImage overwrites it only when an avatar id matches.
     */
    private QrGameAvatar qrGameAvatar;
    /**
     * Filled by addDots. selectDot indexes into it, so addDots must have run first.
     */
    private List<ImageView> dots;
    /**
     * Matched in onActivityResult to reload the tiles after an edit.
     */
    public static final int EDIT_QR_GAME_REQUEST_CODE = 195;

    public static Intent getIntent(Context context) {
        return new Intent(context, QrGameMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_game_main);
        ButterKnife.bind(this);

        applicationLoader = ((ApplicationLoader) getApplicationContext());
        setListeners();
        setUpRecyclerView();
        // The label and the ring start hidden; setData shows them once data arrives.
        tvGameList.setVisibility(View.GONE);
        ivUserRing.setVisibility(View.GONE);
        callApiGetGameTiles();
        // Turns the right toolbar icon into the settings button that opens the editor.
        ivQrGameToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_qrgame));
    }

    private void setListeners() {
        ivQrGameToolbarLeft.setOnClickListener(this);
        ivQrGameToolbarRight.setOnClickListener(this);
        rlScoreBoard.setOnClickListener(this);
    }

    private void setUpRecyclerView() {
        qrGameMainAdapter = new QrGameMainAdapter(qrGameMainInterface);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvGames.setLayoutManager(gridLayoutManager);
        rvGames.setNestedScrollingEnabled(true);
        rvGames.setItemAnimator(new DefaultItemAnimator());
        rvGames.setAdapter(qrGameMainAdapter);
    }

    public void addDots() {
        dots = new ArrayList<>();
        indicator.removeAllViews();
        Log.i("alexW", "addDots: " + qrGameMain.getQrGameTiles().size());
        // one dot per page of four tiles
        int dotsCount = 0;
        // Rounds up to whole pages: 8 tiles give 2 dots, 9 give 3, and 3 give 1.
        if (qrGameMain.getQrGameTiles().size() % 4 == 0) {
            dotsCount = qrGameMain.getQrGameTiles().size() / 4;
        } else {
            dotsCount = (qrGameMain.getQrGameTiles().size() / 4) + 1;
        }
        // A single page shows no indicator. With 0 tiles dotsCount is also 0, so no dot is added,
        // and the old dots were already removed above.
        if (dotsCount != 1) {
            for (int i = 0; i < dotsCount; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bullet_gray));
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                // Adds a 5 dp margin on the left and right, converted to pixels for the screen
                // density.
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())
                        , 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0);
                indicator.addView(imageView, layoutParams);
                dots.add(imageView);
            }
            // Marks the first page as the current one.
            if (qrGameMain.getQrGameTiles().size() > 0) {
                selectDot(0);
            }
        }
    }

    /**
     * Colours dot idx blue and every other dot gray; an idx outside the list leaves all of them
     * gray.
     */
    public void selectDot(int idx) {
        Resources res = getResources();
        Log.i("alexX", "selectDot: " + dots.size());
        for (int i = 0; i < dots.size(); i++) {
            int drawableId = (i == idx) ? (R.drawable.ic_bullet_blue) : (R.drawable.ic_bullet_gray);
            Drawable drawable = res.getDrawable(drawableId);
            ImageView img = dots.get(i);
            img.setImageDrawable(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
            case R.id.ivQrGameToolbarRight:
                if (qrGameMain != null)
                    startActivityForResult(QrGameEditActivity.getIntent(this, qrGameMain.getNickName(), qrGameMain.getAvatar()), EDIT_QR_GAME_REQUEST_CODE);
                break;
            case R.id.rlScoreBoard:
                startActivity(QrGameScoreBoardActivity.getIntent(this,qrGameMain));
                break;
        }
    }

    /**
     * Called from onCreate and again after a successful edit. Each call shows the loading dialog,
     * and every callback path hides it.
     */
    private void callApiGetGameTiles() {
        showLoading();

        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, applicationLoader, "")
                .getGameTiles()
                .enqueue(new Callback<QrGameLsGamesResponse>() {
                    @Override
                    public void onResponse(Call<QrGameLsGamesResponse> call, Response<QrGameLsGamesResponse> response) {
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            // qrGameMain must be set before the two calls below, because both read
                            // it.
                            qrGameMain = response.body().getData();
                            setAvatarImage();
                            setData();
                        } else {
                            MyError errorResponse = null;
                            JsonParser parser = new JsonParser();
                            // A null error body throws NullPointerException here, and the
                            // RuntimeException catch takes it along with JSON parse errors; either
                            // way the generic server error toast is shown.
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(mJson, MyError.class);
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                            if (errorResponse != null)
                                Toast.makeText(QrGameMainActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(QrGameMainActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<QrGameLsGamesResponse> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(QrGameMainActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }


    /**
     * addDots runs before the adapter receives the tiles; both read the same tile list.
     */
    private void setData() {
        addDots();
        qrGameMainAdapter.setData(qrGameMain.getQrGameTiles());
        // Concatenating with an empty string turns the numeric score into text for the view.
        tvPoint.setText("" + qrGameMain.getTotalScore());
        tvNickName.setText(qrGameMain.getNickName());
        if (qrGameMain.getQrGameTiles().size() == 0) {
            tvGameList.setVisibility(View.GONE);

        } else {
            tvGameList.setVisibility(View.VISIBLE);
        }
        // An avatar id of 0 hides the ring, and any other id shows it.
        if (qrGameMain.getAvatar() == 0) {
            ivUserRing.setVisibility(View.GONE);
        } else {
            ivUserRing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QrGameEditActivity sets RESULT_OK only after a successful save, so leaving the editor
        // without saving does not reload.
        if (requestCode == EDIT_QR_GAME_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            callApiGetGameTiles();
        }
    }

    private QrGameMainInterface qrGameMainInterface = new QrGameMainInterface() {
        @Override
        public void tileClicked(QrGameTile qrGameTile, int position) {
            // Tile types are compared with constants from QrGameScannerActivity: people tiles open
            // QrGameScanActivity, board tiles open QrGameScannerActivity, and any other type does
            // nothing.
            if (qrGameTile.getType() == QrGameScannerActivity.QR_GAME_SCANNER_PEOPLE_TYPE) {
                startActivity(QrGameScanActivity.getIntent(QrGameMainActivity.this, qrGameTile));
            } else if (qrGameTile.getType() == QrGameScannerActivity.QR_GAME_SCANNER_BOARD_TYPE) {
                startActivity(QrGameScannerActivity.getIntent(QrGameMainActivity.this, qrGameTile));
            }
        }
    };


    /**
     * Searches the avatar list linearly for qrGameMain's avatar id. If several entries match, the
     * last one wins; with no match, the image is left unchanged.
     */
    private void setAvatarImage() {

        // The list is fetched again on every call, so each reload searches a fresh list.
        qrGameAvatars = QrGameHandler.getAvatarList();

        for (int i = 0; i < qrGameAvatars.size(); i++) {
            if (qrGameAvatars.get(i).getId() == qrGameMain.getAvatar()) {
                qrGameAvatar = qrGameAvatars.get(i);
            }
        }
        if (qrGameAvatar!=null){
            QrGameHandler.setImage(this, ivUser, qrGameAvatar.getName());
        }
    }
}
