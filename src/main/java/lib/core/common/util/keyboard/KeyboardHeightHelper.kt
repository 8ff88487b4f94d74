package lib.core.common.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 监听软键盘高度：比较窗口可见区域与根视图高度，变化时回调键盘高度和是否弹出。
 */
class KeyboardHeightHelper(private val activity: Activity) {

    fun interface OnKeyboardHeightListener {
        fun onKeyboardHeightChanged(keyboardHeight: Int, isShow: Boolean)
    }

    private var listener: OnKeyboardHeightListener? = null
    private var lastHeight = -1
    private val frame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window?.decorView ?: return@OnGlobalLayoutListener
        decor.getWindowVisibleDisplayFrame(frame)
        val height = (decor.rootView.height - frame.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height, height > 0)
        }
    }

    fun setOnKeyboardHeightListener(listener: OnKeyboardHeightListener?) {
        this.listener = listener
    }

    fun start() {
        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun close() {
        listener = null
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }
}
