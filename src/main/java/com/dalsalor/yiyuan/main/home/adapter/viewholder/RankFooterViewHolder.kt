/*
 * Renders the footer of the ranking list as either a load-more status row or a clickable prompt
 * for a game tag. `updateState` picks between them: the tag prompt is shown only when tags exist
 * and the end flag is set. `showState` compares the state against the constants of
 * PersonalCollectAdapter.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus

class RankFooterViewHolder (var mBinding: LayoutRankFooterBinding): RecyclerView.ViewHolder(mBinding.root){

    /**
     * Each call first resets the load-more row to visible and hides the tag row and both divider
     * lines, so only the chosen state re-shows its own views. A state that matches no constant
     * leaves the progress bar and tips view as they were.
     */
    fun showState(currentState: Int, errorMsg: String?){
        mBinding.llLoadMore.visibility = View.VISIBLE
        mBinding.llGameTag.visibility = View.GONE
        mBinding.viewLineLeft.visibility = View.GONE
        mBinding.viewLineRight.visibility = View.GONE
        if (currentState == PersonalCollectAdapter.loadingType){
            mBinding.progressBar.visibility = View.VISIBLE
            mBinding.viewTips.visibility = View.GONE
            mBinding.tvLoadMore.text = "正在加载更多数据..."
        } else if (currentState == PersonalCollectAdapter.noMoreType){
            mBinding.progressBar.visibility = View.GONE
            mBinding.viewTips.visibility = View.GONE
            mBinding.tvLoadMore.text = "没有更多了~"
            mBinding.viewLineLeft.visibility = View.VISIBLE
            mBinding.viewLineRight.visibility = View.VISIBLE
        } else if (currentState == PersonalCollectAdapter.emptyType){
            mBinding.viewTips.visibility = View.VISIBLE
            mBinding.progressBar.visibility = View.GONE
            // A null message sets null text, which a TextView shows as empty.
            mBinding.tvLoadMore.text = errorMsg
        }
    }

    fun showGameTag(position: Int, gameTagName: String){
        mBinding.llLoadMore.visibility = View.GONE
        mBinding.llGameTag.visibility = View.VISIBLE
        val text = mBinding.root.context.getString(R.string.main_activity_rank_footer_tips, gameTagName)
        mBinding.tvGameTag.text = text

        // Setting the listener again replaces the previous one, so a rebind always posts the
        // current position and tag.
        mBinding.llGameTag.setOnClickListener {
            postTagEvent(position, gameTagName)
        }
    }

    fun updateState(position: Int, gameTagName: String, currentState: Int, emptyTips: String, isHasTags: Boolean, isEndund: Boolean){
        if (isHasTags && isEndund){
            showGameTag(position, gameTagName)
        } else{
            showState(currentState, emptyTips)
        }
    }

    private fun postTagEvent(position: Int, gameTagName: String) {
        // Subscribers registered under this EventBus tag receive the position paired with a label
        // built from the tag name.
        EventBus.getDefault().post(Pair(position, "首页_排行榜_$gameTagName"), "home_to_new_class_to_tag")
    }

}
