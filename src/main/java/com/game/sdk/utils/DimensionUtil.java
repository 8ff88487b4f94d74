package com.game.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversions of the game SDK's views.
 */
public class DimensionUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** The screen width in dp. */
    public static int getWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px2dip(context, dm.widthPixels);
    }
}
