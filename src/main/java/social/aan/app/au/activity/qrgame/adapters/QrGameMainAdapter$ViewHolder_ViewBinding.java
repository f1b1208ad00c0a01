/*
 * Looks up the tvTitle text view of a QrGameMainAdapter.ViewHolder in the tile row view during
 * construction, and nulls that field again in unbind.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrGameMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QrGameMainAdapter.ViewHolder target;

  public QrGameMainAdapter$ViewHolder_ViewBinding(QrGameMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    QrGameMainAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
