/*
 * Fills ContactPickerActivity's four view fields from a view tree and routes back-button clicks to
 * onBacKClicked; unbind undoes all of it. The back button view is found once, cast for the backIv
 * field and also kept in backBtnView. Keeping it lets unbind remove the click listener after the
 * activity's fields are cleared.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ContactPickerActivity_ViewBinding implements Unbinder {
  private ContactPickerActivity target;

  /**
   * Held only so that unbind can detach the click listener; it is null after unbind.
   */
  private View backBtnView;

  public ContactPickerActivity_ViewBinding(ContactPickerActivity target) {
    // With no source given, the activity's decor view is searched, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactPickerActivity_ViewBinding(final ContactPickerActivity target, View source) {
    this.target = target;

    View view;
    target.contactsRv = Utils.findRequiredViewAsType(source, R.id.contactsRv, "field 'contactsRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTv, "field 'toolbarTitleTv'", AppCompatTextView.class);
    // The description string names both the field and the method, so a missing back_btn view
    // produces an error that mentions both.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backIv' and method 'onBacKClicked'");
    target.backIv = Utils.castView(view, R.id.back_btn, "field 'backIv'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener ignores a rapid burst of repeated clicks, so a quick
    // double tap calls onBacKClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBacKClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactPickerActivity target = this.target;
    // Unbinding twice throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsRv = null;
    target.progressBar = null;
    target.toolbarTitleTv = null;
    target.backIv = null;

    // The listener is removed because it holds a reference to the activity through target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
