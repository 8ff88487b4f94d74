/*
 * Lets the user set their nickname in a group chat, either by typing it or by tapping one of their
 * game accounts, which copies that account's role and server name into the text field. initData
 * reads the team id, IM id, IM name and current nick from the intent, binds the account list,
 * subscribes to three view-model LiveData streams and starts the account fetch. Confirming stores
 * the trimmed text in pendingNick and passes it to the view model. onModifyResult, which observes
 * the validity result, then uses that same pendingNick for the IM team-nick update. The accounts
 * list is shared by the fetch observer, the show-accounts handler and the item-click selection.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBinding
import com.dalsalor.yiyuan.main.chat.adapter.AccountRoleAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NickSettingViewModel
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 群昵称设置界面
 */
class GroupNickSettingActivity : BaseActivity() {

    private val binding: ActGroupNickSettingBinding by lazy {
        ActGroupNickSettingBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<NickSettingViewModel>()

    /**
     * onAccountsChanged replaces this reference rather than filling the list. The adapter was
     * built with the first, empty list, so fetched accounts reach it only through setList in
     * onShowAccountsClick.
     */
    private var accounts = arrayListOf<GameAccountsBean>()

    private var teamId: String? = null
    private lateinit var adapter: AccountRoleAdapter

    private var imId: String = ""
    private var imName: String = ""
    /**
     * Keeps the exact text sent in onConfirmClick, so onModifyResult applies that value even if
     * the field is edited before the result arrives.
     */
    private var pendingNick: String = ""

    /**
     * Never reassigned in this class, so every update is sent as a Team session.
     */
    private var sessionType: Int = SessionTypeEnum.Team.value

    companion object {
        const val IM_ID = "im_id"
        const val NICK_NAME = "nick_name"
        const val TID = "tid"
        const val IM_NAME = "im_name"
        private const val TAG = "GroupNickSettingActivity"
    }

    override fun initData() {
        adapter = AccountRoleAdapter(accounts)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        setupEmptyView()

        viewModel.getRoleInfoLiveData().observe(this, createAccountsObserver())
        viewModel.getCanShowRoleInfoLiveData().observe(this, createLoadingObserver())
        viewModel.getCheckNickNameValidityLiveData().observe(this, createModifyObserver())

        teamId = intent.getStringExtra(TID)
        intent.getStringExtra(IM_ID).let {
            imId = it ?: ""
        }

        intent.getStringExtra(IM_NAME).let {
            imName = it ?: ""
        }

        // Without a team id no accounts are fetched, and onConfirmClick and onModifyResult do
        // nothing.
        teamId?.let {
            viewModel.fetchGiftUserAccounts(it, createErrorCallback())
        }

        // setupListeners has not run yet, so this setText fires no watcher. That is why clear
        // visibility is set by hand below, while the confirm button keeps its initial enabled
        // state.
        intent.getStringExtra(NICK_NAME).let {
            it?.let {
                //说明群昵称不为空
                binding.nickNameEdit.setText(it)
            }
        }

        setClearVisible(!TextUtils.isEmpty(binding.nickNameEdit.text))

        setupListeners()
    }

    private fun fillNickFromAccount(account: GameAccountsBean) {
        binding.nickNameEdit.setText(account.showRoleServerName)
    }

    override fun initViewProperty() {
        binding.titleLayout.setTitleText("群昵称")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun setupListeners() {
        // Marks only the tapped row as selected and clears every other row. For example, tapping
        // position 2 of 4 leaves only index 2 selected. Filling the field then fires
        // afterTextChanged, which updates both buttons.
        adapter.setOnItemClickListener { _, _, position ->
            accounts.forEachIndexed { index, accountsBean ->
                if (index == position) {
                    accountsBean.isSelect = true
                    fillNickFromAccount(accountsBean)
                } else {
                    accountsBean.isSelect = false
                }
            }

            EventTracker.reportAccountSelect(imId, imName)

            adapter.notifyDataSetChanged()
        }
        binding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            // All checks use the trimmed text. "  abcdefghij " trims to 10 characters, so the
            // length tip shows. Text made only of spaces trims to empty, which disables confirm
            // and hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val content: String = it.toString().trim()
                    binding.setShowLengthTip(content.length >= 10)
                    setConfirmEnabled(!TextUtils.isEmpty(content))
                    setClearVisible(!TextUtils.isEmpty(content))
                }
            }
        })
        binding.hintText.setOnClickListener(::onShowAccountsClick)
        binding.deleteButton.setOnClickListener(::onClearClick)
        binding.rebateCommitButton.setOnClickListener(::onConfirmClick)
    }

    private fun setClearVisible(visible: Boolean) {
        binding.deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setConfirmEnabled(enable: Boolean) {
        binding.rebateCommitButton.isEnabled = enable
    }

    private fun setupEmptyView() {
        adapter.setEmptyView(EmptyView(this).apply {
            setMessage(BTApp.getInstances().getString(R.string.string_empty_game_account_tip))
        })

    }

    private fun createLoadingObserver() = Observer<Boolean> {
        onLoadingChanged(it)
    }

    private fun createAccountsObserver() = Observer<List<GameAccountsBean>?> {
        it?.let { accounts -> onAccountsChanged(accounts) }
    }

    private fun createModifyObserver() = Observer<BaseDataModel<Any>> {
        onModifyResult(it)
    }

    private fun createErrorCallback() = ErrorCallback<String> { msg ->
        onErrorMsg(msg)
    }

    private fun onErrorMsg(msg: String) {
        showErrorMsg(msg)
    }

    /**
     * 响应加载状态改变的回调
     */
    private fun onLoadingChanged(loading: Boolean) {
        // The loading flag directly drives the commit area's visibility.
        binding.setCommitVisible(loading)
        EventTracker.reportLoading(imId, imName, loading)
    }

    /**
     * An empty result is ignored, so the previously held list stays in place.
     */
    private fun onAccountsChanged(account: List<GameAccountsBean>) {
        if (account.isNotEmpty()) {
            accounts = account as ArrayList
        }
    }

    /**
     * The server check passing does not change the nickname yet. The IM team nick is updated with
     * the trimmed text that was sent for the check. The screen closes only on IM success;
     * IM failure is only logged.
     */
    private fun onModifyResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // The success toast and finish happen only in the IM callback. The tracking event is
            // sent right after the request is issued, whatever its outcome.
            teamId?.let {
                GroupSessionManager.getInstance().updateTeamNick(sessionType, it, pendingNick, object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        ToastUtils2.showToastWithContext(this@GroupNickSettingActivity, getString(R.string.modify_nick_name_success))
                        finish()
                    }

                    override fun onFailed(code: Int) {
                        Logger2.log(TAG, " code:$code")
                    }

                    override fun onException(exception: Throwable?) {
                        exception?.let {
                            Logger2.log(TAG, " exception:${it.message}")
                        }
                    }
                })
                EventTracker.reportNickModify(imId, imName)
            }
        } else if (result.isFail) {
            // A result that is neither success nor fail produces no feedback.
            ToastUtils2.showToastWithContext(this, result.message)
        }
    }

    private fun onConfirmClick(view: View) {
        teamId?.let {
            pendingNick = binding.nickNameEdit.text.toString().trim()
            viewModel.updateNick(it, pendingNick, createErrorCallback())
        }
    }

    private fun onClearClick(view: View) {
        // Emptying the field fires afterTextChanged, which hides this button and disables confirm.
        binding.nickNameEdit.setText("")
    }

    private fun onShowAccountsClick(view: View) {
        // Reveals the input area every time. The adapter list is replaced only when accounts
        // exist; otherwise it keeps its current list, and its empty view shows if that list is
        // empty.
        binding.setInputVisible(true)
        var hasAccount = false
        if (accounts.size > 0) {
            adapter.setList(accounts)
            hasAccount = true
        }
        EventTracker.reportShowAccounts(imId, imName, hasAccount)
    }
}
