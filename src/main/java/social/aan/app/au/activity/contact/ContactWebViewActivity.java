package social.aan.app.au.activity.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;

/**
 * Shows one of the university's pages (a contact link, the terms) full screen. Back goes back
 * through the pages opened inside it first. A phone or mail link (tel:, mailto:) is handed to the
 * app that handles it instead.
 */
public class ContactWebViewActivity extends BaseActivity {

    public static final String KEY_URL = "KEY_URL";

    @BindView(R.id.webView1)
    WebView webView;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, ContactWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra(KEY_URL);
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "محتوایی برای این صفحه وجود ندارد", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (!url.trim().startsWith("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link != null && !link.trim().startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())));
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(url);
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
