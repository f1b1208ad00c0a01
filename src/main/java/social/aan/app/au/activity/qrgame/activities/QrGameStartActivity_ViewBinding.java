/*
 * Assigns QrGameStartActivity's three view fields from views found by id, and clears them in
 * unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView, and unbinding twice throws IllegalStateException.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameStartActivity_ViewBinding implements Unbinder {
  private QrGameStartActivity target;

  public QrGameStartActivity_ViewBinding(QrGameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent or the view is not of the declared
   * type.
   */
  public QrGameStartActivity_ViewBinding(QrGameStartActivity target, View source) {
    this.target = target;

    target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
    target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
    target.cvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.cvQrGameSubmit, "field 'cvQrGameSubmit'", CardView.class);
  }

  /**
   * The target is copied before being nulled so its fields can still be cleared, and a null target
   * means unbind already ran.
   */
  @Override
  public void unbind() {
    QrGameStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrGameToolbarLeft = null;
    target.ivQrGameToolbarRight = null;
    target.cvQrGameSubmit = null;
  }
}
