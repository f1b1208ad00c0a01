/*
 * Binds the WebView with id webView1 into the webView field of ContactWebViewActivity and sets
 * that field to null on unbind.
 */
package social.aan.app.au.activity.contact;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ContactWebViewActivity_ViewBinding implements Unbinder {
  private ContactWebViewActivity target;

  public ContactWebViewActivity_ViewBinding(ContactWebViewActivity target) {
    // Uses the decor view of the target's window as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  public ContactWebViewActivity_ViewBinding(ContactWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ContactWebViewActivity target = this.target;
    // Guards against a double unbind: target is cleared just below, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
