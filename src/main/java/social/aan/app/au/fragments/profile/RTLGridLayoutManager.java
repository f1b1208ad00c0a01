/*
 * Grid layout manager that always lays out right to left, whatever the device or view direction,
 * by overriding isLayoutRTL; both constructors only pass their arguments through.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class RTLGridLayoutManager extends GridLayoutManager {
    public RTLGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RTLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
