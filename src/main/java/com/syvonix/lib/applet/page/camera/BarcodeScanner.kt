/*
 * Decodes one-dimensional and QR barcodes from camera preview frames and reports each new result
 * through a callback with a short beep. Frames are requested one at a time on the main thread via
 * a one-shot preview callback, handed to a background handler thread for decoding, and each decode
 * ends by requesting the next frame, so at most one frame is in flight. startScanning must run
 * before frames are accepted and starts the thread the decode handler depends on; stopScanning
 * clears the callback, cancels queued frame requests and releases the player on the scan thread
 * before it quits.
 */
package com.syvonix.lib.applet.page.camera

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import camera.lib.core.view.preview.CameraPreview
import com.syvonix.lib.applet.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import tch.case_.default_
import tch.native_.qtech_2

class BarcodeScanner(
    context: Context,
    private val camera: CameraPreview,
    oneDimensional: Boolean,
    qrCode: Boolean
) {
    /**
     * Configured once in init with the enabled formats, and reset after every decode attempt in
     * decodeBitmap.
     */
    private val reader = MultiFormatReader()
    private var started = false
    /**
     * Becomes true after the first delivered result and never goes back to false, which enables
     * the duplicate-text check in the decode handler.
     */
    private var resultPending = false
    private var callback: ResultCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    /**
     * Most recent decode, compared by text so the same code seen frame after frame is reported
     * only once; cleared on stop.
     */
    private var lastResult: Result? = null

    private val scanThread = HandlerThread("Scanning")
    /**
     * Lazy because the thread's looper is null until scanThread.start(); first touched when a
     * frame arrives or when scanning stops.
     */
    private val scanHandler: Handler by lazy {
        Handler(scanThread.looper, object : Handler.Callback {
            override fun handleMessage(msg: Message) = true.also {
                if (msg.what != 1) return@also

                val data = msg.obj as ByteArray
                val result = decodeFrame(data)
                if (result == null) { // 如果没扫到，则请求下一桢
                    requestPreviewFrame()
                } else {
                    val last = lastResult
                    if (resultPending && last != null) {
                        if (result.text == last.text) {
                            // 与上次识别结果相同，不再回调，只刷新结果
                            lastResult = result
                            requestPreviewFrame()
                            return@also
                        }
                    }

                    // With no callback, as after stopScanning, no next frame is requested, so the
                    // scan loop ends here.
                    callback?.let {
                        // 回调识别结果并播放提示音
                        it.onResult(result)
                        startBeep()

                        // 请求下一桢
                        requestPreviewFrame()

                        // 重置标识
                        resultPending = true
                    }
                }

                lastResult = result
            }
        })
    }

    private val previewCallback = object : CameraPreview.PreviewCallback {
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: CameraPreview.PreviewFrameSize) {
            if (!started) {
                return
            }

            // callback uses the main Looper, post it to the background
            scanHandler.obtainMessage(1, nv21Frame).sendToTarget()
        }
    }

    init {
        val formats = mutableListOf<BarcodeFormat>()
        if (oneDimensional) {
            formats.addAll(
                mutableListOf(
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR
                )
            )
        }
        if (qrCode) {
            formats.add(BarcodeFormat.QR_CODE)
        }
        reader.setHints(
            default_.qsech(
                DecodeHintType.POSSIBLE_FORMATS to formats,
                DecodeHintType.CHARACTER_SET to qtech_2.sqtech
            )
        )
    }

    /**
     * The thread is started before the first frame request so the lazy handler finds a running
     * looper; a second call while already started is ignored.
     */
    fun startScanning(callback: ResultCallback) {
        if (started) {
            return
        }
        this.callback = callback
        scanThread.start()
        beepPlayer.setVolume(0.1f, 0.1f)
        requestPreviewFrame()
        started = true
    }

    /**
     * Waits for the next frame from the camera and sends it to decoder.
     */
    @Synchronized
    private fun requestPreviewFrame() {
        // call from the main Handler, get yuv frame
        mainHandler.post(object : Runnable {
            override fun run() {
                camera.setOneShotFrameCallback(previewCallback)
            }
        })
    }

    private fun startBeep() {
        beepPlayer.start()
    }

    fun stopScanning() {
        if (!started) {
            return
        }
        lastResult = null
        callback = null
        // Released on the scan thread, after a decode still running there has played its beep.
        scanHandler.post {
            beepPlayer.stop()
            beepPlayer.release()
        }
        scanThread.quitSafely()
        started = false
        // Drops frame requests already posted to the main thread but not yet run.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Tries the orientation-adjusted frame first, then the raw frame, and returns the first hit or
     * null.
     */
    private fun decodeWithRotation(bytes: ByteArray, frameSize: CameraPreview.PreviewFrameSize): Result? {
        val src = buildSource(bytes, frameSize.width(), frameSize.height(), camera.orientationDegrees)
        val bitmap = BinaryBitmap(HybridBinarizer(src))
        val result = decodeBitmap(bitmap)
        if (result != null) {
            return result
        }
        // 如果第一次解码失败，则使用未旋转的长宽再解析一次
        val unrotatedSrc = buildSource(bytes, frameSize.width(), frameSize.height(), 0)
        val unrotatedBitmap = BinaryBitmap(HybridBinarizer(unrotatedSrc))
        return decodeBitmap(unrotatedBitmap)
    }

    private fun buildSource(
        bytes: ByteArray,
        width: Int,
        height: Int,
        rotation: Int
    ): PlanarYUVLuminanceSource {
        // Rotates the luminance plane 90° clockwise into a height-wide buffer. For example, with
        // width 4 and height 2, pixel (1,0) lands at 1*2+2-0-1 = 3, which is row 1, column 1 of
        // the 2-wide result. Only the first width*height bytes are copied, and the true flag makes
        // the source mirror horizontally.
        return if (rotation == 90) {
            val rotated = ByteArray(bytes.size)
            for (y in 0 until height) {
                for (x in 0 until width)
                    rotated[x * height + height - y - 1] = bytes[x + y * width]
            }
            PlanarYUVLuminanceSource(
                rotated,
                height,
                width,
                0,
                0,
                height,
                width,
                true
            )
        } else {
            PlanarYUVLuminanceSource(
                bytes,
                width,
                height,
                0,
                0,
                width,
                height,
                true
            )
        }
    }

    private fun decodeFrame(bytes: ByteArray): Result? {
        return decodeWithRotation(bytes, camera.previewSize)
    }

    private fun decodeBitmap(bitmap: BinaryBitmap): Result? {
        var result: Result? = null
        // 未识别到条码时抛出的异常无需处理，返回 null
        runCatching {
            result = reader.decodeWithState(bitmap)
        }
        // reset for next image
        reader.reset()
        return result
    }

    interface ResultCallback {
        fun onResult(result: Result): Boolean
    }
}
