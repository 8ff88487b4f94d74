/*
 * Base fragment that inflates getLayoutRes through DataBindingUtil into mBinding in onCreateView.
 * After the view is created, it calls initView and then initData.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

/** 基于Databinding扩展的BaseFragment */
abstract class BaseBindingFragment<B : ViewBinding> : BTBaseFragment() {
    /** binding */
    lateinit var mBinding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is cast unchecked to B, so getLayoutRes must name the layout whose
        // generated binding is B.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), container, false) as B
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, and both run after mBinding is set. Reading mBinding
        // before onCreateView throws, because the property is lateinit.
        initView()
        initData()
    }

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()
}
