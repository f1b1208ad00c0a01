/*
 * Ties the six view fields of an UploadImageFragment to their views by ID in the constructor, and
 * nulls them all again in unbind, which may run only once per binding.
 */
package social.aan.app.au.fragments.registrationwithoutexam.uploadImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class UploadImageFragment_ViewBinding implements Unbinder {
  private UploadImageFragment target;

  @UiThread
  public UploadImageFragment_ViewBinding(UploadImageFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the ID is missing from
    // source or the view has another class, so bNextStep and bPreviousStep must be AppCompatButton
    // in the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.bUpload = Utils.findRequiredViewAsType(source, R.id.bUpload, "field 'bUpload'", AppCompatButton.class);
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", AppCompatButton.class);
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.rlTitle = null;
    target.bUpload = null;
    target.bPreviousStep = null;
    target.bNextStep = null;
    target.imageView = null;
    target.ivPic = null;
  }
}
