/*
 * Binds one game entry of a video recommendation card and moves a single DkPlayerView, supplied by
 * the caller, into this row's frame. The player's action callback opens the game detail screen
 * with the play flag set, but only when the listener's type is 1. A click on the row reports the
 * click and opens the same screen with the flag cleared. Tracking data comes from createTrackData,
 * which keys off the fragment class at the view's root and returns null for untracked hosts. The
 * impression is posted after binding without an exposure key.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import qsch.qtech.qtech.player.callback.Callback
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class NewGameVideoInfoViewHolder constructor(
    val mBinding: ItemNewGameVideoSubCardBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * This frame is the slot that receives the player view on each bind.
     */
    val dkVideoContainer: FrameLayout = mBinding.flDkVideo

    @SuppressLint("SetTextI18n")
    fun setData(
        item: RecommendResultBean.CardGameListBean,
        cardName: String?,
        cardId: Int,
        dkVideo: DkPlayerView,
        listener: CardReportCallback
    ) {
        val context = itemView.context
        mBinding.setGameCard(item)

        // Only the first tag is displayed, and the text is left unchanged for an empty list.
        val tagList = item.tagList
        if (tagList.isNotEmpty()) {
            mBinding.tagsText.text = item.tagList[0]
        }
        // A null or empty player count hides the divider. The count text is set only when the
        // divider is shown.
        if (TextUtils.isEmpty(item.playersNum)) {
            mBinding.bottomDivider.visibility = View.GONE
        } else {
            mBinding.bottomDivider.visibility = View.VISIBLE
            mBinding.playersNumText.text = item.playersNum
        }

        // The last card gets a 10dp bottom radius, and every other card gets 4dp.
        if (item.isLastCard) {
            mBinding.cardVideo.setBottomRadius(DimenUtils.dp2px(10))
        } else {
            mBinding.cardVideo.setBottomRadius(DimenUtils.dp2px(4))
        }
        // The shared player view may still be attached to another card
        val parent = dkVideo.parent
        // ViewGroup.addView throws IllegalStateException for a child that still has a parent, so
        // the player must be detached first.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(dkVideo)
        }
        // Clearing the frame first ensures the player ends up as its only child.
        dkVideoContainer.removeAllViews()
        dkVideoContainer.addView(dkVideo)
        // The callback is replaced on every bind, so it always refers to the item most recently
        // bound to this player.
        dkVideo.setActionListener(object : Callback {
            override fun onCallback() {
                if(listener.type == 1) {
                    jumpToGameDetail(dkVideo, item, cardId, cardName, true)
                }
            }
        })

        if (item.activityTagList != null && item.activityTagList.size > 0) {
            mBinding.orderTag.visibility = View.VISIBLE
            NewTagBindingAdapter.getInstance().addTagViews(mBinding.orderTag, item.activityTagList, item.hasChoicenessTagIcon())
        } else {
            mBinding.orderTag.visibility = View.GONE
        }

        // Reports go out only when cardName is non-null, and cardId is used as the position in
        // both the report and navigation.
        mBinding.llRoot.setOnClickListener {
            if (cardName != null) {
                EventTracker.reportCardGameClick(cardId.toString(), cardName, item.gameId, item.gameName, 2)
                listener.reportCardClick(item.cardType, cardId, cardName, "", "", 2, item.gameId.toString(), item.gameName)
            }
            jumpToGameDetail(it, item, cardId, cardName,false)
        }
        // The exposure report runs after the bind returns, via the UI thread queue.
        itemView.post { reportExposure(this, cardName, cardId, item) }
    }

    /**
     * The impression is sent with a null exposure key and is skipped entirely when the host
     * fragment is not tracked.
     */
    private fun reportExposure(
        holder: NewGameVideoInfoViewHolder,
        source: String?,
        position: Int,
        item: RecommendResultBean.CardGameListBean
    ) {
        val trackData = createTrackData(holder.itemView, source, position, item.cardType)
        if (trackData != null) {
            holder.itemView.trackGameImpression(trackData,
                null,
                item.gameId.toString(),
                item.gameName,
                item.gameOs
            )
        }
    }

    /**
     * The play flag is passed to the card data and is true only from the player callback. The
     * track data is derived from whichever view triggered the jump, either the player or the row
     * root.
     */
    private fun jumpToGameDetail(
        view: View,
        item: RecommendResultBean.CardGameListBean,
        position: Int,
        source: String?,
        play : Boolean
    ) {
        val trackData = createTrackData(view, source, position, item.cardType)
        GameInfoActivity.jump(
            view.context, item.gameId,
            GrowingData.createCardData(
                position.toString(),
                source,
                item.cardType,
                play
            ),
            trackData
        )
    }

    // Tracking data depends on the fragment hosting the view; null when that fragment is not tracked
    fun createTrackData(
        view: View,
        source: String?,
        position: Int,
        cardType: Int
    ): TrackData? {
        // Tab title and id are read from values attached to the view hierarchy as nullable
        // strings.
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
            // On the choice page only the index is set.
            trackData = TrackData.newListTrackBuilder().build()
            trackData.withIndex(0)
        } else {
            trackData = null
        }
        return trackData
    }
}
