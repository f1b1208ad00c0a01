/*
 * Connects an OurAppsAdapter.ViewHolder to the views in its inflated row. The constructor looks up
 * each required view by id and stores it in the holder's fields. It also attaches a click listener
 * to the install label that calls onPlayStoreClicked, and unbind reverses all of this. The
 * ButterKnife.bind call in the holder's constructor creates this object.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class OurAppsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OurAppsAdapter.ViewHolder target;

  private View installView;

  public OurAppsAdapter$ViewHolder_ViewBinding(final OurAppsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    // The install view is fetched as a plain View first so one reference can be cast into the
    // holder field, kept in installView and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvInstall, "field 'tvInstall' and method 'onPlayStoreClicked'");
    target.tvInstall = Utils.castView(view, R.id.tvInstall, "field 'tvInstall'", AppCompatTextView.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayStoreClicked();
      }
    });
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    OurAppsAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvInstall = null;
    target.ivAppIcon = null;

    installView.setOnClickListener(null);
    installView = null;
  }
}
