/*
 * Shows a recommendation's chart list as horizontally paged cards in a ViewPager2, and hides the
 * whole row when the list is null or empty. `bind` builds a fresh adapter, spaces pages with a
 * margin transformer and pads the pager's inner RecyclerView so a neighbouring card peeks in
 * beside the current one. A page-change callback moves that padding when the first or last page is
 * selected and reports a tracking event for every selected card. The holder keeps the registered
 * callback so that a later `bind` on the recycled view can remove it.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding
import com.dalsalor.yiyuan.main.home.adapter.RankRvCardAdapter
import core.lib.app.feature.home.card.CardReportCallback
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class RankCardViewHolder (val mBinding: ItemRankCardBinding): RecyclerView.ViewHolder(mBinding.root){

    private var recommendResultBean: RecommendResultBean? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    enum class RankListType{
        MAX,
        MIN
    }

    fun bind(recommendResultBean: RecommendResultBean, cardTracker: CardReportCallback?) {
        this.recommendResultBean = recommendResultBean
        val cardChartsList = recommendResultBean?.cardChartsList
        if (cardChartsList.isNullOrEmpty()){
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.root.visibility = View.VISIBLE
        val adapter = RankRvCardAdapter(mBinding.root.context, recommendResultBean.cardChartsList, recommendResultBean, cardTracker)

        (mBinding.vp[0] as? RecyclerView)?.let {
            it.clipToPadding = false
            setPagePadding(0)
        }

        val margin = DimenUtils.dp2px(14)
        mBinding.vp.setPageTransformer(MarginPageTransformer(margin))
        mBinding.vp.adapter = adapter
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position){
                    0 -> setPagePadding(0)
                    // For a list of 5, selecting page 4 pads the left side; pages 1 to 3 keep
                    // whatever padding the last edge page set. With a single card, position 0
                    // matches the first branch.
                    recommendResultBean.cardChartsList.size - 1 -> setPagePadding(1)
                }
                reportTrack(cardChartsList[position].name, recommendResultBean.keyId.toString(), recommendResultBean.title)
            }
        }
        // The holder is recycled, so the previous bean's callback is removed first; otherwise each
        // old callback would keep reporting its stale chart names.
        pageChangeCallback?.let { mBinding.vp.unregisterOnPageChangeCallback(it) }
        mBinding.vp.registerOnPageChangeCallback(onPageChangeCallback)
        pageChangeCallback = onPageChangeCallback
        // With only one card there is no page change to trigger the callback, so that card is
        // reported here.
        if (cardChartsList.size == 1){
            reportTrack(cardChartsList[0].name, recommendResultBean.keyId.toString(), recommendResultBean.title)
        }

    }

    private fun reportTrack(name: String, keyId: String, title: String){
        EventTracker.reportTrack(name, keyId, title)
    }

    // 0：首页右侧留白；1：末页左侧留白
    private fun setPagePadding(position: Int){
        // Padding is 36dp on one side: value 0 pads the right, 1 pads the left, and any other
        // value changes nothing.
        val padding = DimenUtils.dp2px(36)
        (mBinding.vp[0] as? RecyclerView)?.let {
            when(position){
                0 -> it.setPadding(0, 0, padding, 0)
                1 -> it.setPadding(padding, 0, 0, 0)
            }
        }
    }

}
