package com.dalsalor.yiyuan.main.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageBinding
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel
import com.dalsalor.yiyuan.utils.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvezo.youxiaofugdtyz01.R
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user._registerSubscriber
import qsch.qtech.qtech.loadmore.MessageLoadMoreView

class MessageFragment: BTBaseFragment() {
    lateinit var adapter: MessageAdapter
    lateinit var binding: ActivityMessageBinding
    private lateinit var viewModel: MessageViewModel
    private var unreadCount: Int = 0
    private val messages = ArrayList<MessageBean.Data.Page.Result>()
    private var firstLoad = true

    fun initViewProperty(){

        adapter = MessageAdapter(messages)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))


        binding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            onItemMenuClick(menuBridge, adapterPosition)
        }

        binding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            createSwipeMenu(leftMenu, rightMenu, position)
        }

        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), com.norteria.webgame.R.color.appColor))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }


        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }

        binding.recyclerView.adapter = adapter
    }
    fun initData(){
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner, createMessageObserver())
        viewModel.loadMessageListForFragment(this)
        subscribeMessageDetail()
    }

    fun createMessageObserver() =
        Observer<MessageBean> { t ->
            handleMessageResult(t)
        }

    fun subscribeMessageDetail() {
        RxBus.util.observe<MessageDetailBean>()
            .subscribe{
                markMessageRead(it)
            }._registerSubscriber(requireActivity())
    }

    /**
     * 处理消息详情结果
     */
    fun handleMessageDetail(messageDetailBean: MessageDetailBean) {
        MessageCenterHelper.instance.openMessageTarget(requireActivity(), messageDetailBean)
        viewModel.postMessageDetail(messageDetailBean)
    }

    /**
     * 移除消息
     */
    fun removeMessage(result: MessageBean.Data.Page.Result) {
        val indexOf = messages.indexOf(result)
        messages.remove(result)
        if (messages.size > 0) {
            adapter.notifyItemRemoved(indexOf)
        } else {
            adapter.notifyDataSetChanged()
            viewModel.setPageNo(1)
            viewModel.loadMessageListForFragment(this)
        }
    }


    private fun createSwipeMenu(
        leftMenu : SwipeMenu,
        rightMenu : SwipeMenu,
        position: Int
    ){
        if (position < messages.size) {
            SwipeMenuItem(requireActivity()).apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.red_EE5251
                    )
                )
                text = "删除"
                textSize = 14
                setTextColor(Color.WHITE)
                setWidth(DensityUtils.dp2px(requireActivity(), 68))
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also {
                rightMenu.addMenuItem(it) // 在Item右侧添加一个菜单。
            }
        }
    }

    private fun  onItemMenuClick(menuBridge: SwipeMenuBridge,adapterPosition: Int){
        menuBridge.closeMenu()
        val result = messages[adapterPosition]
        viewModel.removeMessage(result, this)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val result = messages[position]
        when (result.msgType) {
            1 -> {
                MessageDetailActivity.start(requireActivity(), result.id)
            }
            2 -> {
                viewModel.loadMessageDetailForFragment(result.id, this, messages[position].msgType)
            }
        }
    }






    private fun handleMessageResult(
        messageBean: MessageBean
    ) {
        binding.setPage(messageBean.data.page)
        if (messages.size > 0){
            if (viewModel.getPageNo() == 1){
                messages.clear()
                adapter.notifyDataSetChanged()
            }
        }

        if (firstLoad){
            unreadCount = messageBean.data.systemMsgNum
            firstLoad = false
            (requireActivity() as MessageActivity).addMessageNumView(2, messageBean.data.systemMsgNum)
        }else{
            unreadCount = messageBean.data.systemMsgNum
            (requireActivity() as MessageActivity).updateMessageLabelNum(2, messageBean.data.systemMsgNum)
        }
        val startIndex = messages.size
        messages.addAll(messageBean.data.page.result)
        adapter.notifyItemRangeInserted(startIndex, messageBean.data.page.result.size)

        binding.refreshLayout.isRefreshing = false
        if (viewModel.getPageNo() >= messageBean.data.page.totalPages){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun markMessageRead(messageDetailBean: MessageDetailBean) {
        for (i in messages.indices) {
            if (messages[i].id == messageDetailBean.data.id) {
                if (messages[i].readStatus == 0) {
                    unreadCount -= 1
                    (requireActivity() as MessageActivity).updateMessageLabelNum(2, unreadCount)
                }
                messages[i].readStatus = 1
                adapter.notifyItemChanged(i)
                break
            }
        }
    }


    /**
     * 刷新
     */
    private fun refresh(){
        viewModel.setPageNo(1)
        viewModel.loadMessageListForFragment(this)
    }
    private fun loadMore(){
        viewModel.setPageNo(viewModel.getPageNo() + 1)
        viewModel.loadMessageListForFragment(this)
    }

    fun finishLoading(){
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMessageBinding.inflate(inflater,container,false)
        initViewProperty()
        initData()
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        RxBus.util.unregister(requireActivity())
    }
}
