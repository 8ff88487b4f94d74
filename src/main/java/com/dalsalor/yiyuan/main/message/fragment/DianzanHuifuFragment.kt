/*
 * Shows a paged list of messages whose category comes from the "message_type" argument (4 by
 * default, with 3 handled specially), feeding a DZHFAdapter from a DZHFViewModel. Each page from
 * viewModel.data is appended to the shared results list, or replaces it when the view model is on
 * page 1, and the unread count is pushed to the hosting MessageActivity. Tapping an item asks the
 * view model for details. The detail result is reposted on RxBus so subscribeRxBus can mark that
 * item read, and is then routed to a web page or a topic, game or reply screen by action type and
 * object type.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import qsch.qtech.qtech.user._registerSubscriber
import qsch.qtech.qtech.loadmore.MessageLoadMoreView
import app.base.track.analytics.sensor_comment_click
import app.base.track.analytics.sensor_system_msg
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityDzhfBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.adapter.DZHFAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.DZHFViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.RxBus
import com.norteria.webgame.R

class DianzanHuifuFragment : BTBaseFragment() {
    
    lateinit var adapter: DZHFAdapter
    lateinit var mBinding: ActivityDzhfBinding
    
    /**
     * The adapter is built over this same list, so every change to it must be followed by the
     * matching notify call.
     */
    var results = ArrayList<MessageBean.Data.Page.Result>()
    
    /**
     * The first page result adds the count view on the activity, and later results only update it.
     */
    var firstLoad = true
    var messageType = 4
    /**
     * Holds the latest unread count from the server and is lowered locally when an unread item is
     * opened.
     */
    var actMsgNum = 0
    
    /**
     * flag is 0 for type 4 and 1 for any other type, and picks which label on MessageActivity is
     * changed.
     */
    fun createMessageObserver() = Observer<MessageBean> { bean ->
        val flag = if (messageType == 4) 0 else 1

        mBinding.setPage(bean.data.page)

        // A page-1 result replaces the list, so a refresh does not append duplicates to the items
        // already shown.
        if (results.isNotEmpty() && viewModel.currentPage() == 1) {
            results.clear()
            adapter.notifyDataSetChanged()
        }
        // start is read before addAll so the inserted range lines up, e.g. 20 shown plus 10 new
        // gives notifyItemRangeInserted(20, 10).
        val start = results.size
        results.addAll(bean.data.page.result)
        adapter.notifyItemRangeInserted(start, bean.data.page.result.size)

        mBinding.refreshLayout.isRefreshing = false
        // On page 3 of 3, loadMoreEnd stops further loads; otherwise loadMoreComplete lets the
        // next page be requested.
        if (viewModel.currentPage() >= bean.data.page.totalPages) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }

        actMsgNum = getMessageCount(bean.data)
        if (firstLoad) {
            firstLoad = false
            (requireActivity() as MessageActivity).addMessageNumView(flag, getMessageCount(bean.data))
        } else {
            (requireActivity() as MessageActivity).updateMessageLabelNum(flag, getMessageCount(bean.data))
        }
    }
    
    /**
     * Uses actMsgNum for type 4 and praiseMsgNum for every other type.
     */
    fun getMessageCount(data: MessageBean.Data): Int {
        return if (messageType == 4) data.actMsgNum else data.praiseMsgNum
    }
    
    fun subscribeRxBus() {
        // The subscription is registered against the activity and removed in onDestroy.
        RxBus.util.observe<MessageDetailBean>().subscribe(
            {
                val data = it.data
                // Mark the opened message as read and update the unread count
                for (i in results.indices) {
                    if (results[i].id == data.id) {
                        // The count drops only for an unread item, so reopening a read item does
                        // not lower it twice; the loop stops at the first matching id.
                        if (results[i].readStatus == 0) {
                            actMsgNum--
                            (requireActivity() as MessageActivity).updateMessageLabelNum(if (messageType == 4) 0 else 1, actMsgNum)
                        }
                        results[i].readStatus = 1
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        )._registerSubscriber(requireActivity())
    }
    
    fun initData() {
        arguments?.let { arguments ->
            messageType = arguments.getInt("message_type", 4)
        }
        // Type 3 loads here as well as in onResume, so it requests data twice when first shown.
        if (messageType == 3) {
            viewModel.loadData(this, messageType)
        }
        viewModel.data.observe(viewLifecycleOwner, createMessageObserver())
        subscribeRxBus()
        viewModel.detailData().observe(
            viewLifecycleOwner
        ) { messageDetailBean ->
            if (messageDetailBean != null) {
                val args = messageDetailBean.data.action.args
                // Posting before navigation lets the list mark the item read even though a new
                // screen opens.
                RxBus.util.post(messageDetailBean)
                val trackData = buildTrackData(messageDetailBean)
                // System-message tracking applies only to type 3.
                if (messageType == 3) {
                    if (args != null && args.objType == 1) {
                        sensor_system_msg("专题")
                    } else if (args != null && args.objType == 2) {
                        sensor_system_msg("游戏")
                    }
                }
                // Action type 1 opens args.url whatever the object type is; with null args nothing
                // opens.
                if (messageDetailBean.data.action.type == 1) {
                    args?.let {
                        WebActivity.jump(requireActivity(), it.url, trackData)
                    }
                } else if (args != null && args.objType == 1) {
                    // Object type 1 is a topic: action 6 opens the topic page, and any other
                    // action opens the reply screen, labelled by replyType 1 or otherwise.
                    if (messageDetailBean.data.action.type == 6) {
                        sensor_comment_click("留言", "专题")
                        GameTopicActivity.start(requireContext(), args.objId, trackData)
                    } else {
                        if (args.replyType == 1) {
                            sensor_comment_click("回复", "专题")
                        } else {
                            sensor_comment_click("回复的回复", "专题")
                        }
                        MessageReplayActivity.launchFromMessage(requireContext(), args.commentId, args.objId, "")
                    }
                } else if (args != null && args.objType == 2) {
                    // Object type 2 is a game: action 5 opens the game comment screen with objId
                    // converted by toInt, and other actions open the reply screen.
                    if (messageDetailBean.data.action.type == 5) {
                        sensor_comment_click("评价", "游戏")
                        GameCommentActivity.start(requireContext(), "评价《${args.gameName}》", args.objId.toInt(), args.gameName, args.commentId, 0)
                    } else {
                        if (args.replyType == 1) {
                            sensor_comment_click("回复", "游戏")
                        } else {
                            sensor_comment_click("回复的回复", "游戏")
                        }
                        MessageReplayActivity.launchFromGame(requireContext(), args.commentId, args.gameName, 1, args.objId, true)
                    }
                } else if (args != null && args.objType == 3) {
                    // Object type 3 opens a community page only for action 9 (post detail by
                    // articleId) or 8 (message page from objId and articleId); other actions do
                    // nothing.
                    if (messageDetailBean.data.action.type == 9) {
                        args.let {
                            WebActivity.jump(requireContext(), "https://community.example/game/community/post/detail/${it.articleId}", trackData)
                        }
                    }
                    if (messageDetailBean.data.action.type == 8) {
                        args.let {
                            WebActivity.jump(requireContext(), "https://community.example/" + String.format("game/community/send/message/%s?articleId=%s", it.objId, it.articleId), trackData)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns null only for a null input; otherwise type comes from msgListType, name from title
     * and id from mid as text.
     */
    fun buildTrackData(messageDetailBean: MessageDetailBean?): TrackData? {
        if (messageDetailBean != null) {
            val trackData = TrackData.createTrackData(DianzanHuifuFragment::class.java.simpleName, "")
                .withType(messageDetailBean.data.msgListType.toString())
            trackData.withName(messageDetailBean.data.title)
            trackData.withId(messageDetailBean.data.mid.toString() + "")
            return trackData
        }
        return null
    }
    
    fun initViewProperty() {
        // A click only requests details; the result arrives through detailData, observed in
        // initData.
        adapter = DZHFAdapter(requireActivity(), results) { item ->
            viewModel.getMessageDetail(item.id, this, item.msgType)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        // Load-more and refresh both pass messageType so the view model fetches the same category.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore(this, messageType) }
        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.appColor))
        mBinding.refreshLayout.setOnRefreshListener { viewModel.refresh(this, messageType) }
        mBinding.recyclerView.adapter = adapter
    }
    
    /**
     * Stops the refresh spinner and re-enables load-more in one call.
     */
    fun finishRefreshAndLoad() {
        mBinding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityDzhfBinding.inflate(inflater, container, false)
        // The adapter must exist before initData, because its observers use adapter and results.
        initViewProperty()
        initData()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the RxBus subscriptions that subscribeRxBus registered against the activity.
        RxBus.util.unregister(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so counts and read states are fetched again after returning
        // from a detail screen.
        viewModel.loadData(this, messageType)
    }

    /**
     * Scoped to this fragment and created lazily on first access, after the fragment is attached.
     */
    val viewModel: DZHFViewModel by viewModels()

    companion object {
        // Stores msgType under "message_type", the key initData reads back.
        fun newInstance(msgType: Int): DianzanHuifuFragment {
            val fragment = DianzanHuifuFragment()
            val bundle = Bundle()
            bundle.putInt("message_type", msgType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
