/*
 * Chooses a ViewModel factory in two steps: the lazily resolved owner's default factory if it
 * offers one, else the fragment's default factory.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从ViewModelStoreOwner获取ViewModelFactory的代理类
 * 作用：依次尝试从owner、fragment获取ViewModelFactory
 */
@PublishedApi
internal class OwnerViewModelFactoryAlt(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is initialised here on the first invoke. Later calls reuse it, while the
        // factory itself is read fresh every time.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
