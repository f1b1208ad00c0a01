/*
 * Decides where the app goes at launch. It loads general settings from the server, sends the
 * installed version name to the update endpoint, and then opens either the walkthrough or the main
 * menu. onResume starts this chain when the device is online and captures any notification extras.
 * onStart and onStop pair EventBus registration with cancelling the pending calls. The callbacks
 * set two flags, isGeneralDone and isForceUpdateDone, and checkFinished navigates only once both
 * are true. Any failure shows the retry layout, and clicking it repeats the settings request.
 */
package social.aan.app.au.amenin.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.amenin.models.ErrorMessageEvent;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.GeneralApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ForceUpdateResponse;
import social.aan.app.au.amenin.network.response.GeneralAPIResponse;
import social.aan.app.messenger.ApplicationLoader;

public class SplashActivity extends AppCompatActivity {
    public static final int YOU_ARE_UPDATED = 1;
    public static final int MINOR_UPDATE = 2;
    public static final int FORCE_UPDATE = 3;
    /**
     * Holds the intent that carried notification extras, captured by getNotification.
     * checkFinished copies its extras into the MenuActivity intent. It survives later resumes
     * after the activity's own intent has been cleared.
     */
    Intent notificationIntent;
    public static int MAIN_PAGE;
    public static int LINK_TARGET_ID = 5;
    @BindView(R.id.retry_layout)
    RelativeLayout retryLayout;
    @BindView(R.id.retry_msg)
    AppCompatTextView retryMessage;
    private ApplicationLoader ApplicationLoader;
    private String versionName;
    /**
     * Both start false and only network callbacks set them to true. checkFinished waits for both,
     * so while either request has not succeeded the splash screen stays up.
     */
    private boolean isGeneralDone, isForceUpdateDone;
    /**
     * The three calls are kept so onStop can cancel whichever requests are still pending. Each is
     * reassigned on every request, so only the latest call of each kind is cancelled.
     */
    private Call<ResponseBody> forceUpdateResponseCall;
    private Call<ResponseBody> getGeneralResponseCall;
    private Call<GeneralAPIResponse> getGeneralSettingResponseCall;
    private String type, title, url, id, notificable_name, body;

    /**
     * These are defaults that onCreate replaces. setVersionName overwrites versionName with the
     * installed package's version name; if the lookup throws, this value remains.
     */
    public SplashActivity() {
        versionName = "3123";
        isGeneralDone = false;
        isForceUpdateDone = false;
    }

