// Stand-in for the runtime's request interceptors: each applet request and upload goes out as built, logged.
package com.syvonix.lib.applet.interceptor

import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        FLog.d("RequestInterceptor", "${chain.request().method} ${chain.request().url}")
        return chain.proceed(chain.request())
    }
}

class HttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        FLog.d("HttpInterceptor", "${chain.request().method} ${chain.request().url}")
        return chain.proceed(chain.request())
    }
}
