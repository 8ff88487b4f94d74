/*
 * Shows the list footer in one of three states defined on PersonalCollectAdapter: loading more,
 * nothing more, or an empty list. bindState first hides the two "no more" side views, then the
 * matching branch sets the progress spinner, the empty view and the tip text. A state value
 * outside the three changes nothing except hiding the side views.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter

class PersonalFootViewHolder(private var binding: LayoutPersonalFootBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindState(state: Int, emptyTips: String) {
        // These are reset first because only the noMoreType branch shows them again. Without this,
        // a recycled footer could keep them from an earlier state.
        binding.noMoreStartView.visibility = View.GONE
        binding.noMoreEndView.visibility = View.GONE

        when (state) {
            PersonalCollectAdapter.loadingType -> {
                binding.loadingProgress.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.tipsText.text = "正在加载更多数据..."
            }

            PersonalCollectAdapter.noMoreType -> {
                binding.loadingProgress.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
                binding.tipsText.text = "没有更多了~"

                binding.noMoreStartView.visibility = View.VISIBLE
                binding.noMoreEndView.visibility = View.VISIBLE

            }

            // emptyTips comes from the caller, so each list can show its own empty-state message.
            PersonalCollectAdapter.emptyType -> {
                binding.emptyView.visibility = View.VISIBLE
                binding.loadingProgress.visibility = View.GONE
                binding.tipsText.text = emptyTips
            }
        }
    }
}
