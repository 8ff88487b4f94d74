/*
 * Logs OkHttp traffic through java.util.logging. intercept logs the request line, headers and text
 * body, times chain.proceed, then logs the status, headers and text body of the response. The
 * level field decides how much is written, and logLine drops every message while logLevel is null,
 * so an instance from the plain constructor logs nothing; createDefault sets both. To log a
 * response body, the stream is read in full and the response is rebuilt around the buffered bytes,
 * so the caller still gets a readable body.
 */
package com.dalsalor.yiyuan.http.interceptor

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import okio.Buffer

import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody

/**
 * 网络请求打印拦截器
 *
 */
class LoggerInterceptor(tag: String = "OkHttp") : Interceptor {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        /**
         * Shared by all instances and overwritten on each logged call, so it holds the duration in
         * milliseconds of whichever call finished last.
         */
        private var durationMs: Long = 0

        fun createDefault(): LoggerInterceptor {
            val interceptor = LoggerInterceptor()
            interceptor.level = Level.BODY
            interceptor.logLevel = java.util.logging.Level.INFO
            interceptor.logger = Logger.getLogger("YxfHttp")
            return interceptor
        }

        /**
         * Drains the stream in 4096-byte chunks until read returns -1, so the whole body is held
         * in memory at once.
         */
        @Throws(IOException::class)
        private fun readAll(input: InputStream): ByteArray {
            val bos = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var len = 0
            do {
                len = input.read(buffer)
                if (len == -1) {
                    break
                }
                bos.write(buffer, 0, len)
            } while (true)
            bos.close()
            return bos.toByteArray()
        }

        private fun isTextMediaType(mediaType: MediaType?): Boolean {
            if (mediaType == null) {
                return false
            }
            if (mediaType.type == "text") {
                return true
            }
            val subtype = mediaType.subtype.lowercase(Locale.getDefault())
            if (subtype.contains("x-www-form-urlencoded")//表单请求参数
                || subtype.contains("json")//json
                || subtype.contains("xml")//xml
                || subtype.contains("html")
            ) {//html
                return true
            }

            return false
        }

        /**
         * Uses the charset parameter of the content type, or UTF-8 when the type or parameter is
         * missing.
         */
        private fun charsetOf(mediaType: MediaType?): Charset {
            return mediaType?.charset(UTF8) ?: UTF8
        }
    }

    enum class Level {
        NONE,
        HEADERS,
        BODY
    }

    @Volatile
    private var level: Level? = Level.NONE
    private var logLevel: java.util.logging.Level? = null
    private var logger: Logger = Logger.getLogger(tag)


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val finalResponse: Response

        if (this.level == Level.NONE) {
            finalResponse = chain.proceed(request)
        } else {
            logRequest(request, chain.connection())
            // The timer starts after the request is logged, so tookMs covers only proceed and the
            // rest of the chain.
            val startNs = System.nanoTime()
            val response: Response
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                logLine("<-- HTTP FAILED: $e")
                throw e
            }

            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            durationMs = tookMs

            finalResponse = logResponse(response, tookMs)
        }

        return finalResponse

    }

    private fun logRequest(request: Request, connection: Connection?) {
        val logBody = this.level == Level.BODY
        val logHeaders = this.level == Level.BODY || this.level == Level.HEADERS

        val requestBody = request.body
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        // An exception thrown while logging is printed and swallowed, so logging does not fail the
        // request, and finally writes the END line even after the early return below.
        try {
            logLine("--> ${request.method} ${request.url} $protocol")
            if (!logHeaders) return

            if (requestBody != null) {
                logLine("	Content-Type: ${requestBody.contentType()}")
                logLine("	Content-Length: ${requestBody.contentLength()}")
            }

            val headers = request.headers
            for (i in 0 until headers.size) {
                val name = headers.name(i)
                // Skip headers from the request body as they are explicitly logged above.
                if ("Content-Type".equals(name, ignoreCase = true) ||
                    "Content-Length".equals(name, ignoreCase = true)
                ) {
                    continue
                }
                logLine("	$name: ${headers.value(i)}")
            }

            logLine(" ")
            if (logBody && requestBody != null) {
                if (isTextMediaType(requestBody.contentType())) {
                    logRequestBody(request)
                } else {
                    logLine("	body: maybe [binary body], omitted!")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            logLine("--> END ${request.method}")
        }
    }

    private fun logResponse(response: Response, tookMs: Long): Response {
        // The builder copy is only read from; the method returns either the original response or a
        // new one that carries the buffered body.
        val bResponse = response.newBuilder().build()
        val responseBody = bResponse.body

        val logBody = this.level == Level.BODY
        val logHeaders = this.level == Level.BODY || this.level == Level.HEADERS


        try {
            logLine("<-- ${bResponse.code} ${bResponse.message} ${bResponse.request.url} (${tookMs}ms）")
            if (!logHeaders) return response

            val headers = bResponse.headers
            for (i in 0 until headers.size) {
                logLine("	${headers.name(i)}: ${headers.value(i)}")
            }
            logLine(" ")
            // The body is skipped below BODY level, when the response cannot carry one (such as a
            // HEAD reply or a 204 status), or when the body is null.
            if (!logBody || !bResponse.promisesBody() || null == responseBody) {
                return response
            }


            if (!isTextMediaType(responseBody.contentType())) {
                logLine("	body: maybe [binary body], omitted!")
                return response
            }

            // Reading the stream consumes the original body, which is why the response returned
            // below gets a fresh body built from the same bytes and content type.
            val bytes = readAll(responseBody.byteStream())


            logLine("	body:${String(bytes, charsetOf(responseBody.contentType()))}")

            val body = bytes.toResponseBody(responseBody.contentType())

            return response.newBuilder().body(body).build()

        } catch (e: Exception) {
            // An I/O error while reading closes the response and is passed on to intercept's
            // caller; any other exception is printed and the original response is returned.
            if (e is IOException) {
                response.close()
                throw e
            }
            e.printStackTrace()
            return response
        } finally {
            logLine("<-- END HTTP")
        }
    }

    private fun logLine(message: String) {
        logLevel?.let { logger.log(it, message) }
    }

    private fun logRequestBody(request: Request) {

        try {
            // The body is written into an in-memory okio Buffer and decoded with its declared
            // charset, or UTF-8.
            val requestBody = request.newBuilder().build().body ?: return
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logLine("	body:${buffer.readString(charsetOf(requestBody.contentType()))}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
