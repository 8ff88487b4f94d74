/*
 * Turns a throwable from a network call into a NetworkError holding a numeric code and a fixed
 * message, chosen by the throwable's type.
 */
package qsch.qtech.qtech.if_.error

import com.dalsalor.yiyuan.http.helper.NetworkError
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class ThrowableMapper(@JvmField val throwable: Throwable) {
    /**
     * HTTP failures keep their own status code, and any unmatched type gets -1 with the
     * throwable's message appended.
     */
    fun toNetworkError(): NetworkError = when (throwable) {
        is HttpException -> NetworkError(throwable.code(), "网络错误")
        is UnknownHostException -> NetworkError(1001, "网络错误")
        is TimeoutException -> NetworkError(1002, "网络连接超时")
        is SocketTimeoutException -> NetworkError(1003, "网络连接超时")
        is SSLHandshakeException -> NetworkError(1004, "证书验证失败")
        else -> NetworkError(-1, "其它错误: " + throwable.message)
    }

}
