/*
 * Fills the ivAvatar field of a QrGameEditAvatarAdapter.ViewHolder from the row view during
 * construction, and clears that field again in unbind.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameEditAvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QrGameEditAvatarAdapter.ViewHolder target;

  public QrGameEditAvatarAdapter$ViewHolder_ViewBinding(QrGameEditAvatarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QrGameEditAvatarAdapter.ViewHolder target = this.target;
    // A second unbind fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}
