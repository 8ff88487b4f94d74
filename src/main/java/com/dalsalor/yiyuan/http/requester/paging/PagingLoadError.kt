/*
 * Carries the business error code of a failed page response.
 */
package com.dalsalor.yiyuan.http.requester.paging

/** Paging 请求时业务异常 */
class PagingLoadError(val code: Int, message: String?, cause: Throwable? = null) :
    Throwable(message, cause) {

    companion object
}
