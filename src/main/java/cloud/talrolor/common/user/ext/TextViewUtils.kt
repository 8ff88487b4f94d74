/*
 * Toggles fake bold on a TextView's paint without changing its typeface.
 */
package cloud.talrolor.common.user.ext

import android.widget.TextView

object TextViewUtils {
    fun TextView.setBold(isBlod: Boolean) {
        paint.isFakeBoldText = isBlod
    }
}
