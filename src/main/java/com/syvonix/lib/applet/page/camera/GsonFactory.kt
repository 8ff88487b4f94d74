/*
 * Supplies a new Gson on each call, wherever a () -> Gson function is expected.
 */
package com.syvonix.lib.applet.page.camera

import com.google.gson.Gson

object GsonFactory : () -> Gson {
    override fun invoke() = Gson()
}
