/*
 * Shows every image message of one chat session in a three-column grid, with a full-width header
 * row whenever the formatted date changes. A caller passes an IMMessage through start;
 * initViewProperty reads it back, finishes when it is absent, and picks a ChatRepository by
 * session type. initData queries image messages through that repository and wires the grid. The
 * query callback hands results to appendMessages, which fills the items list the adapter was built
 * on, so appending plus a notify is enough to refresh the grid.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityImageListBinding
import com.dalsalor.yiyuan.main.chat.adapter.MediaAdapter
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import qsch.qtech.qtech.user.DateUtils
import kotlinx.coroutines.launch

/**
 * 会话全部图片
 */
class NimGroupImageListActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "key_immessage" must match the one read back in initViewProperty.
         */
        fun start(activity: Activity, imMessage: IMMessage) {
            val intent = Intent(activity, NimGroupImageListActivity::class.java)
            intent.putExtra("key_immessage", imMessage)
            activity.startActivity(intent)
        }
    }

    /**
     * The same list instance is handed to MediaAdapter, so headers and images added here appear
     * without rebuilding the adapter.
     */
    val items: MutableList<MediaAdapter.Item>? = ArrayList()
    var imMessage: IMMessage? = null
    var mediaAdapter: MediaAdapter? = null
    var messageRepository: ChatRepository? = null

    fun appendMessages(list: List<IMMessage>) {
        if (list.size < 0) return
        // A header is added whenever a message's formatted date differs from the previous one,
        // e.g. dates A, A, B give header A, A, A, header B, B.
        var timeTag = ""

        // 按日期分组，每组前插入一个标题项
        list.forEach {
            val timestr = DateUtils.formatTime(it.time, DateUtils.dateBirthYearAndMonthFormat)
            if (!TextUtils.equals(timestr, timeTag)) {
                MediaAdapter.Item(it, true).apply {
                    time = it.time
                    items?.add(this)
                }
                timeTag = timestr
            }
            items?.add(MediaAdapter.Item(it, false))
        }

        // A full refresh is used because headers are interleaved with the new items rather than
        // appended as one block.
        mediaAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
        val typeList = mutableListOf<MsgTypeEnum>()
        typeList.add(MsgTypeEnum.image)

        // An empty message in the same session with time 0 serves as the query anchor, read toward
        // older messages with an Int.MAX_VALUE limit.
        val messageBuilder = MessageBuilder.createEmptyMessage(
            imMessage?.sessionId,
            imMessage?.sessionType, 0
        )

        lifecycleScope.launch {
            messageRepository?.queryMessageListByTypes(
                typeList,
                messageBuilder,
                0,
                QueryDirectionEnum.QUERY_OLD,
                Int.MAX_VALUE,
                false
            )?.setCallback(object : RequestCallbackWrapper<MutableList<IMMessage>>() {
                override fun onResult(
                    code: Int,
                    result: MutableList<IMMessage>?,
                    exception: Throwable?
                ) {
                    // A null result leaves the grid empty, and the result code is not checked.
                    result?.let {
                        appendMessages(result)
                    }
                }
            })
        }

        mediaAdapter = MediaAdapter(this@NimGroupImageListActivity, items)
        val gridLayoutManager = GridLayoutManager(this@NimGroupImageListActivity, 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = mediaAdapter

        // Headers span all 3 columns and images take 1, so each date group starts on its own row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mediaAdapter!!.isHeader(position)) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        mediaAdapter?.attachTo(binding.recyclerView)
    }

    override fun initViewProperty() {
        // When the extra is missing, messageRepository stays null, so the safe call in initData
        // skips the query.
        imMessage = intent.getSerializableExtra("key_immessage") as IMMessage?
        if (imMessage == null) {
            finish()
        }
        imMessage?.let {
            messageRepository = MessageRepositoryFactory.create(it.sessionType.value)
        }

        binding.titleLayout.layoutTitleBinding.titleText.text = "全部图片"
    }

    private val bindingLazy by lazy {
        NimActivityImageListBinding.inflate(layoutInflater)
    }

    val binding: NimActivityImageListBinding
        get() = bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access to binding here inflates the lazy layout.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

}