    /**
     * No network work happens here. Only the theme, layout, view binding, version name and status
     * bar colour are set, and onResume starts the requests.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // The cast succeeds only if the application class is ApplicationLoader. The field supplies
        // the current user, the general data store and the operator mode.
        this.ApplicationLoader = (ApplicationLoader) getApplicationContext();
        setVersionName();
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ViewCompat.MEASURED_STATE_MASK);
        }

    }

    /**
     * Sends versionName to the update endpoint. On a parsed success the result content is not read
     * here: isForceUpdateDone is set and checkFinished is tried. Both error callbacks show the
     * retry prompt. If versionName is empty, no request is sent and isForceUpdateDone stays false.
     */
    private void getForceUpdateState() {

        if (!this.versionName.equals("")) {
            this.forceUpdateResponseCall = ServiceGenerator.createServiceBasicAuthentication(GeneralApis.class).getForceUpdate("1", this.versionName);
            this.forceUpdateResponseCall.enqueue(new RestResponseWithErrorHandling<ForceUpdateResponse, ExampleErrorResponse>(ForceUpdateResponse.class, ExampleErrorResponse.class) {
                public void onResponseData(ForceUpdateResponse result) {

                    // Before API 17 isDestroyed does not exist, so this guard always passes there.
                    // From API 17 on, results that arrive after the activity is destroyed are
                    // dropped. The same guard appears in every callback.
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        SplashActivity.this.isForceUpdateDone = true;
                        SplashActivity.this.checkFinished();
                    }
                }

                public void onFailure(ExampleErrorResponse ErrorResponse) {
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        SplashActivity.this.showError();
                    }
                }

                public void onFailure(Throwable t) {
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        SplashActivity.this.showError();
                    }
                }
            });
        }
    }

    /**
     * Builds a full-screen dialog whose only button opens the given url. Because it is
     * non-cancelable, back and outside touches do not dismiss it.
     */
    private void showUpdateForceDialog(final String url) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus && VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
                    // Re-applies the same system UI flags the activity uses, each time the dialog
                    // window gains focus on KitKat or later.
                    getWindow().getDecorView().setSystemUiVisibility(4866);
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Button) dialog.findViewById(R.id.btnNewUpdate)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                SplashActivity.this.openUrl(url);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setVersionName() {
        try {
            this.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one of two paths, chosen by whether a user is stored. Without one, it calls the
     * basic-auth general endpoint, and success starts the update check. With one, it calls the
     * token-authenticated settings endpoint, which leads to the walkthrough, the update check, or
     * the retry prompt. The return after enqueue keeps the logged-in path from also running.
     */
    private void getGeneralAPI() {
        if (this.ApplicationLoader.getCurrentUser() == null) {
            this.getGeneralResponseCall = ServiceGenerator.createServiceBasicAuthentication(GeneralApis.class).getGeneralApi();
            this.getGeneralResponseCall.enqueue(new RestResponseWithErrorHandling<GeneralAPIResponse, ExampleErrorResponse>(GeneralAPIResponse.class, ExampleErrorResponse.class) {
                public void onResponseData(GeneralAPIResponse result) {
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        // The update request is enqueued first, but on a first pass
                        // isForceUpdateDone is still false. So checkFinished below returns without
                        // navigating, and the update callback's own checkFinished call moves on.
                        SplashActivity.this.getForceUpdateState();
                        // General data is stored before the flag is set, so it is already
                        // available when checkFinished opens the next screen.
                        SplashActivity.this.ApplicationLoader.setGeneralData(result.getData());
                        SplashActivity.this.isGeneralDone = true;
                        SplashActivity.this.checkFinished();
                        // Hides only the retry message text; the retry layout's visibility is left
                        // as it is.
                        SplashActivity.this.showResponse();
                    }
                }

                public void onFailure(ExampleErrorResponse ErrorResponse) {
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        SplashActivity.this.showError();
                    }
                }

                public void onFailure(Throwable t) {
                    if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {
                        SplashActivity.this.showError();
                    }
                }
            });
            return;
        }
        // On the logged-in path a plain Retrofit Callback is used, so HTTP status codes are
        // examined here rather than by RestResponseWithErrorHandling.
        this.getGeneralSettingResponseCall = ServiceGenerator.getInstance(this, null).createServiceWithAccessToken1(GeneralApis.class).getSettingGeneralApi();
        this.getGeneralSettingResponseCall.enqueue(new Callback<GeneralAPIResponse>() {


            public void onResponse(Call<GeneralAPIResponse> call, Response<GeneralAPIResponse> response) {
                if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1 || !SplashActivity.this.isDestroyed()) {


                    if (response.isSuccessful()) {
                        SplashActivity.this.ApplicationLoader.setGeneralData(response.body().getData());


                        // Status 2 leads straight to the walkthrough without setting isGeneralDone
                        // or running the update check. In one specific operator mode, the stored
                        // user is deleted first.
                        if (response.body().getData().getStatus() == 2) {

                            if (ApplicationLoader.getOperatorMode().equals("mtn")) {
                                ApplicationLoader.deleteCurrentUser();

                            }
                            Intent intent = new Intent(SplashActivity.this, WalkThroughActivity.class);
                            startActivity(intent);
                            finish();
                            Log.e("TAG", "onResponse: " + response.body().getData().getStatus());

                        } else {
                            // Any other status marks settings as done and starts the update check.
                            // The update callback then calls checkFinished, which opens the menu
                            // because a user is stored.
                            SplashActivity.this.isGeneralDone = true;
                            SplashActivity.this.getForceUpdateState();

                        }
                    } else if (response.code() == 401) {
                        // A 401 clears the stored user and opens the walkthrough as a new, cleared
                        // task. Back therefore cannot return to screens of the old session.
                        SplashActivity.this.ApplicationLoader.deleteCurrentUser();
                        Intent intent2 = new Intent(SplashActivity.this, WalkThroughActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SplashActivity.this.startActivity(intent2);
                        SplashActivity.this.finish();
                    } else {
                        // Any other unsuccessful code shows the retry prompt without touching the
                        // stored user.
                        SplashActivity.this.showReload("مشکلی پیش آمده");
                    }
                }
            }

            public void onFailure(Call<GeneralAPIResponse> call, Throwable t) {
                // Cancels made in onStop also land here. The isCanceled check keeps them from
                // showing the retry layout.
                if (!call.isCanceled()) {
                    SplashActivity.this.showReload("دسترسی اینترنت خود را بررسی کنید");
                }
            }
        });
    }

    private void showResponse() {
        this.retryMessage.setVisibility(View.GONE);
    }

    /**
     * Both error callbacks of the logged-out path and of the update check funnel here. They get
     * the same prompt as an unexpected HTTP status on the logged-in path.
     */
    private void showError() {
        this.showReload("مشکلی پیش آمده");
    }

    /**
     * Uses the same full-screen dialog setup as the forced one, but with the update-version
     * layout. Its button likewise opens the url.
     */
    private void showUpdateMinorDialog(final String url) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus && VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(4866);
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_version);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Button) dialog.findViewById(R.id.btnNewUpdate)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                SplashActivity.this.openUrl(url);
            }
        });
        dialog.show();
    }

    /**
     * Called after each flag change and acts only when both flags are true. For example, with
     * general done true and update done false it returns at once, and the update callback's later
     * call proceeds. With no stored user it opens the walkthrough, otherwise MenuActivity. The
     * isDestroyed checks keep a destroyed activity from starting anything.
     */
    private void checkFinished() {

        if (this.isGeneralDone && this.isForceUpdateDone) {

            if (this.ApplicationLoader.getCurrentUser() == null) {
                if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
                    startActivity(new Intent(this, WalkThroughActivity.class));
                    finish();


                } else if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1) {
                    startActivity(new Intent(this, WalkThroughActivity.class));
                    finish();

                }
            } else if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
                Intent intent =new Intent(SplashActivity.this, MenuActivity.class);
                if (notificationIntent != null) {
                    // putExtras(Intent) copies every extra of the notification intent, so
                    // MenuActivity receives the same keys that getNotification read.
                    intent.putExtras(notificationIntent);
                }
                startActivity(intent);
                finish();

            } else if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1) {
                Intent intent =new Intent(SplashActivity.this, MenuActivity.class);
                if (notificationIntent != null) {
                    intent.putExtras(notificationIntent);
                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Shows the message and arms the layout's click handler. When online, the click hides the
     * layout and reruns getGeneralAPI. When offline, it calls showReload again, which re-arms the
     * listener. The retry does not rerun getNotification, so notificationIntent keeps what
     * onResume captured.
     */
    private void showReload(String msg) {
        this.retryMessage.setText(msg);
        this.retryLayout.setVisibility(View.VISIBLE);
        this.retryLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (SplashActivity.this.isOnline(SplashActivity.this)) {
                    SplashActivity.this.hideReload();
                    SplashActivity.this.getGeneralAPI();
                    return;
                }
                SplashActivity.this.showReload("دسترسی اینترنت خود را بررسی کنید");
            }
        });
    }

    private void hideReload() {
        this.retryMessage.setText("");
        this.retryLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when there is no active network or it is not connected. It reflects local
     * connectivity only, not whether the server answers.
     */
    public boolean isOnline(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * A null url falls back to a fixed address before the view intent is sent.
     */
    private void openUrl(String url) {
        if (url == null) {
            url = "http://google.com";
        }
        Intent i = new Intent("android.intent.action.VIEW");
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Back simply finishes the activity, and the pending requests are then cancelled in onStop.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Cancels every pending request so no callback acts on a stopped splash screen. It also
     * unregisters from EventBus, matching the register in onStart. The flags are not reset, and
     * the next onResume requests the settings again.
     */
    public void onStop() {
        super.onStop();
        if (this.getGeneralResponseCall != null) {
            this.getGeneralResponseCall.cancel();
        }
        if (this.forceUpdateResponseCall != null) {
            this.forceUpdateResponseCall.cancel();
        }
        if (this.getGeneralSettingResponseCall != null) {
            this.getGeneralSettingResponseCall.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every return to the foreground. Each resume therefore re-requests the settings, or
     * shows the retry prompt when offline.
     */
    public void onResume() {
        super.onResume();
        if (isOnline(this)) {

            getGeneralAPI();
            // Runs synchronously before any network callback, so notificationIntent is set before
            // checkFinished reads it.
            getNotification();
            return;
        }
        showReload("دسترسی اینترنت خود را بررسی کنید");
    }

    /**
     * Replacing the activity intent lets getNotification in the following onResume read the new
     * extras. Android delivers onNewIntent before onResume.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("", "onNewIntent: ");
        if (intent != null) {
            //app already running
            this.setIntent(intent);
        }
    }

    public boolean hasNavBar() {
        // Looks up the platform bool resource by name. getIdentifier returns 0 when no such
        // resource exists, and that counts as no navigation bar.
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && getResources().getBoolean(id);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && hasNavBar() && VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(4866);
        }
    }

    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    /**
     * Copies the notification fields into this activity's fields. An intent without extras is
     * still kept in notificationIntent, but it is not read or cleared from the activity.
     */
    private void getNotification() {

        Intent intent = getIntent();
        // After setIntent(null) below, later resumes read null here and keep the intent captured
        // earlier, so the extras are forwarded at most once per intent.
        if (intent != null) {
            notificationIntent = intent;
        }
        if (notificationIntent != null && notificationIntent.getExtras() != null) {

            id = notificationIntent.getStringExtra("notificable_id");
            notificable_name = notificationIntent.getStringExtra("notificable_text");
            type = notificationIntent.getStringExtra("target_id");
            title = notificationIntent.getStringExtra("title");
            body = notificationIntent.getStringExtra("body");
            url = notificationIntent.getStringExtra("url");

            Log.e("", "typeeeeeeeeee: " + type);

            setIntent(null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorMessageEvent messageEvent) {
    }
}
