/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels fetched through it live in the
 * activity's scope, not the fragment's.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 从Activity获取ViewModelStore的代理类
 */
@PublishedApi
internal class ActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
