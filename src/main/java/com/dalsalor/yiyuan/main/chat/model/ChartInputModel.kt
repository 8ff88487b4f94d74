/*
 * Runs a chat room's input bar, wiring the text field, send button, reply-close button and touch
 * handling, and couples PanelSwitchHelper's keyboard and panel switching to lazily built emoji and
 * kit panels. Typed text leaves either as a topic reply through TopicInterfaceModel or as an IM
 * text message sent by NimManager, with reply, question and discussed-game data added to its
 * remote extension. The init block runs initViews once, so the bindings and view model must be
 * ready and the fragment's view lifecycle owner must exist at construction. The text watcher,
 * panel callbacks (through the companion accessors) and send path share mutable fields: isSending
 * blocks double sends until resetInputState or a failure path clears it. release drops the scroll
 * listeners, the insets callback and the text watcher.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.collect.RecommendGameCollectBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartInputBarBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.chat.model.helper.InputHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.view.ChatEmojiPanel
import com.dalsalor.yiyuan.main.chat.model.view.ChatKitPanel
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import app.core.common.callback.StringCallback
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import app.core.common.helper.DataUploader
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.KeyboardUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker
import com.bumptech.glide.Glide
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊天室输入栏管理器
 * 封装输入相关的 UI 和逻辑
 */
