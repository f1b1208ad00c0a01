package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose height follows a single child. It ignores swipes unless paging has been
 * enabled, which is off by default.
 */
public class WrapContentViewPager extends ViewPager {
    private int mCurrentPagePosition = 0;

    private boolean isPagingEnable = false;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this when the shown page changes so the pager height is measured again from that page.
     */
    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        try {
            // This treats the page position as a child index. If no child is at that index, the
            // incoming height spec is used unchanged.
            View pagerView = getChildAt(mCurrentPagePosition);
            if (pagerView != null) {
                // UNSPECIFIED lets the child report its natural height, which then becomes the
                // pager's exact height.
                pagerView.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = pagerView.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        height, MeasureSpec.EXACTLY);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging disabled, touches are neither intercepted nor consumed, so they go to the
        // children and the parents.
        if (this.isPagingEnable) {
            return super.onInterceptTouchEvent(event);
        }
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
