/*
 * Shows a legacy android.hardware.Camera preview inside this TextureView and implements
 * CameraPreview on top of it. open and close are posted to the handler from CameraSessionManager,
 * and nothing happens if that handler is null. If the surface texture does not exist yet, OpenTask
 * parks a re-open in surfaceReadyAction, and the listener installed in init replays it. OpenTask
 * picks preview, thumbnail and picture sizes with chooseSize, sets format, focus and flash, starts
 * the preview, and posts a matrix that center-crops the frames onto the view. Frame listeners
 * share one Camera.PreviewCallback, which is attached only while the listener list is non-empty.
 */
package com.syvonix.lib.applet.media.camera

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import camera.media.core.base.preview.CameraPreview
import camera.media.core.base.preview.CameraPreview.CameraIds
import camera.media.core.base.preview.CameraPreview.FocusCallback
import camera.media.core.base.preview.CameraPreview.PictureCallback
import camera.media.core.base.preview.CameraPreview.PreviewFrameCallback
import camera.media.core.base.preview.CameraPreview.PreviewFrameSize
import camera.media.core.base.preview.legacy.safeTake
import com.syvonix.lib.applet.media.CameraSessionManager
import com.syvonix.lib.applet.utils.MainThreadHandler
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

internal class Camera1Preview(context: Context) : TextureView(context), CameraPreview {

    private var camera: Camera? = null
    /**
     * Set just before Camera.takePicture. It is cleared only when the picture callback returns
     * true or on close, and while set, further takePicture calls return at once.
     */
    private var takingPicture: Boolean = false
    /**
     * Becomes true only after startPreview did not throw. startPreview and stopPreview check it,
     * so repeated calls do nothing.
     */
    private var previewing: Boolean = false
    /**
     * Holds at most one deferred open. A later deferral overwrites an earlier one, and the
     * listener clears it after running it once.
     */
    private var surfaceReadyAction: Runnable? = null

    /**
     * Filled on the first getSupportedCameraIds call and returned unchanged afterwards.
     */
    private var cameraIds: CameraIds? = null
    /**
     * Display orientation computed by OpenTask. It drives size orientation and the transform, and
     * is passed to picture callbacks.
     */
    private var orientationDegrees = 0
    /**
     * Stays -1 until an OpenTask finishes successfully, and close does not reset it.
     */
    private var cameraId: Int = -1
    private val surfaceSize = PreviewFrameSize(0, 0)
    /**
     * The requested preview width with a height scaled to the surface aspect, set in OpenTask.
     */
    private val fixedSurfaceSize = PreviewFrameSize(0, 0)
    /**
     * A single instance refilled in place by getPreviewSize and handed to frame callbacks, so
     * holders see later changes.
     */
    private val previewSize = PreviewFrameSize(0, 0)
    private val previewCallbacks = LinkedList<PreviewFrameCallback>()

    /**
     * Forwards each frame's bytes to every registered callback in insertion order.
     */
    private val previewCallbackAdapter = Camera.PreviewCallback { data, _ ->
        previewCallbacks.forEach { callback ->
            callback.onFrame(data, previewSize)
        }
    }
    /**
     * Registered in OpenTask and removed in close. It ignores every error code.
     */
    private val errorCallback = Camera.ErrorCallback { _, _ -> }

