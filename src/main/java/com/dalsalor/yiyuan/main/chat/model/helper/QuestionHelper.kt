/*
 * Keeps the chat room's question-and-answer state in one shared instance and tags, counts and
 * shows question and answer messages through their remote extension keys "question_message",
 * "answer_num" and "question_message_ID". initQuestionInput puts a colored three-character prefix
 * in the input box and records the mode. attachQuestionExtension then tags the outgoing message
 * only while that prefix span exists, and clearQuestionState drops it. setQuestionAnswerCount must
 * run first: it stores the activity and the list of unanswered questions that inflateQuestionView
 * needs. Whether the user closed the question bar is kept per team id in KeyValueStore as "101"
 * (closed) or "102".
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBinding
import com.dalsalor.yiyuan.dialog.nim.NimQuestionDialog
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.KeyboardUtils
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.tabs.CenteredImageSpan
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.KeyValueStore
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 提问消息工具类
 */
class QuestionHelper {

    companion object {
        /**
         * The lazy delegate builds one instance on first access, so every caller shares the same
         * fields, listeners and activity reference.
         */
        private val INSTANCE by lazy { QuestionHelper() }

        fun getInstance(): QuestionHelper {
            return INSTANCE
        }
    }

    // 输入框选中的问题颜色
    private var questionSpan: ForegroundColorSpan? = null

    // 选中的消息
    private var selectedMessage: IMMessage? = null

    /**
     * 1 means the input is composing a question; any other value is treated as an answer to
     * selectedMessage.
     */
    private var messageType: Int = 1

    private var sendListener: ((IMMessage) -> Unit)? = null

    private var updateListener: ((IMMessage) -> Unit)? = null

    private var activity: FragmentActivity? = null

    /**
     * Set only by setQuestionAnswerCount, and holds only questions whose answer count came back as
     * zero.
     */
    private var questionMessages: ArrayList<IMMessage>? = null

    private var questionViewBinding: ViewNimQuestionBinding? = null

    private var questionEnabled = false


    //region 功能性方法

    /**
     * 查询提问信息
     */
    fun findQuestionMessage(message: IMMessage): IMMessage? {
        var questionMessage: IMMessage? = null
        message.remoteExtension?.run {
            this.get("question_message_ID")?.run {
                if (this is String) {
                    // Looks up the referenced question in the same session type; any non-String id
                    // leaves the result null.
                    questionMessage = NimManager.getInstance().findMessage(message.sessionType.value, this)
                }
            }
        }
        return questionMessage
    }

    /**
     * 是否开启提问功能
     */
    fun getQuestionEnabled(): Boolean {
        return questionEnabled
    }

    /**
     * 问题列表视图是否已被关闭
     */
    fun isQuestionViewShown(): Boolean {
        var isShown = false
        if (getSessionKey() != null) {
            val projectConfig = KeyValueStore.getString2(BTApp.getContext(), getSessionKey() + "_view_status", "102")
            // Returns true only after hideQuestionView has stored "101", so true means the user
            // closed the bar; with no team id it is always false.
            isShown = projectConfig == "101"
        }
        return isShown
    }

