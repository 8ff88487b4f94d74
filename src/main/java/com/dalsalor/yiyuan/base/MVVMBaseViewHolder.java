package com.dalsalor.yiyuan.base;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BaseQuickAdapter view holder that keeps the binding of its item view.
 */
public class MVVMBaseViewHolder<B extends ViewBinding> extends BaseViewHolder {

    public final B mBinding;

    public MVVMBaseViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
