package social.aan.app.au.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;

/**
 * Shows a news article's page. Back goes back through the pages opened inside it first.
 */
public class NewsWebViewActivity extends BaseActivity {

    public static final String KEY_URL = "KEY_URL";

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.webView1)
    WebView webView;
    @BindView(R.id.btn_back)
    AppCompatImageView back;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, NewsWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        findToolbar(toolbar).setText(getString(R.string.news));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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
