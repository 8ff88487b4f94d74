/*
 * Compresses a video file through VideoCompressBuilder and returns a CompressResult. compress
 * configures and executes the builder on the caller's thread. Success is judged only by whether
 * the output file exists afterwards. compressAsync wraps the same call in a background task and
 * turns fractional progress into whole percentages.
 */
package com.syvonix.lib.applet.media.compress

import android.content.Context
import com.syvonix.lib.applet.modules.file.FileUtil
import com.syvonix.lib.applet.utils.backgroundTask
import vendor.media.sdk.core.av.compress.CommunityClickCallback
import vendor.media.sdk.core.av.compress.CompressOptions
import vendor.media.sdk.core.av.compress.VideoCompressBuilder
import vendor.media.sdk.core.task.BackgroundTask
import vendor.media.sdk.core.task.ProgressUpdater
import java.io.File
import kotlin.math.roundToInt

internal object VideoCompressor {

    class CompressResult(val output: File, val timeCostMillis: Long, val success: Boolean) {

        override fun toString(): String {
            // Prints whole seconds by integer division, so a cost of 2500 ms shows as 2 sec.
            return "CompressResult(output=${output.absolutePath}, timeCostMills=${timeCostMillis / 1000} sec, success=$success)"
        }
    }

    fun compress(
        context: Context,
        options: CompressOptions,
        progress: ((Float) -> Unit)? = null
    ): CompressResult {
        val start = System.currentTimeMillis()
        val output = File(options.outputPath)
        FileUtil.createDirs(output.parentFile)
        // A leftover file is deleted first, so output.exists() at the end reflects only what this
        // run wrote.
        if (output.exists()) {
            output.delete()
        }
        VideoCompressBuilder.create(context).apply {
            setInput(options.inputPath)
            setOutput(options.outputPath)
            setQuality(options.quality)
            setWidth(options.width)
            setHeight(options.height)
            setBitrate(options.bitrate)
            setOverwrite(true)
            // With no progress lambda, the listener is set to null.
            setListener(progress?.let { CommunityClickCallback(it) })
            execute()
        }
        val costTime = System.currentTimeMillis() - start
        return CompressResult(output, costTime, output.exists())
    }

    fun compressAsync(
        context: Context,
        options: CompressOptions
    ): BackgroundTask<Unit, CompressResult> = backgroundTask { progressUpdater: ProgressUpdater ->
        // Progress arrives as a fraction and is reported as a percentage.
        compress(context, options) { progress ->
            progressUpdater.update((progress * 100).roundToInt())
        }
    }
}
