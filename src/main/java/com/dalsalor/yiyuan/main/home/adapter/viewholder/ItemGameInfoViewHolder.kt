/*
 * Binds one ranked game entry from a recommendation card into a row and reports an impression for
 * it. bind stores the item in boundItem, fills the game info, tags and scrolling title, then posts
 * the impression report so it runs after the view is attached. The posted block checks boundItem
 * first, so a holder that was recycled in the meantime reports nothing for the old item.
 * buildTrackData combines load-source values found on the view with the card-level bean given at
 * construction. setIconRes is called separately to show or hide the badge.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.findTrackValue
import base.common.module.main.download.tracker.support.trackGameImpression
import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class ItemGameInfoViewHolder(
    val binding: LayoutCardRecommendGameInfoBinding,
    private val recommendResultBean: RecommendResultBean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The item from the most recent bind. The posted report compares against it by reference to
     * detect a rebind that happened before the post ran.
     */
    private var boundItem: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo? = null

    fun bind(listBean: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) {
        binding.setGameInfo(listBean)
        boundItem = listBean
        // The third argument depends on the item: 1 when hasChoicenessTagIcon is true, otherwise
        // 2. The other numbers are passed as they stand.
        NewTagBindingAdapter.getInstance().addTagViewsLimited(
            binding.orderLayout, listBean.gameTagList,
            if (listBean.hasChoicenessTagIcon()) 1 else 2, 2, 3
        )
        // 确保选中，这样文字才能滚动
        binding.titleText.isSelected = true

        // 等视图挂载后再上报
        binding.root.post {
            // Read inside the post so the position is the one after attaching; nothing is reported
            // if the holder was detached or rebound to another item first.
            val position = bindingAdapterPosition
            // The check uses !== (identity), so a later bind with an equal but distinct object
            // still cancels this report.
            if (position == RecyclerView.NO_POSITION || boundItem !== listBean) return@post
            val trackData: TrackData = buildTrackData(
                binding.root, recommendResultBean, position
            )
            binding.root.trackGameImpression(trackData, null,
                listBean.gameId.toString(), listBean.gameNamePrefix,
                listBean.gameOs
            )
        }
    }

    @SuppressLint("ResourceType")
    fun setIconRes(@DrawableRes iconRes: Int) {
        // Zero or negative means no badge. INVISIBLE keeps the badge's space in the layout, so
        // rows with and without a badge stay aligned.
        if (iconRes <= 0) {
            binding.badgeImage.visibility = View.INVISIBLE
        } else {
            binding.badgeImage.visibility = View.VISIBLE
            binding.badgeImage.setImageResource(iconRes)
        }
    }

    /**
     * index is the position passed in, so position 3 gives index 3. id and type are turned into
     * strings by concatenation. The casts are to String?, so a missing value gives null, but a
     * value of another type throws ClassCastException.
     */
    fun buildTrackData(view: View, data: RecommendResultBean, position: Int): TrackData {
        val loadSourceName = view.findTrackValue("load_source_1_name") as String?
        val loadSourceId = view.findTrackValue("load_source_1_id") as String?
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.name = data.title
        trackData.id = "" + data.keyId
        trackData.index = position
        trackData.type = "" + data.type
        trackData.tabTitle = loadSourceName
        trackData.tabId = loadSourceId
        return trackData
    }
}
