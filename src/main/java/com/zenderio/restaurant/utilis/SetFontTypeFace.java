/*
 * Builds Typeface objects from three font files under assets/fonts: bold, medium and regular. Each
 * call reads the asset again and returns a new Typeface, so callers that reuse a face should keep
 * the one they got.
 */
package com.zenderio.restaurant.utilis;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's text faces, loaded from assets/fonts.
 */
public class SetFontTypeFace {

    public static Typeface setSFProTextBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Bold.ttf");
    }

    public static Typeface setSFProTextMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Medium.ttf");
    }

    public static Typeface setSFProTextRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/SFProText-Regular.ttf");
    }
}
