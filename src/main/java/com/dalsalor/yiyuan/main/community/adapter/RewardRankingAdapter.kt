/*
 * Binds paged reward-ranking entries into rows with nickname, avatar, identity tags and a colored
 * coin sum, and reports row taps to the caller. Pages reach the adapter through
 * PagingDataAdapter's submitData, rows read them with getItem, and the diffing uses the COMPARATOR
 * in the companion object to match old and new items.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemRewardRankingBinding

class RewardRankingAdapter(
    private val onItemClick: (RewardRandingBean) -> Unit
) : PagingDataAdapter<RewardRandingBean, RewardRankingAdapter.Holder>(COMPARATOR) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemRewardRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem returns null for placeholder positions that are not loaded yet; such a row is
        // not rebound and keeps whatever its recycled view last showed.
        val bean = getItem(position) ?: return
        holder.binding.tvNickName.text = bean.nickName
        holder.binding.ivUserIcon.load(bean.headImg)
        // The layout inflates a UserTitleRecycleView here; the binding types it as a plain View.
        (holder.binding.memberIdentityView as UserTitleRecycleView).setData(bean.memberIdentityList)
        // String concatenation turns a sum of 30 into "+30". The text color below is one of two
        // values, chosen by haveAdminAssociationBoolean.
        holder.binding.tvRewardCoin.text = "+" + bean.rewardCoinSum
        holder.binding.tvRewardCoin.setTextColor(
            if (bean.haveAdminAssociationBoolean) {
                Color.parseColor("#FF6565")
            } else {
                Color.parseColor("#29BCCC")
            }
        )
        // The lambda captures the bean bound here, and each rebind replaces the listener, so a tap
        // reports the row's current item.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(bean)
        }
    }

    class Holder(val binding: ItemRewardRankingBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<RewardRandingBean>() {
            override fun areItemsTheSame(
                oldItem: RewardRandingBean,
                newItem: RewardRandingBean
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: RewardRandingBean,
                newItem: RewardRandingBean
            ): Boolean {
                return false
            }
        }
    }
}
