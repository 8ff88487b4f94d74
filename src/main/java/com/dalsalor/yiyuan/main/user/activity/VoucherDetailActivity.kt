/*
 * Shows one voucher's detail and lets the user exchange it against a game sub-account. Intent
 * extras fill the id fields, initViewProperty wires three view-model LiveData streams plus the
 * user stream, and each onResume reloads the detail. A successful exchange or account bind
 * triggers another load with the current default account, and a failed one shows the server
 * message. The action button branches on the account list: with no accounts it leads to the game
 * page, a default account exchanges directly, and otherwise a picker binds one account first.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBinding
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofugdtyz01.R
import app.lib.core.ui.voucher.account.SmallAccountManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2
class VoucherDetailActivity : BaseBindingActivity<ItemVoucherdetailBinding>(){

    var id: Int = 0
    var voucherId: Int = 0
    var isSelfVoucher: Boolean = false
    var gameId: Int = 0

    /**
     * Created lazily on first access and scoped to this activity by the viewModels delegate, so it
     * outlives configuration changes.
     */
    val mVoucherViewModel: VoucherViewModel by viewModels()

    override fun initData() {
    }

    /**
     * Both the source and the page names are this class's simple name.
     */
    fun createDownloadTrack(): TrackData {
        return TrackData.createTrackData(
            VoucherDetailActivity::class.java.simpleName,
            VoucherDetailActivity::class.java.simpleName
        )
    }

    /**
     * Each call builds a new Observer, and each of the three factories is called once in
     * initViewProperty, so each stream gets one observer.
     */
    fun smallAccountObserver():Observer<BaseDataModel<Any>> {
        return Observer { onSmallAccountResult(it) }
    }

    fun voucherObserver():Observer<BaseDataModel<Voucher>> {
        return Observer { onVoucherLoaded(it) }
    }

    fun accountRefreshObserver():Observer<BaseDataModel<Any>> {
        return Observer { onAccountRefreshResult(it) }
    }

    override fun initViewProperty() {
        // Extras missing from the launching intent stay 0. The first jump overload sends no
        // game_id, so gameId is 0, and the second sends no voucherId.
        isSelfVoucher = intent.getBooleanExtra("isSelfVoucher", false)
        id = intent.getIntExtra("id", 0)
        gameId = intent.getIntExtra("game_id", 0)
        voucherId = intent.getIntExtra("voucherId", 0)

        mVoucherViewModel.voucherDetailLiveData.observe(
            this,
            voucherObserver()
        )
        mVoucherViewModel.exchangeLiveData.observe(this, accountRefreshObserver())
        mVoucherViewModel.bindAccountLiveData.observe(this, smallAccountObserver())
        UserManager.getInstance().getUserLiveData().observe(this) { onUserDataLoaded(it) }
        binding.actionButton.setOnClickListener { onVoucherActionClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Self vouchers always load with an empty account id. Others use the default sub-account's
        // gameUserId, or an empty string when there is no default.
        val accountId = if (!isSelfVoucher) SmallAccountManager.getDefaultAccount()?.gameUserId ?: "" else ""
        mVoucherViewModel.loadVoucherDetail(voucherId, id, isSelfVoucher, accountId)
    }


    fun bindVoucher(voucher: Voucher?) {
        if (voucher == null) {
            return
        }
        binding.voucher = voucher
        val currentStatus = voucher.currentStatus
        // Both views are reset before the status check, so any status other than 4 or 5 shows the
        // action layout even if an earlier bind hid it.
        binding.iconImage.visibility = View.GONE
        binding.getLayout.visibility = View.VISIBLE
        // statuses 4 and 5 hide the action and show a status stamp instead
        if (currentStatus != 4) {
            if (currentStatus == 5) {
                binding.getLayout.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
                binding.iconImage.setBackgroundResource(R.drawable.djq_ygq)
            }
        } else {
            binding.getLayout.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setBackgroundResource(R.drawable.djq_ysy)
        }
        // Classify 1 shows gameNamePrefix. Any other classify shows the fixed all-games label when
        // excludeGameNames_2 is null or empty, and otherwise shows those names in the second
        // layout.
        if (voucher.classify == 1) {
            binding.firstInfoLayout.visibility = View.VISIBLE
            binding.secondInfoLayout.visibility = View.GONE
            binding.firstInfoText.text = voucher.gameNamePrefix
        } else {
            val excludeGameNames = voucher.excludeGameNames_2
            if (TextUtils.isEmpty(excludeGameNames)) {
                binding.firstInfoLayout.visibility = View.VISIBLE
                binding.firstInfoText.text = "全部游戏"
                binding.secondInfoLayout.visibility = View.GONE
            } else {
                binding.firstInfoLayout.visibility = View.GONE
                binding.secondInfoLayout.visibility = View.VISIBLE
                binding.secondInfoText.text = excludeGameNames
            }
        }
    }


    fun onSmallAccountResult(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            // A successful result whose data is not a SmallAccountBean is ignored. The new default
            // is read back from SmallAccountManager and, unlike onResume, its gameUserId is sent
            // even for self vouchers.
            if (model.data is SmallAccountBean) {
                SmallAccountManager.setDefaultAccount(model.data as SmallAccountBean)
                val defaultAccount = SmallAccountManager.getDefaultAccount()
                val purchaseGameAccount = defaultAccount?.gameUserId ?: ""
                mVoucherViewModel.loadVoucherDetail(voucherId, id, isSelfVoucher, purchaseGameAccount)
            }
        } else {
            showToast_(model.message)
        }
    }

    fun onAccountRefreshResult(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            val defaultAccount = SmallAccountManager.getDefaultAccount()
            val purchaseGameAccount = defaultAccount?.gameUserId ?: ""
            // Reloads so the page shows the voucher's state after the exchange.
            mVoucherViewModel.loadVoucherDetail(voucherId, id, isSelfVoucher, purchaseGameAccount)
        } else {
            showToast_(model.message)
        }
    }

    fun onVoucherActionClick(view: View) {
        if (!SessionUtils.ensureLogin(this)) return
        val accountList = SmallAccountManager.getAccountList()
        // A null or empty list opens a dialog whose confirm opens the game page for gameId, with a
        // track built by createDownloadTrack.
        if (accountList == null || accountList.isEmpty()) {
            val task = SingleTitleDialog(this, this.getString(R.string.please_create_account)
            ) {
                var trackData = createDownloadTrack()
                GameInfoActivity.jump(this@VoucherDetailActivity, gameId, trackData)
            }
            task.setConfirmText(this.getString(R.string.download_game))
            task.show()
        } else {
            val defaultAccount = SmallAccountManager.getDefaultAccount()
            if (defaultAccount != null) {
                // With a default account the exchange goes straight through; its result arrives on
                // exchangeLiveData and is handled by onAccountRefreshResult.
                mVoucherViewModel.exchangeVoucher(id, defaultAccount.gameUserId)
            } else {
                showSelectAccountDialog()
            }
        }
    }


    fun onUserDataLoaded(data: UserData?) {
        if (data != null) {
            // Non-null user data requests the sub-accounts for gameId; null emissions do nothing.
            SmallAccountManager.requestSmallAccounts(gameId)
        }
    }

    fun onVoucherLoaded(model: BaseDataModel<Voucher>) {
        if (model.isSuccess) {
            bindVoucher(model.data)
        } else {
            showToast_(model.message)
        }
    }

    fun showSelectAccountDialog() {
        val accountList = SmallAccountManager.getAccountList()
        // A null list shows nothing. The picked account is bound to gameId, and the result
        // observed on bindAccountLiveData goes to onSmallAccountResult, which makes it the default
        // and reloads.
        if (accountList != null) {
            val task = SelectAccountDialog(this, accountList as ArrayList<SmallAccountBean>
            ) { select ->
                mVoucherViewModel.bindGameAccount(select, gameId)
            }
            task.show()
        }

    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, id: Int, voucherId: Int, isSelfVoucher: Boolean) {
            // Without a network connection only a toast is shown and the activity is not started.
            if(!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, VoucherDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("voucherId", voucherId)
            intent.putExtra("isSelfVoucher", isSelfVoucher)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun jump(activity: Activity, id: Int, isSelfVoucher: Boolean, gameId: Int) {
            if(!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, VoucherDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isSelfVoucher", isSelfVoucher)
            intent.putExtra("game_id", gameId)
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): ItemVoucherdetailBinding {
        return ItemVoucherdetailBinding.inflate(layoutInflater)
    }
}
