/*
 * Shows one game's open-server schedule in a bottom-anchored dialog as a two-column grid and lets
 * the user toggle a reservation on each entry. Data comes from an OpenServerVM scoped to the host
 * activity: getData, run from onCreate, builds both observers and starts the fetch, onStart
 * registers the observers again and onStop removes them. Each reserve result updates the entry's
 * reserveStatus, shows a toast or a bind prompt, and records a tracking event. Fetch errors arrive
 * through showErrorMsg.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.databinding.DialogGameInfoOpenServiceBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

class OpenServiceDialog(
    val activity: AppCompatActivity,
    private val gameId: Int,
    private val gameName: String?
) : BaseFullScreenDialog<DialogGameInfoOpenServiceBinding>(
    activity
), ErrorCallback<String> {

    private var viewModel: OpenServerVM? = null
    private var adapter: DialogOpenServerAdapter? = null
    private var dataObserver: Observer<OpenServerBean?>? = null
    private var reserveObserver: Observer<BaseDataModel<Pair<OpenData, Boolean>>>? = null
    private var lastReserveResult: BaseDataModel<Pair<OpenData, Boolean>>? = null

    fun createReserveObserver(): Observer<BaseDataModel<Pair<OpenData, Boolean>>> {
        return Observer {
            // LiveData hands its current value to an observer each time it is attached, for
            // example on onStart after an onStop; this identity check drops that replay, so the
            // toast and tracking event fire only for a new result object.
            if (it !== lastReserveResult) {
                lastReserveResult = it
                this.onReserveResult(it)
            }
        }
    }

    private fun onReserveResult(listBaseDataModel: BaseDataModel<Pair<OpenData, Boolean>>) {
        if (listBaseDataModel.isSuccess) {
            // On success, first is the tapped entry and second is its new reserved state; the
            // status is written onto the entry itself so the adapter can redraw it.
            val openData = listBaseDataModel.data.first
            val isReserved = listBaseDataModel.data.second
            if (isReserved) {
                openData.reserveStatus = 1
                showReserveTip()
            } else {
                openData.reserveStatus = 0
                ToastUtils2.showToast("已取消提醒")
            }

            if (adapter != null) {
                adapter?.updateItem(openData)
            }
            EventTracker.trackReserve(gameId, gameName ?: "", isReserved)
        } else {
            val error = listBaseDataModel.message
            ToastUtils2.showToast(error)
        }
    }

    private fun onServerDataLoaded(openServerBean: OpenServerBean?) {
        if (openServerBean?.dataList == null) {
            return
        }

        binding.setOpenServerBean(openServerBean)

        // The empty layout is shown only for an empty list together with a remark that is exactly
        // empty; for example, noOpenRemark null with dataList size 0 leaves it hidden.
        if (openServerBean.noOpenRemark == "" && openServerBean.dataList?.size == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
        }

        // A new adapter replaces the old one on every emission; a click reaches toggleReserve only
        // when SessionUtils.ensureLogin returns true.
        adapter = DialogOpenServerAdapter(activity, openServerBean.dataList) { data ->
            if (SessionUtils.ensureLogin(activity)) {
                viewModel?.toggleReserve(data)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.adapter = adapter
    }

    fun showReserveTip() {
        val userData = UserManager.getInstance().getUserData()
        // Nothing is shown without user data; with both phone and WeChat bound a toast is enough,
        // otherwise DialogReserveBindTip is opened.
        userData?.let {
            val boundPhone = it.bindPhone()
            val boundWechat = it.hasBindWechat
            if (boundPhone && boundWechat) {
                ToastUtils2.showToast("设置成功，开服前15分钟将通过短信/微信公众号通知")
            } else {
                DialogReserveBindTip(activity).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        getData()
    }

    override fun onStart() {
        super.onStart()
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        // The observer owner is the activity, which outlives this dialog, so removing them here
        // stops callbacks after the dialog stops.
        dataObserver?.let { viewModel?.data?.removeObserver(it) }
        reserveObserver?.let { viewModel?.reserveResult?.removeObserver(it) }
    }

    private fun observeViewModel() {
        // On first show, getData and onStart both call this with the same owner; LiveData ignores
        // the repeated registration.
        dataObserver?.let { viewModel?.data?.observe(activity, it) }
        reserveObserver?.let { viewModel?.reserveResult?.observe(activity, it) }
    }

    fun initViews() {
        binding.titleBinding.tvTitle.text = "开服表"
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // keeps its default visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show the header title only once the list has scrolled past 24dp
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                binding.titleBinding.tvTitle.isVisible = scrollY > DimenUtils.dp2px(24, context)
            }
        }
    }

    fun getData() {
        // The view model is scoped to the activity; the observers are removed when the dialog
        // stops and added again when it starts.
        viewModel = ViewModelProvider(activity).get(OpenServerVM::class.java)
        // Seeding with the current value makes a result left in the shared view model by an
        // earlier dialog count as already handled.
        lastReserveResult = viewModel?.reserveResult?.value
        dataObserver = Observer<OpenServerBean?> { openServerBean -> onServerDataLoaded(openServerBean) }
        reserveObserver = createReserveObserver()
        observeViewModel()
        // Passing this dialog as the error callback routes failures to showErrorMsg, which also
        // reveals the empty layout.
        viewModel?.fetchOpenServerList(this, gameId)
    }

    override fun showErrorMsg(s: String?) {
        ToastUtils2.showToastWithContext(activity, "" + s)
        showEmptyView()
    }

    fun showEmptyView() {
        binding.emptyLayout.visibility = View.VISIBLE
    }

    override fun createBinding(): DialogGameInfoOpenServiceBinding {
        return DialogGameInfoOpenServiceBinding.inflate(layoutInflater)
    }

    override fun shouldPlayAnimation(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
