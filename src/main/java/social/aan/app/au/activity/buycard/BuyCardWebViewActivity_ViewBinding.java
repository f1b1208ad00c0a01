/*
 * Binds the WebView with id webView1 to BuyCardWebViewActivity.webView and nulls it again on
 * unbind. Unless another root is given, it searches the activity's decor view. The lookup fails at
 * once if the view is missing or is not a WebView, and a second unbind throws
 * IllegalStateException.
 */
package social.aan.app.au.activity.buycard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyCardWebViewActivity_ViewBinding implements Unbinder {
    private BuyCardWebViewActivity target;

    public BuyCardWebViewActivity_ViewBinding(BuyCardWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyCardWebViewActivity_ViewBinding(BuyCardWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BuyCardWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
