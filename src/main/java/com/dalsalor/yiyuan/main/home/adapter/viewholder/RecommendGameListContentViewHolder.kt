/*
 * Binds one game entry of a recommended game-list card. bind first sets margins and picks a white
 * background from the item's drawInfo flags, then hands data and click handling to a
 * CardGameHolder and logs an impression. needTop and needBottom decide both the spacing and which
 * corners of the background are rounded. The tab title and id for tracking are read through
 * findTrackValue on the root view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.findTrackValue
import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.for_.tch.recommend.CardGameHolder
import core.lib.app.feature.home.card.CardReportCallback

class RecommendGameListContentViewHolder(
    private val binding: ItemRecommendGameListContentBinding,
    private val gioListener: CardReportCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 游戏卡片数据绑定助手
     */
    private val gameDataBindHelper: CardGameHolder by lazy {
        // Built lazily on first access, which happens inside the first bind through updateMargins;
        // bindingAdapterPosition is read only at that moment and not refreshed on later binds.
        CardGameHolder(
            ItemRecommendGameListGameBinding.bind(binding.layoutContentGame),
            gioListener,
            bindingAdapterPosition
        )
    }

    /**
     * 10dp and 16dp converted to pixels once, using the holder's context.
     */
    private val smallSpacing = DensityUtils.dp2px(binding.root.context,10)
    private val largeSpacing = DensityUtils.dp2px(binding.root.context,16)

    internal fun getGameDataHelper() = gameDataBindHelper

    /**
     * 构造埋点跟踪数据
     */
    private fun buildTrackData(view: View, data: CardGameListBean, index: Int): TrackData {
        // A missing or non-String value falls back to an empty string.
        val tabTitle = view.findTrackValue("load_source_1_name") as? String ?: ""
        val tabId = view.findTrackValue("load_source_1_id") as? String ?: ""
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(data.cardName)
        trackData.withId(data.cardId.toString())
        trackData.withIndex(index)
        trackData.withType(data.cardType.toString())
        trackData.withTabTitle(tabTitle)
        trackData.withTabId(tabId)
        return trackData
    }

    private fun updateMargins(gameInfoCardListBean: CardGameListBean) {
        // 更新根布局Top边距
        val rootParams = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // Content top margin is smallSpacing only when needTop is set and hasMedia is not: needTop
        // true with hasMedia false gives 10dp, and every other case gives 0.
        rootParams.topMargin = if (gameInfoCardListBean.drawInfo.needTop) {
            if(gameInfoCardListBean.drawInfo.hasMedia){
                // 有媒体内容时，content的视图不需要边距
                0
            }else{
                // 没有媒体内容的话，需要给content视图边距
                smallSpacing
            }
        } else {
            // 不需要顶部间距时不设边距
            0
        }
        // 更新游戏卡片的Top、Bottom边距
        val gameCoverParams = getGameDataHelper().getGameCover().layoutParams as ConstraintLayout.LayoutParams
        // The cover gets 16dp above when needTop and 16dp below when needBottom, otherwise 10dp on
        // that side.
        gameCoverParams.topMargin = if (gameInfoCardListBean.drawInfo.needTop){
            largeSpacing
        }else{
            smallSpacing
        }
        gameCoverParams.bottomMargin = if (gameInfoCardListBean.drawInfo.needBottom) largeSpacing else smallSpacing
        // Assigning the params back makes the cover pick up the new margins.
        getGameDataHelper().getGameCover().layoutParams = gameCoverParams
    }

    fun bind(data: CardGameListBean) {
        // Layout and background are set before game data is bound; on the first bind this call
        // also creates the lazy helper.
        updateMargins(data)
        updateBackground(data)
        val gameDataBindHelper = getGameDataHelper()
        gameDataBindHelper.bind(data)
        gameDataBindHelper.bindClick(binding.layoutContent, data)
        // 事件埋点：曝光日志
        val trackData = buildTrackData(binding.root, data, position)
        binding.root.trackGameImpression(trackData,
            null,
            data.gameId.toString(),
            data.gameName,
            data.gameOs
        )
    }

    /**
     * 更新卡片的背景
     */
    private fun updateBackground(cardData: CardGameListBean) {
        //判断几种情况：
        //1、既需要顶部，也需要底部间距
        //2、只需要顶部间距
        //3、只需要底部间距
        //4、都不需要
        val drawInfo = cardData.drawInfo
        // For example, needTop true and needBottom false selects bg_top_white_r14; with neither
        // flag the plain white color resource is used.
        val backgroundResId = when {
            drawInfo.needTop && drawInfo.needBottom -> R.drawable.bg_white_r14 // 两边都需要
            drawInfo.needTop -> R.drawable.bg_top_white_r14 // 顶部需要
            drawInfo.needBottom -> R.drawable.bg_bottom_white_r14 // 底部需要
            else -> R.color.white
        }
        binding.layoutContent.setBackgroundResource(backgroundResId)
    }
}
