package com.dalsalor.yiyuan.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A plain RecyclerView view holder that keeps the binding of its item view.
 */
public class CommonVH<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public CommonVH(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
