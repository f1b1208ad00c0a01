/*
 * Binds the four views of a speech list row holder (title, description, download icon and progress
 * bar) by id from the row view, and clears them again on unbind. Each lookup is required, so a
 * layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SpeechListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeechListAdapter.ViewHolder target;

  public SpeechListAdapter$ViewHolder_ViewBinding(SpeechListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.downloadIv = Utils.findRequiredViewAsType(source, R.id.downloadIv, "field 'downloadIv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpeechListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.downloadIv = null;
    target.progressBar = null;
  }
}
