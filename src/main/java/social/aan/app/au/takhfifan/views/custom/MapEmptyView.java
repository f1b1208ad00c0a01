/*
 * An image view that covers its image with a white layer that has transparent holes cut into it.
 * onMeasure records the size and creates an offscreen bitmap with its own canvas. onDraw fills
 * that bitmap with white, then erases shapes from it with CLEAR-mode paints and draws it over the
 * image from super.onDraw, so the image shows only through the holes. Measuring must precede
 * drawing, because the bitmap and its canvas are created there.
 */
package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class MapEmptyView extends AppCompatImageView {

    private Paint paint;
    private Paint rectPaint;
    private Paint transparentLinePaint;
    private Paint transparentBigLinePaint;
    private Paint rectSquare;
    private int height, width;
    /**
     * Draws into mBitmap; it is distinct from the canvas passed to onDraw.
     */
    private Canvas canvas;
    private Bitmap mBitmap;

    public MapEmptyView(Context context) {
        super(context);
        initPaints();
    }

    public MapEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MapEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void initPaints() {
        paint = new Paint();

        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#ffffff"));

        transparentLinePaint = new Paint();
        // CLEAR mode sets the pixels it covers to fully transparent rather than painting a colour.
        transparentLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        transparentLinePaint.setStrokeWidth(dpToPx(12));
        transparentLinePaint.setAntiAlias(true);
        // Round caps extend each bar by half its stroke width past both end points.
        transparentLinePaint.setStrokeCap(Paint.Cap.ROUND);

        transparentBigLinePaint = new Paint();
        transparentBigLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        transparentBigLinePaint.setStrokeWidth(dpToPx(16));
        transparentBigLinePaint.setAntiAlias(true);
        transparentBigLinePaint.setStrokeCap(Paint.Cap.ROUND);

        rectSquare = new Paint();
        rectSquare.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        rectSquare.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes come from the measure specs, and the bitmap is replaced on every measure pass.
        // Math.max(1, ...) keeps it at least 1x1, because Bitmap.createBitmap rejects zero sizes.
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        mBitmap = Bitmap.createBitmap(Math.max(1, dpToPx(width)), Math.max(1, dpToPx(height)), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mBitmap);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Painting white over the whole area restores pixels erased by an earlier draw, so each
        // frame starts from a solid layer.
        this.canvas.drawRect(0, 0, width, height, rectPaint);

        // The hole is an 87dp square flush with the right edge and centred vertically. At density
        // 1 with height 200 its top is (200 - 87) / 2 = 56 and its bottom is 143.
        int leftPositionSquare = width - dpToPx(87);
        int topPositionSquare = (height - dpToPx(87)) / 2;
        int rightPositionSquare = width;
        int radius = dpToPx(6);
        this.canvas.drawRoundRect(new RectF(leftPositionSquare, topPositionSquare, rightPositionSquare,
                topPositionSquare + dpToPx(87)), radius, radius, rectSquare);

        int innerMargin = dpToPx(8);
        // The bars end 87 + 8 + 6 dp left of the right edge. At density 1 and width 400 that is x
        // = 299.
        int xOfPointSquare = width - dpToPx(87) - innerMargin - dpToPx(6);
        int hGapBigLine = dpToPx(130);
        int hGapLine = dpToPx(87);
        int hGapLine2 = dpToPx(38);

        // The bar heights are fixed offsets from the top, not from the square. At density 1 with
        // width 400: a 16-wide bar from 169 to 297 at y 18, then 12-wide bars from 212 to 299 at y
        // 40 and from 261 to 299 at y 73.
        int yOfBigLine = dpToPx(18);
        int yOfLine1 = dpToPx(40);
        int yOfLine2 = dpToPx(73);

        this.canvas.drawLine(xOfPointSquare - hGapBigLine, yOfBigLine, xOfPointSquare - dpToPx(2), yOfBigLine, transparentBigLinePaint);
        this.canvas.drawLine(xOfPointSquare - hGapLine, yOfLine1, xOfPointSquare, yOfLine1, transparentLinePaint);
        this.canvas.drawLine(xOfPointSquare - hGapLine2, yOfLine2, xOfPointSquare, yOfLine2, transparentLinePaint);

        // Drawing the bitmap after super.onDraw puts the white layer above the image.
        canvas.drawBitmap(mBitmap, 0, 0, paint);
    }

    /**
     * Multiplies by the system display density and truncates: at density 2.5, 87dp gives 217.5,
     * which becomes 217. It uses system resources, not the view's context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
