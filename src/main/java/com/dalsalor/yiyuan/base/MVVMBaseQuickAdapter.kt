package com.dalsalor.yiyuan.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseQuickAdapter whose items are built from view bindings: the subclass makes the binding of
 * an item in createBinding and fills it in convert; the holder is an MVVMBaseViewHolder.
 */
abstract class MVVMBaseQuickAdapter<T, VH : BaseViewHolder>(data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(0, data) {

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        return MVVMBaseViewHolder(createBinding(parent)) as VH
    }
}
