package social.aan.app.au.amenin.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.meetap.dev.R;

/**
 * Shows the terms page whose address comes in the "terms" extra (the settings' terms_url). Links
 * open inside the same view.
 */
public class TermsWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web_view);
        ((AppCompatTextView) findViewById(R.id.toolbarTitleTv)).setText(R.string.rules);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        // The settings may have no terms address; the page then stays empty.
        String terms = getIntent().getStringExtra("terms");
        if (terms != null)
            webView.loadUrl(terms);
    }
}
