/*
 * A text view that draws its text with a light typeface loaded from a bundled font asset, and
 * enables subpixel text positioning. Each of the three constructors applies both settings, so text
 * views inflated from layouts and those built in code look the same.
 */
package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GardeshGarTextViewLight extends AppCompatTextView {

    /**
     * Holds the light font file name. It must exist in assets.
     */
    private static String IRANYekanLightMobile = "IRANYekanLightMobile(FaNum).ttf";

    public GardeshGarTextViewLight(Context context) {
        super(context);
        this.setPaintFlags(this.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeFace();
    }

    public GardeshGarTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace();
        this.setPaintFlags(this.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public GardeshGarTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setPaintFlags(this.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeFace();
    }

    /**
     * Loads the font from assets on every construction rather than sharing one instance.
     * Typeface.createFromAsset throws when the file is missing.
     */
    private void setTypeFace() {
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), IRANYekanLightMobile));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
