/*
 * Connects a FeedAdapter.CategoryViewHolder to the views inside its item view. The constructor
 * looks up each required child by id, stores it in the holder's fields, and routes taps on the
 * three category tiles to the holder's click methods. unbind undoes this once: it clears the
 * holder's fields and detaches the tile listeners.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.views.custom.SquareLinearLayout;

public class FeedAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.CategoryViewHolder target;

  /**
   * The three tile views are kept here only so unbind can remove their click listeners after the
   * holder's own fields have been nulled.
   */
  private View categoryOneView;

  private View categoryTwoView;

  private View categoryThreeView;

  public FeedAdapter$CategoryViewHolder_ViewBinding(final FeedAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class, so a layout lacking any of these ids cannot be bound.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'ivIcon1'", AppCompatImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", AppCompatTextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'ivIcon2'", AppCompatImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", AppCompatTextView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'ivIcon3'", AppCompatImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", AppCompatTextView.class);
    // btMoreCategories gets no listener here; the holder's constructor attaches its click handler
    // itself.
    target.btMoreCategories = Utils.findRequiredView(source, R.id.btMoreCategories, "field 'btMoreCategories'");
    // One view object fills the holder field, the saved reference and the listener. The
    // description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.CategoryLayout1, "field 'CategoryLayout1' and method 'onCategoryOneClicked'");
    target.CategoryLayout1 = Utils.castView(view, R.id.CategoryLayout1, "field 'CategoryLayout1'", SquareLinearLayout.class);
    categoryOneView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reports the category once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.CategoryLayout2, "field 'CategoryLayout2' and method 'onCategoryTwoClicked'");
    target.CategoryLayout2 = Utils.castView(view, R.id.CategoryLayout2, "field 'CategoryLayout2'", SquareLinearLayout.class);
    categoryTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.CategoryLayout3, "field 'CategoryLayout3' and method 'onCategoryThreeClicked'");
    target.CategoryLayout3 = Utils.castView(view, R.id.CategoryLayout3, "field 'CategoryLayout3'", SquareLinearLayout.class);
    categoryThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryThreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedAdapter.CategoryViewHolder target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon1 = null;
    target.tvTitle1 = null;
    target.ivIcon2 = null;
    target.tvTitle2 = null;
    target.ivIcon3 = null;
    target.tvTitle3 = null;
    target.btMoreCategories = null;
    target.CategoryLayout1 = null;
    target.CategoryLayout2 = null;
    target.CategoryLayout3 = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so these views stop
    // keeping it reachable.
    categoryOneView.setOnClickListener(null);
    categoryOneView = null;
    categoryTwoView.setOnClickListener(null);
    categoryTwoView = null;
    categoryThreeView.setOnClickListener(null);
    categoryThreeView = null;
  }
}
