package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供宿主 Activity 的 ViewModelStore
 *
 * @param fragment 需要获取 Activity ViewModelStore 的 Fragment
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached. The store is shared by every
     * fragment of that activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
