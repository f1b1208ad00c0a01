/*
 * Binds RecoveryCardActivity's viewPager and tabLayout to the views with ids vp and tl, and clears
 * both fields again on unbind.
 */
package social.aan.app.au.activity.recoverycard;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.CustomViewPager;

public class RecoveryCardActivity_ViewBinding implements Unbinder {
    private RecoveryCardActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run.
     */
    public RecoveryCardActivity_ViewBinding(RecoveryCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecoveryCardActivity_ViewBinding(RecoveryCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", CustomViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        RecoveryCardActivity target = this.target;
        // target is nulled once, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
