/*
 * Shows a bottom-anchored share sheet for a ShareBean, with share targets and a horizontal list of
 * groups taken from its shareGroupListInfo. Choosing a target writes the click type into config
 * and passes config to ShareUtil's holder. Choosing a group marks just that room as selected
 * before calling shareToGroup. Both paths then run notifyShareType, which reports the choice to
 * the outside listener once and clears it, and then close the dialog. While the dialog is open it
 * is registered on the default EventBus, so follow-state events for its own activity refresh the
 * binding; it unregisters on dismiss.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.GroupSelectAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.utils.ShareUtil
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * extraClickHandler can intercept taps on the QQ and WeChat layouts: returning true closes the
 * dialog, while false or a null handler leaves it open.
 */
class NewGameShareMergeDialog(context: AppCompatActivity, var config: ShareBean, private var clickListener: ShareTypeListener?, private var extraClickHandler: ((View) -> Boolean)?) :
    BaseFullScreenDialog<NewLayoutMergeShareBinding>(context), DialogInterface.OnDismissListener {

    var activity: AppCompatActivity = context

    override fun createBinding(): NewLayoutMergeShareBinding {
        return NewLayoutMergeShareBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface ShareTypeListener{
        fun click(index: Int)
    }

    /**
     * Each event carries the Context it came from, and events from any other activity are ignored,
     * so only this dialog's host can change the follow flag.
     */
    @Subscriber(tag = "update_game_share_followed", mode = ThreadMode.MAIN)
    private fun setFollow(followed: Pair<Context, Boolean>) {
        if (followed.first != activity) return
        binding.followed = followed.second
    }

    override fun dismiss() {
        // Clearing the listener here means that once the dialog is closed, no later
        // notifyShareType can reach the caller.
        clickListener = null
        super.dismiss()
    }

    private fun onExtraButtonClick(view: View) {
        if (extraClickHandler?.invoke(view) == true) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without group info there is nothing to show, so the dialog closes before it registers on
        // the EventBus or binds anything.
        if (config.shareGroupListInfo == null){
            dismiss()
            return
        }

        EventBus.getDefault().register(this)
        // This dismiss listener pairs the EventBus register above with the unregister in
        // onDismiss.
        setOnDismissListener(this)
        
        initGroupList()
        binding.setShareInfo(config.shareGroupListInfo)
        binding.setFollowed(config.isFollowed)
        binding.titleText.setOnClickListener { dismiss() }
        binding.clickListener = object : ShareTypeListener{
            override fun click(type: Int) {
                config.clickType = type
                // shareByClickType receives config with the chosen type already stored in it.
                ShareUtil.getInstanceHolder().shareByClickType(activity, config)

                notifyShareType(type)

                dismiss()
            }
        }
        binding.qqLayout.setOnClickListener(this::onExtraButtonClick)
        binding.wechatLayout.setOnClickListener(this::onExtraButtonClick)
    }
    
    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().unregister(this)
    }

    private fun notifyShareType(type: Int) {
        EventTracker.d8(
            when (type) {
                // Known type codes map to a label, for example 6 for a group share; any other code
                // passes an empty string.
                4 -> "QQ好友"
                5 -> "QQ空间"
                1 -> "微信朋友圈"
                0 -> "微信群"
                2 -> "复制链接"
                6 -> "我的群聊"
                else -> ""
            })
        // The block runs only while a listener is still set, and clearing it afterwards means each
        // dialog reports at most one choice.
        clickListener?.apply {
            click(type)
            clickListener = null
        }
    }

    private fun initGroupList() {
        config.shareGroupListInfo?.let { shareInfo ->
            val adapter = GroupSelectAdapter(shareInfo.roomList) { grpIndex ->
                shareInfo.roomList.forEachIndexed { index, groupInfo ->
                    groupInfo.isSelect = index == grpIndex
                }
                ShareUtil.getInstanceHolder().shareToGroup(activity, config)
                notifyShareType(6)
                dismiss()
            }
            // The spacing values of 10 and 16 dp are converted to pixels for the current screen
            // density.
            binding.shareList.addItemDecoration(
                HorizontalEndingDecoration(
                    DensityUtils.dp2px(activity, 10),
                    DensityUtils.dp2px(activity, 16)
                )
            )
            binding.shareList.layoutManager = LinearLayoutManager(binding.shareList.context, RecyclerView.HORIZONTAL, false)
            binding.shareList.adapter = adapter
        }
    }
}
