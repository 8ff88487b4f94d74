// Stand-in for the runtime's store HTTP call types (a call, its callback, its response).
package com.syvonix.lib.applet.rest.http

interface ApiCall<T> {
    fun enqueue(callback: ApiCallback<T>)
}

interface ApiCallback<T> {
    fun onFailure(call: ApiCall<T>, t: Throwable)
    fun onResponse(call: ApiCall<T>, response: HttpResponse<T>)
}

class HttpResponse<T>(private val code: Int, private val body: T?, private val message: String, private val errorBody: String?) {
    fun isSuccessful(): Boolean = code in 200..299
    fun body(): T? = body
    fun code(): Int = code
    fun message(): String = message
    fun errorBody(): String? = errorBody
    override fun toString(): String = "HttpResponse($code, $message)"
}
