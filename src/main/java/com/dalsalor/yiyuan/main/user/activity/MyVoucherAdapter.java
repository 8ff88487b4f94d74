/*
 * RecyclerView adapter that binds each VoucherBase in the supplied list to an item layout through
 * data binding, with one shared itemStyle as every row's status. Tapping a row opens
 * VoucherDetailActivity for that voucher.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.ItemMyvoucherBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MyVoucherAdapter extends RecyclerView.Adapter<CommonVH<ItemMyvoucherBinding>> {

    public Activity activity;
    public List<VoucherBase> vouchers;
    /**
     * One status value applied to all rows, for example the index of the tab this list belongs to.
     */
    public int itemStyle;

    public MyVoucherAdapter(Activity activity, List<VoucherBase> vouchers, int itemStyle) {
        this.activity = activity;
        this.vouchers = vouchers;
        this.itemStyle = itemStyle;
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the list given to the constructor must not be null.
        return vouchers.size();
    }

    @NonNull
    @Override
    public CommonVH<ItemMyvoucherBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonVH<>(ItemMyvoucherBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ItemMyvoucherBinding> holder, int position) {
        ItemMyvoucherBinding binding = holder.binding;
        VoucherBase voucher = vouchers.get(position);
        binding.setVoucherStatus(itemStyle);
        binding.setVoucher(voucher);
        // Applies the bound values immediately, so a recycled row does not briefly show the
        // previous voucher.
        binding.executePendingBindings();

        // Set again on every bind so the listener captures this row's voucher; it passes the
        // voucher's id, its voucherId and true to the detail screen.
        holder.binding.getRoot().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            VoucherDetailActivity.jump(activity, voucher.getId(), voucher.getVoucherId(), true);
        });
    }
}
