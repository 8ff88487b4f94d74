/*
 * Shows the user's group chats in a list and keeps them current. The tag list from the view
 * model's tips drives loadData; when the chat connection is up, it subscribes to group data,
 * requests the groups and follows recent-contact updates, and either way it loads topic data for
 * the header picture. Event-bus messages remove a left group, reload the list or re-fetch rewards,
 * and onResume re-sorts the shown rows.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.databinding.ActMyGroupBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.user.adapter.MyGroupAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.sq.analytics.ToastUtils2

class MyGroupActivity : BaseActivity() {

    companion object {
    }

    val actMyGroupBinding: ActMyGroupBinding by lazy { ActMyGroupBinding.inflate(layoutInflater) }
    val viewModel: MyGroupViewModel by viewModels()

    /**
     * Built in initViewProperty around groupItems itself, so the list is changed in place and
     * never reassigned.
     */
    lateinit var groupAdapter: MyGroupAdapter
    var groupItems = ArrayList<GroupItemBean>()

    /**
     * Makes sure the load outcome is reported once, on the first group result.
     */
    var firstLoadReported = false

    /**
     * Latest tags from getTips, passed with every group request.
     */
    var pendingTags: List<String>? = null

    /**
     * Guards against adding the recent-contact observer more than once when loadData runs again.
     */
    var recentContactsObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate runs.
        setContentView(actMyGroupBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        refreshGroups()
    }

    override fun onResume() {
        super.onResume()
        notifyCanShowTip()
    }

    override fun initViewProperty() {

        actMyGroupBinding.setViewModel(viewModel)

        groupAdapter = MyGroupAdapter(this@MyGroupActivity, groupItems)
        actMyGroupBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MyGroupActivity)
            adapter = groupAdapter
            // Turning off change animations stops rows from flashing on the many notifyItemChanged
            // calls below.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        addFooterView()
    }

    override fun initData() {
        viewModel.getTips().observe(this, groupListObserver)
        viewModel.fetchUserRoomTid()
    }

    fun addFooterView() {
        val footBinding = MessageLoadMoreBinding.inflate(layoutInflater)
        footBinding.loadingView.visibility = View.VISIBLE
        footBinding.noMoreView.visibility = View.INVISIBLE
        groupAdapter.addFooterView(footBinding.root)
    }

    fun loadData() {
        // With no connection, the group observers are not added and the failure is reported with
        // code 2 and count 0; topic loading still runs.
        if (NimManager.getInstance().isConnected) {
            viewModel.groupData.observe(this, groupsObserver)
            refreshGroups()
            observeRecentContacts()
        } else {
            // 上报加载失败
            EventTracker.reportGroupListLoad(2, 0)
        }
        viewModel.data.observe(this, topicObserver)
        viewModel.loadSubjectData()
    }

    fun refreshGroups() {
        // A failed request triggers a reconnect and an error message instead of crashing the
        // screen.
        try {
            viewModel.getGroupList(pendingTags)
        } catch (e: Exception) {
            NimManager.getInstance().reconnect()
            showErrorMsg(getString(R.string.string_nim_server_error))
        }
    }

    fun observeRecentContacts() {
        if (recentContactsObserved) return
        recentContactsObserved = true
        GroupSessionManager.getInstance().recentContactLive.observe(this) { contact: RecentContact ->
            groupItems.forEach {
                // A contact is matched to a row by team id; the row's position is found again
                // through indexOf before it is redrawn.
                if (it.team.id == contact.contactId) {
                    it.recentContact = contact
                    it.timeShow = ReceiverUtil.formatTimestamp(contact.time)
                    groupAdapter.notifyItemChanged(groupItems.indexOf(it))
                }
            }
        }
    }

    val groupsObserver: Observer<ArrayList<GroupItemBean>> = Observer {
            // 仅首次加载时上报结果
            if (!firstLoadReported) {
                // For example, a first result of 3 groups reports (1, 3), and an empty one reports
                // (2, 0).
                EventTracker.reportGroupListLoad(if (it.size > 0) 1 else 2, it.size)
            }
            // Set after the check so that later refreshes skip reporting.
            firstLoadReported = true
            groupItems.clear()
            groupItems.addAll(it)
            groupAdapter.notifyDataSetChanged()
        }

    val topicObserver: Observer<GameTopicBean> = Observer {
            // Code -1 shows a fixed error toast, 0 sets the header picture if data is present, and
            // any other code shows the server message.
            when (it.code) {
                -1 -> ToastUtils2.showToastWithContext(this, "系统错误")
                0 -> {
                    val data = it?.data ?: return@Observer
                    actMyGroupBinding.setPic(data.pic)
                }
                else -> ToastUtils2.showToastWithContext(this, it.message)
            }
        }

    val groupListObserver: Observer<List<String>>
        get() = Observer {
            // Stored before loadData so that refreshGroups uses these tags.
            pendingTags = it
            loadData()
        }

    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun leaveRoom(id: String?) {
        // A null or empty id closes the whole screen rather than one row.
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        val removeItem =
            groupItems.firstOrNull { it.team.id == id } ?: return
        // The index is read before removal, because removing the item shifts the positions that
        // follow it.
        val index = groupItems.indexOf(removeItem)
        groupItems.remove(removeItem)
        groupAdapter.notifyItemRemoved(index)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_nim_group_list")
    private fun notifyGroupList(s: String?) {
        lifecycleScope.launch {
            refreshGroups()
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    private fun onEvent(event: UpdateRewardTipsEvent) {
        // Calls the view model directly, so exceptions are not caught here as they are in
        // refreshGroups.
        viewModel.getGroupList(pendingTags)
    }

    fun notifyCanShowTip() {
        lifecycleScope.launch {
            refreshAllItems()
        }
    }

    fun refreshAllItems() {
        // Sorting moves items between positions, so every row from 0 to size-1 is notified
        // afterwards.
        ReceiverUtil.getInstance().sortGroupItems(groupItems)
        for (i in 0 until groupItems.size) {
            groupAdapter.notifyItemChanged(i)
        }
    }


}
