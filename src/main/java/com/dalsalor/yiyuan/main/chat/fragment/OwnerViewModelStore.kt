package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从Owner获取ViewModelStore的代理类
 * 作用：从特定的拥有者获取其ViewModelStore
 */
@PublishedApi
internal class OwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    // 从所有者获取ViewModelStore
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
