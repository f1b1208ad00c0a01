/*
 * Connects each view field of MenuActivity to its view by id, then clears those fields on unbind.
 * The one-argument constructor searches the activity's decor view. Each lookup uses the
 * required-view helper with the field's description, so a view that is missing or of another type
 * produces an error that names the field. unbind must be called at most once.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MenuActivity target;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    this.target = target;

    // The id-to-field pairs here must match the @BindView annotations in MenuActivity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
    target.mediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'mediaTitle'", AppCompatTextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    target.mapTitle = Utils.findRequiredViewAsType(source, R.id.map_title, "field 'mapTitle'", AppCompatTextView.class);
    target.sosTitle = Utils.findRequiredViewAsType(source, R.id.sos_title, "field 'sosTitle'", AppCompatTextView.class);
    target.backpackTitle = Utils.findRequiredViewAsType(source, R.id.backpack_title, "field 'backpackTitle'", AppCompatTextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", AppCompatTextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", AppCompatImageView.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.mediaTitle = null;
    target.rlSetting = null;
    target.mapTitle = null;
    target.sosTitle = null;
    target.backpackTitle = null;
    target.tvSetting = null;
    target.ivSetting = null;
    target.retryLayout = null;
  }
}