class ChartInputModel(
    val tid: String,
    private var actBinding: ActNimChartRoomV2Binding,
    val chatFragment: Fragment,
    var mViewModel: ChartRoomViewModel,
    private var groupInfo: EnterChartBean.DataList?,
    private var sessionType: Int
) {
    /**
     * Every view the input bar edits is reached through this binding taken from the activity
     * binding.
     */
    private val nimChartInputBarBinding: NimChartInputBarBinding = actBinding.inputBarBinding

    private val topicInterfaceModel = TopicInterfaceModel()

    /**
     * Falls back to an empty string when NimManager has no account; it is passed to every tracking
     * call.
     */
    val accountId: String = NimManager.getInstance().account.orEmpty()

    val targetId: String = NimManager.getInstance().getUserId()

    /**
     * Last measured height of etContent, so the global layout listener refreshes the receiver only
     * when that height changes.
     */
    private var lastEditHeight = 0
    /**
     * Assigned in initPanelHelper during init; isPanelVisible, resetPanel and isKeyboardVisible
     * read it.
     */
    internal lateinit var panelSwitchHelper: PanelSwitchHelper
    private var isKeyboardShowing: Boolean = false
    /**
     * Set in beforeTextChanged to true when an edit removes more characters than it inserts.
     */
    private var isAtMode: Boolean = false
    /**
     * textStart and textCount hold the latest onTextChanged range; afterTextChanged and
     * onAtMemberListener use them to place edits and @ positions.
     */
    private var textStart: Int = 0
    private var textCount: Int = 0
    private var isEmojiShowing: Boolean = false
    /**
     * Set just before a message or reply is sent; resetInputState and the failure callbacks set it
     * back to false.
     */
    var isSending: Boolean = false
    var discussGame: GameInfoBean? = null
    /**
     * Takes 0, 1 or 2 from clickReplay, a successful reply, reset or cancel, and goes into send
     * and cancel tracking.
     */
    private var replayState: Int = 0

    private var receiverModel: ChartReceiverModel? = null

    /**
     * Updated on each list scroll and read through getScrollOffset.
     */
    private var scrollOffset: Int = 0

    // ─── Input Watcher ─────────────────────────────────────────────────

    private val textWatcher = object : TextWatcher {
        // Updates inputNotEmpty from the untrimmed text, then hands the edit range to InputHelper,
        // with afterText running before trimQuestionPrefix.
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                mViewModel.inputNotEmpty.set(it.toString().isNotEmpty())
                InputHelper.afterText(isAtMode, sessionType, chatFragment, it, textStart, textCount)
                InputHelper.trimQuestionPrefix(it, textStart, isAtMode, nimChartInputBarBinding.etContent)
            }
        }

        // For a single backspace count is 1 and after is 0, so isAtMode becomes true and
        // AitManager receives the text before the character is removed.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            isAtMode = count > after
            if (isAtMode) {
                AitManager.beforeTextDelete(s)
            }
        }

        // canSend uses trimmed text, so input such as three spaces leaves sending disabled even
        // though inputNotEmpty is true.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textStart = start
            textCount = count
            mViewModel.canSend.set(StringUtils2.isNotEmpty(nimChartInputBarBinding.etContent.text.toString().trim()))
        }
    }

    // ─── Panels ────────────────────────────────────────────────────────────────

    private val chatEmojiPanel by lazy {
        // Built on first access, which is initEmojiPanel during init; each callback object gets
        // this model and calls back through the companion accessors.
        ChatEmojiPanel(
            chatFragment,
            mViewModel,
            actBinding,
            sessionType,
            InsertOnlineEmoji(this),
            DeleteFromEmojiPanel(this)
        )
    }

    private val chatKitPanel by lazy {
        ChatKitPanel(
            chatFragment,
            mViewModel,
            actBinding,
            tid,
            sessionType,
            ClickKitItem(this)
        )
    }

    // ─── init ──────────────────────────────────────────────────────────────────

    init {
        // initViews sets up the input listeners and the panel helper before the emoji and kit
        // panels are initialized.
        initViews()
    }

    // ─── Init ──────────────────────────────────────────────────────────────────

    private fun initViews() {
        // Binding the view model first lets the layout's bound views reflect inputNotEmpty and
        // canSend from the first edit.
        nimChartInputBarBinding.setVm(mViewModel)
        setupInput()
        observeDiscussGame()
        initPanelHelper()
        initEmojiPanel()
        initKitPanel()
        loadGameIcon()
    }

    private fun initPanelHelper() {
        val builder = PanelSwitchHelper.Builder(chatFragment)
        // Records keyboard visibility and passes the visibility and height to
        // RefreshReceiverOnKeyboardOpen.
        builder.addKeyboardStateListener {
            onKeyboardChange { visible, height ->
                isKeyboardShowing = visible
                RefreshReceiverOnKeyboardOpen(this@ChartInputModel).invoke(visible, height)
            }
        }
        builder.addViewClickListener {
            onClickBefore(ReloadEmojiOnTriggerClick(this@ChartInputModel))
        }
        // Each panel state gets its own callback: keyboard and panel states use the enable
        // callbacks, the no-panel state uses DisableInputOnNoPanel.
        builder.addPanelChangeListener {
            onKeyboard(EnableInputOnKeyboard(this@ChartInputModel))
            onPanel(EnableInputOnPanel(this@ChartInputModel))
            onNone(DisableInputOnNoPanel(this@ChartInputModel))
        }
        builder.addContentScrollMeasurer {
            // 内容区滚动距离扣除消息列表底部的空白高度
            getScrollDistance(KeyboardScrollDistance(this@ChartInputModel))
            getScrollViewId { R.id.messageListView }
        }
        // For the add, text, file and emoji trigger views the click is intercepted (true) when
        // checkLogin fails, so no panel or keyboard opens for a logged-out user; other ids always
        // pass through.
        builder.setTriggerViewClickInterceptor(object : TriggerViewClickInterceptor {
            override fun intercept(triggerId: Int): Boolean {
                val isTriggerView = (triggerId == nimChartInputBarBinding.ivAdd.id
                        || triggerId == nimChartInputBarBinding.etContent.id
                        || triggerId == nimChartInputBarBinding.ivFile.id
                        || triggerId == nimChartInputBarBinding.emojiLayout.id)
                if (isTriggerView) {
                    return NimManager.getInstance().checkLogin(chatFragment.requireActivity()).not()
                }
                return false
            }
        })
        // Only after this assignment may the panel-state methods be called.
        panelSwitchHelper = builder.build(false)

        // Measures the gap below the last visible item: list height 1000 with paddingBottom 40 and
        // item bottom 900 gives 960 - 900 = 60; an item reaching past the padding gives a negative
        // value. Only LinearLayoutManager lists are measured.
        actBinding.messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val view = layoutManager.findViewByPosition(lastVisibleItemPosition)
                    if (view != null) {
                        val bottom = view.bottom
                        val visibleHeight = actBinding.messageListView.height - actBinding.messageListView.paddingBottom
                        scrollOffset = visibleHeight - bottom
                    }
                }
            }
        })
    }

    // ─── Receiver ─────────────────────────────────────────────────────

    fun setReceiverModel(model: ChartReceiverModel) {
        receiverModel = model
    }

    // ─── Core API ──────────────────────────────────────────────────────────────

    fun onReplayIconClick(v: View?) {
        reportCancelReplay()

        mViewModel.replayBean
            .set(ReplayBean())
        if (QuestionHelper.getInstance().getMessageType() == 2) {
            InputHelper.trimQuestionChar(nimChartInputBarBinding.etContent)
        }
    }

    /**
     * Consuming ACTION_DOWN when checkLogin fails keeps the EditText from focusing; ACTION_UP
     * refreshes the receiver only while the fragment is added and its activity is not finishing.
     * Returning false otherwise lets the EditText handle the touch normally.
     */
    fun onInputTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN
            && !NimManager.getInstance().checkLogin(
                chatFragment.requireActivity()
            )
        ) {
            return true
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (chatFragment.isAdded && !chatFragment.requireActivity().isFinishing) {
                updateReceiver()
            }
            InputHelper.checkClickQuestion(
                chatFragment.viewLifecycleOwner.lifecycleScope,
                nimChartInputBarBinding.etContent
            )
        }
        return false
    }

    /**
     * Does nothing until setReceiverModel has supplied a model; the scroll runs in the fragment's
     * view lifecycle scope.
     */
    private fun updateReceiver() {
        val model = receiverModel ?: return
        chatFragment.viewLifecycleOwner.lifecycleScope.launch { model.scrollToBottom(model.layoutManager) }
    }

    /**
     * 绑定 EditText 的 TextWatcher，并更新发送按钮状态
     */
    fun bindTextListeners() {
        // The listener fires on every layout pass, so the height check limits receiver scrolling
        // to moments when the field grows or shrinks.
        nimChartInputBarBinding.etContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (nimChartInputBarBinding.etContent.measuredHeight != lastEditHeight) {
                lastEditHeight = nimChartInputBarBinding.etContent.measuredHeight
                updateReceiver()
            }
        }
        nimChartInputBarBinding.etContent.addTextChangedListener(textWatcher)
    }

    /**
     * 绑定所有用户操作监听
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupClickListeners() {
        nimChartInputBarBinding.ivReplayClose.setOnClickListener { v ->
            onReplayIconClick(v)
        }

        nimChartInputBarBinding.etContent.setOnTouchListener { v, event ->
            onInputTouch(v, event)
        }

        nimChartInputBarBinding.setSendListener(object : SendListener {
            override fun onSend() {
                sendMessage()
            }
        })
    }

    /**
     * 设置输入模式并绑定监听
     */
    fun setupInput() {
        // Multi-line text input, so a new line can be typed in the field.
        nimChartInputBarBinding.etContent.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        bindTextListeners()
        setupClickListeners()
    }

    /**
     * 释放资源
     */
    fun release() {
        // clearOnScrollListeners removes every scroll listener on the list, not only the one added
        // in initPanelHelper.
        actBinding.messageListView.clearOnScrollListeners()
        ViewCompat.setWindowInsetsAnimationCallback(actBinding.root, null)
        removeTextWatcher()
    }

    /**
     * 移除 TextWatcher（清理资源）
     */
    fun removeTextWatcher() {
        nimChartInputBarBinding.etContent.removeTextChangedListener(textWatcher)
    }

    /**
     * 清除 @ 状态
     */
    fun clearAitState() {
        // Sends the clear notification only when AitManager reports a mention.
        if (AitManager.hasAit()) {
            NimManager.getInstance().notifyAitCleared()
        }
    }

    /**
     * 加载输入栏中的游戏图标
     */
    fun loadGameIcon() {
        // A missing group or a gameId of 0 selects the no-game icon; any other gameId selects the
        // game icon.
        val info = groupInfo
        if (info == null || info.gameId == 0) {
            Glide.with(chatFragment.requireContext()).load(R.drawable.recommend_game_nogame_show_icon_test)
                .placeholder(R.drawable.recommend_game_nogame_show_icon_test).into(nimChartInputBarBinding.ivGame)
        } else {
            Glide.with(chatFragment.requireContext()).load(R.drawable.recommend_game_show_icon_test)
                .placeholder(R.drawable.recommend_game_show_icon_test).into(nimChartInputBarBinding.ivGame)
        }
    }

    /**
     * 获取群信息
     */
    fun getGroupInfo(): EnterChartBean.DataList? {
        return groupInfo
    }

    // ─── Emoji Operations ──────────────────────────────────────────────────────

    /**
     * 控制表情分页
     */
    fun showEmojiPager(controlEmojiPagerBean: ControlEmojiPagerBean) {
        // Calling this forces the lazy emoji panel to be built if it has not been yet.
        chatEmojiPanel.updatePager(controlEmojiPagerBean)
    }

    /**
     * 触发表情列表刷新
     */
    private fun updateEmojiData() {
        // Returns early while the emoji panel is already showing. Otherwise it updates the red
        // points, tracks the panel show only when emojiLoadFailed has a value, hides the emoji red
        // dot and asks for a common-emoji refresh.
        if (isEmojiShowing) return
        mViewModel.updateRedPoint(35)
        mViewModel.updateRedPoint(39)
        val emojiLoadFailed = mViewModel.emojiLoadFailed.get()
        if (emojiLoadFailed != null) {
            EventTracker.trackEmojiPanelShow(accountId, targetId, emojiLoadFailed)
        }
        nimChartInputBarBinding.viewEmojiRedDot.visibility = View.GONE
        ClassifyEvent.instance.setRefreshCommonEmojiData(true)
    }

    /**
     * Labels that are null or empty are ignored.
     */
    private fun onEmojiClickFromPanel(bean: OnLineEmojiDetailBean) {
        val emojiCommonLabel = bean.emojiCommonLabel
        if (TextUtils.isEmpty(emojiCommonLabel)) {
            return
        }
        // The delete label sends a DEL key-down to the field, so deletion goes through the same
        // path as a typed backspace, including the text watcher and AitManager.
        if (emojiCommonLabel == "\\delete") {
            nimChartInputBarBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            EventTracker.trackEmojiClick(accountId, targetId)
            // Without a cursor both selection ends are -1 and are clamped to 0, so the label goes
            // in at the start; with a selection from 2 to 5 those three characters are replaced by
            // the label.
            var selectionStart = nimChartInputBarBinding.etContent.selectionStart
            val selectionEnd = nimChartInputBarBinding.etContent.selectionEnd
            if (selectionStart < 0) {
                selectionStart = 0
            }
            val end = if (selectionEnd >= 0) selectionEnd else 0
            nimChartInputBarBinding.etContent.text?.replace(selectionStart, end, emojiCommonLabel)
        }
    }

    fun isPanelVisible(): Boolean {
        // True when either the soft keyboard or a panel is shown.
        return panelSwitchHelper.isKeyboardState() || panelSwitchHelper.isPanelState()
    }

    fun resetPanel() {
        panelSwitchHelper.resetState()
    }

    fun isKeyboardVisible(): Boolean {
        return panelSwitchHelper.isKeyboardState()
    }

    /**
     * The everyone case records its AitBean at textStart + 4 + 1, the length of "所有人 " plus one,
     * so textStart 10 gives 15. A member with a nimUser uses textStart + name length + 2 instead.
     * With biggerScroll, curPos becomes the current text length plus the inserted length, and the
     * inserted text gets a leading "@"; otherwise only the name and a space are inserted.
     */
    fun onAtMemberListener(memberInfo: MemberInfo, biggerScroll: Boolean) {
        var replaceStr = "所有人 "
        val aitBean = AitBean(textStart + 4 + 1, "@" + "所有人 ")
        // The keyboard is shown 200 ms later in the activity's lifecycle scope.
        chatFragment.requireActivity().lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftInput(nimChartInputBarBinding.etContent)
        }
        if (memberInfo.nimUser == null) {
            AitManager.aitMap.put(aitBean, memberInfo)
        } else {
            replaceStr = memberInfo.nickOrName + " "
            val at = AitBean(textStart + replaceStr.length + 1, "@$replaceStr")
            if (biggerScroll) {
                at.curPos = nimChartInputBarBinding.etContent.text.toString().length + replaceStr.length + 1
                replaceStr = "@$replaceStr"
            }
            AitManager.aitMap.put(at, memberInfo)
        }
        nimChartInputBarBinding.etContent.editableText.insert(
            nimChartInputBarBinding.etContent.selectionStart,
            replaceStr
        )
    }

    private fun initKitPanel() {
        chatKitPanel.initialize()
    }

    private fun initEmojiPanel() {
        chatEmojiPanel.initialize()
    }

    /**
     * 在主线程更新回复内容文本
     */
    suspend fun setContentText(content: CharSequence) {
        // Switches to the main thread, and the text is written only if the coroutine is still
        // active.
        withContext(Dispatchers.Main) {
            if (isActive) {
                nimChartInputBarBinding.tvReplayContent.text = content
            }
        }
    }

    /**
     * While the emoji panel is showing the button shows the keyboard icon; otherwise it shows the
     * emoji icon.
     */
    private fun setSendState(emojiMode: Boolean) {
        isEmojiShowing = emojiMode
        if (emojiMode) {
            nimChartInputBarBinding.ivEmoji.setImageResource(R.drawable.nim_ic_keyboard)
        } else {
            nimChartInputBarBinding.ivEmoji.setImageResource(R.drawable.nim_ic_emoji)
        }
    }

    /**
     * A reply is cleared only when there is no replay bean or its replayMessageType is 0, so a
     * type-1 reply survives a reset. Clearing the text triggers the text watcher, which updates
     * canSend and inputNotEmpty.
     */
    fun resetInputState() {
        AitManager.aitMap.clear()
        isSending = false
        if ((mViewModel.replayBean.get()?.replayMessageType ?: 0) == 0) {
            mViewModel.replayBean.set(ReplayBean())
            replayState = 0
        }
        nimChartInputBarBinding.etContent.setText("")
        // Restores long-click that onDiscussGameChanged turns off.
        nimChartInputBarBinding.etContent.isLongClickable = true
        QuestionHelper.getInstance().clearQuestionState()
    }

    fun clickQuestion(clickType: Int, imMessage: IMMessage? = null) {
        // The keyboard is shown 100 ms later in the view lifecycle scope.
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            KeyboardUtils.showSoftInput(nimChartInputBarBinding.etContent)
        }

        QuestionHelper.getInstance().initQuestionInput(nimChartInputBarBinding.etContent, clickType)
        reportQuestionClickData(clickType, imMessage)
    }

    fun reportQuestionClickData(clickType: Int, imMessage: IMMessage?) {
        // Type 1 tracks a question click; type 2 prefers QuestionHelper's selected message over
        // the passed one and tracks only if one exists; other types track nothing.
        when (clickType) {
            1 -> {
                EventTracker.trackQuestionClick(accountId, targetId)
            }

            2 -> {
                val message = QuestionHelper.getInstance().getSelectedMessage() ?: imMessage
                if (message != null) {
                    chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                        EventTracker.trackQuestionAnswerClick(accountId, targetId, message.uuid)
                    }
                }
            }
        }
    }

    fun isReplaying(): Boolean {
        val replayBean = mViewModel.replayBean.get()
        // Only replayMessageType 1 counts as replying and routes sending through the topic reply.
        return replayBean != null && replayBean.replayMessageType == 1
    }

    /**
     * Adds the serialized replay bean to the message's own remote extension and returns the same
     * message; a null extension gets nothing added.
     */
    fun attachReplay(message: IMMessage): IMMessage {
        val replayBean = mViewModel.replayBean.get()
        if (replayBean != null && replayBean.haveReplay()) {
            val extension = message.remoteExtension
            if (extension != null) {
                extension["replay_message"] = GsonUtils.toJsonString(replayBean)
                message.remoteExtension = extension
            }
        }
        return message
    }

    /**
     * The extension is added only when the text starts with "#" and the game name: with gameName
     * "Go", "#Go hi" matches but "hi #Go" does not. The collect upload runs whenever discussGame
     * is set, whether or not the text matched.
     */
    fun attachDiscussGame(message: IMMessage, text: String?): IMMessage {
        val gameInfo = discussGame
        if (gameInfo != null) {
            if (text != null && StringUtils2.isNotEmpty(gameInfo.gameName)
                && text.startsWith("#" + gameInfo.gameName)
            ) {
                val extension = message.remoteExtension
                if (extension != null) {
                    extension["nim_discuss_game_recommend"] = GsonUtils.toJsonString(gameInfo)
                    message.remoteExtension = extension
                }
            }
            val recommendGameCollectBean = RecommendGameCollectBean(
                NimManager.getInstance().account.orEmpty(),
                NimManager.getInstance().getUserId(),
                gameInfo.gameId,
                gameInfo.gameName,
                30
            )
            DataUploader.uploadData(recommendGameCollectBean)
        }
        return message
    }

    /**
     * Checks run in order: login, empty text, short question text, an in-flight send, then mute.
     * isSending is set only after all pass, so an early return leaves it unchanged.
     */
    private fun sendMessage() {
        if (!NimManager.getInstance().checkLogin(chatFragment.requireActivity())) {
            return
        }
        val text: String = nimChartInputBarBinding.etContent.text.toString()
        if (TextUtils.isEmpty(text)) return

        // With a question span present, text of three characters or fewer is rejected with a
        // toast.
        if (QuestionHelper.getInstance().hasQuestionSpan() && text.length <= 3) {
            ToastUtils2.showToastWithContext(
                chatFragment.requireContext(),
                chatFragment.requireContext().getString(R.string.string_question_none)
            )
            return
        }

        if (isSending) return
        // A muted session returns without a toast.
        if (NimManager.getInstance().isMuted(sessionType)) return
        isSending = true

        EventTracker.trackSendMessage(
            accountId, targetId,
            EmojiXmlLoader.INSTANCE.countEmojis(text),
            EmojiXmlLoader.INSTANCE.extractEmojiIds(text),
            replayState
        )

        // 尝试回复
        if (isReplaying()) {
            // On success the input is reset and replayState becomes 2; onTextAt clears isSending
            // and shows the returned text. The return stops an IM message from also being created;
            // a null bean falls through to the normal send.
            val replayBean = mViewModel.replayBean.get()
            if (replayBean != null) {
                topicInterfaceModel.replyToComment(
                    replayBean.replayMessageId,
                    text,
                    tid,
                    0,
                    replayBean.id ?: "",
                    replayBean.replayTopicMessageId,
                    replayBean.localMessageId,
                    object : StringCallback {
                        override fun onText(text: String) {
                            resetInputState()
                            replayState = 2
                        }

                        override fun onTextAt(position: Int, text: String) {
                            isSending = false
                            ToastUtils2.showToastWithContext(chatFragment.requireContext(), text)
                        }
                    })
                return
            }
        }

        // The replay, question and discussed-game extensions are attached to the message in that
        // order before NimManager sends it.
        val textMsg = NimManager.getInstance()
            .createTextMessage(tid, MessageRepositoryFactory.toSessionType(sessionType), text)

        // 尝试附加回复
        attachReplay(textMsg)
        QuestionHelper.getInstance().attachQuestionExtension(textMsg)
        // 尝试讨论游戏
        attachDiscussGame(textMsg, text)
        // 发送
        NimManager.getInstance().sendMessage(
            chatFragment.requireActivity(),
            textMsg,
            SendMessageCallback(textMsg, this)
        )
    }

    fun reportCancelReplay() {
        // replayType is 2 when the current bean's replayMessageType is 1, otherwise 1; replayState
        // is reset to 0 after the report.
        val replayMessageId = mViewModel.replayBean.get()?.replayMessageId ?: ""
        val replayType = if ((mViewModel.replayBean.get()?.replayMessageType ?: 0) == 1) 2 else 1
        EventTracker.trackCancelReplay(
            NimManager.getInstance().account.orEmpty(),
            NimManager.getInstance().getUserId(),
            replayMessageId,
            replayType,
            replayState
        )
        replayState = 0
    }

    /**
     * A CommunityAttachment with replayType 1 and state not 10 shows the cite views and returns
     * false; any other message hides them and returns true. The view changes go to the main thread
     * because clickReplay calls this from an IO coroutine.
     */
    private fun controlTopicCiteIconVisibility(
        replayType: Int, message: IMMessage
    ): Boolean {
        val attachment = message.attachment
        if (attachment is CommunityAttachment && replayType == 1 && attachment.state != 10) {
            chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                nimChartInputBarBinding.tvCite.visibility = View.VISIBLE
                nimChartInputBarBinding.ivCite.visibility = View.VISIBLE
            }
            return false
        }
        chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            nimChartInputBarBinding.tvCite.visibility = View.GONE
            nimChartInputBarBinding.ivCite.visibility = View.GONE
        }
        return true
    }

    private fun observeDiscussGame() {
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed.
        ClassifyEvent.instance.discussLiveData.observe(
            chatFragment.viewLifecycleOwner,
            discussGame()
        )
    }

    private fun discussGame(): Observer<GameInfoBean> {
        return Observer { onDiscussGameChanged(it) }
    }

    @SuppressLint("SetTextI18n")
    fun clickReplay(
        message: IMMessage,
        replayType: Int,
        replayImgUrl: String,
        isTopic: Boolean
    ) {
        // The reply content is set only when controlTopicCiteIconVisibility returns true: the
        // message content for a topic, otherwise replayImgUrl.
        chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (controlTopicCiteIconVisibility(replayType, message)) {
                setContentText(if (isTopic) message.content ?: "" else replayImgUrl)
            }
        }
        // A topic reply sets replayState to 1 and opens the keyboard after 100 ms; any other reply
        // sets it to 2.
        if (isTopic) {
            replayState = 1
            chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                KeyboardUtils.showSoftInput(nimChartInputBarBinding.etContent)
            }
        } else {
            replayState = 2
        }
    }

    /**
     * Stores the game for attachDiscussGame and opens the keyboard after 200 ms.
     */
    private fun onDiscussGameChanged(gameInfo: GameInfoBean) {
        discussGame = gameInfo
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftInput(nimChartInputBarBinding.etContent)
        }
        val etContent = nimChartInputBarBinding.etContent
        val currentTime = System.currentTimeMillis()
        // A synthetic ACTION_UP at (0, 0) goes through the field's touch listener and so runs
        // onInputTouch's release path before the text is replaced.
        val clickCancelEvent = MotionEvent.obtain(
            currentTime,
            currentTime,
            MotionEvent.ACTION_UP,
            0f,
            0f,
            0,
        )
        etContent.dispatchTouchEvent(clickCancelEvent)
        etContent.isLongClickable = false
        etContent.setText("")
        val textColorSpan = ForegroundColorSpan(
            ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor)
        )

        // For gameName "Go" the text becomes "#Go " and the color span covers 0 to 3, "#Go",
        // leaving the trailing space uncolored; the cursor then moves to the end.
        etContent.editableText?.apply {
            append("#" + gameInfo.gameName + " ")
            setSpan(textColorSpan, 0, gameInfo.gameName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        etContent.setSelection(etContent.editableText.length)
    }

    /**
     * A successful send resets the whole input state, while a failure or exception only clears
     * isSending so the text stays for another try.
     */
    class SendCallback(
        imMessage: IMMessage,
        private val chartInputModel: ChartInputModel,
    ) : RequestCallback<Void> {

        override fun onSuccess(param: Void?) {
            chartInputModel.resetInputState()
        }

        override fun onFailed(code: Int) {
            chartInputModel.isSending = false
        }

        override fun onException(exception: Throwable?) {
            chartInputModel.isSending = false
        }
    }

    /**
     * The input bar binding calls onSend, which setupClickListeners routes to sendMessage.
     */
    interface SendListener {
        fun onSend()
    }

    // Accessors for the panel callbacks in initPanelHelper and the emoji and kit panels.
    companion object {
        @JvmStatic
        fun setEmojiShowing(model: ChartInputModel, showing: Boolean) = model.setSendState(showing)

        @JvmStatic
        fun setSendEnabled(model: ChartInputModel, enabled: Boolean) {
            model.nimChartInputBarBinding.sendContainer.isEnabled = enabled
        }

        @JvmStatic
        fun getChatRoomViewModel(model: ChartInputModel): ChartRoomViewModel = model.mViewModel

        @JvmStatic
        fun refreshReceiver(model: ChartInputModel) = model.updateReceiver()

        @JvmStatic
        fun getInputBarBinding(model: ChartInputModel): NimChartInputBarBinding = model.nimChartInputBarBinding

        @JvmStatic
        fun updateEmojiDataFrom(model: ChartInputModel) = model.updateEmojiData()

        /**
         * Returns the gap last measured by the message list's scroll listener.
         */
        @JvmStatic
        fun getScrollOffset(model: ChartInputModel): Int = model.scrollOffset

        @JvmStatic
        fun insertEmojiFrom(model: ChartInputModel, bean: OnLineEmojiDetailBean) = model.onEmojiClickFromPanel(bean)

        @JvmStatic
        fun getAccountId(model: ChartInputModel): String = model.accountId

        @JvmStatic
        fun getChatType(model: ChartInputModel): Int = model.sessionType

        /**
         * No IMMessage is passed, so type-2 tracking depends on QuestionHelper's selected message.
         */
        @JvmStatic
        fun clickKitItem(model: ChartInputModel, clickType: Int) = model.clickQuestion(clickType)
    }
}
