/*
 * Measures soft keyboard height with two invisible popups, each 1 pixel wide and full height,
 * placed at the bottom-start of the activity's decor view. The input popup resizes to sit above
 * the keyboard while the ruler popup may lie under it, so the gap between their bottoms is the
 * keyboard height. Measuring starts with show(). Each layout of the input popup shows the ruler
 * again, and after the ruler's next layout the height is passed to setTarget and popupFactory.
 */
package qsch.tsch.sq.sq.this_.switch_

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import app.ui.kit.core.ext.cast.justAs
import com.syvonix.lib.applet.utils.orientation.OrientationDispatcher

/**
 * 监听软键盘弹出
 *
 * 内部两个popup实现
 */
class KeyboardHeightProvider(activity: Activity) :
    OrientationDispatcher(activity) {

    var popupFactory: PopupFactory? = null

    /**
     * The default ruler sets INPUT_METHOD_NOT_NEEDED and no resize mode, so it may lie under the
     * keyboard and its bottom stays at the screen bottom.
     */
    private val rulerPopup: PopupWindow = popupFactory?.createRulerPopup(activity)
        ?: PopupWindow(activity).apply {
            contentView = View(activity)
            setBackgroundDrawable(null)
            width = 1
            height = ViewGroup.LayoutParams.MATCH_PARENT
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            isTouchable = false
            isOutsideTouchable = false
            isFocusable = false
        }

    private val inputPopup: PopupWindow = popupFactory?.createInputPopup(activity)
        ?: PopupWindow(activity).apply {
            contentView = View(activity)
            setBackgroundDrawable(null)
            width = 1
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // With ADJUST_RESIZE and INPUT_METHOD_NEEDED this popup shrinks so that it ends at the
            // top edge of the keyboard.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            isTouchable = false
            isOutsideTouchable = false
            isFocusable = false
        }

    private val layoutListener = PopupAnchorListener(activity)

    fun show() {
        // Only the input popup is shown here; the layout listener shows the ruler.
        inputPopup.showAtLocation(getDecorView(), Gravity.START or Gravity.BOTTOM, 0, 0)
        inputPopup.contentView.addOnLayoutChangeListener(layoutListener)
    }

    private fun getDecorView(): View {
        // The default content view is built with the activity, so its context is that Activity.
        return rulerPopup.contentView.context.justAs<Activity>().window.decorView
    }

    fun dismiss() {
        if (rulerPopup.isShowing) {
            rulerPopup.dismiss()
        }
        inputPopup.dismiss()
        inputPopup.contentView.removeOnLayoutChangeListener(layoutListener)
    }

    private inner class PopupAnchorListener(private val activity: Activity) :
        View.OnLayoutChangeListener {

        private val popupRect = Rect()
        private val anchorRect = Rect()

        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (v == null) return
            // Dismissed first so that it can be shown again, with a fresh one-shot listener for
            // each showing.
            if (rulerPopup.isShowing) {
                rulerPopup.dismiss()
            }
            rulerPopup.showAtLocation(getDecorView(), Gravity.START or Gravity.BOTTOM, 0, 0)
            rulerPopup.contentView.addOnLayoutChangeListener(OneShotLayoutListener())
        }

        inner class OneShotLayoutListener : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (v == null) return
                // Removes itself, so each showing is measured once and listeners don't pile up on
                // the ruler.
                rulerPopup.contentView.removeOnLayoutChangeListener(this)
                rulerPopup.contentView.getGlobalVisibleRect(popupRect)
                inputPopup.contentView.getGlobalVisibleRect(anchorRect)
                // For example, a ruler bottom of 2340 and an input bottom of 1500 give 840 and
                // click true. With the keyboard hidden the bottoms match, so 0 is reported with
                // click false.
                val keyboardHeight = popupRect.bottom - anchorRect.bottom
                setTarget(
                    keyboardHeight,
                    activity.resources.configuration.orientation,
                    keyboardHeight > 0
                )
                popupFactory?.onPopupChanged(v, anchorRect.bottom, popupRect.bottom)
            }
        }

    }

    /**
     * Every hook here returns null or does nothing, so the default popups are used and no extra
     * callback happens.
     */
    class PopupFactory {
        fun createRulerPopup(activity: Activity): PopupWindow? {
            return null
        }

        fun createInputPopup(activity: Activity): PopupWindow? {
            return null
        }

        fun onPopupChanged(v: View, top: Int, bottom: Int) {
        }
    }
}
