/*
 * Wraps an attached CameraPreview so callers can open a front or back camera, swap between them,
 * scan barcodes, receive preview frames, record MP4 video and take cropped JPEG photos. attach()
 * must run first, because every open goes through openCamera(), which reports false at once while
 * no preview is attached. openCamera() posts to handler, maps "back" or "front" to a device id,
 * and on success stores position, resolution and flash, starts preview and runs any pending action
 * once. Most camera work is posted to handler, so camera, mediaRecorder and flashMode change on
 * that handler's thread. resetRecorder() closes the camera and sets busy, runWhenBusyCleared()
 * reopens it and clears busy, and startRecording() waits on that step while busy.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.media.recorder.Mp4Recorder
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.camera.BarcodeScanner
import com.google.zxing.Result
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import camera.sdk.core.device.control.CameraControl
import camera.sdk.core.device.control.CameraPreview
import camera.sdk.core.device.control.pipeline.FramePipeline
import camera.sdk.core.device.control.pipeline.filter.*
import camera.sdk.core.device.util.lang.isTrue

/**
 * cameraId is only exposed through CameraControl; openCamera() chooses the device from a "back" or
 * "front" string instead.
 */
internal class CameraController(
        override val cameraId: Int,
        context: Context,
        val handler: Handler
) : CameraControl {

    /**
     * Held weakly, so getContext() throws once close() clears the reference or the context is
     * collected.
     */
    private val contextRef = WeakReference<Context>(context)
    private var cameraParams: CameraParams? = null
    private var scanCodeMode: Boolean = false
    private var recorder: BarcodeScanner? = null

    /**
     * RGBA buffer filled by frameCallback; allocated on the first frame at 4 bytes per pixel and
     * kept until release() sets it back to null.
     */
    private var previewFrame: ByteArray? = null
    private var camera: CameraPreview? = null
    override var cameraPosition: String? = null
        private set
    override var frameSize: String? = null
        private set
    private var resolution = "medium"
    private var flashMode = "off"
    private var mediaRecorder: Mp4Recorder? = null
    /**
     * Set by resetRecorder() after the camera is closed and cleared by runWhenBusyCleared() once
     * its reopen attempt reports back, whether or not it succeeded.
     */
    private var busy = false
    /**
     * Runs once after the next successful openCamera() and is then cleared, so an action set while
     * switching cameras waits for the new camera.
     */
    private var pendingAction: Runnable? = null
    /**
     * True from the moment the preview reports opened until the timeout fires or the preview
     * reports closed.
     */
    private var flashTimeoutActive = false
    private var frameListener: CameraControl.FrameListener? = null
    private var scanResultListener: CameraControl.ScanResultListener? = null
    private lateinit var config: CameraControl.CameraConfig

    /**
     * Posted 3 s after the preview opens; if the camera is still open and nothing cancelled it,
     * preview is restarted and the timer cleared, so it fires once per opened state.
     */
    private val flashTimeout = Runnable {
        if (!isCameraReady()) {
            return@Runnable
        }

        if (flashTimeoutActive) {
            camera?.startPreview(stateListener)
            cancelFlashTimeout()
        }
    }
    /**
     * On open it arms flashTimeout; on close it cancels the timer and posts a preview restart, so
     * a closed state is followed by a restart while the camera stays opened.
     */
    private val stateListener = object : CameraPreview.StateListener {
        override fun onStateChanged(opened: Boolean) {
            if (!isCameraReady()) {
                return
            }

            if (opened) {
                startFlashTimeout()
            } else {
                cancelFlashTimeout()
                handler.post {
                    camera?.startPreview(stateListener)
                }
            }
        }
    }

    /**
     * The same filter instances sit in both pipelines, so setFactor() and setSize() in
     * buildPipeline() change the back and front pipelines together.
     */
    private val identityFilter = IdentityFilter()
    private val rotate90Filter = RotateFilter(90)
    private val rotate270Filter = RotateFilter(270)
    private val exposureFilter = ExposureFilter()
    private val scaleFilter = ScaleFilter(1, 1)
    private val flipFilter = FlipFilter()
    private val mirrorFilter = MirrorFilter()
    /**
     * Back frames are rotated 90 degrees and flipped; the front pipeline below rotates 270 degrees
     * and also mirrors before flipping.
     */
    private val backPipeline = FramePipeline(
            listOf(identityFilter, rotate90Filter, exposureFilter, scaleFilter, flipFilter),
            FramePipeline.PipelineContext(context)
    )
    private val frontPipeline = FramePipeline(
            listOf(identityFilter, rotate270Filter, exposureFilter, scaleFilter, mirrorFilter, flipFilter),
            FramePipeline.PipelineContext(context)
    )

    private val frameCallback = object : CameraPreview.PreviewCallback {
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: CameraPreview.PreviewFrameSize) {
            // The size comes from the first frame only; later frames reuse this buffer until
            // release() drops it.
            if (previewFrame == null) {
                previewFrame = ByteArray(frameSize.width() * frameSize.height() * 4)
            }
            val outFrame = previewFrame!!
            YuvUtil.nv21ToRgba(nv21Frame, outFrame, frameSize.width(), frameSize.height())
            // The listener gets the raw NV21 bytes and the frame size; the RGBA copy stays in
            // previewFrame.
            frameListener?.onFrame(nv21Frame, frameSize.width(), frameSize.height())
        }

    }

    override fun getContext(): Context {
        // Throws a NullPointerException once the weak reference is empty.
        return contextRef.get()!!
    }

    override fun open(
            context: Context,
            params: CameraParams,
            openResult: (Boolean) -> Unit
    ) {
        cameraParams = params
        scanCodeMode = params.isScanCodeMode

        // An empty frameSize falls back to "medium"; setFrameSize() also turns any value other
        // than small, medium or large into "medium".
        if (params.frameSize.isNotEmpty()) {
            setFrameSize(params.frameSize)
        } else {
            setFrameSize("medium")
        }

        val position: String
        val flashMode: String
        // Scan mode always opens the back camera and turns "on" into "torch", so the light stays
        // lit while scanning; other modes pass flash through unchanged.
        if (scanCodeMode) {
            position = "back"
            flashMode = params.flash.let {
                if (it == "on" || it == "torch") {
                    "torch"
                } else {
                    it
                }
            }
        } else {
            position = params.devicePositionCompat
            flashMode = params.flash
        }
        openCamera(
                cameraId = position,
                resolution = params.resolution,
                flash = flashMode
        ) {
            // The barcode scanner starts only when the camera opened and scan mode was requested.
            if (it && params.isScanCodeMode) {
                startEncoder(context)
            }
            openResult?.invoke(it)
        }
    }


    override fun startPreview() {
        // Switching cameras is ignored in scan mode, which keeps the back camera.
        if (isScanCodeMode()) {
            return
        }

        handler.post {
            // The current camera is closed with its flash off before the other one opens.
            turnOffFlashAndClose()

            // While recording, the recorder's frame sink is re-attached with a pipeline rebuilt
            // for the new position, but only after the new camera has opened.
            if (hasRecorder()) {
                setPendingAction(Runnable {
                    val recorder = mediaRecorder!!
                    recorder.getFrameSink().setPipeline(buildPipeline())
                    camera?.addPreviewCallback(recorder.getFrameSink())
                })
            }

            // Toggles the position: "back" becomes "front", and "front" or null becomes "back".
            val cameraId = if (this.cameraPosition == "back") "front" else "back"
            openCamera(cameraId, cameraParams?.resolution ?: "medium", this.flashMode)
        }
    }

    override fun hasCamera(): Boolean {
        return camera != null
    }

    override fun hasRecorder(): Boolean {
        return mediaRecorder != null
    }

    override fun isScanCodeMode(): Boolean {
        return cameraParams?.isScanCodeMode ?: false
    }

    override fun resetRecorder() {
        // Does nothing while already busy or while the camera is not open.
        if (isBusy()) {
            return
        }
        if (!isCameraReady()) {
            return
        }
        if (hasRecorder()) {
            // A null callback makes stopRecording() delete the recorded file.
            stopRecording(null)
        }
        if (scanCodeMode) {
            handler.post {
                releaseRecorder()
            }
        }
        // busy is set only after the camera has closed on the handler thread; runWhenBusyCleared()
        // must run afterwards to reopen it.
        handler.post {
            turnOffFlashAndClose()
            busy = true
        }
    }

    /**
     * 获取经过裁减的视频尺寸
     */
    private fun getVideoSizeWithCrop(): Triple<CameraPreview.PreviewFrameSize, CameraPreview.PreviewFrameSize, Float> {
        // Swaps the preview size into portrait and returns the fixed surface size with an even
        // height, the raw preview size and a width ratio. Example: preview 1280x720 becomes
        // 720x1280; a fixed surface of 1080x1921 gives factor 1080/720 = 1.5 and a video size of
        // 1080x1920.
        val ps = camera!!.previewSize
        val psAfterCorrection = CameraPreview.PreviewFrameSize(ps.height(), ps.width())
        FLog.d(logTag, "getVideoSizeWithCrop ps=$ps psAfterCorrection=$psAfterCorrection")
        val videoFixedSize = camera!!.fixedSurfaceSize
        FLog.d(logTag, "getVideoSizeWithCrop videoFixedSize=$videoFixedSize")
        val factor1 = videoFixedSize.width() * 1.0f / psAfterCorrection.width()
        val wVideo = videoFixedSize.width()
        // Make sure the height is even
        val hVideo = videoFixedSize.height().let { if (it % 2 != 0) it - 1 else it }
        return Triple(CameraPreview.PreviewFrameSize(wVideo, hVideo), ps, factor1)
    }

    override fun reopenCamera() {
        turnOffFlashAndClose()
        // Needs cameraParams from an earlier open(); after close() clears them this throws. The
        // open result is only logged.
        open(getContext(), cameraParams!!, ReopenLogCallback)
    }

    private fun startFlashTimeout() {
        flashTimeoutActive = true
        handler.postDelayed(flashTimeout, 3000L)
    }

    private fun cancelFlashTimeout() {
        flashTimeoutActive = false
        handler.removeCallbacks(flashTimeout)
    }

    /**
     * Everything runs on the handler thread: the scanner stops, the camera closes with flash off,
     * any recording is stopped with a null callback so its file is deleted, and all references are
     * cleared.
     */
    override fun close() {
        handler.post {
            releaseRecorder()
            turnOffFlashAndClose()
            if (hasRecorder()) {
                stopRecording(null)
            }
            contextRef.clear()
            cameraParams = null
            recorder = null
            pendingAction = null
            camera = null
        }
    }

    override fun release() {
        // Only frame delivery is detached; the camera and any recording stay as they are.
        camera?.removePreviewCallback(frameCallback)
        previewFrame = null
        frameListener = null
    }

    private fun releaseRecorder() {
        recorder?.stopScanning()
        recorder = null
    }

    fun isBusy(): Boolean {
        return busy
    }

    override fun runWhenBusyCleared(callback: ((Boolean) -> Unit)?) {
        // Returns without calling back when not busy, and also when no position has been stored
        // yet, so callback and busy stay untouched in that case.
        if (!isBusy()) {
            return
        }
        cameraPosition?.also {
            openCamera(it, resolution, flashMode) {
                if (it && scanCodeMode) {
                    startEncoder(getContext())
                }
                callback?.invoke(it)
                busy = false
            }
        }
    }

    private fun startEncoder(context: Context) {
        // The scanner reads from the attached camera, so this needs camera to be non-null, which a
        // successful open guarantees.
        recorder = BarcodeScanner(
                context,
                camera!!,
                true,
                true
        )

        recorder?.startScanning(scanCallback)
    }

    private val scanCallback = object : BarcodeScanner.ResultCallback {
        override fun onResult(result: Result): Boolean {
            scanResultListener?.onScanResult(result)
            // Returning true after every result is passed on; how the scanner uses that value is
            // decided by BarcodeScanner.
            return true
        }
    }

    override fun attach(
            camera: CameraPreview,
            config: CameraControl.CameraConfig,
            onPrepared: CameraControl.PreparedCallback
    ) {
        // A second attach is ignored until close() clears camera; config is lateinit and must be
        // set here before recording or photos use it.
        if (hasCamera()) {
            return
        }

        this.camera = camera
        this.config = config
        handler.post {
            onPrepared.onPrepared(this)
        }
    }

    override fun setFlashMode(mode: String) {
        handler.post {
            if (!isCameraReady()) {
                return@post
            }

            // Same torch mapping as open() in scan mode; the stored flashMode is the mapped value.
            val newMode = if (isScanCodeMode()) {
                if (mode == "on" || mode == "torch") {
                    "torch"
                } else {
                    mode
                }
            } else {
                mode
            }
            camera?.setFlashMode(newMode)
            flashMode = newMode
        }
    }

    override fun setZoom(zoom: Float) {
        handler.post {
            if (!isCameraReady()) {
                return@post
            }

            camera?.setZoom(zoom)
        }
    }

    override fun setFrameListener(l: CameraControl.FrameListener) {
        frameListener = l
        val camera = camera
        // While the camera is missing or still opening, this retries every 1000 ms on the caller's
        // looper.
        if (camera != null && !camera.isOpening().isTrue()) {
            camera.addPreviewCallback(frameCallback)
        } else {
            // 需要setFrameListener的时候如果相机尚未准备好，则稍后继续重试
            val looper = Looper.myLooper() ?: return
            Handler(looper).postDelayed({
                setFrameListener(l)
            }, 1000)
        }
    }

    override fun setScanResultListener(l: CameraControl.ScanResultListener) {
        scanResultListener = l
    }

    override fun startRecording() {
        // Skips when the camera is not open or a recording is already running.
        val action = Runnable {
            if (!isCameraReady()) {
                return@Runnable
            }

            if (hasRecorder()) {
                return@Runnable
            }

            handler.post {
                // "on" lights the torch for the whole recording; "off" and other values leave the
                // flash unchanged.
                when (flashMode) {
                    "on" -> camera?.setFlashMode("torch")
                    "auto" -> {
                        // "auto" reads the light sensor once: the first event decides torch or off
                        // and then unregisters the listener.
                        contextRef.get()?.getSystemService(Context.SENSOR_SERVICE)?.let { it as? SensorManager }?.also { sensorManager ->
                            val sensorEventListener = object : SensorEventListener {
                                override fun onSensorChanged(event: SensorEvent?) {
                                    event?.also {
                                        val lux = it.values[0]
                                        if (lux < 50f) { // if brightness below 50, open flash, or close
                                            camera?.setFlashMode("torch")
                                        } else {
                                            camera?.setFlashMode("off")
                                        }
                                        sensorManager.unregisterListener(this)
                                    }
                                }

                                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

                            }
                            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
                            // The third argument is the sampling period in microseconds, here 200
                            // * 50 = 10,000.
                            sensorManager.registerListener(sensorEventListener, sensor, 200 * 50)
                        }
                    }
                }
                val videoFileParentDir = config.videoDir()
                // The file name is the current time in milliseconds, so two recordings started in
                // the same millisecond share a name.
                val fileName = "${System.currentTimeMillis()}.mp4"
                val outputFile = File(videoFileParentDir, fileName)
                // Takes the second element of the triple, the preview size before the portrait
                // swap.
                val (_, videoSize, _) = getVideoSizeWithCrop()
                val outputFilePreviewSizeHook = buildPipeline()
                // pipeline调整
                val outputRecordSize = outputFilePreviewSizeHook.outputSize(videoSize.width(), videoSize.height())
                mediaRecorder = Mp4Recorder(contextRef.get()!!).apply {
                    start(
                        path = outputFile.absolutePath,
                        width = outputRecordSize.width(), height = outputRecordSize.height()
                    )

                    getFrameSink().setPipeline(outputFilePreviewSizeHook)
                    camera?.addPreviewCallback(getFrameSink())
                }
            }
        }

        // When busy, the action waits until the camera is reopened and then runs whatever the
        // reopen result was.
        if (isBusy()) {
            runWhenBusyCleared {
                action.run()
            }
        } else {
            action.run()
        }
    }

    override fun stopRecording(callback: CameraControl.RecordCallback?) {
        if (!hasRecorder()) {
            return
        }

        handler.post {
            // Checked again because a stop posted earlier may already have cleared the recorder.
            if (mediaRecorder == null) {
                return@post
            }

            camera?.removePreviewCallback(mediaRecorder!!.getFrameSink())
            // A null callback deletes the file instead of reporting it. mediaRecorder is cleared
            // on both success and error.
            mediaRecorder?.stop(success@ { filePath ->
                if (callback == null) {
                    File(filePath).delete()
                } else {
                    callback.onSuccess(filePath)
                }
                mediaRecorder = null
            }, error@ { e ->
                mediaRecorder = null
                callback?.onError(e)
            })
            // Both pipelines are reset because they share filter instances.
            backPipeline.reset()
            frontPipeline.reset()
            // Restores "on" or "auto" after recording may have switched the light to torch or off.
            if (flashMode == "on" || flashMode == "auto") {
                camera?.setFlashMode(flashMode)
            }
        }
    }

    override fun takePhoto(quality: String, onTaken: CameraControl.PhotoCallback) {
        if (!hasCamera()) {
            return
        }

        // Maps quality to JPEG quality: "high" 90, "low" 60, anything else 75.
        val jpegQuality = when (quality) {
            "high" -> 90
            "low" -> 60
            else -> 75
        }
        handler.post {
            camera?.takePicture(object : CameraPreview.JpegCallback {
                override fun onPictureTaken(
                        jpeg: ByteArray,
                        orientation: Int
                ): Boolean {
                    return try {
                        val ps = camera!!.fixedSurfaceSize
                        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                        val matrix = Matrix()
                        // The front image is rotated -90 degrees and mirrored horizontally; the
                        // back image is rotated 90 degrees.
                        if (cameraPosition == "front") {
                            matrix.postRotate(-90f, bitmap.width / 2f, bitmap.height / 2f)
                            matrix.postScale(-1f, 1f)
                        } else {
                            matrix.postRotate(90f, bitmap.width / 2f, bitmap.height / 2f)
                        }
                        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        bitmap.recycle()

                        val rotatedBitmapWidth: Int
                        val rotatedBitmapHeight: Int
                        // For 0 or 180 the target keeps the decoded width and height; for other
                        // orientations the two are swapped.
                        if (orientation == 0 || orientation == 180) {
                            rotatedBitmapWidth = bitmap.width
                            rotatedBitmapHeight = bitmap.height
                        } else {
                            rotatedBitmapWidth = bitmap.height
                            rotatedBitmapHeight = bitmap.width
                        }

                        // Scales so both sides cover the surface, then centre-crops. Example:
                        // surface 1080x1920 and target 3000x4000 give max(0.36, 0.48) = 0.48, so
                        // 1440x1920, cropped from x = 180, y = 0.
                        val factor = Math.max(
                                ps.width() / rotatedBitmapWidth.toFloat(),
                                ps.height() / rotatedBitmapHeight.toFloat()
                        )
                        val scaledBitmap = Bitmap.createScaledBitmap(
                                rotatedBitmap,
                                (rotatedBitmapWidth * factor).toInt(),
                                (rotatedBitmapHeight * factor).toInt(),
                                true
                        )
                        rotatedBitmap.recycle()
                        val centerCroppedBitmap = Bitmap.createBitmap(
                                scaledBitmap,
                                (scaledBitmap.width - ps.width()) / 2,
                                (scaledBitmap.height - ps.height()) / 2,
                                ps.width(),
                                ps.height()
                        )
                        scaledBitmap.recycle()
                        // Saved as a timestamped .jpg in config.photoDir(); onSuccess gets the
                        // absolute path.
                        val imageFile = File(config.photoDir(), "${System.currentTimeMillis()}.jpg")

                        FileOutputStream(imageFile).use { stream ->
                            centerCroppedBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream)
                            stream.flush()
                        }

                        val path = imageFile.absolutePath
                        onTaken.onSuccess(path)
                        centerCroppedBitmap.recycle()

                        // True is returned on success and on failure; failures are also passed to
                        // onTaken.onError.
                        true
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        onTaken.onError(t)
                        true
                    }
                }
            })
        }
    }

    private fun turnOffFlashAndClose() {
        camera?.apply {
            setFlashMode("off")
            close()
        }
    }

    private fun isCameraReady(): Boolean {
        return camera?.isOpened() == true
    }

    private fun openCamera(
        cameraId: String,
        resolution: String,
        flash: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Without an attached preview the callback gets false synchronously and nothing is posted.
        if (!hasCamera()) {
            callback?.invoke(false)
            return
        }

        // Unknown resolution names open at 720 lines.
        val height = resolutionHeights[resolution] ?: 720
        handler.post {
            val camera = camera ?: return@post
            val cameraIds = camera.supportedCameraIds
            // Stored state changes only on success, so a failed open leaves the previous position,
            // resolution and flash in place.
            val openCameraCallback: (Boolean) -> Unit = {
                if (it) {
                    this.cameraPosition = cameraId
                    this.resolution = resolution
                    this.flashMode = flash
                    camera.startPreview(stateListener)
                    pendingAction?.run()
                    pendingAction = null
                }
                callback?.invoke(it)
            }

            // Any position other than "back" or "front", or a side the device lacks, reports
            // failure without opening.
            val realCameraId = when (cameraId) {
                "back" -> if (cameraIds.hasBack()) cameraIds.backId() else null
                "front" -> if (cameraIds.hasFront()) cameraIds.frontId() else null
                else -> null
            }

            if (realCameraId != null) {
                camera.open(realCameraId, height, flash, openCameraCallback)
            } else {
                openCameraCallback.invoke(false)
            }
        }
    }

    private fun buildPipeline(): FramePipeline {
        // The first element is the cropped video size and the third the width ratio; the back
        // pipeline is used only for "back", so a null position gets the front one.
        val (psAfterCorrection, _, factor) = getVideoSizeWithCrop()
        exposureFilter.setFactor(factor)
        scaleFilter.setSize(psAfterCorrection.width(), psAfterCorrection.height())
        return if (cameraPosition == "back") backPipeline else frontPipeline
    }

    override fun setFrameSize(size: String) {
        // Any value other than "small", "medium" or "large" is stored as "medium".
        frameSize = when (size) {
            "small", "medium", "large" -> size
            else -> "medium"
        }
        FLog.d(logTag, "setFrameSize frameSize=$size mFrameSize=$frameSize")
    }

    private fun setPendingAction(action: Runnable?) {
        this.pendingAction = action
    }

    companion object {
        private val logTag = "b"

        /**
         * Heights passed to camera.open() for each resolution name; openCamera() uses 720 for
         * names not listed here.
         */
        private val resolutionHeights = mapOf(
                "low" to 480,
                "medium" to 720,
                "high" to 1080
        )
    }

    /**
     * Passed as the open() result by reopenCamera(), which only logs whether the reopen worked.
     */
    private object ReopenLogCallback : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            FLog.d(logTag, "updateStatus reopen camera: $it")
        }

    }

}
