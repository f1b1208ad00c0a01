/*
 * Runs the launch screen. On each resume with a network available, it sends a general-settings
 * request and a version-check request; without a network it shows a tap-to-retry bar. The version
 * check either marks the app current or opens a full-screen update dialog. That dialog's update
 * button hands the download to AutoUpdateHandler, whose callbacks drive the dialog's button and
 * spinner. Navigation happens in goNext, which opens the next screen only once all three done
 * flags are true, and sets isNextRun so its body runs once. checkFinished reaches goNext after a
 * 3000 ms delay, while the auto-update callback calls it directly.
 */
package social.aan.app.au.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.raygun.raygun4android.RaygunClient;

import retrofit2.Call;
import retrofit2.Response;

import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.sso.chooseloginrole.ChooseLoginRoleActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.libraries.autoupdate.AutoUpdateHandler;
import social.aan.app.au.libraries.autoupdate.AutoUpdateInterface;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.ForceUpdateResponse;
import social.aan.app.au.net.response.GeneralResponse;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.LaunchActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.retry_layout)
    RelativeLayout retryLayout;
    @BindView(R.id.retry_msg)
    TextView retryMessage;
    @BindView(R.id.logo)
    ImageView logo;

    /**
     * Replaced on every showUpdateDialog call and cleared in onStop. Its button and spinner are
     * also kept in tvUpdateApp and updateDialogProgressBar so the auto-update callbacks can reach
     * them.
     */
    private Dialog updateDialog;
    private ApplicationLoader mApplicationLoader;
    private TextView tvUpdateApp;

    private String versionName = "";
    /**
     * Starts true and is only ever set to true, so goNext never waits on the general request,
     * which still stores its result in ApplicationLoader.
     */
    private boolean isGeneralDone = true;
    /**
     * The one gate flag that starts false. Only a status-1 version reply or the dialog's cancel
     * button sets it, so goNext stays closed while an update dialog is waiting.
     */
    private boolean isForceUpdateDone = false;
    /**
     * Starts true; AutoUpdateHandler's autoUpdateNeed(false) also sets it.
     */
    private boolean isAutoUpdateDone = true;
    /**
     * Set by the first goNext that passes the gate. Several delayed checkFinished runs and the
     * auto-update callback can all reach goNext, and this flag stops a second navigation.
     */
    private boolean isNextRun = false;
    private Call<GeneralResponse> generalResponseCall;
    private Call<ForceUpdateResponse> forceUpdateResponseCall;
    private ProgressBar updateDialogProgressBar;
    private AutoUpdateHandler autoUpdateHandler;
    /**
     * Receives AutoUpdateHandler's progress events and mirrors them on the update dialog's button
     * and spinner. isDownloading records the state so that a rebuilt dialog shows the same thing.
     */
    AutoUpdateInterface autoUpdateInterface = new AutoUpdateInterface() {
        @Override
        public void autoUpdateNeed(boolean autoUpdate) {
            // Only a "no update needed" answer opens the auto-update gate, and it tries to move on
            // at once, without the checkFinished delay.
            if (!autoUpdate) {
                isAutoUpdateDone = true;
                goNext();
                Log.e("checkFinished", "autoUpdateNeed");
            }
        }

        @Override
        public void autoUpdateDialogCancel() {
            // Cancel and download failure both restore the idle dialog: spinner hidden, button
            // re-enabled with its label.
            updateDialogProgressBar.setVisibility(View.GONE);
            tvUpdateApp.setEnabled(true);
            tvUpdateApp.setText("بروزرسانی");
            isDownloading = false;
            Log.e("checkFinished", "autoUpdateDialogCancel");
        }

        @Override
        public void autoUpdateDownloading() {
            updateDialogProgressBar.setVisibility(View.VISIBLE);
            tvUpdateApp.setEnabled(false);
            tvUpdateApp.setText("");
            Log.e("checkFinished", "autoUpdateDownloading");
            isDownloading = true;
        }

        @Override
        public void autoUpdateDownloadedSuccessful() {

        }

        @Override
        public void autoUpdateDownloadingFailed() {
            updateDialogProgressBar.setVisibility(View.GONE);
            tvUpdateApp.setEnabled(true);
            tvUpdateApp.setText("بروزرسانی");
            isDownloading = false;
            Log.e("checkFinished", "autoUpdateDownloadingFailed");
        }

        @Override
        public void autoUpdateDialogAction() {

        }

        @Override
        public void autoUpdateInstalling() {

        }
    };

    /**
     * Delay in milliseconds between a checkFinished call and its goNext attempt, so the splash
     * stays up 3 seconds after each version reply or cancel.
     */
    private static int TIME_OUT = 3000;
    /**
     * Status codes read from the version-check reply's data. Any other value falls to the switch's
     * default and leaves the screen waiting.
     */
    public static final int YOU_ARE_UPDATED = 1;
    public static final int MINOR_UPDATE = 2;
    public static final int FORCE_UPDATE = 3;
    /**
     * Read at the start of each initBackgroundAnimation call. Clearing it lets the current pulse
     * finish but starts no new one.
     */
    boolean showAnimation = true;
    private boolean isDownloading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        mApplicationLoader = (ApplicationLoader) getApplicationContext();

        setVersionName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(0xff000000);
        }

        // onResume, which the framework calls after onCreate, issues this request again together
        // with the general request.
        getForceUpdateState();

        RaygunClient.init(mApplicationLoader);
        RaygunClient.enableCrashReporting();

        Log.e("VERSION_NAME", "1.23");
        Log.e("VERSION_CODE", "3123");
        Log.e("APPLICATION_ID", "co.meetap.dev");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to the AutoUpdateHandler created by the most recent
        // update-button click.
        autoUpdateHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Pulses the logo from scale 1.0 up to 1.2 and back, 500 ms each way, then calls itself from
     * the end action. One cycle takes 1 second and repeats until showAnimation is false. Below API
     * 16 nothing animates. The pulse is started from the retry tap.
     */
    private void initBackgroundAnimation() {
        if (showAnimation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            logo.animate().scaleX((float) 1.2).scaleY((float) 1.2).setDuration(500).withEndAction(new Runnable() {
                @Override
                public void run() {
                    logo.animate().scaleX(1).scaleY(1).setDuration(500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            initBackgroundAnimation();
                        }
                    });
                }
            });
        }
    }

    private void getForceUpdateState() {
        Log.e("getForceUpdateState", "yes");
        // setVersionName leaves versionName empty if the package lookup fails; then no request is
        // sent and the screen waits with no retry bar.
        if (!versionName.equals("")) {
            Apis apis = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, mApplicationLoader);
            // The device id is sent both raw and hashed.
            String deviceIdHash = Utils.getHashValue(Utils.getDeviceId(this));
            String model = Build.MODEL;
            if (apis != null) {
                forceUpdateResponseCall = apis.forceUpdate(model, versionName, Utils.getDeviceId(this), deviceIdHash,"1");
                forceUpdateResponseCall.enqueue(new retrofit2.Callback<ForceUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> response) {
                        // Replies that arrive after the activity is destroyed are dropped on API
                        // 17 and up, where isDestroyed exists.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            return;
                        }
                        // A non-2xx reply or a network failure shows the retry bar instead of the
                        // status switch.
                        if (response.isSuccessful()) {
                            Log.e("ForceUpdate status", response.body().getData().getStatus() + "");
                            switch (response.body().getData().getStatus()) {
                                case YOU_ARE_UPDATED:
                                    isForceUpdateDone = true;
                                    isGeneralDone = true;
                                    checkFinished();
                                    Log.e("checkFinished", "YOU_ARE_UPDATED");
                                    break;
                                // MINOR_UPDATE and FORCE_UPDATE both leave isForceUpdateDone
                                // false, so the delayed goNext from checkFinished does nothing.
                                // Navigation then waits for the dialog's cancel button, which
                                // FORCE_UPDATE hides.
                                case MINOR_UPDATE:
                                    showUpdateDialog(response.body().getData().getUrl(), false, response.body().getData().getMessage(), response.body().getData().getNewVersion());
                                    checkFinished();
                                    Log.e("checkFinished", "MINOR_UPDATE");
                                    break;
                                case FORCE_UPDATE:
                                    showUpdateDialog(response.body().getData().getUrl(), true, response.body().getData().getMessage(), response.body().getData().getNewVersion());
                                    checkFinished();
                                    Log.e("checkFinished", "FORCE_UPDATE");
                                    break;
                                default:
                                    break;
                            }

                        } else
                            showReload("تلاش مجدد");
                    }

                    @Override
                    public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
                        showReload("تلاش مجدد");
                    }
                });
            }
        }

    }

    public void setVersionName() {
        try {
            PackageInfo packageinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Drops everything from the first '-', so a version name like 2.4-beta is sent as 2.4.
            versionName = packageinfo.versionName;
            if (versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.indexOf("-"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void getGeneralAPI() {
        Apis apis = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, mApplicationLoader);
        // Unlike the version check, the hash here is taken with no device id argument.
        String hash = Utils.getHashValue();
        if (apis != null) {

            generalResponseCall = apis.getGeneral(hash);
            generalResponseCall.enqueue(new retrofit2.Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Success stores the general data in ApplicationLoader. A failed reply whose
                    // body has a meta block toasts that message, other failed replies do nothing,
                    // and a network failure toasts R.string.error_happen. None of these show the
                    // retry bar.
                    if (response.isSuccessful() && response.body() != null) {
                        mApplicationLoader.setGeneralResponse(response.body().getGeneral());
                        isGeneralDone = true;
                        checkFinished();
                        Log.e("checkFinished", "getGeneralAPI");

                    } else if (response.body() != null && response.body().getMeta() != null) {
                        Toast.makeText(SplashActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    Toast.makeText(SplashActivity.this, R.string.error_happen, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void showUpdateDialog(String url, boolean forceUpdate, String message, String newVersion) {
        // Dismisses any earlier dialog first, since a later resume can bring a second version
        // reply that rebuilds it.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_update_version);
        // Not cancelable, so back does not close it; only the cancel button does, and that button
        // is hidden for a forced update.
        updateDialog.setCancelable(false);
        updateDialog.getWindow().getAttributes();
        updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        updateDialogProgressBar = updateDialog.findViewById(R.id.progress_bar);
        updateDialogProgressBar.getIndeterminateDrawable().setColorFilter(0xFF2967CC, PorterDuff.Mode.MULTIPLY);
        TextView tvTitle = updateDialog.findViewById(R.id.tvUpdateTitle);
        tvTitle.setText(message);
        tvUpdateApp = updateDialog.findViewById(R.id.tvSubmit);
        // The new dialog takes its button state from isDownloading, so a dialog rebuilt
        // mid-download keeps the spinner and the disabled button.
        if (isDownloading) {
            tvUpdateApp.setText("");
            tvUpdateApp.setEnabled(false);
            updateDialogProgressBar.setVisibility(View.VISIBLE);
        } else {
            tvUpdateApp.setText("بروزرسانی");
            tvUpdateApp.setEnabled(true);
            updateDialogProgressBar.setVisibility(View.GONE);
        }

        TextView tvCancel = updateDialog.findViewById(R.id.tvCancel);

        if (forceUpdate) {
            tvCancel.setVisibility(View.GONE);
        }

        tvUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialogProgressBar.setVisibility(View.VISIBLE);
                tvUpdateApp.setText("");
                tvUpdateApp.setEnabled(false);
                // Each click builds a new AutoUpdateHandler for the given url and version,
                // reporting to autoUpdateInterface.
                autoUpdateHandler = new AutoUpdateHandler(SplashActivity.this, url, "daan_new", newVersion, autoUpdateInterface);
                autoUpdateHandler.checkAndDownload();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping the update opens the version gate and schedules goNext after the usual
                // delay.
                isForceUpdateDone = true;
                updateDialog.dismiss();
                checkFinished();
                Log.e("checkFinished", "showUpdateDialog");
            }
        });

        updateDialog.show();
    }


    /**
     * Each call posts one more delayed goNext. Extra runs change nothing once isNextRun is set.
     */
    private void checkFinished() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                goNext();
            }
        }, TIME_OUT);
    }

    private void goNext() {
        // Routes past the gate. With a non-empty token: no university user goes to SSO login; a
        // user with at least one role but no current role goes to role choice; any other user goes
        // to Home with the user's type. With no token, LaunchActivity opens. Every branch finishes
        // the splash.
        if (isGeneralDone && isForceUpdateDone && isAutoUpdateDone & !isNextRun) {
            Log.e("checkFinished", "goNext");
            isNextRun = true;
            if (mApplicationLoader.getToken() != null && !mApplicationLoader.getToken().equals("")) {
                if (mApplicationLoader.getUniversityUser() == null) {
                    startActivity(SSOLoginActivity.getIntent(this, 0).putExtra("loginComeFromMode", true));
                    finish();
                } else if (mApplicationLoader.getUniversityUser().getRoles() != null && mApplicationLoader.getUniversityUser().getRoles().size() > 0) {
                    if (mApplicationLoader.getCurrentRole() == null) {
                        startActivity(ChooseLoginRoleActivity.getIntent(this));
                        finish();
                    } else {
                        startActivity(HomeActivity.getIntent(this, mApplicationLoader.getUniversityUser().getType()));
                        finish();
                    }
                } else {
                    startActivity(HomeActivity.getIntent(this, mApplicationLoader.getUniversityUser().getType()));
                    finish();
                }
            } else {
                startActivity(new Intent(this, LaunchActivity.class));
                finish();
            }

        }
    }

    /**
     * Stops the logo pulse and shows the retry bar. A tap rechecks connectivity: if online, it
     * hides the bar, restarts the pulse and resends both requests; otherwise it shows the offline
     * hint and waits for another tap.
     */
    private void showReload(String msg) {
        retryMessage.setText(msg);
        showAnimation = false;
        retryLayout.setVisibility(View.VISIBLE);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline(SplashActivity.this)) {
                    hideReload();
                    showAnimation = true;
                    initBackgroundAnimation();
                    getGeneralAPI();
                    getForceUpdateState();
                } else
                    showReload(getString(R.string.internet_hint));
            }
        });
    }

    private void hideReload() {
        retryMessage.setText("");
        retryLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void openUrl(String url) {
        if (url == null)
            return;
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is closed when the splash leaves view; the next version reply after onResume
        // rebuilds it.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate and returns from other screens,
        // resends both requests.
        if (isOnline(this)) {
            getGeneralAPI();
            getForceUpdateState();
        } else
            showReload(getString(R.string.internet_hint));
    }

}
