/*
 * Static helpers that forward tooltip and content-description text to a SupportMenuItem's
 * setTooltipText_2 and setContentDescription_2, and return the MenuItem those calls give back.
 */
package app.compat.menu.item;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.internal.view.SupportMenuItem;

public final class SupportMenuItemDefaults {
    
    @NonNull
    public static MenuItem setTooltipTextDefault(SupportMenuItem self, CharSequence tooltipText) {
        return self.setTooltipText_2(tooltipText);
    }
    
    @NonNull
    public static MenuItem setContentDescriptionDefault(SupportMenuItem self, CharSequence contentDescription) {
        return self.setContentDescription_2(contentDescription);
    }
}
