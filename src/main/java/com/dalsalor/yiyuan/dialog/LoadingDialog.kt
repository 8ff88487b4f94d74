/*
 * Loading dialog that shows a caller-supplied ViewBinding through BaseFullScreenDialog; back press
 * and outside touches do not close it, and the content behind it is not dimmed.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * 加载中dialog，不可取消
 */
class LoadingDialog(context: Context, private val viewBinding: ViewBinding) :
        BaseFullScreenDialog<ViewBinding>(context) {
    override fun createBinding(): ViewBinding {
        return viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag and cancel settings are applied before the base onCreate runs.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
    }
}
