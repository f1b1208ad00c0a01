package social.aan.app.au.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import co.meetap.dev.R;

import social.aan.app.au.amenin.utils.PermissionUtils;

/**
 * The Karpino (taxi) tile: Karpino's web app in a web view. The page may use the device's
 * location, as WebServiceActivity's pages do; without the location permission it is asked for.
 */
public class KarpinoWebViewActivity extends BaseActivity {

    static final String KARPINO_URL = System.getProperty("backend.host", "https://karpino.example") + "/web/partners/karpino";

    private WebView webView;

    public static Intent getIntent(Context context) {
        return new Intent(context, KarpinoWebViewActivity.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        findToolbar(toolbar).setText("کارپینو");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (!isPartnerOrigin(origin)) {
                    callback.invoke(origin, false, false);
                    return;
                }
                if (!PermissionUtils.hasLocationPermission(KarpinoWebViewActivity.this)) {
                    PermissionUtils.getLocationPermission(KarpinoWebViewActivity.this);
                }
                callback.invoke(origin, true, false);
            }
        });
        webView.loadUrl(KARPINO_URL);
    }

    private static boolean isPartnerOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri page = Uri.parse(origin);
        Uri partner = Uri.parse(KARPINO_URL);
        return partner.getScheme() != null && partner.getScheme().equalsIgnoreCase(page.getScheme())
                && partner.getHost() != null && partner.getHost().equalsIgnoreCase(page.getHost())
                && partner.getPort() == page.getPort();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
