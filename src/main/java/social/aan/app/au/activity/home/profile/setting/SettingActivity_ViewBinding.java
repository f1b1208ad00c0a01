/*
 * Looks up each view that SettingActivity needs by its resource id and stores it in the activity's
 * matching field, then sets those fields back to null when unbind is called. The one-argument
 * constructor searches the window's decor view, so it can only run after the activity's content
 * view has been set. The two-argument form searches any root view it is given. The only state is
 * the single target reference, which binding fills in and unbinding clears.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import social.aan.app.au.tools.CustomToolBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as already cleared.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the whole window, so every id below is searched for across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup must find a view with this id and of the stated type, or Utils throws an
    // exception whose message names the quoted field. A layout that drops or retypes one of these
    // ids therefore fails here, at bind time, rather than later when the field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'profilePicture'", RoundedImageView.class);
    target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'mImgCamera'", AppCompatImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    target.rlAddNewProfile = Utils.findRequiredViewAsType(source, R.id.rlAddNewProfile, "field 'rlAddNewProfile'", RelativeLayout.class);
    target.rlChangeNumber = Utils.findRequiredViewAsType(source, R.id.rlChangeNumber, "field 'rlChangeNumber'", RelativeLayout.class);
    target.rlChangeNumberProcessing = Utils.findRequiredViewAsType(source, R.id.rlChangeNumberProcessing, "field 'rlChangeNumberProcessing'", RelativeLayout.class);
    target.rlChangeNumberCanceled = Utils.findRequiredViewAsType(source, R.id.rlChangeNumberCanceled, "field 'rlChangeNumberCanceled'", RelativeLayout.class);
    target.tvChangeNumberProcessingSubmit = Utils.findRequiredViewAsType(source, R.id.tvChangeNumberProcessingSubmit, "field 'tvChangeNumberProcessingSubmit'", AppCompatTextView.class);
    target.tvChangeNumberCanceledSubmit = Utils.findRequiredViewAsType(source, R.id.tvChangeNumberCanceledSubmit, "field 'tvChangeNumberCanceledSubmit'", AppCompatTextView.class);
    target.tvChangeNumberProcessingTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeNumberProcessingTitle, "field 'tvChangeNumberProcessingTitle'", AppCompatTextView.class);
    target.tvChangeNumberCanceledTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeNumberCanceledTitle, "field 'tvChangeNumberCanceledTitle'", AppCompatTextView.class);
    target.rv_text_setting = Utils.findRequiredViewAsType(source, R.id.rv_text_setting, "field 'rv_text_setting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing the views makes a second unbind
    // call throw instead of running again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be garbage-collected even if the activity
    // object outlives its layout.
    target.toolbar = null;
    target.ivBack = null;
    target.profilePicture = null;
    target.mImgCamera = null;
    target.tvVersion = null;
    target.rlAddNewProfile = null;
    target.rlChangeNumber = null;
    target.rlChangeNumberProcessing = null;
    target.rlChangeNumberCanceled = null;
    target.tvChangeNumberProcessingSubmit = null;
    target.tvChangeNumberCanceledSubmit = null;
    target.tvChangeNumberProcessingTitle = null;
    target.tvChangeNumberCanceledTitle = null;
    target.rv_text_setting = null;
  }
}
