/*
 * Shows a bottom-anchored share sheet for a ShareBean. It offers share channels through the
 * layout's click handler and a horizontal list of group rooms. Callers must set shareBean and
 * activity before the dialog is created, because onCreate and the click paths read both. A bean
 * without shareGroupListInfo is dismissed at once, before any listener is set. Choosing a channel
 * or a room hands the bean to ShareUtil, logs the channel, forwards the type once to
 * clickListener, and then dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.LayoutMergeShareBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.GroupSelectAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.utils.ShareUtil
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class GameShareMergeDialog(context: android.content.Context): BaseFullScreenDialog<LayoutMergeShareBinding>(context){

    lateinit var shareBean: ShareBean
    lateinit var activity: AppCompatActivity

    /**
     * Optional outside callback. It is notified at most once per dialog, because it is cleared
     * after the first forwarded click and again on dismiss.
     */
    var clickListener : ShareTypeListener? = null

    override fun createBinding(): LayoutMergeShareBinding {
        return LayoutMergeShareBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun dismiss() {
        // Dropping the reference here means the caller's listener is not reached after the dialog
        // closes.
        clickListener = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(shareBean.shareGroupListInfo==null){
            dismiss()
            return
        }

        EventTracker.trackShareOpen()
        initGroupList()

        binding.setShareInfo(shareBean.shareGroupListInfo)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.clickHandler = object :ShareTypeListener {
            override fun click(type: Int) {
                // clickType is written into the shared bean before ShareUtil receives it along
                // with the activity.
                shareBean.clickType = type
                ShareUtil.getInstanceHolder().shareByClickType(activity , shareBean)
                onShareTypeClick(type)
                dismiss()
            }
        }
    }

    private fun onShareTypeClick(type: Int){
        // Turns the numeric channel type into the label sent to analytics. An unmapped type such
        // as 3 logs an empty label.
        val msg: String = when (type) {
            0 -> "微信群"
            1 -> "微信朋友圈"
            4 -> "QQ好友"
            5 -> "QQ空间"
            6 -> "我的群聊"
            2 -> "复制链接"
            else -> ""
        }
        EventTracker.trackShareChannel(msg)

        if(clickListener!=null){
            clickListener!!.click(type)
            // Cleared right after the call, so a later click cannot notify the listener a second
            // time.
            clickListener = null
        }
    }

    private fun initGroupList() {
        val shareGroupListInfo = shareBean.shareGroupListInfo
        if (shareGroupListInfo != null){
            val groupAdapter = GroupSelectAdapter(shareGroupListInfo.roomList ) {
                // Only the tapped index is marked selected and every other room is cleared before
                // the bean goes to shareToGroup. The action is then reported as type 6.
                shareGroupListInfo.roomList.forEachIndexed { index, shareGroupInfo ->
                    shareGroupInfo.isSelect = index == it
                }
                ShareUtil.getInstanceHolder().shareToGroup(activity , shareBean )
                onShareTypeClick(6)
                dismiss()
            }
            // Sizes are converted with the activity, so activity must already be set when onCreate
            // runs.
            binding.rvGroupList.addItemDecoration(HorizontalEndingDecoration(DensityUtils.dp2px(activity, 10),DensityUtils.dp2px(activity, 16)))
            binding.rvGroupList.layoutManager = LinearLayoutManager(binding.rvGroupList.context, LinearLayoutManager.HORIZONTAL , false)
            binding.rvGroupList.adapter = groupAdapter
        }
    }

    interface ShareTypeListener {
        fun click(shareType : Int)
    }
}
