/*
 * Returns the hosting activity's default ViewModel factory lazily, reading it again on each call.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 从Activity获取默认ViewModelFactory的代理类
 */
@PublishedApi
internal class ActivityDefaultFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Throws through requireActivity when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
