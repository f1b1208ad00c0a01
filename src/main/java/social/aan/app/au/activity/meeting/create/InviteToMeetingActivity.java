/*
 * Lets the user build a list of people to invite, either by typing a phone number or by picking
 * one from a contacts screen, and returns that list to the caller. The starting list comes in
 * under KEY_PHONE and is held in users, which the adapter displays and which each add or delete
 * path updates. A TextWatcher checks the typed number on each change and sets isCellPhoneDone,
 * which gates both the add icon and the keyboard action. Confirming returns users with RESULT_OK
 * under "key_user_phone"; the close button returns RESULT_CANCELED.
 */
package social.aan.app.au.activity.meeting.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

public class InviteToMeetingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    @BindView(R.id.rv_invited)
    RecyclerView rvInvited;
    @BindView(R.id.tvSelectFromContact)
    AppCompatTextView tvSelectFromContact;

    @BindView(R.id.etPhoneNumber)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.ivAddPhone)
    ImageView ivAddPhone;
    @BindView(R.id.rl_choose_from_contact)
    RelativeLayout rl_choose_from_contact;
    @BindView(R.id.txt_accept_list)
    AppCompatTextView txt_accept_list;

    private ApplicationLoader applicationLoader;

    /**
     * Request code for the contacts picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private static final int REQUEST_CODE = 447;
    /**
     * Extra key for the incoming list; the returned result uses "key_user_phone" instead.
     */
    public static final String KEY_PHONE = "key_create";

    /**
     * Replaced in onCreate by the list from the Intent, so every later add, remove and the
     * returned result work on that list.
     */
    private ArrayList<User> users = new ArrayList<>();
    private InviteToMeetingAdapter inviteToMeetingAdapter;
    /**
     * Set by the TextWatcher to whether the current text passes Utils.checkCellphone, and reset
     * after a successful manual add.
     */
    private boolean isCellPhoneDone = false;


    /**
     * Called when a row is deleted; removal matches the User object through equals rather than
     * using position, and the adapter then receives the updated list.
     */
    private InviteToMeetingInterface inviteToMeetingInterface = new InviteToMeetingInterface() {
        @Override
        public void deleteUser(int position, User user) {
            users.remove(user);
            inviteToMeetingAdapter.setData(users);
        }
    };


    public static Intent getIntent(Context context, ArrayList<User> users) {
        Intent intent = new Intent(context, InviteToMeetingActivity.class);
        intent.putExtra(KEY_PHONE, users);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_to_meeting);

        applicationLoader = (ApplicationLoader) getApplicationContext();

        ButterKnife.bind(this);

        // The list from the extra; setUpRecyclerView only passes it to the adapter when it is
        // non-null.
        users = getIntent().getParcelableArrayListExtra(KEY_PHONE);

        setToolbar();
        setListeners();
        // setUpRecyclerView creates inviteToMeetingAdapter, which deleteUser, the add paths below
        // and onActivityResult all call.
        setUpRecyclerView();


        ivAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number that passed validation is added; otherwise a long Toast is shown
                // and the list is unchanged.
                if (isCellPhoneDone) {
                    boolean isDuplicated = false;

                    User user = new User("-", etPhoneNumber.getText().toString());

                    // Duplicates are found by exact string equality of phone numbers, so the same
                    // number typed with different formatting is not caught; the scan stops at the
                    // first match.
                    for (int i = 0; i < users.size(); i++) {
                        if (user.getPhoneNumber().equals(users.get(i).getPhoneNumber())) {
                            isDuplicated = true;
                            break;
                        }
                    }

                    // A duplicate is ignored without a message: the text stays in the field and
                    // isCellPhoneDone stays true.
                    if (!isDuplicated) {
                        users.add(user);
                        inviteToMeetingAdapter.setData(users);
                        isCellPhoneDone = false;
                        etPhoneNumber.setText("");
                    }

                } else {
                    Toast.makeText(InviteToMeetingActivity.this, "فرمت وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                }
            }
        });

        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on a hardware Enter key-down or on the keyboard's Done action, with the
                // same add logic as the add icon.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (isCellPhoneDone) {
                        boolean isDuplicated = false;

                        User user = new User("-", etPhoneNumber.getText().toString());

                        for (int i = 0; i < users.size(); i++) {
                            if (user.getPhoneNumber().equals(users.get(i).getPhoneNumber())) {
                                isDuplicated = true;
                                break;
                            }
                        }

                        if (!isDuplicated) {
                            users.add(user);
                            inviteToMeetingAdapter.setData(users);
                            isCellPhoneDone = false;
                            etPhoneNumber.setText("");
                        }

                    } else {
                        Toast.makeText(InviteToMeetingActivity.this, "فرمت وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // also runs.
                return false;
            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks the whole current text after every edit, e.g. each typed digit, so the
                // add icon appears only once the number is valid and hides again if an edit makes
                // it invalid.
                if (Utils.checkCellphone(etPhoneNumber.getText().toString())) {
                    ivAddPhone.setVisibility(View.VISIBLE);
                    isCellPhoneDone = true;
                } else {
                    ivAddPhone.setVisibility(View.GONE);
                    isCellPhoneDone = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both views go to this activity's onClick, which tells them apart by view id.
     */
    private void setListeners() {
        rl_choose_from_contact.setOnClickListener(this);
        txt_accept_list.setOnClickListener(this);
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("دعوت به جلسه");

        btn_back = findBack(toolbar);
        btn_back.setVisibility(View.VISIBLE);
        // This close button cancels, unlike the confirm button, which returns the list.
        btn_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_from_contact:
                // Opens the contacts picker; its choice comes back through onActivityResult with
                // REQUEST_CODE.
                startActivityForResult(MeetingPersonContactsActivity.getIntent(this), REQUEST_CODE);
                break;
            case R.id.txt_accept_list:
                Intent intent = new Intent();
                // Returns the whole users list, including any entries passed in, under
                // "key_user_phone".
                intent.putExtra("key_user_phone", users);
                setResult(RESULT_OK, intent);
                // The result is set first, so it is the one delivered when onBackPressed closes
                // the screen.
                onBackPressed();
                break;
        }
    }

    private void setUpRecyclerView() {
        rvInvited.setLayoutManager(new WrapContentLinearLayoutManager(this));
        inviteToMeetingAdapter = new InviteToMeetingAdapter(this, inviteToMeetingInterface);
        rvInvited.setAdapter(inviteToMeetingAdapter);

        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        rvInvited.setNestedScrollingEnabled(false);

        if (users != null) {
            inviteToMeetingAdapter.setData(users);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the contacts picker is handled; a cancelled pick leaves
        // the list as it was.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // The picker returns a single User under the same "key_user_phone" key that this
            // screen uses for its own result.
            User user = data.getParcelableExtra("key_user_phone");
            Log.e("onActivityResult", user.getName());

            // Same duplicate check as manual entry, so a contact whose number is already invited
            // is not added again.
            boolean isDuplicated = false;
            for (int i = 0; i < users.size(); i++) {
                if (user.getPhoneNumber().equals(users.get(i).getPhoneNumber())) {
                    isDuplicated = true;
                    break;
                }
            }

            if (!isDuplicated) {
                users.add(user);
                inviteToMeetingAdapter.setData(users);
            }

        }
    }

}
