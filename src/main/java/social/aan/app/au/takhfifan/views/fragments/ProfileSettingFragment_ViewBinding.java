/*
 * Butter Knife binding for ProfileSettingFragment that finds each view by id and assigns the
 * matching @BindView field. It also attaches a debouncing click listener to tvOurApps that calls
 * onOurAppsClicked. unbind reverses both steps by nulling every field and detaching that listener,
 * and it can succeed only once per binding.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileSettingFragment_ViewBinding implements Unbinder {
  private ProfileSettingFragment target;

  /**
   * Kept so unbind can still detach the listener after target.tvOurApps has been nulled.
   */
  private View tvOurAppsClickTarget;

  public ProfileSettingFragment_ViewBinding(final ProfileSettingFragment target, View source) {
    this.target = target;

    target.relativeBackButton = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relativeBackButton'", RelativeLayout.class);
    target.editProfileTextView = Utils.findRequiredViewAsType(source, R.id.profile_text_view, "field 'editProfileTextView'", TextView.class);
    target.clearHistoryTextView = Utils.findRequiredViewAsType(source, R.id.clear_history_text_view, "field 'clearHistoryTextView'", TextView.class);
    target.rateTextView = Utils.findRequiredViewAsType(source, R.id.rate_text_view, "field 'rateTextView'", TextView.class);
    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.support_text_view, "field 'supportTextView'", TextView.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.feedback_text_view, "field 'feedbackTextView'", TextView.class);
    target.policyTextView = Utils.findRequiredViewAsType(source, R.id.policy_text_view, "field 'policyTextView'", TextView.class);
    target.logoutTextView = Utils.findRequiredViewAsType(source, R.id.logout_text_view, "field 'logoutTextView'", TextView.class);
    target.logoutTitle = Utils.findRequiredViewAsType(source, R.id.logout_title, "field 'logoutTitle'", TextView.class);
    // The view is found and cast in separate steps because the same view also receives the click
    // listener. The message names both the field and the method that depend on it.
    View view = Utils.findRequiredView(source, R.id.tvOurApps, "field 'tvOurApps' and method 'onOurAppsClicked'");
    target.tvOurApps = Utils.castView(view, R.id.tvOurApps, "field 'tvOurApps'", AppCompatTextView.class);
    tvOurAppsClickTarget = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // OurAppsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOurAppsClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileSettingFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBackButton = null;
    target.editProfileTextView = null;
    target.clearHistoryTextView = null;
    target.rateTextView = null;
    target.supportTextView = null;
    target.feedbackTextView = null;
    target.policyTextView = null;
    target.logoutTextView = null;
    target.logoutTitle = null;
    target.tvOurApps = null;
    target.toolbar = null;

    // Detaching the listener drops the anonymous listener that captured target, so the view no
    // longer holds a reference to the fragment.
    tvOurAppsClickTarget.setOnClickListener(null);
    tvOurAppsClickTarget = null;
  }
}
