// Stand-in for the runtime's HTTP request pieces: a request made by the manager and the answer callbacks.
package com.syvonix.lib.applet.net

import java.io.IOException

class FinHttpRequest(val manager: FinHttpManager)

fun interface FinHttpFailureCallback {
    fun onFailure(e: IOException)
}

fun interface FinHttpResponseCallback {
    fun onResponse(response: FinHttpResponse)
}
