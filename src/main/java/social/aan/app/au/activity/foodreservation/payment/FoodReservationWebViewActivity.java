/*
 * Shows a payment page in a full-screen WebView and turns the page's redirect into an activity
 * result. A caller builds the launch intent with getIntent, and onCreate loads that URL. The
 * WebViewClient watches each navigation for a transaction_id query parameter. When one appears,
 * the id is sent to the reservation-result API, and the returned FoodOrder is handed back through
 * setResult before the activity finishes. The shouldAllowBack flag is set by a delayed URL check
 * in onCreate and read by onBackPressed to decide whether the back key can leave the page.
 */
package social.aan.app.au.activity.foodreservation.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.FoodReservationResultResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class FoodReservationWebViewActivity extends Activity {

    public static final String TAG = "FoodReservationWebViewActivity";

    /**
     * Extra key under which the reserved FoodOrder is returned; PaymentSnippetFragment reads the
     * same key in onActivityResult.
     */
    public static final String KEY_RESULT_RESERVED_FOOD = "resultReservedFood";

    /**
     * Extra key for the page address, written by getIntent and read back in onCreate.
     */
    public static final String KEY_URL = "url";
    public static final String URI_REDIRECT = "";
    /**
     * Query parameter name that marks the payment redirect; it is also used as a plain substring
     * test on the whole URL.
     */
    public static final String ID_TRANSACTION = "transaction_id";

    @BindView(R.id.webView1)
    WebView webView;
    private String mUrl;
    private ApplicationLoader mApplicationLoader;
    /**
     * Starts true so back works until the delayed check in onCreate sees the callback page;
     * nothing sets it back to true.
     */
    private boolean shouldAllowBack = true;

    private MyError errorResponse;

    /**
     * Callers should pass this intent to startActivityForResult, because the outcome arrives only
     * through setResult.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, FoodReservationWebViewActivity.class);

        intent.putExtra(KEY_URL, url);

        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window and the inflated layout pick it
        // up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; the framework rejects feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.webview);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        // Binding has to follow setContentView, since it looks up webView in the inflated layout.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, mUrl stays null and is passed to loadUrl as it is.
        if (extras != null) {
            mUrl = extras.getString(KEY_URL);
        }

        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // With these off, pages that use scripts or DOM storage cannot run them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);


        webView.loadUrl(mUrl);
        webView.setWebViewClient(mWebViewClient);

        // Once the payment callback page is shown, back navigation is blocked
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The check runs a single time, 1000 ms after onCreate, against whatever URL the
                // WebView holds then; a URL containing callback-food at that moment blocks back
                // for the rest of the activity.
                String currentUrl = webView.getUrl();
                Log.e("URL IS:", String.valueOf(currentUrl));
                if (currentUrl != null && currentUrl.contains("callback-food")) {
                    shouldAllowBack = false;
                }

            }
        }, 1000);

    }

    /**
     * The only active logic is in shouldOverrideUrlLoading; the page start and finish hooks just
     * defer to the defaults.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, url);
            Log.e("WEB URL IS:", url);

            // For a URL such as pay?transaction_id=42, the value is read from the query, parsed to
            // 42 and used for the result request.
            if (url.contains(ID_TRANSACTION)) {
                String transactionId = Uri.parse(url).getQueryParameter(ID_TRANSACTION);
                int parsedTransactionId;
                try {
                    // A missing parameter gives null, and both null and non-numeric text throw
                    // NumberFormatException, so such URLs load normally.
                    parsedTransactionId = Integer.parseInt(transactionId);
                } catch (NumberFormatException e) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // The request is asynchronous, so the result is delivered after this method has
                // already returned.
                ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader)
                        .getFoodReservationResult(parsedTransactionId)
                        .enqueue(new Callback<FoodReservationResultResponse>() {
                            @Override
                            public void onResponse(Call<FoodReservationResultResponse> call, Response<FoodReservationResultResponse> response) {
                                // Only a 2xx response with a body counts; the FoodOrder from
                                // getData becomes the activity result with RESULT_OK.
                                if (response.isSuccessful() && response.body() != null) {
                                    FoodOrder resultReservedFood = response.body().getData();

                                    Intent intent = new Intent();
                                    intent.putExtra(KEY_RESULT_RESERVED_FOOD, resultReservedFood);
                                    setResult(RESULT_OK, intent);
                                    // finish hands the result to the caller's onActivityResult.
                                    finish();
                                } else {
                                    // On an error response the parsed error is stored. The
                                    // activity stays open and a toast asks the user to retry.
                                    JsonParser parser = new JsonParser();
                                    JsonElement mJson = null;
                                    try {
                                        // errorBody().string() can throw IOException, and
                                        // malformed text throws JsonParseException; in either case
                                        // the toast still shows.
                                        mJson = parser.parse(response.errorBody().string());
                                        Gson gson = new Gson();
                                        errorResponse = gson.fromJson(mJson, MyError.class);

                                    } catch (IOException | JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(FoodReservationWebViewActivity.this, "دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<FoodReservationResultResponse> call, Throwable t) {
                                // A network or conversion failure leaves the activity open on the
                                // current page with the retry toast.
                                Log.e(TAG, "getFoodReservationResult onFailure: ", t);

                                Toast.makeText(FoodReservationWebViewActivity.this, "دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        });
                // Returning true keeps the WebView from loading the redirect URL itself.
                return true;
            }
            // Any URL without the transaction marker is left to the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    };

    @Override
    public void onBackPressed() {
        // While the flag is false the key is ignored, so the activity ends only through the result
        // path.
        if (shouldAllowBack) {
            super.onBackPressed();
        }
    }


}
