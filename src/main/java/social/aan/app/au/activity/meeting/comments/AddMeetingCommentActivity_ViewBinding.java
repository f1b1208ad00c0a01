/*
 * Wires the five annotated view fields of AddMeetingCommentActivity from a root view and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * it must run after setContentView has placed the layout there. unbind clears the target reference
 * first, so calling it a second time throws IllegalStateException.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class AddMeetingCommentActivity_ViewBinding implements Unbinder {
  private AddMeetingCommentActivity target;

  public AddMeetingCommentActivity_ViewBinding(AddMeetingCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMeetingCommentActivity_ViewBinding(AddMeetingCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view's class
    // does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivProfilePic'", CircleImageView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'edtComment'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AddMeetingCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_back = null;
    target.btn_left = null;
    target.ivProfilePic = null;
    target.edtComment = null;
  }
}
