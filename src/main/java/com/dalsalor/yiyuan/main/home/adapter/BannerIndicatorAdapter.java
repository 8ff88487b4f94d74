/*
 * Draws a row of pager dots, one item per position, where the selected position shows its "select"
 * view and every other position shows its "unselect" view. The count comes from the banner list
 * size in banner mode, or from the caller-set itemCount otherwise. The layout is picked by the
 * viewType field, not by RecyclerView's per-position type. Callers move the highlight through
 * setSelectedPosition, which rebinds every dot. Each visibility change is also reported through
 * VdsAgent.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.databinding.ItemBannerIndicatorBinding;
import com.dalsalor.yiyuan.databinding.ItemIndicatorBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BannerIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public RecomTopResult topResult;

    /**
     * Zero-based index of the highlighted dot; a value outside 0..count-1 leaves every dot
     * unselected.
     */
    public int selectedPosition = 0;

    /**
     * When false, getItemCount returns itemCount, which stays 0 and shows no dots until the caller
     * sets it.
     */
    public boolean bannerMode = true;
    public int itemCount;

    /**
     * Only onCreateViewHolder reads this field: 0 inflates the banner indicator layout, and any
     * other value inflates the plain indicator layout. Holders that already exist keep the layout
     * they were created with.
     */
    public int viewType = 0;

    public BannerIndicatorAdapter(RecomTopResult topResult, Context context) {
        this.topResult = topResult;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With a null result or a null banner list, the size stays 0.
        if (bannerMode) {
            if (topResult != null && topResult.getBannerList() != null) {
                size = topResult.getBannerList().size();
            }
        } else {
            size = itemCount;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //位置默认是从0开始
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // Example: with selectedPosition 2 and four dots, position 2 shows select, and
            // positions 0, 1 and 3 show unselect.
            if (position == selectedPosition) {
                viewHolder.binding.selectIndicator.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.selectIndicator, View.VISIBLE);
                viewHolder.binding.unselectIndicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.unselectIndicator, View.GONE);
            } else {
                viewHolder.binding.selectIndicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.selectIndicator, View.GONE);
                viewHolder.binding.unselectIndicator.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.unselectIndicator, View.VISIBLE);
            }
        } else if (holder instanceof IndicatorViewHolder) {
            IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
            if (position == selectedPosition) {
                viewHolder.binding.selectIndicator.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.selectIndicator, View.VISIBLE);
                viewHolder.binding.unselectIndicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.unselectIndicator, View.GONE);
            } else {
                viewHolder.binding.selectIndicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.selectIndicator, View.GONE);
                viewHolder.binding.unselectIndicator.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.binding.unselectIndicator, View.VISIBLE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter field is tested here, not the parameter. The parameter is always 0 because
        // getItemViewType is not overridden.
        if (this.viewType == 0) {
            ItemBannerIndicatorBinding binding = ItemBannerIndicatorBinding.inflate(LayoutInflater.from(context), parent, false);
            return new BannerViewHolder(binding);
        } else {
            ItemIndicatorBinding binding = ItemIndicatorBinding.inflate(LayoutInflater.from(context), parent, false);
            return new IndicatorViewHolder(binding);
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every item is rebound, not just the old and new dots, so both dots redraw without
        // tracking the previous index.
        notifyDataSetChanged();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ItemBannerIndicatorBinding binding;

        public BannerViewHolder(ItemBannerIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public ItemIndicatorBinding binding;

        public IndicatorViewHolder(ItemIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
