package qsch.qtech.qtech.case_.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Finds the Activity behind a (wrapped) context and its lifecycle coroutine scope.
 */
object ActivityUtils {

    fun findActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    fun scope(context: Context?): LifecycleCoroutineScope? =
        (findActivity(context) as? LifecycleOwner)?.lifecycleScope
}
