/*
 * Binds a list of voucher items into ItemVoucherBinding rows and hands each row the shared
 * VoucherListener.
 */
package com.dalsalor.yiyuan.main.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.ItemVoucherBinding;

import java.util.List;

import common.core.app.mvp.ui.listener.VoucherListener;

public class VoucherListAdapter extends RecyclerView.Adapter<CommonVH<ViewBinding>> {

    /**
     * Held as Object, but each entry is cast to VoucherBase when bound, so every element must be a
     * VoucherBase.
     */
    public List<Object> items;
    public Activity activity;
    public VoucherListener listener;

    public VoucherListAdapter(Activity activity, List<Object> items, VoucherListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 1 for a non-empty list and 0 otherwise; onCreateViewHolder ignores the value and
     * always inflates the same row layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0){
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public CommonVH<ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonVH<>(ItemVoucherBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ViewBinding> holder, int pos) {
        // The holder is always built from ItemVoucherBinding in onCreateViewHolder, so this cast
        // matches.
        ItemVoucherBinding binding = (ItemVoucherBinding) holder.binding;
        binding.setVoucher((VoucherBase)items.get(pos));
        // Pushes the voucher values into the views now instead of on the next frame; the listener
        // is set afterwards.
        binding.executePendingBindings();
        binding.setListener(listener);
    }

}
