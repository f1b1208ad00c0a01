// Stand-in for the unserved appyvet material-range-bar library: a horizontal bar of ticks with two
// pins that the user drags to choose a range.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The ticks run from tickStart to tickEnd in steps of 1; a pin's index counts ticks from the left
 * and its value is the tick's number. Changing the ticks puts the pins at both ends. A touch moves
 * the nearer pin to the nearest tick, never past the other pin.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pinRadius = 8 * getResources().getDisplayMetrics().density;
    private int tickStart = 0;
    private int tickEnd = 5;
    private int leftIndex;
    private int rightIndex = tickEnd - tickStart;
    private boolean movingLeft;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickStart(int tickStart) {
        this.tickStart = tickStart;
        resetPins();
    }

    public void setTickEnd(int tickEnd) {
        this.tickEnd = tickEnd;
        resetPins();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private void resetPins() {
        leftIndex = 0;
        rightIndex = Math.max(tickEnd - tickStart, 0);
        invalidate();
    }

    private float left() {
        return getPaddingLeft() + pinRadius;
    }

    private float tickSpacing() {
        int steps = tickEnd - tickStart;
        float width = getWidth() - getPaddingRight() - pinRadius - left();
        return steps > 0 ? width / steps : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (pinRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float leftX = left() + leftIndex * tickSpacing();
        float rightX = left() + rightIndex * tickSpacing();
        paint.setStrokeWidth(pinRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), y, left() + (tickEnd - tickStart) * tickSpacing(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(leftX, y, rightX, y, paint);
        canvas.drawCircle(leftX, y, pinRadius, paint);
        canvas.drawCircle(rightX, y, pinRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || tickSpacing() <= 0)
            return false;
        int index = Math.round((event.getX() - left()) / tickSpacing());
        index = Math.max(0, Math.min(index, tickEnd - tickStart));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            movingLeft = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                    || (index < leftIndex);
        int newLeft = movingLeft ? Math.min(index, rightIndex) : leftIndex;
        int newRight = movingLeft ? rightIndex : Math.max(index, leftIndex);
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            if (listener != null)
                listener.onRangeChangeListener(this, leftIndex, rightIndex,
                        String.valueOf(tickStart + leftIndex), String.valueOf(tickStart + rightIndex));
        }
        return true;
    }
}
