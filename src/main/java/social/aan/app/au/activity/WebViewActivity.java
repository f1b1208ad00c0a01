package social.aan.app.au.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.meetap.dev.R;

/**
 * Shows the page given under the extra "url"; the toolbar with its back button shows only when
 * the extra "hasToolbar" is true. Back goes back through the pages opened inside it first.
 */
public class WebViewActivity extends BaseActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_HAS_TOOLBAR = "hasToolbar";

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView1);

        RelativeLayout toolbar = findViewById(R.id.toolbar);
        if (getIntent().getBooleanExtra(KEY_HAS_TOOLBAR, false)) {
            findBack(toolbar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            toolbar.setVisibility(View.GONE);
        }

        String url = getIntent().getStringExtra(KEY_URL);
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "محتوایی برای این صفحه وجود ندارد", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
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
