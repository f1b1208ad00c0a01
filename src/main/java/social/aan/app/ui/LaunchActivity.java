package social.aan.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.sso.getmobile.GetMobileActivity;
import social.aan.app.messenger.ApplicationLoader;

/**
 * The start route for a user without a session: phone number, SMS code, then sign-in. With a session (after a
 * role change) it starts again from the splash screen, which routes by login state.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasSession = !TextUtils.isEmpty(((ApplicationLoader) getApplicationContext()).getToken());
        startActivity(new Intent(this, hasSession ? SplashActivity.class : GetMobileActivity.class));
        finish();
    }
}
