/*
 * Assigns QrGameScoreBoardActivity's view fields from views found by id, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root, so it only finds
 * views after setContentView has run. The two-argument constructor looks up each field with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind
 * nulls the stored target and every field, and a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class QrGameScoreBoardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned; unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private QrGameScoreBoardActivity target;

  public QrGameScoreBoardActivity_ViewBinding(QrGameScoreBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that appears in the exception message if the id is
   * absent; each declared field type must match the view class in the layout or the type check
   * fails.
   */
  public QrGameScoreBoardActivity_ViewBinding(QrGameScoreBoardActivity target, View source) {
    this.target = target;

    target.ivFirstUser = Utils.findRequiredViewAsType(source, R.id.ivFirstUser, "field 'ivFirstUser'", CircleImageView.class);
    target.ivSecondUser = Utils.findRequiredViewAsType(source, R.id.ivSecondUser, "field 'ivSecondUser'", CircleImageView.class);
    target.ivThirdUser = Utils.findRequiredViewAsType(source, R.id.ivThirdUser, "field 'ivThirdUser'", CircleImageView.class);
    target.tvFirstUserName = Utils.findRequiredViewAsType(source, R.id.tvFirstUserName, "field 'tvFirstUserName'", AppCompatTextView.class);
    target.tvSecondUserName = Utils.findRequiredViewAsType(source, R.id.tvSecondUserName, "field 'tvSecondUserName'", AppCompatTextView.class);
    target.tvThirdUserName = Utils.findRequiredViewAsType(source, R.id.tvThirdUserName, "field 'tvThirdUserName'", AppCompatTextView.class);
    target.tvFirstUserScore = Utils.findRequiredViewAsType(source, R.id.tvFirstUserScore, "field 'tvFirstUserScore'", AppCompatTextView.class);
    target.tvSecondUserScore = Utils.findRequiredViewAsType(source, R.id.tvSecondUserScore, "field 'tvSecondUserScore'", AppCompatTextView.class);
    target.tvThirdUserScore = Utils.findRequiredViewAsType(source, R.id.tvThirdUserScore, "field 'tvThirdUserScore'", AppCompatTextView.class);
    target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
    target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
    target.tvQrGameToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvQrGameToolbarTitle, "field 'tvQrGameToolbarTitle'", AppCompatTextView.class);
    target.rvQrScoreBoard = Utils.findRequiredViewAsType(source, R.id.rvQrScoreBoard, "field 'rvQrScoreBoard'", RecyclerView.class);
    target.rlMyScore = Utils.findRequiredViewAsType(source, R.id.rlMyScore, "field 'rlMyScore'", RelativeLayout.class);
    target.tvMyrowNumber = Utils.findRequiredViewAsType(source, R.id.tvMyrowNumber, "field 'tvMyrowNumber'", AppCompatTextView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tvMyName, "field 'tvMyName'", AppCompatTextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", AppCompatTextView.class);
    target.civMyAvatar = Utils.findRequiredViewAsType(source, R.id.civMyAvatar, "field 'civMyAvatar'", CircleImageView.class);
  }

  /**
   * A local copy of the target is taken before the field is nulled, so the assignments below still
   * reach the activity. Nulling every view field drops the activity's references to its views once
   * unbound.
   */
  @Override
  public void unbind() {
    QrGameScoreBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstUser = null;
    target.ivSecondUser = null;
    target.ivThirdUser = null;
    target.tvFirstUserName = null;
    target.tvSecondUserName = null;
    target.tvThirdUserName = null;
    target.tvFirstUserScore = null;
    target.tvSecondUserScore = null;
    target.tvThirdUserScore = null;
    target.ivQrGameToolbarLeft = null;
    target.ivQrGameToolbarRight = null;
    target.tvQrGameToolbarTitle = null;
    target.rvQrScoreBoard = null;
    target.rlMyScore = null;
    target.tvMyrowNumber = null;
    target.tvMyName = null;
    target.tvMyScore = null;
    target.civMyAvatar = null;
  }
}
