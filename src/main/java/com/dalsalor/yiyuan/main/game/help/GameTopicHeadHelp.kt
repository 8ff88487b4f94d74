/*
 * Binds the topic screen's header widgets, all held in one view binding: a label tab strip that
 * switches between a single scrolling row and a wrapping grid, a single-game card with either a
 * download button or an instant-play entry, and a header image or video. createLabelTab shares two
 * fields across calls: the selected label index and the expanded flag. Each call builds the layout
 * the flag asks for, then flips the flag, so the next call shows the other layout.
 * bindSingleGameTop sends touches on the download button to reportTouchDown and card clicks to
 * jumpToGameInfo.
 */
package com.dalsalor.yiyuan.main.game.help

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.SubjectLabelAdapter
import com.dalsalor.yiyuan.utils.extension.setReverse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvezo.youxiaofugdtyz01.R

import app.core.logic.web.H5GameInfo
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker

class GameTopicHeadHelp(private val activity: Activity, private val mBinding: ActTopicParent2Binding) {

    /**
     * Index of the highlighted label, kept across rebuilds so the highlight and scroll position
     * survive a layout switch.
     */
    private var selectedPosition = 0
    /**
     * Layout the next createLabelTab call will build, not the one on screen; it is flipped at the
     * end of every call.
     */
    var expanded = false

    fun createLabelTab(
        beanX: GameTopicBean.DataBeanX,
        list: List<GameTopicBean.DataBeanX.SubjectLabel>,
        itemClickListener: (Int, GameTopicBean.DataBeanX.SubjectLabel) -> Unit) {

        // Resets a stale index when the list shrank, e.g. index 5 with 3 labels gives 5 > 2, so it
        // becomes 0; an empty list gives 0 > -1, which also resets to 0.
        if (selectedPosition > list.size - 1) {
            selectedPosition = 0
        }

        val rv = mBinding.rvContent
        // When true, a wrapping Flexbox grid shows every label with the up arrow; when false, a
        // horizontal row is scrolled so the selected label is in view.
        val layoutManager = if (expanded) {
            mBinding.ivOpen.setImageResource(R.drawable.tab_subject_label_more_up)
            mBinding.tvMoreTip.text = "收起"
            FlexboxLayoutManager(activity)
        } else {
            mBinding.ivOpen.setImageResource(R.drawable.tab_subject_label_more_down)
            mBinding.tvMoreTip.text = "展开"
            LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
                .apply {
                    scrollToPosition(selectedPosition)
                }
        }
        rv.layoutManager = layoutManager
        // A new adapter is built on every call with the current index, so the highlight follows
        // each rebuild.
        rv.adapter = SubjectLabelAdapter(selectedPosition, beanX, list) { position, content ->
            selectedPosition = position
            itemClickListener.invoke(position, content)

            // a pick in the expanded grid rebuilds the tabs, which collapses them again
            if (rv.layoutManager is FlexboxLayoutManager) {
                createLabelTab(beanX, list, itemClickListener)
            }
        }
        // After a grid is built, the flag is false, so the rebuild from a grid pick produces the
        // row again.
        expanded = !expanded
    }

    private fun onDownloadStatus(entity: DownloadEntity?, state: Int, url: String?) {

    }

    private fun jumpToGameInfo(
        dataBean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        subjectId: String,
        topicName: String,
        position: Int,
        trackData: TrackData?,
        type: Int
    ) {
        GameInfoActivity.jump(
            activity, dataBean.gameId,
            GrowingData.createSubjectData(subjectId, topicName, position),
            trackData
        )
    }


