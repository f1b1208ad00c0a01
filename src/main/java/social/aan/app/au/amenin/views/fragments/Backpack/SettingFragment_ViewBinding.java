/*
 * Binds SettingFragment's title, exit and support text views from the given view and attaches
 * click handlers for exit, edit profile, rules and back. Each click goes through a
 * DebouncingOnClickListener that calls the matching fragment method. The four clicked views are
 * kept in fields so that unbind can remove their listeners and release every reference the
 * constructor set.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingFragment target;

    private View viewTxtExit;
    private View viewTxtEditProfile;
    private View viewTxtRules;
    private View viewIvBack;

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        super(target, source);

        this.target = target;

        target.aptxtTitle = Utils.findRequiredViewAsType(source, R.id.aptxt_title, "field 'aptxtTitle'", AppCompatTextView.class);
        // txt_exit is looked up once and used for both the field and the click, so the error
        // description names both in case the view is missing.
        View view = Utils.findRequiredView(source, R.id.txt_exit, "field 'txt_exit' and method 'openSettingDialog'");
        target.txt_exit = Utils.castView(view, R.id.txt_exit, "field 'txt_exit'", AppCompatTextView.class);
        viewTxtExit = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // run the reset it posts after the first one, so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettingDialog();
            }
        });
        // Bound only as a field; its click listener is set by the fragment itself in
        // onViewCreated.
        target.txt_support = Utils.findRequiredViewAsType(source, R.id.txt_support, "field 'txt_support'", AppCompatTextView.class);

        // This view is needed only for its click, so no fragment field is set; the view is kept
        // here so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.txt_edit_profile, "method 'editProfile'");
        viewTxtEditProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfile();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_rules, "method 'openRules'");
        viewTxtRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // unbind may run once; a second call throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aptxtTitle = null;
        target.txt_exit = null;
        target.txt_support = null;

        // Removing the listeners stops the retained views from calling into the fragment after
        // unbinding.
        viewTxtExit.setOnClickListener(null);
        viewTxtExit = null;

        viewTxtEditProfile.setOnClickListener(null);
        viewTxtEditProfile = null;

        viewTxtRules.setOnClickListener(null);
        viewTxtRules = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        super.unbind();
    }
}
