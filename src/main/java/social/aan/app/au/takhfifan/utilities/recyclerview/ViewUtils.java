/*
 * Tells whether a point lies inside a view's bounds shifted by its translation, rounded to whole
 * pixels, with edges counted as inside. For example, left 10 and translationX 2.4 give a left edge
 * of 12.
 */
package social.aan.app.au.takhfifan.utilities.recyclerview;

import android.view.View;

public class ViewUtils {
    public static boolean hitTest(View v, int x, int y) {
        final int tx = (int) (v.getTranslationX() + 0.5f);
        final int ty = (int) (v.getTranslationY() + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }
}
