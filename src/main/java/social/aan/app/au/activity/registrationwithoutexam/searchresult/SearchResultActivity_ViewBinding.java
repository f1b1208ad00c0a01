/*
 * Connects SearchResultActivity's two bound fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. unbind nulls the fields and
 * forgets the target.
 */
package social.aan.app.au.activity.registrationwithoutexam.searchresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recSearchResult, "field 'recyclerView'", RecyclerView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.ivRightToolbarSimple, "field 'backImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backImageView = null;
  }
}
