/*
 * Builds a Handler bound to the main thread's looper on each call.
 */
package com.syvonix.lib.applet.tbs

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory: () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())


}
