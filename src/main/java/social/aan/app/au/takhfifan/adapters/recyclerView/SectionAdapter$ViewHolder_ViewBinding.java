/*
 * Binds SectionAdapter.ViewHolder fields to the title, subject and image views of
 * item_list_hotel_details_summary by id and nulls them again in unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionAdapter.ViewHolder target;

  public SectionAdapter$ViewHolder_ViewBinding(SectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the inflated row or its view has another
    // type.
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitleTv'", AppCompatTextView.class);
    target.detailSubjectTv = Utils.findRequiredViewAsType(source, R.id.detail_subject, "field 'detailSubjectTv'", AppCompatTextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SectionAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitleTv = null;
    target.detailSubjectTv = null;
    target.detailIv = null;
  }
}
