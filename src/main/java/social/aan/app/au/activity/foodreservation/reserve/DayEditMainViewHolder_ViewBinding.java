/*
 * Finds the eight views of a DayEditMainViewHolder row by id and assigns them to its fields, then
 * clears them again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor finds
 * this class by its name, so its fields and ids must match the holder's @BindView annotations.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DayEditMainViewHolder_ViewBinding implements Unbinder {
  private DayEditMainViewHolder target;

  public DayEditMainViewHolder_ViewBinding(DayEditMainViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the row
    // or the view has another type.
    target.mHolderContent = Utils.findRequiredViewAsType(source, R.id.holder_day, "field 'mHolderContent'", RelativeLayout.class);
    target.mHolderHeader = Utils.findRequiredViewAsType(source, R.id.holder_header_day, "field 'mHolderHeader'", RelativeLayout.class);
    target.mMorningFood = Utils.findRequiredViewAsType(source, R.id.txt_edt_morning_value, "field 'mMorningFood'", AppCompatTextView.class);
    target.mAfternoonFood = Utils.findRequiredViewAsType(source, R.id.txt_edt_afternoon_value, "field 'mAfternoonFood'", AppCompatTextView.class);
    target.mNightFood = Utils.findRequiredViewAsType(source, R.id.txt_edt_night_value, "field 'mNightFood'", AppCompatTextView.class);
    target.mMorningSelf = Utils.findRequiredViewAsType(source, R.id.txt_morning_self_value, "field 'mMorningSelf'", AppCompatTextView.class);
    target.mAfternoonSelf = Utils.findRequiredViewAsType(source, R.id.txt_afternoon_self_value, "field 'mAfternoonSelf'", AppCompatTextView.class);
    target.mNightSelf = Utils.findRequiredViewAsType(source, R.id.txt_night_self_value, "field 'mNightSelf'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DayEditMainViewHolder target = this.target;
    // Bindings can be cleared only once; the target is dropped before its fields are nulled, so a
    // second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolderContent = null;
    target.mHolderHeader = null;
    target.mMorningFood = null;
    target.mAfternoonFood = null;
    target.mNightFood = null;
    target.mMorningSelf = null;
    target.mAfternoonSelf = null;
    target.mNightSelf = null;
  }
}
