/*
 * ButterKnife binding that fills TileWebViewActivity's WebView and toolbar fields from the layout
 * and nulls them again on unbind. The one-argument constructor searches from the window's decor
 * view; a missing or wrongly typed view makes findRequiredViewAsType throw. Because target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package social.aan.app.au.activity.home.tilewebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TileWebViewActivity_ViewBinding implements Unbinder {
  private TileWebViewActivity target;

  public TileWebViewActivity_ViewBinding(TileWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TileWebViewActivity_ViewBinding(TileWebViewActivity target, View source) {
    this.target = target;

    target.wvTile = Utils.findRequiredViewAsType(source, R.id.wvTile, "field 'wvTile'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TileWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTile = null;
    target.toolbar = null;
  }
}
