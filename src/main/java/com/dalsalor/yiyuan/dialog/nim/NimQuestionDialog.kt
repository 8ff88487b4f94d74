/*
 * Shows a bottom-anchored list of chat messages, capped at three quarters of the screen height,
 * and hands the tapped message to a callback set by the caller. onCreate sets the height cap, logs
 * the list-shown event with the room and the item count, and connects the inner adapter to the
 * message list passed in. Each row clears its avatar and nickname, then fills in user info,
 * formatted text and relative time in a coroutine on the activity's lifecycle scope. It drops that
 * result if the row has since been bound to another message.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.DialogQuestionBinding
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBinding
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class NimQuestionDialog(private val activity: ComponentActivity, private val array: ArrayList<IMMessage>) :
    BaseFullScreenDialog<DialogQuestionBinding>(activity, R.style.dialog_comment) {

    /**
     * Stays unset unless setOnMessageClick is called, so the item click handler checks
     * isInitialized before invoking it.
     */
    lateinit var clickFunc: (IMMessage) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // For example, a 2000 px screen gives a 1500 px cap.
        var maxHeight = DensityUtils.getScreenHeight(context) * 3 / 4
        binding.rootLayout.maxHeight = maxHeight
        binding.divider.setOnClickListener {
            dismiss()
        }
        // Heights are only known after layout, so the check runs in a posted block; when the list
        // reaches the cap, the recycler view gets the cap minus 40 dp and the title height, which
        // keeps the title on screen.
        binding.rootLayout.post {
            if (binding.rootLayout.height == maxHeight) {
                //减去边距 和 标题高度
                val divideHeight = DensityUtils.dp2px(context, 40) + binding.titleText.height
                maxHeight = maxHeight - divideHeight
                with(BaseExpandFun) { binding.recyclerView.setViewHeight(maxHeight) }
            }
        }
        EventTracker.trackQuestionListShown(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            array.size
        )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            questionAdapter = QuestionAdapter(activity, array)
            // The position indexes the same list the adapter was built from, so the callback
            // receives the message that was tapped.
            questionAdapter?.setOnItemClickListener { _, _, position ->
                if (::clickFunc.isInitialized) {
                    clickFunc.invoke(array[position])
                }
            }
            adapter = questionAdapter
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun createBinding(): DialogQuestionBinding {
        return DialogQuestionBinding.inflate(LayoutInflater.from(context))
    }

    private var questionAdapter: QuestionAdapter? = null

    fun setOnMessageClick(clickFunc: (IMMessage) -> Unit) {
        this.clickFunc = clickFunc
    }

    inner class QuestionAdapter(private val activity: ComponentActivity, val dataArray: ArrayList<IMMessage>) :
        MVVMBaseQuickAdapter<IMMessage, MVVMBaseViewHolder<ItemNimQuestionBinding>>(dataArray) {
        override fun convert(holder: MVVMBaseViewHolder<ItemNimQuestionBinding>, item: IMMessage) {
            holder.binding.root.tag = item
            // These are cleared first because holders are reused and the user info arrives later.
            holder.binding.avatar = null
            holder.binding.nickname = null
            // This is read before launching, since the holder may be bound to a different position
            // by the time the coroutine body runs.
            val isLast = holder.adapterPosition == dataArray.size - 1
            activity.lifecycleScope.launch {
                val userInfo = ReceiverUtil.getInstance().fetchNimUserInfo(item.fromAccount)
                // The tag was set to this item above; if the holder was rebound to another message
                // while the lookup ran, this result is discarded.
                if (holder.binding.root.tag !== item) return@launch
                if (userInfo != null) {
                    holder.binding.avatar = userInfo.avatar
                    // Falls back to the fetched user name when no display name is found.
                    holder.binding.nickname = ReceiverUtil.getInstance().getDisplayName(item.fromAccount) ?: userInfo.name
                }
                // Mentions are formatted first and emoji are replaced next; the result is wrapped
                // in a SpannableString so the question icon can be applied to it before display.
                val aitContent = AitManager.formatAitContent(item.content, item)

                val content = android.text.SpannableString(EmojiReplaceUtil.replaceEmoji(context, aitContent))


                val contentView = holder.binding.contentView
                QuestionHelper.getInstance().applyQuestionIcon(context, item, content)
                contentView.text = content
                holder.binding.timeView.text = ReceiverUtil.getInstance().formatRelativeTime(item.time)
                // The last row gets a 50 dp bottom margin and every other row is reset to 0, since
                // a reused holder may still carry the larger margin.
                if (isLast) {
                    (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        DensityUtils.dp2px(context, 50)
                } else {
                    (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        DensityUtils.dp2px(context, 0)
                }
            }
        }

        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ItemNimQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
        }
    }

}
