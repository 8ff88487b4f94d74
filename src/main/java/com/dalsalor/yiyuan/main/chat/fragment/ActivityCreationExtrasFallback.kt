/*
 * Supplies CreationExtras for a ViewModel lookup: the caller's producer when one is given,
 * otherwise the hosting activity's default extras.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 从Activity继承CreationExtras的代理类
 * 作用：当提供了extrasProducer时使用它，否则从Activity获取默认的CreationExtras
 */
internal class ActivityCreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so call this only after
        // attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