    init {
        // Tracks the surface size and runs a pending open once the surface exists
        super.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceSize.setSize(width, height)
                surfaceReadyAction?.run()
                surfaceReadyAction = null
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceSize.setSize(width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets TextureView release the SurfaceTexture itself after this
                // call.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        })
    }

    private fun getActivityOrientation(): Int {
        // Requires the view to be created with an Activity context; any other Context makes this
        // cast throw.
        val windowManager = (context as Activity).windowManager
        val display = windowManager.defaultDisplay
        return display.rotation
    }

    /**
     * Walks FOCUS_MODES in preference order and returns the first mode the camera supports.
     */
    private fun getBestFocusMode(): String {
        val parameters = camera!!.parameters
        val focusModes = parameters.supportedFocusModes
        var best = focusModes[0] // 默认使用最不好的一个
        for (mode in FOCUS_MODES) {
            if (focusModes.contains(mode.first)) {
                best = mode.first
                break
            }
        }
        return best
    }

    /**
     * Turns display rotation into the angle for setDisplayOrientation. Example: a back sensor at
     * 90 with ROTATION_90 gives (90-90+360)%360 = 0. A front sensor at 270 with ROTATION_0 gives
     * (360-270)%360 = 90, which compensates for the mirrored front image.
     */
    private fun computeDisplayOrientation(cameraId: Int): Int {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)
        val currentOrientation = getActivityOrientation()
        var degrees = 0
        when (currentOrientation) {
            Surface.ROTATION_0 -> {
                degrees = 0
            }
            Surface.ROTATION_90 -> {
                degrees = 90
            }
            Surface.ROTATION_180 -> {
                degrees = 180
            }
            Surface.ROTATION_270 -> {
                degrees = 270
            }
        }
        return if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + degrees) % 360) % 360
        } else {
            (cameraInfo.orientation - degrees + 360) % 360
        }
    }

    /**
     * Swaps the size's width and height for 90/270 because Camera.Size is given in sensor
     * orientation. TextureView stretches the buffer to the view, so the view rect is mapped onto a
     * centered rect with the preview's aspect and the larger scale. The preview therefore covers
     * the view and the overflow is cropped. Example: svSize 720x1280 in a 1080x2160 view gives
     * scaleW 1.5 and scaleH 1.6875, so the rect is 1215 wide, from -67.5 to 1147.5.
     */
    private fun computeTransformMatrix(
        bestPreviewSize: Camera.Size,
        orientationDegrees: Int,
        wantWidth: Int,
        wantHeight: Int
    ): Matrix {
        // 最好的SurfaceSize
        val svSize = when (orientationDegrees) {
            0, 180 -> PreviewFrameSize(bestPreviewSize.width, bestPreviewSize.height)
            else -> PreviewFrameSize(bestPreviewSize.height, bestPreviewSize.width)
        }
        // 需要旋转？反转宽高

        val matrix = Matrix()
        val scaleW = wantWidth / svSize.width.toFloat()
        val scaleH = wantHeight / svSize.height.toFloat()
        val scale = scaleW.coerceAtLeast(scaleH)
        val newRHeight: Float = scale * svSize.height
        val newRWidth: Float = scale * svSize.width
        val rectF1: RectF = RectF(0.0f, 0.0f, wantWidth.toFloat(), wantHeight.toFloat())
        val rectF2: RectF =
            RectF(
                -(newRWidth - wantWidth.toFloat()) / 2,
                -(newRHeight - wantHeight.toFloat()) / 2,
                (newRWidth + wantWidth.toFloat()) / 2,
                (newRHeight + wantHeight.toFloat()) / 2
            )
        matrix.setRectToRect(rectF1, rectF2, Matrix.ScaleToFit.FILL)
        return matrix
    }

    /**
     * prePicHeight is the surface height scaled so that its width equals maxPicSize. For example,
     * a 1080x1920 surface with maxPicSize 720 gives 1280. lazy is read immediately; it only lets
     * the block leave early with return@lazy.
     */
    private fun chooseSize(
        previewWidth: Int,
        previewHeight: Int,
        previewOrientationDegrees: Int,
        maxPicSize: Int,
        sizes: List<Camera.Size>,
        prePicSize: Camera.Size? = null
    ): Camera.Size {
        val preRatio = 1.0f * maxPicSize / previewWidth
        val prePicHeight = (preRatio * previewHeight).toInt()

        val chosenSize by lazy {
            // Camera.Size equality compares width and height, so an equal size already offered by
            // the camera is reused as is.
            if (prePicSize != null && sizes.contains(prePicSize)) {
                return@lazy prePicSize
            }

            if (prePicSize != null) {
                // Otherwise takes the first size with exactly the same float aspect as prePicSize
                // whose shorter side reaches max(maxPicSize, prePicHeight).
                val filterResult = sizes.filter { size: Camera.Size ->
                    val ratioW =
                        size.width.toFloat() / prePicSize.width.toFloat()
                    val ratioH = size.height.toFloat() / prePicSize.height.toFloat()
                    (ratioW == ratioH) && ((size.width.coerceAtMost(size.height)) >= maxPicSize.coerceAtLeast(
                        prePicHeight
                    ))
                }
                filterResult.firstOrNull()?.let { return@lazy it }
            }

            // Rotates every size into display orientation. The index keeps the link back to the
            // unrotated entry in sizes.
            val chosenDummy = when (previewOrientationDegrees) {
                0, 180 -> sizes.mapIndexed { index: Int, size: Camera.Size ->
                    IndexedSize(index, size.width, size.height)
                }
                else -> sizes.mapIndexed { index: Int, size: Camera.Size ->
                    IndexedSize(index, size.height, size.width)
                }
            }
            // Keeps sizes whose shorter side reaches maxPicSize, sorted by (short - maxPicSize +
            // 1) * long. For maxPicSize 720, 720x1280 scores 1280 and 1080x1920 scores 693120.
            val filtered = chosenDummy
                .filter { size: IndexedSize ->
                    (size.width.coerceAtMost(size.height)) >= maxPicSize
                }
                .sortedWith(compareBy { size: IndexedSize ->
                    (size.width.coerceAtMost(size.height) - maxPicSize + 1) * size.width.coerceAtLeast(
                        size.height
                    )
                })
            // Prefers sizes at least maxPicSize wide and prePicHeight high. It returns the last,
            // highest-scoring one, then falls back to the last of filtered, then to the last entry
            // of sizes.
            val filterResult = filtered.filter { size: IndexedSize ->
                size.width >= maxPicSize && size.height >= prePicHeight
            }
            if (filterResult.isNotEmpty()) {
                return@lazy sizes[filterResult.last().index]
            } else if (filtered.isNotEmpty()) {
                return@lazy sizes[filtered.last().index]
            } else {
                return@lazy sizes[chosenDummy.last().index]
            }
        }
        return chosenSize
    }

    /**
     * Carries a size's position in the original list through the filtering and sorting.
     */
    private class IndexedSize(val index: Int, width: Int, height: Int) :
        PreviewFrameSize(width, height)

    override fun hasCamera() = camera != null

    override fun isPreviewing() = previewing

    /**
     * Detaches callbacks before stopping and releasing. previewCallbacks is left intact, so the
     * next OpenTask reattaches the adapter.
     */
    override fun close() {
        CameraSessionManager.getHandler()?.post {
            if (!hasCamera()) {
                return@post
            }
            camera?.also {
                it.setErrorCallback(null)
                it.setPreviewCallback(null)
            }
            stopPreview()
            camera?.release()
            camera = null
            takingPicture = false
        }
    }

    override fun getFixedSurfaceSize() = fixedSurfaceSize

    /**
     * Gives an empty string when there is no camera or no flash mode is set.
     */
    override fun getFlashMode() = camera?.parameters?.run { flashMode ?: "" } ?: ""

    /**
     * zoomRatios are percentages, so the last ratio divided by 100 gives the integer maximum, e.g.
     * 400 gives 4 and 350 gives 3. Returns 0 without a camera and 1 when parameters or ratios are
     * missing.
     */
    override fun getMaxZoom(): Int {
        if (!hasCamera()) {
            return 0
        }
        val parameters = camera?.parameters ?: return 1
        val biggestRatio = parameters.zoomRatios.lastOrNull() ?: return 1
        return biggestRatio / 100
    }

    override fun getOrientationDegrees() = orientationDegrees

    /**
     * Errors while reading parameters are printed, and the shared object is reset to 0x0.
     */
    override fun getPreviewSize(): PreviewFrameSize {
        if (!hasCamera()) {
            previewSize.setSize(0, 0)
            return previewSize
        }

        try {
            camera!!.parameters.previewSize.apply {
                previewSize.setSize(width, height)
            }
            return previewSize
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        previewSize.setSize(0, 0)
        return previewSize
    }

    /**
     * Rescans on every call, and the last back and last front id win, with -1 when none is found.
     * Only the first scan's result is stored and returned.
     */
    override fun getSupportedCameraIds(): CameraIds {
        val cameraInfo = Camera.CameraInfo()
        var backId = -1
        var frontId = -1
        val numCameras = Camera.getNumberOfCameras()
        for (i in 0 until numCameras) {
            Camera.getCameraInfo(i, cameraInfo)
            when (cameraInfo.facing) {
                Camera.CameraInfo.CAMERA_FACING_BACK -> {
                    backId = i
                }
                Camera.CameraInfo.CAMERA_FACING_FRONT -> {
                    frontId = i
                }
            }
        }
        if (cameraIds == null) {
            cameraIds = CameraIds(backId, frontId)
        }
        return cameraIds!!
    }

    override fun getSurfaceSize() = surfaceSize

    /**
     * Taking a picture stops the preview, so it is restarted here. This happens only when the
     * callback returns true; otherwise takingPicture stays set until close.
     */
    override fun takePicture(callback: PictureCallback) {
        if (!hasCamera()) {
            return
        }

        if (takingPicture) {
            return
        }

        takingPicture = true
        camera?.takePicture(null, null, object : Camera.PictureCallback {
            override fun onPictureTaken(bs: ByteArray?, camera: Camera?) {
                if (callback.onPictureTaken(bs!!, orientationDegrees)) {
                    this@Camera1Preview.camera?.startPreview()
                    previewing = true
                    takingPicture = false
                }
            }
        })
    }

    /**
     * Stops and restarts the preview around any requested change, even when the mode is
     * unsupported and left as it was.
     */
    override fun setFlashMode(flashMode: String) {
        if (!hasCamera()) {
            return
        }

        camera?.safeTake {
            if (this.flashMode != flashMode) { // 需要设置
                stopPreview()
                if (supportedFlashModes?.contains(flashMode) == true) {
                    this.flashMode = flashMode
                }
                startPreview()
            }
        }
    }

    /**
     * Starts an autofocus whose result is ignored, then asks for a single next frame. A null frame
     * is dropped, and a delivered frame carries the current preview size.
     */
    override fun setOneShotFrameCallback(callback: PreviewFrameCallback) {
        autoFocus(object : FocusCallback {
            override fun onAutoFocus(success: Boolean) {

            }
        })
        camera?.setOneShotPreviewCallback { bs, _ ->
            if (bs != null) {
                callback.onFrame(bs, getPreviewSize())
            }
        }
    }

    /**
     * The surface listener from init drives deferred opens and size tracking, so it cannot be
     * replaced.
     */
    override fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    /**
     * Clamps the zoom to [1, max] and maps it onto the camera's zoom index range. Example: max 4,
     * zoom 2.5 and maxZoom 60 give (1.5/4)*60 = 22.
     */
    override fun setZoom(zoom: Float): Float {
        if (!hasCamera()) {
            return 1.0f
        }
        val maxPreviewZoom = getMaxZoom()
        val realZoom = min(max(zoom, 1.0f), maxPreviewZoom.toFloat())
        val zoomF = (realZoom - 1) / (maxPreviewZoom)

        camera?.safeTake {
            if (isZoomSupported) {
                this.zoom = (zoomF * maxZoom).toInt()
            }
        }
        return realZoom
    }

    override fun open(
        cameraId: Int,
        previewWidth: Int,
        flashMode: String,
        openCallback: (Boolean) -> Unit
    ) {
        CameraSessionManager.getHandler()?.post(OpenTask(cameraId, previewWidth, flashMode, openCallback))
    }

    /**
     * Duplicates are ignored, and the camera callback is attached only for the first listener.
     * Without a camera, OpenTask attaches it later.
     */
    override fun addPreviewCallback(callback: PreviewFrameCallback) {
        if (previewCallbacks.contains(callback)) {
            return
        }
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewCallbackAdapter)
        }
        previewCallbacks.add(callback)
    }

    /**
     * Only modes flagged true in FOCUS_MODES trigger Camera.autoFocus. In other modes the callback
     * is never invoked.
     */
    override fun autoFocus(callback: FocusCallback?) {
        if (!hasCamera()) {
            return
        }

        try {
            FOCUS_MODES.firstOrNull { it.first == camera!!.parameters.focusMode }?.also { mode ->
                if (mode.second) {
                    camera?.autoFocus { success, _ ->
                        callback?.onAutoFocus(success)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the camera callback once the last listener is gone.
     */
    override fun removePreviewCallback(callback: PreviewFrameCallback) {
        if (!previewCallbacks.contains(callback)) {
            return
        }
        previewCallbacks.remove(callback)
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }

    private fun startPreview() {
        if (camera == null || previewing) {
            return
        }
        try {
            camera?.startPreview()
            previewing = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun stopPreview() {
        if (camera == null || !previewing) {
            return
        }
        try {
            camera?.stopPreview()
            previewing = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the session handler and configures the camera in order: orientation, open,
     * parameters, texture, preview, then the callbacks.
     */
    private inner class OpenTask(
        private val targetCameraId: Int,
        private val targetWidth: Int,
        private val flashMode: String,
        private val openCallback: (Boolean) -> Unit
    ) : Runnable {
        override fun run() {
            // With no surface yet, the pending action calls open again, which posts a fresh
            // OpenTask once the surface appears.
            if (surfaceTexture == null) {
                surfaceReadyAction = Runnable { open(targetCameraId, targetWidth, flashMode, openCallback) }
                return
            }

            // For the same camera id this returns without invoking openCallback. For another id,
            // close and open are both posted, so they run in that order.
            if (hasCamera()) {
                if (cameraId != targetCameraId) {
                    close()
                    open(targetCameraId, targetWidth, flashMode, openCallback)
                }
                return
            }

            orientationDegrees = computeDisplayOrientation(targetCameraId)
            try {
                camera = Camera.open(targetCameraId)
            } catch (e: Throwable) {
                e.printStackTrace()
                // A failed Camera.open reports false and leaves camera null.
                openCallback(false)
                camera?.release()
                camera = null
                return
            }

            camera?.setDisplayOrientation(orientationDegrees)

            val previewWidth = targetWidth
            // Keeps the surface aspect at the requested width. For example, a 1080x1920 surface
            // with targetWidth 720 gives 1280.
            val previewHeight =
                (1.0f * previewWidth / surfaceSize.width * surfaceSize.height).toInt()

            fixedSurfaceSize.setSize(previewWidth, previewHeight)

            camera?.safeTake {
                val previewSize = chooseSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientationDegrees,
                    previewWidth,
                    supportedPreviewSizes,
                    null
                )

                setPreviewSize(previewSize.width, previewSize.height)

                val bestJpegSize = chooseSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientationDegrees,
                    previewWidth,
                    supportedJpegThumbnailSizes,
                    null
                )
                setJpegThumbnailSize(bestJpegSize.width, bestJpegSize.height)

                // Passing the chosen preview size makes the picture reuse those exact dimensions,
                // or the same aspect when they are unavailable.
                val pictureSize = chooseSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientationDegrees,
                    previewWidth,
                    supportedPictureSizes,
                    previewSize
                )

                setPictureSize(pictureSize.width, pictureSize.height)
                if (ImageFormat.NV21 in supportedPreviewFormats) {
                    previewFormat = ImageFormat.NV21
                }
                focusMode = getBestFocusMode()
                if (supportedFlashModes?.contains(this@OpenTask.flashMode) == true) {
                    this.flashMode = this@OpenTask.flashMode
                }
                // Posted to the view's thread and computed with the view's width and height at
                // that moment.
                post {
                    setTransform(computeTransformMatrix(previewSize, orientationDegrees, width, height))
                }
            }
            camera?.setPreviewTexture(surfaceTexture)
            camera?.setErrorCallback(errorCallback)
            startPreview()

            // cameraId is recorded only after the preview is set up, so a failed open leaves the
            // previous id.
            this@Camera1Preview.cameraId = targetCameraId
            if (previewCallbacks.isNotEmpty()) {
                camera?.setPreviewCallback(previewCallbackAdapter)
            }
            // openCallback(true) is always delivered on the main thread.
            MainThreadHandler.getHandler().post { openCallback(true) }
        }
    }

    companion object {
        private val TAG: String = Camera1Preview::class.java.simpleName
        /**
         * Lists focus modes in order of preference. The flag marks modes that need an explicit
         * autoFocus call.
         */
        private val FOCUS_MODES = listOf(
            Pair("continuous-video", false),
            Pair("continuous-picture", false),
            Pair("auto", true),
            Pair("infinity", false),
            Pair("fixed", false)
        )
    }
}
