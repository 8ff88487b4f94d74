package core.common.module.util.compat;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Huawei's autofill (API 27+) offers to save the typed password over the login screens: the window of
 * the activity is kept out of autofill before the account is sent.
 */
public final class Api27Compat {

    private Api27Compat() {
    }

    public static void apply(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView()
                    .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }
}
