package internal.support.sdk.core.ui.util;

import android.content.Context;
import android.view.View;

/**
 * dp to pixel conversion with the density of a view's resources.
 */
public class ScrollConverter {

    public static int dpToPx(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A page's scrollTop (in dp, as an applet gives it) in pixels. */
    public static int toScrollTop(Context context, int scrollTop) {
        return Math.round(scrollTop * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPxInt(View view, int dp) {
        return dpToPx(view, (float) dp);
    }
}
