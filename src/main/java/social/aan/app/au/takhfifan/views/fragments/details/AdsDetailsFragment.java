/*
 * Shows a single web page inside a WebView, with a toolbar back icon and a progress bar that
 * follows page loading. newInstance stores the address, and onViewCreated calls initWebView, which
 * configures the WebView and then loads that address. The fragment registers itself as the
 * progress listener of its chrome client, so loading progress comes back through onUpdateProgress.
 * A back icon click is passed to mListener.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.utilities.WebViewChromeClient;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class AdsDetailsFragment extends BaseFragment implements WebViewChromeClient.ProgressListener {

    String url;

    @BindView(R.id.ads_toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.back_image_icon)
    ImageView backIv;
    @BindView(R.id.ads_webview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static AdsDetailsFragment newInstance(String url) {
        AdsDetailsFragment fragment = new AdsDetailsFragment();
        // The url is held in this field and in the arguments Bundle so it survives recreation.
        // initWebView reads it once the view exists.
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ads_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    /**
     * Wired to the back icon, which hands the action to the host listener instead of handling
     * navigation here.
     */
    @OnClick(R.id.back_image_icon)
    public void onBackImageClicked() {
        mListener.onToolbarBackPressed();
    }

    /**
     * Runs from onViewCreated, so the layout has already been inflated. The settings and clients
     * are installed before loadUrl so that the first load already uses them.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Passing this fragment makes the chrome client report each progress change to
        // onUpdateProgress.
        webView.setWebChromeClient(new WebViewChromeClient(this));
        // With a WebViewClient set, links clicked in the page open in this WebView rather than in
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // After the system recreates the fragment with the no-argument constructor the field is
        // null, so the address is read back from the arguments Bundle.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView.loadUrl(url);
    }

    @Override
    public void onUpdateProgress(int progressValue) {
        MyLog.e("Gardeshgar","onUpdateProgress: " + progressValue);
        progressBar.setProgress(progressValue);
        // For example, the values 10 and 60 keep the bar visible and 100 hides it; a later value
        // below 100, such as when a new page starts, shows it again. INVISIBLE keeps the bar's
        // layout space.
        if (progressValue == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
