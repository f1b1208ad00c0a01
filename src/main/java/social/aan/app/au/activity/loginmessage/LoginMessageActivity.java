/*
 * Shows a profile-completion message screen that reads a user type, service id and Tile from its
 * starting intent and, on Next, opens SSOLoginActivity with them. getIntent builds the matching
 * intent; onCreate binds views before reading the extras and wiring the toolbar and Next button.
 */
package social.aan.app.au.activity.loginmessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.model.Tile;
import social.aan.app.messenger.ApplicationLoader;

public class LoginMessageActivity extends BaseActivity {

    public static final String KEY_TYPE = "type";
    private static final String KEY_TILE = "KEY_TILE";
    private static final String KEY_SERVICE_ID = "KEY_SERVICE_ID";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvNext)
    AppCompatTextView tvNext;
    private ApplicationLoader mApplicationLoader;
    private int mUserType;
    private String serviceId = "0";
    private Tile tile;

    /**
     * The Tile travels as a Parcelable extra and is read back with getParcelableExtra.
     */
    public static Intent getIntent(Context calledActivity, int type, String serviceId, Tile tile) {
        Intent intent = new Intent(calledActivity, LoginMessageActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        intent.putExtra(KEY_TILE, tile);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_message);
        ButterKnife.bind(this);

        // The cast requires the app's Application object to be an ApplicationLoader, or it throws.
        mApplicationLoader = (ApplicationLoader) getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give user type 0 and a null service id and tile; the "0" default for
            // serviceId is replaced by null whenever an intent lacks that extra.
            mUserType = intent.getIntExtra(KEY_TYPE, 0);
            serviceId = intent.getStringExtra(KEY_SERVICE_ID);
            tile = intent.getParcelableExtra(KEY_TILE);
        }

        setToolbar();

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so going back from the login screen returns to
                // it.
                startActivity(SSOLoginActivity.getIntent(LoginMessageActivity.this, mUserType, false, serviceId, tile));
            }
        });
    }

    private void setToolbar() {
        // Sets a fixed toolbar title and makes the back control act like the system back button.
        findToolbar(toolbar).setText("تکمیل پروفایل");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
