/*
 * Resolves the hosting activity's default ViewModel factory on each call rather than when the
 * object is built.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 从Activity获取ViewModelFactory的代理类
 * 作用：获取Activity提供的默认ViewModel工厂
 */
@PublishedApi
internal class ActivityViewModelFactoryFallback(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Must run while the fragment is attached, since requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // 返回关联Activity的默认ViewModel工厂
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
