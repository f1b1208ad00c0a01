/*
 * Lets the user change a game nickname and choose an avatar from a horizontally snapping, looping
 * list, then sends both to the server. A caller builds the launch intent with getIntent, which
 * carries the current name and avatar id. onCreate reads those extras, fills the list and the name
 * field, and wires the click handlers. Scrolling sets selectedIndex from the item snapped to the
 * centre, and the save button checks the name before updateQrGameProfile posts it. On success the
 * activity returns RESULT_OK and finishes; on errors it shows toasts and stays open.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.qrgame.QrGameHandler;
import social.aan.app.au.activity.qrgame.SnapHelperOneByOne;
import social.aan.app.au.activity.qrgame.adapters.QrGameEditAvatarAdapter;
import social.aan.app.au.activity.qrgame.interfaces.QrGameEditAvatarInterface;
import social.aan.app.au.activity.qrgame.models.QrGameAvatar;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class QrGameEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;
    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;
    @BindView(R.id.tvQrGameToolbarTitle)
    AppCompatTextView tvQrGameToolbarTitle;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.cvQrGameSubmit)
    CardView cvQrGameSubmit;
    @BindView(R.id.tvQrGameSubmit)
    AppCompatTextView tvQrGameSubmit;
    @BindView(R.id.rvAvatars)
    RecyclerView rvAvatars;


    private QrGameEditAvatarAdapter qrGameEditAvatarAdapter;
    /**
     * Stays -1 until the list first scrolls. In that case updateQrGameProfile falls back to the
     * avatar id that came in the intent.
     */
    int selectedIndex = -1;

    private String nickName;
    private int avatarId;
    public static final String KEY_QR_GAME_PROFILE_NAME = "KEY_QR_GAME_PROFILE_NAME";
    public static final String KEY_QR_GAME_PROFILE_AVATAR_ID = "KEY_QR_GAME_PROFILE_AVATAR_ID";

    /**
     * Stores the name and avatar id under the two public keys that onCreate reads back; onCreate
     * uses 0 as the default id when the extra is absent.
     */
    public static Intent getIntent(Context context, String nickName, int avatarId) {
        Intent intent = new Intent(context, QrGameEditActivity.class);
        intent.putExtra(KEY_QR_GAME_PROFILE_NAME, nickName);
        intent.putExtra(KEY_QR_GAME_PROFILE_AVATAR_ID, avatarId);
        return intent;
    }

    private ArrayList<QrGameAvatar> qrGameAvatars;
    /**
     * Fixed modulus that folds adapter positions back to avatar indexes. The scroll listener's
     * loop jumps use qrGameAvatars.size() instead, and the two agree when the list has 8 entries.
     */
    private int numberOfAvatars = 8;

    private ApplicationLoader applicationLoader;
    /**
     * Shared across responses. The error branch resets it to null before each parse, so a message
     * from an earlier failure is not shown again.
     */
    private MyError errorResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_game_edit);
        ButterKnife.bind(this);

        ivQrGameToolbarRight.setVisibility(View.GONE);
        tvQrGameToolbarTitle.setText("ویرایش");
        tvQrGameSubmit.setText("ذخیره");

        nickName = getIntent().getStringExtra(KEY_QR_GAME_PROFILE_NAME);
        avatarId = getIntent().getIntExtra(KEY_QR_GAME_PROFILE_AVATAR_ID, 0);
        Log.e("avatarId", "is: " + avatarId);

        // The application object is cast to ApplicationLoader and later passed to ServiceGenerator
        // to build the request.
        applicationLoader = ((ApplicationLoader) getApplicationContext());

        // Runs before anything else reads qrGameAvatars, because it loads that list and the scroll
        // listener depends on it.
        setUpRecyclerView();
        setName();
        setListeners();
    }

    private void setUpRecyclerView() {
        // Loads the avatar list before the adapter and listener use it. setAvatar fetches only
        // while the field is still null.
        setAvatar();
        qrGameEditAvatarAdapter = new QrGameEditAvatarAdapter(QrGameEditActivity.this, qrGameEditAvatarInterface);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAvatars.setLayoutManager(linearLayoutManager);
        rvAvatars.setNestedScrollingEnabled(true);
        rvAvatars.setItemAnimator(new DefaultItemAnimator());
        rvAvatars.setAdapter(qrGameEditAvatarAdapter);
        // The snap helper settles the list on one item at a time; findSnapView below reads that
        // centred item.
        final LinearSnapHelper linearSnapHelper = new SnapHelperOneByOne();
        linearSnapHelper.attachToRecyclerView(rvAvatars);
        rvAvatars.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                // keep the avatar list looping in both directions
                if (firstVisibleItem != 0) {
                    // With 8 avatars, a first visible position of 16 jumps the list back to 8, and
                    // a first visible position of 0 jumps it to 11.
                    if (firstVisibleItem == qrGameAvatars.size() * 2) {
                        recyclerView.getLayoutManager().scrollToPosition(qrGameAvatars.size());
                    }
                } else {
                    recyclerView.getLayoutManager().scrollToPosition(qrGameAvatars.size() + 3);
                }

                // The adapter position of the snapped centre view, not the first visible item,
                // decides selectedIndex.
                View centerView = linearSnapHelper.findSnapView(linearLayoutManager);
                long pos = rvAvatars.getChildAdapterPosition(centerView);
                Log.e("center index", "position :->>>>>>>>>> " + pos);

                // folds every repeat back onto the list: with 8 avatars, position 10 gives index 2,
                // position 18 gives 2 and position 5 stays 5.
                if (pos > numberOfAvatars - 1) {
                    selectedIndex = (int) pos % numberOfAvatars;
                } else {
                    selectedIndex = (int) pos;
                }
                Log.e("selected index", "position :" + selectedIndex);


            }
        });
        // The list reaches the adapter only after the scroll listener is attached.
        qrGameEditAvatarAdapter.setData(qrGameAvatars);

        // Opens the list two positions before the avatar id; for example, id 5 opens at position
        // 3.
        linearLayoutManager.scrollToPosition(avatarId - 2);
    }

    private void setName() {
        // Leaves the field as laid out when the name is null or empty.
        if (nickName != null && !nickName.equals("")) {
            etName.setText(nickName);
        }
    }

    private void setAvatar() {
        if (qrGameAvatars == null) {
            // Fetched once per activity instance; later calls keep the same list.
            qrGameAvatars = QrGameHandler.getAvatarList();
        }
    }

    private void setListeners() {
        ivQrGameToolbarLeft.setOnClickListener(this);
        ivQrGameToolbarRight.setOnClickListener(this);
        cvQrGameSubmit.setOnClickListener(this);
    }

    private void saveProfile() {
        // A blank name only shows a toast, and no request is sent.
        if (etName.getText().toString().equals("") || etName.getText().toString() == null) {
            Toast.makeText(this, "فیلد نام خالی است", Toast.LENGTH_LONG).show();
        } else {
            updateQrGameProfile(applicationLoader);
        }
    }

    @Override
    public void onClick(View view) {
        // The right toolbar icon is hidden in onCreate and has no case here, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
            case R.id.cvQrGameSubmit:
                saveProfile();
                break;
        }
    }

    /**
     * Shows the loading dialog, resolves the avatar id, then posts the name and id. Both callbacks
     * dismiss the dialog first.
     */
    public void updateQrGameProfile(ApplicationLoader application) {
        showLoading();
        int selectedAvatarId = 0;
        if (selectedIndex == -1) {
            selectedAvatarId = avatarId;
        } else {
            // Avatar ids are one above list indexes: index 2 sends id 3.
            selectedAvatarId = selectedIndex + 1;
        }
        Log.e("avId", "is: " + selectedAvatarId);
        // Retrofit queues the call asynchronously and delivers the callbacks on the main thread,
        // where the toasts and finish run.
        ServiceGenerator.createServiceWithAccessTokenWithQrGameBaseUrl(Apis.class, application, "")
                .updateQrProfile(etName.getText().toString(), selectedAvatarId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        // Success needs both a 2xx status and a body. RESULT_OK lets the launching
                        // screen reload, and finish closes the editor.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(QrGameEditActivity.this, "ویرایش با موفقیت انجام شد", Toast.LENGTH_LONG).show();
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } else {
                            JsonParser parser = new JsonParser();
                            errorResponse = null;

                            // Only a present error body is parsed. IOException and
                            // JsonParseException are logged and leave errorResponse null.
                            if (response.errorBody() != null) try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                // errorResponse is cleared before each read, so if reading the
                                // error body throws, no message is shown.
                                errorResponse = gson.fromJson(mJson, MyError.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }

                            if (errorResponse != null) {
                                Toast.makeText(QrGameEditActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        // Network or conversion failures show a fixed connection error toast and
                        // keep the screen open for another try.
                        Toast.makeText(QrGameEditActivity.this, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Taps on avatars are ignored; the selection comes only from the scroll position.
     */
    private QrGameEditAvatarInterface qrGameEditAvatarInterface = new QrGameEditAvatarInterface() {
        @Override
        public void avatarClicked(QrGameAvatar avatar, int position) {

        }
    };

    /**
     * Thin wrappers over the default loading dialog provided by BaseActivity.
     */
    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
}
