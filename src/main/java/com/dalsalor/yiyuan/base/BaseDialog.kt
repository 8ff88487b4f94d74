/*
 * Base dialog using the customDialog_1 theme unless another is passed. Its lazy binding comes from
 * the subclass's createBinding on first access, which is the setContentView call in onCreate.
 */
package com.dalsalor.yiyuan.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.welvezo.youxiaofugdtyz01.R
import common.core.base.view.BindingHost

abstract class BaseDialog<B : ViewDataBinding>(
    context: Context,
    theme: Int = R.style.customDialog_1
) :
    Dialog(context, theme), BindingHost<B> {
    val binding: B by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }


}
