/*
 * Shows a home menu whose icon buttons sweep through half a circle anchored at the right screen
 * edge, then fade in their titles. Tapping an entry opens the main screen on a chosen tab or on
 * its settings view. onCreate wires the toolbar, then goNext places and animates the icons through
 * initMenuItems, initAnimation and setViewToDeg, which all use the width and height measured in
 * setUI. A failed sign-up stores its arguments and shows a retry layout that calls login again. On
 * each resume the current intent's extras are read after one second; a link target opens its url,
 * and the intent is then cleared so it is handled once.
 */
package social.aan.app.au.amenin.views.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.BasicApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.LoginResponse;
import social.aan.app.au.amenin.services.SendLocationService;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.messenger.ApplicationLoader;

public class MenuActivity extends BaseActivity {

    public static final String base64EncodedPublicKey = "YOUR_BILLING_PUBLIC_KEY";
    /**
     * Value of the target_id extra for which getNotification opens the url extra in a viewer.
     */
    public static int LINK_TARGET_ID = 5;
    /**
     * Value of target_id for which getNotification takes no action beyond clearing the intent.
     */
    public static int MAIN_PAGE = 0;
    int RC_REQUEST;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView back;
    Dialog loadingDialog;
    @BindView(R.id.media_title)
    AppCompatTextView mediaTitle;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.map_title)
    AppCompatTextView mapTitle;
    @BindView(R.id.sos_title)
    AppCompatTextView sosTitle;
    @BindView(R.id.backpack_title)
    AppCompatTextView backpackTitle;
    @BindView(R.id.tvSetting)
    AppCompatTextView tvSetting;
    @BindView(R.id.ivSetting)
    AppCompatImageView ivSetting;
    @BindView(R.id.retry_layout)
    RelativeLayout retryLayout;
    private String TAG = "tour";
    private int width;
    private int height;
    private float menuOffset;
    private String SKU = "BRAA9614";
    private boolean charkhooneStarted = false;
    /**
     * Sign-up arguments kept from the last failed login so the retry layout can resend them.
     */
    private String phone;
    private String orderId;
    private ApplicationLoader ApplicationLoader;
    private Intent sendLocationServiceIntent;

    private String type;
    private String id;
    private String body;
    private String title;
    private String notificable_name;
    private String url;
    private int typeInteger;

    /**
     * Builds an explicit intent that starts this screen, with no extras set.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MenuActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        // back is reassigned from the base-class helper, so the click listener attaches to the
        // view that helper returns rather than the bound one.
        back = findBack(toolbar);
        AppCompatTextView pageTitle = findToolbar(toolbar);
        pageTitle.setText("مذهبی");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Kept so a successful login can store the returned user on the application object.
        ApplicationLoader = (ApplicationLoader) getApplicationContext();

        // goNext runs before setUI, which works because icon placement waits for a layout pass,
        // and by then setUI has filled width and height.
        goNext();
        setUI();
        setListener();

    }

    private void setUI() {
        // Forces the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ((ImageView) findViewById(R.id.activity_menu_img_back)).setImageResource(R.drawable.home_background);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int statusBarHeight = 0;
        // Bar heights come from platform dimension resources; when a resource is absent the id is
        // 0 and that height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        int navigationBarHeight = 0;
        int resourceId2 = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId2 > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(resourceId2);
        }
        this.width = displayMetrics.widthPixels;
        // Subtracts the status bar and adds the navigation bar, e.g. 1920 - 72 + 144 = 1992. This
        // height sets the arc's radius and center in setViewToDeg.
        this.height = (displayMetrics.heightPixels - statusBarHeight) + navigationBarHeight;
        this.menuOffset = Tools.convertDpToPixel(50.0f, this);
        // Scales 66 by the height against the converted 500: with height 1992 and a converted
        // value of 1500, 131472 / 1500 = 87.6 truncates to 87. That result is converted again as a
        // dp value below.
        int margin = (int) ((66 * height)  / Tools.convertDpToPixel(500, this));
        // Copies the current params, sets left and top margins, and wraps them as RelativeLayout
        // params. The icon's top margin is 2 units larger than the text's.
        ViewGroup.MarginLayoutParams ms = new ViewGroup.MarginLayoutParams(ivSetting.getLayoutParams());
        ms.setMargins((int) Tools.convertDpToPixel(14, this), (int) Tools.convertDpToPixel(2 + margin, this), 0, 0);
        ivSetting.setLayoutParams(new RelativeLayout.LayoutParams(ms));

        ViewGroup.MarginLayoutParams ms2 = new ViewGroup.MarginLayoutParams(tvSetting.getLayoutParams());
        ms2.setMargins((int) Tools.convertDpToPixel(48, this), (int) Tools.convertDpToPixel(0 + margin, this), 0, 0);
        tvSetting.setLayoutParams(new RelativeLayout.LayoutParams(ms2));

    }

    private void setListener() {
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the retry layout and resends the phone and order id saved by the last
                // failed login.
                retryLayout.setVisibility(View.GONE);
                login(phone, orderId);
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetting();
            }
        });
    }

    private void goNext() {
        initMenuItems();
    }

    /**
     * Shows a loading dialog that the user cannot dismiss, then sends the sign-up request with the
     * order id, phone, the device id and a hash of the order id. The dialog is dismissed in every
     * callback.
     */
    private void login(String phone, String orderId) {
        final Dialog dialog = createLoadingDialog();
        dialog.show();
        // A null phone is sent as an empty string; finalPhone carries the substituted value into
        // the callbacks.
        if (phone == null)
            phone = "";
        final String finalPhone = phone;
        ServiceGenerator.createServiceBasicAuthentication(BasicApis.class)
                .signUp(orderId, phone, getDeviceId(this), Tools.hashParams(orderId)).enqueue(new RestResponseWithErrorHandling<LoginResponse, ExampleErrorResponse>(LoginResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(LoginResponse response) {
                dialog.dismiss();
                ApplicationLoader.setCurrentUser(response.getData().getUser());
                goNext();
            }

            @Override
            public void onFailure(ExampleErrorResponse errorResponse) {
                dialog.dismiss();
                MenuActivity.this.phone = finalPhone;
                MenuActivity.this.orderId = orderId;
                retryLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                MenuActivity.this.phone = finalPhone;
                MenuActivity.this.orderId = orderId;
                retryLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates a new dialog on each call and also keeps it in loadingDialog, replacing any earlier
     * one there. Callers must show it.
     */
    public Dialog createLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the dialog_loading layout is visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        return loadingDialog;
    }

    /**
     * Returns the secure ANDROID_ID setting, or null if the lookup throws.
     */
    public static String getDeviceId(Context context) {
        String Id = null;
        try {
            Id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            Log.i("myapi", "Exception at device id: " + e.toString());
        }
        return Id;
    }

    public void initMenuItems() {
        Log.e(this.TAG, "initMenuItems: init animations");
        ViewGroup container = (ViewGroup) findViewById(R.id.activity_menu_icon_container);
        // Listens on the first child so that child sizes are known before the icons are placed.
        ViewTreeObserver vto = container.getChildAt(0).getViewTreeObserver();
        if (vto.isAlive()) {
            Log.e(this.TAG, "initMenuItems: init animations");
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // The offset drops by 40 before each child, so four children start at 60, 20,
                    // -20 and -60 degrees.
                    int offset = 100;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // On API 16 and up the listener unregisters itself so placement runs only
                        // once.
                        container.getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    container.setVisibility(View.VISIBLE);

                    for (int i = 0; i < container.getChildCount(); i++) {
                        offset -= 40;
                        initAnimation(container.getChildAt(i), offset, container.getChildAt(i).getWidth(), container.getChildAt(i).getHeight());
                    }
                }
            });
            // Toggling visibility requests a new layout pass, which makes the listener above fire.
            container.getChildAt(0).setVisibility(View.GONE);
            container.getChildAt(0).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the view at the start angle at once, so there is no frame where it sits at its layout
     * position.
     */
    public void initAnimation(final View view, int offset, final int width, final int height) {
        setViewToDeg(view, offset, width, height);
        // Animates the angle from offset to offset + 180 over 1000 ms, e.g. 60 to 240 for the
        // first child. Each frame moves the icon along half the circle.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{offset, offset + 180});
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                setViewToDeg(view, (Integer) animation.getAnimatedValue(), width, height);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each child's animator fades in all four titles when it ends. With several
                // children this repeats, but each call targets alpha 1.
                mediaTitle.animate().alpha(1).setDuration(300).start();
                mapTitle.animate().alpha(1).setDuration(300).start();
                sosTitle.animate().alpha(1).setDuration(300).start();
                backpackTitle.animate().alpha(1).setDuration(300).start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public void setViewToDeg(View view, int deg, int width, int height) {
        // Converts degrees to radians (pi / 180). The radius is a quarter of the measured height.
        double rad = ((double) deg) * 0.017453292519943295d;
        float radius = ((float) this.height) / 4.0f;
        // The circle's center is the right screen edge at half the height: at 180 degrees x is
        // width - radius, and at 0 degrees x is width.
        double x = ((double) this.width) + (((double) radius) * Math.cos(rad));
        float y = (float) (((double) (this.height / 2)) + (((double) radius) * Math.sin(rad)));
        // Subtracting the view's width puts its right edge on the circle point. The vertical shift
        // centers the view on that point, then moves it by 40 converted dp less 50 pixels.
        view.setX((float) (x - width));
        view.setY(y - height / 2 + Tools.convertDpToPixel(40, this) - 50.0f);
    }

    /**
     * Opens the main screen on tab 0 with request code 100; onMap, onSOS and onBackPack differ
     * only in tabId 1, 2 and 3.
     */
    public void onMedia(View btnMedia) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabId", 0);
        startActivityForResult(intent, 100);
    }

    public void onMap(View btnMap) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabId", 1);
        startActivityForResult(intent, 100);
    }

    public void onSOS(View btnSOS) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabId", 2);
        startActivityForResult(intent, 100);
    }


    public void onBackPack(View btnBack) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabId", 3);
        startActivityForResult(intent, 100);
    }

    /**
     * Sends a setting extra in place of a tabId; this is bound to the settings row in setListener.
     */
    public void onSetting() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("setting", "setting");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The request code is not checked: after any permission result, the location service is
        // started whenever location permission is held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.hasLocationPermission(this)) {
            sendLocationServiceIntent = new Intent(this, SendLocationService.class);
            startService(sendLocationServiceIntent);
        }
    }

    /**
     * Reads the platform bool config_showNavigationBar, returning false when that resource cannot
     * be found.
     */
    public boolean hasNavBar() {
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return getResources().getBoolean(id);
        } else {
            return false;
        }
    }

    /**
     * Builds a transparent, untitled dialog that closes on an outside touch. The caller must show
     * it.
     */
    public Dialog freeUsageDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_free_usage);
        return dialog;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replaces the stored intent so the delayed getNotification after onResume reads the
            // new extras.
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads notification extras one second after each resume, on the thread that created the
        // Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("", "run: ");
                getNotification();
            }
        }, 1000);
    }

    /**
     * Copies the notification extras into fields and acts on target_id. A value that is not an
     * integer makes parseInt throw NumberFormatException.
     */
    private void getNotification() {
        Bundle bundle = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null && getIntent().getExtras() != null) {

            id = bundle.getString("notificable_id");
            notificable_name = bundle.getString("notificable_text");
            type = bundle.getString("target_id");
            title = bundle.getString("title");
            body = bundle.getString("body");
            url = bundle.getString("url");

            Log.e("", "typeeeeeeeeee: " + type);
            if (type != null) {
                typeInteger = Integer.parseInt(type);
                if (typeInteger == MAIN_PAGE) {
                    // The main page needs no further navigation.
                } else if (typeInteger == LINK_TARGET_ID) {
                    typeInteger = Integer.parseInt(type);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    if (url != null && !url.equals("")) {
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                    } else if (url != null && !url.startsWith("http://www.") && !url.startsWith("https://www."))
                        url = "http://www." + url;
                    // With a null url no viewer is started.
                    if (url != null) {
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
            }

            // Clearing the intent makes later resumes skip processing until onNewIntent supplies a
            // new one.
            setIntent(null);
        }
    }
}
