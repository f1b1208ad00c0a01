/*
 * Binds SplashActivity's retry layout and message views by id, as ButterKnife.bind in onCreate
 * expects, and clears them again on unbind.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must keep both ids.
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", RelativeLayout.class);
        target.retryMessage = Utils.findRequiredViewAsType(source, R.id.retry_msg, "field 'retryMessage'", AppCompatTextView.class);
    }

    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.retryLayout = null;
        target.retryMessage = null;
    }
}
