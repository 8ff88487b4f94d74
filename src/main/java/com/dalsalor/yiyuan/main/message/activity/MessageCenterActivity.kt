/*
 * Shows the message center list and keeps it in step with the view model. The list is reloaded on
 * every resume. Three LiveData streams (list, clear-all and delete) are observed, and their
 * results are applied to the local `messages` list, which the adapter also renders. Tapping a row
 * opens a screen chosen by the row's type and clears its red dot locally. Swiping offers a delete
 * item only on deletable rows, and a row is removed only when the delete result succeeds. The
 * clear button asks for confirmation first, and a successful clear-all triggers a fresh reload.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.main.message.adapter.MessageCenterAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageCenterViewModel
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.ArrayList

class MessageCenterActivity : BaseBindingActivity<ActivityMessageCenterBinding>() {
    private val viewModel: MessageCenterViewModel by viewModels()
    /**
     * Read lazily from the "key_type" extra and defaults to 0 when the activity is started without
     * it; it is used only for the view-tracking event.
     */
    private val mType: Int by lazy {
        intent.getIntExtra("key_type", 0)
    }
    private var adapter: MessageCenterAdapter? = null
    /**
     * The same instance is handed to the adapter, so it is mutated in place and never reassigned;
     * positions from click and swipe callbacks index into it.
     */
    private var messages: ArrayList<MessageCenterBean> = ArrayList()

    override fun createBinding(): ActivityMessageCenterBinding {
        return ActivityMessageCenterBinding.inflate(layoutInflater)
    }

    override fun initData() = Unit

    override fun initViewProperty() {
        // initView runs before initListen so the adapter already exists if a LiveData that holds a
        // value delivers it as soon as it is observed.
        initView()
        initListen()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes red dots after the user comes back from a category
        // screen.
        viewModel.loadMessageList()
    }

    private fun initListen() {
        viewModel.data.observe(this, createMessageListObserver())
        viewModel.clearAllLiveData().observe(this, createClearObserver())
        viewModel.deleteLiveData().observe(this, createDeleteObserver())

        // with(ViewExtensions) brings the postExpandClickArea extension into scope for the call.
        with(ViewExtensions) { binding.backButton.postExpandClickArea({ onBackClick() }, 8) }
        binding.titleView.setOnClickListener { onSettingsClick() }
        with(ViewExtensions) { binding.clearButton.postExpandClickArea({ setupClearButton(it) }, 2) }
    }

    private fun onBackClick() {
        this.finish()
    }

    /**
     * 设置清除红点
     */
    fun setupClearButton(view: View) {
        run {
            val currentTimeMillis = System.currentTimeMillis()
            // 800ms 内的重复点击忽略，Checkable 控件不受限制
            if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                // The time is stored on the view itself, so the throttle applies per view; for
                // example, clicks at 1000 ms and 1500 ms differ by 500, which is not over 800, so
                // the second click is ignored.
                view.lastClickTime = currentTimeMillis
                val dialog = CommentTwoOptionDialog(this@MessageCenterActivity,
                                                    "温馨提示",
                                                    "是否清空所有红点，并标为已读？",
                                                    {
                                                        // The result arrives through clearAllLiveData and is
                                                        // handled by handleMarkAllReadResult; the cancel
                                                        // lambda below does nothing.
                                                        viewModel.clearAllRedPoint()
                                                    },
                                                    {

                                                    })
                dialog.show()
                // Tracked when the dialog is shown, whether or not the user confirms.
                EventTracker.clickClearRedPoint()
            }
        }
    }

    /**
     * 标记消息已读完成
     * @param model result
     */
    private fun handleMarkAllReadResult(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            // On success the whole list is reloaded instead of clearing each row's flag locally.
            viewModel.loadMessageList()
        } else {
            ToastUtils2.showToast(model.message)
        }
    }

    private fun initView() {
        adapter = MessageCenterAdapter(messages).apply {
            setOnItemClickListener { _, _, pos ->
                openMessageCategory(messages[pos])
                // The red dot is cleared only locally here, after navigation has started; no
                // request is sent.
                clearRedPoint(pos)
            }
        }

        binding.recyclerView.apply {
            setOnItemMenuClickListener { bridge, position ->
                onSwipeMenuDeleteClick(bridge, position)
            }

            setSwipeMenuCreator { leftMenu, rightMenu, position ->
                createSwipeMenu(leftMenu, rightMenu, position)
            }

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MessageCenterActivity.adapter
        }

        EventTracker.viewMessageCenter(mType)
    }

    /**
     * 创建滑动菜单
     * @param leftMenu 左边菜单
     * @param rightMenu 右边菜单
     * @param position 列表位置
     */
    private fun createSwipeMenu(leftMenu: SwipeMenu,
                                rightMenu: SwipeMenu,
                                position: Int) {
        // Guards against a creator call for a position past the current data.
        if (position < messages.size) {
            // 不可删除的消息不显示删除菜单
            if (messages[position].delete == 0) return
            // Only rows whose delete flag is non-zero reach this point, so a row with delete == 0
            // gets an empty right menu and no delete action.
            val item = SwipeMenuItem(this)
            with(ViewExtensions) { item.styleText() }
            rightMenu.addMenuItem(item)
        }
    }

    private fun onSwipeMenuDeleteClick(menuBridge: SwipeMenuBridge,
                                       adapterPosition: Int) {
        menuBridge.closeMenu()
        // The row stays visible until deleteLiveData reports success; handleDeleteResult then
        // removes it.
        viewModel.deleteMessage(messages[adapterPosition])
    }

    private fun onSettingsClick() {
        JumpKit.startActivityOf(this, MessageSettingActivity::class.java)
        EventTracker.clickMessageSetting()
    }

    /**
     * 创建消息列表监听
     * @return Observer<BaseDataListModel<MessageCenterBean>
     */
    private fun createMessageListObserver(): Observer<BaseDataListModel<MessageCenterBean>> {
        return Observer {

            if (it.isSuccess()) {
                showMessages(it.dataList)
            } else {
                ToastUtils2.showToast(it.message)
            }
        }
    }

    /**
     * 显示消息
     * @param list 消息数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMessages(list: List<MessageCenterBean>) {
        // An empty result returns early, so the rows already on screen stay as they are.
        if (list.isEmpty())
            return
        messages.clear()
        // The cast requires the view model to deliver an ArrayList; any other List implementation
        // throws ClassCastException here.
        messages.addAll(list as ArrayList<MessageCenterBean>)
        adapter?.notifyDataSetChanged()
    }

    /**
     *  清除红点
     *  @param position 位置
     */
    fun clearRedPoint(position: Int) {
        adapter?.apply {
            // Sets redpoint to 0 on the adapter's item and redraws only that row.
            data[position].redpoint = 0
            notifyItemChanged(position)
        }
    }

    /**
     * 删除监听
     * @return Observer<BaseDataModel<MessageCenterBean>>
     */
    private fun createDeleteObserver(): Observer<BaseDataModel<MessageCenterBean>> {
        return Observer {
            handleDeleteResult(it)
        }
    }

    /**
     * 处理删除结果
     * @param model  BaseDataModel<MessageCenterBean>
     */
    private fun handleDeleteResult(model: BaseDataModel<MessageCenterBean>) {
        if (model.isSuccess) {
            // Removes the bean returned in the result, so it must match an entry in `messages`
            // under equals.
            deleteMessage(model.data)
        } else {
            ToastUtils2.showToast(model.message)
        }
    }

    /**
     * 打开消息类目
     * @param message 消息
     */
    private fun openMessageCategory(message: MessageCenterBean) {
        // Each type from 0 to 5 opens its screen and yields itself as the tracking id; for
        // example, type 4 starts the interactive screen with 4 and tracks 4. Any other type yields
        // -1, so nothing opens and nothing is tracked.
        val messageId = when (message.type) {
            0 -> {
                JumpKit.startActivityOf(this@MessageCenterActivity,
                                        MessageOfficialActivity::class.java)
                0
            }
            1 -> {
                MessageInteractiveActivity.start(this@MessageCenterActivity, 1)
                1
            }
            2 -> {
                MessageGameServiceOrderActivity.start(this@MessageCenterActivity,
                                                      message.type)
                2
            }
            3 -> {
                MessageGameServiceOrderActivity.start(this@MessageCenterActivity,
                                                      message.type)
                3
            }
            4 -> {
                MessageInteractiveActivity.start(this@MessageCenterActivity, 4)
                4
            }
            5 -> {
                MessageAssistantActivity.start(this@MessageCenterActivity)
                5
            }
            else -> -1
        }

        if (messageId != -1) {
            EventTracker.clickMessageCategory(messageId)
        }
    }

    /**
     * 删除消息
     *
     * @param message 删除的消息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteMessage(message: MessageCenterBean) {
        // The index is taken before removal so it still identifies the row being removed.
        val position = messages.indexOf(message)
        messages.remove(message)
        if (messages.size > 0) {
            adapter?.notifyItemRemoved(position)
        } else {
            // When the last row goes, the list is refreshed in full instead of removing a single
            // item.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 创建清除红点监听
     * @return Observer<BaseDataModel<Any>>
     */
    private fun createClearObserver() : Observer<BaseDataModel<Any>>{
        return Observer {
            handleMarkAllReadResult(it)
        }
    }

    companion object {
        fun start(context: Context, type: Int) {
            // When ensureLogin returns false, no intent is sent.
            if (!SessionUtils.ensureLogin(context)) return
            Intent(context, MessageCenterActivity::class.java).apply {
                putExtra("key_type", type)
            }.also { context.startActivity(it) }
        }
    }
}
