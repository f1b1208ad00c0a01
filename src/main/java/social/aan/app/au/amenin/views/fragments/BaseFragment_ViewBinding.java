/*
 * Wires the optional home view of any BaseFragment to goHome and detaches it on unbind. Each
 * fragment binding extends this class and calls its constructor first.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import co.meetap.dev.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    private View homeView;

    @UiThread
    public BaseFragment_ViewBinding(final BaseFragment target, View source) {
        this.target = target;

        View view;
        // findViewById returns null when the layout has no ivHome, so homeView stays null and no
        // listener is set.
        view = source.findViewById(R.id.ivHome);
        if (view != null) {
            homeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.goHome();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The listener is removed only when
        // a home view was found.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (homeView != null) {
            homeView.setOnClickListener(null);
            homeView = null;
        }
    }
}
