/*
 * Forwards to the supplied ownerProducer on every invoke with no caching, so each call may return
 * a different owner.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner生产者代理类
 * 作用：通过ownerProducer获取ViewModelStoreOwner
 */
@PublishedApi
internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
