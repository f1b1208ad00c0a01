/*
 * Shows a page of HTML passed in the starting intent, under a toolbar title also taken from the
 * intent. onCreate binds the views, reads the html and title extras, and calls fillWebView.
 * fillWebView wraps the HTML between two string resources and loads it into the WebView with
 * JavaScript enabled. The back button finishes the activity.
 */
package social.aan.app.au.amenin.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

public class SpeechDetailsActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.toolbarTitleTv)
    AppCompatTextView tvTitle;

    String html;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_details);
        ButterKnife.bind(this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are read as strings; a missing html extra would append the text null to the
        // page.
        html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        fillWebView();
    }

    private void fillWebView() {
        WebSettings webSettings = webView.getSettings();
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        String data = getString(R.string.html_top_wrapper);
        data += html;
        data += getString(R.string.html_bottom_wrapper);
        // The base URL lets relative references in the wrapped HTML resolve against the app's
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/speech.html", data, "text/html", "charset=UTF-8", null);
    }
}
