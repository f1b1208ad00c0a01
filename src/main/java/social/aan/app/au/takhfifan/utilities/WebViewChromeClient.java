package social.aan.app.au.takhfifan.utilities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Reports a web view's page loading progress (0 to 100) to a listener.
 */
public class WebViewChromeClient extends WebChromeClient {

    public interface ProgressListener {
        void onUpdateProgress(int progressValue);
    }

    private final ProgressListener listener;

    public WebViewChromeClient(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener.onUpdateProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
