package social.aan.app.au.takhfifan.utilities;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFontLoader {

    /**
     * Each id is an index into fontPath, so Regular 0, Light 1 and Bold 2 must match the order of
     * the paths.
     */
    public static final int Yekan_Light = 1;
    public static final int Yekan_Regular = 0;
    public static final int Yekan_Bold = 2;
    private static final int NUM_OF_CUSTOM_FONTS = 3;
    private static boolean fontsLoaded = false;

    private static Typeface[] fonts = new Typeface[NUM_OF_CUSTOM_FONTS];
    /**
     * The trailing comma adds no element; the length stays 3, matching NUM_OF_CUSTOM_FONTS.
     */
    private static String[] fontPath = {
            "fonts/IRANYekanRegularMobile(FaNum).ttf",
            "fonts/IRANYekanLightMobile(FaNum).ttf",
            "fonts/IRANYekanMobileBold(FaNum).ttf",

    };

    /**
     * Returns a loaded custom font based on its identifier.
     *
     * @param context -   the current context
     * @param fontType - the identifier of the requested font
     * @return Typeface object of the requested font.
     */
    public static Typeface getTypeface(Context context, int fontType) {
        // All three fonts load on the first call. An id outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        if (!fontsLoaded)
            loadFonts(context);
        return fonts[fontType];
    }

    private static void loadFonts(Context context) {
        for (int i = 0; i < NUM_OF_CUSTOM_FONTS; i++) {
            fonts[i] = Typeface.createFromAsset(context.getAssets(), fontPath[i]);
        }

        fontsLoaded = true;
    }

}
