/*
 * A ViewPager that sizes its own height to the measured height of one chosen page, and that by
 * default ignores touches, so the user cannot swipe between pages. Callers pick the page with
 * reMeasureCurrentPage, which starts a new layout pass. onMeasure then finds that page's child
 * view and measures it. Calling setPagingEnabled(true) turns normal swiping back on.
 */
package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WrapContentViewPager extends ViewPager {
    /**
     * Adapter position of the page whose height the pager takes. Only reMeasureCurrentPage changes
     * it; switching pages does not.
     */
    private int mCurrentPagePosition = 0;

    /**
     * False by default, so both touch methods return false and swipes do nothing.
     */
    private boolean isPagingEnable = false;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        // Schedules a layout pass, so onMeasure runs again with the new position.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        try {
            // Children stay in the order they were added, not in page order, so the child is the
            // one that shows the adapter's item at the page position (once pages are added, that
            // item exists already). If none does, the incoming height spec is used unchanged.
            View pagerView = null;
            if (getChildCount() > 0) {
                Object page = getAdapter().instantiateItem(this, mCurrentPagePosition);
                for (int i = 0; i < getChildCount(); i++) {
                    if (getAdapter().isViewFromObject(getChildAt(i), page)) {
                        pagerView = getChildAt(i);
                        break;
                    }
                }
            }
            if (pagerView != null) {
                // An UNSPECIFIED height lets the page report its full content height, which then
                // becomes an EXACTLY spec. A page measured at 240 pixels makes the pager 240
                // pixels tall.
                pagerView.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = pagerView.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        height, MeasureSpec.EXACTLY);

            }
        } catch (Exception e) {
            // Any failure, such as having no adapter while children exist, is printed here.
            // Measuring then falls back to the incoming height spec.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.isPagingEnable) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false keeps the pager from taking touches away from the views inside its
        // pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isPagingEnable) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnable = enabled;
    }
}
