/*
 * Keeps a stack of opened camera wrappers in which the most recently opened one is active, plus
 * callback lists and hide settings keyed by camera id. openCamera starts one shared handler thread
 * when the stack is empty; otherwise it resets the recorder of the camera on top and notifies that
 * camera's callbacks, then pushes a new controller. closeCamera, or close called on the proxy,
 * pops the top camera and notifies and empties its callbacks. It then either restarts the encoder
 * of the camera underneath and reports a switch, or quits the thread once no camera is left. Every
 * other call on the proxy goes to whichever camera is on top at that moment.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.model.CameraHideParams
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedList

/**
 * 摄像头管理器
 */
object CameraSessionManager {
    /**
     * Only the head of this stack is ever read, so a camera opened earlier stays idle until the
     * ones above it are closed.
     */
    private val cameraStack = CameraStack()
    /**
     * A dynamic proxy rather than a concrete camera, so a caller that keeps this reference always
     * reaches the current top of the stack, even after cameras are pushed or popped.
     */
    private val currentCamera: ICameraWrapper

    /**
     * Created with the first opened camera and released when the last one closes; every controller
     * gets the same handler, so all of them share this one looper thread.
     */
    private var handlerThread: HandlerThread? = null
    var handler: Handler? = null
        private set

    private val callbackLists = SparseArrayCompat<LinkedList<CameraCallback>>()
    val hideParams = SparseArrayCompat<CameraHideParams>()
    val hideCameraFlags = SparseArrayCompat<Boolean>()

    init {
        currentCamera = Proxy.newProxyInstance(
            ICameraWrapper::class.java.classLoader,
            arrayOf(ICameraWrapper::class.java),
            CameraProxyHandler
        ) as ICameraWrapper
    }

    /**
     * Stores whatever it returns, so repeated calls for the same id give back the same instance
     * until removeHideParams drops it.
     */
    fun getOrCreateHideParams(cameraId: Int): CameraHideParams {
        return (hideParams[cameraId] ?: CameraHideParams("")).also {
            hideParams.put(cameraId, it)
        }
    }

    /**
     * Only true is stored; false removes the entry, so isHideCamera falls back to its default of
     * false.
     */
    fun setHideCamera(cameraId: Int, bool: Boolean) {
        if (bool) {
            hideCameraFlags.put(cameraId, bool)
        } else {
            hideCameraFlags.remove(cameraId)
        }
    }

    fun removeHideParams(cameraId: Int) {
        hideParams.remove(cameraId)
    }

    fun isHideCamera(cameraId: Int): Boolean {
        return hideCameraFlags[cameraId, false]
    }

    /**
     * Creates the list on first use, so notifying or clearing an id that never had callbacks still
     * leaves an empty list registered for it.
     */
    private fun SparseArrayCompat<LinkedList<CameraCallback>>.obtainCallbackList(cameraId: Int): LinkedList<CameraCallback> {
        var callbacks = get(cameraId)
        if (callbacks == null) {
            callbacks = LinkedList<CameraCallback>()
            put(cameraId, callbacks)
        }
        return callbacks
    }

    /**
     * 获取当前使用着的摄像头
     */
    fun getCurrentCamera(): ICameraWrapper {
        return currentCamera
    }

    private fun notifyCallbacks(cameraId: Int, block: CameraCallback.() -> Unit) {
        val callbacks = callbackLists.obtainCallbackList(cameraId)
        // Iterates over a copy, so a callback that calls addCallback for the same id during
        // notification does not disturb the loop.
        for (cb in ArrayList<CameraCallback>(callbacks)) {
            block.invoke(cb)
        }
    }

    /**
     * 关闭指定的摄像头
     * @return 是否真正的关闭了摄像头
     */
    fun closeCamera(cameraId: Int): Boolean {
        // Only the camera on top can be closed here: an id that is buried in the stack, or a top
        // camera whose hasCamera is false, returns false and changes nothing. With stack [2, 0],
        // closeCamera(0) returns false.
        val oldCamera = cameraStack.peekCamera()
        if (oldCamera == null || cameraId != oldCamera.getCameraId() || !oldCamera.hasCamera()) {
            return false
        }

        oldCamera.close()

        if (!cameraStack.isEmpty()) {
            cameraStack.popCamera()
        }

        notifyCallbacks(cameraId) {
            onCameraClosed(cameraId)
        }

        // The emptied list stays in callbackLists; the proxy close path removes the entry as well.
        callbackLists.obtainCallbackList(cameraId).clear()

        // quitSafely lets pending messages finish; the handler is dropped so the next openCamera
        // builds a fresh thread.
        if (cameraStack.isEmpty()) {
            // 没摄像头了
            handlerThread?.quitSafely()
            handler = null
            return true
        }

        // The camera underneath becomes active again: its encoder restarts and callbacks
        // registered under its own id hear about the switch.
        val currentCamera = cameraStack.peekCamera()
        currentCamera?.apply {
            startEncoder()
            notifyCallbacks(getCameraId()) {
                onCameraSwitched(getCameraId())
            }
        }


        return true
    }

