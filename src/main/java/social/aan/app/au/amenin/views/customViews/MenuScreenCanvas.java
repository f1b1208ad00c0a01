/*
 * Draws four translucent, overlapping rings centred on the view's right edge, 33 dp below its
 * vertical middle, in the homeScreenRadiusColor colour. The constructors only read that colour;
 * all geometry comes from the current size inside onDraw.
 */
package social.aan.app.au.amenin.views.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import co.meetap.dev.R;

import social.aan.app.au.amenin.utils.Tools;

public class MenuScreenCanvas extends View
{
    /**
     * Read when the object is built, before any layout, so these start at 0; onAttachedToWindow
     * refreshes them.
     */
    int width = getWidth();
    int height = getHeight();
    private int colorAccent;

    public MenuScreenCanvas(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        colorAccent = ContextCompat.getColor(context, R.color.homeScreenRadiusColor);
    }

    public MenuScreenCanvas(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        colorAccent = ContextCompat.getColor(context, R.color.homeScreenRadiusColor);
    }

    public MenuScreenCanvas(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        colorAccent = ContextCompat.getColor(context, R.color.homeScreenRadiusColor);
    }

    public MenuScreenCanvas(Context context)
    {
        super(context);
        colorAccent = ContextCompat.getColor(context, R.color.homeScreenRadiusColor);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        width = getWidth();
        height = getHeight();
        invalidate();
    }

    // draw concentric radius rings centered on the right edge
    @Override
    protected void onDraw(Canvas canvas)
    {
        // paint for circle
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // A stroke as wide as the view is tall turns each ring into a thick band, so where the
        // bands overlap the colour stacks up to four times.
        paint.setStrokeWidth(getHeight());
        paint.setColor(colorAccent);
        // Alpha is set after setColor because setColor also replaces the alpha; 75 of 255 is about
        // 29% opacity.
        paint.setAlpha(75);
        // With a height of 400 px the radii are 200+100=300, 200+114.3=314.3, 200+133.3=333.3 and
        // 200+160=360; the first divisor is an int, so that term is rounded down.
        canvas.drawCircle(getWidth(), getHeight() / 2 + Tools.convertDpToPixel(33,getContext()), getHeight() / 2 + getHeight() / 4, paint);
        canvas.drawCircle(getWidth(), getHeight() / 2 + Tools.convertDpToPixel(33,getContext()), getHeight() / 2 + getHeight() / 3.5f, paint);
        canvas.drawCircle(getWidth(), getHeight() / 2 + Tools.convertDpToPixel(33,getContext()), getHeight() / 2 + getHeight() / 3.0f, paint);
        canvas.drawCircle(getWidth(), getHeight() / 2 + Tools.convertDpToPixel(33,getContext()), getHeight() / 2 + getHeight() / 2.5f, paint);

        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
