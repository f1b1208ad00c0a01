package social.aan.app.au.amenin.views.custom;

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

/**
 * Lays a white layer over the image, with a rounded-square hole at the right edge and three
 * line-shaped holes through which the image shows.
 */
public class MapLoadingView extends AppCompatImageView {

    private Bitmap mBitmap;
    private int width;
    private int height;
    private Canvas bitmapCanvas;
    private Paint paint;
    private Paint rectPaint;
    private Paint transparentLinePaint;
    private Paint transparentBigLinePaint;
    private Paint rectSquare;


    public MapLoadingView(Context context) {
        super(context);
        initPaints();
    }

    public MapLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MapLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void initPaints() {

        // we need this objects to do manupulations and image drawings on bitmap
        paint = new Paint();

        // this is the white rectangle that covers the whole view
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#ffffff")); // #ffffff

        // this to transparent lines
        transparentLinePaint = new Paint();
        // CLEAR writes transparent pixels into the offscreen bitmap rather than painting a colour.
        // That is what cuts the holes.
        transparentLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        transparentLinePaint.setStrokeWidth(dpToPx(12));
        transparentLinePaint.setAntiAlias(true);
        transparentLinePaint.setStrokeCap(Paint.Cap.ROUND);

        transparentBigLinePaint = new Paint();
        transparentBigLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        transparentBigLinePaint.setStrokeWidth(dpToPx(16));
        transparentBigLinePaint.setAntiAlias(true);
        transparentBigLinePaint.setStrokeCap(Paint.Cap.ROUND);

        // this erases the rounded square hole
        rectSquare = new Paint();
        rectSquare.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        rectSquare.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the height and width measurements
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // 1. create bitmap with width, height - at least of view`s
        mBitmap = Bitmap.createBitmap(Math.max(1, dpToPx(width)), Math.max(1, dpToPx(height)), Bitmap.Config.ARGB_8888);
        // 2. create canvas on bitmap
        bitmapCanvas = new Canvas(mBitmap);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, and the overlay bitmap goes on top of it.
        super.onDraw(canvas);
        // do all drawing to bitmap object
        bitmapCanvas.drawRect(0, 0, width, height, rectPaint);

        int distanceFromCenter = dpToPx(87);
        // For example, with height 400 px at density 2.0 the square is 174 px, so top is 113 and
        // bottom is 287.
        int top = ((height - distanceFromCenter) / 2); // the square is centered vertically
        // The square sits flush against the right edge.
        int left = width - distanceFromCenter;
        int right = width;

        int cornerRadius = dpToPx(6);

        // erase rect and make a hole
        bitmapCanvas.drawRoundRect(new RectF(left, top, right, distanceFromCenter + top), cornerRadius, cornerRadius, rectSquare);

        // 8 is a distance between roundRect and Lines
        int lineXDistance = width - distanceFromCenter - dpToPx(8) - dpToPx(6);  //   between line and right
        int line1XStartPosition = lineXDistance - dpToPx(130);
        int line2XStartPosition = lineXDistance - dpToPx(87);
        int line3XStartPosition = lineXDistance - dpToPx(38);

        // These heights are fixed offsets from the top and do not follow the square's centred top.
        int line1Y = dpToPx(18);
        int line2Y = dpToPx(40);
        int line3Y = dpToPx(73);


        // draw transparent lines
        bitmapCanvas.drawLine(line1XStartPosition, line1Y, (lineXDistance - dpToPx(2)), line1Y, transparentBigLinePaint);
        bitmapCanvas.drawLine(line2XStartPosition, line2Y, lineXDistance, line2Y, transparentLinePaint);
        bitmapCanvas.drawLine(line3XStartPosition, line3Y, lineXDistance, line3Y, transparentLinePaint);

        // finally draw bitmap to canvas
        canvas.drawBitmap(mBitmap, 0, 0, paint);
    }

    /**
     * Uses the system display density and truncates. For example, 87dp at density 2.625 gives 228
     * px.
     */
    static public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

}
