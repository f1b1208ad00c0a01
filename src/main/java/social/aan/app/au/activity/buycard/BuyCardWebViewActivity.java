/*
 * Shows a card payment page full-screen in a WebView, and once the page navigates to a URL that
 * carries a transaction id, asks the server for the bought card's credentials and returns them to
 * the caller. Callers start it with the intent from getIntent, which puts a CardInformation under
 * "card". onCreate reads that card back and loads its payment URL. On a good response,
 * mWebViewClient copies the returned fields into that same card object and finishes with
 * RESULT_OK, with the card under "card_result". Failed requests only show a toast and leave the
 * page open, so the user can try again.
 */
package social.aan.app.au.activity.buycard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.CardResultResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardWebViewActivity extends Activity {
    public static final String TAG = BuyCardWebViewActivity.class.getSimpleName();
    public static final String KEY_URL = "url";
    /**
     * Used both as the substring that marks a completed payment URL and as the query parameter
     * name read from it.
     */
    public static final String ID_TRANSACTION = "transaction_id";
    public static final String URI_REDIRECT = "";
    @BindView(R.id.webView1)
    WebView webView;
    private ApplicationLoader mApplicationLoader;
    private CardInformation mCardInformation;
    private MyError errorResponse;

    /**
     * The card must carry a payment URL, because onCreate passes getPayment().getUrl() straight to
     * loadUrl.
     */
    public static Intent getIntent(Context context, CardInformation cardInformation) {
        Intent intent = new Intent(context, BuyCardWebViewActivity.class);
        intent.putExtra("card", cardInformation);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.webview);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        // Binding happens after setContentView, because the webView field is looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCardInformation = bundle.getParcelable("card");
        }
        WebSettings webSettings = webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);

        // The page is loaded from the card passed in the launch intent.
        webView.loadUrl(mCardInformation.getPayment().getUrl());

        webView.setWebViewClient(mWebViewClient);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is logged, which makes it easy to see the URL that carries the
            // transaction id.
            Log.d(TAG, url);

            // For example, ".../done?transaction_id=42" yields id 42. If the parameter is absent
            // or not numeric, Integer.valueOf throws NumberFormatException, and the URL loads
            // normally instead.
            if (url.contains(BuyCardWebViewActivity.ID_TRANSACTION)) {
                final Uri uri = Uri.parse(url);
                final String s = uri.getQueryParameter(BuyCardWebViewActivity.ID_TRANSACTION);
                final Integer id;
                try {
                    id = Integer.valueOf(s);
                } catch (NumberFormatException ex) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // The request is sent with the access token, which is built from the application
                // context.
                Apis token = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader);
                token.getCardUserPass(id).enqueue(new Callback<CardResultResponse>() {
                    @Override
                    public void onResponse(Call<CardResultResponse> call, Response<CardResultResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            final CardInformation data = response.body().data;
                            // The fields are copied into the existing card rather than replacing
                            // it, so the payment data from the launch intent stays in the returned
                            // result.
                            mCardInformation.username = data.username;
                            mCardInformation.password = data.password;
                            mCardInformation.setTitle(data.getTitle());
                            mCardInformation.setPdf(data.getPdf());
                            mCardInformation.setCreationTime(data.getCreationTime());
                            // send message back to calling activity
                            final Intent intent = new Intent();
                            intent.putExtra("card_result", mCardInformation);
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            // error response: parse the error body
                            JsonParser parser = new JsonParser();
                            try {

                                // If reading or parsing the error body fails, the error is only
                                // logged, and the same toast is shown either way.
                                JsonElement e = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(e, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(BuyCardWebViewActivity.this, "دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CardResultResponse> call, Throwable t) {
                        Log.e(TAG, "getCardUserPass onFailure: ", t);
                        Toast.makeText(BuyCardWebViewActivity.this, "دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                });

                // Returning true stops the WebView from loading the transaction URL, so the page
                // stays put while the request runs.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
}
