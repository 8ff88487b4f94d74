/*
 * Builds a new RequestModule from the held contexts on each invoke, so it can serve as
 * RequestApi's lazy initializer.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import com.syvonix.lib.applet.main.FinAppContext

internal class RequestModuleProvider(
    private val context: Context,
    private val appContext: FinAppContext
) : () -> RequestModule {

    override fun invoke(): RequestModule {
        return RequestModule(context, appContext)
    }

}
