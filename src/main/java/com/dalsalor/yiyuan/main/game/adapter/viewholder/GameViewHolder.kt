/*
 * Fills one game card in a topic list and wires its analytics. setData is the single entry point.
 * It first sets entry and download visibility through bindGameStatus, then colours, tag text,
 * click and touch tracking, and the download button. Last, it posts an impression report.
 * TrackData comes from createTrack, which combines the section-level dataBeanX with a list
 * position. When reuseTrack is true, the first TrackData is cached in track and kept across
 * rebinds.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.setReverse
import org.simple.eventbus.EventBus
import app.core.logic.web.H5GameInfo
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.qtech.user.ParseUtils
import qsch.qtech.qtech.user.SessionUtils
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.sq.analytics.EventTracker

/**
 * dataBeanX is the topic section shared by every card this holder binds. track is the cached
 * TrackData used when reuseTrack is true.
 */
class GameViewHolder(
    private val dataBeanX: GameTopicBean.DataBeanX,
    var mBinding: ItemGameTopicBinding,
    private val gameClickListener: GameClickListener,
    private var track: TrackData?,
    private val reuseTrack: Boolean
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 点击回调
     */
    interface GameClickListener {
        /**
         * GameViewHolder passes the game id and the position given to setData.
         */
        fun onClick(id: Int, mode: Int)
    }

    /**
     * 填充数据
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setData(
        bean: DataBeanX.ContentListBean.DataBean,
        activity: Activity?,
        moduleType: String?,
        id: String,
        specialTitle: String?,
        position: Int,
        subInfo: kotlin.Triple<String, String, Int>?
    ) {
        // Visibility and entry state are set first. It is skipped entirely when activity is null.
        bindGameStatus(bean, activity)
        if(!TextUtils.isEmpty(moduleType)){
            // moduleType is parsed as a colour and applied to the name prefix, tag and score
            // texts. When moduleType is null or empty, these keep their current colours.
            val color  = ColorUtils.colorFromString(moduleType!!)
            mBinding.gameNamePrefixText.setTextColor(color)
            mBinding.tagText.setTextColor(color)
            mBinding.scoreText.setTextColor(color)
        }
        mBinding.setContentBean(bean)
        //信息展示
        if(bean.tagList!= null){
            //判断tagList个数
            if(bean.tagList.size>=2){
                // Two or more tags show as "first | second", for example ["RPG","Online"] gives
                // "RPG | Online". An empty list falls back to shortdesc. A null tagList skips this
                // block, so tagText is not set here.
                mBinding.tagText.text = String.format("%s | %s", bean.tagList[0], bean.tagList[1])
            }else if(bean.tagList.size == 1){
                mBinding.tagText.text = bean.tagList[0]
            }else{
                mBinding.tagText.text = bean.shortdesc
            }
        }

        mBinding.setClickHandler {
            EventTracker.trackTopicGameClick(
                bean.gameId ,
                bean.gameName, id, specialTitle)

            // The topic click is reported before the listener is notified.
            gameClickListener.onClick(bean.gameId, position)
        }
        // With reuseTrack, the first call creates TrackData for the current layoutPosition and
        // stores it. Later binds reuse it, keeping the first index.
        val trackData:TrackData = if (reuseTrack) {
            track?: createTrack(layoutPosition).also { track = it }
        } else {
            createTrack(layoutPosition)
        }

        // setSource records the download only when subInfo is present. Its first value is parsed
        // with ParseUtils.toIntOrZero and its third is mapped by GrowingData.getSubjectType.
        mBinding.btnDownload.setReverse(bean.gameId, monitor = Companion::onDownloadSuccess, track = track, topGame = bean, setSource =  { entity ->
            subInfo?.let {
                DownloadDao2.trackDownload(
                    entity,
                    ParseUtils.toIntOrZero(it.first),
                    it.second,
                    "专题",
                    GrowingData.getSubjectType(it.third)
                )
            }
        })


        mBinding.btnDownload.setOnTouchListener{_, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                // id must be numeric text here, because String.toInt throws NumberFormatException
                // otherwise.
                EventTracker.trackTopicDownloadTouch(bean.gameId, bean.gameName, id.toInt(), specialTitle)
                // When ensureLoggedIn returns false for an appointment game, an empty event is
                // posted under "refresh_topic_data".
                if (!SessionUtils.ensureLoggedIn() && bean.isAppointGame) {
                    EventBus.getDefault().post("", "refresh_topic_data")
                }
            }
            // Returning false leaves the touch unconsumed, so the button's normal click handling
            // still runs.
            false
        }

        // The impression report is queued on the root view's message queue, so it runs after this
        // bind returns.
        mBinding.root.post {
            trackExposure(this, trackData, bean)
        }
    }

    private fun bindGameStatus(
        bean: DataBeanX.ContentListBean.DataBean,
        activity: Activity?
    ) {
        activity?.let {
            // The entry shows for h5Game==1 or miniGame==1. The download button shows for
            // h5Game!=1 or miniGame==1. So h5Game=1 with miniGame=0 shows only the entry, h5Game=0
            // with miniGame=0 shows only the download button, and miniGame=1 shows both.
            mBinding.topicGameEntryGame.visibility =
                if (bean.h5Game == 1 || bean.miniGame == 1) View.VISIBLE else View.GONE
            mBinding.btnDownload.visibility =
                if (bean.h5Game != 1 || bean.miniGame == 1) View.VISIBLE else View.GONE
            val isMiniGame = bean.miniGame == 1
            mBinding.topicGameEntryGame.updateState(
                bean.status,
                bean.reserve,
                bean.reserveStatus,
                createTrack(position),
                "专题页"
            )

            // Null name and icon become empty strings before being passed on.
            val h5GameInfo = H5GameInfo(
                gameId = bean.gameId,
                gameName = bean.gameName ?: "",
                gameIcon = bean.gameIcon ?: ""
            )

            // The mode argument is 1 for a mini game and 0 otherwise. The last argument is the
            // first gameScreens entry as an Int, or 0 when the list is empty or that entry is not
            // numeric.
            mBinding.topicGameEntryGame.bind(
                it,
                h5GameInfo,
                if (isMiniGame) 1 else 0,
                bean.h5url,
                bean.miniGameAppid,
                bean.gameScreens.firstOrNull()?.toIntOrNull() ?: 0
            )
        }
    }

    companion object {
        // 下载按钮回调，此处无需处理
        private fun onDownloadSuccess(downloadEntity: DownloadEntity?, adapterPosition: Int, s1: String) {

        }

        /**
         * 上报数据
         */
        private fun trackExposure(
            gameViewHolder: GameViewHolder,
            trackData: TrackData,
            contentListBean: DataBeanX.ContentListBean.DataBean,

        ) {
            // The game id and gameOs are passed as strings, with the shared TrackData of this
            // bind.
            gameViewHolder.mBinding.root.trackGameImpression(
                trackData,
                null,
                contentListBean.gameId.toString(),
                contentListBean.gameName,
                contentListBean.gameOs.toString()
            )
        }
    }

    /**
     * 创建埋点信息数据
     */
    private fun createTrack(position: Int): TrackData = TrackData
        .createTrackData(GameViewHolder::class.java.simpleName, GameViewHolder::class.java.simpleName)
        .apply {
            // Section title, id and type come from dataBeanX. Only the index varies per card.
            withTabTitle(dataBeanX.title)
            withId(dataBeanX.id.toString())
            withIndex(position)
            withType(dataBeanX.type.toString())
        }
}
