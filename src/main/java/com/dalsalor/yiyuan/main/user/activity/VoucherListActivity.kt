/*
 * Shows the vouchers for one game and lets the user pick one of their small accounts and exchange
 * vouchers with it. A launch helper checks the game id and network before opening the screen. On
 * setup, observers are attached, then the account list is requested, waiting for login when there
 * is no valid token. When accounts arrive, the manager's default account is selected and the
 * voucher list is loaded for it. List, exchange and account-bind results come back through the
 * ViewModel's LiveData and update the screen. The companion's pendingCallback is shared by all
 * instances; when it is set, back navigation calls it instead of leaving the screen.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActCouponListBinding
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.adapter.VoucherListAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.welvezo.youxiaofugdtyz01.R

import app.core.common.callback.SimpleActionCallback
import app.base.core.minigame.PendingAppId
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.DensityUtils
import app.lib.core.ui.voucher.account.SmallAccountManager
import common.core.app.mvp.ui.listener.VoucherListener
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.ToastKit
class VoucherListActivity : BaseBindingActivity<ActCouponListBinding>() {

    companion object {
        /**
         * Set only by h5Jump, cleared by jump and start, and cleared again right after it is
         * called on back.
         */
        @JvmField
        var pendingCallback: SimpleActionCallback? = null

        @JvmStatic
        fun h5Jump(activity: Activity, gameId: Int, callback: SimpleActionCallback?) {
            // Stored before launching so back navigation in the new screen can return through the
            // callback. launch may still return without opening anything.
            pendingCallback = callback
            launch(activity, gameId)
        }

        @JvmStatic
        fun jump(activity: Activity, gameId: Int) {
            // Clears a callback left by an earlier h5Jump so that back finishes this screen
            // normally.
            pendingCallback = null
            launch(activity, gameId)
        }

        fun start(context: Context, gameId: Int) {
            pendingCallback = null
            // A game id of 0 opens nothing and shows no message. Without a network connection,
            // only a toast is shown.
            if (gameId == 0) return
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, VoucherListActivity::class.java)
            intent.putExtra("gameID", gameId)
            context.startActivity(intent)
        }

        /**
         * Makes the same checks as start but leaves pendingCallback alone, which is why h5Jump and
         * jump set it first.
         */
        fun launch(activity: Activity, gameId: Int) {
            if (gameId == 0) return
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, VoucherListActivity::class.java)
            intent.putExtra("gameID", gameId)
            activity.startActivity(intent)
        }
    }

    private var gameId = 0
    private var selectedAccount: SmallAccountBean? = null
    private var spacingAdded = false
    val mVoucherViewModel by viewModels<VoucherViewModel>()

    override fun createBinding(): ActCouponListBinding = ActCouponListBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        // The key must match the "gameID" extra put by launch and start. A missing extra gives 0,
        // and all setup is then skipped.
        gameId = intent.getIntExtra("gameID", 0)
        if (gameId == 0) return

        setupObservers()
        // Without a valid token, account loading waits until the user LiveData emits a non-null
        // user.
        if (!UserManager.getInstance().hasValidToken()) {
            UserManager.getInstance().getUserLiveData().observe(this) { data ->
                if (data != null) loadAccounts()
            }
        } else {
            loadAccounts()
        }
    }

    private fun setupObservers() {
        // 兑换结果
        mVoucherViewModel.exchangeLiveData.observe(this) { model ->
            if (model.isSuccess) {
                ToastKit.showToastWithDuration(model.message, 1)
                refreshVouchers()
            } else {
                showToast_(model.message)
            }
        }

        // 券列表
        mVoucherViewModel.voucherListLiveData.observe(this) { model ->
            if (model.isSuccess) {
                showVoucherList(model.data)
            } else {
                showToast_(model.message)
            }
        }

        // 账号列表
        SmallAccountManager.getSmallAccounts().observe(this) { accounts ->
            if (accounts.isNullOrEmpty()) return@observe
            binding.setLoading(true)
            val default = SmallAccountManager.getDefaultAccount()
            default?.let {
                setSelectedAccount(it)
                refreshVouchers()
            }
        }

        // 选择账号结果
        mVoucherViewModel.bindAccountLiveData.observe(this) { model ->
            if (model.isSuccess) {
                // A successful result whose data is not a SmallAccountBean is dropped without a
                // message.
                val account = model.data as? SmallAccountBean ?: return@observe
                setSelectedAccount(account)
                refreshVouchers()
            } else {
                showToast_(model.message)
            }
        }

        binding.tvLoading.setOnClickListener {
            showAccountDialog()
        }

        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                PendingAppId.flushPendingAppId()
                // Behaves like onBackPressed: if a callback is set, it is called once and cleared,
                // and the activity stays open. Otherwise the activity finishes.
                if (pendingCallback != null) {
                    pendingCallback?.onActionDone()
                    pendingCallback = null
                    return
                }
                finish()
            }

            override fun onClickRight1() {}
            override fun onClickRight2() {}
        })
    }

    private fun showAccountDialog() {
        val accounts = SmallAccountManager.getAccountList() ?: return
        SelectAccountDialog(this, accounts as ArrayList<SmallAccountBean>) { account ->
            val current = selectedAccount
            // Picking the account that is already selected, compared by its account field, sends
            // no bind request.
            if (current != null && current.account == account.account) return@SelectAccountDialog
            mVoucherViewModel.bindGameAccount(account, gameId)
        }.show()
    }

    private fun showVoucherList(vouchers: List<VoucherBase>?) {
        // An empty or null list shows contentGroup and keeps whatever adapter an earlier call set.
        if (vouchers.isNullOrEmpty()) {
            binding.contentGroup.visibility = View.VISIBLE
            return
        }
        val list = ArrayList<Any>()
        list.addAll(vouchers)
        val adapter = VoucherListAdapter(this, list, object : VoucherListener {
            override fun get(id: Int) {
                // An exchange needs a login first. With no accounts at all, a dialog offers to
                // open the game's info page so the game can be downloaded instead.
                if (!SessionUtils.ensureLogin(this@VoucherListActivity)) return
                val accounts = SmallAccountManager.getAccountList()
                if (accounts.isNullOrEmpty()) {
                    SingleTitleDialog(this@VoucherListActivity, getString(R.string.please_create_account)) {
                        GameInfoActivity.jump(this@VoucherListActivity, gameId, true, createDownloadTrack())
                    }.apply {
                        setConfirmText(getString(R.string.download_game))
                        show()
                    }
                    return
                }
                // The exchange result comes back through exchangeLiveData, and a success reloads
                // the list. With no account selected, the picker opens instead.
                selectedAccount?.let { account ->
                    mVoucherViewModel.exchangeVoucher(id, account.gameUserId)
                } ?: showAccountDialog()
            }

            override fun onDetail(id: Int) {
                VoucherDetailActivity.jump(this@VoucherListActivity, id, false, gameId)
            }
        })
        // A new adapter is built on every successful list load.
        binding.list.adapter = adapter

        val paddingSize = DensityUtils.dp2px(this, 16)
        if (!spacingAdded) {
            spacingAdded = true
            // The flag keeps this spacing from being added again on later loads. Example with 3
            // items: every item gets a 16dp top offset, and only position 2 also gets a 16dp
            // bottom offset. With a single item, position 0 gets no bottom offset because pos != 0
            // fails.
            binding.list.addGridSpacing { pos, size, outRect ->
                outRect.set(0, paddingSize, 0, if (pos != 0 && pos == size - 1) paddingSize else 0)
            }
        }
    }

    private fun loadAccounts() {
        SmallAccountManager.requestSmallAccounts(gameId)
    }

    private fun setSelectedAccount(account: SmallAccountBean?) {
        selectedAccount = account
        binding.setLoading(true)
        // A null account shows the prompt texts. Otherwise the selected account's nickName is
        // formatted into the label.
        if (selectedAccount == null) {
            binding.tvSelectedInfo.text = getString(R.string.please_selected_account)
            binding.tvLoading.text = getString(R.string.select_account)
        } else {
            binding.tvSelectedInfo.text = java.lang.String.format(getString(R.string.selected_account), selectedAccount!!.nickName)
            binding.tvLoading.text = getString(R.string.switch_account)
        }
        // Saving the account as the default matters because refreshVouchers reads the default, not
        // selectedAccount.
        if (account != null) SmallAccountManager.setDefaultAccount(account)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared account list and flushes the pending app id when the screen goes away.
        SmallAccountManager.clearSmallAccounts()
        PendingAppId.flushPendingAppId()
    }

    override fun onBackPressed() {
        PendingAppId.flushPendingAppId()
        if (pendingCallback != null) {
            pendingCallback?.onActionDone()
            pendingCallback = null
            return
        }
        super.onBackPressed()
    }

    fun createDownloadTrack(): TrackData = TrackData.newListTrackBuilder().build()

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen comes back to the front, for example after
        // returning from VoucherDetailActivity.
        refreshVouchers()
    }

    private fun refreshVouchers() {
        // With no default account, the list is requested with an empty gameUserId.
        mVoucherViewModel.loadVoucherList(gameId, SmallAccountManager.getDefaultAccount()?.gameUserId ?: "")
    }
}
