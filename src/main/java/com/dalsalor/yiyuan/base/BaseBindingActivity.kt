/*
 * Base activity built on view binding. The lazy binding is created by the subclass's createBinding
 * on first access. That access is the setContentView call, which runs before super.onCreate, so
 * the layout is already set when the base activity's onCreate runs.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import common.core.base.view.BindingHost

/** 基于Databinding扩展的BaseActivity */
abstract class BaseBindingActivity<B : ViewBinding> : BaseActivity(),
    BindingHost<B> {
    val binding: B by lazy { createBinding() }
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    abstract override fun createBinding(): B

    abstract override fun initViewProperty()

    abstract override fun initData()
}
