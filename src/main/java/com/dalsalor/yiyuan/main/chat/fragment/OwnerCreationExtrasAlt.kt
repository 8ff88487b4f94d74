package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 从ViewModelStoreOwner继承CreationExtras的代理类
 * 作用：优先使用提供的extrasProducer，否则从所有者获取默认的CreationExtras
 */
internal class OwnerCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Falls back in order: explicit producer, then the owner's defaults if it provides them, else
     * CreationExtras.Empty. Reading owner.value initialises the lazy.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
