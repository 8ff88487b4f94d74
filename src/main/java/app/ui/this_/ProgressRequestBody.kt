/*
 * Wraps a RequestBody so that writing it reports upload progress. writeTo sends the delegate's
 * bytes through a counting ForwardingSink. Each write passes the running total, the length and a
 * done flag to the callback.
 */
package app.ui.this_

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ProgressCallback
) : RequestBody() {

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        val bufferedSink = wrapSink(sink).buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // call with the done flag actually happens.
        bufferedSink.flush()
    }

    fun wrapSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            private var totalLength = 0L
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)

                // If contentLength() returns 0, it is asked again on each write.
                if (totalLength == 0L) {
                    totalLength = contentLength()
                }

                // For example, 1000 bytes written as 600 then 400 report (600, 1000, false) and
                // then (1000, 1000, true). Each writeTo builds a new sink, so the counters start
                // from zero.
                bytesWritten += byteCount
                progressListener.onProgress(bytesWritten, totalLength, bytesWritten == totalLength)
            }
        }
    }
}
