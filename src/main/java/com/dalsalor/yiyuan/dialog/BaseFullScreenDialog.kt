/*
 * A Dialog base class that spans the full screen width, wraps its content height and is placed by
 * getGravity. When a subclass picks bottom gravity and enables shouldPlayAnimation, it also gets a
 * slide animation. The layout is applied after BaseDialog's onCreate has set the content view.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.welvezo.youxiaofugdtyz01.R

abstract class BaseFullScreenDialog<B : ViewBinding>(
    context: Context,
    themeRestId: Int = R.style.customDialog_1
) : BaseDialog<B>(context, themeRestId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenLayout()
    }

    fun setMatchParentHeight() {
        window?.let { it.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    private fun setFullScreenLayout() {
        val window = window ?: return
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.setGravity(getGravity())
        // Both conditions must hold. AccountSwitchDialog and BubbleSettingDialog meet them by
        // returning BOTTOM and true.
        if (getGravity() == Gravity.BOTTOM && shouldPlayAnimation()) {
            window.setWindowAnimations(R.style.dialog_anim)
        }
    }

    /**
     * By default this keeps the gravity the window already has from its theme, or CENTER when
     * there is no window.
     */
    open fun getGravity(): Int {
        return window?.attributes?.gravity ?: Gravity.CENTER
    }

    open fun shouldPlayAnimation() = false
}
