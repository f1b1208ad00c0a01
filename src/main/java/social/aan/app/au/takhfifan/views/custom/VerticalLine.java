/*
 * Draws a dashed vertical line down the horizontal middle of the view, using a color from
 * resources and a stroke width of one dp converted to pixels. Each of the three constructors sets
 * up the same paint and dash step. onDraw then steps down the view's height, drawing one short
 * segment per step.
 */
package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.utilities.DataUtils;

public class VerticalLine extends View {
    /**
     * Length in pixels of each segment that onDraw draws, and of the gap after it. Every
     * constructor sets it.
     */
    private float dashWidth = 0;
    private Paint paint = new Paint();

    public VerticalLine(Context context) {
        super(context, null);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dash_line_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DataUtils.convertDpToPixel(1, getContext()));
        // This dash pattern applies inside each segment that onDraw draws, on top of the
        // segment-and-gap stepping there.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));

        dashWidth = DataUtils.convertDpToPixel(3, getContext());
    }

    public VerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dash_line_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DataUtils.convertDpToPixel(1, getContext()));
        paint.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));

        dashWidth = DataUtils.convertDpToPixel(3, getContext());
    }

    public VerticalLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dash_line_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DataUtils.convertDpToPixel(1, getContext()));
        paint.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));

        dashWidth = DataUtils.convertDpToPixel(3, getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Segments start at 0, 2d, 4d and so on, where d is dashWidth. With d = 6 and a height of
        // 30, they cover 0–6, 12–18 and 24–30. dashWidth must stay above 0, or i never grows.
        for (float i = 0; i < getHeight(); i += dashWidth * 2) {
            // getWidth() / 2 is integer division, so a width of 5 puts the line at x = 2.
            canvas.drawLine(getWidth() / 2, i, getWidth() / 2, i + dashWidth, paint);
        }
    }
}
