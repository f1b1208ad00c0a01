/*
 * Assigns each bound view field of QrGameEditActivity from its layout, and clears those fields
 * again on unbind.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameEditActivity_ViewBinding implements Unbinder {
  private QrGameEditActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups find the layout only after
   * setContentView has run.
   */
  public QrGameEditActivity_ViewBinding(QrGameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrGameEditActivity_ViewBinding(QrGameEditActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted field name is used in the
    // exception when the view is missing or has the wrong type.
    target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
    target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
    target.tvQrGameToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvQrGameToolbarTitle, "field 'tvQrGameToolbarTitle'", AppCompatTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.cvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.cvQrGameSubmit, "field 'cvQrGameSubmit'", CardView.class);
    target.tvQrGameSubmit = Utils.findRequiredViewAsType(source, R.id.tvQrGameSubmit, "field 'tvQrGameSubmit'", AppCompatTextView.class);
    target.rvAvatars = Utils.findRequiredViewAsType(source, R.id.rvAvatars, "field 'rvAvatars'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QrGameEditActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivQrGameToolbarLeft = null;
    target.ivQrGameToolbarRight = null;
    target.tvQrGameToolbarTitle = null;
    target.etName = null;
    target.cvQrGameSubmit = null;
    target.tvQrGameSubmit = null;
    target.rvAvatars = null;
  }
}
