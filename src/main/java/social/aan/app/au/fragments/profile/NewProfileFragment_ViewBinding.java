/*
 * Attaches twenty views of the profile screen layout to fields of NewProfileFragment and clears
 * all of them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which finds
 * the view by id in source and casts it to the given class, naming the quoted field in its error
 * when the view is missing. Field names and ids differ in places: swipeRefreshLayout comes from
 * swipeRefresh, txtDay from txt_day and calenderGridView from gridCalender. A change to a layout
 * id must therefore be matched here.
 */
package social.aan.app.au.fragments.profile;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class NewProfileFragment_ViewBinding implements Unbinder {
  private NewProfileFragment target;

  @UiThread
  public NewProfileFragment_ViewBinding(NewProfileFragment target, View source) {
    this.target = target;

    // All lookups run in this constructor, so the layout passed as source must already contain
    // every id below, or binding stops at the first one that is absent.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ivProfilePic is a RoundedImageView from the makeramen library, so the layout must use that
    // class for this id.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tvPersonNumber, "field 'tvPersonNumber'", AppCompatTextView.class);
    target.cv_reserved_food = Utils.findRequiredViewAsType(source, R.id.cv_reserved_food, "field 'cv_reserved_food'", CardView.class);
    target.cv_parking = Utils.findRequiredViewAsType(source, R.id.cv_parking, "field 'cv_parking'", CardView.class);
    target.cv_plan = Utils.findRequiredViewAsType(source, R.id.cv_plan, "field 'cv_plan'", CardView.class);
    target.tvMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvMonthTitle, "field 'tvMonthTitle'", AppCompatTextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.ivNextMonth, "field 'ivNextMonth'", AppCompatImageView.class);
    target.ivPreviousMonth = Utils.findRequiredViewAsType(source, R.id.ivPreviousMonth, "field 'ivPreviousMonth'", AppCompatImageView.class);
    target.tvUserTypeStudent = Utils.findRequiredViewAsType(source, R.id.tvUserTypeStudent, "field 'tvUserTypeStudent'", AppCompatTextView.class);
    target.tvUserTypeProfessor = Utils.findRequiredViewAsType(source, R.id.tvUserTypeProfessor, "field 'tvUserTypeProfessor'", AppCompatTextView.class);
    target.tvUserTypeEmployee = Utils.findRequiredViewAsType(source, R.id.tvUserTypeEmployee, "field 'tvUserTypeEmployee'", AppCompatTextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.tvIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.tvIdentificationNumber, "field 'tvIdentificationNumber'", AppCompatTextView.class);
    // gridCalender is typed as RecyclerView here, so the layout must declare a RecyclerView under
    // that id.
    target.calenderGridView = Utils.findRequiredViewAsType(source, R.id.gridCalender, "field 'calenderGridView'", RecyclerView.class);
    target.tvCurrentRole = Utils.findRequiredViewAsType(source, R.id.tvCurrentRole, "field 'tvCurrentRole'", AppCompatTextView.class);
    target.rlChangeRole = Utils.findRequiredViewAsType(source, R.id.rlChangeRole, "field 'rlChangeRole'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewProfileFragment target = this.target;
    // Throws on a second call, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields, as each reads null until a new binding is
    // made.
    target.swipeRefreshLayout = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tvPersonNumber = null;
    target.cv_reserved_food = null;
    target.cv_parking = null;
    target.cv_plan = null;
    target.tvMonthTitle = null;
    target.txtDay = null;
    target.txtDate = null;
    target.ivNextMonth = null;
    target.ivPreviousMonth = null;
    target.tvUserTypeStudent = null;
    target.tvUserTypeProfessor = null;
    target.tvUserTypeEmployee = null;
    target.rlBg = null;
    target.tvIdentificationNumber = null;
    target.calenderGridView = null;
    target.tvCurrentRole = null;
    target.rlChangeRole = null;
  }
}
