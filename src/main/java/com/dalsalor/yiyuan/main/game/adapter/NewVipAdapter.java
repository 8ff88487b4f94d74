package com.dalsalor.yiyuan.main.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.databinding.ItemNewVipBinding;

import java.util.List;

/**
 * The VIP table of a game: one row a level with its price condition; the last row has no divider.
 */
public class NewVipAdapter extends RecyclerView.Adapter<NewVipAdapter.Holder> {

    public final Context context;
    public final List<GameInfoResult.DataBean.VipListBean> vipList;

    public NewVipAdapter(Context context, List<GameInfoResult.DataBean.VipListBean> vipList) {
        this.context = context;
        this.vipList = vipList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemNewVipBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GameInfoResult.DataBean.VipListBean bean = vipList.get(position);
        holder.binding.nameText.setText(bean.getLevel());
        holder.binding.moneyText.setText(bean.getCondition());
        holder.binding.dividerView.setVisibility(position == vipList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return vipList == null ? 0 : vipList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemNewVipBinding binding;

        public Holder(ItemNewVipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
