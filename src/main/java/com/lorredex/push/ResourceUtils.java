package com.lorredex.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The drawable's own bitmap when it has one, else the drawable drawn at its size (1x1 at
     * least).
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * True when the app has a resource of that name and type, e.g. ("ding", "raw").
     */
    static boolean isResourceFileExists(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName()) != 0;
    }
}
