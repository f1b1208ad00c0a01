/*
 * Loads all custom typefaces from assets on the first getTypeface call and serves them from a
 * static cache afterwards. The style constants index both fontPath and fonts, and all three paths
 * name the same regular file.
 */
package social.aan.app.au.tools;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFontLoader {

    public static final int Yekan_Regular = 0;
    public static final int Yekan_Light = 1;
    public static final int Yekan_Bold = 2;
    private static final int NUM_OF_CUSTOM_FONTS = 3;

    private static boolean fontsLoaded = false;

    private static Typeface[] fonts = new Typeface[NUM_OF_CUSTOM_FONTS];

    private static String[] fontPath = {
            "fonts/iran_yekan_mobile_regular.ttf",
            "fonts/iran_yekan_mobile_regular.ttf",
            "fonts/iran_yekan_mobile_regular.ttf",
    };

    public static Typeface getTypeface(Context context, int font) {
        if (!fontsLoaded)
            loadFonts(context);

        // font must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return fonts[font];
    }

    private static void loadFonts(Context context) {
        for (int i = 0; i < NUM_OF_CUSTOM_FONTS; i++) {
            fonts[i] = Typeface.createFromAsset(context.getAssets(), fontPath[i]);
        }
        fontsLoaded = true;
    }
}
