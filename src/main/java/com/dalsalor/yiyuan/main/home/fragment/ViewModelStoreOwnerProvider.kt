/*
 * Calls ownerProducer on each invoke and returns its owner, adding no caching of its own.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
