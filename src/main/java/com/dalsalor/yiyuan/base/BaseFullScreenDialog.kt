/*
 * Dialog that, after the base onCreate has set the content, widens its window to match the parent.
 * The height stays WRAP_CONTENT, so only the width fills the screen.
 */
package com.dalsalor.yiyuan.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.welvezo.youxiaofugdtyz01.R

abstract class BaseFullScreenDialog<B : ViewDataBinding>(
    context: Context,
    theme: Int = R.style.customDialog_1
) : BaseDialog<B>(context, theme) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
    }


    fun setFullScreen() {
        val window = window
        // A dialog without a window is left unchanged.
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
