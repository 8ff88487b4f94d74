/*
 * Converts 8 dp to pixels with the context's display metrics and keeps the result in a static
 * field that every caller shares. Until initialize runs, getPaddingDp returns the raw 8, not a
 * pixel value.
 */
package app.core.common.widget.size;

import android.content.Context;
import android.util.TypedValue;

public class SizeConfig {
    public static volatile SizeConfig instance;
    public static int paddingDp = 8;

    public static float ratioSmall = 0.1f;
    public static float ratioMedium = 0.3f;
    public static float ratioLarge = 0.5f;

    public static int defaultSpacing = 4;

    public static SizeConfig initialize(Context context) {
        // This runs on every call, not only the first, so the most recent context's density
        // decides the stored value.
        paddingDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                context.getResources().getDisplayMetrics()
        );
        if (instance == null) {
            instance = new SizeConfig();
        }
        return instance;
    }

    public int getPaddingDp() {
        return paddingDp;
    }
}
