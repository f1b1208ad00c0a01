/*
 * Scales the drawable uniformly until it covers the padded view, with no translation, so it stays
 * pinned to the content's top-left and the excess is cut off on the right or bottom. The matrix is
 * recomputed on every frame or layout change.
 */
package social.aan.app.au.amenin.views.customViews;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/* scales the image to fill the view, aligned to the top; use with android:scaleType="matrix" */
public class TopCropImageView extends AppCompatImageView
{
    public TopCropImageView(Context context)
    {
        super(context);
    }

    public TopCropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b)
    {
        // This runs before super applies the new frame, so getWidth still reports the old size;
        // the call from onLayout repeats the work with the final size.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void recomputeImgMatrix()
    {
        if (getDrawable() == null)
        {
            return;
        }
        final Matrix matrix = getImageMatrix();
        float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = getDrawable().getIntrinsicWidth();
        final int drawableHeight = getDrawable().getIntrinsicHeight();
        // Compares aspect ratios without dividing: a 100×200 view and a 300×300 image give 60000 >
        // 30000, so height decides, scale = 200/300 ≈ 0.67, and the 200 px wide result is cropped
        // to 100 on the right.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth)
        {
            scale = (float) viewHeight / (float) drawableHeight;
        } else
        {
            scale = (float) viewWidth / (float) drawableWidth;
        }
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
