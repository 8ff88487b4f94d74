/*
 * A Dialog base class that creates its view binding lazily through createBinding and sets the
 * binding's root as the content view in onCreate.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import core.common.base.binding.BindingCreator

abstract class BaseDialog<B: ViewBinding>(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId), BindingCreator<B> {

    /**
     * The binding is built once, on first access, and the same instance is reused after that.
     */
    val binding: B by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