    /**
     * 解析问题内容，添加点击事件
     */
    fun inflateQuestionView() {
        val fragmentActivity = activity
        // Without a stored activity and list there is nothing to show, so this does nothing until
        // setQuestionAnswerCount has run.
        if (fragmentActivity == null || questionMessages == null){
            return
        }

        fragmentActivity.lifecycleScope.launch {
            // 如果已关闭不再重置状态
            if (isQuestionViewShown()) {
                return@launch
            }
            // 没有问题列表直接返回
            if (questionMessages!!.isEmpty()){
                return@launch
            }
            // The bar is placed in the first ChatRoomFragment found; if there is none, the binding
            // becomes null and nothing below runs.
            val chatRoomFragment = activity?.supportFragmentManager?.fragments?.firstOrNull { it is ChatRoomFragment } as? ChatRoomFragment
            // 问题列表位置
            val topFavorContainer = chatRoomFragment?.getTopBinding()?.questionContainer
            questionViewBinding = topFavorContainer?.run {
                // Clearing the container first keeps repeated calls from stacking several bars.
                removeAllViews()
                ViewNimQuestionBinding.inflate(LayoutInflater.from(topFavorContainer.context), topFavorContainer, true)
            }
            questionViewBinding?.root?.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DensityUtils.dp2px(activity, 1)
                // 设置问题数量
                questionViewBinding?.setCountText("${questionMessages!!.size}" + activity!!.getString(R.string.string_num))
                // 关闭按钮
                questionViewBinding?.questionEntry?.setOnClickListener {
                    // 关闭点击统计
                    EventTracker.trackQuestionViewClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, questionMessages!!.size)
                    // Stores "101" before removing the view, so later inflateQuestionView calls
                    // stay silent until resetQuestionView writes "102".
                    hideQuestionView()
                    ToastUtils2.showToastWithContext(activity!!, activity!!.getString(R.string.string_close_question_view))
                }
                // 防重复点击，打开问题列表弹窗
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A second tap within 800 ms is ignored; for example, taps at 1000 ms and 1700
                    // ms open only one dialog.
                    if (currentTimeMillis - this.lastClickTime <= 800 && this !is Checkable) {
                        return@setOnClickListener
                    }
                    this.lastClickTime = currentTimeMillis
                    // 问题列表事件
                    EventTracker.trackQuestionListOpen(NimManager.getInstance().roomId, NimManager.getInstance().roomName, questionMessages!!.size)
                    KeyboardUtils.hideSoftInput(activity!!.window.decorView)
                    val dialog = NimQuestionDialog(activity!!, questionMessages!!)
                    dialog.setOnMessageClick {
                        // The picked question goes to the send listener before the dialog closes.
                        // Tracking runs afterwards in its own coroutine because the user info
                        // fetch may suspend.
                        sendListener?.run {
                            invoke(it)
                        }
                        dialog.dismiss()
                        activity!!.lifecycleScope.launch {
                            val receiverUtil = ReceiverUtil.getInstance()
                            val nimInfo = receiverUtil.fetchNimUserInfo(it.fromAccount)
                            nimInfo?.let { user ->
                                // 回答问题跟踪
                                EventTracker.trackQuestionAnswer(NimManager.getInstance().roomId, NimManager.getInstance().roomName, questionMessages!!.size, it.uuid, it.fromAccount, ReceiverUtil.getInstance().getDisplayName(user.account) ?: user.name)
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * 是否存在提问样式
     */
    fun hasQuestionSpan(): Boolean {
        return questionSpan != null
    }

    private var stateFinished = false

    /**
     * 等待是否加载完成
     */
    private suspend fun waiteGetStateFinish() {
        // Checks stateFinished up to three times and sleeps 500 ms after each false check, so the
        // wait is at most about 1.5 s and ends at once when the flag is already true.
        repeat(3) {
            if (stateFinished) {
                return@repeat
            }
            delay(500)
        }
    }

    /**
     * 移除问题列表视图
     */
    fun removeQuestionView() {
        questionViewBinding?.run {
            (this.root.parent as ViewGroup).removeView(this.root)
        }
        // Dropping the binding lets the next inflateQuestionView build a fresh view.
        questionViewBinding = null
    }

    /**
     * 获取问题会话key
     */
    fun getSessionKey(): String? {
        return NimManager.getInstance().teamId
    }

    /**
     * 重置问题视图显示状态
     */
    fun resetQuestionView() {
        if (getSessionKey() != null) {
            // Writing "102" clears the closed state so that the inflate call below can show the
            // bar again.
            KeyValueStore.saveString(BTApp.getContext(), getSessionKey() + "_view_status", "102")
        }
        inflateQuestionView()
    }

    /**
     * 根据消息列表过滤出属于问答消息的列表
     */
    fun filterQuestionMessages(items: ArrayList<IMMessage>): ArrayList<IMMessage> {
        val newList = arrayListOf<IMMessage>()
        items.forEach {
            if (isQuestionMessage(it)) {
                // Inserting at index 0 reverses the order. Input [a, b, c], where a and c are
                // questions, returns [c, a].
                newList.add(0, it)
            }
        }
        return newList
    }

    /**
     * 获取消息类型
     */
    fun getMessageType(): Int {
        return messageType
    }

    /**
     * 清理问题和回答的状态
     */
    fun clearQuestionState() {
        questionSpan = null
        selectedMessage = null
    }

    /**
     * 设置选中的消息
     */
    /**
     * 列表中的消息被更新时，若正是当前选中的问题消息，则换成更新后的对象
     */
    fun onMessageUpdated(message: IMMessage) {
        if (selectedMessage?.uuid == message.uuid) {
            // Swapping in the updated object keeps later count increments on the newest copy of
            // the selected question.
            selectedMessage = message
        }
    }

    fun setSelectedMessage(message: IMMessage) {
        selectedMessage = message
    }

    /**
     * 设置问题回复数量
     */
    fun setAnswerCount(message: IMMessage?, count: Int) {
        message?.apply {
            this.remoteExtension?.also {
                it["answer_num"]?.run {
                    // The count is overwritten only when "answer_num" already holds an Int; a
                    // message without that key keeps its extension unchanged.
                    if (this is Int) {
                        it["answer_num"] = count
                    }
                }
                // Assigning the map back hands the edited extension to the message setter instead
                // of relying only on the map returned by the getter.
                this.remoteExtension = it
            }
        }
    }

    /**
     * 添加问题消息扩展
     */
    fun attachQuestionExtension(message: IMMessage): IMMessage {
        // 存在提问样式时添加扩展
        if (hasQuestionSpan()) {
            // The span exists only between initQuestionInput and clearQuestionState, so ordinary
            // messages are sent untagged.
            message.run {
                (this.remoteExtension ?: HashMap()).also {
                    it["question_message"] = messageType
                    // A new question starts with answer_num 0. An answer instead stores the
                    // selected question's uuid, and gets no link if nothing is selected.
                    if (messageType == 1) {
                        it["answer_num"] = 0
                    } else {
                        selectedMessage?.also { sel ->
                            it["question_message_ID"] = sel.uuid
                        }
                    }
                    this.remoteExtension = it
                }
            }
        }
        return message
    }

    /**
     * 设置问题回复开关
     */
    fun setQuestionEnabled(enabled: Boolean) {
        questionEnabled = enabled
    }


    //endregion
    //region 界面交互逻辑

    /**
     * 隐藏问题列表视图
     */
    fun hideQuestionView() {
        // 如果关闭不再自动展示解答列表
        if (getSessionKey() != null) {
            KeyValueStore.saveString(BTApp.getContext(), getSessionKey() + "_view_status", "101")
        }
        removeQuestionView()
    }

    /**
     * 问答消息数量+1
     */
    fun incrementAnswerCount(message: IMMessage?) {
        message?.apply {
            this.remoteExtension?.also {
                it["answer_num"]?.run {
                    if (this is Int) {
                        // Raises an existing Int count by one, so 2 becomes 3; if the key is
                        // missing or not an Int, nothing changes.
                        it["answer_num"] = this + 1
                    }
                }
                this.remoteExtension = it
            }
        }
    }

    /**
     * 设置发送事件接收
     */
    fun setSendListener(listen: (IMMessage) -> Unit) {
        sendListener = listen
    }
    /**
     * 设置数据同步事件接收
     */
    fun setUpdateListener(listen: (IMMessage) -> Unit) {
        updateListener = listen
    }

    /**
     * 根据返回内容设置
     */
    fun setQuestionAnswerCount(activity: FragmentActivity, questions: ArrayList<IMMessage>, answerCount: List<AnswerCountBean>) {
        val noneAnswerList = arrayListOf<IMMessage>()
        questions.forEach {
            val count = findAnswerCount(it.uuid, answerCount)
            // A question missing from the server list also gets 0, so it is treated the same as
            // one with no answers.
            if (count != 0) {
                setAnswerCount(it, count)
                updateListener?.invoke(it)
            } else {
                noneAnswerList.add(it)
            }
        }
        activity.lifecycleScope.launch {
            // Only unanswered questions are shown, and only while the feature is enabled. The
            // activity and list are stored here for inflateQuestionView.
            if (noneAnswerList.isNotEmpty() && getQuestionEnabled()) {
                this@QuestionHelper.activity = activity
                this@QuestionHelper.questionMessages = noneAnswerList
                inflateQuestionView()
            }
        }
    }

    /**
     * 根据消息ID查找回复数目
     */
    private fun findAnswerCount(key: String, answerCount: List<AnswerCountBean>): Int {
        answerCount.forEach {
            if (it.messageId == key) {
                // Returns the first matching entry; later duplicates for the same id are ignored.
                return it.answerCount
            }
        }
        return 0
    }

    /**
     * 消息是否是问题消息
     */
    fun isQuestionMessage(message: IMMessage): Boolean {
        message.remoteExtension?.also {
            val value = it["question_message"]
            if (value != null) {
                // The stored value is compared with the Int 1, so any other value, including other
                // number types, counts as not a question.
                return value == 1
            }
        }
        return false
    }

    /**
     * 消息是否是解答消息
     */
    fun isAnswerMessage(message: IMMessage): Boolean {
        message.remoteExtension?.also {
            val value = it["question_message"]
            if (value != null) {
                return value == 2
            }
        }
        return false
    }

    /**
     * 释放资源
     */
    fun release() {
        // Removes the view and drops the activity, list and listeners. selectedMessage,
        // questionSpan and questionEnabled are kept.
        removeQuestionView()
        activity = null
        questionMessages = null
        updateListener = null
        sendListener = null
    }

    /**
     * 获取选中的消息
     */
    fun getSelectedMessage(): IMMessage? {
        return selectedMessage
    }

    /**
     * 添加问题图标
     */
    fun applyQuestionIcon(context: Context, message: IMMessage, string: SpannableString?): SpannableString? {
        val drawable = message.run {
            this.remoteExtension?.let {
                val value = it["question_message"]
                value?.run {
                    // Any non-null tag other than 1 gets the answer icon; an untagged message gets
                    // no drawable and the text comes back unchanged.
                    if (this == 1) {
                        ContextCompat.getDrawable(context, R.drawable.ic_question)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_answer)
                    }
                }
            }
        }
        drawable?.also {
            it.setBounds(0, 0, DensityUtils.dp2px(context, 23), DensityUtils.dp2px(context, 16))
            val span = CenteredImageSpan(it)
            // The icon covers the first three characters, the "提问 " or "解答 " prefix. The length
            // check uses message.content, not the passed string.
            if (message.content.length >= 3) {
                string?.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return string
    }

    /**
     * 通知消息数目变化
     */
    fun notifyUpdateListener() {
        selectedMessage?.run {
            // Increments the selected question's answer_num and then hands the same object to the
            // update listener, so the list can redraw with the new count.
            incrementAnswerCount(selectedMessage)
            updateListener?.invoke(this)
        }
    }

    /**
     * 初始化问题回复显示
     */
    @SuppressLint("ResourceAsColor")
    fun initQuestionInput(etContent: EditText, messageType: Int) {
        this.messageType = messageType
        val current = System.currentTimeMillis()
        // Action 1 is ACTION_UP, sent at 0,0 to the input box before its text is reset.
        etContent.dispatchTouchEvent(MotionEvent.obtain(current, current, 1, 0f, 0f, 0))
        etContent.isLongClickable = false
        etContent.setText("")
        questionSpan = ForegroundColorSpan(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
        val ssb = etContent.editableText
        ssb?.run {
            if (messageType == 1) {
                // Each prefix is two characters plus a space, so it is exactly three characters
                // long. That length matches the span range 0..3 and the cursor position set below.
                append("提问 ")
            } else {
                append("解答 ")
            }
            setSpan(questionSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Putting the cursor after the prefix makes the user's typing start past the colored
        // label.
        etContent.setSelection(3)
    }

    //endregion

}
