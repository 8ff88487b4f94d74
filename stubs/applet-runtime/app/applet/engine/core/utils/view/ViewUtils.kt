// Stand-in for the runtime's view helpers: a context must be an applet's container Activity; pixels to dp.
package app.applet.engine.core.utils.view

import android.content.Context
import com.syvonix.lib.applet.main.FinAppHomeActivity

object ContextChecker {
    @JvmStatic
    fun checkedHomeActivity(context: Context): FinAppHomeActivity =
        context as? FinAppHomeActivity ?: throw IllegalStateException("$context is not an applet's Activity")
}

object DpConverter {
    @JvmStatic
    fun toDp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density
}
