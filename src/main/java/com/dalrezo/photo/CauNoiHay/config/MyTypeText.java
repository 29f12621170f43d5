/*
 * Sizes a TextView in pixels from the screen density and then applies the first configured font.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class MyTypeText {
    public static void init(Context context, TextView tv, float heightText, boolean isBold) {
        // Example: density 2.0 with heightText 1.1 and CAMERA_WIDTH 0 gives TextSizeScreen 28 ×
        // 1.1 ≈ 30.8, which becomes the pixel size.
        float density = context.getResources().getDisplayMetrics().density;

        float textsize = TextSizeScreen.textNomal(density, heightText);

        // Pixel units keep Android from scaling the value a second time, since density is already
        // part of textNomal.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
        // Any failure here, such as a missing asset or a FONTS_SELECT outside styleFonts, leaves
        // the default typeface in place; the size set above still applies.
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    ConfigApplication.styleFonts[ConfigApplication.FONTS_SELECT]);
            if (isBold) {
                tv.setTypeface(typeface, Typeface.BOLD);
            } else {
                tv.setTypeface(typeface);
            }
        } catch (Exception e) {
        }
    }

}
