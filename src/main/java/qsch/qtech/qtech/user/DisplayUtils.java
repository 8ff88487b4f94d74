package qsch.qtech.qtech.user;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display facts for device reports.
 */
public class DisplayUtils {

    /** The screen size in pixels as "width*height". */
    public static String getDisplaySize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
