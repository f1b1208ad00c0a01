/*
 * Drives an accordion of sections, each made of an arrow icon, a header and a content view, kept
 * at matching indices in parallel lists in the order they are added. When the count set by
 * setFinalViewsSize is reached, init measures each content view's natural height, opens the view
 * given by setOpenContentView and collapses the others. A header click reaches onClick when the
 * context is a BaseAccordionActivity. It finds the section's index and uses one shared
 * ValueAnimator to animate that content height between 0 and the measured height, swapping the
 * icon and the open flag. Set size and the open view before the last addViews call.
 */
package social.aan.app.au.tools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseAccordionActivity;
import social.aan.app.au.interfaces.AccordionAnimationClickListener;

public class AccordionAnimation implements AccordionAnimationClickListener {
    public static final int ANIMATION_DURATION = 400;

    private ArrayList<View> mViews;
    private ArrayList<View> mHeaders;
    private ArrayList<ImageView> mImageViews;
    /**
     * Holds each section's own index, so mode i is the section at position i; open, close and the
     * update listener match sections by this value.
     */
    private ArrayList<Integer> mModes;
    /**
     * Content heights measured once in init and used as the target height when a section opens.
     */
    private ArrayList<Integer> mOpenHeights;
    /**
     * True while a section is shown expanded; onClick reads it to choose between opening and
     * closing.
     */
    private ArrayList<Boolean> mIsOpens;

    private View mOpenView;
    /**
     * Mode of the section the current animation resizes, read on every animation frame.
     */
    private int mMode;
    private int mCloseHeight = 0;
    private Context mContext;
    private ValueAnimator mValueAnimatorIn;
    private int size;
    /**
     * Counts addViews calls so init runs on the call that reaches size.
     */
    private int addViewCounter = 0;

    public AccordionAnimation(Context mContext) {
        this.mContext = mContext;
        this.mViews = new ArrayList<>(5);
        this.mHeaders = new ArrayList<>(5);
        this.mImageViews = new ArrayList<>(5);
        this.mModes = new ArrayList<>(5);
        this.mOpenHeights = new ArrayList<>(5);
        this.mIsOpens = new ArrayList<>(5);
        this.mValueAnimatorIn = new ValueAnimator();
        if (mContext instanceof BaseAccordionActivity) {
            ((BaseAccordionActivity) mContext).setAccordionAnimationClickListener(this);
        }
    }

    /**
     * Registers one section. init runs only on the call whose count equals size, so if size stays
     * 0, init never runs and no section is measured.
     */
    public void addViews(AppCompatImageView imageView, RelativeLayout header, RelativeLayout contentView) {
        addViewCounter++;
        mImageViews.add(imageView);
        mHeaders.add(header);
        mViews.add(contentView);
        // Initialise once all expected views have been added
        if (addViewCounter == size) {
            init();
        }
    }

    public void setFinalViewsSize(int size) {
        this.size = size;
    }

    public void setOpenContentView(View openContentView) {
        this.mOpenView = openContentView;
    }

    private void init() {
        mValueAnimatorIn.setDuration(ANIMATION_DURATION);
        // With three sections this leaves mModes [0,1,2], measured heights in mOpenHeights and
        // mIsOpens [false,false,false].
        for (int i = 0; i < mViews.size(); i++) {
            mModes.add(i);
            int openHeight = measureHeight(mViews.get(i));
            mOpenHeights.add(openHeight);
            mIsOpens.add(false);
        }
        if (mOpenView != null) {
            // mOpenView must be one of the added content views; otherwise indexOf returns -1 and
            // get throws.
            int openViewPosition = mViews.indexOf(mOpenView);
            open(mModes.get(openViewPosition));
            for (int i = 0; i < mModes.size(); i++) {
                if (i != openViewPosition) {
                    close(mModes.get(i));
                }
            }
        } else {
            for (int i = 0; i < mModes.size(); i++) {
                close(mModes.get(i));
            }
        }
    }

    private void animateItem(boolean isOpen, int openHeight, int layoutMode) {
        // Ending the running animation before mMode changes lets its last frame land on the
        // section it was resizing, so that section settles at its full or closed height.
        if (mValueAnimatorIn.isRunning()) {
            mValueAnimatorIn.end();
        }
        mMode = layoutMode;
        // isOpen is the current state: an open section animates from its measured height down to
        // 0, and a closed one from 0 up. open or close then sets its icon and flag at once.
        if (isOpen) {
            mValueAnimatorIn.setIntValues(openHeight, mCloseHeight);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListener);
            mValueAnimatorIn.start();
            close(layoutMode);
        } else {
            mValueAnimatorIn.setIntValues(mCloseHeight, openHeight);
            mValueAnimatorIn.addUpdateListener(mAnimatorUpdateListener);
            mValueAnimatorIn.start();
            open(layoutMode);
        }
    }

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            for (int i = 0; i < mModes.size(); i++) {
                if (mMode == mModes.get(i)) {
                    ViewGroup.LayoutParams layoutParams = mViews.get(i).getLayoutParams();
                    layoutParams.height = (int) valueAnimator.getAnimatedValue();
                    mViews.get(i).setLayoutParams(layoutParams);
                }
            }
        }
    };
    @Override
    public void onClick(View mHeaderContent) {
        // The header must be one passed to addViews; its index selects the entry in every parallel
        // list.
        int position = mHeaders.indexOf(mHeaderContent);
        animateItem(mIsOpens.get(position), mOpenHeights.get(position), mModes.get(position));
    }

    public void open(int mode) {
        for (int i = 0; i < mModes.size(); i++) {
            if (mode == mModes.get(i)) {
                changeLayoutHeight(mViews.get(i), mOpenHeights.get(i));
                mImageViews.get(i).setImageResource(R.drawable.ic_dropdown_up_white_line);
                mIsOpens.set(i, true);
            }
        }
    }

    public void close(int mode) {
        for (int i = 0; i < mModes.size(); i++) {
            if (mode == mModes.get(i)) {
                changeLayoutHeight(mViews.get(i), mCloseHeight);
                mImageViews.get(i).setImageResource(R.drawable.ic_dropdown_white_line);
                mIsOpens.set(i, false);
            }
        }
    }

    private void changeLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private int measureHeight(View view) {
        // Measured at exactly the screen width with an unspecified height, so the result is the
        // height the content takes when nothing clips it.
        view.measure(getSpecifiedMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels), getUnspecifiedMeasureSpec());
        return view.getMeasuredHeight();
    }

    private int getUnspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private int getSpecifiedMeasureSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