    /**
     * Returns false so the touch is not consumed and the button still handles its own click; only
     * ACTION_DOWN is reported. subjectId must be a decimal integer string, or toInt throws
     * NumberFormatException.
     */
    private fun reportTouchDown(
        dataBean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        subjectId: String,
        topicName: String,
        view: View?,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            EventTracker.rd(
                dataBean.gameId,
                dataBean.gameName,
                subjectId.toInt(),
                topicName
            )
        }
        return false
    }

    fun bindSingleGameTop(
        subjectId: String,
        topicName: String,
        position: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        trackData: TrackData?
    ) {
        mBinding.itemTopic.apply {
            setContentBean(bean)
            itemLayout.setBackgroundColor(ColorUtil2.getColorValue(R.color.white))

            // A flag of 1 in h5Game or miniGame shows the instant-play entry and hides the
            // download button; otherwise the reverse, so exactly one of the two is visible.
            topicGameEntryGame.visibility = if (bean.h5Game == 1 || bean.miniGame == 1) View.VISIBLE else View.GONE
            btnDownload.visibility =
                if (bean.h5Game != 1 && bean.miniGame != 1) View.VISIBLE else View.GONE

            topicGameEntryGame.updateState(
                bean.status,
                bean.reserve,
                bean.reserveStatus,
                trackData,
                "专题页"
            )
            // The mini-game flag is passed as 1 or 0, and the last argument is the first
            // gameScreens entry parsed as Int, or 0 when the list is empty or the entry is not
            // numeric.
            topicGameEntryGame.bind(
                activity,
                H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
                if (bean.miniGame == 1) 1 else 0, bean.h5url, bean.miniGameAppid,
                bean.gameScreens.firstOrNull()?.toIntOrNull() ?: 0
            )

            // A null tagList leaves tagText as it was. For example, ["RPG", "Idle", "Card"] shows
            // "RPG | Idle", since only the first two are used; an empty list falls back to
            // shortdesc.
            if (bean.tagList != null) {
                if (bean.tagList.size >= 2) {
                    tagText.text = String.format(
                        "%s | %s",
                        bean.tagList[0],
                        bean.tagList[1]
                    )
                } else if (bean.tagList.size == 1) {
                    tagText.text = bean.tagList[0]
                } else {
                    tagText.text = bean.shortdesc
                }
            }
            btnDownload.setReverse(bean.gameId, this@GameTopicHeadHelp::onDownloadStatus, trackData, null, bean)
            btnDownload.setOnTouchListener { view, event ->
                reportTouchDown(bean, subjectId, topicName, view, event)
            }

            // The Int the click handler supplies is forwarded as the type argument.
            setClickHandler {
                jumpToGameInfo(
                    bean,
                    subjectId,
                    topicName,
                    position,
                    trackData,
                    it
                )
            }
        }
    }

    fun bindHeader(dataBeanX: GameTopicBean.DataBeanX) {
        mBinding.itemTopicHeader.apply {
            // Type 5 headers use picExt; every other type uses pic.
            val headerUrl = if (dataBeanX.type == 5) {
                dataBeanX.picExt
            } else {
                dataBeanX.pic
            }
            loadingIcon.visibility = View.GONE
            Glide.with(activity).load(headerUrl)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(object : ImageViewTarget<Drawable>(expandIcon) {
                    // Only a non-null loaded drawable marks imgLoadingFinish. The placeholder and
                    // error images reach the view through ImageViewTarget's other callbacks, so
                    // they never set the flag.
                    override fun setResource(resource: Drawable?) {
                        resource?.let {
                            dataBeanX.imgLoadingFinish = true
                            expandIcon.setImageDrawable(it)
                        }
                    }
                })

            // Video plays only when spreadType is 2 and pic is present, with pic used as the
            // thumbnail. The second argument is true unless the device is on a mobile network.
            if (dataBeanX.spreadType == 2) {
                if (dataBeanX.pic != null) {
                    videoPlayer.setThumbView(dataBeanX.pic)
                    videoPlayer.setUpAndPlay(
                        dataBeanX.videoPath,
                        PlayerUtils.getNetworkType(activity) != PlayerUtils.NETWORK_MOBILE
                    )
                }
            }
        }
    }
}
