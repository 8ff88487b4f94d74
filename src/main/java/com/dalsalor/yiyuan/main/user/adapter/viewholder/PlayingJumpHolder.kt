/*
 * Binds one tile of a grid that holds community, service or game-tool entries, sizes the tile from
 * the screen width, shows a badge or red dot, and routes clicks by item kind and jump type. bind
 * dispatches on the data class to a bindX method that fills the holder fields, and the click
 * listener reads those fields at tap time. Each bindX method overwrites only the fields it sets,
 * so values such as giftOpenType and redPointKey can carry over from an earlier item. A dismissed
 * red dot is stored in KeyValueStore under a "name_type" key.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.game.CommunityListData
import com.dalsalor.yiyuan.bean.game.GameToolsList
import com.dalsalor.yiyuan.bean.game.ServiceListData
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import common.core.app.chat.helper.circle.GameTypeManager
import app.core.logic.web.WikiWebHelper
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class PlayingJumpHolder(var mBinding: LayoutPlayingGameJumpItemBinding, val activity: ComponentActivity): RecyclerView.ViewHolder(mBinding.root) {

    /**
     * True only while a persisted red dot is showing, which is when a click records the dismissal.
     */
    private var showRedDot: Boolean = false

    // type = 3是游戏工具
    private var itemType = 0

    /**
     * Built as name + "_" + type, for example "Gift_1".
     */
    private var redPointKey: String = ""
    private var jumpType: Int = 0
    private var jumpUrl: String = ""
    /**
     * Defaults to 1, so a service with jumpType 0 opens jumpUrl in the web screen unless its
     * giftOpenType is 0.
     */
    private var giftOpenType = 1
    private var itemName = ""
    fun bind(spanCount: Int, gameId: Int, gameName: String, data: Any, type: Int, position: Int) {
        // Horizontal spacing in dp: 16 between each pair of columns plus 64 overall, so spanCount
        // 3 gives 2*16+64 = 96dp.
        val marginTotal = (spanCount - 1) * 16 + 64
        val screenWidth = DensityUtils.getScreenWidth(mBinding.root.context)
        // For example, on a 1080px screen at density 3, 96dp is 288px, so itemWidth is
        // (1080-288)/3 = 264px. The tile height is set to that width, and the divider height to
        // 264 + 48 = 312px.
        val itemWidth = (screenWidth - DensityUtils.dp2px(mBinding.root.context, marginTotal))  / spanCount

        with(BaseExpandFun) { mBinding.llItemRoot.setViewHeight(itemWidth) }
        val dividerHeight = itemWidth + DensityUtils.dp2px(mBinding.root.context, 16)
        with(BaseExpandFun) { mBinding.topDividerLine.setViewHeight(dividerHeight) }

        // Data of any other class sets nothing, so the tile keeps the text and fields of its
        // previous binding.
        if (data is CommunityListData) {
            bindCommunity(data)
        } else if (data is ServiceListData) {
            bindService(data)
        } else if (data is GameToolsList) {
            bindGameTools(data)
        }

        // 展示点击事件
        mBinding.llItemRoot.setOnClickListener {
            // type = 1是社区， type = 2 是服务, =3锅是游戏工具
            when(itemType) {
                // gameId and gameName are taken from this bind call, while itemType, jumpType and
                // jumpUrl are read from the fields at tap time.
                1 -> {
                    jumpCommunity(gameId, gameName)
                }
                2 -> {
                    jumpService(gameId, gameName)
                }
                3 -> {
                    // For tools, jumpType 0 opens the cloud on-hook screen and any other value
                    // opens jumpUrl in the web screen.
                    if (jumpType == 0) {
                        CloudOnHookActivity.jump(activity)
                    } else {
                        WebActivity.jump(mBinding.root.context, jumpUrl)
                    }
                    // 折扣码入口点击
                    if (jumpType == 0 && mBinding.tvReport.visibility == View.VISIBLE) {
                        // When the on-hook badge was showing, the tap sets it back to the fixed
                        // 36dp width and hides it.
                        CloudLauncher.getInstance().isCloudOnHookShownByDefault()
                        setReportWidth(false)
                        mBinding.tvReport.visibility = View.GONE
                    }
                    // 掉挂机埋点
                    EventTracker.trackCloudOnHookClick()
                }
            }

            // Storing true under redPointKey makes later binds of any item with the same name and
            // type skip the dot.
            if (showRedDot) {
                KeyValueStore.saveBoolean(redPointKey, true)
                mBinding.tvReport.visibility = View.GONE
            }
            // gameName: 游戏名, gameId: 游戏id, childName 子元素名称
            EventTracker.trackJumpItem(gameName, gameId, itemName)
        }

    }

    /**
     * 服务跳转
     */
    private fun jumpService(gameId: Int, gameName: String) {
        // jumpType 0 opens the gift screen when giftOpenType is 0, and otherwise opens jumpUrl
        // with track data. 1 opens vouchers, 2 opens the welfare list, and any other value opens
        // jumpUrl without track data.
        when(jumpType) {
            0 -> {
                if (giftOpenType == 0) {
                    GiftMainActivity.start(activity, gameId, gameName)
                } else {
                    WebActivity.jump(mBinding.root.context, jumpUrl, createTrackData())
                }
            }
            1 -> {
                VoucherListActivity.start(mBinding.root.context, gameId)
            }
            2 -> {
                WelfareListActivity.jump(mBinding.root.context, gameId, gameName)
            }
            else -> {
                WebActivity.jump(mBinding.root.context, jumpUrl)
            }
        }
    }

    private fun bindCommunity(item: CommunityListData) {
        // type = 1是社区， type = 2 是服务, =3锅是游戏工具
        itemType = 1
        jumpType = item.type
        jumpUrl = item.jumpUrl
        redPointKey = item.name + "_" + item.type
        mBinding.nameText.text = item.name
        // The dot shows only when the server sets redPoint to 1 and no dismissal is stored under
        // this key.
        if (item.redPoint == 1 && !KeyValueStore.getBoolean(redPointKey)) {
            mBinding.tvReport.visibility = View.VISIBLE
            showRedDot = true
        } else {
            mBinding.tvReport.visibility = View.GONE
            showRedDot = false
        }
        itemName = item.name
    }

    private fun bindService(item: ServiceListData) {
        itemType = 2
        jumpType = item.type
        jumpUrl = item.jumpUrl
        // Only service items set giftOpenType.
        giftOpenType = item.giftOpenType
        redPointKey = item.name + "_" + item.type
        mBinding.nameText.text = item.name

        if (item.redPoint == 1 && !KeyValueStore.getBoolean(redPointKey)) {
            mBinding.tvReport.visibility = View.VISIBLE
            showRedDot = true
        } else {
            mBinding.tvReport.visibility = View.GONE
            showRedDot = false
        }
        itemName = item.name
    }

    /**
     * 云挂机
     */
    private fun bindGameTools(item: GameToolsList) {
        itemType = 3
        jumpType = item.type
        jumpUrl = item.jumpUrl

        mBinding.nameText.text = item.name
        itemName = item.name
        // For the on-hook tool, the badge ignores redPoint and KeyValueStore and shows while
        // CloudLauncher reports it not yet shown. showRedDot stays false, so a click stores
        // nothing, and redPointKey is left from the previous item.
        if (jumpType == 0) {
            showRedDot = false
            val noShown = !CloudLauncher.getInstance().isCloudOnHookShown
            mBinding.tvReport.visibility = if (noShown) View.VISIBLE else View.GONE
            val payLabel = CloudLauncher.getInstance().payLabel
            // A non-empty payLabel widens the badge to wrap content and replaces its text; with an
            // empty label the badge keeps its current width and text.
            if (noShown && StringUtils2.isNotEmpty(payLabel)) {
                setReportWidth(true)
                mBinding.tvReport.text = payLabel
            }
        } else {
            // Other tools use the fixed 36dp badge and the same persisted red-dot rule as
            // community and service items.
            setReportWidth(false)
            redPointKey = item.name + "_" + item.type
            if (item.redPoint == 1 && !KeyValueStore.getBoolean(redPointKey)) {
                mBinding.tvReport.visibility = View.VISIBLE
                showRedDot = true
            } else {
                mBinding.tvReport.visibility = View.GONE
                showRedDot = false
            }
        }
    }

    /**
     * 社区跳转
     */
    private fun jumpCommunity(gameId: Int, gameName: String) {
        // jumpType 0 opens the gamers circle, 1 the wiki page at jumpUrl, 2 the game-info screen
        // at its evaluation section, and any other value jumpUrl in the web screen.
        when(jumpType) {
            0 -> {
                GameTypeManager.openGamersCircle(activity, JumpEnterBean.create(gameId, 0, 1, entranceType = NimEnterSourceType.OTHER))
            }
            1 -> {
                WikiWebActivity.jump(mBinding.root.context, false, jumpUrl, WikiWebHelper.TYPE_DEFAULT, "", createTrackData())
            }
            2 -> {
                GameInfoActivity.jumpAndToGameEvaluation(mBinding.root.context, gameId, true, createTrackData())
            }
            else -> {
                WebActivity.jump(mBinding.root.context, jumpUrl)
            }
        }
    }

    /**
     * Unlike the game card's version, tabId is left unset.
     */
    private fun createTrackData(): TrackData = TrackData.newListTrackBuilder().build()

    /**
     * Does nothing unless the badge's layoutParams are ConstraintLayout params. true gives
     * WRAP_CONTENT and false a fixed 36dp, and reassigning layoutParams makes the view lay out
     * again with the new width.
     */
    private fun setReportWidth(paySuccess:Boolean) {
        val lp = mBinding.tvReport.layoutParams as? ConstraintLayout.LayoutParams
        lp?: return
        lp.width = if(paySuccess) ViewGroup.LayoutParams.WRAP_CONTENT else DimenUtils.dp2px(36)
        mBinding.tvReport.layoutParams = lp
    }

}
