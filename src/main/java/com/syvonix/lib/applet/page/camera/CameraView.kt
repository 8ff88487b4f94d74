/*
 * Embeds a camera preview in an applet page and answers the page's requests to insert and update
 * it. An insert request first asks AppletScopeManager for "scope.camera" and then asks for the
 * runtime CAMERA permission. Only after both are granted does it parse the JSON params, build a
 * positioned FrameLayout holding a CameraPreview and attach that preview to the per-webview
 * CameraWrapper from CameraSessionManager. Every reply goes through postResult, which sends an
 * errMsg JSON to the page's callback handler on the UI thread and clears the stored callbackId
 * when it answers it. Window focus changes pause the shared camera on focus loss and resume it on
 * focus gain, with pendingOpen pairing the two; bind must run before any request.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.media.CameraSessionManager
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseLayout
import com.google.gson.Gson
import com.google.zxing.Result
import org.json.JSONObject
import sdk.applet.internal.core.camera.CameraWrapper
import sdk.applet.internal.core.camera.CameraWrapperPreview
import sdk.applet.internal.core.ext.ui.asNumber
import sdk.applet.internal.core.ext.ui.isHostedBy
import sdk.applet.internal.core.ext.ui.toPx
import sdk.applet.internal.core.scan.result.ScanResultParser
import sdk.applet.internal.core.widget.camera.controller.CameraController
import java.io.File

class CameraView(context: Context) : BaseLayout(context) {

    /**
     * Registered with CameraSessionManager for the webview only after the camera opens
     * successfully, so session events reach this view from then on.
     */
    private val cameraController = CameraController(this)
    /**
     * Set true when a focus loss pauses the camera and cleared when a focus gain resumes it, so a
     * pause is not repeated and a resume only follows a pause.
     */
    private var pendingOpen = false
    private lateinit var appConfig: AppConfig
    private lateinit var pageCore: PageCore
    /**
     * Callback id of the latest request; postResult clears it when it answers that id, and
     * onDetachedFromWindow answers it with "action fail" if it is still set.
     */
    private var callbackId: String? = null
    /**
     * Both lateinit fields are assigned only in openCamera, so setHidden, the position update and
     * the focus resume path throw UninitializedPropertyAccessException if they run first.
     */
    private lateinit var camera: CameraPreview
    private lateinit var frameLayout: FrameLayout

    private val gSon: Gson by lazy { Gson() }

    /**
     * postResult reads pageCore and openCamera reads appConfig, both lateinit, so this must be
     * called before any camera request.
     */
    fun bind(pageCore: PageCore, config: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = config
    }

    /**
     * openCamera
     */
    fun requestOpenCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "openCamera params=$params")
        // The id is stored before the null check, so a null params returns with no reply and
        // leaves the id pending until detach or a later reply.
        this.callbackId = callbackId
        if (params == null) {
            return
        }
        val context = this.context
        // The cast throws ClassCastException unless the context implements FinAppContextProvider;
        // a null appId returns without any reply.
        val appId =
            (context as FinAppContextProvider).appContext.appId ?: return

        val scopeManager = AppletScopeManager(this.context, appId)
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.camera")
        // The callback receives whether the scope was granted and carries the raw params and
        // callback id through the scope and permission chain.
        scopeManager.requestScope(
            scopeRequest,
            ScopeAuthCallback(this, scopeManager, params, callbackId)
        )
    }

    /**
     * Shared holder for the scope manager, params and callback id; the three permission outcome
     * classes read these fields through their scope reference.
     */
    private class ScopeAuthCallback(
        val view: CameraView,
        val manager: AppletScopeManager,
        val paramsJson: String,
        val callbackIdParam: String?
    ) : (Boolean) -> Unit {

        override fun invoke(enable: Boolean) {
            onScopeResult(enable)
        }

        private fun onScopeResult(enable: Boolean) {
            if (enable) {
                // The view's context must be an Activity here; each permission outcome reports its
                // result back to the scope manager through authResultCallback.
                val activity = view.context as Activity
                activity.checkPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    onResult = PermissionGrantedAction(this),
                    onDenied = PermissionDeniedCallback(this),
                    onDisabled = PermissionDisabledAction(this)
                )
            } else {
                // A denied scope is recorded as false and answered at once, so the permission
                // prompt and the camera are never reached.
                manager.authResultCallback("scope.camera", false)
                view.postResult(callbackIdParam, "insertCamera:fail auth deny")
            }
        }

    }

    /**
     * The only path that reaches openCamera, and it runs only after both the scope and the CAMERA
     * permission are granted.
     */
    private class PermissionGrantedAction(private val scope: ScopeAuthCallback) : () -> Unit {

        override fun invoke() {
            scope.manager.authResultCallback("scope.camera", true)
            scope.view.openCamera(scope.paramsJson, scope.callbackIdParam)
        }

    }

    /**
     * Denied and disabled permissions both record false and differ only in the errMsg text sent to
     * the page.
     */
    private class PermissionDeniedCallback(private val scope: ScopeAuthCallback) :
        (Array<String>) -> Unit {

        override fun invoke(it: Array<String>) {
            scope.manager.authResultCallback("scope.camera", false)
            scope.view.postResult(scope.callbackIdParam, "insertCamera:fail unauthorized")
        }
    }

    private class PermissionDisabledAction(private val scope: ScopeAuthCallback) : () -> Unit {

        override fun invoke() {
            scope.manager.authResultCallback("scope.camera", false)
            scope.view.postResult(
                scope.callbackIdParam,
                "insertCamera:fail unauthorized disableauthorized"
            )
        }
    }

    private fun openCamera(params: String?, callbackId: String?) {
        val cameraParams: CameraParams
        try {
            cameraParams = gSon.fromJson(params, CameraParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            // A parse failure posts a fail result and returns.
            postResult(callbackId, "insertCamera:fail invalid params")
            return
        }

        val ctx = context

        // 处理相机大小和位置
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                cameraParams.position.width?.toInt()?.toPx(ctx) ?: 0,
                cameraParams.position.height?.toInt()?.toPx(ctx) ?: 0
            )
        // A missing position value becomes 0, and fractions are dropped before toPx; for example
        // left 10.9 becomes 10 and is then converted to pixels.
        layoutParams.leftMargin = cameraParams.position.left?.toInt()?.toPx(ctx) ?: 0
        layoutParams.topMargin = cameraParams.position.top?.toInt()?.toPx(ctx) ?: 0

        val frameLayout = FrameLayout(ctx)
        // The container and the preview both carry cameraId as their tag, and the container also
        // carries the camera_direct_parent marker tag.
        frameLayout.tag = cameraParams.cameraId
        frameLayout.setTag(R.id.fin_applet_camera_direct_parent, true)
        this.frameLayout = frameLayout

        val camera = CameraPreview(ctx)
        camera.tag = cameraParams.cameraId
        this.camera = camera
        // Must follow the assignment of this.camera above, because setHidden reads the lateinit
        // field.
        setHidden(cameraParams.hide)
        frameLayout.addView(
            this.camera,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(frameLayout, layoutParams)

        val tmpDirPath = appConfig.getMiniAppTempPathWithUserId(ctx)
        val tmpDirFile = File(tmpDirPath)
        // The temp directory is created if it is missing, before the wrapper receives it as one of
        // its file paths.
        if (!tmpDirFile.exists()) {
            tmpDirFile.mkdirs()
        }
        val assetDirFile = File(appConfig.getMiniAppTempPathWithUserId(ctx))

        // The hide flag and the flash mode are stored per webviewId, so updateCamera and
        // FlashModeRunnable can read them later.
        val cameraWrapper = CameraSessionManager.getWrapper(cameraParams.webviewId, ctx)
        CameraSessionManager.setHideCamera(cameraParams.webviewId, cameraParams.hide)
        CameraSessionManager.getOrCreateHideParams(cameraParams.webviewId).flash =
            cameraParams.flash
        // attach hands the wrapper the preview and file paths; the wrapper's onOpen callback then
        // starts the actual open with the parsed params.
        cameraWrapper.attach(
            camera, CameraWrapper.FilePaths(tmpDirFile, assetDirFile), CameraOpenCallback(
                cameraWrapper, this, cameraParams, tmpDirFile, assetDirFile, ctx, callbackId
            )
        )
    }

    private class CameraOpenCallback(
        private val wrapper: CameraWrapper,
        private val view: CameraView,
        private val params: CameraParams,
        tmpDirFile: File,
        assetDirFile: File,
        private val context: Context,
        private val callbackIdParam: String?,
    ) : CameraWrapper.OpenCallback {

        override fun onOpen(wrapper: CameraWrapper) {
            // Opens through the wrapper held by this callback and routes the boolean outcome to
            // onOpenResult.
            this.wrapper.open(context, params) { success -> onOpenResult(success) }
        }

        private fun onOpenResult(success: Boolean) {
            if (!success) {
                // On failure the preview is removed on the UI thread but the empty container stays
                // in place, and the page gets the fail message.
                view.post {
                    FLog.d(TAG, "doOpenCamera fail")
                    view.frameLayout.removeView(view.camera)
                }

                view.postResult(
                    callbackIdParam,
                    "insertCamera:fail can not connect to camera service, may using by another app"
                )
                return
            }

            // In scan mode each decoded code is forwarded to the page as an onCameraScanCode
            // event.
            if (params.isScanCodeMode) {
                wrapper.setScanCallback(object : CameraWrapper.ScanCallback {
                    override fun onScan(result: Result) {
                        // Corners are chosen by the sum x+y; for points (10,10), (90,12), (12,88)
                        // and (88,90) the sums are 20, 102, 100 and 178, giving top-left (10,10)
                        // and bottom-right (88,90).
                        var bottomRightPoint =
                            result.resultPoints.maxByOrNull { it.x + it.y }!!
                        var topLeftPoint =
                            result.resultPoints.minByOrNull { it.x + it.y }!!
                        var format = result.barcodeFormat.name
                        var json = ScanResultParser.parse(
                            result.text, format, null,
                            RectF(
                                topLeftPoint.x,
                                topLeftPoint.y,
                                bottomRightPoint.x,
                                bottomRightPoint.y
                            )
                        )
                        // The barcode format name is added under "type" after parsing, overwriting
                        // any "type" the parser set.
                        json.put("type", format)
                        view.post {
                            view.pageCore.subscribeHandler(
                                "onCameraScanCode",
                                json.toString()
                            )
                        }
                    }
                })
            }

            // The success reply adds the preview's maxZoom to the errMsg JSON through postResult's
            // callback.
            view.postResult(callbackIdParam, "insertCamera:ok") {
                it.put(
                    "maxZoom",
                    view.camera.maxZoom
                )
            }

            CameraSessionManager.addCallback(params.webviewId, view.cameraController)
        }
    }

    /**
     * A request still waiting at detach is answered with "action fail" so the page's callback is
     * not left open.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (callbackId != null) {
            postResult(callbackId, "action fail")
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus changes are ignored unless CAMERA is granted, a camera exists in the session and
        // the current camera is ready.
        if (context.isPermissionGranted(Manifest.permission.CAMERA).not()) {
            return
        }
        if (!CameraSessionManager.hasCamera()) {
            return
        }
        if (!CameraSessionManager.getCurrentCamera().isReady()) {
            return
        }
        if (hasWindowFocus) {
            // Resume only when the view is hosted by a CameraWrapperPreview and an earlier focus
            // loss set pendingOpen.
            if (isAttachedToPage() && pendingOpen) {
                val resumeRunnable = FocusResumeAction(this)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 and below the resume runs after a short delay
                    postDelayed(FocusResumeRunnable(resumeRunnable), 500)
                } else {
                    resumeRunnable()
                }
            }
        } else {
            // On focus loss an open camera is closed; if the view is hosted and not already paused
            // it is also paused, and pendingOpen is set for the next focus gain.
            CameraSessionManager.runOnCamera {
                if (isOpen()) {
                    close()
                }
                if (isAttachedToPage() && !pendingOpen) {
                    pause()
                    pendingOpen = true
                }
            }
        }
    }

    /**
     * Wraps the resume action as a Runnable so it can be passed to postDelayed.
     */
    private class FocusResumeRunnable(private val action: FocusResumeAction) : Runnable {
        override fun run() {
            action()
        }

    }

    private class FocusResumeAction(private val view: CameraView) : () -> Unit {
        override fun invoke() {
            // Focus is checked again because the delayed run may come after focus was lost again;
            // in that case pendingOpen stays true for the next gain.
            if (view.hasWindowFocus()) {
                CameraSessionManager.getCurrentCamera().addInitDoneCallback(InitDoneCallback(this))
                view.pendingOpen = false
            }

        }

        /**
         * Registered on the current camera during resume; a failed init sends nothing to the page.
         */
        private class InitDoneCallback(private val action: FocusResumeAction) : (Boolean) -> Unit {
            override fun invoke(init: Boolean) {
                notifyInitDone(init)
            }

            /**
             * 相机初始化状态发生变化
             */
            private fun notifyInitDone(init: Boolean) {
                if (init) {
                    action.view.pageCore.subscribeHandler(
                        "onCameraInitDone",
                        JSONObject().put("maxZoom", action.view.camera.maxZoom).toString()
                    )
                }
            }
        }

    }

    /**
     * Runs 500 ms after a hide change: hiding forces the flash off, and showing restores the flash
     * mode stored for the webview, so the chosen mode survives a hide and show.
     */
    private class FlashModeRunnable(
        private val hide: Boolean,
        private val webviewId: Int
    ) : Runnable {

        override fun run() {
            if (hide) {
                CameraSessionManager.getCurrentCamera().setFlashMode("off")
            } else {
                CameraSessionManager.getCurrentCamera()
                    .setFlashMode(CameraSessionManager.getOrCreateHideParams(webviewId).flash)
            }
        }
    }

    /**
     * camera隐藏显示
     */
    fun setHidden(hidden: Boolean) {
        // GONE removes the preview from layout, while its container keeps its size and position.
        if (hidden) {
            camera.visibility = View.GONE
        } else {
            camera.visibility = View.VISIBLE
        }
    }

    private fun isAttachedToPage(): Boolean {
        return isHostedBy(CameraWrapperPreview::class.java)
    }

    /**
     * updateCamera
     */
    fun updateCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$params")
        // With no camera in the session the request fails at once; an unknown cname matches no
        // branch and sends no reply.
        this.callbackId = callbackId
        if (params == null) {
            return
        }
        if (!CameraSessionManager.hasCamera()) {
            postResult(callbackId, "updateCamera:fail - no working camera")
            return
        }
        // JSONObject throws on malformed text; a missing webviewId reads as 0.
        val jsonParams = JSONObject(params)
        val webviewId = jsonParams.optInt("webviewId")
        when (jsonParams.optString("cname")) {
            "flash" -> {
                // Values outside on, off, auto and torch become auto, for example "red" becomes
                // "auto"; the mode is stored even while hidden and applied now only when visible.
                val flash = jsonParams.optString("data", "auto")
                CameraSessionManager.getOrCreateHideParams(webviewId).flash = when (flash) {
                    "on", "off", "auto", "torch" -> {
                        flash
                    }
                    else -> {
                        "auto"
                    }
                }
                if (!CameraSessionManager.isHideCamera(webviewId)) {
                    CameraSessionManager.getCurrentCamera()
                        .setFlashMode(
                            when (flash) {
                                "on", "off", "auto", "torch" -> {
                                    flash
                                }
                                else -> {
                                    "auto"
                                }
                            }
                        )
                }
                postResult(callbackId, "updateCamera:ok")
            }
            "frameSize" -> {
                // The size is read from the "frameSize" key; a missing or unknown value falls back
                // to medium.
                val frameSize = jsonParams.optString("frameSize", "medium")
                val size = when (frameSize) {
                    "small",
                    "medium",
                    "large" -> frameSize
                    else -> {
                        "medium"
                    }
                }
                if (size.isNotEmpty()) {
                    CameraSessionManager.getCurrentCamera().setFrameSize(size)
                    postResult(callbackId, "updateCamera:ok")
                }
            }
            "devicePosition" -> {
                // Toggles between camera positions and ignores any data in the request.
                CameraSessionManager.getCurrentCamera().switchDevicePosition()
                postResult(callbackId, "updateCamera:ok")
            }
            "updateCamera" -> {
                // optBoolean gives false when hide is absent, so an update without hide makes the
                // camera visible.
                val hide = jsonParams.optBoolean("hide")
                val position = jsonParams.optJSONObject("position")
                CameraSessionManager.setHideCamera(webviewId, hide)
                setHidden(hide)
                postDelayed(
                    FlashModeRunnable(
                        hide,
                        webviewId
                    ), 500
                )
                if (position != null) {
                    // The resize runs on the container's next UI pass and only when its params are
                    // FrameLayout.LayoutParams; values go through toPx and asNumber and are
                    // truncated to Int before requestLayout and refreshPreview.
                    frameLayout.post {
                        frameLayout.layoutParams.let {
                            if (it is FrameLayout.LayoutParams) {

                                it.width = position.optDouble("width").toPx(
                                    context
                                ).asNumber().toInt()
                                it.height = position.optDouble("height")
                                    .toPx(
                                        context
                                    ).asNumber().toInt()
                                it.leftMargin =
                                    position.optDouble("left")
                                        .toPx(context).asNumber().toInt()
                                it.topMargin = position.optDouble("top")
                                    .toPx(context).asNumber().toInt()
                            }
                        }
                        frameLayout.requestLayout()
                        CameraSessionManager.getCurrentCamera().refreshPreview()
                    }
                }

                // The ok reply is sent at once, before the posted resize has run.
                postResult(callbackId, "updateCamera:ok")
            }
        }
    }

    /**
     * The JSON is built on the UI thread, and the optional callback can add fields after errMsg
     * before the JSON is handed to pageCore.
     */
    private fun postResult(
        callbackId: String?,
        errMsg: String,
        callback: ((JSONObject) -> Unit)? = null
    ) {
        post {
            val output = JSONObject()
            output.put("errMsg", errMsg)
            callback?.invoke(output)
            pageCore.invokeCallbackHandler(callbackId, output.toString())
        }
        // Clearing runs at once, not in the post, and only when the ids match, so answering an
        // older id leaves a newer pending one in place.
        if (this.callbackId == callbackId) {
            this.callbackId = null
        }

    }

    companion object {
        private val TAG = CameraView::class.java.simpleName
    }
}
