/*
 * Gives the CreationExtras for a ViewModel: the producer's result if a producer was passed,
 * otherwise the hosting activity's default extras.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 从Activity继承CreationExtras的代理类
 * 作用：当提供了extrasProducer时使用它，否则从Activity获取默认的CreationExtras
 */
@PublishedApi
internal class ActivityExtrasWithProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The producer returns a non-null value, so the activity is only consulted when no producer
     * exists.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
