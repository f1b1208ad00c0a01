/*
 * Finds the gallery row's nested RecyclerView and its title text view by id and stores them in the
 * GalleryViewHolder. unbind nulls both fields and refuses a second call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.GalleryViewHolder target;

  public DynamicAdapter$GalleryViewHolder_ViewBinding(DynamicAdapter.GalleryViewHolder target, View source) {
    this.target = target;

    // ButterKnife.bind in the holder's constructor reaches this code before the holder sets a
    // layout manager and adapter on galleryRv, so the field is already filled by then.
    target.galleryRv = Utils.findRequiredViewAsType(source, R.id.galleryRv, "field 'galleryRv'", RecyclerView.class);
    target.galleryTv = Utils.findRequiredViewAsType(source, R.id.galleryTv, "field 'galleryTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.GalleryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryRv = null;
    target.galleryTv = null;
  }
}
