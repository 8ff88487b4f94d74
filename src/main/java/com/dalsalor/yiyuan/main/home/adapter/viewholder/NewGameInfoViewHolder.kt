/*
 * Binds one game entry of a recommendation card into a list row: it fills the tag, player count
 * and activity tags, picks a rounded background and bottom margin from the card's place in its
 * group, and wires a click that reports and opens the game detail screen. Both the click and the
 * impression report build their tracking data through createTrackData. That method reads the
 * fragment class at the view's root and the tab values stored on the view. Rows hosted elsewhere
 * get null tracking data, so no impression is sent and navigation receives null.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.welvezo.youxiaofugdtyz01.R
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker

class NewGameInfoViewHolder(val mBinding: ItemNewGameSubCardBinding) : RecyclerView.ViewHolder(mBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(
        item: RecommendResultBean.CardGameListBean,
        source: String?,
        position: Int,
        listener: CardReportCallback?
    ) {
        val context = itemView.context
        mBinding.setCardGame(item)

        // Only the first tag is displayed, and the text is not touched when the list is empty.
        val tagList = item.tagList
        if (tagList.isNotEmpty()) {
            mBinding.tagsText.text = tagList[0]
        }

        // A null or empty player count hides the whole container, and the count text is set only
        // when it is shown.
        if (TextUtils.isEmpty(item.playersNum)) {
            mBinding.gameContainer.visibility = View.GONE
        } else {
            mBinding.gameContainer.visibility = View.VISIBLE
            mBinding.playersText.text = item.playersNum
        }
        // The last card takes priority, so a card that is both first and last gets the
        // bottom-rounded shape. A first card with an empty title gets top rounding, and any other
        // card gets the fully rounded shape.
        mBinding.gameTypeRoot.background = if (item.isLastCard) {
            ColorUtil2.getDrawable(R.drawable.shape_bottom_conners_white_10)
        } else {
            if (item.isFirstCard && item.isEmptyTitle) {
                ColorUtil2.getDrawable(R.drawable.shape_top_conners_white_10)
            } else {
                ColorUtil2.getDrawable(R.drawable.shape_white_10)
            }
        }
        // The 24dp gap is added only below the last card of a group with more than one card, and
        // every other row is reset to 0 so the margin does not linger on reused views.
        val params = mBinding.gameLayout.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            params.bottomMargin = if (item.isLastCard && !item.isFirstCard) DensityUtils.dp2px(context, 24) else 0
        }
        // The activity tag layout is shown only for a non-null, non-empty list.
        if (item.activityTagList != null && item.activityTagList.size > 0) {
            mBinding.tagLayout.visibility = View.VISIBLE
            NewTagBindingAdapter.getInstance().addTagViews(mBinding.tagLayout, item.activityTagList, item.hasChoicenessTagIcon())
        } else {
            mBinding.tagLayout.visibility = View.GONE
        }

        // Click reports are sent only when source is non-null, but navigation always happens, and
        // the adapter position goes out as a string such as "3".
        mBinding.gameTypeRoot.setOnClickListener {
            if (source != null) {
                EventTracker.reportCardGameClick(position.toString(), source, item.gameId, item.gameName, 2)
                listener?.reportCardClick(item.cardType, position, source, "", "", 2, item.gameId.toString(), item.gameName)
            }
            val trackData = createTrackData(itemView, source, position, item.cardType)
            GameInfoActivity.jump(
                context, item.gameId,
                GrowingData.createCardData(
                    position.toString(),
                    source,
                    item.cardType
                ),
                trackData
            )
        }

        // Posting defers the impression report until after the current bind has returned, running
        // it later on the UI thread.
        itemView.post { reportExposure(this, source, position, item) }
    }

    // Tracking data depends on the fragment hosting the view; null when that fragment is not tracked
    fun createTrackData(
        view: View,
        source: String?,
        position: Int,
        cardType: Int
    ): TrackData? {
        // Tab title and id are looked up from values attached to the view hierarchy and cast to
        // nullable strings.
        val tabTitle = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?
        val clazz = TrackMaps.getRootViewClass(view)
        val trackData: TrackData?
        if (clazz == RecommendFragment::class.java) {
            trackData = TrackData.newListTrackBuilder().build()
            trackData.withName(source)
            trackData.withId(position.toString())
            trackData.withIndex(0)
            trackData.withType(cardType.toString())
            trackData.withTabTitle(tabTitle)
            trackData.withTabId(tabId)
        } else if (clazz == ChoiceGameFragment::class.java) {
            trackData = TrackData.newListTrackBuilder().build()
            trackData.withIndex(0)
        } else {
            trackData = null
        }
        return trackData
    }

    /**
     * Tracking data is recomputed at report time, so it reflects the hierarchy the view is
     * attached to when the post runs.
     */
    private fun reportExposure(
        holder: NewGameInfoViewHolder,
        source: String?,
        position: Int,
        item: RecommendResultBean.CardGameListBean
    ) {
        val trackData = createTrackData(holder.itemView, source, position, item.cardType)
        if (trackData != null) {
            // The key uses the holder's current bindingAdapterPosition, not the position argument.
            // For example, it becomes "NewGameInfoViewHolder4", or "NewGameInfoViewHolder-1" if
            // the holder is no longer bound.
            val exposureKey = NewGameInfoViewHolder::class.java.simpleName + holder.bindingAdapterPosition
            holder.itemView.trackGameImpression(trackData,
                exposureKey,
                item.gameId.toString(),
                item.gameName,
                item.gameOs
            )
        }
    }
}