    /**
     * 打开摄像头
     */
    fun openCamera(cameraId: Int, context: Context): ICameraWrapper {
        // On the first open, the thread must exist before the handler!! below. Otherwise the
        // camera being covered has its recorder reset, and its callbacks get onCameraResumed,
        // which the interface documents as the pause notification.
        if (cameraStack.isEmpty()) {
            handlerThread = HandlerThread("camera")
            handlerThread!!.start()
            handler = Handler(handlerThread!!.looper)
        } else {
            cameraStack.peekCamera()!!.apply {
                resetRecorder()
                notifyCallbacks(getCameraId()) {
                    onCameraResumed(getCameraId())
                }
            }
        }
        val camera = CameraController(cameraId, context, handler!!)
        cameraStack.pushCamera(camera)
        return camera
    }

    /**
     * Duplicates are detected with contains, so a callback equal to one already registered for
     * this id is ignored.
     */
    fun addCallback(cameraId: Int, callback: CameraCallback) {
        callbackLists.obtainCallbackList(cameraId).let {
            if (it.contains(callback)) {
                return
            }
            it.add(callback)
        }
    }

    fun hasCamera(): Boolean {
        return !cameraStack.isEmpty()
    }

    fun <T> withCurrentCamera(block: ICameraWrapper.() -> T): T {
        return getCurrentCamera().block()
    }

    /**
     * Looks only at the top; an id that exists deeper in the stack still gives null.
     */
    fun getCameraById(cameraId: Int): ICameraWrapper? {
        return cameraStack.peekCamera()?.takeIf {
            it.getCameraId() == cameraId
        }
    }

    /**
     * Index 0 is the top: push and pop both work at the front of the list.
     */
    class CameraStack {
        val cameras = LinkedList<ICameraWrapper>()

        fun peekCamera(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.first()
        }

        fun pushCamera(camera: ICameraWrapper) {
            cameras.add(0, camera)
        }

        fun isEmpty(): Boolean {
            return cameras.isEmpty()
        }

        fun popCamera(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.removeAt(0)
        }
    }

    object CameraProxyHandler : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
            // Pops whatever is on top, whatever its id and without checking hasCamera. It returns
            // Unit when another camera takes over and null when the stack becomes empty.
            if (method.name == "close") {
                val camera = cameraStack.popCamera()
                camera?.apply {
                    close()
                    notifyCallbacks(getCameraId()) {
                        onCameraClosed(getCameraId())
                    }
                    callbackLists.obtainCallbackList(getCameraId()).clear()
                    callbackLists.remove(getCameraId())
                }
                cameraStack.peekCamera()?.also {
                    it.startEncoder()
                    notifyCallbacks(it.getCameraId()) {
                        onCameraSwitched(it.getCameraId())
                    }
                    return Unit
                }
                handlerThread?.quitSafely()
                handler = null
                return null
            }
            // Forwarding happens at call time, so the same proxy reaches a different camera after
            // a push or pop; with no camera open, any call other than close throws.
            val camera = cameraStack.peekCamera() ?: throw IllegalStateException("You must obtain a camera before use it.")
            // Reflection passes a null args array for methods without parameters, so that case is
            // invoked without the spread.
            return if (args.isNullOrEmpty()) {
                method.invoke(camera)
            } else {
                method.invoke(camera, *args)
            }
        }
    }

    interface CameraCallback {
        /**
         * 关闭的时候回调
         * @param cameraId 关闭的摄像头ID
         */
        fun onCameraClosed(cameraId: Int)

        /**
         * 切换的时候回调
         * 如果是关闭摄像头的时候导致切换了摄像头，那也会回调
         *
         * @param cameraId 新用的摄像头ID
         */
        fun onCameraSwitched(cameraId: Int)

        /**
         * 暂停的时候回调
         * 比如新打开了另一个摄像头时，就会触发这个回调
         *
         * @param cameraId 暂停的摄像头ID
         */
        fun onCameraResumed(cameraId: Int)
    }
}
